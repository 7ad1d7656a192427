/*
 * Binds the views of one layout to a Base object made of observable fields and to a Presenters
 * object that handles clicks. Setting either variable, or a change in any observed field, ORs a
 * bit into mDirtyFlags under a lock and asks for a rebind. executeBindings later takes those bits
 * and rereads only the fields whose bits are set. It moves each observation slot onto the current
 * field and writes text, visibility or click listeners to the matching views. The bit layout is
 * the flag mapping at the end of the class, where bit 23 forces a full pass; click listener
 * objects are made once and then reused, each forwarding to one Presenters method.
 */
package com.belbefen.isdlink.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belbefen.isdlink.R;

/**
 * The superclass constructor fills the view fields from the collected views; this class adds the
 * root view, the cached click listeners and the dirty-bit logic that decides which views each pass
 * touches.
 */
public class ActivityTestvPb25dwBindingImpl extends ActivityTestvPb25dwBinding  {

    /**
     * Null, so mapBindings resolves no included sub-layouts for this binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to slots in the bindings array for views found by id; it is filled
     * once in the static block and shared by every instance.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry pairs an id with a slot from 26 up to 60. The constructor casts bindings at
        // those same slots, so a slot changed here must also change there, and every slot must
        // stay below the array length of 61 that the public constructor passes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.maskLayer, 26);
        sViewsWithIds.put(R.id.waveview, 27);
        sViewsWithIds.put(R.id.center_layout, 28);
        sViewsWithIds.put(R.id.charge_iv, 29);
        sViewsWithIds.put(R.id.time_all, 30);
        sViewsWithIds.put(R.id.lower_iv, 31);
        sViewsWithIds.put(R.id.hint_tv, 32);
        sViewsWithIds.put(R.id.icon_left_layout, 33);
        sViewsWithIds.put(R.id.phone_shadow, 34);
        sViewsWithIds.put(R.id.phone_iv, 35);
        sViewsWithIds.put(R.id.usb_shadow, 36);
        sViewsWithIds.put(R.id.typec1_iv, 37);
        sViewsWithIds.put(R.id.icon_right_layout, 38);
        sViewsWithIds.put(R.id.watch_shadow, 39);
        sViewsWithIds.put(R.id.wireless_iv, 40);
        sViewsWithIds.put(R.id.c1_layout, 41);
        sViewsWithIds.put(R.id.typec1_tv, 42);
        sViewsWithIds.put(R.id.view4, 43);
        sViewsWithIds.put(R.id.sound, 44);
        sViewsWithIds.put(R.id.sound_location_status, 45);
        sViewsWithIds.put(R.id.operation, 46);
        sViewsWithIds.put(R.id.operation_sound_status, 47);
        sViewsWithIds.put(R.id.broadcast, 48);
        sViewsWithIds.put(R.id.power_broadcast_status, 49);
        // Each slot's cast in the super call must match the widget class the id has in the layout;
        // a mismatch throws ClassCastException while the binding is being built.
        sViewsWithIds.put(R.id.charge, 50);
        sViewsWithIds.put(R.id.off_after_charging_status, 51);
        sViewsWithIds.put(R.id.auto_close, 52);
        sViewsWithIds.put(R.id.auto_close_text, 53);
        sViewsWithIds.put(R.id.auto_close_status, 54);
        sViewsWithIds.put(R.id.comfort, 55);
        sViewsWithIds.put(R.id.comfort_text, 56);
        sViewsWithIds.put(R.id.comfort_mode_status, 57);
        sViewsWithIds.put(R.id.battery, 58);
        sViewsWithIds.put(R.id.limit80, 59);
        sViewsWithIds.put(R.id.battery_care_status, 60);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Cached click listeners, created on first use in executeBindings and then reused with
     * whatever Presenters is current. The number in each field name is the Presenters method it
     * ends up calling, not the suffix of its class; for example, the click2 field holds an
     * OnClickListenerImpl6 whose onClick calls click2.
     */
    private OnClickListenerImpl mPresentersClick1AndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mPresentersClick2AndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mPresentersClick3AndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mPresentersClick4AndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mPresentersClick5AndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mPresentersClick6AndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mPresentersClick7AndroidViewViewOnClickListener;
    private OnClickListenerImpl8 mPresentersClick8AndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPresentersClick9AndroidViewViewOnClickListener;

    /**
     * Public entry for an inflated root. It collects the layout's views into one array and hands
     * it to the private constructor.
     */
    public ActivityTestvPb25dwBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 61 is the array length, one slot per bound view, from index 0 (the root) up to 60, the
        // highest slot listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 61, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the views already collected, passes them on in the superclass's parameter order, then
     * finishes setup here.
     */
    private ActivityTestvPb25dwBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 21 is the number of observable slots this binding watches, matching local field ids 0 to
        // 20 in onFieldChange and updateRegistration. The casts below follow the superclass
        // parameter list, so reordering either side can silently swap two views of the same type.
        super(bindingComponent, root, 21
            , (android.widget.TextView) bindings[52]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.TextView) bindings[53]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[58]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[48]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.FrameLayout) bindings[28]
            , (android.widget.TextView) bindings[50]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[55]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[59]
            , (com.zyao89.view.zloading.ZLoadingView) bindings[2]
            , (android.widget.ImageView) bindings[31]
            , (com.belbefen.isdlink.device.util.MaskLayerLayout) bindings[26]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.TextView) bindings[46]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.FrameLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[44]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[42]
            , (android.widget.FrameLayout) bindings[36]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[25]
            , (android.view.View) bindings[43]
            , (android.widget.FrameLayout) bindings[39]
            , (com.belbefen.isdlink.device.customDevice.testvpb40.HorizontalWaveProgressView) bindings[27]
            , (android.widget.ImageView) bindings[40]
            );
        // The views at the lower slots were located through their binding tags. Clearing each tag
        // once it has been found frees it, and the fields keep the references from now on.
        this.autoCloseWireless.setTag(null);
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
        this.loadingView.setTag(null);
        // Slot 0 is the layout root, which the superclass does not receive, so this class keeps
        // its own reference before clearing its tag.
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
        this.typec1Power.setTag(null);
        this.typec1Protocol.setTag(null);
        this.usbStateLeft.setTag(null);
        this.version.setTag(null);
        // Stores this binding on the root view so the root can later be mapped back to its
        // binding.
        setRootTag(root);
        // Requests the first full bind. Without it the views would show only their layout defaults
        // until some variable or field changed.
        invalidateAll();
    }

    /**
     * Marks every binding expression for recomputation on the next pass and schedules that pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing drops any bits already pending. Bit 23 alone is
                // enough because every mask tested in executeBindings contains 0x800000; for
                // example, 0xa00000 is 0x800000 | 0x200000 and 0xc00001 is 0x800000 | 0x400000 |
                // 0x1.
                mDirtyFlags = 0x800000L;
        }
        // Schedules executeBindings rather than running it here, so several invalidations before
        // the next frame cost one pass.
        requestRebind();
    }

    /**
     * Reports whether executeBindings still has work to do. Any set bit makes it true, whether it
     * came from a setter, an observed field or invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as every writer of mDirtyFlags, so a bit set on another thread is
        // seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its numeric id and casts the object, so a value of the wrong type
     * throws ClassCastException instead of being ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Starts true and is cleared only when neither known id matches.
        boolean variableSet = true;
            // Id 78 selects the click handler object.
            if (78 == variableId) {
                setPresenters((com.belbefen.isdlink.device.util.Presenters) variable);
            }
            else if (6 == variableId) {
                setBase((com.belbefen.isdlink.device.customDevice.testvpb25dw.TestVPB25DWBase) variable);
            }
            else {
                // An unknown id leaves the binding untouched and returns false, so the caller
                // knows this layout has no such variable.
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Replaces the click handler object. Passing null removes all nine click listeners on the next
     * pass, because executeBindings then leaves every listener local null.
     */
    public void setPresenters(@Nullable com.belbefen.isdlink.device.util.Presenters Presenters) {
        // Written before the bit is set, so the pass that bit triggers reads the new object.
        this.mPresenters = Presenters;
        synchronized(this) {
            // Bit 21 reaches only the listener block (mask 0xa00000). It is left out of 0xdfffff,
            // so changing Presenters alone rereads no Base field.
            mDirtyFlags |= 0x200000L;
        }
        // Tells observers of this binding that variable 78 changed.
        notifyPropertyChanged(78);
        // Schedules the pass that attaches the new listeners.
        super.requestRebind();
    }
    /**
     * Replaces the whole Base object. Every Base-derived view is recomputed because bit 22
     * (0x400000) is in each Base mask, and every observation slot moves to the new object's
     * fields.
     */
    public void setBase(@Nullable com.belbefen.isdlink.device.customDevice.testvpb25dw.TestVPB25DWBase Base) {
        this.mBase = Base;
        synchronized(this) {
            // Example: with only this bit set, 0x400000 & 0xc00001 is nonzero, so cycles is
            // reread, while 0x400000 & 0xa00000 is zero, so the listeners are left alone.
            mDirtyFlags |= 0x400000L;
        }
        // Tells observers of this binding that variable 6 changed.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Called when an observable registered through updateRegistration reports a change.
     * localFieldId is the slot number given at registration, and the return value tells the
     * binding library whether to schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases 0 to 20 match the updateRegistration slots in executeBindings one to one; each
        // case casts to the field's declared element type.
        switch (localFieldId) {
            case 0 :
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
                return onChangeBaseFastChargeProtocol((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeBaseHourTvShowBool((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeBaseIsBatteryCare((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeBasePercentageString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeBaseLoadingBool((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeBaseOutputVoltagePower((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeBaseStandbyShowBool((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeBaseMinuteBool((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeBaseHourBool((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeBaseChargeTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeBaseMinuteTimeShowBool((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 18 :
                return onChangeBaseUsbStatusLeft((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeBaseMinuteTvShowBool((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 20 :
                return onChangeBaseWorkingShowBool((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        // An unknown slot marks nothing dirty and asks for no rebind.
        return false;
    }
    // fieldId 0 means the whole observable changed
    private boolean onChangeBaseCycles(androidx.databinding.ObservableField<java.lang.String> Base, int fieldId) {
        // A nonzero fieldId names one property inside the observable. It is ignored and returns
        // false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 sets bit 1 (0x2), which recomputes only the leftArrow visibility.
     */
    private boolean onChangeBaseArrowViewShowBool(androidx.databinding.ObservableField<java.lang.Boolean> Base, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets bit 2 (0x4), which drives chargeTime's visibility only; that view's text comes
     * from slot 16.
     */
    private boolean onChangeBaseChargeTimeViewShowBool(androidx.databinding.ObservableField<java.lang.Boolean> Base, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets bit 3 (0x8), which refreshes the remainTv text; that view's visibility follows
     * slot 20.
     */
    private boolean onChangeBaseRemainTvBool(androidx.databinding.ObservableField<java.lang.String> Base, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 sets bit 4 (0x10), which refreshes the version text.
     */
    private boolean onChangeBaseVersionString(androidx.databinding.ObservableField<java.lang.String> Base, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 sets bit 5 (0x20), which refreshes the remainEle text; its visibility follows slot
     * 13.
     */
    private boolean onChangeBaseRemainEleBool(androidx.databinding.ObservableField<java.lang.String> Base, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 sets bit 6 (0x40), which recomputes the hour view's visibility; the hour text comes
     * from slot 15.
     */
    private boolean onChangeBaseHourTimeShowBool(androidx.databinding.ObservableField<java.lang.Boolean> Base, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 sets bit 7 (0x80), which refreshes the typec1Protocol text.
     */
    private boolean onChangeBaseFastChargeProtocol(androidx.databinding.ObservableField<java.lang.String> Base, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 sets bit 8 (0x100), which recomputes hourTv's visibility.
     */
    private boolean onChangeBaseHourTvShowBool(androidx.databinding.ObservableField<java.lang.Boolean> Base, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 sets bit 9 (0x200), which recomputes batterycare's visibility. This is the one view
     * here that switches to INVISIBLE rather than GONE, so it keeps its layout space when hidden.
     */
    private boolean onChangeBaseIsBatteryCare(androidx.databinding.ObservableField<java.lang.Boolean> Base, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 sets bit 10 (0x400), which refreshes the percent text.
     */
    private boolean onChangeBasePercentageString(androidx.databinding.ObservableField<java.lang.String> Base, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 sets bit 11 (0x800), which shows or hides loadingView.
     */
    private boolean onChangeBaseLoadingBool(androidx.databinding.ObservableField<java.lang.Boolean> Base, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 sets bit 12 (0x1000), which refreshes the typec1Power text.
     */
    private boolean onChangeBaseOutputVoltagePower(androidx.databinding.ObservableField<java.lang.String> Base, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 sets bit 13 (0x2000), which sets remainEle's visibility.
     */
    private boolean onChangeBaseStandbyShowBool(androidx.databinding.ObservableField<java.lang.Boolean> Base, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14 sets bit 14 (0x4000), which refreshes the minute text; its visibility is slot 17.
     */
    private boolean onChangeBaseMinuteBool(androidx.databinding.ObservableField<java.lang.String> Base, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15 sets bit 15 (0x8000), which refreshes the hour text.
     */
    private boolean onChangeBaseHourBool(androidx.databinding.ObservableField<java.lang.String> Base, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16 sets bit 16 (0x10000), which refreshes the chargeTime text.
     */
    private boolean onChangeBaseChargeTime(androidx.databinding.ObservableField<java.lang.String> Base, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17 sets bit 17 (0x20000), which sets the minute view's visibility.
     */
    private boolean onChangeBaseMinuteTimeShowBool(androidx.databinding.ObservableField<java.lang.Boolean> Base, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 18 sets bit 18 (0x40000), which refreshes the usbStateLeft text.
     */
    private boolean onChangeBaseUsbStatusLeft(androidx.databinding.ObservableField<java.lang.String> Base, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 19 sets bit 19 (0x80000), which sets minuteTv's visibility.
     */
    private boolean onChangeBaseMinuteTvShowBool(androidx.databinding.ObservableField<java.lang.Boolean> Base, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 20 sets bit 20 (0x100000), which sets remainTv's visibility. Its mask in
     * executeBindings is 0xd00000, that is 0x800000 | 0x400000 | 0x100000.
     */
    private boolean onChangeBaseWorkingShowBool(androidx.databinding.ObservableField<java.lang.Boolean> Base, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes in two phases: it first computes values for every set bit, then
     * writes each view whose mask matches. A compute block and the view write that uses its result
     * test the same mask, so the null or zero defaults of skipped blocks never reach a view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a change that arrives while views
        // are being written sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> baseCycles = null;
        java.lang.String baseCyclesGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> baseArrowViewShowBool = null;
        java.lang.Boolean baseArrowViewShowBoolGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> baseChargeTimeViewShowBool = null;
        java.lang.Boolean baseChargeTimeViewShowBoolGet = null;
        androidx.databinding.ObservableField<java.lang.String> baseRemainTvBool = null;
        java.lang.String baseRemainTvBoolGet = null;
        androidx.databinding.ObservableField<java.lang.String> baseVersionString = null;
        java.lang.String baseVersionStringGet = null;
        androidx.databinding.ObservableField<java.lang.String> baseRemainEleBool = null;
        java.lang.String baseRemainEleBoolGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> baseHourTimeShowBool = null;
        java.lang.Boolean baseHourTimeShowBoolGet = null;
        androidx.databinding.ObservableField<java.lang.String> baseFastChargeProtocol = null;
        java.lang.String baseFastChargeProtocolGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> baseHourTvShowBool = null;
        java.lang.Boolean baseHourTvShowBoolGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> baseIsBatteryCare = null;
        java.lang.Boolean baseIsBatteryCareGet = null;
        androidx.databinding.ObservableField<java.lang.String> basePercentageString = null;
        java.lang.String basePercentageStringGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> baseLoadingBool = null;
        java.lang.Boolean baseLoadingBoolGet = null;
        androidx.databinding.ObservableField<java.lang.String> baseOutputVoltagePower = null;
        java.lang.String baseOutputVoltagePowerGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> baseStandbyShowBool = null;
        java.lang.Boolean baseStandbyShowBoolGet = null;
        androidx.databinding.ObservableField<java.lang.String> baseMinuteBool = null;
        java.lang.String baseMinuteBoolGet = null;
        androidx.databinding.ObservableField<java.lang.String> baseHourBool = null;
        java.lang.String baseHourBoolGet = null;
        androidx.databinding.ObservableField<java.lang.String> baseChargeTime = null;
        java.lang.String baseChargeTimeGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> baseMinuteTimeShowBool = null;
        java.lang.Boolean baseMinuteTimeShowBoolGet = null;
        androidx.databinding.ObservableField<java.lang.String> baseUsbStatusLeft = null;
        java.lang.String baseUsbStatusLeftGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> baseMinuteTvShowBool = null;
        java.lang.Boolean baseMinuteTvShowBoolGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> baseWorkingShowBool = null;
        java.lang.Boolean baseWorkingShowBoolGet = null;
        // Both variables are read once into locals, so a setter running during this pass cannot
        // switch objects halfway through.
        com.belbefen.isdlink.device.util.Presenters Presenters = mPresenters;
        com.belbefen.isdlink.device.customDevice.testvpb25dw.TestVPB25DWBase Base = mBase;

        // The visibility locals start at 0, the value of View.VISIBLE. They reach a view only when
        // their block ran and overwrote them.
        int arrowViewShowBoolBaseViewVISIBLEViewGONE = 0;
        // The listener locals stay null unless Presenters is non-null, so a null Presenters clears
        // the click listeners of all nine views.
        android.view.View.OnClickListener PresentersClick1AndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener PresentersClick6AndroidViewViewOnClickListener = null;
        int chargeTimeViewShowBoolBaseViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener PresentersClick9AndroidViewViewOnClickListener = null;
        int hourTimeShowBoolBaseViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener PresentersClick7AndroidViewViewOnClickListener = null;
        int minuteTimeShowBoolBaseViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener PresentersClick4AndroidViewViewOnClickListener = null;
        int hourTvShowBoolBaseViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener PresentersClick5AndroidViewViewOnClickListener = null;
        int standbyShowBoolBaseViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener PresentersClick2AndroidViewViewOnClickListener = null;
        int isBatteryCareBaseViewVISIBLEViewINVISIBLE = 0;
        android.view.View.OnClickListener PresentersClick3AndroidViewViewOnClickListener = null;
        int workingShowBoolBaseViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener PresentersClick8AndroidViewViewOnClickListener = null;
        int minuteTvShowBoolBaseViewVISIBLEViewGONE = 0;
        int loadingBoolBaseViewVISIBLEViewGONE = 0;

        // Runs on bit 21 (a new Presenters) or bit 23 (a full pass).
        if ((dirtyFlags & 0xa00000L) != 0) {



                // Each line fetches or creates the cached listener and points it at Presenters.
                // setValue returns the listener itself for a non-null value, so the same object is
                // reused on every pass and only its target changes.
                if (Presenters != null) {
                    // read Presenters::click1
                    PresentersClick1AndroidViewViewOnClickListener = (((mPresentersClick1AndroidViewViewOnClickListener == null) ? (mPresentersClick1AndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresentersClick1AndroidViewViewOnClickListener).setValue(Presenters));
                    // read Presenters::click6
                    PresentersClick6AndroidViewViewOnClickListener = (((mPresentersClick6AndroidViewViewOnClickListener == null) ? (mPresentersClick6AndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPresentersClick6AndroidViewViewOnClickListener).setValue(Presenters));
                    // read Presenters::click9
                    PresentersClick9AndroidViewViewOnClickListener = (((mPresentersClick9AndroidViewViewOnClickListener == null) ? (mPresentersClick9AndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mPresentersClick9AndroidViewViewOnClickListener).setValue(Presenters));
                    // read Presenters::click7
                    PresentersClick7AndroidViewViewOnClickListener = (((mPresentersClick7AndroidViewViewOnClickListener == null) ? (mPresentersClick7AndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mPresentersClick7AndroidViewViewOnClickListener).setValue(Presenters));
                    // read Presenters::click4
                    PresentersClick4AndroidViewViewOnClickListener = (((mPresentersClick4AndroidViewViewOnClickListener == null) ? (mPresentersClick4AndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mPresentersClick4AndroidViewViewOnClickListener).setValue(Presenters));
                    // read Presenters::click5
                    PresentersClick5AndroidViewViewOnClickListener = (((mPresentersClick5AndroidViewViewOnClickListener == null) ? (mPresentersClick5AndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mPresentersClick5AndroidViewViewOnClickListener).setValue(Presenters));
                    // read Presenters::click2
                    PresentersClick2AndroidViewViewOnClickListener = (((mPresentersClick2AndroidViewViewOnClickListener == null) ? (mPresentersClick2AndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mPresentersClick2AndroidViewViewOnClickListener).setValue(Presenters));
                    // read Presenters::click3
                    PresentersClick3AndroidViewViewOnClickListener = (((mPresentersClick3AndroidViewViewOnClickListener == null) ? (mPresentersClick3AndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mPresentersClick3AndroidViewViewOnClickListener).setValue(Presenters));
                    // read Presenters::click8
                    PresentersClick8AndroidViewViewOnClickListener = (((mPresentersClick8AndroidViewViewOnClickListener == null) ? (mPresentersClick8AndroidViewViewOnClickListener = new OnClickListenerImpl8()) : mPresentersClick8AndroidViewViewOnClickListener).setValue(Presenters));
                }
        }
        // 0xdfffff covers bits 0 to 23 except bit 21, so any Base field change, a new Base or a
        // full pass enters here, but a Presenters-only change does not. Example: bit 21 alone
        // gives 0x200000 & 0xdfffff = 0.
        if ((dirtyFlags & 0xdfffffL) != 0) {


                // Each block below follows the same order: read the field from Base, move the
                // slot's registration to it, then read its current value. Example: when cycles
                // changes, bit 0x1 is set, 0x1 & 0xc00001 is nonzero, and only this block and the
                // cycle text write run.
                if ((dirtyFlags & 0xc00001L) != 0) {
                    if (Base != null) {
                        // read Base.cycles
                        baseCycles = Base.cycles;
                    }
                    // Called even when the field is null. Passing null unregisters the slot, so a
                    // dropped Base stops being observed, and a new observable replaces the old
                    // listener in slot 0.
                    updateRegistration(0, baseCycles);
                    // With a null Base or a null field, baseCyclesGet stays null and the cycle
                    // text is set to null below.
                    if (baseCycles != null) {
                        baseCyclesGet = baseCycles.get();
                    }
                }
                // Feeds leftArrow's visibility, reduced to VISIBLE or GONE, so a null Boolean
                // hides the arrow.
                if ((dirtyFlags & 0xc00002L) != 0) {
                    if (Base != null) {
                        // read Base.arrowViewShowBool
                        baseArrowViewShowBool = Base.arrowViewShowBool;
                    }
                    updateRegistration(1, baseArrowViewShowBool);
                    if (baseArrowViewShowBool != null) {
                        baseArrowViewShowBoolGet = baseArrowViewShowBool.get();
                    }
                    // a missing value counts as false
                    boolean safeUnboxArrowViewShowBool = ViewDataBinding.safeUnbox(baseArrowViewShowBoolGet);
                    // marks which branch of the condition was taken
                    if (safeUnboxArrowViewShowBool) {
                        dirtyFlags |= 0x8000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000L;
                    }
                    // read Base.arrowViewShowBool ? View.VISIBLE : View.GONE
                    arrowViewShowBoolBaseViewVISIBLEViewGONE = safeUnboxArrowViewShowBool ? android.view.View.VISIBLE : android.view.View.GONE;
                }
                // Feeds only chargeTime's visibility; a null or false value gives GONE.
                if ((dirtyFlags & 0xc00004L) != 0) {
                    if (Base != null) {
                        // read Base.chargeTimeViewShowBool
                        baseChargeTimeViewShowBool = Base.chargeTimeViewShowBool;
                    }
                    updateRegistration(2, baseChargeTimeViewShowBool);
                    if (baseChargeTimeViewShowBool != null) {
                        baseChargeTimeViewShowBoolGet = baseChargeTimeViewShowBool.get();
                    }
                    boolean safeUnboxChargeTimeViewShowBool = ViewDataBinding.safeUnbox(baseChargeTimeViewShowBoolGet);
                    if (safeUnboxChargeTimeViewShowBool) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                    // read Base.chargeTimeViewShowBool ? View.VISIBLE : View.GONE
                    chargeTimeViewShowBoolBaseViewVISIBLEViewGONE = safeUnboxChargeTimeViewShowBool ? android.view.View.VISIBLE : android.view.View.GONE;
                }
                // Text for remainTv, passed to the view with no conversion.
                if ((dirtyFlags & 0xc00008L) != 0) {
                    if (Base != null) {
                        // read Base.remainTvBool
                        baseRemainTvBool = Base.remainTvBool;
                    }
                    updateRegistration(3, baseRemainTvBool);
                    if (baseRemainTvBool != null) {
                        baseRemainTvBoolGet = baseRemainTvBool.get();
                    }
                }
                // Text for the version view.
                if ((dirtyFlags & 0xc00010L) != 0) {
                    if (Base != null) {
                        // read Base.versionString
                        baseVersionString = Base.versionString;
                    }
                    updateRegistration(4, baseVersionString);
                    if (baseVersionString != null) {
                        baseVersionStringGet = baseVersionString.get();
                    }
                }
                // Text for remainEle.
                if ((dirtyFlags & 0xc00020L) != 0) {
                    if (Base != null) {
                        // read Base.remainEleBool
                        baseRemainEleBool = Base.remainEleBool;
                    }
                    updateRegistration(5, baseRemainEleBool);
                    if (baseRemainEleBool != null) {
                        baseRemainEleBoolGet = baseRemainEleBool.get();
                    }
                }
                // Visibility of the hour text view, which is not the same view as hourTv.
                if ((dirtyFlags & 0xc00040L) != 0) {
                    if (Base != null) {
                        // read Base.hourTimeShowBool
                        baseHourTimeShowBool = Base.hourTimeShowBool;
                    }
                    updateRegistration(6, baseHourTimeShowBool);
                    if (baseHourTimeShowBool != null) {
                        baseHourTimeShowBoolGet = baseHourTimeShowBool.get();
                    }
                    boolean safeUnboxHourTimeShowBool = ViewDataBinding.safeUnbox(baseHourTimeShowBoolGet);
                    if (safeUnboxHourTimeShowBool) {
                        dirtyFlags |= 0x20000000000L;
                    } else {
                        dirtyFlags |= 0x10000000000L;
                    }
                    // read Base.hourTimeShowBool ? View.VISIBLE : View.GONE
                    hourTimeShowBoolBaseViewVISIBLEViewGONE = safeUnboxHourTimeShowBool ? android.view.View.VISIBLE : android.view.View.GONE;
                }
                // Text for typec1Protocol.
                if ((dirtyFlags & 0xc00080L) != 0) {
                    if (Base != null) {
                        // read Base.fastChargeProtocol
                        baseFastChargeProtocol = Base.fastChargeProtocol;
                    }
                    updateRegistration(7, baseFastChargeProtocol);
                    if (baseFastChargeProtocol != null) {
                        baseFastChargeProtocolGet = baseFastChargeProtocol.get();
                    }
                }
                // Visibility of hourTv.
                if ((dirtyFlags & 0xc00100L) != 0) {
                    if (Base != null) {
                        // read Base.hourTvShowBool
                        baseHourTvShowBool = Base.hourTvShowBool;
                    }
                    updateRegistration(8, baseHourTvShowBool);
                    if (baseHourTvShowBool != null) {
                        baseHourTvShowBoolGet = baseHourTvShowBool.get();
                    }
                    boolean safeUnboxHourTvShowBool = ViewDataBinding.safeUnbox(baseHourTvShowBoolGet);
                    if (safeUnboxHourTvShowBool) {
                        dirtyFlags |= 0x2000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000L;
                    }
                    // read Base.hourTvShowBool ? View.VISIBLE : View.GONE
                    hourTvShowBoolBaseViewVISIBLEViewGONE = safeUnboxHourTvShowBool ? android.view.View.VISIBLE : android.view.View.GONE;
                }
                // Visibility of batterycare: true gives VISIBLE, while false or null gives
                // INVISIBLE.
                if ((dirtyFlags & 0xc00200L) != 0) {
                    if (Base != null) {
                        // read Base.isBatteryCare
                        baseIsBatteryCare = Base.isBatteryCare;
                    }
                    updateRegistration(9, baseIsBatteryCare);
                    if (baseIsBatteryCare != null) {
                        baseIsBatteryCareGet = baseIsBatteryCare.get();
                    }
                    boolean safeUnboxIsBatteryCare = ViewDataBinding.safeUnbox(baseIsBatteryCareGet);
                    if (safeUnboxIsBatteryCare) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                    // read Base.isBatteryCare ? View.VISIBLE : View.INVISIBLE
                    isBatteryCareBaseViewVISIBLEViewINVISIBLE = safeUnboxIsBatteryCare ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                }
                // Text for percent.
                if ((dirtyFlags & 0xc00400L) != 0) {
                    if (Base != null) {
                        // read Base.percentageString
                        basePercentageString = Base.percentageString;
                    }
                    updateRegistration(10, basePercentageString);
                    if (basePercentageString != null) {
                        basePercentageStringGet = basePercentageString.get();
                    }
                }
                // Visibility of loadingView; null or false hides it with GONE.
                if ((dirtyFlags & 0xc00800L) != 0) {
                    if (Base != null) {
                        // read Base.loadingBool
                        baseLoadingBool = Base.loadingBool;
                    }
                    updateRegistration(11, baseLoadingBool);
                    if (baseLoadingBool != null) {
                        baseLoadingBoolGet = baseLoadingBool.get();
                    }
                    boolean safeUnboxLoadingBool = ViewDataBinding.safeUnbox(baseLoadingBoolGet);
                    if (safeUnboxLoadingBool) {
                        dirtyFlags |= 0x200000000L;
                    } else {
                        dirtyFlags |= 0x100000000L;
                    }
                    // read Base.loadingBool ? View.VISIBLE : View.GONE
                    loadingBoolBaseViewVISIBLEViewGONE = safeUnboxLoadingBool ? android.view.View.VISIBLE : android.view.View.GONE;
                }
                // Text for typec1Power.
                if ((dirtyFlags & 0xc01000L) != 0) {
                    if (Base != null) {
                        // read Base.outputVoltagePower
                        baseOutputVoltagePower = Base.outputVoltagePower;
                    }
                    updateRegistration(12, baseOutputVoltagePower);
                    if (baseOutputVoltagePower != null) {
                        baseOutputVoltagePowerGet = baseOutputVoltagePower.get();
                    }
                }
                // Visibility of remainEle, which is driven by a different field than its text.
                if ((dirtyFlags & 0xc02000L) != 0) {
                    if (Base != null) {
                        // read Base.standbyShowBool
                        baseStandbyShowBool = Base.standbyShowBool;
                    }
                    updateRegistration(13, baseStandbyShowBool);
                    if (baseStandbyShowBool != null) {
                        baseStandbyShowBoolGet = baseStandbyShowBool.get();
                    }
                    boolean safeUnboxStandbyShowBool = ViewDataBinding.safeUnbox(baseStandbyShowBoolGet);
                    if (safeUnboxStandbyShowBool) {
                        dirtyFlags |= 0x80000000000L;
                    } else {
                        dirtyFlags |= 0x40000000000L;
                    }
                    // read Base.standbyShowBool ? View.VISIBLE : View.GONE
                    standbyShowBoolBaseViewVISIBLEViewGONE = safeUnboxStandbyShowBool ? android.view.View.VISIBLE : android.view.View.GONE;
                }
                // Text for minute.
                if ((dirtyFlags & 0xc04000L) != 0) {
                    if (Base != null) {
                        // read Base.minuteBool
                        baseMinuteBool = Base.minuteBool;
                    }
                    updateRegistration(14, baseMinuteBool);
                    if (baseMinuteBool != null) {
                        baseMinuteBoolGet = baseMinuteBool.get();
                    }
                }
                // Text for hour.
                if ((dirtyFlags & 0xc08000L) != 0) {
                    if (Base != null) {
                        // read Base.hourBool
                        baseHourBool = Base.hourBool;
                    }
                    updateRegistration(15, baseHourBool);
                    if (baseHourBool != null) {
                        baseHourBoolGet = baseHourBool.get();
                    }
                }
                // Text for chargeTime.
                if ((dirtyFlags & 0xc10000L) != 0) {
                    if (Base != null) {
                        // read Base.chargeTime
                        baseChargeTime = Base.chargeTime;
                    }
                    updateRegistration(16, baseChargeTime);
                    if (baseChargeTime != null) {
                        baseChargeTimeGet = baseChargeTime.get();
                    }
                }
                // Visibility of the minute view.
                if ((dirtyFlags & 0xc20000L) != 0) {
                    if (Base != null) {
                        // read Base.minuteTimeShowBool
                        baseMinuteTimeShowBool = Base.minuteTimeShowBool;
                    }
                    updateRegistration(17, baseMinuteTimeShowBool);
                    if (baseMinuteTimeShowBool != null) {
                        baseMinuteTimeShowBoolGet = baseMinuteTimeShowBool.get();
                    }
                    boolean safeUnboxMinuteTimeShowBool = ViewDataBinding.safeUnbox(baseMinuteTimeShowBoolGet);
                    if (safeUnboxMinuteTimeShowBool) {
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                    }
                    // read Base.minuteTimeShowBool ? View.VISIBLE : View.GONE
                    minuteTimeShowBoolBaseViewVISIBLEViewGONE = safeUnboxMinuteTimeShowBool ? android.view.View.VISIBLE : android.view.View.GONE;
                }
                // Text for usbStateLeft.
                if ((dirtyFlags & 0xc40000L) != 0) {
                    if (Base != null) {
                        // read Base.usbStatusLeft
                        baseUsbStatusLeft = Base.usbStatusLeft;
                    }
                    updateRegistration(18, baseUsbStatusLeft);
                    if (baseUsbStatusLeft != null) {
                        baseUsbStatusLeftGet = baseUsbStatusLeft.get();
                    }
                }
                // Visibility of minuteTv.
                if ((dirtyFlags & 0xc80000L) != 0) {
                    if (Base != null) {
                        // read Base.minuteTvShowBool
                        baseMinuteTvShowBool = Base.minuteTvShowBool;
                    }
                    updateRegistration(19, baseMinuteTvShowBool);
                    if (baseMinuteTvShowBool != null) {
                        baseMinuteTvShowBoolGet = baseMinuteTvShowBool.get();
                    }
                    boolean safeUnboxMinuteTvShowBool = ViewDataBinding.safeUnbox(baseMinuteTvShowBoolGet);
                    if (safeUnboxMinuteTvShowBool) {
                        dirtyFlags |= 0x800000000L;
                    } else {
                        dirtyFlags |= 0x400000000L;
                    }
                    // read Base.minuteTvShowBool ? View.VISIBLE : View.GONE
                    minuteTvShowBoolBaseViewVISIBLEViewGONE = safeUnboxMinuteTvShowBool ? android.view.View.VISIBLE : android.view.View.GONE;
                }
                // Visibility of remainTv. This mask holds bits 23, 22 and 20, the same pattern as
                // the 0xc masks with this field's own bit.
                if ((dirtyFlags & 0xd00000L) != 0) {
                    if (Base != null) {
                        // read Base.workingShowBool
                        baseWorkingShowBool = Base.workingShowBool;
                    }
                    updateRegistration(20, baseWorkingShowBool);
                    if (baseWorkingShowBool != null) {
                        baseWorkingShowBoolGet = baseWorkingShowBool.get();
                    }
                    boolean safeUnboxWorkingShowBool = ViewDataBinding.safeUnbox(baseWorkingShowBoolGet);
                    if (safeUnboxWorkingShowBool) {
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                    }
                    // read Base.workingShowBool ? View.VISIBLE : View.GONE
                    workingShowBoolBaseViewVISIBLEViewGONE = safeUnboxWorkingShowBool ? android.view.View.VISIBLE : android.view.View.GONE;
                }
        }
        // The writes below reuse each compute mask exactly. A new binding needs both its compute
        // block and its view write under one shared mask.
        if ((dirtyFlags & 0xc00002L) != 0) {

            this.leftArrow.setVisibility(arrowViewShowBoolBaseViewVISIBLEViewGONE);
        }
        // Applies all nine listeners together, each bound to its own Presenters method; see the
        // cached listener fields for which number goes with which class.
        if ((dirtyFlags & 0xa00000L) != 0) {

            // The pairings are autoCloseWireless to click6, backImage to click1, batteryCare to
            // click2, comfortMode to click7, lastTime to click9, offAfterCharging to click5,
            // operationSound to click3, powerBroadcast to click4 and soundLocation to click8.
            this.autoCloseWireless.setOnClickListener(PresentersClick6AndroidViewViewOnClickListener);
            this.backImage.setOnClickListener(PresentersClick1AndroidViewViewOnClickListener);
            this.batteryCare.setOnClickListener(PresentersClick2AndroidViewViewOnClickListener);
            this.comfortMode.setOnClickListener(PresentersClick7AndroidViewViewOnClickListener);
            this.lastTime.setOnClickListener(PresentersClick9AndroidViewViewOnClickListener);
            this.offAfterCharging.setOnClickListener(PresentersClick5AndroidViewViewOnClickListener);
            this.operationSound.setOnClickListener(PresentersClick3AndroidViewViewOnClickListener);
            this.powerBroadcast.setOnClickListener(PresentersClick4AndroidViewViewOnClickListener);
            this.soundLocation.setOnClickListener(PresentersClick8AndroidViewViewOnClickListener);
        }
        // batterycare, with a lowercase c, is a different view from the clickable batteryCare;
        // only the case of one letter tells them apart.
        if ((dirtyFlags & 0xc00200L) != 0) {

            this.batterycare.setVisibility(isBatteryCareBaseViewVISIBLEViewINVISIBLE);
        }
        // TextViewBindingAdapter.setText compares the new text with the current one and skips
        // equal values, so a full pass does not rewrite unchanged text.
        if ((dirtyFlags & 0xc10000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chargeTime, baseChargeTimeGet);
        }
        // chargeTime takes its text from slot 16 and its visibility from slot 2, each under its
        // own mask, so either can change without touching the other.
        if ((dirtyFlags & 0xc00004L) != 0) {

            this.chargeTime.setVisibility(chargeTimeViewShowBoolBaseViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc00001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cycle, baseCyclesGet);
        }
        if ((dirtyFlags & 0xc08000L) != 0) {

            // The hour text comes from hourBool, while hour's visibility below follows
            // hourTimeShowBool.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hour, baseHourBoolGet);
        }
        if ((dirtyFlags & 0xc00040L) != 0) {

            this.hour.setVisibility(hourTimeShowBoolBaseViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc00100L) != 0) {

            this.hourTv.setVisibility(hourTvShowBoolBaseViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc00800L) != 0) {

            this.loadingView.setVisibility(loadingBoolBaseViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc04000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.minute, baseMinuteBoolGet);
        }
        if ((dirtyFlags & 0xc20000L) != 0) {

            this.minute.setVisibility(minuteTimeShowBoolBaseViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc80000L) != 0) {

            this.minuteTv.setVisibility(minuteTvShowBoolBaseViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc00400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.percent, basePercentageStringGet);
        }
        if ((dirtyFlags & 0xc00020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remainEle, baseRemainEleBoolGet);
        }
        // remainEle's visibility follows standbyShowBool, even though its text comes from
        // remainEleBool.
        if ((dirtyFlags & 0xc02000L) != 0) {

            this.remainEle.setVisibility(standbyShowBoolBaseViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc00008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remainTv, baseRemainTvBoolGet);
        }
        if ((dirtyFlags & 0xd00000L) != 0) {

            // remainTv is shown or hidden by workingShowBool, independently of its remainTvBool
            // text.
            this.remainTv.setVisibility(workingShowBoolBaseViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc01000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typec1Power, baseOutputVoltagePowerGet);
        }
        if ((dirtyFlags & 0xc00080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typec1Protocol, baseFastChargeProtocolGet);
        }
        if ((dirtyFlags & 0xc40000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usbStateLeft, baseUsbStatusLeftGet);
        }
        if ((dirtyFlags & 0xc00010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.version, baseVersionStringGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The Presenters object to forward clicks to, replaced by setValue on every pass that has
         * bit 21 or 23 set.
         */
        private com.belbefen.isdlink.device.util.Presenters value;
        /**
         * Returns null for a null value, so the caller attaches no listener; otherwise it returns
         * this, ready to pass to setOnClickListener.
         */
        public OnClickListenerImpl setValue(com.belbefen.isdlink.device.util.Presenters value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards backImage clicks to click1. value is non-null when this runs, because the
            // listener is attached only after setValue returned it for a non-null Presenters.
            this.value.click1(view);
        }
    }
    /**
     * Serves autoCloseWireless and forwards to click6.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.util.Presenters value;
        /**
         * Same contract as the other setValue methods: null in gives null out, and the view is
         * left without a listener.
         */
        public OnClickListenerImpl1 setValue(com.belbefen.isdlink.device.util.Presenters value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.click6(view);
        }
    }
    /**
     * Serves lastTime and forwards to click9.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.util.Presenters value;
        public OnClickListenerImpl2 setValue(com.belbefen.isdlink.device.util.Presenters value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.click9(view);
        }
    }
    /**
     * Serves comfortMode and forwards to click7.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.util.Presenters value;
        public OnClickListenerImpl3 setValue(com.belbefen.isdlink.device.util.Presenters value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.click7(view);
        }
    }
    /**
     * Serves powerBroadcast and forwards to click4.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.util.Presenters value;
        public OnClickListenerImpl4 setValue(com.belbefen.isdlink.device.util.Presenters value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.click4(view);
        }
    }
    /**
     * Serves offAfterCharging and forwards to click5.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.util.Presenters value;
        public OnClickListenerImpl5 setValue(com.belbefen.isdlink.device.util.Presenters value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.click5(view);
        }
    }
    /**
     * Serves batteryCare and forwards to click2.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.util.Presenters value;
        public OnClickListenerImpl6 setValue(com.belbefen.isdlink.device.util.Presenters value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.click2(view);
        }
    }
    /**
     * Serves operationSound and forwards to click3.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.util.Presenters value;
        public OnClickListenerImpl7 setValue(com.belbefen.isdlink.device.util.Presenters value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.click3(view);
        }
    }
    /**
     * Serves soundLocation and forwards to click8.
     */
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.util.Presenters value;
        public OnClickListenerImpl8 setValue(com.belbefen.isdlink.device.util.Presenters value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.click8(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Base.cycles
        flag 1 (0x2L): Base.arrowViewShowBool
        flag 2 (0x4L): Base.chargeTimeViewShowBool
        flag 3 (0x8L): Base.remainTvBool
        flag 4 (0x10L): Base.versionString
        flag 5 (0x20L): Base.remainEleBool
        flag 6 (0x40L): Base.hourTimeShowBool
        flag 7 (0x80L): Base.fastChargeProtocol
        flag 8 (0x100L): Base.hourTvShowBool
        flag 9 (0x200L): Base.isBatteryCare
        flag 10 (0x400L): Base.percentageString
        flag 11 (0x800L): Base.loadingBool
        flag 12 (0x1000L): Base.outputVoltagePower
        flag 13 (0x2000L): Base.standbyShowBool
        flag 14 (0x4000L): Base.minuteBool
        flag 15 (0x8000L): Base.hourBool
        flag 16 (0x10000L): Base.chargeTime
        flag 17 (0x20000L): Base.minuteTimeShowBool
        flag 18 (0x40000L): Base.usbStatusLeft
        flag 19 (0x80000L): Base.minuteTvShowBool
        flag 20 (0x100000L): Base.workingShowBool
        flag 21 (0x200000L): Presenters
        flag 22 (0x400000L): Base
        flag 23 (0x800000L): null
    flag mapping end*/
}
