package com.ixrelio.www.event;

/**
 * The login user's own account was edited and its authorities saved again; a ChannelRefreshEvent.
 */
public class UserEditedEvent extends ChannelRefreshEvent {
}
