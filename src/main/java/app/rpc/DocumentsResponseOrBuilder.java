/*
 * Declares read access to a read time with its presence check and to a list of documents by whole
 * list, index or count.
 */
package app.rpc;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Timestamp;

import java.util.List;

public interface DocumentsResponseOrBuilder extends MessageLiteOrBuilder {
    Timestamp getReadTime();

    int getDocumentsCount();

    List<com.google.firestore.v1.k0_2> getDocumentsList();

    com.google.firestore.v1.k0_2 getDocuments(int index);

    boolean hasReadTime();
}
