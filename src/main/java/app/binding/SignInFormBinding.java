/*
 * Binds a sign-in form layout to a ButtonStateModel presenter and sends the form's clicks to an
 * AccountFragment held as state. Each observable the presenter exposes is registered under a local
 * id. A change to one of them reaches onFieldChange, which sets one bit in mDirtyFlags and asks
 * for a rebind. executeBindings then takes and clears those bits, and recomputes and applies only
 * the view properties whose mask shares a set bit. Five ItemClickListener instances report clicks
 * to onItemClick with a fixed id, and the handler reads the current state fragment at click time.
 */
package app.binding;

import android.content.Context;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.library.R;

import account.screen.AccountFragment;
import account.screen.ButtonStateModel;
import account.screen.VipFeatureCallback;
import ui.click.ItemClickListener;
import app.signin.GoogleSignInCache;

import com.zenlavio.console.customView.EditTextL11n;
import com.zenlavio.console.customView.MaterialButtonL11n;
import com.zenlavio.console.customView.TextViewL11n;
import com.zenlavio.console.helper.ObjectUtils;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implementing ItemClickListener.Callback lets each ItemClickListener built with this instance
 * forward its click, together with its id, to onItemClick.
 */
public class SignInFormBinding extends FormBinding implements ItemClickListener.Callback {

    /**
     * Maps layout view ids to slots 14–21 of the bindings array, for views found by id alone;
     * slots 0–13 come from the views' binding tags, which the constructor clears afterwards.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131361953, 14);
        sViewsWithIds.put(2131362603, 15);
        sViewsWithIds.put(2131362061, 16);
        sViewsWithIds.put(2131362161, 17);
        sViewsWithIds.put(2131362801, 18);
        sViewsWithIds.put(2131362485, 19);
        sViewsWithIds.put(2131362839, 20);
        sViewsWithIds.put(2131362226, 21);
    }
    /**
     * Each listener carries a fixed id: mCallback1 is 2 (saveButton), mCallback2 is 3
     * (cancelButton), mCallback3 is 4 (errorText), mCallback4 is 5 (nextButton) and mCallback5 is
     * 1 (backButton); onItemClick switches on that id.
     */
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback5;
    /**
     * Bit set of pending changes, read and written only inside synchronized(this). It starts with
     * every bit set, and the constructor's invalidateAll replaces that value with 0x20000.
     */
    public long mDirtyFlags = -1L;

    public SignInFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the size of the bindings array, slots 0–21, which covers both the tagged views and
        // the id-only views in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }

    private SignInFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of local observable ids, 0 through 8, which matches the cases handled in
        // onFieldChange.
        super(bindingComponent, root, 9
            , (ImageView) bindings[14]
            , (MaterialButtonL11n) bindings[9]
            , (ConstraintLayout) bindings[16]
            , (EditTextL11n) bindings[17]
            , (TextInputLayout) bindings[3]
            , (TextViewL11n) bindings[4]
            , (MaterialButtonL11n) bindings[10]
            , (TextViewL11n) bindings[2]
            , (TextViewL11n) bindings[1]
            , (Guideline) bindings[21]
            , (EditTextL11n) bindings[19]
            , (TextInputLayout) bindings[6]
            , (MaterialButtonL11n) bindings[13]
            , (NestedScrollView) bindings[15]
            , (MaterialButtonL11n) bindings[8]
            , (TextViewL11n) bindings[12]
            , (TextViewL11n) bindings[11]
            , (EditTextL11n) bindings[18]
            , (TextInputLayout) bindings[5]
            , (EditTextL11n) bindings[20]
            , (TextInputLayout) bindings[7]
        );
        // mapBindings located these views by their binding tags; clearing the tags leaves the
        // views as the layout would have them without data binding.
        this.saveButton.setTag(null);
        this.codeLayout.setTag(null);
        this.titleText.setTag(null);
        this.cancelButton.setTag(null);
        this.hintText.setTag(null);
        this.subtitleText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.emailLayout.setTag(null);
        this.nextButton.setTag(null);
        this.backButton.setTag(null);
        this.errorText.setTag(null);
        this.footerText.setTag(null);
        this.phoneLayout.setTag(null);
        this.nameLayout.setTag(null);
        // Storing this binding on the root view lets the binding be looked up again from that
        // view.
        root.setTag(R.id.dataBinding, this);
        // The listeners must exist before the first executeBindings pass, because the 0x20000
        // block attaches them to the views.
        this.mCallback1 = new ItemClickListener(this, 2);
        this.mCallback2 = new ItemClickListener(this, 3);
        this.mCallback3 = new ItemClickListener(this, 4);
        this.mCallback4 = new ItemClickListener(this, 5);
        this.mCallback5 = new ItemClickListener(this, 1);
        // Sets bit 0x20000, which is part of every mask in executeBindings, so the first pass
        // computes and applies everything.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id an observable was registered under with updateRegistration.
        // Returning true marks the binding for a rebind, and an unknown id returns false.
        switch (localFieldId) {
            case 0:
                return onChangePresenterPhoneVisible((ObservableBoolean) object, fieldId);
            case 1:
                return onChangePresenterGoogleSignInVisible((ObservableBoolean) object, fieldId);
            case 2:
                return onChangePresenterEmailVisible((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeObservableFlag((ObservableBoolean) object, fieldId);
            case 4:
                return onChangePresenterNameVisible((ObservableBoolean) object, fieldId);
            case 5:
                return onChangePresenterCodeVisible((ObservableBoolean) object, fieldId);
            case 6:
                return onChangePresenterNextVisible((ObservableBoolean) object, fieldId);
            case 7:
                return onChangePresenter((ButtonStateModel) object, fieldId);
            case 8:
                return onChangePresenterSaveVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangePresenterPhoneVisible(ObservableBoolean phoneVisible, int fieldId) {
        // For an ObservableBoolean, field id 0 means its whole value changed; the bit 0x1 selects
        // the phoneLayout visibility work in executeBindings.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterGoogleSignInVisible(ObservableBoolean googleSignInVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterEmailVisible(ObservableBoolean emailVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 appears in none of executeBindings' masks, so this change leads to a rebind pass
     * that updates no view.
     */
    private boolean onChangeObservableFlag(ObservableBoolean flag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterNameVisible(ObservableBoolean nameVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterCodeVisible(ObservableBoolean codeVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterNextVisible(ObservableBoolean nextVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenter(ButtonStateModel presenter, int fieldId) {
        // Field id 0 means the whole presenter changed (bit 0x80, which every presenter-derived
        // value reads). Each other property id sets one bit. 0x400 is subtitle, 0x800 hint text,
        // 0x1000 title, 0x2000 password hint, 0x4000 back button text, 0x8000 footer and 0x10000
        // error text.
        if (fieldId == 0) {
            // Bit 0x80 is part of every presenter-derived mask, so a whole-presenter change makes
            // each view property recompute. Any field id not listed here returns false and
            // schedules nothing.
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 60) {
            synchronized (this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 59) {
            synchronized (this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 43) {
            synchronized (this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == 109) {
            synchronized (this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        } else if (fieldId == 146) {
            synchronized (this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        } else if (fieldId == 148) {
            synchronized (this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        } else if (fieldId == 147) {
            synchronized (this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterSaveVisible(ObservableBoolean saveVisible, int fieldId) {
        // Bit 0x100 selects the saveButton visibility, which is read from presenter.visible.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Every value starts at 0 or null, so any block that is skipped leaves its default, and
        // that default is then not applied either, because the apply step uses the same mask as
        // the compute step.
        long dirtyFlags = 0;
        int cancelButtonVisibility = 0;
        int titleTextRes = 0;
        int emailLayoutVisibility = 0;
        int hintTextRes = 0;
        int footerTextRes = 0;
        int phoneLayoutVisibility = 0;
        int footerTextVisibility = 0;
        int subtitleTextRes = 0;
        int nameLayoutVisibility = 0;
        int saveButtonVisibility = 0;
        int errorTextVisibility = 0;
        int subtitleTextVisibility = 0;
        int titleTextVisibility = 0;
        int hintTextVisibility = 0;
        String emailLayoutHint = null;
        int errorTextRes = 0;
        int codeLayoutVisibility = 0;
        int backButtonTextRes = 0;
        int nextButtonVisibility = 0;

        // Taking the flags and clearing them in one step under the lock means a change that
        // arrives while views are being updated sets fresh bits and gets its own later pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // A local copy keeps the whole pass on one presenter even if setPresenter runs at the same
        // time.
        ButtonStateModel presenter = this.presenter;

        // 2131820785 is the placeholder text resource; a text showing it is hidden
        if ((dirtyFlags & 0x3fdf7L) != 0) {
            // Each mask joins the property's own bit with 0x80 (presenter replaced) and 0x20000
            // (invalidateAll); for example 0x20081 is 0x20000 | 0x80 | 0x1.
            long phoneFlags = dirtyFlags & 0x20081L;
            if (phoneFlags != 0) {
                    // read presenter.phoneVisible
                    ObservableBoolean phoneVisible = ((presenter) != (null)) ? presenter.enabled : null;
                // Registering again on each pass follows a replaced presenter or observable; with
                // a null presenter, local id 0 is registered with null.
                updateRegistration(0, phoneVisible);
                    // read presenter.phoneVisible.get()
                    boolean phoneVisibleValue = ((phoneVisible) != (null)) ? phoneVisible.get() : false;
                if (phoneFlags != 0) {
                    dirtyFlags |= phoneVisibleValue ? 0x20000000L : 0x10000000L;
                }
                // 0 is View.VISIBLE and 8 is View.GONE, so a missing presenter or observable gives
                // false and hides phoneLayout.
                phoneLayoutVisibility = phoneVisibleValue ? 0 : 8;
            }
            // Mask 0x20480 reacts to the presenter's property 60 (bit 0x400) as well as to the
            // presenter being replaced or invalidateAll.
            long subtitleFlags = dirtyFlags & 0x20480L;
            if (subtitleFlags != 0) {
                    // read presenter.secondIconRes (property 60, bit 0x400)
                    subtitleTextRes = ((presenter) != (null)) ? presenter.secondIconRes : 0;
                boolean subtitleShown = subtitleTextRes != 2131820785;
                if (subtitleFlags != 0) {
                    dirtyFlags |= subtitleShown ? 0x8000000L : 0x4000000L;
                }
                subtitleTextVisibility = subtitleShown ? 0 : 8;
            }
            // backButtonTextRes is read only when the presenter is non-null; otherwise it keeps
            // its default of 0.
            if ((dirtyFlags & 0x24080L) != 0 && presenter != null) {
                    // read presenter.primaryTextRes (property 146, bit 0x4000)
                    backButtonTextRes = presenter.primaryTextRes;
            }
            long googleSignInFlags = dirtyFlags & 0x20082L;
            if (googleSignInFlags != 0) {
                    // read presenter.googleSignInVisible
                    ObservableBoolean googleSignInVisible = ((presenter) != (null)) ? presenter.showIcon : null;
                updateRegistration(1, googleSignInVisible);
                    // read presenter.googleSignInVisible.get()
                    boolean googleSignInVisibleValue = ((googleSignInVisible) != (null)) ? googleSignInVisible.get() : false;
                if (googleSignInFlags != 0) {
                    dirtyFlags |= googleSignInVisibleValue ? 0x800000L : 0x400000L;
                }
                cancelButtonVisibility = googleSignInVisibleValue ? 0 : 8;
            }
            long titleFlags = dirtyFlags & 0x21080L;
            if (titleFlags != 0) {
                    // read presenter.hintRes (property 43, bit 0x1000)
                    titleTextRes = ((presenter) != (null)) ? presenter.hintRes : 0;
                // This is tested as hidden, not shown, but the result matches the other text
                // blocks: VISIBLE unless the value equals the compared resource.
                boolean titleHidden = titleTextRes == 2131820785;
                if (titleFlags != 0) {
                    dirtyFlags |= titleHidden ? 0x2000000L : 0x1000000L;
                }
                titleTextVisibility = titleHidden ? 8 : 0;
            }
            long emailFlags = dirtyFlags & 0x20084L;
            if (emailFlags != 0) {
                    // read presenter.emailVisible
                    ObservableBoolean emailVisible = ((presenter) != (null)) ? presenter.showPrimary : null;
                updateRegistration(2, emailVisible);
                    // read presenter.emailVisible.get()
                    boolean emailVisibleValue = ((emailVisible) != (null)) ? emailVisible.get() : false;
                if (emailFlags != 0) {
                    dirtyFlags |= emailVisibleValue ? 0x800000000L : 0x400000000L;
                }
                emailLayoutVisibility = emailVisibleValue ? 0 : 8;
            }
            long hintTextFlags = dirtyFlags & 0x20880L;
            if (hintTextFlags != 0) {
                    // read presenter.firstIconRes (property 59, bit 0x800)
                    hintTextRes = ((presenter) != (null)) ? presenter.firstIconRes : 0;
                boolean hintTextShown = hintTextRes != 2131820785;
                if (hintTextFlags != 0) {
                    dirtyFlags |= hintTextShown ? 0x200000000L : 0x100000000L;
                }
                hintTextVisibility = hintTextShown ? 0 : 8;
            }
            // Mask 0x22080 reads presenter.subtitleRes, and the result is used as the hint of
            // codeLayout.
            if ((dirtyFlags & 0x22080L) != 0) {
                    // read presenter.subtitleRes (property 109, bit 0x2000)
                    int hintRes = ((presenter) != (null)) ? presenter.subtitleRes : 0;
                    // setHint takes text, not a resource id, so the resource is resolved here
                    // through the root view's context.
                    emailLayoutHint = getRoot().getContext().getString(hintRes);
            }
            long footerFlags = dirtyFlags & 0x28080L;
            if (footerFlags != 0) {
                    // read presenter.secondaryTextRes (property 148, bit 0x8000)
                    footerTextRes = ((presenter) != (null)) ? presenter.secondaryTextRes : 0;
                boolean footerShown = footerTextRes != 2131820785;
                if (footerFlags != 0) {
                    dirtyFlags |= footerShown ? 0x80000L : 0x40000L;
                }
                footerTextVisibility = footerShown ? 0 : 8;
            }
            long nameFlags = dirtyFlags & 0x20090L;
            if (nameFlags != 0) {
                    // read presenter.nameVisible
                    ObservableBoolean nameVisible = ((presenter) != (null)) ? presenter.showSecondary : null;
                updateRegistration(4, nameVisible);
                    // read presenter.nameVisible.get()
                    boolean nameVisibleValue = ((nameVisible) != (null)) ? nameVisible.get() : false;
                if (nameFlags != 0) {
                    dirtyFlags |= nameVisibleValue ? 0x8000000000L : 0x4000000000L;
                }
                nameLayoutVisibility = nameVisibleValue ? 0 : 8;
            }
            long codeFlags = dirtyFlags & 0x200a0L;
            if (codeFlags != 0) {
                    // read presenter.codeVisible
                    ObservableBoolean codeVisible = ((presenter) != (null)) ? presenter.showTertiary : null;
                updateRegistration(5, codeVisible);
                    // read presenter.codeVisible.get()
                    boolean codeVisibleValue = ((codeVisible) != (null)) ? codeVisible.get() : false;
                if (codeFlags != 0) {
                    dirtyFlags |= codeVisibleValue ? 0x200000L : 0x100000L;
                }
                codeLayoutVisibility = codeVisibleValue ? 0 : 8;
            }
            long nextFlags = dirtyFlags & 0x200c0L;
            if (nextFlags != 0) {
                    // read presenter.nextVisible
                    ObservableBoolean nextVisible = ((presenter) != (null)) ? presenter.loading : null;
                updateRegistration(6, nextVisible);
                    // read presenter.nextVisible.get()
                    boolean nextVisibleValue = ((nextVisible) != (null)) ? nextVisible.get() : false;
                if (nextFlags != 0) {
                    dirtyFlags |= nextVisibleValue ? 0x2000000000L : 0x1000000000L;
                }
                nextButtonVisibility = nextVisibleValue ? 0 : 8;
            }
            long saveFlags = dirtyFlags & 0x20180L;
            if (saveFlags != 0) {
                    // read presenter.saveVisible
                    ObservableBoolean saveVisible = ((presenter) != (null)) ? presenter.visible : null;
                updateRegistration(8, saveVisible);
                    // read presenter.saveVisible.get()
                    boolean saveVisibleValue = ((saveVisible) != (null)) ? saveVisible.get() : false;
                if (saveFlags != 0) {
                    dirtyFlags |= saveVisibleValue ? 0x80000000L : 0x40000000L;
                }
                saveButtonVisibility = saveVisibleValue ? 0 : 8;
            }
            // Mask 0x30080 covers property 147 (bit 0x10000); errorText takes both its text and
            // its visibility from this one value.
            long errorFlags = dirtyFlags & 0x30080L;
            if (errorFlags != 0) {
                    // read presenter.tertiaryTextRes (property 147, bit 0x10000)
                    errorTextRes = ((presenter) != (null)) ? presenter.tertiaryTextRes : 0;
                boolean errorShown = errorTextRes != 2131820785;
                if (errorFlags != 0) {
                    dirtyFlags |= errorShown ? 0x20000000000L : 0x10000000000L;
                }
                errorTextVisibility = errorShown ? 0 : 8;
            }
        }
        // Only invalidateAll sets 0x20000, so the click listeners are attached on the first pass
        // and after each later invalidateAll, and are not touched by ordinary changes.
        if ((dirtyFlags & 0x20000L) != 0) {
            // api target 1
            this.saveButton.setOnClickListener(this.mCallback1);
            this.cancelButton.setOnClickListener(this.mCallback2);
            this.nextButton.setOnClickListener(this.mCallback4);
            this.backButton.setOnClickListener(this.mCallback5);
            this.errorText.setOnClickListener(this.mCallback3);
        }
        if ((dirtyFlags & 0x20180L) != 0) {
            // api target 1
            this.saveButton.setVisibility(saveButtonVisibility);
        }
        if ((dirtyFlags & 0x200a0L) != 0) {
            // api target 1
            this.codeLayout.setVisibility(codeLayoutVisibility);
        }
        // titleText gets both its visibility and its text resource whenever the title bit, the
        // presenter bit or the full-refresh bit is set.
        if ((dirtyFlags & 0x21080L) != 0) {
            // api target 1
            this.titleText.setVisibility(titleTextVisibility);
            this.titleText.setText(titleTextRes);
        }
        if ((dirtyFlags & 0x20082L) != 0) {
            // api target 1
            this.cancelButton.setVisibility(cancelButtonVisibility);
        }
        if ((dirtyFlags & 0x20880L) != 0) {
            // api target 1
            this.hintText.setVisibility(hintTextVisibility);
            this.hintText.setText(hintTextRes);
        }
        if ((dirtyFlags & 0x20480L) != 0) {
            // api target 1
            this.subtitleText.setVisibility(subtitleTextVisibility);
            this.subtitleText.setText(subtitleTextRes);
        }
        if ((dirtyFlags & 0x20084L) != 0) {
            // api target 1
            this.emailLayout.setVisibility(emailLayoutVisibility);
        }
        // The hint is applied to codeLayout, using the string resolved from presenter.subtitleRes.
        if ((dirtyFlags & 0x22080L) != 0) {
            // api target 1
            // this hint is the password field's: Password to sign in or up, New password in the reset form
            this.codeLayout.setHint(emailLayoutHint);
        }
        if ((dirtyFlags & 0x200c0L) != 0) {
            // api target 1
            this.nextButton.setVisibility(nextButtonVisibility);
        }
        // The back button text uses mask 0x24080; when the presenter is null, setText receives the
        // default 0.
        if ((dirtyFlags & 0x24080L) != 0) {
            // api target 1
            this.backButton.setText(backButtonTextRes);
        }
        if ((dirtyFlags & 0x30080L) != 0) {
            // api target 1
            this.errorText.setText(errorTextRes);
            this.errorText.setVisibility(errorTextVisibility);
        }
        if ((dirtyFlags & 0x28080L) != 0) {
            // api target 1
            this.footerText.setText(footerTextRes);
            this.footerText.setVisibility(footerTextVisibility);
        }
        // phoneLayout, nameLayout and the other layouts only change visibility here; their text
        // content is not bound by this class.
        if ((dirtyFlags & 0x20081L) != 0) {
            // api target 1
            this.phoneLayout.setVisibility(phoneLayoutVisibility);
        }
        if ((dirtyFlags & 0x20090L) != 0) {
            // api target 1
            this.nameLayout.setVisibility(nameLayoutVisibility);
        }
    }

    /**
     * Assigning instead of OR-ing is enough, because 0x20000 alone matches every compute and apply
     * mask.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
        // Schedules executeBindings instead of running it now, so several changes made in a row
        // share one pass.
        requestRebind();
    }

    /**
     * True while any bit is set, including bits such as 0x8 and 0x200 that select no view work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by layout variable id: 111 is state, 110 is loading and 107 is presenter. Any
     * other id returns false, telling the caller this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (111 == variableId) {
            setState((AccountFragment) variable);
        }
        else if (110 == variableId) {
            setLoading((ObservableBoolean) variable);
        }
        else if (107 == variableId) {
            setPresenter((ButtonStateModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x200 is in no executeBindings mask, so a new state changes no view; onItemClick reads
     * the field when a click happens.
     */
    @Override
    public void setState(@Nullable AccountFragment state) {
        this.state = state;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Notifies observers of this binding that variable 111 changed, then schedules a rebind.
        notifyPropertyChanged(111);
        super.requestRebind();
    }
    @Override
    public void setLoading(@Nullable ObservableBoolean loading) {
    }
    @Override
    public void setPresenter(@Nullable ButtonStateModel presenter) {
        // Registering before the assignment drops the listener on the old presenter and adds one
        // on the new one, so its property changes arrive as local id 7 in onChangePresenter.
        updateRegistration(7, presenter);
        this.presenter = presenter;
        synchronized(this) {
            // Bit 0x80 makes the next pass reread every presenter value and re-register each
            // observable under its local id.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }
    @Override
    public final void onItemClick(int callbackId, android.view.View callbackArg) {
        switch(callbackId) {
            case 1: {
                // Each case reads this.state again and ignores the click when it is null, for
                // example before setState has been called.
                AccountFragment state = this.state;
                if (state != null) {
                    // firstNonNull turns a null getText into "", so empty fields give empty
                    // strings. Email, name and phone are trimmed, while the code is passed as
                    // typed, so " ab " stays " ab ".
                    String email = ObjectUtils.firstNonNull(state.binding.emailEdit.getText(), "").toString().trim();
                    String code = ObjectUtils.firstNonNull(state.binding.codeEdit.getText(), "").toString();
                    String name = ObjectUtils.firstNonNull(state.binding.nameEdit.getText(), "").toString().trim();
                    String phone = ObjectUtils.firstNonNull(state.binding.phoneEdit.getText(), "").toString().trim();
                    // The four values travel inside a VipFeatureCallback, which is handed to
                    // checkConnection on the fragment.
                    state.checkConnection(new VipFeatureCallback(state, email, code, name, phone));
                }
                break;
            }
            case 2: {
                AccountFragment state = this.state;
                if (state != null) {
                        // Reached from saveButton through mCallback1 (id 2).
                        state.finishWithResult();
                }
                break;
            }
            case 3: {
                AccountFragment state = this.state;
                // The context is needed to get the GoogleSignInCache, so the click is ignored
                // while the fragment has no context.
                if (state != null && state.getContext() != null) {
                    GoogleSignInCache cache = GoogleSignInCache.getInstance(state.getContext());
                    GoogleSignInAccount account;
                    // The account is read under the cache instance's monitor, so the read is
                    // ordered with any code that locks the same instance.
                    synchronized (cache) {
                        account = cache.account;
                    }
                    // drop a previously signed-in account before starting a new sign-in
                    if (account != null) {
                        // Both signOut and revokeAccess run only when the cache holds an account;
                        // with none, the sign-in starts right away.
                        state.signInClient.signOut();
                        state.signInClient.revokeAccess();
                    }
                    // The library picks the sign-in intent for the client's options by how sign-in is
                    // available on this device.
                    Intent intent = state.signInClient.getSignInIntent();
                    // The sign-in result comes back to the fragment's activity-result handling
                    // with request code 404.
                    state.startActivityForResult(intent, 404);
                }
                break;
            }
            case 4: {
                AccountFragment state = this.state;
                if (state != null) {
                    // Toggles the dispatcher type between 10 and 11: 10 becomes 11, 11 becomes 10,
                    // and any other type is left unchanged.
                    ButtonStateModel model = state.viewModel.dispatcher;
                    int type = model.type;
                    if (type == 10) {
                        model.setType(11);
                    } else if (type == 11) {
                        model.setType(10);
                    }
                }
                break;
            }
            case 5: {
                AccountFragment state = this.state;
                if (state != null) {
                        // Sets type 13 whatever the current type is; this is reached from
                        // nextButton through mCallback4 (id 5).
                        state.viewModel.dispatcher.setType(13);
                }
                break;
            }
        }
    }

}
