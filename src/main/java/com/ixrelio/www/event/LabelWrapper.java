/*
 * Holds one public label string set through the constructor.
 */
package com.ixrelio.www.event;

public class LabelWrapper {

	public String label;

	public LabelWrapper(String label) {
		super();
		this.label = label;
	}

}
