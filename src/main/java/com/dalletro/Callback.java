/*
 * Declares an empty package-private interface with no methods.
 */
package com.dalletro;

interface Callback {
}
