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

/**
 * Each override only narrows the return type with a cast, so chained calls keep AppRequestOptions.
 * The cast holds only while the superclass returns an instance of this class. Otherwise it throws
 * ClassCastException.
 */
public final class AppRequestOptions extends RequestOptions {

    @NonNull
    public AppRequestOptions mergeOptions(@NonNull BaseRequestOptions<?> other) {
        // Same call as a(other); it is kept as a readable alias.
        return ((AppRequestOptions) super.a(other));
    }

    @NonNull
    @Override
    public AppRequestOptions a(@NonNull BaseRequestOptions<?> other) {
        return ((AppRequestOptions) super.a(other));
    }

    @NonNull
    @Override
    public AppRequestOptions F(boolean skip) {
        return (AppRequestOptions) super.F(skip);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions c() {
        return (AppRequestOptions) super.c();
    }

    @NonNull
    @Override
    public AppRequestOptions j(Class<?> resourceClass) {
        return (AppRequestOptions) super.j(resourceClass);
    }

    @NonNull
    @Override
    public AppRequestOptions k(DiskCacheStrategy diskCacheStrategy) {
        return (AppRequestOptions) super.k(diskCacheStrategy);
    }

    @NonNull
    @Override
    public AppRequestOptions l(DownsampleStrategy downsampleStrategy) {
        return (AppRequestOptions) super.l(downsampleStrategy);
    }

    @NonNull
    @Override
    public AppRequestOptions f() {
        return (AppRequestOptions) super.f();
    }

    @NonNull
    @Override
    public AppRequestOptions g() {
        return (AppRequestOptions) super.g();
    }

    @NonNull
    @Override
    public AppRequestOptions p() {
        return (AppRequestOptions) super.p();
    }

    @NonNull
    @Override
    public AppRequestOptions q() {
        return (AppRequestOptions) super.q();
    }

    @NonNull
    @Override
    public AppRequestOptions h() {
        return (AppRequestOptions) super.h();
    }

    @NonNull
    @Override
    public AppRequestOptions r() {
        return (AppRequestOptions) super.r();
    }

    @NonNull
    @Override
    public AppRequestOptions t(int overrideWidth, int overrideHeight) {
        return (AppRequestOptions) super.t(overrideWidth, overrideHeight);
    }

    @NonNull
    @Override
    public AppRequestOptions u(int placeholderResId) {
        return (AppRequestOptions) super.u(placeholderResId);
    }

    @NonNull
    @Override
    public AppRequestOptions v(Priority priority) {
        return (AppRequestOptions) super.v(priority);
    }

    @NonNull
    @Override
    public AppRequestOptions m() {
        return (AppRequestOptions) super.m();
    }

    @NonNull
    @Override
    public AppRequestOptions A(Transformation<Bitmap> transformation) {
        // Calls B with isRequired true instead of super.A, so the transformation is marked as
        // required.
        return (AppRequestOptions) (AppRequestOptions) B(transformation,
                /*isRequired=*/ true);
    }

    @NonNull
    @Override
    public <T> AppRequestOptions x(Option<T> option, T value) {
        return (AppRequestOptions) super.x(option, value);
    }

    @NonNull
    @Override
    public AppRequestOptions y(Key signature) {
        return (AppRequestOptions) super.y(signature);
    }

    @NonNull
    @Override
    public AppRequestOptions z(boolean isCacheable) {
        return (AppRequestOptions) super.z(isCacheable);
    }

    @NonNull
    @SafeVarargs
    @Override
    public final AppRequestOptions E(Transformation<Bitmap>... transformations) {
        return (AppRequestOptions) super.E(transformations);
    }

    @NonNull
    @Override
    public AppRequestOptions o() {
        // Sets t on this instance and returns it without calling super.o().
        t = true;
        return this;
    }

    @NonNull
    @Override
    public AppRequestOptions i_5() {
        return (AppRequestOptions) super.i_5();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Copies through i_5() instead of Object.clone(), so copying follows the superclass's own
        // rules.
        return (AppRequestOptions) super.i_5();
    }

}
