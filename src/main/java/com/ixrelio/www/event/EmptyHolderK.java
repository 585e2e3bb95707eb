package com.ixrelio.www.event;

/**
 * Closes the profile edit screen.
 */
public class EmptyHolderK {
}
