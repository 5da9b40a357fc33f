/*
 * Implements the Room DAO for the ai_chat_conversations table. An upsert adapter writes entities,
 * and hand-written SQL deletes rows by id, by user and region, or all but a kept set, and reads
 * one row by id or all rows of a user and region. Every call goes through Room's performBlocking
 * on the database given to the constructor: writes run read-write inside a transaction, and reads
 * run read-only without one. Each statement is prepared inside that callback and closed in a
 * finally block, so it is released even when binding or stepping throws. Rows map to
 * AiConversationEntity fields by column name, with the three text columns nullable.
 */
package com.smarthome.ai.storage

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

public class AiConversationDao_Impl(
  __db: RoomDatabase,
) : AiConversationDao {
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by both upsert methods; its bind order must match the seven
   * columns listed in createQuery.
   */
  private val __insertAdapterOfAiConversationEntity: EntityInsertAdapter<AiConversationEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfAiConversationEntity = object : EntityInsertAdapter<AiConversationEntity>() {
      // INSERT OR REPLACE makes insert act as an upsert: a row that conflicts on a unique key is
      // deleted and the new one is written in its place.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `ai_chat_conversations` (`conversation_id`,`user_uuid`,`region`,`summary`,`created_at`,`last_active_at`,`status`) VALUES (?,?,?,?,?,?,?)"

      // Binds parameters 1 to 7 in the column order of createQuery; the nullable text fields bind
      // NULL when absent, and status, an Int, is widened to a long.
      protected override fun bind(statement: SQLiteStatement, entity: AiConversationEntity) {
        val _tmpConversation_id: String? = entity.conversation_id
        if (_tmpConversation_id == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, _tmpConversation_id)
        }
        statement.bindLong(2, entity.user_uuid)
        val _tmpRegion: String? = entity.region
        if (_tmpRegion == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpRegion)
        }
        val _tmpSummary: String? = entity.summary
        if (_tmpSummary == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpSummary)
        }
        statement.bindLong(5, entity.created_at)
        statement.bindLong(6, entity.last_active_at)
        statement.bindLong(7, entity.status.toLong())
      }
    }
  }

  /**
   * Writes one entity through the shared adapter inside a read-write transaction, per
   * performBlocking's false, true flags.
   */
  public override fun upsert(entity: AiConversationEntity?): Unit = 
      performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfAiConversationEntity.insert(_connection, entity)
  }

  /**
   * Inserts the whole list inside one transaction, so the rows are committed together or not at
   * all.
   */
  public override fun upsertAll(entities: MutableList<AiConversationEntity>?): Unit = 
      performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfAiConversationEntity.insert(_connection, entities)
  }

  public override fun deleteById(id: String?) {
    val _sql: String = "DELETE FROM ai_chat_conversations WHERE conversation_id = ?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A null id binds NULL, and since conversation_id = NULL is never true in SQL, no row is
        // deleted.
        if (id == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, id)
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun clearByUserAndRegion(userUuid: Long, region: String?) {
    val _sql: String = "DELETE FROM ai_chat_conversations WHERE user_uuid = ? AND region = ?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, userUuid)
        _argIndex = 2
        // As in deleteById, a null region binds NULL, which matches no row under SQL's =
        // comparison, so nothing is cleared.
        if (region == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, region)
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun queryById(id: String?): AiConversationEntity? {
    // LIMIT 1 with a single step() means at most one row is read; with no match the method returns
    // null.
    val _sql: String = "SELECT * FROM ai_chat_conversations WHERE conversation_id = ? LIMIT 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        if (id == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, id)
        }
        // Columns are looked up by name rather than position, so the column order of SELECT * does
        // not matter; a missing column throws before any row is read.
        val _columnIndexOfConversationId: Int = getColumnIndexOrThrow(_stmt, "conversation_id")
        val _columnIndexOfUserUuid: Int = getColumnIndexOrThrow(_stmt, "user_uuid")
        val _columnIndexOfRegion: Int = getColumnIndexOrThrow(_stmt, "region")
        val _columnIndexOfSummary: Int = getColumnIndexOrThrow(_stmt, "summary")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfLastActiveAt: Int = getColumnIndexOrThrow(_stmt, "last_active_at")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _result: AiConversationEntity? = if (_stmt.step()) {
          val _tmpConversation_id: String?
          if (_stmt.isNull(_columnIndexOfConversationId)) {
            _tmpConversation_id = null
          } else {
            _tmpConversation_id = _stmt.getText(_columnIndexOfConversationId)
          }
          val _tmpUser_uuid: Long
          _tmpUser_uuid = _stmt.getLong(_columnIndexOfUserUuid)
          val _tmpRegion: String?
          if (_stmt.isNull(_columnIndexOfRegion)) {
            _tmpRegion = null
          } else {
            _tmpRegion = _stmt.getText(_columnIndexOfRegion)
          }
          val _tmpSummary: String?
          if (_stmt.isNull(_columnIndexOfSummary)) {
            _tmpSummary = null
          } else {
            _tmpSummary = _stmt.getText(_columnIndexOfSummary)
          }
          val _tmpCreated_at: Long
          _tmpCreated_at = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpLast_active_at: Long
          _tmpLast_active_at = _stmt.getLong(_columnIndexOfLastActiveAt)
          val _tmpStatus: Int
          // status is stored as a 64-bit integer and narrowed back with toInt(), so a stored 2
          // reads back as the Int 2.
          _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
          val _tmpResult: AiConversationEntity = AiConversationEntity()
          _tmpResult.conversation_id = _tmpConversation_id
          _tmpResult.user_uuid = _tmpUser_uuid
          _tmpResult.region = _tmpRegion
          _tmpResult.summary = _tmpSummary
          _tmpResult.created_at = _tmpCreated_at
          _tmpResult.last_active_at = _tmpLast_active_at
          _tmpResult.status = _tmpStatus
          _tmpResult
        } else {
          null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun queryByUserAndRegion(userUuid: Long, region: String?): List<AiConversationEntity> {
    // Newest activity comes first because rows are ordered by last_active_at descending; an empty
    // list, not null, is returned when nothing matches.
    val _sql: String = "SELECT * FROM ai_chat_conversations WHERE user_uuid = ? AND region = ? ORDER BY last_active_at DESC"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, userUuid)
        _argIndex = 2
        if (region == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, region)
        }
        val _columnIndexOfConversationId: Int = getColumnIndexOrThrow(_stmt, "conversation_id")
        val _columnIndexOfUserUuid: Int = getColumnIndexOrThrow(_stmt, "user_uuid")
        val _columnIndexOfRegion: Int = getColumnIndexOrThrow(_stmt, "region")
        val _columnIndexOfSummary: Int = getColumnIndexOrThrow(_stmt, "summary")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfLastActiveAt: Int = getColumnIndexOrThrow(_stmt, "last_active_at")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _result: MutableList<AiConversationEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: AiConversationEntity
          val _tmpConversation_id: String?
          if (_stmt.isNull(_columnIndexOfConversationId)) {
            _tmpConversation_id = null
          } else {
            _tmpConversation_id = _stmt.getText(_columnIndexOfConversationId)
          }
          val _tmpUser_uuid: Long
          _tmpUser_uuid = _stmt.getLong(_columnIndexOfUserUuid)
          val _tmpRegion: String?
          if (_stmt.isNull(_columnIndexOfRegion)) {
            _tmpRegion = null
          } else {
            _tmpRegion = _stmt.getText(_columnIndexOfRegion)
          }
          val _tmpSummary: String?
          if (_stmt.isNull(_columnIndexOfSummary)) {
            _tmpSummary = null
          } else {
            _tmpSummary = _stmt.getText(_columnIndexOfSummary)
          }
          val _tmpCreated_at: Long
          _tmpCreated_at = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpLast_active_at: Long
          _tmpLast_active_at = _stmt.getLong(_columnIndexOfLastActiveAt)
          val _tmpStatus: Int
          _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
          _item = AiConversationEntity()
          _item.conversation_id = _tmpConversation_id
          _item.user_uuid = _tmpUser_uuid
          _item.region = _tmpRegion
          _item.summary = _tmpSummary
          _item.created_at = _tmpCreated_at
          _item.last_active_at = _tmpLast_active_at
          _item.status = _tmpStatus
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun deleteOthersUnderUserRegion(
    userUuid: Long,
    region: String?,
    keepIds: MutableList<String>?,
  ) {
    // The IN list is built at call time because its placeholder count depends on keepIds; for
    // example, keepIds [a, b] gives NOT IN (?,?), with userUuid bound at 1, region at 2, a at 3
    // and b at 4.
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM ai_chat_conversations WHERE user_uuid = ? AND region = ? AND conversation_id NOT IN (")
    // A null keepIds still gets one placeholder, later bound to NULL; an empty list gets none and
    // produces NOT IN ().
    val _inputSize: Int = if (keepIds == null) 1 else keepIds.size
    // One comma-separated placeholder per kept id
    for (_i in 0 until _inputSize) {
      _stringBuilder.append("?")
      if (_i < _inputSize - 1) {
        _stringBuilder.append(",")
      }
    }
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, userUuid)
        _argIndex = 2
        if (region == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, region)
        }
        _argIndex = 3
        if (keepIds == null) {
          // Fills the single placeholder made for a null list; x NOT IN (NULL) is never true in
          // SQL, so this call deletes no rows.
          _stmt.bindNull(_argIndex)
        } else {
          // Each id takes the next index from 3 upward, matching the placeholders built above; a
          // null entry binds NULL.
          for (_item: String? in keepIds) {
            if (_item == null) {
              _stmt.bindNull(_argIndex)
            } else {
              _stmt.bindText(_argIndex, _item)
            }
            _argIndex++
          }
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Reports that this DAO needs no Room type converters; the list is always empty.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
