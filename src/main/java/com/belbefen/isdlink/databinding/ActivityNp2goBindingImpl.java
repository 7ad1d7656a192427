/*
 * Binds the NP2GO screen's views to two variables. A Presenters object supplies the click handlers
 * and a debug flag, and an NP2GOBase object's observable strings, booleans and four-slot lists
 * drive texts and visibilities. Setters and observable changes each set one bit in mDirtyFlags and
 * ask for a rebind. executeBindings later takes and clears those bits under the lock and updates
 * only the views whose bits are set, re-registering listeners on the observables the current
 * variables hold. Clicks reach Presenters through thirteen numbered callbacks routed by
 * _internalCallbackOnClick, plus two reusable listeners for click1 and click2.
 */
package com.belbefen.isdlink.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belbefen.isdlink.R;
import com.belbefen.isdlink.device.charger.np2go.NP2GOBase;
import com.belbefen.isdlink.device.util.Presenters;

/**
 * Implements the callback Listener so each numbered click callback built in the constructor
 * reports back to _internalCallbackOnClick with its own source id.
 */
public class ActivityNp2goBindingImpl extends ActivityNp2goBinding implements com.belbefen.isdlink.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout includes no other layouts through its binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource ids of views that carry no bound expressions of their own to fixed slots
     * 38 to 59 of the bindings array, and mapBindings places each such view in its slot.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scan_toolbar, 38);
        sViewsWithIds.put(R.id.port_info, 39);
        sViewsWithIds.put(R.id.left_TwoBarn, 40);
        sViewsWithIds.put(R.id.border_progress1_1, 41);
        sViewsWithIds.put(R.id.left_TwoBarn_ele1_2, 42);
        sViewsWithIds.put(R.id.border_progress1_2, 43);
        sViewsWithIds.put(R.id.left_TwoBarn_ele2_2, 44);
        sViewsWithIds.put(R.id.tcIV, 45);
        sViewsWithIds.put(R.id.typeC_state, 46);
        sViewsWithIds.put(R.id.typeC_power, 47);
        sViewsWithIds.put(R.id.right_TwoBarn, 48);
        sViewsWithIds.put(R.id.border_progress2_1, 49);
        sViewsWithIds.put(R.id.right_TwoBarn_ele1_2, 50);
        sViewsWithIds.put(R.id.border_progress2_2, 51);
        sViewsWithIds.put(R.id.right_TwoBarn_ele2_2, 52);
        sViewsWithIds.put(R.id.device_ele_1, 53);
        // The six item rows take slots 54 to 59, and the constructor passes them to the superclass
        // in that order.
        sViewsWithIds.put(R.id.item1, 54);
        sViewsWithIds.put(R.id.item2, 55);
        sViewsWithIds.put(R.id.item3, 56);
        sViewsWithIds.put(R.id.item4, 57);
        sViewsWithIds.put(R.id.item5, 58);
        sViewsWithIds.put(R.id.item6, 59);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each mboundViewN holds slot N of the bindings array, for example mboundView11 is
     * bindings[11], a view with bound attributes but no public field; mboundView11 shows or hides
     * with batteryInfoState slot 1.
     */
    @NonNull
    private final android.widget.ImageView mboundView11;
    /**
     * Row shown by batteryInfoShowTwo slot 2; its click sends clickEvent 8.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    /**
     * Shown or hidden by batteryInfoState slot 2.
     */
    @NonNull
    private final android.widget.ImageView mboundView16;
    /**
     * Row shown by batteryInfoShowTwo slot 3; its click sends clickEvent 9.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView19;
    /**
     * Shown or hidden by batteryInfoState slot 3.
     */
    @NonNull
    private final android.widget.ImageView mboundView21;
    /**
     * Its click sends clickEvent 12, the same event as borderProgress.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView25;
    /**
     * Carries the click2 listener, which is attached only while presenters is non-null.
     */
    @NonNull
    private final android.widget.ImageView mboundView27;
    /**
     * Its click calls clickDebug rather than clickEvent.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView28;
    /**
     * Shows the text of base.cyclesTV.
     */
    @NonNull
    private final android.widget.TextView mboundView29;
    /**
     * Shows the text of base.bleVersionTV.
     */
    @NonNull
    private final android.widget.TextView mboundView30;
    /**
     * Row shown by batteryInfoShowTwo slot 0; its click sends clickEvent 6.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    /**
     * Shown or hidden by batteryInfoState slot 0.
     */
    @NonNull
    private final android.widget.ImageView mboundView6;
    /**
     * Row shown by batteryInfoShowTwo slot 1; its click sends clickEvent 7.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // listeners
    private OnClickListenerImpl mPresentersClick1AndroidViewViewOnClickListener;
    /**
     * Created on the first bind that has a non-null presenters and reused after that, with each
     * such bind pointing it at the current presenters through setValue;
     * mPresentersClick1AndroidViewViewOnClickListener works the same way for click1.
     */
    private OnClickListenerImpl1 mPresentersClick2AndroidViewViewOnClickListener;
    /**
     * Each mCallbackN forwards to _internalCallbackOnClick with source id N-1, so mCallback2
     * carries id 1 and mCallback14 carries id 13.
     */
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback3;

    /**
     * mapBindings walks root and fills a 60-slot array with the views it finds through their
     * binding tags and through sViewsWithIds, and the private constructor then unpacks that array.
     */
    public ActivityNp2goBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 60, sIncludes, sViewsWithIds));
    }
    /**
     * The 11 given to super is the number of observable slots, matching local field ids 0 to 10 in
     * onFieldChange; the views follow the superclass constructor's parameter order, so both lists
     * must change together.
     */
    private ActivityNp2goBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 11
            , (android.widget.ImageView) bindings[1]
            , (com.belbefen.isdlink.device.pb.pb70w100w.BorderProgressView) bindings[24]
            , (com.belbefen.isdlink.device.pb.pb70w100w.BorderProgressView) bindings[41]
            , (com.belbefen.isdlink.device.pb.pb70w100w.BorderProgressView) bindings[43]
            , (com.belbefen.isdlink.device.pb.pb70w100w.BorderProgressView) bindings[49]
            , (com.belbefen.isdlink.device.pb.pb70w100w.BorderProgressView) bindings[51]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[53]
            , (android.widget.RelativeLayout) bindings[54]
            , (android.widget.RelativeLayout) bindings[55]
            , (android.widget.RelativeLayout) bindings[56]
            , (android.widget.RelativeLayout) bindings[57]
            , (android.widget.RelativeLayout) bindings[58]
            , (android.widget.RelativeLayout) bindings[59]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[42]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (com.zyao89.view.zloading.ZLoadingView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[50]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (androidx.appcompat.widget.Toolbar) bindings[38]
            , (android.widget.Switch) bindings[31]
            , (android.widget.Switch) bindings[32]
            , (android.widget.Switch) bindings[33]
            , (android.widget.Switch) bindings[34]
            , (android.widget.Switch) bindings[35]
            , (android.widget.Switch) bindings[36]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[46]
            );
        // Each setTag(null) clears the tag through which mapBindings located that view.
        this.backImageView.setTag(null);
        this.borderProgress.setTag(null);
        this.debugTv.setTag(null);
        this.deviceEle.setTag(null);
        this.leftTwoBarnEle1.setTag(null);
        this.leftTwoBarnEle11.setTag(null);
        this.leftTwoBarnEle2.setTag(null);
        this.leftTwoBarnEle21.setTag(null);
        this.leftTwoBarnTv1.setTag(null);
        this.leftTwoBarnTv2.setTag(null);
        this.loadingView.setTag(null);
        // Fields declared in this class can only be assigned after the super call returns, so the
        // unexposed views are read from their slots here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (android.widget.ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView19 = (android.widget.LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView21 = (android.widget.ImageView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView25 = (android.widget.LinearLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView27 = (android.widget.ImageView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.LinearLayout) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.TextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView30 = (android.widget.TextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.nameTV.setTag(null);
        this.rightTwoBarnEle1.setTag(null);
        this.rightTwoBarnEle11.setTag(null);
        this.rightTwoBarnEle2.setTag(null);
        this.rightTwoBarnEle21.setTag(null);
        this.rightTwoBarnTv1.setTag(null);
        this.rightTwoBarnTv2.setTag(null);
        this.switch1.setTag(null);
        this.switch2.setTag(null);
        this.switch3.setTag(null);
        this.switch4.setTag(null);
        this.switch5.setTag(null);
        this.switch6.setTag(null);
        // Stores this binding on root so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback2 = new com.belbefen.isdlink.generated.callback.OnClickListener(this, 1);
        mCallback9 = new com.belbefen.isdlink.generated.callback.OnClickListener(this, 8);
        mCallback13 = new com.belbefen.isdlink.generated.callback.OnClickListener(this, 12);
        mCallback8 = new com.belbefen.isdlink.generated.callback.OnClickListener(this, 7);
        mCallback14 = new com.belbefen.isdlink.generated.callback.OnClickListener(this, 13);
        mCallback7 = new com.belbefen.isdlink.generated.callback.OnClickListener(this, 6);
        mCallback11 = new com.belbefen.isdlink.generated.callback.OnClickListener(this, 10);
        mCallback6 = new com.belbefen.isdlink.generated.callback.OnClickListener(this, 5);
        mCallback12 = new com.belbefen.isdlink.generated.callback.OnClickListener(this, 11);
        mCallback5 = new com.belbefen.isdlink.generated.callback.OnClickListener(this, 4);
        mCallback4 = new com.belbefen.isdlink.generated.callback.OnClickListener(this, 3);
        mCallback10 = new com.belbefen.isdlink.generated.callback.OnClickListener(this, 9);
        mCallback3 = new com.belbefen.isdlink.generated.callback.OnClickListener(this, 2);
        // Runs last so the first pass is requested only after all views and callbacks are
        // assigned; it also replaces the all-bits-set starting value of mDirtyFlags with just the
        // full-bind bit.
        invalidateAll();
    }

    /**
     * Assigns rather than ors the full-bind bit 0x2000, and every mask in executeBindings contains
     * 0x2000, so this one bit refreshes every view and registration; the fixed callbacks are
     * attached only under this bit, and the lock guards mDirtyFlags against setters and observable
     * callbacks on other threads.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    /**
     * True while any change bit waits; executeBindings zeroes mDirtyFlags as it starts, so this
     * turns false once a pass begins and true again if a change arrives during that pass.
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
     * Routes a variable by id, 78 to setPresenters and 6 to setBase, the same ids those setters
     * announce through notifyPropertyChanged. Any other id returns false and changes nothing. A
     * value of the wrong type throws ClassCastException at the cast, while null is accepted and
     * clears that variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (78 == variableId) {
            setPresenters((Presenters) variable);
        }
        else if (6 == variableId) {
            setBase((NP2GOBase) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference before marking bit 0x800, so the pass that follows reads the new
     * object. That pass re-reads debugUIShow, moves slot 10's registration to the new field and
     * resets click1 and click2. The numbered callbacks read mPresenters at click time and need no
     * reset.
     */
    @Override
    public void setPresenters(@Nullable Presenters Presenters) {
        this.mPresenters = Presenters;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // Tells observers of this binding that the variable changed; requestRebind then schedules
        // a pass rather than binding on the spot.
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    /**
     * Bit 0x1000 is in the masks of all ten base blocks, so a new base re-reads and re-registers
     * every one of its observables at once; a null base leaves every bound text null and every
     * bound visibility GONE.
     */
    @Override
    public void setBase(@Nullable NP2GOBase Base) {
        this.mBase = Base;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Called when a registered observable reports a change, with localFieldId being the slot given
     * to updateRegistration and the result telling the caller whether a rebind is needed; slots 0
     * to 9 are base's fields, slot 10 is presenters.debugUIShow, and an unknown slot returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBaseBleVersionTV((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeBaseCyclesTV((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeBaseBatteryInfoShowTwo((androidx.databinding.ObservableArrayList<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeBaseBatteryInfoEleBool((androidx.databinding.ObservableArrayList<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeBasePercentTV((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeBaseBatteryInfoEle((androidx.databinding.ObservableArrayList<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeBaseLoadingBool((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeBaseBatteryInfoState((androidx.databinding.ObservableArrayList<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeBaseName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeBaseBatteryInfoName((androidx.databinding.ObservableArrayList<java.lang.String>) object, fieldId);
            case 10 :
                return onChangePresentersDebugUIShow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange method sets the bit 1 shifted left by its slot, from 0x1 for slot 0 up to
     * 0x400 for slot 10, and acts only on field id 0, which data binding sends for a change of the
     * whole observable; any other field id returns false.
     */
    private boolean onChangeBaseBleVersionTV(androidx.databinding.ObservableField<java.lang.String> BaseBleVersionTV, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBaseCyclesTV(androidx.databinding.ObservableField<java.lang.String> BaseCyclesTV, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * For the lists, any change, including one element being replaced, arrives with field id 0,
     * and the whole group of four views reads the list again.
     */
    private boolean onChangeBaseBatteryInfoShowTwo(androidx.databinding.ObservableArrayList<java.lang.Boolean> BaseBatteryInfoShowTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBaseBatteryInfoEleBool(androidx.databinding.ObservableArrayList<java.lang.Boolean> BaseBatteryInfoEleBool, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBasePercentTV(androidx.databinding.ObservableField<java.lang.String> BasePercentTV, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBaseBatteryInfoEle(androidx.databinding.ObservableArrayList<java.lang.String> BaseBatteryInfoEle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBaseLoadingBool(androidx.databinding.ObservableField<java.lang.Boolean> BaseLoadingBool, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBaseBatteryInfoState(androidx.databinding.ObservableArrayList<java.lang.Boolean> BaseBatteryInfoState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBaseName(androidx.databinding.ObservableField<java.lang.String> BaseName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBaseBatteryInfoName(androidx.databinding.ObservableArrayList<java.lang.String> BaseBatteryInfoName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 watches a field of presenters rather than base, so its registration moves whenever
     * presenters changes.
     */
    private boolean onChangePresentersDebugUIShow(androidx.databinding.ObservableField<java.lang.Boolean> PresentersDebugUIShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears mDirtyFlags under the lock, so changes made during the pass set fresh bits
     * and schedule another pass instead of being lost. The first half computes values and moves
     * registrations. The second half writes to views, each group under the same mask as the block
     * that computed its values.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mPresenters and mBase are read once so the whole pass works on one pair of objects, even
        // if a setter runs meanwhile.
        com.belbefen.isdlink.device.util.Presenters presenters = mPresenters;
        com.belbefen.isdlink.device.charger.np2go.NP2GOBase base = mBase;
        android.view.View.OnClickListener presentersClick1AndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presentersClick2AndroidViewViewOnClickListener = null;
        // An int default of 0 would mean VISIBLE, but it never reaches a view, because each
        // visibility is written only under the mask of the block that computes it.
        int presentersDebugUIShowGetBooleanVisibilityDebugTv = 0;
        java.lang.String baseBleVersionTVGet = null;
        java.lang.String baseCyclesTVGet = null;
        java.lang.String basePercentTVGet = null;
        java.lang.String baseNameGet = null;
        int baseBatteryInfoShowTwoGetBooleanVisibilityMboundView4 = 0;
        int baseBatteryInfoShowTwoGetBooleanVisibilityMboundView9 = 0;
        int baseBatteryInfoShowTwoGetBooleanVisibilityMboundView14 = 0;
        int baseBatteryInfoShowTwoGetBooleanVisibilityMboundView19 = 0;
        int baseBatteryInfoEleBoolGetBooleanVisibilityLeftTwoBarnEle1 = 0;
        int baseBatteryInfoEleBoolGetBooleanVisibilityLeftTwoBarnEle2 = 0;
        int baseBatteryInfoEleBoolGetBooleanVisibilityRightTwoBarnEle1 = 0;
        int baseBatteryInfoEleBoolGetBooleanVisibilityRightTwoBarnEle2 = 0;
        java.lang.String baseBatteryInfoEleGetJavaLangString0 = null;
        java.lang.String baseBatteryInfoEleGetJavaLangString1 = null;
        java.lang.String baseBatteryInfoEleGetJavaLangString2 = null;
        java.lang.String baseBatteryInfoEleGetJavaLangString3 = null;
        int baseLoadingBoolGetBooleanVisibilityLoadingView = 0;
        int baseBatteryInfoStateGetBooleanVisibilityMboundView6 = 0;
        int baseBatteryInfoStateGetBooleanVisibilityMboundView11 = 0;
        int baseBatteryInfoStateGetBooleanVisibilityMboundView16 = 0;
        int baseBatteryInfoStateGetBooleanVisibilityMboundView21 = 0;
        java.lang.String baseBatteryInfoNameGetJavaLangString0 = null;
        java.lang.String baseBatteryInfoNameGetJavaLangString1 = null;
        java.lang.String baseBatteryInfoNameGetJavaLangString2 = null;
        java.lang.String baseBatteryInfoNameGetJavaLangString3 = null;

        // presenters or presenters.debugUIShow changed
        if ((dirtyFlags & 0x2c00L) != 0) {
            // Listeners are rebuilt only on a full bind or a new presenters, not on a debugUIShow
            // change alone; with a null presenters the locals stay null and the later
            // setOnClickListener calls remove the click1 and click2 handlers.
            if ((dirtyFlags & 0x2800L) != 0 && presenters != null) {
                if (mPresentersClick1AndroidViewViewOnClickListener == null) {
                    mPresentersClick1AndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // setValue returns the same cached instance each time, so the view receives the
                // same object and only the presenters it calls changes.
                presentersClick1AndroidViewViewOnClickListener = mPresentersClick1AndroidViewViewOnClickListener.setValue(presenters);
                if (mPresentersClick2AndroidViewViewOnClickListener == null) {
                    mPresentersClick2AndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                presentersClick2AndroidViewViewOnClickListener = mPresentersClick2AndroidViewViewOnClickListener.setValue(presenters);
            }
            androidx.databinding.ObservableField<java.lang.Boolean> presentersDebugUIShow = null;
            if (presenters != null) {
                presentersDebugUIShow = presenters.debugUIShow;
            }
            // Passing null drops the slot 10 registration, so a null presenters stops watching the
            // old object's field.
            updateRegistration(10, presentersDebugUIShow);
            // safeUnbox turns a null field or a null value into false, so debugTv stays GONE
            // unless debugUIShow holds true.
            boolean presentersDebugUIShowGet = androidx.databinding.ViewDataBinding.safeUnbox(presentersDebugUIShow != null ? presentersDebugUIShow.get() : null);
            if ((dirtyFlags & 0x2c00L) != 0) {
                dirtyFlags |= presentersDebugUIShowGet ? 0x20000000000L : 0x10000000000L;
            }
            presentersDebugUIShowGetBooleanVisibilityDebugTv = presentersDebugUIShowGet ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // base or one of its observables changed
        if ((dirtyFlags & 0x33ffL) != 0) {
            // Each inner block tests 0x3000 plus its own slot bit, so one observable changing, for
            // example percentTV with bit 0x10, runs only its block and its write under mask
            // 0x3010.
            if ((dirtyFlags & 0x3001L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> baseBleVersionTV = null;
                if (base != null) {
                    baseBleVersionTV = base.bleVersionTV;
                }
                // updateRegistration replaces the listener held for slot 0 with one on the current
                // field, or drops it when base is null.
                updateRegistration(0, baseBleVersionTV);
                if (baseBleVersionTV != null) {
                    baseBleVersionTVGet = baseBleVersionTV.get();
                }
            }
            // Same pattern for cyclesTV in slot 1 with bit 0x2, shown in mboundView29.
            if ((dirtyFlags & 0x3002L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> baseCyclesTV = null;
                if (base != null) {
                    baseCyclesTV = base.cyclesTV;
                }
                updateRegistration(1, baseCyclesTV);
                if (baseCyclesTV != null) {
                    baseCyclesTVGet = baseCyclesTV.get();
                }
            }
            // Each four-slot list must hold at least four elements, since get(0) to get(3) are
            // read with no size check and a shorter list throws IndexOutOfBoundsException.
            if ((dirtyFlags & 0x3004L) != 0) {
                androidx.databinding.ObservableArrayList<java.lang.Boolean> baseBatteryInfoShowTwo = null;
                java.lang.Boolean baseBatteryInfoShowTwoGet1 = null;
                java.lang.Boolean baseBatteryInfoShowTwoGet3 = null;
                java.lang.Boolean baseBatteryInfoShowTwoGet2 = null;
                java.lang.Boolean baseBatteryInfoShowTwoGet0 = null;
                if (base != null) {
                    baseBatteryInfoShowTwo = base.batteryInfoShowTwo;
                }
                updateRegistration(2, baseBatteryInfoShowTwo);
                if (baseBatteryInfoShowTwo != null) {
                    baseBatteryInfoShowTwoGet1 = baseBatteryInfoShowTwo.get(1);
                    baseBatteryInfoShowTwoGet3 = baseBatteryInfoShowTwo.get(3);
                    baseBatteryInfoShowTwoGet2 = baseBatteryInfoShowTwo.get(2);
                    baseBatteryInfoShowTwoGet0 = baseBatteryInfoShowTwo.get(0);
                }
                // Each element is unboxed on its own; a null element, like a missing list, gives
                // false and so GONE.
                boolean showTwo1 = androidx.databinding.ViewDataBinding.safeUnbox(baseBatteryInfoShowTwoGet1);
                boolean showTwo3 = androidx.databinding.ViewDataBinding.safeUnbox(baseBatteryInfoShowTwoGet3);
                boolean showTwo2 = androidx.databinding.ViewDataBinding.safeUnbox(baseBatteryInfoShowTwoGet2);
                boolean showTwo0 = androidx.databinding.ViewDataBinding.safeUnbox(baseBatteryInfoShowTwoGet0);
                if ((dirtyFlags & 0x3004L) != 0) {
                    dirtyFlags |= showTwo1 ? 0x800000L : 0x400000L;
                }
                if ((dirtyFlags & 0x3004L) != 0) {
                    dirtyFlags |= showTwo3 ? 0x8000000L : 0x4000000L;
                }
                if ((dirtyFlags & 0x3004L) != 0) {
                    dirtyFlags |= showTwo2 ? 0x80000L : 0x40000L;
                }
                if ((dirtyFlags & 0x3004L) != 0) {
                    dirtyFlags |= showTwo0 ? 0x20000L : 0x10000L;
                }
                // Slot k of batteryInfoShowTwo controls row mboundView4, 9, 14 or 19 for k equal
                // to 0, 1, 2 or 3, so a list of true, false, true, true hides only mboundView9.
                baseBatteryInfoShowTwoGetBooleanVisibilityMboundView9 = showTwo1 ? android.view.View.VISIBLE : android.view.View.GONE;
                baseBatteryInfoShowTwoGetBooleanVisibilityMboundView19 = showTwo3 ? android.view.View.VISIBLE : android.view.View.GONE;
                baseBatteryInfoShowTwoGetBooleanVisibilityMboundView14 = showTwo2 ? android.view.View.VISIBLE : android.view.View.GONE;
                baseBatteryInfoShowTwoGetBooleanVisibilityMboundView4 = showTwo0 ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // batteryInfoEleBool slot 0 drives leftTwoBarnEle1, slot 1 leftTwoBarnEle2, slot 2
            // rightTwoBarnEle1 and slot 3 rightTwoBarnEle2; the reads run out of order, but each
            // result goes to its own view.
            if ((dirtyFlags & 0x3008L) != 0) {
                androidx.databinding.ObservableArrayList<java.lang.Boolean> baseBatteryInfoEleBool = null;
                java.lang.Boolean baseBatteryInfoEleBoolGet3 = null;
                java.lang.Boolean baseBatteryInfoEleBoolGet1 = null;
                java.lang.Boolean baseBatteryInfoEleBoolGet2 = null;
                java.lang.Boolean baseBatteryInfoEleBoolGet0 = null;
                if (base != null) {
                    baseBatteryInfoEleBool = base.batteryInfoEleBool;
                }
                updateRegistration(3, baseBatteryInfoEleBool);
                if (baseBatteryInfoEleBool != null) {
                    baseBatteryInfoEleBoolGet3 = baseBatteryInfoEleBool.get(3);
                    baseBatteryInfoEleBoolGet1 = baseBatteryInfoEleBool.get(1);
                    baseBatteryInfoEleBoolGet2 = baseBatteryInfoEleBool.get(2);
                    baseBatteryInfoEleBoolGet0 = baseBatteryInfoEleBool.get(0);
                }
                boolean eleBool3 = androidx.databinding.ViewDataBinding.safeUnbox(baseBatteryInfoEleBoolGet3);
                boolean eleBool1 = androidx.databinding.ViewDataBinding.safeUnbox(baseBatteryInfoEleBoolGet1);
                boolean eleBool2 = androidx.databinding.ViewDataBinding.safeUnbox(baseBatteryInfoEleBoolGet2);
                boolean eleBool0 = androidx.databinding.ViewDataBinding.safeUnbox(baseBatteryInfoEleBoolGet0);
                if ((dirtyFlags & 0x3008L) != 0) {
                    dirtyFlags |= eleBool3 ? 0x2000000L : 0x1000000L;
                }
                if ((dirtyFlags & 0x3008L) != 0) {
                    dirtyFlags |= eleBool1 ? 0x8000000000L : 0x4000000000L;
                }
                if ((dirtyFlags & 0x3008L) != 0) {
                    dirtyFlags |= eleBool2 ? 0x80000000L : 0x40000000L;
                }
                if ((dirtyFlags & 0x3008L) != 0) {
                    dirtyFlags |= eleBool0 ? 0x2000000000L : 0x1000000000L;
                }
                baseBatteryInfoEleBoolGetBooleanVisibilityRightTwoBarnEle2 = eleBool3 ? android.view.View.VISIBLE : android.view.View.GONE;
                baseBatteryInfoEleBoolGetBooleanVisibilityLeftTwoBarnEle2 = eleBool1 ? android.view.View.VISIBLE : android.view.View.GONE;
                baseBatteryInfoEleBoolGetBooleanVisibilityRightTwoBarnEle1 = eleBool2 ? android.view.View.VISIBLE : android.view.View.GONE;
                baseBatteryInfoEleBoolGetBooleanVisibilityLeftTwoBarnEle1 = eleBool0 ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // percentTV, slot 4 with bit 0x10, becomes the text of deviceEle.
            if ((dirtyFlags & 0x3010L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> basePercentTV = null;
                if (base != null) {
                    basePercentTV = base.percentTV;
                }
                updateRegistration(4, basePercentTV);
                if (basePercentTV != null) {
                    basePercentTVGet = basePercentTV.get();
                }
            }
            // batteryInfoEle strings are taken as they are; a null base or list leaves all four
            // null, and the four texts are then set from null.
            if ((dirtyFlags & 0x3020L) != 0) {
                androidx.databinding.ObservableArrayList<java.lang.String> baseBatteryInfoEle = null;
                if (base != null) {
                    baseBatteryInfoEle = base.batteryInfoEle;
                }
                updateRegistration(5, baseBatteryInfoEle);
                if (baseBatteryInfoEle != null) {
                    baseBatteryInfoEleGetJavaLangString1 = baseBatteryInfoEle.get(1);
                    baseBatteryInfoEleGetJavaLangString3 = baseBatteryInfoEle.get(3);
                    baseBatteryInfoEleGetJavaLangString2 = baseBatteryInfoEle.get(2);
                    baseBatteryInfoEleGetJavaLangString0 = baseBatteryInfoEle.get(0);
                }
            }
            // A null loadingBool counts as false, so loadingView stays hidden until the field
            // holds true.
            if ((dirtyFlags & 0x3040L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> baseLoadingBool = null;
                if (base != null) {
                    baseLoadingBool = base.loadingBool;
                }
                updateRegistration(6, baseLoadingBool);
                boolean baseLoadingBoolGet = androidx.databinding.ViewDataBinding.safeUnbox(baseLoadingBool != null ? baseLoadingBool.get() : null);
                if ((dirtyFlags & 0x3040L) != 0) {
                    dirtyFlags |= baseLoadingBoolGet ? 0x20000000L : 0x10000000L;
                }
                baseLoadingBoolGetBooleanVisibilityLoadingView = baseLoadingBoolGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // batteryInfoState slots 0 to 3 drive mboundView6, 11, 16 and 21 in that order.
            if ((dirtyFlags & 0x3080L) != 0) {
                androidx.databinding.ObservableArrayList<java.lang.Boolean> baseBatteryInfoState = null;
                java.lang.Boolean baseBatteryInfoStateGet2 = null;
                java.lang.Boolean baseBatteryInfoStateGet0 = null;
                java.lang.Boolean baseBatteryInfoStateGet3 = null;
                java.lang.Boolean baseBatteryInfoStateGet1 = null;
                if (base != null) {
                    baseBatteryInfoState = base.batteryInfoState;
                }
                updateRegistration(7, baseBatteryInfoState);
                if (baseBatteryInfoState != null) {
                    baseBatteryInfoStateGet2 = baseBatteryInfoState.get(2);
                    baseBatteryInfoStateGet0 = baseBatteryInfoState.get(0);
                    baseBatteryInfoStateGet3 = baseBatteryInfoState.get(3);
                    baseBatteryInfoStateGet1 = baseBatteryInfoState.get(1);
                }
                boolean state2 = androidx.databinding.ViewDataBinding.safeUnbox(baseBatteryInfoStateGet2);
                boolean state0 = androidx.databinding.ViewDataBinding.safeUnbox(baseBatteryInfoStateGet0);
                boolean state3 = androidx.databinding.ViewDataBinding.safeUnbox(baseBatteryInfoStateGet3);
                boolean state1 = androidx.databinding.ViewDataBinding.safeUnbox(baseBatteryInfoStateGet1);
                if ((dirtyFlags & 0x3080L) != 0) {
                    dirtyFlags |= state2 ? 0x200000L : 0x100000L;
                }
                if ((dirtyFlags & 0x3080L) != 0) {
                    dirtyFlags |= state0 ? 0x200000000L : 0x100000000L;
                }
                if ((dirtyFlags & 0x3080L) != 0) {
                    dirtyFlags |= state3 ? 0x8000L : 0x4000L;
                }
                if ((dirtyFlags & 0x3080L) != 0) {
                    dirtyFlags |= state1 ? 0x800000000L : 0x400000000L;
                }
                baseBatteryInfoStateGetBooleanVisibilityMboundView16 = state2 ? android.view.View.VISIBLE : android.view.View.GONE;
                baseBatteryInfoStateGetBooleanVisibilityMboundView6 = state0 ? android.view.View.VISIBLE : android.view.View.GONE;
                baseBatteryInfoStateGetBooleanVisibilityMboundView21 = state3 ? android.view.View.VISIBLE : android.view.View.GONE;
                baseBatteryInfoStateGetBooleanVisibilityMboundView11 = state1 ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // base.name, slot 8 with bit 0x100, feeds the text of nameTV.
            if ((dirtyFlags & 0x3100L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> baseName = null;
                if (base != null) {
                    baseName = base.name;
                }
                updateRegistration(8, baseName);
                if (baseName != null) {
                    baseNameGet = baseName.get();
                }
            }
            // batteryInfoName slots 0 to 3 become the texts of leftTwoBarnTv1, leftTwoBarnTv2,
            // rightTwoBarnTv1 and rightTwoBarnTv2.
            if ((dirtyFlags & 0x3200L) != 0) {
                androidx.databinding.ObservableArrayList<java.lang.String> baseBatteryInfoName = null;
                if (base != null) {
                    baseBatteryInfoName = base.batteryInfoName;
                }
                updateRegistration(9, baseBatteryInfoName);
                if (baseBatteryInfoName != null) {
                    baseBatteryInfoNameGetJavaLangString1 = baseBatteryInfoName.get(1);
                    baseBatteryInfoNameGetJavaLangString2 = baseBatteryInfoName.get(2);
                    baseBatteryInfoNameGetJavaLangString0 = baseBatteryInfoName.get(0);
                    baseBatteryInfoNameGetJavaLangString3 = baseBatteryInfoName.get(3);
                }
            }
        }
        // Applied under the mask that built the listeners, so a null presenters clears both
        // handlers and a debug-only change leaves them in place.
        if ((dirtyFlags & 0x2800L) != 0) {
            this.backImageView.setOnClickListener(presentersClick1AndroidViewViewOnClickListener);
            this.mboundView27.setOnClickListener(presentersClick2AndroidViewViewOnClickListener);
        }
        // The fixed callbacks are set only on a full bind. They read mPresenters at click time, so
        // replacing presenters needs no re-set. Rows 4, 9, 14 and 19 send clickEvent 6..9.
        // borderProgress and mboundView25 both send 12. mboundView28 calls clickDebug. Each
        // switchK sends K-1.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.borderProgress.setOnClickListener(mCallback6);
            this.mboundView14.setOnClickListener(mCallback4);
            this.mboundView19.setOnClickListener(mCallback5);
            this.mboundView25.setOnClickListener(mCallback7);
            this.mboundView28.setOnClickListener(mCallback8);
            this.mboundView4.setOnClickListener(mCallback2);
            this.mboundView9.setOnClickListener(mCallback3);
            this.switch1.setOnClickListener(mCallback9);
            this.switch2.setOnClickListener(mCallback10);
            this.switch3.setOnClickListener(mCallback11);
            this.switch4.setOnClickListener(mCallback12);
            this.switch5.setOnClickListener(mCallback13);
            this.switch6.setOnClickListener(mCallback14);
        }
        // Uses the same mask as the block that computed the visibility, so the default is never
        // applied here.
        if ((dirtyFlags & 0x2c00L) != 0) {
            this.debugTv.setVisibility(presentersDebugUIShowGetBooleanVisibilityDebugTv);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            // TextViewBindingAdapter.setText compares against the current text and skips the call
            // when nothing changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceEle, basePercentTVGet);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            this.leftTwoBarnEle1.setVisibility(baseBatteryInfoEleBoolGetBooleanVisibilityLeftTwoBarnEle1);
            this.leftTwoBarnEle2.setVisibility(baseBatteryInfoEleBoolGetBooleanVisibilityLeftTwoBarnEle2);
            this.rightTwoBarnEle1.setVisibility(baseBatteryInfoEleBoolGetBooleanVisibilityRightTwoBarnEle1);
            this.rightTwoBarnEle2.setVisibility(baseBatteryInfoEleBoolGetBooleanVisibilityRightTwoBarnEle2);
        }
        // batteryInfoEle slots 0, 1, 2 and 3 go to leftTwoBarnEle11, leftTwoBarnEle21,
        // rightTwoBarnEle11 and rightTwoBarnEle21.
        if ((dirtyFlags & 0x3020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leftTwoBarnEle11, baseBatteryInfoEleGetJavaLangString0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leftTwoBarnEle21, baseBatteryInfoEleGetJavaLangString1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightTwoBarnEle11, baseBatteryInfoEleGetJavaLangString2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightTwoBarnEle21, baseBatteryInfoEleGetJavaLangString3);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leftTwoBarnTv1, baseBatteryInfoNameGetJavaLangString0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leftTwoBarnTv2, baseBatteryInfoNameGetJavaLangString1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightTwoBarnTv1, baseBatteryInfoNameGetJavaLangString2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightTwoBarnTv2, baseBatteryInfoNameGetJavaLangString3);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            // Under mask 0x3040, loadingView changes only on a full bind, a new base or a
            // loadingBool change.
            this.loadingView.setVisibility(baseLoadingBoolGetBooleanVisibilityLoadingView);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            this.mboundView11.setVisibility(baseBatteryInfoStateGetBooleanVisibilityMboundView11);
            this.mboundView16.setVisibility(baseBatteryInfoStateGetBooleanVisibilityMboundView16);
            this.mboundView21.setVisibility(baseBatteryInfoStateGetBooleanVisibilityMboundView21);
            this.mboundView6.setVisibility(baseBatteryInfoStateGetBooleanVisibilityMboundView6);
        }
        // A hidden row is GONE, so it gives up its space and cannot receive the click its callback
        // would send.
        if ((dirtyFlags & 0x3004L) != 0) {
            this.mboundView14.setVisibility(baseBatteryInfoShowTwoGetBooleanVisibilityMboundView14);
            this.mboundView19.setVisibility(baseBatteryInfoShowTwoGetBooleanVisibilityMboundView19);
            this.mboundView4.setVisibility(baseBatteryInfoShowTwoGetBooleanVisibilityMboundView4);
            this.mboundView9.setVisibility(baseBatteryInfoShowTwoGetBooleanVisibilityMboundView9);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView29, baseCyclesTVGet);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView30, baseBleVersionTVGet);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTV, baseNameGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.belbefen.isdlink.device.util.Presenters presenters = mPresenters;
        // Source ids 1..13 come from the mCallback constructors. Ids 5 and 6 both send event 12,
        // and id 7 calls clickDebug instead of clickEvent. A null presenters, or an id outside
        // 1..13, drops the click.
        switch (sourceId) {
            // Reached from mboundView4 through mCallback2.
            case 1: {
                if (presenters != null) {
                    presenters.clickEvent(callbackArg_0, 6);
                }
                break;
            }
            case 2: {
                if (presenters != null) {
                    presenters.clickEvent(callbackArg_0, 7);
                }
                break;
            }
            case 3: {
                if (presenters != null) {
                    presenters.clickEvent(callbackArg_0, 8);
                }
                break;
            }
            case 4: {
                if (presenters != null) {
                    presenters.clickEvent(callbackArg_0, 9);
                }
                break;
            }
            case 5: {
                if (presenters != null) {
                    presenters.clickEvent(callbackArg_0, 12);
                }
                break;
            }
            case 6: {
                if (presenters != null) {
                    presenters.clickEvent(callbackArg_0, 12);
                }
                break;
            }
            // The only case that passes extra arguments; what 5 and 5000 mean is decided inside
            // Presenters.clickDebug.
            case 7: {
                if (presenters != null) {
                    presenters.clickDebug(callbackArg_0, 5, 5000);
                }
                break;
            }
            case 8: {
                if (presenters != null) {
                    presenters.clickEvent(callbackArg_0, 0);
                }
                break;
            }
            case 9: {
                if (presenters != null) {
                    presenters.clickEvent(callbackArg_0, 1);
                }
                break;
            }
            // For example switch3 holds mCallback11, built with source id 10, so a tap on it lands
            // in this case.
            case 10: {
                if (presenters != null) {
                    presenters.clickEvent(callbackArg_0, 2);
                }
                break;
            }
            case 11: {
                if (presenters != null) {
                    presenters.clickEvent(callbackArg_0, 3);
                }
                break;
            }
            case 12: {
                if (presenters != null) {
                    presenters.clickEvent(callbackArg_0, 4);
                }
                break;
            }
            case 13: {
                if (presenters != null) {
                    presenters.clickEvent(callbackArg_0, 5);
                }
                break;
            }
            default:
                break;
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the presenters set by the latest bind; executeBindings passes only a non-null
         * presenters into setValue.
         */
        private Presenters value;
        /**
         * Returns null for a null value so the result can go straight to setOnClickListener and
         * remove the handler; the stored value is replaced either way.
         */
        public OnClickListenerImpl setValue(Presenters value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reads value at click time, so a later setValue on the same instance redirects clicks
            // without re-attaching the listener.
            this.value.click1(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl but forwards to click2; this one goes on mboundView27
     * while the other goes on backImageView.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private Presenters value;
        public OnClickListenerImpl1 setValue(Presenters value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.click2(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
