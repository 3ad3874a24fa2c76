/*
 * An OkHttp interceptor that writes request and response lines, and depending on the current level
 * also headers and bodies, to a pluggable Logger. Each call to intercept reads the volatile level
 * once and returns straight away at NONE. Otherwise it logs the outgoing request, times the rest
 * of the chain and logs the response. Along the way it sends a warning through HiLog for non-IO
 * exceptions and non-200 codes. It also stores the Set-Cookie value of login responses through
 * SPUtil under "token". Because the NONE path returns early, warnings and token saving only happen
 * at BASIC or above.
 */
package com.valsanix.lib_network.interceptor;

import app.config.LogConfig;
import com.google.gson.Gson;
import com.valsanix.lib_log.HiLog;
import com.valsanix.lib_utils.util.SPUtil;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * 网络请求拦截器
 */
public final class LoggingInterceptor implements Interceptor {

    /**
     * Used for the request body when its content type names no charset.
     */
    public static final Charset UTF8_CHARSET = Charset.forName("UTF-8");
    public final Logger logger;
    public final Gson gson = new Gson();
    /**
     * Volatile so a setLevel call from another thread is seen by the next intercept; intercept
     * copies it to a local so one call uses a single level throughout.
     */
    public volatile Level currentLevel = Level.NONE;

    public LoggingInterceptor() {
        // The default Logger discards every line, so nothing is printed unless a Logger is
        // supplied, though HiLog warnings still go out.
        this(Logger.DEFAULT);
    }

    public LoggingInterceptor(Logger logger) {
        this.logger = logger;
    }

    /* ------------------------------------------------------拦截器------------------------------------------ */

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Logged on every call, even at NONE.
        logger.log("LoggingInterceptor intercept");

        Level level = currentLevel;
        Request request = chain.request();
        if (level == Level.NONE) {
            return chain.proceed(request);
        }

        // BODY implies headers too; BASIC leaves both flags false and logs only the start and end
        // lines.
        boolean logBody = level == Level.BODY;
        boolean logHeaders = logBody || level == Level.HEADERS;

        RequestBody requestBody = request.body();
        boolean hasRequestBody = requestBody != null;

        Connection connection = chain.connection();
        // The connection is null for application interceptors, so the label then falls back to
        // HTTP/1.1.
        Protocol protocol = connection != null ? connection.protocol() : Protocol.HTTP_1_1;
        String requestStartMessage = "--> " + request.method() + ' ' + request.url() + ' ' + protocolName(protocol);
        // Only at BASIC does the size go into the start line; an unknown length shows as "(-1-byte
        // body)".
        if (!logHeaders && hasRequestBody) {
            requestStartMessage += " (" + requestBody.contentLength() + "-byte body)";
        }
        logger.log(requestStartMessage);

        if (logHeaders) {
            if (hasRequestBody) {
                // Content-Type and Content-Length come from the body object, because they may not
                // be present in the request headers at this stage.
                if (requestBody.contentType() != null) {
                    logger.log("Content-Type: " + requestBody.contentType());
                }
                if (requestBody.contentLength() != -1) {
                    logger.log("Content-Length: " + requestBody.contentLength());
                }
            }

            Headers headers = request.headers();
            for (int i = 0, count = headers.size(); i < count; i++) {
                String name = headers.name(i);
                // Skip headers from the request body as they are explicitly logged above.
                if (!"Content-Type".equalsIgnoreCase(name) && !"Content-Length".equalsIgnoreCase(name)) {
                    logger.log(name + ": " + headers.value(i));
                }
            }

            if (!logBody || !hasRequestBody) {
                logger.log("--> END " + request.method());
            } else if (isBodyEncoded(request.headers())) {
                logger.log("--> END " + request.method() + " (encoded body omitted)");
            } else {
                // The body is serialized into a local buffer just for printing; the chain writes
                // it again itself when the request is sent.
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);

                Charset charset = UTF8_CHARSET;
                MediaType contentType = requestBody.contentType();
                if (contentType != null) {
                    // Falls back to UTF-8 when the content type carries no charset parameter.
                    charset = contentType.charset(UTF8_CHARSET);
                }

                logger.log("");

                logger.log(buffer.readString(charset));

                logger.log("--> END " + request.method() + " (" + requestBody.contentLength() + "-byte body)");
            }
        }

        // The timing covers everything downstream, including the network exchange.
        long startNs = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (Exception e) {
            // IOExceptions are rethrown without a warning; any other exception is reported with
            // the start line and then rethrown unchanged.
            if (!(e instanceof IOException)) {
                logError(requestStartMessage, e.toString());
            }
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

        ResponseBody responseBody = response.body();
        long contentLength = responseBody.contentLength();
        // -1 means the length is unknown, e.g. with a chunked response.
        String bodySize = contentLength != -1 ? contentLength + "-byte" : "unknown-length";
        logger.log("<-- " + response.code() + ' ' + response.message() + ' ' + response.request().url() +
                " (" + tookMs + "ms" + (!logHeaders ? ", " + bodySize + " body" : "") + ')');
        // Every code other than 200, including 201 or 304, is reported as an error with the status
        // message.
        if (!(response.code() == 200)) {
            logError(requestStartMessage, response.message());
        }
        //保存登录Token
        saveLoginToken(request, response);

        if (logHeaders) {
            Headers headers = response.headers();
            for (int i = 0, count = headers.size(); i < count; i++) {
                logger.log(headers.name(i) + ": " + headers.value(i));
            }

            if (!logBody) {
                logger.log("<-- END HTTP");
            } else if (isBodyEncoded(response.headers())) {
                logger.log("<-- END HTTP (encoded body omitted)");
            } else {
                BufferedSource source = responseBody.source();
                // Buffers the whole body inside the source without consuming it, so the caller can
                // still read the response.
                source.request(Long.MAX_VALUE);
                Buffer buffer = source.buffer();

                // Prints only when a content type is present and the buffered size is more than 0
                // and less than 102400 bytes.
                if (responseBody.contentType() != null && buffer.size() > 0 && buffer.size() < 100 * 1024) {
                    logger.log("");
                    // Reads from a clone so the source's buffer stays intact for the real
                    // consumer.
                    Buffer clone = buffer.clone();
                    try {
                        // Always decoded as UTF-8, whatever charset the response declares.
                        String result = clone.readUtf8();
                        if (LogConfig.logEnabled) {
                            // Splits into 2048-character chunks, e.g. 5000 characters log as 2048,
                            // 2048 and 904.
                            while (result.length() > 0) {
                                if (result.length() > 2 * 1024) {//字符串太长了，分几次显示
                                    String subStr = result.substring(0, 2 * 1024);
                                    result = result.substring(2 * 1024);
                                    logger.log(subStr);
                                } else {
                                    logger.log(result);
                                    result = "";
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Reports the buffered size even when the body was too large or too small to
                // print.
                logger.log("<-- END HTTP (" + buffer.size() + "-byte body)");
            }
        }
        return response;
    }

    public final boolean isBodyEncoded(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        // A missing header or "identity" counts as not encoded.
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
    }

    public static String protocolName(Protocol protocol) {
        // Every protocol other than HTTP/1.0, including HTTP/2, is labelled HTTP/1.1.
        return protocol == Protocol.HTTP_1_0 ? "HTTP/1.0" : "HTTP/1.1";
    }

    public Level getLevel() {
        return currentLevel;
    }

    public final void logError(String requestMessage, String errorMessage) {
        StringBuilder sb = new StringBuilder();
        sb.append("requestMessage").append(requestMessage);
        sb.append("  ").append("errorMessage：").append(errorMessage);
        // Goes to HiLog rather than the Logger, so it appears even with the discarding default
        // Logger.
        HiLog.logWarnNew(sb.toString());
    }

    /**
     * 保存登录使用的Token
     */
    public final void saveLoginToken(Request request, Response response) {
        Headers headers = response.headers();
        for (int i = 0, count = headers.size(); i < count; i++) {
            // Only for URLs containing "v1/user/login"; with several Set-Cookie headers each one
            // overwrites the last, so the final value is kept.
            if ("Set-Cookie".equalsIgnoreCase(headers.name(i)) && request.url().toString().contains("v1/user/login")) {
                SPUtil.put("token", headers.value(i));
            }
        }
    }

    /**
     * 日志输出级别
     */
    public enum Level {
        /**
         * No logs.
         */
        NONE,

        /**
         * Logs request and response lines.
         */
        BASIC,

        /**
         * Logs request and response lines and their respective headers.
         */
        HEADERS,

        /**
         * Logs request and response lines and their respective headers and bodies (if present).
         */
        BODY
    }

    /**
     * Receives the log lines; the default instance discards them.
     */
    public interface Logger {
        Logger DEFAULT = message -> {
        };

        void log(String message);
    }

    /**
     * 设置日志的输出等级
     */
    public LoggingInterceptor setLevel(Level level) {

        if (level == null) {
            // Null is rejected; NONE is the way to switch logging off.
            throw new NullPointerException("level == null. Use Level.NONE instead.");
        }

        this.currentLevel = level;
        // Returns this so the call can be chained on the constructor.
        return this;
    }
}
