// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform,
// not served by any registry): a consent error; the privacy options form hands one out only while
// a test has set forms to fail.
package com.google.android.ump;

public final class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
