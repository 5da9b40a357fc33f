package com.smarthome.ai.storage;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;

/**
 * Runs one of the conversation DAO operations, selected by {@code kind}, on the given connection.
 */
public final class ConversationQuery implements Function1 {
    public final int kind;
    public final long userUuid;
    public final String conversationId;

    public ConversationQuery(int kind, long userUuid, String conversationId) {
        this.kind = kind;
        this.userUuid = userUuid;
        this.conversationId = conversationId;
    }

    @Override
    public final Object invoke(Object o) {
        // The argument must be a SQLiteConnection, or this cast throws ClassCastException.
        SQLiteConnection connection = (SQLiteConnection) o;
        switch (kind) {
            case 0:
                return AiConversationDao_Impl.clearByUserAndRegionTx(userUuid, conversationId, connection);
            // Any kind other than 0 runs the query, so an unknown kind never throws here.
            default:
                return AiConversationDao_Impl.queryByUserAndRegionTx(userUuid, conversationId, connection);
        }
    }
}
