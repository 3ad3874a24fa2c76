/*
 * Declares the single transaction-bytes accessor shared by TransactionResponse and its builder.
 */
package app.rpc;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface TransactionResponseOrBuilder extends MessageLiteOrBuilder {
    ByteString getTransaction();
}
