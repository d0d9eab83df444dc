/*
 * Builds the FAQ screen as one list split into a search header, the FAQ rows and a bottom form,
 * each wrapped as a section and combined by ViewPagerHelper. Typing in the search field goes
 * through a debounced watcher to a FaqObserver, while two more FaqObservers redraw the page from
 * the view model's faqList and categoryList. The view model is created only in onViewCreated,
 * after onCreateView has built the bindings those observers touch, and applySearch relies on both.
 */
package app.faq2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsEvent;

import app.binding.ChipFilterBinding;
import app.binding.FooterBinding;
import app.binding.ListFabBinding;
import app.binding.ValueBinding;

import app.adapters.MixedItemAdapter;
import app.adapters.SingleBindingAdapter;

import app.search.DebouncedTextWatcher;

import util.ResourceUtils;

import com.zenlavio.console.R;
import com.zenlavio.console.activity.main.ActionClickListener;

import app.viewpager.ViewPagerAdapter;
import app.viewpager.ViewPagerHelper;

import fragments.BaseFragment;

import app.ads.AdHelper;

import config.Preferences;

import app.deeplink.DeepLinkTask;

public class FaqFragment extends BaseFragment {

    public static final int DEFAULT_ARG = 0;

    public ListFabBinding binding;
    public FaqViewModel viewModel;
    public MixedItemAdapter faqAdapter;
    public ViewPagerHelper adapter;
    public String pendingKeyword;
    public ChipFilterBinding searchBinding;
    public FooterBinding formBinding;

    /**
     * Trims the search text and hands it to the repository through a DeepLinkTask; if the view
     * model's repository LiveData has no value yet, the search is dropped rather than queued.
     */
    public final void applySearch() {
        FaqViewModel currentViewModel = this.viewModel;
        String keyword = this.searchBinding.searchField.getText().toString().trim();
        FaqRepository repository = currentViewModel.repository.getValue();
        DeepLinkTask action = new DeepLinkTask(keyword, 13);
        if (repository != null) {
           action.accept(repository);
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        showMessage(R.string.faqs, true, null);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.faq_main_page, container, false);
        // The FAB's click (support messages) reads the page as the binding's viewModel (variable 111).
        binding.setVariable(111, this);

        Bundle args = getArguments();
        if (args != null) {
            // The keyword is removed from the arguments once read, so a later view recreation with
            // the same arguments does not apply it again.
            pendingKeyword = args.getString("search_keyword");
            if (pendingKeyword != null) {
                getArguments().remove("search_keyword");
            }
        }

        searchBinding = DataBindingUtil.inflate(inflater, R.layout.faq_main_top, container, false);
        SingleBindingAdapter searchAdapter = new SingleBindingAdapter(searchBinding);

        ValueBinding questionsHeaderBinding = DataBindingUtil.inflate(inflater, R.layout.simple_title, container, false);
        questionsHeaderBinding.setCount(ResourceUtils.getColor(getContext(), R.color.primary_color_8));
        questionsHeaderBinding.setTitle(getString(R.string.items_questions));

        faqAdapter = new MixedItemAdapter();

        formBinding = DataBindingUtil.inflate(inflater, R.layout.faq_page_bottom, container, false);
        formBinding.closeButton.setOnClickListener(new ActionClickListener(this));
        SingleBindingAdapter formAdapter = new SingleBindingAdapter(formBinding);
        // Section order fixes the list order: search header first, then the FAQ rows, which alone
        // get the ad configuration, then the form.
        adapter = new ViewPagerHelper(binding.list, 1, new ViewPagerAdapter[]{
                new ViewPagerAdapter(searchAdapter),
                new ViewPagerAdapter(faqAdapter, AdHelper.DEFAULT_CONFIG),
                new ViewPagerAdapter(formAdapter)});

        searchBinding.searchField.addTextChangedListener(new DebouncedTextWatcher(2,
                new FaqObserver(this, 0)));

        // Without support enabled, the FAB keeps whatever visibility the layout gives it.
        if (Preferences.getInstance().supportEnabled)
            binding.fab.setVisibility(View.VISIBLE);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(FaqViewModel.class);
        // Observers are tied to the view's lifecycle owner, so they stop when the view is
        // destroyed and a new pair is added for each new view.
        viewModel.faqList.observe(getViewLifecycleOwner(),
                new FaqObserver(this, 1));
        viewModel.categoryList.observe(getViewLifecycleOwner(),
                new FaqObserver(this, 2));
    }

    @Override
    public AnalyticsEvent getTopicInfo() {
        return new AnalyticsEvent("FAQ", "FAQ");
    }
}
