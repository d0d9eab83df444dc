/*
 * Extends Glide's RequestBuilder so that chained request calls return AppRequestBuilder instead of
 * the base type. Each override calls the same superclass method and casts its result back. The
 * with* methods are extra names that reach listener, diskCacheStrategy, apply, load and
 * placeholder with the narrower return type. apply and listener still declare RequestBuilder, so a
 * chain stays on the subclass type only through withOptions or withListener.
 */
package com.zenlavio.console.image;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

public class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {
    /**
     * Passes all four arguments to the superclass unchanged; transcodeClass fixes the result type
     * the request produces, e.g. Bitmap.class for AppRequestBuilder<Bitmap>.
     */
    public AppRequestBuilder(@NonNull Glide glide, RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @NonNull
    @Override
    @CheckResult
    public RequestBuilder<TranscodeType> apply(BaseRequestOptions<?> requestOptions) {
        return (AppRequestBuilder<TranscodeType>) super.apply(requestOptions);
    }

    @NonNull
    @Override
    public RequestBuilder<TranscodeType> listener(@Nullable RequestListener<TranscodeType> requestListener) {
        // Like apply, it is declared as RequestBuilder; withListener gives the same call with the
        // narrower type.
        return (AppRequestBuilder<TranscodeType>) super.listener(requestListener);
    }

    /**
     * Returning the subclass type lets a copy go on to the with* methods without a cast at the
     * call site.
     */
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        return (AppRequestBuilder<TranscodeType>) super.clone();
    }

    public AppRequestBuilder<TranscodeType> withListener(@Nullable RequestListener<TranscodeType> requestListener) {
        // Named alias of listener(requestListener).
        return (AppRequestBuilder<TranscodeType>) super.listener(requestListener);
    }

    public AppRequestBuilder<TranscodeType> withDiskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        // Named alias of diskCacheStrategy(strategy).
        return (AppRequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    public AppRequestBuilder<TranscodeType> withOptions(@Nullable BaseRequestOptions<?> requestOptions) {
        // Named alias of apply(requestOptions).
        return (AppRequestBuilder<TranscodeType>) super.apply(requestOptions);
    }

    /**
     * In Glide, listener and withListener replace any listeners already set, while addListener
     * adds one to them.
     */
    public AppRequestBuilder<TranscodeType> addListener(@Nullable RequestListener<TranscodeType> targetListener) {
        return (AppRequestBuilder<TranscodeType>) super.addListener(targetListener);
    }

    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> load(@Nullable String path) {
        return (AppRequestBuilder<TranscodeType>) super.load(path);
    }
    /**
     * Makes the same super.load(String) call as load(String) above, so the two are
     * interchangeable.
     */
    public AppRequestBuilder<TranscodeType> withPath(@Nullable String path) {
        return (AppRequestBuilder<TranscodeType>) super.load(path);
    }

    public AppRequestBuilder<TranscodeType> withPlaceholder(int placeholderResId) {
        // Named alias of placeholder(placeholderResId).
        return (AppRequestBuilder<TranscodeType>) super.placeholder(placeholderResId);
    }

    /**
     * Chosen when the argument's static type matches no narrower overload, e.g. load((Object)
     * "a.png") lands here while load("a.png") goes to the String version.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> load(@Nullable Object model) {
        return (AppRequestBuilder<TranscodeType>) super.load(model);
    }


    /**
     * Takes a boxed Integer, so a plain int resource id is boxed and resolves to this overload,
     * the most specific one, rather than to load(Object).
     */
    @NonNull
    @Override
    @CheckResult
    public AppRequestBuilder<TranscodeType> load(@Nullable Integer resourceId) {
        return (AppRequestBuilder<TranscodeType>) super.load(resourceId);
    }
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public AppRequestBuilder<TranscodeType> onlyRetrieveFromCache(boolean skip) {
        return (AppRequestBuilder<TranscodeType>) super.onlyRetrieveFromCache(skip);
    }
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public AppRequestBuilder<TranscodeType> decode(@NonNull Class<?> resourceClass) {
        return (AppRequestBuilder<TranscodeType>) super.decode(resourceClass);
    }
    /**
     * Same call as withDiskCacheStrategy; both forward the strategy unchanged.
     */
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public AppRequestBuilder<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return (AppRequestBuilder<TranscodeType>) super.diskCacheStrategy(diskCacheStrategy);
    }
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public AppRequestBuilder<TranscodeType> downsample(@NonNull DownsampleStrategy downsampleStrategy) {
        return (AppRequestBuilder<TranscodeType>) super.downsample(downsampleStrategy);
    }
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public AppRequestBuilder<TranscodeType> fitCenter() {
        return (AppRequestBuilder<TranscodeType>) super.fitCenter();
    }
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public AppRequestBuilder<TranscodeType> optionalCenterCrop() {
        return (AppRequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public AppRequestBuilder<TranscodeType> optionalFitCenter() {
        return (AppRequestBuilder<TranscodeType>) super.optionalFitCenter();
    }
    /**
     * Sizes are forwarded unchanged in pixels, e.g. override(200, 100) asks Glide to load at 200
     * by 100 instead of at the target's size.
     */
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public AppRequestBuilder<TranscodeType> override(int overrideWidth, int overrideHeight) {
        return (AppRequestBuilder<TranscodeType>) super.override(overrideWidth, overrideHeight);
    }
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public AppRequestBuilder<TranscodeType> placeholder(int placeholderResId) {
        return (AppRequestBuilder<TranscodeType>) super.placeholder(placeholderResId);
    }
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public AppRequestBuilder<TranscodeType> priority(@NonNull Priority priority) {
        return (AppRequestBuilder<TranscodeType>) super.priority(priority);
    }
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public AppRequestBuilder<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
        // The superclass marks a single transformation as required, as in AppRequestOptions.
        return (AppRequestBuilder<TranscodeType>) super.transform(transformation);
    }
    /**
     * The shared type parameter T makes the compiler reject a value whose type differs from the
     * option's, e.g. a String for an Option<Integer>.
     */
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T> AppRequestBuilder<TranscodeType> set(@NonNull Option<T> option, @NonNull T value) {
        return (AppRequestBuilder<TranscodeType>) super.set(option, value);
    }
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public AppRequestBuilder<TranscodeType> signature(@NonNull Key signature) {
        return (AppRequestBuilder<TranscodeType>) super.signature(signature);
    }
    /**
     * Passing true makes the request skip the memory cache; the flag is forwarded unchanged.
     */
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public AppRequestBuilder<TranscodeType> skipMemoryCache(boolean isCacheable) {
        return (AppRequestBuilder<TranscodeType>) super.skipMemoryCache(isCacheable);
    }
    /**
     * After lock, Glide rejects further option changes on this builder; call clone() first to keep
     * a copy that can still be changed.
     */
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public AppRequestBuilder<TranscodeType> lock() {
        return (AppRequestBuilder<TranscodeType>) super.lock();
    }

}
