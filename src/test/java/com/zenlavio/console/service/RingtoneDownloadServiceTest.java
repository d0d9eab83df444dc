package com.zenlavio.console.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.Intent;
import android.provider.MediaStore;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zenlavio.console.object.Ringtone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.Executors;

import consoleserver.ConsoleServer;

/** Downloading a ringtone: its audio from the server lands in the media store entry the app inserts. */
@RunWith(RobolectricTestRunner.class)
public class RingtoneDownloadServiceTest {

    @After
    public void forgetApplication() throws Exception {
        com.zenlavio.console.Host.forget();
    }

    @Test
    public void theRingtoneLandsInTheMediaStore() throws Exception {
        ConsoleServer server = ConsoleServer.start();
        // as the list has it: the file's address made absolute by the server
        JsonObject row = server.store.find("ringtones", "rt_id", 1).deepCopy();
        row.addProperty("au_ul", server.baseUrl + row.get("au_ul").getAsString());
        Ringtone ringtone = new Gson().fromJson(row, Ringtone.class);
        // as the ringtone list starts it: the ringtone and its list position
        Intent intent = new Intent().putExtra("ringtone", ringtone).putExtra("adap_pos", 0);
        RingtoneDownloadService service = Robolectric.buildService(RingtoneDownloadService.class, intent).create().get();
        ShadowContentResolver resolver = shadowOf(service.getContentResolver());
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 1), written);
        Executors.newSingleThreadExecutor().submit(() -> service.onHandleIntent(intent)).get();
        assertEquals("rt-1.mp3", resolver.getInsertStatements().get(0).getContentValues().getAsString(MediaStore.Audio.Media.DISPLAY_NAME));
        assertEquals("RIFF", new String(written.toByteArray(), 0, 4, "US-ASCII"));
    }
}
