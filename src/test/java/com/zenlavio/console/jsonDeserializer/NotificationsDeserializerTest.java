package com.zenlavio.console.jsonDeserializer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentValues;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationsDeserializerTest {

    @org.junit.After
    public void forget() throws Exception {
        com.zenlavio.console.Host.forget();
    }

    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(ContentValues[].class, new NotificationsDeserializer())
            .create();

    @Test
    public void syncNotificationsBecomeOneRowEach() {
        ContentValues[] rows = gson.fromJson(
                "[{\"ID\":7,\"TITLE\":\"New trick\",\"SEEN\":false},{\"ID\":8,\"TITLE\":\"Reply\"}]",
                ContentValues[].class);
        assertEquals(2, rows.length);
        assertEquals(Integer.valueOf(7), rows[0].getAsInteger("ID"));
        assertEquals("New trick", rows[0].getAsString("TITLE"));
        assertEquals("false", rows[0].getAsString("SEEN"));
        assertEquals(Integer.valueOf(8), rows[1].getAsInteger("ID"));
        assertEquals(2, rows[1].size());
    }

    @Test
    public void anAnswerWithoutAListGivesNoRows() {
        assertNull(gson.fromJson("{\"ID\":7}", ContentValues[].class));
    }
}
