/*
 * Maps ids 0 and 1 to ErrorCode and ErrorDetail. value does a linear lookup and throws
 * NoSuchFieldError when no constant has the id.
 */
package protocol.codes;

public enum ErrorField {
    ErrorCode(0x0),
    ErrorDetail(0x1);

    private final int id;
    ErrorField(int id) {
        this.id = id;
    }

    public static ErrorField value(int id) throws NoSuchFieldError {
        for (ErrorField code : values()) {
            if (code.getID() == id) {
                return code;
            }
        }
        throw new NoSuchFieldError();
    }

    public int getID() { return this.id; }

}
