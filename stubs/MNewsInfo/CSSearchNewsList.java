/*
 * Stand-in for the maker's JCE struct MNewsInfo.CSSearchNewsList, which no registry serves: a news
 * search request (the keywords, and the context of the last page, empty for the first).
 */
package MNewsInfo;

import java.io.Serializable;

public class CSSearchNewsList implements Serializable {
    public String keyWords;
    public String lastReqContext;
}
