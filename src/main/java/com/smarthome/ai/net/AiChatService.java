/*
 * Declares the Retrofit endpoints for the AI chat backend, each scoped to one user through the
 * user_uuid path segment. Each method returns an Observable of the server's BaseResponse envelope.
 * AiChatApi unwraps that envelope and maps its errors, so callers go through that class rather
 * than this interface.
 */
package com.smarthome.ai.net;

import com.smarthome.ai.model.AiAppInstanceDto;
import com.smarthome.ai.model.AiConversationDeleteDto;
import com.smarthome.ai.model.AiConversationListDto;
import com.smarthome.ai.model.AiMessageWrapDto;
import com.smarthome.ai.model.AiMessagesDto;
import com.smarthome.ai.model.AiTicketDto;
import com.welvetra.recall.android.net.base.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AiChatService {
    /**
     * Sent with a JSON content type but no body, so the only input is the user in the path.
     */
    @Headers("Content-Type:application/json")
    @POST("/elvovio/cloud/sleepal/api/v1/users/{user_uuid}/app-instances")
    Observable<BaseResponse<AiAppInstanceDto>> registerAppInstance(@Path("user_uuid") long userUuid);

    /**
     * The request body is built by the caller as a ready JSON RequestBody rather than serialized
     * by Retrofit.
     */
    @Headers("Content-Type:application/json")
    @POST("/elvovio/cloud/sleepal/api/v1/users/{user_uuid}/realtime/websocket/tickets")
    Observable<BaseResponse<AiTicketDto>> acquireTicket(
            @Path("user_uuid") long userUuid,
            @Body RequestBody body
    );

    /**
     * Retrofit leaves out a query parameter whose value is null, so passing null for before or
     * after sends only the cursors that are set.
     */
    @GET("/elvovio/cloud/sleepal/api/v1/users/{user_uuid}/ai/chat/conversations/{conversation_id}/messages")
    Observable<BaseResponse<AiMessagesDto>> listMessages(
            @Path("user_uuid") long userUuid,
            @Path("conversation_id") String conversationId,
            @Query("limit") int limit,
            @Query("before") String before,
            @Query("after") String after
    );

    @DELETE("/elvovio/cloud/sleepal/api/v1/users/{user_uuid}/ai/chat/conversations/{conversation_id}")
    Observable<BaseResponse<AiConversationDeleteDto>> deleteConversation(
            @Path("user_uuid") long userUuid,
            @Path("conversation_id") String conversationId
    );

    @GET("/elvovio/cloud/sleepal/api/v1/users/{user_uuid}/ai/chat/messages/{message_id}")
    Observable<BaseResponse<AiMessageWrapDto>> getMessage(
            @Path("user_uuid") long userUuid,
            @Path("message_id") String messageId
    );

    @GET("/elvovio/cloud/sleepal/api/v1/users/{user_uuid}/ai/chat/conversations")
    Observable<BaseResponse<AiConversationListDto>> listConversations(
            @Path("user_uuid") long userUuid
    );
}
