/*
 * Pairs a StoneUser with an integer index, both public and mutable.
 */
package com.ixrelio.www.event;

import com.ixrelio.www.model.StoneUser;

public class IndexedUserWrapper {
    public StoneUser user;
    public int index;
}
