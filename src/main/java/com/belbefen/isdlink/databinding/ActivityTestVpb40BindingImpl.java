/*
 * Binds the views of the test VPB40 screen to a Presenter, which handles clicks, and to a
 * TestVPB40Base, whose ObservableFields supply texts and show or hide views. Setters and change
 * callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits and pushes into the views only the values whose bits are set. Bits 0–18 stand
 * for the base and its observed fields, one bit per local field id. Bit 19 stands for the
 * presenter and bit 20 for a full invalidation, which the constructor triggers so the first pass
 * writes everything. Eight small listener classes each hold the current presenter and forward a
 * click to one presenter method.
 */
package com.belbefen.isdlink.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belbefen.isdlink.R;

/**
 * Takes its views from the array that mapBindings builds from the inflated root. Slots 0–23 are
 * the 24 views that take part in bindings and get their tags cleared in the constructor. Slots
 * 24–56 are views that are only located by id through sViewsWithIds.
 */
public class ActivityTestVpb40BindingImpl extends ActivityTestVpb40Binding {

    /**
     * Null tells mapBindings that this layout has no included layouts that need their own binding
     * objects.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its fixed slot in the bindings array, so that views with an id but no
     * binding expression still get a slot; the slots used here run from 24 to 56.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.talkback_1, 24);
        sViewsWithIds.put(R.id.waveview, 25);
        sViewsWithIds.put(R.id.charge_iv, 26);
        sViewsWithIds.put(R.id.time_all, 27);
        sViewsWithIds.put(R.id.lower_iv, 28);
        sViewsWithIds.put(R.id.hint_tv, 29);
        sViewsWithIds.put(R.id.center_view, 30);
        sViewsWithIds.put(R.id.c1_layout, 31);
        sViewsWithIds.put(R.id.typec1_tv, 32);
        sViewsWithIds.put(R.id.typec1_iv, 33);
        sViewsWithIds.put(R.id.usbStateLeft, 34);
        sViewsWithIds.put(R.id.typec1_protocol, 35);
        sViewsWithIds.put(R.id.typec1_power, 36);
        sViewsWithIds.put(R.id.c2_layout, 37);
        sViewsWithIds.put(R.id.typec2_tv, 38);
        sViewsWithIds.put(R.id.typec2_iv, 39);
        sViewsWithIds.put(R.id.usbStateRight, 40);
        sViewsWithIds.put(R.id.typec2_protocol, 41);
        sViewsWithIds.put(R.id.typec2_power, 42);
        sViewsWithIds.put(R.id.sound, 43);
        sViewsWithIds.put(R.id.sound_location_status, 44);
        sViewsWithIds.put(R.id.operation, 45);
        sViewsWithIds.put(R.id.operation_sound_status, 46);
        sViewsWithIds.put(R.id.broadcast, 47);
        sViewsWithIds.put(R.id.power_broadcast_status, 48);
        sViewsWithIds.put(R.id.charge, 49);
        sViewsWithIds.put(R.id.off_after_charging_status, 50);
        sViewsWithIds.put(R.id.battery, 51);
        sViewsWithIds.put(R.id.limit80, 52);
        sViewsWithIds.put(R.id.battery_care_status, 53);
        sViewsWithIds.put(R.id.comfort, 54);
        sViewsWithIds.put(R.id.comfort_text, 55);
        sViewsWithIds.put(R.id.comfort_mode_status, 56);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mPresenterOnClickBackItemAndroidViewViewOnClickListener;
    /**
     * Each cached stub below is created on the first pass that has a non-null presenter and
     * afterwards only retargeted with setValue; this one is attached to powerBroadcast and calls
     * onClickTouchKey.
     */
    @Nullable
    private OnClickListenerImpl1 mPresenterOnClickTouchKeyAndroidViewViewOnClickListener;
    /**
     * Stub attached to operationSound; it calls onClickOperation.
     */
    @Nullable
    private OnClickListenerImpl2 mPresenterOnClickOperationAndroidViewViewOnClickListener;
    /**
     * Stub attached to comfortMode; it calls onClickComfortMode.
     */
    @Nullable
    private OnClickListenerImpl3 mPresenterOnClickComfortModeAndroidViewViewOnClickListener;
    /**
     * Stub attached to soundLocation; it calls onClickLocation.
     */
    @Nullable
    private OnClickListenerImpl4 mPresenterOnClickLocationAndroidViewViewOnClickListener;
    /**
     * Stub attached to batteryCare, the clickable view, not the batterycare view that only changes
     * visibility.
     */
    @Nullable
    private OnClickListenerImpl5 mPresenterOnClickBatteryCareAndroidViewViewOnClickListener;
    /**
     * Stub attached to lastTime; it calls onClickLastTime.
     */
    @Nullable
    private OnClickListenerImpl6 mPresenterOnClickLastTimeAndroidViewViewOnClickListener;
    /**
     * Stub attached to offAfterCharging; it calls onClickLightsOff.
     */
    @Nullable
    private OnClickListenerImpl7 mPresenterOnClickLightsOffAndroidViewViewOnClickListener;

    /**
     * Entry point for an already inflated root view; it collects the views and then delegates to
     * the private constructor.
     */
    public ActivityTestVpb40BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 57 is the size of the slot array, one entry for each index from 0 to 56, which covers
        // the 24 bound views plus the 33 id-only views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled slot array; every index cast below must hold a view of the cast type, or
     * a ClassCastException is thrown during construction.
     */
    private ActivityTestVpb40BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 19 is the number of local observable slots, ids 0 to 18, used by updateRegistration and
        // onFieldChange; the cast order of the arguments has to match the parameter order of the
        // superclass constructor.
        super(bindingComponent, root, 19
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[51]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[47]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.FrameLayout) bindings[30]
            , (android.widget.TextView) bindings[49]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[54]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[52]
            , (com.zyao89.view.zloading.ZLoadingView) bindings[2]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.TextView) bindings[45]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[43]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[32]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[23]
            , (com.belbefen.isdlink.device.customDevice.testvpb40.HorizontalWaveProgressView) bindings[25]
            );
        // Clearing the tags on the 24 bound views, 0 to 23, leaves them free for other uses once
        // mapBindings has located them.
        this.arrow.setTag(null);
        this.backImage.setTag(null);
        this.batteryCare.setTag(null);
        this.batterycare.setTag(null);
        this.chargeTime.setTag(null);
        this.comfortMode.setTag(null);
        this.cycle.setTag(null);
        this.hour.setTag(null);
        this.hourTv.setTag(null);
        this.lastTime.setTag(null);
        this.leftArrow.setTag(null);
        this.limit.setTag(null);
        this.loadingView.setTag(null);
        // The root LinearLayout, slot 0, is not handed to the superclass, so this class keeps it
        // itself.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.minute.setTag(null);
        this.minuteTv.setTag(null);
        this.offAfterCharging.setTag(null);
        this.operationSound.setTag(null);
        this.percent.setTag(null);
        this.powerBroadcast.setTag(null);
        this.remainEle.setTag(null);
        this.remainTv.setTag(null);
        this.soundLocation.setTag(null);
        this.version.setTag(null);
        // Links this binding object to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Runs last, after every view field is assigned, so the first executeBindings pass can
        // touch any view.
        invalidateAll();
    }

    /**
     * Sets bit 20 alone rather than OR-ing it in: every mask that executeBindings tests contains
     * 0x100000, so this one bit already makes every block run and any older bits add nothing.
     */
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against change callbacks and setters that may run on other
        // threads.
        synchronized(this) {
                mDirtyFlags = 0x100000L;
        }
        // Only schedules a pass; views change later, when executeBindings runs.
        requestRebind();
    }

    /**
     * Reports true whenever any dirty bit is set, including right after construction, until a pass
     * has cleared them.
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
     * Generic setter used with numeric variable ids: 77 goes to the presenter and 6 to the base,
     * the same ids each setter passes to notifyPropertyChanged. Any other id changes nothing and
     * returns false. A value of the wrong type for a known id throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (77 == variableId) {
            setPresenter((com.belbefen.isdlink.device.customDevice.testvpb40.TestVPB40Activity.Presenter) variable);
        }
        else if (6 == variableId) {
            setBase((com.belbefen.isdlink.device.customDevice.testvpb40.TestVPB40Base) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The presenter is stored but never registered with updateRegistration, so changes inside it
     * do not trigger a rebind; only replacing it with this setter does.
     */
    @Override
    public void setPresenter(@Nullable com.belbefen.isdlink.device.customDevice.testvpb40.TestVPB40Activity.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 19, 0x80000, is read only by the listener block through the 0x180000 mask, so
            // replacing the presenter reattaches the eight click listeners and leaves texts and
            // visibilities alone.
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(77);
        // Only schedules the pass; the new listeners reach the views when executeBindings runs.
        super.requestRebind();
    }
    /**
     * Replaces the model whose ObservableFields feed every text and visibility; passing null makes
     * every shown text null and every flag-driven view hidden on the next pass.
     */
    @Override
    public void setBase(@Nullable com.belbefen.isdlink.device.customDevice.testvpb40.TestVPB40Base Base) {
        // Moves the observer in slot 17 from the old base to the new one, or drops it for null,
        // before the field is stored, so a change notification from the old base can no longer
        // mark this binding dirty.
        updateRegistration(17, Base);
        this.mBase = Base;
        synchronized(this) {
            // Bit 17, 0x20000, is part of every per-field mask, so a new base makes the next pass
            // re-read and re-register all 18 of its observed fields.
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Called when an observable registered through updateRegistration reports a change;
     * localFieldId is the slot number it was registered under. Returning true asks for a rebind,
     * and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The unchecked cast relies on slot 0 only ever being registered with the base's
                // cycles field; slots 1–16 and 18 follow the same rule for their own fields.
                return onChangeBaseCycles((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeBaseArrowViewShowBool((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeBaseChargeTimeViewShowBool((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeBaseRemainTvBool((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeBaseVersionString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeBaseRemainEleBool((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeBaseHourTimeShowBool((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeBaseHourTvShowBool((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeBaseIsBatteryCare((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeBasePercentageString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeBaseLoadingBool((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeBaseStandbyShowBool((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeBaseMinuteBool((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeBaseHourBool((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeBaseChargeTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeBaseMinuteTimeShowBool((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeBaseMinuteTvShowBool((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 17 :
                // Slot 17 holds the base object itself rather than one of its fields.
                return onChangeBase((com.belbefen.isdlink.device.customDevice.testvpb40.TestVPB40Base) object, fieldId);
            case 18 :
                return onChangeBaseWorkingShowBool((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below follows one pattern: it sets the bit 1 << slot, here slot 0 giving 0x1,
     * only when the change is reported as BR._all, the id that ObservableField.set reports. Any
     * other field id is ignored and returns false, so no rebind is requested for it.
     */
    private boolean onChangeBaseCycles(androidx.databinding.ObservableField<java.lang.String> BaseCycles, int fieldId) {
        if (fieldId == com.belbefen.isdlink.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 sets 0x2; executeBindings tests it with 0x120002 and then updates only leftArrow's
     * visibility.
     */
    private boolean onChangeBaseArrowViewShowBool(androidx.databinding.ObservableField<java.lang.Boolean> BaseArrowViewShowBool, int fieldId) {
        if (fieldId == com.belbefen.isdlink.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets 0x4, which refreshes only the visibility of chargeTime, not its text.
     */
    private boolean onChangeBaseChargeTimeViewShowBool(androidx.databinding.ObservableField<java.lang.Boolean> BaseChargeTimeViewShowBool, int fieldId) {
        if (fieldId == com.belbefen.isdlink.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets 0x8, which refreshes the text of remainTv.
     */
    private boolean onChangeBaseRemainTvBool(androidx.databinding.ObservableField<java.lang.String> BaseRemainTvBool, int fieldId) {
        if (fieldId == com.belbefen.isdlink.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 sets 0x10, which refreshes the text of version.
     */
    private boolean onChangeBaseVersionString(androidx.databinding.ObservableField<java.lang.String> BaseVersionString, int fieldId) {
        if (fieldId == com.belbefen.isdlink.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 sets 0x20, which refreshes the text of remainEle.
     */
    private boolean onChangeBaseRemainEleBool(androidx.databinding.ObservableField<java.lang.String> BaseRemainEleBool, int fieldId) {
        if (fieldId == com.belbefen.isdlink.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 sets 0x40, which refreshes the visibility of hour.
     */
    private boolean onChangeBaseHourTimeShowBool(androidx.databinding.ObservableField<java.lang.Boolean> BaseHourTimeShowBool, int fieldId) {
        if (fieldId == com.belbefen.isdlink.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 sets 0x80, which refreshes the visibility of hourTv.
     */
    private boolean onChangeBaseHourTvShowBool(androidx.databinding.ObservableField<java.lang.Boolean> BaseHourTvShowBool, int fieldId) {
        if (fieldId == com.belbefen.isdlink.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 sets 0x100, which changes the visibility of three views together: arrow, batterycare
     * and limit.
     */
    private boolean onChangeBaseIsBatteryCare(androidx.databinding.ObservableField<java.lang.Boolean> BaseIsBatteryCare, int fieldId) {
        if (fieldId == com.belbefen.isdlink.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 sets 0x200; for example, a set on percentageString leaves 0x200 dirty, which the
     * 0x120200 test in executeBindings catches to rewrite only the percent text.
     */
    private boolean onChangeBasePercentageString(androidx.databinding.ObservableField<java.lang.String> BasePercentageString, int fieldId) {
        if (fieldId == com.belbefen.isdlink.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 sets 0x400, which refreshes the visibility of loadingView.
     */
    private boolean onChangeBaseLoadingBool(androidx.databinding.ObservableField<java.lang.Boolean> BaseLoadingBool, int fieldId) {
        if (fieldId == com.belbefen.isdlink.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 sets 0x800, which refreshes the visibility of remainEle.
     */
    private boolean onChangeBaseStandbyShowBool(androidx.databinding.ObservableField<java.lang.Boolean> BaseStandbyShowBool, int fieldId) {
        if (fieldId == com.belbefen.isdlink.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 sets 0x1000, which refreshes the text of minute.
     */
    private boolean onChangeBaseMinuteBool(androidx.databinding.ObservableField<java.lang.String> BaseMinuteBool, int fieldId) {
        if (fieldId == com.belbefen.isdlink.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 sets 0x2000, which refreshes the text of hour.
     */
    private boolean onChangeBaseHourBool(androidx.databinding.ObservableField<java.lang.String> BaseHourBool, int fieldId) {
        if (fieldId == com.belbefen.isdlink.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14 sets 0x4000, which refreshes the text of chargeTime.
     */
    private boolean onChangeBaseChargeTime(androidx.databinding.ObservableField<java.lang.String> BaseChargeTime, int fieldId) {
        if (fieldId == com.belbefen.isdlink.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15 sets 0x8000, which refreshes the visibility of minute.
     */
    private boolean onChangeBaseMinuteTimeShowBool(androidx.databinding.ObservableField<java.lang.Boolean> BaseMinuteTimeShowBool, int fieldId) {
        if (fieldId == com.belbefen.isdlink.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16 sets 0x10000, which refreshes the visibility of minuteTv.
     */
    private boolean onChangeBaseMinuteTvShowBool(androidx.databinding.ObservableField<java.lang.Boolean> BaseMinuteTvShowBool, int fieldId) {
        if (fieldId == com.belbefen.isdlink.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * A BR._all change reported by the base object itself sets bit 17, the same bit setBase uses,
     * so every field of the base is re-read as if the base had been replaced.
     */
    private boolean onChangeBase(com.belbefen.isdlink.device.customDevice.testvpb40.TestVPB40Base Base, int fieldId) {
        if (fieldId == com.belbefen.isdlink.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 18 sets 0x40000, which refreshes the visibility of remainTv; bit 19 is never set by a
     * handler because the presenter is not observed.
     */
    private boolean onChangeBaseWorkingShowBool(androidx.databinding.ObservableField<java.lang.Boolean> BaseWorkingShowBool, int fieldId) {
        if (fieldId == com.belbefen.isdlink.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one pass. It takes the dirty bits, recomputes only the values whose masks those bits
     * hit and re-registers the observers for the fields it reads. It then writes to each view
     * under exactly the same mask it computed with, so a view whose inputs did not change is not
     * touched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the bits and zeroing them under one lock means a change arriving during the pass
        // sets a fresh bit in mDirtyFlags and is handled by the next pass, rather than being lost
        // or merged into this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading both variables into locals once keeps the whole pass on one presenter and one
        // base, even if a setter replaces them on another thread mid-pass.
        com.belbefen.isdlink.device.customDevice.testvpb40.TestVPB40Activity.Presenter Presenter = mPresenter;
        com.belbefen.isdlink.device.customDevice.testvpb40.TestVPB40Base Base = mBase;
        // Listener locals stay null unless a non-null presenter fills them, and null is what the
        // views then receive.
        OnClickListenerImpl presenterOnClickBackItem = null;
        OnClickListenerImpl1 presenterOnClickTouchKey = null;
        OnClickListenerImpl2 presenterOnClickOperation = null;
        OnClickListenerImpl3 presenterOnClickComfortMode = null;
        OnClickListenerImpl4 presenterOnClickLocation = null;
        OnClickListenerImpl5 presenterOnClickBatteryCare = null;
        OnClickListenerImpl6 presenterOnClickLastTime = null;
        OnClickListenerImpl7 presenterOnClickLightsOff = null;
        // The text and visibility defaults below are used only when their compute block is
        // skipped, and then the matching write is skipped too, because both use the same mask.
        java.lang.String baseCycles = null;
        java.lang.String baseRemainTvBool = null;
        java.lang.String baseVersionString = null;
        java.lang.String baseRemainEleBool = null;
        java.lang.String basePercentageString = null;
        java.lang.String baseMinuteBool = null;
        java.lang.String baseHourBool = null;
        java.lang.String baseChargeTime = null;
        int baseArrowViewShowBoolVisibility = 0;
        int baseChargeTimeViewShowBoolVisibility = 0;
        int baseHourTimeShowBoolVisibility = 0;
        int baseHourTvShowBoolVisibility = 0;
        int baseIsBatteryCareVisibility = 0;
        int baseLoadingBoolVisibility = 0;
        int baseStandbyShowBoolVisibility = 0;
        int baseMinuteTimeShowBoolVisibility = 0;
        int baseMinuteTvShowBoolVisibility = 0;
        int baseWorkingShowBoolVisibility = 0;

        // 0x180000 is bit 19, presenter replaced, plus bit 20, full invalidation; base-only
        // changes skip listener work entirely.
        if ((dirtyFlags & 0x180000L) != 0) {
            // With a null presenter the locals remain null and the write below removes all eight
            // click listeners; the cached stubs are not cleared.
            if (Presenter != null) {
                // listener stubs are created once and reused for every presenter
                if (mPresenterOnClickBackItemAndroidViewViewOnClickListener == null) {
                    mPresenterOnClickBackItemAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // setValue returns the stub itself for a non-null presenter, so the local and the
                // cached field hold the same object.
                presenterOnClickBackItem = mPresenterOnClickBackItemAndroidViewViewOnClickListener.setValue(Presenter);
                if (mPresenterOnClickTouchKeyAndroidViewViewOnClickListener == null) {
                    mPresenterOnClickTouchKeyAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                presenterOnClickTouchKey = mPresenterOnClickTouchKeyAndroidViewViewOnClickListener.setValue(Presenter);
                if (mPresenterOnClickOperationAndroidViewViewOnClickListener == null) {
                    mPresenterOnClickOperationAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                }
                presenterOnClickOperation = mPresenterOnClickOperationAndroidViewViewOnClickListener.setValue(Presenter);
                if (mPresenterOnClickComfortModeAndroidViewViewOnClickListener == null) {
                    mPresenterOnClickComfortModeAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                }
                presenterOnClickComfortMode = mPresenterOnClickComfortModeAndroidViewViewOnClickListener.setValue(Presenter);
                if (mPresenterOnClickLocationAndroidViewViewOnClickListener == null) {
                    mPresenterOnClickLocationAndroidViewViewOnClickListener = new OnClickListenerImpl4();
                }
                presenterOnClickLocation = mPresenterOnClickLocationAndroidViewViewOnClickListener.setValue(Presenter);
                if (mPresenterOnClickBatteryCareAndroidViewViewOnClickListener == null) {
                    mPresenterOnClickBatteryCareAndroidViewViewOnClickListener = new OnClickListenerImpl5();
                }
                presenterOnClickBatteryCare = mPresenterOnClickBatteryCareAndroidViewViewOnClickListener.setValue(Presenter);
                if (mPresenterOnClickLastTimeAndroidViewViewOnClickListener == null) {
                    mPresenterOnClickLastTimeAndroidViewViewOnClickListener = new OnClickListenerImpl6();
                }
                presenterOnClickLastTime = mPresenterOnClickLastTimeAndroidViewViewOnClickListener.setValue(Presenter);
                if (mPresenterOnClickLightsOffAndroidViewViewOnClickListener == null) {
                    mPresenterOnClickLightsOffAndroidViewViewOnClickListener = new OnClickListenerImpl7();
                }
                presenterOnClickLightsOff = mPresenterOnClickLightsOffAndroidViewViewOnClickListener.setValue(Presenter);
            }
        }
        // 0x17ffff covers bits 0–18 and bit 20, every base-related bit plus full invalidation but
        // not bit 19, so a presenter-only change skips all base reading.
        if ((dirtyFlags & 0x17ffffL) != 0) {
            // 0x120001 combines bit 20, invalidate all, bit 17, base replaced or changed, and bit
            // 0, cycles changed; any one of them makes this block run.
            if ((dirtyFlags & 0x120001L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> cycles = null;
                if (Base != null) {
                    cycles = Base.cycles;
                }
                // Registration happens even when cycles is null, so slot 0 always tracks the
                // current field object and an old one is dropped.
                updateRegistration(0, cycles);
                if (cycles != null) {
                    // If the base or its field is null, baseCycles stays null and the cycle view
                    // is given a null text.
                    baseCycles = cycles.get();
                }
            }
            if ((dirtyFlags & 0x120002L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> arrowViewShowBool = null;
                if (Base != null) {
                    arrowViewShowBool = Base.arrowViewShowBool;
                }
                updateRegistration(1, arrowViewShowBool);
                // safeUnbox turns a null Boolean into false, so a missing base, a missing field or
                // an unset value all give false here.
                boolean arrowViewShown = androidx.databinding.ViewDataBinding.safeUnbox(arrowViewShowBool != null ? arrowViewShowBool.get() : null);
                if ((dirtyFlags & 0x120002L) != 0) {
                    dirtyFlags |= arrowViewShown ? 0x1000000000L : 0x800000000L;
                }
                // GONE also removes the view from layout, so the neighbouring views can shift when
                // leftArrow is hidden.
                baseArrowViewShowBoolVisibility = arrowViewShown ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x120004L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> chargeTimeViewShowBool = null;
                if (Base != null) {
                    chargeTimeViewShowBool = Base.chargeTimeViewShowBool;
                }
                updateRegistration(2, chargeTimeViewShowBool);
                boolean chargeTimeViewShown = androidx.databinding.ViewDataBinding.safeUnbox(chargeTimeViewShowBool != null ? chargeTimeViewShowBool.get() : null);
                if ((dirtyFlags & 0x120004L) != 0) {
                    dirtyFlags |= chargeTimeViewShown ? 0x400000L : 0x200000L;
                }
                baseChargeTimeViewShowBoolVisibility = chargeTimeViewShown ? View.VISIBLE : View.GONE;
            }
            // Reads remainTvBool as a String despite its name; it supplies remainTv's text, while
            // remainTv's visibility comes from workingShowBool further down.
            if ((dirtyFlags & 0x120008L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> remainTvBool = null;
                if (Base != null) {
                    remainTvBool = Base.remainTvBool;
                }
                updateRegistration(3, remainTvBool);
                if (remainTvBool != null) {
                    baseRemainTvBool = remainTvBool.get();
                }
            }
            if ((dirtyFlags & 0x120010L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> versionString = null;
                if (Base != null) {
                    versionString = Base.versionString;
                }
                updateRegistration(4, versionString);
                if (versionString != null) {
                    baseVersionString = versionString.get();
                }
            }
            // Supplies remainEle's text; remainEle's visibility comes separately from
            // standbyShowBool.
            if ((dirtyFlags & 0x120020L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> remainEleBool = null;
                if (Base != null) {
                    remainEleBool = Base.remainEleBool;
                }
                updateRegistration(5, remainEleBool);
                if (remainEleBool != null) {
                    baseRemainEleBool = remainEleBool.get();
                }
            }
            // Drives only the visibility of hour; the text of hour comes from hourBool in the
            // 0x122000 block.
            if ((dirtyFlags & 0x120040L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> hourTimeShowBool = null;
                if (Base != null) {
                    hourTimeShowBool = Base.hourTimeShowBool;
                }
                updateRegistration(6, hourTimeShowBool);
                boolean hourTimeShown = androidx.databinding.ViewDataBinding.safeUnbox(hourTimeShowBool != null ? hourTimeShowBool.get() : null);
                if ((dirtyFlags & 0x120040L) != 0) {
                    dirtyFlags |= hourTimeShown ? 0x4000000000L : 0x2000000000L;
                }
                baseHourTimeShowBoolVisibility = hourTimeShown ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x120080L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> hourTvShowBool = null;
                if (Base != null) {
                    hourTvShowBool = Base.hourTvShowBool;
                }
                updateRegistration(7, hourTvShowBool);
                boolean hourTvShown = androidx.databinding.ViewDataBinding.safeUnbox(hourTvShowBool != null ? hourTvShowBool.get() : null);
                if ((dirtyFlags & 0x120080L) != 0) {
                    dirtyFlags |= hourTvShown ? 0x400000000L : 0x200000000L;
                }
                baseHourTvShowBoolVisibility = hourTvShown ? View.VISIBLE : View.GONE;
            }
            // Unlike the other flags, a false value here maps to INVISIBLE: arrow, batterycare and
            // limit keep their space in the layout when battery care is off.
            if ((dirtyFlags & 0x120100L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> isBatteryCare = null;
                if (Base != null) {
                    isBatteryCare = Base.isBatteryCare;
                }
                updateRegistration(8, isBatteryCare);
                boolean batteryCareOn = androidx.databinding.ViewDataBinding.safeUnbox(isBatteryCare != null ? isBatteryCare.get() : null);
                if ((dirtyFlags & 0x120100L) != 0) {
                    dirtyFlags |= batteryCareOn ? 0x1000000L : 0x800000L;
                }
                baseIsBatteryCareVisibility = batteryCareOn ? View.VISIBLE : View.INVISIBLE;
            }
            // Supplies the percent text; with a null base or field the text is null.
            if ((dirtyFlags & 0x120200L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> percentageString = null;
                if (Base != null) {
                    percentageString = Base.percentageString;
                }
                updateRegistration(9, percentageString);
                if (percentageString != null) {
                    basePercentageString = percentageString.get();
                }
            }
            // Drives the visibility of loadingView, which is GONE while loadingBool is false or
            // null.
            if ((dirtyFlags & 0x120400L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> loadingBool = null;
                if (Base != null) {
                    loadingBool = Base.loadingBool;
                }
                updateRegistration(10, loadingBool);
                boolean loading = androidx.databinding.ViewDataBinding.safeUnbox(loadingBool != null ? loadingBool.get() : null);
                if ((dirtyFlags & 0x120400L) != 0) {
                    dirtyFlags |= loading ? 0x40000000L : 0x20000000L;
                }
                baseLoadingBoolVisibility = loading ? View.VISIBLE : View.GONE;
            }
            // standbyShowBool controls remainEle's visibility, not that of a view named after
            // standby.
            if ((dirtyFlags & 0x120800L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> standbyShowBool = null;
                if (Base != null) {
                    standbyShowBool = Base.standbyShowBool;
                }
                updateRegistration(11, standbyShowBool);
                boolean standbyShown = androidx.databinding.ViewDataBinding.safeUnbox(standbyShowBool != null ? standbyShowBool.get() : null);
                if ((dirtyFlags & 0x120800L) != 0) {
                    dirtyFlags |= standbyShown ? 0x10000000000L : 0x8000000000L;
                }
                baseStandbyShowBoolVisibility = standbyShown ? View.VISIBLE : View.GONE;
            }
            // minuteBool holds the minute text for the minute view; its visibility is driven by
            // minuteTimeShowBool in the 0x128000 block.
            if ((dirtyFlags & 0x121000L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> minuteBool = null;
                if (Base != null) {
                    minuteBool = Base.minuteBool;
                }
                updateRegistration(12, minuteBool);
                if (minuteBool != null) {
                    baseMinuteBool = minuteBool.get();
                }
            }
            // hourBool holds the hour text, written to hour under the same 0x122000 mask.
            if ((dirtyFlags & 0x122000L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> hourBool = null;
                if (Base != null) {
                    hourBool = Base.hourBool;
                }
                updateRegistration(13, hourBool);
                if (hourBool != null) {
                    baseHourBool = hourBool.get();
                }
            }
            // Supplies chargeTime's text; its visibility is driven by chargeTimeViewShowBool under
            // a different mask, 0x120004.
            if ((dirtyFlags & 0x124000L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> chargeTime = null;
                if (Base != null) {
                    chargeTime = Base.chargeTime;
                }
                updateRegistration(14, chargeTime);
                if (chargeTime != null) {
                    baseChargeTime = chargeTime.get();
                }
            }
            // Drives the visibility of minute, with View.GONE when minuteTimeShowBool is false or
            // null.
            if ((dirtyFlags & 0x128000L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> minuteTimeShowBool = null;
                if (Base != null) {
                    minuteTimeShowBool = Base.minuteTimeShowBool;
                }
                updateRegistration(15, minuteTimeShowBool);
                boolean minuteTimeShown = androidx.databinding.ViewDataBinding.safeUnbox(minuteTimeShowBool != null ? minuteTimeShowBool.get() : null);
                if ((dirtyFlags & 0x128000L) != 0) {
                    dirtyFlags |= minuteTimeShown ? 0x4000000L : 0x2000000L;
                }
                baseMinuteTimeShowBoolVisibility = minuteTimeShown ? View.VISIBLE : View.GONE;
            }
            // Drives the visibility of minuteTv.
            if ((dirtyFlags & 0x130000L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> minuteTvShowBool = null;
                if (Base != null) {
                    minuteTvShowBool = Base.minuteTvShowBool;
                }
                updateRegistration(16, minuteTvShowBool);
                boolean minuteTvShown = androidx.databinding.ViewDataBinding.safeUnbox(minuteTvShowBool != null ? minuteTvShowBool.get() : null);
                if ((dirtyFlags & 0x130000L) != 0) {
                    dirtyFlags |= minuteTvShown ? 0x100000000L : 0x80000000L;
                }
                baseMinuteTvShowBoolVisibility = minuteTvShown ? View.VISIBLE : View.GONE;
            }
            // Slot 18 gives bit 0x40000, so the mask is 0x160000, bits 20, 18 and 17, rather than
            // one in the 0x12xxxx series.
            if ((dirtyFlags & 0x160000L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> workingShowBool = null;
                if (Base != null) {
                    workingShowBool = Base.workingShowBool;
                }
                // Slot 18 is skipped over slot 17 because slot 17 belongs to the base object
                // registered in setBase.
                updateRegistration(18, workingShowBool);
                boolean workingShown = androidx.databinding.ViewDataBinding.safeUnbox(workingShowBool != null ? workingShowBool.get() : null);
                if ((dirtyFlags & 0x160000L) != 0) {
                    dirtyFlags |= workingShown ? 0x10000000L : 0x8000000L;
                }
                baseWorkingShowBoolVisibility = workingShown ? View.VISIBLE : View.GONE;
            }
        }

        // A single flag drives three views, so they always appear or disappear together.
        if ((dirtyFlags & (0x120100L)) != 0) {
            this.arrow.setVisibility(baseIsBatteryCareVisibility);
            this.batterycare.setVisibility(baseIsBatteryCareVisibility);
            this.limit.setVisibility(baseIsBatteryCareVisibility);
        }
        // All eight listeners are reassigned together, each view getting the stub for one
        // presenter method: powerBroadcast calls onClickTouchKey, offAfterCharging calls
        // onClickLightsOff and soundLocation calls onClickLocation.
        if ((dirtyFlags & (0x180000L))!= 0) {
            this.backImage.setOnClickListener(presenterOnClickBackItem);
            this.batteryCare.setOnClickListener(presenterOnClickBatteryCare);
            this.comfortMode.setOnClickListener(presenterOnClickComfortMode);
            this.lastTime.setOnClickListener(presenterOnClickLastTime);
            this.offAfterCharging.setOnClickListener(presenterOnClickLightsOff);
            this.operationSound.setOnClickListener(presenterOnClickOperation);
            this.powerBroadcast.setOnClickListener(presenterOnClickTouchKey);
            this.soundLocation.setOnClickListener(presenterOnClickLocation);
        }
        // Text and visibility for chargeTime have separate masks, so a text update never
        // re-applies visibility and the other way round.
        if ((dirtyFlags & (0x124000L)) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chargeTime, baseChargeTime);
        }
        if ((dirtyFlags & (0x120004L)) != 0) {
            this.chargeTime.setVisibility(baseChargeTimeViewShowBoolVisibility);
        }
        if ((dirtyFlags & (0x120001L)) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cycle, baseCycles);
        }
        // The hour view takes its text from hourBool and its visibility from hourTimeShowBool, two
        // different fields.
        if ((dirtyFlags & (0x122000L)) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hour, baseHourBool);
        }
        if ((dirtyFlags & (0x120040L)) != 0) {
            this.hour.setVisibility(baseHourTimeShowBoolVisibility);
        }
        // hourTv receives only a visibility; its text is not bound here.
        if ((dirtyFlags & (0x120080L)) != 0) {
            this.hourTv.setVisibility(baseHourTvShowBoolVisibility);
        }
        if ((dirtyFlags & (0x120002L)) != 0) {
            this.leftArrow.setVisibility(baseArrowViewShowBoolVisibility);
        }
        // loadingView is the only ZLoadingView bound; only its visibility is controlled.
        if ((dirtyFlags & (0x120400L)) != 0) {
            this.loadingView.setVisibility(baseLoadingBoolVisibility);
        }
        if ((dirtyFlags & (0x121000L)) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.minute, baseMinuteBool);
        }
        if ((dirtyFlags & (0x128000L)) != 0) {
            this.minute.setVisibility(baseMinuteTimeShowBoolVisibility);
        }
        // minuteTv, like hourTv, receives only a visibility.
        if ((dirtyFlags & (0x130000L)) != 0) {
            this.minuteTv.setVisibility(baseMinuteTvShowBoolVisibility);
        }
        if ((dirtyFlags & (0x120200L)) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.percent, basePercentageString);
        }
        if ((dirtyFlags & (0x120020L)) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remainEle, baseRemainEleBool);
        }
        // remainEle is written twice per full pass, once for its text and once here for its
        // visibility, each under its own field mask.
        if ((dirtyFlags & (0x120800L)) != 0) {
            this.remainEle.setVisibility(baseStandbyShowBoolVisibility);
        }
        if ((dirtyFlags & (0x120008L)) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remainTv, baseRemainTvBool);
        }
        // remainTv is shown or hidden by workingShowBool, while its text comes from remainTvBool.
        if ((dirtyFlags & (0x160000L)) != 0) {
            this.remainTv.setVisibility(baseWorkingShowBoolVisibility);
        }
        // version receives only text and no visibility binding.
        if ((dirtyFlags & (0x120010L)) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.version, baseVersionString);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The presenter this stub forwards to; it is replaced on every pass that sees a presenter
         * change.
         */
        private com.belbefen.isdlink.device.customDevice.testvpb40.TestVPB40Activity.Presenter value;
        /**
         * Returns null for a null presenter, so the caller can hand the result straight to
         * setOnClickListener and clear the listener. Otherwise it returns this same stub.
         */
        public OnClickListenerImpl setValue(com.belbefen.isdlink.device.customDevice.testvpb40.TestVPB40Activity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this stub is attached, because executeBindings attaches
            // only what setValue returned for a non-null presenter; it is attached to backImage.
            this.value.onClickBackItem(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.customDevice.testvpb40.TestVPB40Activity.Presenter value;
        /**
         * Same contract as the stub above: a null presenter gives null and otherwise returns this
         * stub.
         */
        public OnClickListenerImpl1 setValue(com.belbefen.isdlink.device.customDevice.testvpb40.TestVPB40Activity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to powerBroadcast, so a tap on that view reaches onClickTouchKey.
            this.value.onClickTouchKey(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.customDevice.testvpb40.TestVPB40Activity.Presenter value;
        public OnClickListenerImpl2 setValue(com.belbefen.isdlink.device.customDevice.testvpb40.TestVPB40Activity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to operationSound.
            this.value.onClickOperation(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.customDevice.testvpb40.TestVPB40Activity.Presenter value;
        public OnClickListenerImpl3 setValue(com.belbefen.isdlink.device.customDevice.testvpb40.TestVPB40Activity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to comfortMode.
            this.value.onClickComfortMode(arg0); 
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.customDevice.testvpb40.TestVPB40Activity.Presenter value;
        public OnClickListenerImpl4 setValue(com.belbefen.isdlink.device.customDevice.testvpb40.TestVPB40Activity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to soundLocation, so a tap there reaches onClickLocation.
            this.value.onClickLocation(arg0); 
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.customDevice.testvpb40.TestVPB40Activity.Presenter value;
        public OnClickListenerImpl5 setValue(com.belbefen.isdlink.device.customDevice.testvpb40.TestVPB40Activity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to batteryCare, the clickable view, not to batterycare.
            this.value.onClickBatteryCare(arg0); 
        }
    }
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.customDevice.testvpb40.TestVPB40Activity.Presenter value;
        public OnClickListenerImpl6 setValue(com.belbefen.isdlink.device.customDevice.testvpb40.TestVPB40Activity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to lastTime.
            this.value.onClickLastTime(arg0); 
        }
    }
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.customDevice.testvpb40.TestVPB40Activity.Presenter value;
        public OnClickListenerImpl7 setValue(com.belbefen.isdlink.device.customDevice.testvpb40.TestVPB40Activity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to offAfterCharging, so a tap there reaches onClickLightsOff.
            this.value.onClickLightsOff(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): base.cycles
        flag 1 (0x2L): base.arrowViewShowBool
        flag 2 (0x4L): base.chargeTimeViewShowBool
        flag 3 (0x8L): base.remainTvBool
        flag 4 (0x10L): base.versionString
        flag 5 (0x20L): base.remainEleBool
        flag 6 (0x40L): base.hourTimeShowBool
        flag 7 (0x80L): base.hourTvShowBool
        flag 8 (0x100L): base.isBatteryCare
        flag 9 (0x200L): base.percentageString
        flag 10 (0x400L): base.loadingBool
        flag 11 (0x800L): base.standbyShowBool
        flag 12 (0x1000L): base.minuteBool
        flag 13 (0x2000L): base.hourBool
        flag 14 (0x4000L): base.chargeTime
        flag 15 (0x8000L): base.minuteTimeShowBool
        flag 16 (0x10000L): base.minuteTvShowBool
        flag 17 (0x20000L): base
        flag 18 (0x40000L): base.workingShowBool
        flag 19 (0x80000L): Presenter
        flag 20 (0x100000L): null
        flag 21 (0x200000L): base.chargeTimeViewShowBool ? View.VISIBLE : View.GONE
        flag 22 (0x400000L): base.chargeTimeViewShowBool ? View.VISIBLE : View.GONE
        flag 23 (0x800000L): base.isBatteryCare ? View.VISIBLE : View.INVISIBLE
        flag 24 (0x1000000L): base.isBatteryCare ? View.VISIBLE : View.INVISIBLE
        flag 25 (0x2000000L): base.minuteTimeShowBool ? View.VISIBLE : View.GONE
        flag 26 (0x4000000L): base.minuteTimeShowBool ? View.VISIBLE : View.GONE
        flag 27 (0x8000000L): base.workingShowBool ? View.VISIBLE : View.GONE
        flag 28 (0x10000000L): base.workingShowBool ? View.VISIBLE : View.GONE
        flag 29 (0x20000000L): base.loadingBool ? View.VISIBLE : View.GONE
        flag 30 (0x40000000L): base.loadingBool ? View.VISIBLE : View.GONE
        flag 31 (0x80000000L): base.minuteTvShowBool ? View.VISIBLE : View.GONE
        flag 32 (0x100000000L): base.minuteTvShowBool ? View.VISIBLE : View.GONE
        flag 33 (0x200000000L): base.hourTvShowBool ? View.VISIBLE : View.GONE
        flag 34 (0x400000000L): base.hourTvShowBool ? View.VISIBLE : View.GONE
        flag 35 (0x800000000L): base.arrowViewShowBool ? View.VISIBLE : View.GONE
        flag 36 (0x1000000000L): base.arrowViewShowBool ? View.VISIBLE : View.GONE
        flag 37 (0x2000000000L): base.hourTimeShowBool ? View.VISIBLE : View.GONE
        flag 38 (0x4000000000L): base.hourTimeShowBool ? View.VISIBLE : View.GONE
        flag 39 (0x8000000000L): base.standbyShowBool ? View.VISIBLE : View.GONE
        flag 40 (0x10000000000L): base.standbyShowBool ? View.VISIBLE : View.GONE
    */
}
