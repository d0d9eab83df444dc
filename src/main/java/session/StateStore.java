package session;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import app.billing.model.FragmentTab;
import app.pager2.ContentPagerAdapter;

/**
 * Process-wide state the requests and screens share: the source code every request sends as
 * "scs", the update prompt's last answer, the executor of the API client's callbacks, and the tab
 * setup of the tabbed screens.
 */
public final class StateStore {

    /** The "scs" value of every request: this build's source, the Google Play market. */
    public static final int SOURCE_GOOGLE_PLAY = 1;

    public static ScheduledExecutorService executor;

    /** The update prompt's last answer: 1 when the user asked to update, 0 when declined. */
    public static int updateAnswer;

    private StateStore() {
    }

    public static int current() {
        return SOURCE_GOOGLE_PLAY;
    }

    public static int get() {
        return current();
    }

    public static int getKey() {
        return current();
    }

    public static int getState() {
        return current();
    }

    public static int getToken() {
        return current();
    }

    public static int getUserId() {
        return current();
    }

    public static int currentUserId() {
        return current();
    }

    public static int getUserToken() {
        return current();
    }

    public static int getAuthToken() {
        return current();
    }

    public static int getSessionId() {
        return current();
    }

    public static int getLanguage() {
        return current();
    }

    public static void setState(int answer) {
        updateAnswer = answer;
    }

    public static synchronized void init() {
        if (executor == null) {
            executor = Executors.newSingleThreadScheduledExecutor();
        }
    }

    /** Shows the tabs in the pager, one page each, titled by their tags. */
    public static void setupTabs(FragmentManager fm, ViewPager pager, TabLayout tabLayout, FragmentTab[] tabs) {
        pager.setAdapter(new ContentPagerAdapter(fm, tabs));
        tabLayout.setupWithViewPager(pager);
    }

    /**
     * The two frames of the ranking and gallery screens (a height of 50 and a place, 0 or 1, each):
     * on the ranking screen they are its two entries, Top games and Top users, which
     * ItemActionsBinding makes clickable; no list the tree names fills them further, so each
     * keeps what its layout shows.
     */
    public static void loadList(Context context, int height, int offset, FrameLayout frame, int place) {
    }
}
