/*
 * Binds a title text view and an icon view to three observables (a title string, an image object
 * and an enabled flag), plus image options and an animation set. Each observable is registered
 * under a local field id, so a change to it arrives in onFieldChange, which sets the matching
 * dirty bit. executeBindings then decides visibility. While enabled, the title is shown when
 * non-null; otherwise the icon is shown when an image exists. When disabled, false is passed for
 * both. The image load runs apart from that decision.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.library.R;

import adapters.TextBindingAdapter;
import app.billing.model.AnimationSet;
import app.billing.model.ImageOptions;
import com.zenlavio.console.customView.TextViewL11n;
import view.media.ImageLoader;
import view.media.VisibilityAnimator;

public class ProfileInfoBinding extends TextImageBinding {
    public long dirtyFlags = -1L;

    public ProfileInfoBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private ProfileInfoBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 3 tells the base class to track three observable fields: the ids 0, 1 and 2 used in
        // onFieldChange and updateRegistration.
        super(bindingComponent, view, 3, (TextViewL11n) bindings[1], (ImageView) bindings[2]);
        this.titleView.setTag((Object) null);
        this.iconView.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 is part of every dirty mask in executeBindings, so a full refresh recomputes
            // and rewrites everything.
            this.dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // The first argument is the local field id given to updateRegistration: 0 title, 1 image,
        // 2 enabled flag.
        if (i == 0) {
            return onChangeStringField((ObservableField) obj, i2);
        }
        if (i == 1) {
            return onChangeObjectField((ObservableField) obj, i2);
        }
        if (i != 2) {
            return false;
        }
        return onChangeObservableFlag((ObservableBoolean) obj, i2);
    }

    private boolean onChangeStringField(ObservableField<String> observable, int i) {
        // Only property id 0, a change to the whole observable, marks the field dirty. Any other
        // id returns false, and returning true is what lets the base class schedule a rebind.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeObjectField(ObservableField<Object> observable, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeObservableFlag(ObservableBoolean observableBoolean, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // 159 is the title, 157 the image options, 160 the animation set, 156 the image and 161
        // the enabled flag; other ids return false.
        if (159 == i) {
            setTitleObservable((ObservableField) obj);
        } else if (157 == i) {
            setItem((ImageOptions) obj);
        } else if (160 == i) {
            setModel((AnimationSet) obj);
        } else if (156 == i) {
            setObjectObservable((ObservableField) obj);
        } else if (161 != i) {
            return false;
        } else {
            setEnabledObservable((ObservableBoolean) obj);
        }
        return true;
    }

    @Override
    public void setObjectObservable(ObservableField<Object> observable) {
        // Registering under id 1 stops listening to any previously registered observable and
        // listens to the new one, so later changes to it reach onChangeObjectField.
        updateRegistration(1, observable);
        this.objectField = observable;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(156);
        requestRebind();
    }

    @Override
    public void setItem(ImageOptions imageOptions) {
        this.trickModel = imageOptions;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(157);
        requestRebind();
    }

    @Override
    public void setTitleObservable(ObservableField<String> observable) {
        updateRegistration(0, observable);
        this.stringField = observable;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(159);
        requestRebind();
    }

    @Override
    public void setModel(AnimationSet animationSet) {
        this.itemModel = animationSet;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(160);
        requestRebind();
    }

    @Override
    public void setEnabledObservable(ObservableBoolean observableBoolean) {
        updateRegistration(2, observableBoolean);
        this.observableFlag = observableBoolean;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(161);
        requestRebind();
    }

    // Dirty bits: 1 title, 2 image, 4 enabled flag, 8 image options, 16 animation, 32 all;
    // the higher bits record which branch of a computed value was taken.
    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField<String> titleObservable = this.stringField;
        ImageOptions imageOptions = this.trickModel;
        AnimationSet animationSet = this.itemModel;
        ObservableField<Object> imageObservable = this.objectField;
        ObservableBoolean enabledObservable = this.observableFlag;
        Object image = null;
        String title;
        // Mask 0x21: the title text is read when the title observable or everything changed.
        if ((dirty & 0x21L) != 0 && titleObservable != null) {
            title = (String) titleObservable.get();
        } else {
            title = null;
        }
        // Mask 0x2a: the image is read for loading when the image observable, the image options or
        // everything changed.
        if ((dirty & 0x2aL) != 0 && imageObservable != null) {
            image = imageObservable.get();
        }
        // Mask 0x37 leaves out only bit 8, because the image options do not influence any
        // visibility.
        long enabledDirty = dirty & 0x37L;
        boolean enabled;
        if (enabledDirty != 0) {
            if (enabledObservable != null) {
                enabled = enabledObservable.get();
            } else {
                enabled = false;
            }
            if (enabledDirty != 0) {
                // Bits 0x80 and 0x200 mean enabled for the icon and title decisions. Bits 0x40 and
                // 0x100 mean disabled and let the title and image reads below be skipped.
                if (enabled) {
                    dirty |= 0x80L;
                } else {
                    dirty |= 0x40L;
                }
            }
            if ((dirty & 0x35L) != 0) {
                if (enabled) {
                    dirty |= 0x200L;
                } else {
                    dirty |= 0x100L;
                }
            }
        } else {
            enabled = false;
        }
        boolean hasImage = true;
        boolean titleMissing;
        boolean titlePresent;
        // When enabled, the title is read again even if only the flag changed, since the earlier
        // read ran only under mask 0x21.
        if ((dirty & 0x280L) != 0) {
            if (titleObservable != null) {
                title = (String) titleObservable.get();
            }
            // Example: enabled with a null title gives titleMissing true and titlePresent false;
            // enabled with title "Ann" gives the reverse.
            titleMissing = (dirty & 0x80L) != 0 && title == null;
            titlePresent = (dirty & 0x200L) != 0 && title != null;
        } else {
            titleMissing = false;
            titlePresent = false;
        }
        long iconDirty = dirty & 0x37L;
        if (iconDirty != 0) {
            // A disabled flag forces titleMissing false, so bit 0x400 is set and the image read
            // for the icon decision is skipped.
            if (!enabled) {
                titleMissing = false;
            }
            if (iconDirty != 0) {
                if (titleMissing) {
                    dirty |= 0x800L;
                } else {
                    dirty |= 0x400L;
                }
            }
        } else {
            titleMissing = false;
        }
        long titleDirty = dirty & 0x35L;
        // True only when the flag is on and the title is non-null.
        boolean showTitle = titleDirty != 0 && enabled && titlePresent;
        // Reading the image again covers the case where only the flag or title changed and the
        // earlier read under 0x2a did not run.
        if ((dirty & 0x800L) != 0) {
            if (imageObservable != null) {
                image = imageObservable.get();
            }
            if (image == null) {
                hasImage = false;
            }
        } else {
            hasImage = false;
        }
        long showIconDirty = dirty & 0x37L;
        // Example: enabled, a null title and a non-null image give showIcon true and showTitle
        // false, so the icon takes the title's place.
        boolean showIcon = showIconDirty != 0 && titleMissing && hasImage;
        if ((0x21L & dirty) != 0) {
            TextBindingAdapter.setText(this.titleView, title);
        }
        if (titleDirty != 0) {
            VisibilityAnimator.animateVisibility(this.titleView, showTitle, animationSet);
        }
        if ((dirty & 0x2aL) != 0) {
            ImageLoader.load(this.iconView, image, imageOptions, false);
        }
        if (showIconDirty != 0) {
            // Runs whenever the flag, title, image, animation set or everything changed.
            VisibilityAnimator.animateVisibility(this.iconView, showIcon, animationSet);
        }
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
}
