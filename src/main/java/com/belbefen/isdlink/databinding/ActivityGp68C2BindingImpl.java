/*
 * Binds a GP68C2 screen layout to two variables: a presenter that receives clicks, and a base
 * object whose observable fields drive text and visibility. Setting either variable, or a change
 * in one of the seven observed fields, sets a bit in a shared dirty mask and asks for a rebind.
 * executeBindings later takes and clears that mask under the object's lock. It re-reads only the
 * fields whose bits are set, re-registers observers for them and pushes the results to the views.
 * Each click is routed through a small holder object that is created on first need, re-pointed at
 * the current presenter on each bind and forwards the click to one presenter method.
 */
package com.belbefen.isdlink.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belbefen.isdlink.R;

/**
 * Holds the views located by mapBindings and the listener holders. Every update path only ORs bits
 * into mDirtyFlags, so setters and field observers never touch views directly; all view writes
 * happen in executeBindings.
 */
public class ActivityGp68C2BindingImpl extends ActivityGp68C2Binding   {

    /**
     * There are no included layouts, so mapBindings receives null here and maps no sub-bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots in the bindings array for views that have an id but no binding
     * expression. Slots 21 to 52 come from this table, while slots 0 to 20 hold the root and the
     * views that get listeners, text or visibility below.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every slot put here must stay below 53, the array size the public constructor passes to
        // mapBindings, or the lookup would have nowhere to store the view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scan_toolbar, 21);
        sViewsWithIds.put(R.id.maskLayer, 22);
        sViewsWithIds.put(R.id.center_line, 23);
        sViewsWithIds.put(R.id.cableLeft, 24);
        sViewsWithIds.put(R.id.portLeft, 25);
        sViewsWithIds.put(R.id.cableRight, 26);
        sViewsWithIds.put(R.id.portRight, 27);
        sViewsWithIds.put(R.id.alarm_left, 28);
        sViewsWithIds.put(R.id.alarm_right, 29);
        sViewsWithIds.put(R.id.layoutLeft, 30);
        sViewsWithIds.put(R.id.protocolLeft, 31);
        sViewsWithIds.put(R.id.powerLeft, 32);
        sViewsWithIds.put(R.id.statusLeft, 33);
        sViewsWithIds.put(R.id.layoutRight, 34);
        sViewsWithIds.put(R.id.protocolRight, 35);
        sViewsWithIds.put(R.id.powerRight, 36);
        sViewsWithIds.put(R.id.light_bright_value, 37);
        sViewsWithIds.put(R.id.average_distribution_status, 38);
        sViewsWithIds.put(R.id.connect_first_status, 39);
        sViewsWithIds.put(R.id.manual_power_distribution, 40);
        sViewsWithIds.put(R.id.manual_allocation_status, 41);
        sViewsWithIds.put(R.id.manual_allocation_set, 42);
        sViewsWithIds.put(R.id.c1_limit_value, 43);
        sViewsWithIds.put(R.id.dragProgressLayout, 44);
        sViewsWithIds.put(R.id.drag_progress, 45);
        sViewsWithIds.put(R.id.c2_limit_value, 46);
        sViewsWithIds.put(R.id.c1_alarm_title, 47);
        sViewsWithIds.put(R.id.c1_alarm_on_value, 48);
        sViewsWithIds.put(R.id.c1_alarm_off_value, 49);
        sViewsWithIds.put(R.id.c2_alarm_title, 50);
        sViewsWithIds.put(R.id.c2_alarm_on_value, 51);
        sViewsWithIds.put(R.id.c2_alarm_off_value, 52);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * These fields, together with mboundView0 above, hold views at slots 0 and 7 to 20 that this
     * class binds but that have no field in the parent binding. Each one is read from the bindings
     * array in the private constructor.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    @NonNull
    private final android.widget.LinearLayout mboundView19;
    @NonNull
    private final android.widget.LinearLayout mboundView20;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // listeners
    @Nullable
    private OnClickListenerImpl mPresenterOnClickC1BuzzerAndroidViewViewOnClickListener;
    /**
     * These fields and the C1 buzzer field above cache one listener holder per presenter method.
     * executeBindings reuses the same instance across rebinds and only swaps the presenter it
     * forwards to. Each field stays null until the first bind with a non-null presenter.
     */
    @Nullable
    private OnClickListenerImpl1 mPresenterOnClickLightBrightsAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mPresenterOnClickC1AlarmOffAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl3 mPresenterOnClickC1AlarmOnAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl4 mPresenterOnClickManualAllocationAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl5 mPresenterOnClickBackItemAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl6 mPresenterOnClickC2BuzzerAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl7 mPresenterOnClickC2AlarmOnAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl8 mPresenterOnClickC2AlarmOffAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl9 mPresenterOnClickAverageDistributionAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl10 mPresenterOnClickC2AlarmAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl11 mPresenterOnClickC1AlarmAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl12 mPresenterOnClickConnectFirstAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Builds a 53-slot array by walking root with mapBindings, then delegates so the private
     * constructor can cast each slot to its view type.
     */
    public ActivityGp68C2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the filled bindings array. The parent receives its typed views first; then this class
     * stores its own views and clears the lookup tags.
     */
    private ActivityGp68C2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots this binding can register, matching localFieldId
        // 0 to 6 used by updateRegistration and onFieldChange. The view arguments must follow the
        // parent constructor's parameter order; swapping two indices would bind the wrong view or
        // fail the cast.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[28]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[48]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.Switch) bindings[13]
            , (android.widget.TextView) bindings[47]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[51]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.Switch) bindings[17]
            , (android.widget.TextView) bindings[50]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[26]
            , (android.view.View) bindings[23]
            , (android.widget.ImageView) bindings[39]
            , (com.belbefen.isdlink.universalview.DragProgressView) bindings[45]
            , (com.belbefen.isdlink.device.adapter.gp68c2.DragProgressLayout) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (android.widget.TextView) bindings[37]
            , (com.zyao89.view.zloading.ZLoadingView) bindings[3]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.TextView) bindings[40]
            , (com.belbefen.isdlink.device.util.MaskLayerLayout) bindings[22]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[35]
            , (androidx.appcompat.widget.Toolbar) bindings[21]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[4]
            );
        // Views located through binding tags get those tags cleared once they are mapped, so the
        // lookup markers do not stay on the views.
        this.alarmLeftLayout.setTag(null);
        this.alarmRightLayout.setTag(null);
        this.backImageView.setTag(null);
        this.c1AlarmSet.setTag(null);
        this.c1AlarmSwitch.setTag(null);
        this.c2AlarmSet.setTag(null);
        this.c2AlarmSwitch.setTag(null);
        this.loadingView.setTag(null);
        // Each cast must match the layout element at that slot, or a ClassCastException is thrown
        // while the binding is built.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView19 = (android.widget.LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.nameTV.setTag(null);
        this.versionBLETV.setTag(null);
        // Tags root with this binding so the binding can be looked up again from its root view.
        setRootTag(root);
        // Queues the first full bind; until it runs, no text, visibility or listener from this
        // class is applied to the views.
        invalidateAll();
    }

    /**
     * Assigns 0x200 rather than ORing it into the mask, which replaces the all-ones starting value
     * when the constructor calls this. Every group test in executeBindings includes 0x200, so this
     * one bit forces all groups to recompute and all views to be written.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        // Asks the framework to schedule a rebind. Further calls before that pass runs only add
        // bits to the same mask.
        requestRebind();
    }

    /**
     * Reports true while any bit set by invalidateAll, a setter or a field observer has not yet
     * been consumed. executeBindings resets the mask to 0 when it starts.
     */
    @Override
    public boolean hasPendingBindings() {
        // The mask is read under the same lock that setters and observers use to write it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a variable by its numeric id: 77 goes to setPresenter and 6 to setBase. Each
     * value is cast to the expected type, so an object of the wrong type throws
     * ClassCastException. Any other id leaves the binding untouched and returns false, telling the
     * caller the layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (77 == variableId) {
            setPresenter((com.belbefen.isdlink.device.adapter.gp68c2.GP68C2Activity.Presenter) variable);
        }
        else if (6 == variableId) {
            setBase((com.belbefen.isdlink.device.adapter.gp68c2.GP68C2Base) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the presenter, sets bit 0x80, then notifies and schedules a rebind. Only the listener
     * block depends on 0x80, so a new presenter re-points the click holders without re-reading any
     * base field. A null presenter makes the next bind attach null listeners to all thirteen
     * views.
     */
    public void setPresenter(@Nullable com.belbefen.isdlink.device.adapter.gp68c2.GP68C2Activity.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    /**
     * Stores base and sets 0x100. That bit is in every base group mask (0x301 to 0x340), so all
     * seven observables are re-read and re-registered. With null, each slot is unregistered, the
     * four texts are set to null, and loadingView, c1AlarmSet and c2AlarmSet become GONE.
     */
    public void setBase(@Nullable com.belbefen.isdlink.device.adapter.gp68c2.GP68C2Base Base) {
        this.mBase = Base;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Receives the slot given to updateRegistration. Slots map to base fields and dirty bits as
     * follows: 0 loadingBool 0x1, 1 c2AlarmSet 0x2, 2 versionString 0x4, 3 c2LimitValue 0x8, 4
     * c1LimitValue 0x10, 5 c1AlarmSet 0x20, 6 name 0x40. Returning true tells the framework a
     * rebind is needed; an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBaseLoadingBool((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeBaseC2AlarmSet((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeBaseVersionString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeBaseC2LimitValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeBaseC1LimitValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeBaseC1AlarmSet((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeBaseName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * A change counts only when it is reported with field id 0, the id an ObservableField uses
     * when its value is set. Any other id returns false and leaves the mask unchanged. The six
     * handlers below follow the same pattern and differ only in the bit they set.
     */
    private boolean onChangeBaseLoadingBool(androidx.databinding.ObservableField<java.lang.Boolean> BaseLoadingBool, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // The bit is ORed under the lock so it cannot be lost between executeBindings
                    // reading the mask and zeroing it.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1: a new c2AlarmSet value sets 0x2, which later decides whether the c2AlarmSet view is
     * visible.
     */
    private boolean onChangeBaseC2AlarmSet(androidx.databinding.ObservableField<java.lang.Boolean> BaseC2AlarmSet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2: a new versionString value sets 0x4, which later rewrites versionBLETV.
     */
    private boolean onChangeBaseVersionString(androidx.databinding.ObservableField<java.lang.String> BaseVersionString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3: a new c2LimitValue sets 0x8, which later rewrites mboundView12.
     */
    private boolean onChangeBaseC2LimitValue(androidx.databinding.ObservableField<java.lang.String> BaseC2LimitValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4: a new c1LimitValue sets 0x10, which later rewrites mboundView11.
     */
    private boolean onChangeBaseC1LimitValue(androidx.databinding.ObservableField<java.lang.String> BaseC1LimitValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5: a new c1AlarmSet value sets 0x20, which later decides whether the c1AlarmSet view is
     * visible.
     */
    private boolean onChangeBaseC1AlarmSet(androidx.databinding.ObservableField<java.lang.Boolean> BaseC1AlarmSet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6: a new name value sets 0x40, which later rewrites nameTV.
     */
    private boolean onChangeBaseName(androidx.databinding.ObservableField<java.lang.String> BaseName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits 0x1 to 0x40 are the seven base observables, 0x80 the presenter, 0x100 base and 0x200 a
     * full invalidate. Bits 0x400 to 0x8000 only record, in the local copy, which branch a
     * visibility test took. Values are first computed into locals; a second phase writes them to
     * views, and each write is gated by the same mask as its computation.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A change arriving after this point sets fresh bits
        // and schedules another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null, false or 0. Those defaults are what the views receive when base,
        // an observable or its value is null.
        java.lang.String baseVersionStringGet = null;
        // Both variables are read once into locals, so a setter running during this pass cannot
        // change them halfway through.
        com.belbefen.isdlink.device.adapter.gp68c2.GP68C2Activity.Presenter presenter = mPresenter;
        java.lang.String baseC2LimitValueGet = null;
        int baseC2AlarmSetViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> baseC1AlarmSet = null;
        java.lang.Boolean baseC1AlarmSetGet = null;
        boolean safeUnboxBaseC1AlarmSetGet = false;
        java.lang.Boolean baseLoadingBoolGet = null;
        boolean safeUnboxBaseLoadingBoolGet = false;
        java.lang.String baseNameGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> baseLoadingBool = null;
        java.lang.Boolean baseC2AlarmSetGet = null;
        boolean safeUnboxBaseC2AlarmSetGet = false;
        java.lang.String baseC1LimitValueGet = null;
        int baseLoadingBoolViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> baseVersionString = null;
        int baseC1AlarmSetViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> baseC2LimitValue = null;
        com.belbefen.isdlink.device.adapter.gp68c2.GP68C2Base base = mBase;
        androidx.databinding.ObservableField<java.lang.String> baseC1LimitValue = null;
        androidx.databinding.ObservableField<java.lang.String> baseName = null;
        androidx.databinding.ObservableField<java.lang.Boolean> baseC2AlarmSet = null;
        OnClickListenerImpl mPresenterOnClickC1BuzzerAndroidViewViewOnClickListener_1 = null;
        OnClickListenerImpl1 mPresenterOnClickLightBrightsAndroidViewViewOnClickListener_1 = null;
        OnClickListenerImpl2 mPresenterOnClickC1AlarmOffAndroidViewViewOnClickListener_1 = null;
        OnClickListenerImpl3 mPresenterOnClickC1AlarmOnAndroidViewViewOnClickListener_1 = null;
        OnClickListenerImpl4 mPresenterOnClickManualAllocationAndroidViewViewOnClickListener_1 = null;
        OnClickListenerImpl5 mPresenterOnClickBackItemAndroidViewViewOnClickListener_1 = null;
        OnClickListenerImpl6 mPresenterOnClickC2BuzzerAndroidViewViewOnClickListener_1 = null;
        OnClickListenerImpl7 mPresenterOnClickC2AlarmOnAndroidViewViewOnClickListener_1 = null;
        OnClickListenerImpl8 mPresenterOnClickC2AlarmOffAndroidViewViewOnClickListener_1 = null;
        OnClickListenerImpl9 mPresenterOnClickAverageDistributionAndroidViewViewOnClickListener_1 = null;
        OnClickListenerImpl10 mPresenterOnClickC2AlarmAndroidViewViewOnClickListener_1 = null;
        OnClickListenerImpl11 mPresenterOnClickC1AlarmAndroidViewViewOnClickListener_1 = null;
        OnClickListenerImpl12 mPresenterOnClickConnectFirstAndroidViewViewOnClickListener_1 = null;

        // 0x37f covers every base-related bit plus 0x100 and 0x200, and leaves out only 0x80.
        // Example: dirtyFlags 0x80 gives 0x80 & 0x37f = 0, so a presenter-only change skips this
        // whole block.
        if ((dirtyFlags & 0x37fL) != 0) {


            // 0x301: loadingBool changed, base was replaced, or a full invalidate is pending.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (base != null) {
                        // read base.loadingBool
                        baseLoadingBool = base.loadingBool;
                    }
                    // This runs even when baseLoadingBool is null. In that case slot 0 drops its
                    // old observer, so a replaced base no longer triggers this binding.
                    updateRegistration(0, baseLoadingBool);


                    if (baseLoadingBool != null) {
                        // read base.loadingBool.get()
                        baseLoadingBoolGet = baseLoadingBool.get();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(base.loadingBool.get())
                    safeUnboxBaseLoadingBoolGet = androidx.databinding.ViewDataBinding.safeUnbox(baseLoadingBoolGet);
                // This changes only the local copy; the branch bit is never written back to
                // mDirtyFlags. Example: loadingBool holds true, so the unboxed value is true,
                // 0x800 is ORed and loadingView becomes VISIBLE. A null Boolean unboxes to false,
                // giving 0x400 and GONE.
                if((dirtyFlags & 0x301L) != 0) {
                    if(safeUnboxBaseLoadingBoolGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(base.loadingBool.get()) ? View.VISIBLE : View.GONE
                baseLoadingBoolViewVISIBLEViewGONE = ((safeUnboxBaseLoadingBoolGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x302: c2AlarmSet, base or invalidate. This follows the same steps as the loading
            // block and feeds the visibility of the c2AlarmSet view.
            if ((dirtyFlags & 0x302L) != 0) {

                    if (base != null) {
                        // read base.c2AlarmSet
                        baseC2AlarmSet = base.c2AlarmSet;
                    }
                    updateRegistration(1, baseC2AlarmSet);


                    if (baseC2AlarmSet != null) {
                        // read base.c2AlarmSet.get()
                        baseC2AlarmSetGet = baseC2AlarmSet.get();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(base.c2AlarmSet.get())
                    safeUnboxBaseC2AlarmSetGet = androidx.databinding.ViewDataBinding.safeUnbox(baseC2AlarmSetGet);
                // Records 0x2000 for true and 0x1000 for false, again only in the local copy.
                if((dirtyFlags & 0x302L) != 0) {
                    if(safeUnboxBaseC2AlarmSetGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(base.c2AlarmSet.get()) ? View.VISIBLE : View.GONE
                baseC2AlarmSetViewVISIBLEViewGONE = ((safeUnboxBaseC2AlarmSetGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x304: versionString. Strings need no unboxing; a null field or a null value simply
            // leaves the text null.
            if ((dirtyFlags & 0x304L) != 0) {


                    if (base != null) {
                        // read base.versionString
                        baseVersionString = base.versionString;
                    }
                    updateRegistration(2, baseVersionString);


                    if (baseVersionString != null) {
                        // read base.versionString.get()
                        baseVersionStringGet = baseVersionString.get();
                    }
            }
            // 0x308: c2LimitValue, whose value is later written to mboundView12.
            if ((dirtyFlags & 0x308L) != 0) {


                    if (base != null) {
                        // read base.c2LimitValue
                        baseC2LimitValue = base.c2LimitValue;
                    }
                    updateRegistration(3, baseC2LimitValue);


                    if (baseC2LimitValue != null) {
                        // read base.c2LimitValue.get()
                        baseC2LimitValueGet = baseC2LimitValue.get();
                    }
            }
            // 0x310: c1LimitValue, whose value is later written to mboundView11.
            if ((dirtyFlags & 0x310L) != 0) {


                    if (base != null) {
                        // read base.c1LimitValue
                        baseC1LimitValue = base.c1LimitValue;
                    }
                    updateRegistration(4, baseC1LimitValue);


                    if (baseC1LimitValue != null) {
                        // read base.c1LimitValue.get()
                        baseC1LimitValueGet = baseC1LimitValue.get();
                    }
            }
            // 0x320: c1AlarmSet, which drives the visibility of the c1AlarmSet view; 0x8000 and
            // 0x4000 record true and false.
            if ((dirtyFlags & 0x320L) != 0) {


                    if (base != null) {
                        // read base.c1AlarmSet
                        baseC1AlarmSet = base.c1AlarmSet;
                    }
                    updateRegistration(5, baseC1AlarmSet);


                    if (baseC1AlarmSet != null) {
                        // read base.c1AlarmSet.get()
                        baseC1AlarmSetGet = baseC1AlarmSet.get();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(base.c1AlarmSet.get())
                    safeUnboxBaseC1AlarmSetGet = androidx.databinding.ViewDataBinding.safeUnbox(baseC1AlarmSetGet);
                if((dirtyFlags & 0x320L) != 0) {
                    if(safeUnboxBaseC1AlarmSetGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(base.c1AlarmSet.get()) ? View.VISIBLE : View.GONE
                baseC1AlarmSetViewVISIBLEViewGONE = ((safeUnboxBaseC1AlarmSetGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x340: name, whose value is later written to nameTV.
            if ((dirtyFlags & 0x340L) != 0) {


                    if (base != null) {
                        // read base.name
                        baseName = base.name;
                    }
                    updateRegistration(6, baseName);


                    if (baseName != null) {
                        // read base.name.get()
                        baseNameGet = baseName.get();
                    }
            }
        }
        // 0x280: the presenter was set or a full invalidate is pending. With a null presenter all
        // listener locals stay null and the holder fields keep their previous instances, so the
        // views below receive null listeners.
        if ((dirtyFlags & 0x280L) != 0) {

                if (presenter != null) {
                    // read presenter::onClickC1Buzzer
                    mPresenterOnClickC1BuzzerAndroidViewViewOnClickListener = mPresenterOnClickC1BuzzerAndroidViewViewOnClickListener == null ? new OnClickListenerImpl() : mPresenterOnClickC1BuzzerAndroidViewViewOnClickListener;
                    // Holders are created only when their field is null and are reused afterwards.
                    // Inside this null check setValue always returns the holder itself, now
                    // pointing at the current presenter.
                    mPresenterOnClickC1BuzzerAndroidViewViewOnClickListener_1 = mPresenterOnClickC1BuzzerAndroidViewViewOnClickListener.setValue(presenter);
                    // read presenter::onClickLightBrights
                    mPresenterOnClickLightBrightsAndroidViewViewOnClickListener = mPresenterOnClickLightBrightsAndroidViewViewOnClickListener == null ? new OnClickListenerImpl1() : mPresenterOnClickLightBrightsAndroidViewViewOnClickListener;
                    mPresenterOnClickLightBrightsAndroidViewViewOnClickListener_1 = mPresenterOnClickLightBrightsAndroidViewViewOnClickListener.setValue(presenter);
                    // read presenter::onClickC1AlarmOff
                    mPresenterOnClickC1AlarmOffAndroidViewViewOnClickListener = mPresenterOnClickC1AlarmOffAndroidViewViewOnClickListener == null ? new OnClickListenerImpl2() : mPresenterOnClickC1AlarmOffAndroidViewViewOnClickListener;
                    mPresenterOnClickC1AlarmOffAndroidViewViewOnClickListener_1 = mPresenterOnClickC1AlarmOffAndroidViewViewOnClickListener.setValue(presenter);
                    // read presenter::onClickC1AlarmOn
                    mPresenterOnClickC1AlarmOnAndroidViewViewOnClickListener = mPresenterOnClickC1AlarmOnAndroidViewViewOnClickListener == null ? new OnClickListenerImpl3() : mPresenterOnClickC1AlarmOnAndroidViewViewOnClickListener;
                    mPresenterOnClickC1AlarmOnAndroidViewViewOnClickListener_1 = mPresenterOnClickC1AlarmOnAndroidViewViewOnClickListener.setValue(presenter);
                    // read presenter::onClickManualAllocation
                    mPresenterOnClickManualAllocationAndroidViewViewOnClickListener = mPresenterOnClickManualAllocationAndroidViewViewOnClickListener == null ? new OnClickListenerImpl4() : mPresenterOnClickManualAllocationAndroidViewViewOnClickListener;
                    mPresenterOnClickManualAllocationAndroidViewViewOnClickListener_1 = mPresenterOnClickManualAllocationAndroidViewViewOnClickListener.setValue(presenter);
                    // read presenter::onClickBackItem
                    mPresenterOnClickBackItemAndroidViewViewOnClickListener = mPresenterOnClickBackItemAndroidViewViewOnClickListener == null ? new OnClickListenerImpl5() : mPresenterOnClickBackItemAndroidViewViewOnClickListener;
                    mPresenterOnClickBackItemAndroidViewViewOnClickListener_1 = mPresenterOnClickBackItemAndroidViewViewOnClickListener.setValue(presenter);
                    // read presenter::onClickC2Buzzer
                    mPresenterOnClickC2BuzzerAndroidViewViewOnClickListener = mPresenterOnClickC2BuzzerAndroidViewViewOnClickListener == null ? new OnClickListenerImpl6() : mPresenterOnClickC2BuzzerAndroidViewViewOnClickListener;
                    mPresenterOnClickC2BuzzerAndroidViewViewOnClickListener_1 = mPresenterOnClickC2BuzzerAndroidViewViewOnClickListener.setValue(presenter);
                    // read presenter::onClickC2AlarmOn
                    mPresenterOnClickC2AlarmOnAndroidViewViewOnClickListener = mPresenterOnClickC2AlarmOnAndroidViewViewOnClickListener == null ? new OnClickListenerImpl7() : mPresenterOnClickC2AlarmOnAndroidViewViewOnClickListener;
                    mPresenterOnClickC2AlarmOnAndroidViewViewOnClickListener_1 = mPresenterOnClickC2AlarmOnAndroidViewViewOnClickListener.setValue(presenter);
                    // read presenter::onClickC2AlarmOff
                    mPresenterOnClickC2AlarmOffAndroidViewViewOnClickListener = mPresenterOnClickC2AlarmOffAndroidViewViewOnClickListener == null ? new OnClickListenerImpl8() : mPresenterOnClickC2AlarmOffAndroidViewViewOnClickListener;
                    mPresenterOnClickC2AlarmOffAndroidViewViewOnClickListener_1 = mPresenterOnClickC2AlarmOffAndroidViewViewOnClickListener.setValue(presenter);
                    // read presenter::onClickAverageDistribution
                    mPresenterOnClickAverageDistributionAndroidViewViewOnClickListener = mPresenterOnClickAverageDistributionAndroidViewViewOnClickListener == null ? new OnClickListenerImpl9() : mPresenterOnClickAverageDistributionAndroidViewViewOnClickListener;
                    mPresenterOnClickAverageDistributionAndroidViewViewOnClickListener_1 = mPresenterOnClickAverageDistributionAndroidViewViewOnClickListener.setValue(presenter);
                    // read presenter::onClickC2Alarm
                    mPresenterOnClickC2AlarmAndroidViewViewOnClickListener = mPresenterOnClickC2AlarmAndroidViewViewOnClickListener == null ? new OnClickListenerImpl10() : mPresenterOnClickC2AlarmAndroidViewViewOnClickListener;
                    mPresenterOnClickC2AlarmAndroidViewViewOnClickListener_1 = mPresenterOnClickC2AlarmAndroidViewViewOnClickListener.setValue(presenter);
                    // read presenter::onClickC1Alarm
                    mPresenterOnClickC1AlarmAndroidViewViewOnClickListener = mPresenterOnClickC1AlarmAndroidViewViewOnClickListener == null ? new OnClickListenerImpl11() : mPresenterOnClickC1AlarmAndroidViewViewOnClickListener;
                    mPresenterOnClickC1AlarmAndroidViewViewOnClickListener_1 = mPresenterOnClickC1AlarmAndroidViewViewOnClickListener.setValue(presenter);
                    // read presenter::onClickConnectFirst
                    mPresenterOnClickConnectFirstAndroidViewViewOnClickListener = mPresenterOnClickConnectFirstAndroidViewViewOnClickListener == null ? new OnClickListenerImpl12() : mPresenterOnClickConnectFirstAndroidViewViewOnClickListener;
                    mPresenterOnClickConnectFirstAndroidViewViewOnClickListener_1 = mPresenterOnClickConnectFirstAndroidViewViewOnClickListener.setValue(presenter);
                }
        }
        // Attaches the thirteen listeners. The two alarm layouts get the C1 and C2 buzzer
        // handlers, and the two switches get the C1 and C2 alarm handlers. Slots 15/16 and 19/20
        // get C1 and C2 alarm on/off. Slots 7 to 10 get light brights, average distribution,
        // connect first and manual allocation, and backImageView gets the back item handler.
        if ((dirtyFlags & 0x280L) != 0) {

            this.alarmLeftLayout.setOnClickListener(mPresenterOnClickC1BuzzerAndroidViewViewOnClickListener_1);
            this.alarmRightLayout.setOnClickListener(mPresenterOnClickC2BuzzerAndroidViewViewOnClickListener_1);
            this.backImageView.setOnClickListener(mPresenterOnClickBackItemAndroidViewViewOnClickListener_1);
            this.c1AlarmSwitch.setOnClickListener(mPresenterOnClickC1AlarmAndroidViewViewOnClickListener_1);
            this.c2AlarmSwitch.setOnClickListener(mPresenterOnClickC2AlarmAndroidViewViewOnClickListener_1);
            this.mboundView10.setOnClickListener(mPresenterOnClickManualAllocationAndroidViewViewOnClickListener_1);
            this.mboundView15.setOnClickListener(mPresenterOnClickC1AlarmOnAndroidViewViewOnClickListener_1);
            this.mboundView16.setOnClickListener(mPresenterOnClickC1AlarmOffAndroidViewViewOnClickListener_1);
            this.mboundView19.setOnClickListener(mPresenterOnClickC2AlarmOnAndroidViewViewOnClickListener_1);
            this.mboundView20.setOnClickListener(mPresenterOnClickC2AlarmOffAndroidViewViewOnClickListener_1);
            this.mboundView7.setOnClickListener(mPresenterOnClickLightBrightsAndroidViewViewOnClickListener_1);
            this.mboundView8.setOnClickListener(mPresenterOnClickAverageDistributionAndroidViewViewOnClickListener_1);
            this.mboundView9.setOnClickListener(mPresenterOnClickConnectFirstAndroidViewViewOnClickListener_1);
        }
        // Each visibility write uses the same mask as its computation, so a view is touched only
        // when its input may have changed. Here that mask is 0x320 for c1AlarmSet.
        if ((dirtyFlags & 0x320L) != 0) {

            this.c1AlarmSet.setVisibility(baseC1AlarmSetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            this.c2AlarmSet.setVisibility(baseC2AlarmSetViewVISIBLEViewGONE);
        }
        // Example: only loadingBool changed, to false, so dirtyFlags is 0x1. Then 0x1 & 0x301
        // passes and loadingView becomes GONE, while every other write block is skipped.
        if ((dirtyFlags & 0x301L) != 0) {

            this.loadingView.setVisibility(baseLoadingBoolViewVISIBLEViewGONE);
        }
        // TextViewBindingAdapter.setText returns early when the new text equals the current one,
        // so rebinding an unchanged limit string does not reset the view.
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, baseC1LimitValueGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, baseC2LimitValueGet);
        }
        // Gated by 0x340, so nameTV changes only when name, base or the full invalidate bit is
        // set.
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTV, baseNameGet);
        }
        // Gated by 0x304, the versionString group.
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionBLETV, baseVersionStringGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holder for presenter::onClickC1Buzzer. This field is overwritten on every bind that has
         * a non-null presenter.
         */
        private com.belbefen.isdlink.device.adapter.gp68c2.GP68C2Activity.Presenter value;
        /**
         * Returns null for a null presenter, so the caller attaches no listener; otherwise it
         * returns this same instance.
         */
        public OnClickListenerImpl setValue(com.belbefen.isdlink.device.adapter.gp68c2.GP68C2Activity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the clicked view to the C1 buzzer handler of whichever presenter was stored
         * last. This holder is attached to alarmLeftLayout.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickC1Buzzer(arg0); 
        }
    }
    /**
     * Same holder shape, forwarding to onClickLightBrights; attached to mboundView7.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.adapter.gp68c2.GP68C2Activity.Presenter value;
        public OnClickListenerImpl1 setValue(com.belbefen.isdlink.device.adapter.gp68c2.GP68C2Activity.Presenter value) {
            this.value = value;
            // Returns this for a non-null presenter and null otherwise, exactly as in the first
            // holder.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickLightBrights(arg0); 
        }
    }
    /**
     * Same holder shape, forwarding to onClickC2Alarm; attached to c2AlarmSwitch.
     */
    public static class OnClickListenerImpl10 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.adapter.gp68c2.GP68C2Activity.Presenter value;
        public OnClickListenerImpl10 setValue(com.belbefen.isdlink.device.adapter.gp68c2.GP68C2Activity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickC2Alarm(arg0); 
        }
    }
    /**
     * Same holder shape, forwarding to onClickC1Alarm; attached to c1AlarmSwitch.
     */
    public static class OnClickListenerImpl11 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.adapter.gp68c2.GP68C2Activity.Presenter value;
        public OnClickListenerImpl11 setValue(com.belbefen.isdlink.device.adapter.gp68c2.GP68C2Activity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickC1Alarm(arg0); 
        }
    }
    /**
     * Same holder shape, forwarding to onClickConnectFirst; attached to mboundView9.
     */
    public static class OnClickListenerImpl12 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.adapter.gp68c2.GP68C2Activity.Presenter value;
        public OnClickListenerImpl12 setValue(com.belbefen.isdlink.device.adapter.gp68c2.GP68C2Activity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickConnectFirst(arg0); 
        }
    }
    /**
     * Same holder shape, forwarding to onClickC1AlarmOff; attached to mboundView16.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.adapter.gp68c2.GP68C2Activity.Presenter value;
        public OnClickListenerImpl2 setValue(com.belbefen.isdlink.device.adapter.gp68c2.GP68C2Activity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickC1AlarmOff(arg0); 
        }
    }
    /**
     * Same holder shape, forwarding to onClickC1AlarmOn; attached to mboundView15.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.adapter.gp68c2.GP68C2Activity.Presenter value;
        public OnClickListenerImpl3 setValue(com.belbefen.isdlink.device.adapter.gp68c2.GP68C2Activity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickC1AlarmOn(arg0); 
        }
    }
    /**
     * Same holder shape, forwarding to onClickManualAllocation; attached to mboundView10.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.adapter.gp68c2.GP68C2Activity.Presenter value;
        public OnClickListenerImpl4 setValue(com.belbefen.isdlink.device.adapter.gp68c2.GP68C2Activity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickManualAllocation(arg0); 
        }
    }
    /**
     * Same holder shape, forwarding to onClickBackItem; attached to backImageView.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.adapter.gp68c2.GP68C2Activity.Presenter value;
        public OnClickListenerImpl5 setValue(com.belbefen.isdlink.device.adapter.gp68c2.GP68C2Activity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickBackItem(arg0); 
        }
    }
    /**
     * Same holder shape, forwarding to onClickC2Buzzer; attached to alarmRightLayout.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.adapter.gp68c2.GP68C2Activity.Presenter value;
        public OnClickListenerImpl6 setValue(com.belbefen.isdlink.device.adapter.gp68c2.GP68C2Activity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickC2Buzzer(arg0); 
        }
    }
    /**
     * Same holder shape, forwarding to onClickC2AlarmOn; attached to mboundView19.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.adapter.gp68c2.GP68C2Activity.Presenter value;
        public OnClickListenerImpl7 setValue(com.belbefen.isdlink.device.adapter.gp68c2.GP68C2Activity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickC2AlarmOn(arg0); 
        }
    }
    /**
     * Same holder shape, forwarding to onClickC2AlarmOff; attached to mboundView20.
     */
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.adapter.gp68c2.GP68C2Activity.Presenter value;
        public OnClickListenerImpl8 setValue(com.belbefen.isdlink.device.adapter.gp68c2.GP68C2Activity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickC2AlarmOff(arg0); 
        }
    }
    /**
     * Same holder shape, forwarding to onClickAverageDistribution; attached to mboundView8.
     */
    public static class OnClickListenerImpl9 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.adapter.gp68c2.GP68C2Activity.Presenter value;
        public OnClickListenerImpl9 setValue(com.belbefen.isdlink.device.adapter.gp68c2.GP68C2Activity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view straight through, so the presenter method can tell which
            // view fired.
            this.value.onClickAverageDistribution(arg0); 
        }
    }
}
