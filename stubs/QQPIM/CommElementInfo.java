/*
 * Stand-in for the maker's JCE struct QQPIM.CommElementInfo, which no registry serves: one element
 * of a cloud list, five text fields whose meaning each list defines.
 */
package QQPIM;

import java.io.Serializable;

public class CommElementInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public String data1 = "";
    public String data2 = "";
    public String data3 = "";
    public String data4 = "";
    public String data5 = "";
}
