/*
 * Wraps a Retrofit Call so that, for methods marked ProtobufResponse, a failed response has its
 * error body re-read as an ErrorResponse and re-serialized as JSON before the caller sees it. Both
 * execute and enqueue send the delegate's response through processResponse. enqueue also moves
 * every outcome onto callbackExecutor through CallbackTask. Cancellation, request, timeout and
 * state queries go straight to the delegate, and instances built with isProtobufApi false pass
 * responses through unchanged.
 */
package com.smarthome.net.mix;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.UUID;
import java.util.concurrent.Executor;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.ResponseBody;

import okio.Timeout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

public class SmartHomeCall<T> implements Call<T> {

    @Override
    public Call<T> clone() {
        return new SmartHomeCall<>(
                delegate.clone(),
                responseType,
                retrofit,
                callbackExecutor,
                isProtobufApi,
                gson,
                methodAnnotations);
    }

    /**
     * Describes a parameterized type whose raw type and single argument are the same class, so new
     * ParameterizedTypeImpl(Foo.class) reads as Foo<Foo>; getOwnerType returns null.
     */
    public static class ParameterizedTypeImpl implements ParameterizedType {
        private final Class<?> rawType;
        public ParameterizedTypeImpl(Class<?> rawType) {
            this.rawType = rawType;
        }

        @Override
        public Type getRawType() {
            return rawType;
        }

        @Override
        public Type[] getActualTypeArguments() {
            return new Type[]{rawType};
        }
        @Override
        public Type getOwnerType() {
            return null;
        }
    }

    /**
     * The JSON shape for rewritten error bodies. handleErrorResponse serializes it with gson, and
     * the converter factory also builds a JSON converter for this type.
     */
    public static class ErrorResponse {

        private int code;
        private String message;
        private String details;
        private String referenceId;

        /**
         * Each instance made by this constructor gets a fresh random UUID as referenceId. The
         * no-argument constructor leaves it null, so the parse-failure fallback carries no
         * referenceId unless it is set later.
         */
        public ErrorResponse(int code, String message, String details) {
            this.code = code;
            this.message = message;
            this.details = details;
            this.referenceId = UUID.randomUUID().toString();
        }

        public ErrorResponse() { }

        // Getters
        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public String getDetails() {
            return details;
        }

        public String getReferenceId() {
            return referenceId;
        }

        // Setters
        public void setCode(int code) {
            this.code = code;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setDetails(String details) {
            this.details = details;
        }

        public void setReferenceId(String referenceId) {
            this.referenceId = referenceId;
        }

    }

    final Executor callbackExecutor;
    private final Call<T> delegate;
    private final boolean isProtobufApi;
    private final Type responseType;
    private final Gson gson;
    private final Annotation[] methodAnnotations;
    private final Retrofit retrofit;

    public SmartHomeCall(Call<T> delegate,
                         Type responseType,
                         Retrofit retrofit,
                         Executor callbackExecutor,
                         boolean isProtobufApi,
                         Gson gson,
                         Annotation[] methodAnnotations) {
        this.delegate = delegate;
        this.responseType = responseType;
        this.retrofit = retrofit;
        this.callbackExecutor = callbackExecutor;
        this.isProtobufApi = isProtobufApi;
        this.gson = gson;
        this.methodAnnotations = methodAnnotations;
    }

    /**
     * A failed response with no error body is returned untouched.
     */
    private Response<T> handleErrorResponse(Response<T> originalResponse) throws IOException {
        if (originalResponse.errorBody() == null) {
            return originalResponse;
        }

        // The lookup passes no annotations, so SmartHomeResponseConverterFactory picks its JSON
        // path here rather than its protobuf one.
        Converter<ResponseBody, ?> errorConverter = this.retrofit.responseBodyConverter(ErrorResponse.class, new Annotation[0]);
        ErrorResponse error;
        try {
            // Only IOException is caught here. Any other exception from conversion propagates, and
            // in enqueue it reaches the caller as onFailure through kind 2.
            error = (ErrorResponse) errorConverter.convert(originalResponse.errorBody());
        } catch (IOException e) {
            // 如果解析失败，创建一个默认的 ErrorResponse
            error = new ErrorResponse();
            // A code of -1 marks a body that could not be parsed, and the real HTTP status is kept
            // in details, for example "Original status code: 500".
            error.setCode(-1);
            error.setMessage("Failed to parse error response: " + e.getMessage());
            error.setDetails("Original status code: " + originalResponse.code());
        }

        String json = this.gson.toJson(error);

        // The new response is built only from the original status code and the JSON body, so a 404
        // stays a 404 but the original headers are not carried over.
        return Response.error(
                originalResponse.code(),
                ResponseBody.create(MediaType.get("application/json"), json)
        );
    }

    private Response<T> handleSuccessResponse(Response<T> response) throws IOException {
        return response;
    }

    /**
     * This is the single processing point for both execute and enqueue. A successful response on a
     * protobuf API goes through handleSuccessResponse, which returns it unchanged, so only error
     * responses are rewritten.
     */
    final Response<T> processResponse(Response<T> response) throws IOException {
        if (!isProtobufApi) {
            return response;
        }
        if (response.isSuccessful()) {
            return handleSuccessResponse(response);
        } else {
            return handleErrorResponse(response);
        }
    }

    @Override
    public void cancel() {
        this.delegate.cancel();
    }

    @Override
    public void enqueue(Callback<T> callback) {
        // The delegate sees only this wrapper callback, which re-posts every outcome to
        // callbackExecutor, so the caller's callback runs there.
        this.delegate.enqueue(
            new Callback<T>() {
                @Override
                public void onFailure(Call<T> call, Throwable t) {
                    callbackExecutor.execute(new CallbackTask<T>(callback, call, t, 0));
                }

                @Override
                public void onResponse(Call<T> call, Response<T> response) {
                    try {
                        // processResponse runs before the hand-off, on the thread that delivered
                        // onResponse. The call given to the caller's callback is the one the
                        // delegate reported, not this wrapper.
                        Response<T> processedResponse = processResponse(response);
                        callbackExecutor.execute(new CallbackTask<T>(callback, call, processedResponse, 1));
                    } catch (Exception e) {
                        callbackExecutor.execute(new CallbackTask<T>(callback, call, e, 2));
                    }
                }
            }
        );
    }

    @Override
    public Response<T> execute() throws IOException {
        // This applies the same processing synchronously; any exception from processResponse is
        // thrown straight to the caller.
        return this.processResponse(this.delegate.execute());
    }

    @Override
    public boolean isCanceled() {
        return this.delegate.isCanceled();
    }

    @Override
    public boolean isExecuted() {
        return this.delegate.isExecuted();
    }

    @Override
    public Request request() {
        return this.delegate.request();
    }

    @Override
    public Timeout timeout() {
        return this.delegate.timeout();
    }
}
