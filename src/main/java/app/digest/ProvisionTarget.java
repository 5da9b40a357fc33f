/*
 * Two provisioning targets, each carrying its own name as a string code.
 */
package app.digest;

public enum ProvisionTarget {
    APP("APP"),
    MATTER("MATTER");
    
    public final String code;

    private ProvisionTarget(String str) {
        this.code = str;
    }
}
