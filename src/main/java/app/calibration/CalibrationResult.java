/*
 * Serializable outcome of a calibration run: a status plus either a list of adjustment hints or an
 * error key. Each factory sets a single status. Only adjustment carries hints and only failed
 * carries an error key, so both are null for the other statuses.
 */
package app.calibration;

import java.io.Serializable;
import java.util.List;

// 校准结果实体
public final class CalibrationResult implements Serializable {
    public final CalibrationStatus type;
    public final List<AdjustmentHint> adjustments;
    public final String errorMessage;

    public CalibrationResult(CalibrationStatus type, List<AdjustmentHint> adjustments, String errorMessage) {
        this.type = type;
        this.adjustments = adjustments;
        this.errorMessage = errorMessage;
    }

    public static CalibrationResult success() {
        return new CalibrationResult(CalibrationStatus.SUCCESS, null, null);
    }

    public static CalibrationResult noPerson() {
        return new CalibrationResult(CalibrationStatus.NO_PERSON, null, null);
    }

    public static CalibrationResult deviceBusy() {
        return new CalibrationResult(CalibrationStatus.DEVICE_BUSY, null, null);
    }

    public static CalibrationResult adjustment(List<AdjustmentHint> hints) {
        return new CalibrationResult(CalibrationStatus.ADJUSTMENT, hints, null);
    }

    /**
     * The key is stored unchanged in errorMessage; the hint list stays null.
     */
    public static CalibrationResult failed(String errorKey) {
        return new CalibrationResult(CalibrationStatus.FAILED, null, errorKey);
    }
}
