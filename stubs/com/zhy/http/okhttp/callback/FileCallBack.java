package com.zhy.http.okhttp.callback;

import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Replacement for the okhttputils library (no registry serves it): writes a downloaded body to
 * destDir/destName and reports progress, the file or the error.
 */
public abstract class FileCallBack {
    private final String mDestDir;
    private final String mDestName;

    public FileCallBack(String destDir, String destName) {
        mDestDir = destDir;
        mDestName = destName;
    }

    public abstract void onError(Call call, Exception e);

    public abstract void onResponse(File file);

    public abstract void inProgress(float progress, long total);

    /**
     * Runs on the download thread; progress goes to the main thread through handler.
     */
    public File saveFile(Response response, Handler handler) throws IOException {
        File dir = new File(mDestDir);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, mDestName);
        final long total = response.body().contentLength();
        long written = 0;
        byte[] buffer = new byte[2048];
        try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                written += read;
                final float progress = total > 0 ? written * 1f / total : 0;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        inProgress(progress, total);
                    }
                });
            }
        }
        return file;
    }
}
