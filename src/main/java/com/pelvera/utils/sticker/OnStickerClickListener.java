package com.pelvera.utils.sticker;

import android.view.View;

public interface OnStickerClickListener {

    void onClick(View view);

    /**
     * Called while the scale handle is dragged, with the sticker's new width in px.
     */
    void scaleTextView(View view, float imgFactor);
}
