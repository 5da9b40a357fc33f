/*
 * Resolves generic types of Retrofit service method return types. getRawType strips type
 * arguments, and getResponseType pulls X out of Call<X> or Response<X> through
 * getParameterUpperBound. The call adapter factory uses both of these to decide whether to take a
 * method and which body type to report.
 */
package com.smarthome.net.mix;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Retrofit 类型解析工具
 * */
public class RetrofitUtils {

    /**
     * 返回第 index 个泛型参数，通配符取其上界
     */
    public static Type getParameterUpperBound(int index, ParameterizedType type) {
        Type[] types = type.getActualTypeArguments();
        if (index < 0 || index >= types.length) {
            throw new IllegalArgumentException("Index "
                    + index
                    + " not in range [0,"
                    + types.length
                    + ") for "
                    + type);
        } else {
            Type paramType = types[index];
            // A wildcard argument resolves to its first upper bound, so Call<? extends Foo> gives
            // Foo; a plain argument is returned as it is.
            return paramType instanceof WildcardType
                    ? ((WildcardType)paramType).getUpperBounds()[0]
                    : paramType;
        }
    }

    /**
     * 返回类型的原始类，无法识别时返回 Object
     */
    public static Class<?> getRawType(Type type) {
        if (type instanceof Class) {
            return (Class<?>)type;
        } else if (type instanceof ParameterizedType) {
            return getRawType(((ParameterizedType)type).getRawType());
        } else {
            // Any other non-null Type, such as a type variable, array type or wildcard, maps to
            // Object; only null is rejected.
            if (type == null) {
                throw new IllegalArgumentException("Unsupported type: " + type);
            } else {
                return Object.class;
            }
        }
    }

    public static Type getResponseType(Type returnType) {
        if (returnType instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) returnType;

            // Response<X> and Call<X> both yield X. Anything else throws, including a raw Call
            // with no type arguments, because that is a Class and not a ParameterizedType.
            if (parameterizedType.getRawType() == Response.class) {
                return getParameterUpperBound(0, parameterizedType);
            } else if (parameterizedType.getRawType() == Call.class) {
                return getParameterUpperBound(0, parameterizedType);
            }
        }
        throw new IllegalArgumentException("Unsupported return type: " + returnType);
    }
}
