package com.valtelix.aib.imagepicker.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valtelix.aib.imagepicker.R;
import com.valtelix.aib.imagepicker.listener.OnFolderClickListener;
import com.valtelix.aib.imagepicker.model.Folder;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows each folder as its newest image with the folder's name and image count.
 */
public class FolderPickerAdapter extends RecyclerView.Adapter<FolderPickerAdapter.FolderViewHolder> {

    private final List<Folder> folders = new ArrayList<>();
    private final OnFolderClickListener folderClickListener;

    public FolderPickerAdapter(OnFolderClickListener folderClickListener) {
        this.folderClickListener = folderClickListener;
    }

    public void setData(List<Folder> folders) {
        this.folders.clear();
        this.folders.addAll(folders);
        notifyDataSetChanged();
    }

    @Override
    public FolderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FolderViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.imagepicker_item, parent, false));
    }

    @Override
    public void onBindViewHolder(FolderViewHolder holder, int position) {
        Folder folder = folders.get(position);
        holder.name.setText(folder.getFolderName() + " (" + folder.getImages().size() + ")");
        Glide.with(holder.image).load(folder.getImages().get(0).getPath()).into(holder.image);
        holder.itemView.setOnClickListener(v -> folderClickListener.onFolderClick(folder));
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    static class FolderViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        TextView name;

        FolderViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.imagepicker_thumb);
            name = itemView.findViewById(R.id.imagepicker_name);
        }
    }
}
