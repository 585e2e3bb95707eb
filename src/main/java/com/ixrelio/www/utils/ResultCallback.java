/*
 * Receives the boolean outcome of each check handler through the callback classes.
 */
package com.ixrelio.www.utils;

public interface ResultCallback
{
    public void onResult(boolean result);
}
