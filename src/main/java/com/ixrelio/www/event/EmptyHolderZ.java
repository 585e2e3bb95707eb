package com.ixrelio.www.event;

/**
 * Posted when a data sync finishes (SyncDoneNotifier); after a login that sync completes the
 * login, so it also reaches LoginSuccessEvent and SyncFinishedEvent subscribers.
 */
public class EmptyHolderZ extends LoginSuccessEvent {
}
