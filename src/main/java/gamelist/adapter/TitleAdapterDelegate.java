/*
 * Builds view holders for game title rows and binds each GameTitle into a CheckBinding. The icon
 * is shown in grayscale for a title that is neither qualified nor checked. When a bound title's
 * property id 22 changes, the holder refreshes that filter if trickEnabled is set. When an
 * unqualified title becomes checked, the holder may apply a FensaNexAction through the listener's
 * judgment state, once per state. The shared showDetails flag is copied into each binding's
 * checked state when the holder is created and again on every change. collectIds gathers the ids
 * of checked titles across several lists.
 */
package gamelist.adapter;

import androidx.databinding.DataBindingUtil;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavio.console.MainApplication;
import com.zenlavio.console.object.GameTitle;

import app.binding.CheckBinding;
import callback.Callback;
import app.adapters.ClickDispatcher;
import app.state2.FlaggedLiveData;
import app.billing.model.ImageOptions;
import prefs.PreferenceHelper;
import fensanex.FensaNexAction;
import fensanex.FensaNexObserver;
import fensanex.FensaNexState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Adapter for Game's titles.
 */
public class TitleAdapterDelegate {
    /**
     * May be null. The holder checks for null before casting it in the property callback.
     */
    public final TitleClickListener clickListener;
    public final Callback<GameTitle> currentTitleCallback;
    public final ObservableBoolean showDetails;
    /**
     * When false, later checked changes no longer update the gray filter. bind still applies the
     * filter once.
     */
    public final boolean trickEnabled;
    /**
     * This single ImageOptions instance is handed to every holder this delegate creates.
     */
    public final ImageOptions preferences = ImageOptions.defaultRounded();

    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        public final CheckBinding binding;
        public final TitleClickListener listener;
        public final Callback<GameTitle> currentTitleCallback;
        public final boolean trickEnabled;
        public final ObservableBoolean showDetails;
        /**
         * boundTitle and boundCallback hold the last registration so the next bind can detach it.
         * Without them, a recycled holder would keep reacting to a title it no longer shows.
         */
        private GameTitle boundTitle;
        private Observable.OnPropertyChangedCallback boundCallback;

        public TitleViewHolder(CheckBinding checkBinding, ImageOptions imageOptions, TitleClickListener titleClickListener, boolean trickEnabled, Callback<GameTitle> callback, ObservableBoolean observableBoolean) {
            super(checkBinding.getRoot());
            this.binding = checkBinding;
            // The image options are set once per holder, not on every bind.
            checkBinding.setItem(imageOptions);
            this.listener = titleClickListener;
            this.trickEnabled = trickEnabled;
            this.currentTitleCallback = callback;
            this.showDetails = observableBoolean;
        }

        /**
         * Each bind adds a new property callback to the title and removes the one from the previous bind.
         */
        public void bind(final GameTitle gameTitle) {
            // This is skipped on the first bind, while both fields are still null.
            if (this.boundTitle != null && this.boundCallback != null) {
                this.boundTitle.observers.remove(this.boundCallback);
            }
            this.binding.setData(gameTitle);
            // A fresh ClickDispatcher that holds this holder and the current title replaces the
            // previous click listener.
            this.binding.getRoot().setOnClickListener(new ClickDispatcher(this, gameTitle));
            final boolean isChecked = gameTitle.isChecked();
            // The filter is applied at bind whatever trickEnabled is.
            applyGrayFilter(gameTitle, isChecked);
            Observable.OnPropertyChangedCallback propertyChangedCallback = new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    // Only property id 22 is handled. Changes to any other property are ignored.
                    if (propertyId == 22) {
                        boolean checked = gameTitle.isChecked();
                        if (TitleViewHolder.this.trickEnabled) {
                            TitleViewHolder.this.applyGrayFilter(gameTitle, checked);
                        }
                        // This runs only when an unqualified title becomes checked. The listener
                        // is cast to FensaNexObserver, so any other listener type throws a
                        // ClassCastException here.
                        if (!gameTitle.isQualified() && checked) {
                            TitleClickListener titleClickListener = TitleViewHolder.this.listener;
                            if (titleClickListener != null) {
                                GameTitle gameTitle2 = gameTitle;
                                FensaNexState judgmentState = ((FensaNexObserver) titleClickListener).fragment.viewModel.stateSource.getValue();
                                // alertShown is set even when the preference suppresses the action
                                // or the selection has no value. Either way the judgment state
                                // handles the alert at most once.
                                if (judgmentState != null && !judgmentState.alertShown) {
                                    // A missing preference reads as false, so the action is
                                    // applied by default.
                                    if (!PreferenceHelper.getBoolean(MainApplication.getAppContext(), "dont_show_trick_judgment_gray_icon_alert", false)) {
                                        FlaggedLiveData<GameTitle> flaggedLiveData = judgmentState.titleSelection.getValue();
                                        FensaNexAction fensaNexAction = new FensaNexAction(gameTitle2, 0);
                                        // When the selection LiveData has no value, the action is
                                        // skipped, but alertShown is still set below.
                                        if (flaggedLiveData != null) {
                                            fensaNexAction.apply(flaggedLiveData);
                                        }
                                    }
                                    judgmentState.alertShown = true;
                                }
                            }
                        }
                    }
                }
            };
            // The callback is registered first and then recorded, so the next bind removes exactly
            // this callback.
            gameTitle.observers.add(propertyChangedCallback);
            this.boundTitle = gameTitle;
            this.boundCallback = propertyChangedCallback;
            // The pending binding changes are applied at once, so the row shows the new title
            // without waiting for the next frame.
            this.binding.executePendingBindings();
        }

        /**
         * A saturation of 0 turns the icon grayscale. Qualified titles never get the filter.
         * Unqualified titles are gray only while unchecked, and a checked one has its filter
         * cleared.
         */
        public final void applyGrayFilter(GameTitle gameTitle, boolean checked) {
            ColorMatrix colorMatrix;
            if (!gameTitle.isQualified() && !checked) {
                ImageView imageView = this.binding.icon;
                colorMatrix = new ColorMatrix();
                colorMatrix.setSaturation(0.0f);
                imageView.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
                return;
            }
            this.binding.icon.setColorFilter(null);
        }
    }

    @SafeVarargs
    public final List<Integer> collectIds(List<GameTitle>... listArr) {
        // Only the first list is checked for null, and in that case null is returned rather than
        // an empty list.
        if (listArr[0] == null) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        for (List<GameTitle> list : listArr) {
            // The lists are joined in argument order. For [A checked with id 3, B] and [C checked
            // with id 7], the result is [3, 7]. Duplicates are kept.
            arrayList.addAll(list);
        }
        ArrayList arrayList2 = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            GameTitle gameTitle = (GameTitle) it.next();
            if (gameTitle.isChecked()) {
                arrayList2.add(Integer.valueOf(gameTitle.getId()));
            }
        }
        return arrayList2;
    }

    public TitleAdapterDelegate(TitleClickListener titleClickListener, boolean trickEnabled, Callback<GameTitle> callback, ObservableBoolean observableBoolean) {
        this.clickListener = titleClickListener;
        this.trickEnabled = trickEnabled;
        this.currentTitleCallback = callback;
        this.showDetails = observableBoolean;
    }

    public TitleViewHolder createViewHolder(ViewGroup viewGroup) {
        // The view is inflated against the parent for its layout params but not attached to it,
        // because RecyclerView attaches the view itself.
        final CheckBinding checkBinding = (CheckBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), 2131558492, viewGroup, false, null);
        checkBinding.setChecked(true);
        // This call overwrites the true set on the line above with the current value of
        // showDetails.
        checkBinding.setChecked(this.showDetails.get());
        // Each created holder adds its own callback to the shared flag, which keeps that binding's
        // checked state in step with showDetails.
        this.showDetails.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                checkBinding.setChecked(TitleAdapterDelegate.this.showDetails.get());
            }
        });
        // Every holder shares this delegate's options, listener, trick flag, callback and
        // showDetails flag.
        return new TitleViewHolder(checkBinding, this.preferences, this.clickListener, this.trickEnabled, this.currentTitleCallback, this.showDetails);
    }

    /**
     * Declares no methods. The holder reaches its fragment only by casting the listener to
     * FensaNexObserver.
     */
    public interface TitleClickListener {
    }
}
