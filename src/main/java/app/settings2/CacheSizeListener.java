/*
 * Keeps the cache-size preference in step with the fragment's seek bar. It uses the fragment's
 * binding and sizeOptions, which must be set before the listener is attached.
 */
package app.settings2;

import android.widget.SeekBar;

import com.zenlavio.console.R;

import app.prefs.PrefWriter;

public class CacheSizeListener implements SeekBar.OnSeekBarChangeListener
{
    public final CacheSettingsFragment fragment;

    public CacheSizeListener(CacheSettingsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
        fragment.binding.mSubtitleView.setText(fragment.getString(R.string.cache_size_desc, fragment.sizeOptions.get(progress)));
        // Writes on every change, including each step while dragging and changes the user did not
        // make. Example: progress 3 stores 100.
        PrefWriter.putInt(fragment.appContext, "img_max_cache", fragment.sizeOptions.get(progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) { }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) { }
}
