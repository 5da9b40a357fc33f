/*
 * Request for writing properties, where params holds one entry per property giving did, siid and
 * piid plus a typed value. Each Param subclass adds only a value field whose Java type fixes how
 * the number or string is written for its spec type. When serializing the list, Gson uses each
 * element's runtime class, so the subclass value field appears in the JSON. id, method and time
 * come from SpecRequest.
 */
package com.smarthome.spec.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SetPropertiesRequest extends SpecRequest {
    @SerializedName("params")
    public ArrayList<Param> params;

    /**
     * The base Param carries no value field, so an instance of it names a property without writing
     * a value.
     */
    public static class Param {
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

    public static class BoolParam extends Param {
        @SerializedName("value")
        public boolean value;

        public BoolParam(final String did, final int siid, final int piid, final boolean value) {
            super(did, siid, piid);
            this.value = value;
        }
    }

    /**
     * short holds unsigned 8-bit values 0 to 255, which Java's signed byte cannot; 255 would not
     * fit.
     */
    public static class Uint8Param extends Param {
        @SerializedName("value")
        public short value;

        public Uint8Param(final String did, final int siid, final int piid, final short value) {
            super(did, siid, piid);
            this.value = value;
        }
    }

    /**
     * byte matches the signed 8-bit range -128 to 127.
     */
    public static class Int8Param extends Param {
        @SerializedName("value")
        public byte value;

        public Int8Param(final String did, final int siid, final int piid, final byte value) {
            super(did, siid, piid);
            this.value = value;
        }
    }

    /**
     * int holds unsigned 16-bit values up to 65535.
     */
    public static class Uint16Param extends Param {
        @SerializedName("value")
        public int value;

        public Uint16Param(final String did, final int siid, final int piid, final int value) {
            super(did, siid, piid);
            this.value = value;
        }
    }

    /**
     * short matches the signed 16-bit range -32768 to 32767.
     */
    public static class Int16Param extends Param {
        @SerializedName("value")
        public short value;

        public Int16Param(final String did, final int siid, final int piid, final short value) {
            super(did, siid, piid);
            this.value = value;
        }
    }

    /**
     * long holds unsigned 32-bit values up to 4294967295, beyond Integer.MAX_VALUE.
     */
    public static class Uint32Param extends Param {
        @SerializedName("value")
        public long value;

        public Uint32Param(final String did, final int siid, final int piid, final long value) {
            super(did, siid, piid);
            this.value = value;
        }
    }

    /**
     * int matches the signed 32-bit range.
     */
    public static class Int32Param extends Param {
        @SerializedName("value")
        public int value;

        public Int32Param(final String did, final int siid, final int piid, final int value) {
            super(did, siid, piid);
            this.value = value;
        }
    }

    /**
     * Same Java long as Int64Param, so it carries the signed long range.
     */
    public static class Uint64Param extends Param {
        @SerializedName("value")
        public long value;

        public Uint64Param(final String did, final int siid, final int piid, final long value) {
            super(did, siid, piid);
            this.value = value;
        }
    }

    public static class Int64Param extends Param {
        @SerializedName("value")
        public long value;

        public Int64Param(final String did, final int siid, final int piid, final long value) {
            super(did, siid, piid);
            this.value = value;
        }
    }

    /**
     * float is written as a JSON number; the value keeps only float precision.
     */
    public static class FloatParam extends Param {
        @SerializedName("value")
        public float value;

        public FloatParam(final String did, final int siid, final int piid, final float value) {
            super(did, siid, piid);
            this.value = value;
        }
    }

    /**
     * String values are written as JSON strings.
     */
    public static class StringParam extends Param {
        @SerializedName("value")
        public String value;

        public StringParam(String did, int siid, int piid, String value) {
            super(did, siid, piid);
            this.value = value;
        }
    }
}
