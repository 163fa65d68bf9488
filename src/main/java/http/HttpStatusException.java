package http;

import java.io.IOException;

public final class HttpStatusException extends IOException {

    private static final long serialVersionUID = 1L;

    /**
     * @param statusCode The HTTP status code.
     */
    public HttpStatusException(int statusCode) {
        // The status code is kept only inside this message text.
        this("Http request failed with status code: " + statusCode, statusCode);
    }

    /**
     * @param message The detail message for this exception.
     */
    public HttpStatusException(String message) {
        this(message, -1);
    }

    /**
     * @param message The detail message for this exception.
     * @param statusCode The HTTP status code.
     */
    public HttpStatusException(String message, int statusCode) {
        this(message, statusCode, null);
    }

    /**
     * @param message The detail message for this exception.
     * @param statusCode The HTTP status code.
     * @param cause The cause for this exception.
     */
    public HttpStatusException(String message, int statusCode, Throwable cause) {
        // Only the message and cause reach IOException. The statusCode argument is not stored
        // anywhere.
        super(message,cause);
    }
}
