// Stands in for the Hyphenate (Easemob) chat SDK: com.hyphenate.exceptions.HyphenateException.
package com.hyphenate.exceptions;

/**
 * A refused call of the chat service, with its EMError code.
 */
public class HyphenateException extends Exception {
    private final int errorCode;

    public HyphenateException(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
