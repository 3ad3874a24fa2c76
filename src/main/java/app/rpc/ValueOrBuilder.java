/*
 * Declares read access to a list of Firestore Value entries by whole list, index or count, and to
 * an update time with its presence check.
 */
package app.rpc;

import com.google.firestore.v1.Value;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Timestamp;

import java.util.List;

public interface ValueOrBuilder extends MessageLiteOrBuilder {
    List<Value> getValuesList();

    int getValuesCount();

    Timestamp getUpdateTime();

    boolean hasUpdateTime();

    Value getValues(int index);
}
