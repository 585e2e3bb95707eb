// Part of the stand-in for the app's backend web service (see StandInServer).
package server;

import com.google.gson.JsonObject;

/** The endpoints of one area; handle answers null for a path the area does not serve. */
interface Handlers {
    JsonObject handle(Request r);
}
