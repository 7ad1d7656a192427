/*
 * Shows a list of AdapterMode rows in a RecyclerView, filling each inflated item_demo_view row
 * with its title, value and image. The divider on the last row is hidden. A tap on a row passes
 * that row's item and position to the listener set through setOnItemClickListener. Each row's
 * accessibility description is its title and value. The list comes from the two-argument
 * constructor or from setData, and setData redraws every row.
 */
package com.belbefen.isdlink.device.esc.demo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belbefen.isdlink.R;

import java.util.List;

public class DemoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 上文，Context
     */
    private Context mContext;

    /**
     * Item点击回调事件
     */
    private OnItemClickListener mListener;

    /**
     * Data
     */
    private List<AdapterMode> mAdapterModes;

    private int number;

    /**
     * 设置点击事件回调
     * @param listener 接口监听类
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * 自定义Item 回调方法-接口
     */
    public interface OnItemClickListener {
        void onItemClick(AdapterMode item, int position);
    }

    /**
     * Leaves mAdapterModes null, so setData must be called before the RecyclerView asks for
     * getItemCount, which calls size() on it.
     */
    public DemoAdapter() {
    }

    /**
     * Keeps the caller's list itself, so later edits to it only show after setData or another
     * notify call.
     */
    public DemoAdapter(Context mContext, List<AdapterMode> datas) {
        this.mContext = mContext;
        this.mAdapterModes = datas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( @NonNull ViewGroup parent, int viewType) {
        // Inflates without attaching to the parent, because RecyclerView adds the row view itself.
        View itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_demo_view, parent,false);
        return new NormalHolder(itemView);
    }

    @Override
    public void onBindViewHolder( @NonNull RecyclerView.ViewHolder holder, int position) {
        NormalHolder normalHolder= (NormalHolder) holder;
        // Binds nothing when the position is past the end of the list, which leaves the recycled
        // row showing its old content.
        if (position<mAdapterModes.size()){
            normalHolder.titleTV.setText(mAdapterModes.get(position).title);
            normalHolder.valueTV.setText(mAdapterModes.get(position).value);
            normalHolder.imgIV.setImageResource(mAdapterModes.get(position).img);
            // Uses INVISIBLE, not GONE, so the last row keeps the divider's space. With three
            // items, only position 2 hides its line.
            normalHolder.lineV.setVisibility(position==mAdapterModes.size()-1 ? View.INVISIBLE : View.VISIBLE);
            // The lambda keeps the position from bind time and calls mListener without a null
            // check, so a listener must be set before any row is tapped.
            normalHolder.itemView.setOnClickListener(view -> mListener.onItemClick(mAdapterModes.get(position), position));
            holder.getItemViewType();
            normalHolder.itemView.setAccessibilityDelegate(new View.AccessibilityDelegate() {
                @Override
                public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                    super.onInitializeAccessibilityNodeInfo(host, info);
                    // With title "Mode" and value "Auto", a screen reader reads "Mode,Auto".
                    info.setContentDescription(mAdapterModes.get(position).title + "," + mAdapterModes.get(position).value);
                    // Makes the row an assertive live region only while it has accessibility
                    // focus, so changes to the focused row are announced and other rows stay
                    // silent.
                    normalHolder.itemView.setAccessibilityLiveRegion(info.isAccessibilityFocused() ?
                            View.ACCESSIBILITY_LIVE_REGION_ASSERTIVE : View.ACCESSIBILITY_LIVE_REGION_NONE);
                }

                @Override
                public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
                    super.onInitializeAccessibilityEvent(host, event);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mAdapterModes.size();
    }

    public void setData(List<AdapterMode> datas) {
        mAdapterModes = datas;
        notifyDataSetChanged();
    }

    /**
     * Gives every position its own view type, so RecyclerView only reuses a holder for the same
     * position. onCreateViewHolder ignores the type and always inflates the same layout.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Looks up the four child views by id once per holder, so binding does not search the view
     * tree again.
     */
    public static class NormalHolder extends RecyclerView.ViewHolder {
        public TextView titleTV,valueTV;
        public ImageView imgIV;
        public View lineV;

        public NormalHolder( View view) {
            super(view);
            titleTV=view.findViewById(R.id.title);
            valueTV=view.findViewById(R.id.value);
            imgIV=view.findViewById(R.id.img);
            lineV=view.findViewById(R.id.line);
        }
    }

}
