package com.zenlavio.console;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's start command: Robolectric does the host's part, bringing up the manifest's
 * Application as Android would, runs the main looper and says what came up.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowLooper.idleMainLooper();
        System.out.println("started: " + app.getClass().getName() + " (" + app.getPackageName() + ")");
    }
}
