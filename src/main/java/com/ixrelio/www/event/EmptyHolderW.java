package com.ixrelio.www.event;

/**
 * Posted when stock changed (BasicActivity.notifyStockChange) and when a data sync finishes; a
 * ReportRefreshEvent.
 */
public class EmptyHolderW extends ReportRefreshEvent {
}
