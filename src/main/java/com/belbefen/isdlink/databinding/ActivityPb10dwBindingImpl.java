/*
 * Binds one PB10DW model and one presenter onto the views of a layout. Observable text goes into
 * text views, a boolean controls the loading view's visibility, and clicks on switches and icons
 * are routed to presenter methods. setModel, setPresenter, invalidateAll and observable-field
 * notifications only set bits in the shared mDirtyFlags word under synchronized(this) and then ask
 * for a rebind. executeBindings later takes and clears those bits and refreshes only the views
 * whose inputs changed. Each model observable is registered under its own local id, 0 to 9, and
 * click handlers are wrapped in reusable listener objects that are re-pointed at the current
 * presenter.
 */
package com.belbefen.isdlink.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belbefen.isdlink.R;

/**
 * Bit layout of mDirtyFlags used throughout: 0x1 model object, 0x2 fastChargeProtocol, 0x4
 * waitImgBool, 0x8 activationDate, 0x10 percentageStr, 0x20 chargeTime, 0x40
 * abnormalTemperatureLogo, 0x80 outputVoltagePower, 0x100 versionString, 0x200 mWh, 0x400
 * presenter and 0x800 full invalidation. A new binding needs a free bit and must have that bit
 * added to every mask that guards it.
 */
public class ActivityPb10dwBindingImpl extends ActivityPb10dwBinding  {

    /**
     * Null because this layout has no included layouts, so mapBindings has no include slots to
     * fill.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to slots of the bindings array, for views that the binding holds but
     * that carry no binding expression.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-located views take slots 20 to 37, above slots 0 to 19, which the constructor reads
        // for tagged views. Each slot must stay unique and below the array size 38 passed to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pb10dw_view, 20);
        sViewsWithIds.put(R.id.pb10dw_interface_icon, 21);
        sViewsWithIds.put(R.id.dial, 22);
        sViewsWithIds.put(R.id.pb10dw_interface_arrow_direction, 23);
        sViewsWithIds.put(R.id.pb10dw_progressSearch, 24);
        sViewsWithIds.put(R.id.pb10dw_progress, 25);
        sViewsWithIds.put(R.id.pb10dw_debug_info_1, 26);
        sViewsWithIds.put(R.id.pb10dw_debug_info_2, 27);
        sViewsWithIds.put(R.id.battery_Care, 28);
        sViewsWithIds.put(R.id.battery_hint, 29);
        sViewsWithIds.put(R.id.stop_charging, 30);
        sViewsWithIds.put(R.id.operation_beep, 31);
        sViewsWithIds.put(R.id.ll, 32);
        sViewsWithIds.put(R.id.lights_off, 33);
        sViewsWithIds.put(R.id.broadcast_power, 34);
        sViewsWithIds.put(R.id.wireless_charging_off, 35);
        sViewsWithIds.put(R.id.comfort_layout, 36);
        sViewsWithIds.put(R.id.comfort, 37);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * One cached wrapper per presenter click method. Each is created the first time a non-null
     * presenter is bound and is then reused, with only its presenter reference swapped by
     * setValue.
     */
    private OnClickListenerImpl2 mPresenterOnClickActivationDateItemAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mPresenterOnClickAutoCloseItemAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mPresenterOnClickBackItemAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mPresenterOnClickBatteryCareItemAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mPresenterOnClickBroadcastPowerAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mPresenterOnClickChargeOffItemAndroidViewViewOnClickListener;
    private OnClickListenerImpl mPresenterOnClickComfortModeAndroidViewViewOnClickListener;
    private OnClickListenerImpl9 mPresenterOnClickDebugItemAndroidViewViewOnClickListener;
    private OnClickListenerImpl8 mPresenterOnClickOperationBeepItemAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mPresenterOnClickPositionItemAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the inflated root once and fills a 38-slot array from view tags and from
     * sViewsWithIds. The private constructor then casts those slots into typed view fields.
     */
    public ActivityPb10dwBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private ActivityPb10dwBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of local observable ids, which matches cases 0 to 9 in
        // onFieldChange and the updateRegistration slots. Each cast assumes its slot holds exactly
        // that view type and that the order matches the parent constructor's parameters. Moving a
        // view in the layout therefore means updating this list and sViewsWithIds together.
        super(bindingComponent, root, 10
            , (android.widget.TextView) bindings[10]
            , (android.widget.Switch) bindings[15]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.Switch) bindings[12]
            , (android.widget.TextView) bindings[34]
            , (android.widget.Switch) bindings[14]
            , (android.widget.Switch) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.Switch) bindings[16]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Switch) bindings[11]
            , (android.widget.TextView) bindings[33]
            , (android.widget.RelativeLayout) bindings[32]
            , (com.zyao89.view.zloading.ZLoadingView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[4]
            , (com.belbefen.isdlink.universalview.ProgressView) bindings[25]
            , (com.belbefen.isdlink.universalview.ProgressView) bindings[24]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[35]
            );
        // Views located through binding tags have those tags reset to null once they are found,
        // leaving getTag free for other uses.
        this.abnormalTemperature.setTag(null);
        this.autoCloseSwitch.setTag(null);
        this.beepSwitch.setTag(null);
        this.broadcastPowerSwitch.setTag(null);
        this.chargeOffSwitch.setTag(null);
        this.chargingElectricity.setTag(null);
        this.chargingItemIcon.setTag(null);
        this.chargingTime.setTag(null);
        this.comfortModeSwitch.setTag(null);
        this.inputVoltagePower.setTag(null);
        this.lampSwitch.setTag(null);
        this.loadingView.setTag(null);
        this.mWhTV.setTag(null);
        // The root layout, the back icon and the name text are not passed to the parent
        // constructor, so they are kept here as private fields.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.pb10dwActivationDate.setTag(null);
        this.pb10dwPosition.setTag(null);
        this.pb10dwVersion.setTag(null);
        this.protocol.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // This runs after the field initializers, so the all-ones starting value of mDirtyFlags is
        // replaced by the single bit 0x800. Every mask tested in executeBindings includes 0x800,
        // so the first pass fills every view and wires every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are assigned rather than ORed, because 0x800 alone already selects every
        // binding block.
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Pending work exists while any dirty bit is set, meaning executeBindings has not yet consumed
     * the latest changes.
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
     * Untyped setter used by generic binding code. Id 67 routes to setModel and id 77 to
     * setPresenter, the same ids those setters announce through notifyPropertyChanged. Any other
     * id changes nothing and returns false. A value of the wrong type throws ClassCastException at
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (67 == variableId) {
            setModel((com.belbefen.isdlink.device.pb.pb10dw.model.PB10DWModel) variable);
        }
        else if (77 == variableId) {
            setPresenter((com.belbefen.isdlink.device.pb.pb10dw.PB10DWActivity.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.belbefen.isdlink.device.pb.pb10dw.model.PB10DWModel Model) {
        // Registers a change listener on the new model under local id 0, replacing the one on the
        // previous model. Whole-object notifications from the new model then reach onChangeModel.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is part of every model mask, so the next pass re-reads every model value and
            // re-registers ids 1 to 9 against the new model's observables.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
        // requestRebind schedules executeBindings instead of running it at once, so several setter
        // calls before the next frame collapse into one pass.
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.belbefen.isdlink.device.pb.pb10dw.PB10DWActivity.Presenter Presenter) {
        // The presenter is not observed; only calling this setter again refreshes the click
        // listeners.
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x400 appears only in the 0xc00 mask, so a presenter change re-wires listeners
            // without rewriting any text.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    /**
     * Dispatches a change callback by the local id it was registered under through
     * updateRegistration. An unknown id returns false, which tells the framework that no rebind is
     * needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.belbefen.isdlink.device.pb.pb10dw.model.PB10DWModel) object, fieldId);
            case 1 :
                return onChangeModelFastChargeProtocol((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelWaitImgBool((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeModelActivationDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelPercentageStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeModelChargeTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeModelAbnormalTemperatureLogo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeModelOutputVoltagePower((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeModelVersionString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeModelMWh((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is the whole-object notification. Notifications for a specific property of the
     * model are ignored here; its values are refreshed through their own observable registrations
     * instead.
     */
    private boolean onChangeModel(com.belbefen.isdlink.device.pb.pb10dw.model.PB10DWModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Every handler below follows the same rule. A notification with field id 0, which
     * ObservableField.set sends, sets that field's one dirty bit and returns true to request a
     * rebind.
     */
    private boolean onChangeModelFastChargeProtocol(androidx.databinding.ObservableField<java.lang.String> ModelFastChargeProtocol, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives only the visibility of loadingView.
     */
    private boolean onChangeModelWaitImgBool(androidx.databinding.ObservableField<java.lang.Boolean> ModelWaitImgBool, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 refreshes only the pb10dwActivationDate text.
     */
    private boolean onChangeModelActivationDate(androidx.databinding.ObservableField<java.lang.String> ModelActivationDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 refreshes only the chargingElectricity text.
     */
    private boolean onChangeModelPercentageStr(androidx.databinding.ObservableField<java.lang.String> ModelPercentageStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 refreshes only the chargingTime text.
     */
    private boolean onChangeModelChargeTime(androidx.databinding.ObservableField<java.lang.String> ModelChargeTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 refreshes only the abnormalTemperature text.
     */
    private boolean onChangeModelAbnormalTemperatureLogo(androidx.databinding.ObservableField<java.lang.String> ModelAbnormalTemperatureLogo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 refreshes the inputVoltagePower view, which displays the model's outputVoltagePower
     * value.
     */
    private boolean onChangeModelOutputVoltagePower(androidx.databinding.ObservableField<java.lang.String> ModelOutputVoltagePower, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 refreshes the text of pb10dwVersion.
     */
    private boolean onChangeModelVersionString(androidx.databinding.ObservableField<java.lang.String> ModelVersionString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 refreshes the mWhTV text.
     */
    private boolean onChangeModelMWh(androidx.databinding.ObservableField<java.lang.String> ModelmWh, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. First it reads every needed value from the model and presenter into
     * locals, then it writes those values into views. Each block is guarded by a mask that
     * combines its own bit, the model bit 0x1 and the invalidation bit 0x800. For example, after
     * only percentageStr.set(...) the flags are 0x10. Both 0x10 & 0xbff and 0x10 & 0x811 are
     * nonzero, while every other mask yields 0, so only chargingElectricity is rewritten.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a change that arrives during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local starts as null, false or 0. A null model therefore writes null text and hides
        // loadingView, and a null presenter leaves the click listeners null.
        java.lang.String modelFastChargeProtocolGet = null;
        // Local snapshots of the model and presenter, so a setModel or setPresenter during the
        // pass cannot swap objects halfway through.
        com.belbefen.isdlink.device.pb.pb10dw.model.PB10DWModel model = mModel;
        java.lang.String modelActivationDateGet = null;
        com.belbefen.isdlink.device.pb.pb10dw.PB10DWActivity.Presenter presenter = mPresenter;
        java.lang.String modelName = null;
        java.lang.String modelChargeTimeGet = null;
        boolean modelWaitImgBoolGetBoolean1 = false;
        int modelWaitImgBoolViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> modelFastChargeProtocol = null;
        androidx.databinding.ObservableField<java.lang.String> modelOutputVoltagePower = null;
        boolean modelWaitImgBoolGetBoolean = false;
        androidx.databinding.ObservableField<java.lang.Boolean> modelWaitImgBool = null;
        java.lang.String modelPercentageStrGet = null;
        java.lang.String modelAbnormalTemperatureLogoGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelPercentageStr = null;
        androidx.databinding.ObservableField<java.lang.String> modelMWh = null;
        java.lang.String modelOutputVoltagePowerGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelChargeTime = null;
        java.lang.String modelMWhGet = null;
        java.lang.String modelVersionStringGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelAbnormalTemperatureLogo = null;
        androidx.databinding.ObservableField<java.lang.String> modelVersionString = null;
        androidx.databinding.ObservableField<java.lang.String> modelActivationDate = null;
        android.view.View.OnClickListener presenterOnClickComfortModeAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterOnClickChargeOffItemAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterOnClickActivationDateAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterOnClickBroadcastPowerAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterOnClickBatteryCareItemAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterOnClickAutoCloseAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterOnClickPositionItemAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterOnClickBackItemAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterOnClickOperationBeepItemAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterOnClickDebugItemAndroidViewViewOnClickListener = null;

        // 0xbff is every bit except the presenter bit 0x400, so a presenter-only change skips all
        // model reads.
        if ((dirtyFlags & 0xbffL) != 0) {


            // 0x803 combines the invalidation bit, the model bit and the fastChargeProtocol bit;
            // each later block uses the same pattern with its own bit.
            if ((dirtyFlags & 0x803L) != 0) {
                    if (model != null) {
                        // read model.fastChargeProtocol
                        modelFastChargeProtocol = model.fastChargeProtocol;
                    }
                    // Registration is repeated even when the field is unchanged, so id 1 always
                    // points at the current model's observable. With a null model this registers
                    // null, dropping the listener on the old field.
                    updateRegistration(1, modelFastChargeProtocol);


                    if (modelFastChargeProtocol != null) {
                        // read model.fastChargeProtocol.get()
                        modelFastChargeProtocolGet = modelFastChargeProtocol.get();
                    }
            }
            // The boolean is unboxed with safeUnbox, so a null Boolean or a null observable counts
            // as false.
            if ((dirtyFlags & 0x805L) != 0) {
                    if (model != null) {
                        // read model.waitImgBool
                        modelWaitImgBool = model.waitImgBool;
                    }
                    updateRegistration(2, modelWaitImgBool);


                    if (modelWaitImgBool != null) {
                        // read model.waitImgBool.get()
                        modelWaitImgBoolGetBoolean1 = androidx.databinding.ViewDataBinding.safeUnbox(modelWaitImgBool.get());
                    }
                if((dirtyFlags & 0x805L) != 0) {
                    // These two branch bits are set only on the local copy and are never written
                    // back to mDirtyFlags.
                    if(modelWaitImgBoolGetBoolean1) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                // read ModelWaitImgBool.get()
                modelWaitImgBoolGetBoolean = modelWaitImgBoolGetBoolean1;
                // read ModelWaitImgBool.get() ? View.VISIBLE : View.GONE
                modelWaitImgBoolViewVISIBLEViewGONE = ((modelWaitImgBoolGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x809 covers activationDate, the model and full invalidation.
            if ((dirtyFlags & 0x809L) != 0) {
                    if (model != null) {
                        // read model.activationDate
                        modelActivationDate = model.activationDate;
                    }
                    updateRegistration(3, modelActivationDate);


                    if (modelActivationDate != null) {
                        // read model.activationDate.get()
                        modelActivationDateGet = modelActivationDate.get();
                    }
            }
            // Mask 0x811 covers percentageStr, the model and full invalidation.
            if ((dirtyFlags & 0x811L) != 0) {
                    if (model != null) {
                        // read model.percentageStr
                        modelPercentageStr = model.percentageStr;
                    }
                    updateRegistration(4, modelPercentageStr);


                    if (modelPercentageStr != null) {
                        // read model.percentageStr.get()
                        modelPercentageStrGet = modelPercentageStr.get();
                    }
            }
            // Mask 0x821 covers chargeTime, the model and full invalidation.
            if ((dirtyFlags & 0x821L) != 0) {
                    if (model != null) {
                        // read model.chargeTime
                        modelChargeTime = model.chargeTime;
                    }
                    updateRegistration(5, modelChargeTime);


                    if (modelChargeTime != null) {
                        // read model.chargeTime.get()
                        modelChargeTimeGet = modelChargeTime.get();
                    }
            }
            // Mask 0x841 covers abnormalTemperatureLogo, the model and full invalidation.
            if ((dirtyFlags & 0x841L) != 0) {
                    if (model != null) {
                        // read model.abnormalTemperatureLogo
                        modelAbnormalTemperatureLogo = model.abnormalTemperatureLogo;
                    }
                    updateRegistration(6, modelAbnormalTemperatureLogo);


                    if (modelAbnormalTemperatureLogo != null) {
                        // read model.abnormalTemperatureLogo.get()
                        modelAbnormalTemperatureLogoGet = modelAbnormalTemperatureLogo.get();
                    }
            }
            // getName is a plain getter, not an observable. The name text refreshes only when the
            // model is replaced or everything is invalidated, which is the 0x801 mask.
            if ((dirtyFlags & 0x801L) != 0) {



                    if (model != null) {
                        // read model.getName()
                        modelName = model.getName();
                    }
            }
            // Mask 0x881 covers outputVoltagePower, whose value is later written into the
            // inputVoltagePower view.
            if ((dirtyFlags & 0x881L) != 0) {
                    if (model != null) {
                        // read model.outputVoltagePower
                        modelOutputVoltagePower = model.outputVoltagePower;
                    }
                    updateRegistration(7, modelOutputVoltagePower);


                    if (modelOutputVoltagePower != null) {
                        // read model.outputVoltagePower.get()
                        modelOutputVoltagePowerGet = modelOutputVoltagePower.get();
                    }
            }
            // Mask 0x901 covers versionString, the model and full invalidation.
            if ((dirtyFlags & 0x901L) != 0) {
                    if (model != null) {
                        // read model.versionString
                        modelVersionString = model.versionString;
                    }
                    updateRegistration(8, modelVersionString);


                    if (modelVersionString != null) {
                        // read model.versionString.get()
                        modelVersionStringGet = modelVersionString.get();
                    }
            }
            // Mask 0xa01 covers mWh, the model and full invalidation.
            if ((dirtyFlags & 0xa01L) != 0) {
                    if (model != null) {
                        // read model.mWh
                        modelMWh = model.mWh;
                    }
                    updateRegistration(9, modelMWh);


                    if (modelMWh != null) {
                        // read model.mWh.get()
                        modelMWhGet = modelMWh.get();
                    }
            }
        }
        // Listeners are recomputed on a presenter change or a full invalidation. With a null
        // presenter every listener local stays null, and the views below have their click
        // listeners cleared.
        if ((dirtyFlags & 0xc00L) != 0) {


                // Each wrapper is created on first use and stored in its field. setValue then
                // stores the presenter and returns the same wrapper, so one instance is reused
                // across presenter changes.
                if (presenter != null) {
                    // read presenter::onClickComfortMode
                    presenterOnClickComfortModeAndroidViewViewOnClickListener = (((mPresenterOnClickComfortModeAndroidViewViewOnClickListener == null) ? (mPresenterOnClickComfortModeAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterOnClickComfortModeAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::onClickChargeOffItem
                    presenterOnClickChargeOffItemAndroidViewViewOnClickListener = (((mPresenterOnClickChargeOffItemAndroidViewViewOnClickListener == null) ? (mPresenterOnClickChargeOffItemAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPresenterOnClickChargeOffItemAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::onClickActivationDateItem
                    presenterOnClickActivationDateAndroidViewViewOnClickListener = (((mPresenterOnClickActivationDateItemAndroidViewViewOnClickListener == null) ? (mPresenterOnClickActivationDateItemAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mPresenterOnClickActivationDateItemAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::onClickBroadcastPower
                    presenterOnClickBroadcastPowerAndroidViewViewOnClickListener = (((mPresenterOnClickBroadcastPowerAndroidViewViewOnClickListener == null) ? (mPresenterOnClickBroadcastPowerAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mPresenterOnClickBroadcastPowerAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::onClickBatteryCareItem
                    presenterOnClickBatteryCareItemAndroidViewViewOnClickListener = (((mPresenterOnClickBatteryCareItemAndroidViewViewOnClickListener == null) ? (mPresenterOnClickBatteryCareItemAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mPresenterOnClickBatteryCareItemAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::onClickAutoCloseItem
                    presenterOnClickAutoCloseAndroidViewViewOnClickListener = (((mPresenterOnClickAutoCloseItemAndroidViewViewOnClickListener == null) ? (mPresenterOnClickAutoCloseItemAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mPresenterOnClickAutoCloseItemAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::onClickPositionItem
                    presenterOnClickPositionItemAndroidViewViewOnClickListener = (((mPresenterOnClickPositionItemAndroidViewViewOnClickListener == null) ? (mPresenterOnClickPositionItemAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mPresenterOnClickPositionItemAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::onClickBackItem
                    presenterOnClickBackItemAndroidViewViewOnClickListener = (((mPresenterOnClickBackItemAndroidViewViewOnClickListener == null) ? (mPresenterOnClickBackItemAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mPresenterOnClickBackItemAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::onClickOperationBeepItem
                    presenterOnClickOperationBeepItemAndroidViewViewOnClickListener = (((mPresenterOnClickOperationBeepItemAndroidViewViewOnClickListener == null) ? (mPresenterOnClickOperationBeepItemAndroidViewViewOnClickListener = new OnClickListenerImpl8()) : mPresenterOnClickOperationBeepItemAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::onClickDebugItem
                    presenterOnClickDebugItemAndroidViewViewOnClickListener = (((mPresenterOnClickDebugItemAndroidViewViewOnClickListener == null) ? (mPresenterOnClickDebugItemAndroidViewViewOnClickListener = new OnClickListenerImpl9()) : mPresenterOnClickDebugItemAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        // TextViewBindingAdapter.setText leaves the view alone when the new text has the same
        // contents as the current text, which avoids needless relayout.
        if ((dirtyFlags & 0x841L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.abnormalTemperature, modelAbnormalTemperatureLogoGet);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            // Click routing: autoCloseSwitch goes to onClickAutoCloseItem, beepSwitch to
            // onClickOperationBeepItem, broadcastPowerSwitch to onClickBroadcastPower, and
            // chargeOffSwitch to onClickChargeOffItem.
            this.autoCloseSwitch.setOnClickListener(presenterOnClickAutoCloseAndroidViewViewOnClickListener);
            this.beepSwitch.setOnClickListener(presenterOnClickOperationBeepItemAndroidViewViewOnClickListener);
            this.broadcastPowerSwitch.setOnClickListener(presenterOnClickBroadcastPowerAndroidViewViewOnClickListener);
            this.chargeOffSwitch.setOnClickListener(presenterOnClickChargeOffItemAndroidViewViewOnClickListener);
            // Clicks on chargingItemIcon go to onClickDebugItem.
            this.chargingItemIcon.setOnClickListener(presenterOnClickDebugItemAndroidViewViewOnClickListener);
            this.comfortModeSwitch.setOnClickListener(presenterOnClickComfortModeAndroidViewViewOnClickListener);
            // lampSwitch is wired to onClickBatteryCareItem.
            this.lampSwitch.setOnClickListener(presenterOnClickBatteryCareItemAndroidViewViewOnClickListener);
            // The icon held in mboundView1 forwards its clicks to onClickBackItem.
            this.mboundView1.setOnClickListener(presenterOnClickBackItemAndroidViewViewOnClickListener);
            this.pb10dwPosition.setOnClickListener(presenterOnClickPositionItemAndroidViewViewOnClickListener);
            // pb10dwVersion both shows versionString and forwards its clicks to
            // onClickActivationDateItem.
            this.pb10dwVersion.setOnClickListener(presenterOnClickActivationDateAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x811L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chargingElectricity, modelPercentageStrGet);
        }
        if ((dirtyFlags & 0x821L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chargingTime, modelChargeTimeGet);
        }
        // The inputVoltagePower view receives the model's outputVoltagePower text.
        if ((dirtyFlags & 0x881L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputVoltagePower, modelOutputVoltagePowerGet);
        }
        // loadingView is VISIBLE only while waitImgBool holds true. False or null sets GONE, which
        // also releases its layout space.
        if ((dirtyFlags & 0x805L) != 0) {

            this.loadingView.setVisibility(modelWaitImgBoolViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xa01L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mWhTV, modelMWhGet);
        }
        // mboundView2 shows the model name, refreshed only under mask 0x801.
        if ((dirtyFlags & 0x801L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelName);
        }
        if ((dirtyFlags & 0x809L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pb10dwActivationDate, modelActivationDateGet);
        }
        if ((dirtyFlags & 0x901L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pb10dwVersion, modelVersionStringGet);
        }
        // The protocol view shows fastChargeProtocol, refreshed under mask 0x803.
        if ((dirtyFlags & 0x803L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.protocol, modelFastChargeProtocolGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The presenter that clicks are forwarded to, replaced on each presenter bind.
         */
        private com.belbefen.isdlink.device.pb.pb10dw.PB10DWActivity.Presenter value;
        public OnClickListenerImpl setValue(com.belbefen.isdlink.device.pb.pb10dw.PB10DWActivity.Presenter value) {
            this.value = value;
            // A null presenter makes this return null, so a caller would attach no listener rather
            // than one that dereferences null in onClick.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view unchanged to the presenter, on the thread that delivers the
            // click.
            this.value.onClickComfortMode(view); 
        }
    }
    /**
     * Same wrapper shape as above; it forwards to onClickChargeOffItem and is attached to
     * chargeOffSwitch.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.pb.pb10dw.PB10DWActivity.Presenter value;
        public OnClickListenerImpl1 setValue(com.belbefen.isdlink.device.pb.pb10dw.PB10DWActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClickChargeOffItem(view); 
        }
    }
    /**
     * Forwards to onClickActivationDateItem and is attached to pb10dwVersion.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.pb.pb10dw.PB10DWActivity.Presenter value;
        public OnClickListenerImpl2 setValue(com.belbefen.isdlink.device.pb.pb10dw.PB10DWActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClickActivationDateItem(view); 
        }
    }
    /**
     * Forwards to onClickBroadcastPower and is attached to broadcastPowerSwitch.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.pb.pb10dw.PB10DWActivity.Presenter value;
        public OnClickListenerImpl3 setValue(com.belbefen.isdlink.device.pb.pb10dw.PB10DWActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClickBroadcastPower(view); 
        }
    }
    /**
     * Forwards to onClickBatteryCareItem and is attached to lampSwitch.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.pb.pb10dw.PB10DWActivity.Presenter value;
        public OnClickListenerImpl4 setValue(com.belbefen.isdlink.device.pb.pb10dw.PB10DWActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClickBatteryCareItem(view); 
        }
    }
    /**
     * Forwards to onClickAutoCloseItem and is attached to autoCloseSwitch.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.pb.pb10dw.PB10DWActivity.Presenter value;
        public OnClickListenerImpl5 setValue(com.belbefen.isdlink.device.pb.pb10dw.PB10DWActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClickAutoCloseItem(view); 
        }
    }
    /**
     * Forwards to onClickPositionItem and is attached to pb10dwPosition.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.pb.pb10dw.PB10DWActivity.Presenter value;
        public OnClickListenerImpl6 setValue(com.belbefen.isdlink.device.pb.pb10dw.PB10DWActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClickPositionItem(view); 
        }
    }
    /**
     * Forwards to onClickBackItem and is attached to the icon in mboundView1.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.pb.pb10dw.PB10DWActivity.Presenter value;
        public OnClickListenerImpl7 setValue(com.belbefen.isdlink.device.pb.pb10dw.PB10DWActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClickBackItem(view); 
        }
    }
    /**
     * Forwards to onClickOperationBeepItem and is attached to beepSwitch.
     */
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.pb.pb10dw.PB10DWActivity.Presenter value;
        public OnClickListenerImpl8 setValue(com.belbefen.isdlink.device.pb.pb10dw.PB10DWActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClickOperationBeepItem(view); 
        }
    }
    /**
     * Forwards to onClickDebugItem and is attached to chargingItemIcon.
     */
    public static class OnClickListenerImpl9 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.pb.pb10dw.PB10DWActivity.Presenter value;
        public OnClickListenerImpl9 setValue(com.belbefen.isdlink.device.pb.pb10dw.PB10DWActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Like every wrapper here, this assumes setValue has stored a non-null presenter
            // before the listener is attached to a view.
            this.value.onClickDebugItem(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
