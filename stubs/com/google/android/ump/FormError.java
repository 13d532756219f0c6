// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform,
// not served by any registry): a consent error. This stand-in never fails, so it hands out none.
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
