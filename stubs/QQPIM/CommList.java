/*
 * Stand-in for the maker's JCE struct QQPIM.CommList, which no registry serves: a cloud list as
 * the backend sends it, its elements in order.
 */
package QQPIM;

import java.io.Serializable;
import java.util.ArrayList;

public class CommList implements Serializable {
    private static final long serialVersionUID = 1L;

    public ArrayList<CommElementInfo> vctCommList = new ArrayList<CommElementInfo>();
}
