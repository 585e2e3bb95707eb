/*
 * Callback contract for showing a message to the user, with or without a title.
 */
package com.ixrelio.www.sysmgr;

public interface ResultCallback {
    void showTitledMessage(String title, String message);
    void showMessage(String message);
}
