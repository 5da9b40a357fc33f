/*
 * Maps ids 0 to 2 to Status, ErrorDetail and DeviceUUID. value scans the constants and throws
 * NoSuchFieldError when none has the given id.
 */
package protocol.codes;

public enum ResponseField {
    Status(0x0),
    ErrorDetail(0x1),
    DeviceUUID(0x2);

    private final int id;
    ResponseField(int id) {
        this.id = id;
    }

    public static ResponseField value(int id) throws NoSuchFieldError {
        for (ResponseField code : values()) {
            if (code.getID() == id) {
                return code;
            }
        }
        throw new NoSuchFieldError();
    }

    public int getID() { return this.id; }

}
