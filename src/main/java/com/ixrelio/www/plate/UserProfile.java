/*
 * User account view with username and nick, plus a header value that can be replaced.
 */
package com.ixrelio.www.plate;

public interface UserProfile {
    String getUsername();

    String getNick();

    String getHeader();

    void setHeader(String header);
}
