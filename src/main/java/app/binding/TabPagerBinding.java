/*
 * Abstract binding holding a tab layout and a view pager, with no variables or setters; both views
 * are set once in the constructor.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {



        // items
        public final TabLayout tabLayout;
        public final ViewPager viewPager;

        public TabPagerBinding(Object bindingComponent, View root, int localFieldCount,
                                  TabLayout tabLayout, ViewPager viewPager) {
            super(bindingComponent, root, localFieldCount);
            this.tabLayout = tabLayout;
            this.viewPager = viewPager;
        }

        public static final int NO_ID = 0;
}
