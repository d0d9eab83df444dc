/*
 * Intro page whose layout holds two language options. It gives the base class a radio options
 * binding and that binding's header as the icon row. Once the view exists, the two options are
 * wired through LanguageHelper.
 */
package app.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;

import app.binding.FiveImageBinding;
import app.binding.RadioOptionsBinding;
import app.settings3.LanguageHelper;

public class IntroFragment extends BaseIntroFragment {
    public static final int startOffset;
    public RadioOptionsBinding binding2;

    static {
        startOffset = 0;
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        LanguageHelper.setupLanguageButtons(getActivity(), getContext(), binding2.optionOne, binding2.optionTwo, null);
    }

    @Override
    public FiveImageBinding getImageSet() {
       return binding2.header;
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        int bindingId = 2131558504;
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        // binding2 is kept here so getImageSet and onViewCreated can use it; the base class calls
        // this before it reads the image set.
        return binding2 = (RadioOptionsBinding) DataBindingUtil.inflate(inflater, 2131558504, container, false, null);
    }
}
