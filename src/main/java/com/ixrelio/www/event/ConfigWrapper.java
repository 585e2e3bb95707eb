/*
 * Holds a PublishInfo with enabled defaulting to true and count to 1.
 */
package com.ixrelio.www.event;

import com.ixrelio.www.plate.PublishInfo;

public class ConfigWrapper {
	public PublishInfo info;
	public boolean enabled = true;
	public int count = 1;
}
