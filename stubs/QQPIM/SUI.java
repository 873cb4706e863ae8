/*
 * Minimal shell of the QQPIM SUI struct (one report action), only so that the kingroot stand-ins
 * compile on their own; the QQPIM struct stand-ins written elsewhere replace it.
 */
package QQPIM;

import java.io.Serializable;

public final class SUI implements Serializable {

    public int id;
    public String desc = "";
    public int time;
    public String paramvalues = "";
}
