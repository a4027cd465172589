/*
 * Lists FontModel items, rendering each row's text in bold with the typeface read from the asset
 * path in its font field, and shows a check image only on the selected row. A click first reports
 * the item to the inherited listener as a FONT click and only then moves the selection, so the
 * listener runs before the isSate flags change.
 */
package com.pelvera.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvera.R;
import com.pelvera.base.AIBAdapter;
import com.pelvera.common.Constants;
import com.pelvera.model.FontModel;

public class AdapterFont extends AIBAdapter<FontModel, AdapterFont.ItemHolder> {

    private Context context;
    private LayoutInflater layoutInflater;


    public AdapterFont(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Leaves isSate true only at pos, clears it everywhere else, and rebinds all rows so the check
     * image moves to the new row.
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
        return new ItemHolder(layoutInflater.inflate(R.layout.item_font, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder itemHolder, int i) {

        FontModel data = mData.get(i);

        Typeface tf = Typeface.createFromAsset(context.getAssets(), data.font);
        itemHolder.tv_font.setTypeface(tf, Typeface.BOLD);

        // Both branches are needed because holders are reused; without the GONE case a recycled
        // row could keep an old check mark.
        if (data.isSate) {
            itemHolder.imgChoice.setVisibility(View.VISIBLE);
        } else {
            itemHolder.imgChoice.setVisibility(View.GONE);
        }

        itemHolder.itemView.setOnClickListener(view -> {
            mOnItemClickListener.actionItemClick(data, Constants.TypeClick.FONT);
            changeClickItem(i);
        });
    }

    public class ItemHolder extends RecyclerView.ViewHolder {

        private TextView tv_font;
        private ImageView imgChoice;

        public ItemHolder(View itemView) {
            super(itemView);

            tv_font = itemView.findViewById(R.id.tv_font);
            imgChoice = itemView.findViewById(R.id.imgChoice);
        }
    }
}
