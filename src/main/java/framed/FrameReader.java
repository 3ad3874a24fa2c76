/*
 * Declares the reading side of an HTTP/2-style framed connection. After the connection preface is
 * read, each nextFrame call decodes incoming frames and reports them to a Handler2, whose
 * callbacks match frame types such as data, headers, settings, ping, windowUpdate and goAway.
 */
package framed;

import io.grpc.okhttp.internal.framed.ErrorCode;
import io.grpc.okhttp.internal.framed.Header;
import io.grpc.okhttp.internal.framed.HeadersMode;
import io.grpc.okhttp.internal.framed.Settings;

import java.io.Closeable;
import java.io.IOException;
import java.util.List;

import okio.BufferedSource;
import okio.ByteString;

public interface FrameReader extends Closeable {
    void readConnectionPreface() throws IOException;

    /**
     * Frames reach the caller through the handler's callbacks rather than as a return value.
     */
    boolean nextFrame(Handler2 handler2) throws IOException;

    public interface Handler2 {
        void alternateService(int streamId, String origin, ByteString protocol, String host, int port, long maxAge);

        void data(boolean inFinished, int streamId, BufferedSource source, int length) throws IOException;

        /**
         * The two ints together carry the ping's 8-byte payload, 4 bytes each.
         */
        void ping(boolean ack, int payload1, int payload2);

        void rstStream(int streamId, ErrorCode errorCode);

        void settings(boolean clearPrevious, Settings settings);

        void ackSettings();

        void goAway(int lastGoodStreamId, ErrorCode errorCode, ByteString debugData);

        void headers(boolean inFinished, boolean outFinished, int streamId, int associatedStreamId, List<Header> headerBlock, HeadersMode headersMode);

        void pushPromise(int streamId, int promisedStreamId, List<Header> requestHeaders) throws IOException;

        void windowUpdate(int streamId, long windowSizeIncrement);

        void priority(int streamId, int streamDependency, int weight, boolean exclusive);
    }
}
