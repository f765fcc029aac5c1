// Stand-in for the Aliyun VOD upload SDK's upload client. Instead of the VOD service, each file is
// PUT with OkHttp to <Endpoint>/<Bucket>/<FileName>, read from the uploadAddress that the server
// issued with the upload auth (Base64 of that JSON); with no address there is nowhere to put it.
// Callbacks arrive on the main thread.
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * This stub never calls onUploadTokenExpired, onUploadRetry or onUploadRetryResume. The real
 * client raises these when its credentials expire or a request is retried.
 */
public class VODUploadClientImpl implements VODUploadClient {
    private static final OkHttpClient HTTP = new OkHttpClient();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<UploadFileInfo> files = new ArrayList<>();
    private VODUploadCallback callback;

    public VODUploadClientImpl(Context context) {
    }

    @Override
    public void init(VODUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void addFile(String filePath, VodInfo vodInfo) {
        files.add(new UploadFileInfo(filePath, vodInfo));
    }

    @Override
    public void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress) {
        try {
            JSONObject address = new JSONObject(new String(Base64.decode(uploadAddress, Base64.DEFAULT), StandardCharsets.UTF_8));
            info.setEndpoint(address.getString("Endpoint"));
            info.setBucket(address.getString("Bucket"));
            info.setObject(address.getString("FileName"));
        } catch (JSONException e) {
            info.setEndpoint(null);
        }
    }

    @Override
    public void resumeWithAuth(String uploadAuth) {
        // The new auth is dropped, and start() runs again with the address set before. The real
        // client instead continues with the credentials this auth carries.
        start();
    }

    @Override
    public void clearFiles() {
        files.clear();
    }

    /** Uploads every file not uploaded yet. */
    @Override
    public void start() {
        for (UploadFileInfo info : files) {
            if (!"SUCCESS".equals(info.getStatus())) {
                upload(info);
            }
        }
    }

    private void upload(final UploadFileInfo info) {
        final File file = new File(info.getFilePath());
        info.setStatus("UPLOADING");
        callback.onUploadStarted(info);
        if (info.getEndpoint() == null) {
            finish(info, "NoEndpoint", "no upload endpoint set");
            return;
        }
        HttpUrl url = HttpUrl.get(info.getEndpoint()).newBuilder().addPathSegment(info.getBucket()).addPathSegments(info.getObject()).build();
        RequestBody body = new RequestBody() {
            @Override
            public MediaType contentType() {
                return MediaType.parse("application/octet-stream");
            }

            @Override
            public long contentLength() {
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                Source source = Okio.source(file);
                try {
                    long done = 0;
                    for (long n; (n = source.read(sink.buffer(), 65536)) != -1; ) {
                        sink.flush();
                        final long sent = done += n;
                        main.post(() -> callback.onUploadProgress(info, sent, file.length()));
                    }
                } finally {
                    source.close();
                }
            }
        };
        HTTP.newCall(new Request.Builder().url(url).put(body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(info, "UploadFailed", e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) {
                response.close();
                finish(info, response.isSuccessful() ? null : String.valueOf(response.code()), response.message());
            }
        });
    }

    /** Reports success when code is null, else failure, on the main thread. */
    private void finish(final UploadFileInfo info, final String code, final String message) {
        info.setStatus(code == null ? "SUCCESS" : "FAILURE");
        main.post(() -> {
            if (code == null) {
                callback.onUploadSucceed(info);
            } else {
                callback.onUploadFailed(info, code, message);
            }
        });
    }
}
