/*
 * Binds one ringtone row. The ringtone's names, download position and downloaded flag drive the
 * texts, a progress ring, tint colors and a trailing action icon, while the volume and duration
 * ints are used as color values. Setters, and property changes on the observed ringtone, set bits
 * in dirtyFlags and request a rebind; executeBindings snapshots the bits, derives values and
 * updates only the affected views. A tap on the ring reaches onItemClick, which turns the
 * downloaded flag into a play or download action for the mode's listener.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.RingtoneAdapter;
import ui.click.ItemClickListener;
import com.zenlavio.console.customView.TextViewL11n;
import com.zenlavio.console.object.Ringtone;
import com.zenlavio.console.shape.RingCircle;
import app.dispatch2.WrappedCallback;
import app.ringtones.RingtoneAction;
import adapters.TextBindingAdapter;

public class RingtoneItemBinding extends RingtoneSettingBinding implements ItemClickListener.Callback {

    /**
     * Input bits: 0x1 ringtone replaced or wholly changed, 0x2 mode, 0x4 duration, 0x8 volume,
     * 0x20 ringtone field 113, 0x40 ringtone field 42, 0x80 full invalidation; bits from 0x100 up
     * are set only inside executeBindings.
     */
    public long dirtyFlags = -1L;
    // listeners
    public final View.OnClickListener mCallback6;

    public RingtoneItemBinding(DataBindingComponent bindingComponent, View root) {
        // Six views are captured; the two nulls mean no included layouts and no id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private RingtoneItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; only the ringtone, as field 0, is
        // registered.
        super(bindingComponent, root, 1
                , (RingCircle) bindings[1]
                , (TextViewL11n) bindings[3]
                , (TextViewL11n) bindings[2]
                , (ImageView) bindings[5]
                , (ImageView) bindings[4]
        );
        this.ringCircle.setTag(null);
        this.titleView.setTag(null);
        this.summaryView.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        this.iconView.setTag(null);
        this.arrowView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Created once here and attached to the ring only on a full invalidation pass (bit 0x80).
        this.mCallback6 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 lies in every mask that executeBindings tests before updating a view, so
            // everything is rebound, including the click listener.
            this.dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int i) {
        switch (localFieldId) {
            case 0: {
                return onChangeRingtone((Ringtone) object, i);
            }
        }
        return false;
    }
    private boolean onChangeRingtone(Ringtone Ringtone, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 113) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 42) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        RingtoneAdapter.RingtoneHolder mode = this.mode;
        Ringtone ringtone = this.ringtone;
        // Nothing happens until both mode and ringtone are bound, and sourceId is not consulted.
        // Example: a ringtone with downloaded false sends CLICKED_DOWNLOAD with mode.ringtoneId.
        // The listener must be a WrappedCallback for the cast to succeed.
        if (mode != null && ringtone != null) {
            boolean ringtoneDownloaded = ringtone.downloaded;
            RingtoneAdapter.RingtoneHolder.RingtoneItemListener listener = mode.listener;
            RingtoneAction action = ringtoneDownloaded ? RingtoneAction.CLICKED_PLAY : RingtoneAction.CLICKED_DOWNLOAD;
            int ringtoneId = mode.ringtoneId;
            ((WrappedCallback) listener).onRingtoneAction(action, ringtoneId);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The Integer ids are unboxed, so passing null for 151, 3 or 23 throws
        // NullPointerException; id 23 is accepted but its value is not stored.
        if (111 == variableId) {
            setMode((RingtoneAdapter.RingtoneHolder) variable);
        }
        else if (151 == variableId) {
            setDuration((Integer) variable);
        }
        else if (3 == variableId) {
            setVolume((Integer) variable);
        }
        else if (23 == variableId) {
            ((Integer) variable).intValue();
        }
        else if (123 == variableId) {
            setRingtone((Ringtone) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVolume(int volume) {
        this.volume = volume;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }
    @Override
    public void setMode(RingtoneAdapter.RingtoneHolder mode) {
        // Mode is read only by onItemClick; its bit 0x2 is in none of the masks in
        // executeBindings, so setting it updates no view.
        this.mode = mode;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(111);
        requestRebind();
    }
    @Override
    public void setRingtone(Ringtone ringtone) {
        // Registering first moves the observer from any previous ringtone to this one, so later
        // property changes arrive at onFieldChange as local field 0.
        updateRegistration(0, ringtone);
        this.ringtone = ringtone;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(123);
        requestRebind();
    }
    @Override
    public void setDuration(int duration) {
        this.duration = duration;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(151);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int duration = this.duration;
        int volume = this.volume;
        Ringtone ringtone = this.ringtone;
        String name = null;
        String displayName = null;
        int position = 0;
        boolean positionNotComplete = false;
        boolean ringtoneDownloaded = false;
        boolean notDownloaded = false;

        // 0xed covers every input bit except mode.
        if ((dirtyFlags & 0xedL) != 0) {

            if ((dirtyFlags & 0x81L) != 0) {
                if (ringtone != null) {
                    name = ringtone.getName();
                    displayName = ringtone.getDisplayName();
                }
            }
            if ((dirtyFlags & 0xa1L) != 0) {
                if (ringtone != null) {
                    position = ringtone.position;
                }
                // Example: position 40 marks the ring as not complete (bit 0x800) and later draws
                // an arc of 40; position 100 sets bit 0x400 and the arc is 0. A null ringtone
                // leaves position at 0, which also gives an arc of 0.
                positionNotComplete = position != 100;
                if (positionNotComplete) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }
            // Downloaded is read on any input change, because the colors, text color, clickability
            // and action icon all depend on it.
            if (ringtone != null) {
                // read Ringtone.downloaded
                ringtoneDownloaded = ringtone.downloaded;
            }
            // The branch bits set here and below record which side each conditional took; later
            // code tests only 0x800, 0x4000 and 0x10000 of them.
            if ((dirtyFlags & 0xc9L) != 0) {
                if (ringtoneDownloaded) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x80000L;
                }
                else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0xcdL) != 0) {
                if (ringtoneDownloaded) {
                    dirtyFlags |= 0x200000L;
                }
                else {
                    dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0xe1L) != 0) {
                notDownloaded = !ringtoneDownloaded;
                if (notDownloaded) {
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                }
            }
        }
        boolean positionZero = false;
        // Position is read again because the 0xa1 block may have been skipped, for example when
        // only field 42 changed, which would otherwise leave position at 0.
        if ((dirtyFlags & 0x4800L) != 0) {

                if (ringtone != null) {
                    // read Ringtone.position
                    position = ringtone.position;
                }

            if ((dirtyFlags & 0x4000L) != 0) {
                positionZero = position == 0;
                if (positionZero) {
                    dirtyFlags |= 0x20000L;
                }
                else {
                    dirtyFlags |= 0x10000L;
                }
            }
        }
        int ringColor = 0;
        int iconColor = 0;
        if ((dirtyFlags & 0xc9L) != 0) {
            // Downloaded rows tint the ring and icon with the volume value as a color; other rows
            // use fixed color resources.
            ringColor = ringtoneDownloaded ? volume : ViewDataBinding.getColorFromResource(this.ringCircle, 2131099924);
            iconColor = ringtoneDownloaded ? volume : ViewDataBinding.getColorFromResource(this.iconView, 2131099925);
        }
        int arc = (dirtyFlags & 0xa1L) != 0 && positionNotComplete ? position : 0;
        int textColor = 0;
        if ((dirtyFlags & 0xcdL) != 0) {
            // Downloaded rows color the summary with volume and others with duration, which is why
            // 0xcd adds the duration bit 0x4 to 0xc9.
            textColor = ringtoneDownloaded ? volume : duration;
        }
        int downloadedIconRes = 0;
        if ((dirtyFlags & 0x4000L) != 0) {
            // a finished or not yet started download shows the same icon
            boolean positionAtEdge = positionZero || ((dirtyFlags & 0x10000L) != 0 && position == 100);
            if (positionAtEdge) {
                dirtyFlags |= 0x2000L;
            }
            else {
                dirtyFlags |= 0x1000L;
            }
            // Example for a downloaded ringtone: position 0 or 100 gives 2131231101, and position
            // 50 gives 2131231102.
            downloadedIconRes = positionAtEdge ? 2131231101 : 2131231102;
        }
        // Rows that are not downloaded always get the fixed icon; downloadedIconRes is used only
        // when bit 0x4000 was set, which the same 0xe1 block guarantees for downloaded rows.
        int actionIconRes = (dirtyFlags & 0xe1L) != 0 ? (notDownloaded ? 2131230963 : downloadedIconRes) : 0;

        if ((dirtyFlags & 0x80L) != 0) {
            this.ringCircle.setOnClickListener(this.mCallback6);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            this.ringCircle.setArc(arc);
        }
        if ((dirtyFlags & 0xc9L) != 0) {
            this.ringCircle.setColor(ringColor);
            // setColorFilter is called only on API level 8 or later.
            if (ViewDataBinding.getBuildSdkInt() >= 8) {
                this.iconView.setColorFilter(iconColor);
            }
        }
        if ((0x81L & dirtyFlags) != 0) {
            TextBindingAdapter.setText(this.titleView, name);
            TextBindingAdapter.setText(this.summaryView, displayName);
        }
        if ((dirtyFlags & 0xcdL) != 0) {
            this.summaryView.setTextColor(textColor);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // Only a downloaded row's icon is clickable and focusable; the mask leaves out volume
            // and duration because neither affects this.
            this.iconView.setClickable(ringtoneDownloaded);
            this.iconView.setFocusable(ringtoneDownloaded);
        }
        if ((dirtyFlags & 0xe1L) != 0) {
            this.arrowView.setImageResource(actionIconRes);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no child bindings, so only this layout's own bits count.
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Stores nothing and requests no rebind; the ring's arc comes from ringtone.position instead.
     */
    @Override
    public void setProgress(int progress) {
    }

    /**
     * Likewise stores nothing; executeBindings reads the position from the ringtone.
     */
    @Override
    public void setPosition(int position) {
    }

}
