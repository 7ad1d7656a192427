/*
 * Builds and immediately shows a bottom sheet with a title, a unit label, a wheel of choices and a
 * confirm button. There are six constructor forms: two take a raw List, two take a String array,
 * and two generate formatted number strings from a minimum, maximum, step and number of decimals.
 * Each form selects its starting item either by index or by matching a string. The caller's
 * listener is attached to the confirm button, and it is expected to read the choice through
 * getWheelPicker and close the sheet through dismiss, because nothing here closes it on confirm.
 */
package com.belbefen.isdlink.universalview.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belbefen.isdlink.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SettingValueDialog {
    /**
     * Public, so callers can reach the sheet directly; dismiss() sets it to null.
     */
    public BottomSheetDialog dialog;
    private final WheelPicker wheelPicker;

    public SettingValueDialog(Context context, String title, List value, int defaultIndex, String unit, View.OnClickListener onClickListener){

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent so that the sheet becomes its parent in setContentView below.
        View view = inflater.inflate(R.layout.setting_value_dialog, null, false);
        dialog = new BottomSheetDialog(context);

        TextView titleTextView = view.findViewById(R.id.title);
        TextView unitTextView = view.findViewById(R.id.unit);
        unitTextView.setText(unit);
        titleTextView.setText(title);


        wheelPicker = view.findViewById(R.id.value);
        wheelPicker.setData(value);
        // An index at or past the end falls back to the first item. For example, size 3 with
        // defaultIndex 5 selects index 0. A negative index passes through unchanged.
        wheelPicker.setSelectedItemPosition(defaultIndex >= value.size() ? 0 : defaultIndex);
        FloatingActionButton confirmCB = view.findViewById(R.id.confirm_button);
        // The listener only receives the click; reading the choice and closing the sheet are left
        // to it.
        confirmCB.setOnClickListener(onClickListener);

        //设置代码
        //Setting code
        dialog.setContentView(view);
        // After setContentView the view's parent is the sheet container, and clearing its
        // background lets the layout's own background show. Any failure, such as a missing parent,
        // is only logged, and the sheet is still shown.
        try {
            ViewGroup parent = (ViewGroup) view.getParent();
            parent.setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.show();
        dialog.setOnDismissListener(DialogInterface::dismiss);
    }

    public SettingValueDialog(Context context, String title, List value, String defaultValue,String unit ,View.OnClickListener onClickListener){


        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.setting_value_dialog, null, false);
        dialog = new BottomSheetDialog(context);

        TextView titleTextView = view.findViewById(R.id.title);
        TextView unitTextView = view.findViewById(R.id.unit);
        unitTextView.setText(unit);
        titleTextView.setText(title);


        wheelPicker = view.findViewById(R.id.value);
        wheelPicker.setData(value);
        // The loop does not stop at a match, so with duplicates the last match wins. Only elements
        // equal to the String match: an Integer 5 never equals "5". With no match, index 0 is
        // selected.
        int defaultIndex = 0;
        for (int index=0;index<value.size();index++){
            if (value.get(index).equals(defaultValue)){
                defaultIndex = index;
            }
        }
        wheelPicker.setSelectedItemPosition(defaultIndex);

        FloatingActionButton confirmCB = view.findViewById(R.id.confirm_button);
        confirmCB.setOnClickListener(onClickListener);

        //设置代码
        //Setting code
        dialog.setContentView(view);
        try {
            ViewGroup parent = (ViewGroup) view.getParent();
            parent.setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.show();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dialog.dismiss();
            }
        });
    }

    public SettingValueDialog(Context context, String title, Double minValue,Double maxValue,Double step,int scale,int defaultIndex,String unit ,View.OnClickListener onClickListener){


        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.setting_value_dialog, null, false);
        dialog = new BottomSheetDialog(context);

        TextView titleTextView = view.findViewById(R.id.title);
        TextView unitTextView = view.findViewById(R.id.unit);
        unitTextView.setText(unit);
        titleTextView.setText(title);


        wheelPicker = view.findViewById(R.id.value);
        List<String> value = new ArrayList<>();
        // Builds a pattern with at least one integer digit and exactly scale fraction digits. For
        // example, scale 2 gives "##0.00", and scale 0 gives "##0" with no decimal point.
        StringBuilder formatBuild = new StringBuilder();
        formatBuild.append("##0");
        if (scale>0){
            formatBuild.append(".");
        }
        for (int i = 0; i< scale; i++){
            formatBuild.append("0");
        }
        // The format rounds half-even and uses the default locale's symbols. So with scale 0, 2.5
        // shows as "2", and the separator may be a comma, which also matters when matching a
        // default string.
        DecimalFormat df = new DecimalFormat(formatBuild.toString());
        // Generates each value from minValue up to and including maxValue. step must be positive
        // or the loop never ends, and a minValue above maxValue yields an empty list. For example,
        // 1.0 to 2.0 with step 0.5 and scale 1 gives "1.0", "1.5", "2.0".
        while (minValue<=maxValue){
            value.add(df.format(minValue));
            // BigDecimal.valueOf adds the doubles' shortest decimal forms. From 0.1 with step 0.1,
            // this reaches exactly 0.3 instead of 0.30000000000000004, so a maxValue of 0.3 keeps
            // its last entry.
            minValue = BigDecimal.valueOf(minValue).add(BigDecimal.valueOf(step)).doubleValue();
        }

        wheelPicker.setData(value);
        // An index at or past the end selects the second-to-last generated value. For example, 3
        // values with defaultIndex 7 selects index 1.
        wheelPicker.setSelectedItemPosition(defaultIndex >= value.size() ? value.size()-2 : defaultIndex);
        FloatingActionButton confirmCB = view.findViewById(R.id.confirm_button);
        confirmCB.setOnClickListener(onClickListener);

        //设置代码
        //Setting code
        dialog.setContentView(view);
        try {
            ViewGroup parent = (ViewGroup) view.getParent();
            parent.setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.show();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dialog.dismiss();
            }
        });
    }

    public SettingValueDialog(Context context, String title, Double minValue,Double maxValue,Double step,int scale,String defaultValue,String unit ,View.OnClickListener onClickListener){


        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.setting_value_dialog, null, false);
        dialog = new BottomSheetDialog(context);

        TextView titleTextView = view.findViewById(R.id.title);
        TextView unitTextView = view.findViewById(R.id.unit);
        unitTextView.setText(unit);
        titleTextView.setText(title);


        wheelPicker = view.findViewById(R.id.value);
        List<String> value = new ArrayList<>();
        StringBuilder formatBuild = new StringBuilder();
        formatBuild.append("##0");
        if (scale>0){
            formatBuild.append(".");
        }
        for (int i = 0; i< scale; i++){
            formatBuild.append("0");
        }
        DecimalFormat df = new DecimalFormat(formatBuild.toString());
        while (minValue<=maxValue){
            value.add(df.format(minValue));
            minValue = BigDecimal.valueOf(minValue).add(BigDecimal.valueOf(step)).doubleValue();
        }

        wheelPicker.setData(value);
        // defaultValue must equal the formatted text exactly. With scale 2, "1.5" does not match
        // "1.50", so index 0 is selected. Here the first match wins.
        int defaultIndex = 0;
        for (int index=0;index<value.size();index++){
            if (value.get(index).equals(defaultValue)){
                defaultIndex = index;
                break;
            }
        }
        wheelPicker.setSelectedItemPosition(defaultIndex);
        FloatingActionButton confirmCB = view.findViewById(R.id.confirm_button);
        confirmCB.setOnClickListener(onClickListener);

        //设置代码
        //Setting code
        dialog.setContentView(view);
        try {
            ViewGroup parent = (ViewGroup) view.getParent();
            parent.setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.show();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dialog.dismiss();
            }
        });
    }

    public SettingValueDialog(Context context, String title, String[] value, int defaultIndex, String unit, View.OnClickListener onClickListener){

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.setting_value_dialog, null, false);
        dialog = new BottomSheetDialog(context);

        TextView titleTextView = view.findViewById(R.id.title);
        TextView unitTextView = view.findViewById(R.id.unit);
        unitTextView.setText(unit);
        titleTextView.setText(title);


        wheelPicker = view.findViewById(R.id.value);
        wheelPicker.setData(Arrays.asList(value));
        // Unlike the List form, the index goes to the wheel without any range check.
        wheelPicker.setSelectedItemPosition(defaultIndex);
        FloatingActionButton confirmCB = view.findViewById(R.id.confirm_button);
        confirmCB.setOnClickListener(onClickListener);

        //设置代码
        //Setting code
        dialog.setContentView(view);
        try {
            ViewGroup parent = (ViewGroup) view.getParent();
            parent.setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.show();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dialog.dismiss();
            }
        });
    }

    public SettingValueDialog(Context context, String title, String[] value, String defaultValue,String unit ,View.OnClickListener onClickListener){


        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.setting_value_dialog, null, false);
        dialog = new BottomSheetDialog(context);

        TextView titleTextView = view.findViewById(R.id.title);
        TextView unitTextView = view.findViewById(R.id.unit);
        unitTextView.setText(unit);
        titleTextView.setText(title);


        wheelPicker = view.findViewById(R.id.value);
        wheelPicker.setData(Arrays.asList(value));
        int defaultIndex = 0;
        // The whole array is scanned, so the last duplicate match wins. A null element throws when
        // equals is called on it.
        for (int index=0;index<value.length;index++){
            if (value[index].equals(defaultValue)){
                defaultIndex = index;
            }
        }
        wheelPicker.setSelectedItemPosition(defaultIndex);

        FloatingActionButton confirmCB = view.findViewById(R.id.confirm_button);
        confirmCB.setOnClickListener(onClickListener);

        //设置代码
        //Setting code
        dialog.setContentView(view);
        try {
            ViewGroup parent = (ViewGroup) view.getParent();
            parent.setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.show();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Gives callers the wheel, for example to read the selection when the confirm button is
     * clicked.
     */
    public WheelPicker getWheelPicker() {
        return wheelPicker;
    }

    /**
     * Afterwards the dialog field is null, so a second call, or any later use of that field,
     * throws NullPointerException.
     */
    public void dismiss(){
        dialog.dismiss();
        dialog = null;
    }
}
