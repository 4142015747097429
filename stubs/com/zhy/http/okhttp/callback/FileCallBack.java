// Stand-in for the OkHttp helper library: saves a response body to a file, reporting on the main thread.
package com.zhy.http.okhttp.callback;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class FileCallBack {

    private static final Handler sMain = new Handler(Looper.getMainLooper());

    private final String mDestDir;
    private final String mDestName;

    public FileCallBack(String destDir, String destName) {
        mDestDir = destDir;
        mDestName = destName;
    }

    public abstract void onError(Call call, Exception e);

    /**
     * A subclass must implement inProgress here. In okhttputils it is an overridable no-op, and
     * the base callback also has onBefore and onAfter hooks that run on the main thread around the
     * request; this stub never calls them.
     */
    public abstract void inProgress(float progress, long total);

    public abstract void onResponse(File file);

    /** Adapts this callback to OkHttp: saves the body, then reports on the main thread. */
    public Callback asOkHttpCallback() {
        return new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postError(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        postError(call, new IOException("HTTP " + response.code()));
                        return;
                    }
                    final File file = save(response.body());
                    sMain.post(new Runnable() {
                        @Override
                        public void run() {
                            FileCallBack.this.onResponse(file);
                        }
                    });
                } catch (IOException e) {
                    postError(call, e);
                } finally {
                    response.close();
                }
            }
        };
    }

    private void postError(final Call call, final Exception e) {
        sMain.post(new Runnable() {
            @Override
            public void run() {
                onError(call, e);
            }
        });
    }

    File save(ResponseBody body) throws IOException {
        File dir = new File(mDestDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, mDestName);
        final long total = body.contentLength();
        long done = 0;
        byte[] buf = new byte[8192];
        InputStream in = body.byteStream();
        OutputStream out = new FileOutputStream(file);
        try {
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                done += n;
                final float progress = total > 0 ? done * 1.0f / total : 0f;
                sMain.post(new Runnable() {
                    @Override
                    public void run() {
                        inProgress(progress, total);
                    }
                });
            }
            out.flush();
        } finally {
            out.close();
            in.close();
        }
        return file;
    }
}
