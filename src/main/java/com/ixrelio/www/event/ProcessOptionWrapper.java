/*
 * Holds option data plus editable, deletable and sortable flags, all false by default.
 */
package com.ixrelio.www.event;

import com.ixrelio.contentobj.ProccessOptionResponseInfo;

public class ProcessOptionWrapper {
	public ProccessOptionResponseInfo.ProcessOptionData optionData;
	public boolean editable = false, deletable = false, sortable = false;
}
