/*
 * Supplies the AI chat database's Room plumbing. It creates and drops the two tables, checks on
 * open that the on-disk schema matches the entity layout, names the tables the invalidation
 * tracker watches, and hands out one lazily built DAO of each type. Room obtains the delegate from
 * createOpenDelegate and drives its callbacks for creation, migration and validation. The SQL in
 * createAllTables and the column lists in onValidateSchema describe the same schema and must
 * change together.
 */
package com.smarthome.ai.storage;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;

import app.compat.AppUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.sqlite.SQLiteConnection;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AiChatDatabase_Impl extends AiChatDatabase {
  // Volatile so the unlocked fast-path read in conversationDao sees a fully published instance.
  private volatile AiConversationDao _aiConversationDao;

  private volatile AiMessageDao _aiMessageDao;

  @Override
  public RoomOpenDelegate createOpenDelegate() {
    // Schema version 1 with two identity hashes. The first hash is also the string written into
    // room_master_table below, so changing one means changing the other.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "52fa3fb5196c4990bbb4054fc8a0df3b", "513baea9b8476e012d4d65150b157a8d") {
      @Override
      public void createAllTables(final SQLiteConnection db) {
        // conversation_id is the primary key and every column is NOT NULL, which is why
        // AiChatLocalCache substitutes empty strings for null ids, regions and summaries.
        AppUtil.executeSql("CREATE TABLE IF NOT EXISTS `ai_chat_conversations` (`conversation_id` TEXT NOT NULL, `user_uuid` INTEGER NOT NULL, `region` TEXT NOT NULL, `summary` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `last_active_at` INTEGER NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY(`conversation_id`))", db);
        // Messages are keyed by local_id. message_id, request_id, conversation_id, completed_at,
        // failed_at and app_error_code may be NULL.
        AppUtil.executeSql("CREATE TABLE IF NOT EXISTS `ai_chat_messages` (`local_id` TEXT NOT NULL, `message_id` TEXT, `request_id` TEXT, `conversation_id` TEXT, `role` INTEGER NOT NULL, `status` INTEGER NOT NULL, `content` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `completed_at` INTEGER, `failed_at` INTEGER, `app_error_code` TEXT, PRIMARY KEY(`local_id`))", db);
        // SQLite lets several NULLs share a unique index, so many messages without a server id can
        // coexist, while two rows with the same real message_id cannot.
        AppUtil.executeSql("CREATE UNIQUE INDEX IF NOT EXISTS `index_ai_chat_messages_message_id` ON `ai_chat_messages` (`message_id`)", db);
        AppUtil.executeSql("CREATE INDEX IF NOT EXISTS `index_ai_chat_messages_conversation_id` ON `ai_chat_messages` (`conversation_id`)", db);
        AppUtil.executeSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)", db);
        // Records the identity hash that Room compares on later opens; it equals the first hash
        // given to the delegate.
        AppUtil.executeSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '52fa3fb5196c4990bbb4054fc8a0df3b')", db);
      }

      @Override
      public void dropAllTables(final SQLiteConnection db) {
        // Only the two entity tables are dropped; room_master_table stays.
        AppUtil.executeSql("DROP TABLE IF EXISTS `ai_chat_conversations`", db);
        AppUtil.executeSql("DROP TABLE IF EXISTS `ai_chat_messages`", db);
      }

      @Override
      public void onCreate(final SQLiteConnection db) {
      }

      @Override
      public void onOpen(final SQLiteConnection db) {
        // Attaches the invalidation tracker to this connection so observers hear about writes to
        // the tables listed in createInvalidationTracker.
        internalInitInvalidationTracker(db);
      }

      @Override
      public void onPreMigrate(final SQLiteConnection db) {
        androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SQLiteConnection db) {
      }

      @Override
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          final SQLiteConnection db) {
        // Expected layout of ai_chat_conversations. Each entry gives the column name, SQL type,
        // not-null flag and primary-key position, which is 1 for conversation_id and 0 for the
        // rest, mirroring the CREATE TABLE above.
        final HashMap<String, TableInfo.Column> _columnsAiChatConversations = new HashMap<String, TableInfo.Column>(7);
        _columnsAiChatConversations.put("conversation_id", new TableInfo.Column("conversation_id", "TEXT", true, 1, null, 1));
        _columnsAiChatConversations.put("user_uuid", new TableInfo.Column("user_uuid", "INTEGER", true, 0, null, 1));
        _columnsAiChatConversations.put("region", new TableInfo.Column("region", "TEXT", true, 0, null, 1));
        _columnsAiChatConversations.put("summary", new TableInfo.Column("summary", "TEXT", true, 0, null, 1));
        _columnsAiChatConversations.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        _columnsAiChatConversations.put("last_active_at", new TableInfo.Column("last_active_at", "INTEGER", true, 0, null, 1));
        _columnsAiChatConversations.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysAiChatConversations = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesAiChatConversations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAiChatConversations = new TableInfo("ai_chat_conversations", _columnsAiChatConversations, _foreignKeysAiChatConversations, _indicesAiChatConversations);
        final TableInfo _existingAiChatConversations = TableInfo.read(db, "ai_chat_conversations");
        // Any difference from the table read back by TableInfo.read returns a failed result whose
        // message shows both layouts. Conversations are checked first, so messages are compared
        // only when conversations match.
        if (!_infoAiChatConversations.equals(_existingAiChatConversations)) {
          return new RoomOpenDelegate.ValidationResult(false, "ai_chat_conversations(com.smarthome.ai.storage.AiConversationEntity).\n"
                  + " Expected:\n" + _infoAiChatConversations + "\n"
                  + " Found:\n" + _existingAiChatConversations);
        }
        // For ai_chat_messages, the nullable columns carry false as their not-null flag, and
        // local_id is the only primary-key column.
        final HashMap<String, TableInfo.Column> _columnsAiChatMessages = new HashMap<String, TableInfo.Column>(11);
        _columnsAiChatMessages.put("local_id", new TableInfo.Column("local_id", "TEXT", true, 1, null, 1));
        _columnsAiChatMessages.put("message_id", new TableInfo.Column("message_id", "TEXT", false, 0, null, 1));
        _columnsAiChatMessages.put("request_id", new TableInfo.Column("request_id", "TEXT", false, 0, null, 1));
        _columnsAiChatMessages.put("conversation_id", new TableInfo.Column("conversation_id", "TEXT", false, 0, null, 1));
        _columnsAiChatMessages.put("role", new TableInfo.Column("role", "INTEGER", true, 0, null, 1));
        _columnsAiChatMessages.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
        _columnsAiChatMessages.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
        _columnsAiChatMessages.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        _columnsAiChatMessages.put("completed_at", new TableInfo.Column("completed_at", "INTEGER", false, 0, null, 1));
        _columnsAiChatMessages.put("failed_at", new TableInfo.Column("failed_at", "INTEGER", false, 0, null, 1));
        _columnsAiChatMessages.put("app_error_code", new TableInfo.Column("app_error_code", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysAiChatMessages = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesAiChatMessages = new HashSet<TableInfo.Index>(2);
        // Both indices from createAllTables must appear here with the same name, uniqueness and
        // ascending order, or validation fails.
        _indicesAiChatMessages.add(new TableInfo.Index("index_ai_chat_messages_message_id", true, Arrays.asList("message_id"), Arrays.asList("ASC")));
        _indicesAiChatMessages.add(new TableInfo.Index("index_ai_chat_messages_conversation_id", false, Arrays.asList("conversation_id"), Arrays.asList("ASC")));
        final TableInfo _infoAiChatMessages = new TableInfo("ai_chat_messages", _columnsAiChatMessages, _foreignKeysAiChatMessages, _indicesAiChatMessages);
        final TableInfo _existingAiChatMessages = TableInfo.read(db, "ai_chat_messages");
        if (!_infoAiChatMessages.equals(_existingAiChatMessages)) {
          return new RoomOpenDelegate.ValidationResult(false, "ai_chat_messages(com.smarthome.ai.storage.AiMessageEntity).\n"
                  + " Expected:\n" + _infoAiChatMessages + "\n"
                  + " Found:\n" + _existingAiChatMessages);
        }
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These two tables are the only ones the tracker reports on; there are no shadow tables or
    // views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ai_chat_conversations","ai_chat_messages");
  }

  @Override
  public void clearAllTables() {
    performClear(false, "ai_chat_conversations", "ai_chat_messages");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO interface maps to the converter list reported by its implementation class.
    _typeConvertersMap.put(AiConversationDao.class, AiConversationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AiMessageDao.class, AiMessageDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // There are no auto-migration specs or auto migrations, so schema changes rely on the
    // destructive fallback set in AiChatDatabase.getInstance.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public AiConversationDao conversationDao() {
    // The volatile read skips locking once the DAO exists, and the re-check inside synchronized
    // stops two threads from each creating one.
    if (_aiConversationDao != null) {
      return _aiConversationDao;
    } else {
      synchronized(this) {
        if(_aiConversationDao == null) {
          _aiConversationDao = new AiConversationDao_Impl(this);
        }
        return _aiConversationDao;
      }
    }
  }

  @Override
  public AiMessageDao messageDao() {
    // Same lazy single-instance pattern as conversationDao, locking on this database.
    if (_aiMessageDao != null) {
      return _aiMessageDao;
    } else {
      synchronized(this) {
        if(_aiMessageDao == null) {
          _aiMessageDao = new AiMessageDao_Impl(this);
        }
        return _aiMessageDao;
      }
    }
  }
}
