package com.ixrelio.www.event;

/**
 * The login user's authorities were reloaded after an authority change; a ChannelRefreshEvent.
 */
public class AuthorityUpdateEvent extends ChannelRefreshEvent {
}
