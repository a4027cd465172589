/*
 * Lists StickerModel items as icons, reusing the item_color row layout. Unlike the colour swatch
 * adapter, it treats each item's bg as a drawable resource id and sets it as the image. A click
 * selects only that row via changeClickItem and passes the item to the inherited listener tagged
 * COLOR, the same tag the colour adapter uses.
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

public class AdapterTool extends AIBAdapter<StickerModel, AdapterTool.ItemHolder> {

    private Context context;
    private LayoutInflater layoutInflater;

    public AdapterTool(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Sets isSate true at pos and false on all other items, then rebinds every row; a pos outside
     * the list clears every flag.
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
        itemHolder.imgIcon.setImageResource(data.bg);

        // The handler uses the position captured at bind time.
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
