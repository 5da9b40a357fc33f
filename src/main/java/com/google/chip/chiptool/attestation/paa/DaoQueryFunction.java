package com.google.chip.chiptool.attestation.paa;

import androidx.sqlite.SQLiteConnection;


import kotlin.jvm.functions.Function1;

public final class DaoQueryFunction implements Function1 {
    public final int kind;
    public final String arg;

    public DaoQueryFunction(String str, int kind) {
        this.kind = kind;
        this.arg = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Each kind runs one query over the connection passed to invoke, with arg as its only
        // parameter. Kind 0 reads a PAA certificate.
        switch (this.kind) {
            case 0:
                return PaaCertificateDao_Impl.loadCertDer(this.arg, (SQLiteConnection) obj);
            // Kinds 1 to 6 ran the AI chat DAO queries; those DAOs now run their queries themselves
            // and only PaaCertificateDao_Impl passes kind 0, so the other cases stay out.
            /*
            case 1:
                return AiConversationDao_Impl.queryByIdTx(this.arg, (SQLiteConnection) obj);
            case 2:
                return AiConversationDao_Impl.deleteByIdTx(this.arg, (SQLiteConnection) obj);
            case 3:
                return AiMessageDao_Impl.runQueryByLocalId(this.arg, (SQLiteConnection) obj);
            case 4:
                return AiMessageDao_Impl.runDeleteByConversation(this.arg, (SQLiteConnection) obj);
            case 5:
                return AiMessageDao_Impl.runQueryByConversation(this.arg, (SQLiteConnection) obj);
            default:
                return AiMessageDao_Impl.runQueryByMessageId(this.arg, (SQLiteConnection) obj);
            */
            default:
                throw new IllegalArgumentException("kind " + this.kind);
        }
    }
}
