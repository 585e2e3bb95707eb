package com.ixrelio.www.event;

/**
 * Closes the login screen.
 */
public class LoginPageCloseEvent {
}
