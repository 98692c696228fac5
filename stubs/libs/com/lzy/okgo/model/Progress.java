// Small stand-in for OkGo (com.lzy.okgo): a transfer progress snapshot.
package com.lzy.okgo.model;

public class Progress {
    /** 0..1; 0 while the total size is unknown, 1 when done. */
    public float fraction;

    public static Progress of(long current, long total) {
        Progress p = new Progress();
        p.fraction = total > 0 ? Math.min(1f, (float) current / total) : 0f;
        return p;
    }
}
