/*
 * Subclass of Glide's RequestOptions whose overrides call the same superclass method and cast the
 * result back, so option chains keep returning AppRequestOptions. Unlike AppRequestBuilder, every
 * override here declares the subclass as its return type, apply included. It also narrows
 * centerInside, dontAnimate, dontTransform, circleCrop, centerCrop and a varargs transform, none
 * of which the builder overrides.
 */
package com.zenlavio.console.image;

import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class AppRequestOptions extends RequestOptions {

    @NonNull
    public AppRequestOptions mergeOptions(@NonNull BaseRequestOptions<?> other) {
        // Same call as apply(other); it is kept as a readable alias.
        return ((AppRequestOptions) super.apply(other));
    }

    /**
     * Declared with the subclass return type, so apply can sit in the middle of a chain and later
     * calls still reach AppRequestOptions members.
     */
    @NonNull
    @Override
    public AppRequestOptions apply(@NonNull BaseRequestOptions<?> other) {
        return ((AppRequestOptions) super.apply(other));
    }

    /**
     * The flag is forwarded unchanged; with true a request succeeds only from cached data.
     */
    @NonNull
    @Override
    public AppRequestOptions onlyRetrieveFromCache(boolean skip) {
        return (AppRequestOptions) super.onlyRetrieveFromCache(skip);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions centerInside() {
        return (AppRequestOptions) super.centerInside();
    }

    @NonNull
    @Override
    public AppRequestOptions decode(Class<?> resourceClass) {
        return (AppRequestOptions) super.decode(resourceClass);
    }

    @NonNull
    @Override
    public AppRequestOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (AppRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @NonNull
    @Override
    public AppRequestOptions downsample(DownsampleStrategy downsampleStrategy) {
        return (AppRequestOptions) super.downsample(downsampleStrategy);
    }

    @NonNull
    @Override
    public AppRequestOptions dontAnimate() {
        return (AppRequestOptions) super.dontAnimate();
    }

    @NonNull
    @Override
    public AppRequestOptions dontTransform() {
        return (AppRequestOptions) super.dontTransform();
    }

    @NonNull
    @Override
    public AppRequestOptions fitCenter() {
        return (AppRequestOptions) super.fitCenter();
    }

    @NonNull
    @Override
    public AppRequestOptions optionalCenterCrop() {
        return (AppRequestOptions) super.optionalCenterCrop();
    }

    /**
     * The builder has no matching override, so circleCrop keeps the narrow type only on these
     * options.
     */
    @NonNull
    @Override
    public AppRequestOptions circleCrop() {
        return (AppRequestOptions) super.circleCrop();
    }

    @NonNull
    @Override
    public AppRequestOptions optionalFitCenter() {
        return (AppRequestOptions) super.optionalFitCenter();
    }

    @NonNull
    @Override
    public AppRequestOptions override(int overrideWidth, int overrideHeight) {
        return (AppRequestOptions) super.override(overrideWidth, overrideHeight);
    }

    @NonNull
    @Override
    public AppRequestOptions placeholder(int placeholderResId) {
        return (AppRequestOptions) super.placeholder(placeholderResId);
    }

    @NonNull
    @Override
    public AppRequestOptions priority(Priority priority) {
        return (AppRequestOptions) super.priority(priority);
    }

    @NonNull
    @Override
    public AppRequestOptions centerCrop() {
        return (AppRequestOptions) super.centerCrop();
    }

    @NonNull
    @Override
    public AppRequestOptions transform(Transformation<Bitmap> transformation) {
        // The superclass marks a single transformation as required.
        return (AppRequestOptions) super.transform(transformation);
    }

    /**
     * T ties the value's type to the option's type.
     */
    @NonNull
    @Override
    public <T> AppRequestOptions set(Option<T> option, T value) {
        return (AppRequestOptions) super.set(option, value);
    }

    @NonNull
    @Override
    public AppRequestOptions signature(Key signature) {
        return (AppRequestOptions) super.signature(signature);
    }

    /**
     * Passing true makes requests that use these options skip the memory cache.
     */
    @NonNull
    @Override
    public AppRequestOptions skipMemoryCache(boolean isCacheable) {
        return (AppRequestOptions) super.skipMemoryCache(isCacheable);
    }

    @NonNull
    @SafeVarargs
    @Override
    public final AppRequestOptions transform(Transformation<Bitmap>... transformations) {
        return (AppRequestOptions) super.transform(transformations);
    }

    /**
     * After lock, Glide rejects further changes to these options; clone below gives a copy that
     * can still be changed.
     */
    @NonNull
    @Override
    public AppRequestOptions lock() {
        return (AppRequestOptions) super.lock();
    }

    @NonNull
    @Override
    public AppRequestOptions clone() {
        // Copies through the superclass's clone, so copying follows its own rules.
        return (AppRequestOptions) super.clone();
    }

}
