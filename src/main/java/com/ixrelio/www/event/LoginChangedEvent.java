package com.ixrelio.www.event;

/**
 * The login state changed.
 */
public class LoginChangedEvent {
}
