/*
 * Deserializes a SpecPayload by looking at the shape of its result element: an array becomes a
 * list of PropertyResult and an object carrying code becomes an ActionResult. Each element is
 * handed back to the context, so any adapter registered on the same Gson instance for those types
 * is applied. Only one of the two fields is filled; the other stays null, and callers tell the
 * reply kind apart that way.
 */
package com.smarthome.spec.adpater;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.smarthome.spec.bean.ActionResult;
import com.smarthome.spec.bean.PropertyResult;
import com.smarthome.spec.bean.SpecPayload;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 自定义反序列化器：根据 result 的实际 JSON 结构，反序列化到对应类型。
 */
public class SpecPayloadDynamicValueAdapter implements JsonDeserializer<SpecPayload> {

    @Override
    public SpecPayload deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        JsonObject jsonObject = json.getAsJsonObject();

        SpecPayload specPayload = new SpecPayload();

        // 解析 id 字段
        if (jsonObject.has("id")) {
            // id is optional; without it the payload keeps the int default 0.
            specPayload.setId(jsonObject.get("id").getAsInt());
        }

        JsonElement resultElement = jsonObject.get("result");
        // result must be present, since get returns null for a missing key and the isJsonArray
        // call then fails.
        if (resultElement.isJsonArray()) {
            // result 是数组时，反序列化为 List<PropertyResult>
            ArrayList<PropertyResult> ret = new ArrayList<>();

            for (JsonElement element : resultElement.getAsJsonArray()) {
                // Goes through the context rather than new Gson code so the registered
                // PropertyResult adapter handles each element.
                PropertyResult propertyResult = context.deserialize(element, PropertyResult.class);
                ret.add(propertyResult);
            }

            specPayload.propertyResult = ret;
        } else if (resultElement.isJsonObject()) {
            JsonObject obj = resultElement.getAsJsonObject();

            // An object without code sets neither field, so hasError reports false for it.
            if (obj.has("code")) {
                // result 包含 "code" 字段时，反序列化为 ActionResult
                ActionResult actionResult = context.deserialize(obj, ActionResult.class);
                specPayload.actionResult = actionResult;
            }
        }

        return specPayload;
    }
}
