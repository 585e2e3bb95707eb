/*
 * Search text watcher for the registration fragment whose pattern callback is empty, so text
 * changes have no effect through it.
 */
package com.ixrelio.www.sysmgr;

import com.ixrelio.www.adapter.SearchTextWatcher;

class RegisterTextCallback extends SearchTextWatcher {
    final RegisterFragment fragment;

    RegisterTextCallback(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSearchTextChanged(String pattern) {
    }
}
