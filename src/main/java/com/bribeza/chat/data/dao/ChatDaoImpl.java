/*
 * Reads and writes two SQLite tables through Room: chat_conversation rows, and the
 * chat_message_info rows linked to them by conversation_id. Each overridden method wraps its work
 * in a Callable handed to CoroutinesRoom.execute, so it suspends and delivers its result (an
 * inserted row id, a changed-row count or a list) through the Continuation. Writes bind values by
 * position into a compiled statement and run inside a database transaction. Reads build
 * ChatConversation objects from cursor columns and convert timestamps through one shared
 * Converters instance. Conversation-with-messages results first collect conversation ids into a
 * map, then fillMessageLists loads all their messages with one IN query (chunked above 999 ids)
 * and pairs each list with its conversation.
 */
package com.bribeza.chat.data.dao;

import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.room.EntityInsertionAdapter;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;

import com.bribeza.chat.data.Converters;
import com.bribeza.chat.data.entity.ChatConversation;
import com.bribeza.chat.data.entity.ChatConversationsCombo;
import com.bribeza.chat.data.entity.ChatMessageInfo;
import com.bribeza.chat.data.response.ChatItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements the suspend-style DAO contract by hand: every overridden method takes a Continuation
 * and returns Object, which is what CoroutinesRoom.execute returns for a suspending call. All of
 * them work through the one RoomDatabase passed to the constructor.
 */
public final class ChatDaoImpl implements IsoExaDeHemiView_2 {
    /**
     * The database every statement, query and transaction in this class goes through; the
     * insertion adapters and shared statements are bound to it in the constructor.
     */
    private final RoomDatabase database;

    /**
     * Writes one ChatConversation per call through a statement it compiles once and reuses;
     * PhotoMilliGrand is its only caller.
     */
    private final EntityInsertionAdapter<ChatConversation> conversationInsertionAdapter;

    /**
     * Writes one ChatMessageInfo per call, with its item list stored as JSON text;
     * TechnoPetaAction is its only caller.
     */
    private final EntityInsertionAdapter<ChatMessageInfo> messageInsertionAdapter;

    /**
     * One converter instance shared by every bind and read here, so Date to epoch-long and
     * item-list to JSON mappings stay the same in both directions.
     */
    private final Converters converters = new Converters();

    /**
     * Changes role_id on every conversation carrying a given old role_id; its placeholders are new
     * value first, old value second.
     */
    private final SharedSQLiteStatement updateRoleIdStatement;

    private final SharedSQLiteStatement updateConversationNameStatement;

    private final SharedSQLiteStatement deleteByRoleIdStatement;

    private final SharedSQLiteStatement updateStateStatement;

    /**
     * Replaces the JSON item list of a single message, chosen by its row id.
     */
    private final SharedSQLiteStatement updateMessageItemsStatement;

    private final SharedSQLiteStatement updatePhotoCreateTimeStatement;

    private final SharedSQLiteStatement deleteMessageByIdStatement;

    /**
     * Clears the whole message table; it takes no arguments, so nothing is bound before it runs.
     */
    private final SharedSQLiteStatement deleteAllMessagesStatement;

    private final SharedSQLiteStatement deleteAllConversationsStatement;

    /**
     * Only sets up the adapters and shared statements, each holding fixed SQL text; nothing is
     * compiled or run against the database until a method uses one of them.
     */
    public ChatDaoImpl(@NonNull final RoomDatabase __db) {
        this.database = __db;
        this.conversationInsertionAdapter = new EntityInsertionAdapter<ChatConversation>(__db) {
            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final ChatConversation entity) {
                // Binding positions 1 to 8 follow the column list in createQuery. A null string or
                // date is bound as SQL NULL rather than skipped, so the positions never shift.
                statement.bindLong(1, entity.getId());
                if (entity.getConversationId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getConversationId());
                }
                if (entity.getConversationName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getConversationName());
                }
                if (entity.getRoleId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getRoleId());
                }
                // Dates pass through the converter first; a null Date, or one the converter maps
                // to null, is stored as SQL NULL in create_time.
                final Long _tmp = converters.dateToTimestamp(entity.getCreateTime());
                if (_tmp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, _tmp);
                }
                final Long _tmp_1 = converters.dateToTimestamp(entity.getUpdateTime());
                if (_tmp_1 == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, _tmp_1);
                }
                // last_message and last_message_type go in with bindString directly, with no null
                // branch as the other string columns have.
                statement.bindString(7, entity.getLastMessage());
                statement.bindString(8, entity.getLastMessageType());
            }

            @Override
            @NonNull
            protected String createQuery() {
                // nullif(?, 0) makes an id of 0 arrive as NULL, so a new entity with a default id
                // of 0 leaves the id to the table, while any non-zero id is stored as given. OR
                // ABORT makes a constraint conflict throw, which ends the insert without marking
                // the transaction successful.
                return "INSERT OR ABORT INTO `chat_conversation` (`id`,`conversation_id`,`conversation_name`,`role_id`,`create_time`,`update_time`,`last_message`,`last_message_type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }
        };
        this.messageInsertionAdapter = new EntityInsertionAdapter<ChatMessageInfo>(__db) {
            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final ChatMessageInfo entity) {
                // The message binding follows the nine columns of the INSERT below, in the same
                // order; a null value is bound as NULL so later positions stay fixed.
                statement.bindLong(1, entity.getId());
                if (entity.getConversationId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getConversationId());
                }
                // The ChatItem list is stored as a single JSON string; fillMessageLists turns it
                // back into a list with jsonToItems.
                final String _tmp = converters.itemsToJson(entity.getMessageItems());
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }
                if (entity.getState() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getState());
                }
                if (entity.getFrom() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getFrom());
                }
                if (entity.getAnswerOfInput() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getAnswerOfInput());
                }
                // recode_create_time and recode_update_time are filled from the record create and
                // update dates, each converted to a Long first and stored as NULL when that Long
                // is null.
                final Long _tmp_1 = converters.dateToTimestamp(entity.getRecordCreateTime());
                if (_tmp_1 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, _tmp_1);
                }
                final Long _tmp_2 = converters.dateToTimestamp(entity.getRecordUpdateTime());
                if (_tmp_2 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, _tmp_2);
                }
                // photo_create_time is a primitive long, so it is always bound as a number and
                // never as NULL.
                statement.bindLong(9, entity.getPhotoCreateTime());
            }

            @Override
            @NonNull
            protected String createQuery() {
                // As with conversations, an id of 0 becomes NULL through nullif, and a conflicting
                // insert aborts.
                return "INSERT OR ABORT INTO `chat_message_info` (`id`,`conversation_id`,`message_items`,`state`,`from`,`answer_of_input`,`recode_create_time`,`recode_update_time`,`photo_create_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }
        };
        // Each SharedSQLiteStatement compiles its SQL on first acquire and hands the same compiled
        // statement to later callers after release, as long as it is not already in use.
        this.updateRoleIdStatement = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // With a null old role_id the WHERE clause compares role_id = NULL, which is never
                // true in SQL, so no row changes and the count is 0.
                final String _query = "UPDATE chat_conversation SET role_id = ? WHERE role_id = ?";
                return _query;
            }
        };
        this.updateConversationNameStatement = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "UPDATE chat_conversation SET conversation_name = ? WHERE conversation_id = ?";
                return _query;
            }
        };
        this.deleteByRoleIdStatement = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "DELETE FROM chat_conversation WHERE role_id = ?";
                return _query;
            }
        };
        // A message's state is set by its row id; when no row has that id the statement changes
        // nothing and the method returns 0.
        this.updateStateStatement = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "UPDATE chat_message_info SET state = ? WHERE id = ?";
                return _query;
            }
        };
        this.updateMessageItemsStatement = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "UPDATE chat_message_info SET message_items = ? WHERE id = ?";
                return _query;
            }
        };
        this.updatePhotoCreateTimeStatement = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "UPDATE chat_message_info SET photo_create_time = ? WHERE id = ?";
                return _query;
            }
        };
        this.deleteMessageByIdStatement = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "DELETE FROM chat_message_info WHERE id = ?";
                return _query;
            }
        };
        // Deletes every message row at once, whichever conversation it belongs to.
        this.deleteAllMessagesStatement = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "DELETE FROM chat_message_info";
                return _query;
            }
        };
        this.deleteAllConversationsStatement = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "DELETE FROM chat_conversation";
                return _query;
            }
        };
    }

    /**
     * No converter classes must be supplied from outside: the only Converters used here is the
     * instance this class creates for itself.
     */
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Inserts one conversation and returns its new row id. The true flag runs the Callable on
     * Room's transaction executor, and the explicit transaction inside means a throwing insert is
     * rolled back rather than committed.
     */
    @Override
    public Object PhotoMilliGrand(final ChatConversation conversation,
            final Continuation<? super Long> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Long>() {
            @Override
            @NonNull
            public Long call() throws Exception {
                database.beginTransaction();
                try {
                    // insertAndReturnId binds the entity with the adapter's bind method and
                    // returns the row id of the inserted row.
                    final Long _result = conversationInsertionAdapter.insertAndReturnId(conversation);
                    // Commits only if the insert returned normally; an exception skips this line,
                    // and endTransaction in the finally block then rolls back.
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Same insert-and-return-id flow as PhotoMilliGrand, applied to a message row through
     * messageInsertionAdapter.
     */
    @Override
    public Object TechnoPetaAction(final ChatMessageInfo message,
            final Continuation<? super Long> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Long>() {
            @Override
            @NonNull
            public Long call() throws Exception {
                database.beginTransaction();
                try {
                    final Long _result = messageInsertionAdapter.insertAndReturnId(message);
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Renames a conversation by its conversation_id and returns how many rows changed, for example
     * 1 when one conversation has that id and 0 when none does.
     */
    @Override
    public Object DemoCentiSuperMain(final String conversationId, final String conversationName,
            final Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
            @Override
            @NonNull
            public Integer call() throws Exception {
                // The acquired statement is bound before the transaction opens; its release in the
                // outer finally runs even if the update throws, so the shared statement can be
                // handed out again.
                final SupportSQLiteStatement _stmt = updateConversationNameStatement.acquire();
                int _argIndex = 1;
                if (conversationName == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, conversationName);
                }
                // Position 1 is the SET value and position 2 the WHERE value, so the name is bound
                // before the id even though the id is the first parameter.
                _argIndex = 2;
                if (conversationId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, conversationId);
                }
                try {
                    database.beginTransaction();
                    try {
                        final Integer _result = _stmt.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    updateConversationNameStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Moves every conversation from oldRoleId to newRoleId and returns how many rows were changed;
     * messages are untouched because only chat_conversation is updated.
     */
    @Override
    public Object DemoTransSuperReward(final String oldRoleId, final String newRoleId,
            final Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
            @Override
            @NonNull
            public Integer call() throws Exception {
                final SupportSQLiteStatement _stmt = updateRoleIdStatement.acquire();
                // The new role id fills the SET placeholder at position 1 and the old role id
                // fills the WHERE placeholder at position 2, the reverse of the parameter order.
                int _argIndex = 1;
                if (newRoleId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, newRoleId);
                }
                _argIndex = 2;
                if (oldRoleId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, oldRoleId);
                }
                try {
                    database.beginTransaction();
                    try {
                        final Integer _result = _stmt.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    updateRoleIdStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Stores a new item list for the message with this row id. The list is turned into JSON before
     * binding, and a null result from the converter is stored as SQL NULL.
     */
    @Override
    public Object IsoExaDeHemiView(final long id, final ArrayList<ChatItem> messageItems,
            final Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
            @Override
            @NonNull
            public Integer call() throws Exception {
                final SupportSQLiteStatement _stmt = updateMessageItemsStatement.acquire();
                // The JSON is built before the transaction opens, so the transaction only covers
                // the single UPDATE.
                final String _tmp = converters.itemsToJson(messageItems);
                int _argIndex = 1;
                if (_tmp == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, _tmp);
                }
                _argIndex = 2;
                _stmt.bindLong(_argIndex, id);
                try {
                    database.beginTransaction();
                    try {
                        final Integer _result = _stmt.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    updateMessageItemsStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Deletes every conversation row and returns how many were removed; message rows remain until
     * FulIstMacroFrame or NeoPrePostTouch removes them.
     */
    @Override
    public Object EnGeoInterInterstitial(final Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
            @Override
            @NonNull
            public Integer call() throws Exception {
                final SupportSQLiteStatement _stmt = deleteAllConversationsStatement.acquire();
                try {
                    database.beginTransaction();
                    try {
                        final Integer _result = _stmt.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    deleteAllConversationsStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Deletes every message row and returns how many were removed; conversation rows are left as
     * they are.
     */
    @Override
    public Object FulIstMacroFrame(final Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
            @Override
            @NonNull
            public Integer call() throws Exception {
                final SupportSQLiteStatement _stmt = deleteAllMessagesStatement.acquire();
                try {
                    database.beginTransaction();
                    try {
                        final Integer _result = _stmt.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    deleteAllMessagesStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Sets the state text of one message by row id; a null state is written as SQL NULL. Returns 0
     * when the id matches no row.
     */
    @Override
    public Object PostMultiDeView(final long id, final String state,
            final Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
            @Override
            @NonNull
            public Integer call() throws Exception {
                final SupportSQLiteStatement _stmt = updateStateStatement.acquire();
                int _argIndex = 1;
                if (state == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, state);
                }
                _argIndex = 2;
                _stmt.bindLong(_argIndex, id);
                try {
                    database.beginTransaction();
                    try {
                        final Integer _result = _stmt.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    updateStateStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Writes a new photo_create_time on one message by row id, binding the time at position 1 and
     * the id at position 2 to match SET before WHERE.
     */
    @Override
    public Object NanoUltraUltraDesign(final long id, final long photoCreateTime,
            final Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
            @Override
            @NonNull
            public Integer call() throws Exception {
                final SupportSQLiteStatement _stmt = updatePhotoCreateTimeStatement.acquire();
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, photoCreateTime);
                _argIndex = 2;
                _stmt.bindLong(_argIndex, id);
                try {
                    database.beginTransaction();
                    try {
                        final Integer _result = _stmt.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    updatePhotoCreateTimeStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Deletes a single message by its row id and returns 1 when it existed and 0 otherwise, since
     * id is matched exactly.
     */
    @Override
    public Object NeoPrePostTouch(final long id, final Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
            @Override
            @NonNull
            public Integer call() throws Exception {
                final SupportSQLiteStatement _stmt = deleteMessageByIdStatement.acquire();
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, id);
                try {
                    database.beginTransaction();
                    try {
                        final Integer _result = _stmt.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    deleteMessageByIdStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Deletes every conversation with the given role_id and returns the count; a null role id
     * binds NULL, which matches no row.
     */
    @Override
    public Object MilliHyperNative(final String roleId,
            final Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
            @Override
            @NonNull
            public Integer call() throws Exception {
                final SupportSQLiteStatement _stmt = deleteByRoleIdStatement.acquire();
                int _argIndex = 1;
                if (roleId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, roleId);
                }
                try {
                    database.beginTransaction();
                    try {
                        final Integer _result = _stmt.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    deleteByRoleIdStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Returns the conversations of one role, oldest create_time first, each paired with all its
     * messages. Reading the conversations and then their messages inside one transaction lets both
     * reads see the same database state.
     */
    @Override
    public Object IstGeoIshNeoSpeical(final String roleId,
            final Continuation<? super List<ChatConversationsCombo>> $completion) {
        final String _sql = "SELECT * FROM chat_conversation WHERE role_id = ? ORDER BY create_time ASC";
        // The query object is taken from Room's pool outside the Callable and given back by
        // _statement.release in the inner finally, after the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (roleId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, roleId);
        }
        // The cancellation signal passed to execute lets the running query be cancelled when the
        // calling coroutine is cancelled.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, true, _cancellationSignal, new Callable<List<ChatConversationsCombo>>() {
            @Override
            @NonNull
            public List<ChatConversationsCombo> call() throws Exception {
                database.beginTransaction();
                try {
                    // Room is allowed to copy the cursor here, which matters because the code
                    // walks the rows twice: once to gather keys and once to build results.
                    final Cursor _cursor = DBUtil.query(database, _statement, true, null);
                    try {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
                        final int _cursorIndexOfConversationName = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_name");
                        final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
                        final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
                        final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
                        final ArrayMap<String, ArrayList<ChatMessageInfo>> _collectionMessages = new ArrayMap<String, ArrayList<ChatMessageInfo>>();
                        // First pass: each distinct non-null conversation_id becomes a map key
                        // with an empty list. For rows with ids a, a, b the map ends with two
                        // keys, a and b.
                        while (_cursor.moveToNext()) {
                            final String _tmpKey;
                            if (_cursor.isNull(_cursorIndexOfConversationId)) {
                                _tmpKey = null;
                            } else {
                                _tmpKey = _cursor.getString(_cursorIndexOfConversationId);
                            }
                            if (_tmpKey != null) {
                                if (!_collectionMessages.containsKey(_tmpKey)) {
                                    _collectionMessages.put(_tmpKey, new ArrayList<ChatMessageInfo>());
                                }
                            }
                        }
                        // Rewinds to before the first row so the second loop's moveToNext starts
                        // again at row one.
                        _cursor.moveToPosition(-1);
                        // Fills every list in the map in place, so the lists fetched in the second
                        // pass already hold their messages.
                        fillMessageLists(_collectionMessages);
                        // Sized from the cursor's row count, since each conversation row produces
                        // exactly one combo.
                        final List<ChatConversationsCombo> _result = new ArrayList<ChatConversationsCombo>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final ChatConversationsCombo _item;
                            final ChatConversation _tmpConversation;
                            final long _tmpId;
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                            final String _tmpConversationId;
                            if (_cursor.isNull(_cursorIndexOfConversationId)) {
                                _tmpConversationId = null;
                            } else {
                                _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
                            }
                            final String _tmpConversationName;
                            if (_cursor.isNull(_cursorIndexOfConversationName)) {
                                _tmpConversationName = null;
                            } else {
                                _tmpConversationName = _cursor.getString(_cursorIndexOfConversationName);
                            }
                            final String _tmpRoleId;
                            if (_cursor.isNull(_cursorIndexOfRoleId)) {
                                _tmpRoleId = null;
                            } else {
                                _tmpRoleId = _cursor.getString(_cursorIndexOfRoleId);
                            }
                            final Long _tmp;
                            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getLong(_cursorIndexOfCreateTime);
                            }
                            final Date _tmpCreateTime = converters.timestampToDate(_tmp);
                            final Long _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getLong(_cursorIndexOfUpdateTime);
                            }
                            final Date _tmpUpdateTime = converters.timestampToDate(_tmp_1);
                            // last_message and last_message_type are looked up by name on every
                            // row, unlike the other columns whose indices are resolved once before
                            // the loop.
                            _tmpConversation = new ChatConversation(_tmpId,_tmpConversationId,_tmpConversationName,_tmpRoleId,_tmpCreateTime,_tmpUpdateTime,_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "last_message")),_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_type")));
                            final ArrayList<ChatMessageInfo> _tmpMessagesCollection;
                            final String _tmpKey_1;
                            if (_cursor.isNull(_cursorIndexOfConversationId)) {
                                _tmpKey_1 = null;
                            } else {
                                _tmpKey_1 = _cursor.getString(_cursorIndexOfConversationId);
                            }
                            // Conversations sharing a conversation_id get the same list object
                            // from the map, so for two rows with id a both combos point at one
                            // list of a's messages. A row with a null id gets a fresh empty list,
                            // since null keys were never put in the map.
                            if (_tmpKey_1 != null) {
                                _tmpMessagesCollection = _collectionMessages.get(_tmpKey_1);
                            } else {
                                _tmpMessagesCollection = new ArrayList<ChatMessageInfo>();
                            }
                            _item = new ChatConversationsCombo(_tmpConversation,_tmpMessagesCollection);
                            _result.add(_item);
                        }
                        // The transaction only reads, but marking it successful lets
                        // endTransaction close it normally instead of rolling back.
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                        _statement.release();
                    }
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Returns the conversations of one role, oldest create_time first, without their messages; the
     * cursor is read once, so no copy is requested.
     */
    @Override
    public Object TordeRel(final String roleId,
            final Continuation<? super List<ChatConversation>> $completion) {
        final String _sql = "SELECT * FROM chat_conversation WHERE role_id = ? ORDER BY create_time ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (roleId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, roleId);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, true, _cancellationSignal, new Callable<List<ChatConversation>>() {
            @Override
            @NonNull
            public List<ChatConversation> call() throws Exception {
                database.beginTransaction();
                try {
                    // A single pass over the rows is enough here, because no message lists are
                    // attached.
                    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                    try {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
                        final int _cursorIndexOfConversationName = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_name");
                        final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
                        final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
                        final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
                        final List<ChatConversation> _result = new ArrayList<ChatConversation>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final ChatConversation _item;
                            final long _tmpId;
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                            final String _tmpConversationId;
                            if (_cursor.isNull(_cursorIndexOfConversationId)) {
                                _tmpConversationId = null;
                            } else {
                                _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
                            }
                            final String _tmpConversationName;
                            if (_cursor.isNull(_cursorIndexOfConversationName)) {
                                _tmpConversationName = null;
                            } else {
                                _tmpConversationName = _cursor.getString(_cursorIndexOfConversationName);
                            }
                            final String _tmpRoleId;
                            if (_cursor.isNull(_cursorIndexOfRoleId)) {
                                _tmpRoleId = null;
                            } else {
                                _tmpRoleId = _cursor.getString(_cursorIndexOfRoleId);
                            }
                            final Long _tmp;
                            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getLong(_cursorIndexOfCreateTime);
                            }
                            final Date _tmpCreateTime = converters.timestampToDate(_tmp);
                            final Long _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getLong(_cursorIndexOfUpdateTime);
                            }
                            final Date _tmpUpdateTime = converters.timestampToDate(_tmp_1);
                            _item = new ChatConversation(_tmpId,_tmpConversationId,_tmpConversationName,_tmpRoleId,_tmpCreateTime,_tmpUpdateTime,_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "last_message")),_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_type")));
                            _result.add(_item);
                        }
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                        _statement.release();
                    }
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Same query, ordering and conversation-plus-messages assembly as IstGeoIshNeoSpeical,
     * including the shared-list behaviour for duplicate conversation ids.
     */
    @Override
    public Object TionMilliMicroInterstitial(final String roleId,
            final Continuation<? super List<ChatConversationsCombo>> $completion) {
        final String _sql = "SELECT * FROM chat_conversation WHERE role_id = ? ORDER BY create_time ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (roleId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, roleId);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, true, _cancellationSignal, new Callable<List<ChatConversationsCombo>>() {
            @Override
            @NonNull
            public List<ChatConversationsCombo> call() throws Exception {
                database.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(database, _statement, true, null);
                    try {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
                        final int _cursorIndexOfConversationName = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_name");
                        final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
                        final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
                        final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
                        final ArrayMap<String, ArrayList<ChatMessageInfo>> _collectionMessages = new ArrayMap<String, ArrayList<ChatMessageInfo>>();
                        while (_cursor.moveToNext()) {
                            final String _tmpKey;
                            if (_cursor.isNull(_cursorIndexOfConversationId)) {
                                _tmpKey = null;
                            } else {
                                _tmpKey = _cursor.getString(_cursorIndexOfConversationId);
                            }
                            if (_tmpKey != null) {
                                if (!_collectionMessages.containsKey(_tmpKey)) {
                                    _collectionMessages.put(_tmpKey, new ArrayList<ChatMessageInfo>());
                                }
                            }
                        }
                        _cursor.moveToPosition(-1);
                        fillMessageLists(_collectionMessages);
                        final List<ChatConversationsCombo> _result = new ArrayList<ChatConversationsCombo>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final ChatConversationsCombo _item;
                            final ChatConversation _tmpConversation;
                            final long _tmpId;
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                            final String _tmpConversationId;
                            if (_cursor.isNull(_cursorIndexOfConversationId)) {
                                _tmpConversationId = null;
                            } else {
                                _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
                            }
                            final String _tmpConversationName;
                            if (_cursor.isNull(_cursorIndexOfConversationName)) {
                                _tmpConversationName = null;
                            } else {
                                _tmpConversationName = _cursor.getString(_cursorIndexOfConversationName);
                            }
                            final String _tmpRoleId;
                            if (_cursor.isNull(_cursorIndexOfRoleId)) {
                                _tmpRoleId = null;
                            } else {
                                _tmpRoleId = _cursor.getString(_cursorIndexOfRoleId);
                            }
                            final Long _tmp;
                            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getLong(_cursorIndexOfCreateTime);
                            }
                            final Date _tmpCreateTime = converters.timestampToDate(_tmp);
                            final Long _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getLong(_cursorIndexOfUpdateTime);
                            }
                            final Date _tmpUpdateTime = converters.timestampToDate(_tmp_1);
                            _tmpConversation = new ChatConversation(_tmpId,_tmpConversationId,_tmpConversationName,_tmpRoleId,_tmpCreateTime,_tmpUpdateTime,_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "last_message")),_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_type")));
                            final ArrayList<ChatMessageInfo> _tmpMessagesCollection;
                            final String _tmpKey_1;
                            if (_cursor.isNull(_cursorIndexOfConversationId)) {
                                _tmpKey_1 = null;
                            } else {
                                _tmpKey_1 = _cursor.getString(_cursorIndexOfConversationId);
                            }
                            if (_tmpKey_1 != null) {
                                _tmpMessagesCollection = _collectionMessages.get(_tmpKey_1);
                            } else {
                                _tmpMessagesCollection = new ArrayList<ChatMessageInfo>();
                            }
                            _item = new ChatConversationsCombo(_tmpConversation,_tmpMessagesCollection);
                            _result.add(_item);
                        }
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                        _statement.release();
                    }
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Returns every conversation row with no WHERE or ORDER BY, so the order is whatever SQLite
     * yields; the query has no placeholders, hence an argument count of 0.
     */
    @Override
    public Object EthnoSocioMain(final Continuation<? super List<ChatConversation>> $completion) {
        final String _sql = "SELECT * FROM chat_conversation";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, true, _cancellationSignal, new Callable<List<ChatConversation>>() {
            @Override
            @NonNull
            public List<ChatConversation> call() throws Exception {
                database.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                    try {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id");
                        final int _cursorIndexOfConversationName = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_name");
                        final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(_cursor, "role_id");
                        final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
                        final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
                        final List<ChatConversation> _result = new ArrayList<ChatConversation>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final ChatConversation _item;
                            final long _tmpId;
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                            final String _tmpConversationId;
                            if (_cursor.isNull(_cursorIndexOfConversationId)) {
                                _tmpConversationId = null;
                            } else {
                                _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
                            }
                            final String _tmpConversationName;
                            if (_cursor.isNull(_cursorIndexOfConversationName)) {
                                _tmpConversationName = null;
                            } else {
                                _tmpConversationName = _cursor.getString(_cursorIndexOfConversationName);
                            }
                            final String _tmpRoleId;
                            if (_cursor.isNull(_cursorIndexOfRoleId)) {
                                _tmpRoleId = null;
                            } else {
                                _tmpRoleId = _cursor.getString(_cursorIndexOfRoleId);
                            }
                            final Long _tmp;
                            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getLong(_cursorIndexOfCreateTime);
                            }
                            final Date _tmpCreateTime = converters.timestampToDate(_tmp);
                            final Long _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getLong(_cursorIndexOfUpdateTime);
                            }
                            final Date _tmpUpdateTime = converters.timestampToDate(_tmp_1);
                            _item = new ChatConversation(_tmpId,_tmpConversationId,_tmpConversationName,_tmpRoleId,_tmpCreateTime,_tmpUpdateTime,_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "last_message")),_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_type")));
                            _result.add(_item);
                        }
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                        _statement.release();
                    }
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Returns conversations whose name equals the title exactly, oldest first. The false flag
     * means the query runs without Room's transaction executor and without an explicit
     * transaction.
     */
    @Override
    public Object getConversationsByTitle(final String title,
            final Continuation<? super List<ChatConversation>> $completion) {
        // A null title is bound as NULL, and conversation_name = NULL is never true, so that call
        // returns an empty list.
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(),
                () -> queryConversations("conversation_name = ?", title), $completion);
    }

    /**
     * Substring search on the name: the title "ab" matches "xaby" and "ab". Any % or _ in the
     * title also acts as a LIKE wildcard, and a null title makes the pattern NULL, which matches
     * nothing.
     */
    @Override
    public Object searchConversationCombos(final String title,
            final Continuation<? super List<ChatConversationsCombo>> $completion) {
        // The title goes in as a bound value; only the fixed condition text is joined into the SQL
        // in queryConversations.
        return queryCombos("conversation_name LIKE '%' || ? || '%'", title, $completion);
    }

    /**
     * Exact-name counterpart of searchConversationCombos, returning each matching conversation
     * with its messages.
     */
    @Override
    public Object getConversationCombosByTitle(final String title,
            final Continuation<? super List<ChatConversationsCombo>> $completion) {
        return queryCombos("conversation_name = ?", title, $completion);
    }

    /**
     * Deletes one conversation by row id; its messages stay in chat_message_info because only the
     * conversation table is touched.
     */
    @Override
    public Object deleteConversationById(final long id, final Continuation<? super Integer> $completion) {
        return change("DELETE FROM chat_conversation WHERE id = ?", new Object[] {id}, $completion);
    }

    @Override
    public Object deleteConversationByTitle(final String title, final Continuation<? super Integer> $completion) {
        return change("DELETE FROM chat_conversation WHERE conversation_name = ?", new Object[] {title}, $completion);
    }

    @Override
    public Object updateLastMessageById(final long id, final String message,
            final Continuation<? super Integer> $completion) {
        // Values are bound in array order, so message fills the SET placeholder and id fills the
        // WHERE placeholder.
        return change("UPDATE chat_conversation SET last_message = ? WHERE id = ?", new Object[] {message, id}, $completion);
    }

    @Override
    public Object updateLastMessage(final String conversationId, final String message,
            final Continuation<? super Integer> $completion) {
        return change("UPDATE chat_conversation SET last_message = ? WHERE conversation_id = ?",
                new Object[] {message, conversationId}, $completion);
    }

    // Runs one UPDATE or DELETE with its values bound, in a transaction; returns the rows changed.
    private Object change(final String sql, final Object[] values, final Continuation<? super Integer> $completion) {
        // Unlike the shared statements above, the SQL is compiled anew on every call from the text
        // the caller passes.
        return CoroutinesRoom.execute(database, true, () -> {
            final SupportSQLiteStatement _stmt = database.compileStatement(sql);
            // SimpleSQLiteQuery.bind chooses the bind call from each value's type: a String, a
            // Long id, or null as NULL, at positions 1, 2 and so on.
            SimpleSQLiteQuery.bind(_stmt, values);
            database.beginTransaction();
            try {
                final Integer _result = _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
                return _result;
            } finally {
                database.endTransaction();
            }
        }, $completion);
    }

    // The conversations matching the condition, each with its messages, read in one transaction.
    private Object queryCombos(final String where, final String value,
            final Continuation<? super List<ChatConversationsCombo>> $completion) {
        // Runs on the transaction executor with its own cancellation signal, and opens a
        // transaction so the conversation query and the message query read the same data.
        return CoroutinesRoom.execute(database, true, DBUtil.createCancellationSignal(), () -> {
            database.beginTransaction();
            try {
                // queryConversations runs inside the transaction opened above, so its rows and the
                // messages loaded next are read together.
                final List<ChatConversation> conversations = queryConversations(where, value);
                final ArrayMap<String, ArrayList<ChatMessageInfo>> messages = new ArrayMap<String, ArrayList<ChatMessageInfo>>();
                // Keys come straight from the conversations; a null conversation_id becomes a null
                // key, which fillMessageLists binds as NULL and which matches no message. For a
                // repeated id, the later put replaces the list, but the second loop reads from the
                // map, so both conversations get that same list.
                for (ChatConversation conversation : conversations) {
                    messages.put(conversation.getConversationId(), new ArrayList<ChatMessageInfo>());
                }
                fillMessageLists(messages);
                final List<ChatConversationsCombo> _result = new ArrayList<ChatConversationsCombo>(conversations.size());
                // Pairs each conversation with its list in the same order as the query, oldest
                // create_time first.
                for (ChatConversation conversation : conversations) {
                    _result.add(new ChatConversationsCombo(conversation, messages.get(conversation.getConversationId())));
                }
                database.setTransactionSuccessful();
                return _result;
            } finally {
                database.endTransaction();
            }
        }, $completion);
    }

    // The conversations matching the condition (one bound value), with all their columns.
    private List<ChatConversation> queryConversations(final String where, final String value) {
        // The condition text is joined into the SQL and the single value is bound as its only
        // parameter, so each condition passed in must contain exactly one placeholder.
        final Cursor _cursor = database.query(new SimpleSQLiteQuery(
                "SELECT * FROM chat_conversation WHERE " + where + " ORDER BY create_time ASC", new Object[] {value}));
        try {
            // Each column index is resolved by name per field on every row; getColumnIndexOrThrow
            // throws if a column is missing from the result.
            final List<ChatConversation> _result = new ArrayList<ChatConversation>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(new ChatConversation(
                        _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
                        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_id")),
                        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_name")),
                        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "role_id")),
                        converters.timestampToDate(_cursor.isNull(CursorUtil.getColumnIndexOrThrow(_cursor, "create_time")) ? null : _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "create_time"))),
                        converters.timestampToDate(_cursor.isNull(CursorUtil.getColumnIndexOrThrow(_cursor, "update_time")) ? null : _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "update_time"))),
                        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "last_message")),
                        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_type"))));
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    // Adds the messages of every conversation id in the map to its list; large maps are loaded in chunks.
    private void fillMessageLists(@NonNull final ArrayMap<String, ArrayList<ChatMessageInfo>> map) {
        // With no keys there is nothing to look up, and an IN list with zero placeholders is not
        // run.
        if (map.isEmpty()) {
            return;
        }
        // Above 999 keys the map is split into chunks of at most 999 ids, one query per chunk, to
        // stay within SQLite's usual limit on bound parameters. For 2500 keys that gives 999, 999
        // and 502. The chunks hold the same list objects as the caller's map, so filling them
        // fills the original lists.
        if (map.size() > 999) {
            RelationUtil.recursiveFetchArrayMap(map, true, (_param) -> {
                ChatDaoImpl.this.fillMessageListsChunk(_param);
                return Unit.INSTANCE;
            });
            return;
        }
        // Builds an IN clause with one placeholder per key; for keys a and b the SQL ends with IN
        // (?,?).
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `id`,`conversation_id`,`message_items`,`state`,`from`,`answer_of_input`,`recode_create_time`,`recode_update_time`,`photo_create_time` FROM `chat_message_info` WHERE `conversation_id` IN (");
        // Placeholder count and bind count both come from the key set size, so each key is bound
        // once, in the order the key set yields them.
        final int _inputSize = map.keySet().size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Binds the keys in the same iteration order used to count the placeholders.
        for (String _item : map.keySet()) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // Reads without copying the cursor, because the rows are walked only once.
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // The key column is looked up by name and the loop is skipped if it is absent; the
            // other columns use fixed positions 0 to 8 matching the SELECT list.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "conversation_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfConversationId = 1;
            final int _cursorIndexOfMessageItems = 2;
            final int _cursorIndexOfState = 3;
            final int _cursorIndexOfFrom = 4;
            final int _cursorIndexOfAnswerOfInput = 5;
            final int _cursorIndexOfRecordCreateTime = 6;
            final int _cursorIndexOfRecordUpdateTime = 7;
            final int _cursorIndexOfPhotoCreateTime = 8;
            // Each message row is added to the list of its conversation_id; a row whose id is not
            // in the map, or is null, is skipped.
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                if (_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_itemKeyIndex);
                }
                // Messages are appended in the order the query returns them, and no ORDER BY is
                // given, so list order follows SQLite's scan.
                if (_tmpKey != null) {
                    final ArrayList<ChatMessageInfo> _tmpRelation = map.get(_tmpKey);
                    if (_tmpRelation != null) {
                        final ChatMessageInfo _item_1;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpConversationId;
                        if (_cursor.isNull(_cursorIndexOfConversationId)) {
                            _tmpConversationId = null;
                        } else {
                            _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
                        }
                        final ArrayList<ChatItem> _tmpMessageItems;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfMessageItems)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfMessageItems);
                        }
                        // jsonToItems receives null when message_items is NULL, and its result
                        // becomes the message's item list unchanged.
                        _tmpMessageItems = converters.jsonToItems(_tmp);
                        final String _tmpState;
                        if (_cursor.isNull(_cursorIndexOfState)) {
                            _tmpState = null;
                        } else {
                            _tmpState = _cursor.getString(_cursorIndexOfState);
                        }
                        final String _tmpFrom;
                        if (_cursor.isNull(_cursorIndexOfFrom)) {
                            _tmpFrom = null;
                        } else {
                            _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
                        }
                        final String _tmpAnswerOfInput;
                        if (_cursor.isNull(_cursorIndexOfAnswerOfInput)) {
                            _tmpAnswerOfInput = null;
                        } else {
                            _tmpAnswerOfInput = _cursor.getString(_cursorIndexOfAnswerOfInput);
                        }
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfRecordCreateTime)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfRecordCreateTime);
                        }
                        final Date _tmpRecordCreateTime = converters.timestampToDate(_tmp_1);
                        final Long _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfRecordUpdateTime)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getLong(_cursorIndexOfRecordUpdateTime);
                        }
                        final Date _tmpRecordUpdateTime = converters.timestampToDate(_tmp_2);
                        final long _tmpPhotoCreateTime;
                        // photo_create_time is read straight as a long with no NULL check,
                        // matching its non-null binding on insert.
                        _tmpPhotoCreateTime = _cursor.getLong(_cursorIndexOfPhotoCreateTime);
                        _item_1 = new ChatMessageInfo(_tmpId,_tmpConversationId,_tmpMessageItems,_tmpState,_tmpFrom,_tmpAnswerOfInput,_tmpRecordCreateTime,_tmpRecordUpdateTime,_tmpPhotoCreateTime);
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Chunk callback used above 999 keys: each chunk holds at most 999 keys, so the recursive call
     * takes the single-query path.
     */
    private Unit fillMessageListsChunk(ArrayMap _param) {
        ChatDaoImpl.this.fillMessageLists(_param);
        return Unit.INSTANCE;
    }
}
