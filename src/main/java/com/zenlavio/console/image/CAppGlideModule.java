/*
 * Glide module that sizes the app's internal disk cache from a stored preference and routes
 * GlideUrl loads through an OkHttp client. Glide calls applyOptions and registerComponents while
 * it initializes.
 */
package com.zenlavio.console.image;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import prefs.PreferenceHelper;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

@GlideModule
public class CAppGlideModule extends AppGlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // the stored cache limit is in megabytes
        int maxSize = PreferenceHelper.getInt(context, "img_max_cache", 50);
        // E.g. the default of 50 gives 52,428,800 bytes. The int product holds only up to 2047,
        // and 2048 or more overflows.
        int cacheSize = maxSize * 1024 * 1024;
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, cacheSize));
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // load GlideUrl models through the HTTP client with 15 second timeouts
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS);
        OkHttpClient okHttpClient = builder.build();
        // replace drops the loaders registered for GlideUrl to InputStream and installs the
        // OkHttp-backed factory in their place.
        registry.replace(GlideUrl.class, InputStream.class,
                new OkHttpUrlLoader.Factory(okHttpClient));
    }

}
