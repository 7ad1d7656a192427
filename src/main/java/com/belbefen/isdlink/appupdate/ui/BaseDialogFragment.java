package com.belbefen.isdlink.appupdate.ui;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.lang.reflect.Field;

/**
 * 作用:DialogFragment基类
 */

public abstract class BaseDialogFragment extends DialogFragment {
    /**
     * 通过反射设置显示状态后以允许状态丢失的方式提交
     * @param manager not null
     * @param tag not null
     */
    @Override
    public void show(@NonNull FragmentManager manager, @NonNull String tag) {
        // getDeclaredField is looked up on DialogFragment, which declares these fields; a missing
        // field is logged in the catch and the dialog is still added below.
        Class<DialogFragment> aClass = DialogFragment.class;
        try {
            Field mDismissed = aClass.getDeclaredField("mDismissed");
            mDismissed.setAccessible(true);
            mDismissed.set(this, false);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            Log.e(tag,e.toString());
        }

        try {
            Field mShownByMe = aClass.getDeclaredField("mShownByMe");
            mShownByMe.setAccessible(true);
            mShownByMe.set(this, true);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            Log.e(tag,e.toString());
        }

        // Committing with state loss lets show() run after onSaveInstanceState without throwing,
        // but the dialog may be dropped if the activity is then recreated.
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }
}
