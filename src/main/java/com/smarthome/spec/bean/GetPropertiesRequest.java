/*
 * Request for reading properties, where params lists did/siid/piid triples that name each property
 * without a value, and id, method and time come from SpecRequest.
 */
package com.smarthome.spec.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetPropertiesRequest extends SpecRequest {
    @SerializedName("params")
    public ArrayList<Param> params;

    public static class Param {   //只表示param里面的参数，不表示任何特定属性
        @SerializedName("did")
        public String did;
        @SerializedName("siid")
        public int siid;
        @SerializedName("piid")
        public int piid;

        public Param(final String did, final int siid, final int piid) {
            this.did = did;
            this.siid = siid;
            this.piid = piid;
        }
    }
}
