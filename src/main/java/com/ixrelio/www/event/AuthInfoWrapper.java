/*
 * Mutable holder for a single public AuthUserInfo reference.
 */
package com.ixrelio.www.event;

import com.ixrelio.www.wxapi.AuthUserInfo;

public class AuthInfoWrapper {
	public AuthUserInfo authInfo;
}
