package com.ixrelio.www.event;

/**
 * A post's notifications were read.
 */
public class NotifyReadEvent {
}
