package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.zenlavio.console.image.CAppGlideModule;

import java.util.Collections;
import java.util.Set;

import app.glide.GlideRequestManager;

/**
 * What Glide's annotation processor makes of the @GlideModule CAppGlideModule: Glide loads this
 * class by name, applies the app's module through it, and builds every request manager as the
 * app's GlideRequestManager (the type Glide.with(...) is cast to).
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final CAppGlideModule appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new CAppGlideModule();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return GlideRequestManager::new;
    }
}
