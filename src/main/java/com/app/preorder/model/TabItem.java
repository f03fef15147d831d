/*
 * Holds one tab's display state: icon and title as ints, a selected flag and a notification count.
 */
package com.app.preorder.model;

public class TabItem {

    private int icon,title;
    private boolean selected;
    private int notiCount = 0;

    /**
     * Fields a constructor leaves out keep Java defaults: 0 for icon, title and notiCount, and
     * false for selected.
     */
    public TabItem(int icon, int title,boolean selected) {
        this.icon = icon;
        this.selected = selected;
        this.title = title;
    }

    public TabItem(int title) {

        this.title = title;

    }

    public TabItem(boolean selected) {
        this.selected = selected;
    }
    public TabItem(int icon,boolean selected) {
        this.icon = icon;
        this.selected = selected;
    }
    /**
     * This is the only constructor that sets notiCount. Its int arguments run icon, notiCount,
     * title, so swapping two of them still compiles.
     */
    public TabItem(int icon, int notiCount, int title, boolean selected) {
        this.icon = icon;
        this.notiCount = notiCount;
        this.title = title;
        this.selected = selected;
    }
    public int getNotiCount() {
        return notiCount;
    }

    public void setNotiCount(int notiCount) {
        this.notiCount = notiCount;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getTitle() {
        return title;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
