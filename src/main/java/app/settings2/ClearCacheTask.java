/*
 * Clears Glide's image caches in two phases, then posts a cache-cleared message on the EventBus.
 */
package app.settings2;

import android.os.AsyncTask;

import com.bumptech.glide.Glide;
import com.zenlavio.console.MainApplication;
import com.zenlavio.console.R;

import app.billing.model.ResourceMessage;

import liveevent.EventBus;

public class ClearCacheTask extends AsyncTask<Void, Void, Void>
{
    @Override
    public void onPreExecute()
    {
        // Glide requires clearMemory to run on the main thread, which is where onPreExecute runs.
        Glide.get(MainApplication.getAppContext().getApplicationContext()).clearMemory();
    }

    @Override
    public Void doInBackground(Void... voids)
    {
        // clearDiskCache must run off the main thread, so it is done here.
        Glide.get(MainApplication.getAppContext().getApplicationContext()).clearDiskCache();
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid)
    {
        EventBus.post(0, ResourceMessage.ofResourceNoArgs(R.string.cache_cleared));
    }
}
