package com.ixrelio.www.event;

/**
 * A new user was registered.
 */
public class RegisterSuccessEvent {
}
