/*
 * Binds the PB40 screen's views to a PB40Base model and a PB40Activity.Presenter. The constructor
 * resolves the view tree into a 39-slot array and hands most slots to the superclass. setBase and
 * setPresenter store their variable, set a dirty bit in mDirtyFlags and request a rebind. Each
 * ObservableField on the base is observed under a local field id from 0 to 11, and the base itself
 * under 12; onFieldChange turns a change notification into the matching dirty bit. executeBindings
 * later takes and clears the bits, re-reads only the fields whose bits are set, and writes their
 * text or visibility to the views, while a presenter change re-points eight cached click
 * listeners.
 */
package com.belbefen.isdlink.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belbefen.isdlink.R;
import com.belbefen.isdlink.device.pb.pb40.PB40Activity;

public class ActivityPb40BindingImpl extends ActivityPb40Binding  {

    /**
     * Left null because no included layouts are passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to slots 21 to 38 of the array that mapBindings fills; slots 0 to 20
     * are located without this table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linear1, 21);
        sViewsWithIds.put(R.id.progressSearch, 22);
        sViewsWithIds.put(R.id.chargeLeft, 23);
        sViewsWithIds.put(R.id.chargeRight, 24);
        sViewsWithIds.put(R.id.pb40_bank, 25);
        sViewsWithIds.put(R.id.svLeft, 26);
        sViewsWithIds.put(R.id.svRight, 27);
        sViewsWithIds.put(R.id.progressView, 28);
        sViewsWithIds.put(R.id.textView3, 29);
        sViewsWithIds.put(R.id.textView5, 30);
        sViewsWithIds.put(R.id.battery, 31);
        sViewsWithIds.put(R.id.batt, 32);
        sViewsWithIds.put(R.id.battery_hint, 33);
        sViewsWithIds.put(R.id.beep, 34);
        sViewsWithIds.put(R.id.touch, 35);
        sViewsWithIds.put(R.id.lightning, 36);
        sViewsWithIds.put(R.id.comfort_layout, 37);
        sViewsWithIds.put(R.id.comfort, 38);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slots 0 and 16 are kept here because the superclass constructor receives neither; slot 16 is
     * the layout that gets the find-date click listener.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    // listeners
    private OnClickListenerImpl3 mPresenterOnClickBackItemAndroidViewViewOnClickListener;
    /**
     * Each cached listener, including the back-item one above, is created on the first pass that
     * sees a non-null presenter, then reused; setValue re-points it at whatever presenter is
     * current.
     */
    private OnClickListenerImpl mPresenterOnClickComfortModeAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mPresenterOnClickLightsOffAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mPresenterOnClickBatteryCareAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mPresenterOnClickTouchKeyAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mPresenterOnClickOperationBeepAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mPresenterOnClickFindDeviceAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPresenterOnClickFindDateAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the root and returns an array of 39 views, slots 0 to 38; the private
     * constructor casts each slot to the type the superclass expects.
     */
    public ActivityPb40BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private ActivityPb40BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of observable local field ids (0 to 12) used by updateRegistration and
        // onFieldChange. The cast arguments must stay in the superclass constructor's parameter
        // order, or a view lands in the wrong field or the cast throws ClassCastException.
        super(bindingComponent, root, 13
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[32]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.TextView) bindings[33]
            , (android.widget.Switch) bindings[11]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.Switch) bindings[12]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.Switch) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.Switch) bindings[14]
            , (android.widget.LinearLayout) bindings[21]
            , (com.zyao89.view.zloading.ZLoadingView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.belbefen.isdlink.universalview.ProgressView) bindings[22]
            , (com.belbefen.isdlink.universalview.ProgressView) bindings[28]
            , (com.belbefen.isdlink.device.pb.pb40.pbview.ScorllingView) bindings[26]
            , (com.belbefen.isdlink.device.pb.pb40.pbview.ScorllingView) bindings[27]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.Switch) bindings[13]
            , (android.widget.TextView) bindings[18]
            );
        // Views located through their tags have the tag cleared once they are held in fields.
        this.backImage.setTag(null);
        this.batterySwitch.setTag(null);
        this.beepSwitch.setTag(null);
        this.comfortModeSwitch.setTag(null);
        this.dateTV.setTag(null);
        this.debugVoltage.setTag(null);
        this.devicePb40.setTag(null);
        this.imageSearch.setTag(null);
        this.lightningSwitch.setTag(null);
        this.loadingView.setTag(null);
        this.mWhTV.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.pdText1.setTag(null);
        this.pdText2.setTag(null);
        this.percent.setTag(null);
        this.powerText1.setTag(null);
        this.powerText2.setTag(null);
        this.textView.setTag(null);
        this.touchingSwitch.setTag(null);
        this.versionTV.setTag(null);
        // Stores this binding as the root view's tag, so the binding can be looked up again from
        // the view.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the single full-refresh bit and
        // schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because 0x4000 is part of every mask tested in executeBindings,
        // so this one bit already makes every block run.
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        // The actual view updates happen later, in executeBindings, not during this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some view is out of date; the check and read happen under the same
            // lock the setters use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than the two handled, so the caller can tell that the
        // variable does not belong to this layout.
        boolean variableSet = true;
        // 77 and 6 are the same ids the two setters pass to notifyPropertyChanged.
        if (77 == variableId) {
            setPresenter((com.belbefen.isdlink.device.pb.pb40.PB40Activity.Presenter) variable);
        }
        else if (6 == variableId) {
            setBase((com.belbefen.isdlink.device.pb.pb40.PB40Base) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.belbefen.isdlink.device.pb.pb40.PB40Activity.Presenter Presenter) {
        // The presenter is not observed, so there is no updateRegistration here; only a new
        // setPresenter call refreshes the listeners.
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2000 is matched only by mask 0x6000, so a presenter change rebuilds the click
            // listeners and leaves the text views alone.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    public void setBase(@Nullable com.belbefen.isdlink.device.pb.pb40.PB40Base Base) {
        // Registers the new base as local field 12 and drops the observer on any previous base;
        // passing null only removes the observer.
        updateRegistration(12, Base);
        this.mBase = Base;
        synchronized(this) {
            // Bit 0x1000 is in every base mask (0x5001 through 0x5800), so on the next pass all
            // twelve fields are re-read from the new base and re-registered.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id is the index given to updateRegistration in executeBindings, and it decides
        // which cast is used. For example, a notification from base.mWh arrives with local id 3
        // and sets bit 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeBaseLoadingBool((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeBasePower1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeBaseDebugOutputVoltage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeBaseMWh((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeBaseChargeTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeBaseVersionString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeBaseProtocol((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeBaseDateString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeBaseName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeBaseProtocol1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeBasePercentageString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeBasePower((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeBase((com.belbefen.isdlink.device.pb.pb40.PB40Base) object, fieldId);
        }
        // An unknown local id returns false, which marks nothing dirty.
        return false;
    }
    /**
     * Only a whole-object notification (fieldId 0, what ObservableField sends on set) counts. Bit
     * 0x1 drives loadingView visibility.
     */
    private boolean onChangeBaseLoadingBool(androidx.databinding.ObservableField<java.lang.Boolean> BaseLoadingBool, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 makes the next pass copy base.power1 into powerText2.
     */
    private boolean onChangeBasePower1(androidx.databinding.ObservableField<java.lang.String> BasePower1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 refreshes debugVoltage from base.debugOutputVoltage.
     */
    private boolean onChangeBaseDebugOutputVoltage(androidx.databinding.ObservableField<java.lang.String> BaseDebugOutputVoltage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 refreshes mWhTV from base.mWh.
     */
    private boolean onChangeBaseMWh(androidx.databinding.ObservableField<java.lang.String> BaseMWh, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 refreshes textView from base.chargeTime.
     */
    private boolean onChangeBaseChargeTime(androidx.databinding.ObservableField<java.lang.String> BaseChargeTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 refreshes versionTV from base.versionString.
     */
    private boolean onChangeBaseVersionString(androidx.databinding.ObservableField<java.lang.String> BaseVersionString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 refreshes pdText1 from base.protocol.
     */
    private boolean onChangeBaseProtocol(androidx.databinding.ObservableField<java.lang.String> BaseProtocol, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 refreshes dateTV from base.dateString.
     */
    private boolean onChangeBaseDateString(androidx.databinding.ObservableField<java.lang.String> BaseDateString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 refreshes devicePb40 from base.name.
     */
    private boolean onChangeBaseName(androidx.databinding.ObservableField<java.lang.String> BaseName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 refreshes pdText2 from base.protocol1.
     */
    private boolean onChangeBaseProtocol1(androidx.databinding.ObservableField<java.lang.String> BaseProtocol1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 refreshes percent from base.percentageString.
     */
    private boolean onChangeBasePercentageString(androidx.databinding.ObservableField<java.lang.String> BasePercentageString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 refreshes powerText1 from base.power.
     */
    private boolean onChangeBasePower(androidx.databinding.ObservableField<java.lang.String> BasePower, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets the same bit as setBase, so a change reported by the base object itself re-reads all
     * twelve of its fields.
     */
    private boolean onChangeBase(com.belbefen.isdlink.device.pb.pb40.PB40Base Base, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a notification that arrives
            // during this pass sets fresh bits for the next pass and is not wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep the whole pass working on one presenter and one base, even if a setter
        // runs meanwhile.
        com.belbefen.isdlink.device.pb.pb40.PB40Activity.Presenter presenter = mPresenter;
        com.belbefen.isdlink.device.pb.pb40.PB40Base base = mBase;
        OnClickListenerImpl3 presenterOnClickBackItemAndroidViewViewOnClickListener = null;
        OnClickListenerImpl presenterOnClickComfortModeAndroidViewViewOnClickListener = null;
        OnClickListenerImpl7 presenterOnClickLightsOffAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 presenterOnClickBatteryCareAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 presenterOnClickTouchKeyAndroidViewViewOnClickListener = null;
        OnClickListenerImpl6 presenterOnClickOperationBeepAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 presenterOnClickFindDeviceAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 presenterOnClickFindDateAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.Boolean> baseLoadingBool = null;
        java.lang.Boolean baseLoadingBoolGet = null;
        boolean baseLoadingBoolSafeUnbox = false;
        int baseLoadingBoolInt0Int8 = 0;
        androidx.databinding.ObservableField<java.lang.String> basePower1 = null;
        java.lang.String basePower1GetValue = null;
        androidx.databinding.ObservableField<java.lang.String> baseDebugOutputVoltage = null;
        java.lang.String baseDebugOutputVoltageGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> baseMWh = null;
        java.lang.String baseMWhGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> baseChargeTime = null;
        java.lang.String baseChargeTimeGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> baseVersionString = null;
        java.lang.String baseVersionStringGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> baseProtocol = null;
        java.lang.String baseProtocolGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> baseDateString = null;
        java.lang.String baseDateStringGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> baseName = null;
        java.lang.String baseNameGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> baseProtocol1 = null;
        java.lang.String baseProtocol1GetValue = null;
        androidx.databinding.ObservableField<java.lang.String> basePercentageString = null;
        java.lang.String basePercentageStringGetValue = null;
        androidx.databinding.ObservableField<java.lang.String> basePower = null;
        java.lang.String basePowerGetValue = null;

        // 0x5fff is 0x4000 | 0x1000 | 0xfff, that is, a full refresh, a new base, or any single
        // field change; presenter-only passes skip this whole block.
        if ((dirtyFlags & 0x5fffL) != 0) {
            // 0x5001 is the full-refresh bit, the base bit and the loadingBool bit; each later
            // block follows the same pattern with its own field bit.
            if ((dirtyFlags & 0x5001L) != 0) {
                if (base != null) {
                    // read Base.loadingBool
                    baseLoadingBool = base.loadingBool;
                }
                // Runs even when the field is null, so the observer on a field object that is no
                // longer in use is removed; the same holds for each registration below.
                updateRegistration(0, baseLoadingBool);

                if (baseLoadingBool != null) {
                    baseLoadingBoolGet = baseLoadingBool.get();
                }
                // safeUnbox turns a null Boolean into false, so a missing base, a missing field or
                // an unset value all hide the loading view.
                baseLoadingBoolSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(baseLoadingBoolGet);
                // The extra bits are set only in the local copy, recording which branch the
                // loading flag took in this pass.
                if((dirtyFlags & 0x5001L) != 0) {
                    if(baseLoadingBoolSafeUnbox) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // the loading view is gone unless loading
                baseLoadingBoolInt0Int8 = baseLoadingBoolSafeUnbox ? 0 : 8;
            }
            // If base is null, basePower1 stays null and the text is set to null; the same happens
            // for every string field below.
            if ((dirtyFlags & 0x5002L) != 0) {
                if (base != null) {
                    // read Base.power1
                    basePower1 = base.power1;
                }
                updateRegistration(1, basePower1);
                if (basePower1 != null) {
                    basePower1GetValue = basePower1.get();
                }
            }
            if ((dirtyFlags & 0x5004L) != 0) {
                if (base != null) {
                    // read Base.debugOutputVoltage
                    baseDebugOutputVoltage = base.debugOutputVoltage;
                }
                updateRegistration(2, baseDebugOutputVoltage);
                if (baseDebugOutputVoltage != null) {
                    baseDebugOutputVoltageGetValue = baseDebugOutputVoltage.get();
                }
            }
            if ((dirtyFlags & 0x5008L) != 0) {
                if (base != null) {
                    // read Base.mWh
                    baseMWh = base.mWh;
                }
                updateRegistration(3, baseMWh);
                if (baseMWh != null) {
                    baseMWhGetValue = baseMWh.get();
                }
            }
            if ((dirtyFlags & 0x5010L) != 0) {
                if (base != null) {
                    // read Base.chargeTime
                    baseChargeTime = base.chargeTime;
                }
                updateRegistration(4, baseChargeTime);
                if (baseChargeTime != null) {
                    baseChargeTimeGetValue = baseChargeTime.get();
                }
            }
            if ((dirtyFlags & 0x5020L) != 0) {
                if (base != null) {
                    // read Base.versionString
                    baseVersionString = base.versionString;
                }
                updateRegistration(5, baseVersionString);
                if (baseVersionString != null) {
                    baseVersionStringGetValue = baseVersionString.get();
                }
            }
            if ((dirtyFlags & 0x5040L) != 0) {
                if (base != null) {
                    // read Base.protocol
                    baseProtocol = base.protocol;
                }
                updateRegistration(6, baseProtocol);
                if (baseProtocol != null) {
                    baseProtocolGetValue = baseProtocol.get();
                }
            }
            if ((dirtyFlags & 0x5080L) != 0) {
                if (base != null) {
                    // read Base.dateString
                    baseDateString = base.dateString;
                }
                updateRegistration(7, baseDateString);
                if (baseDateString != null) {
                    baseDateStringGetValue = baseDateString.get();
                }
            }
            if ((dirtyFlags & 0x5100L) != 0) {
                if (base != null) {
                    // read Base.name
                    baseName = base.name;
                }
                updateRegistration(8, baseName);
                if (baseName != null) {
                    baseNameGetValue = baseName.get();
                }
            }
            if ((dirtyFlags & 0x5200L) != 0) {
                if (base != null) {
                    // read Base.protocol1
                    baseProtocol1 = base.protocol1;
                }
                updateRegistration(9, baseProtocol1);
                if (baseProtocol1 != null) {
                    baseProtocol1GetValue = baseProtocol1.get();
                }
            }
            if ((dirtyFlags & 0x5400L) != 0) {
                if (base != null) {
                    // read Base.percentageString
                    basePercentageString = base.percentageString;
                }
                updateRegistration(10, basePercentageString);
                if (basePercentageString != null) {
                    basePercentageStringGetValue = basePercentageString.get();
                }
            }
            if ((dirtyFlags & 0x5800L) != 0) {
                if (base != null) {
                    // read Base.power
                    basePower = base.power;
                }
                updateRegistration(11, basePower);
                if (basePower != null) {
                    basePowerGetValue = basePower.get();
                }
            }
        }
        // 0x6000 is the full-refresh bit or the presenter bit; changes to base fields never touch
        // the listeners.
        if ((dirtyFlags & 0x6000L) != 0) {

                // With a null presenter every listener local stays null, so the block at 529
                // clears all eight click listeners.
                if (presenter != null) {
                    // read presenter::onClickBackItem
                    presenterOnClickBackItemAndroidViewViewOnClickListener = (((mPresenterOnClickBackItemAndroidViewViewOnClickListener == null) ? (mPresenterOnClickBackItemAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mPresenterOnClickBackItemAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::onClickComfortMode
                    presenterOnClickComfortModeAndroidViewViewOnClickListener = (((mPresenterOnClickComfortModeAndroidViewViewOnClickListener == null) ? (mPresenterOnClickComfortModeAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterOnClickComfortModeAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::onClickLightsOff
                    presenterOnClickLightsOffAndroidViewViewOnClickListener = (((mPresenterOnClickLightsOffAndroidViewViewOnClickListener == null) ? (mPresenterOnClickLightsOffAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mPresenterOnClickLightsOffAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::onClickBatteryCare
                    presenterOnClickBatteryCareAndroidViewViewOnClickListener = (((mPresenterOnClickBatteryCareAndroidViewViewOnClickListener == null) ? (mPresenterOnClickBatteryCareAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPresenterOnClickBatteryCareAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::onClickTouchKey
                    presenterOnClickTouchKeyAndroidViewViewOnClickListener = (((mPresenterOnClickTouchKeyAndroidViewViewOnClickListener == null) ? (mPresenterOnClickTouchKeyAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mPresenterOnClickTouchKeyAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::onClickOperationBeep
                    presenterOnClickOperationBeepAndroidViewViewOnClickListener = (((mPresenterOnClickOperationBeepAndroidViewViewOnClickListener == null) ? (mPresenterOnClickOperationBeepAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mPresenterOnClickOperationBeepAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::onClickFindDevice
                    presenterOnClickFindDeviceAndroidViewViewOnClickListener = (((mPresenterOnClickFindDeviceAndroidViewViewOnClickListener == null) ? (mPresenterOnClickFindDeviceAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mPresenterOnClickFindDeviceAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::onClickFindDate
                    presenterOnClickFindDateAndroidViewViewOnClickListener = (((mPresenterOnClickFindDateAndroidViewViewOnClickListener == null) ? (mPresenterOnClickFindDateAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mPresenterOnClickFindDateAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        // Visibility is applied only when the loading flag, the base or a full refresh is dirty;
        // otherwise the local default of 0 is never used.
        if ((dirtyFlags & 0x5001L) != 0) {

            this.loadingView.setVisibility(baseLoadingBoolInt0Int8);
        }
        // Sets each view's click listener, or clears it when the presenter is null.
        if ((dirtyFlags & 0x6000L) != 0) {

            this.backImage.setOnClickListener(presenterOnClickBackItemAndroidViewViewOnClickListener);
            this.batterySwitch.setOnClickListener(presenterOnClickBatteryCareAndroidViewViewOnClickListener);
            this.beepSwitch.setOnClickListener(presenterOnClickOperationBeepAndroidViewViewOnClickListener);
            this.comfortModeSwitch.setOnClickListener(presenterOnClickComfortModeAndroidViewViewOnClickListener);
            this.imageSearch.setOnClickListener(presenterOnClickFindDeviceAndroidViewViewOnClickListener);
            this.lightningSwitch.setOnClickListener(presenterOnClickLightsOffAndroidViewViewOnClickListener);
            // The date row is the plain layout from slot 16, so the whole row, not a single view,
            // handles the find-date click.
            this.mboundView16.setOnClickListener(presenterOnClickFindDateAndroidViewViewOnClickListener);
            this.touchingSwitch.setOnClickListener(presenterOnClickTouchKeyAndroidViewViewOnClickListener);
        }
        // Each text block below uses the same mask as the read block for its field, so a view is
        // written only in a pass that re-read its value.
        if ((dirtyFlags & 0x5080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateTV, baseDateStringGetValue);
        }
        if ((dirtyFlags & 0x5004L) != 0) {

            // debugVoltage shows the output-voltage field; it is written under its own bit 0x4,
            // independent of the other texts.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.debugVoltage, baseDebugOutputVoltageGetValue);
        }
        if ((dirtyFlags & 0x5100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.devicePb40, baseNameGetValue);
        }
        if ((dirtyFlags & 0x5008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mWhTV, baseMWhGetValue);
        }
        if ((dirtyFlags & 0x5040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pdText1, baseProtocolGetValue);
        }
        if ((dirtyFlags & 0x5200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pdText2, baseProtocol1GetValue);
        }
        if ((dirtyFlags & 0x5400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.percent, basePercentageStringGetValue);
        }
        if ((dirtyFlags & 0x5800L) != 0) {

            // base.power goes to powerText1 and base.power1 to powerText2 (below), so the number
            // suffix and the view suffix do not line up.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.powerText1, basePowerGetValue);
        }
        if ((dirtyFlags & 0x5002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.powerText2, basePower1GetValue);
        }
        if ((dirtyFlags & 0x5010L) != 0) {

            // The view named textView shows base.chargeTime.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, baseChargeTimeGetValue);
        }
        if ((dirtyFlags & 0x5020L) != 0) {

            // The last update in the pass; the order of the writes does not matter, since each one
            // touches a different view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionTV, baseVersionStringGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * The presenter this listener forwards to; it is replaced on each setValue call.
         */
        private PB40Activity.Presenter value;
        /**
         * Returns null for a null presenter, so the result can go straight to setOnClickListener
         * and clear the listener.
         */
        public OnClickListenerImpl setValue(PB40Activity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the clicked view to the presenter's comfort-mode handler.
            this.value.onClickComfortMode(view); 
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private PB40Activity.Presenter value;
        /**
         * Same contract as OnClickListenerImpl.setValue: a null presenter yields a null listener.
         */
        public OnClickListenerImpl1 setValue(PB40Activity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards to the battery-care handler; this instance is attached to batterySwitch.
            this.value.onClickBatteryCare(view); 
        }
    }
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        private PB40Activity.Presenter value;
        public OnClickListenerImpl2 setValue(PB40Activity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards to the find-date handler; this instance is attached to the layout in slot
            // 16.
            this.value.onClickFindDate(view); 
        }
    }
    public static class OnClickListenerImpl3 implements View.OnClickListener{
        private PB40Activity.Presenter value;
        public OnClickListenerImpl3 setValue(PB40Activity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards to the back-item handler; this instance is attached to backImage.
            this.value.onClickBackItem(view); 
        }
    }
    public static class OnClickListenerImpl4 implements View.OnClickListener{
        private PB40Activity.Presenter value;
        public OnClickListenerImpl4 setValue(PB40Activity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards to the touch-key handler; this instance is attached to touchingSwitch.
            this.value.onClickTouchKey(view); 
        }
    }
    public static class OnClickListenerImpl5 implements View.OnClickListener{
        private PB40Activity.Presenter value;
        public OnClickListenerImpl5 setValue(PB40Activity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards to the find-device handler; this instance is attached to imageSearch.
            this.value.onClickFindDevice(view); 
        }
    }
    public static class OnClickListenerImpl6 implements View.OnClickListener{
        private PB40Activity.Presenter value;
        public OnClickListenerImpl6 setValue(PB40Activity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards to the operation-beep handler; this instance is attached to beepSwitch.
            this.value.onClickOperationBeep(view); 
        }
    }
    public static class OnClickListenerImpl7 implements View.OnClickListener{
        private PB40Activity.Presenter value;
        public OnClickListenerImpl7 setValue(PB40Activity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards to the lights-off handler; this instance is attached to lightningSwitch.
            this.value.onClickLightsOff(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
