/*
 * Pairs a fragment with a tag string; both fields are public and mutable.
 */
package app.billing.model;

import androidx.fragment.app.Fragment;

public class FragmentTab {
    public Fragment fragment;
    public String tag;

    public FragmentTab(String tag, Fragment fragment) {
        this.tag = tag;
        this.fragment = fragment;
    }
}
