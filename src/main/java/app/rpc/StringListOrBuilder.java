/*
 * Declares read access to a list of string tokens by whole list, index or count, or as raw bytes
 * per index.
 */
package app.rpc;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface StringListOrBuilder extends MessageLiteOrBuilder {
    int getTokensCount();

    List<String> getTokensList();

    String getTokens(int index);

    ByteString getTokensBytes(int index);
}
