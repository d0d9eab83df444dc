/*
 * Starts a Glide drawable load into an ImageView. It combines an optional fixed size, caller
 * RequestOptions, placeholders and a disk cache strategy from ImageOptions, and can resize the
 * view to the loaded image. Nothing happens when the view has no context, and a null ImageOptions
 * leads to a bare load of an empty string.
 */
package view.media;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.zenlavio.console.helper.ObjectUtils;
import com.bumptech.glide.RequestBuilder;

import app.billing.model.ImageOptions;

public class ImageLoader {

    public static void load(ImageView imageView, Object obj, ImageOptions imageOptions, boolean fitToImage) {
        BaseRequestOptions requestOptions;
        Context context = imageView.getContext();
        if (context != null) {
            if (imageOptions == null) {
                // With no options, an empty-string model is loaded, so no size override,
                // placeholder or listener is applied.
                RequestBuilder<Drawable> appRequestBuilder = Glide.with(context).asDrawable().load("");
                appRequestBuilder.into((ImageView) imageView);
                return;
            }
            BaseRequestOptions options = new RequestOptions();
            int[] imageResize = imageOptions.transformations;
            // Only a two-element array counts, read as width then height: {200, 100} becomes
            // override(200, 100). Null or any other length leaves the size alone.
            if (imageResize != null && 2 == imageResize.length) {
                options = (RequestOptions) options.apply(new RequestOptions().override(imageResize[0], imageResize[1]));
            }
            RequestOptions extraOptions = imageOptions.requestOptions;
            // Caller options are applied after the override, so a size they set replaces it.
            if (extraOptions != null) {
                requestOptions = (RequestOptions) options.apply(extraOptions);
            } else {
                requestOptions = options;
            }
            // Glide throws IllegalArgumentException for some contexts, such as a destroyed
            // activity, and such a load is skipped silently.
            try {
                // A null model becomes "", and an unset disk cache strategy falls back to
                // DiskCacheStrategy.AUTOMATIC.
                RequestBuilder<Drawable> appRequestBuilder2 = Glide.with(context).asDrawable().load(obj == null ? "" : obj).placeholder(imageOptions.imageRes).placeholder(imageOptions.placeholderRes).diskCacheStrategy(ObjectUtils.firstNonNull(imageOptions.diskCacheStrategy, DiskCacheStrategy.AUTOMATIC)).apply(requestOptions);
                if (fitToImage) {
                    // Resize the view to the loaded drawable's intrinsic size.
                    appRequestBuilder2.listener(new RequestListener() {
                        @Override
                        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                            Drawable drawable = (Drawable) resource;
                            // The view must already have layout params, because they are changed
                            // in place rather than created.
                            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                            layoutParams.width = drawable.getIntrinsicWidth();
                            layoutParams.height = drawable.getIntrinsicHeight();
                            imageView.requestLayout();
                            // Returning false lets Glide still set the drawable on the view.
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
                            // Returning false keeps Glide's normal failure handling and leaves the
                            // view size unchanged.
                            return false;
                        }
                    });
                }
                appRequestBuilder2.into((ImageView) imageView);
            } catch (IllegalArgumentException ignored) {
            }
        }
    }
}
