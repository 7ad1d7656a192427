/*
 * Lists editable per-cell voltages in a RecyclerView and writes each edit straight back into the
 * list it was given. Because of this, getValues returns the list with the user's edits. Every
 * position has its own view type, so a holder stays bound to one index, and each bind swaps in a
 * fresh TextWatcher for that index. The list passed in must allow set.
 */
package com.belbefen.isdlink.device.charger.b80;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belbefen.isdlink.R;

import java.util.List;

public class CellAdapter extends RecyclerView.Adapter<CellAdapter.ViewHolder> {
    private Context mContext;
    private List<String> voltageList;

    public CellAdapter(Context context, List<String> vl) {
        this.mContext = context;
        this.voltageList = vl;
    }

    @NonNull
    @Override
    public CellAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.b80_cell_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull CellAdapter.ViewHolder holder, int position) {
        // Binding is skipped when the holder's view type, which is its position at creation, does
        // not match the position being bound.
        if (holder.getItemViewType() == position) {
            // The index is captured for the watcher: the row at index 2 shows "3", and typing in
            // it replaces element 2.
            int index = holder.getItemViewType();
            holder.serialNumber.setText("" + String.format("%s", index + 1));
            holder.cell.setText("Cell");
            holder.value.setText(voltageList.get(index));
            holder.voltage.setText("V");
            // Removing the previous watcher before adding a new one keeps listeners from piling up
            // on a reused EditText, where each extra listener would write the same edits again.
            if (holder.watcher != null) {
                holder.value.removeTextChangedListener(holder.watcher);
            }
            holder.watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // This fires on every keystroke, so the list always holds the text as
                    // currently typed, including partial input such as "" or "4.".
                    voltageList.set(index, charSequence.toString());
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            };
            holder.value.addTextChangedListener(holder.watcher);
        }
    }

    @Override
    public int getItemCount() {
        return voltageList.size();
    }

    /**
     * Returns the adapter's own list, not a copy.
     */
    public List<String> getValues() {
        return voltageList;
    }

    // Each position gets its own view type, so a holder is only reused for the same cell
    @Override
    public int getItemViewType(int pos) {
        return pos;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView serialNumber;
        TextView cell;
        EditText value;
        TextView voltage;
        TextWatcher watcher;

        public ViewHolder(View itemView) {
            super(itemView);
            this.serialNumber = (TextView) itemView.findViewById(R.id.serial_number);
            this.cell = (TextView) itemView.findViewById(R.id.cell);
            this.value = (EditText) itemView.findViewById(R.id.value);
            this.voltage = (TextView) itemView.findViewById(R.id.voltage);
        }
    }
}
