/*
 * Shows a list of FensaNexDefinedInfo entries as text rows. Each row's text is built by the
 * entry's buildLabel, using the row view's Context. The list reference is stored as given, so the
 * caller's later changes show up once the adapter is notified.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavio.console.object.fensaNex.FensaNexDefinedInfo;

import app.binding.PriceTextBinding;

import java.util.List;

public class FensaNexAdapter extends RecyclerView.Adapter<FensaNexAdapter.TrickViewHolder> {

    public List<FensaNexDefinedInfo> trickInfos;

    public FensaNexAdapter(List<FensaNexDefinedInfo> fensaNexDefinedInfos) {
        trickInfos = fensaNexDefinedInfos;
    }

    @Override
    public int getItemCount() {
        // The list must not be null, because size is called here without a check.
        return trickInfos.size();
    }

    @Override
    public void onBindViewHolder(@NonNull TrickViewHolder holder, int position) {
        // The Context comes from the row view itself, so buildLabel works with the Context of the
        // screen that shows the row.
        Context ctx = holder.binding.getRoot().getContext();

        FensaNexDefinedInfo item = trickInfos.get(position);

        PriceTextBinding binding = holder.binding;
        binding.setText(item.buildLabel(ctx));
        binding.executePendingBindings();
    }

    @NonNull
    @Override
    public TrickViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final PriceTextBinding binding = DataBindingUtil.inflate(
                inflater, 2131558630, parent, false, null
        );

        return new TrickViewHolder(binding);
    }

    public static class TrickViewHolder extends RecyclerView.ViewHolder {
        public PriceTextBinding binding;

        public TrickViewHolder(PriceTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
