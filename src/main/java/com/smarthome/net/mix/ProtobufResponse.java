package com.smarthome.net.mix;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Kept at runtime so both factories can find it by reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
/**
 * use metadata to distinct protobuf api
 * 标识需要protobuf协议请求
 * */
public @interface ProtobufResponse {
}
