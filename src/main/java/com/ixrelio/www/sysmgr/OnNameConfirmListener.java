/*
 * Callback that the name dialog calls with the trimmed nickname once NameConfirmListener has
 * accepted it.
 */
package com.ixrelio.www.sysmgr;

public interface OnNameConfirmListener {
    void onClick(String name);
}
