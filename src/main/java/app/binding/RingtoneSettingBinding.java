/*
 * Abstract binding for a ringtone row that holds its RingCircle, two text views and two image
 * views, plus the values the row's expressions use; concrete subclasses implement the abstract
 * setters.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.adapters.RingtoneAdapter;

import com.zenlavio.console.customView.TextViewL11n;
import com.zenlavio.console.object.Ringtone;
import com.zenlavio.console.shape.RingCircle;

public abstract class RingtoneSettingBinding extends ViewDataBinding {

    public static final int UNSET;

    public final RingCircle ringCircle;
    public final TextViewL11n titleView;
    public final TextViewL11n summaryView;
    public final ImageView iconView;
    public final ImageView arrowView;

    /**
     * Plain public fields; nothing in this class watches them, so writing one directly starts no
     * binding pass.
     */
    public int progress;
    public int volume;
    public int duration;
    public RingtoneAdapter.RingtoneHolder mode;
    public Ringtone ringtone;

    static {
        UNSET = 0;
    }

    public RingtoneSettingBinding(Object bindingComponent, View view, int localFieldCount, RingCircle ringCircle,
                                  TextViewL11n titleView, TextViewL11n summaryView, ImageView iconView, ImageView arrowView) {
        super(bindingComponent, view, localFieldCount);
        this.ringCircle = ringCircle;
        this.titleView = titleView;
        this.summaryView = summaryView;
        this.iconView = iconView;
        this.arrowView = arrowView;
    }

    public abstract void setProgress(int progress);

    public abstract void setVolume(int volume);

    public abstract void setMode(RingtoneAdapter.RingtoneHolder mode);

    public abstract void setRingtone(Ringtone ringtone);

    public abstract void setPosition(int position);

    public abstract void setDuration(int duration);

    /**
     * Inflates the ringtone_item layout through DataBindingUtil with no DataBindingComponent and
     * casts the result to this type; the cast throws ClassCastException if that layout's binding
     * is of another type.
     */
    public static RingtoneSettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (RingtoneSettingBinding) DataBindingUtil.inflate(inflater, com.zenlavio.console.R.layout.ringtone_item, parent, attachToParent, null);
    }
}
