package app.calibration;

/**
 * The possible outcomes of one calibration run.
 */
public enum CalibrationStatus {
    SUCCESS,        // 校准成功
    NO_PERSON,      // 没识别到人
    DEVICE_BUSY,    // 设备忙
    ADJUSTMENT,     // 需要调整
    FAILED          // 明确失败
}
