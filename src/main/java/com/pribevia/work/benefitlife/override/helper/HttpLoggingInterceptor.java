/*
 * OkHttp interceptor that writes request and response details line by line to a Logger, at a
 * detail level chosen by Level. The level is read once per call. NONE passes the request straight
 * through. Otherwise it logs the request line, then headers at HEADERS or higher, then the text
 * body at BODY, then times proceed() and logs the response the same way. Logger failures are
 * swallowed so that logging cannot break a request.
 */
package com.pribevia.work.benefitlife.override.helper;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * 网络请求日志: 按行交给 Logger，请求以 "--> 方法" 开始，响应以 "<-- END HTTP" 结束
 */
public final class HttpLoggingInterceptor implements Interceptor {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * 日志级别
     */
    public enum Level {
        // 不输出
        NONE,
        // 请求行与响应行
        BASIC,
        // 加上头信息
        HEADERS,
        // 加上文本内容
        BODY
    }

    /**
     * 日志输出
     */
    public interface Logger {
        void log(String message);
    }

    private final Logger mLogger;
    /**
     * The field is volatile so a level set on another thread is seen by later calls.
     */
    private volatile Level mLevel = Level.NONE;

    public HttpLoggingInterceptor(Logger logger) {
        this.mLogger = logger;
    }

    public HttpLoggingInterceptor setLevel(Level level) {
        // Null is stored as NONE, so intercept never sees a null level.
        this.mLevel = level == null ? Level.NONE : level;
        return this;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Reading the level once keeps one request's log consistent if setLevel runs during the
        // call.
        final Level level = mLevel;
        final Request request = chain.request();
        if (Level.NONE == level) {
            return chain.proceed(request);
        }
        final boolean logBody = Level.BODY == level;
        // BODY implies HEADERS.
        final boolean logHeaders = logBody || Level.HEADERS == level;

        // 请求
        final RequestBody requestBody = request.body();
        log(String.format("--> %s %s", request.method(), request.url()));
        if (logHeaders) {
            if (requestBody != null) {
                if (requestBody.contentType() != null) {
                    log(String.format("Content-Type: %s", requestBody.contentType()));
                }
                // contentLength may be -1 when the length is unknown.
                log(String.format("Content-Length: %s", requestBody.contentLength()));
            }
            logHeaders(request.headers());
        }
        if (logBody && requestBody != null) {
            if (isText(requestBody.contentType())) {
                Buffer buffer = new Buffer();
                // The body is written into a local buffer only for logging; the request still goes
                // out through proceed below.
                requestBody.writeTo(buffer);
                log("");
                log(buffer.readString(charset(requestBody.contentType())));
            } else {
                log(String.format("(%s body omitted)", requestBody.contentType()));
            }
        }
        log(String.format("--> END %s", request.method()));

        // 响应
        final long start = System.nanoTime();
        final Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            log(String.format("<-- HTTP FAILED: %s", e));
            // The failure is rethrown so the caller still sees the IOException.
            throw e;
        }
        final long took = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        log(String.format("<-- %s %s %s (%sms)", response.code(), response.message(), response.request().url(), took));
        if (logHeaders) {
            logHeaders(response.headers());
        }
        final ResponseBody responseBody = response.body();
        if (logBody && responseBody != null) {
            String encoding = response.header("Content-Encoding");
            // Compressed bodies are not logged, because their bytes are not readable text.
            if (encoding != null && !"identity".equalsIgnoreCase(encoding)) {
                log(String.format("(%s encoded body omitted)", encoding));
            } else if (isText(responseBody.contentType())) {
                // 读取副本，不影响后续读取响应内容
                BufferedSource source = responseBody.source();
                // Asks for the whole body, which loads it fully into memory before the clone is
                // read.
                source.request(Long.MAX_VALUE);
                log("");
                log(source.buffer().clone().readString(charset(responseBody.contentType())));
            } else {
                log(String.format("(%s body omitted)", responseBody.contentType()));
            }
        }
        log("<-- END HTTP");
        return response;
    }

    private void logHeaders(Headers headers) {
        for (int i = 0, count = headers.size(); i < count; i++) {
            log(String.format("%s: %s", headers.name(i), headers.value(i)));
        }
    }

    /**
     * Exceptions from the Logger are logged and dropped.
     */
    private void log(String message) {
        try {
            mLogger.log(message);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    // 没有类型时按文本处理
    private static boolean isText(MediaType type) {
        // A null type counts as text; "application/json; charset=utf-8" matches on the "json"
        // subtype.
        if (type == null) {
            return true;
        }
        String subtype = type.subtype().toLowerCase();
        return "text".equals(type.type()) || subtype.contains("json") || subtype.contains("xml")
                || subtype.contains("html") || subtype.contains("x-www-form-urlencoded") || subtype.contains("plain");
    }

    private static Charset charset(MediaType type) {
        // Falls back to UTF-8 when there is no type or it declares no charset.
        Charset charset = type == null ? null : type.charset(UTF8);
        return charset == null ? UTF8 : charset;
    }
}
