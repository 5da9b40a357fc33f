/*
 * Chooses a response body converter for each service method from its annotations. ProtobufResponse
 * selects a wrapper around the standard protobuf converter; anything else selects a wrapper around
 * a Gson converter built with the constructor's Gson. Each lookup creates a new wrapper, and the
 * wrapper builds its inner converters at construction. SmartHomeCall reads error bodies of
 * protobuf methods separately, as ErrorResponse.
 */
package com.smarthome.net.mix;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.protobuf.ProtoConverterFactory;

/**
 * Error
 *     转为 Gson
 * SuccessJson
 *     转为 Gson
 * SuccessProtobuf
 *     转为 ProtobufConverter
 * */
public class SmartHomeResponseConverterFactory extends Converter.Factory {
    /**
     * This field is separate from the constructor argument, which only configures jsonFactory.
     */
    private final Gson gson = new Gson();

    private final Converter.Factory jsonFactory;
    private final Converter.Factory protoFactory;

    public SmartHomeResponseConverterFactory(Gson gson){
        this.protoFactory = ProtoConverterFactory.create();
        this.jsonFactory = GsonConverterFactory.create(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // 首先检查注解
        for (Annotation an : annotations) {
            // 优先判断 Protobuf
            if (an instanceof ProtobufResponse) { // Proto
                // Annotations are checked in array order, so whichever marker comes first decides;
                // if JsonResponse comes before ProtobufResponse, the loop stops there and JSON is
                // used.
                return new ProtobufApiConverter(type, annotations, retrofit);

            } else if (an instanceof JsonResponse){ // JSON
                break;
            }
        }

        // JSON 或无注解时使用 Json 转换
        return new JsonApiConverter(type, annotations, retrofit);
    }

    /**
     * Json 转换，转换后关闭 body
     * */
    public class JsonApiConverter implements Converter<ResponseBody, Object> {

        private final Converter<ResponseBody, ?> jsonConverter;

        @Override
        public Object convert(ResponseBody value) throws IOException {
            try {
                // finally closes the body whether conversion returns or throws.
                return this.jsonConverter.convert(value);
            } finally {
                value.close();
            }
        }

        public JsonApiConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            this.jsonConverter =  SmartHomeResponseConverterFactory.this
                    .jsonFactory
                    .responseBodyConverter(type, annotations, retrofit);
        }
    }

    /**
     * Protobuf 转换
     * */
    public class ProtobufApiConverter implements Converter<ResponseBody, Object> {

        private final Converter<ResponseBody, ?> protoConverter;
        private final Converter<ResponseBody, ?> jsonConverter;
        private final Type successType;

        @Override
        public Object convert(ResponseBody value) throws IOException {
            // Only protoConverter is used here, and this wrapper does not close the body itself.
            return this.protoConverter.convert(value);
        }

        public ProtobufApiConverter(Type successType, Annotation[] annotations, Retrofit retrofit) {
            this.successType = successType;
            this.protoConverter =  SmartHomeResponseConverterFactory.this
                    .protoFactory
                    .responseBodyConverter(successType, annotations, retrofit);
            // The anonymous TypeToken subclass captures SmartHomeCall.ErrorResponse as a Type, so
            // the Gson factory can build a converter for error bodies.
            final Type err = new TypeToken<SmartHomeCall.ErrorResponse>(){}.getType();
            this.jsonConverter = SmartHomeResponseConverterFactory.this
                    .jsonFactory
                    .responseBodyConverter(err, annotations, retrofit);
        }
    }
}
