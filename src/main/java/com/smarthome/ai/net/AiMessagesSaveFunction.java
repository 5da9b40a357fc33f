/*
 * Wraps two unrelated steps as one RxJava3 Function. Variant 0 passes the emitted AiAppInstanceDto
 * and the ServerRegion held in source to AiChatWebSocketClient.saveAppInstanceId. Every other
 * variant converts an AiMessagesDto to domain messages, stores them through the ChatRepository
 * held in source, and emits that list.
 */
package com.smarthome.ai.net;

import com.smarthome.ai.model.AiAppInstanceDto;
import com.smarthome.ai.model.AiMessage;
import com.smarthome.ai.model.AiMessageDto;
import com.smarthome.ai.model.AiMessagesDto;

import app.callback3.ServerRegion;
import ai.chat.ChatRepository;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * RxJava3 function with two variants: saving an app instance id through
 * [AiChatWebSocketClient], or mapping fetched message DTOs to domain messages and writing
 * them to the repository's cache.
 */
public final class AiMessagesSaveFunction implements Function {
    public final int variant;

    /**
     * Typed as Object because its meaning depends on variant: a ServerRegion for 0, a
     * ChatRepository otherwise. A mismatch fails with ClassCastException in apply.
     */
    public final Object source;

    public AiMessagesSaveFunction(Object source,int variant) {
        this.variant = variant;
        this.source = source;
    }

    @Override
    public Object apply(Object v) {
        switch (variant) {
            case 0:
                return AiChatWebSocketClient.saveAppInstanceId((ServerRegion)source, (AiAppInstanceDto) v);
            default:
                AiMessagesDto dto = (AiMessagesDto) v;
                ChatRepository chatRepository = (ChatRepository) source;
                List<AiMessage> domains = new ArrayList<>();
                // A null messages list and null entries are skipped, so the emitted list keeps DTO
                // order and may be empty, but it is never null.
                if (dto.messages != null) {
                    for (AiMessageDto m : dto.messages) {
                        if (m != null) {
                            domains.add(m.toDomain());
                        }
                    }
                }
                chatRepository.cache.upsertMessages(domains);
                return domains;

        }
    }
}
