/*
 * Declares read access to a list of Firestore writes by whole list, index or count, a stream ID as
 * a string or bytes, and stream-token bytes.
 */
package app.rpc;

import com.google.firestore.v1.Write;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface WriteRequestOrBuilder extends MessageLiteOrBuilder {
    List<Write> getWritesList();

    String getStreamId();

    ByteString getStreamIdBytes();

    Write getWrites(int index);

    ByteString getStreamTokenBytes();

    int getWritesCount();
}
