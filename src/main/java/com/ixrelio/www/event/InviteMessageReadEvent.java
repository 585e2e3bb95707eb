package com.ixrelio.www.event;

/**
 * The friend and group requests were read.
 */
public class InviteMessageReadEvent {
}
