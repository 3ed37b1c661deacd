/*
 * A callback that saves the response body as destFileDir/destFileName, reporting the share
 * written so far (0..1) through inProgress on the main thread, and then hands over the file.
 */
package com.fentero.lotterytelevision.okhttps.callback;

import com.fentero.lotterytelevision.okhttps.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.Response;

public abstract class FileCallBack extends Callback<File> {

    private final String destFileDir;
    private final String destFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File parseNetworkResponse(Response response, final int id) throws Exception {
        File dir = new File(destFileDir);
        // Creates any missing directories. An existing file with the same name is overwritten by
        // FileOutputStream.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, destFileName);
        // contentLength is -1 when the server sends no length, and then no progress is reported.
        final long total = response.body().contentLength();
        long sum = 0;
        byte[] buf = new byte[8192];
        // Both streams are closed even if a read or write throws. The exception then reaches
        // OkHttpUtils, which passes it to onError.
        try (InputStream is = response.body().byteStream(); FileOutputStream fos = new FileOutputStream(file)) {
            int len;
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                sum += len;
                if (total <= 0) {
                    continue;
                }
                // Example: 16384 of 65536 bytes gives 0.25. One runnable is posted per buffer
                // read, so many may be queued.
                final float progress = sum * 1.0f / total;
                OkHttpUtils.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        inProgress(progress, total, id);
                    }
                });
            }
        }
        // Returned on the network thread; OkHttpUtils hands it to onResponse on the main thread.
        return file;
    }
}
