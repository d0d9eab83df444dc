/*
 * Lists the given ItemData coins in a RecyclerView prepared by AdHelper. Row actions go through an
 * ActivityCallback built from this dialog and the context. A single button closes the dialog.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.adapters.OptionListAdapter;
import app.billing.model.ItemData;
import app.binding.MaterialButtonBinding2;
import app.ads.AdHelper;
import app.util.AppUtils;
import app.util.ProductToItemMapper;

import com.zenlavio.console.activity.main.ActivityCallback;

import java.util.List;
import java.util.stream.Collectors;

public class CoinListDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Not assigned in this class; it stays null until a caller sets it.
     */
    public CoinSelectListener coinListener;

    public CoinListDialog(Context context, List<ItemData> coins) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        MaterialButtonBinding2 binding = (MaterialButtonBinding2) DataBindingUtil.inflate(inflater, 2131558446, null, false, null);
        AdHelper.setup(context, binding.list, AdHelper.DEFAULT_CONFIG, 1, false);
        OptionListAdapter adapter = new OptionListAdapter(coins, new ActivityCallback(this, context));
        binding.list.setAdapter(adapter);
        binding.button.setOnClickListener(this);
        // Logs the list once per construction, not once per show, after mapping each coin through
        // ProductToItemMapper.INSTANCE.
        AppUtils.logViewItemList("Coin_001", "CoinList", "COIN", (List) coins.stream().map(ProductToItemMapper.INSTANCE).collect(Collectors.toList()));
        setupContent(binding.getRoot(), null, null, null, true);
    }

    /**
     * Dismisses the underlying Dialog directly; the BaseDialog null guard is not used here, and
     * closeListener still fires through the dismiss listener.
     */
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }


    public interface CoinSelectListener {
        void onCoinSelected(ItemData coin);
    }
}
