/*
 * Binds the PB20W device screen's views to two variables, a Presenters object and a PB20WBase
 * object, and keeps the views in step with their observable fields. Setters and field-change
 * callbacks only OR bits into mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits under the instance lock and updates only the views whose bits are set. Base
 * supplies the texts and the loading indicator. Presenter supplies debug visibility, the
 * clickStatus flag that enables the controls, and the click handlers, which are wrapped in
 * reusable OnClickListenerImpl objects. Every mask that gates a view update includes 0x800, the
 * bit invalidateAll sets, so a full invalidation refreshes every view.
 */
package com.belbefen.isdlink.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belbefen.isdlink.R;

/**
 * Implements the callback Listener so that mCallback1 can route a click back into
 * _internalCallbackOnClick together with its source id.
 */
public class ActivityPb20wBindingImpl extends ActivityPb20wBinding implements com.belbefen.isdlink.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry no binding expression are found by id and placed in binding slots 18 to
        // 33. Slots 0 to 17 are filled from the layout's own binding tags, and together they make
        // up the 34 slots that mapBindings is asked for.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scan_toolbar, 18);
        sViewsWithIds.put(R.id.cableRight, 19);
        sViewsWithIds.put(R.id.statusRight, 20);
        sViewsWithIds.put(R.id.progressView, 21);
        sViewsWithIds.put(R.id.symbol, 22);
        sViewsWithIds.put(R.id.statusLeft, 23);
        sViewsWithIds.put(R.id.layoutRight, 24);
        sViewsWithIds.put(R.id.protocolRight, 25);
        sViewsWithIds.put(R.id.powerRight, 26);
        sViewsWithIds.put(R.id.tmpTV, 27);
        sViewsWithIds.put(R.id.ll, 28);
        sViewsWithIds.put(R.id.batteryCareImgView, 29);
        sViewsWithIds.put(R.id.four_title, 30);
        sViewsWithIds.put(R.id.wireless_charging_off, 31);
        sViewsWithIds.put(R.id.shake_sensitivity, 32);
        sViewsWithIds.put(R.id.shake_sensitivity_limit, 33);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView0 is the root layout. mboundView15 is the row that only receives the click9
     * listener and is never enabled or disabled.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    // listeners
    private OnClickListenerImpl5 mPresenterClick1AndroidViewViewOnClickListener;
    /**
     * There is one cached listener per presenter method, created on first need and re-pointed at
     * the current presenter by setValue. The number in the field name is the presenter method it
     * calls; for example, mPresenterClick3AndroidViewViewOnClickListener holds an
     * OnClickListenerImpl1, which calls click3.
     */
    private OnClickListenerImpl8 mPresenterClick2AndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mPresenterClick3AndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mPresenterClick4AndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mPresenterClick5AndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mPresenterClick6AndroidViewViewOnClickListener;
    private OnClickListenerImpl mPresenterClick7AndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPresenterClick8AndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mPresenterClick9AndroidViewViewOnClickListener;
    /**
     * Built once with source id 1. It forwards to _internalCallbackOnClick, which reads mPresenter
     * at click time, so it follows presenter changes without being reattached.
     */
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Maps the root's view tree into a 34-slot array and hands that array to the private
     * constructor.
     */
    public ActivityPb20wBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private ActivityPb20wBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // The 9 given to the super constructor is the number of observable slots. It matches local
        // field ids 0 to 8, which onFieldChange dispatches on and updateRegistration uses.
        super(bindingComponent, root, 9
            , (android.widget.Switch) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.Switch) bindings[10]
            , (android.widget.Switch) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.Switch) bindings[16]
            , (android.widget.TextView) bindings[30]
            , (android.widget.Switch) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[28]
            , (com.zyao89.view.zloading.ZLoadingView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[26]
            , (android.widget.Switch) bindings[12]
            , (com.belbefen.isdlink.universalview.ProgressView) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (androidx.appcompat.widget.Toolbar) bindings[18]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[31]
            );
        // Clears the binding tags on the mapped views now that each view is held in a field.
        this.autoCloseSwitch.setTag(null);
        this.backImageView.setTag(null);
        this.batterySwitch.setTag(null);
        this.beepSwitch.setTag(null);
        this.cableLeft.setTag(null);
        this.dateTV.setTag(null);
        this.debugTv.setTag(null);
        this.fastChargingSwitch.setTag(null);
        this.lampSwitch.setTag(null);
        this.loadingView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.nameTV.setTag(null);
        this.percent.setTag(null);
        this.powerSwitch.setTag(null);
        this.textView4.setTag(null);
        this.textView6.setTag(null);
        this.time.setTag(null);
        // Associates the root view with this binding so the binding can later be looked up from
        // the view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.belbefen.isdlink.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings fills all views and attaches
        // mCallback1.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs the flags. Bit 0x800 is part of every mask that updates a view, so
     * this one bit stands for all of them and any other pending bits add nothing. requestRebind
     * schedules executeBindings rather than running it inline.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Any set bit means executeBindings still has work to do. The flags are read under the same
     * lock the setters and callbacks use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by variable id: 77 goes to setPresenter and 6 to setBase. Any other id returns
     * false, so the caller can tell this layout has no such variable. A value of the wrong type
     * for a known id fails in the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (77 == variableId) {
            setPresenter((com.belbefen.isdlink.device.util.Presenters) variable);
        }
        else if (6 == variableId) {
            setBase((com.belbefen.isdlink.device.pb.pb20w.PB20WBase) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the presenter and sets bit 0x200, which is part of every presenter-side mask (0xa21,
     * 0xa01, 0xa00, 0xa20). The next pass therefore re-reads debugUIShow and clickStatus,
     * re-registers both and rebuilds all listeners. With null, debugTv is hidden, the switches are
     * disabled and every presenter listener is removed.
     */
    @Override
    public void setPresenter(@Nullable com.belbefen.isdlink.device.util.Presenters Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    /**
     * Follows the same pattern with bit 0x400, which is part of every Base-side mask (0xc02
     * through 0xd00), so all seven Base fields are re-read. With null, the text views receive
     * null, percent shows "0" and the loading view is hidden.
     */
    @Override
    public void setBase(@Nullable com.belbefen.isdlink.device.pb.pb20w.PB20WBase Base) {
        this.mBase = Base;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Called when a registered ObservableField notifies; localFieldId is the slot that
     * executeBindings passed to updateRegistration. Slots 0 and 5 are presenter fields, and slots
     * 1 to 4 and 6 to 8 are Base fields. Each handler ORs in the bit 1 << localFieldId, so slot 4
     * (percentage) gives 0x10. Returning true tells the base class that a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenterDebugUIShow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeBaseLoadingBool((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeBaseChargeTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeBaseVersionString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeBasePercentage((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangePresenterClickStatus((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeBaseDateString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeBaseName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeBaseCyclesString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // An unknown slot marks nothing dirty.
        return false;
    }
    /**
     * Only fieldId 0, the id ObservableField notifies with when its value is set, marks the slot
     * dirty; any other property id is ignored. Bit 0x1 then refreshes only debugTv's visibility
     * through mask 0xa01.
     */
    private boolean onChangePresenterDebugUIShow(androidx.databinding.ObservableField<java.lang.Boolean> PresenterDebugUIShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 lies only in mask 0xc02, so a loadingBool change touches nothing but the loading
     * view's visibility.
     */
    private boolean onChangeBaseLoadingBool(androidx.databinding.ObservableField<java.lang.Boolean> BaseLoadingBool, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBaseChargeTime(androidx.databinding.ObservableField<java.lang.String> BaseChargeTime, int fieldId) {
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
    private boolean onChangeBasePercentage(androidx.databinding.ObservableField<java.lang.Integer> BasePercentage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 re-runs the enable-and-listener block (mask 0xa20) for all eight clickable controls
     * at once.
     */
    private boolean onChangePresenterClickStatus(androidx.databinding.ObservableField<java.lang.Boolean> PresenterClickStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBaseDateString(androidx.databinding.ObservableField<java.lang.String> BaseDateString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBaseName(androidx.databinding.ObservableField<java.lang.String> BaseName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 lies only in mask 0xd00, which refreshes textView6's cycles text.
     */
    private boolean onChangeBaseCyclesString(androidx.databinding.ObservableField<java.lang.String> BaseCyclesString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies the pending bits and zeroes mDirtyFlags in one locked step. A change that arrives
     * while views are being set records fresh bits and requests another pass instead of being
     * lost. Presenter and Base are read into locals once, so the whole pass uses one consistent
     * pair.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belbefen.isdlink.device.util.Presenters Presenter = mPresenter;
        com.belbefen.isdlink.device.pb.pb20w.PB20WBase Base = mBase;

        // These defaults are used when a block is skipped. Each value is written to its view only
        // under the same mask that computed it, so a default never overwrites a view whose inputs
        // did not change.
        int PresenterDebugUIShowViewVISIBLEViewGONE = 0;
        int baseLoadingBoolViewVISIBLEViewGONE = 0;
        boolean getPresenterClickStatus = false;
        java.lang.String baseDateString = null;
        java.lang.String baseChargeTime = null;
        java.lang.String baseVersionString = null;
        java.lang.String basePercentageJavaLangStringValueOf = null;
        java.lang.String baseName = null;
        java.lang.String baseCyclesString = null;
        androidx.databinding.ObservableField<java.lang.Boolean> PresenterDebugUIShow = null;
        androidx.databinding.ObservableField<java.lang.Boolean> PresenterClickStatus = null;
        androidx.databinding.ObservableField<java.lang.Boolean> BaseLoadingBool = null;
        androidx.databinding.ObservableField<java.lang.String> BaseChargeTime = null;
        androidx.databinding.ObservableField<java.lang.String> BaseVersionString = null;
        androidx.databinding.ObservableField<java.lang.Integer> BasePercentage = null;
        androidx.databinding.ObservableField<java.lang.String> BaseDateString = null;
        androidx.databinding.ObservableField<java.lang.String> BaseName = null;
        androidx.databinding.ObservableField<java.lang.String> BaseCyclesString = null;
        OnClickListenerImpl presenterAndroidVIEWClick7 = null;
        OnClickListenerImpl1 presenterAndroidVIEWClick3 = null;
        OnClickListenerImpl2 presenterAndroidVIEWClick8 = null;
        OnClickListenerImpl3 presenterAndroidVIEWClick4 = null;
        OnClickListenerImpl4 presenterAndroidVIEWClick9 = null;
        OnClickListenerImpl5 presenterAndroidVIEWClick1 = null;
        OnClickListenerImpl6 presenterAndroidVIEWClick5 = null;
        OnClickListenerImpl7 presenterAndroidVIEWClick6 = null;
        OnClickListenerImpl8 presenterAndroidVIEWClick2 = null;
        // listeners actually set on the views, null while clicks are disabled
        OnClickListenerImpl1 powerSwitchListener = null;
        OnClickListenerImpl2 cableLeftListener = null;
        OnClickListenerImpl3 lampSwitchListener = null;
        OnClickListenerImpl4 mboundView15Listener = null;
        OnClickListenerImpl5 batterySwitchListener = null;
        OnClickListenerImpl6 autoCloseSwitchListener = null;
        OnClickListenerImpl7 fastChargingSwitchListener = null;
        OnClickListenerImpl8 beepSwitchListener = null;

        // Mask 0xa21 means a full invalidation, a replaced presenter, or a change to debugUIShow
        // (0x1) or clickStatus (0x20).
        if ((dirtyFlags & 0xa21L) != 0) {

            if ((dirtyFlags & 0xa01L) != 0) {
                if (Presenter != null) {
                    // read Presenter.debugUIShow
                    PresenterDebugUIShow = Presenter.debugUIShow;
                }
                // Moves the slot-0 observer onto the current presenter's field, dropping any
                // observer held for a previous presenter. With a null field there is nothing left
                // to observe.
                updateRegistration(0, PresenterDebugUIShow);

                java.lang.Boolean presenterDebugUIShowGet = null;
                if (PresenterDebugUIShow != null) {
                    // read Presenter.debugUIShow.get()
                    presenterDebugUIShowGet = PresenterDebugUIShow.get();
                }
                // safeUnbox turns a null Boolean into false, so a missing presenter or an unset
                // field hides debugTv.
                boolean debugUIShown = androidx.databinding.ViewDataBinding.safeUnbox(presenterDebugUIShowGet);
                if((dirtyFlags & 0xa01L) != 0) {
                    if(debugUIShown) {
                            // Records the branch taken in high bits of the local copy only;
                            // mDirtyFlags itself is not touched.
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                // read Presenter.debugUIShow.get() ? View.VISIBLE : View.GONE
                PresenterDebugUIShowViewVISIBLEViewGONE = ((debugUIShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The back listener is built whenever a presenter is set, regardless of clickStatus,
            // so back stays usable while the other controls are disabled.
            if ((dirtyFlags & 0xa00L) != 0) {
                if (Presenter != null) {
                    presenterAndroidVIEWClick7 = (((mPresenterClick7AndroidViewViewOnClickListener == null) ? (mPresenterClick7AndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterClick7AndroidViewViewOnClickListener).setValue(Presenter));
                }
            }
            if ((dirtyFlags & 0xa20L) != 0) {
                if (Presenter != null) {
                    // read Presenter.clickStatus
                    PresenterClickStatus = Presenter.clickStatus;
                }
                // Slot 5 observes clickStatus, so toggling it later sets 0x20 through
                // onChangePresenterClickStatus.
                updateRegistration(5, PresenterClickStatus);

                java.lang.Boolean presenterClickStatusGet = null;
                if (PresenterClickStatus != null) {
                    // read Presenter.clickStatus.get()
                    presenterClickStatusGet = PresenterClickStatus.get();
                }
                getPresenterClickStatus = androidx.databinding.ViewDataBinding.safeUnbox(presenterClickStatusGet);
                if((dirtyFlags & 0xa20L) != 0) {
                    // The true branch sets one bit per clickable control, and the listener blocks
                    // after the Base section test those bits. Listener objects are therefore
                    // fetched only when clicks are enabled. For example, with clickStatus true,
                    // bit 0x8000000 is set and powerSwitch gets an OnClickListenerImpl1 that calls
                    // click3.
                    if(getPresenterClickStatus) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x20000000L;
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x10000000L;
                            dirtyFlags |= 0x40000000L;
                    }
                }
            }
        }
        // Mask 0xdde combines 0x800, 0x400 and the bits of the seven Base fields. Each inner mask
        // pairs 0xc00 with one field bit, so one changed field re-reads only itself.
        if ((dirtyFlags & 0xddeL) != 0) {

            if ((dirtyFlags & 0xc02L) != 0) {
                if (Base != null) {
                    // read Base.loadingBool
                    BaseLoadingBool = Base.loadingBool;
                }
                updateRegistration(1, BaseLoadingBool);

                java.lang.Boolean baseLoadingBoolGet = null;
                if (BaseLoadingBool != null) {
                    // read Base.loadingBool.get()
                    baseLoadingBoolGet = BaseLoadingBool.get();
                }
                // A null loadingBool counts as false, so the loading view is GONE until the Base
                // reports true.
                boolean loading = androidx.databinding.ViewDataBinding.safeUnbox(baseLoadingBoolGet);
                if((dirtyFlags & 0xc02L) != 0) {
                    if(loading) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                // read Base.loadingBool.get() ? View.VISIBLE : View.GONE
                baseLoadingBoolViewVISIBLEViewGONE = ((loading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                if (Base != null) {
                    // read Base.chargeTime
                    BaseChargeTime = Base.chargeTime;
                }
                updateRegistration(2, BaseChargeTime);

                if (BaseChargeTime != null) {
                    // read Base.chargeTime.get()
                    baseChargeTime = BaseChargeTime.get();
                }
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                if (Base != null) {
                    // read Base.versionString
                    BaseVersionString = Base.versionString;
                }
                updateRegistration(3, BaseVersionString);

                if (BaseVersionString != null) {
                    // read Base.versionString.get()
                    baseVersionString = BaseVersionString.get();
                }
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                if (Base != null) {
                    // read Base.percentage
                    BasePercentage = Base.percentage;
                }
                updateRegistration(4, BasePercentage);

                java.lang.Integer basePercentageGet = null;
                if (BasePercentage != null) {
                    // read Base.percentage.get()
                    basePercentageGet = BasePercentage.get();
                }
                // safeUnbox maps a null Integer to 0 before String.valueOf; for example, 87
                // becomes "87" and null becomes "0". No percent sign is added here.
                basePercentageJavaLangStringValueOf = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(basePercentageGet));
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                if (Base != null) {
                    // read Base.dateString
                    BaseDateString = Base.dateString;
                }
                updateRegistration(6, BaseDateString);

                if (BaseDateString != null) {
                    // read Base.dateString.get()
                    baseDateString = BaseDateString.get();
                }
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                if (Base != null) {
                    // read Base.name
                    BaseName = Base.name;
                }
                updateRegistration(7, BaseName);

                if (BaseName != null) {
                    // read Base.name.get()
                    baseName = BaseName.get();
                }
            }
            if ((dirtyFlags & 0xd00L) != 0) {
                if (Base != null) {
                    // read Base.cyclesString
                    BaseCyclesString = Base.cyclesString;
                }
                updateRegistration(8, BaseCyclesString);

                if (BaseCyclesString != null) {
                    // read Base.cyclesString.get()
                    baseCyclesString = BaseCyclesString.get();
                }
            }
        }
        // Each block reuses or creates its cached listener and points it at the current presenter.
        // Because of the null check, setValue here always receives a non-null presenter and
        // returns the listener itself.
        if ((dirtyFlags & 0x8000000L) != 0) {
            if (Presenter != null) {
                presenterAndroidVIEWClick3 = (((mPresenterClick3AndroidViewViewOnClickListener == null) ? (mPresenterClick3AndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPresenterClick3AndroidViewViewOnClickListener).setValue(Presenter));
            }
        }
        if ((dirtyFlags & 0x200000L) != 0) {
            if (Presenter != null) {
                presenterAndroidVIEWClick8 = (((mPresenterClick8AndroidViewViewOnClickListener == null) ? (mPresenterClick8AndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mPresenterClick8AndroidViewViewOnClickListener).setValue(Presenter));
            }
        }
        if ((dirtyFlags & 0x8000L) != 0) {
            if (Presenter != null) {
                presenterAndroidVIEWClick4 = (((mPresenterClick4AndroidViewViewOnClickListener == null) ? (mPresenterClick4AndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mPresenterClick4AndroidViewViewOnClickListener).setValue(Presenter));
            }
        }
        if ((dirtyFlags & 0x20000000L) != 0) {
            if (Presenter != null) {
                presenterAndroidVIEWClick9 = (((mPresenterClick9AndroidViewViewOnClickListener == null) ? (mPresenterClick9AndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mPresenterClick9AndroidViewViewOnClickListener).setValue(Presenter));
            }
        }
        if ((dirtyFlags & 0x80000L) != 0) {
            if (Presenter != null) {
                presenterAndroidVIEWClick1 = (((mPresenterClick1AndroidViewViewOnClickListener == null) ? (mPresenterClick1AndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mPresenterClick1AndroidViewViewOnClickListener).setValue(Presenter));
            }
        }
        if ((dirtyFlags & 0x800000L) != 0) {
            if (Presenter != null) {
                presenterAndroidVIEWClick5 = (((mPresenterClick5AndroidViewViewOnClickListener == null) ? (mPresenterClick5AndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mPresenterClick5AndroidViewViewOnClickListener).setValue(Presenter));
            }
        }
        if ((dirtyFlags & 0x80000000L) != 0) {
            if (Presenter != null) {
                presenterAndroidVIEWClick6 = (((mPresenterClick6AndroidViewViewOnClickListener == null) ? (mPresenterClick6AndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mPresenterClick6AndroidViewViewOnClickListener).setValue(Presenter));
            }
        }
        if ((dirtyFlags & 0x2000000L) != 0) {
            if (Presenter != null) {
                presenterAndroidVIEWClick2 = (((mPresenterClick2AndroidViewViewOnClickListener == null) ? (mPresenterClick2AndroidViewViewOnClickListener = new OnClickListenerImpl8()) : mPresenterClick2AndroidViewViewOnClickListener).setValue(Presenter));
            }
        }
        // When clicks are disabled, every control here gets a null listener, which removes any
        // listener set in an earlier pass.
        if ((dirtyFlags & 0xa20L) != 0) {
            // read Presenter.clickStatus.get() ? listener : null
            lampSwitchListener = ((getPresenterClickStatus) ? (presenterAndroidVIEWClick4) : (null));
            autoCloseSwitchListener = ((getPresenterClickStatus) ? (presenterAndroidVIEWClick5) : (null));
            beepSwitchListener = ((getPresenterClickStatus) ? (presenterAndroidVIEWClick2) : (null));
            mboundView15Listener = ((getPresenterClickStatus) ? (presenterAndroidVIEWClick9) : (null));
            powerSwitchListener = ((getPresenterClickStatus) ? (presenterAndroidVIEWClick3) : (null));
            cableLeftListener = ((getPresenterClickStatus) ? (presenterAndroidVIEWClick8) : (null));
            batterySwitchListener = ((getPresenterClickStatus) ? (presenterAndroidVIEWClick1) : (null));
            fastChargingSwitchListener = ((getPresenterClickStatus) ? (presenterAndroidVIEWClick6) : (null));
        }
        // batch finished
        if ((dirtyFlags & 0xa20L) != 0) {
            // The switches are also enabled or disabled to match clickStatus. cableLeft and
            // mboundView15 only gain or lose their listeners and keep their enabled state.
            this.autoCloseSwitch.setEnabled(getPresenterClickStatus);
            this.autoCloseSwitch.setOnClickListener(autoCloseSwitchListener);
            this.batterySwitch.setEnabled(getPresenterClickStatus);
            this.batterySwitch.setOnClickListener(batterySwitchListener);
            this.beepSwitch.setEnabled(getPresenterClickStatus);
            this.beepSwitch.setOnClickListener(beepSwitchListener);
            this.cableLeft.setOnClickListener(cableLeftListener);
            this.fastChargingSwitch.setEnabled(getPresenterClickStatus);
            this.fastChargingSwitch.setOnClickListener(fastChargingSwitchListener);
            this.lampSwitch.setEnabled(getPresenterClickStatus);
            this.lampSwitch.setOnClickListener(lampSwitchListener);
            this.mboundView15.setOnClickListener(mboundView15Listener);
            this.powerSwitch.setEnabled(getPresenterClickStatus);
            this.powerSwitch.setOnClickListener(powerSwitchListener);
        }
        // Mask 0xa00 covers the back image. With no presenter the listener is null and back taps
        // do nothing.
        if ((dirtyFlags & 0xa00L) != 0) {
            this.backImageView.setOnClickListener(presenterAndroidVIEWClick7);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            // The text views receive the raw field values, so a null field or a null Base clears
            // the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateTV, baseDateString);
        }
        if ((dirtyFlags & 0xa01L) != 0) {
            this.debugTv.setVisibility(PresenterDebugUIShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            this.loadingView.setVisibility(baseLoadingBoolViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTV, baseName);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.percent, basePercentageJavaLangStringValueOf);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView4, baseVersionString);
        }
        // Attached only on a full invalidation, because mCallback1 never changes. textView4 both
        // shows the version text (mask 0xc08) and carries this click handler.
        if ((dirtyFlags & 0x800L) != 0) {
            this.textView4.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView6, baseCyclesString);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, baseChargeTime);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Presenter
        com.belbefen.isdlink.device.util.Presenters Presenter = mPresenter;
        // Presenter != null
        boolean PresenterJavaLangObjectNull = false;

        // The only callback created in this binding has id 1, so sourceId is not checked.
        PresenterJavaLangObjectNull = (Presenter) != (null);
        if (PresenterJavaLangObjectNull) {

            // Passes the tapped view to clickDebug with the fixed arguments 5 and 5000. With no
            // presenter, the tap does nothing.
            Presenter.clickDebug(callbackArg_0, 5, 5000);
        }
    }

    /**
     * Forwards a click to the presenter's click7 and is used for backImageView. setValue stores
     * the presenter and returns this, or returns null for a null presenter so the caller attaches
     * no listener.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.util.Presenters value;
        public OnClickListenerImpl setValue(com.belbefen.isdlink.device.util.Presenters value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.click7(arg0); 
        }
    }
    /**
     * Forwards a click to click3 and is used for powerSwitch while clicks are enabled.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.util.Presenters value;
        public OnClickListenerImpl1 setValue(com.belbefen.isdlink.device.util.Presenters value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.click3(arg0); 
        }
    }
    /**
     * Forwards a click to click8 and is used for cableLeft while clicks are enabled.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.util.Presenters value;
        public OnClickListenerImpl2 setValue(com.belbefen.isdlink.device.util.Presenters value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.click8(arg0); 
        }
    }
    /**
     * Forwards a click to click4 and is used for lampSwitch while clicks are enabled.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.util.Presenters value;
        public OnClickListenerImpl3 setValue(com.belbefen.isdlink.device.util.Presenters value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.click4(arg0); 
        }
    }
    /**
     * Forwards a click to click9 and is used for the mboundView15 row while clicks are enabled.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.util.Presenters value;
        public OnClickListenerImpl4 setValue(com.belbefen.isdlink.device.util.Presenters value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.click9(arg0); 
        }
    }
    /**
     * Forwards a click to click1 and is used for batterySwitch while clicks are enabled.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.util.Presenters value;
        public OnClickListenerImpl5 setValue(com.belbefen.isdlink.device.util.Presenters value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.click1(arg0); 
        }
    }
    /**
     * Forwards a click to click5 and is used for autoCloseSwitch while clicks are enabled.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.util.Presenters value;
        public OnClickListenerImpl6 setValue(com.belbefen.isdlink.device.util.Presenters value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.click5(arg0); 
        }
    }
    /**
     * Forwards a click to click6 and is used for fastChargingSwitch while clicks are enabled.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.util.Presenters value;
        public OnClickListenerImpl7 setValue(com.belbefen.isdlink.device.util.Presenters value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.click6(arg0); 
        }
    }
    /**
     * Forwards a click to click2 and is used for beepSwitch while clicks are enabled.
     */
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.util.Presenters value;
        public OnClickListenerImpl8 setValue(com.belbefen.isdlink.device.util.Presenters value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.click2(arg0); 
        }
    }
}
