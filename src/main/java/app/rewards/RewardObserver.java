/*
 * A single observer class serves several LiveData streams of RewardedVideoFragment, with the type
 * chosen at construction picking the branch. Type 1 takes a message string and type 2 takes
 * ThemeColors. Every other type, including the 0 and 3 used by the fragment, takes a list of
 * AdItem. Each branch ignores null values.
 */
package app.rewards;

import android.os.Handler;

import androidx.lifecycle.Observer;

import app.ads.AdItem;
import app.database.DispatchRunnable;
import app.toggle.ToggleController;

import com.zenlavio.console.object.ThemeColors;

import java.util.List;

public final class RewardObserver implements ToggleController.Listener, Observer {
    public final int type;
    public final RewardedVideoFragment fragment;

    @Override
    public void onChanged(Object kind) {
        // Types 0 and 3 both fall to the default branch.
        switch (this.type) {
            default: {
                RewardedVideoFragment rewardedVideoFragment = this.fragment;
                List<AdItem> rewardItems = (List<AdItem>) kind;
                int defaultType = RewardedVideoFragment.defaultType;
                rewardedVideoFragment.getClass();
                if (rewardItems != null) {
                    // The list is stored first because loadRewards works from the fragment's
                    // state. Passing false skips the five-second throttle.
                    rewardedVideoFragment.rewardItems = rewardItems;
                    rewardedVideoFragment.loadRewards(false);
                    return;
                }
                return;
            }
            case 1: {
                RewardedVideoFragment rewardedVideoFragment2 = this.fragment;
                String message = (String) kind;
                int defaultType = RewardedVideoFragment.defaultType;
                rewardedVideoFragment2.getClass();
                if (message != null) {
                    // The result holder is disabled at once, and the message is handled after a
                    // delay of 250 milliseconds.
                    rewardedVideoFragment2.resultHolder.setEnabled(false);
                    // The no-argument Handler posts to the Looper of the calling thread, which is
                    // the main thread for LiveData observers.
                    new Handler().postDelayed(new DispatchRunnable(rewardedVideoFragment2, message), 250L);
                    return;
                }
                return;
            }
            case 2: {
                RewardedVideoFragment rewardedVideoFragment3 = this.fragment;
                ThemeColors themeColors = (ThemeColors) kind;
                int defaultType = RewardedVideoFragment.defaultType;
                rewardedVideoFragment3.getClass();
                if (themeColors != null) {
                    int[] formatArgs = themeColors.themeColors;
                    // defaultColor is used as a string resource id. A value of 0 shows nothing.
                    int messageRes = themeColors.defaultColor;
                    if (messageRes != 0) {
                        // Without format arguments the resource is shown as is. With exactly two
                        // arguments they fill the string, so themeColors [3, 5] gives
                        // getString(res, 3, 5). Any other count shows nothing.
                        if (formatArgs == null) {
                            rewardedVideoFragment3.binding.textView.setText(messageRes);
                            return;
                        } else if (formatArgs.length == 2) {
                            rewardedVideoFragment3.binding.textView.setText(rewardedVideoFragment3.getString(messageRes, Integer.valueOf(formatArgs[0]), Integer.valueOf(formatArgs[1])));
                            return;
                        } else {
                            return;
                        }
                    }
                    return;
                }
                return;
            }
        }
    }

    /**
     * The type value fixes which branch of onChanged handles each value.
     */
    public RewardObserver(RewardedVideoFragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }
}
