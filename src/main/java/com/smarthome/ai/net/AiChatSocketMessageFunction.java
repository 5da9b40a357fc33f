package com.smarthome.ai.net;

import io.reactivex.rxjava3.functions.Function;

/**
 * RxJava3 function that dispatches to one of the [AiChatWebSocketClient] ticket helpers,
 * chosen by the variant given at construction, passing along the captured account id.
 */
public final class AiChatSocketMessageFunction implements Function {
    public final int variant;

    public final long accountId;

    public AiChatSocketMessageFunction(long accountId, int variant) {
        this.variant = variant;
        this.accountId = accountId;
    }

    @Override
    public Object apply(Object v) throws Throwable {
        // 0 acquires a user ticket and any other value an app-instance ticket. Both receive the
        // captured account id and the input as a String.
        switch (variant) {
            case 0:
                return AiChatWebSocketClient.acquireTicketForUser(accountId,(String) v);
            default:
                return AiChatWebSocketClient.acquireTicketForAppInstance(accountId,(String) v);
        }
    }
}
