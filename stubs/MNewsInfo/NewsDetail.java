/*
 * Stand-in for the maker's JCE struct MNewsInfo.NewsDetail, which no registry serves: one news
 * article found by the news search.
 */
package MNewsInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class NewsDetail implements Serializable {
    public String url;
    public String source;
    public String title;
    public ArrayList<String> vecPicUrls;
    public int categoryId;
}
