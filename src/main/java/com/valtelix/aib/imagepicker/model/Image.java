/*
 * Holds an image's display name and file path, and parcels both strings, name first, so lists of
 * them can travel in intents.
 */
package com.valtelix.aib.imagepicker.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picture of the media store (or a captured file): its display name and file path.
 */
public class Image implements Parcelable {

    private String name;
    private String path;

    /**
     * Neither argument is checked: a null name or path is kept and parcelled as null.
     */
    public Image(String name, String path) {
        this.name = name;
        this.path = path;
    }

    /**
     * Reads name then path, matching writeToParcel.
     */
    protected Image(Parcel in) {
        name = in.readString();
        path = in.readString();
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(path);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            return new Image(in);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };
}
