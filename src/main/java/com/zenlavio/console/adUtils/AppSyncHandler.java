/*
 * Answers several asynchronous roles for the console app, chosen by which interface method is
 * called. As a database query it reads stored settings, options and profile values and packs them
 * into a one-row cursor of sync parameters. As a network callback it stores a fetched ad list in
 * the static NativeAdManager fields and requests each ad. As a task it opens the FAQ screen with a
 * search keyword. As a database result callback its kind decides the step: kinds 1 and 2 start a
 * further query with a new handler of kind 4 or 3, and kind 3 and the default kind turn loaded
 * rows into posted notification groups.
 */
package com.zenlavio.console.adUtils;

import android.content.Context;
import android.database.MatrixCursor;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.ads.AdInfoList;
import app.ads.AdItem;
import app.auth.ConsoleAccountManager;
import app.billing.model.DataResponse;
import app.billing.model.ItemCount;
import app.billing.model.GameLog;
import app.billing.model.Message;
import app.core.error.NullContextException;
import app.data.DbRunner;
import app.dispatch.SettingsHelper;
import app.dispatch.SupportQueries;
import app.dispatch2.CommandDispatcher;
import app.error.ServerError;
import app.notification.NotificationWrapper;
import app.notify.NotificationGroup;
import app.notify.NotificationHelper;
import app.notify.NotificationItem;
import app.faq2.FaqFragment;
import app.game.GameTask;
import app.time.SyncDate;
import com.zenlavio.console.activity.main.BundleFactory;

import com.zenlavio.console.db.AppDB;
import com.zenlavio.console.helper.ObjectUtils;
import com.zenlavio.console.notification.NotificationIntentObj;
import com.google.gson.Gson;

import ir.tapsell.plus.AppHelpers;
import liveevent.EventBus;
import net.ellazo.ApiResource;
import net.ellazo.RetryingRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public final class AppSyncHandler implements RetryingRequest.ResultCallback, DbRunner.DbQuery, GameTask, DbRunner.ResultCallback
{
	/**
	 * Every method reads strings, helpers and notifications through this context.
	 */
	public final Context context;
	
	/**
	 * Only the database-result onResult reads this value; a kind other than 1, 2 or 3 falls to the
	 * support-message branch.
	 */
	public final int kind;
	/**
	 * Runs against the open database and returns a MatrixCursor with one row; columns that do not
	 * apply in the current state are null rather than absent.
	 */
	@Override
	public Object query(@NonNull AppDB db)
	{
		Context ctx=context;
		boolean verified;
		try
		{
			// A missing context is reported and treated as unverified, so the account-specific
			// columns come out null.
			verified=ConsoleAccountManager.getInstance().isVerified(ctx);
		}
		catch (NullContextException e)
		{
			AppHelpers.report(e);
			verified=false;
		}
		// Defaults to 0 when no support message is stored.
		int lastSupportMsgId=ObjectUtils.firstNonNull(db.getSupportMessageDao().getLatestId(), 0);
		int recentSync;
		// Takes the value 0 when setting 712 is within 10 seconds of the current epoch seconds.
		// For example, stored 1000 and now 1005 gives a difference of 5 and so 0. In that case
		// every optional column below is null.
		if (Math.abs(SettingsHelper.readLongSetting(db, 712)-System.currentTimeMillis()/1000L)<10L)
			recentSync=0;
		else
			recentSync=1;
		long syncCount=SettingsHelper.readLongSetting(db, 711);
		Integer lastNotificationId;
		String gameEventsLogJson;
		Integer lastGameLogSyncDate;
		Integer lastPackageGameId;
		Integer adAccountId;
		if (recentSync!=0)
		{
			lastNotificationId=ObjectUtils.firstNonNull(db.getFensaNexOptionDao().getLastNotificationId(), 0);
			if (verified)
			{
				String sessionId=db.getOptionDao().get(713);
				if (sessionId==null)
				{
					// When no value is stored, a random one is generated. If saveAndGetId returns
					// 1 or less, the value now in the table is read back instead of the generated
					// one.
					sessionId=Integer.toString(new Random().nextInt(Integer.MAX_VALUE));
					if (db.getOptionDao().saveAndGetId(new ServerError(713, sessionId))<=1L)
						sessionId=db.getOptionDao().get(713);
				}
				// A value of -1 marks a missing option. "0" is then saved, and it is used if the
				// save returns an id above 1; otherwise the stored value is parsed.
				int packageGameId=Integer.parseInt(ObjectUtils.firstNonNull(db.getOptionDao().get(714), "-1"));
				if (packageGameId==-1)
				{
					if (db.getOptionDao().saveAndGetId(new ServerError(714, "0"))>1L)
						packageGameId=0;
					else
						packageGameId=Integer.parseInt(db.getOptionDao().get(714));
				}
				lastGameLogSyncDate=Integer.parseInt(ObjectUtils.firstNonNull(db.getOptionDao().get(712), "0"));
				// If the id mod 8 is 6, this gives 0. If the id is otherwise even, it gives the
				// last logged id or 0; if odd, it gives null. For example, 14 gives 0, 4 gives the
				// logged id and 3 gives null.
				lastPackageGameId=packageGameId % 8==6 ? Integer.valueOf(0)
						: packageGameId % 2==0
						? ObjectUtils.firstNonNull(Integer.valueOf(db.getEventLogDao().getLastPackageGameId()), Integer.valueOf(0)) : null;
				
				// The stored date must equal Integer.MIN_VALUE for the event table to be cleared
				// and an empty log to be serialised. Any other date leaves the JSON null.
				if (ObjectUtils.equalsSafe(lastGameLogSyncDate, Integer.MIN_VALUE))
				{
					ArrayList<ItemCount> events=new ArrayList<>();
					GameLog log=new GameLog(packageGameId, sessionId, events);
					db.getEventLogDao().clear();
					gameEventsLogJson=new Gson().toJson(log);
				}
				else
					gameEventsLogJson=null;
				
				// Each bound becomes 0 when missing or when toIntOrNull yields null. A 0 bound
				// disables the window test, so value 716 is reported. For example, start 100, end
				// 200 and time 150 gives null.
				int trvAccountStart=ObjectUtils.firstNonNull(androidx.savedstate.AccountSync.toIntOrNull(db.getProfileDao().get(717)), 0);
				int trvAccountEnd=ObjectUtils.firstNonNull(androidx.savedstate.AccountSync.toIntOrNull(db.getProfileDao().get(718)), 0);
				int syncTime=(int)SyncDate.getSyncTime();
				// no account id is reported while the travel period is active
				adAccountId=trvAccountStart!=0 && trvAccountEnd!=0 && syncTime>trvAccountStart && syncTime<trvAccountEnd ? null
						: ObjectUtils.firstNonNull(androidx.savedstate.AccountSync.toIntOrNull(db.getProfileDao().get(716)), 0);
			}
			else
			{
				lastPackageGameId=null;
				gameEventsLogJson=null;
				adAccountId=null;
				lastGameLogSyncDate=null;
			}
		}
		else
		{
			lastPackageGameId=null;
			gameEventsLogJson=null;
			adAccountId=null;
			lastNotificationId=null;
			lastGameLogSyncDate=null;
		}
		// The names and values are matched by position, so both arrays must keep the same order.
		String[] columns={"sync_count", "last_support_msg_id", "last_notification_id", "last_game_log_sync_date", "last_package_game_id", "game_events_log_json", "tr_acc_id", "do_sync"};
		Object[] values={syncCount, lastSupportMsgId, lastNotificationId, lastGameLogSyncDate, lastPackageGameId, gameEventsLogJson, adAccountId, recentSync};
		MatrixCursor cursor = new MatrixCursor(columns, 1);
		cursor.addRow(values);
		return cursor;
	}
	
	/**
	 * Changes state only on success with the default result code. lastFetchTime is set before the
	 * list is replaced, and null data yields an empty list, so no ad is requested. Each ad is
	 * requested with its own ResultForwarder of kind 1.
	 */
	@Override
	public void onResult(ApiResource apiResource)
	{
		Context ctx=context;
		if (apiResource.isSuccess())
		{
			if (((DataResponse) apiResource.data).isResultCodeDefault())
			{
				NativeAdManager.lastFetchTime= System.currentTimeMillis();
				if (((DataResponse) apiResource.data).getData()!=null)
					NativeAdManager.adList=((AdInfoList) ((DataResponse) apiResource.data).getData()).getAdInfos();
				else
					NativeAdManager.adList=new ArrayList<>();
				List<AdItem> adList=NativeAdManager.adList;
				if (adList!=null)
				{
					for (AdItem adItem: adList)
					{
						ResultForwarder observer=new ResultForwarder(adItem, 1);
						NativeAdManager.requestAd(ctx, adItem, observer);
					}
				}
			}
		}
	}
	
	@Override
	public void run()
	{
		// The keyword comes from a string resource and is passed under "search_keyword". The
		// fragment is opened through EventBus rather than a fragment manager here.
		String keyword=context.getString(2131820801);
		int searchResults=FaqFragment.DEFAULT_ARG;
		Bundle args=BundleFactory.createBundle("search_keyword", keyword);
		Fragment fragment=new FaqFragment();
		fragment.setArguments(args);
		EventBus.openFragment(false, false, true, fragment);
	}
	
	@Override
	public void onResult(boolean isSuccess, Object data)
	{
		switch (kind)
		{
			case 1:
			{
				Context ctx=context;
				// isSuccess is not checked here; any non-empty id array queues the support-message
				// query, whose result goes to a kind 4 handler and so reaches the default branch.
				if (((long[]) data).length > 0)
				{
					AppSyncHandler callback=new AppSyncHandler(ctx, 4);
					DbRunner.queryAsync(SupportQueries.MESSAGES, callback);
				}
				return;
			}
			case 2:
			{
				Context ctx=context;
				Long[] reportedIds=(Long[])data;
				// Needs success and at least one id before the notifications are loaded for a kind
				// 3 handler.
				if (isSuccess && reportedIds!=null && reportedIds.length > 0)
				{
					AppSyncHandler callback=new AppSyncHandler(ctx, 3);
					DbRunner.queryAsync(CommandDispatcher.LOAD_NOTIFICATIONS, callback);
				}
				return;
			}
			case 3:
			{
				Context ctx = context;
				List localMessages = (List) data;
				if (localMessages != null)
				{
					ArrayList<NotificationItem> items = new ArrayList<>();
					// prepareFormatArgs must run before formatArgs[0] is read as the icon.
					// getNotId supplies both the notification id and the content id, and the title
					// falls back to a string resource when the item is null.
					for (NotificationWrapper message:(List<NotificationWrapper>) localMessages)
					{
						String text = message.buildDisplayText(ctx);
						app.notification.NotificationItem item=message.item;
						String title=item==null ? ctx.getString(2131821042) : item.getTitle(ctx);
						Long deliverDate=message.data.getDate();
						message.prepareFormatArgs();
						Object icon=message.formatArgs[0];
						int id=message.data.getNotId();
						Integer contentType=message.data.getKind();
						Integer contentId=message.data.getNotId();
						NotificationIntentObj intentObj=new NotificationIntentObj(502, contentType, contentId);
						items.add(new NotificationItem(text, title, deliverDate, icon, id, intentObj));
					}
					NotificationIntentObj intentObj=new NotificationIntentObj(502, null, null);
					String title=ctx.getString(2131820874);
					// Group 1002 is posted even when no rows produced items.
					NotificationHelper.postNotifications(ctx, new NotificationGroup(1002, "com.zenlavio.console.InfoNotifications", intentObj, title, items));
				}
				return;
			}
			default:
			{
				Context ctx=context;
				List supportList = (List) data;
				if (supportList != null)
				{
					ArrayList<NotificationItem> items = new ArrayList<>();
					String title=ctx.getString(2131821231);
					int addedCount=0;
					for (Message item:(List<Message>) supportList)
					{
						// At most 10 items are added, and skipped messages do not count. For
						// example, 12 messages with the first two from sender 3 yield the next 10.
						if (addedCount>=10)
							break;
						// messages from sender type 3 are not notified
						if (item.getSender()!=3)
						{
							addedCount++;
							String body=item.getBody();
							Long date=item.getDate();
							Integer icon=2131231116;
							int id=item.getId();
							NotificationIntentObj intentObj=new NotificationIntentObj(501, null, null);
							items.add(new NotificationItem(title, body, date, icon, id, intentObj));
						}
					}
					NotificationIntentObj intentObj=new NotificationIntentObj(501, null, null);
					String groupTitle=ctx.getString(2131821230);
					// Group 1001 is posted even when every message was skipped.
					NotificationHelper.postNotifications(ctx, new NotificationGroup(1001, "com.zenlavio.console.SupportMessages", intentObj, groupTitle, items));
					return;
				}
				return;
			}
		}
	}
	
	/**
	 * Every kind stores the context the same way. Kind only selects the branch taken in
	 * onResult.
	 */
	public AppSyncHandler(Context context, int kind)
	{
		this.kind=kind;
		switch (kind)
		{
			case 1:
				this.context=context;
				return;
			case 2:
				this.context=context;
				return;
			case 3:
				this.context=context;
				return;
			case 4:
				this.context=context;
				return;
			case 5:
				this.context=context;
				return;
			case 6:
				this.context=context;
				return;
			default:
				this.context=context;
				return;
		}
	}
}
