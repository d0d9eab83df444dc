/*
 * Shows a donation choice list. The title comes from details.getDescription(). The rows come from
 * details.getLinks() through an ItemListAdapter, and a row action is passed to an ActionDispatcher
 * that holds this dialog and the LabelCount callback. The single button is wired to an
 * ActionClickListener for this dialog. setupContent makes the dialog cancelable, so back press and
 * outside taps can also close it.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.adapters.ItemListAdapter;
import app.billing.model.LabelCount;
import app.binding.ButtonListBinding;
import callback.Callback;
import app.ads.AdHelper;

import com.zenlavio.console.activity.main.ActionClickListener;
import com.zenlavio.console.activity.main.ActionDispatcher;
import com.zenlavio.console.object.DonateDetails;

public class DonateDialog extends BaseDialog {

    public DonateDialog(Context context, DonateDetails details, Callback<LabelCount> listener) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        final ButtonListBinding binding = (ButtonListBinding) DataBindingUtil.inflate(inflater, 2131558471, null, false, null);
        binding.titleView.setText(details.getDescription());
        AdHelper.setup(context, binding.recyclerView, AdHelper.DEFAULT_CONFIG, 1, false);
        ItemListAdapter adapter = new ItemListAdapter(details.getLinks(), new ActionDispatcher(this, listener));
        binding.recyclerView.setAdapter(adapter);
        binding.button.setOnClickListener(new ActionClickListener(this));
        setupContent(binding.getRoot(), null, null, null, true);
    }
}
