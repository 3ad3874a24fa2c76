/*
 * Declares read-only accessors for a precondition, a document mask and two mask fields, with
 * presence checks for the current document, mask, precondition and update mask.
 */
package app.rpc;

import com.google.firestore.v1.Precondition;
import com.google.protobuf.MessageLiteOrBuilder;

public interface DocumentMaskRequestOrBuilder extends MessageLiteOrBuilder {
    Precondition getPrecondition();

    com.google.firestore.v1.j_2 getDocumentMask();

    com.google.firestore.v1.m_2 getMask();

    com.google.firestore.v1.m_2 getMask2();

    boolean hasCurrentDocument();

    boolean hasMask();

    boolean hasPrecondition();

    boolean hasUpdateMask();
}
