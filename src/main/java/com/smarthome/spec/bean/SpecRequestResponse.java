/*
 * Holds the id field of a JSON reply to a spec request.
 */
package com.smarthome.spec.bean;

import com.google.gson.annotations.SerializedName;

public class SpecRequestResponse {
    @SerializedName("id")
    public long id;
}
