package app.glide;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import com.zenlavio.console.image.AppRequestBuilder;
import com.zenlavio.console.image.AppRequestOptions;

/**
 * The casts below hold because e() always builds an AppRequestBuilder, so every builder this
 * manager hands out is the app subclass.
 */
public class GlideRequestManager extends RequestManager {

    public GlideRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode,
                               Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public RequestBuilder m() {
        return (AppRequestBuilder) super.m();
    }

    @Override
    public RequestBuilder o(String string) {
        return (AppRequestBuilder) ((AppRequestBuilder) m()).V(string);
    }

    @Override
    public RequestBuilder e(Class resourceClass) {
        return new AppRequestBuilder<>(a, this, resourceClass, b);
    }

    @Override
    public AppRequestBuilder<Bitmap> f() { // asBitmap
        // Bitmap requests apply RequestManager.k to the builder from e(Bitmap.class), so they
        // share its AppRequestBuilder type.
        return (AppRequestBuilder) e(Bitmap.class).I_2(RequestManager.k);
    }

    @Override
    public void r(RequestOptions toSet) {
        if (toSet instanceof AppRequestOptions) {
            super.r(toSet);
        } else {
            super.r(new AppRequestOptions().I(toSet));
        }
    }

}
