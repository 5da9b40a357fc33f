/*
 * Parses polled RPC answers with Gson and the three dynamic-value adapters, and checks how the
 * shape of the result field picks the outcome. An array becomes property results, an object with a
 * code becomes an action result, and an object without a code becomes neither.
 */
package com.smarthome.spec.adpater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.smarthome.spec.bean.ActionResult;
import com.smarthome.spec.bean.PropertyResult;
import com.smarthome.spec.bean.SpecPayload;
import com.smarthome.spec.bean.SpecResponsesResponse;

import org.junit.Test;

/** How a device RPC answer, polled from rpc-messages, becomes property or action results. */
public class SpecPayloadParsingTest {
    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(SpecPayload.class, new SpecPayloadDynamicValueAdapter())
            .registerTypeAdapter(PropertyResult.class, new PropertyResultDynamicValueAdapter())
            .registerTypeAdapter(ActionResult.Out.class, new ActionResultOutDynamicValueAdapter())
            .create();

    /**
     * Wraps the given result text in a polled-message envelope whose payload id is 3, and returns
     * only the parsed payload.
     */
    private SpecPayload payload(String result) {
        String json = "{\"msg_id\":7,\"process_status\":2,\"payload\":{\"id\":3,\"result\":" + result + "}}";
        return gson.fromJson(json, SpecResponsesResponse.class).payload;
    }

    @Test
    public void arrayGivesPropertyResultsWithTypedValues() {
        // The third entry carries code -1 and no value, so it stands for a failed property next to
        // two typed successes.
        SpecPayload payload = payload("[{\"did\":\"d1\",\"siid\":2,\"piid\":1,\"value\":true},"
                + "{\"did\":\"d1\",\"siid\":2,\"piid\":2,\"value\":300},"
                + "{\"did\":\"d1\",\"siid\":2,\"piid\":3,\"code\":-1}]");
        assertEquals(3, payload.getId());
        assertNull(payload.actionResult);
        assertTrue(payload.propertyResult.get(0).getValueAsBoolean());
        assertEquals(300, payload.propertyResult.get(1).getValueAsInt());
        assertTrue("a failed property makes the answer an error", payload.hasError());
    }

    @Test
    public void objectWithCodeGivesActionResultAndWithoutCodeNothing() {
        SpecPayload action = payload("{\"code\":0,\"out\":[{\"piid\":1,\"value\":\"[]\"}]}");
        assertNull(action.propertyResult);
        assertEquals(0, action.actionResult.code);
        // The out value "[]" is read back as the plain string, not as an array.
        assertEquals("[]", action.actionResult.out.get(0).getValue(String.class));
        assertFalse(action.hasError());

        // An object with no code, as here, leaves both results null and counts as no error.
        SpecPayload empty = payload("{\"status\":\"queued\"}");
        assertNull(empty.actionResult);
        assertNull(empty.propertyResult);
        assertFalse(empty.hasError());
    }
}
