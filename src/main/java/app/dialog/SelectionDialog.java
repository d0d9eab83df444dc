/*
 * Shows a RecyclerView prepared by AdHelper with a ChoiceAdapter built from the given listener.
 * The adapter field stays reachable, so callers can give it data after construction.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;

import app.adapters.ChoiceAdapter;
import app.binding.RecyclerBinding;
import app.ads.AdHelper;

public class SelectionDialog extends BaseDialog {
    public ChoiceAdapter adapter;

    public SelectionDialog(Context context, ChoiceAdapter.ChoiceListener choiceListener) {
        super(context);
        RecyclerBinding binding = RecyclerBinding.inflate(LayoutInflater.from(context), null, false);
        AdHelper.setup(context, binding.recyclerView, AdHelper.DEFAULT_CONFIG, 1, false);
        adapter = new ChoiceAdapter(choiceListener);
        binding.recyclerView.setAdapter(adapter);
        setupContent(binding.getRoot(), null, null, null, true);
    }

}
