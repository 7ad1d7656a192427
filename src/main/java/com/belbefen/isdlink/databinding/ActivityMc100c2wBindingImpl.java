/*
 * Binds a device screen's views to an observable model (`base`) and a click handler object
 * (`presenter`). The setters and field-change callbacks only set bits in `mDirtyFlags` and
 * schedule a rebind. `executeBindings` later takes those bits under the lock, reads only the model
 * fields whose bits are set, and writes text, visibility and click listeners to the views. Six
 * observable fields of `base` are registered in slots 0 to 5, so a `set` on any of them marks only
 * its own bit. One reusable listener object per click handler forwards clicks to the current
 * presenter.
 */
package com.belbefen.isdlink.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belbefen.isdlink.R;
import com.belbefen.isdlink.device.adapter.mc100c2w.MC100C2WActivity;

public class ActivityMc100c2wBindingImpl extends ActivityMc100c2wBinding  {

    /**
     * There are no included sub-layouts, so `mapBindings` receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. This table only supplies slots 13 to 34;
        // these views are exposed by the superclass but never updated by a binding expression.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scan_toolbar, 13);
        sViewsWithIds.put(R.id.viewAll, 14);
        sViewsWithIds.put(R.id.icon, 15);
        sViewsWithIds.put(R.id.progressView, 16);
        sViewsWithIds.put(R.id.progressView_ic, 17);
        sViewsWithIds.put(R.id.output3, 18);
        sViewsWithIds.put(R.id.out_info1_1, 19);
        sViewsWithIds.put(R.id.protocol0, 20);
        sViewsWithIds.put(R.id.output1, 21);
        sViewsWithIds.put(R.id.out_info2_1, 22);
        sViewsWithIds.put(R.id.output0, 23);
        sViewsWithIds.put(R.id.maxpower, 24);
        sViewsWithIds.put(R.id.out_info3_1, 25);
        sViewsWithIds.put(R.id.protocol1, 26);
        sViewsWithIds.put(R.id.output2, 27);
        sViewsWithIds.put(R.id.typeC1, 28);
        sViewsWithIds.put(R.id.typeC2, 29);
        sViewsWithIds.put(R.id.typeC3, 30);
        sViewsWithIds.put(R.id.clicklayout, 31);
        sViewsWithIds.put(R.id.wireless_image, 32);
        sViewsWithIds.put(R.id.lightImage, 33);
        sViewsWithIds.put(R.id.auto_image, 34);
    }
    /**
     * The root layout at slot 0. It is kept only so its tag can be cleared; no value is bound to
     * it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The container at slot 10 that receives the find-date click listener.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    /**
     * The text view at slot 5 that shows `base.wirelessPower`.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * The text views at slots 7 and 9 both show the same `base.light` string.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private OnClickListenerImpl mPresenterOnClickFindDateAndroidViewViewOnClickListener;
    /**
     * Each listener is created the first time a presenter is present. After that it is reused and
     * repointed through `setValue`, so rebinding does not allocate new listener objects.
     */
    private OnClickListenerImpl1 mPresenterOnClickSettingsPowerLimitAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPresenterOnClickBackItemAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mPresenterOnClickAdaptivePowerAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mPresenterOnClickLightsOffAndroidViewViewOnClickListener;
    // pending rebind bits, see the flag mapping below
    private long mDirtyFlags = -1L;

    /**
     * The 35 passed to `mapBindings` is the size of the array it fills (slots 0 to 34). Every
     * index read in the private constructor must stay below it.
     */
    public ActivityMc100c2wBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ActivityMc100c2wBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable fields this binding can register. It must cover slots
        // 0 to 5 used by `updateRegistration` and `onFieldChange`.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[34]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.LinearLayout) bindings[6]
            , (com.zyao89.view.zloading.ZLoadingView) bindings[3]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[4]
            , (com.belbefen.isdlink.universalview.ProgressView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[26]
            , (androidx.appcompat.widget.Toolbar) bindings[13]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[32]
            );
        // Slots 0 to 12 are exactly the views that get values or listeners. Each has its tag reset
        // to null before the first bind.
        this.autolayout.setTag(null);
        this.backImageView.setTag(null);
        this.dateTV.setTag(null);
        this.lightlayout.setTag(null);
        this.loadingView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.nameTV.setTag(null);
        this.powerlayout.setTag(null);
        this.versionTV.setTag(null);
        // Associates the root view with this binding object.
        setRootTag(root);
        // Forces the first pass to write every view. Without it, the initial -1L would also mark
        // everything dirty, but this sets the single full-refresh bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough: every mask tested in `executeBindings`
                // includes 0x100, so this one bit makes every read and every view write run.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one from a field change not yet bound, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only two variable ids are accepted: 77 routes to `setPresenter` and 6 to `setBase`. Any
        // other id returns false and leaves the binding unchanged.
        boolean variableSet = true;
        if (77 == variableId) {
            setPresenter((com.belbefen.isdlink.device.adapter.mc100c2w.MC100C2WActivity.Presenter) variable);
        }
        else if (6 == variableId) {
            setBase((com.belbefen.isdlink.device.adapter.mc100c2w.base.MC100C2WBase) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.belbefen.isdlink.device.adapter.mc100c2w.MC100C2WActivity.Presenter Presenter) {
        // The field is written before the bit is set. A rebind that sees 0x40 therefore also sees
        // the new presenter.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(77);
        // This only schedules the rebind. The views change when `executeBindings` runs, not before
        // this method returns.
        super.requestRebind();
    }
    public void setBase(@Nullable com.belbefen.isdlink.device.adapter.mc100c2w.base.MC100C2WBase Base) {
        // Setting 0x80 makes the next pass re-read all six fields of the new `base` and
        // re-register them. The old fields' registrations are replaced or dropped.
        this.mBase = Base;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // `localFieldId` is the slot number given to `updateRegistration` in `executeBindings`.
        // For example, slot 3 is `base.light`, so a change there marks 0x8. An unknown slot
        // returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeBaseLoadingBool((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeBaseWirelessPower((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeBaseVersionString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeBaseLight((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeBaseDateString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeBaseName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBaseLoadingBool(androidx.databinding.ObservableField<java.lang.Boolean> BaseLoadingBool, int fieldId) {
        // Only a whole-object change (`BR._all`, the id a plain `ObservableField` reports on
        // `set`) marks the field dirty. Other property ids are ignored and return false.
        if (fieldId == com.belbefen.isdlink.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBaseWirelessPower(androidx.databinding.ObservableField<java.lang.String> BaseWirelessPower, int fieldId) {
        if (fieldId == com.belbefen.isdlink.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBaseVersionString(androidx.databinding.ObservableField<java.lang.String> BaseVersionString, int fieldId) {
        if (fieldId == com.belbefen.isdlink.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBaseLight(androidx.databinding.ObservableField<java.lang.String> BaseLight, int fieldId) {
        if (fieldId == com.belbefen.isdlink.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBaseDateString(androidx.databinding.ObservableField<java.lang.String> BaseDateString, int fieldId) {
        if (fieldId == com.belbefen.isdlink.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBaseName(androidx.databinding.ObservableField<java.lang.String> BaseName, int fieldId) {
        if (fieldId == com.belbefen.isdlink.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step. A field that changes while views are
        // being written sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidSafeUnboxBaseLightGet = null;
        java.lang.String androidSafeUnboxBaseDateStringGet = null;
        com.belbefen.isdlink.device.adapter.mc100c2w.MC100C2WActivity.Presenter presenter = mPresenter;
        java.lang.Boolean baseLoadingBoolGet = null;
        int androidxDatabindingViewDataBindingSafeUnboxBaseLoadingBoolGetViewVISIBLEViewGONE = 0;
        boolean baseLoadingBoolGetAndroidSafeUnboxBaseLoadingBoolGet = false;
        java.lang.String androidSafeUnboxBaseWirelessPowerGet = null;
        androidx.databinding.ObservableField<java.lang.String> baseWirelessPower = null;
        java.lang.String androidSafeUnboxBaseVersionStringGet = null;
        java.lang.String androidSafeUnboxBaseNameGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> baseLoadingBool = null;
        com.belbefen.isdlink.device.adapter.mc100c2w.base.MC100C2WBase base = mBase;
        androidx.databinding.ObservableField<java.lang.String> baseDateString = null;
        androidx.databinding.ObservableField<java.lang.String> baseLight = null;
        androidx.databinding.ObservableField<java.lang.String> baseVersionString = null;
        androidx.databinding.ObservableField<java.lang.String> baseName = null;
        OnClickListenerImpl presenterOnClickFindDateAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 presenterOnClickSettingsPowerLimitAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 presenterOnClickBackItemAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 presenterOnClickAdaptivePowerAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 presenterOnClickLightsOffAndroidViewViewOnClickListener = null;

        // 0x140 is 0x100 (full refresh) or 0x40 (presenter). When the presenter is null, all five
        // locals stay null, and the later block then clears every click listener.
        if ((dirtyFlags & 0x140L) != 0 && presenter != null) {



                // read presenter::onClickFindDate(android.view.View)
                presenterOnClickFindDateAndroidViewViewOnClickListener = (((mPresenterOnClickFindDateAndroidViewViewOnClickListener == null) ? (mPresenterOnClickFindDateAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterOnClickFindDateAndroidViewViewOnClickListener).setValue(presenter));
                // read presenter::onClickSettingsPowerLimit(android.view.View)
                presenterOnClickSettingsPowerLimitAndroidViewViewOnClickListener = (((mPresenterOnClickSettingsPowerLimitAndroidViewViewOnClickListener == null) ? (mPresenterOnClickSettingsPowerLimitAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPresenterOnClickSettingsPowerLimitAndroidViewViewOnClickListener).setValue(presenter));
                // read presenter::onClickBackItem(android.view.View)
                presenterOnClickBackItemAndroidViewViewOnClickListener = (((mPresenterOnClickBackItemAndroidViewViewOnClickListener == null) ? (mPresenterOnClickBackItemAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mPresenterOnClickBackItemAndroidViewViewOnClickListener).setValue(presenter));
                // read presenter::onClickAdaptivePower(android.view.View)
                presenterOnClickAdaptivePowerAndroidViewViewOnClickListener = (((mPresenterOnClickAdaptivePowerAndroidViewViewOnClickListener == null) ? (mPresenterOnClickAdaptivePowerAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mPresenterOnClickAdaptivePowerAndroidViewViewOnClickListener).setValue(presenter));
                // read presenter::onClickLightsOff(android.view.View)
                presenterOnClickLightsOffAndroidViewViewOnClickListener = (((mPresenterOnClickLightsOffAndroidViewViewOnClickListener == null) ? (mPresenterOnClickLightsOffAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mPresenterOnClickLightsOffAndroidViewViewOnClickListener).setValue(presenter));
        }
        // 0x1bf covers bits 0 to 5, 7 and 8, meaning everything except a presenter-only change.
        // For example, after `setPresenter` alone the flags are 0x40, and 0x40 & 0x1bf is 0, so no
        // model field is read.
        if ((dirtyFlags & 0x1bfL) != 0) {


            // Each field block tests 0x180 plus its own bit. A new `base` or a full refresh
            // therefore reloads all six fields, while a single `set` reloads only one. For
            // example, flags 0x8 enter only the `light` block.
            if ((dirtyFlags & 0x181L) != 0) {

                        if (base != null) {
                            // read base.loadingBool
                            baseLoadingBool = base.loadingBool;
                        }
                        // This runs even when the field is null. Registering null drops the
                        // listener on whatever field was in slot 0 before, such as one belonging
                        // to a replaced `base`.
                        updateRegistration(0, baseLoadingBool);


                        // If `base`, the field or its value is null, `safeUnbox` yields false and
                        // the loading view ends up `GONE`.
                        if (baseLoadingBool != null) {
                            // read base.loadingBool.get()
                            baseLoadingBoolGet = baseLoadingBool.get();
                        }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(base.loadingBool.get())
                        baseLoadingBoolGetAndroidSafeUnboxBaseLoadingBoolGet = androidx.databinding.ViewDataBinding.safeUnbox(baseLoadingBoolGet);
                    if((dirtyFlags & 0x181L) != 0) {
                        if(baseLoadingBoolGetAndroidSafeUnboxBaseLoadingBoolGet) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(base.loadingBool.get()) ? View.VISIBLE : View.GONE
                        androidxDatabindingViewDataBindingSafeUnboxBaseLoadingBoolGetViewVISIBLEViewGONE = ((baseLoadingBoolGetAndroidSafeUnboxBaseLoadingBoolGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x182L) != 0) {


                        if (base != null) {
                            // read base.wirelessPower
                            baseWirelessPower = base.wirelessPower;
                        }
                        // Same registration pattern for slot 1. A null `base` leaves the text
                        // null, which clears the view at slot 5.
                        updateRegistration(1, baseWirelessPower);


                        if (baseWirelessPower != null) {
                            // read base.wirelessPower.get()
                            androidSafeUnboxBaseWirelessPowerGet = baseWirelessPower.get();
                        }
            }
            if ((dirtyFlags & 0x184L) != 0) {


                        if (base != null) {
                            // read base.versionString
                            baseVersionString = base.versionString;
                        }
                        // Slot 2 tracks `versionString`, which is shown in `versionTV`.
                        updateRegistration(2, baseVersionString);


                        if (baseVersionString != null) {
                            // read base.versionString.get()
                            androidSafeUnboxBaseVersionStringGet = baseVersionString.get();
                        }
            }
            if ((dirtyFlags & 0x188L) != 0) {


                        if (base != null) {
                            // read base.light
                            baseLight = base.light;
                        }
                        // Slot 3 tracks `light`. Its single value feeds two text views below.
                        updateRegistration(3, baseLight);


                        if (baseLight != null) {
                            // read base.light.get()
                            androidSafeUnboxBaseLightGet = baseLight.get();
                        }
            }
            if ((dirtyFlags & 0x190L) != 0) {


                        if (base != null) {
                            // read base.dateString
                            baseDateString = base.dateString;
                        }
                        // Slot 4 tracks `dateString`, which is shown in `dateTV`.
                        updateRegistration(4, baseDateString);


                        if (baseDateString != null) {
                            // read base.dateString.get()
                            androidSafeUnboxBaseDateStringGet = baseDateString.get();
                        }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {


                        if (base != null) {
                            // read base.name
                            baseName = base.name;
                        }
                        // Slot 5 tracks `name`, which is shown in `nameTV`.
                        updateRegistration(5, baseName);


                        if (baseName != null) {
                            // read base.name.get()
                            androidSafeUnboxBaseNameGet = baseName.get();
                        }
            }
        }
        // From here on, views are written using the same masks as the reads above. A view is
        // therefore only touched when the value it shows was reloaded in this pass.
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateTV, androidSafeUnboxBaseDateStringGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.loadingView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxBaseLoadingBoolGetViewVISIBLEViewGONE);
        }
        // Passing null listeners here, when the presenter is null, removes click handling from all
        // five views.
        if ((dirtyFlags & 0x140L) != 0) {

            this.autolayout.setOnClickListener(presenterOnClickAdaptivePowerAndroidViewViewOnClickListener);
            this.backImageView.setOnClickListener(presenterOnClickBackItemAndroidViewViewOnClickListener);
            this.lightlayout.setOnClickListener(presenterOnClickLightsOffAndroidViewViewOnClickListener);
            // The find-date listener goes on the slot-10 container, not on `dateTV` itself.
            this.mboundView10.setOnClickListener(presenterOnClickFindDateAndroidViewViewOnClickListener);
            this.powerlayout.setOnClickListener(presenterOnClickSettingsPowerLimitAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, androidSafeUnboxBaseWirelessPowerGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, androidSafeUnboxBaseLightGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, androidSafeUnboxBaseLightGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTV, androidSafeUnboxBaseNameGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionTV, androidSafeUnboxBaseVersionStringGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The presenter that receives clicks. It is replaced on every rebind that has a presenter.
         */
        private MC100C2WActivity.Presenter value;
        /**
         * Returns null when given null, so the caller installs no listener rather than one that
         * would call a null presenter.
         */
        public OnClickListenerImpl setValue(MC100C2WActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // `value` is non-null whenever this object is installed, because `setValue` returns
            // null otherwise.
            this.value.onClickFindDate(view); 
        }
    }
    /**
     * Forwards clicks on `powerlayout` to `onClickSettingsPowerLimit`, with the same null handling
     * as above.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private MC100C2WActivity.Presenter value;
        public OnClickListenerImpl1 setValue(MC100C2WActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClickSettingsPowerLimit(view); 
        }
    }
    /**
     * Forwards clicks on `backImageView` to `onClickBackItem`.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private MC100C2WActivity.Presenter value;
        public OnClickListenerImpl2 setValue(MC100C2WActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClickBackItem(view); 
        }
    }
    /**
     * Forwards clicks on `autolayout` to `onClickAdaptivePower`.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private MC100C2WActivity.Presenter value;
        public OnClickListenerImpl3 setValue(MC100C2WActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClickAdaptivePower(view); 
        }
    }
    /**
     * Forwards clicks on `lightlayout` to `onClickLightsOff`.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private MC100C2WActivity.Presenter value;
        public OnClickListenerImpl4 setValue(MC100C2WActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClickLightsOff(view); 
        }
    }
}
// flag mapping
//   flag 0 (0x1L): base.loadingBool
//   flag 1 (0x2L): base.wirelessPower
//   flag 2 (0x4L): base.versionString
//   flag 3 (0x8L): base.light
//   flag 4 (0x10L): base.dateString
//   flag 5 (0x20L): base.name
//   flag 6 (0x40L): presenter
//   flag 7 (0x80L): base
//   flag 8 (0x100L): null
//   flag 9 (0x200L): androidx.databinding.ViewDataBinding.safeUnbox(base.loadingBool.get()) is false
//   flag 10 (0x400L): androidx.databinding.ViewDataBinding.safeUnbox(base.loadingBool.get()) is true
//  end flag mapping
