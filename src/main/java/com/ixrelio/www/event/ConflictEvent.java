package com.ixrelio.www.event;

/**
 * The chat account was logged in on another device.
 */
public class ConflictEvent {
}
