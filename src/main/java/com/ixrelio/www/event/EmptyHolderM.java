package com.ixrelio.www.event;

/**
 * An out-store list was saved.
 */
public class EmptyHolderM {
}
