/*
 * Mutable holder for text, font and color; Constants keeps one shared instance.
 */
package com.pelvera.model;

public class TextModel {
    public String text;
    public String font;

    @Override
    public String toString() {
        return "TextModel{" +
                "text='" + text + '\'' +
                ", font='" + font + '\'' +
                ", color=" + color +
                '}';
    }

    public int color;





    public TextModel(String text, String font, int color) {
        this.text = text;
        this.font = font;
        this.color = color;
    }
    /**
     * text and font stay null and color stays 0 until they are assigned.
     */
    public TextModel() {

    }
}
