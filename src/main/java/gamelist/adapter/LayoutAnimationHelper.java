/*
 * Installs the list layout animation on a RecyclerView. The first call only sets it. Later calls
 * load it again, rebind every child and schedule the animation to run.
 */
package gamelist.adapter;

import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View layout animation helper.
 */
public class LayoutAnimationHelper {
    public static void refreshLayoutAnimation(RecyclerView recyclerView) {
        LayoutAnimationController loadLayoutAnimation;
        if (recyclerView.getLayoutAnimation() == null) {
            loadLayoutAnimation = AnimationUtils.loadLayoutAnimation(recyclerView.getContext(), com.zenlavio.console.R.anim.list_layout_animation);
            recyclerView.setLayoutAnimation(loadLayoutAnimation);
            return;
        }
        recyclerView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(recyclerView.getContext(), com.zenlavio.console.R.anim.list_layout_animation));
        // The adapter must already be attached, or getAdapter returns null here. Rebinding all the
        // items gives the newly scheduled animation fresh children to animate.
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }
}
