/*
 * Room database that exposes the application's DAOs, upgrades older on-disk schemas through a
 * chain of migrations, and is shared as one lazily built instance. Room generates the concrete
 * subclass and implements each abstract DAO accessor. getInstance builds it once under a class
 * lock with the migrations added, and later calls return the same object.
 */
package com.zenlavio.console.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.data.dao.DbDataTrickDao;
import app.data.dao.DbDataFensaNexDao;
import app.data.dao.DbDataUserDao;
import app.data.dao.ConfigDataDao;
import app.data.dao.GameEventLogDao;
import app.data.dao.GameGenreDao;
import app.data.dao.GameRatingLabelDao;
import app.data.dao.GameRecordDao;
import app.data.dao.InfoNotificationDao;
import app.data.dao.MessageDataDao;
import app.data.dao.NotificationDao;
import app.data.dao.PendingItemDao;
import app.data.dao.PlatformDao;
import app.data.dao.SocialAccountDao;
import app.data.dao.SupportMessageDao;

/**
 * Room database of the application
 */
public abstract class AppDB extends RoomDatabase {
    /**
     * Migrations to manage Room DB versions
     */
    public static final Migration[] MIGRATIONS = new Migration[]{
            // Migration from 2 to 3, add new table
            new Migration(2, 3) {
                // Room runs these migrations in sequence from the stored version to the current
                // one, so a version 2 database goes through all three; no step in the array starts
                // below 2, and no fallback is set on the builder.
                @Override
                public void migrate(SupportSQLiteDatabase database) {
                    // IF NOT EXISTS lets the statement succeed when the table is already present.
                    database.execSQL(
                            "CREATE TABLE IF NOT EXISTS " +
                                    "`DB_DATA_INFO_NOTIF` " +
                                    "(`ID` INTEGER NOT NULL, `VALUE` TEXT, PRIMARY KEY(`ID`))"
                    );
                }
            },

            // Migration from 3 to 4, add a new table
            new Migration(3, 4) {
                @Override
                public void migrate(SupportSQLiteDatabase database) {
                    database.execSQL(
                            "CREATE TABLE IF NOT EXISTS " +
                                    "`TRICK_JUDGMENT_OPTION` (`TJO_ID` INTEGER NOT NULL, " +
                                    "`CNT` TEXT, PRIMARY KEY(`TJO_ID`))"
                    );
                }
            },

            // Migration from 4 to 5, add indexes and a new table
            new Migration(4, 5) {
                // Room checks the migrated schema against its entity definitions, so table, column
                // and index names here have to match them exactly.
                @Override
                public void migrate(SupportSQLiteDatabase database) {
                    // Indexes on the generic notifications table
                    database.execSQL(
                            "CREATE INDEX IF NOT EXISTS " +
                                    "`index_INFO_NOTIF_GENERIC_SEEN` " +
                                    "ON `INFO_NOTIF_GENERIC` (`SEEN`)"
                    );

                    // The table created next shares INFO_NOTIF_ID with INFO_NOTIF_GENERIC through
                    // a cascading foreign key: deleting a generic row deletes its important row,
                    // and changing its ID updates the child row.
                    database.execSQL(
                            "CREATE INDEX IF NOT EXISTS " +
                                    "`index_INFO_NOTIF_GENERIC_NOTIFICATION_KIND` " +
                                    "ON `INFO_NOTIF_GENERIC` (`NOTIFICATION_KIND`)"
                    );

                    // Table for important notifications
                    database.execSQL(
                            "CREATE TABLE IF NOT EXISTS `INFO_NOTIF_IMPORTANT` (`INFO_NOTIF_ID` " +
                                    "INTEGER NOT NULL, `TEXT` TEXT, `LINK` TEXT, " +
                                    "`PRIORITY` INTEGER NOT NULL, " +
                                    "PRIMARY KEY(`INFO_NOTIF_ID`), " +
                                    "FOREIGN KEY(`INFO_NOTIF_ID`) " +
                                    "REFERENCES `INFO_NOTIF_GENERIC`(`INFO_NOTIF_ID`) " +
                                    "ON UPDATE CASCADE ON DELETE CASCADE )"
                    );

                    database.execSQL(
                            "CREATE INDEX IF NOT EXISTS " +
                                    "`index_INFO_NOTIF_IMPORTANT_PRIORITY` " +
                                    "ON `INFO_NOTIF_IMPORTANT` (`PRIORITY`)"
                    );
                }
            },
    };

    /**
     * Application database instance for a singleton DB.
     */
    public static volatile AppDB INSTANCE;

    // DAO accessors
    public abstract DbDataTrickDao getSettingsDao();

    /**
     * Room implements each abstract accessor in its generated subclass; what an accessor returns
     * is set by its return type, whatever its name.
     */
    public abstract DbDataFensaNexDao getProfileDao();

    public abstract DbDataUserDao getHistoryDao();

    public abstract ConfigDataDao getOptionDao();

    public abstract MessageDataDao getTrickTextDao();

    public abstract PendingItemDao getInfoNotificationDao();

    public abstract GameRecordDao getPuntDao();

    public abstract GameRatingLabelDao getInfoNotifGenericDao();

    public abstract GameGenreDao getInfoNotifImportantDao();

    public abstract GameEventLogDao getEventLogDao();

    public abstract SocialAccountDao getSocialAccountDao();

    public abstract InfoNotificationDao getInfoNotifDao();

    public abstract NotificationDao getFensaNexOptionDao();

    public abstract PlatformDao getDataInfoNotifDao();

    public abstract SupportMessageDao getSupportMessageDao();

    /**
     * Getter for the singleton DB instance
     *
     * @param context The {@code Context} object.
     */
    public static AppDB getInstance(Context context) {
        // The first check runs without the lock, so calls made after the database exists never
        // synchronize; volatile on INSTANCE makes the fully built instance visible to other
        // threads.
        if (INSTANCE == null) {
            synchronized (AppDB.class) {
                // The second check inside the lock means a thread that waited while another built
                // the database returns that instance instead of building a second one.
                if (INSTANCE == null) {
                    // The application context keeps the long-lived singleton from holding an
                    // Activity; the database file is named main-db, and the context passed to
                    // later calls is ignored once INSTANCE exists.
                    RoomDatabase.Builder builder = Room.databaseBuilder(
                            context.getApplicationContext(),
                            AppDB.class,
                            "main-db"
                    );

                    // Include the migrations
                    builder.addMigrations(MIGRATIONS);

                    INSTANCE = (AppDB) builder.build();
                }
            }
        }

        return INSTANCE;
    }
}
