/*
 * Decoded payload of one RPC reply: its id and either a list of property results or an action
 * result. hasError looks at whichever is set.
 */
package com.smarthome.spec.bean;

import java.util.List;

public class SpecPayload {
    public int id;
    public List<PropertyResult> propertyResult;
    public ActionResult actionResult;

    public static boolean isError(PropertyResult e) {
        return hasNonZeroCode(e);
    }

    private static boolean hasNonZeroCode(PropertyResult e) {
        return e.code != 0;
    }

    public ActionResult getActionResult() {
        return actionResult;
    }

    public int getId() {
        return id;
    }

    public List<PropertyResult> getPropertyResult() {
        return propertyResult;
    }

    /**
     * The action result wins when set; otherwise any property with a nonzero code makes it true,
     * and an empty list or no result gives false.
     */
    public boolean hasError() {
        if (actionResult != null)
            return actionResult.code != 0;
        else if (propertyResult != null)
            return propertyResult.stream().anyMatch(SpecPayload::isError);
        else return false;
    }

    public void setId(final int id) {
        this.id = id;
    }
}
