/*
 * Reply model for an action, holding a status code and a list of Out outputs, each a piid plus an
 * untyped value. getValue converts the stored value to a requested class on demand, and the
 * getValueAsX methods call it with a boxed class and unbox the result.
 */
package com.smarthome.spec.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ActionResult {
    @SerializedName("code")
    public int code;
    @SerializedName("out")
    public ArrayList<Out> out;

    public static class Out {
        @SerializedName("piid")
        public int piid;  //property instance id
        @SerializedName("value")
        public Object value;

        /**
         * 通过指定 Class 来安全地转换值。
         * @param type 要转换的目标类 (例如 Byte.class, String.class, Double.class)
         * @param <T>  泛型类型
         * @return 转换后的值；值为空时返回 null。
         * @throws IllegalStateException 如果类型不匹配，则抛出异常。
         */
        public <T> T getValue(Class<T> type) {
            if (value == null) {
                return null;
            }

            try {
                // --- 智能类型转换逻辑 ---
                // 1. 如果目标类型是 String
                if (type == String.class) {
                    // A String target uses toString, so it works for any stored type; Byte 5 gives
                    // "5".
                    return type.cast(value.toString());
                }

                //2.如果是布尔值
                if (type == Boolean.class || type == boolean.class) {
                    // Parses the text, so only "true" in any case gives true; a stored number 1
                    // gives false.
                    return type.cast(Boolean.parseBoolean(value.toString()));
                }

                // 3. 如果目标类型是 Number 的子类 (Byte, Integer, Double, etc.)
                if (Number.class.isAssignableFrom(type)) {
                    // A String or Boolean value fails this cast with ClassCastException, which the
                    // catch turns into IllegalStateException.
                    Number numericValue = (Number) value;
                    // Narrowing can truncate: Integer 300 read as Byte gives 44, and Double 3.7
                    // read as Integer gives 3. Float and other Number types fall through to the
                    // direct cast below.
                    if (type == Byte.class) return type.cast(numericValue.byteValue());
                    if (type == Short.class) return type.cast(numericValue.shortValue());
                    if (type == Integer.class) return type.cast(numericValue.intValue());
                    if (type == Long.class) return type.cast(numericValue.longValue());
                    if (type == Double.class) return type.cast(numericValue.doubleValue());
                }

                // 4. 如果类型已匹配或无法智能转换，则尝试直接 cast
                return type.cast(value);

            } catch (ClassCastException e) {
                // Wraps the cast failure so callers see one exception type that names both
                // classes.
                throw new IllegalStateException("Type mismatch: " + value.getClass() + " to " + type);
            }
        }

        /**
         * The primitive getters unbox the result, so a null value throws NullPointerException
         * here.
         */
        public boolean getValueAsBoolean() {
            return getValue(Boolean.class);
        }

        public byte getValueAsByte() {
            return getValue(Byte.class);
        }

        public short getValueAsShort() {
            return getValue(Short.class);
        }

        public int getValueAsInt() {
            return getValue(Integer.class);
        }

        public long getValueAsLong() {
            return getValue(Long.class);
        }

        public String getValueAsString() {
            return getValue(String.class);
        }

        public double getValueAsDouble() {
            return getValue(Double.class);
        }
    }
}
