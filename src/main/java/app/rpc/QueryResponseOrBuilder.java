/*
 * Declares read access shared by QueryResponse and its builder: the result, the transaction bytes
 * and the read time, with presence checks for the two message fields.
 */
package app.rpc;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Timestamp;

public interface QueryResponseOrBuilder extends MessageLiteOrBuilder {
    QueryResult getResult();

    ByteString getTransaction();

    Timestamp getReadTime();

    boolean hasResult();

    boolean hasReadTime();
}
