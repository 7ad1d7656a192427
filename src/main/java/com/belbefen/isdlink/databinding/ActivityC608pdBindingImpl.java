package com.belbefen.isdlink.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belbefen.isdlink.R;

/**
 * Binds the 608PD layout to a C608PDBase and a Presenters. Each bit of mDirtyFlags marks one
 * changed input, and executeBindings updates only the views whose mask overlaps the set bits.
 */
public class ActivityC608pdBindingImpl extends ActivityC608pdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with an id but no binding expression get slots 11 and 12; slots 0 to 10 hold the
        // tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scan_toolbar, 11);
        sViewsWithIds.put(R.id.progressView, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mPresentersClickBackAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mPresentersClick1AndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPresentersClick5AndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mPresentersClick6AndroidViewViewOnClickListener;

    public ActivityC608pdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityC608pdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 observable slots: the six base fields, localFieldId 0 to 5.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Switch) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.zyao89.view.zloading.ZLoadingView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.belbefen.isdlink.universalview.ProgressView) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[10]
            );
        this.backImageView.setTag(null);
        this.beepSwitch.setTag(null);
        this.cellTV.setTag(null);
        this.infoTV.setTag(null);
        this.loadingView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameTV.setTag(null);
        this.percentTV.setTag(null);
        this.stopButton.setTag(null);
        this.taskButton.setTag(null);
        this.versionTV.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every mask in executeBindings, so it refreshes every view.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (78 == variableId) {
            setPresenters((com.belbefen.isdlink.device.util.Presenters) variable);
        }
        else if (6 == variableId) {
            setBase((com.belbefen.isdlink.device.charger.c608pd.C608PDBase) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenters(@Nullable com.belbefen.isdlink.device.util.Presenters Presenters) {
        this.mPresenters = Presenters;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    @Override
    public void setBase(@Nullable com.belbefen.isdlink.device.charger.c608pd.C608PDBase Base) {
        this.mBase = Base;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // ObservableField reports a set() with fieldId 0; the slot's own bit is then marked.
        if (localFieldId >= 0 && localFieldId < 6 && fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belbefen.isdlink.device.util.Presenters presenters = mPresenters;
        com.belbefen.isdlink.device.charger.c608pd.C608PDBase base = mBase;
        OnClickListenerImpl presentersClickBackAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 presentersClick1AndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 presentersClick5AndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 presentersClick6AndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.Boolean> baseLoadingBool = null;
        int baseLoadingBoolViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> baseName = null;
        androidx.databinding.ObservableField<java.lang.String> basePercent = null;
        androidx.databinding.ObservableField<java.lang.String> baseInfo = null;
        androidx.databinding.ObservableField<java.lang.String> baseCells = null;
        androidx.databinding.ObservableField<java.lang.String> baseVersionString = null;

        if ((dirtyFlags & 0x140L) != 0) {
                if (presenters != null) {
                    presentersClickBackAndroidViewViewOnClickListener = ((mPresentersClickBackAndroidViewViewOnClickListener == null) ? (mPresentersClickBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresentersClickBackAndroidViewViewOnClickListener).setValue(presenters);
                    presentersClick1AndroidViewViewOnClickListener = ((mPresentersClick1AndroidViewViewOnClickListener == null) ? (mPresentersClick1AndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPresentersClick1AndroidViewViewOnClickListener).setValue(presenters);
                    presentersClick5AndroidViewViewOnClickListener = ((mPresentersClick5AndroidViewViewOnClickListener == null) ? (mPresentersClick5AndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mPresentersClick5AndroidViewViewOnClickListener).setValue(presenters);
                    presentersClick6AndroidViewViewOnClickListener = ((mPresentersClick6AndroidViewViewOnClickListener == null) ? (mPresentersClick6AndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mPresentersClick6AndroidViewViewOnClickListener).setValue(presenters);
                }
                this.backImageView.setOnClickListener(presentersClickBackAndroidViewViewOnClickListener);
                this.taskButton.setOnClickListener(presentersClick1AndroidViewViewOnClickListener);
                this.stopButton.setOnClickListener(presentersClick5AndroidViewViewOnClickListener);
                this.beepSwitch.setOnClickListener(presentersClick6AndroidViewViewOnClickListener);
        }
        // Each field is read and registered in its slot when it changed (its bit), the base
        // changed (0x80) or everything was invalidated (0x100).
        if ((dirtyFlags & 0x181L) != 0) {
                if (base != null) {
                    baseLoadingBool = base.loadingBool;
                }
                updateRegistration(0, baseLoadingBool);
                baseLoadingBoolViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(baseLoadingBool != null ? baseLoadingBool.get() : null) ? android.view.View.VISIBLE : android.view.View.GONE;
                this.loadingView.setVisibility(baseLoadingBoolViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x182L) != 0) {
                if (base != null) {
                    baseName = base.name;
                }
                updateRegistration(1, baseName);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTV, baseName != null ? baseName.get() : null);
        }
        if ((dirtyFlags & 0x184L) != 0) {
                if (base != null) {
                    basePercent = base.percent;
                }
                updateRegistration(2, basePercent);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.percentTV, basePercent != null ? basePercent.get() : null);
        }
        if ((dirtyFlags & 0x188L) != 0) {
                if (base != null) {
                    baseInfo = base.info;
                }
                updateRegistration(3, baseInfo);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoTV, baseInfo != null ? baseInfo.get() : null);
        }
        if ((dirtyFlags & 0x190L) != 0) {
                if (base != null) {
                    baseCells = base.cells;
                }
                updateRegistration(4, baseCells);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cellTV, baseCells != null ? baseCells.get() : null);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
                if (base != null) {
                    baseVersionString = base.versionString;
                }
                updateRegistration(5, baseVersionString);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionTV, baseVersionString != null ? baseVersionString.get() : null);
        }
    }
    // Listener Stub Implementations: each is cached and only swaps the presenters it forwards to.
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.util.Presenters value;
        public OnClickListenerImpl setValue(com.belbefen.isdlink.device.util.Presenters value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickBack(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.util.Presenters value;
        public OnClickListenerImpl1 setValue(com.belbefen.isdlink.device.util.Presenters value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.click1(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.util.Presenters value;
        public OnClickListenerImpl2 setValue(com.belbefen.isdlink.device.util.Presenters value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.click5(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.util.Presenters value;
        public OnClickListenerImpl3 setValue(com.belbefen.isdlink.device.util.Presenters value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.click6(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): base.loadingBool
        flag 1 (0x2L): base.name
        flag 2 (0x4L): base.percent
        flag 3 (0x8L): base.info
        flag 4 (0x10L): base.cells
        flag 5 (0x20L): base.versionString
        flag 6 (0x40L): presenters
        flag 7 (0x80L): base
        flag 8 (0x100L): null
    flag mapping end*/
}
