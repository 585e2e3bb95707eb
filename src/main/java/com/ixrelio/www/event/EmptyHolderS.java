package com.ixrelio.www.event;

/**
 * A supply or purchase post was published.
 */
public class EmptyHolderS {
}
