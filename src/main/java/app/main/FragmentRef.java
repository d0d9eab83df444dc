package app.main;

import pritemex.PriteMexHelper;

/**
 * Wraps a TrickFragment as a PriteMexMarker and holds no other state.
 */
public class FragmentRef implements PriteMexHelper.PriteMexMarker {
    public final TrickFragment fragment;

    public FragmentRef(TrickFragment trickFragment) {
        this.fragment = trickFragment;
    }
}
