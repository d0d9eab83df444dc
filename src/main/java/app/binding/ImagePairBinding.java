/*
 * Abstract binding base that passes the root and local field count to ViewDataBinding. The two
 * image views it receives are not stored.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImagePairBinding extends ViewDataBinding {

    public static final int NONE;

    static {
        NONE = 0;
    }

    public ImagePairBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView secondImage
            , ImageView thirdImage) {
        super(bindingComponent, root, localFieldCount);
    }
}
