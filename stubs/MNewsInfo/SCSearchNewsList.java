/*
 * Stand-in for the maker's JCE struct MNewsInfo.SCSearchNewsList, which no registry serves: the
 * answer to a news search.
 */
package MNewsInfo;

import java.io.Serializable;

public class SCSearchNewsList implements Serializable {
    public NewsListResp listResp;
}
