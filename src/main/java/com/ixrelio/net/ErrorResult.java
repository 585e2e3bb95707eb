package com.ixrelio.net;

/**
 * A failed request as VolleyResponseHandler hands it on: the message to show.
 */
public class ErrorResult {

    public String message;

    public ErrorResult(String message) {
        this.message = message;
    }
}
