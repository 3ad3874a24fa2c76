/*
 * Declares read access to a document path, a Timestamp transform with its presence check and raw
 * bytes, and an indexed list of int field paths.
 */
package app.rpc;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Timestamp;

import java.util.List;

public interface DocumentTransformOrBuilder extends MessageLiteOrBuilder {
    List<Integer> getFieldPathsList();

    ByteString getTransformBytes();

    String getDocumentPath();

    Timestamp getTransform();

    boolean hasTransform();

    int getFieldPaths(int index);

    int getFieldPathsCount();
}
