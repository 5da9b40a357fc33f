/*
 * A Retrofit call adapter factory that takes every method returning Call. When the method carries
 * ProtobufResponse, each call is wrapped in SmartHomeCall; other Call methods are adapted by the
 * next adapter in Retrofit's chain. The factory's Gson goes into every SmartHomeCall, where it
 * serializes rewritten error bodies.
 */
package com.smarthome.net.mix;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public class SmartHomeCallAdapterFactory extends CallAdapter.Factory {

    public static SmartHomeCallAdapterFactory create(Gson gson) {
        return new SmartHomeCallAdapterFactory(gson);
    }

    private Gson gson;

    public SmartHomeCallAdapterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {

        // Returning null tells Retrofit that this factory declines the return type, for example
        // Observable<Foo>, so later factories are tried.
        if (RetrofitUtils.getRawType(returnType) != Call.class) {
            return null;
        }

        final Annotation[] methodAnnotations = annotations;
        // This throws IllegalArgumentException for a raw Call with no type argument.
        final Type responseType = RetrofitUtils.getResponseType(returnType);
        final Executor callbackExecutor = retrofit.callbackExecutor();
        // The next adapter is resolved up front, even for protobuf methods that never use it.
        final CallAdapter<?, ?> delegate = retrofit.nextCallAdapter(
                this, returnType, annotations
        );

        // The first ProtobufResponse found ends the scan. JsonResponse alone, or no marker
        // annotation, leaves isProtobufApi false.
        boolean protobufApi = false;
        for (Annotation annotation : annotations) {
            if (annotation instanceof ProtobufResponse) {
                protobufApi = true;
                break;
            }
        }
        final boolean isProtobufApi = protobufApi;

        return new CallAdapter<Object, Call<Object>>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public Call<Object> adapt(Call<Object> call) {
                if (isProtobufApi) {
                    return new SmartHomeCall<>(
                            call,
                            responseType,
                            retrofit,
                            callbackExecutor,
                            true,
                            gson,
                            methodAnnotations
                    );
                }
                // The raw cast is needed because the delegate's type parameters are wildcards.
                return (Call<Object>) ((CallAdapter) delegate).adapt(call);
            }
        };
    }
}
