/*
 * Ranking screen fragment that inflates one data-bound layout and asks StateStore to fill two
 * views in it with lists: the binding's container and its frame. It reports itself to analytics
 * under the Ranking topic and binds itself as the layout's data.
 */
package app.ranking2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.zenlavio.console.R;

import analytics.AnalyticsEvent;

import app.binding.FrameListBinding;

import fragments.BaseFragment;

import session.StateStore;

public class RankingFragment extends BaseFragment {
    @Override
    public AnalyticsEvent getTopicInfo() {
        return new AnalyticsEvent("Ranking", "Ranking");
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        showMessageText(null, false, null);
        FrameListBinding frameListBinding = DataBindingUtil.inflate(layoutInflater, R.layout.ranking_layout, viewGroup, false);
        frameListBinding.setData(this);

        // Both loads pass 50 and 0 and differ only in the target view and the last argument, 0
        // here and 1 for the frame below.
        StateStore.loadList(this.appContext, 50, 0, frameListBinding.container, 0);

        StateStore.loadList(this.appContext, 50, 0, frameListBinding.frame, 1);

        return frameListBinding.getRoot();
    }
}
