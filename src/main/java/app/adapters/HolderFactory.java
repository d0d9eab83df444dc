package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.SettingsHeaderBinding;
import app.billing.model.ImageOptions;
import callback.Callback;
import app.notification.NotificationWrapper;

/**
 * @desc Produces {@linkplain RecyclerView.ViewHolder view holders} for the header binding,
 * sharing one set of image options and one callback.
 */
public class HolderFactory {

    /**
     * Holds the header binding. The shared image options are set on the binding once, when the
     * holder is built.
     */
    public static class BannerHolder extends RecyclerView.ViewHolder {

        public final SettingsHeaderBinding binding;
        public final Callback<NotificationWrapper> callback;

        public BannerHolder(SettingsHeaderBinding binding,
                     ImageOptions options,
                     Callback<NotificationWrapper> cb) {

            super(binding.getRoot());
            binding.setModel(options);
            this.binding = binding;
            this.callback = cb;
        }
    }

    /**
     * One options instance per factory, handed to every holder it creates.
     */
    public final ImageOptions requestOptions = ImageOptions.defaults();
    public final Callback<NotificationWrapper> callback;

    public HolderFactory(Callback<NotificationWrapper> cb) {
        callback = cb;
    }

    /**
     * Creates a new instance of the {@linkplain RecyclerView.ViewHolder view holder}.
     *
     * @param parent An instance of {@linkplain ViewGroup}.
     * @return An instance of {@linkplain BannerHolder}.
     */
    public BannerHolder createViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        SettingsHeaderBinding binding = SettingsHeaderBinding.inflate
                (LayoutInflater.from(parent.getContext()),
                        parent, false);
        return new BannerHolder(binding, requestOptions, callback);
    }

}
