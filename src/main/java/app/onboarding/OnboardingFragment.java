/*
 * Onboarding page that binds an IntroFragmentOnboardingObj from its arguments to the layout. It
 * sets image options that skip the memory cache and crop to a circle, and tints its icon with the
 * color resource in pageCount. The base class picks a circle image by fragmentIndex, tints it, and
 * scales and fades the page.
 */
package app.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zenlavio.console.object.IntroFragmentOnboardingObj;

import app.binding.FiveImageBinding;
import app.binding.OnboardingBinding;
import app.billing.model.ImageOptions;

public class OnboardingFragment extends BaseIntroFragment {
    public static final int startOffset;
    public OnboardingBinding binding3;

    static {
        startOffset = 0;
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        Bundle arg = getArguments();
        // Without arguments or the parcelled object, the layout stays unbound and its icon
        // untinted.
        if (arg == null) return;
        IntroFragmentOnboardingObj intro = arg.getParcelable("arg_key");
        if (intro == null) return;
        binding3.setItem(intro);
        binding3.setState(new ImageOptions(0, 0, DiskCacheStrategy.AUTOMATIC, (new RequestOptions())
                .skipMemoryCache(true).centerCrop().apply(RequestOptions.circleCropTransform()), null));
        binding3.iconView.setColorFilter(ContextCompat.getColor(getContext(), intro.pageCount));
    }

    @Override
    public FiveImageBinding getImageSet() {
        return binding3.circles;
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        // Keeping binding3 here lets getImageSet return the circles row when onCreateView asks for
        // it right after inflation.
        return binding3 = (OnboardingBinding) DataBindingUtil.inflate(inflater, 2131558505, container, false);
    }
}
