/*
 * A fragment that inflates a data-bound trick layout and connects it to two view models.
 * onCreateView must run first, because onViewCreated uses the binding it creates. The trick
 * LiveData comes from a view model scoped to the parent fragment and is both observed and bound
 * into the layout. A second, fragment-scoped view model feeds its state to
 * ActionDispatcher.loadGames. Both observers follow the view lifecycle, so they stop when the view
 * is destroyed.
 */
package app.trick2;

import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.zenlavio.console.object.Trick;

import analytics.AnalyticsEvent;

import app.binding.TrickDetailBinding3;
import gamelist.adapter.ActionDispatcher;

import fragments.BaseFragment;

public class TrickFragment extends BaseFragment {

    public Trick trick;

    public TrickDetailBinding3 binding;

    public TrickViewModel trickState;
    public app.trick.TrickViewModel trickViewModel;

    public static final int DEFAULT_INDEX = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (TrickDetailBinding3) DataBindingUtil.inflate(inflater, 2131558676, container, false, null);
        // Setting the lifecycle owner lets LiveData bound in the layout update the views.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Scoping to the parent fragment shares one instance with the parent and any sibling
        // fragments, so getParentFragment must not be null here.
        trickViewModel = new ViewModelProvider(getParentFragment()).get(app.trick.TrickViewModel.class);
        trickViewModel.trick.observe(getViewLifecycleOwner(), new TrickObserver(this, 2));
        binding.setTrickLiveData(trickViewModel.trick);

        // This TrickViewModel is a different class from app.trick.TrickViewModel above and is
        // scoped only to this fragment.
        this.trickState = new ViewModelProvider(this).get(TrickViewModel.class);
        this.trickState.trickLiveState.observe(getViewLifecycleOwner(), ActionDispatcher.loadGames);
    }

    @Override
    public AnalyticsEvent getTopicInfo() {
        return null;
    }
}
