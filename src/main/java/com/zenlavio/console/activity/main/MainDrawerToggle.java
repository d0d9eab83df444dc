/*
 * Builds the drawer toggle for the given drawer layout and toolbar and keeps the main activity it
 * serves; it adds no behaviour beyond ActionBarDrawerToggle.
 */
package com.zenlavio.console.activity.main;

import android.app.Activity;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * The toolbar's drawer toggle of the main screen.
 */
public final class MainDrawerToggle extends ActionBarDrawerToggle {
    public final MainActivity activity;

    public MainDrawerToggle(MainActivity activity, Activity host, DrawerLayout drawerLayout, Toolbar toolbar,
                            int openDescription, int closeDescription) {
        // The two ids are string resources used as accessibility descriptions when the drawer
        // opens and closes.
        super(host, drawerLayout, toolbar, openDescription, closeDescription);
        this.activity = activity;
    }
}
