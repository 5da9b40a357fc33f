/*
 * Serializable value for one adjustment hint, a type string and a direction string, built from
 * each adjustHints entry in a calibration reply; toString shows both fields.
 */
package app.calibration;

import java.io.Serializable;

// 调整提示实体
public class AdjustmentHint implements Serializable {
    private static final long serialVersionUID = 1L;

    public final String type;
    public final String direction;

    public AdjustmentHint(String type, String direction) {
        this.type = type;
        this.direction = direction;
    }

    @Override
    public String toString() {
        return "AdjustmentHint{type='" + type + "', direction='" + direction + "'}";
    }
}
