/*
 * Maps the numeric ids 0 and 1 to Endpoint and Region. value scans all constants and throws
 * NoSuchFieldError for an id with no match.
 */
package protocol.codes;

public enum ConfigScope {
    Endpoint(0x0),
    Region(0x1);

    private final int id;
    ConfigScope(int id) {
        this.id = id;
    }

    public static ConfigScope value(int id) throws NoSuchFieldError {
        for (ConfigScope code : values()) {
            if (code.getID() == id) {
                return code;
            }
        }
        throw new NoSuchFieldError();
    }

    public int getID() { return this.id; }

}
