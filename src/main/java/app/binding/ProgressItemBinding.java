/*
 * Binds one list row that shows a message's sender title, body, date text, an optional action
 * button and an image, and sends action-button clicks to an owner callback. Each setter stores its
 * variable, sets one dirty bit (label 1, status 2, owner 4, cover 8) and requests a rebind;
 * invalidateAll sets 16. executeBindings takes and clears the bits, derives texts, alphas and
 * visibility from the cover Message, and updates only the view groups whose bits are set. The
 * owner is read only when the button is clicked, so its bit selects no view update.
 */
package app.binding;

import androidx.appcompat.content.res.AppCompatResources;
import android.content.Context;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenlavio.console.R;
import com.zenlavio.console.customView.MaterialButtonL11n;
import com.zenlavio.console.customView.TextViewL11n;

import app.adapters.ChoiceListAdapter;
import adapters.TextBindingAdapter;
import ui.click.ItemClickListener;
import view.media.ImageLoader;
import app.billing.model.ImageOptions;
import app.billing.model.Message;

public class ProgressItemBinding extends ProgressButtonBinding implements ItemClickListener.Callback {
    /**
     * Maps the divider's view id to slot 7 of the eight-slot array that mapBindings fills; slots
     * 0–6 have no entries here.
     */
    public static final SparseIntArray sViewsWithIds;
    public final View.OnClickListener clickCallback;
    /**
     * Starts as -1 until the constructor's invalidateAll sets 16; it is read and written only
     * inside synchronized blocks.
     */
    public long dirtyFlags = -1;

    public ProgressItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    // Receives the mapped views so they can be handed to the superclass constructor.
    private ProgressItemBinding(DataBindingComponent bindingComponent, View root, Object[] result) {
        super(bindingComponent, root, 0, (ImageView) result[2], (TextViewL11n) result[3], (View) result[7],
                (MaterialButtonL11n) result[5], (TextViewL11n) result[1], (ProgressBar) result[6],
                (TextViewL11n) result[4]);
        // Clears the binding tags on each bound view and on the root layout, then tags the root
        // with this binding.
        this.image.setTag(null);
        this.primaryText.setTag(null);
        this.actionButton.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) result[0];
        constraintLayout.setTag(null);
        this.secondaryText.setTag(null);
        this.progressBar.setTag(null);
        this.titleText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Built with this object as its callback so action-button clicks reach onItemClick. It is
        // created before invalidateAll requests the first rebind, which is where it gets attached.
        this.clickCallback = new ItemClickListener(this, 1);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.item_divider, 7);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 marks a full rebind: it falls in both masks 24 and 27 and is the only bit that
            // attaches the click listener.
            this.dirtyFlags = 16;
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
    public boolean onFieldChange(int localFieldId, Object object, int scopedFieldId) {
        // Local field count is 0, so no variable is observed and no field change ever needs a
        // rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 94 (label), 9 (status), 102 (owner) and 100 (cover) are accepted; any other returns
        // false.
        if (94 == variableId) {
            setLabel((String) variable);
        } else if (9 == variableId) {
            setStatus((ImageOptions) variable);
        } else if (102 == variableId) {
            setOwner((ChoiceListAdapter.ChoiceSelectListener) variable);
        } else if (100 != variableId) {
            return false;
        } else {
            setCover((Message) variable);
        }
        return true;
    }

    @Override
    public void setStatus(ImageOptions ImageOptions) {
        this.mStatus = ImageOptions;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public void setLabel(String label) {
        this.mLabel = label;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(94);
        requestRebind();
    }

    @Override
    public void setCover(Message cover) {
        this.mCover = cover;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(100);
        requestRebind();
    }

    @Override
    public void setOwner(ChoiceListAdapter.ChoiceSelectListener Owner) {
        this.mOwner = Owner;
        synchronized (this) {
            // Bit 4 appears in no mask in executeBindings; the new owner takes effect at the next
            // click.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(102);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The label string is the default image source. It is replaced by a fixed drawable unless
        // the sender is 3.
        Object imageSource = this.mLabel;
        ImageOptions imageOptions = this.mStatus;
        Message message = this.mCover;
        String linkString;
        SpannableString bodyString;
        String senderTitle;
        boolean hasDate;
        int linkVisibility;
        float progressAlpha;
        float dateAlpha;
        boolean hasLink;
        boolean isSenderError;
        // Mask 27 = label 1 | status 2 | cover 8 | full 16, covering everything that can change
        // the image or the cover-derived views.
        if ((dirtyFlags & 27) != 0) {
            // Mask 24 = cover | full; only these recompute the texts, alphas and button
            // visibility.
            long coverDirty = dirtyFlags & 24;
            isSenderError = true;
            if (coverDirty != 0) {
                long date;
                // With a null message, date 0 and null link give no date text, alpha 0 for the
                // primary text, alpha 1 for the progress bar, and a hidden button.
                if (message != null) {
                    date = message.getDate();
                    bodyString = message.getSpannedBody(getRoot().getContext());
                    Context context = getRoot().getContext();
                    String link = message.link;
                    if (link != null) {
                        // Only the three link codes shown produce button text. Any other code, or
                        // a null link, leaves linkString null, which later hides the button.
                        switch (link) {
                            case "81":
                                linkString = context.getString(2131820819);
                                break;
                            case "82":
                                linkString = context.getString(2131821303);
                                break;
                            case "83":
                                linkString = context.getString(2131821245);
                                break;
                            default:
                                linkString = null;
                                break;
                        }
                    } else {
                        linkString = null;
                    }
                } else {
                    date = 0;
                    linkString = null;
                    bodyString = null;
                }
                // A date of 0, including the null-message case, counts as no date.
                hasDate = date != 0;
                hasLink = linkString != null;
                if (coverDirty != 0) {
                    long dateFlags;
                    long dateFlag;
                    if (hasDate) {
                        dateFlags = dirtyFlags | 64 | 4096;
                        dateFlag = 262144;
                    } else {
                        dateFlags = dirtyFlags | 32 | 2048;
                        dateFlag = 131072;
                    }
                    // The higher bits added to this local copy only record which branch was taken;
                    // of them only 4096, set when there is a date, is read later, to decide
                    // whether getDateText is called. None of them are written back to the field.
                    dirtyFlags = dateFlags | dateFlag;
                }
                if ((dirtyFlags & 24) != 0) {
                    long linkFlags;
                    long linkFlag;
                    if (hasLink) {
                        linkFlags = dirtyFlags | 1024;
                        linkFlag = 65536;
                    } else {
                        linkFlags = dirtyFlags | 512;
                        linkFlag = 32768;
                    }
                    dirtyFlags = linkFlags | linkFlag;
                }
                // Date and progress are shown alternately by alpha: with a date the primary text
                // gets alpha 1 and the progress bar 0, and without a date the reverse. Visibility
                // 0 shows the button and 8 removes it.
                dateAlpha = hasDate ? 1.0f : 0.0f;
                linkVisibility = hasLink ? 0 : 8;
                progressAlpha = hasDate ? 0.0f : 1.0f;
            } else {
                // Only label or status changed, so these placeholders are never applied: the text
                // updates below also require bit 8 or 16.
                linkString = null;
                bodyString = null;
                hasDate = false;
                linkVisibility = 0;
                progressAlpha = 0.0f;
                hasLink = false;
                dateAlpha = 0.0f;
            }
            // isSenderError is true only for a non-null message whose getSender() returns 3; a
            // null message counts as sender 0.
            if ((message != null ? message.getSender() : 0) != 3) {
                isSenderError = false;
            }
            if ((dirtyFlags & 24) != 0) {
                dirtyFlags |= isSenderError ? 256 : 128;
            }
            if ((dirtyFlags & 27) != 0) {
                dirtyFlags |= isSenderError ? 16384 : 8192;
            }
            if ((dirtyFlags & 24) != 0) {
                // The title is one of two string resources, chosen by isSenderError and resolved
                // through titleText's resources.
                senderTitle = this.titleText.getResources().getString(isSenderError ? 2131820916 : 2131821231);
            } else {
                senderTitle = null;
            }
        } else {
            linkString = null;
            bodyString = null;
            senderTitle = null;
            hasDate = false;
            linkVisibility = 0;
            progressAlpha = 0.0f;
            dateAlpha = 0.0f;
            hasLink = false;
            isSenderError = false;
        }
        // The date text is fetched only on a cover or full pass with a non-zero date, because only
        // then is local bit 4096 set.
        String dateText = (dirtyFlags & 4096) != 0 && message != null ? message.getDateText() : null;
        long coverDirty = dirtyFlags & 24;
        if (coverDirty != 0) {
            // A missing link or date becomes an empty string rather than null, so the view is
            // cleared instead of keeping old text; on passes without cover bits the value is null
            // and never applied.
            if (!hasLink) {
                linkString = "";
            }
        } else {
            linkString = null;
        }
        if (coverDirty != 0) {
            if (!hasDate) {
                dateText = "";
            }
        } else {
            dateText = null;
        }
        long imageDirty = dirtyFlags & 27;
        // For example, with label "x" and sender 3 the string "x" goes to ImageLoader; with any
        // other sender, or no message, the fixed drawable is loaded and "x" is ignored.
        if (imageDirty != 0) {
            if (!isSenderError) {
                imageSource = AppCompatResources.getDrawable(this.image.getContext(), 2131231116);
            }
        } else {
            imageSource = null;
        }
        if (imageDirty != 0) {
            ImageLoader.load(this.image, imageSource, imageOptions, false);
        }
        if (coverDirty != 0) {
            // View.setAlpha exists only from API 11, so older platforms keep full opacity on both
            // views.
            if (getBuildSdkInt() >= 11) {
                this.primaryText.setAlpha(dateAlpha);
                this.progressBar.setAlpha(progressAlpha);
            }
            TextBindingAdapter.setText(this.primaryText, dateText);
            TextBindingAdapter.setText(this.actionButton, linkString);
            this.actionButton.setVisibility(linkVisibility);
            TextBindingAdapter.setText(this.secondaryText, bodyString);
            TextBindingAdapter.setText(this.titleText, senderTitle);
        }
        if ((dirtyFlags & 16) != 0) {
            // The listener is attached only on a full rebind.
            this.actionButton.setOnClickListener(this.clickCallback);
        }
    }

    @Override
    public final void onItemClick(int adapterPosition, View view) {
        // Owner and cover are read at click time, so the latest setter values are used even if no
        // rebind has run yet. A null owner makes the click do nothing; a null cover is passed on
        // as is.
        ChoiceListAdapter.ChoiceSelectListener Owner = this.mOwner;
        Message cover = this.mCover;
        if ((Owner == null ? false : true) && Owner != null) {
            Owner.onChoiceSelected(cover);
        }
    }
}
