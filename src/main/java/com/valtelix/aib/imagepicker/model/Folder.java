package com.valtelix.aib.imagepicker.model;

import java.util.ArrayList;

/**
 * A media store bucket: its display name and its images.
 */
public class Folder {

    private String folderName;
    private ArrayList<Image> images = new ArrayList<>();

    public Folder(String folderName) {
        this.folderName = folderName;
    }

    public String getFolderName() {
        return folderName;
    }

    public ArrayList<Image> getImages() {
        return images;
    }
}
