/*
 * Binds an activity layout's views to two variables, a Presenters object that supplies click
 * handlers and debug-view visibility, and a PB50DWBase object that supplies observable text and
 * state values. Setting a variable, or a change in one of the observed fields, sets bits in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits, reads only
 * the inputs whose bits are set, and re-registers listeners on the observable fields it read. It
 * then pushes text, visibility and click listeners to the views and finally runs the two included
 * layout bindings. All flag reads and writes go through synchronized(this), so setters and field
 * callbacks may arrive while a binding pass is running.
 */
package com.belbefen.isdlink.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belbefen.isdlink.R;

/**
 * Implements the callback Listener so that the click on versionBLETV, wrapped in mCallback22, is
 * routed back into _internalCallbackOnClick.
 */
public class ActivityPb50dwBindingImpl extends ActivityPb50dwBinding implements com.belbefen.isdlink.generated.callback.OnClickListener.Listener {

    /**
     * Describes the included layouts for mapBindings, sized to the 37 binding slots (indices 0 to
     * 36) that the constructor reads.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The count 37 must match the array size passed to mapBindings and the highest slot index
        // the constructor casts, which is 36.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(37);
        // The two included layouts live inside slot 4, the LinearLayout passed as lll, and their
        // bindings land in slots 14 and 15, which the constructor casts to IncludeSwitchBinding
        // and IncludeOptionalBinding.
        sIncludes.setIncludes(4, 
            new String[] {"include_switch", "include_optional"},
            new int[] {14, 15},
            new int[] {R.layout.include_switch,
                R.layout.include_optional});
        // Maps plain view ids to slots 16 to 36 so mapBindings can place views that carry no
        // binding expression; changing a slot here means changing the matching bindings[n] cast in
        // the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scan_toolbar, 16);
        sViewsWithIds.put(R.id.battery_temp, 17);
        sViewsWithIds.put(R.id.system_temp, 18);
        sViewsWithIds.put(R.id.cableLeft, 19);
        sViewsWithIds.put(R.id.portLeft, 20);
        sViewsWithIds.put(R.id.cableRight, 21);
        sViewsWithIds.put(R.id.portRight, 22);
        sViewsWithIds.put(R.id.wireless, 23);
        sViewsWithIds.put(R.id.phone, 24);
        sViewsWithIds.put(R.id.watch, 25);
        sViewsWithIds.put(R.id.progressView, 26);
        sViewsWithIds.put(R.id.layoutLeft, 27);
        sViewsWithIds.put(R.id.protocolLeft, 28);
        sViewsWithIds.put(R.id.powerLeft, 29);
        sViewsWithIds.put(R.id.statusLeft, 30);
        sViewsWithIds.put(R.id.layoutRight, 31);
        sViewsWithIds.put(R.id.protocolRight, 32);
        sViewsWithIds.put(R.id.powerRight, 33);
        sViewsWithIds.put(R.id.statusRight, 34);
        sViewsWithIds.put(R.id.progressSearch, 35);
        sViewsWithIds.put(R.id.tmpTV, 36);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Receives no text, only a visibility that follows whether base.mWh currently holds a non-null
     * string.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Has no id, so it is kept here to receive the click13 listener while presenters.clickStatus
     * is true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    // listeners
    private OnClickListenerImpl mPresentersClick11AndroidViewViewOnClickListener;
    /**
     * Cached listener objects, created on first need and then re-pointed with setValue on later
     * passes instead of being allocated again.
     */
    private OnClickListenerImpl1 mPresentersClick12AndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPresentersClick13AndroidViewViewOnClickListener;
    // callbacks
    private final android.view.View.OnClickListener mCallback22;
    // dirty flag
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): base.loadingBool
        flag 1 (0x2L): base.mWh
        flag 2 (0x4L): base.chargeTime
        flag 3 (0x8L): include_optional
        flag 4 (0x10L): base.versionBLEString
        flag 5 (0x20L): presenters.clickStatus
        flag 6 (0x40L): base.percentage
        flag 7 (0x80L): base.dateString
        flag 8 (0x100L): base.name
        flag 9 (0x200L): presenters.debugUIShow
        flag 10 (0x400L): include_switch
        flag 11 (0x800L): presenters
        flag 12 (0x1000L): base
        flag 13 (0x2000L): null
        flag 14 (0x4000L): base.loadingBool ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): base.loadingBool ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): base.mWh != null ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): base.mWh != null ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): presenters.clickStatus ? presenters::click13 : null
        flag 19 (0x80000L): presenters.clickStatus ? presenters::click13 : null
        flag 20 (0x100000L): presenters.clickStatus ? presenters::click12 : null
        flag 21 (0x200000L): presenters.clickStatus ? presenters::click12 : null
        flag 22 (0x400000L): presenters.debugUIShow ? View.VISIBLE : View.GONE
        flag 23 (0x800000L): presenters.debugUIShow ? View.VISIBLE : View.GONE
    flag mapping end*/

    public ActivityPb50dwBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 37-element array, using sIncludes
        // and sViewsWithIds to decide which view or child binding goes in each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ActivityPb50dwBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 is the number of local observable slots, ids 0 to 10, which matches the cases
        // handled in onFieldChange and the ids passed to updateRegistration.
        super(bindingComponent, root, 11
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (com.belbefen.isdlink.databinding.IncludeSwitchBinding) bindings[14]
            , (com.belbefen.isdlink.databinding.IncludeOptionalBinding) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[4]
            , (com.zyao89.view.zloading.ZLoadingView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[33]
            , (com.belbefen.isdlink.universalview.ProgressView) bindings[35]
            , (com.belbefen.isdlink.universalview.ProgressView) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[32]
            , (androidx.appcompat.widget.Toolbar) bindings[16]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[23]
            );
        // Clearing the tags removes the markers that mapBindings used to find these views, so the
        // tags are free for other use.
        this.backImageView.setTag(null);
        this.dateTV.setTag(null);
        this.debugTv.setTag(null);
        this.imageSearch.setTag(null);
        // Registers each included binding as a child of this one; the child views are then
        // refreshed through executeBindingsOn at the end of each pass.
        setContainedBinding(this.includeItem);
        setContainedBinding(this.includeOptional);
        this.lll.setTag(null);
        this.loadingView.setTag(null);
        this.mWhTV.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.nameTV.setTag(null);
        this.percent.setTag(null);
        this.time.setTag(null);
        this.versionBLETV.setTag(null);
        // Stores this binding on the root view so that the binding can be looked up again from the
        // view.
        setRootTag(root);
        // listeners
        mCallback22 = new com.belbefen.isdlink.generated.callback.OnClickListener(this, 1);
        // Forces the first binding pass to evaluate every expression, because no variable has been
        // set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2000 is included in every branch mask tested in executeBindings, so this
                // single bit makes the next pass evaluate everything; plain assignment is enough
                // because every other pending bit is covered by it.
                mDirtyFlags = 0x2000L;
        }
        // The children are invalidated too, otherwise their views would keep stale values after a
        // full rebind of this layout.
        includeItem.invalidateAll();
        includeOptional.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bit, or if either included binding
        // still has work queued.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeItem.hasPendingBindings()) {
            return true;
        }
        if (includeOptional.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 78 and 6 are the same ids that setPresenters and setBase announce through
        // notifyPropertyChanged; any other id leaves the binding untouched and returns false.
        if (78 == variableId) {
            setPresenters((com.belbefen.isdlink.device.util.Presenters) variable);
        }
        else if (6 == variableId) {
            setBase((com.belbefen.isdlink.device.pb.pb50dw.base.PB50DWBase) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenters(@Nullable com.belbefen.isdlink.device.util.Presenters Presenters) {
        // Bit 0x800 appears in the masks 0x2a20, 0x2820, 0x2800 and 0x2a00, so swapping presenters
        // re-reads clickStatus, debugUIShow and all three click listeners, but no base values.
        this.mPresenters = Presenters;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    @Override
    public void setBase(@Nullable com.belbefen.isdlink.device.pb.pb50dw.base.PB50DWBase Base) {
        // Bit 0x1000 appears in every base mask (0x3001 to 0x3100), so a new base re-reads all
        // seven of its observable fields and moves the field listeners to the new object.
        this.mBase = Base;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on to both included bindings so that any lifecycle-aware observation in
        // them follows the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        includeItem.setLifecycleOwner(lifecycleOwner);
        includeOptional.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration when the field was read;
        // each case casts the object to the type registered in that slot, and unknown slots report
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeBaseLoadingBool((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeBaseMWh((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeBaseChargeTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeIncludeOptional((com.belbefen.isdlink.databinding.IncludeOptionalBinding) object, fieldId);
            case 4 :
                return onChangeBaseVersionBLEString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangePresentersClickStatus((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeBasePercentage((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeBaseDateString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeBaseName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangePresentersDebugUIShow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeIncludeItem((com.belbefen.isdlink.databinding.IncludeSwitchBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, the id sent when the whole observable value changes,
     * and sets the single dirty bit from the flag mapping; returning true makes the base class
     * schedule a rebind.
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
    private boolean onChangeBaseMWh(androidx.databinding.ObservableField<java.lang.String> BaseMWh, int fieldId) {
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
    /**
     * Bit 0x8 is not part of any branch mask in executeBindings, so this change causes a pass in
     * which only the executeBindingsOn calls for the children do work.
     */
    private boolean onChangeIncludeOptional(com.belbefen.isdlink.databinding.IncludeOptionalBinding IncludeOptional, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBaseVersionBLEString(androidx.databinding.ObservableField<java.lang.String> BaseVersionBLEString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresentersClickStatus(androidx.databinding.ObservableField<java.lang.Boolean> PresentersClickStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBasePercentage(androidx.databinding.ObservableField<java.lang.Integer> BasePercentage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBaseDateString(androidx.databinding.ObservableField<java.lang.String> BaseDateString, int fieldId) {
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
    private boolean onChangePresentersDebugUIShow(androidx.databinding.ObservableField<java.lang.Boolean> PresentersDebugUIShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Like the optional include, bit 0x400 selects no branch here; the resulting pass only
     * refreshes the included bindings.
     */
    private boolean onChangeIncludeItem(com.belbefen.isdlink.databinding.IncludeSwitchBinding IncludeItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives while this pass
        // runs sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Working from local copies keeps the whole pass on one pair of variable objects, even if
        // a setter runs on another thread in the middle of it.
        com.belbefen.isdlink.device.util.Presenters presenters = mPresenters;
        com.belbefen.isdlink.device.pb.pb50dw.base.PB50DWBase base = mBase;
        androidx.databinding.ObservableField<java.lang.Boolean> presentersClickStatus = null;
        boolean presentersClickStatusUnboxed = false;
        android.view.View.OnClickListener presentersClick11AndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presentersClick12AndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presentersClick13AndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presentersClickStatusPresentersClick12Null = null;
        android.view.View.OnClickListener presentersClickStatusPresentersClick13Null = null;
        androidx.databinding.ObservableField<java.lang.Boolean> presentersDebugUIShow = null;
        boolean presentersDebugUIShowUnboxed = false;
        int presentersDebugUIShowViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> baseLoadingBool = null;
        boolean baseLoadingBoolUnboxed = false;
        int baseLoadingBoolViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> baseMWh = null;
        java.lang.String baseMWhGet = null;
        boolean baseMWhNotNull = false;
        int baseMWhNotNullViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> baseChargeTime = null;
        java.lang.String baseChargeTimeGet = null;
        androidx.databinding.ObservableField<java.lang.String> baseVersionBLEString = null;
        java.lang.String baseVersionBLEStringGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> basePercentage = null;
        java.lang.Integer basePercentageGet = null;
        java.lang.String basePercentageString = null;
        androidx.databinding.ObservableField<java.lang.String> baseDateString = null;
        java.lang.String baseDateStringGet = null;
        androidx.databinding.ObservableField<java.lang.String> baseName = null;
        java.lang.String baseNameGet = null;

        // 0x2a20 combines the full-rebind, presenters, debugUIShow and clickStatus bits, so this
        // block runs only when some presenters-side input changed.
        if ((dirtyFlags & 0x2a20L) != 0) {


                // 0x2820 covers the full-rebind, presenters and clickStatus bits.
                if ((dirtyFlags & 0x2820L) != 0) {
                        if (presenters != null) {
                            // read presenters.clickStatus
                            presentersClickStatus = presenters.clickStatus;
                        }
                        // Registering slot 5 replaces any listener on a previous clickStatus
                        // field; a null field leaves slot 5 without a listener.
                        updateRegistration(5, presentersClickStatus);

                        if (presentersClickStatus != null) {
                            // read presenters.clickStatus.get()
                            presentersClickStatus.get();
                        }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(presenters.clickStatus.get())
                        presentersClickStatusUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(presentersClickStatus != null ? presentersClickStatus.get() : null);
                        // Sets derived bits on the local copy: true sets 0x80000 and 0x200000,
                        // false sets 0x40000 and 0x100000. Only the two true-case bits are tested
                        // later, so the click12 and click13 listeners are built only while
                        // clickStatus is true.
                        if((dirtyFlags & 0x2820L) != 0) {
                            if(presentersClickStatusUnboxed) {
                                    dirtyFlags |= 0x80000L;
                                    dirtyFlags |= 0x200000L;
                            }
                            else {
                                    dirtyFlags |= 0x40000L;
                                    dirtyFlags |= 0x100000L;
                            }
                        }
                }

                // 0x2800 leaves out the clickStatus bit, so the back-button listener is rebuilt
                // only for a new presenters object or a full rebind.
                if ((dirtyFlags & 0x2800L) != 0) {
                        if (presenters != null) {
                            // read presenters::click11
                            presentersClick11AndroidViewViewOnClickListener = (((mPresentersClick11AndroidViewViewOnClickListener == null) ? (mPresentersClick11AndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresentersClick11AndroidViewViewOnClickListener).setValue(presenters));
                        }
                }

                // 0x2a00 covers the full-rebind, presenters and debugUIShow bits; the result is
                // used only for the visibility of debugTv.
                if ((dirtyFlags & 0x2a00L) != 0) {
                        if (presenters != null) {
                            // read presenters.debugUIShow
                            presentersDebugUIShow = presenters.debugUIShow;
                        }
                        updateRegistration(9, presentersDebugUIShow);

                        // read androidx.databinding.ViewDataBinding.safeUnbox(presenters.debugUIShow.get())
                        presentersDebugUIShowUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(presentersDebugUIShow != null ? presentersDebugUIShow.get() : null);
                        if((dirtyFlags & 0x2a00L) != 0) {
                            if(presentersDebugUIShowUnboxed) {
                                    dirtyFlags |= 0x800000L;
                            }
                            else {
                                    dirtyFlags |= 0x400000L;
                            }
                        }

                        // read presenters.debugUIShow ? View.VISIBLE : View.GONE
                        presentersDebugUIShowViewVISIBLEViewGONE = ((presentersDebugUIShowUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // 0x31d7 combines the full-rebind and base bits with the bits for loadingBool, mWh,
        // chargeTime, versionBLEString, percentage, dateString and name.
        if ((dirtyFlags & 0x31d7L) != 0) {


                // Each sub-block below uses the full-rebind and base bits plus one field bit, so a
                // single field change re-reads only that field.
                if ((dirtyFlags & 0x3001L) != 0) {
                        if (base != null) {
                            // read base.loadingBool
                            baseLoadingBool = base.loadingBool;
                        }
                        // Moves the slot-0 listener to the current loadingBool field; a missing
                        // base or field counts as false and leaves loadingView GONE.
                        updateRegistration(0, baseLoadingBool);

                        // read androidx.databinding.ViewDataBinding.safeUnbox(base.loadingBool.get())
                        baseLoadingBoolUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(baseLoadingBool != null ? baseLoadingBool.get() : null);
                        if((dirtyFlags & 0x3001L) != 0) {
                            if(baseLoadingBoolUnboxed) {
                                    dirtyFlags |= 0x8000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000L;
                            }
                        }

                        // read base.loadingBool ? View.VISIBLE : View.GONE
                        baseLoadingBoolViewVISIBLEViewGONE = ((baseLoadingBoolUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }

                if ((dirtyFlags & 0x3002L) != 0) {
                        if (base != null) {
                            // read base.mWh
                            baseMWh = base.mWh;
                        }
                        updateRegistration(1, baseMWh);

                        if (baseMWh != null) {
                            // read base.mWh.get()
                            baseMWhGet = baseMWh.get();
                        }
                        // read base.mWh.get() != null
                        baseMWhNotNull = (baseMWhGet) != (null);
                        if((dirtyFlags & 0x3002L) != 0) {
                            if(baseMWhNotNull) {
                                    dirtyFlags |= 0x20000L;
                            }
                            else {
                                    dirtyFlags |= 0x10000L;
                            }
                        }

                        // read base.mWh.get() != null ? View.VISIBLE : View.GONE
                        baseMWhNotNullViewVISIBLEViewGONE = ((baseMWhNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }

                if ((dirtyFlags & 0x3004L) != 0) {
                        if (base != null) {
                            // read base.chargeTime
                            baseChargeTime = base.chargeTime;
                        }
                        // A null chargeTime field or value leaves baseChargeTimeGet null, and that
                        // null is passed to setText for the time view.
                        updateRegistration(2, baseChargeTime);

                        if (baseChargeTime != null) {
                            // read base.chargeTime.get()
                            baseChargeTimeGet = baseChargeTime.get();
                        }
                }

                if ((dirtyFlags & 0x3010L) != 0) {
                        if (base != null) {
                            // read base.versionBLEString
                            baseVersionBLEString = base.versionBLEString;
                        }
                        updateRegistration(4, baseVersionBLEString);

                        if (baseVersionBLEString != null) {
                            // read base.versionBLEString.get()
                            baseVersionBLEStringGet = baseVersionBLEString.get();
                        }
                }

                if ((dirtyFlags & 0x3040L) != 0) {
                        if (base != null) {
                            // read base.percentage
                            basePercentage = base.percentage;
                        }
                        updateRegistration(6, basePercentage);

                        if (basePercentage != null) {
                            // read base.percentage.get()
                            basePercentageGet = basePercentage.get();
                        }

                        // read (androidx.databinding.ViewDataBinding.safeUnbox(base.percentage.get())) + ("%")
                        basePercentageString = (java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(basePercentageGet))) + ("%");
                }

                if ((dirtyFlags & 0x3080L) != 0) {
                        if (base != null) {
                            // read base.dateString
                            baseDateString = base.dateString;
                        }
                        updateRegistration(7, baseDateString);

                        if (baseDateString != null) {
                            // read base.dateString.get()
                            baseDateStringGet = baseDateString.get();
                        }
                }

                if ((dirtyFlags & 0x3100L) != 0) {
                        if (base != null) {
                            // read base.name
                            baseName = base.name;
                        }
                        // The same read-and-register pattern as the other base fields, here for
                        // slot 8 and the nameTV text.
                        updateRegistration(8, baseName);

                        if (baseName != null) {
                            // read base.name.get()
                            baseNameGet = baseName.get();
                        }
                }
        }
        // batch finished

        if ((dirtyFlags & 0x200000L) != 0) {

            // Reached only when clickStatus was true in this pass; the cached OnClickListenerImpl1
            // is pointed at the current presenters.
            if (presenters != null) {
                // read presenters::click12
                presentersClick12AndroidViewViewOnClickListener = (((mPresentersClick12AndroidViewViewOnClickListener == null) ? (mPresentersClick12AndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPresentersClick12AndroidViewViewOnClickListener).setValue(presenters));
            }
        }
        if ((dirtyFlags & 0x80000L) != 0) {

            // The same as the click12 case, using OnClickListenerImpl2 for click13.
            if (presenters != null) {
                // read presenters::click13
                presentersClick13AndroidViewViewOnClickListener = (((mPresentersClick13AndroidViewViewOnClickListener == null) ? (mPresentersClick13AndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mPresentersClick13AndroidViewViewOnClickListener).setValue(presenters));
            }
        }

        // For example, if clickStatus flips from true to false, the dirty bit 0x20 brings this
        // block in, both results become null, and imageSearch and mboundView8 lose their click
        // listeners; flipping back rebuilds both from the cached objects.
        if ((dirtyFlags & 0x2820L) != 0) {

                // read presenters.clickStatus ? presenters::click12 : null
                presentersClickStatusPresentersClick12Null = ((presentersClickStatusUnboxed) ? (presentersClick12AndroidViewViewOnClickListener) : (null));
                // read presenters.clickStatus ? presenters::click13 : null
                presentersClickStatusPresentersClick13Null = ((presentersClickStatusUnboxed) ? (presentersClick13AndroidViewViewOnClickListener) : (null));
        }

        // The included layouts receive the same presenters object as this layout, and only when
        // presenters changes or on a full rebind.
        if ((dirtyFlags & 0x2800L) != 0) {

            this.backImageView.setOnClickListener(presentersClick11AndroidViewViewOnClickListener);
            this.includeItem.setPresenter(presenters);
            this.includeOptional.setPresenter(presenters);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            // dateTV is updated only when the date field or base changed; other fields leave its
            // text alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateTV, baseDateStringGet);
        }
        if ((dirtyFlags & 0x2a00L) != 0) {

            // GONE, not INVISIBLE, so the hidden debug view takes no space in the layout.
            this.debugTv.setVisibility(presentersDebugUIShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2820L) != 0) {

            // A null listener removes the previous handler from each view, so while clickStatus is
            // false both views ignore taps.
            this.imageSearch.setOnClickListener(presentersClickStatusPresentersClick12Null);
            this.mboundView8.setOnClickListener(presentersClickStatusPresentersClick13Null);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            // loadingView is shown only while loadingBool holds true.
            this.loadingView.setVisibility(baseLoadingBoolViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            // The mWh text and the visibility of mboundView10 share one dirty check, so they
            // always change together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mWhTV, baseMWhGet);
            this.mboundView10.setVisibility(baseMWhNotNullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3100L) != 0) {

            // A null name clears the text of nameTV.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTV, baseNameGet);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            // Always writes a string ending in "%", never null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.percent, basePercentageString);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            // The charge-time string is passed through as it is, including null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, baseChargeTimeGet);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            // Only the text is tied to the versionBLEString field; the click listener below
            // depends on the full-rebind bit alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionBLETV, baseVersionBLEStringGet);
        }
        if ((dirtyFlags & 0x2000L) != 0) {

            // Bit 0x2000 is set only by invalidateAll, so mCallback22 is reattached only on a full
            // rebind; it never changes, so there is no need to attach it on other passes.
            this.versionBLETV.setOnClickListener(mCallback22);
        }
        // The children run after this layout's views are set, so a presenters change handed to
        // them above is applied in this same pass.
        executeBindingsOn(includeItem);
        executeBindingsOn(includeOptional);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenters
        com.belbefen.isdlink.device.util.Presenters presenters = mPresenters;
        // presenters != null
        boolean presentersJavaLangObjectNull = false;



        // sourceId is not checked because mCallback22, with id 1, is the only callback that
        // reaches here; with no presenters set, the click does nothing.
        presentersJavaLangObjectNull = (presenters) != (null);
        if (presentersJavaLangObjectNull) {




            // Forwards the clicked view and the fixed arguments 5 and 5000 to clickDebug as they
            // stand.
            presenters.clickDebug(callbackArg_0, 5, 5000);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the presenters that click11 is called on; the instance is cached in the binding
         * and re-pointed on each pass that needs it.
         */
        private com.belbefen.isdlink.device.util.Presenters value;
        /**
         * Returning null for a null value lets the caller pass the result straight to
         * setOnClickListener and clear the listener.
         */
        public OnClickListenerImpl setValue(com.belbefen.isdlink.device.util.Presenters value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards each click to click11 on whatever presenters object was most recently set.
            this.value.click11(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding to click12; it is attached to imageSearch
     * only while clickStatus is true.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.util.Presenters value;
        public OnClickListenerImpl1 setValue(com.belbefen.isdlink.device.util.Presenters value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.click12(arg0); 
        }
    }
    /**
     * Same pattern again, forwarding to click13; it is attached to mboundView8 only while
     * clickStatus is true.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.util.Presenters value;
        public OnClickListenerImpl2 setValue(com.belbefen.isdlink.device.util.Presenters value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.click13(arg0); 
        }
    }
}
