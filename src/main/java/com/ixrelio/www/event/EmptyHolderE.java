package com.ixrelio.www.event;

/**
 * The state of an invitation or application message changed (agreed, refused, read).
 */
public class EmptyHolderE {
}
