/*
 * Unchecked exception that carries a membership error kind together with the raw server result
 * code, the server message and the HTTP status.
 */
package com.smarthome.membership.model;

public class MembershipErrorException extends RuntimeException {
    public final MembershipError error;

    public final String resultCode;

    public final String serverMessage;

    public final int httpCode;

    public MembershipErrorException(MembershipError error, String resultCode, String serverMessage, int httpCode) {
        // When the server message is null or empty, the exception message falls back to the enum
        // name.
        super(serverMessage != null && !serverMessage.isEmpty() ? serverMessage : error.name());
        this.error = error;
        this.resultCode = resultCode;
        this.serverMessage = serverMessage;
        this.httpCode = httpCode;
    }
}
