/*
 * Connects one screen's views to two variables: a presenter that receives clicks, and a base
 * object whose sixteen observable fields supply texts and the loading indicator's visibility. The
 * constructor finds the views through mapBindings, passes most of them to the superclass, keeps
 * the rest in private fields and then marks everything dirty. Setters and field-change callbacks
 * only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those
 * bits and refreshes only the views whose bits are set. Each observed field owns one bit (0 to
 * 15), the presenter bit 16, the base bit 17 and a full refresh bit 18, and every update test in
 * executeBindings includes bit 18.
 */
package com.belbefen.isdlink.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belbefen.isdlink.R;

/**
 * The superclass holds the named views and the mPresenter and mBase fields that this class reads
 * and writes. This class adds the views that have no superclass field, the click adapters and the
 * dirty-bit bookkeeping that decides which views a binding pass touches.
 */
public class ActivityB80BindingImpl extends ActivityB80Binding {

    /**
     * Null because the layout includes no other bound layouts, so mapBindings creates no nested
     * bindings and every slot holds a plain view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to the slot mapBindings fills in the bindings array. Slots 34 to 59 come from
     * this table, and slots 0 to 33 are found from the markers the binding library puts on views
     * that carry expressions. For example, R.id.cell_recycler maps to 59, and the constructor then
     * casts bindings[59] to RecyclerView.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The toolbar takes slot 34, the first slot after the 34 expression slots (0 to 33), so
        // the two numbering ranges never overlap.
        sViewsWithIds.put(R.id.scan_toolbar, 34);
        sViewsWithIds.put(R.id.fast_charge_mode, 35);
        sViewsWithIds.put(R.id.fastChargeBatteryTypeTitle, 36);
        sViewsWithIds.put(R.id.fastChargeBatteryCellTitle, 37);
        sViewsWithIds.put(R.id.fastChargeVoltageTitle, 38);
        sViewsWithIds.put(R.id.fastChargeCurrentTitle, 39);
        sViewsWithIds.put(R.id.fastChargeBalanceTitle, 40);
        sViewsWithIds.put(R.id.fast_charge_switch, 41);
        sViewsWithIds.put(R.id.standard_mode, 42);
        sViewsWithIds.put(R.id.standardModeBatteryTypeTitle, 43);
        sViewsWithIds.put(R.id.standardModeBatteryCellTitle, 44);
        sViewsWithIds.put(R.id.standardModeVoltageTitle, 45);
        sViewsWithIds.put(R.id.standardModeCurrentTitle, 46);
        sViewsWithIds.put(R.id.standardModeBalanceTitle, 47);
        sViewsWithIds.put(R.id.standard_switch, 48);
        sViewsWithIds.put(R.id.storage_mode, 49);
        sViewsWithIds.put(R.id.storageModeBatteryTypeTitle, 50);
        sViewsWithIds.put(R.id.storageModeBatteryCellTitle, 51);
        sViewsWithIds.put(R.id.storageModeVoltageTitle, 52);
        sViewsWithIds.put(R.id.storageModeCurrentTitle, 53);
        sViewsWithIds.put(R.id.storageModeBalanceTitle, 54);
        sViewsWithIds.put(R.id.storage_switch, 55);
        // cancel_button and save_button fill slots 56 and 57, which are separate from the layouts
        // in slots 28 and 29 that get the cancel and save click listeners.
        sViewsWithIds.put(R.id.cancel_button, 56);
        sViewsWithIds.put(R.id.save_button, 57);
        // Slot 58 must hold the custom MyListView type, because the constructor casts to it; a
        // different widget in the layout would throw ClassCastException during construction.
        sViewsWithIds.put(R.id.listview, 58);
        sViewsWithIds.put(R.id.cell_recycler, 59);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Layouts in the even slots 4 to 26 are clickable rows. Each row forwards its clicks to one of
     * four settings handlers, assigned in a fixed cycle inside executeBindings.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    @NonNull
    private final android.widget.LinearLayout mboundView18;
    @NonNull
    private final android.widget.LinearLayout mboundView20;
    @NonNull
    private final android.widget.LinearLayout mboundView22;
    @NonNull
    private final android.widget.LinearLayout mboundView24;
    @NonNull
    private final android.widget.LinearLayout mboundView26;
    /**
     * mboundView28 takes the cancel handler and mboundView29 the save handler. Both are
     * RelativeLayouts, so any cast change here must match the layout file.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView28;
    @NonNull
    private final android.widget.RelativeLayout mboundView29;
    /**
     * mboundView31 shows base.versionT and mboundView32 shows base.versionBLET. They are the only
     * text views in this class that have no superclass field.
     */
    @NonNull
    private final android.widget.TextView mboundView31;
    @NonNull
    private final android.widget.TextView mboundView32;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    // variables
    @Nullable
    private OnClickListenerImpl mPresenterOnClickSaveAndroidViewViewOnClickListener;
    /**
     * Each listener field caches one adapter object, created the first time a non-null presenter
     * is bound and reused afterwards. Binding a different presenter only changes the target stored
     * inside the cached adapter.
     */
    @Nullable
    private OnClickListenerImpl1 mPresenterOnClickSetTingThreeItemAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mPresenterOnClickSetTingOneItemAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl3 mPresenterOnClickCancelAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl4 mPresenterOnClickSetTingTwoItemAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl5 mPresenterOnClickBackItemAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl6 mPresenterOnClickSetTingFourItemAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl7 mPresenterOnClickLanguageAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl8 mPresenterOnClickCellConfirmAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the root view tree and returns an array of 60 slots, sized to hold the
     * highest index 59. A slot stays null when the layout has no matching view.
     */
    public ActivityB80BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 60, sIncludes, sViewsWithIds));
    }
    private ActivityB80BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 16 is the number of observable fields this binding watches, matching the local ids 0 to
        // 15 used by updateRegistration and onFieldChange. Arguments follow the superclass
        // constructor's parameter order, and each cast must match the view type in the layout.
        super(bindingComponent, root, 16
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[59]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[35]
            , (android.widget.Switch) bindings[41]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[38]
            , (com.belbefen.isdlink.device.charger.b80.MyListView) bindings[58]
            , (com.zyao89.view.zloading.ZLoadingView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[57]
            , (androidx.appcompat.widget.Toolbar) bindings[34]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[45]
            , (android.widget.Switch) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[52]
            , (android.widget.Switch) bindings[55]
            , (android.widget.TextView) bindings[30]
            );
        // Clearing the tag removes the marker the binding library left on a view with expressions,
        // which frees the tag for other code. Views listed only in sViewsWithIds carry no such
        // marker and are not cleared.
        this.backImageView.setTag(null);
        this.cellConfirm.setTag(null);
        this.fastChargeBatteryCell.setTag(null);
        this.fastChargeBatteryType.setTag(null);
        this.fastChargeCurrent.setTag(null);
        this.fastChargeVoltage.setTag(null);
        this.loadingView.setTag(null);
        // Views in slots 0, 4 to 32 that have no superclass field are cast and stored here before
        // their tags are cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (android.widget.LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView20 = (android.widget.LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView22 = (android.widget.LinearLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView24 = (android.widget.LinearLayout) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView26 = (android.widget.LinearLayout) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView28 = (android.widget.RelativeLayout) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.RelativeLayout) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView31 = (android.widget.TextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (android.widget.TextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.nameTV.setTag(null);
        this.standardModeBatteryCell.setTag(null);
        this.standardModeBatteryType.setTag(null);
        this.standardModeCurrent.setTag(null);
        this.standardModeVoltage.setTag(null);
        this.storageModeBatteryCell.setTag(null);
        this.storageModeBatteryType.setTag(null);
        this.storageModeCurrent.setTag(null);
        this.storageModeVoltage.setTag(null);
        this.switchLanguage.setTag(null);
        // Links the root view to this binding, so the library's lookup from a view back to its
        // binding, such as DataBindingUtil.getBinding, finds this object.
        setRootTag(root);
        // Sets bit 18 and schedules the first pass. Until that pass runs, no text, visibility or
        // click listener is applied to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Plain assignment replaces the all-ones starting value and any pending bits. Bit 18 alone
        // is enough, because every mask tested in executeBindings contains it; for example,
        // 0x60001 = 0x40000 | 0x20000 | 0x1.
        synchronized(this) {
                mDirtyFlags = 0x40000L;
        }
        // requestRebind schedules executeBindings for a later frame instead of running it now, so
        // several changes in a row are applied in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locks on the same monitor as the setters and executeBindings, so a bit set on another
        // thread is seen here. Any nonzero value, even a single field bit, means a pass is still
        // owed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the numeric variable id from the binding's id table: 77 is the presenter and 6
     * is the base. Any other id changes nothing and returns false, so the caller learns this
     * layout lacks that variable. A value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (77 == variableId) {
            setPresenter((com.belbefen.isdlink.device.charger.b80.B80Activity.Presenter) variable);
        }
        else if (6 == variableId) {
            setBase((com.belbefen.isdlink.device.charger.b80.B80Base) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.belbefen.isdlink.device.charger.b80.B80Activity.Presenter Presenter) {
        // The field is stored before bit 16 is set, so a pass that sees the bit also reads the new
        // presenter. Bit 16 appears only in mask 0x50000, so changing the presenter rewires the
        // click listeners and leaves all texts alone.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        // Notifies callbacks registered on this binding that variable 77 changed. It runs outside
        // the lock, after the bit is recorded.
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    @Override
    public void setBase(@Nullable com.belbefen.isdlink.device.charger.b80.B80Base Base) {
        // Bit 17 is in every 0x6xxxx mask, so a new base makes executeBindings reread all sixteen
        // fields and move each registration onto the new base's observables. Passing null gives
        // every bound text view null text and hides the loading view.
        this.mBase = Base;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        // Notifies callbacks that variable 6 changed, then requests the rebind through the
        // superclass directly.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBaseBatteryType1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeBaseBatteryType3((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeBaseLoadingBool((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeBaseBatteryCell1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeBaseBatteryCell3((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeBaseVersionT((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeBaseVoltage2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeBaseCurrent2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeBaseBatteryType2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeBaseBatteryCell2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeBaseVoltage1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeBaseVoltage3((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeBaseCurrent3((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeBaseCurrent1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeBaseName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeBaseVersionBLET((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the id an ObservableField sends from set(), meaning the whole value changed;
     * any other id is ignored. The bit is OR'ed in so earlier pending bits survive. Example:
     * calling set on base.batteryType1 sets 0x1, and the next pass refreshes only
     * fastChargeBatteryType.
     */
    private boolean onChangeBaseBatteryType1(androidx.databinding.ObservableField<java.lang.String> BaseBatteryType1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is tested only by mask 0x60002, so this change refreshes storageModeBatteryType
     * alone.
     */
    private boolean onChangeBaseBatteryType3(androidx.databinding.ObservableField<java.lang.String> BaseBatteryType3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 recomputes only the loading indicator's visibility; no text view depends on it.
     */
    private boolean onChangeBaseLoadingBool(androidx.databinding.ObservableField<java.lang.Boolean> BaseLoadingBool, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 feeds fastChargeBatteryCell through mask 0x60008.
     */
    private boolean onChangeBaseBatteryCell1(androidx.databinding.ObservableField<java.lang.String> BaseBatteryCell1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 feeds storageModeBatteryCell through mask 0x60010.
     */
    private boolean onChangeBaseBatteryCell3(androidx.databinding.ObservableField<java.lang.String> BaseBatteryCell3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 feeds mboundView31, the view showing versionT.
     */
    private boolean onChangeBaseVersionT(androidx.databinding.ObservableField<java.lang.String> BaseVersionT, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 feeds standardModeVoltage through mask 0x60040.
     */
    private boolean onChangeBaseVoltage2(androidx.databinding.ObservableField<java.lang.String> BaseVoltage2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 feeds standardModeCurrent through mask 0x60080.
     */
    private boolean onChangeBaseCurrent2(androidx.databinding.ObservableField<java.lang.String> BaseCurrent2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 feeds standardModeBatteryType through mask 0x60100.
     */
    private boolean onChangeBaseBatteryType2(androidx.databinding.ObservableField<java.lang.String> BaseBatteryType2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 feeds standardModeBatteryCell through mask 0x60200.
     */
    private boolean onChangeBaseBatteryCell2(androidx.databinding.ObservableField<java.lang.String> BaseBatteryCell2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 feeds fastChargeVoltage through mask 0x60400.
     */
    private boolean onChangeBaseVoltage1(androidx.databinding.ObservableField<java.lang.String> BaseVoltage1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 feeds storageModeVoltage through mask 0x60800.
     */
    private boolean onChangeBaseVoltage3(androidx.databinding.ObservableField<java.lang.String> BaseVoltage3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 feeds storageModeCurrent through mask 0x61000.
     */
    private boolean onChangeBaseCurrent3(androidx.databinding.ObservableField<java.lang.String> BaseCurrent3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 feeds fastChargeCurrent through mask 0x62000.
     */
    private boolean onChangeBaseCurrent1(androidx.databinding.ObservableField<java.lang.String> BaseCurrent1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 feeds nameTV through mask 0x64000.
     */
    private boolean onChangeBaseName(androidx.databinding.ObservableField<java.lang.String> BaseName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 feeds mboundView32, the view showing versionBLET, through mask 0x68000.
     */
    private boolean onChangeBaseVersionBLET(androidx.databinding.ObservableField<java.lang.String> BaseVersionBLET, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during the pass sets
        // fresh bits and triggers another pass, instead of being erased when the pass ends.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String baseBatteryType1Get = null;
        // Both variables are read once into locals, so a setter that runs mid-pass cannot switch
        // the presenter or base between one view's update and the next.
        com.belbefen.isdlink.device.charger.b80.B80Activity.Presenter Presenter = mPresenter;
        java.lang.String baseNameGet = null;
        int baseLoadingBoolViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxBaseLoadingBoolGet = false;
        com.belbefen.isdlink.device.charger.b80.B80Base base = mBase;
        java.lang.String baseVersionTGet = null;
        java.lang.String baseCurrent1Get = null;
        java.lang.String baseCurrent2Get = null;
        java.lang.String baseBatteryType2Get = null;
        java.lang.String baseBatteryType3Get = null;
        androidx.databinding.ObservableField<java.lang.String> baseBatteryType1 = null;
        androidx.databinding.ObservableField<java.lang.String> baseBatteryCell3 = null;
        java.lang.String baseVoltage1Get = null;
        java.lang.String baseVoltage3Get = null;
        java.lang.String baseVersionBLETGet = null;
        androidx.databinding.ObservableField<java.lang.String> baseVoltage3 = null;
        androidx.databinding.ObservableField<java.lang.String> baseVoltage2 = null;
        androidx.databinding.ObservableField<java.lang.String> baseBatteryType3 = null;
        androidx.databinding.ObservableField<java.lang.String> baseVersionT = null;
        androidx.databinding.ObservableField<java.lang.String> baseName = null;
        androidx.databinding.ObservableField<java.lang.String> baseCurrent3 = null;
        androidx.databinding.ObservableField<java.lang.String> baseCurrent2 = null;
        androidx.databinding.ObservableField<java.lang.String> baseCurrent1 = null;
        androidx.databinding.ObservableField<java.lang.String> baseVersionBLET = null;
        androidx.databinding.ObservableField<java.lang.Boolean> baseLoadingBool = null;
        java.lang.String baseCurrent3Get = null;
        androidx.databinding.ObservableField<java.lang.String> baseVoltage1 = null;
        java.lang.String baseVoltage2Get = null;
        java.lang.String baseBatteryCell1Get = null;
        java.lang.String baseBatteryCell2Get = null;
        java.lang.String baseBatteryCell3Get = null;
        androidx.databinding.ObservableField<java.lang.String> baseBatteryCell2 = null;
        OnClickListenerImpl8 presenterOnClickCellConfirmAndroidViewViewOnClickListener1 = null;
        OnClickListenerImpl7 presenterOnClickLanguageAndroidViewViewOnClickListener1 = null;
        OnClickListenerImpl presenterOnClickSaveAndroidViewViewOnClickListener1 = null;
        OnClickListenerImpl6 presenterOnClickSetTingFourItemAndroidViewViewOnClickListener1 = null;
        OnClickListenerImpl1 presenterOnClickSetTingThreeItemAndroidViewViewOnClickListener1 = null;
        OnClickListenerImpl2 presenterOnClickSetTingOneItemAndroidViewViewOnClickListener1 = null;
        OnClickListenerImpl3 presenterOnClickCancelAndroidViewViewOnClickListener1 = null;
        OnClickListenerImpl4 presenterOnClickSetTingTwoItemAndroidViewViewOnClickListener1 = null;
        OnClickListenerImpl5 presenterOnClickBackItemAndroidViewViewOnClickListener1 = null;
        androidx.databinding.ObservableField<java.lang.String> baseBatteryType2 = null;
        androidx.databinding.ObservableField<java.lang.String> baseBatteryCell1 = null;

        // Mask 0x60001 matches bit 0 (this field changed), bit 17 (new base) or bit 18 (refresh
        // all).
        if ((dirtyFlags & 0x60001L) != 0) {


                // With a null base the local stays null, which clears the slot's registration and
                // later gives the view null text.
                if (base != null) {
                    // read base.batteryType1
                    baseBatteryType1 = base.batteryType1;
                }
                // Moves slot 0's listener to the field now held by base, unhooking any field from
                // a previous base. Without this call, later set() calls on the field would not
                // reach onFieldChange.
                updateRegistration(0, baseBatteryType1);


                if (baseBatteryType1 != null) {
                    // read base.batteryType1.get()
                    baseBatteryType1Get = baseBatteryType1.get();
                }
        }
        // Slot 1 and bit 0x2 follow the same read, register and get pattern for the storage-mode
        // battery type.
        if ((dirtyFlags & 0x60002L) != 0) {


                if (base != null) {
                    // read base.batteryType3
                    baseBatteryType3 = base.batteryType3;
                }
                updateRegistration(1, baseBatteryType3);


                if (baseBatteryType3 != null) {
                    // read base.batteryType3.get()
                    baseBatteryType3Get = baseBatteryType3.get();
                }
        }
        // Slot 2 handles the Boolean loading field, whose result is a visibility constant rather
        // than text.
        if ((dirtyFlags & 0x60004L) != 0) {


                if (base != null) {
                    // read base.loadingBool
                    baseLoadingBool = base.loadingBool;
                }
                updateRegistration(2, baseLoadingBool);


                // safeUnbox turns a null Boolean into false, so an unset field hides the indicator
                // instead of failing on unboxing.
                if (baseLoadingBool != null) {
                    // read base.loadingBool.get()
                    androidxDatabindingViewDataBindingSafeUnboxBaseLoadingBoolGet = androidx.databinding.ViewDataBinding.safeUnbox(baseLoadingBool.get());
                }
                // Records which branch was taken, but only in the local copy: bit 20 (0x100000)
                // for true and bit 19 (0x80000) for false. The shared mDirtyFlags is not changed.
                if((dirtyFlags & 0x60004L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxBaseLoadingBoolGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                // read baseLoadingBool.get() ? View.VISIBLE : View.GONE
                baseLoadingBoolViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxBaseLoadingBoolGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Slots 3 to 15 repeat the pattern, and a slot's number always equals its bit position.
        // For example, slot 12 uses 0x1000, which is 1 shifted left 12 places, and its mask is
        // 0x60000 | 0x1000 = 0x61000.
        if ((dirtyFlags & 0x60008L) != 0) {


                if (base != null) {
                    // read base.batteryCell1
                    baseBatteryCell1 = base.batteryCell1;
                }
                updateRegistration(3, baseBatteryCell1);


                if (baseBatteryCell1 != null) {
                    // read base.batteryCell1.get()
                    baseBatteryCell1Get = baseBatteryCell1.get();
                }
        }
        if ((dirtyFlags & 0x60010L) != 0) {


                if (base != null) {
                    // read base.batteryCell3
                    baseBatteryCell3 = base.batteryCell3;
                }
                updateRegistration(4, baseBatteryCell3);


                if (baseBatteryCell3 != null) {
                    // read base.batteryCell3.get()
                    baseBatteryCell3Get = baseBatteryCell3.get();
                }
        }
        // versionT uses slot 5 and bit 0x20 and has no superclass view; its text goes to
        // mboundView31.
        if ((dirtyFlags & 0x60020L) != 0) {


                if (base != null) {
                    // read base.versionT
                    baseVersionT = base.versionT;
                }
                updateRegistration(5, baseVersionT);


                if (baseVersionT != null) {
                    // read base.versionT.get()
                    baseVersionTGet = baseVersionT.get();
                }
        }
        if ((dirtyFlags & 0x60040L) != 0) {


                if (base != null) {
                    // read base.voltage2
                    baseVoltage2 = base.voltage2;
                }
                updateRegistration(6, baseVoltage2);


                if (baseVoltage2 != null) {
                    // read base.voltage2.get()
                    baseVoltage2Get = baseVoltage2.get();
                }
        }
        if ((dirtyFlags & 0x60080L) != 0) {


                if (base != null) {
                    // read base.current2
                    baseCurrent2 = base.current2;
                }
                updateRegistration(7, baseCurrent2);


                if (baseCurrent2 != null) {
                    // read base.current2.get()
                    baseCurrent2Get = baseCurrent2.get();
                }
        }
        if ((dirtyFlags & 0x60100L) != 0) {


                if (base != null) {
                    // read base.batteryType2
                    baseBatteryType2 = base.batteryType2;
                }
                updateRegistration(8, baseBatteryType2);


                if (baseBatteryType2 != null) {
                    // read base.batteryType2.get()
                    baseBatteryType2Get = baseBatteryType2.get();
                }
        }
        if ((dirtyFlags & 0x60200L) != 0) {


                if (base != null) {
                    // read base.batteryCell2
                    baseBatteryCell2 = base.batteryCell2;
                }
                updateRegistration(9, baseBatteryCell2);


                if (baseBatteryCell2 != null) {
                    // read base.batteryCell2.get()
                    baseBatteryCell2Get = baseBatteryCell2.get();
                }
        }
        // Slot 10 reads the fast-charge voltage; fields ending in 1 always feed the fast-charge
        // views.
        if ((dirtyFlags & 0x60400L) != 0) {


                if (base != null) {
                    // read base.voltage1
                    baseVoltage1 = base.voltage1;
                }
                updateRegistration(10, baseVoltage1);


                if (baseVoltage1 != null) {
                    // read base.voltage1.get()
                    baseVoltage1Get = baseVoltage1.get();
                }
        }
        if ((dirtyFlags & 0x60800L) != 0) {


                if (base != null) {
                    // read base.voltage3
                    baseVoltage3 = base.voltage3;
                }
                updateRegistration(11, baseVoltage3);


                if (baseVoltage3 != null) {
                    // read base.voltage3.get()
                    baseVoltage3Get = baseVoltage3.get();
                }
        }
        if ((dirtyFlags & 0x61000L) != 0) {


                if (base != null) {
                    // read base.current3
                    baseCurrent3 = base.current3;
                }
                updateRegistration(12, baseCurrent3);


                if (baseCurrent3 != null) {
                    // read base.current3.get()
                    baseCurrent3Get = baseCurrent3.get();
                }
        }
        if ((dirtyFlags & 0x62000L) != 0) {


                if (base != null) {
                    // read base.current1
                    baseCurrent1 = base.current1;
                }
                updateRegistration(13, baseCurrent1);


                if (baseCurrent1 != null) {
                    // read base.current1.get()
                    baseCurrent1Get = baseCurrent1.get();
                }
        }
        // Slot 14 reads the name field shown by nameTV.
        if ((dirtyFlags & 0x64000L) != 0) {


                if (base != null) {
                    // read base.name
                    baseName = base.name;
                }
                updateRegistration(14, baseName);


                if (baseName != null) {
                    // read base.name.get()
                    baseNameGet = baseName.get();
                }
        }
        // Slot 15 is the last observed field, which is why the constructor declares 16 of them.
        if ((dirtyFlags & 0x68000L) != 0) {


                if (base != null) {
                    // read base.versionBLET
                    baseVersionBLET = base.versionBLET;
                }
                updateRegistration(15, baseVersionBLET);


                if (baseVersionBLET != null) {
                    // read base.versionBLET.get()
                    baseVersionBLETGet = baseVersionBLET.get();
                }
        }
        // Mask 0x50000 matches bit 16 (new presenter) or bit 18 (refresh all). A base change alone
        // does not touch the listeners.
        if ((dirtyFlags & 0x50000L) != 0) {


            // With a null presenter this block is skipped, every listener local stays null, and
            // the views below receive a null listener, so their clicks do nothing.
            if(Presenter != null) {
                // read Presenter::onClickSave
                presenterOnClickSaveAndroidViewViewOnClickListener1 = mPresenterOnClickSaveAndroidViewViewOnClickListener;
                // The adapter is created only on first use and stored in its field; later passes
                // reuse it and only swap its target.
                if(presenterOnClickSaveAndroidViewViewOnClickListener1 == null) {
                    presenterOnClickSaveAndroidViewViewOnClickListener1 = new OnClickListenerImpl();
                    mPresenterOnClickSaveAndroidViewViewOnClickListener = presenterOnClickSaveAndroidViewViewOnClickListener1;
                }
                // setValue returns the adapter itself for a non-null presenter. Presenter is
                // non-null inside this block, so the local is never null here.
                presenterOnClickSaveAndroidViewViewOnClickListener1 = presenterOnClickSaveAndroidViewViewOnClickListener1.setValue(Presenter);
                // read Presenter::onClickSetTingThreeItem
                presenterOnClickSetTingThreeItemAndroidViewViewOnClickListener1 = mPresenterOnClickSetTingThreeItemAndroidViewViewOnClickListener;
                if(presenterOnClickSetTingThreeItemAndroidViewViewOnClickListener1 == null) {
                    presenterOnClickSetTingThreeItemAndroidViewViewOnClickListener1 = new OnClickListenerImpl1();
                    mPresenterOnClickSetTingThreeItemAndroidViewViewOnClickListener = presenterOnClickSetTingThreeItemAndroidViewViewOnClickListener1;
                }
                presenterOnClickSetTingThreeItemAndroidViewViewOnClickListener1 = presenterOnClickSetTingThreeItemAndroidViewViewOnClickListener1.setValue(Presenter);
                // read Presenter::onClickSetTingOneItem
                presenterOnClickSetTingOneItemAndroidViewViewOnClickListener1 = mPresenterOnClickSetTingOneItemAndroidViewViewOnClickListener;
                if(presenterOnClickSetTingOneItemAndroidViewViewOnClickListener1 == null) {
                    presenterOnClickSetTingOneItemAndroidViewViewOnClickListener1 = new OnClickListenerImpl2();
                    mPresenterOnClickSetTingOneItemAndroidViewViewOnClickListener = presenterOnClickSetTingOneItemAndroidViewViewOnClickListener1;
                }
                presenterOnClickSetTingOneItemAndroidViewViewOnClickListener1 = presenterOnClickSetTingOneItemAndroidViewViewOnClickListener1.setValue(Presenter);
                // read Presenter::onClickCancel
                presenterOnClickCancelAndroidViewViewOnClickListener1 = mPresenterOnClickCancelAndroidViewViewOnClickListener;
                if(presenterOnClickCancelAndroidViewViewOnClickListener1 == null) {
                    presenterOnClickCancelAndroidViewViewOnClickListener1 = new OnClickListenerImpl3();
                    mPresenterOnClickCancelAndroidViewViewOnClickListener = presenterOnClickCancelAndroidViewViewOnClickListener1;
                }
                presenterOnClickCancelAndroidViewViewOnClickListener1 = presenterOnClickCancelAndroidViewViewOnClickListener1.setValue(Presenter);
                // read Presenter::onClickSetTingTwoItem
                presenterOnClickSetTingTwoItemAndroidViewViewOnClickListener1 = mPresenterOnClickSetTingTwoItemAndroidViewViewOnClickListener;
                if(presenterOnClickSetTingTwoItemAndroidViewViewOnClickListener1 == null) {
                    presenterOnClickSetTingTwoItemAndroidViewViewOnClickListener1 = new OnClickListenerImpl4();
                    mPresenterOnClickSetTingTwoItemAndroidViewViewOnClickListener = presenterOnClickSetTingTwoItemAndroidViewViewOnClickListener1;
                }
                presenterOnClickSetTingTwoItemAndroidViewViewOnClickListener1 = presenterOnClickSetTingTwoItemAndroidViewViewOnClickListener1.setValue(Presenter);
                // read Presenter::onClickBackItem
                presenterOnClickBackItemAndroidViewViewOnClickListener1 = mPresenterOnClickBackItemAndroidViewViewOnClickListener;
                if(presenterOnClickBackItemAndroidViewViewOnClickListener1 == null) {
                    presenterOnClickBackItemAndroidViewViewOnClickListener1 = new OnClickListenerImpl5();
                    mPresenterOnClickBackItemAndroidViewViewOnClickListener = presenterOnClickBackItemAndroidViewViewOnClickListener1;
                }
                presenterOnClickBackItemAndroidViewViewOnClickListener1 = presenterOnClickBackItemAndroidViewViewOnClickListener1.setValue(Presenter);
                // read Presenter::onClickSetTingFourItem
                presenterOnClickSetTingFourItemAndroidViewViewOnClickListener1 = mPresenterOnClickSetTingFourItemAndroidViewViewOnClickListener;
                if(presenterOnClickSetTingFourItemAndroidViewViewOnClickListener1 == null) {
                    presenterOnClickSetTingFourItemAndroidViewViewOnClickListener1 = new OnClickListenerImpl6();
                    mPresenterOnClickSetTingFourItemAndroidViewViewOnClickListener = presenterOnClickSetTingFourItemAndroidViewViewOnClickListener1;
                }
                presenterOnClickSetTingFourItemAndroidViewViewOnClickListener1 = presenterOnClickSetTingFourItemAndroidViewViewOnClickListener1.setValue(Presenter);
                // read Presenter::onClickLanguage
                presenterOnClickLanguageAndroidViewViewOnClickListener1 = mPresenterOnClickLanguageAndroidViewViewOnClickListener;
                if(presenterOnClickLanguageAndroidViewViewOnClickListener1 == null) {
                    presenterOnClickLanguageAndroidViewViewOnClickListener1 = new OnClickListenerImpl7();
                    mPresenterOnClickLanguageAndroidViewViewOnClickListener = presenterOnClickLanguageAndroidViewViewOnClickListener1;
                }
                presenterOnClickLanguageAndroidViewViewOnClickListener1 = presenterOnClickLanguageAndroidViewViewOnClickListener1.setValue(Presenter);
                // read Presenter::onClickCellConfirm
                presenterOnClickCellConfirmAndroidViewViewOnClickListener1 = mPresenterOnClickCellConfirmAndroidViewViewOnClickListener;
                if(presenterOnClickCellConfirmAndroidViewViewOnClickListener1 == null) {
                    presenterOnClickCellConfirmAndroidViewViewOnClickListener1 = new OnClickListenerImpl8();
                    mPresenterOnClickCellConfirmAndroidViewViewOnClickListener = presenterOnClickCellConfirmAndroidViewViewOnClickListener1;
                }
                // Nine adapters exist, one for each presenter method that a view uses; all nine
                // are refreshed together because they share the single bit 16.
                presenterOnClickCellConfirmAndroidViewViewOnClickListener1 = presenterOnClickCellConfirmAndroidViewViewOnClickListener1.setValue(Presenter);
            }
        }
        // Twelve row layouts cycle through four handlers: rows 4, 12 and 20 use SetTingOne, rows
        // 6, 14 and 22 SetTingTwo, rows 8, 16 and 24 SetTingThree, and rows 10, 18 and 26
        // SetTingFour. The handler receives the clicked View as its argument.
        if ((dirtyFlags & 0x50000L) != 0) {

            // The back image goes to onClickBackItem, and cellConfirm goes to onClickCellConfirm.
            this.backImageView.setOnClickListener(presenterOnClickBackItemAndroidViewViewOnClickListener1);
            this.cellConfirm.setOnClickListener(presenterOnClickCellConfirmAndroidViewViewOnClickListener1);
            this.mboundView10.setOnClickListener(presenterOnClickSetTingFourItemAndroidViewViewOnClickListener1);
            this.mboundView12.setOnClickListener(presenterOnClickSetTingOneItemAndroidViewViewOnClickListener1);
            this.mboundView14.setOnClickListener(presenterOnClickSetTingTwoItemAndroidViewViewOnClickListener1);
            this.mboundView16.setOnClickListener(presenterOnClickSetTingThreeItemAndroidViewViewOnClickListener1);
            this.mboundView18.setOnClickListener(presenterOnClickSetTingFourItemAndroidViewViewOnClickListener1);
            this.mboundView20.setOnClickListener(presenterOnClickSetTingOneItemAndroidViewViewOnClickListener1);
            this.mboundView22.setOnClickListener(presenterOnClickSetTingTwoItemAndroidViewViewOnClickListener1);
            this.mboundView24.setOnClickListener(presenterOnClickSetTingThreeItemAndroidViewViewOnClickListener1);
            this.mboundView26.setOnClickListener(presenterOnClickSetTingFourItemAndroidViewViewOnClickListener1);
            // Cancel and save are attached to the layouts in slots 28 and 29, not to the
            // cancel_button and save_button text views in slots 56 and 57.
            this.mboundView28.setOnClickListener(presenterOnClickCancelAndroidViewViewOnClickListener1);
            this.mboundView29.setOnClickListener(presenterOnClickSaveAndroidViewViewOnClickListener1);
            this.mboundView4.setOnClickListener(presenterOnClickSetTingOneItemAndroidViewViewOnClickListener1);
            this.mboundView6.setOnClickListener(presenterOnClickSetTingTwoItemAndroidViewViewOnClickListener1);
            this.mboundView8.setOnClickListener(presenterOnClickSetTingThreeItemAndroidViewViewOnClickListener1);
            // The language switch receives a click listener here, not a checked-change listener,
            // so it reacts to taps only.
            this.switchLanguage.setOnClickListener(presenterOnClickLanguageAndroidViewViewOnClickListener1);
        }
        // TextViewBindingAdapter.setText returns early when the new text has the same contents as
        // the current text, so a refresh-all pass does not reset unchanged views. Fields ending in
        // 1 fill the fast-charge views, 2 the standard-mode views and 3 the storage-mode views.
        if ((dirtyFlags & 0x60008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fastChargeBatteryCell, baseBatteryCell1Get);
        }
        if ((dirtyFlags & 0x60001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fastChargeBatteryType, baseBatteryType1Get);
        }
        if ((dirtyFlags & 0x62000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fastChargeCurrent, baseCurrent1Get);
        }
        if ((dirtyFlags & 0x60400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fastChargeVoltage, baseVoltage1Get);
        }
        if ((dirtyFlags & 0x60004L) != 0) {

            // GONE removes the indicator from layout entirely, so neighbouring views shift when
            // loading is false or null.
            this.loadingView.setVisibility(baseLoadingBoolViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x60020L) != 0) {

            // mboundView31 shows versionT; a null base or null field value gives it null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView31, baseVersionTGet);
        }
        if ((dirtyFlags & 0x68000L) != 0) {

            // mboundView32 shows versionBLET under the same null rule.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView32, baseVersionBLETGet);
        }
        if ((dirtyFlags & 0x64000L) != 0) {

            // nameTV is refreshed only by bit 0x4000 or by a new base or a full refresh.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTV, baseNameGet);
        }
        if ((dirtyFlags & 0x60200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.standardModeBatteryCell, baseBatteryCell2Get);
        }
        if ((dirtyFlags & 0x60100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.standardModeBatteryType, baseBatteryType2Get);
        }
        if ((dirtyFlags & 0x60080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.standardModeCurrent, baseCurrent2Get);
        }
        if ((dirtyFlags & 0x60040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.standardModeVoltage, baseVoltage2Get);
        }
        if ((dirtyFlags & 0x60010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.storageModeBatteryCell, baseBatteryCell3Get);
        }
        if ((dirtyFlags & 0x60002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.storageModeBatteryType, baseBatteryType3Get);
        }
        if ((dirtyFlags & 0x61000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.storageModeCurrent, baseCurrent3Get);
        }
        if ((dirtyFlags & 0x60800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.storageModeVoltage, baseVoltage3Get);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the presenter target. It is rewritten on every pass that has bit 16 or 18 set
         * while the presenter is non-null.
         */
        private com.belbefen.isdlink.device.charger.b80.B80Activity.Presenter value;
        /**
         * Returns null for a null presenter so the caller attaches no listener; otherwise it
         * returns this, so storing the target and getting the listener happen in one expression.
         */
        public OnClickListenerImpl setValue(com.belbefen.isdlink.device.charger.b80.B80Activity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickSave(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to onClickSetTingThreeItem; attached to rows 8, 16 and 24.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.charger.b80.B80Activity.Presenter value;
        public OnClickListenerImpl1 setValue(com.belbefen.isdlink.device.charger.b80.B80Activity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickSetTingThreeItem(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to onClickSetTingOneItem; attached to rows 4, 12 and 20.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.charger.b80.B80Activity.Presenter value;
        public OnClickListenerImpl2 setValue(com.belbefen.isdlink.device.charger.b80.B80Activity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickSetTingOneItem(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to onClickCancel; attached to the layout in slot 28.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.charger.b80.B80Activity.Presenter value;
        public OnClickListenerImpl3 setValue(com.belbefen.isdlink.device.charger.b80.B80Activity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickCancel(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to onClickSetTingTwoItem; attached to rows 6, 14 and 22.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.charger.b80.B80Activity.Presenter value;
        public OnClickListenerImpl4 setValue(com.belbefen.isdlink.device.charger.b80.B80Activity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickSetTingTwoItem(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to onClickBackItem; attached to the back image view.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.charger.b80.B80Activity.Presenter value;
        public OnClickListenerImpl5 setValue(com.belbefen.isdlink.device.charger.b80.B80Activity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickBackItem(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to onClickSetTingFourItem; attached to rows 10, 18 and 26.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.charger.b80.B80Activity.Presenter value;
        public OnClickListenerImpl6 setValue(com.belbefen.isdlink.device.charger.b80.B80Activity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickSetTingFourItem(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to onClickLanguage; attached to the language switch.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.charger.b80.B80Activity.Presenter value;
        public OnClickListenerImpl7 setValue(com.belbefen.isdlink.device.charger.b80.B80Activity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickLanguage(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to onClickCellConfirm; attached to the cellConfirm view.
     */
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.charger.b80.B80Activity.Presenter value;
        public OnClickListenerImpl8 setValue(com.belbefen.isdlink.device.charger.b80.B80Activity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickCellConfirm(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): base.batteryType1
        flag 1 (0x2L): base.batteryType3
        flag 2 (0x4L): base.loadingBool
        flag 3 (0x8L): base.batteryCell1
        flag 4 (0x10L): base.batteryCell3
        flag 5 (0x20L): base.versionT
        flag 6 (0x40L): base.voltage2
        flag 7 (0x80L): base.current2
        flag 8 (0x100L): base.batteryType2
        flag 9 (0x200L): base.batteryCell2
        flag 10 (0x400L): base.voltage1
        flag 11 (0x800L): base.voltage3
        flag 12 (0x1000L): base.current3
        flag 13 (0x2000L): base.current1
        flag 14 (0x4000L): base.name
        flag 15 (0x8000L): base.versionBLET
        flag 16 (0x10000L): Presenter
        flag 17 (0x20000L): base
        flag 18 (0x40000L): invalidate all
        flag 19 (0x80000L): base.loadingBool.get() ? View.VISIBLE : View.GONE
        flag 20 (0x100000L): base.loadingBool.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
