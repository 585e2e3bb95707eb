package com.ixrelio.www.event;

/**
 * Posted when a data sync finishes (SyncDoneNotifier): the authorities were reloaded, so it
 * reaches ChannelRefreshEvent subscribers.
 */
public class EmptyHolderC extends ChannelRefreshEvent {
}
