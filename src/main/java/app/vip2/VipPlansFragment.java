/*
 * Builds the VIP plans screen: a horizontally paged pager of plan pages plus a recycler made of
 * three stacked sections, a header binding, the plan list and a footer binding with three
 * price-plan cards and an input field. onCreateView inflates all three bindings, styles the price
 * cards and configures the pager so neighbouring pages peek in. onViewCreated then obtains the
 * view model for the given ref and observes its two LiveData streams. initAdapters reads the
 * bindings and so must run only after onCreateView has created them.
 */
package app.vip2;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.zenlavio.console.R;
import com.zenlavio.console.activity.main.ActionDispatcher2;
import com.zenlavio.console.activity.main.BundleFactory;

import analytics.AnalyticsEvent;

import app.dispatch.UserStats;

import app.binding.ActionsBinding;
import app.binding.EditFormBinding;
import app.binding.ImagePairBinding;
import app.binding.PagerBinding;

import app.billing.model.AnimationSet;
import app.billing.model.ObservableValue;

import app.adapters.ListingAdapter;
import app.adapters.PageChangeListener;
import app.adapters.SingleBindingAdapter;
import app.adapters.StringListAdapter;

import app.viewpager.ViewPagerAdapter;
import app.viewpager.ViewPagerHelper;

import fragments.BaseFragment;

import app.util.DimensionUtil;

import app.ads.AdHelper;

public class VipPlansFragment extends BaseFragment {
    public static final int INITIAL_PAGE = 0;
    public EditFormBinding cardsBinding;
    public SingleBindingAdapter bannerAdapter;
    public StringListAdapter pagerAdapter;
    public ImagePairBinding footerBinding;
    public PagerBinding pagerBinding;
    public ViewPagerAdapter[] tabs;
    public int ref;
    public boolean initialized;
    public VipViewModel viewModel;

    public ListingAdapter planAdapter;


    public final ObservableValue<AnimationSet> animationState;

    {
        int size = DimensionUtil.toPx(40);
        DecelerateInterpolator decelerate = new DecelerateInterpolator();
        AnimationSet.AnimationStep[] steps = new AnimationSet.AnimationStep[2];
        steps[0] = AnimationSet.AnimationStep.createAlpha(0.0f, 1.0f, 0.0f);
        float distance = size;
        steps[1] = AnimationSet.AnimationStep.createTranslationY(distance, 0.0f, distance);
        animationState = new ObservableValue<>(new AnimationSet(200L, 200L, 0L, decelerate, steps), false);
    }

    @Override
    public AnalyticsEvent getTopicInfo() {
        return new AnalyticsEvent("VipPlans", "VipPlans");
    }

    /**
     * Stores ref in the arguments Bundle; onCreateView reads it back, so instances should be
     * created through this factory rather than the bare constructor.
     */
    public static VipPlansFragment newInstance(int ref) {
        Bundle b = BundleFactory.createBundle("ref", ref);
        VipPlansFragment f = new VipPlansFragment();
        f.setArguments(b);
        return f;
    }

    /**
     * Each adapter is built only if null, so repeated calls reuse the same instances; the section
     * order is header, plan list with the ad config, then footer.
     */
    public final void initAdapters() {
        if (bannerAdapter == null) {
            bannerAdapter = new SingleBindingAdapter(cardsBinding);
        }
        if (planAdapter == null) {
            planAdapter = new ListingAdapter(new VipObserver(this, 2));
        }
        if (tabs == null) {
            ViewPagerAdapter[] adapters = tabs = new ViewPagerAdapter[] {
                    new ViewPagerAdapter(new SingleBindingAdapter(footerBinding)),
                    new ViewPagerAdapter(planAdapter, AdHelper.DEFAULT_CONFIG),
                    new ViewPagerAdapter(bannerAdapter)};
            new ViewPagerHelper(pagerBinding.recycler, 1, adapters);
        }
    }

    /**
     * Returns the email text with surrounding whitespace removed, e.g. "  abc " becomes "abc", or
     * null when the field has no text.
     */
    public final String getInputText(){
        return cardsBinding.emailField.getText() != null ?cardsBinding.emailField.getText().toString().trim() : null;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ref = getArguments().getInt("ref");
        showMessage(R.string.loading, true, null);
        pagerBinding = DataBindingUtil.inflate(inflater, R.layout.vip_plans_page, container, false);
        footerBinding = DataBindingUtil.inflate(inflater, R.layout.vip_plans_page_header, container, false);
        cardsBinding = DataBindingUtil.inflate(inflater, R.layout.vip_plan_page_footer, container, false);
        // Adapters are cleared because they wrap the bindings of an earlier view; initAdapters
        // then rebuilds them around the bindings inflated just above.
        bannerAdapter = null;
        planAdapter = null;
        tabs = null;

        pagerBinding.setItem(animationState);
        cardsBinding.setViewModel(this);
        for (ActionsBinding binding : new ActionsBinding[]{cardsBinding.pricePlan1,cardsBinding.pricePlan2,cardsBinding.pricePlan3}){
            // OR-ing the flag adds strike-through while keeping whatever paint flags the text view
            // already has.
            binding.originalPriceView.setPaintFlags(binding.originalPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            binding.setModel(this);
        }

        UserStats.loadBoolean(new ActionDispatcher2(this,new ActionsBinding[]{cardsBinding.pricePlan1,cardsBinding.pricePlan2,cardsBinding.pricePlan3}));

        Context context = getContext();
        ViewPager2 pager = pagerBinding.pager;
        StringListAdapter adapter = new StringListAdapter();
        pager.setAdapter(adapter);
        // Let neighbouring pages stay visible at the edges
        pager.setClipChildren(false);
        pager.setClipToPadding(false);
        // Keeps up to five pages on each side of the current one laid out, so the peeking
        // neighbours are already drawn.
        pager.setOffscreenPageLimit(5);
        // Both pixel offsets come from dimension resources and are handed to the page transformer
        // together with the pager.
        int nextItemVisibleOffset = context.getResources().getDimensionPixelOffset(R.dimen.falloff);
        int currentItemHorizontalMarginPx = context.getResources().getDimensionPixelOffset(R.dimen.falloff2);
        PageChangeListener pageTransformer = new PageChangeListener(currentItemHorizontalMarginPx,nextItemVisibleOffset,pager);
        pager.setPageTransformer(pageTransformer);

        pagerAdapter = adapter;

        View root = pagerBinding.getRoot();
        // Without a lifecycle owner, LiveData used in the footer's binding expressions would not
        // update the views.
        cardsBinding.setLifecycleOwner(getViewLifecycleOwner());
        return root;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        VipViewModel.Factory factory = new VipViewModel.Factory(ref);
        // The factory is used only when the store holds no VipViewModel yet; later calls return
        // the existing instance, so ref from the first creation wins.
        viewModel = new ViewModelProvider(getViewModelStore(), factory).get(VipViewModel.class);
        // Observers are tied to the view lifecycle, so they are removed when the view is destroyed
        // and not duplicated when it is recreated.
        viewModel.planItems.observe(getViewLifecycleOwner(),new VipObserver(this,0));
        viewModel.plans.observe(getViewLifecycleOwner(),new VipObserver(this,1));

        cardsBinding.setEnabled(viewModel.isLoading);
    }

}
