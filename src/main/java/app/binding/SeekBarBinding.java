/*
 * Abstract binding for a storage settings page with a title, a seek bar and a subtitle, bound to a
 * CacheSettingsFragment model. It also offers a static factory that inflates the matching layout.
 */
package app.binding;

import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

import androidx.databinding.ViewDataBinding;

import app.settings2.CacheSettingsFragment;
import com.zenlavio.console.customView.TextViewL11n;

public abstract class SeekBarBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public CacheSettingsFragment mModel;
    public final TextViewL11n mTitleView;
    public final SeekBar mSeekBar;
    public final TextViewL11n mSubtitleView;

    /**
     * Of the four text views passed, only the first and third are stored, as the title and the
     * subtitle.
     */
    public SeekBarBinding(Object obj, View view, int i, TextViewL11n textViewL11n, TextViewL11n textViewL11n2, SeekBar seekBar, TextViewL11n textViewL11n3, TextViewL11n textViewL11n4) {

        super(obj, view, i);
        mTitleView = textViewL11n;
        mSeekBar = seekBar;
        mSubtitleView = textViewL11n3;

    }

    public abstract void setModel(CacheSettingsFragment cacheSettingsFragment);


    /**
     * DataBindingUtil.inflate builds the binding for settings_storage_page with the default
     * component (null). The cast throws ClassCastException if that binding is not a
     * SeekBarBinding.
     */
    public static SeekBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (SeekBarBinding) DataBindingUtil.inflate(inflater, com.zenlavio.console.R.layout.settings_storage_page, parent, attachToParent, null);
    }
}
