/*
 * Gson deserializer that builds an ActionResult.Out from a JSON object by reading piid as an int
 * and turning the JSON value into the narrowest boxed Java type that fits it. deserialize reads
 * the fields, parseDynamicValue sorts the JSON primitive by kind, and parseNumber picks Byte,
 * Short, Integer, Long or Double from whether the number has a fraction and how large it is. Any
 * value that is not a JSON primitive, such as an object, array or JSON null, is stored as null.
 */
package com.smarthome.spec.adpater;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.smarthome.spec.bean.ActionResult;

import java.lang.reflect.Type;

/**
 * 自定义反序列化器：将 JSON 中的 value 字段动态转换为合适的 Java 类型
 */
public class ActionResultOutDynamicValueAdapter implements JsonDeserializer<ActionResult.Out> {

    @Override
    public ActionResult.Out deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {

        // The input must be a JSON object; Gson's getAsJsonObject throws IllegalStateException for
        // anything else.
        JsonObject jsonObject = json.getAsJsonObject();

        ActionResult.Out out = new ActionResult.Out();

        // 解析 piid
        out.piid = jsonObject.get("piid").getAsInt();

        // 动态解析 value 字段
        JsonElement valueElement = jsonObject.get("value");
        out.value = parseDynamicValue(valueElement);

        return out;
    }

    /**
     * 根据实际的 JSON 类型动态转换 value
     */
    private Object parseDynamicValue(JsonElement valueElement) {
        // Only primitives are converted; JsonNull, arrays and nested objects fall through to the
        // null return.
        if (valueElement.isJsonPrimitive()) {
            JsonPrimitive primitive = valueElement.getAsJsonPrimitive();

            if (primitive.isBoolean()) {
                // JSON: true/false → Java: Boolean
                return primitive.getAsBoolean();

            } else if (primitive.isString()) {
                // JSON: "text" → Java: String
                return primitive.getAsString();

            } else if (primitive.isNumber()) {
                // JSON: 42, 42.0, 3.14 → 根据情况转换
                return parseNumber(primitive.getAsNumber());
            }
        }

        // 默认返回 null
        return null;
    }

    /**
     * 智能转换数字类型
     */
    private Object parseNumber(Number number) {
        // 检查是否为整数（没有小数部分）
        double doubleValue = number.doubleValue();

        // Whole-number test on the double view: 42.0 equals its floor and becomes Byte 42, while
        // 3.14 does not and stays a Double.
        if (doubleValue == Math.floor(doubleValue)) {
            // 整数类型
            long longValue = number.longValue();

            // 根据大小返回合适的整数类型
            if (longValue >= Byte.MIN_VALUE && longValue <= Byte.MAX_VALUE) {
                // Smallest fitting width wins: 100 gives Byte, 200 exceeds 127 and gives Short,
                // 70000 gives Integer, and 5000000000 gives Long.
                return number.byteValue();
            } else if (longValue >= Short.MIN_VALUE && longValue <= Short.MAX_VALUE) {
                return number.shortValue();
            } else if (longValue >= Integer.MIN_VALUE && longValue <= Integer.MAX_VALUE) {
                return number.intValue();
            } else {
                return longValue;
            }
        } else {
            // 小数类型
            return number.doubleValue();
        }
    }
}
