/*
 * Abstract binding base exposing a thumbnail image view and a preview image view. It has two
 * bindable values, image options and a Wallpaper, whose setters a concrete subclass implements.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.billing.model.ImageOptions;
import com.zenlavio.console.object.Wallpaper;

public abstract class WallpaperBinding extends ViewDataBinding {
     public static final int DEFAULT_FLAG = 0;

    /**
     * Kept apart from wallpaper, so each value can be set on its own through its own setter.
     */
    @Bindable
    public ImageOptions status;
    @NonNull
    public final ImageView thumb;
    @Bindable
    public Wallpaper wallpaper;
    @NonNull
    public final ImageView preview;

    public WallpaperBinding(Object bindingComponent, View root, int localFieldCount,
                               ImageView thumb, ImageView preview) {
        super(bindingComponent, root, localFieldCount);
        this.thumb = thumb;
        this.preview = preview;
    }

    public abstract void setStatus(@Nullable ImageOptions status);
    public abstract void setWallpaper(@Nullable Wallpaper wallpaper);
}
