/*
 * Holds a protobuf lite message with one field, opaque transaction bytes, together with its
 * builder. Messages are decoded by the static parse methods against the shared default instance,
 * or assembled by TransactionResponseBuilder. Its setters call copyOnWrite and then change the
 * wrapped instance through the public static *Of accessors. The field starts as ByteString.EMPTY
 * and null is rejected on every write, so an empty value cannot be told apart from an unset one.
 * The parser is built lazily, once, and cached in a volatile static.
 */
package app.rpc;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class TransactionResponse extends GeneratedMessageLite<TransactionResponse, TransactionResponse.TransactionResponseBuilder> implements TransactionResponseOrBuilder {
    /**
     * Wire field number of the transaction bytes; changing it breaks decoding of previously
     * encoded messages.
     */
    public static final int TRANSACTION_FIELD_NUMBER = 1;
    /**
     * Shared empty message used as parse prototype and builder seed; the static block registers it
     * so the runtime can find it by class.
     */
    private static final TransactionResponse DEFAULT_INSTANCE = new TransactionResponse();
    /**
     * Filled lazily by the GET_PARSER case of dynamicMethod; volatile so other threads see a fully
     * built parser.
     */
    private static volatile Parser<TransactionResponse> PARSER;
    private ByteString transaction_ = ByteString.EMPTY;

    static {
        GeneratedMessageLite.registerDefaultInstance(TransactionResponse.class, DEFAULT_INSTANCE);
    }

    public static TransactionResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Static accessors through which the builder mutates its wrapped instance.
    public static void setTransactionOf(TransactionResponse instance, ByteString value) {
        instance.setTransactionField(value);
    }

    public static void clearTransactionOf(TransactionResponse instance) {
        instance.clearTransaction();
    }

    private void clearTransaction() {
        // Resets to the default instance's value, which starts as ByteString.EMPTY, rather than to
        // null.
        this.transaction_ = defaultInstance().getTransaction();
    }

    public static TransactionResponse defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static TransactionResponseBuilder newBuilder() {
        // The builder starts on the default instance and copies it on its first mutation.
        return (TransactionResponseBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static TransactionResponseBuilder newBuilderFrom(TransactionResponse prototype) {
        // The builder is seeded with the prototype's bytes; later builder changes do not alter the
        // prototype.
        return (TransactionResponseBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static TransactionResponse parseDelimitedFrom(InputStream input) throws IOException {
        // Reads a varint length prefix and then that many bytes; returns null when the stream is
        // already at its end.
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static TransactionResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TransactionResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
        // Each parseFrom variant decodes one whole message and throws
        // InvalidProtocolBufferException on malformed or truncated input.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TransactionResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TransactionResponse parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static TransactionResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TransactionResponse parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static TransactionResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TransactionResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TransactionResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TransactionResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TransactionResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<TransactionResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setTransactionField(ByteString value) {
        // getClass() dereferences value, so null throws NullPointerException and the field keeps
        // its old bytes.
        value.getClass();
        this.transaction_ = value;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        // The protobuf lite runtime routes instance, builder, schema and parser requests through
        // this switch.
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new TransactionResponse();
            case NEW_BUILDER:
                return new TransactionResponseBuilder();
            case BUILD_MESSAGE_INFO:
                // The runtime looks up the backing field by this name, so renaming transaction_
                // requires changing it here too.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"transaction_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<TransactionResponse> parser = PARSER;
                // Double-checked locking: the second read under the class lock keeps concurrent
                // first callers from building two parsers.
                if (parser == null) {
                    synchronized (TransactionResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports initialized, so build() never fails for missing fields.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override // app.rpc.TransactionResponseOrBuilder
    public ByteString getTransaction() {
        return this.transaction_;
    }

    /**
     * Mutable view over a wrapped TransactionResponse; mutators call copyOnWrite first, so
     * messages already returned by build() stay unchanged.
     */
    public static final class TransactionResponseBuilder extends GeneratedMessageLite.Builder<TransactionResponse, TransactionResponseBuilder> implements TransactionResponseOrBuilder {
        public TransactionResponseBuilder() {
            super(TransactionResponse.getDefaultInstance());
        }

        @Override // app.rpc.TransactionResponseOrBuilder
        public ByteString getTransaction() {
            return this.instance.getTransaction();
        }

        public TransactionResponseBuilder clearTransaction() {
            // Must come before the change, so that a shared or default instance is replaced by a
            // private copy.
            copyOnWrite();
            TransactionResponse.clearTransactionOf(this.instance);
            return this;
        }

        public TransactionResponseBuilder setTransaction(ByteString value) {
            copyOnWrite();
            // Passing null throws NullPointerException after the copy has been made.
            TransactionResponse.setTransactionOf(this.instance, value);
            return this;
        }
    }
}
