package app.billing.model;

import androidx.fragment.app.Fragment;

/**
 * A request to open a fragment, posted on EventBus channel 4 by EventBus.openFragment with its
 * three flags in the order that method receives them (the third comes last here).
 */
public class FragmentRequest {
    public final boolean flag1;
    public final boolean flag2;
    public final Fragment fragment;
    public final boolean flag3;

    public FragmentRequest(boolean flag1, boolean flag2, Fragment fragment, boolean flag3) {
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.fragment = fragment;
        this.flag3 = flag3;
    }
}
