/*
 * Starts a profile-update request when an account exists, the device is online and the stored
 * settings row asks for a sync. runSync creates the shared retrying request once under a lock. It
 * then reads the settings from the content provider, asynchronously through SyncQueryHandler on
 * the main thread and with a blocking query elsewhere. Both paths end in processResult, which
 * fetches ProfileUpdateApi with a CompositeTask and an ActionDispatcher2. Because processResult
 * uses the shared request, runSync must have run first.
 */
package app.sync;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;

import net.ellazo.RetryingRequest;

import com.zenlavio.console.MainApplication;
import com.zenlavio.console.activity.main.ActionDispatcher2;
import com.zenlavio.console.contentProvider.ProviderContracts;
import com.zenlavio.console.helper.AndroidUtils;

import app.auth.ConsoleAccountManager;
import app.billing.model.ResourceMessage;
import app.billing.model.SyncResponse;
import app.billing.model.SyncState;
import app.core.error.NullContextException;
import app.keys.ApiKeys;
import app.process.ProcessChecker;
import app.state.UserRequirement;

import api.ProfileUpdateApi;

import liveevent.CompositeTask;

import ir.tapsell.plus.AppHelpers;

public class SyncHelper
{
	/**
	 * Created lazily by runSync and shared by every later call, whichever context that call passes
	 * in.
	 */
	public static RetryingRequest<SyncResponse> requestQueue;
	/**
	 * Guards only the creation of requestQueue; the started flag and the fetch are outside it.
	 */
	public static final Object lock = new Object();

	public static class SyncQueryHandler extends AsyncQueryHandler
	{
		public SyncQueryHandler(ContentResolver cr)
		{
			super(cr);
		}

		@Override
		public void onQueryComplete(int token, Object cookie, Cursor cursor)
		{
			// 1550 is the token runSync passes to startQuery; results with other tokens are
			// skipped, but their cursor is still closed.
			if (token == 1550)
			{
				SyncState state = SyncState.fromCursor(cursor);
				// The handler keeps no caller context, so the application context is used instead.
				processResult(MainApplication.getAppContext(), state);
			}
			if (cursor != null)
			{
				cursor.close();
			}

		}

	}

	public static void runSync(Context context)
	{
		synchronized (lock)
		{
			if (requestQueue == null)
			{
				requestQueue = new RetryingRequest<>(UserRequirement.USERTOKEN_OR_TEMPCODE, false, (ResourceMessage) null, 10, true, 0);
			}
		}

		if (Thread.currentThread().getName().toLowerCase().contains("syncadapter"))
		{
			// Set only when the current thread's name contains "syncadapter", compared in lower
			// case.
			requestQueue.started = true;
		}
		try
		{
			if (ConsoleAccountManager.getInstance().hasAccount(context))
			{
				if (ApiKeys.token.contains("twitch.tv"))
				{
					// Leaves without querying or fetching.
					return;
				}
				ContentResolver contentResolver = context.getContentResolver();
				boolean onMainThread = Looper.myLooper() == Looper.getMainLooper();
				Uri contentUri = ProviderContracts.DbDataSettingContract.contentUri;
				String[] columns = ProviderContracts.DbDataSettingContract.columns;
				// The main thread must not block on the provider, so query asynchronously there
				if (onMainThread)
				{
					new SyncQueryHandler(contentResolver).startQuery(1550, null, contentUri, columns, null, null, null);
				}
				else
				{
					// This blocks the calling thread, and the cursor is closed before
					// processResult so it is not held during the fetch.
					Cursor cursor = contentResolver.query(contentUri, columns, null, null, null);
					SyncState state = SyncState.fromCursor(cursor);
					if (cursor != null)
					{
						cursor.close();
					}
					processResult(context, state);
				}
			}
		}
		catch (NullContextException nullContextException)
		{
			// The exception is reported rather than rethrown, so that call performs no sync.
			AppHelpers.report(nullContextException);
		}
	}

	public static void processResult(Context context, SyncState syncState)
	{
		if (!AndroidUtils.isOnline(context))
		{
			// When offline nothing is fetched and no retry is scheduled here.
			return;
		}
		if (syncState.doSync)
		{
			// Foreground state is read once, at fetch time, and passed into the task.
			boolean isAppInForeground = ProcessChecker.isAppInForeground(context);
			requestQueue.fetch(ProfileUpdateApi.class, new CompositeTask(syncState, context, isAppInForeground), new ActionDispatcher2(context, syncState));
		}

	}

}
