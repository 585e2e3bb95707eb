package com.ixrelio.www.event;

/**
 * The data sync (DataSync.syncAll) has finished; screens that show the user refresh.
 */
public class SyncFinishedEvent {
}
