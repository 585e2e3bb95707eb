package com.ixrelio.www.event;

/**
 * The home channels go back to the defaults and the report is emptied.
 */
public class ChannelResetEvent {
}
