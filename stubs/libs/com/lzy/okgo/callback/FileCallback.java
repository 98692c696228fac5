// Small stand-in for OkGo (com.lzy.okgo): streams the body into destFileDir/destFileName.
package com.lzy.okgo.callback;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class FileCallback extends Callback<File> {
    private final String destFileDir;
    private final String destFileName;

    /**
     * Only this two-argument constructor exists here, and both values must be given. OkGo's
     * FileCallback also has constructors that default the folder and take the file name from the
     * response.
     */
    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    /** Writes the file (creating the folder), posting progress at each whole percent (or every 100 ms if the size is unknown). */
    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        File dir = new File(destFileDir);
        if (!dir.isDirectory() && !dir.mkdirs() && !dir.isDirectory()) throw new IOException("cannot create " + dir);
        File file = new File(dir, destFileName);
        Handler main = new Handler(Looper.getMainLooper());
        long total = response.body().contentLength();
        long done = 0, lastTime = 0;
        int lastPercent = -1;
        byte[] buf = new byte[8192];
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
                done += n;
                int percent = total > 0 ? (int) (done * 100 / total) : -1;
                long now = SystemClock.uptimeMillis();
                if (total > 0 ? percent != lastPercent : now - lastTime >= 100) {
                    lastPercent = percent;
                    lastTime = now;
                    Progress p = Progress.of(done, total);
                    main.post(() -> downloadProgress(p));
                }
            }
        } catch (Throwable t) {
            file.delete();
            throw t;
        }
        if (total > 0 && done != total) {
            file.delete();
            throw new IOException("incomplete download: " + done + " of " + total + " bytes");
        }
        if (lastPercent != 100) {
            Progress p = Progress.of(done, done);
            p.fraction = 1f;
            main.post(() -> downloadProgress(p));
        }
        return file;
    }
}
