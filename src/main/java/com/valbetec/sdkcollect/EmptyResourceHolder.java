/*
 * Declares a final class with no members, so it holds nothing.
 */
package com.valbetec.sdkcollect;

public final class EmptyResourceHolder {
}
