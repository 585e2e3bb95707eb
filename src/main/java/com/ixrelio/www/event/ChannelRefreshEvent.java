package com.ixrelio.www.event;

/**
 * The user's authorities were saved anew; the home channels are rebuilt from them.
 */
public class ChannelRefreshEvent {
}
