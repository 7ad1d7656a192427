/*
 * Fills an Android list with two-column rows, one per map in a caller-supplied list, showing the
 * values under the keys "Left" and "Right". It follows the usual BaseAdapter contract, where
 * getCount and getItem read that list directly and getView inflates a row only when no recycled
 * row is passed in. Because the list is held by reference, a caller that changes it must call
 * notifyDataSetChanged for the rows to refresh.
 */
package com.belbefen.isdlink.device.charger.a8air;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belbefen.isdlink.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class A8AirAdapter extends BaseAdapter{
    /**
     * Caches a row's two TextViews so that a recycled row skips findViewById; it is stored as the
     * row view's tag.
     */
    public static class ViewHolder
    {
        TextView mLeft;
        TextView mRight;
    }
    private final LayoutInflater mInflater;//得到一个LayoutInflater对象用来导入布局
    private final ArrayList<HashMap<String, Object>> mListItem;

    public A8AirAdapter(Context context, ArrayList<HashMap<String, Object>> listItem) {
        mInflater = LayoutInflater.from(context);
        mListItem = listItem;
    }

    @Override
    public int getCount() {
        return mListItem.size();
    }

    @Override
    public Object getItem(int position) {
        return mListItem.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids are not stable when items are inserted or
        // removed.
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // A null view means there is no recycled row, so a new one is inflated and given its
        // holder; otherwise the holder is read back from the tag set here earlier.
        if(view == null){
            view = mInflater.inflate(R.layout.a8air_listitem_layout,null,false);
            holder = new ViewHolder();
            holder.mLeft = view.findViewById(R.id.left_tv);
            holder.mRight = view.findViewById(R.id.right_tv);
            view.setTag(holder);//绑定ViewHolder对象
        }
        else{
            holder = (ViewHolder)view.getTag();//取出ViewHolder对象
        }
        //设置TextView显示的内容，

        holder.mLeft.setText(Objects.requireNonNull(mListItem.get(position).get("Left")).toString());
        // Each row map must hold non-null "Left" and "Right" values; if either is missing,
        // requireNonNull throws NullPointerException, and any value type is shown through its
        // toString.
        holder.mRight.setText(Objects.requireNonNull(mListItem.get(position).get("Right")).toString());
        return view;
    }
}
