/*
 * Maps an integer class number to a fixed news category string through one switch. Several numbers
 * share each category, and a number with no case returns the empty string the method starts with.
 */
package com.valbetec.sdkcollect.studyengine.analysis;

public class NewsCategories {
    public static String toCategoryName(int classNum){
        // Stays empty for any number not listed below, such as 96 or a negative value, so callers
        // get an empty string rather than null.
        String categoryName = "";
        switch (classNum){
            case 2://游戏
                categoryName = "CHnews_news_game";
                break;
            case 4://体育
            // Each extra case falls through to the label before the break, so 86 to 94 give the
            // same sports string as 4.
            case 86:case 87:case 88:case 89:case 90:
            case 91:case 92:case 93:case 94:
                categoryName = "CHnews_news_sports";
                break;
            case 5://娱乐
            case 6:case 55:case 82:case 83:case 84:case 85:
                categoryName = "CHnews_news_ent";
                break;
            case 7://科技
            case 18:case 64:case 67:case 68:case 69:case 70:
                categoryName = "CHnews_news_tech";
                break;
            case 8://文化
            case 17:case 61:
                categoryName = "CHnews_news_cul";
                break;
            case 12://房产
            case 15:
                categoryName = "CHnews_news_house";
                break;
            case 14://汽车
                categoryName = "CHnews_news_auto";
                break;
            case 13://金融
            case 32:case 71:case 72:case 73:case 74:
            case 75:case 76:case 77:case 78:case 79:
            case 80:case 81:
                categoryName = "CHnews_news_finance";
                break;
            case 19://军事
                categoryName = "CHnews_news_mil";
                break;
            case 23://社会
            case 24:case 25:case 26:case 27:case 28:
            case 29:case 30:case 31:case 33:case 34:
            case 35:case 36:case 37:case 38:case 39:
            case 41:case 42:case 48:case 49:case 50:
            case 59:case 60:case 62:
                // This is the largest group: 23 to 39 except 32, which is finance, plus 41, 42, 48
                // to 50, 59, 60 and 62.
                categoryName = "CHnews_news_ssh";
                break;
            case 56://星座
                categoryName = "CHnews_news_astro";
                break;
            case 65://数码
            case 66:
                categoryName = "CHnews_news_digi";
                break;
            // 0, 65535 and the other numbers listed here all resolve to the others category, which
            // is distinct from the empty result for unlisted numbers.
            case 0://others
            case 1:
            case 3:
            case 9:
            case 10:
            case 11:
            case 16:
            case 20:
            case 21:
            case 22:
            case 40:
            case 43:
            case 44:
            case 45:
            case 46:
            case 47:
            case 51:
            case 52:
            case 53:
            case 54:
            case 57:
            case 58:
            case 63:
            case 65535:
            case 95:
                categoryName = "CHnews_news_others";
                break;
        }

        return categoryName;
    }
}
