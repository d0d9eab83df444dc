/*
 * Runs SyncHelper.runSync on the sync thread when the extras set adapter_do_sync or force to true
 * and the app is not in the foreground.
 */
package app.sync;

import android.os.Bundle;

import app.process.ProcessChecker;

public class SyncAdapter extends android.content.AbstractThreadedSyncAdapter
{
	public SyncAdapter(android.content.Context context, boolean log)
	{
		super(context, log);
	}

	@Override
	public void onPerformSync(android.accounts.Account account, Bundle extras, String s, android.content.ContentProviderClient contentProviderClient, android.content.SyncResult syncResult)
	{
		// A missing key counts as false, so a sync with empty extras does nothing.
		boolean doSync = extras.containsKey("adapter_do_sync") && extras.getBoolean("adapter_do_sync");
		boolean force = extras.containsKey("force") && extras.getBoolean("force");
		if ((doSync || force) && !ProcessChecker.isAppInForeground(this.getContext()))
		{
			SyncHelper.runSync(this.getContext());
		}

	}

}
