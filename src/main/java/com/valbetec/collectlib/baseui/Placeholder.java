/*
 * Empty package-private class with no members or behaviour.
 */
package com.valbetec.collectlib.baseui;

class Placeholder {
}
