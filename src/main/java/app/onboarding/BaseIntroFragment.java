/*
 * Base for onboarding pages. Subclasses inflate the binding and expose a row of five images.
 * onCreateView picks one image by the page's fragmentIndex and tints it with the color resource
 * held in pageCount. applyProgress then scales the whole page and fades that icon as scroll
 * progress changes. The binding must be a ViewDataBinding, because its root is read through that
 * cast.
 */
package app.onboarding;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.zenlavio.console.object.IntroFragmentObj;

import app.binding.FiveImageBinding;

public abstract class BaseIntroFragment extends Fragment {
    /**
     * Last progress in whole percent, so a call within the same percent skips rescaling; it starts
     * at 0.
     */
    public int lastPercent;
    public ImageView iconView;
    public ViewBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = inflateBinding(inflater, container);
        Bundle arg = getArguments();
        if (arg != null) {
            IntroFragmentObj introFragmentObj = arg.getParcelable("arg_key");
            // Indices 0 to 4 map to the five images in order; any other index leaves no icon, so
            // tinting and fading are skipped.
            switch (introFragmentObj.fragmentIndex) {
                case 0:
                    iconView = getImageSet().firstImage;
                    break;
                case 1:
                    iconView = getImageSet().secondImage;
                    break;
                case 2:
                    iconView = getImageSet().thirdImage;
                    break;
                case 3:
                    iconView = getImageSet().fourthImage;
                    break;
                case 4:
                    iconView = getImageSet().fifthImage;
                    break;
                default:
                    iconView = null;
            }
            if (iconView != null)
                iconView.setColorFilter(ContextCompat.getColor(getContext(), introFragmentObj.pageCount));
            applyProgress(0);
        }
        return ((ViewDataBinding) binding).getRoot();
    }

    // Scales the page down with progress; the icon only stays visible while the scale is above 0.8
    public void applyProgress(float progress) {
        // For example, progress 0.1 gives percent 10 and scale 0.9, so alpha is (0.9 − 0.8) × 5 =
        // 0.5. From 0.2 on, the scale is 0.8 or less and the icon is fully transparent.
        int percent = (int) (progress * 100);
        if (percent != lastPercent) {
            if (progress >= 0 && progress <= 100 &&
                    getContext() != null && iconView != null) {
                float displayScale = Resources.getSystem().getDisplayMetrics().density;
                float scale = 1 - progress;
                ((ViewDataBinding) binding).getRoot().setScaleX(scale);
                ((ViewDataBinding) binding).getRoot().setScaleY(scale);
                float alpha = 0.0f;
                if (scale > 0.8)
                    alpha = (float)((scale - 0.8) * 5.0f);
                iconView.setAlpha(alpha);
            }
            lastPercent = percent;
        } else if (progress == 0) {
            // Reached when the percent is unchanged and progress is exactly 0, as on the first
            // call from onCreateView, because lastPercent starts at 0.
            iconView.setAlpha(1.0f);
        }
    }

    public abstract ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container);

    public abstract FiveImageBinding getImageSet();
}
