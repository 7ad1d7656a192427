/*
 * Shows a card with an image, a title, a time text and one button, using values copied from
 * AddDeviceBuilder when it is constructed. The views are looked up and filled only in onCreate.
 * After that, setTitleText and setTimeText update the title and time directly. The single button
 * only reports through OnConfirmSelectListener.onCancelClick and does not close the dialog itself.
 */
package com.belbefen.isdlink.universalview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.belbefen.isdlink.R;

public class AddDeviceDialog extends Dialog {
    private final int resId;
    private String titleText;
    private String timeText;

    private TextView titleTextView;
    private TextView timeTextView;

    private OnConfirmSelectListener onConfirmSelectListener = null;

    public AddDeviceDialog(Context context, AddDeviceBuilder otaBuilder) {
        super(context, R.style.UniversalDialog);

        resId = otaBuilder.resId;
        titleText = otaBuilder.titleText;
        timeText = otaBuilder.timeText;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // init must run after setContentView, because it finds its views in that layout.
        setContentView(R.layout.dialog_device_add);
        init();
        Window mWindow = getWindow();
        mWindow.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // Touches outside the card do not cancel it, which leaves closing to whoever handles the
        // button callback.
        setCanceledOnTouchOutside(false);

    }

    private void init() {
        ImageView imageView = findViewById(R.id.image_view);
        titleTextView = findViewById(R.id.title_text_view);
        timeTextView = findViewById(R.id.time_text_view);
        TextView buttonTextView = findViewById(R.id.button_text_view);

        imageView.setImageResource(resId);
        titleTextView.setText(titleText);
        timeTextView.setText(timeText);

        // With no listener set, a tap on the button does nothing.
        buttonTextView.setOnClickListener(v -> {
            if (onConfirmSelectListener != null){
                onConfirmSelectListener.onCancelClick();
            }
        });


    }

    public void setOnConfirmSelectListener(OnConfirmSelectListener onConfirmSelectListener){
        this.onConfirmSelectListener = onConfirmSelectListener;
    }

    /**
     * Valid only after onCreate has run, because titleTextView is assigned in init; an earlier
     * call hits a null view, and setTimeText has the same rule.
     */
    public void setTitleText(String titleText){
        this.titleText = titleText;
        titleTextView.setText(titleText);
    }

    public void setTimeText(String timeText){
        this.timeText = timeText;
        timeTextView.setText(timeText);
    }

    public interface OnConfirmSelectListener{
        void onCancelClick();
    }
}
