/*
 * A final class whose single constant, ic_launcher, uses the 0x7f03 prefix.
 */
package com.valbetec.sdkcollect;

public final class MipmapResources {
    public static final int ic_launcher = 0x7f030002;
}
