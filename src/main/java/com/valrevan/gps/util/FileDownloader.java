/*
 * Downloads a URL into a file in a given directory on OkHttp's background threads, and reports
 * progress, completion or failure through a DownloadListener. download enqueues the request. The
 * callback writes the body in 2 KB chunks, sends a percent after each chunk when the size is
 * known, and hands back the file. The saved name is the given filename plus the extension that
 * extractExtension takes from the URL. If a file of that name already exists, it is returned at
 * once. Listener methods are called on OkHttp's callback thread, not the UI thread.
 */
package com.valrevan.gps.util;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public class FileDownloader {

    public static FileDownloader instance;

    /**
     * One client is shared by every download made through the singleton.
     */
    public final OkHttpClient client = new OkHttpClient.Builder().build();

    public static FileDownloader getInstance() {
        if (instance == null) {
            synchronized (FileDownloader.class) {
                if (instance == null) {
                    instance = new FileDownloader();
                }
            }
        }
        return instance;
    }

    public void download(final String url, final String directory, final String filename, final DownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
                // Network errors such as no connection or a timeout end here, and no file is
                // written.
                listener.onFailure2();
            }

            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) {
                // A response without a body returns before any listener method is called.
                if (response.body() == null) {
                    return;
                }
                if (!response.isSuccessful()) {
                    response.close();
                    listener.onFailure2();
                    return;
                }
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                File file = null;
                try {
                    is = response.body().byteStream();
                    // contentLength is -1 when the size is unknown; no progress is sent then.
                    long total = response.body().contentLength();
                    File dir = new File(directory);
                    if (!dir.exists()) {
                        // mkdir creates only the last directory level; if a parent is missing, the
                        // FileOutputStream below throws and the catch reports the failure.
                        dir.mkdir();
                    }
                    // The extension is the text after the last dot of the URL's last segment.
                    // "…/app.apk" saved as "v2" gives "v2.apk". Any query string stays in the name.
                    file = new File(directory, filename + "." + extractExtension(url));

                    // A file already at this path is handed back as is, and the response body is
                    // not read.
                    if (file.exists()) {
                        listener.onComplete(file);
                    } else {
                        fos = new FileOutputStream(file);
                        long sum = 0;
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            sum += len;
                            if (total > 0) {
                                // The float division keeps the fraction that long division would
                                // drop: 1024 of 4096 bytes gives 0.25 × 100 = 25.
                                int progress = (int) (sum * 1.0f / total * 100);
                                listener.onProgress(progress);
                            }
                        }
                        fos.flush();
                        listener.onComplete(file);
                    }
                } catch (Exception e) {
                    // fos is set only once the output file is open, so a partly written file is
                    // deleted, while a file that existed before (fos still null) is kept.
                    if (fos != null) {
                        file.delete();
                    }
                    listener.onFailure2();
                } finally {
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @NonNull
    public final String extractExtension(String url) {
        // A last segment without a dot returns the whole segment.
        String name = url.substring(url.lastIndexOf('/') + 1);
        // The dot is escaped because split takes a regex: "app.apk" gives ["app", "apk"] and so
        // "apk".
        String[] parts = name.split("\\.");
        return parts[parts.length - 1];
    }

    public interface DownloadListener {
        void onComplete(File file);

        void onProgress(int progres);

        void onFailure2();
    }
}
