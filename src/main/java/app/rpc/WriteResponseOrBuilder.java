/*
 * Declares read access to an error, a commit time, a count and transaction bytes, with presence
 * checks for the error and the commit time.
 */
package app.rpc;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Timestamp;

public interface WriteResponseOrBuilder extends MessageLiteOrBuilder {
    com.google.firestore.v1.j_2 getError();

    Timestamp getCommitTime();

    int getCount();

    ByteString getTransaction();

    boolean hasError();

    boolean hasCommitTime();
}
