/*
 * Sticker item built either from an icon string with an isSate flag and an optional pathRoot, or
 * from an int alone, which is stored in bg.
 */
package com.pelvera.model;

public class StickerModel {
    public String icon;
    public int bg;
    public String pathRoot;
    public boolean isSate;

    public StickerModel(String icon, boolean isSate) {
        this.icon = icon;
        this.isSate = isSate;
    }

    public StickerModel(String icon, boolean isSate, String pathRoot) {
        this.icon = icon;
        this.isSate = isSate;
        this.pathRoot = pathRoot;
    }

    /**
     * icon and pathRoot stay null and isSate stays false.
     */
    public StickerModel(int bg) {
        this.bg = bg;
    }
}
