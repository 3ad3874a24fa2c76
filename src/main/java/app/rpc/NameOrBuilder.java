/*
 * Declares read access to a name, as a String or as raw bytes, and to an optional precondition.
 */
package app.rpc;

import com.google.firestore.v1.Precondition;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface NameOrBuilder extends MessageLiteOrBuilder {
    Precondition getPrecondition();

    ByteString getNameBytes();

    boolean hasPrecondition();

    String getName();
}
