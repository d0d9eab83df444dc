/*
 * Abstract binding base that holds five image views handed over by a concrete subclass's
 * constructor. It declares no bindable values or setters, so it only exposes those views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FiveImageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final ImageView thirdImage;
    @NonNull
    public final ImageView fourthImage;
    @NonNull
    public final ImageView fifthImage;

    public FiveImageBinding(Object bindingComponent, View root, int localFieldCount,
                               ImageView firstImage, ImageView secondImage, ImageView thirdImage,
                               ImageView fourthImage, ImageView fifthImage) {
        // localFieldCount is the number of observable fields the subclass watches; it goes
        // straight to the framework constructor.
        super(bindingComponent, root, localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.fifthImage = fifthImage;
    }
}
