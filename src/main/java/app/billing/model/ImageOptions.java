/*
 * Bundles Glide loading settings: image and placeholder values, a disk cache strategy,
 * RequestOptions and a transformations array. Static factories build fixed presets, each passing
 * one value for both image and placeholder and null for transformations.
 */
package app.billing.model;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import app.util.DimensionUtil;

public class ImageOptions {
    public final int imageRes;
    public final int placeholderRes;
    public final DiskCacheStrategy diskCacheStrategy;
    public final RequestOptions requestOptions;
    public final int[] transformations;

    public ImageOptions(int imageRes, int placeholderRes, DiskCacheStrategy diskCacheStrategy, RequestOptions requestOptions, int[] transformations) {
        this.imageRes = imageRes;
        this.placeholderRes = placeholderRes;
        this.diskCacheStrategy = diskCacheStrategy;
        this.requestOptions = requestOptions;
        this.transformations = transformations;
    }

    public static ImageOptions withStrategy(DiskCacheStrategy strategy) {
        // Center-crops and then applies circleCropTransform; the caller picks only the disk cache
        // strategy, and defaults() fixes it to AUTOMATIC.
        return new ImageOptions(2131230901, 2131230901, strategy, ((RequestOptions) new RequestOptions().centerCrop()).apply(RequestOptions.circleCropTransform()), null);
    }

    public static ImageOptions defaults() {
        return withStrategy(DiskCacheStrategy.AUTOMATIC);
    }

    public static ImageOptions rounded(int imageSize) {
        // The corner radius is imageSize / 3.2 truncated to int and then converted with
        // DimensionUtil.toPx. For imageSize 80, as in defaultRounded, that is 25; for 50 it is
        // 15.625, truncated to 15. Disk caching is fixed to RESOURCE.
        return new ImageOptions(2131231106, 2131231106, DiskCacheStrategy.RESOURCE, new RequestOptions().transform(new CenterCrop(), new RoundedCorners(DimensionUtil.toPx((int)((double)imageSize / 3.2D)))), null);
    }

    public static ImageOptions defaultRounded() {
        return rounded(80);
    }

    public static ImageOptions centerCropRounded() {
        return new ImageOptions(2131230883, 2131230883, DiskCacheStrategy.AUTOMATIC, new RequestOptions().transform(new CenterCrop(), new RoundedCorners(DimensionUtil.toPx(7))), null);
    }

    public static ImageOptions plain() {
        // Passes 0 for both image and placeholder and turns off transformations with
        // dontTransform.
        return new ImageOptions(0, 0, DiskCacheStrategy.AUTOMATIC, new RequestOptions().dontTransform(), null);
    }

    public static ImageOptions none() {
        // The only preset whose requestOptions is null.
        return new ImageOptions(2131230883, 2131230883, DiskCacheStrategy.AUTOMATIC, null, null);
    }

    public static ImageOptions circle() {
        // Same crop chain as withStrategy, but with AUTOMATIC caching and a different image value.
        return new ImageOptions(2131230985, 2131230985, DiskCacheStrategy.AUTOMATIC, ((RequestOptions) new RequestOptions().centerCrop()).apply(RequestOptions.circleCropTransform()), null);
    }
}
