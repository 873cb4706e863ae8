package com.valbetec.collectlib.baseui.item;

/**
 * One row of a popup menu: an icon and its description.
 */
public class ListItem {
    private final int iconId;
    private final String description;

    public ListItem(int iconId, String description) {
        this.iconId = iconId;
        this.description = description;
    }

    public int getIconId() {
        return iconId;
    }

    public String getDescription() {
        return description;
    }
}
