/*
 * Abstract binding base for an onboarding page. It holds a nested circles binding, a title, an
 * image and an icon, plus the onboarding item and the image options that subclasses bind through
 * the two setters.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.billing.model.ImageOptions;
import com.zenlavio.console.customView.TextViewL11n;
import com.zenlavio.console.object.IntroFragmentOnboardingObj;

public abstract class OnboardingBinding extends ViewDataBinding {
    /**
     * A nested binding rather than a plain view, so it carries its own dirty state.
     */
    public final FiveImageBinding circles;
    public final AppCompatImageView iconView;
    public final ImageView imageView;
    public final TextViewL11n titleView;
    public IntroFragmentOnboardingObj item;
    public ImageOptions state;

    public OnboardingBinding(Object dataBindingComponent, View root, int layout, FiveImageBinding circles, TextViewL11n titleView, ImageView imageView, AppCompatImageView iconView) {
        super(dataBindingComponent, root, layout);
        this.circles = circles;
        this.titleView = titleView;
        this.imageView = imageView;
        this.iconView = iconView;
    }

    public abstract void setItem(IntroFragmentOnboardingObj IntroFragmentOnboardingObj);

    public abstract void setState(ImageOptions ImageOptions);
}
