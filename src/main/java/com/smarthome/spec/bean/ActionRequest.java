/*
 * Request model for invoking a device action. params names the device (did), service (siid) and
 * action (aiid) and carries a list of In inputs, each a piid plus a typed value. The In subclasses
 * differ only in the Java type of value, so the number or string is written with the width its
 * spec type needs. When serializing the list, Gson uses each element's runtime class, so the
 * subclass value fields appear in the JSON.
 */
package com.smarthome.spec.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ActionRequest extends SpecRequest {
    @SerializedName("params")
    public Params params;

    /**
     * action 的输入参数；子类按 spec 数据格式携带具体类型的 value，比如 Uint8In, FloatIn
     */
    public static class In {
        /**
         * Property instance id of the input; the base class carries no value.
         */
        @SerializedName("piid")
        public int piid;

        public In(final int piid) {
            this.piid = piid;
        }
    }

    public static class BoolIn extends In {
        @SerializedName("value")
        public boolean value;

        public BoolIn(final int piid, final boolean value) {
            super(piid);
            this.value = value;
        }
    }

    /**
     * Stored in a short because Java byte is signed and cannot hold 128 to 255; 200, for example,
     * fits only in the wider type.
     */
    public static class Uint8In extends In {
        @SerializedName("value")
        public short value;

        public Uint8In(final int piid, final short value) {
            super(piid);
            this.value = value;
        }
    }

    /**
     * Signed 8-bit range -128 to 127 maps directly onto byte.
     */
    public static class Int8In extends In {
        @SerializedName("value")
        public byte value;

        public Int8In(final int piid, final byte value) {
            super(piid);
            this.value = value;
        }
    }

    /**
     * int covers the unsigned 16-bit range 0 to 65535, which short cannot.
     */
    public static class Uint16In extends In {
        @SerializedName("value")
        public int value;

        public Uint16In(final int piid, final int value) {
            super(piid);
            this.value = value;
        }
    }

    public static class Int16In extends In {
        @SerializedName("value")
        public short value;

        public Int16In(final int piid, final short value) {
            super(piid);
            this.value = value;
        }
    }

    /**
     * long covers the unsigned 32-bit range up to 4294967295.
     */
    public static class Uint32In extends In {
        @SerializedName("value")
        public long value;

        public Uint32In(final int piid, final long value) {
            super(piid);
            this.value = value;
        }
    }

    public static class Int32In extends In {
        @SerializedName("value")
        public int value;

        public Int32In(final int piid, final int value) {
            super(piid);
            this.value = value;
        }
    }

    /**
     * Uses the same Java long as Int64In, so it carries the signed long range.
     */
    public static class Uint64In extends In {
        @SerializedName("value")
        public long value;

        public Uint64In(final int piid, final long value) {
            super(piid);
            this.value = value;
        }
    }

    public static class Int64In extends In {
        @SerializedName("value")
        public long value;

        public Int64In(final int piid, final long value) {
            super(piid);
            this.value = value;
        }
    }

    /**
     * Serialized as a JSON number from a Java float.
     */
    public static class FloatIn extends In {
        @SerializedName("value")
        public float value;

        public FloatIn(final int piid, final float value) {
            super(piid);
            this.value = value;
        }
    }

    public static class StringIn extends In {
        @SerializedName("value")
        public String value;

        public StringIn(final int piid, final String value) {
            super(piid);
            this.value = value;
        }
    }

    public static class Params {
        @SerializedName("did")
        public String did;
        @SerializedName("siid")
        public int siid;
        @SerializedName("aiid")
        public int aiid; //action id
        /**
         * List order is the order the inputs are written to the JSON array.
         */
        @SerializedName("in")
        public ArrayList<In> in;
    }
}
