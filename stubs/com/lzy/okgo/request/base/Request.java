// Stand-in for OkGo's Request (com.lzy.okgo, not served here): builds the request and sends it with OkHttp. GET sends
// the parameters in the query; POST sends JSON (upJson), multipart (isMultipart, or when a file is added) or a form.
// The callback converts the response off the main thread and hears onSuccess or onError, then onFinish, on the main
// thread; an HTTP status outside 2xx is an error.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final String url;
    private final boolean post;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, File[]> files = new LinkedHashMap<>();
    private final Map<String, String> fileNames = new LinkedHashMap<>();
    private Object tag;
    private String json;
    private boolean multipart;

    protected Request(String url, boolean post) {
        this.url = url;
        this.post = post;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    /**
     * isReplace is ignored and a key always keeps only its last value; in OkGo a false isReplace
     * adds a second value under the same key.
     */
    public R params(String key, String value, boolean... isReplace) {
        params.put(key, value);
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        params.put(key, String.valueOf(value));
        return (R) this;
    }

    public R params(HttpParams httpParams) {
        params.putAll(httpParams.urlParamsMap);
        return (R) this;
    }

    public R params(String key, File file, String fileName) {
        files.put(key, new File[]{file});
        fileNames.put(key, fileName);
        return (R) this;
    }

    public R isMultipart(boolean isMultipart) {
        multipart = isMultipart;
        return (R) this;
    }

    public R upJson(String json) {
        this.json = json;
        return (R) this;
    }

    okhttp3.Request build() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().tag(tag);
        for (Map.Entry<String, String> header : headers.entrySet()) builder.header(header.getKey(), header.getValue());
        if (!post) {
            HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, String> p : params.entrySet()) query.addQueryParameter(p.getKey(), p.getValue());
            return builder.url(query.build()).get().build();
        }
        builder.url(url);
        RequestBody body;
        if (json != null) {
            body = RequestBody.create(json, MediaType.get("application/json; charset=utf-8"));
        } else if (multipart || !files.isEmpty()) {
            MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> p : params.entrySet()) form.addFormDataPart(p.getKey(), p.getValue());
            for (Map.Entry<String, File[]> f : files.entrySet()) {
                for (File file : f.getValue()) {
                    // Every file part is sent as application/octet-stream; OkGo guesses each
                    // file's content type from its name.
                    form.addFormDataPart(f.getKey(), fileNames.get(f.getKey()),
                            RequestBody.create(file, MediaType.get("application/octet-stream")));
                }
            }
            body = form.build();
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> p : params.entrySet()) form.add(p.getKey(), p.getValue());
            body = form.build();
        }
        return builder.post(body).build();
    }

    public void execute(final AbsCallback<T> callback) {
        callback.onStart(this);
        okhttp3.Request request;
        try {
            request = build();
        } catch (RuntimeException e) {
            MAIN.post(() -> finish(callback, Response.<T>error(e)));
            return;
        }
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> finish(callback, Response.<T>error(e)));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                Response<T> result;
                try (okhttp3.Response raw = response) {
                    // Any status outside 2xx ends in onError here, before convertResponse runs;
                    // OkGo fails only 404 and 5xx this way and passes other statuses, such as 401,
                    // to convertResponse.
                    if (!raw.isSuccessful()) throw new IOException("HTTP " + raw.code() + " " + raw.message());
                    result = Response.success(callback.convertResponse(raw));
                } catch (Throwable t) {
                    result = Response.error(t);
                }
                Response<T> outcome = result;
                MAIN.post(() -> finish(callback, outcome));
            }
        });
    }

    private static <T> void finish(AbsCallback<T> callback, Response<T> response) {
        if (response.isSuccessful()) callback.onSuccess(response);
        else callback.onError(response);
        callback.onFinish();
    }
}
