/*
 * Wraps a Drawable as a Glide resource, reporting the drawable's runtime class and an estimated
 * byte size; recycle releases nothing.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.drawable.DrawableResource;

public final class DrawableWrapperResource extends DrawableResource<Drawable> {

    public DrawableWrapperResource(Drawable drawable) {
        super(drawable);
    }

    @Override
    public Class<Drawable> getResourceClass(){
        return (Class<Drawable>) drawable.getClass();
    }

    @Override
    public int getSize() {
        // Four bytes per pixel; max keeps the size at least 1, e.g. for a drawable of width 0.
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
    }

    @Override
    public void recycle() { }

}
