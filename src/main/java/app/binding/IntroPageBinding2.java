/*
 * Abstract binding for an intro screen with a ViewPager and navigation buttons. It holds two
 * observable AnimationSet holders and the current IntroActivityPage as variables, each with an
 * abstract setter. Callers reach the buttons and the pager through final fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.billing.model.AnimationSet;
import app.billing.model.ObservableValue;
import com.zenlavio.console.activity.intro.IntroActivityPage;
import com.zenlavio.console.customView.TextViewL11n;

public abstract class IntroPageBinding2 extends ViewDataBinding {

    public final TextViewL11n buttonOne;
    public final ImageView rightButton;
    public final TextViewL11n nextButton;
    public final ViewPager viewPager;
    /**
     * These use the same ObservableValue<AnimationSet> type that other bindings in this package
     * register for change events.
     */
    public ObservableValue<AnimationSet> mSecondItem;
    public ObservableValue<AnimationSet> mFirstItem;
    public IntroActivityPage mPage;

    public IntroPageBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , TextViewL11n buttonOne
        , ImageView imageOne
        , ImageView imageTwo
        , ImageView imageThree
        , ImageView imageFour
        , ImageView imageFive
        , ImageView rightButton
        , TextViewL11n nextButton
        , ViewPager viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonOne = buttonOne;
        this.rightButton = rightButton;
        this.nextButton = nextButton;
        this.viewPager = viewPager;
    }

    /**
     * The three setters have no body here, so how a new value is stored and when the views rebind
     * is up to the concrete binding.
     */
    public abstract void setSecondItem(ObservableValue<AnimationSet> SecondItem);
    public abstract void setFirstItem(ObservableValue<AnimationSet> FirstItem);
    public abstract void setPage(IntroActivityPage Page);

}
