package com.zenlavio.console.activity.main;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import kotlin.Pair;

/** One-entry argument bundles for fragments (an id, a keyword, a referrer). */
public final class BundleFactory {

    private BundleFactory() {
    }

    public static Bundle createBundle(String key, Object value) {
        return BundleKt.bundleOf(new Pair<>(key, value));
    }

    public static Bundle of(String key, Object value) {
        return createBundle(key, value);
    }
}
