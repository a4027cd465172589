/*
 * Holds a font path together with an isSate flag set by the caller.
 */
package com.pelvera.model;

public class FontModel {
    public String font;
    public boolean isSate =false;

    public FontModel(String font, boolean isSate) {
        this.font = font;
        this.isSate = isSate;
    }
}
