/*
 * ListView-style adapter showing one row per VoltageList entry, with its voltage and internal
 * resistance in milliohms. Rows are recycled through convertView. The found TextViews are cached
 * in the view's tag, so findViewById runs only when a row is first inflated.
 */
package com.belbefen.isdlink.device.charger.b80;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belbefen.isdlink.R;

import java.util.List;

public class VoltageAdapter extends BaseAdapter {

    private Context context;
    private final List<VoltageList> voltageList;

    public VoltageAdapter(Context context, List<VoltageList> voltageList) {
        this.context = context;
        this.voltageList = voltageList;
    }

    @Override
    public int getCount() {
        return voltageList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row ID.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.voltage_item, null);
            holder = new ViewHolder();
            holder.voltage = (TextView) convertView.findViewById(R.id.voltage_tv);
            holder.IR = (TextView) convertView.findViewById(R.id.IR_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.voltage.setText(voltageList.get(position).getVoltage());
        // This is an exact text match: an IR of "0.0" shows a slash placeholder instead of a
        // number, while "0" or "0.00" are shown as values, for example "0.00mΩ".
        if (voltageList.get(position).getIR().equals("0.0")) {
            holder.IR.setText("内阻："+"/m\u03a9");
        } else {
            holder.IR.setText("内阻："+voltageList.get(position).getIR() + "m\u03a9");
        }

        return convertView;
    }


    class ViewHolder {
        TextView voltage;
        TextView IR;
    }
}
