package app.copyright;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import analytics.AnalyticsEvent;

import app.binding.TitleScrollBinding;

import com.zenlavio.console.R;

import fragments.BaseFragment;

public class CopyrightFragment extends BaseFragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        showMessage(R.string.copyright, true, null);
        // The binding is not kept; only its root view is returned, so nothing on the page is
        // updated after inflation.
        return ((TitleScrollBinding) DataBindingUtil.inflate(inflater, R.layout.settings_copyright_page, container, false)).getRoot();
    }

    @Override
    public AnalyticsEvent getTopicInfo() {
        return new AnalyticsEvent("SettingsCopyright", "SettingsCopyright");
    }
}
