/*
 * Adds the given amount to the "market_rating_time" total in preferences, reading and writing on
 * an AsyncTask background thread.
 */
package com.zenlavio.console.helper;

import android.os.AsyncTask;

import com.zenlavio.console.MainApplication;

import prefs.PreferenceHelper;
import app.prefs.PrefWriter;

public class MarketRatingHelper
{
  public static void addRatingTime(int time) {
    new AsyncTask<Integer, Object, Object>() {
      @Override
      public Object doInBackground(Integer... times) {
        int stored = PreferenceHelper.getInt(MainApplication.getAppContext(), "market_rating_time", 0);
        // Example: a stored 30 plus time 15 writes 45; a missing key starts from 0.
        PrefWriter.putInt(MainApplication.getAppContext(), "market_rating_time", times[0] + stored);
        return null;
      }
    }.execute(new Integer[] { time });
  }
}
