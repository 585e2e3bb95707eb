package com.ixrelio.contentobj;

/**
 * A stock warning for one material after an out-store: the remaining quantity (SURPLUS) of the
 * material, shown to the user; it is not stored.
 */
public class StoneWarningValue {
	String materialCode;
	String materialName;
	String materialProperty;
	double value;

	public StoneWarningValue(String materialCode, String materialName, String materialProperty, double value) {
		this.materialCode = materialCode;
		this.materialName = materialName;
		this.materialProperty = materialProperty;
		this.value = value;
	}

	public String getMaterialCode() {
		return materialCode;
	}

	public String getMaterialName() {
		return materialName;
	}

	public String getMaterialProperty() {
		return materialProperty;
	}

	public double getValue() {
		return value;
	}
}
