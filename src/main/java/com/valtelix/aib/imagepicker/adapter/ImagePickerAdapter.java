/*
 * Shows images as rows with a thumbnail and a name, loading each thumbnail from its file path with
 * Glide. A tap sends the view and its current adapter position to the listener given at
 * construction. The nested ViewHolder is also used by FolderPickerAdapter.
 */
package com.valtelix.aib.imagepicker.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valtelix.aib.imagepicker.R;
import com.valtelix.aib.imagepicker.listener.OnImageClickListener;
import com.valtelix.aib.imagepicker.model.Image;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows images with their names. Only single mode is used, so an image is never shown selected.
 */
public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.ImageViewHolder> {

    private final List<Image> images = new ArrayList<>();
    private final OnImageClickListener imageClickListener;

    public ImagePickerAdapter(OnImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    public void setData(List<Image> images) {
        this.images.clear();
        // Copies the entries, so later changes to the caller's list don't show until setData is
        // called again.
        this.images.addAll(images);
        notifyDataSetChanged();
    }

    /**
     * Throws for a position outside the current list.
     */
    public Image getItem(int position) {
        return images.get(position);
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.imagepicker_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        Image image = images.get(position);
        holder.name.setText(image.getName());
        // Glide is tied to the ImageView, so a recycled row's earlier load into it is replaced
        // rather than shown late.
        Glide.with(holder.image).load(image.getPath()).into(holder.image);
        // The position is read when the tap happens, not at bind time, so it follows later moves.
        // It is -1 while the row is being removed.
        holder.itemView.setOnClickListener(v ->
                imageClickListener.onImageClick(v, holder.getAdapterPosition(), false));
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    /**
     * Package-private so that FolderPickerAdapter, in the same package, can reuse it.
     */
    static class ImageViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        TextView name;

        ImageViewHolder(View itemView) {
            super(itemView);
            // Both ids must exist in imagepicker_item; otherwise the fields are null.
            image = itemView.findViewById(R.id.imagepicker_thumb);
            name = itemView.findViewById(R.id.imagepicker_name);
        }
    }
}
