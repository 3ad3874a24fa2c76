/*
 * Declares read access to a list of Firestore Value entries by whole list, index or count, plus a
 * presence check.
 */
package app.rpc;

import com.google.firestore.v1.Value;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface ArrayValueOrBuilder extends MessageLiteOrBuilder {
    List<Value> getValuesList();

    Value getValues(int index);

    int getValuesCount();

    boolean hasValues();
}
