/*
 * Builds the Room database behind AppDB: one RoomOpenHelper delegate at schema version 5 creates,
 * drops and checks 25 tables, and the framework open helper made in createOpenHelper() runs that
 * delegate when the file is opened. On each open the delegate stores the connection in the
 * inherited mDatabase field and turns on foreign keys, so the cascading links from the
 * INFO_NOTIF_* detail tables to INFO_NOTIF_GENERIC take effect. It then binds invalidation
 * tracking over the names in TABLES. The same TABLES array drives clearAllTables(), which empties
 * every table in one transaction. Fifteen DAO getters each build their implementation on first
 * call and then keep returning that one instance.
 */
package com.zenlavio.console.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import app.data.dao.ConfigDataDao;
import app.data.dao.DbDataSettingDaoImpl;
import app.data.dao.DbDataTrickDao;
import app.data.dao.DbDataTrickDaoImpl;
import app.data.dao.DbDataFensaNexDao;
import app.data.dao.DbDataFensaNexDaoImpl;
import app.data.dao.DbDataUserDao;
import app.data.dao.DbDataUserDaoImpl;
import app.data.dao.GameEventLogDao;
import app.data.dao.GameEventLogDaoImpl;
import app.data.dao.GameGenreDao;
import app.data.dao.GameGenreDaoImpl;
import app.data.dao.GameRatingLabelDao;
import app.data.dao.GameRatingLabelDaoImpl;
import app.data.dao.GameRecordDao;
import app.data.dao.GamePackageDaoImpl;
import app.data.dao.InfoNotificationDao;
import app.data.dao.InfoNotificationDaoImpl;
import app.data.dao.MessageDataDao;
import app.data.dao.MessageDataDaoImpl;
import app.data.dao.NotificationDao;
import app.data.dao.NotificationDaoImpl;
import app.data.dao.PendingItemDao;
import app.data.dao.FensaNexOptionDaoImpl;
import app.data.dao.PlatformDao;
import app.data.dao.PlatformDaoImpl;
import app.data.dao.SocialAccountDao;
import app.data.dao.SocialAccountDaoImpl;
import app.data.dao.SupportMessageDao;
import app.data.dao.SupportMessageDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDB_Impl extends AppDB {
   /**
    * Each of these 15 fields caches one DAO and stays null until its getter runs; from then on
    * that getter hands back the same object on every call. They are volatile so that the unlocked
    * null check at the top of each getter sees a fully built instance when another thread wrote it
    * inside the synchronized block. Within this class each field is assigned only in its own
    * getter.
    */
   public volatile GameRecordDao gameRecordDao;
   public volatile NotificationDao notificationDao;
   public volatile InfoNotificationDao infoNotificationDao;
   public volatile PendingItemDao pendingItemDao;
   public volatile PlatformDao platformDao;
   public volatile GameGenreDao gameGenreDao;
   public volatile SupportMessageDao supportMessageDao;
   public volatile GameRatingLabelDao gameRatingLabelDao;
   public volatile SocialAccountDao socialAccountDao;
   public volatile DbDataUserDao dbDataUserDao;
   public volatile DbDataTrickDao dbDataTrickDao;
   public volatile MessageDataDao messageDataDao;
   public volatile ConfigDataDao configDataDao;
   public volatile DbDataFensaNexDao dbDataFensaNexDao;
   public volatile GameEventLogDao gameEventLogDao;

   /**
    * The tables of the schema, in the order createAllTables() creates them.
    */
   public static final String[] TABLES = new String[]{"PLATFORM", "GAME_GENRE", "SUPPORT_MESSAGE", "GAME_RATING_LABEL", "SOCIAL_ACCOUNT", "DB_DATA_USER", "DB_DATA_TRICK", "DB_DATA_MESSAGE", "DB_DATA_SETTING", "DB_DATA_TRICK_JUDGMENT", "GAME_EVENT_LOG", "GAME_PACKAGE", "INFO_NOTIF_GENERIC", "INFO_NOTIF_TRICK_LIKE", "INFO_NOTIF_TRICK_COMMENT", "INFO_NOTIF_TRICK_COMMENT_REPLY", "INFO_NOTIF_GAME_COMMENT", "INFO_NOTIF_NEW_RINGTONE", "INFO_NOTIF_NEW_WALLPAPER", "INFO_NOTIF_NEW_TRICK", "INFO_NOTIF_NEW_GAME", "INFO_NOTIF_GAME_SIDE_COMMENT", "DB_DATA_INFO_NOTIF", "TRICK_JUDGMENT_OPTION", "INFO_NOTIF_IMPORTANT"};

   /**
    * Room asks for this tracker while the database object is being set up, and it watches the
    * listed tables so that observers registered on any of them learn of changes. The tracker only
    * gets a connection later, when onOpen() calls internalInitInvalidationTracker(), so tracking
    * starts once a database is actually open.
    */
   @Override
   public InvalidationTracker createInvalidationTracker() {
      // Both maps stay empty and are passed on unchanged with the table names of TABLES.
      HashMap<String, String> map = new HashMap<>(0);
      HashMap<String, Set<String>> setMap = new HashMap<>(0);
      // The 25 names of TABLES are the tables createAllTables() creates and dropAllTables() drops, in the same order. A table added
      // to or removed from the schema belongs in all three places and in the check in onValidateSchema(). Both
      // maps are passed in empty.
      return new InvalidationTracker(this, map, setMap, TABLES);
   }

   /**
    * Builds the helper for schema version 5 from the callback object below and two fixed strings.
    * The first of those strings must equal the hash written in createAllTables(). The build fails when the
    * configuration has no context.
    */
   @Override
   public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
      // schema version 5
      RoomOpenHelper helper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
         // Creates all 25 tables and their three indexes, then records the identity hash. The
         // table set here must match the name list in createInvalidationTracker() and the checks in onValidateSchema().
         @Override
         public void createAllTables(SupportSQLiteDatabase db) {
            // Every statement uses IF NOT EXISTS, so createAllTables() does not fail when some of these tables
            // or indexes are already present. An existing table is left as it is, even if its
            // columns differ from the statement; the check in onValidateSchema() is what would report that.
            db.execSQL("CREATE TABLE IF NOT EXISTS `PLATFORM` (`CONSOLE_ID` INTEGER NOT NULL, `CONSOLE_NAME` TEXT, `THUMB_URL` TEXT, `ORDER_INDEX` INTEGER NOT NULL, PRIMARY KEY(`CONSOLE_ID`))");
            // Like PLATFORM, GAME_GENRE keys on a single INTEGER column and marks its counter NOT
            // NULL, while its two text columns may hold null. onValidateSchema() expects exactly
            // these four columns with these flags.
            db.execSQL("CREATE TABLE IF NOT EXISTS `GAME_GENRE` (`ID` INTEGER NOT NULL, `LABEL` TEXT, `PIC` TEXT, `GAME_COUNT` INTEGER NOT NULL, PRIMARY KEY(`ID`))");
            db.execSQL("CREATE TABLE IF NOT EXISTS `SUPPORT_MESSAGE` (`MESSAGE_ID` INTEGER NOT NULL, `DATE` INTEGER NOT NULL, `SENDER` INTEGER NOT NULL, `TITLE` TEXT, `BODY` TEXT, `LINK` TEXT, `LINK_CONTENT` TEXT, PRIMARY KEY(`MESSAGE_ID`))");
            db.execSQL("CREATE TABLE IF NOT EXISTS `GAME_RATING_LABEL` (`ID` INTEGER NOT NULL, `LABEL` TEXT, PRIMARY KEY(`ID`))");
            db.execSQL("CREATE TABLE IF NOT EXISTS `SOCIAL_ACCOUNT` (`ID` INTEGER NOT NULL, `LABEL` TEXT, `PIC` TEXT, PRIMARY KEY(`ID`))");
            // DB_DATA_USER, the four statements after it and DB_DATA_INFO_NOTIF further down all
            // share one shape: an INTEGER ID key and a nullable TEXT VALUE. Each therefore stores
            // at most one VALUE per ID, and a plain INSERT under an ID that already exists fails
            // on the primary key.
            db.execSQL("CREATE TABLE IF NOT EXISTS `DB_DATA_USER` (`ID` INTEGER NOT NULL, `VALUE` TEXT, PRIMARY KEY(`ID`))");
            db.execSQL("CREATE TABLE IF NOT EXISTS `DB_DATA_TRICK` (`ID` INTEGER NOT NULL, `VALUE` TEXT, PRIMARY KEY(`ID`))");
            db.execSQL("CREATE TABLE IF NOT EXISTS `DB_DATA_MESSAGE` (`ID` INTEGER NOT NULL, `VALUE` TEXT, PRIMARY KEY(`ID`))");
            db.execSQL("CREATE TABLE IF NOT EXISTS `DB_DATA_SETTING` (`ID` INTEGER NOT NULL, `VALUE` TEXT, PRIMARY KEY(`ID`))");
            db.execSQL("CREATE TABLE IF NOT EXISTS `DB_DATA_TRICK_JUDGMENT` (`ID` INTEGER NOT NULL, `VALUE` TEXT, PRIMARY KEY(`ID`))");
            // GAME_EVENT_LOG keys on the pair of GAME_ID and ACTION_KEY, so one game may have many
            // rows as long as each ACTION_KEY differs. For example, (7, 'open') and (7, 'close')
            // can both exist, but a second (7, 'open') cannot. ACTION_KEY is TEXT NOT NULL, so
            // neither part of the key is ever null.
            db.execSQL("CREATE TABLE IF NOT EXISTS `GAME_EVENT_LOG` (`GAME_ID` INTEGER NOT NULL, `ACTION_KEY` TEXT NOT NULL, `ACTION_COUNT` INTEGER NOT NULL, PRIMARY KEY(`GAME_ID`, `ACTION_KEY`))");
            // GAME_PACKAGE uses the same two-part key pattern. One GAME_ID can list several
            // package names, and each (GAME_ID, PACKAGE_NAME) pair appears at most once. Both
            // parts are NOT NULL, and the table has no other column.
            db.execSQL("CREATE TABLE IF NOT EXISTS `GAME_PACKAGE` (`GAME_ID` INTEGER NOT NULL, `PACKAGE_NAME` TEXT NOT NULL, PRIMARY KEY(`GAME_ID`, `PACKAGE_NAME`))");
            // This is the parent of every INFO_NOTIF_* detail table except DB_DATA_INFO_NOTIF,
            // which has no foreign key. USER_ID is the only INTEGER column here without NOT NULL,
            // so a row may carry no user id, and the check in onValidateSchema() expects that nullable flag. The
            // two indexes follow on SEEN and NOTIFICATION_KIND.
            db.execSQL("CREATE TABLE IF NOT EXISTS `INFO_NOTIF_GENERIC` (`INFO_NOTIF_ID` INTEGER NOT NULL, `ID` INTEGER NOT NULL, `DATE` INTEGER NOT NULL, `NOTIFICATION_KIND` INTEGER NOT NULL, `SEEN` INTEGER NOT NULL, `THUMB_URL` TEXT, `USER_ID` INTEGER, `USERNAME` TEXT, PRIMARY KEY(`INFO_NOTIF_ID`))");
            // Both are plain, non-unique indexes, so any number of rows may share a SEEN value or
            // a NOTIFICATION_KIND. IF NOT EXISTS matches on the index name only, so an existing
            // index with this name on some other column would be kept as it is.
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_INFO_NOTIF_GENERIC_SEEN` ON `INFO_NOTIF_GENERIC` (`SEEN`)");
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_INFO_NOTIF_GENERIC_NOTIFICATION_KIND` ON `INFO_NOTIF_GENERIC` (`NOTIFICATION_KIND`)");
            // Each detail table uses INFO_NOTIF_ID both as its own primary key and as its foreign
            // key, so a parent row has at most one row in each detail table. SQLite requires the
            // referenced parent column to be a primary key or unique, which INFO_NOTIF_ID in
            // INFO_NOTIF_GENERIC is. With foreign keys on, deleting parent 7 deletes detail row 7,
            // and changing parent 7 to 8 moves the detail row to 8.
            db.execSQL("CREATE TABLE IF NOT EXISTS `INFO_NOTIF_TRICK_LIKE` (`INFO_NOTIF_ID` INTEGER NOT NULL, `TRICK_ID` INTEGER NOT NULL, `TRICK_NAME` TEXT, PRIMARY KEY(`INFO_NOTIF_ID`), FOREIGN KEY(`INFO_NOTIF_ID`) REFERENCES `INFO_NOTIF_GENERIC`(`INFO_NOTIF_ID`) ON UPDATE CASCADE ON DELETE CASCADE )");
            db.execSQL("CREATE TABLE IF NOT EXISTS `INFO_NOTIF_TRICK_COMMENT` (`INFO_NOTIF_ID` INTEGER NOT NULL, `COMMENT_TEXT` TEXT, `TRICK_ID` INTEGER NOT NULL, `TRICK_NAME` TEXT, PRIMARY KEY(`INFO_NOTIF_ID`), FOREIGN KEY(`INFO_NOTIF_ID`) REFERENCES `INFO_NOTIF_GENERIC`(`INFO_NOTIF_ID`) ON UPDATE CASCADE ON DELETE CASCADE )");
            db.execSQL("CREATE TABLE IF NOT EXISTS `INFO_NOTIF_TRICK_COMMENT_REPLY` (`INFO_NOTIF_ID` INTEGER NOT NULL, `COMMENT_TEXT` TEXT, `TRICK_ID` INTEGER NOT NULL, `TRICK_NAME` TEXT, PRIMARY KEY(`INFO_NOTIF_ID`), FOREIGN KEY(`INFO_NOTIF_ID`) REFERENCES `INFO_NOTIF_GENERIC`(`INFO_NOTIF_ID`) ON UPDATE CASCADE ON DELETE CASCADE )");
            db.execSQL("CREATE TABLE IF NOT EXISTS `INFO_NOTIF_GAME_COMMENT` (`INFO_NOTIF_ID` INTEGER NOT NULL, `COMMENT_TEXT` TEXT, `GAME_ID` INTEGER NOT NULL, `GAME_NAME` TEXT, PRIMARY KEY(`INFO_NOTIF_ID`), FOREIGN KEY(`INFO_NOTIF_ID`) REFERENCES `INFO_NOTIF_GENERIC`(`INFO_NOTIF_ID`) ON UPDATE CASCADE ON DELETE CASCADE )");
            // INFO_NOTIF_NEW_RINGTONE and INFO_NOTIF_NEW_WALLPAPER have identical columns and
            // differ only in name. The check in onValidateSchema() treats them as separate tables.
            db.execSQL("CREATE TABLE IF NOT EXISTS `INFO_NOTIF_NEW_RINGTONE` (`INFO_NOTIF_ID` INTEGER NOT NULL, `GAME_TITLE_ID` INTEGER NOT NULL, `GAME_NAME` TEXT, PRIMARY KEY(`INFO_NOTIF_ID`), FOREIGN KEY(`INFO_NOTIF_ID`) REFERENCES `INFO_NOTIF_GENERIC`(`INFO_NOTIF_ID`) ON UPDATE CASCADE ON DELETE CASCADE )");
            db.execSQL("CREATE TABLE IF NOT EXISTS `INFO_NOTIF_NEW_WALLPAPER` (`INFO_NOTIF_ID` INTEGER NOT NULL, `GAME_TITLE_ID` INTEGER NOT NULL, `GAME_NAME` TEXT, PRIMARY KEY(`INFO_NOTIF_ID`), FOREIGN KEY(`INFO_NOTIF_ID`) REFERENCES `INFO_NOTIF_GENERIC`(`INFO_NOTIF_ID`) ON UPDATE CASCADE ON DELETE CASCADE )");
            db.execSQL("CREATE TABLE IF NOT EXISTS `INFO_NOTIF_NEW_TRICK` (`INFO_NOTIF_ID` INTEGER NOT NULL, `TRICK_NAME` TEXT, `GAME_ID` INTEGER NOT NULL, `GAME_NAME` TEXT, PRIMARY KEY(`INFO_NOTIF_ID`), FOREIGN KEY(`INFO_NOTIF_ID`) REFERENCES `INFO_NOTIF_GENERIC`(`INFO_NOTIF_ID`) ON UPDATE CASCADE ON DELETE CASCADE )");
            db.execSQL("CREATE TABLE IF NOT EXISTS `INFO_NOTIF_NEW_GAME` (`INFO_NOTIF_ID` INTEGER NOT NULL, `GAME_NAME` TEXT, PRIMARY KEY(`INFO_NOTIF_ID`), FOREIGN KEY(`INFO_NOTIF_ID`) REFERENCES `INFO_NOTIF_GENERIC`(`INFO_NOTIF_ID`) ON UPDATE CASCADE ON DELETE CASCADE )");
            db.execSQL("CREATE TABLE IF NOT EXISTS `INFO_NOTIF_GAME_SIDE_COMMENT` (`INFO_NOTIF_ID` INTEGER NOT NULL, `COMMENT_TEXT` TEXT, `GAME_ID` INTEGER NOT NULL, `GAME_NAME` TEXT, PRIMARY KEY(`INFO_NOTIF_ID`), FOREIGN KEY(`INFO_NOTIF_ID`) REFERENCES `INFO_NOTIF_GENERIC`(`INFO_NOTIF_ID`) ON UPDATE CASCADE ON DELETE CASCADE )");
            // DB_DATA_INFO_NOTIF has the same ID/VALUE shape as the DB_DATA_* tables above and no
            // REFERENCES clause. Deleting or renumbering INFO_NOTIF_GENERIC rows therefore never
            // touches it.
            db.execSQL("CREATE TABLE IF NOT EXISTS `DB_DATA_INFO_NOTIF` (`ID` INTEGER NOT NULL, `VALUE` TEXT, PRIMARY KEY(`ID`))");
            // TRICK_JUDGMENT_OPTION names its key TJO_ID and its text column CNT, unlike the
            // ID/VALUE tables. onValidateSchema() compares against these exact names.
            db.execSQL("CREATE TABLE IF NOT EXISTS `TRICK_JUDGMENT_OPTION` (`TJO_ID` INTEGER NOT NULL, `CNT` TEXT, PRIMARY KEY(`TJO_ID`))");
            // INFO_NOTIF_IMPORTANT is the last detail table linked to INFO_NOTIF_GENERIC and the
            // only one with an index of its own. PRIORITY is NOT NULL, so every row carries a
            // value in the indexed column.
            db.execSQL("CREATE TABLE IF NOT EXISTS `INFO_NOTIF_IMPORTANT` (`INFO_NOTIF_ID` INTEGER NOT NULL, `TEXT` TEXT, `LINK` TEXT, `PRIORITY` INTEGER NOT NULL, PRIMARY KEY(`INFO_NOTIF_ID`), FOREIGN KEY(`INFO_NOTIF_ID`) REFERENCES `INFO_NOTIF_GENERIC`(`INFO_NOTIF_ID`) ON UPDATE CASCADE ON DELETE CASCADE )");
            // Non-unique index on PRIORITY. The check in onValidateSchema() expects exactly this name and column
            // for INFO_NOTIF_IMPORTANT.
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_INFO_NOTIF_IMPORTANT_PRIORITY` ON `INFO_NOTIF_IMPORTANT` (`PRIORITY`)");
            // room_master_table holds the identity hash that RoomOpenHelper reads on later opens
            // and compares with the hash it was given. When the two differ, it refuses to open
            // rather than work on a schema it cannot vouch for.
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // The hash written here must stay identical to the first string passed after the
            // callback object that ends at the close of this helper's construction. Change the
            // schema in one place without the other and the stored and expected values no longer
            // agree. The fixed id 42 with INSERT OR REPLACE keeps this table at exactly one row,
            // so running createAllTables() again overwrites the hash and never adds a second row.
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9343184c383f1e9704dea8e7b3405e27')");
         }

         // Drops all 25 tables created in createAllTables(); every row in them is lost. IF EXISTS lets this run
         // when some tables are already missing. room_master_table is not dropped here.
         @Override
         public void dropAllTables(SupportSQLiteDatabase db) {
            // RoomOpenHelper calls this when it rebuilds the schema instead of migrating it, and
            // createAllTables() then recreates the same 25 tables. The drops follow the creation
            // order.
            db.execSQL("DROP TABLE IF EXISTS `PLATFORM`");
            db.execSQL("DROP TABLE IF EXISTS `GAME_GENRE`");
            db.execSQL("DROP TABLE IF EXISTS `SUPPORT_MESSAGE`");
            db.execSQL("DROP TABLE IF EXISTS `GAME_RATING_LABEL`");
            db.execSQL("DROP TABLE IF EXISTS `SOCIAL_ACCOUNT`");
            db.execSQL("DROP TABLE IF EXISTS `DB_DATA_USER`");
            db.execSQL("DROP TABLE IF EXISTS `DB_DATA_TRICK`");
            db.execSQL("DROP TABLE IF EXISTS `DB_DATA_MESSAGE`");
            db.execSQL("DROP TABLE IF EXISTS `DB_DATA_SETTING`");
            db.execSQL("DROP TABLE IF EXISTS `DB_DATA_TRICK_JUDGMENT`");
            db.execSQL("DROP TABLE IF EXISTS `GAME_EVENT_LOG`");
            db.execSQL("DROP TABLE IF EXISTS `GAME_PACKAGE`");
            // When foreign keys are enabled on the connection, dropping INFO_NOTIF_GENERIC first
            // runs an implicit delete of its rows. The CASCADE clauses then remove the matching
            // rows from the detail tables, which are dropped next.
            db.execSQL("DROP TABLE IF EXISTS `INFO_NOTIF_GENERIC`");
            db.execSQL("DROP TABLE IF EXISTS `INFO_NOTIF_TRICK_LIKE`");
            db.execSQL("DROP TABLE IF EXISTS `INFO_NOTIF_TRICK_COMMENT`");
            db.execSQL("DROP TABLE IF EXISTS `INFO_NOTIF_TRICK_COMMENT_REPLY`");
            db.execSQL("DROP TABLE IF EXISTS `INFO_NOTIF_GAME_COMMENT`");
            db.execSQL("DROP TABLE IF EXISTS `INFO_NOTIF_NEW_RINGTONE`");
            db.execSQL("DROP TABLE IF EXISTS `INFO_NOTIF_NEW_WALLPAPER`");
            db.execSQL("DROP TABLE IF EXISTS `INFO_NOTIF_NEW_TRICK`");
            db.execSQL("DROP TABLE IF EXISTS `INFO_NOTIF_NEW_GAME`");
            db.execSQL("DROP TABLE IF EXISTS `INFO_NOTIF_GAME_SIDE_COMMENT`");
            db.execSQL("DROP TABLE IF EXISTS `DB_DATA_INFO_NOTIF`");
            db.execSQL("DROP TABLE IF EXISTS `TRICK_JUDGMENT_OPTION`");
            db.execSQL("DROP TABLE IF EXISTS `INFO_NOTIF_IMPORTANT`");
            // mCallbacks is the callback list inherited from the superclass and may be null when
            // none were registered, so it is checked before its size is read.
            if(AppDB_Impl.this.mCallbacks != null) {
               int size = AppDB_Impl.this.mCallbacks.size();

               // only touches each registered callback, which fails on a null entry
               for(int i = 0; i < size; ++i) {
                  AppDB_Impl.this.mCallbacks.get(i).getClass();
               }
            }

         }

         // RoomOpenHelper runs this after createAllTables() when the database is first created. db
         // is not used here; the callback entries are only touched, in the same way as at the end
         // of dropAllTables().
         @Override
         public void onCreate(SupportSQLiteDatabase db) {
            if(AppDB_Impl.this.mCallbacks != null) {
               int size = AppDB_Impl.this.mCallbacks.size();

               // only touches each registered callback, which fails on a null entry
               for(int i = 0; i < size; ++i) {
                  AppDB_Impl.this.mCallbacks.get(i).getClass();
               }
            }

         }

         // Runs each time a connection is opened, after any create or migrate step. Its three
         // steps go in a fixed order: store the connection, enable foreign keys, bind the tracker,
         // and only then notify the callbacks.
         @Override
         public void onOpen(SupportSQLiteDatabase db) {
            // Storing db in mDatabase first makes the open connection available to the superclass
            // before the tracker and the callbacks below use it.
            AppDB_Impl.this.mDatabase = db;
            db.execSQL("PRAGMA foreign_keys = ON");
            AppDB_Impl.this.internalInitInvalidationTracker(db);
            if(AppDB_Impl.this.mCallbacks != null) {
               int size = AppDB_Impl.this.mCallbacks.size();

               // Callbacks receive onOpen in list order with the same db. An exception thrown by
               // one of them ends the loop, and the callbacks after it are not notified.
               for(int i = 0; i < size; ++i) {
                  AppDB_Impl.this.mCallbacks.get(i).onOpen(db);
               }
            }

         }

         // RoomOpenHelper runs this before a migration. dropFtsSyncTriggers() removes the triggers
         // Room keeps for syncing full-text tables, so a migration can change those tables freely.
         @Override
         public void onPreMigrate(SupportSQLiteDatabase db) {
            DBUtil.dropFtsSyncTriggers(db);
         }

         // Checks each of the 25 tables against an expected description, in the order createAllTables() creates
         // them, and stops at the first mismatch. It returns false with a message holding both the
         // expected and the found description. A true result with a null message comes only after
         // every table matched. Any edit to a CREATE statement in createAllTables() must be mirrored here column
         // by column, or the check fails on a database this same class just built.
         @Override
         public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            // The map holds one entry per column, keyed by column name. TableInfo compares maps,
            // so only the set of entries matters, not the order of the put calls.
            HashMap columns = new HashMap(4);
            // In each column entry, the third argument follows NOT NULL in createAllTables(), and the fourth
            // gives the column's place in the PRIMARY KEY, with 0 for columns outside it. Here
            // CONSOLE_ID is true and 1, the only key column. CONSOLE_NAME is false and 0, since it
            // has no NOT NULL and no key role.
            columns.put("CONSOLE_ID", new TableInfo.Column("CONSOLE_ID", "INTEGER", true, 1, (String)null, 1));
            columns.put("CONSOLE_NAME", new TableInfo.Column("CONSOLE_NAME", "TEXT", false, 0, (String)null, 1));
            columns.put("THUMB_URL", new TableInfo.Column("THUMB_URL", "TEXT", false, 0, (String)null, 1));
            columns.put("ORDER_INDEX", new TableInfo.Column("ORDER_INDEX", "INTEGER", true, 0, (String)null, 1));
            // PLATFORM has no foreign keys and no indexes, so both sets are empty. TableInfo
            // equality covers these sets too, so an index or foreign key added to the table
            // outside createAllTables() would make this check fail.
            HashSet foreignKeys = new HashSet(0);
            TableInfo expected = new TableInfo("PLATFORM", columns, foreignKeys, new HashSet(0));
            // TableInfo.read builds the same kind of description from the live database by reading
            // the table's columns, foreign keys and indexes. If the table does not exist, the
            // found description has no columns and cannot equal the expected one.
            TableInfo found = TableInfo.read(db, "PLATFORM");
            // equals compares the table name, every column declaration, the foreign keys and the
            // indexes. A difference in any one of them is enough to fail.
            if(!expected.equals(found)) {
               // The message gives the table name and a class name in parentheses, then both
               // descriptions on separate lines. RoomOpenHelper turns a false result into an error
               // carrying this text, so a mismatch on PLATFORM stops the open.
               return new RoomOpenHelper.ValidationResult(false, "PLATFORM(com.zenlavio.console.object.Console).\n Expected:\n" + expected + "\n Found:\n" + found);
            } else {
               // Each later table repeats the same steps: a new column map sized to the column
               // count, a fresh foreign-key set, the expected description, a read, and a compare.
               // Reusing the three variables is harmless because each table's objects are rebuilt
               // before use. GAME_GENRE has four columns, with ID as key part 1 and GAME_COUNT not
               // null.
               columns = new HashMap(4);
               columns.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, (String)null, 1));
               columns.put("LABEL", new TableInfo.Column("LABEL", "TEXT", false, 0, (String)null, 1));
               columns.put("PIC", new TableInfo.Column("PIC", "TEXT", false, 0, (String)null, 1));
               columns.put("GAME_COUNT", new TableInfo.Column("GAME_COUNT", "INTEGER", true, 0, (String)null, 1));
               foreignKeys = new HashSet(0);
               expected = new TableInfo("GAME_GENRE", columns, foreignKeys, new HashSet(0));
               found = TableInfo.read(db, "GAME_GENRE");
               if(!expected.equals(found)) {
                  return new RoomOpenHelper.ValidationResult(false, "GAME_GENRE(com.zenlavio.console.object.GameGenre).\n Expected:\n" + expected + "\n Found:\n" + found);
               } else {
                  // SUPPORT_MESSAGE has seven columns. MESSAGE_ID is key part 1, DATE and SENDER
                  // are the other two NOT NULL integers, and the four text columns accept null,
                  // matching its CREATE statement.
                  columns = new HashMap(7);
                  columns.put("MESSAGE_ID", new TableInfo.Column("MESSAGE_ID", "INTEGER", true, 1, (String)null, 1));
                  columns.put("DATE", new TableInfo.Column("DATE", "INTEGER", true, 0, (String)null, 1));
                  columns.put("SENDER", new TableInfo.Column("SENDER", "INTEGER", true, 0, (String)null, 1));
                  columns.put("TITLE", new TableInfo.Column("TITLE", "TEXT", false, 0, (String)null, 1));
                  columns.put("BODY", new TableInfo.Column("BODY", "TEXT", false, 0, (String)null, 1));
                  columns.put("LINK", new TableInfo.Column("LINK", "TEXT", false, 0, (String)null, 1));
                  columns.put("LINK_CONTENT", new TableInfo.Column("LINK_CONTENT", "TEXT", false, 0, (String)null, 1));
                  foreignKeys = new HashSet(0);
                  expected = new TableInfo("SUPPORT_MESSAGE", columns, foreignKeys, new HashSet(0));
                  found = TableInfo.read(db, "SUPPORT_MESSAGE");
                  if(!expected.equals(found)) {
                     return new RoomOpenHelper.ValidationResult(false, "SUPPORT_MESSAGE(com.zenlavio.console.object.Message).\n Expected:\n" + expected + "\n Found:\n" + found);
                  } else {
                     // GAME_RATING_LABEL here and SOCIAL_ACCOUNT next are small lookup shapes: an
                     // INTEGER ID key plus one or two nullable text columns, so their maps hold
                     // two and three entries.
                     columns = new HashMap(2);
                     columns.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, (String)null, 1));
                     columns.put("LABEL", new TableInfo.Column("LABEL", "TEXT", false, 0, (String)null, 1));
                     foreignKeys = new HashSet(0);
                     expected = new TableInfo("GAME_RATING_LABEL", columns, foreignKeys, new HashSet(0));
                     found = TableInfo.read(db, "GAME_RATING_LABEL");
                     if(!expected.equals(found)) {
                        return new RoomOpenHelper.ValidationResult(false, "GAME_RATING_LABEL(com.zenlavio.console.object.GameRatingLabel).\n Expected:\n" + expected + "\n Found:\n" + found);
                     } else {
                        columns = new HashMap(3);
                        columns.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, (String)null, 1));
                        columns.put("LABEL", new TableInfo.Column("LABEL", "TEXT", false, 0, (String)null, 1));
                        columns.put("PIC", new TableInfo.Column("PIC", "TEXT", false, 0, (String)null, 1));
                        foreignKeys = new HashSet(0);
                        expected = new TableInfo("SOCIAL_ACCOUNT", columns, foreignKeys, new HashSet(0));
                        found = TableInfo.read(db, "SOCIAL_ACCOUNT");
                        if(!expected.equals(found)) {
                           return new RoomOpenHelper.ValidationResult(false, "SOCIAL_ACCOUNT(com.zenlavio.console.object.SocialAccount).\n Expected:\n" + expected + "\n Found:\n" + found);
                        } else {
                           // The five DB_DATA_* checks from here through DB_DATA_TRICK_JUDGMENT
                           // are identical except for the table name and the class in the message.
                           // In each, ID is key part 1 and VALUE is a nullable TEXT column.
                           columns = new HashMap(2);
                           columns.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, (String)null, 1));
                           columns.put("VALUE", new TableInfo.Column("VALUE", "TEXT", false, 0, (String)null, 1));
                           foreignKeys = new HashSet(0);
                           expected = new TableInfo("DB_DATA_USER", columns, foreignKeys, new HashSet(0));
                           found = TableInfo.read(db, "DB_DATA_USER");
                           if(!expected.equals(found)) {
                              return new RoomOpenHelper.ValidationResult(false, "DB_DATA_USER(com.zenlavio.console.object.dbData.DbDataUser).\n Expected:\n" + expected + "\n Found:\n" + found);
                           } else {
                              columns = new HashMap(2);
                              columns.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, (String)null, 1));
                              columns.put("VALUE", new TableInfo.Column("VALUE", "TEXT", false, 0, (String)null, 1));
                              foreignKeys = new HashSet(0);
                              expected = new TableInfo("DB_DATA_TRICK", columns, foreignKeys, new HashSet(0));
                              found = TableInfo.read(db, "DB_DATA_TRICK");
                              if(!expected.equals(found)) {
                                 return new RoomOpenHelper.ValidationResult(false, "DB_DATA_TRICK(com.zenlavio.console.object.dbData.DbDataTrick).\n Expected:\n" + expected + "\n Found:\n" + found);
                              } else {
                                 columns = new HashMap(2);
                                 columns.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, (String)null, 1));
                                 columns.put("VALUE", new TableInfo.Column("VALUE", "TEXT", false, 0, (String)null, 1));
                                 foreignKeys = new HashSet(0);
                                 expected = new TableInfo("DB_DATA_MESSAGE", columns, foreignKeys, new HashSet(0));
                                 found = TableInfo.read(db, "DB_DATA_MESSAGE");
                                 if(!expected.equals(found)) {
                                    return new RoomOpenHelper.ValidationResult(false, "DB_DATA_MESSAGE(com.zenlavio.console.object.dbData.DbDataMessage).\n Expected:\n" + expected + "\n Found:\n" + found);
                                 } else {
                                    columns = new HashMap(2);
                                    columns.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, (String)null, 1));
                                    columns.put("VALUE", new TableInfo.Column("VALUE", "TEXT", false, 0, (String)null, 1));
                                    foreignKeys = new HashSet(0);
                                    expected = new TableInfo("DB_DATA_SETTING", columns, foreignKeys, new HashSet(0));
                                    found = TableInfo.read(db, "DB_DATA_SETTING");
                                    if(!expected.equals(found)) {
                                       return new RoomOpenHelper.ValidationResult(false, "DB_DATA_SETTING(com.zenlavio.console.object.dbData.DbDataSetting).\n Expected:\n" + expected + "\n Found:\n" + found);
                                    } else {
                                       columns = new HashMap(2);
                                       columns.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, (String)null, 1));
                                       columns.put("VALUE", new TableInfo.Column("VALUE", "TEXT", false, 0, (String)null, 1));
                                       foreignKeys = new HashSet(0);
                                       expected = new TableInfo("DB_DATA_TRICK_JUDGMENT", columns, foreignKeys, new HashSet(0));
                                       found = TableInfo.read(db, "DB_DATA_TRICK_JUDGMENT");
                                       if(!expected.equals(found)) {
                                          return new RoomOpenHelper.ValidationResult(false, "DB_DATA_TRICK_JUDGMENT(com.zenlavio.console.object.dbData.DbDataFensaNex).\n Expected:\n" + expected + "\n Found:\n" + found);
                                       } else {
                                          columns = new HashMap(3);
                                          // This is the two-column key case. GAME_ID is 1 and
                                          // ACTION_KEY is 2, matching PRIMARY KEY(`GAME_ID`,
                                          // `ACTION_KEY`) in that order. ACTION_COUNT is 0.
                                          // Swapping the key order in createAllTables() without swapping these
                                          // numbers makes the table fail the check.
                                          columns.put("GAME_ID", new TableInfo.Column("GAME_ID", "INTEGER", true, 1, (String)null, 1));
                                          columns.put("ACTION_KEY", new TableInfo.Column("ACTION_KEY", "TEXT", true, 2, (String)null, 1));
                                          columns.put("ACTION_COUNT", new TableInfo.Column("ACTION_COUNT", "INTEGER", true, 0, (String)null, 1));
                                          foreignKeys = new HashSet(0);
                                          expected = new TableInfo("GAME_EVENT_LOG", columns, foreignKeys, new HashSet(0));
                                          found = TableInfo.read(db, "GAME_EVENT_LOG");
                                          if(!expected.equals(found)) {
                                             return new RoomOpenHelper.ValidationResult(false, "GAME_EVENT_LOG(com.zenlavio.console.object.GameEventLog).\n Expected:\n" + expected + "\n Found:\n" + found);
                                          } else {
                                             // GAME_PACKAGE repeats the two-part key. GAME_ID is
                                             // position 1 and PACKAGE_NAME is position 2, both NOT
                                             // NULL, and there is no third column, hence a map
                                             // sized 2.
                                             columns = new HashMap(2);
                                             columns.put("GAME_ID", new TableInfo.Column("GAME_ID", "INTEGER", true, 1, (String)null, 1));
                                             columns.put("PACKAGE_NAME", new TableInfo.Column("PACKAGE_NAME", "TEXT", true, 2, (String)null, 1));
                                             foreignKeys = new HashSet(0);
                                             expected = new TableInfo("GAME_PACKAGE", columns, foreignKeys, new HashSet(0));
                                             found = TableInfo.read(db, "GAME_PACKAGE");
                                             if(!expected.equals(found)) {
                                                return new RoomOpenHelper.ValidationResult(false, "GAME_PACKAGE(com.zenlavio.console.object.GamePackage).\n Expected:\n" + expected + "\n Found:\n" + found);
                                             } else {
                                                // The map capacity equals the number of columns in
                                                // the table, here 8, matching the eight columns
                                                // declared for INFO_NOTIF_GENERIC in createAllTables().
                                                columns = new HashMap(8);
                                                columns.put("INFO_NOTIF_ID", new TableInfo.Column("INFO_NOTIF_ID", "INTEGER", true, 1, (String)null, 1));
                                                columns.put("ID", new TableInfo.Column("ID", "INTEGER", true, 0, (String)null, 1));
                                                columns.put("DATE", new TableInfo.Column("DATE", "INTEGER", true, 0, (String)null, 1));
                                                columns.put("NOTIFICATION_KIND", new TableInfo.Column("NOTIFICATION_KIND", "INTEGER", true, 0, (String)null, 1));
                                                columns.put("SEEN", new TableInfo.Column("SEEN", "INTEGER", true, 0, (String)null, 1));
                                                columns.put("THUMB_URL", new TableInfo.Column("THUMB_URL", "TEXT", false, 0, (String)null, 1));
                                                columns.put("USER_ID", new TableInfo.Column("USER_ID", "INTEGER", false, 0, (String)null, 1));
                                                columns.put("USERNAME", new TableInfo.Column("USERNAME", "TEXT", false, 0, (String)null, 1));
                                                foreignKeys = new HashSet(0);
                                                HashSet indices = new HashSet(2);
                                                // Index names and columns must equal the CREATE
                                                // INDEX statements in createAllTables() character for character.
                                                // The false marks both as non-unique, matching the
                                                // plain CREATE INDEX there. A renamed index makes
                                                // this table fail the check even when the columns
                                                // are the same.
                                                indices.add(new TableInfo.Index("index_INFO_NOTIF_GENERIC_SEEN", false, Arrays.asList(new String[]{"SEEN"})));
                                                indices.add(new TableInfo.Index("index_INFO_NOTIF_GENERIC_NOTIFICATION_KIND", false, Arrays.asList(new String[]{"NOTIFICATION_KIND"})));
                                                // This table passes the filled indices set instead
                                                // of an empty one. Both the eight columns and the
                                                // two indexes must therefore match the database.
                                                expected = new TableInfo("INFO_NOTIF_GENERIC", columns, foreignKeys, indices);
                                                found = TableInfo.read(db, "INFO_NOTIF_GENERIC");
                                                if(!expected.equals(found)) {
                                                   return new RoomOpenHelper.ValidationResult(false, "INFO_NOTIF_GENERIC(com.zenlavio.console.object.notification.InfoNotifGeneric).\n Expected:\n" + expected + "\n Found:\n" + found);
                                                } else {
                                                   // INFO_NOTIF_TRICK_LIKE is the first check with a
                                                   // non-empty foreign-key set. It has three columns:
                                                   // the key, TRICK_ID as NOT NULL and a nullable
                                                   // TRICK_NAME.
                                                   columns = new HashMap(3);
                                                   columns.put("INFO_NOTIF_ID", new TableInfo.Column("INFO_NOTIF_ID", "INTEGER", true, 1, (String)null, 1));
                                                   columns.put("TRICK_ID", new TableInfo.Column("TRICK_ID", "INTEGER", true, 0, (String)null, 1));
                                                   columns.put("TRICK_NAME", new TableInfo.Column("TRICK_NAME", "TEXT", false, 0, (String)null, 1));
                                                   foreignKeys = new HashSet(1);
                                                   // The expected foreign key must match the clause in
                                                   // createAllTables() exactly: parent table INFO_NOTIF_GENERIC,
                                                   // CASCADE for both update and delete, and
                                                   // INFO_NOTIF_ID on both the child and the parent
                                                   // side. The same entry repeats for every
                                                   // INFO_NOTIF_* detail table below.
                                                   foreignKeys.add(new TableInfo.ForeignKey("INFO_NOTIF_GENERIC", "CASCADE", "CASCADE", Arrays.asList(new String[]{"INFO_NOTIF_ID"}), Arrays.asList(new String[]{"INFO_NOTIF_ID"})));
                                                   expected = new TableInfo("INFO_NOTIF_TRICK_LIKE", columns, foreignKeys, new HashSet(0));
                                                   found = TableInfo.read(db, "INFO_NOTIF_TRICK_LIKE");
                                                   if(!expected.equals(found)) {
                                                      return new RoomOpenHelper.ValidationResult(false, "INFO_NOTIF_TRICK_LIKE(com.zenlavio.console.object.notification.InfoNotifTrickLike).\n Expected:\n" + expected + "\n Found:\n" + found);
                                                   } else {
                                                      // INFO_NOTIF_TRICK_COMMENT and
                                                      // INFO_NOTIF_TRICK_COMMENT_REPLY expect identical
                                                      // columns and foreign keys, but each table is
                                                      // checked in its own block. Editing one of the two
                                                      // CREATE statements calls for an edit to that
                                                      // table's block only.
                                                      columns = new HashMap(4);
                                                      columns.put("INFO_NOTIF_ID", new TableInfo.Column("INFO_NOTIF_ID", "INTEGER", true, 1, (String)null, 1));
                                                      columns.put("COMMENT_TEXT", new TableInfo.Column("COMMENT_TEXT", "TEXT", false, 0, (String)null, 1));
                                                      columns.put("TRICK_ID", new TableInfo.Column("TRICK_ID", "INTEGER", true, 0, (String)null, 1));
                                                      columns.put("TRICK_NAME", new TableInfo.Column("TRICK_NAME", "TEXT", false, 0, (String)null, 1));
                                                      foreignKeys = new HashSet(1);
                                                      foreignKeys.add(new TableInfo.ForeignKey("INFO_NOTIF_GENERIC", "CASCADE", "CASCADE", Arrays.asList(new String[]{"INFO_NOTIF_ID"}), Arrays.asList(new String[]{"INFO_NOTIF_ID"})));
                                                      expected = new TableInfo("INFO_NOTIF_TRICK_COMMENT", columns, foreignKeys, new HashSet(0));
                                                      found = TableInfo.read(db, "INFO_NOTIF_TRICK_COMMENT");
                                                      if(!expected.equals(found)) {
                                                         return new RoomOpenHelper.ValidationResult(false, "INFO_NOTIF_TRICK_COMMENT(com.zenlavio.console.object.notification.InfoNotifTrickComment).\n Expected:\n" + expected + "\n Found:\n" + found);
                                                      } else {
                                                         columns = new HashMap(4);
                                                         columns.put("INFO_NOTIF_ID", new TableInfo.Column("INFO_NOTIF_ID", "INTEGER", true, 1, (String)null, 1));
                                                         columns.put("COMMENT_TEXT", new TableInfo.Column("COMMENT_TEXT", "TEXT", false, 0, (String)null, 1));
                                                         columns.put("TRICK_ID", new TableInfo.Column("TRICK_ID", "INTEGER", true, 0, (String)null, 1));
                                                         columns.put("TRICK_NAME", new TableInfo.Column("TRICK_NAME", "TEXT", false, 0, (String)null, 1));
                                                         foreignKeys = new HashSet(1);
                                                         foreignKeys.add(new TableInfo.ForeignKey("INFO_NOTIF_GENERIC", "CASCADE", "CASCADE", Arrays.asList(new String[]{"INFO_NOTIF_ID"}), Arrays.asList(new String[]{"INFO_NOTIF_ID"})));
                                                         expected = new TableInfo("INFO_NOTIF_TRICK_COMMENT_REPLY", columns, foreignKeys, new HashSet(0));
                                                         found = TableInfo.read(db, "INFO_NOTIF_TRICK_COMMENT_REPLY");
                                                         if(!expected.equals(found)) {
                                                            return new RoomOpenHelper.ValidationResult(false, "INFO_NOTIF_TRICK_COMMENT_REPLY(com.zenlavio.console.object.notification.InfoNotifTrickCommentReply).\n Expected:\n" + expected + "\n Found:\n" + found);
                                                         } else {
                                                            // INFO_NOTIF_GAME_COMMENT follows the trick comment
                                                            // shape, with GAME_ID and GAME_NAME in place of
                                                            // TRICK_ID and TRICK_NAME. GAME_ID is NOT NULL and
                                                            // the comment text may be null.
                                                            columns = new HashMap(4);
                                                            columns.put("INFO_NOTIF_ID", new TableInfo.Column("INFO_NOTIF_ID", "INTEGER", true, 1, (String)null, 1));
                                                            columns.put("COMMENT_TEXT", new TableInfo.Column("COMMENT_TEXT", "TEXT", false, 0, (String)null, 1));
                                                            columns.put("GAME_ID", new TableInfo.Column("GAME_ID", "INTEGER", true, 0, (String)null, 1));
                                                            columns.put("GAME_NAME", new TableInfo.Column("GAME_NAME", "TEXT", false, 0, (String)null, 1));
                                                            foreignKeys = new HashSet(1);
                                                            foreignKeys.add(new TableInfo.ForeignKey("INFO_NOTIF_GENERIC", "CASCADE", "CASCADE", Arrays.asList(new String[]{"INFO_NOTIF_ID"}), Arrays.asList(new String[]{"INFO_NOTIF_ID"})));
                                                            expected = new TableInfo("INFO_NOTIF_GAME_COMMENT", columns, foreignKeys, new HashSet(0));
                                                            found = TableInfo.read(db, "INFO_NOTIF_GAME_COMMENT");
                                                            if(!expected.equals(found)) {
                                                               return new RoomOpenHelper.ValidationResult(false, "INFO_NOTIF_GAME_COMMENT(com.zenlavio.console.object.notification.InfoNotifGameComment).\n Expected:\n" + expected + "\n Found:\n" + found);
                                                            } else {
                                                               // INFO_NOTIF_NEW_RINGTONE expects GAME_TITLE_ID, not
                                                               // GAME_ID, as its NOT NULL integer. The
                                                               // INFO_NOTIF_NEW_WALLPAPER block that follows
                                                               // expects the same.
                                                               columns = new HashMap(3);
                                                               columns.put("INFO_NOTIF_ID", new TableInfo.Column("INFO_NOTIF_ID", "INTEGER", true, 1, (String)null, 1));
                                                               columns.put("GAME_TITLE_ID", new TableInfo.Column("GAME_TITLE_ID", "INTEGER", true, 0, (String)null, 1));
                                                               columns.put("GAME_NAME", new TableInfo.Column("GAME_NAME", "TEXT", false, 0, (String)null, 1));
                                                               foreignKeys = new HashSet(1);
                                                               foreignKeys.add(new TableInfo.ForeignKey("INFO_NOTIF_GENERIC", "CASCADE", "CASCADE", Arrays.asList(new String[]{"INFO_NOTIF_ID"}), Arrays.asList(new String[]{"INFO_NOTIF_ID"})));
                                                               expected = new TableInfo("INFO_NOTIF_NEW_RINGTONE", columns, foreignKeys, new HashSet(0));
                                                               found = TableInfo.read(db, "INFO_NOTIF_NEW_RINGTONE");
                                                               if(!expected.equals(found)) {
                                                                  return new RoomOpenHelper.ValidationResult(false, "INFO_NOTIF_NEW_RINGTONE(com.zenlavio.console.object.notification.InfoNotifNewRingTone).\n Expected:\n" + expected + "\n Found:\n" + found);
                                                               } else {
                                                                  columns = new HashMap(3);
                                                                  columns.put("INFO_NOTIF_ID", new TableInfo.Column("INFO_NOTIF_ID", "INTEGER", true, 1, (String)null, 1));
                                                                  columns.put("GAME_TITLE_ID", new TableInfo.Column("GAME_TITLE_ID", "INTEGER", true, 0, (String)null, 1));
                                                                  columns.put("GAME_NAME", new TableInfo.Column("GAME_NAME", "TEXT", false, 0, (String)null, 1));
                                                                  foreignKeys = new HashSet(1);
                                                                  foreignKeys.add(new TableInfo.ForeignKey("INFO_NOTIF_GENERIC", "CASCADE", "CASCADE", Arrays.asList(new String[]{"INFO_NOTIF_ID"}), Arrays.asList(new String[]{"INFO_NOTIF_ID"})));
                                                                  expected = new TableInfo("INFO_NOTIF_NEW_WALLPAPER", columns, foreignKeys, new HashSet(0));
                                                                  found = TableInfo.read(db, "INFO_NOTIF_NEW_WALLPAPER");
                                                                  if(!expected.equals(found)) {
                                                                     return new RoomOpenHelper.ValidationResult(false, "INFO_NOTIF_NEW_WALLPAPER(com.zenlavio.console.object.notification.InfoNotifNewWallpaper).\n Expected:\n" + expected + "\n Found:\n" + found);
                                                                  } else {
                                                                     // INFO_NOTIF_NEW_TRICK carries a trick name as well
                                                                     // as a game id and name. Only INFO_NOTIF_ID and
                                                                     // GAME_ID are NOT NULL.
                                                                     columns = new HashMap(4);
                                                                     columns.put("INFO_NOTIF_ID", new TableInfo.Column("INFO_NOTIF_ID", "INTEGER", true, 1, (String)null, 1));
                                                                     columns.put("TRICK_NAME", new TableInfo.Column("TRICK_NAME", "TEXT", false, 0, (String)null, 1));
                                                                     columns.put("GAME_ID", new TableInfo.Column("GAME_ID", "INTEGER", true, 0, (String)null, 1));
                                                                     columns.put("GAME_NAME", new TableInfo.Column("GAME_NAME", "TEXT", false, 0, (String)null, 1));
                                                                     foreignKeys = new HashSet(1);
                                                                     foreignKeys.add(new TableInfo.ForeignKey("INFO_NOTIF_GENERIC", "CASCADE", "CASCADE", Arrays.asList(new String[]{"INFO_NOTIF_ID"}), Arrays.asList(new String[]{"INFO_NOTIF_ID"})));
                                                                     expected = new TableInfo("INFO_NOTIF_NEW_TRICK", columns, foreignKeys, new HashSet(0));
                                                                     found = TableInfo.read(db, "INFO_NOTIF_NEW_TRICK");
                                                                     if(!expected.equals(found)) {
                                                                        return new RoomOpenHelper.ValidationResult(false, "INFO_NOTIF_NEW_TRICK(com.zenlavio.console.object.notification.InfoNotifNewTrick).\n Expected:\n" + expected + "\n Found:\n" + found);
                                                                     } else {
                                                                        // INFO_NOTIF_NEW_GAME is the smallest detail table,
                                                                        // with two columns and so a map sized 2. It still
                                                                        // needs the same foreign key entry as the other
                                                                        // detail tables.
                                                                        columns = new HashMap(2);
                                                                        columns.put("INFO_NOTIF_ID", new TableInfo.Column("INFO_NOTIF_ID", "INTEGER", true, 1, (String)null, 1));
                                                                        columns.put("GAME_NAME", new TableInfo.Column("GAME_NAME", "TEXT", false, 0, (String)null, 1));
                                                                        foreignKeys = new HashSet(1);
                                                                        foreignKeys.add(new TableInfo.ForeignKey("INFO_NOTIF_GENERIC", "CASCADE", "CASCADE", Arrays.asList(new String[]{"INFO_NOTIF_ID"}), Arrays.asList(new String[]{"INFO_NOTIF_ID"})));
                                                                        expected = new TableInfo("INFO_NOTIF_NEW_GAME", columns, foreignKeys, new HashSet(0));
                                                                        found = TableInfo.read(db, "INFO_NOTIF_NEW_GAME");
                                                                        if(!expected.equals(found)) {
                                                                           return new RoomOpenHelper.ValidationResult(false, "INFO_NOTIF_NEW_GAME(com.zenlavio.console.object.notification.InfoNotifNewGame).\n Expected:\n" + expected + "\n Found:\n" + found);
                                                                        } else {
                                                                           // INFO_NOTIF_GAME_SIDE_COMMENT expects the same four
                                                                           // columns and flags as INFO_NOTIF_GAME_COMMENT,
                                                                           // checked here as a separate table.
                                                                           columns = new HashMap(4);
                                                                           columns.put("INFO_NOTIF_ID", new TableInfo.Column("INFO_NOTIF_ID", "INTEGER", true, 1, (String)null, 1));
                                                                           columns.put("COMMENT_TEXT", new TableInfo.Column("COMMENT_TEXT", "TEXT", false, 0, (String)null, 1));
                                                                           columns.put("GAME_ID", new TableInfo.Column("GAME_ID", "INTEGER", true, 0, (String)null, 1));
                                                                           columns.put("GAME_NAME", new TableInfo.Column("GAME_NAME", "TEXT", false, 0, (String)null, 1));
                                                                           foreignKeys = new HashSet(1);
                                                                           foreignKeys.add(new TableInfo.ForeignKey("INFO_NOTIF_GENERIC", "CASCADE", "CASCADE", Arrays.asList(new String[]{"INFO_NOTIF_ID"}), Arrays.asList(new String[]{"INFO_NOTIF_ID"})));
                                                                           expected = new TableInfo("INFO_NOTIF_GAME_SIDE_COMMENT", columns, foreignKeys, new HashSet(0));
                                                                           found = TableInfo.read(db, "INFO_NOTIF_GAME_SIDE_COMMENT");
                                                                           if(!expected.equals(found)) {
                                                                              return new RoomOpenHelper.ValidationResult(false, "INFO_NOTIF_GAME_SIDE_COMMENT(com.zenlavio.console.object.notification.InfoNotifGameSideComment).\n Expected:\n" + expected + "\n Found:\n" + found);
                                                                           } else {
                                                                              // DB_DATA_INFO_NOTIF is checked with an empty
                                                                              // foreign-key set, which matches its CREATE
                                                                              // statement having no REFERENCES clause.
                                                                              columns = new HashMap(2);
                                                                              columns.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, (String)null, 1));
                                                                              columns.put("VALUE", new TableInfo.Column("VALUE", "TEXT", false, 0, (String)null, 1));
                                                                              foreignKeys = new HashSet(0);
                                                                              expected = new TableInfo("DB_DATA_INFO_NOTIF", columns, foreignKeys, new HashSet(0));
                                                                              found = TableInfo.read(db, "DB_DATA_INFO_NOTIF");
                                                                              if(!expected.equals(found)) {
                                                                                 return new RoomOpenHelper.ValidationResult(false, "DB_DATA_INFO_NOTIF(com.zenlavio.console.object.dbData.DbDataInfoNotif).\n Expected:\n" + expected + "\n Found:\n" + found);
                                                                              } else {
                                                                                 // TRICK_JUDGMENT_OPTION has TJO_ID as key part 1 and
                                                                                 // CNT as a nullable TEXT column, and no foreign keys
                                                                                 // or indexes.
                                                                                 columns = new HashMap(2);
                                                                                 columns.put("TJO_ID", new TableInfo.Column("TJO_ID", "INTEGER", true, 1, (String)null, 1));
                                                                                 columns.put("CNT", new TableInfo.Column("CNT", "TEXT", false, 0, (String)null, 1));
                                                                                 foreignKeys = new HashSet(0);
                                                                                 expected = new TableInfo("TRICK_JUDGMENT_OPTION", columns, foreignKeys, new HashSet(0));
                                                                                 found = TableInfo.read(db, "TRICK_JUDGMENT_OPTION");
                                                                                 if(!expected.equals(found)) {
                                                                                    return new RoomOpenHelper.ValidationResult(false, "TRICK_JUDGMENT_OPTION(com.zenlavio.console.object.fensaNex.FensaNexOption).\n Expected:\n" + expected + "\n Found:\n" + found);
                                                                                 } else {
                                                                                    // INFO_NOTIF_IMPORTANT is the only detail table
                                                                                    // checked with both a foreign key and an index. It
                                                                                    // has four columns, of which INFO_NOTIF_ID and
                                                                                    // PRIORITY are NOT NULL.
                                                                                    columns = new HashMap(4);
                                                                                    columns.put("INFO_NOTIF_ID", new TableInfo.Column("INFO_NOTIF_ID", "INTEGER", true, 1, (String)null, 1));
                                                                                    columns.put("TEXT", new TableInfo.Column("TEXT", "TEXT", false, 0, (String)null, 1));
                                                                                    columns.put("LINK", new TableInfo.Column("LINK", "TEXT", false, 0, (String)null, 1));
                                                                                    columns.put("PRIORITY", new TableInfo.Column("PRIORITY", "INTEGER", true, 0, (String)null, 1));
                                                                                    foreignKeys = new HashSet(1);
                                                                                    foreignKeys.add(new TableInfo.ForeignKey("INFO_NOTIF_GENERIC", "CASCADE", "CASCADE", Arrays.asList(new String[]{"INFO_NOTIF_ID"}), Arrays.asList(new String[]{"INFO_NOTIF_ID"})));
                                                                                    // indices is replaced by a new one-entry set, so the
                                                                                    // two INFO_NOTIF_GENERIC indexes from the earlier
                                                                                    // check are not expected on this table.
                                                                                    indices = new HashSet(1);
                                                                                    indices.add(new TableInfo.Index("index_INFO_NOTIF_IMPORTANT_PRIORITY", false, Arrays.asList(new String[]{"PRIORITY"})));
                                                                                    expected = new TableInfo("INFO_NOTIF_IMPORTANT", columns, foreignKeys, indices);
                                                                                    found = TableInfo.read(db, "INFO_NOTIF_IMPORTANT");
                                                                                    if(!expected.equals(found)) {
                                                                                       return new RoomOpenHelper.ValidationResult(false, "INFO_NOTIF_IMPORTANT(com.zenlavio.console.object.notification.InfoNotifImportant).\n Expected:\n" + expected + "\n Found:\n" + found);
                                                                                    } else {
                                                                                       // This line sits under 25 nested else branches, one
                                                                                       // per table in TABLES order, so a check for a new
                                                                                       // table belongs just before it.
                                                                                       return new RoomOpenHelper.ValidationResult(true, (String)null);
                                                                                    }
                                                                                 }
                                                                              }
                                                                           }
                                                                        }
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }

         // Left empty, so nothing follows a migration beyond what RoomOpenHelper does itself,
         // including the onValidateSchema() check.
         @Override
         public void onPostMigrate(SupportSQLiteDatabase db) {
         }
      }, "9343184c383f1e9704dea8e7b3405e27", "a0d2d68001acae3c09befd04315bc0ac");
      Context context = configuration.context;
      String name = configuration.name;
      if(context != null) {
         // the configured factory is expected to be the framework one
         FrameworkSQLiteOpenHelperFactory factory = (FrameworkSQLiteOpenHelperFactory)configuration.sqliteOpenHelperFactory;
         // The RoomOpenHelper built above is passed in as the callback, so opening this framework
         // helper is what runs createAllTables(), onOpen() and the other delegate steps. Creating
         // the helper here does not open the file yet.
         return new FrameworkSQLiteOpenHelper(context, name, helper, false);
      } else {
         throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
      }
   }

   /**
    * Empties every table in one transaction; foreign keys are checked only when it commits.
    */
   @Override
   public void clearAllTables() {
      // assertNotMainThread() throws when called on the main thread unless the configuration
      // allows main-thread queries, so callers must run clearAllTables() on another thread.
      assertNotMainThread();
      SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
      // The transaction goes through the database object's own beginTransaction() and
      // endTransaction(), and the try/finally pairs them on every path. If any DELETE throws,
      // setTransactionSuccessful() is skipped and endTransaction() rolls back every deletion, so
      // no table is left half cleared.
      beginTransaction();
      try {
         // SQLite switches defer_foreign_keys off again at each commit or rollback, so it must be
         // set inside the transaction just opened. Until the commit, a row left without its parent
         // does not stop a DELETE.
         db.execSQL("PRAGMA defer_foreign_keys = TRUE");
         // TABLES lists INFO_NOTIF_GENERIC before its detail tables. With foreign keys on,
         // deleting the parent rows cascades into those tables, so when the loop reaches, say,
         // INFO_NOTIF_TRICK_LIKE, its linked rows are already gone. Every table in the array is
         // emptied, so no child row remains unmatched at commit.
         for (String table : TABLES) {
            db.execSQL("DELETE FROM `" + table + "`");
         }
         setTransactionSuccessful();
      } finally {
         endTransaction();
      }
   }

   /**
    * Reports, per DAO interface, the type converter classes it needs. All 15 interfaces here map
    * to an empty list, so none depends on a converter; a DAO that needs converters would have them
    * listed under its key.
    */
   @Override
   public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
      HashMap<Class<?>, List<Class<?>>> map = new HashMap<>();
      map.put(PlatformDao.class, Collections.emptyList());
      map.put(GameGenreDao.class, Collections.emptyList());
      map.put(SupportMessageDao.class, Collections.emptyList());
      map.put(GameRatingLabelDao.class, Collections.emptyList());
      map.put(SocialAccountDao.class, Collections.emptyList());
      map.put(DbDataUserDao.class, Collections.emptyList());
      map.put(DbDataTrickDao.class, Collections.emptyList());
      map.put(MessageDataDao.class, Collections.emptyList());
      map.put(ConfigDataDao.class, Collections.emptyList());
      map.put(DbDataFensaNexDao.class, Collections.emptyList());
      map.put(GameEventLogDao.class, Collections.emptyList());
      map.put(GameRecordDao.class, Collections.emptyList());
      map.put(NotificationDao.class, Collections.emptyList());
      map.put(InfoNotificationDao.class, Collections.emptyList());
      map.put(PendingItemDao.class, Collections.emptyList());
      return map;
   }

   /**
    * Double-checked lazy creation: the unlocked read at the top returns the cached DAO on every
    * call after the first, without taking a lock. Only when the field is null does the thread lock
    * and test again, because another thread may have created the DAO while this one waited. That
    * second test keeps the getter from ever building two instances, and each getter below follows
    * the same steps.
    */
   @Override
   public SupportMessageDao getSupportMessageDao() {
      if(this.supportMessageDao != null) {
         return this.supportMessageDao;
      } else {
         // All getters lock on the same object, this, so first calls for different DAOs made at
         // the same moment wait on each other briefly. Once a field is set, its getter never locks
         // again.
         synchronized(this) {
            if(this.supportMessageDao == null) {
               this.supportMessageDao = new SupportMessageDaoImpl(this);
            }

            return this.supportMessageDao;
         }
      }
   }

   /**
    * Returns notificationDao, created on first use as a NotificationDaoImpl. The result is never
    * null, because new never yields null and the field is set before the return inside the lock.
    */
   @Override
   public NotificationDao getFensaNexOptionDao() {
      if(this.notificationDao != null) {
         return this.notificationDao;
      } else {
         synchronized(this) {
            if(this.notificationDao == null) {
               this.notificationDao = new NotificationDaoImpl(this);
            }

            return this.notificationDao;
         }
      }
   }

   /**
    * Builds SocialAccountDaoImpl into socialAccountDao on the first call only. If that constructor
    * throws, the field stays null and the next call simply tries again.
    */
   @Override
   public SocialAccountDao getSocialAccountDao() {
      if(this.socialAccountDao != null) {
         return this.socialAccountDao;
      } else {
         synchronized(this) {
            if(this.socialAccountDao == null) {
               this.socialAccountDao = new SocialAccountDaoImpl(this);
            }

            return this.socialAccountDao;
         }
      }
   }

   /**
    * Returns pendingItemDao, which is filled on first use with a FensaNexOptionDaoImpl. Callers
    * receive it typed as PendingItemDao.
    */
   @Override
   public PendingItemDao getInfoNotificationDao() {
      if(this.pendingItemDao != null) {
         return this.pendingItemDao;
      } else {
         synchronized(this) {
            if(this.pendingItemDao == null) {
               this.pendingItemDao = new FensaNexOptionDaoImpl(this);
            }

            return this.pendingItemDao;
         }
      }
   }

   /**
    * Fills platformDao with a PlatformDaoImpl on first use, and getDataInfoNotifDao() then returns
    * that same instance on every call.
    */
   @Override
   public PlatformDao getDataInfoNotifDao() {
      if(this.platformDao != null) {
         return this.platformDao;
      } else {
         synchronized(this) {
            if(this.platformDao == null) {
               this.platformDao = new PlatformDaoImpl(this);
            }

            return this.platformDao;
         }
      }
   }

   /**
    * Fills infoNotificationDao with an InfoNotificationDaoImpl on first use. Repeated calls from
    * any thread get that one object.
    */
   @Override
   public InfoNotificationDao getInfoNotifDao() {
      if(this.infoNotificationDao != null) {
         return this.infoNotificationDao;
      } else {
         synchronized(this) {
            if(this.infoNotificationDao == null) {
               this.infoNotificationDao = new InfoNotificationDaoImpl(this);
            }

            return this.infoNotificationDao;
         }
      }
   }

   /**
    * Fills messageDataDao with a MessageDataDaoImpl on first use. The volatile field lets later
    * calls skip the lock.
    */
   @Override
   public MessageDataDao getTrickTextDao() {
      if(this.messageDataDao != null) {
         return this.messageDataDao;
      } else {
         synchronized(this) {
            if(this.messageDataDao == null) {
               this.messageDataDao = new MessageDataDaoImpl(this);
            }

            return this.messageDataDao;
         }
      }
   }

   /**
    * Fills configDataDao with a DbDataSettingDaoImpl on first use. Callers receive it typed as
    * ConfigDataDao.
    */
   @Override
   public ConfigDataDao getOptionDao() {
      if(this.configDataDao != null) {
         return this.configDataDao;
      } else {
         synchronized(this) {
            if(this.configDataDao == null) {
               this.configDataDao = new DbDataSettingDaoImpl(this);
            }

            return this.configDataDao;
         }
      }
   }

   /**
    * Fills dbDataTrickDao with a DbDataTrickDaoImpl on first use, by the same locked re-check as
    * the getters above.
    */
   @Override
   public DbDataTrickDao getSettingsDao() {
      if(this.dbDataTrickDao != null) {
         return this.dbDataTrickDao;
      } else {
         synchronized(this) {
            if(this.dbDataTrickDao == null) {
               this.dbDataTrickDao = new DbDataTrickDaoImpl(this);
            }

            return this.dbDataTrickDao;
         }
      }
   }

   /**
    * Fills dbDataFensaNexDao with a DbDataFensaNexDaoImpl on first use, and returns it without
    * locking afterwards.
    */
   @Override
   public DbDataFensaNexDao getProfileDao() {
      if(this.dbDataFensaNexDao != null) {
         return this.dbDataFensaNexDao;
      } else {
         synchronized(this) {
            if(this.dbDataFensaNexDao == null) {
               this.dbDataFensaNexDao = new DbDataFensaNexDaoImpl(this);
            }

            return this.dbDataFensaNexDao;
         }
      }
   }

   /**
    * Fills dbDataUserDao with a DbDataUserDaoImpl on first use. The instance then lives as long as
    * this database object.
    */
   @Override
   public DbDataUserDao getHistoryDao() {
      if(this.dbDataUserDao != null) {
         return this.dbDataUserDao;
      } else {
         synchronized(this) {
            if(this.dbDataUserDao == null) {
               this.dbDataUserDao = new DbDataUserDaoImpl(this);
            }

            return this.dbDataUserDao;
         }
      }
   }

   /**
    * Fills gameEventLogDao with a GameEventLogDaoImpl on first use, by the same double-checked
    * steps.
    */
   @Override
   public GameEventLogDao getEventLogDao() {
      if(this.gameEventLogDao != null) {
         return this.gameEventLogDao;
      } else {
         synchronized(this) {
            if(this.gameEventLogDao == null) {
               this.gameEventLogDao = new GameEventLogDaoImpl(this);
            }

            return this.gameEventLogDao;
         }
      }
   }

   /**
    * Fills gameGenreDao with a GameGenreDaoImpl on first use. Callers receive it typed as
    * GameGenreDao.
    */
   @Override
   public GameGenreDao getInfoNotifImportantDao() {
      if(this.gameGenreDao != null) {
         return this.gameGenreDao;
      } else {
         synchronized(this) {
            if(this.gameGenreDao == null) {
               this.gameGenreDao = new GameGenreDaoImpl(this);
            }

            return this.gameGenreDao;
         }
      }
   }

   /**
    * Fills gameRecordDao with a GamePackageDaoImpl on first use. Callers receive it typed as
    * GameRecordDao.
    */
   @Override
   public GameRecordDao getPuntDao() {
      if(this.gameRecordDao != null) {
         return this.gameRecordDao;
      } else {
         synchronized(this) {
            if(this.gameRecordDao == null) {
               this.gameRecordDao = new GamePackageDaoImpl(this);
            }

            return this.gameRecordDao;
         }
      }
   }

   /**
    * Fills gameRatingLabelDao with a GameRatingLabelDaoImpl on first use. With this getter, each
    * of the 15 cached fields has exactly one getter that sets it.
    */
   @Override
   public GameRatingLabelDao getInfoNotifGenericDao() {
      if(this.gameRatingLabelDao != null) {
         return this.gameRatingLabelDao;
      } else {
         synchronized(this) {
            if(this.gameRatingLabelDao == null) {
               this.gameRatingLabelDao = new GameRatingLabelDaoImpl(this);
            }

            return this.gameRatingLabelDao;
         }
      }
   }
}
