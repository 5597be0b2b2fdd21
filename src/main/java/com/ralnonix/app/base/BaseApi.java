/*
 * Sends form POSTs and multipart file uploads through one shared OkHttpClient. Both build a
 * request carrying the caller's tag and pass it to enqueue, which reads the body as JSON and posts
 * the outcome to the main-thread handler. Uploads stream the file in 8 KiB reads and post a
 * progress update after each read. cancellRequest uses the same tag to stop calls; callbacks that
 * have not yet run then report nothing.
 */
package com.ralnonix.app.base;

import android.os.Handler;
import android.os.Looper;

import com.ralnonix.app.api.OnErrorListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * Requests to the app's server. An HTTP 200 answer with a JSON object goes to onSuccess, another
 * status to onError("E" + status, its "message"), no answer or no JSON to onError("E0", reason).
 * Callbacks run on the main thread; a cancelled call reports nothing.
 */
public class BaseApi {
    /**
     * Shared by every BaseApi instance, so cancellRequest sees the calls of all of them through
     * one dispatcher.
     */
    private static OkHttpClient client = new OkHttpClient();
    /**
     * OkHttp runs enqueue callbacks on its own worker threads; every listener is reached through
     * this handler so that it runs on the main thread.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());

    public void postRequest(String url, Map<String, String> params, Object tag, OnResultResponse onResultResponse, OnErrorListener onErrorListener) {
        FormBody.Builder builder = new FormBody.Builder();
        // params is iterated with no null check, so callers must pass a map, which may be empty.
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.add(param.getKey(), param.getValue());
        }
        enqueue(new Request.Builder().url(url).post(builder.build()).tag(tag).build(), onResultResponse, onErrorListener);
    }

    public void uploadFile(String url, final File file, Map<String, String> params, String partName, Object tag,
                           final OnFileUploadDownloadListener onFileUploadDownloadListener, OnErrorListener onErrorListener) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Unlike postRequest, a null params map is allowed here; the request then carries only the
        // file part.
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                builder.addFormDataPart(param.getKey(), param.getValue());
            }
        }
        // The file is streamed from disk while the body is written, rather than loaded into
        // memory, so that progress can be reported as bytes go out.
        builder.addFormDataPart(partName, file.getName(), new RequestBody() {
            @Override
            public MediaType contentType() {
                return MediaType.parse("application/octet-stream");
            }

            @Override
            public long contentLength() {
                // This length is also the total that progress is measured against.
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                try (Source source = Okio.source(file)) {
                    final long total = contentLength();
                    long sent = 0;
                    // Each pass moves up to 8192 bytes into the sink and flushes them. Example: a
                    // 20000-byte file reports 8192, 16384 and 20000 bytes, or fractions 0.4096,
                    // 0.8192 and 1.0. An empty file returns -1 at once, so no progress is posted
                    // and there is no division by zero.
                    for (long read; (read = source.read(sink.buffer(), 8192)) != -1; ) {
                        sink.flush();
                        sent += read;
                        // Copies the running count into a final local, because the Runnable runs
                        // later on the main thread while sent keeps growing.
                        final long current = sent;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                onFileUploadDownloadListener.progressChange(current, total, (float) current / total);
                            }
                        });
                    }
                }
            }
        });
        // The upload listener is also the result listener, since OnFileUploadDownloadListener
        // extends OnResultResponse.
        enqueue(new Request.Builder().url(url).post(builder.build()).tag(tag).build(), onFileUploadDownloadListener, onErrorListener);
    }

    /**
     * Cancels the queued and running calls made with this tag.
     */
    public static void cancellRequest(Object tag) {
        // Checks both queued and running calls. tag must be non-null because equals is called on
        // it.
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    private void enqueue(Request request, final OnResultResponse onResultResponse, final OnErrorListener onErrorListener) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Covers network failures with no HTTP answer at all; the exception message may be
                // null.
                error(call, "E0", e.getMessage());
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    // The body is parsed before the status is checked, so an error status is only
                    // reported as "E" + code when its body is JSON. Example: a 500 answer with an
                    // HTML body ends in the catch below as E0 with the parser's message.
                    final JSONObject json = new JSONObject(response.body().string());
                    if (response.code() != 200) {
                        // optString yields an empty string when the JSON has no "message".
                        error(call, "E" + response.code(), json.optString("message"));
                        return;
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Cancellation is checked on the main thread at delivery time, so a
                            // call cancelled after parsing but before this runs still reports
                            // nothing.
                            if (!call.isCanceled()) {
                                onResultResponse.onSuccess(json);
                            }
                        }
                    });
                } catch (IOException | JSONException e) {
                    error(call, "E0", e.getMessage());
                }
            }

            private void error(final Call call, final String code, final String message) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // onErrorListener may be null; onResultResponse is used without a null
                        // check.
                        if (onErrorListener != null && !call.isCanceled()) {
                            onErrorListener.onError(code, message);
                        }
                    }
                });
            }
        });
    }

    /**
     * Receives the parsed JSON of a 200 answer, on the main thread.
     */
    public interface OnResultResponse {
        void onSuccess(JSONObject response);
    }

    /**
     * Adds upload progress: bytes sent, total bytes and their ratio from 0 to 1.
     */
    public interface OnFileUploadDownloadListener extends OnResultResponse {
        void progressChange(long currentSize, long totalSize, float progress);
    }
}
