/*
 * IOException for a failed HTTP request that keeps its status code and appends it to the message.
 * Every constructor chains into the three-argument one, and a message-only call uses UNKNOWN (-1)
 * as the code.
 */
package app.options;

import java.io.IOException;

public final class HttpException2 extends IOException {
  public static final int UNKNOWN = -1;
  private static final long serialVersionUID = 1;

  private final int statusCode;

  public HttpException2(int statusCode) {
    this("Http request failed", statusCode);
  }

  @Deprecated
  public HttpException2(String message) {
    this(message, UNKNOWN);
  }

  public HttpException2(String message, int statusCode) {
    this(message, statusCode, /* cause= */ null);
  }

  public HttpException2(String message, int statusCode, Throwable cause) {
    // Example: new HttpException2(404) has the message "Http request failed, status code: 404".
    super(message + ", status code: " + statusCode, cause);
    this.statusCode = statusCode;
  }

  public int getStatusCode() {
    return statusCode;
  }
}
