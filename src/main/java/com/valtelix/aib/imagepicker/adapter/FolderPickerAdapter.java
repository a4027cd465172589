/*
 * Shows folders in the image list's row layout and ViewHolder. It keeps its own copy of the list
 * it is given. A tap on a row sends that row's Folder to the listener passed in at construction.
 */
package com.valtelix.aib.imagepicker.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.valtelix.aib.imagepicker.R;
import com.valtelix.aib.imagepicker.listener.OnFolderClickListener;
import com.valtelix.aib.imagepicker.model.Folder;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows each folder as its newest image with the folder's name and image count.
 */
public class FolderPickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.ImageViewHolder> {

    private final List<Folder> folders = new ArrayList<>();
    private final OnFolderClickListener folderClickListener;

    public FolderPickerAdapter(OnFolderClickListener folderClickListener) {
        this.folderClickListener = folderClickListener;
    }

    public void setData(List<Folder> folders) {
        // Copies the entries, so later changes to the caller's list don't show until setData is
        // called again.
        this.folders.clear();
        this.folders.addAll(folders);
        notifyDataSetChanged();
    }

    @Override
    public ImagePickerAdapter.ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImagePickerAdapter.ImageViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.imagepicker_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ImagePickerAdapter.ImageViewHolder holder, int position) {
        Folder folder = folders.get(position);
        // Example: a folder named Camera with 12 images reads "Camera (12)".
        holder.name.setText(folder.getFolderName() + " (" + folder.getImages().size() + ")");
        // ImageFileLoader reads newest first and makes a folder only when it adds an image to it,
        // so index 0 is the folder's newest image and is always there.
        Glide.with(holder.image).load(folder.getImages().get(0).getPath()).into(holder.image);
        // The lambda holds the folder bound here; when the row is recycled, binding sets a new
        // listener.
        holder.itemView.setOnClickListener(v -> folderClickListener.onFolderClick(folder));
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }
}
