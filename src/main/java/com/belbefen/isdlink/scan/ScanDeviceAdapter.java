/*
 * Binds a list of scanned-device models into RecyclerView rows and forwards row taps to a
 * registered OnItemClickListener. Each row shows the model's device name, user name and image.
 * setData swaps the backing list and rebinds every row. getItemViewType returns the position, and
 * onBindViewHolder reads that value back to pick the model for the row's accessibility
 * description. The click listener must be set before any row is tapped, because the click handler
 * calls it without a null check.
 */
package com.belbefen.isdlink.scan;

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

public class ScanDeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    /**
     * Held by reference, not copied. setData replaces it, and getItemCount and every bind read
     * from whichever list is current.
     */
    private List<ScanItemsModel> mScanItemModelList;
    private OnItemClickListener mListener;
    private int number;

    public ScanDeviceAdapter(Context context, List<ScanItemsModel> itemModelList) {
        mContext = context;
        mScanItemModelList = itemModelList;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_scan_view, parent, false);
        return new NormalHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NormalHolder normalHolder = (NormalHolder) holder;
        // Positions past the end of the list skip binding, which leaves that holder's views as
        // they were last set.
        if (position < mScanItemModelList.size()) {
            normalHolder.mDeviceNameTextView.setText(mScanItemModelList.get(position).deviceInfo.Device);
            normalHolder.mNameTextView.setText(mScanItemModelList.get(position).getUserName());
            normalHolder.mLogoImageView.setImageResource(mScanItemModelList.get(position).deviceInfo.ImgID);

            // The lambda captures position, so at click time the tapped item is looked up by that
            // index in the list held then.
            normalHolder.itemView.setOnClickListener(v -> mListener.onItemClick(mScanItemModelList.get(position)));
            // The view type is the item position (see getItemViewType)
            int id = holder.getItemViewType();
            normalHolder.itemView.setAccessibilityDelegate(new View.AccessibilityDelegate() {
                @Override
                public void onInitializeAccessibilityNodeInfo(@NonNull View host, @NonNull AccessibilityNodeInfo info) {
                    super.onInitializeAccessibilityNodeInfo(host, info);
                    // Device and user name are joined with no separator, so a device "X" with user
                    // "Y" is read out as "XY".
                    info.setContentDescription(mScanItemModelList.get(id).deviceInfo.Device
                            + mScanItemModelList.get(id).getUserName()
                    );

                    // The live region is assertive only while the row has accessibility focus, so
                    // changes are announced immediately then and not announced otherwise.
                    normalHolder.itemView.setAccessibilityLiveRegion(info.isAccessibilityFocused() ? View.ACCESSIBILITY_LIVE_REGION_ASSERTIVE : View.ACCESSIBILITY_LIVE_REGION_NONE);
                }

                @Override
                public void onInitializeAccessibilityEvent(@NonNull View host, @NonNull AccessibilityEvent event) {
                    super.onInitializeAccessibilityEvent(host, event);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mScanItemModelList.size();
    }

    public void setData(List<ScanItemsModel> itemModelList) {
        mScanItemModelList = itemModelList;
        // notifyDataSetChanged rebinds every row, since the new list may differ at any position.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // A distinct view type per position means RecyclerView only reuses a holder for the same
        // position, and onBindViewHolder relies on this to recover the position from the holder.
        return position;
    }

    // NormalHolder
    public static class NormalHolder extends RecyclerView.ViewHolder {
        public TextView mDeviceNameTextView, mNameTextView, mTextV;
        public ImageView mLogoImageView, mAddImageView;

        public NormalHolder(@NonNull View itemView) {
            super(itemView);
            // Each view is looked up once when the holder is created, so binding does not repeat
            // findViewById.
            mDeviceNameTextView = itemView.findViewById(R.id.device_name_t_v);
            mNameTextView = itemView.findViewById(R.id.name_t_v);
            mLogoImageView = itemView.findViewById(R.id.icon_i_v);
            mAddImageView = itemView.findViewById(R.id.add_i_v);
            mTextV = itemView.findViewById(R.id.text_v);
        }
    }

    public interface OnItemClickListener {

        /**
         * Called when a scanned device item is clicked
         */
        void onItemClick(ScanItemsModel itemModel);
    }
}
