package app.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavio.console.R;

import analytics.AnalyticsEvent;
import app.binding.HeaderListBinding;
import app.copyright.CopyrightFragment;
import app.settings2.CacheSettingsFragment;
import fragments.BaseFragment;
import liveevent.EventBus;

/**
 * The settings list (settings_main_page), which the drawer's Settings entry (507) opens: one row
 * for each settings screen, which a tap opens.
 */
public class SettingsListFragment extends BaseFragment {

    public static final int[] TITLES = {R.string.settings_ui, R.string.storage, R.string.copyright};
    public static final Class<?>[] SCREENS = {SettingsFragment.class, CacheSettingsFragment.class, CopyrightFragment.class};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        showMessage(R.string.settings, true, null);
        HeaderListBinding binding = DataBindingUtil.inflate(inflater, R.layout.settings_main_page, container, false);
        binding.listView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.listView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false)) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(TITLES[position]);
                holder.itemView.setOnClickListener(row -> EventBus.openFragmentClass(false, true, true, SCREENS[position].asSubclass(Fragment.class)));
            }

            @Override
            public int getItemCount() {
                return TITLES.length;
            }
        });
        return binding.getRoot();
    }

    @Override
    public AnalyticsEvent getTopicInfo() {
        return new AnalyticsEvent("Settings", "Settings");
    }
}
