/*
 * Data-binding class for a rating form layout. It maps the layout's views and keeps an observable
 * title string in two-way sync with the comment field. It also keeps an observable float in
 * two-way sync with the rating bar and a formatted label, and routes the cancel and submit clicks
 * through onItemClick. Setters and observable callbacks set bits in dirtyFlags and request a
 * rebind; executeBindings later takes and clears those bits and updates only the views whose bits
 * are set. The form object is read only at click time: submit hands the form's rating and text to
 * the comment session, and cancel dismisses its dialog.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ViewDataBinding;

import app.comments.CommentCallback;
import app.comments.CommentSession;
import app.dialog.BaseDialog;
import app.dialog.ObservableDialog;

import com.zenlavio.console.R;
import com.zenlavio.console.activity.main.ActionDispatcher2;
import com.zenlavio.console.customView.EditTextL11n;
import com.zenlavio.console.customView.MaterialButtonL11n;
import com.zenlavio.console.customView.TextViewL11n;
import com.zenlavio.console.helper.ObjectUtils;

import androidx.databinding.adapters.RatingBarBindingAdapter;
import adapters.TextBindingAdapter;
import ui.click.ItemClickListener;

import java.text.DecimalFormat;

public class SettingsBinding extends RatingFormBinding implements ItemClickListener.Callback {
    /**
     * Maps untagged view ids to slots 6 to 8 of the bindings array passed to the private
     * constructor; the other slots are found through layout tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Reverse half of the two-way title binding: each text change in commentField is written into
     * mTitle, and is dropped while no title has been set.
     */
    public InverseBindingListener nameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String nameString = TextBindingAdapter.getTextString(SettingsBinding.this.commentField);
            ObservableField<String> title = SettingsBinding.this.mTitle;
            boolean title2Set = (title != null ? 1 : 0) != 0;
            if (title2Set) {
                title.set(nameString);
            }
        }
    };
    /**
     * Reverse half of the two-way rating binding: copies the rating bar's value into mRating only
     * when it differs, so a value that is already equal is not written again.
     */
    public InverseBindingListener ratingListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            float ratingFloat = SettingsBinding.this.ratingBar.getRating();
            ObservableFloat rating = SettingsBinding.this.mRating;
            boolean ratingSet = (rating != null ? 1 : 0) != 0;
            if (ratingSet && ratingFloat != rating.get()) {
                rating.set(ratingFloat);
            }
        }
    };
    /**
     * Bit 1 marks the title, 2 the rating, 4 the form and 8 a full rebind. Starts at -1, with
     * every bit set, until the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1;
    public final View.OnClickListener clickListener1;
    public final View.OnClickListener clickListener2;

    static {
        sViewsWithIds.put(R.id.skip_dialog_button, 6);
        sViewsWithIds.put(R.id.point_card, 7);
        sViewsWithIds.put(R.id.item_title, 8);
    }

    public SettingsBinding(DataBindingComponent bindingComponent, View root) {
        // The 9 is the size of the bindings array: slots 0 to 5 for tagged views and 6 to 8 from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    // Receives the views that mapBindings found in the layout.
    private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable fields this binding registers, the title at index 0 and
        // the rating at index 1, which onFieldChange tells apart by localFieldId.
        super(bindingComponent, root, 2, (MaterialButtonL11n) bindings[5], (EditTextL11n) bindings[3], (TextViewL11n) bindings[8], (AppCompatRatingBar) bindings[1], (TextViewL11n) bindings[6], (TextViewL11n) bindings[7], (TextViewL11n) bindings[2], (MaterialButtonL11n) bindings[4]);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        // Clears the layout tags that were used to locate these views.
        this.cancelButton.setTag((Object) null);
        this.commentField.setTag((Object) null);
        constraintLayout.setTag((Object) null);
        this.ratingBar.setTag((Object) null);
        this.ratingLabel.setTag((Object) null);
        this.submitButton.setTag((Object) null);
        // Stores this binding on the root view so it can be looked up from the view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Id 2 goes on cancelButton and dismisses the form. Id 1 goes on submitButton and sends
        // the rating and text; onItemClick switches on these ids.
        this.clickListener1 = new ItemClickListener(this, 2);
        this.clickListener2 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 8; executeBindings still refreshes the title and rating views because
            // its masks 9 and 10 both include 8.
            this.dirtyFlags = 8;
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
        boolean changed = false;
        // localFieldId matches the index given to updateRegistration: 0 for the title, 1 for the
        // rating; any other id is ignored and returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            ObservableFloat rating = (ObservableFloat) object;
            // fieldId 0 means the whole value changed, so it marks the rating bit; other ids leave
            // the flags unchanged and return false.
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                    changed = true;
                }
            }
            return changed;
        }
        ObservableField title = (ObservableField) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable ids map to the setters: 111 to the form, 28 to the title and 129 to the rating;
        // unknown ids return false so the caller knows the variable was not accepted.
        if (111 == variableId) {
            setForm((ObservableDialog) variable);
        } else if (28 == variableId) {
            setTitle((ObservableField<String>) variable);
        } else if (129 != variableId) {
            return false;
        } else {
            setRating((ObservableFloat) variable);
        }
        return true;
    }

    @Override
    public void setTitle(ObservableField<String> Title) {
        // Registers the title in slot 0 so its changes reach onFieldChange, replacing whatever
        // object was watched there before.
        updateRegistration(0, Title);
        this.mTitle = Title;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(28);
        requestRebind();
    }

    @Override
    public void setForm(ObservableDialog Form) {
        // No updateRegistration here, since no view reads the form; it is only consulted in
        // onItemClick, and executeBindings tests no mask for bit 4.
        this.mForm = Form;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(111);
        requestRebind();
    }

    @Override
    public void setRating(ObservableFloat Rating) {
        updateRegistration(1, Rating);
        this.mRating = Rating;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(129);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long localDirtyFlags;
        String str;
        String text;
        float f = 0.0f;
        // Takes and clears the flags under the lock, so a setter running during the pass sets
        // fresh bits and requests another rebind instead of being lost.
        synchronized (this) {
            localDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField<String> title = this.mTitle;
        ObservableFloat rating = this.mRating;
        // Mask 9 is title bit 1 or full-rebind bit 8; with no title, text stays null and the
        // comment field is set to null.
        boolean title2Set = (9 & localDirtyFlags) != 0 && title != null;
        if (title2Set) {
            text = title.get();
        } else {
            text = null;
        }
        if ((10 & localDirtyFlags) != 0) {
            if (rating != null) {
                f = rating.get();
            }
            // Keeps at most one decimal digit and drops a zero fraction: 4.0 shows as 4 and 3.5 as
            // 3.5; with no rating, f stays 0 and the label shows 0.
            str = new DecimalFormat("###.#").format(ObjectUtils.firstNonNull(Float.valueOf(f), Integer.valueOf(0)));
        } else {
            str = null;
        }
        // Listeners are attached only on a full pass started by invalidateAll, not on each title
        // or rating change.
        if ((8 & localDirtyFlags) != 0) {
            this.cancelButton.setOnClickListener(this.clickListener1);
            TextBindingAdapter.setTextWatcher(this.commentField, null, null, null, this.nameListener);
            if (this.ratingListener == null) {
                this.ratingBar.setOnRatingBarChangeListener(null);
            } else {
                RatingBarBindingAdapter.setListeners(this.ratingBar, null, this.ratingListener);
            }
            this.submitButton.setOnClickListener(this.clickListener2);
        }
        if ((9 & localDirtyFlags) != 0) {
            TextBindingAdapter.setText(this.commentField, text);
        }
        if ((10 & localDirtyFlags) != 0) {
            // If the bar moves here, ratingListener finds the bar already equal to mRating and
            // skips the write.
            RatingBarBindingAdapter.setRating(this.ratingBar, f);
            TextBindingAdapter.setText(this.ratingLabel, str);
        }
    }

    @Override
    public final void onItemClick(int i, View view) {
        boolean z;
        switch (i) {
            // Submit takes the rating and text from the form's progress and text fields. Nothing
            // happens without a form, without a listener, or when the session has no current
            // value.
            case 1:
                ObservableDialog observableDialog = this.mForm;
                if (observableDialog != null) {
                    z = true;
                } else {
                    z = false;
                }
                if (!z) {
                    return;
                }
                if (observableDialog.listener != null) {
                    Float rating = observableDialog.progress.get();
                    String str = observableDialog.text.get();
                    // The listener is cast to CommentCallback, so a listener of any other type
                    // throws ClassCastException here.
                    CommentCallback commentCallback = (CommentCallback) observableDialog.listener;
                    CommentSession f = commentCallback.owner.viewModel.session.getValue();
                    ActionDispatcher2 handler = new ActionDispatcher2(rating, str);
                    if (f != null) {
                        handler.handle(f);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                // Cancel dismisses the form's dialog; without a form the click is ignored.
                BaseDialog dialog = this.mForm;
                if (dialog != null) {
                    dialog.dialog.dismiss();
                }
                return;
            default:
                return;
        }
    }
}
