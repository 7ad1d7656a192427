/*
 * Shows a dialog with the title and content of a new app version, and starts the download when the
 * update button is tapped. The static show method puts the DownloadData into the arguments bundle
 * and shows the fragment through BaseDialogFragment.show. onCreate reads the data back into
 * downloadData, and bindEvents then uses it from onCreateView, so the arguments must be set before
 * the fragment is created.
 */
package com.belbefen.isdlink.appupdate.ui;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.belbefen.isdlink.MainActivity;
import com.belbefen.isdlink.R;
import com.belbefen.isdlink.appupdate.data.DownloadData;

import java.util.Objects;

/**
 * 作用:展示新版本信息的Dialog
 */

public class UpdateVersionShowDialog extends BaseDialogFragment {

    //传入数据key
    private static final String KEY_DOWNLOAD_BEAN = "download_bean";
    /**
     * 下载数据
     */
    private DownloadData downloadData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取参数
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Arguments are kept when the fragment is re-created, so downloadData is restored from
            // the bundle rather than living only in the field.
            downloadData = (DownloadData) arguments.getSerializable(KEY_DOWNLOAD_BEAN);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        //绑定布局
        View rootView = inflater.inflate(R.layout.app_update_dialog, container, false);
        //绑定事件
        bindEvents(rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // ColorDrawable(0) is a fully transparent color, so only the inflated layout is visible
        // around the dialog content.
        super.onViewCreated(view, savedInstanceState);
        //背景透明
        Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * 绑定事件
     */
    private void bindEvents(View view) {
        TextView title = view.findViewById(R.id.titles);
        TextView content = view.findViewById(R.id.contents);
        TextView update = view.findViewById(R.id.updates);

        // downloadData is read here, during onCreateView, which runs after onCreate has filled it
        // from the arguments.
        title.setText(downloadData.title);
        content.setText(downloadData.content);
        //更新
        update.setOnClickListener(v -> {
            // The button is disabled first so a second tap cannot start another download before
            // the dismiss takes effect.
            v.setEnabled(false);
            // The URL goes to the shared download binder held by MainActivity, and the dialog
            // closes right after.
            MainActivity.downloadBinder.startDownload(downloadData.url);
            dismissAllowingStateLoss();
        });
    }

    /**
     * dialog方式显示实例
     * @param activity 依附的activity
     * @param downloadData 携带是参数
     */
    public static void show(FragmentActivity activity, @NonNull DownloadData downloadData) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_DOWNLOAD_BEAN, downloadData);
        UpdateVersionShowDialog updateVersionShowDialog = new UpdateVersionShowDialog();
        updateVersionShowDialog.setArguments(bundle);
        updateVersionShowDialog.show(activity.getSupportFragmentManager(),
                "updateVersionShowDialog");
    }
}
