/*
 * Base for list adapters: subclasses bind rows from mData and send taps to mOnItemClickListener,
 * and the row count is the size of the list last set.
 */
package com.pelvera.base;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter holding the rows' data and the listener their taps report to.
 */
public abstract class AIBAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected List<T> mData = new ArrayList<>();
    protected AIBOnItemClickListener mOnItemClickListener;

    /**
     * Keeps the caller's own list, not a copy, and redraws every row.
     */
    public void setData(List<T> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(AIBOnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
