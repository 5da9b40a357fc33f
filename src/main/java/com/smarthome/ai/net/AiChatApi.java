/*
 * Wraps the chat REST calls so each returns an Observable of the bare data rather than the
 * server's response envelope. Every public call gets a service handle through the service locator,
 * makes the request, and passes the body through unwrap. Unwrap turns a missing body, a result
 * code other than SUCCESS, or null data into an AiChatError.Api error. Ticket requests add a
 * mapping for a 409 conflict on an app instance registered to another user, and helpers convert
 * DTOs to domain objects.
 */
package com.smarthome.ai.net;

import com.smarthome.ai.model.AiAppInstanceDto;
import com.smarthome.ai.model.AiChatError;
import com.smarthome.ai.model.AiConversation;
import com.smarthome.ai.model.AiConversationDeleteDto;
import com.smarthome.ai.model.AiConversationDto;
import com.smarthome.ai.model.AiConversationListDto;
import com.smarthome.ai.model.AiMessage;
import com.smarthome.ai.model.AiMessageWrapDto;
import com.smarthome.ai.model.AiMessagesDto;
import com.smarthome.ai.model.AiTicketDto;
import com.welvetra.recall.android.net.base.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import app.network.ServiceLocator;

import retrofit2.HttpException;
import retrofit2.Response;

public class AiChatApi {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private AiChatApi() {
    }

    public static Observable<AiAppInstanceDto> registerAppInstance(long userUuid) {
        return service().registerAppInstance(userUuid)
                .flatMap(AiChatApi::unwrap);
    }

    /**
     * Sends a JSON object holding app_instance_id and the device's default time-zone ID, such as
     * Europe/Paris.
     */
    public static Observable<AiTicketDto> acquireTicket(long userUuid, String appInstanceId) {
        Map<String, String> body = new HashMap<>();
        body.put("app_instance_id", appInstanceId);
        body.put("timezone", TimeZone.getDefault().getID());
        RequestBody requestBody = RequestBody.create(JSON, new JSONObject(body).toString());
        // The error mapping runs after unwrap but rewrites only HTTP failures, so an Api error
        // from unwrap, such as a non-SUCCESS code in a 200 response, passes through unchanged.
        return service().acquireTicket(userUuid, requestBody)
                .flatMap(AiChatApi::unwrap)
                .onErrorResumeNext(AiChatApi::mapTicketError);
    }

    public static Observable<AiMessagesDto> listMessages(long userUuid, String conversationId, int limit, String before, String after) {
        return service().listMessages(userUuid, conversationId, limit, before, after)
                .flatMap(AiChatApi::unwrap);
    }

    public static Observable<AiConversationDeleteDto> deleteConversation(long userUuid, String conversationId) {
        return service().deleteConversation(userUuid, conversationId)
                .flatMap(AiChatApi::unwrap);
    }

    /**
     * Unwrap only checks that the wrapper exists, so a second check turns a null message into an
     * EMPTY_DATA error instead of emitting null, which an RxJava Observable cannot carry.
     */
    public static Observable<AiMessage> getMessage(long userUuid, String messageId) {
        return service().getMessage(userUuid, messageId)
                .flatMap(AiChatApi::unwrap)
                .flatMap(data -> data.message == null
                        ? Observable.<AiMessage>error(new AiChatError.Api("EMPTY_DATA", "message is null"))
                        : Observable.just(extractMessage(data)));
    }

    public static Observable<List<AiConversation>> listConversations(long userUuid) {
        return service().listConversations(userUuid)
                .flatMap(AiChatApi::unwrap)
                .map(AiChatApi::extractConversations);
    }

    public static <T> Observable<T> unwrapResponse(BaseResponse<T> body) {
        return unwrap(body);
    }

    private static <T> Observable<T> unwrap(BaseResponse<T> body) {
        if (body == null) {
            return Observable.error(new AiChatError.Api("EMPTY", "empty response"));
        }
        // The code must be exactly SUCCESS. For example, result_code "E1" with no message becomes
        // Api("E1", ""), and a null code becomes UNKNOWN.
        if (!"SUCCESS".equals(body.result_code)) {
            String code = body.result_code == null ? "UNKNOWN" : body.result_code;
            String message = body.message == null ? "" : body.message;
            return Observable.error(new AiChatError.Api(code, message));
        }
        if (body.data == null) {
            return Observable.error(new AiChatError.Api("EMPTY_DATA", "data is null"));
        }
        return Observable.just(body.data);
    }

    private static AiChatService service() {
        return (AiChatService) ServiceLocator.getInstance().create(AiChatService.class);
    }

    static Observable<AiTicketDto> mapTicketError(Throwable throwable) {
        if (throwable instanceof HttpException) {
            HttpException http = (HttpException) throwable;
            // Both the 409 status and the result_code in the error body must match. Any other HTTP
            // error, or a 409 with a different or unreadable code, is re-emitted as it is.
            if (http.code() == 409 && "APP_INSTANCE_BOUND_TO_OTHER_USER".equals(extractResultCode(http))) {
                return Observable.error(new AiChatError.AppInstanceBoundToOtherUser());
            }
        }
        return Observable.error(throwable);
    }

    /**
     * Returns the non-empty result_code from the JSON error body. It returns null when there is no
     * response, no body, an empty body, malformed JSON or no code, and it swallows every exception
     * so the error mapping itself cannot fail.
     */
    private static String extractResultCode(HttpException http) {
        try {
            Response<?> response = http.response();
            if (response != null && response.errorBody() != null) {
                String body = response.errorBody().string();
                if (body != null && !body.isEmpty()) {
                    org.json.JSONObject json = new org.json.JSONObject(body);
                    String code = json.optString("result_code", null);
                    if (code != null && !code.isEmpty()) {
                        return code;
                    }
                }
            }
        } catch (Exception ignore) {
        }
        return null;
    }

    static AiMessage extractMessage(AiMessageWrapDto data) {
        if (data.message == null) return null;
        return data.message.toDomain();
    }

    /**
     * Returns an empty list when the server sends no conversations, and skips null entries so one
     * missing element does not fail the whole call.
     */
    static List<AiConversation> extractConversations(AiConversationListDto data) {
        List<AiConversation> list = new ArrayList<>();
        if (data.conversations != null) {
            for (AiConversationDto d : data.conversations) {
                if (d != null) list.add(d.toDomain());
            }
        }
        return list;
    }
}
