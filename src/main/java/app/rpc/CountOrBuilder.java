/*
 * Declares two int read accessors on a protobuf lite message or its builder.
 */
package app.rpc;

import com.google.protobuf.MessageLiteOrBuilder;

public interface CountOrBuilder extends MessageLiteOrBuilder {
    int getCount();

    int getCountValue();
}
