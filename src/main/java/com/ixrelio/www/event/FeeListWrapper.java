/*
 * Pairs a StoneFeeList with loading and loaded flags, both starting false.
 */
package com.ixrelio.www.event;

import com.ixrelio.contentobj.StoneFeeList;

public class FeeListWrapper {
	public StoneFeeList feeList;
	public boolean loading = false, loaded = false;
}
