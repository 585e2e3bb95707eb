package com.ixrelio.www.event;

/**
 * Login has completed: the user and the data synced after the login are stored. The login and
 * register screens close on it.
 */
public class LoginSuccessEvent extends SyncFinishedEvent {
}
