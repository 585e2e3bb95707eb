package com.ixrelio.www.supply;

import com.aspsine.swipetoloadlayout.a_2;

/**
 * Pull-to-refresh hook that reloads the supply list.
 */
class RefreshListener implements a_2 {
    final SupplyInfoFragment fragment;

    RefreshListener(SupplyInfoFragment fragment) {
        this.fragment = fragment;
    }

    public void a() {
        this.fragment.refreshSupplies();
    }
}
