/*
 * Settings page for the image cache size. A seek bar steps through five fixed sizes, the subtitle
 * shows the chosen one, and CacheSizeListener saves each change.
 */
package app.settings2;

import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenlavio.console.R;

import fragments.BaseFragment;

import app.binding.SeekBarBinding;

import analytics.AnalyticsEvent;

import prefs.PreferenceHelper;

import java.util.Arrays;
import java.util.List;

public class CacheSettingsFragment extends BaseFragment {

    public ClearCacheTask clearCacheTask;
    public SeekBarBinding binding;
    public List<Integer> sizeOptions;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        showMessageText(getString(R.string.storage) + " " + getString(R.string.settings), true, null);
        binding = DataBindingUtil.inflate(inflater, R.layout.settings_storage_page, container, false);
        binding.setModel(this);

        // Seek bar progress is an index into this list, so the bar's max is the list size minus
        // one, which is 4 here.
        sizeOptions = Arrays.asList(5, 20, 50, 100, 250);
        int val = PreferenceHelper.getInt(appContext, "img_max_cache", 50);

        binding.mSubtitleView.setText(getString(R.string.cache_size_desc, val));
        binding.mSeekBar.setMax(sizeOptions.size() - 1);
        // A stored value that is not in the list gives indexOf -1, which ProgressBar clamps to 0.
        // The listener is attached only after this step, so setting the initial position does not
        // write the preference back.
        binding.mSeekBar.setProgress(sizeOptions.indexOf(val));
        binding.mSeekBar.setOnSeekBarChangeListener(new CacheSizeListener(this));

        return binding.getRoot();
    }

    @Override
    public AnalyticsEvent getTopicInfo() {
        return new AnalyticsEvent("SettingsStorage", "SettingsStorage");
    }
}
