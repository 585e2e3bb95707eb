package com.ixrelio.www.event;

/**
 * A favourite was added or removed.
 */
public class FavorChangedEvent {
}
