/*
 * Shows a grid of GIF avatars backed by GifAvatarViewModel. onCreateView inflates the binding,
 * builds the adapter and registers a type 2 AvatarObserver on the adapter's selection.
 * onViewCreated then obtains the view model and wires its avatar list to a type 0 observer and its
 * loading state to a type 1 observer. The type 0 observer uses the adapter, so onCreateView must
 * run before the list emits. The selection state lives in loadState and selectedAvatar, which the
 * type 2 observer updates.
 */
package app.avatar;

import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.adapters.ClickableItemAdapter;

import analytics.AnalyticsEvent;

import app.binding.FabListBinding;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zenlavio.console.R;

import fragments.BaseFragment;

import app.ads.AdHelper;
import recycler.FabScrollDecoration;

import app.billing.model.AnimationSet;
import app.billing.model.AvatarItem;
import app.billing.model.ImageOptions;
import app.billing.model.ObservableValue;

import app.util.DimensionUtil;

public class GifAvatarListFragment extends BaseFragment {
    public static final int initialPosition = 0;

    public ObservableValue<AnimationSet> loadState;
    public AvatarItem selectedAvatar;

    public ClickableItemAdapter<AvatarItem> adapter;

    public GifAvatarViewModel viewModel;

    public FabListBinding binding;

    public GifAvatarListFragment() {
        // loadState starts with a default animation set and false; the selection observer enables
        // it only while an avatar is selected.
        this.loadState = new ObservableValue<>(AnimationSet.createDefault(), false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = (FabListBinding) DataBindingUtil.inflate(inflater, R.layout.gif_avatar_list_layout, container, false);
        this.showMessage(R.string.the_list_of_available_gif_avatars, true, null);
        AdHelper.setup(this.getContext(), this.binding.recyclerView, AdHelper.GRID_COLUMNS, 1, false);
        this.adapter = new ClickableItemAdapter<>(AvatarItem.DIFF_CALLBACK, ImageOptions.withStrategy(DiskCacheStrategy.DATA));
        // Observers are bound to the view lifecycle owner, so they stop when the view is destroyed
        // and are registered again, with a fresh adapter, on the next onCreateView.
        this.adapter.selected.observe(this.getViewLifecycleOwner(), new AvatarObserver(this, 2));
        this.binding.recyclerView.setAdapter(this.adapter);
        this.binding.setItems(this.loadState);
        // The fragment itself is bound as the layout's viewModel variable, next to loadState as
        // items.
        this.binding.setViewModel(this);
        // The decoration receives the fab, tying the floating button to the list's scrolling; the
        // 1 dp value is converted to pixels first.
        this.binding.recyclerView.addItemDecoration(new FabScrollDecoration(DimensionUtil.dpToPx(1), this.binding.fab));
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The view model is scoped to this fragment, so the repository it holds is reused across
        // calls for this fragment.
        this.viewModel = new ViewModelProvider(this).get(GifAvatarViewModel.class);
        this.viewModel.avatarList.observe(this.getViewLifecycleOwner(), new AvatarObserver(this, 0));
        this.viewModel.loadingState.observe(this.getViewLifecycleOwner(), new AvatarObserver(this, 1));
    }

    @Override
    public AnalyticsEvent getTopicInfo() {
        return new AnalyticsEvent("GifAvatarList", "GifAvatarList");
    }
}
