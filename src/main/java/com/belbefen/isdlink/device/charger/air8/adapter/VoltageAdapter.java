/*
 * Feeds a RecyclerView with one row per voltage string, showing each row's 1-based position beside
 * the value. The list passed to the constructor or to setData is kept by reference and read on
 * every bind, so getItemCount and the rows follow it. After changing it, call setData (or notify
 * the adapter) to redraw the rows.
 */
package com.belbefen.isdlink.device.charger.air8.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belbefen.isdlink.R;

import java.util.ArrayList;
import java.util.List;

public class VoltageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private List<String> mVoltageList = new ArrayList<>();

    public VoltageAdapter(Context context, List<String> voltageList) {
        this.mContext = context;
        this.mVoltageList = voltageList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_voltage_view,
                parent, false);
        return new NormalHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates NormalHolder.
        NormalHolder normalHolder = (NormalHolder) holder;
        // Row numbers start at 1: position 0 shows "1", and position 4 shows "5".
        normalHolder.mArrayTV.setText(String.valueOf(position + 1));
        normalHolder.mVoltageTV.setText(mVoltageList.get(position));
    }

    @Override
    public int getItemCount() {
        return mVoltageList.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<String> voltageList) {
        this.mVoltageList = voltageList;
        // Every row is redrawn, because the new list may differ in length and at any position.
        notifyDataSetChanged();
    }

    public static class NormalHolder extends RecyclerView.ViewHolder {
        public TextView mArrayTV;
        public TextView mVoltageTV;

        public NormalHolder(@NonNull View itemView) {
            super(itemView);
            mArrayTV = itemView.findViewById(R.id.array_t_v);
            mVoltageTV = itemView.findViewById(R.id.voltage_t_v);
        }
    }


}
