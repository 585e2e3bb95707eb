package com.ixrelio.www.event;

/**
 * The user logged out; the home channels and report are reset too (a ChannelResetEvent).
 */
public class LogoutEvent extends ChannelResetEvent {
}
