/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.ixrelio.www.adapter;

class EmptyHolder {
}
