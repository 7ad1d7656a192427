/*
 * Binds a list of scanned device records to RecyclerView rows showing model, user name, icon, a
 * status label, channel percentages and an upgrade badge. Each bind compares the record's dotted
 * version with matching entries in Downloader's BLE update list. It then picks the status text
 * from an online flag or from a one-letter work state, depending on the model. Taps and long
 * presses go to one OnItemClickListener set by the owner. setData swaps the list and redraws every
 * row, while remove deletes one entry and rebinds the rows after it.
 */
package com.belbefen.isdlink.main.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belbefen.isdlink.R;
import com.belbefen.isdlink.net.Downloader;
import com.belbefen.isdlink.scan.ScanItemsModel;
import com.belbefen.isdlink.util.Constants;
import co.belbefen.isdlink.util.LogUtil;

import java.util.List;
import java.util.Random;

/**
 * Device adapter
 */
public class DeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Random mRandom = new Random(System.currentTimeMillis());
    private final Context mContext;
    /**
     * Data source
     */
    private List<ScanItemsModel> mScanItemsModelList;

    /**
     * @param mContext   Context
     * @param mList Source data
     */
    public DeviceAdapter(Context mContext, List<ScanItemsModel> mList) {
        // Stored as given, not copied, so the caller and the adapter share one list.
        this.mContext = mContext;
        this.mScanItemsModelList = mList;
    }

    /**
     * Null until setOnItemClickListener runs; the row lambdas call it without a check, so it must
     * be set before any row is tapped.
     */
    private OnItemClickListener mListener;

    /**
     * Set up listener
     */
    public void setOnItemClickListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }


    /**
     * A tap hands over the record itself, a long press only its index, which the owner can pass to
     * remove.
     */
    public interface OnItemClickListener {
        /**
         * Click the item
         *
         * @param itemModel Data source
         */
        void onItemClick(ScanItemsModel itemModel);

        /**
         * Long clicks on the item
         *
         * @param position Index position
         */
        void onLongItemClick(int position);
    }

    /**
     * Only one view type exists, so every holder is a NormalHolder, which keeps the cast in
     * onBindViewHolder valid; attachToRoot is false because RecyclerView attaches rows itself.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View head = LayoutInflater.from(mContext).inflate(R.layout.item_device_view, parent, false);
        return new NormalHolder(head);
    }


    /**
     * Looks each child view up once per created row, so rebinding a recycled row only touches
     * cached fields; the model typeface is also set once here.
     */
    public static class NormalHolder extends RecyclerView.ViewHolder {
        public TextView mModelTV;
        public TextView mNameTV;
        public TextView mOnlineTV;
        public TextView mCh1TV;
        public TextView mCh2TV;
        public ImageView mIconIV;
        public ImageView mUpgradeIV;


        public NormalHolder(View itemView) {
            super(itemView);
            mModelTV = itemView.findViewById(R.id.model_t_v);
            mModelTV.setTypeface(Constants.HarmonyOS_Light);
            mNameTV = itemView.findViewById(R.id.name_t_v);
            mOnlineTV = itemView.findViewById(R.id.online_v_t);
            mCh1TV = itemView.findViewById(R.id.ch1_t_v);
            mCh2TV = itemView.findViewById(R.id.ch2_t_v);
            mIconIV = itemView.findViewById(R.id.icon_i_v);
            mUpgradeIV = itemView.findViewById(R.id.updateIcon);
        }
    }

    /**
     * Holders are recycled, so any view a branch leaves untouched can still show a previous row's
     * value.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        NormalHolder mHead = (NormalHolder) holder;
        // A position past the end leaves the row unbound instead of throwing.
        if (position <mScanItemsModelList.size()){
            mHead.mModelTV.setText(mScanItemsModelList.get(position).deviceInfo.Device);
            mHead.mNameTV.setText(mScanItemsModelList.get(position).getUserName());

            // Reset first so a recycled holder never keeps another device's badge; the checks
            // below only turn it on.
            mHead.mUpgradeIV.setVisibility(View.INVISIBLE);
            if(mScanItemsModelList.get(position).getVersion() != null) {
                // Checks each update entry whose name equals getDevice() and stops at the first
                // newer one. This sits outside the try below, so a non-numeric part or a shorter
                // update version makes parseInt or the array index throw out of the bind.
                for (int i = 0; i < Downloader.getInstance().getBleUpdateInfoList().size(); i++) {
                    if (mScanItemsModelList.get(position).getDevice().equals(Downloader.getInstance().getBleUpdateInfoList().get(i).name)) {
                        String[] strPlanOrg = mScanItemsModelList.get(position).getVersion().split("\\.");
                        String[] strPlanItem = Downloader.getInstance().getBleUpdateInfoList().get(i).version.split("\\.");
                        if (strPlanOrg.length == 4) {
                            if (Integer.parseInt(strPlanOrg[0]) < Integer.parseInt(strPlanItem[0])) {
                                mHead.mUpgradeIV.setVisibility(View.VISIBLE);
                                break;
                            } else if (Integer.parseInt(strPlanOrg[0]) == Integer.parseInt(strPlanItem[0])
                                    && Integer.parseInt(strPlanOrg[1]) < Integer.parseInt(strPlanItem[1])) {
                                mHead.mUpgradeIV.setVisibility(View.VISIBLE);
                                break;
                            } else if (Integer.parseInt(strPlanOrg[0]) == Integer.parseInt(strPlanItem[0])
                                    && Integer.parseInt(strPlanOrg[1]) == Integer.parseInt(strPlanItem[1])
                                    && Integer.parseInt(strPlanOrg[2]) < Integer.parseInt(strPlanItem[2])) {
                                mHead.mUpgradeIV.setVisibility(View.VISIBLE);
                                break;
                            } else if (Integer.parseInt(strPlanOrg[0]) == Integer.parseInt(strPlanItem[0])
                                    && Integer.parseInt(strPlanOrg[1]) == Integer.parseInt(strPlanItem[1])
                                    && Integer.parseInt(strPlanOrg[2]) == Integer.parseInt(strPlanItem[2])
                                    && Integer.parseInt(strPlanOrg[3]) < Integer.parseInt(strPlanItem[3])) {
                                mHead.mUpgradeIV.setVisibility(View.VISIBLE);
                                break;
                            } else {
                                mHead.mUpgradeIV.setVisibility(View.INVISIBLE);
                            }
                        }
                        // Two-part versions use the same rule, e.g. 2.9 against 3.0 shows the
                        // badge; any other part count keeps it hidden.
                        if (strPlanOrg.length == 2) {
                            if (Integer.parseInt(strPlanOrg[0]) < Integer.parseInt(strPlanItem[0])) {
                                mHead.mUpgradeIV.setVisibility(View.VISIBLE);
                                break;
                            } else if (Integer.parseInt(strPlanOrg[0]) == Integer.parseInt(strPlanItem[0])
                                    && Integer.parseInt(strPlanOrg[1]) < Integer.parseInt(strPlanItem[1])) {
                                mHead.mUpgradeIV.setVisibility(View.VISIBLE);
                                break;
                            } else {
                                mHead.mUpgradeIV.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                }
            }else {
                mHead.mUpgradeIV.setVisibility(View.INVISIBLE);
            }
            mHead.mIconIV.setImageResource(mScanItemsModelList.get(position).deviceInfo.ImgID);
            LogUtil.d("setWorkState: ", mScanItemsModelList.get(position).getWorkState());
            // An exception here, such as switching on a null model name or work state, is printed
            // and the row still gets its click handlers.
            try {
                switch (mScanItemsModelList.get(position).deviceInfo.Device) {
                    case "K2Air":
                    case "K4":
                    case "X16":
                    case "B80":
                    case "Air8":
                    case "B60":
                        // These models use getOnline(): 0 is offline in orange, 1 standby in gray.
                        // Other values, and these models' channel labels, keep what the recycled
                        // row had.
                        switch (mScanItemsModelList.get(position).getOnline()) {
                            case 0:
                                mHead.mOnlineTV.setText(R.string.off_line);
                                mHead.mOnlineTV.setTextColor(mContext.getResources().getColor(R.color.device_orange));
                                break;
                            case 1:
                                mHead.mOnlineTV.setText(R.string.standby);
                                mHead.mOnlineTV.setTextColor(mContext.getResources().getColor(R.color.device_gray));
                                break;
                        }
                        break;
                    default:
                        // Other models use a work-state letter; a letter outside O, S, C, D, F and
                        // E sets no text or colour.
                        switch (mScanItemsModelList.get(position).getWorkState()) {
                            case "O":
                                mHead.mOnlineTV.setText(R.string.off_line);
                                mHead.mOnlineTV.setTextColor(mContext.getResources().getColor(R.color.device_orange));
                                break;
                            case "S":
                                mHead.mOnlineTV.setText(R.string.standby);
                                mHead.mOnlineTV.setTextColor(mContext.getResources().getColor(R.color.device_gray));
                                break;
                            case "C":
                                // These models show state C as working instead of charging.
                                if (mScanItemsModelList.get(position).deviceInfo.Device.equals("Power 200")
                                        || mScanItemsModelList.get(position).deviceInfo.Device.equals("Power 200X")
                                        ||mScanItemsModelList.get(position).deviceInfo.Device.equals("Power 200H")
                                        || mScanItemsModelList.get(position).deviceInfo.Device.equals("EDGE")
                                        ||mScanItemsModelList.get(position).deviceInfo.Device.equals("ZIP")) {
                                    mHead.mOnlineTV.setText(R.string.working);
                                } else {
                                    mHead.mOnlineTV.setText(R.string.charging);
                                }
                                mHead.mOnlineTV.setTextColor(mContext.getResources().getColor(R.color.device_gray));
                                break;
                            case "D":
                                // PB is tested on getDevice(), the other names on
                                // deviceInfo.Device; a match shows working instead of discharging.
                                if (mScanItemsModelList.get(position).getDevice().startsWith("PB")
                                        || mScanItemsModelList.get(position).deviceInfo.Device.equals("EDGE")
                                        || mScanItemsModelList.get(position).deviceInfo.Device.equals("ZIP")
                                ||mScanItemsModelList.get(position).deviceInfo.Device.equals("GP68C2")
                                        || mScanItemsModelList.get(position).deviceInfo.Device.startsWith("MAG")
                                        || mScanItemsModelList.get(position).deviceInfo.Device.equals("ZIP")
                                ) {
                                    mHead.mOnlineTV.setText(R.string.working);
                                } else {
                                    mHead.mOnlineTV.setText(R.string.discharging);
                                }
                                mHead.mOnlineTV.setTextColor(mContext.getResources().getColor(R.color.device_gray));
                                break;
                            case "F":
                                // F sets no colour, so the label keeps the holder's last colour.
                                mHead.mOnlineTV.setText(R.string.complete);
                                if (mScanItemsModelList.get(position).getDevice().startsWith("PB")
                                        || mScanItemsModelList.get(position).deviceInfo.Device
                                        .startsWith("MAG")) {
                                    mHead.mOnlineTV.setText(R.string.charge_done);
                                }
                                break;
                            case "E":
                                mHead.mOnlineTV.setText(R.string.error);
                                mHead.mOnlineTV.setTextColor(mContext.getResources().getColor(R.color.destroy_round));
                                break;
                        }
                        // Channels show for every state except O, S and E, unknown letters
                        // included.
                        if (!mScanItemsModelList.get(position).getWorkState().equals("O") &&
                                !mScanItemsModelList.get(position).getWorkState().equals("S") &&
                                !mScanItemsModelList.get(position).getWorkState().equals("E")) {
                            String ch1Percentage = "CH1: " + mScanItemsModelList.get(position).getCH1WorkPercentage() + "%";
                            // Since && binds tighter than ||, PB models always drop the prefix and
                            // MAG models only with a non-empty CH1, giving 57% instead of CH1:
                            // 57%.
                            if (mScanItemsModelList.get(position).deviceInfo.Device.startsWith("PB") ||
                                    mScanItemsModelList.get(position).deviceInfo.Device.startsWith("MAG") &&
                                            !mScanItemsModelList.get(position).getCH1WorkPercentage().isEmpty() &&
                                            !mScanItemsModelList.get(position).getCH1WorkPercentage().equals("")) {
                                ch1Percentage = mScanItemsModelList.get(position).getCH1WorkPercentage() + "%";
                            }

                            // An empty value clears the label rather than showing CH1: %; the
                            // content description appends the electricity string.
                            if (!mScanItemsModelList.get(position).getCH1WorkPercentage().isEmpty()) {
                                mHead.mCh1TV.setText(ch1Percentage);
                                mHead.mCh1TV.setContentDescription(ch1Percentage + mContext.getResources().getString(R.string.electricity));
                            } else {
                                mHead.mCh1TV.setText("");
                            }

                            // Same empty rule, but no content description.
                            String ch2Percentage = "CH2: " + mScanItemsModelList.get(position).getCH2WorkPercentage() + "%";
                            if (!mScanItemsModelList.get(position).getCH2WorkPercentage().isEmpty()) {
                                mHead.mCh2TV.setText(ch2Percentage);
                            } else {
                                mHead.mCh2TV.setText("");
                            }
                        } else {
                            // Clearing both stops a recycled row from showing stale figures.
                            mHead.mCh1TV.setText("");
                            mHead.mCh2TV.setText("");
                            // Standby PB and MAG models with a CH1 value still show the bare
                            // percentage.
                            if (mScanItemsModelList.get(position).getWorkState().equals("S") &&
                                    !mScanItemsModelList.get(position).getCH1WorkPercentage().isEmpty() &&
                                    !mScanItemsModelList.get(position).getCH1WorkPercentage().equals("")) {
                                if (mScanItemsModelList.get(position).deviceInfo.Device.startsWith("PB") ||
                                        mScanItemsModelList.get(position).deviceInfo.Device.startsWith("MAG")) {
                                    String ch1Percentage = mScanItemsModelList.get(position).getCH1WorkPercentage() + "%";
                                    mHead.mCh1TV.setText(ch1Percentage);
                                    mHead.mCh1TV.setContentDescription(ch1Percentage + mContext.getResources().getString(R.string.electricity));
                                }
                            }
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The lambdas capture position at bind time, which is why remove rebinds later rows;
            // the tap looks the record up when clicked.
            mHead.itemView.setOnClickListener(v -> mListener.onItemClick(mScanItemsModelList.get(position)));
            mHead.itemView.setOnLongClickListener(v -> {
                mListener.onLongItemClick(position);
                return true;
            });
        }
    }

    /**
     * Number of acquisitions
     *
     * @return Number of acquisitions
     */
    @Override
    public int getItemCount() {
        // Matches the bind guard, so every counted position is bound.
        return mScanItemsModelList.size();
    }

    /**
     * Set up the data source
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<ScanItemsModel> list) {
        // Redraws every row, since no per-item difference is computed.
        mScanItemsModelList = list;
        notifyDataSetChanged();
    }

    /**
     * Remove item
     *
     * @param position Index position
     */
    public void remove(int position) {
        // An empty list returns unchanged; on a non-empty list an out-of-range index still makes
        // List.remove throw.
        if (mScanItemsModelList.size() == 0) {
            return;
        }
        mScanItemsModelList.remove(position);
        // Rebinding from position on gives the click lambdas the shifted indexes. The count is the
        // new size, which covers every remaining row: removing index 1 of 5 rebinds rows 1 to 3.
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mScanItemsModelList.size());
    }
}
