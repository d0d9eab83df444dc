/*
 * Shows the FAQ screen for one item id taken from the fragment arguments. onCreateView builds a
 * recycler whose content is three stacked adapters: a text header, the item list and a button-pair
 * footer. onViewCreated then gets a FaqViewModel for that id and observes its items and status.
 * onCreateView must run first, because the view model factory reads the itemId it stores. refresh
 * hands the view model's current FaqLoader to a MainTaskDispatcher, so it needs viewModel to be
 * set by onViewCreated.
 */
package app.faq;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.zenlavio.console.R;
import com.zenlavio.console.activity.main.MainTaskDispatcher;

import analytics.AnalyticsEvent;

import app.dispatch.MultiActionHandler;
import app.dispatch.MultiCallback;

import app.binding.ButtonPairBinding2;
import app.binding.RecyclerBinding;
import app.binding.TextBinding3;

import app.viewpager.ViewPagerAdapter;
import app.viewpager.ViewPagerHelper;

import fragments.BaseFragment;

import app.adapters.ItemListAdapter2;
import app.adapters.SingleBindingAdapter;

import app.ads.AdHelper;

public class FaqFragment extends BaseFragment {
    public static final int counter = 0;
    public static final int DEFAULT_TAB = 0;
    public ViewPagerHelper bindingAdapter;
    public RecyclerBinding binding;
    public int itemId;
    public ItemListAdapter2 adapter;
    public ButtonPairBinding2 itemBinding;
    public TextBinding3 listBinding;

    public FaqViewModel viewModel;

    public void refresh(boolean force) {
        // The force flag and the constant 4 go straight to the dispatcher; the loader is handed
        // over only when the view model currently holds one.
        final MainTaskDispatcher task = new MainTaskDispatcher(force, 4);
        FaqLoader resource = viewModel.loader.getValue();
        if (resource != null) {
            task.handle(resource);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        showMessage(R.string.loading_data, true, null);

        Bundle arguments = getArguments();
        // The fragment must be created with arguments; Bundle.getInt returns 0 when "arg_key" is
        // absent, so that id would then be requested.
        itemId = arguments.getInt("arg_key");
        binding = RecyclerBinding.inflate(inflater, container, false);

        listBinding = (TextBinding3) DataBindingUtil.inflate(inflater, 2131558478, container, false);
        SingleBindingAdapter listAdapter = new SingleBindingAdapter(listBinding);

        adapter = new ItemListAdapter2();

        itemBinding = (ButtonPairBinding2) DataBindingUtil.inflate(inflater, 2131558479, container, false);
        // Gives the footer binding this fragment as its data, so the footer layout can reach
        // fragment members.
        itemBinding.setData(this);
        SingleBindingAdapter buttonAdapter = new SingleBindingAdapter(itemBinding);

        // Header, item list and footer shown one after another
        ViewPagerAdapter[] adapters = new ViewPagerAdapter[3];
        adapters[0] = new ViewPagerAdapter(listAdapter);
        // Only the middle item-list section gets AdHelper.DEFAULT_CONFIG; the header and footer
        // are wrapped without it.
        adapters[1] = new ViewPagerAdapter(adapter, AdHelper.DEFAULT_CONFIG);
        adapters[2] = new ViewPagerAdapter(buttonAdapter);

        bindingAdapter = new ViewPagerHelper(binding.recyclerView, 1, adapters);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The factory captures itemId, so a newly created view model loads the FAQ for this item.
        FaqViewModel.Factory viewModelFactory = new FaqViewModel.Factory(itemId);
        ViewModelStore store = getViewModelStore();
        String canonicalName = FaqViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        } else {
            // Reuse the stored view model under the default key, or create and store a new one
            String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
            ViewModel viewModel = new ViewModelProvider(store, viewModelFactory).get(key, FaqViewModel.class);

            this.viewModel = (FaqViewModel) viewModel;

            // Observing with the view lifecycle owner stops delivery to MultiCallback once the
            // fragment's view is destroyed.
            this.viewModel.items.observe(getViewLifecycleOwner(), new MultiCallback(this));

            this.viewModel.status.observe(getViewLifecycleOwner(), MultiActionHandler.KIND_5);
        }
    }

    @Override
    public AnalyticsEvent getTopicInfo() {
        // For example, itemId 12 gives the topic "Faq_12" under the category "FaqItem".
        String itemId = "Faq_" + this.itemId;
        return new AnalyticsEvent(itemId, "FaqItem");
    }
}
