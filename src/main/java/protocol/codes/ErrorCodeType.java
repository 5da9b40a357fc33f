/*
 * Defines a single constant with id 0. value(0) returns ErrorCode, and any other id throws
 * NoSuchFieldError.
 */
package protocol.codes;

public enum ErrorCodeType {
    ErrorCode;

    private final int id;
    ErrorCodeType() {
        this.id = 0;
    }

    public static ErrorCodeType value(int id) throws NoSuchFieldError {
        for (ErrorCodeType code : values()) {
            if (code.getID() == id) {
                return code;
            }
        }
        throw new NoSuchFieldError();
    }

    public int getID() { return this.id; }
}
