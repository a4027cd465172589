/*
 * Parcels the picker settings, each boolean as one byte. The Parcel constructor reads fields in
 * exactly the order writeToParcel writes them, so a new field must go in the same place in both.
 */
package com.valtelix.aib.imagepicker.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The values set on the ImagePicker builder, handed to the picker screen in its intent.
 */
public class Config implements Parcelable {

    /**
     * Intent extra keys for the picker, and the request code it is started with, which comes back
     * with its result.
     */
    public static final String EXTRA_CONFIG = "ImagePickerConfig";
    public static final String EXTRA_IMAGES = "ImagePickerImages";
    public static final int RC_PICK_IMAGES = 100;

    private boolean folderMode;
    private boolean cameraOnly;
    private String folderTitle;
    private boolean keepScreenOn;

    public Config() {
    }

    protected Config(Parcel in) {
        // Any nonzero byte reads as true.
        folderMode = in.readByte() != 0;
        cameraOnly = in.readByte() != 0;
        // A null folderTitle is carried as null by writeString and readString.
        folderTitle = in.readString();
        keepScreenOn = in.readByte() != 0;
    }

    public boolean isFolderMode() {
        return folderMode;
    }

    public void setFolderMode(boolean folderMode) {
        this.folderMode = folderMode;
    }

    public boolean isCameraOnly() {
        return cameraOnly;
    }

    public void setCameraOnly(boolean cameraOnly) {
        this.cameraOnly = cameraOnly;
    }

    public String getFolderTitle() {
        return folderTitle;
    }

    public void setFolderTitle(String folderTitle) {
        this.folderTitle = folderTitle;
    }

    public boolean isKeepScreenOn() {
        return keepScreenOn;
    }

    public void setKeepScreenOn(boolean keepScreenOn) {
        this.keepScreenOn = keepScreenOn;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in the same order as the reads in the Parcel constructor.
        dest.writeByte((byte) (folderMode ? 1 : 0));
        dest.writeByte((byte) (cameraOnly ? 1 : 0));
        dest.writeString(folderTitle);
        dest.writeByte((byte) (keepScreenOn ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // No file descriptors are parcelled, so there are no flags.
        return 0;
    }

    /**
     * Parcelable requires this field name; it is used to rebuild a Config from an intent extra.
     */
    public static final Creator<Config> CREATOR = new Creator<Config>() {
        @Override
        public Config createFromParcel(Parcel in) {
            return new Config(in);
        }

        @Override
        public Config[] newArray(int size) {
            return new Config[size];
        }
    };
}
