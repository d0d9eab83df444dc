package com.zenlavio.console.page.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import consoleserver.ConsoleServer;

/** The wallpaper page opened by id: the wallpaper from the server, and its image file. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperPageTest {

    @After
    public void forgetApplication() throws Exception {
        com.zenlavio.console.Host.forget();
    }

    @Test
    public void thePageGetsTheWallpaperAndItsImage() throws InterruptedException {
        ConsoleServer.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WallpaperPage.class).putExtra("arg_key_2", 2);
        WallpaperPage page = Robolectric.buildActivity(WallpaperPage.class, intent).setup().get();
        for (int tries = 0; tries < 100 && page.bitmap == null; tries++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(2, page.wallpaper.getWallpaperId());
        assertNotNull(page.bitmap);
    }
}
