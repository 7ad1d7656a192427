/*
 * Sets up a plain dialog with a transparent window and decor background, a width of 300 dp
 * converted to pixels, and a swallowed back key. Whenever cancel() runs, it tells an optional
 * DialogClose callback.
 */
package com.belbefen.isdlink.universalview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.belbefen.isdlink.device.charger.np2go.DialogClose;
import com.belbefen.isdlink.util.PxConverter;

import java.util.Objects;

public class NP2GOInfoDialog extends Dialog {
    public void setDialogClose(DialogClose dialogClose) {
        this.dialogClose = dialogClose;
    }

    private DialogClose dialogClose;


    public NP2GOInfoDialog(Context context) {
        super(context);
        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 设置窗口背景的透明度和颜色
        getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);

        // 拦截返回键
        setOnKeyListener((di, keyCode, event) ->{
            // Returning true consumes both the down and the up back event, so the back key never
            // reaches the default cancel handling; every other key returns false and is handled
            // normally.
            if (keyCode == KeyEvent.KEYCODE_BACK){
                return true;
            }

            return false;
        });

        // 调整窗口宽度
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = PxConverter.dp2px(getContext(),300);
        getWindow().setAttributes(layoutParams);
    }

    @Override
    public void cancel() {
        super.cancel();
        // The callback fires after the dialog's own cancel, and only if one was set.
        if (dialogClose != null) {
            dialogClose.close();
        }
    }
}
