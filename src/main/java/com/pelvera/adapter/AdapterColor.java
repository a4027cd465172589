/*
 * Shows StickerModel items as colour swatches, painting each item's bg value as the background
 * colour of its image view. A click makes that item the only selected one through changeClickItem,
 * redraws the whole list, and passes the item to the inherited click listener tagged as a COLOR
 * click.
 */
package com.pelvera.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pelvera.R;
import com.pelvera.base.AIBAdapter;
import com.pelvera.common.Constants;
import com.pelvera.model.StickerModel;

public class AdapterColor extends AIBAdapter<StickerModel, AdapterColor.ItemHolder> {

    private Context context;
    private LayoutInflater layoutInflater;


    public AdapterColor(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Sets isSate true for the item at pos and false for every other item, so at most one is
     * selected; a pos outside the list clears them all. notifyDataSetChanged then rebinds every
     * row.
     */
    public void changeClickItem(int pos) {
        for (int i = 0; i < mData.size(); i++) {
            if (i == pos) {
                mData.get(i).isSate = true;
            } else {
                mData.get(i).isSate = false;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ItemHolder(layoutInflater.inflate(R.layout.item_color, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder itemHolder, int i) {

        StickerModel data = mData.get(i);

        if (data.isSate) {
        }
        itemHolder.imgIcon.setBackgroundColor(data.bg);

        // The lambda keeps the position from this bind, not a live adapter position.
        itemHolder.itemView.setOnClickListener(view -> {
            changeClickItem(i);
            mOnItemClickListener.actionItemClick(data, Constants.TypeClick.COLOR);
        });
    }

    public class ItemHolder extends RecyclerView.ViewHolder {

        private LinearLayout lnMain;

        private ImageView imgIcon;


        public ItemHolder(View itemView) {
            super(itemView);

            imgIcon = itemView.findViewById(R.id.imgFrame);
            lnMain = itemView.findViewById(R.id.lnMain);
        }
    }
}
