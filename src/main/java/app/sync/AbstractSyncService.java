/*
 * Abstract Service base whose onCreate only runs the platform's own setup.
 */
package app.sync;

import android.app.Service;

public abstract class AbstractSyncService extends Service
{
	@Override
	public void onCreate()
	{
		super.onCreate();
	}

}
