package com.google.chip.chiptool.attestation.paa

import com.smarthome.ai.storage.AiConversationDao_Impl
import com.smarthome.ai.storage.AiConversationEntity
import com.smarthome.ai.storage.AiMessageDao_Impl
import com.smarthome.ai.storage.AiMessageEntity
import kotlin.jvm.internal.Ref
import androidx.sqlite.SQLiteConnection as SqliteDatabase

/** Single-argument callback that dispatches to the operation selected by [opcode]. */
class DaoInvoker(val opcode: Int, val receiver: Any?, val arg: Any?) : (Any?) -> Any? {
  /**
   * opcode picks the target. receiver and arg must match the types cast for that opcode, or a
   * ClassCastException is thrown.
   */
  override fun invoke(boxedDb: Any?): Any? =
    when (opcode) {
      // boxedDb is passed through unchanged to each target.
      0 -> PaaCertificateDao_Impl.insertCertificate(receiver as PaaCertificateDao_Impl, arg as PaaCertificate, boxedDb as SqliteDatabase)
      1 -> AiConversationDao_Impl.upsertAllTx(receiver as AiConversationDao_Impl, arg as List<AiConversationEntity>, boxedDb as SqliteDatabase)
      2 -> AiConversationDao_Impl.upsertTx(receiver as AiConversationDao_Impl, arg as AiConversationEntity, boxedDb as SqliteDatabase)
      3 -> AiMessageDao_Impl.runUpsert(receiver as AiMessageDao_Impl, arg as AiMessageEntity, boxedDb as SqliteDatabase)
      4 -> AiMessageDao_Impl.runUpsertAll(receiver as AiMessageDao_Impl, arg as List<AiMessageEntity>, boxedDb as SqliteDatabase)
      // The element filter of Sequence.minus: drops the first item equal to arg, once.
      else -> {
        val removed = receiver as Ref.BooleanRef
        if (!removed.element && boxedDb == arg) {
          removed.element = true
          false
        } else {
          true
        }
      }
    }
}
