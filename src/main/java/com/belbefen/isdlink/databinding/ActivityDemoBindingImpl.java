/*
 * Binds the demo screen's views to a presenter and a DemoBase model, using a bit mask in
 * mDirtyFlags so that each rebind only writes the views whose inputs changed. Setting either
 * variable, or a change in one of the model's four observable fields, sets bits and schedules a
 * rebind. executeBindings then takes and clears the mask under the lock, reads the current values,
 * moves field listeners onto the current fields, and sets text, visibility and click handlers. The
 * constructor must end with invalidateAll so that the first pass writes every binding.
 */
package com.belbefen.isdlink.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belbefen.isdlink.R;

/**
 * The abstract parent holds the public view fields such as backImageView, nameTV and versionTV,
 * which the constructor passes to super.
 */
public class ActivityDemoBindingImpl extends ActivityDemoBinding  {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to resolve here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 7–11 of the bindings array, where these views are found by id; slots
     * 0–6 hold views whose binding tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number is the array slot the constructor reads; for example scan_toolbar lands in
        // bindings[7] and becomes the Toolbar argument to super.
        sViewsWithIds.put(R.id.scan_toolbar, 7);
        sViewsWithIds.put(R.id.recyclerBasic, 8);
        sViewsWithIds.put(R.id.recyclerReceiver, 9);
        sViewsWithIds.put(R.id.recyclerCurve, 10);
        sViewsWithIds.put(R.id.recyclerMotor, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.Button mboundView5;
    // listeners
    private ActivityDemoBindingImpl.OnClickListenerImpl mPresenterClick1AndroidViewViewOnClickListener;
    private ActivityDemoBindingImpl.OnClickListenerImpl1 mPresenterClickBackAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the root view tree into a 12-slot array (indexes 0–11), which the private
     * constructor unpacks by fixed index.
     */
    public ActivityDemoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityDemoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable fields this binding may register, matching cases 0–3
        // in onFieldChange and the indexes passed to updateRegistration.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[1]
            , (com.zyao89.view.zloading.ZLoadingView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // The tags were only needed to locate views during mapBindings, so each is cleared once
        // the view is held in a field; setRootTag then marks the root with this binding.
        this.backImageView.setTag(null);
        this.loadingView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.nameTV.setTag(null);
        this.versionTV.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones after super returned.
        // invalidateAll replaces that with 0x40, which every mask in executeBindings includes, so
        // the first pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every write to mDirtyFlags, and the read-and-clear in executeBindings, uses this same
        // lock.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // Schedules a later executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x40 left by the constructor before the
            // first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (77 == variableId) {
            setPresenter((com.belbefen.isdlink.device.util.Presenters) variable);
        }
        else if (6 == variableId) {
            setBase((com.belbefen.isdlink.device.esc.demo.DemoBase) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.belbefen.isdlink.device.util.Presenters Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x10 is only in mask 0x50, so a new presenter refreshes just the two click
            // listeners.
            mDirtyFlags |= 0x10L;
        }
        // Uses the same id that setVariable matches for the presenter.
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    @Override
    public void setBase(@Nullable com.belbefen.isdlink.device.esc.demo.DemoBase Base) {
        this.mBase = Base;
        synchronized(this) {
            // Bit 0x20 is in masks 0x61, 0x62, 0x64 and 0x68 but not in 0x50. A new base therefore
            // re-reads all four of its fields and re-registers listeners on them, and leaves the
            // click handlers alone.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration: 0 loadingBool, 1 infoString, 2
        // name, 3 versionString. Any other index returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeBaseLoadingBool((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeBaseInfoString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeBaseName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeBaseVersionString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the id an ObservableField reports when set is called, marks the field dirty.
     * Returning true makes the base class request a rebind; false leaves the flags untouched.
     */
    private boolean onChangeBaseLoadingBool(androidx.databinding.ObservableField<java.lang.Boolean> BaseLoadingBool, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is matched by 0x61 and by the enclosing 0x6f, so only loadingView's
                    // visibility is recomputed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBaseInfoString(androidx.databinding.ObservableField<java.lang.String> BaseInfoString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBaseName(androidx.databinding.ObservableField<java.lang.String> BaseName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBaseVersionString(androidx.databinding.ObservableField<java.lang.String> BaseVersionString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the mask is read and zeroed under the lock, a change that arrives during
            // this pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are copied to locals once, so the whole pass works from one presenter and
        // one base.
        com.belbefen.isdlink.device.util.Presenters presenter = mPresenter;
        com.belbefen.isdlink.device.esc.demo.DemoBase base = mBase;
        ActivityDemoBindingImpl.OnClickListenerImpl presenterClick1AndroidViewViewOnClickListener = null;
        ActivityDemoBindingImpl.OnClickListenerImpl1 presenterClickBackAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.Boolean> baseLoadingBool = null;
        java.lang.Boolean baseLoadingBoolGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxBaseLoadingBoolGet = false;
        int baseLoadingBoolViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> baseInfoString = null;
        java.lang.String baseInfoStringGet = null;
        androidx.databinding.ObservableField<java.lang.String> baseName = null;
        java.lang.String baseNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> baseVersionString = null;
        java.lang.String baseVersionStringGet = null;

        // 0x50 is presenter (0x10) plus full refresh (0x40). With a null presenter both listener
        // locals stay null, so the views below get null click listeners.
        if ((dirtyFlags & 0x50L) != 0) {

                if (presenter != null) {
                    // read presenter::click1
                    presenterClick1AndroidViewViewOnClickListener = ((mPresenterClick1AndroidViewViewOnClickListener == null) ? (mPresenterClick1AndroidViewViewOnClickListener = new ActivityDemoBindingImpl.OnClickListenerImpl()) : mPresenterClick1AndroidViewViewOnClickListener).setValue(presenter);
                    // read presenter::clickBack
                    presenterClickBackAndroidViewViewOnClickListener = ((mPresenterClickBackAndroidViewViewOnClickListener == null) ? (mPresenterClickBackAndroidViewViewOnClickListener = new ActivityDemoBindingImpl.OnClickListenerImpl1()) : mPresenterClickBackAndroidViewViewOnClickListener).setValue(presenter);
                }
        }

        // 0x6f combines the four field bits with base (0x20) and full refresh (0x40). Each inner
        // mask narrows this to one field, for example 0x62 = 0x40 | 0x20 | 0x2 for infoString.
        if ((dirtyFlags & 0x6fL) != 0) {

            if ((dirtyFlags & 0x61L) != 0) {

                    if (base != null) {
                        // read base.loadingBool
                        baseLoadingBool = base.loadingBool;
                    }
                    // Runs even when base or the field is null, so a listener left on an earlier
                    // field object is moved to the current one or dropped.
                    updateRegistration(0, baseLoadingBool);

                    if (baseLoadingBool != null) {
                        // read base.loadingBool.get()
                        baseLoadingBoolGet = baseLoadingBool.get();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(base.loadingBool.get())
                    androidxDatabindingViewDataBindingSafeUnboxBaseLoadingBoolGet = androidx.databinding.ViewDataBinding.safeUnbox(baseLoadingBoolGet);
                if((dirtyFlags & 0x61L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxBaseLoadingBoolGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                    // read base.loadingBool.get() ? View.VISIBLE : View.GONE
                    baseLoadingBoolViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxBaseLoadingBoolGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (base != null) {
                        // read base.infoString
                        baseInfoString = base.infoString;
                    }
                    updateRegistration(1, baseInfoString);

                    if (baseInfoString != null) {
                        // read base.infoString.get()
                        baseInfoStringGet = baseInfoString.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (base != null) {
                        // read base.name
                        baseName = base.name;
                    }
                    updateRegistration(2, baseName);

                    if (baseName != null) {
                        // read base.name.get()
                        baseNameGet = baseName.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (base != null) {
                        // read base.versionString
                        baseVersionString = base.versionString;
                    }
                    updateRegistration(3, baseVersionString);

                    if (baseVersionString != null) {
                        // read base.versionString.get()
                        baseVersionStringGet = baseVersionString.get();
                    }
            }
        }
        // Uses the same mask as the read step, so listeners are assigned exactly when they were
        // recomputed.
        if ((dirtyFlags & 0x50L) != 0) {

            this.backImageView.setOnClickListener(presenterClickBackAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(presenterClick1AndroidViewViewOnClickListener);
        }
        // Worked case: if base is null or loadingBool holds null, safeUnbox gives false and the
        // view becomes View.GONE; a value of true gives View.VISIBLE.
        if ((dirtyFlags & 0x61L) != 0) {

            this.loadingView.setVisibility(baseLoadingBoolViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // A null base or field leaves baseInfoStringGet null, and that null is what gets
            // passed to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, baseInfoStringGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTV, baseNameGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionTV, baseVersionStringGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * This is the presenter the click is forwarded to. It is replaced on every pass where the
         * presenter or full-refresh bit is set.
         */
        private com.belbefen.isdlink.device.util.Presenters value;
        /**
         * Returns null for a null presenter, so the caller installs no listener at all rather than
         * one that would call into null.
         */
        public OnClickListenerImpl setValue(com.belbefen.isdlink.device.util.Presenters value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here because executeBindings installs this listener only when
            // setValue returned this.
            this.value.click1(arg0); 
        }
    }
    /**
     * Follows the same pattern as OnClickListenerImpl, but forwards to clickBack and is installed
     * on backImageView.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.util.Presenters value;
        public OnClickListenerImpl1 setValue(com.belbefen.isdlink.device.util.Presenters value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickBack(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): base.loadingBool
        flag 1 (0x2L): base.infoString
        flag 2 (0x4L): base.name
        flag 3 (0x8L): base.versionString
        flag 4 (0x10L): presenter
        flag 5 (0x20L): base
        flag 6 (0x40L): null
        flag 7 (0x80L): base.loadingBool.get() ? View.VISIBLE : View.GONE (false)
        flag 8 (0x100L): base.loadingBool.get() ? View.VISIBLE : View.GONE (true)
    flag mapping end*/
}
