/*
 * Mutable request code tied to a JsInteration; it stays -1 until something sets it.
 */
package com.ixrelio.www.webkit;

final class RequestCodeHolder {

    int requestCode;
    final JsInteration jsInteration;

    RequestCodeHolder(JsInteration jsInteration) {
        this.requestCode = -1;
        this.jsInteration = jsInteration;
    }
}
