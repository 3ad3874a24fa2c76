/*
 * Declares read access to int lists for ordering and fields, a collection ID, an index config and
 * a count presence check.
 */
package app.rpc;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface IndexListOrBuilder extends MessageLiteOrBuilder {
    List<Integer> getOrderByList();

    int getField(int index);

    List<Integer> getFieldsList();

    com.google.firestore.v1.j_2 getIndexConfig();

    int getCollectionId();

    int getFieldsCount();

    int getFieldsValue(int index);

    boolean hasCount();
}
