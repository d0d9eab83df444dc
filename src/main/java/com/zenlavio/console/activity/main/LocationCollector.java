package com.zenlavio.console.activity.main;

import android.content.Context;

import java.io.File;

/**
 * The context that MainActivity reads and writes its settings through, and the place crash
 * markers are kept under that context's files.
 */
public final class LocationCollector {
    public final Context context;
    public final int mode;

    public LocationCollector(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    /**
     * The crash directory, created on first use.
     */
    public File getCrashDir() {
        File dir = new File(context.getFilesDir(), "crash");
        dir.mkdirs();
        return dir;
    }
}
