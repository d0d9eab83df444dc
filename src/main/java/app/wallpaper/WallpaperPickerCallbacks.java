/*
 * Drives a three-option choice dialog for WallpaperFragment through one class used in three roles:
 * as observer of loadResults it binds each new flagged value to the fragment's pendingActions with
 * a factory instance, that factory builds the ListDialog, and the dialog's chosen-item listener
 * writes the choice back through SettingsCallback. Each role creates the next instance, carrying
 * over the fragment and the id handed on by onViewCreated.
 */
package app.wallpaper;

import androidx.lifecycle.Observer;

import com.zenlavio.console.R;
import com.zenlavio.console.helper.LiveDialogHolder;

import app.billing.model.RandomTitleItem;

import app.dialog.BaseDialog;
import app.dialog.ListDialog;

import app.gameinfo.SettingsCallback;

import app.state.MenuItemSpec;

import liveevent.EventBus;

import app.state2.FlaggedLiveData;

/**
 * Observer, dialog factory and item listener for the list choice dialog
 * shown by WallpaperFragment.
 */
public final class WallpaperPickerCallbacks
        implements Observer<FlaggedLiveData<Void>>,
                   LiveDialogHolder.DialogFactory,
                   ListDialog.ItemChosenListener {

    public final WallpaperFragment fragment;
    public final int position;

    public WallpaperPickerCallbacks(WallpaperFragment fragment, int position, int variant) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onChanged(FlaggedLiveData<Void> result) {
        // A null value is ignored, so no dialog is bound.
        if (result == null) return;
        WallpaperFragment frag = fragment;
        int id = position;
        frag.pendingActions.bind(frag, result,
                new WallpaperPickerCallbacks(frag, id, 1), null);
    }

    @Override
    public BaseDialog createDialog(Object value) {
        WallpaperFragment frag = fragment;
        int id = position;
        // The theme_items array needs at least three entries, one per option, or indexing throws.
        String[] texts = frag.appContext.getResources().getStringArray(R.array.theme_items);
        RandomTitleItem[] getIdList = {new RandomTitleItem(R.drawable.ic_theme_auto, texts[0], 0),
                new RandomTitleItem(R.drawable.ic_theme_dark, texts[1], 1),
                new RandomTitleItem(R.drawable.ic_theme_light, texts[2], 2)};
        // Preselects the state's selectedId, falling back to option 0 when there is no state.
        int resolvedId = (frag.viewModel.viewState.getValue() == null) ? 0
                : frag.viewModel.viewState.getValue().selectedId;
        return new ListDialog<>(frag.getContext(), getIdList, resolvedId, false,
                new WallpaperPickerCallbacks(frag, id, 2));
    }

    @Override
    public void onItemChosen(Object item) {
        WallpaperFragment frag = fragment;
        int id = position;
        RandomTitleItem what = (RandomTitleItem) item;
        WallpaperViewModel vm = frag.viewModel;
        Integer val = what.id;
        int categoryId = frag.categoryId;
        WallpaperViewState state = vm.viewState.getValue();
        // The chosen option id, 0 to 2, is applied together with the fragment's category, and then
        // the carried id is posted with an empty MenuItemSpec.
        SettingsCallback callback = new SettingsCallback(val, categoryId);
        if (state != null) {
            callback.apply(state);
        }
        EventBus.postCondition(MenuItemSpec.empty(), id);
    }
}
