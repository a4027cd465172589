/*
 * Holds an icon resource id and a name; the isSate flag starts false.
 */
package com.pelvera.model;

public class MainModel {
    public int icon;
    public String name;
    public boolean isSate =false;

    public MainModel(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }
}
