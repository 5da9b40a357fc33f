/*
 * Holds one constant, ExpiryLengthSeconds, with id 0. value returns it for 0 and throws
 * NoSuchFieldError for any other id.
 */
package protocol.codes;

public enum ExpiryLengthType {
    ExpiryLengthSeconds;

    private final int id;
    ExpiryLengthType() {
        this.id = 0;
    }

    public static ExpiryLengthType value(int id) throws NoSuchFieldError {
        for (ExpiryLengthType code : values()) {
            if (code.getID() == id) {
                return code;
            }
        }
        throw new NoSuchFieldError();
    }

    public int getID() { return this.id; }

}
