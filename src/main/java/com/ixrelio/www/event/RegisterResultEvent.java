package com.ixrelio.www.event;

/**
 * A WeChat or QQ user was registered or bound to a phone number.
 */
public class RegisterResultEvent {
}
