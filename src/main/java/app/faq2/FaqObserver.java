/*
 * One class serves as the FAQ screen's text-length listener, its LiveData observer and its
 * chip-click callback, all acting on the owning FaqFragment. onLengthChecked and onResult ignore
 * kind; only onChanged branches on it. Chip clicks start an IndexedAction with the tag's id on the
 * current repository. Incoming lists either rebuild the chips or diff the rows into the FAQ
 * adapter.
 */
package app.faq2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.zenlavio.console.R;
import com.google.android.material.chip.Chip;

import app.adapters.ClickDispatcher;
import app.adapters.MixedItemAdapter;
import callback.Callback;
import app.dispatch.IndexedAction;
import gamelist.adapter.HomeActionDispatcher;
import gamelist.adapter.ListDiffCallback;
import app.billing.model.Tag;
import app.search.DebouncedTextWatcher;

import java.util.List;

public final class FaqObserver implements DebouncedTextWatcher.LengthListener, Observer, Callback {
    
    /**
     * Only onChanged reads this value; kind 0 for the text watcher and kind 3 for chip clicks
     * never reach it.
     */
    public final int kind;

    public final FaqFragment owner;

    @Override
    public void onLengthChecked(boolean enabled) {
        FaqFragment fragment = this.owner;
        if (enabled) {
            fragment.applySearch();
        }
    }

    @Override
    public void onResult(Object value) {
        FaqFragment fragment = this.owner;
        // The value is the Tag attached to the clicked chip by ClickDispatcher.
        Tag tag = (Tag) value;
        FaqViewModel viewModel = fragment.viewModel;
        int tagId = tag.getTagId();
        FaqRepository repository = viewModel.repository.getValue();
        IndexedAction action = new IndexedAction(tagId, 20);

        // With no repository, the click does nothing.
        if (repository != null) {
            action.run(repository);
        }
    }

    @Override
    public void onChanged(Object value) {
        // kind 1 builds the category chips, any other kind fills the FAQ list
        switch (this.kind) {
            case 1:
                {
                    FaqFragment fragment = this.owner;
                    List list = (List) value;
                    if (list != null) {
                        ViewGroup chipGroup = fragment.searchBinding.chipGroup;
                        // One kind-3 instance serves every chip, since onResult takes its tag from
                        // the click.
                        FaqObserver chipCallback = new FaqObserver(fragment, 3);
                        // Existing chips are removed so that each new list replaces the group
                        // rather than adding to it.
                        if (chipGroup.getChildCount() > 0) {
                            chipGroup.removeAllViews();
                        }

                        for (Tag category : (List<Tag>) list) {
                            Chip chip = (Chip) LayoutInflater.from(chipGroup.getContext())
                                    .inflate(R.layout.search_filter_chip, null);
                            chip.setText(category.getTagText());
                            chip.setOnClickListener(new ClickDispatcher(chipCallback, category));
                            chipGroup.addView(chip);
                        }

                        fragment.adapter.update();
                        String keyword = fragment.pendingKeyword;
                        // A pending keyword wins over chip selection. For example, opening with
                        // "login" fills the field and searches, and the first chip is not checked.
                        // The keyword is cleared so a later chip list does not search again.
                        if (keyword != null) {
                            fragment.searchBinding.searchField.setText(keyword);
                            fragment.applySearch();
                            fragment.pendingKeyword = null;
                        } else if (chipGroup.getChildCount() > 0) {
                            ((Chip) fragment.searchBinding.chipGroup.getChildAt(0)).setChecked(true);
                        }
                    }
                    return;
                }
            default:
                {
                    FaqFragment fragment = this.owner;
                    List list = (List) value;
                    // A null list leaves both the adapter and the pager unchanged.
                    if (list != null) {
                        MixedItemAdapter faqAdapter = fragment.faqAdapter;
                        // The diff updates the adapter's items from the new list, and
                        // notifyDataSetChanged then redraws every row.
                        ListDiffCallback.applyDiff(faqAdapter, faqAdapter.items, list, HomeActionDispatcher.loadRecent);
                        faqAdapter.notifyDataSetChanged();
                        fragment.adapter.update();
                    }
                    return;
                }
        }
    }
    
    public FaqObserver(final FaqFragment owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
