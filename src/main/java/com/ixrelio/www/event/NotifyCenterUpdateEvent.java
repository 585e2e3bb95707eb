package com.ixrelio.www.event;

/**
 * A push message arrived for the message centre.
 */
public class NotifyCenterUpdateEvent {
}
