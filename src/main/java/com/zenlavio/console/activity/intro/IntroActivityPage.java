/*
 * Runs the first-launch intro as a five-page ViewPager: one IntroFragment followed by four
 * OnboardingFragments, each given its page object in arguments under "arg_key". IntroPagerAdapter
 * keeps the fragment list and also caches the instances the pager actually creates, so the
 * page-change listener can feed scroll progress to them. On each page selection, the listener
 * updates the first-page and last-page flags bound to the layout and recolours the system bars.
 * The first move past page 0 fires a one-time cleanup action. finishIntro, reached through the
 * binding's page variable, stores that the intro was seen and closes the activity.
 */
package com.zenlavio.console.activity.intro;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.billing.model.AnimationSet;
import app.billing.model.ObservableValue;
import app.binding.IntroPageBinding2;
import app.dispatch2.ActionDispatcher;
import app.dispatch2.ActionViewModel;
import app.dispatch2.SelectorCallbacks;
import app.dispatch2.TokenLoginHolder;
import app.onboarding.BaseIntroFragment;
import app.onboarding.IntroFragment;
import app.onboarding.OnboardingFragment;
import util.ResourceUtils;

import com.zenlavio.console.MainApplication;
import com.zenlavio.console.object.IntroFragmentObj;
import com.zenlavio.console.object.IntroFragmentOnboardingObj;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IntroActivityPage extends AppCompatActivity {

    public static final int INITIAL_PAGE = 0;

    /**
     * Guards the one-time cleanup in onPageSelected. It is set even when no holder is available,
     * so the cleanup is attempted at most once per activity instance.
     */
    public boolean slideTracked;
    public IntroPageBinding2 binding;
    /**
     * Starts false and becomes true only while the last page is selected. The layout receives it
     * as its first item.
     */
    public final ObservableValue<AnimationSet> lastPageFlag = new ObservableValue<>(AnimationSet.createDefault(), false);
    /**
     * Starts true because page 0 is shown first, and stays true only while page 0 is selected. The
     * layout receives it as its second item.
     */
    public final ObservableValue<AnimationSet> firstPageFlag = new ObservableValue<>(AnimationSet.createDefault(), true);
    public ActionViewModel viewModel;
    public IntroPagerAdapter pagerAdapter;

    @Override
    public void onBackPressed() {
        // Back on the first page leaves through the normal back dispatcher. On any later page it
        // moves one page back with animation, e.g. from page 3 to page 2.
        if (binding.viewPager.getCurrentItem() == 0) {
            getOnBackPressedDispatcher().onBackPressed();
        } else {
            binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() - 1, true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the setters below, and setPage gives the layout access to
        // this activity, for example to call finishIntro.
        binding = DataBindingUtil.setContentView(this, 2131558506);
        binding.setFirstItem(lastPageFlag);
        binding.setSecondItem(firstPageFlag);
        binding.setPage(this);
        viewModel = new ViewModelProvider(this).get(ActionViewModel.class);
        // Results of the view model's actions are handled by a shared selector callback that lives
        // for as long as this activity.
        viewModel.actionResult.observe(this, SelectorCallbacks.SELECTOR_0);
        final ViewPager vPager = binding.viewPager;
        // Each onboarding page's fourth argument matches the colour that onPageSelected applies
        // for that position, so a page and its system bars share one colour.
        final IntroFragmentOnboardingObj[] introOnboardingObjs = {
                new IntroFragmentOnboardingObj(1, 2131820881, 2131231032, 2131099810),
                new IntroFragmentOnboardingObj(2, 2131820878, 2131231035, 2131099812),
                new IntroFragmentOnboardingObj(3, 2131820879, 2131231033, 2131099809),
                new IntroFragmentOnboardingObj(4, 2131820880, 2131231034, 2131099811)
        };
        final IntroFragmentObj introFragmentObj = new IntroFragmentObj(0, 2131099813);

        // The size 5 is tied to the loop bound, to the count of onboarding objects plus one, and
        // to the cases in the colour switch below. Changing the page count means updating all of
        // them.
        BaseIntroFragment[] fragments = new BaseIntroFragment[5];
        Bundle introArgs = new Bundle();
        introArgs.putParcelable("arg_key", introFragmentObj);
        IntroFragment introFragment = new IntroFragment();
        introFragment.setArguments(introArgs);
        fragments[0] = introFragment;
        for (int i = 1; i < 5; i++) {
            Bundle onboardingArgs = new Bundle();
            // Page i reads onboarding object i - 1, because index 0 is taken by the IntroFragment.
            onboardingArgs.putParcelable("arg_key", introOnboardingObjs[i - 1]);
            OnboardingFragment onboardingFragment = new OnboardingFragment();
            onboardingFragment.setArguments(onboardingArgs);
            fragments[i] = onboardingFragment;
        }
        pagerAdapter = new IntroPagerAdapter(getSupportFragmentManager());
        pagerAdapter.fragments.addAll(Arrays.asList(fragments));
        vPager.setAdapter(pagerAdapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The current page gets the scroll offset and the next page gets its complement.
                // At offset 0.3 the current page receives 0.3 and the next receives 0.7. Only the
                // next page is checked against the cache.
                pagerAdapter.getCachedFragment(position).applyProgress(positionOffset);
                int nextPosition = position + 1;
                // The next page is updated only if it exists and has been created by the pager.
                // This avoids a call past the last page or on a page that is not yet instantiated.
                if (nextPosition < pagerAdapter.getCount() && pagerAdapter.getCachedFragment(nextPosition) != null) {
                    pagerAdapter.getCachedFragment(nextPosition).applyProgress(1 - positionOffset);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {}

            @Override
            public void onPageSelected(int position) {
                // The flags are compared against the adapter count, so they stay correct if pages
                // are added or removed.
                lastPageFlag.setEnabled(position == pagerAdapter.getCount() - 1);
                firstPageFlag.setEnabled(position == 0);
                // Only the first selection of a page beyond 0 runs TEMP_TABLE_CLEANUP, and only
                // with a non-null holder from the view model.
                if (position > 0 && !slideTracked) {
                    slideTracked = true;
                    TokenLoginHolder holder = viewModel.actions.getValue();
                    if (holder != null) {
                        ActionDispatcher.TEMP_TABLE_CLEANUP.accept(holder);
                    }
                }
                // Status and navigation bar colour resource for the selected page.
                int colorRes = 0;
                // Each position maps to the same colour its page object carries, e.g. position 1
                // uses the first onboarding object's colour. Any position without a case keeps 0
                // and leaves the bars unchanged.
                switch (position) {
                    case 0:
                        colorRes = 2131099813;
                        break;
                    case 1:
                        colorRes = 2131099810;
                        break;
                    case 2:
                        colorRes = 2131099812;
                        break;
                    case 3:
                        colorRes = 2131099809;
                        break;
                    case 4:
                        colorRes = 2131099811;
                        break;
                }
                // Setting the status and navigation bar colours needs
                // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS and API 21 or higher.
                if (colorRes != 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Window window = IntroActivityPage.this.getWindow();
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(ResourceUtils.getColor(IntroActivityPage.this, colorRes));
                    window.setNavigationBarColor(ResourceUtils.getColor(IntroActivityPage.this, colorRes));
                }
            }
        });
        MainApplication.analytics.setUserProperty("market", "googleplay");
    }

    public void finishIntro() {
        // The caller learns through RESULT_FIRST_USER that the intro was completed rather than
        // dismissed.
        setResult(RESULT_FIRST_USER);
        SharedPreferences.Editor edit = getSharedPreferences("settings", MODE_PRIVATE)
                .edit();
        // apply writes the flag asynchronously, and it is stored as false so that later launches
        // can skip the intro.
        edit.putBoolean("need_intro", false).apply();
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // The status bar is recoloured before finish so the next screen does not briefly
            // inherit the last intro page's colour.
            window.setStatusBarColor(ResourceUtils.getColor(IntroActivityPage.this, 2131099721));
        }
        finish();
    }

    /**
     * Serves pages from a fixed list and records the live fragment for each position between
     * instantiateItem and destroyItem. getCachedFragment therefore returns null for pages the
     * pager has not created or has already destroyed.
     */
    public static class IntroPagerAdapter extends FragmentStatePagerAdapter {

        public final List<BaseIntroFragment> fragments = new ArrayList<>();
        /**
         * Holds the instance returned by the superclass's instantiateItem, which is the fragment
         * the pager actually shows. It can differ from the entry in the fragments list when state
         * is restored.
         */
        public final SparseArray<BaseIntroFragment> fragmentsByPosition = new SparseArray<>();

        public IntroPagerAdapter(FragmentManager fm) {
            // Behaviour flag 1 is FragmentStatePagerAdapter's
            // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT: only the visible page is resumed.
            super(fm, 1);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The entry is removed before the superclass destroys the fragment, so scroll
            // callbacks no longer reach a page that is being torn down.
            fragmentsByPosition.remove(position);
            super.destroyItem(container, position, object);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int i) {
            // The fragments list must be filled before the adapter is set on the pager, because
            // the pager asks for the count and items right away.
            return fragments.get(i);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            BaseIntroFragment fragment = (BaseIntroFragment) super.instantiateItem(container, position);
            fragmentsByPosition.put(position, fragment);
            return fragment;
        }

        public BaseIntroFragment getCachedFragment(int position) {
            return fragmentsByPosition.get(position);
        }
    }
}
