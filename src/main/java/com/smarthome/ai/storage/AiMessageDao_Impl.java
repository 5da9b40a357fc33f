/*
 * Stores and loads chat messages in the ai_chat_messages table of a Room database, implementing
 * AiMessageDao. Both write methods share one insert adapter whose INSERT OR REPLACE statement
 * overwrites a row that collides on a key instead of failing, and bind() maps each entity field to
 * a numbered placeholder. Every method hands its work to DBUtil.performBlocking: writes and
 * deletes ask for a writable connection inside a transaction, while the three lookups ask for a
 * read-only one without. Each lookup prepares its own statement, binds its single argument, maps
 * columns by name into fresh AiMessageEntity objects and closes the statement in a finally block.
 */
package com.smarthome.ai.storage;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.sqlite.SQLiteStatement;

public final class AiMessageDao_Impl implements AiMessageDao {
  /**
   * Database whose connections every operation borrows through DBUtil.performBlocking; it is set
   * once in the constructor and never reassigned.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by upsert and upsertAll, so both writes use the same
   * SQL and the same binding order.
   */
  private final EntityInsertAdapter __insertAdapterOfAiMessageEntity;

  public AiMessageDao_Impl(final RoomDatabase __db) {
    this.__db = __db;

    // The anonymous adapter supplies only the SQL text and the per-entity binding; running the
    // statement for one entity or for a list is left to EntityInsertAdapter.insert.
    this.__insertAdapterOfAiMessageEntity = new EntityInsertAdapter<AiMessageEntity>() {
      @Override
      public String createQuery() {
        // Column order here fixes placeholder indices 1 to 11 used in bind(), e.g. app_error_code
        // is the eleventh column and is bound at index 11, so adding or reordering a column means
        // changing both places together.
        return "INSERT OR REPLACE INTO `ai_chat_messages` (`local_id`,`message_id`,`request_id`,`conversation_id`,`role`,`status`,`content`,`created_at`,`completed_at`,`failed_at`,`app_error_code`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds one entity onto the prepared statement; object fields go through a null check so a
      // Java null becomes SQL NULL, while the primitive role, status and created_at are bound
      // directly.
      @Override
      public void bind(final SQLiteStatement statement,
                          final AiMessageEntity entity) {
        // local_id starts as an empty string in the entity, but as a public field it can still be
        // set to null, which is why it is checked here too.
        if (entity.local_id == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.local_id);
        }
        if (entity.message_id == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.message_id);
        }
        if (entity.request_id == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.request_id);
        }
        if (entity.conversation_id == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.conversation_id);
        }
        // role and status are ints widened to long, so every int value is stored exactly.
        statement.bindLong(5, entity.role);
        statement.bindLong(6, entity.status);
        if (entity.content == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.content);
        }
        statement.bindLong(8, entity.created_at);
        // completed_at and failed_at are boxed Longs; checking null first keeps the unboxing in
        // bindLong from throwing NullPointerException.
        if (entity.completed_at == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.completed_at);
        }
        if (entity.failed_at == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.failed_at);
        }
        if (entity.app_error_code == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.app_error_code);
        }
      }
    };
  }

  /**
   * Writes one message; the false, true arguments request a writable connection inside a
   * transaction.
   */
  @Override
  public void upsert(final AiMessageEntity message) {
    androidx.room.util.DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfAiMessageEntity.insert(_connection, message);
      return null;
    });
  }

  /**
   * Inserts every message of the list within one performBlocking call, so all rows go through a
   * single transaction rather than one per row; an empty list writes nothing.
   */
  @Override
  public void upsertAll(final List<AiMessageEntity> messages) {
    androidx.room.util.DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfAiMessageEntity.insert(_connection, messages);
      return null;
    });
  }

  @Override
  public List<AiMessageEntity> queryByConversation(final String conversationId) {
    // Rows come back oldest first by created_at; rows with equal created_at have no defined order
    // between them.
    final String _sql = "SELECT * FROM ai_chat_messages WHERE conversation_id = ? ORDER BY created_at ASC";
    // The true, false arguments request a read-only connection without a transaction, since this
    // method only reads.
    return androidx.room.util.DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null id binds SQL NULL, and conversation_id = NULL is never true in SQL, so a null
        // argument yields an empty list rather than the rows whose conversation_id is NULL.
        if (conversationId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, conversationId);
        }
        // Column positions are looked up by name once, before the row loop; getColumnIndexOrThrow
        // throws if the result lacks a column, so a renamed column fails here instead of reading
        // the wrong one.
        final int _columnIndexOfLocalId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "local_id");
        final int _columnIndexOfMessageId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "message_id");
        final int _columnIndexOfRequestId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "request_id");
        final int _columnIndexOfConversationId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "conversation_id");
        final int _columnIndexOfRole = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "role");
        final int _columnIndexOfStatus = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfContent = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content");
        final int _columnIndexOfCreatedAt = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_at");
        final int _columnIndexOfCompletedAt = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "completed_at");
        final int _columnIndexOfFailedAt = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "failed_at");
        final int _columnIndexOfAppErrorCode = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "app_error_code");
        // Returned as it stands when no row matches, so callers get an empty list, not null.
        final List<AiMessageEntity> _result = new ArrayList<>();
        // step() advances to the next row and returns false after the last one, ending the loop.
        while (_stmt.step()) {
          final AiMessageEntity _item;
          // A new entity per row, so the list never shares objects between rows; its field
          // defaults are overwritten below, with empty-string defaults replaced by null for NULL
          // columns.
          _item = new AiMessageEntity();
          if (_stmt.isNull(_columnIndexOfLocalId)) {
            _item.local_id = null;
          } else {
            _item.local_id = _stmt.getText(_columnIndexOfLocalId);
          }
          if (_stmt.isNull(_columnIndexOfMessageId)) {
            _item.message_id = null;
          } else {
            _item.message_id = _stmt.getText(_columnIndexOfMessageId);
          }
          if (_stmt.isNull(_columnIndexOfRequestId)) {
            _item.request_id = null;
          } else {
            _item.request_id = _stmt.getText(_columnIndexOfRequestId);
          }
          if (_stmt.isNull(_columnIndexOfConversationId)) {
            _item.conversation_id = null;
          } else {
            _item.conversation_id = _stmt.getText(_columnIndexOfConversationId);
          }
          // The stored integer is read as long and narrowed to int, keeping only the low 32 bits,
          // e.g. 4294967297 would become 1.
          _item.role = (int) (_stmt.getLong(_columnIndexOfRole));
          _item.status = (int) (_stmt.getLong(_columnIndexOfStatus));
          if (_stmt.isNull(_columnIndexOfContent)) {
            _item.content = null;
          } else {
            _item.content = _stmt.getText(_columnIndexOfContent);
          }
          // created_at is read without a null check; SQLite returns 0 for a NULL integer column,
          // so such a row would load with created_at 0.
          _item.created_at = _stmt.getLong(_columnIndexOfCreatedAt);
          // Unlike created_at, the completion and failure times keep NULL as a Java null, so
          // callers can tell an unset time from 0.
          if (_stmt.isNull(_columnIndexOfCompletedAt)) {
            _item.completed_at = null;
          } else {
            _item.completed_at = _stmt.getLong(_columnIndexOfCompletedAt);
          }
          if (_stmt.isNull(_columnIndexOfFailedAt)) {
            _item.failed_at = null;
          } else {
            _item.failed_at = _stmt.getLong(_columnIndexOfFailedAt);
          }
          if (_stmt.isNull(_columnIndexOfAppErrorCode)) {
            _item.app_error_code = null;
          } else {
            _item.app_error_code = _stmt.getText(_columnIndexOfAppErrorCode);
          }
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public AiMessageEntity queryByLocalId(final String localId) {
    // LIMIT 1 stops after the first match; if several rows shared a local_id, which one is
    // returned is not fixed by this query.
    final String _sql = "SELECT * FROM ai_chat_messages WHERE local_id = ? LIMIT 1";
    return androidx.room.util.DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null localId binds NULL, which matches no row, so the method then returns null.
        if (localId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, localId);
        }
        final int _columnIndexOfLocalId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "local_id");
        final int _columnIndexOfMessageId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "message_id");
        final int _columnIndexOfRequestId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "request_id");
        final int _columnIndexOfConversationId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "conversation_id");
        final int _columnIndexOfRole = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "role");
        final int _columnIndexOfStatus = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfContent = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content");
        final int _columnIndexOfCreatedAt = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_at");
        final int _columnIndexOfCompletedAt = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "completed_at");
        final int _columnIndexOfFailedAt = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "failed_at");
        final int _columnIndexOfAppErrorCode = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "app_error_code");
        final AiMessageEntity _result;
        // One step() instead of a loop: only the first row, if any, is mapped.
        if (_stmt.step()) {
          _result = new AiMessageEntity();
          if (_stmt.isNull(_columnIndexOfLocalId)) {
            _result.local_id = null;
          } else {
            _result.local_id = _stmt.getText(_columnIndexOfLocalId);
          }
          if (_stmt.isNull(_columnIndexOfMessageId)) {
            _result.message_id = null;
          } else {
            _result.message_id = _stmt.getText(_columnIndexOfMessageId);
          }
          if (_stmt.isNull(_columnIndexOfRequestId)) {
            _result.request_id = null;
          } else {
            _result.request_id = _stmt.getText(_columnIndexOfRequestId);
          }
          if (_stmt.isNull(_columnIndexOfConversationId)) {
            _result.conversation_id = null;
          } else {
            _result.conversation_id = _stmt.getText(_columnIndexOfConversationId);
          }
          _result.role = (int) (_stmt.getLong(_columnIndexOfRole));
          _result.status = (int) (_stmt.getLong(_columnIndexOfStatus));
          if (_stmt.isNull(_columnIndexOfContent)) {
            _result.content = null;
          } else {
            _result.content = _stmt.getText(_columnIndexOfContent);
          }
          _result.created_at = _stmt.getLong(_columnIndexOfCreatedAt);
          if (_stmt.isNull(_columnIndexOfCompletedAt)) {
            _result.completed_at = null;
          } else {
            _result.completed_at = _stmt.getLong(_columnIndexOfCompletedAt);
          }
          if (_stmt.isNull(_columnIndexOfFailedAt)) {
            _result.failed_at = null;
          } else {
            _result.failed_at = _stmt.getLong(_columnIndexOfFailedAt);
          }
          if (_stmt.isNull(_columnIndexOfAppErrorCode)) {
            _result.app_error_code = null;
          } else {
            _result.app_error_code = _stmt.getText(_columnIndexOfAppErrorCode);
          }
        } else {
          // No matching row yields null rather than an empty entity, so callers must check for it.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public AiMessageEntity queryByMessageId(final String messageId) {
    // Same single-row lookup as queryByLocalId but keyed on message_id; since message_id may be
    // NULL in stored rows, such rows can never be found through this method.
    final String _sql = "SELECT * FROM ai_chat_messages WHERE message_id = ? LIMIT 1";
    return androidx.room.util.DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null messageId binds NULL, finds nothing and leads to a null result.
        if (messageId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, messageId);
        }
        final int _columnIndexOfLocalId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "local_id");
        final int _columnIndexOfMessageId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "message_id");
        final int _columnIndexOfRequestId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "request_id");
        final int _columnIndexOfConversationId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "conversation_id");
        final int _columnIndexOfRole = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "role");
        final int _columnIndexOfStatus = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfContent = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content");
        final int _columnIndexOfCreatedAt = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_at");
        final int _columnIndexOfCompletedAt = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "completed_at");
        final int _columnIndexOfFailedAt = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "failed_at");
        final int _columnIndexOfAppErrorCode = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "app_error_code");
        final AiMessageEntity _result;
        if (_stmt.step()) {
          _result = new AiMessageEntity();
          if (_stmt.isNull(_columnIndexOfLocalId)) {
            _result.local_id = null;
          } else {
            _result.local_id = _stmt.getText(_columnIndexOfLocalId);
          }
          if (_stmt.isNull(_columnIndexOfMessageId)) {
            _result.message_id = null;
          } else {
            _result.message_id = _stmt.getText(_columnIndexOfMessageId);
          }
          if (_stmt.isNull(_columnIndexOfRequestId)) {
            _result.request_id = null;
          } else {
            _result.request_id = _stmt.getText(_columnIndexOfRequestId);
          }
          if (_stmt.isNull(_columnIndexOfConversationId)) {
            _result.conversation_id = null;
          } else {
            _result.conversation_id = _stmt.getText(_columnIndexOfConversationId);
          }
          _result.role = (int) (_stmt.getLong(_columnIndexOfRole));
          _result.status = (int) (_stmt.getLong(_columnIndexOfStatus));
          if (_stmt.isNull(_columnIndexOfContent)) {
            _result.content = null;
          } else {
            _result.content = _stmt.getText(_columnIndexOfContent);
          }
          _result.created_at = _stmt.getLong(_columnIndexOfCreatedAt);
          if (_stmt.isNull(_columnIndexOfCompletedAt)) {
            _result.completed_at = null;
          } else {
            _result.completed_at = _stmt.getLong(_columnIndexOfCompletedAt);
          }
          if (_stmt.isNull(_columnIndexOfFailedAt)) {
            _result.failed_at = null;
          } else {
            _result.failed_at = _stmt.getLong(_columnIndexOfFailedAt);
          }
          if (_stmt.isNull(_columnIndexOfAppErrorCode)) {
            _result.app_error_code = null;
          } else {
            _result.app_error_code = _stmt.getText(_columnIndexOfAppErrorCode);
          }
        } else {
          // Null when nothing matches, as in queryByLocalId.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteByConversation(final String conversationId) {
    // Removes every message of one conversation; a null id binds NULL and deletes nothing.
    final String _sql = "DELETE FROM ai_chat_messages WHERE conversation_id = ?";
    // Runs as a write inside a transaction, like the two upsert methods.
    androidx.room.util.DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (conversationId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, conversationId);
        }
        // A single step() executes the DELETE; the count of deleted rows is not read, so callers
        // cannot tell whether anything matched.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void clearAll() {
    // No WHERE clause: removes every row in ai_chat_messages regardless of conversation.
    final String _sql = "DELETE FROM ai_chat_messages";
    androidx.room.util.DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Returns an empty list because every column maps to a plain text or integer field and needs no
   * type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
