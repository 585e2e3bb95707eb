/*
 * Callback contract with a single onClick that takes the clicked View.
 */
package com.ixrelio.www.webkit;

import android.view.View;

public interface ClickHandler {
    public void onClick(View v);
}
