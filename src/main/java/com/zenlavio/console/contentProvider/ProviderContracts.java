package com.zenlavio.console.contentProvider;

import android.net.Uri;


public class ProviderContracts {

    public static String dirMimeType(String tableName) {
        return "vnd.android.cursor.dir/vnd.com.zenlavio.console.basecontentprovider." + tableName;
    }


    public static String itemMimeType(String tableName) {
        return "vnd.android.cursor.item/vnd.com.zenlavio.console.basecontentprovider." + tableName;
    }


    public static class DbDataSettingContract {

        public static final String TABLE_NAME = "DB_DATA_SETTING";

        public static final int COLLECTION_URI = 1001;
        public static final int ITEM_URI = 1002;

        public static final String CONSOLE = "sync_count";
        public static final String LAST_MESSAGE_ID = "last_support_msg_id";
        public static final String LAST_NOTIF_ID = "last_notification_id";
        public static final String LAST_GEL_SYNC_DATE = "last_game_log_sync_date";
        public static final String LAST_PACKAGE_GAME_ID = "last_package_game_id";
        public static final String GAME_EVENTS_LOG_JSON = "game_events_log_json";
        public static final String DO_SYNC = "do_sync";
        public static final String[] columns = {CONSOLE, LAST_MESSAGE_ID,
                LAST_NOTIF_ID, LAST_GEL_SYNC_DATE, LAST_PACKAGE_GAME_ID, GAME_EVENTS_LOG_JSON, DO_SYNC};

        public static final Uri contentUri = DataContentProvider.baseUri.buildUpon().appendPath(TABLE_NAME).build();
        public static final String dirMimeType = ProviderContracts.dirMimeType(TABLE_NAME);
        public static final String itemMimeType = ProviderContracts.itemMimeType(TABLE_NAME);

    }

    public static class SyncResultRootContract {

        public static final String TABLE_NAME = "sync_result_root";

        public static final int COLLECTION_URI = 2001;
        public static final int ITEM_URI = 2002;

        public static final String USER_ID = "di";
        public static final String USER_RANK = "rnk";
        public static final String TOKEN = "sc";
        public static final String SERVER_TIME = "s_t";
        public static final String SUPPORT = "supp_enbl";

        public static final Uri contentUri = DataContentProvider.baseUri.buildUpon().appendPath(TABLE_NAME).build();
        public static final String dirMimeType = ProviderContracts.dirMimeType(TABLE_NAME);
        public static final String itemMimeType = ProviderContracts.itemMimeType(TABLE_NAME);

    }


    public static class SupportMessageContract {

        public static final String TABLE_NAME = "SUPPORT_MESSAGE";

        public static final int COLLECTION_URI = 3001;
        public static final int ITEM_URI = 3002;


        public static final Uri contentUri = DataContentProvider.baseUri.buildUpon().appendPath(TABLE_NAME).build();
        public static final String dirMimeType = ProviderContracts.dirMimeType(TABLE_NAME);
        public static final String itemMimeType = ProviderContracts.itemMimeType(TABLE_NAME);

    }


    public static class GamePackageContract {

        public static final String TABLE_NAME = "GAME_PACKAGE";

        public static final int COLLECTION_URI = 5001;
        public static final int ITEM_URI = 5002;


        public static final Uri contentUri = DataContentProvider.baseUri.buildUpon().appendPath(TABLE_NAME).build();
        public static final String dirMimeType = ProviderContracts.dirMimeType(TABLE_NAME);
        public static final String itemMimeType = ProviderContracts.itemMimeType(TABLE_NAME);

    }

    public static class NotifsContract {

        public static final String TABLE_NAME = "notifs";

        public static final int COLLECTION_URI = 6001;
        public static final int ITEM_URI = 6002;

        public static final String ID = "INFO_NOTIF_ID";

        public static final Uri contentUri = DataContentProvider.baseUri.buildUpon().appendPath(TABLE_NAME).build();
        public static final String dirMimeType = ProviderContracts.dirMimeType(TABLE_NAME);
        public static final String itemMimeType = ProviderContracts.itemMimeType(TABLE_NAME);

    }

    public static class RespHeadersContract {

        public static final String TABLE_NAME = "resp_headers";

        public static final int COLLECTION_URI = 7001;
        public static final int ITEM_URI = 7002;

        public static final String C1 = "tkn";
        public static final String C2 = "tmp_c";
        public static final String C3 = "u_id";

        public static final Uri contentUri = DataContentProvider.baseUri.buildUpon().appendPath(TABLE_NAME).build();
        public static final String dirMimeType = ProviderContracts.dirMimeType(TABLE_NAME);
        public static final String itemMimeType = ProviderContracts.itemMimeType(TABLE_NAME);

    }

    public static class TrickJudgContract {

        public static final String TABLE_NAME = "trick_judg";

        public static final int COLLECTION_URI = 8001;
        public static final int ITEM_URI = 8002;

        public static final String EXEC_TIME = "latest_trick_judg_id";
        public static final String DELAY_TIME = "delay_time";
        public static final String SHOW_NOTIF = "show_notif";

        public static final Uri contentUri = DataContentProvider.baseUri.buildUpon().appendPath(TABLE_NAME).build();
        public static final String dirMimeType = ProviderContracts.dirMimeType(TABLE_NAME);
        public static final String itemMimeType = ProviderContracts.itemMimeType(TABLE_NAME);

    }

}
