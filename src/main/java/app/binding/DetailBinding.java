/*
 * Binds a notification row. setHeader and setModel store a NotificationWrapper and an
 * ImageOptions, set a dirty bit and request a rebind, and executeBindings later turns a snapshot
 * of those bits into view updates. The header drives the title, subtitle and date texts, the
 * subtitle's visibility, a dimmed alpha for seen entries and the second image's visibility, while
 * both images are reloaded through ImageLoader whenever either variable changes. Dirty bits 1, 2
 * and 4 stand for model, header and full rebind, and all access to the bits is synchronized on the
 * binding.
 */
package app.binding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.billing.model.ImageOptions;
import app.notification.NotificationItem;
import app.notification.NotificationRecord;
import app.notification.NotificationWrapper;

import com.zenlavio.console.customView.TextViewL11n;

import adapters.TextBindingAdapter;
import view.media.ImageLoader;

public class DetailBinding extends SettingsHeaderBinding {

    /**
     * Maps one layout id to binding slot 6, for a view that mapBindings finds by id instead of by
     * tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 so hasPendingBindings reports true until the constructor's invalidateAll
     * replaces it.
     */
    public long dirtyFlags = -1;

    static {
        sViewsWithIds.put(2131362235, 6);
    }

    public DetailBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings scans the layout into seven slots, slot 0 being the root ConstraintLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    // Receives the views that mapBindings found in the layout.
    private DetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[4], (ImageView) bindings[3], (TextViewL11n) bindings[5], (View) bindings[6], (TextViewL11n) bindings[1], (TextViewL11n) bindings[2]);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.iconView.setTag((Object) null);
        this.avatarView.setTag((Object) null);
        this.actionView.setTag((Object) null);
        constraintLayout.setTag((Object) null);
        this.titleView.setTag((Object) null);
        this.subtitleView.setTag((Object) null);
        // Registers this binding on the root so data binding can find it again from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than ORing drops any pending bits, but bit 4 falls inside both
            // masks 7 and 6 that executeBindings tests, so every view is written again.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so field changes never mark
        // anything dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 9 goes to setModel and 140 to setHeader; any other id returns false so the
        // caller knows it was not handled.
        if (9 == variableId) {
            setModel((ImageOptions) variable);
        } else if (140 != variableId) {
            return false;
        } else {
            setHeader((NotificationWrapper) variable);
        }
        return true;
    }

    @Override
    public void setModel(ImageOptions Model) {
        this.mModel = Model;
        synchronized (this) {
            // Bit 1 means the model changed; it affects only the image loads, which test mask 7.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public void setHeader(NotificationWrapper Header) {
        this.mHeader = Header;
        synchronized (this) {
            // Bit 2 means the header changed; it enables every text, visibility and alpha update,
            // which test mask 6.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(140);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        CharSequence titleText;
        String subtitle;
        String dateText;
        boolean subtitleMissing;
        int subtitleVisibility;
        Object primarySource;
        Object secondarySource;
        int secondaryVisibility;
        float seenValue;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter running during this pass sets bits
            // for the next pass instead of being lost.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ImageOptions Model = this.mModel;
        NotificationWrapper Header = this.mHeader;
        if ((j & 7) != 0) {
            // Header text work runs only for bits 2 or 4; a model-only change skips it and leaves
            // the text views untouched.
            if ((j & 6) != 0) {
                NotificationItem record;
                NotificationRecord item;
                // Example: a header whose item is null and whose data has seen 1 yields the
                // fallback title resource, an empty GONE subtitle and alpha 0.6.
                if (Header != null) {
                    record = Header.item;
                    Context context = getRoot().getContext();
                    NotificationItem titleRecord = Header.item;
                    // Without a record the generic title resource is shown.
                    titleText = titleRecord == null ? context.getString(2131821042) : titleRecord.getSpannableTitle(context, Header.buildDisplayText(context));
                    item = Header.data;
                } else {
                    titleText = null;
                    item = null;
                    record = null;
                }
                if (record != null) {
                    subtitle = record.getText();
                } else {
                    subtitle = null;
                }
                String date;
                int state;
                // State 1 marks a seen entry; a missing data record counts as unseen (0).
                if (item != null) {
                    date = item.getFormattedDate();
                    state = item.getSeen();
                } else {
                    state = 0;
                    date = null;
                }
                subtitleMissing = subtitle == null;
                boolean hasSubtitle = subtitle != null;
                dateText = String.valueOf(date);
                boolean seen = state == 1;
                if (subtitleMissing) {
                    j |= 64;
                } else {
                    j |= 32;
                }
                if (hasSubtitle) {
                    j |= 256;
                } else {
                    j |= 128;
                }
                if (seen) {
                    j |= 1024;
                } else {
                    j |= 512;
                }
                // 0 and 8 are View.VISIBLE and View.GONE, so with no subtitle the view is
                // collapsed.
                subtitleVisibility = hasSubtitle ? 0 : 8;
                // Example: a seen entry gives alpha 0.6 on title and subtitle, an unseen one 1.0.
                seenValue = seen ? 0.6f : 1.0f;
            } else {
                titleText = null;
                subtitleMissing = false;
                subtitleVisibility = 0;
                subtitle = null;
                dateText = null;
                seenValue = 0.0f;
            }
            if (Header != null) {
                // prepareFormatArgs runs before each read. Index 0 is read without a length
                // check, so formatArgs must then hold at least one entry.
                Header.prepareFormatArgs();
                primarySource = Header.formatArgs[0];
                Header.prepareFormatArgs();
                Object[] sources = Header.formatArgs;
                if (sources.length > 1) {
                    secondarySource = sources[1];
                } else {
                    secondarySource = null;
                }
            } else {
                secondarySource = null;
                primarySource = null;
            }
            if ((j & 6) != 0) {
                boolean hasSecondary = secondarySource != null;
                if (hasSecondary) {
                    j |= 16;
                } else {
                    j |= 8;
                }
                // The second image is collapsed when formatArgs has fewer than two entries or its
                // second entry is null.
                secondaryVisibility = hasSecondary ? 0 : 8;
            } else {
                secondaryVisibility = 0;
            }
        } else {
            secondarySource = null;
            secondaryVisibility = 0;
            titleText = null;
            subtitleMissing = false;
            subtitleVisibility = 0;
            primarySource = null;
            seenValue = 0.0f;
            subtitle = null;
            dateText = null;
        }
        long headerDirty = 6 & j;
        // A missing subtitle is written as an empty string while the view is also set to GONE.
        String str5 = headerDirty != 0 ? (subtitleMissing ? "" : subtitle) : null;
        if ((j & 7) != 0) {
            // Both images reload on any dirty bit, with Model passed as the loading options; with
            // a null header both sources are null.
            ImageLoader.load(this.iconView, primarySource, Model, false);
            ImageLoader.load(this.avatarView, secondarySource, Model, false);
        }
        if (headerDirty != 0) {
            this.avatarView.setVisibility(secondaryVisibility);
            TextBindingAdapter.setText(this.actionView, dateText);
            TextBindingAdapter.setText(this.titleView, titleText);
            TextBindingAdapter.setText(this.subtitleView, str5);
            this.subtitleView.setVisibility(subtitleVisibility);
            // seenValue is applied only on header passes, so its 0.0 default from the model-only
            // branch is never shown.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.titleView.setAlpha(seenValue);
                this.subtitleView.setAlpha(seenValue);
            }
        }
    }
}
