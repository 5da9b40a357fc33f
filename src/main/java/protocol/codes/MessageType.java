/*
 * Maps long ids 0 to 5 to three request and response pairs, each response one above its request.
 * value takes a long and throws NoSuchFieldError for unknown ids.
 */
package protocol.codes;

public enum MessageType {
    ArmRABFailSafe(0x0),
    ArmRABFailSafeResponse(0x1),
    RegisterDeviceRequest(0x2),
    RegisterDeviceResponse(0x3),

    RABComplete(0x4),
    RABCompleteResponse(0x5);

    private final long id;
    MessageType(long id) {
        this.id = id;
    }

    public static MessageType value(long id) throws NoSuchFieldError {
        for (MessageType code : values()) {
            if (code.getID() == id) {
                return code;
            }
        }
        throw new NoSuchFieldError();
    }

    public long getID() { return this.id; }

}
