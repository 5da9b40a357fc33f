/*
 * Adapts four AiChatApi helpers to one RxJava3 Function, so a single class can serve several
 * unwrap, extract and error-mapping steps depending on the variant fixed at construction.
 */
package com.smarthome.ai.net;

import com.smarthome.ai.model.AiConversationListDto;
import com.smarthome.ai.model.AiMessageWrapDto;
import com.welvetra.recall.android.net.base.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * RxJava3 function that dispatches to one of the [AiChatApi] helpers, chosen by the variant
 * given at construction.
 */
public final class AiChatApiMapFunction implements Function {
    public final int variant;

    public AiChatApiMapFunction(int variant) {
        this.variant = variant;
    }

    @Override
    public Object apply(Object v) {
        // Variants 0, 1 and 2 select fixed helpers, and any other value, negative included, falls
        // to extractConversations. The input must have the type the chosen case casts to, or apply
        // throws ClassCastException.
        switch (variant) {
            case 0:
                return AiChatApi.unwrapResponse((BaseResponse) v);
            case 1:
                return AiChatApi.extractMessage((AiMessageWrapDto) v);
            case 2:
                return AiChatApi.mapTicketError((Throwable) v);
            default:
                return AiChatApi.extractConversations((AiConversationListDto) v);
        }
    }
}
