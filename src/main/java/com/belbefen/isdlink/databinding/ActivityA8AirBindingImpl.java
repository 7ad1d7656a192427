/*
 * Connects one screen's layout to a presenter and a model object, forwarding taps on twelve views
 * to presenter handlers and copying nine observable model fields into eight text views and one
 * loading indicator's visibility. Views are found once at construction, some by marker tag (slots
 * 0–21) and the rest through an id-to-slot table (slots 22–68). Model changes, setter calls and
 * full invalidation each set bits in one dirty-flag long shared by every method here.
 * executeBindings later takes and clears that mask and rewrites only the views whose bits are set.
 * The presenter is never observed, so only a setPresenter call (or invalidateAll) refreshes the
 * click listeners.
 */
package com.belbefen.isdlink.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belbefen.isdlink.R;

/**
 * Besides the views passed to the superclass, keeps private references to the root layout and to
 * eight more bound views (slots 13–21) that only this class writes to.
 */
public class ActivityA8AirBindingImpl extends ActivityA8AirBinding  {

    /**
     * No included sub-layouts exist, so mapBindings receives null and resolves every view from the
     * root alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Stays null-safe only in form: the static block always fills it before any constructor can
     * run.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For each of the eight channels the ids come in the same order: battery view, wave view,
        // status icon, giving slots 22–24 for the first and 43–45 for the eighth.
        sViewsWithIds.put(R.id.battery1, 22);
        sViewsWithIds.put(R.id.wv_1, 23);
        sViewsWithIds.put(R.id.iv_status_1, 24);
        sViewsWithIds.put(R.id.battery2, 25);
        sViewsWithIds.put(R.id.wv_2, 26);
        sViewsWithIds.put(R.id.iv_status_2, 27);
        sViewsWithIds.put(R.id.battery3, 28);
        sViewsWithIds.put(R.id.wv_3, 29);
        sViewsWithIds.put(R.id.iv_status_3, 30);
        sViewsWithIds.put(R.id.battery4, 31);
        sViewsWithIds.put(R.id.wv_4, 32);
        sViewsWithIds.put(R.id.iv_status_4, 33);
        sViewsWithIds.put(R.id.battery5, 34);
        sViewsWithIds.put(R.id.wv_5, 35);
        sViewsWithIds.put(R.id.iv_status_5, 36);
        sViewsWithIds.put(R.id.battery6, 37);
        sViewsWithIds.put(R.id.wv_6, 38);
        sViewsWithIds.put(R.id.iv_status_6, 39);
        sViewsWithIds.put(R.id.battery7, 40);
        sViewsWithIds.put(R.id.wv_7, 41);
        sViewsWithIds.put(R.id.iv_status_7, 42);
        sViewsWithIds.put(R.id.battery8, 43);
        sViewsWithIds.put(R.id.wv_8, 44);
        sViewsWithIds.put(R.id.iv_status_8, 45);
        // The eight channel labels take slots 46–53, one per channel in order.
        sViewsWithIds.put(R.id.tv_1, 46);
        sViewsWithIds.put(R.id.tv_2, 47);
        sViewsWithIds.put(R.id.tv_3, 48);
        sViewsWithIds.put(R.id.tv_4, 49);
        sViewsWithIds.put(R.id.tv_5, 50);
        sViewsWithIds.put(R.id.tv_6, 51);
        sViewsWithIds.put(R.id.tv_7, 52);
        sViewsWithIds.put(R.id.tv_8, 53);
        // The last slots go to single views, and the highest, 68, sets the array length of 69 that
        // the public constructor passes to mapBindings.
        sViewsWithIds.put(R.id.usb_iv, 54);
        sViewsWithIds.put(R.id.voltage_power, 55);
        sViewsWithIds.put(R.id.info_set_all, 56);
        sViewsWithIds.put(R.id.info_tv, 57);
        sViewsWithIds.put(R.id.info, 58);
        sViewsWithIds.put(R.id.title_1, 59);
        sViewsWithIds.put(R.id.title_2, 60);
        sViewsWithIds.put(R.id.title_3, 61);
        sViewsWithIds.put(R.id.title_4, 62);
        sViewsWithIds.put(R.id.title_5, 63);
        sViewsWithIds.put(R.id.type_error, 64);
        sViewsWithIds.put(R.id.listview, 65);
        sViewsWithIds.put(R.id.cancel_confirm_line, 66);
        sViewsWithIds.put(R.id.cancel_confirm, 67);
        sViewsWithIds.put(R.id.version_info, 68);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slots 13 to 17 receive the model's option strings in the order One, Two, Three, Four, Five,
     * so setOptionsThree ends up in mboundView15, not in the view whose slot matches its local
     * field id 0.
     */
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    /**
     * These two image views take no text: slot 18 gets the cancel listener and slot 19 the confirm
     * listener.
     */
    @NonNull
    private final android.widget.ImageView mboundView18;
    @NonNull
    private final android.widget.ImageView mboundView19;
    /**
     * Slot 20 shows the model's software string and slot 21 its hardware string.
     */
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;
    // listeners
    private OnClickListenerImpl mPresenterOnClickInfoSixAndroidViewViewOnClickListener;
    /**
     * Listener objects are created lazily on the first pass with a presenter and then reused, so a
     * new presenter only swaps the target inside each one; the class suffix does not follow the
     * handler name (plain Impl is InfoSix, Impl1 is BackItem, Impl4 is Settings).
     */
    private OnClickListenerImpl1 mPresenterOnClickBackItemAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPresenterOnClickInfoTwoAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mPresenterOnClickInfoThreeAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mPresenterOnClickInfoEightAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mPresenterOnClickInfoFourAndroidViewViewOnClickListener;
    private OnClickListenerImpl8 mPresenterOnClickInfoOneAndroidViewViewOnClickListener;
    private OnClickListenerImpl10 mPresenterOnClickInfoFiveAndroidViewViewOnClickListener;
    private OnClickListenerImpl11 mPresenterOnClickInfoSevenAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mPresenterOnClickSettingsAndroidViewViewOnClickListener;
    private OnClickListenerImpl9 mPresenterOnClickConfirmAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mPresenterOnClickCancelAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the view tree under root and returns an array of 69 slots, which the
     * private constructor splits into superclass views and local fields.
     */
    public ActivityA8AirBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 69, sIncludes, sViewsWithIds));
    }
    /**
     * The 10 passed up is the number of observable slots, matching local field ids 0–9 used by
     * updateRegistration and onFieldChange.
     */
    private ActivityA8AirBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.RelativeLayout) bindings[67]
            , (android.view.View) bindings[66]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.TextView) bindings[57]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ListView) bindings[65]
            , (com.zyao89.view.zloading.ZLoadingView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[64]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.LinearLayout) bindings[68]
            , (android.widget.TextView) bindings[55]
            , (com.belbefen.isdlink.universalview.WaveView) bindings[23]
            , (com.belbefen.isdlink.universalview.WaveView) bindings[26]
            , (com.belbefen.isdlink.universalview.WaveView) bindings[29]
            , (com.belbefen.isdlink.universalview.WaveView) bindings[32]
            , (com.belbefen.isdlink.universalview.WaveView) bindings[35]
            , (com.belbefen.isdlink.universalview.WaveView) bindings[38]
            , (com.belbefen.isdlink.universalview.WaveView) bindings[41]
            , (com.belbefen.isdlink.universalview.WaveView) bindings[44]
            );
        // Each bound view's marker tag has done its job once mapBindings located the view, so it
        // is cleared here; views reached only by id never carried one.
        this.allBattery1.setTag(null);
        this.allBattery2.setTag(null);
        this.allBattery3.setTag(null);
        this.allBattery4.setTag(null);
        this.allBattery5.setTag(null);
        this.allBattery6.setTag(null);
        this.allBattery7.setTag(null);
        this.allBattery8.setTag(null);
        this.backImage.setTag(null);
        this.devicePb40.setTag(null);
        this.loadingView.setTag(null);
        // The root and slots 13–21 are kept only in this class, because the superclass constructor
        // call has no parameter for them.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.ImageView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.ImageView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.setIv.setTag(null);
        // Links this binding to the root view so the binding can later be looked up from the view.
        setRootTag(root);
        // Replaces the all-ones initial mask with the single full-refresh bit and schedules the
        // first pass, which also registers observers on the model fields.
        invalidateAll();
    }

    /**
     * Marks everything for refresh. A pass then re-reads the presenter and the model and
     * re-registers every observed field.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x800 lies in every mask executeBindings tests (0xc00, 0xbff and 0xa01
                // through 0xb00), for example 0x800 & 0xa40 = 0x800, so setting it alone makes
                // every block run.
                mDirtyFlags = 0x800L;
        }
        // The actual view updates happen later in executeBindings, not inside this call.
        requestRebind();
    }

    /**
     * Reports pending work while any bit, including the full-refresh bit, is still set.
     * executeBindings zeroes the mask at its start, so this turns false once a pass has begun.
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
     * Routes a variable by its numeric id: 77 goes to the presenter setter and 6 to the model
     * setter. Any other id is ignored and reported with false. A value of the wrong type for a
     * known id fails with ClassCastException in the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 77: presenter, 6: base
        if (77 == variableId) {
            setPresenter((com.belbefen.isdlink.device.charger.a8air.A8AirActivity.Presenter) variable);
        }
        else if (6 == variableId) {
            setBase((com.belbefen.isdlink.device.charger.a8air.base.A8AirBase) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The presenter is stored without observing it. Its bit 0x400 appears only in mask 0xc00, so a
     * change re-sets the twelve click listeners and leaves all text and visibility untouched.
     */
    @Override
    public void setPresenter(@Nullable com.belbefen.isdlink.device.charger.a8air.A8AirActivity.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // ViewDataBinding is itself observable, so parties watching this binding learn that
        // variable 77 changed.
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    /**
     * Swaps the model object. Its bit 0x200 is part of every model mask (0xa01…0xb00), so the next
     * pass re-reads all nine fields from the new model and moves each field observer onto them.
     */
    @Override
    public void setBase(@Nullable com.belbefen.isdlink.device.charger.a8air.base.A8AirBase Base) {
        // Slot 9 watches the model object itself. Passing a new model moves the observer off the
        // old one, and null simply removes it.
        updateRegistration(9, Base);
        this.mBase = Base;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Called when an observed object in a slot notifies. localFieldId is the slot number given to
     * updateRegistration, and a true return asks for a rebind pass.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot-to-bit table: 0 setOptionsThree 0x1, 1 setOptionsFive 0x2, 2 setOptionsFour 0x4, 3
        // setOptionsTwo 0x8, 4 loadingBool 0x10, 5 setOptionsOne 0x20, 6 software 0x40, 7 name
        // 0x80, 8 hardware 0x100, 9 the model 0x200, each bit being 1 shifted left by the slot.
        switch (localFieldId) {
            case 0 :
                return onChangeBaseSetOptionsThree((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeBaseSetOptionsFive((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeBaseSetOptionsFour((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeBaseSetOptionsTwo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeBaseLoadingBool((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeBaseSetOptionsOne((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeBaseSoftware((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeBaseName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeBaseHardware((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeBase((com.belbefen.isdlink.device.charger.a8air.base.A8AirBase) object, fieldId);
        }
        // An unknown slot causes no rebind.
        return false;
    }
    /**
     * ObservableField.set reports a change with field id 0, meaning the whole value changed. Only
     * that case marks bit 0x1 and triggers a pass; any other id is ignored.
     */
    private boolean onChangeBaseSetOptionsThree(androidx.databinding.ObservableField<java.lang.String> BaseSetOptionsThree, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for slot 1: a whole-value change of setOptionsFive marks 0x2, so only
     * mboundView17 is rewritten.
     */
    private boolean onChangeBaseSetOptionsFive(androidx.databinding.ObservableField<java.lang.String> BaseSetOptionsFive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2: setOptionsFour marks 0x4, which affects only mboundView16.
     */
    private boolean onChangeBaseSetOptionsFour(androidx.databinding.ObservableField<java.lang.String> BaseSetOptionsFour, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3: setOptionsTwo marks 0x8, which affects only mboundView14.
     */
    private boolean onChangeBaseSetOptionsTwo(androidx.databinding.ObservableField<java.lang.String> BaseSetOptionsTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4: a loadingBool change marks 0x10, which leads only to the loading view's visibility
     * being recomputed.
     */
    private boolean onChangeBaseLoadingBool(androidx.databinding.ObservableField<java.lang.Boolean> BaseLoadingBool, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5: setOptionsOne marks 0x20, which affects only mboundView13.
     */
    private boolean onChangeBaseSetOptionsOne(androidx.databinding.ObservableField<java.lang.String> BaseSetOptionsOne, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6: software marks 0x40, which affects only mboundView20.
     */
    private boolean onChangeBaseSoftware(androidx.databinding.ObservableField<java.lang.String> BaseSoftware, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7: name marks 0x80. A pass then runs only blocks whose mask holds 0x80: 0xbff and 0xa80
     * yes, 0xa01 or 0xc00 no, so only devicePb40 is rewritten.
     */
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
     * Slot 8: hardware marks 0x100, which affects only mboundView21.
     */
    private boolean onChangeBaseHardware(androidx.databinding.ObservableField<java.lang.String> BaseHardware, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object notification from the model (id 0) re-reads every field. A notification
     * naming a specific property returns false and causes no rebind, because the fields are
     * tracked through their own slots.
     */
    private boolean onChangeBase(com.belbefen.isdlink.device.charger.a8air.base.A8AirBase Base, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes to the views. It reads and clears the mask, computes listeners and
     * field values for set bits, then writes only to views whose mask matched. Bits: 0x1–0x100
     * fields, 0x200 model, 0x400 presenter, 0x800 full refresh.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the mask and zeroing it under the same lock means a change arriving mid-pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All values start as null, so a missing model or field leads to null text being pushed to
        // the matching view.
        java.lang.String BaseSetOptionsThreeGet = null;
        java.lang.String BaseSetOptionsFiveGet = null;
        java.lang.String BaseSetOptionsFourGet = null;
        java.lang.String BaseSetOptionsTwoGet = null;
        boolean loadingBoolGetLoadingViewAndroidViewViewGONEViewVISIBLE = false;
        java.lang.String BaseSetOptionsOneGet = null;
        java.lang.String BaseSoftwareGet = null;
        java.lang.String BaseNameGet = null;
        java.lang.String BaseHardwareGet = null;
        // The presenter and model are read once into locals so the whole pass works from one
        // consistent pair even if a setter runs meanwhile.
        com.belbefen.isdlink.device.charger.a8air.A8AirActivity.Presenter presenter = mPresenter;
        java.lang.Boolean loadingBoolGet = null;
        androidx.databinding.ObservableField<java.lang.String> BaseSetOptionsThree = null;
        androidx.databinding.ObservableField<java.lang.String> BaseSetOptionsFive = null;
        androidx.databinding.ObservableField<java.lang.String> BaseSetOptionsFour = null;
        androidx.databinding.ObservableField<java.lang.String> BaseSetOptionsTwo = null;
        androidx.databinding.ObservableField<java.lang.Boolean> BaseLoadingBool = null;
        androidx.databinding.ObservableField<java.lang.String> BaseSetOptionsOne = null;
        androidx.databinding.ObservableField<java.lang.String> BaseSoftware = null;
        androidx.databinding.ObservableField<java.lang.String> BaseName = null;
        androidx.databinding.ObservableField<java.lang.String> BaseHardware = null;
        com.belbefen.isdlink.device.charger.a8air.base.A8AirBase Base = mBase;
        OnClickListenerImpl presenterOnClickInfoSixAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 presenterOnClickBackItemAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 presenterOnClickInfoTwoAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 presenterOnClickInfoThreeAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 presenterOnClickSettingsAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 presenterOnClickInfoEightAndroidViewViewOnClickListener = null;
        OnClickListenerImpl6 presenterOnClickInfoFourAndroidViewViewOnClickListener = null;
        OnClickListenerImpl7 presenterOnClickCancelAndroidViewViewOnClickListener = null;
        OnClickListenerImpl8 presenterOnClickInfoOneAndroidViewViewOnClickListener = null;
        OnClickListenerImpl9 presenterOnClickConfirmAndroidViewViewOnClickListener = null;
        OnClickListenerImpl10 presenterOnClickInfoFiveAndroidViewViewOnClickListener = null;
        OnClickListenerImpl11 presenterOnClickInfoSevenAndroidViewViewOnClickListener = null;

        // 0xc00 combines the presenter bit and the full-refresh bit.
        if ((dirtyFlags & 0xc00L) != 0) {

                // With no presenter every listener local stays null, and the later
                // setOnClickListener calls then strip the old handlers from the views.
                if (presenter != null) {
                    // read presenter::onClickInfoSix
                    presenterOnClickInfoSixAndroidViewViewOnClickListener = (((mPresenterOnClickInfoSixAndroidViewViewOnClickListener == null) ? (mPresenterOnClickInfoSixAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterOnClickInfoSixAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::onClickBackItem
                    presenterOnClickBackItemAndroidViewViewOnClickListener = (((mPresenterOnClickBackItemAndroidViewViewOnClickListener == null) ? (mPresenterOnClickBackItemAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPresenterOnClickBackItemAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::onClickInfoTwo
                    presenterOnClickInfoTwoAndroidViewViewOnClickListener = (((mPresenterOnClickInfoTwoAndroidViewViewOnClickListener == null) ? (mPresenterOnClickInfoTwoAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mPresenterOnClickInfoTwoAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::onClickInfoThree
                    presenterOnClickInfoThreeAndroidViewViewOnClickListener = (((mPresenterOnClickInfoThreeAndroidViewViewOnClickListener == null) ? (mPresenterOnClickInfoThreeAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mPresenterOnClickInfoThreeAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::onClickSettings
                    presenterOnClickSettingsAndroidViewViewOnClickListener = (((mPresenterOnClickSettingsAndroidViewViewOnClickListener == null) ? (mPresenterOnClickSettingsAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mPresenterOnClickSettingsAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::onClickInfoEight
                    presenterOnClickInfoEightAndroidViewViewOnClickListener = (((mPresenterOnClickInfoEightAndroidViewViewOnClickListener == null) ? (mPresenterOnClickInfoEightAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mPresenterOnClickInfoEightAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::onClickInfoFour
                    presenterOnClickInfoFourAndroidViewViewOnClickListener = (((mPresenterOnClickInfoFourAndroidViewViewOnClickListener == null) ? (mPresenterOnClickInfoFourAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mPresenterOnClickInfoFourAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::onClickCancel
                    presenterOnClickCancelAndroidViewViewOnClickListener = (((mPresenterOnClickCancelAndroidViewViewOnClickListener == null) ? (mPresenterOnClickCancelAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mPresenterOnClickCancelAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::onClickInfoOne
                    presenterOnClickInfoOneAndroidViewViewOnClickListener = (((mPresenterOnClickInfoOneAndroidViewViewOnClickListener == null) ? (mPresenterOnClickInfoOneAndroidViewViewOnClickListener = new OnClickListenerImpl8()) : mPresenterOnClickInfoOneAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::onClickConfirm
                    presenterOnClickConfirmAndroidViewViewOnClickListener = (((mPresenterOnClickConfirmAndroidViewViewOnClickListener == null) ? (mPresenterOnClickConfirmAndroidViewViewOnClickListener = new OnClickListenerImpl9()) : mPresenterOnClickConfirmAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::onClickInfoFive
                    presenterOnClickInfoFiveAndroidViewViewOnClickListener = (((mPresenterOnClickInfoFiveAndroidViewViewOnClickListener == null) ? (mPresenterOnClickInfoFiveAndroidViewViewOnClickListener = new OnClickListenerImpl10()) : mPresenterOnClickInfoFiveAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::onClickInfoSeven
                    presenterOnClickInfoSevenAndroidViewViewOnClickListener = (((mPresenterOnClickInfoSevenAndroidViewViewOnClickListener == null) ? (mPresenterOnClickInfoSevenAndroidViewViewOnClickListener = new OnClickListenerImpl11()) : mPresenterOnClickInfoSevenAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        // 0xbff is every low bit except 0x400, so a presenter-only change skips all model reads
        // and observer updates.
        if ((dirtyFlags & 0xbffL) != 0) {


            // Each field mask is full refresh, model, and that field's own bit: 0xa01 = 0x800 |
            // 0x200 | 0x1.
            if ((dirtyFlags & 0xa01L) != 0) {

                    if (Base != null) {
                        // read Base.setOptionsThree
                        BaseSetOptionsThree = Base.setOptionsThree;
                    }
                    // Called even with a null model. It points slot 0 at whatever field the
                    // current model holds and drops the observer from any previous field, or just
                    // drops it when there is none.
                    updateRegistration(0, BaseSetOptionsThree);


                // A null field leaves the text null rather than throwing.
                if (BaseSetOptionsThree != null) {
                    // read Base.setOptionsThree.get()
                    BaseSetOptionsThreeGet = BaseSetOptionsThree.get();
                }
            }
            // Mask 0xa02: slot 1, setOptionsFive, read and observed the same way.
            if ((dirtyFlags & 0xa02L) != 0) {

                    if (Base != null) {
                        // read Base.setOptionsFive
                        BaseSetOptionsFive = Base.setOptionsFive;
                    }
                    updateRegistration(1, BaseSetOptionsFive);


                if (BaseSetOptionsFive != null) {
                    // read Base.setOptionsFive.get()
                    BaseSetOptionsFiveGet = BaseSetOptionsFive.get();
                }
            }
            // Mask 0xa04: slot 2, setOptionsFour.
            if ((dirtyFlags & 0xa04L) != 0) {

                    if (Base != null) {
                        // read Base.setOptionsFour
                        BaseSetOptionsFour = Base.setOptionsFour;
                    }
                    updateRegistration(2, BaseSetOptionsFour);


                if (BaseSetOptionsFour != null) {
                    // read Base.setOptionsFour.get()
                    BaseSetOptionsFourGet = BaseSetOptionsFour.get();
                }
            }
            // Mask 0xa08: slot 3, setOptionsTwo.
            if ((dirtyFlags & 0xa08L) != 0) {

                    if (Base != null) {
                        // read Base.setOptionsTwo
                        BaseSetOptionsTwo = Base.setOptionsTwo;
                    }
                    updateRegistration(3, BaseSetOptionsTwo);


                if (BaseSetOptionsTwo != null) {
                    // read Base.setOptionsTwo.get()
                    BaseSetOptionsTwoGet = BaseSetOptionsTwo.get();
                }
            }
            // Mask 0xa10: slot 4, the loading flag. It is a Boolean field that becomes a
            // visibility decision instead of text.
            if ((dirtyFlags & 0xa10L) != 0) {

                    if (Base != null) {
                        // read Base.loadingBool
                        BaseLoadingBool = Base.loadingBool;
                    }
                    updateRegistration(4, BaseLoadingBool);


                // A null field or a null value leaves loadingBoolGet null, and safeUnbox turns
                // that into false, so the loading view is hidden.
                if (BaseLoadingBool != null) {
                    // read Base.loadingBool.get()
                    loadingBoolGet = BaseLoadingBool.get();
                }
                // read ViewDataBinding.safeUnbox(Base.loadingBool.get())
                loadingBoolGetLoadingViewAndroidViewViewGONEViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(loadingBoolGet);
                if((dirtyFlags & 0xa10L) != 0) {
                    if(loadingBoolGetLoadingViewAndroidViewViewGONEViewVISIBLE) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read ViewDataBinding.safeUnbox(Base.loadingBool.get()) ? View.VISIBLE : View.GONE
                    loadingBoolGetLoadingViewAndroidViewViewGONEViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(loadingBoolGet)?true:false;
            }
            // Mask 0xa20: slot 5, setOptionsOne.
            if ((dirtyFlags & 0xa20L) != 0) {

                    if (Base != null) {
                        // read Base.setOptionsOne
                        BaseSetOptionsOne = Base.setOptionsOne;
                    }
                    updateRegistration(5, BaseSetOptionsOne);


                if (BaseSetOptionsOne != null) {
                    // read Base.setOptionsOne.get()
                    BaseSetOptionsOneGet = BaseSetOptionsOne.get();
                }
            }
            // Mask 0xa40: slot 6, software.
            if ((dirtyFlags & 0xa40L) != 0) {

                    if (Base != null) {
                        // read Base.software
                        BaseSoftware = Base.software;
                    }
                    updateRegistration(6, BaseSoftware);


                if (BaseSoftware != null) {
                    // read Base.software.get()
                    BaseSoftwareGet = BaseSoftware.get();
                }
            }
            // Mask 0xa80: slot 7, name.
            if ((dirtyFlags & 0xa80L) != 0) {

                    if (Base != null) {
                        // read Base.name
                        BaseName = Base.name;
                    }
                    updateRegistration(7, BaseName);


                if (BaseName != null) {
                    // read Base.name.get()
                    BaseNameGet = BaseName.get();
                }
            }
            // Mask 0xb00: slot 8, hardware. 0x100 sits in the second hex digit, so this mask reads
            // 0xb00 instead of following the 0xa.. pattern.
            if ((dirtyFlags & 0xb00L) != 0) {

                    if (Base != null) {
                        // read Base.hardware
                        BaseHardware = Base.hardware;
                    }
                    updateRegistration(8, BaseHardware);


                if (BaseHardware != null) {
                    // read Base.hardware.get()
                    BaseHardwareGet = BaseHardware.get();
                }
            }
        }
        // Listener writes use the same presenter mask as the reads above, so the locals are filled
        // or deliberately null here.
        if ((dirtyFlags & 0xc00L) != 0) {

            // The eight battery views map in order to handlers InfoOne through InfoEight.
            this.allBattery1.setOnClickListener(presenterOnClickInfoOneAndroidViewViewOnClickListener);
            this.allBattery2.setOnClickListener(presenterOnClickInfoTwoAndroidViewViewOnClickListener);
            this.allBattery3.setOnClickListener(presenterOnClickInfoThreeAndroidViewViewOnClickListener);
            this.allBattery4.setOnClickListener(presenterOnClickInfoFourAndroidViewViewOnClickListener);
            this.allBattery5.setOnClickListener(presenterOnClickInfoFiveAndroidViewViewOnClickListener);
            this.allBattery6.setOnClickListener(presenterOnClickInfoSixAndroidViewViewOnClickListener);
            this.allBattery7.setOnClickListener(presenterOnClickInfoSevenAndroidViewViewOnClickListener);
            this.allBattery8.setOnClickListener(presenterOnClickInfoEightAndroidViewViewOnClickListener);
            // Back, cancel (slot 18), confirm (slot 19) and settings each get their own presenter
            // handler.
            this.backImage.setOnClickListener(presenterOnClickBackItemAndroidViewViewOnClickListener);
            this.mboundView18.setOnClickListener(presenterOnClickCancelAndroidViewViewOnClickListener);
            this.mboundView19.setOnClickListener(presenterOnClickConfirmAndroidViewViewOnClickListener);
            this.setIv.setOnClickListener(presenterOnClickSettingsAndroidViewViewOnClickListener);
        }
        // The name text goes to devicePb40, and only when name, the model or full refresh changed.
        if ((dirtyFlags & 0xa80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.devicePb40, BaseNameGet);
        }
        if ((dirtyFlags & 0xa10L) != 0) {

            // Example: loadingBool set to true marks 0x10, the pass reads true, and the view
            // becomes VISIBLE. A later set to false or null makes it GONE, removing it from
            // layout.
            this.loadingView.setVisibility(((loadingBoolGetLoadingViewAndroidViewViewGONEViewVISIBLE) ? android.view.View.VISIBLE : android.view.View.GONE));
        }
        if ((dirtyFlags & 0xa20L) != 0) {

            // setOptionsOne goes to slot 13.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, BaseSetOptionsOneGet);
        }
        if ((dirtyFlags & 0xa08L) != 0) {

            // setOptionsTwo goes to slot 14.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, BaseSetOptionsTwoGet);
        }
        if ((dirtyFlags & 0xa01L) != 0) {

            // setOptionsThree goes to slot 15.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, BaseSetOptionsThreeGet);
        }
        if ((dirtyFlags & 0xa04L) != 0) {

            // setOptionsFour goes to slot 16.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, BaseSetOptionsFourGet);
        }
        if ((dirtyFlags & 0xa02L) != 0) {

            // setOptionsFive goes to slot 17.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, BaseSetOptionsFiveGet);
        }
        if ((dirtyFlags & 0xa40L) != 0) {

            // The software string goes to slot 20.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, BaseSoftwareGet);
        }
        if ((dirtyFlags & 0xb00L) != 0) {

            // The hardware string goes to slot 21.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, BaseHardwareGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Forwards clicks to the presenter's onClickInfoSix. One instance is kept per binding and
         * retargeted on each pass through setValue.
         */
        private com.belbefen.isdlink.device.charger.a8air.A8AirActivity.Presenter value;
        public OnClickListenerImpl setValue(com.belbefen.isdlink.device.charger.a8air.A8AirActivity.Presenter value) {
            this.value = value;
            // Returning null for a null presenter lets the caller install no listener at all.
            // Returning this lets the caller store and install it in one expression.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The tapped view is passed through unchanged to the handler.
            value.onClickInfoSix(arg0); 
        }
    }
    /**
     * Forwards clicks, used on the back image, to onClickBackItem.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.charger.a8air.A8AirActivity.Presenter value;
        public OnClickListenerImpl1 setValue(com.belbefen.isdlink.device.charger.a8air.A8AirActivity.Presenter value) {
            this.value = value;
            // Same contract as the other listeners: null out for a null presenter, else this.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onClickBackItem(arg0); 
        }
    }
    /**
     * Forwards clicks from the second battery view to onClickInfoTwo.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.charger.a8air.A8AirActivity.Presenter value;
        public OnClickListenerImpl2 setValue(com.belbefen.isdlink.device.charger.a8air.A8AirActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onClickInfoTwo(arg0); 
        }
    }
    /**
     * Forwards clicks from the third battery view to onClickInfoThree.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.charger.a8air.A8AirActivity.Presenter value;
        public OnClickListenerImpl3 setValue(com.belbefen.isdlink.device.charger.a8air.A8AirActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onClickInfoThree(arg0); 
        }
    }
    /**
     * Forwards clicks from the settings image to onClickSettings.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.charger.a8air.A8AirActivity.Presenter value;
        public OnClickListenerImpl4 setValue(com.belbefen.isdlink.device.charger.a8air.A8AirActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onClickSettings(arg0); 
        }
    }
    /**
     * Forwards clicks from the eighth battery view to onClickInfoEight.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.charger.a8air.A8AirActivity.Presenter value;
        public OnClickListenerImpl5 setValue(com.belbefen.isdlink.device.charger.a8air.A8AirActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onClickInfoEight(arg0); 
        }
    }
    /**
     * Forwards clicks from the fourth battery view to onClickInfoFour.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.charger.a8air.A8AirActivity.Presenter value;
        public OnClickListenerImpl6 setValue(com.belbefen.isdlink.device.charger.a8air.A8AirActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onClickInfoFour(arg0); 
        }
    }
    /**
     * Forwards clicks from slot 18 to onClickCancel.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.charger.a8air.A8AirActivity.Presenter value;
        public OnClickListenerImpl7 setValue(com.belbefen.isdlink.device.charger.a8air.A8AirActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onClickCancel(arg0); 
        }
    }
    /**
     * Forwards clicks from the first battery view to onClickInfoOne.
     */
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.charger.a8air.A8AirActivity.Presenter value;
        public OnClickListenerImpl8 setValue(com.belbefen.isdlink.device.charger.a8air.A8AirActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onClickInfoOne(arg0); 
        }
    }
    /**
     * Forwards clicks from slot 19 to onClickConfirm.
     */
    public static class OnClickListenerImpl9 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.charger.a8air.A8AirActivity.Presenter value;
        public OnClickListenerImpl9 setValue(com.belbefen.isdlink.device.charger.a8air.A8AirActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onClickConfirm(arg0); 
        }
    }
    /**
     * Forwards clicks from the fifth battery view to onClickInfoFive.
     */
    public static class OnClickListenerImpl10 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.charger.a8air.A8AirActivity.Presenter value;
        public OnClickListenerImpl10 setValue(com.belbefen.isdlink.device.charger.a8air.A8AirActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onClickInfoFive(arg0); 
        }
    }
    /**
     * Forwards clicks from the seventh battery view to onClickInfoSeven.
     */
    public static class OnClickListenerImpl11 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.charger.a8air.A8AirActivity.Presenter value;
        public OnClickListenerImpl11 setValue(com.belbefen.isdlink.device.charger.a8air.A8AirActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onClickInfoSeven(arg0); 
        }
    }
}
