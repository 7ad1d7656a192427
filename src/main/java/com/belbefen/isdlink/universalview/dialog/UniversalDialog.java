/*
 * Shows a two-button message dialog. Its title, content and button texts are fixed from
 * UniversalBuilder at construction and bound to views in onCreate. A null title hides the title
 * view. A title equal to the app's privacy_policy string also reveals a clickable privacy line
 * that opens a web page. Both buttons only forward to OnConfirmSelectListener, so the listener
 * decides whether and when to dismiss.
 */
package com.belbefen.isdlink.universalview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.belbefen.isdlink.R;
import co.belbefen.isdlink.util.LogUtil;
import co.belbefen.isdlink.main.MyApplication;

public class UniversalDialog extends Dialog {
    public interface OnConfirmSelectListener{
        void onLeftClick();

        void onRightClick();
    }

    private final String confirmTitleText;
    private final String universalContentText;
    private final String leftTextViewText;
    private final String rightTextViewText;

    private OnConfirmSelectListener onConfirmSelectListener = null;

    public UniversalDialog(Context context, UniversalBuilder universalBuilder) {
        super(context, R.style.UniversalDialog);

        confirmTitleText = universalBuilder.confirmTitle;
        universalContentText = universalBuilder.universalContent;
        leftTextViewText = universalBuilder.leftTextView;
        rightTextViewText = universalBuilder.rightTextView;
    }

    /**
     * Pass-through to setCanceledOnTouchOutside, letting callers choose whether a touch outside
     * cancels the dialog.
     */
    public void setCOTouchOutside(boolean touchOutside) {
        setCanceledOnTouchOutside(touchOutside);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_universal);
        // init must follow setContentView, since it looks up views in that layout; the window is
        // then sized to wrap its content.
        init();
        Window mWindow = getWindow();
        mWindow.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    private void init() {
        TextView universalTitle = findViewById(R.id.confirmTitle);
        universalTitle.setText(confirmTitleText);
        TextView universalContent = findViewById(R.id.universal_content);
        universalContent.setText(universalContentText);
        // LinkMovementMethod lets any ClickableSpan inside the content text react to taps.
        universalContent.setMovementMethod(LinkMovementMethod.getInstance());
        LogUtil.d("universalContentView.getLineCount()",""+universalContent.getLineCount());
        // Content longer than 100 characters is aligned to the start edge instead of the layout's
        // gravity. The content must be non-null, because length() is called on it here.
        if (universalContentText.length()>100) {
            universalContent.setGravity(Gravity.START);
        }

        universalContent.setMovementMethod(LinkMovementMethod.getInstance()); // 允许链接点击

        TextView leftTextView = findViewById(R.id.left_text_view);
        leftTextView.setText(leftTextViewText);
        TextView rightTextView = findViewById(R.id.right_text_view);
        rightTextView.setText(rightTextViewText);

        if (confirmTitleText != null) {
            // The privacy line appears only when the caller used exactly this resource text as the
            // title; any other non-null title leaves it hidden.
            if (confirmTitleText.equals(MyApplication.getContext().getResources().getString(R.string.privacy_policy))) {
                TextView privacyTV = findViewById(R.id.privacyTV);
                String tips =  MyApplication.getContext().getResources().getString(R.string.privacy_policy);
                // The span covers the whole text, from 0 to its length, so a tap anywhere on the
                // line fires onClick.
                SpannableString spannableString = new SpannableString(tips);
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        //不设置文字颜色变化和下换线
                    }
                    @Override
                    public void onClick(View widget) {
                        Uri uri = Uri.parse("https://www.policy.example/cnpolicy.html");
                        Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from
                        // the application context, not from an activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        MyApplication.getContext().startActivity(intent);
                    }
                }, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                privacyTV.setVisibility(View.VISIBLE);
                privacyTV.setText(spannableString);
                privacyTV.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }else {
            universalTitle.setVisibility(View.GONE);
        }


        // Neither button dismisses the dialog; with no listener set, taps do nothing.
        leftTextView.setOnClickListener(view -> {
            if (onConfirmSelectListener != null) {
                onConfirmSelectListener.onLeftClick();
            }
        });

        rightTextView.setOnClickListener(view ->{
            if (onConfirmSelectListener != null) {
                onConfirmSelectListener.onRightClick();
            }
        });
    }

    public void setOnConfirmSelectListener(OnConfirmSelectListener onConfirmSelectListener) {
        this.onConfirmSelectListener = onConfirmSelectListener;
    }
}
