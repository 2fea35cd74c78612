/*
 * Room's concrete database: it creates the two chat tables on first open, drops them when asked,
 * registers them with the invalidation tracker, and hands out one shared DAO. The open helper from
 * createOpenHelper runs the delegate's callbacks, the tracker from createInvalidationTracker is
 * started in onOpen, and chatConversationDao builds the DAO on first request.
 */
package com.bribeza.chat.data;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.bribeza.chat.data.dao.ChatDaoImpl;
import com.bribeza.chat.data.dao.IsoExaDeHemiView_2;

import java.util.HashMap;

/** Room implementation of ChatDataBase (what Room's processor would generate): schema and DAO. */
public final class ChatDataBase_Impl extends ChatDataBase {
    private volatile IsoExaDeHemiView_2 dao;

    /**
     * Both tables use an autoincrement id. chat_message_info links to a conversation only through
     * its conversation_id text, with no foreign key, so deleting a conversation row leaves its
     * messages in place.
     */
    private static final String[] CREATE = {
        "CREATE TABLE IF NOT EXISTS `chat_conversation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `conversation_id` TEXT, `conversation_name` TEXT, `role_id` TEXT, `create_time` INTEGER, `update_time` INTEGER, `last_message` TEXT, `last_message_type` TEXT)",
        "CREATE TABLE IF NOT EXISTS `chat_message_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `conversation_id` TEXT, `message_items` TEXT, `state` TEXT, `from` TEXT, `answer_of_input` TEXT, `recode_create_time` INTEGER, `recode_update_time` INTEGER, `photo_create_time` INTEGER NOT NULL)"
    };

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // Schema version 1; Room compares it with the stored version to choose between create,
        // open and migrate.
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                // Run in order during Room's create step; IF NOT EXISTS keeps a repeat from
                // failing on tables that already exist.
                for (String sql : CREATE) {
                    db.execSQL(sql);
                }
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                // Both tables are removed, so all stored conversations and messages are lost.
                db.execSQL("DROP TABLE IF EXISTS `chat_conversation`");
                db.execSQL("DROP TABLE IF EXISTS `chat_message_info`");
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // Needed on every open so that table changes reach observers of the tracker.
                internalInitInvalidationTracker(db);
            }

            @NonNull
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                // Always reports the schema as valid, so a database file with different columns
                // opens without complaint and mismatches surface only when queries run.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        };
        // The same identity hash is given as both the current and the legacy hash; Room stores it
        // and compares it on later opens.
        RoomOpenHelper helper = new RoomOpenHelper(config, delegate, "chat_schema_1", "chat_schema_1");
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(helper).build());
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The empty maps mean no shadow tables and no view-to-table links; the two names are the
        // tables watched for changes.
        return new InvalidationTracker(this, new HashMap<>(), new HashMap<>(), "chat_conversation", "chat_message_info");
    }

    @Override
    public void clearAllTables() {
        // Deletes all rows but keeps the tables. It runs on the calling thread, and the
        // autoincrement counters are not reset.
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        db.execSQL("DELETE FROM `chat_conversation`");
        db.execSQL("DELETE FROM `chat_message_info`");
    }

    @NonNull
    @Override
    public IsoExaDeHemiView_2 chatConversationDao() {
        // Double-checked with the volatile field, so concurrent callers share one ChatDaoImpl
        // bound to this database.
        if (dao == null) {
            synchronized (this) {
                if (dao == null) {
                    dao = new ChatDaoImpl(this);
                }
            }
        }
        return dao;
    }
}
