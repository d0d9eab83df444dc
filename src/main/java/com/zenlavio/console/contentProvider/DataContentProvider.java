package com.zenlavio.console.contentProvider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

import androidx.recyclerview.widget.DiffUtil;

import com.zenlavio.console.activity.main.FileEntryTaskRouter;
import com.zenlavio.console.activity.main.FrameSetParser;
import com.zenlavio.console.activity.main.TitleListTask;
import com.zenlavio.console.adUtils.AppSyncHandler;
import com.zenlavio.console.contentProvider.ProviderContracts.DbDataSettingContract;
import com.zenlavio.console.contentProvider.ProviderContracts.GamePackageContract;
import com.zenlavio.console.contentProvider.ProviderContracts.NotifsContract;
import com.zenlavio.console.contentProvider.ProviderContracts.RespHeadersContract;
import com.zenlavio.console.contentProvider.ProviderContracts.SupportMessageContract;
import com.zenlavio.console.contentProvider.ProviderContracts.SyncResultRootContract;
import com.zenlavio.console.contentProvider.ProviderContracts.TrickJudgContract;
import com.zenlavio.console.db.AppDB;
import com.zenlavio.console.helper.ObjectUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.analytics.RequestHelper;
import app.billing.model.IntStringPair;
import app.billing.model.Message;
import app.billing.model.TrickJudgeSettings;
import app.data.DbRunner;
import app.dispatch.EventPurger;
import app.dispatch.IndexedAction;
import app.dispatch.SettingsHelper;
import app.dispatch.UserStats;
import app.dispatch2.WrappedCallback;
import app.auth.ConsoleAccountManager;
import net.ellazo.AuthCredentials;
import config.Preferences;
import app.time.SyncDate;

import app.notification.CampaignItem;
import app.notification.CampaignSubItem;
import app.notification.GameNotificationItem;
import app.notification.GameTitleItem;
import app.notification.GameTitleNotificationItem;
import app.notification.NotificationItem;
import app.notification.NotificationRecord;
import app.notification.NotificationWrapper;
import app.notification.TextNotificationItem;
import app.notification.TransactionDetailItem;
import app.notification.TransactionIdItem;
import app.notification.TransactionItem;
import app.notification.TransactionNotificationItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DataContentProvider extends ContentProvider {

    public static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    public static final String AUTHORITY = "com.zenlavio.console.basecontentprovider";
    public static final Uri baseUri = Uri.parse("content://" + AUTHORITY);

    static {
        addPaths(DbDataSettingContract.TABLE_NAME, 1001, 1002);
        addPaths(SyncResultRootContract.TABLE_NAME, 2001, 2002);
        addPaths(SupportMessageContract.TABLE_NAME, 3001, 3002);
        addPaths(GamePackageContract.TABLE_NAME, 5001, 5002);
        addPaths(NotifsContract.TABLE_NAME, 6001, 6002);
        addPaths(RespHeadersContract.TABLE_NAME, 7001, 7002);
        addPaths(TrickJudgContract.TABLE_NAME, 8001, 8002);
    }

    // Registers the collection path and its "/*" item path.
    public static void addPaths(String path, int collectionCode, int itemCode) {
        UriMatcher matcher = DataContentProvider.uriMatcher;
        matcher.addURI(AUTHORITY, path, collectionCode);
        matcher.addURI(AUTHORITY, path + "/*", itemCode);
    }

    @Override
    public boolean onCreate() {

        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        // Not able to insert data using this method
        return null;
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        Context context = getContext();
        if (context == null) {
            return 0;
        }

        int uriType = uriMatcher.match(uri);

        if (uriType == SupportMessageContract.COLLECTION_URI) {

            ArrayList<Message> msgs = new ArrayList<>();
            for (ContentValues contentValues : values) {
                msgs.add(new Message(
                        contentValues.getAsInteger("MESSAGE_ID"),
                        contentValues.getAsLong("DATE"),
                        contentValues.getAsInteger("SENDER"),
                        contentValues.getAsString("TITLE"),
                        contentValues.getAsString("BODY"),
                        contentValues.getAsString("LINK"),
                        contentValues.getAsString("LINK_CONTENT")
                ));
            }

            DbRunner.queryAsync(new TitleListTask(msgs,
                            4), new AppSyncHandler(context,
                            1));


        } else if (uriType == GamePackageContract.COLLECTION_URI) {
            ArrayList<IntStringPair> packageNames = new ArrayList<>();
            for (ContentValues contentValues : values) {

                packageNames.add(new IntStringPair(contentValues.getAsInteger("GAME_ID"),
                        contentValues.getAsString("PACKAGE_NAME")));

            }

            DbRunner.executeAsync(new TitleListTask
                    (packageNames, 1));

        } else if (uriType == NotifsContract.COLLECTION_URI) {

            if (values.length == 0) {
                return 0;
            }
            Gson gson = new Gson();

            ArrayList<Map<String, Object>> rows = new ArrayList<>();
            for (ContentValues cv : values) {
                Map<String, Object> row = new HashMap<>();
                if (cv == null) {
                    continue;
                }

                for (String key : cv.keySet()) {
                    row.put(key, cv.get(key));
                }
                rows.add(row);

            }
            JsonElement rowsJson = gson.fromJson(gson.toJson(rows), JsonElement.class);
            DiffUtil.ItemCallback<NotificationWrapper> diffCallback = NotificationWrapper.DIFF_CALLBACK;


            Gson gson2 = new Gson();

            ArrayList<NotificationWrapper> notifications = null;
            NotificationRecord notifRecord;
            NotificationItem notifItem;

            if (rowsJson != null && rowsJson instanceof JsonArray) {
                notifications = new ArrayList<>();

                Class<? extends NotificationItem> cls = null;
                JsonArray rowList = rowsJson.getAsJsonArray();

                // Each row is read as a record, then again as the payload class its type code selects.
                for (JsonElement rowJson : rowList) {
                    if (!(rowJson instanceof JsonObject)) {
                        continue;
                    }

                    JsonObject obj = rowJson.getAsJsonObject();


                    notifRecord = gson2.fromJson(obj, NotificationRecord.class);
                    notifRecord = RequestHelper.toBoxedType(NotificationRecord.class)
                            .cast(notifRecord);


                    switch (notifRecord.getKind()) {
                        case 1:
                            cls = TransactionIdItem.class;
                            break;
                        case 2:
                            cls = TransactionItem.class;
                            break;
                        case 3:
                            cls = TransactionDetailItem.class;
                            break;
                        case 4:
                            cls = CampaignItem.class;
                            break;
                        case 5:
                            cls = GameTitleNotificationItem.class;
                            break;
                        case 6:
                            cls = GameTitleItem.class;
                            break;
                        case 7:
                            cls = TransactionNotificationItem.class;
                            break;
                        case 10:
                            cls = CampaignSubItem.class;
                            break;
                        case 11:
                            cls = GameNotificationItem.class;
                            break;
                        case 50:
                            cls = TextNotificationItem.class;
                            break;
                        default:
                            cls = null;
                            break;
                    }

                    if (cls != null) {


                        notifItem = gson2.fromJson(obj, cls);

                        notifItem = RequestHelper.toBoxedType(cls).cast(notifItem);

                    } else {
                        notifItem = null;
                    }
                    notifications.add(new NotificationWrapper(notifRecord, notifItem));
                }
            }
            AppSyncHandler task = new AppSyncHandler(context, 2);
            DbRunner.queryAsync(new TitleListTask(notifications,
                    3), task);

        } else {
            return super.bulkInsert(uri, values);
        }

        return 0;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (uriMatcher.match(uri) != DbDataSettingContract.COLLECTION_URI) {
            throw new IllegalArgumentException("Arguments are incorrect");
        }
        Context context = getContext();
        if (context == null) {
            return null;
        }
        AppSyncHandler handler = new AppSyncHandler(context, 5);
        Executor executor = DbRunner.executor;
        return (Cursor) handler.query(AppDB.getInstance(context));
    }

    @Override
    public int update(Uri uri, ContentValues cv, String condition, String[] conditionArg) {
        if (cv == null) {
            throw new NullPointerException("Content Values might not be Null");
        }

        int uriType = uriMatcher.match(uri);

        if (uriType == SyncResultRootContract.COLLECTION_URI) {
            Integer userId = cv.getAsInteger(SyncResultRootContract.USER_ID);
            Integer token = cv.getAsInteger(SyncResultRootContract.TOKEN);
            Integer rank = cv.getAsInteger(SyncResultRootContract.USER_RANK);
            Long serverTime = cv.getAsLong(SyncResultRootContract.SERVER_TIME);
            Integer vipPlanId = cv.getAsInteger("vip_plan_id");
            Integer gelResult = cv.getAsInteger("s_gel_rslt");
            Integer lastGelSyncDate = cv.getAsInteger(DbDataSettingContract.LAST_GEL_SYNC_DATE);
            if (token != null && userId != null) {
                UserStats.logUserStats(userId, token, rank, vipPlanId);
            }
            SyncDate.setServerTime(serverTime);

            final Integer supportEnabled = cv.getAsInteger(SyncResultRootContract.SUPPORT);
            if (supportEnabled != null) {
                Preferences.getInstance().supportEnabled = supportEnabled == 1;
            }

            long serverT = serverTime;

            boolean locationPermited = gelResult != null && lastGelSyncDate != null;
            boolean resetEvents, setNextGel;
            if (locationPermited) {
                if (serverT == 0) {
                    serverT = System.currentTimeMillis() / 1000;
                }

                DbRunner.executeAsync(new EventPurger(serverT, 0));

                resetEvents = gelResult == 25;

                if (resetEvents) {
                    final int duration = 79200;
                    final int ts = (int) serverT - duration;
                    SettingsHelper.postMessage(712, String.valueOf(ts));
                } else {
                    setNextGel = gelResult == 12;
                    if (setNextGel) {
                        SettingsHelper.postMessage(712, String.valueOf(serverT));
                        DbRunner.executeAsync(new IndexedAction(714, 10));
                        DbRunner.executeAsync(FileEntryTaskRouter.VARIANT_1);
                    } else if ((serverT) > lastGelSyncDate + 84600) {
                        SettingsHelper.postMessage(712, Integer.toString(Integer.MIN_VALUE));
                    }
                }
            }


            DbRunner.executeAsync(new IndexedAction(711, 10));

        } else if (uriType == RespHeadersContract.COLLECTION_URI) {
            String c1 = cv.getAsString(RespHeadersContract.C1);
            String c2 = cv.getAsString(RespHeadersContract.C2);
            String c3 = cv.getAsString(RespHeadersContract.C3);
            AuthCredentials credentials = new AuthCredentials(c1, c2, c3);

            ConsoleAccountManager.getInstance().submitCredentials(credentials);

        } else if (uriType == DbDataSettingContract.ITEM_URI) {
            long tableId = ContentUris.parseId(uri);

            if (tableId == 1004L) {
                SettingsHelper.postMessage(712,
                        String.valueOf(System.currentTimeMillis() / 1000));
            }
        } else if (uriType == TrickJudgContract.COLLECTION_URI) {
            Integer execTime = cv.getAsInteger(TrickJudgContract.EXEC_TIME);
            int showNotif = cv.getAsInteger(TrickJudgContract.SHOW_NOTIF);
            int delayTime = cv.getAsInteger(TrickJudgContract.DELAY_TIME);

            TrickJudgeSettings settings = new TrickJudgeSettings(
                    execTime, delayTime, showNotif);
            DbRunner.executeAsync(new WrappedCallback(settings));

        } else {
            throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        Matcher matcher;
        String field;
        int match = uriMatcher.match(uri);

        if (match == GamePackageContract.COLLECTION_URI) {
            DbRunner.executeAsync(FrameSetParser.VARIANT_2);
        } else if (match == NotifsContract.COLLECTION_URI) {
            // Only selections of the form "<column> in (...)" on the notification id column are handled.
            matcher = Pattern.compile("^\\s*(\\w+)\\s+(in)\\s*\\((.*?)\\)\\s*")
                    .matcher(selection);
            field = matcher.find() ? matcher.group(1) : null;
            if (ObjectUtils.equalsSafe(field, NotifsContract.ID)) {
                ArrayList<Integer> ids = new ArrayList<>();

                for (String arg : selectionArgs) {
                    Integer id = androidx.savedstate.AccountSync.toIntOrNull(arg);
                    if (id != null) {
                        ids.add(id);
                    }
                }
                DbRunner.executeAsync(new TitleListTask(ids, 2));
            }
        }
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        switch (uriMatcher.match(uri)) {
            case DbDataSettingContract.COLLECTION_URI:
                return DbDataSettingContract.dirMimeType;
            case DbDataSettingContract.ITEM_URI:
                return DbDataSettingContract.itemMimeType;
            case SyncResultRootContract.COLLECTION_URI:
                return SyncResultRootContract.dirMimeType;
            case SyncResultRootContract.ITEM_URI:
                return SyncResultRootContract.itemMimeType;
            case SupportMessageContract.COLLECTION_URI:
                return SupportMessageContract.dirMimeType;
            case SupportMessageContract.ITEM_URI:
                return SupportMessageContract.itemMimeType;
            case GamePackageContract.COLLECTION_URI:
                return GamePackageContract.dirMimeType;
            case GamePackageContract.ITEM_URI:
                return GamePackageContract.itemMimeType;
            case NotifsContract.COLLECTION_URI:
                return NotifsContract.dirMimeType;
            case NotifsContract.ITEM_URI:
                return NotifsContract.itemMimeType;
            case RespHeadersContract.COLLECTION_URI:
                return RespHeadersContract.dirMimeType;
            case RespHeadersContract.ITEM_URI:
                return RespHeadersContract.itemMimeType;
            case TrickJudgContract.COLLECTION_URI:
                return TrickJudgContract.dirMimeType;
            case TrickJudgContract.ITEM_URI:
                return TrickJudgContract.itemMimeType;
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }
}
