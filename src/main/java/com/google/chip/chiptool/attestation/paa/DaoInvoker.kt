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
      // boxedDb is passed through unchanged to opcode 0. The AI DAOs (1 to 4) run their upserts
      // in their own blocking transaction, so boxedDb is not used there.
      0 -> PaaCertificateDao_Impl.insertCertificate(receiver as PaaCertificateDao_Impl, arg as PaaCertificate, boxedDb as SqliteDatabase)
      1 -> (receiver as AiConversationDao_Impl).upsertAll(arg as MutableList<AiConversationEntity>)
      2 -> (receiver as AiConversationDao_Impl).upsert(arg as AiConversationEntity)
      3 -> (receiver as AiMessageDao_Impl).upsert(arg as AiMessageEntity)
      4 -> (receiver as AiMessageDao_Impl).upsertAll(arg as List<AiMessageEntity>)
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
