/*
 * Carries an error code, message and untyped payload, which getData and getDataList cast unchecked
 * to T or List<T>.
 */
package com.ixrelio.www.utils;

import java.util.List;

public class ApiResult<T> {
	public int errorCode;
	public String errorMsg;
	public Object data;

	public T getData() {
		return (T) data;
	}

	public List<T> getDataList() {
		return (List<T>) data;
	}

	@Override
	public String toString() {
		return "Result [errorCode=" + errorCode + ", errorMsg=" + errorMsg + ", data=" + data + "]";
	}
}
