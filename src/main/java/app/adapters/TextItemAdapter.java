/*
 * Lists the parts of a trick's text, which are text blocks, images and embedded videos, as either
 * editable or read-only rows, chosen once by the editable flag. getItemViewType packs both facts
 * into one number: the tens digit is 1 for editable and 2 for read-only, and the units digit is 0
 * for image, 1 for text and 2 for video. onCreateViewHolder turns that number into a layout, and
 * onBindViewHolder turns it into type-specific wiring. Bound views are tagged with the item's
 * uuid, and only editable text holders get a TrickMapper callback.
 */
package app.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.RequestHelper;
import app.binding.BaseTrickTextBinding;
import app.binding.TextFieldBinding;
import app.binding.TrickTextItemBinding;
import app.binding.WebViewBinding;
import app.billing.model.ImageOptions;
import app.database.TrickMapper;
import app.dispatch2.WrappedCallback;

import com.zenlavio.console.R;
import com.zenlavio.console.activity.main.ActivityCallback;
import com.zenlavio.console.adUtils.ClickHandler;
import com.zenlavio.console.helper.ObjectUtils;
import com.zenlavio.console.object.TrickTextItem;

import function.Transformer;

import java.util.ArrayList;
import java.util.List;

public class TextItemAdapter extends RecyclerView.Adapter {

    public final List<TrickTextItem> items;
    /**
     * Set once in the constructor, so one adapter instance never switches between edit and
     * read-only rows.
     */
    public final boolean editable;
    public String text;
    public TextItemKey pendingKey;

    public TextItemAdapter(boolean editable, List<TrickTextItem> items) {
        this.editable = editable;
        this.items = ObjectUtils.firstNonNull(items, new ArrayList<>());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        TrickTextItem item = items.get(position);
        // Checks run in the order text, image, video, so the first matching kind wins, e.g. an
        // editable image gives 10 and a read-only video gives 22.
        if (item.isText()) {
            return editable ? 11 : 21;
        }
        if (item.isImage()) {
            return editable ? 10 : 20;
        }
        if (item.isEmbeddedVideo()) {
            return editable ? 12 : 22;
        }
        // Items that match none of the checks get 0, which onCreateViewHolder maps to no layout.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextItemHolder textHolder = (TextItemHolder) holder;
        TrickTextItem item = items.get(position);

        // Binding data and performing any pending operations
        textHolder.binding.setVariable(169, item);
        // Each branch checks the binding class, so a binding of an unexpected class keeps only the
        // generic item variable set instead of failing.
        if (textHolder.viewType == 11) {
            if (textHolder.binding instanceof TextFieldBinding) {
                TextFieldBinding j = (TextFieldBinding) textHolder.binding;
                j.editText.setTag(R.id.item_uuid, item.uuid);

                // Set text area hint
                Context context = textHolder.binding.getRoot().getContext();
                // Only the first row gets the R.string.question hint; every later text row gets
                // R.string.answer.
                j.inputLayout.setHint(context.getString(position == 0 ? R.string.question : R.string.answer));

                //  Set listeners and marks
                j.editText.setOnFocusChangeListener(new TextFocusListener(textHolder, item));
                j.editText.setOnSelectionChanged(new ActivityCallback(textHolder, item));
            }
        } else if (textHolder.viewType == 21 && textHolder.binding instanceof BaseTrickTextBinding) {
            BaseTrickTextBinding j = (BaseTrickTextBinding) textHolder.binding;
            j.textView.setTag(R.id.item_uuid, item.uuid);
        } else if ((textHolder.viewType == 20 || textHolder.viewType == 10) && textHolder.binding instanceof TrickTextItemBinding) {
            TrickTextItemBinding j = (TrickTextItemBinding) textHolder.binding;
            // defaultOptions is static, so every image row shares the same ImageOptions instance.
            j.setState(TextItemHolder.defaultOptions);
            // Image rows are enabled only in edit mode, type 10.
            j.setEnabled(textHolder.viewType == 10);
            j.getRoot().setTag(R.id.item_uuid, item.uuid);
            // Besides the uuid, the root also carries the item's content under R.id.item_content.
            j.getRoot().setTag(R.id.item_content, item.getContent());
            j.mIcon.setOnClickListener(new ClickDispatcher(textHolder, item));
        } else if ((textHolder.viewType == 22 || textHolder.viewType == 12) && textHolder.binding instanceof WebViewBinding) {
            WebViewBinding j = (WebViewBinding) textHolder.binding;
            WebView webView = j.webView;

            // Set webview videoSource data
            String html = item.getContent();
            WebSettings settings = webView.getSettings();
            // JavaScript is turned on before loading, and the stored content is placed unchanged
            // inside a minimal HTML page with a black body.
            settings.setJavaScriptEnabled(true);
            webView.loadData("" +
                    "<!DOCTYPE html>" +
                    "<html lang=\"en\">" +
                    "<head>" +
                    "<meta charset=\"utf-8\">" +
                    "</head>" +
                    "<body style='margin:0; pading:0; background-color: black;'>" +
                    html +
                    "</body></html>", "text/html", "UTF-8");

            // Loaded is set true only for the editable variant, type 12.
            j.setLoaded(textHolder.viewType == 12);
            j.getRoot().setTag(R.id.item_uuid, item.uuid);
            j.imageView.setOnClickListener(new ClickHandler(textHolder, item));
        }
        // Applies the variable and the setters above at once, so the row is drawn with this item's
        // data.
        textHolder.binding.executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Choose relevant view type
        int layout = 0;
        // Edit and read-only variants share the image and video layouts; only text rows use two
        // different layouts.
        switch (viewType) {
            case 10: {
                layout = R.layout.trick_main_text_img_layout;
                break;
            }
            case 11: {
                layout = R.layout.trick_main_text_txt_edit_layout;
                break;
            }
            case 12: {
                layout = R.layout.trick_main_text_video_embed_layout;
                break;
            }
            case 20: {
                layout = R.layout.trick_main_text_img_layout;
                break;
            }
            case 21: {
                layout = R.layout.trick_main_text_txt_obs_layout;
                break;
            }
            case 22: {
                layout = R.layout.trick_main_text_video_embed_layout;
                break;
            }
            // Any other type leaves layout at 0.
            default:
                break;
        }

        TextItemHolder holder = null;
        try {
            // If inflating throws Resources.NotFoundException, the error is logged and null is
            // returned as the holder.
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layout, parent, false);

            // Create holder
            holder = new TextItemHolder(binding, viewType, new WrappedCallback(this));

            // Only bind for edit mode
            if (viewType == 11) {
                // Only editable text holders get a TrickMapper; in every other holder callback
                // stays null.
                holder.callback = new TrickMapper(this);
            }
        } catch (Resources.NotFoundException ex) {
            RequestHelper.logError("TrickMainTextAdapter|onCreateViewHolder: ", ex);
        }
        return holder;
    }

    public static class TextItemHolder extends RecyclerView.ViewHolder {
        /**
         * Static and not final, so all image rows share one instance, and reassigning it affects
         * every row bound afterwards.
         */
        public static ImageOptions defaultOptions = ImageOptions.plain();
        public final int viewType;
        public ViewDataBinding binding;
        public TextItemListener listener;
        public Transformer<TextItemKey, Void> callback;

        public TextItemHolder(ViewDataBinding binding, int viewType, TextItemListener listener) {
            super(binding.getRoot());
            this.viewType = viewType;
            this.binding = binding;
            this.listener = listener;
        }
    }

    /**
     * Pairs a key string with a list position.
     */
    public static class TextItemKey {
        public int position;
        public String key;

        public TextItemKey(String key, int position) {
            this.key = key;
            this.position = position;
        }
    }

    public interface TextItemListener {
    }

}
