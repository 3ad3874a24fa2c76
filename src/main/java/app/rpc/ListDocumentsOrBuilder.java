/*
 * Declares read access to a document list by whole list, index or count, a read time with its
 * presence check, a string value, and the raw key and value bytes.
 */
package app.rpc;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Timestamp;

import java.util.List;

public interface ListDocumentsOrBuilder extends MessageLiteOrBuilder {
    int getDocumentsCount();

    ByteString getKeyBytes();

    List<com.google.firestore.v1.k0_2> getDocumentsList();

    Timestamp getReadTime();

    ByteString getValueBytes();

    com.google.firestore.v1.k0_2 getDocuments(int index);

    String getValue();

    boolean hasReadTime();
}
