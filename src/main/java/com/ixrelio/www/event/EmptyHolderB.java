package com.ixrelio.www.event;

/**
 * The update check or download has ended; the about screen may check again.
 */
public class EmptyHolderB {
}
