/*
 * Holds a protobuf lite message with three fields, a QueryResult result, opaque transaction bytes
 * and a read Timestamp, together with its builder. Instances come either from the static parse
 * methods, which decode wire bytes against the shared default instance, or from
 * QueryResponseBuilder. Each builder mutator calls copyOnWrite and then changes the wrapped
 * instance through one of the public static *Of accessors. The two message fields are null when
 * unset, and their getters substitute the type's default instance, so hasResult and hasReadTime
 * are the only way to tell unset from set-to-default. The parser is created lazily, once, and
 * cached in a volatile static.
 */
package app.rpc;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class QueryResponse extends GeneratedMessageLite<QueryResponse, QueryResponse.QueryResponseBuilder> implements QueryResponseOrBuilder {
    /**
     * Wire field numbers for result, transaction and read time; changing them breaks compatibility
     * with bytes already encoded under the old numbers.
     */
    public static final int RESULT_FIELD_NUMBER = 1;
    public static final int TRANSACTION_FIELD_NUMBER = 2;
    public static final int READ_TIME_FIELD_NUMBER = 3;
    /**
     * Shared empty message that serves as parse prototype, builder seed and getter fallback; the
     * static block registers it so the runtime can find it by class.
     */
    private static final QueryResponse DEFAULT_INSTANCE = new QueryResponse();
    /**
     * Filled lazily by the GET_PARSER case of dynamicMethod; volatile so a parser published by one
     * thread is seen fully built by others.
     */
    private static volatile Parser<QueryResponse> PARSER;
    /**
     * Null means unset for both message fields; the getters map null to the type's default
     * instance.
     */
    private Timestamp readTime_;
    private QueryResult result_;
    /**
     * Starts empty rather than null, so getTransaction never returns null; this field has no
     * presence check, so empty and unset look the same.
     */
    private ByteString transaction_ = ByteString.EMPTY;

    static {
        GeneratedMessageLite.registerDefaultInstance(QueryResponse.class, DEFAULT_INSTANCE);
    }

    /**
     * Decodes a whole byte array using the given extension registry; throws
     * InvalidProtocolBufferException on malformed or truncated input.
     */
    public static QueryResponse parseFromBytes(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<QueryResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setReadTimeField(Timestamp value) {
        // getClass() dereferences value, so a null argument throws NullPointerException before the
        // field is touched.
        value.getClass();
        this.readTime_ = value;
    }

    private void setTransactionField(ByteString value) {
        value.getClass();
        this.transaction_ = value;
    }

    public static QueryResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Static accessors through which the builder mutates its wrapped instance.
    public static void setResultOf(QueryResponse instance, QueryResult value) {
        instance.setResult(value);
    }

    public static void mergeResultOf(QueryResponse instance, QueryResult value) {
        instance.mergeResult(value);
    }

    public static void clearResultOf(QueryResponse instance) {
        instance.clearResult();
    }

    public static void setTransactionOf(QueryResponse instance, ByteString value) {
        instance.setTransactionField(value);
    }

    public static void clearTransactionOf(QueryResponse instance) {
        instance.clearTransaction();
    }

    public static void setReadTimeOf(QueryResponse instance, Timestamp value) {
        instance.setReadTimeField(value);
    }

    public static void mergeReadTimeOf(QueryResponse instance, Timestamp value) {
        instance.mergeReadTime(value);
    }

    public static void clearReadTimeOf(QueryResponse instance) {
        instance.clearReadTime();
    }

    private void clearReadTime() {
        this.readTime_ = null;
    }

    private void clearResult() {
        this.result_ = null;
    }

    private void clearTransaction() {
        // Resets to the default instance's transaction, which starts as ByteString.EMPTY, not to
        // null.
        this.transaction_ = defaultInstance().getTransaction();
    }

    /**
     * Returns the same object as getDefaultInstance.
     */
    public static QueryResponse defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeReadTime(Timestamp value) {
        value.getClass();
        Timestamp currentReadTime = this.readTime_;
        // When nothing or only the default is stored, the argument is taken as is, because merging
        // into an empty Timestamp would give the same fields.
        if (currentReadTime == null || currentReadTime == Timestamp.getDefaultInstance()) {
            this.readTime_ = value;
        } else {
            // Otherwise merges field by field: a stored {seconds 5, nanos 0} merged with {seconds
            // 0, nanos 7} gives {seconds 5, nanos 7}, since a proto3 merge only copies non-zero
            // scalars; buildPartial skips the initialization check.
            this.readTime_ = Timestamp.newBuilder(this.readTime_).mergeFrom(value).buildPartial();
        }
    }

    public static QueryResponseBuilder newBuilder() {
        // The builder starts on the default instance, and its first mutation copies it, so the
        // default stays empty.
        return (QueryResponseBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static QueryResponseBuilder newBuilderFrom(QueryResponse prototype) {
        // The builder is seeded with the prototype's fields; later builder changes do not alter
        // the prototype.
        return (QueryResponseBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static QueryResponse parseDelimitedFrom(InputStream input) throws IOException {
        // Reads a varint length prefix and then that many bytes, so several messages can share one
        // stream; returns null if the stream is already at its end.
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static QueryResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static QueryResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
        // Each parseFrom variant decodes one whole message and throws
        // InvalidProtocolBufferException when the input is not a valid encoding.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static QueryResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static QueryResponse parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static QueryResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static QueryResponse parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static QueryResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static QueryResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static QueryResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static QueryResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public final void setResult(QueryResult value) {
        // A null value throws NullPointerException here through getClass().
        value.getClass();
        this.result_ = value;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        // The protobuf lite runtime routes its reflective operations, such as creating instances,
        // builders, schema info and the parser, through this switch.
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new QueryResponse();
            case NEW_BUILDER:
                return new QueryResponseBuilder();
            case BUILD_MESSAGE_INFO:
                // Names the backing fields for the runtime's schema, and the runtime looks them up
                // by name, so renaming result_, transaction_ or readTime_ requires changing this
                // array too.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"result_", "transaction_", "readTime_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                // Reads the volatile field once, then re-checks it under the class lock, so
                // concurrent first callers create only one parser.
                Parser<QueryResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (QueryResponse.class) {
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
                // Always reports the message as initialized, so build() never rejects it for
                // missing fields.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                // Nothing is stored, because the answer above is fixed.
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override // app.rpc.QueryResponseOrBuilder
    public Timestamp getReadTime() {
        Timestamp readTime = this.readTime_;
        // An unset read time yields the default Timestamp, never null.
        return readTime == null ? Timestamp.getDefaultInstance() : readTime;
    }

    @Override // app.rpc.QueryResponseOrBuilder
    public boolean hasReadTime() {
        return this.readTime_ != null;
    }

    @Override // app.rpc.QueryResponseOrBuilder
    public ByteString getTransaction() {
        return this.transaction_;
    }

    @Override // app.rpc.QueryResponseOrBuilder
    public QueryResult getResult() {
        QueryResult result = this.result_;
        // An unset result yields QueryResult's default instance, never null.
        return result == null ? QueryResult.getDefaultInstance() : result;
    }

    @Override // app.rpc.QueryResponseOrBuilder
    public boolean hasResult() {
        return this.result_ != null;
    }

    public final void mergeResult(QueryResult value) {
        value.getClass();
        QueryResult currentResult = this.result_;
        // Uses the same replace-or-merge rule as mergeReadTime: a result that is already set is
        // combined field by field with value through a QueryResult builder.
        if (currentResult == null || currentResult == QueryResult.getDefaultInstance()) {
            this.result_ = value;
        } else {
            this.result_ = QueryResult.newBuilder(this.result_).mergeFrom(value).buildPartial();
        }
    }

    /**
     * Mutable view over a wrapped QueryResponse. Getters read the wrapped instance directly, while
     * each mutator calls copyOnWrite and then delegates to a static *Of accessor, so messages
     * already returned by build() are left unchanged.
     */
    public static final class QueryResponseBuilder extends GeneratedMessageLite.Builder<QueryResponse, QueryResponseBuilder> implements QueryResponseOrBuilder {
        public QueryResponseBuilder() {
            super(QueryResponse.getDefaultInstance());
        }

        @Override // app.rpc.QueryResponseOrBuilder
        public Timestamp getReadTime() {
            return this.instance.getReadTime();
        }

        @Override // app.rpc.QueryResponseOrBuilder
        public boolean hasReadTime() {
            return this.instance.hasReadTime();
        }

        @Override // app.rpc.QueryResponseOrBuilder
        public ByteString getTransaction() {
            return this.instance.getTransaction();
        }

        @Override // app.rpc.QueryResponseOrBuilder
        public QueryResult getResult() {
            return this.instance.getResult();
        }

        @Override // app.rpc.QueryResponseOrBuilder
        public boolean hasResult() {
            return this.instance.hasResult();
        }

        public QueryResponseBuilder clearReadTime() {
            // Must come before the change: if the current instance is shared with a built message
            // or is the default instance, this swaps in a private copy.
            copyOnWrite();
            QueryResponse.clearReadTimeOf(this.instance);
            return this;
        }

        public QueryResponseBuilder clearResult() {
            copyOnWrite();
            QueryResponse.clearResultOf(this.instance);
            return this;
        }

        public QueryResponseBuilder clearTransaction() {
            copyOnWrite();
            QueryResponse.clearTransactionOf(this.instance);
            return this;
        }

        public QueryResponseBuilder mergeReadTime(Timestamp value) {
            copyOnWrite();
            QueryResponse.mergeReadTimeOf(this.instance, value);
            return this;
        }

        public QueryResponseBuilder mergeResult(QueryResult value) {
            copyOnWrite();
            QueryResponse.mergeResultOf(this.instance, value);
            return this;
        }

        public QueryResponseBuilder setReadTime(Timestamp.Builder builderForValue) {
            copyOnWrite();
            // Builds the value now, so later changes to builderForValue do not reach this message.
            QueryResponse.setReadTimeOf(this.instance, builderForValue.build());
            return this;
        }

        public QueryResponseBuilder setReadTime(Timestamp value) {
            copyOnWrite();
            QueryResponse.setReadTimeOf(this.instance, value);
            return this;
        }

        public QueryResponseBuilder setResult(QueryResult.Builder builderForValue) {
            copyOnWrite();
            // Builds the result now, so later edits to builderForValue are not seen here.
            QueryResponse.setResultOf(this.instance, builderForValue.build());
            return this;
        }

        public QueryResponseBuilder setResult(QueryResult value) {
            copyOnWrite();
            QueryResponse.setResultOf(this.instance, value);
            return this;
        }

        public QueryResponseBuilder setTransaction(ByteString value) {
            copyOnWrite();
            // A null value throws NullPointerException in setTransactionField after copyOnWrite
            // has already run.
            QueryResponse.setTransactionOf(this.instance, value);
            return this;
        }
    }
}
