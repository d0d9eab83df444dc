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

/**
 * Each override casts the superclass result to AppRequestBuilder so chained calls keep this type.
 * A cast fails with ClassCastException if the superclass ever returns another RequestBuilder
 * subclass.
 */
public class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {
    public AppRequestBuilder(@NonNull Glide glide, RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @NonNull
    @Override
    @CheckResult
    public RequestBuilder<TranscodeType> I_2(BaseRequestOptions<?> requestOptions) {
        // The declared return type stays RequestBuilder, so callers lose the narrower type unless
        // they use withOptions.
        return (AppRequestBuilder<TranscodeType>) super.I_2(requestOptions);
    }

    @NonNull
    @Override
    public RequestBuilder<TranscodeType> G(@Nullable RequestListener<TranscodeType> requestListener) {
        // Like I_2, it is declared as RequestBuilder; withListener gives the same call with the
        // narrower type.
        return (AppRequestBuilder<TranscodeType>) super.G(requestListener);
    }

    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        return (AppRequestBuilder<TranscodeType>) super.clone();
    }

    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> i_5() {
        // Copies through this class's clone(), so the copy is an AppRequestBuilder.
        return clone();
    }

    public AppRequestBuilder<TranscodeType> withListener(@Nullable RequestListener<TranscodeType> requestListener) {
        // Named alias of G(requestListener).
        return (AppRequestBuilder<TranscodeType>) super.G(requestListener);
    }

    public AppRequestBuilder<TranscodeType> withDiskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        // Named alias of k(strategy).
        return (AppRequestBuilder<TranscodeType>) super.k(strategy);
    }

    public AppRequestBuilder<TranscodeType> withOptions(@Nullable BaseRequestOptions<?> requestOptions) {
        // Named alias of I_2(requestOptions).
        return (AppRequestBuilder<TranscodeType>) super.I_2(requestOptions);
    }

    public AppRequestBuilder<TranscodeType> R(@Nullable RequestListener<TranscodeType> targetListener) {
        return (AppRequestBuilder<TranscodeType>) super.R(targetListener);
    }

    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> U(@Nullable String path) {
        // Routes to V(path) instead of super.U, the same as withPath and T(model).
        return (AppRequestBuilder<TranscodeType>) V(path);
    }
    public AppRequestBuilder<TranscodeType> withPath(@Nullable String path) {
        return (AppRequestBuilder<TranscodeType>) V(path);
    }

    public AppRequestBuilder<TranscodeType> withPlaceholder(int placeholderResId) {
        // Named alias of u(placeholderResId).
        return (AppRequestBuilder<TranscodeType>) super.u(placeholderResId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> T(@Nullable Object model) {
        // Any model goes straight to V; no type-specific handling runs here.
        return (AppRequestBuilder<TranscodeType>) V(model);
    }


    @NonNull
    @Override
    @CheckResult
    public AppRequestBuilder<TranscodeType> S(@Nullable Integer resourceId) {
        return (AppRequestBuilder<TranscodeType>) super.S(resourceId);
    }
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public AppRequestBuilder<TranscodeType> a(@NonNull BaseRequestOptions<?> other) {
        // Routes to super.I_2 instead of super.a, so a(other) and withOptions(other) behave the
        // same.
        return (AppRequestBuilder<TranscodeType>) super.I_2(other);
    }
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public AppRequestBuilder<TranscodeType> F(boolean skip) {
        return (AppRequestBuilder<TranscodeType>) super.F(skip);
    }
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public AppRequestBuilder<TranscodeType> j(@NonNull Class<?> resourceClass) {
        return (AppRequestBuilder<TranscodeType>) super.j(resourceClass);
    }
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public AppRequestBuilder<TranscodeType> k(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return (AppRequestBuilder<TranscodeType>) super.k(diskCacheStrategy);
    }
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public AppRequestBuilder<TranscodeType> l(@NonNull DownsampleStrategy downsampleStrategy) {
        return (AppRequestBuilder<TranscodeType>) super.l(downsampleStrategy);
    }
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public AppRequestBuilder<TranscodeType> p() {
        return (AppRequestBuilder<TranscodeType>) super.p();
    }
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public AppRequestBuilder<TranscodeType> q() {
        return (AppRequestBuilder<TranscodeType>) super.q();
    }
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public AppRequestBuilder<TranscodeType> r() {
        return (AppRequestBuilder<TranscodeType>) super.r();
    }
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public AppRequestBuilder<TranscodeType> t(int overrideWidth, int overrideHeight) {
        return (AppRequestBuilder<TranscodeType>) super.t(overrideWidth, overrideHeight);
    }
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public AppRequestBuilder<TranscodeType> u(int placeholderResId) {
        return (AppRequestBuilder<TranscodeType>) super.u(placeholderResId);
    }
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public AppRequestBuilder<TranscodeType> v(@NonNull Priority priority) {
        return (AppRequestBuilder<TranscodeType>) super.v(priority);
    }
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public AppRequestBuilder<TranscodeType> A(@NonNull Transformation<Bitmap> transformation) {
        // Calls B with isRequired true instead of super.A, the same as AppRequestOptions.A.
        return (AppRequestBuilder<TranscodeType>) (AppRequestBuilder<TranscodeType>) B(transformation,
                /*isRequired=*/ true);
    }
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T> AppRequestBuilder<TranscodeType> x(@NonNull Option<T> option, @NonNull T value) {
        return (AppRequestBuilder<TranscodeType>) super.x(option, value);
    }
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public AppRequestBuilder<TranscodeType> y(@NonNull Key signature) {
        return (AppRequestBuilder<TranscodeType>) super.y(signature);
    }
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public AppRequestBuilder<TranscodeType> z(boolean isCacheable) {
        return (AppRequestBuilder<TranscodeType>) super.z(isCacheable);
    }
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public AppRequestBuilder<TranscodeType> o() {
        // Sets t on this builder and returns it without calling super.o().
        t = true;
        return this;
    }

}
