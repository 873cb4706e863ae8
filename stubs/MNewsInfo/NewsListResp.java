/*
 * Stand-in for the maker's JCE struct MNewsInfo.NewsListResp, which no registry serves: one page of
 * news, and the context to ask for the next page with.
 */
package MNewsInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class NewsListResp implements Serializable {
    public ArrayList<NewsDetail> vecNewsListInfos;
    public String reqContext;
}
