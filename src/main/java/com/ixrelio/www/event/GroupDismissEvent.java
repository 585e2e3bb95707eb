/*
 * Marker type with no fields; only its class carries meaning.
 */
package com.ixrelio.www.event;

public class GroupDismissEvent {
}
