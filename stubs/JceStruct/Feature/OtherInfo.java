/*
 * Minimal shell of the JceStruct Feature OtherInfo struct, only so that the kingroot stand-ins
 * compile on their own; the JceStruct stand-ins written elsewhere replace it.
 */
package JceStruct.Feature;

import java.io.Serializable;

public final class OtherInfo implements Serializable {
}
