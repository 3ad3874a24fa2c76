/*
 * Declares read access to parent, name, document ID and transaction fields, most also as raw
 * ByteString, plus two mask getters and presence checks for target and mask.
 */
package app.rpc;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface DocumentRequestOrBuilder extends MessageLiteOrBuilder {
    com.google.firestore.v1.m_2 getMask();

    ByteString getParentBytes();

    ByteString getNameBytes();

    String getDocumentId();

    boolean hasTarget();

    boolean hasMask();

    ByteString getTransactionBytes();

    com.google.firestore.v1.j_2 getDocumentsMask();

    String getName();

    String getParent();
}
