package com.ixrelio.www.event;

/**
 * A WeChat user was registered.
 */
public class EmptyHolderV {
}
