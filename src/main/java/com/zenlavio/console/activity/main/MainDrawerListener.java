/*
 * Closes the main drawer when a drawer item is picked, then sends the item's position to a
 * MainDispatcher together with the activity's current main view state.
 */
package com.zenlavio.console.activity.main;

import app.animation.CardActionHandler;

/**
 * Handles a selected drawer item of {@link MainActivity}: closes the drawer and dispatches the item.
 */
public final class MainDrawerListener implements CardActionHandler {

    public final MainActivity activity;

    public MainDrawerListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(int position) {
        MainActivity mainActivity = activity;

        // Nothing happens unless the activity's isCartShown flag is true.
        if (mainActivity.isCartShown == true) {
            // 8388611 is Gravity.START
            mainActivity.binding.drawerLayout.closeDrawer(8388611);
            // If no main state has been published yet, the drawer still closes but no navigation
            // is dispatched.
            MainViewModel2 viewState = mainActivity.mainViewModel.stateLiveData.getValue();
            MainDispatcher dispatcher = new MainDispatcher(mainActivity, position);
            if (viewState != null) {
                dispatcher.dispatchNavigation(viewState);
            }
        }
    }
}
