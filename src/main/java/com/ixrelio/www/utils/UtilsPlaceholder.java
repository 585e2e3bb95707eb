/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.ixrelio.www.utils;

public final class UtilsPlaceholder {
}
