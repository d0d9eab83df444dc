/*
 * Groups the Glide parts an image decode step needs (a Downsampler, an ArrayPool, a
 * ContentResolver and the list of ImageHeaderParser), each set once by the constructor and exposed
 * as a final field.
 */
package image.decode;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.Downsampler;

import java.util.List;

public class ImageLoadConfig {
    /**
     * One shared DecodeOptions built with 0, held as a static constant.
     */
    public static final DecodeOptions EMPTY = new DecodeOptions(0);
    public final Downsampler downsampler;
    public final ArrayPool arrayPool;
    public final ContentResolver contentResolver;
    public final List<ImageHeaderParser> parsers;

    public ImageLoadConfig(List<ImageHeaderParser> parsers, Downsampler downsampler, ArrayPool arrayPool, ContentResolver contentResolver) {
        this.downsampler = downsampler;
        this.arrayPool = arrayPool;
        this.contentResolver = contentResolver;
        this.parsers = parsers;
    }
}
