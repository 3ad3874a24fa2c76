/*
 * Declares read access to a string-to-string fields map with lookup, containment and
 * default-returning getters, a name, value and key as strings or raw bytes, a count, and an
 * indexed list of Firestore writes.
 */
package app.rpc;

import com.google.firestore.v1.Write;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;
import java.util.Map;

public interface StructOrBuilder extends MessageLiteOrBuilder {
    @Deprecated
    Map<String, String> getFields();

    int getCount();

    boolean containsFields(String key);

    String getFieldsOrDefault(String key, String defaultValue);

    String getFieldsOrDefault(String key);

    String getName();

    ByteString getNameBytes();

    Map<String, String> getFieldsMap();

    int getWritesCount();

    List<Write> getWritesList();

    Write getWrites(int index);

    String getValue();

    ByteString getValueBytes();

    ByteString getKeyBytes();
}
