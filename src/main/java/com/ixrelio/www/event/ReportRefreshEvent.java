package com.ixrelio.www.event;

/**
 * Stock may have changed; the home report is loaded again.
 */
public class ReportRefreshEvent {
}
