/*
 * Contract for a unit of work that runs through its single execute method.
 */
package com.ixrelio.www.webkit;

public interface Task {

    void execute();
}
