/*
 * Lists StickerModel items as a name plus an icon loaded from the app's assets. The name is
 * pathRoot with its first five characters dropped, and the icon path is the item's icon field. A
 * click makes that row the single selected one, rebinds the list, and passes the item to the
 * inherited listener as a STICKER click.
 */
package com.pelvera.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvera.R;
import com.pelvera.base.AIBAdapter;
import com.pelvera.common.Constants;
import com.pelvera.model.StickerModel;

import java.io.IOException;
import java.io.InputStream;

public class AdapterPic extends AIBAdapter<StickerModel, AdapterPic.ItemHolder> {

    private Context context;
    private LayoutInflater layoutInflater;


    public AdapterPic(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Only pos keeps isSate true; every other item is cleared before all rows rebind.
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
        return new ItemHolder(layoutInflater.inflate(R.layout.item_more_frame, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder itemHolder, int i) {

        StickerModel data = mData.get(i);
        // substring(5) drops the first five characters, so a pathRoot of "abcdeHearts" shows
        // "Hearts"; a pathRoot shorter than five characters throws
        // StringIndexOutOfBoundsException.
        itemHolder.tv_name.setText(data.pathRoot.substring(5));
        if (data.isSate) {
        }
        loadImg(context, data.icon, itemHolder.imgIcon);

        itemHolder.itemView.setOnClickListener(view -> {
            changeClickItem(i);
            mOnItemClickListener.actionItemClick(data, Constants.TypeClick.STICKER);
        });
    }

    public class ItemHolder extends RecyclerView.ViewHolder {

        private LinearLayout lnMain;
        private TextView tv_name;
        private ImageView imgIcon;


        public ItemHolder(View itemView) {
            super(itemView);

            imgIcon = itemView.findViewById(R.id.imgFrame);
            lnMain = itemView.findViewById(R.id.lnMain);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }

    /**
     * Decodes the asset at path into the image view and closes the stream via try-with-resources;
     * on IOException the view is left unchanged.
     */
    public void loadImg(Context context, String path, ImageView imgHinh) {
        try (InputStream stream = context.getAssets().open(path)) {
            imgHinh.setImageDrawable(Drawable.createFromStream(stream, null));
        } catch (IOException e) {
            return;
        }

    }
}
