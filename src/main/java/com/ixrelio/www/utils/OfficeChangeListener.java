/*
 * Single-method hook that ContactEventListener calls after an attach accept succeeds.
 */
package com.ixrelio.www.utils;

public interface OfficeChangeListener {
    public void onChange();
}
