/*
 * Connects the views of one screen layout to two variables: a Presenter that receives clicks, and
 * a Power200Base that supplies texts and show/hide flags. Setters and change callbacks OR bits
 * into the shared mDirtyFlags word under a lock and then ask for a rebind. executeBindings takes a
 * snapshot of those bits and clears them, reads only the getters whose bits are set, and writes
 * only the matching views. The nine nested listener classes each forward one view's click to one
 * Presenter method. mDirtyFlags is the only state that setters, callbacks and the rebind pass
 * share.
 */
package com.belbefen.isdlink.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belbefen.isdlink.R;

/**
 * Holds both variables and their cached click listeners. Keeps a dirty bitmask that decides which
 * views executeBindings touches, so a single changed property updates only its own views.
 */
public class ActivityPower200BindingImpl extends ActivityPower200Binding  {

    /**
     * Null because the layout has no included sub-layouts, so mapBindings gets nothing to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps layout ids to slots in the bindings array. These views carry no bound expression
        // and are found by id. The slots run from 24 to 55. Slots 0 to 23 are not listed here;
        // mapBindings finds them by their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scan_toolbar, 24);
        sViewsWithIds.put(R.id.scroll_view, 25);
        sViewsWithIds.put(R.id.constraintLayout, 26);
        sViewsWithIds.put(R.id.inputImageView, 27);
        sViewsWithIds.put(R.id.uSBLineImgView1, 28);
        sViewsWithIds.put(R.id.statusImgView1, 29);
        sViewsWithIds.put(R.id.imageView2, 30);
        sViewsWithIds.put(R.id.uSBLineImgView2, 31);
        sViewsWithIds.put(R.id.uSBLineImgView3, 32);
        sViewsWithIds.put(R.id.uSBLineImgView4, 33);
        sViewsWithIds.put(R.id.statusImgView2, 34);
        sViewsWithIds.put(R.id.statusImgView3, 35);
        sViewsWithIds.put(R.id.statusImgView4, 36);
        sViewsWithIds.put(R.id.imageView, 37);
        sViewsWithIds.put(R.id.imageView3, 38);
        sViewsWithIds.put(R.id.total_progress_view, 39);
        sViewsWithIds.put(R.id.taskView, 40);
        sViewsWithIds.put(R.id.view3, 41);
        sViewsWithIds.put(R.id.constraintLayout2, 42);
        sViewsWithIds.put(R.id.chartView, 43);
        sViewsWithIds.put(R.id.chartLineView, 44);
        sViewsWithIds.put(R.id.imageView4, 45);
        sViewsWithIds.put(R.id.imageView5, 46);
        sViewsWithIds.put(R.id.voltageTextView, 47);
        sViewsWithIds.put(R.id.imageView6, 48);
        sViewsWithIds.put(R.id.currentTextView, 49);
        sViewsWithIds.put(R.id.imageView7, 50);
        sViewsWithIds.put(R.id.powerTextView, 51);
        sViewsWithIds.put(R.id.imageView8, 52);
        sViewsWithIds.put(R.id.otherView, 53);
        sViewsWithIds.put(R.id.img1_view, 54);
        sViewsWithIds.put(R.id.beepTextView, 55);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 0, the root, and slot 23, the text that shows getVersionString(), are stored here
     * because the superclass constructor does not take them.
     */
    @NonNull
    private final android.widget.TextView mboundView23;
    // variables
    @Nullable
    private OnClickListenerImpl mPresenterOnUSBAItemAndroidViewViewOnClickListener;
    /**
     * Each listener field is created the first time it is needed and then reused on every rebind.
     * A presenter change only swaps the target inside it through setValue, rather than building a
     * new object.
     */
    @Nullable
    private OnClickListenerImpl1 mPresenterOnClickBeepItemAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mPresenterOnUSBC2ItemAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl3 mPresenterOnClickBackItemAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl4 mPresenterOnUSBC3ItemAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl5 mPresenterOnClickDebugItemAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl6 mPresenterOnTaskItemAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl7 mPresenterOnShareItemAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl8 mPresenterOnUSBC1ItemAndroidViewViewOnClickListener;

    /**
     * Public entry point. mapBindings walks the inflated tree and fills an array of 56 views,
     * which is the highest slot, 55, plus one. The private constructor then unpacks that array.
     */
    public ActivityPower200BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }
    /**
     * Unpacks the views in the order the superclass constructor expects. Swapping two casts here
     * would put a view in the wrong field, or fail the cast at run time.
     */
    private ActivityPower200BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding watches. It matches localFieldId 0,
        // for dcInfoString, and 1, for power200Base, in onFieldChange and updateRegistration.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Switch) bindings[22]
            , (android.widget.TextView) bindings[55]
            , (android.widget.ImageView) bindings[44]
            , (com.belbefen.isdlink.AAChartView) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[27]
            , (android.view.View) bindings[10]
            , (com.zyao89.view.zloading.ZLoadingView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[53]
            , (android.widget.TextView) bindings[12]
            , (com.belbefen.isdlink.universalview.ProgressBarView) bindings[13]
            , (android.widget.TextView) bindings[51]
            , (androidx.appcompat.widget.Toolbar) bindings[24]
            , (android.widget.ScrollView) bindings[25]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[14]
            , (com.belbefen.isdlink.universalview.ProgressView) bindings[39]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[33]
            , (android.view.View) bindings[41]
            , (android.widget.TextView) bindings[47]
            , (com.belbefen.isdlink.universalview.ProgressView) bindings[9]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the binding tag on each bound view once mapBindings has used it to find the view.
        // Views found through sViewsWithIds have no such tag to clear.
        this.backImageView.setTag(null);
        this.beepSwitch.setTag(null);
        this.currentInfoTextView.setTag(null);
        this.currentTimeTextView.setTag(null);
        this.dcTextView.setTag(null);
        this.lineView.setTag(null);
        this.loadingView.setTag(null);
        // The root and the version text are read from the array here because they have no
        // superclass field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.nameTV.setTag(null);
        this.phoneBrandTextView.setTag(null);
        this.phoneProgress.setTag(null);
        this.shareImgView.setTag(null);
        this.taskNavView.setTag(null);
        this.taskStartView.setTag(null);
        this.timeTextView.setTag(null);
        this.totalPowerTextView.setTag(null);
        this.uSBImgView1.setTag(null);
        this.uSBImgView2.setTag(null);
        this.uSBImgView3.setTag(null);
        this.uSBImgView4.setTag(null);
        this.uSBInfoTextView.setTag(null);
        this.wirelesProgressView.setTag(null);
        this.wirelessPowerTextView.setTag(null);
        // Links the root view to this binding, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Must run last, after every view field is assigned. It replaces the all-ones starting
        // value of mDirtyFlags with the single invalidate-all bit and schedules the first full
        // bind.
        invalidateAll();
    }

    /**
     * Marks every view for refresh. 0x10000 is included in every mask that executeBindings tests.
     * After this call, the next pass rebuilds the listeners and reads every Power200Base getter.
     */
    @Override
    public void invalidateAll() {
        // The lock keeps this write from racing with a setter or change callback that ORs in a bit
        // at the same moment.
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit waits for executeBindings. A pass clears the word under the
     * same lock, so the answer is false until the next setter or change arrives.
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
     * Lets generic code set a variable by numeric id. 77 goes to setPresenter and 76 to
     * setPower200Base. Any other id leaves the state alone and returns false, so callers can tell
     * that the layout lacks that variable. A value of the wrong type makes the cast throw
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (77 == variableId) {
            setPresenter((com.belbefen.isdlink.device.adapter.power200.Power200Activity.Presenter) variable);
        }
        else if (76 == variableId) {
            setPower200Base((com.belbefen.isdlink.device.adapter.power200.base.Power200Base) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null presenter is accepted. The next pass then detaches all nine click listeners, because
     * the 0x10004 block leaves each local listener null.
     */
    @Override
    public void setPresenter(@Nullable com.belbefen.isdlink.device.adapter.power200.Power200Activity.Presenter Presenter) {
        // The field is assigned before the bit is set and the rebind is requested, so the pass
        // that runs next reads the new presenter.
        this.mPresenter = Presenter;
        synchronized(this) {
            // Only the presenter bit is set. This rebuilds the nine listeners and rewires the
            // clickable views, but leaves every text and visibility alone, because 0x4 is excluded
            // from the 0x1fffb mask.
            mDirtyFlags |= 0x4L;
        }
        // Tells any observer of this binding that the variable with id 77 changed. The rebind
        // itself is queued by the next call.
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    /**
     * Accepts null. A null base makes every getter-driven text null and every visibility GONE on
     * the next pass.
     */
    @Override
    public void setPower200Base(@Nullable com.belbefen.isdlink.device.adapter.power200.base.Power200Base Power200Base) {
        // Must come before the assignment. It moves the change listener off the previous base and
        // onto the new one in slot 1, so only the current object's property changes reach
        // onChangePower200Base.
        updateRegistration(1, Power200Base);
        this.mPower200Base = Power200Base;
        synchronized(this) {
            // 0x2 appears in every Power200Base mask, so swapping the object refreshes every view
            // that reads it, dcTextView included.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    /**
     * Called when an observed object reports a change. It sends the change to a handler by watch
     * slot: 0 is the dcInfoString field and 1 is the Power200Base. The handler's return value says
     * whether the change was taken, and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePower200BaseDcInfoString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePower200Base((com.belbefen.isdlink.device.adapter.power200.base.Power200Base) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the only case handled, because an ObservableField signals a new value as a
     * whole-object change. Any other id is ignored and returns false.
     */
    private boolean onChangePower200BaseDcInfoString(androidx.databinding.ObservableField<java.lang.String> Power200BaseDcInfoString, int fieldId) {
        // 0: whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 sits only in the 0x10003 mask, so a new dcInfoString value re-reads
                    // get() and re-sets dcTextView and nothing else.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Turns each property id reported by the base into one dirty bit from the flag mapping. For
     * example, fieldId 68 sets 0x8, which is in the 0x1000a mask, so only nameTV's text is
     * re-read. Unknown ids return false and mark nothing.
     */
    private boolean onChangePower200Base(com.belbefen.isdlink.device.adapter.power200.base.Power200Base Power200Base, int fieldId) {
        // fieldId 0 means the whole object changed. It sets the same 0x2 bit as setPower200Base,
        // so every base-driven view is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 68) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 119) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 121) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 120) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 74) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 75) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 96) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 88) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 99) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 44) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 43) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 89) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 101) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one rebind pass. It snapshots the dirty word, computes every value it needs into
     * locals, and then applies them to the views. Computing first and writing second keeps each
     * view write guarded by the same mask as the read that fed it.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The word is copied and zeroed inside one lock. A change that lands while the pass is
            // running sets a fresh bit and triggers another pass, instead of being wiped out by
            // this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read into locals once, so a setter call from another thread during
        // the pass cannot mix two objects within one pass.
        com.belbefen.isdlink.device.adapter.power200.Power200Activity.Presenter presenter = mPresenter;
        com.belbefen.isdlink.device.adapter.power200.base.Power200Base power200Base = mPower200Base;
        OnClickListenerImpl presenterOnUSBAItemAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 presenterOnClickBeepItemAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 presenterOnUSBC2ItemAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 presenterOnClickBackItemAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 presenterOnUSBC3ItemAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 presenterOnClickDebugItemAndroidViewViewOnClickListener = null;
        OnClickListenerImpl6 presenterOnTaskItemAndroidViewViewOnClickListener = null;
        OnClickListenerImpl7 presenterOnShareItemAndroidViewViewOnClickListener = null;
        OnClickListenerImpl8 presenterOnUSBC1ItemAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> power200BaseDcInfoString = null;
        java.lang.String power200BaseDcInfoStringGet = null;
        java.lang.Boolean power200BaseTaskNavVisibleBool = null;
        boolean taskNavVisibleBoolean = false;
        int taskNavVisibleBooleanViewVISIBLEViewGONE = 0;
        java.lang.String power200BaseTime = null;
        java.lang.String power200BaseCurrentTime = null;
        java.lang.String power200BaseName = null;
        java.lang.String power200BasePhoneBrand = null;
        java.lang.String power200BaseWirelessPower = null;
        java.lang.String power200BaseTotalPower = null;
        java.lang.String power200BaseUsbInfo = null;
        java.lang.Boolean power200BaseWirelessVisibleBool = null;
        boolean wirelessVisibleBoolean = false;
        int wirelessVisibleBooleanViewVISIBLEViewGONE = 0;
        java.lang.Boolean power200BasePhoneProgressVisibleBool = null;
        boolean phoneProgressVisibleBoolean = false;
        int phoneProgressVisibleBooleanViewVISIBLEViewGONE = 0;
        java.lang.String power200BaseVersionString = null;
        java.lang.String power200BaseCurrentInfo = null;
        java.lang.Boolean power200BaseWaitImgBool = null;
        boolean waitImgBoolean = false;
        int waitImgBooleanViewVISIBLEViewGONE = 0;

        // 0x10004 is presenter or invalidate-all. Only these two cases rebuild the listeners. A
        // change to a base property leaves the existing click wiring untouched.
        if ((dirtyFlags & 0x10004L) != 0) {

                // When presenter is null, every local listener stays null, and the apply step
                // below clears the click listeners of all nine views.
                if (presenter != null) {
                    // read presenter::onUSBAItem
                    presenterOnUSBAItemAndroidViewViewOnClickListener = (((mPresenterOnUSBAItemAndroidViewViewOnClickListener == null) ? (mPresenterOnUSBAItemAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterOnUSBAItemAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::onClickBeepItem
                    presenterOnClickBeepItemAndroidViewViewOnClickListener = (((mPresenterOnClickBeepItemAndroidViewViewOnClickListener == null) ? (mPresenterOnClickBeepItemAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPresenterOnClickBeepItemAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::onUSBC2Item
                    presenterOnUSBC2ItemAndroidViewViewOnClickListener = (((mPresenterOnUSBC2ItemAndroidViewViewOnClickListener == null) ? (mPresenterOnUSBC2ItemAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mPresenterOnUSBC2ItemAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::onClickBackItem
                    presenterOnClickBackItemAndroidViewViewOnClickListener = (((mPresenterOnClickBackItemAndroidViewViewOnClickListener == null) ? (mPresenterOnClickBackItemAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mPresenterOnClickBackItemAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::onUSBC3Item
                    presenterOnUSBC3ItemAndroidViewViewOnClickListener = (((mPresenterOnUSBC3ItemAndroidViewViewOnClickListener == null) ? (mPresenterOnUSBC3ItemAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mPresenterOnUSBC3ItemAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::onClickDebugItem
                    presenterOnClickDebugItemAndroidViewViewOnClickListener = (((mPresenterOnClickDebugItemAndroidViewViewOnClickListener == null) ? (mPresenterOnClickDebugItemAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mPresenterOnClickDebugItemAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::onTaskItem
                    presenterOnTaskItemAndroidViewViewOnClickListener = (((mPresenterOnTaskItemAndroidViewViewOnClickListener == null) ? (mPresenterOnTaskItemAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mPresenterOnTaskItemAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::onShareItem
                    presenterOnShareItemAndroidViewViewOnClickListener = (((mPresenterOnShareItemAndroidViewViewOnClickListener == null) ? (mPresenterOnShareItemAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mPresenterOnShareItemAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::onUSBC1Item
                    presenterOnUSBC1ItemAndroidViewViewOnClickListener = (((mPresenterOnUSBC1ItemAndroidViewViewOnClickListener == null) ? (mPresenterOnUSBC1ItemAndroidViewViewOnClickListener = new OnClickListenerImpl8()) : mPresenterOnUSBC1ItemAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        // 0x1fffb is every bit from 0x1 to 0x10000 except 0x4. A presenter-only change therefore
        // skips all of the Power200Base reads below.
        if ((dirtyFlags & 0x1fffbL) != 0) {

            // 0x10003 is invalidate-all, the base bit or the dcInfoString bit. A new base or a new
            // string value leads to a fresh read here.
            if ((dirtyFlags & 0x10003L) != 0) {

                    if (power200Base != null) {
                        // read power200Base.dcInfoString
                        power200BaseDcInfoString = power200Base.dcInfoString;
                    }
                    // Re-registers slot 0 on each pass. If the base changed, the watch moves to
                    // the new object's dcInfoString. If the base or the field is null, the watch
                    // is removed and dcTextView receives null.
                    updateRegistration(0, power200BaseDcInfoString);

                    if (power200BaseDcInfoString != null) {
                        // read power200Base.dcInfoString.get()
                        power200BaseDcInfoStringGet = power200BaseDcInfoString.get();
                    }
            }
            // 0x10402 means invalidate-all, a new base, or a change to taskNavVisibleBool.
            if ((dirtyFlags & 0x10402L) != 0) {

                    if (power200Base != null) {
                        // read power200Base.getTaskNavVisibleBool()
                        power200BaseTaskNavVisibleBool = power200Base.getTaskNavVisibleBool();
                    }
                    // safeUnbox turns a null Boolean into false. For example,
                    // getTaskNavVisibleBool() returning null hides taskNavView with GONE rather
                    // than throwing on unboxing.
                    taskNavVisibleBoolean = ViewDataBinding.safeUnbox(power200BaseTaskNavVisibleBool);
                if((dirtyFlags & 0x10402L) != 0) {
                    if(taskNavVisibleBoolean) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                    // read power200Base.getTaskNavVisibleBool() ? View.VISIBLE : View.GONE
                    taskNavVisibleBooleanViewVISIBLEViewGONE = ((taskNavVisibleBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x14002 selects the time read: invalidate-all, a new base, or the time property bit
            // 0x4000.
            if ((dirtyFlags & 0x14002L) != 0) {

                    if (power200Base != null) {
                        // read power200Base.getTime()
                        power200BaseTime = power200Base.getTime();
                    }
            }
            // 0x11002 selects the currentTime read through bit 0x1000, together with the shared
            // invalidate-all and base bits.
            if ((dirtyFlags & 0x11002L) != 0) {

                    if (power200Base != null) {
                        // read power200Base.getCurrentTime()
                        power200BaseCurrentTime = power200Base.getCurrentTime();
                    }
            }
            // 0x1000a is 0x10000, 0x8 and 0x2, so a name change or a new base re-reads the name.
            if ((dirtyFlags & 0x1000aL) != 0) {

                    if (power200Base != null) {
                        // read power200Base.getName()
                        power200BaseName = power200Base.getName();
                    }
            }
            // 0x10082 uses bit 0x80 for the phone brand text. That view's visibility is controlled
            // separately, by the wireless flag.
            if ((dirtyFlags & 0x10082L) != 0) {

                    if (power200Base != null) {
                        // read power200Base.getPhoneBrand()
                        power200BasePhoneBrand = power200Base.getPhoneBrand();
                    }
            }
            // 0x10042 uses bit 0x40 for the wireless power text.
            if ((dirtyFlags & 0x10042L) != 0) {

                    if (power200Base != null) {
                        // read power200Base.getWirelessPower()
                        power200BaseWirelessPower = power200Base.getWirelessPower();
                    }
            }
            // 0x10202 uses bit 0x200 for the total power text.
            if ((dirtyFlags & 0x10202L) != 0) {

                    if (power200Base != null) {
                        // read power200Base.getTotalPower()
                        power200BaseTotalPower = power200Base.getTotalPower();
                    }
            }
            // 0x10802 uses bit 0x800 for the USB info text.
            if ((dirtyFlags & 0x10802L) != 0) {

                    if (power200Base != null) {
                        // read power200Base.getUsbInfo()
                        power200BaseUsbInfo = power200Base.getUsbInfo();
                    }
            }
            // 0x10022 uses bit 0x20. The single flag read here later drives the visibility of four
            // views at once.
            if ((dirtyFlags & 0x10022L) != 0) {

                    if (power200Base != null) {
                        // read power200Base.getWirelessVisibleBool()
                        power200BaseWirelessVisibleBool = power200Base.getWirelessVisibleBool();
                    }
                    // A null from getWirelessVisibleBool() becomes false, so all four
                    // wireless-related views are set to GONE.
                    wirelessVisibleBoolean = ViewDataBinding.safeUnbox(power200BaseWirelessVisibleBool);
                if((dirtyFlags & 0x10022L) != 0) {
                    if(wirelessVisibleBoolean) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                    // read power200Base.getWirelessVisibleBool() ? View.VISIBLE : View.GONE
                    wirelessVisibleBooleanViewVISIBLEViewGONE = ((wirelessVisibleBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x10102 uses bit 0x100 for the visibility of phoneProgress.
            if ((dirtyFlags & 0x10102L) != 0) {

                    if (power200Base != null) {
                        // read power200Base.getPhoneProgressVisibleBool()
                        power200BasePhoneProgressVisibleBool = power200Base.getPhoneProgressVisibleBool();
                    }
                    // As with the other flags, null becomes false and leads to View.GONE.
                    phoneProgressVisibleBoolean = ViewDataBinding.safeUnbox(power200BasePhoneProgressVisibleBool);
                if((dirtyFlags & 0x10102L) != 0) {
                    if(phoneProgressVisibleBoolean) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                    // read power200Base.getPhoneProgressVisibleBool() ? View.VISIBLE : View.GONE
                    phoneProgressVisibleBooleanViewVISIBLEViewGONE = ((phoneProgressVisibleBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x18002 uses bit 0x8000 for the version text shown in mboundView23.
            if ((dirtyFlags & 0x18002L) != 0) {

                    if (power200Base != null) {
                        // read power200Base.getVersionString()
                        power200BaseVersionString = power200Base.getVersionString();
                    }
            }
            // 0x12002 uses bit 0x2000 for the current info text.
            if ((dirtyFlags & 0x12002L) != 0) {

                    if (power200Base != null) {
                        // read power200Base.getCurrentInfo()
                        power200BaseCurrentInfo = power200Base.getCurrentInfo();
                    }
            }
            // 0x10012 uses bit 0x10 for the visibility of the loading view.
            if ((dirtyFlags & 0x10012L) != 0) {

                    if (power200Base != null) {
                        // read power200Base.getWaitImgBool()
                        power200BaseWaitImgBool = power200Base.getWaitImgBool();
                    }
                    // For example, a null or false getWaitImgBool() sets loadingView to GONE, and
                    // only true makes it VISIBLE.
                    waitImgBoolean = ViewDataBinding.safeUnbox(power200BaseWaitImgBool);
                if((dirtyFlags & 0x10012L) != 0) {
                    if(waitImgBoolean) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                    // read power200Base.getWaitImgBool() ? View.VISIBLE : View.GONE
                    waitImgBooleanViewVISIBLEViewGONE = ((waitImgBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
            if ((dirtyFlags & 0x10004L) != 0) {

                // All nine views are rewired together under the same mask that built the
                // listeners, so they always agree with the current presenter. When the presenter
                // is null, each receives null.
                this.backImageView.setOnClickListener(presenterOnClickBackItemAndroidViewViewOnClickListener);
                this.beepSwitch.setOnClickListener(presenterOnClickBeepItemAndroidViewViewOnClickListener);
                this.nameTV.setOnClickListener(presenterOnClickDebugItemAndroidViewViewOnClickListener);
                this.shareImgView.setOnClickListener(presenterOnShareItemAndroidViewViewOnClickListener);
                this.taskStartView.setOnClickListener(presenterOnTaskItemAndroidViewViewOnClickListener);
                this.uSBImgView1.setOnClickListener(presenterOnUSBAItemAndroidViewViewOnClickListener);
                this.uSBImgView2.setOnClickListener(presenterOnUSBC1ItemAndroidViewViewOnClickListener);
                this.uSBImgView3.setOnClickListener(presenterOnUSBC2ItemAndroidViewViewOnClickListener);
                this.uSBImgView4.setOnClickListener(presenterOnUSBC3ItemAndroidViewViewOnClickListener);
            }
            // From here on, each write uses the same mask as the read that produced its value. A
            // view changes only when its own input or an invalidate-all was marked.
            if ((dirtyFlags & 0x12002L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentInfoTextView, power200BaseCurrentInfo);
            }
            if ((dirtyFlags & 0x11002L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentTimeTextView, power200BaseCurrentTime);
            }
            // Writes the value taken from dcInfoString.get(). This is null when the base, the
            // field or its content is null.
            if ((dirtyFlags & 0x10003L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dcTextView, power200BaseDcInfoStringGet);
            }
            // One flag drives all four wireless views, so they always show or hide as a group.
            if ((dirtyFlags & 0x10022L) != 0) {

                this.lineView.setVisibility(wirelessVisibleBooleanViewVISIBLEViewGONE);
                this.phoneBrandTextView.setVisibility(wirelessVisibleBooleanViewVISIBLEViewGONE);
                this.wirelesProgressView.setVisibility(wirelessVisibleBooleanViewVISIBLEViewGONE);
                this.wirelessPowerTextView.setVisibility(wirelessVisibleBooleanViewVISIBLEViewGONE);
            }
            // Shows or hides the loading view according to waitImgBool.
            if ((dirtyFlags & 0x10012L) != 0) {

                this.loadingView.setVisibility(waitImgBooleanViewVISIBLEViewGONE);
            }
            // mboundView23 is the text view that has no superclass field. Its text is the version
            // string.
            if ((dirtyFlags & 0x18002L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView23, power200BaseVersionString);
            }
            if ((dirtyFlags & 0x1000aL) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTV, power200BaseName);
            }
            if ((dirtyFlags & 0x10082L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneBrandTextView, power200BasePhoneBrand);
            }
            // Only phoneProgress follows phoneProgressVisibleBool.
            if ((dirtyFlags & 0x10102L) != 0) {

                this.phoneProgress.setVisibility(phoneProgressVisibleBooleanViewVISIBLEViewGONE);
            }
            // Only taskNavView follows taskNavVisibleBool.
            if ((dirtyFlags & 0x10402L) != 0) {

                this.taskNavView.setVisibility(taskNavVisibleBooleanViewVISIBLEViewGONE);
            }
            if ((dirtyFlags & 0x14002L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeTextView, power200BaseTime);
            }
            if ((dirtyFlags & 0x10202L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalPowerTextView, power200BaseTotalPower);
            }
            if ((dirtyFlags & 0x10802L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.uSBInfoTextView, power200BaseUsbInfo);
            }
            // The last write of the pass. Any bits set while it ran are already in mDirtyFlags and
            // lead to another pass.
            if ((dirtyFlags & 0x10042L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wirelessPowerTextView, power200BaseWirelessPower);
            }
    }
    // Listener Stub Implementations
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The presenter this listener forwards to. setValue replaces it on each rebind where the
         * presenter bit is set.
         */
        private com.belbefen.isdlink.device.adapter.power200.Power200Activity.Presenter value;
        /**
         * Returns null when given null, so the caller sets a null click listener rather than one
         * with no target. A non-null return means value is set.
         */
        public OnClickListenerImpl setValue(com.belbefen.isdlink.device.adapter.power200.Power200Activity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here whenever this object is attached, because setValue returns
            // null rather than this for a null presenter.
            this.value.onUSBAItem(arg0); 
        }
    }
    /**
     * Forwards clicks on beepSwitch to onClickBeepItem. It follows the same rule as the others:
     * attached only while it holds a non-null presenter.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.adapter.power200.Power200Activity.Presenter value;
        public OnClickListenerImpl1 setValue(com.belbefen.isdlink.device.adapter.power200.Power200Activity.Presenter value) {
            this.value = value;
            // For a null presenter, the null return clears beepSwitch's click listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickBeepItem(arg0); 
        }
    }
    /**
     * Forwards clicks on uSBImgView3 to onUSBC2Item.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.adapter.power200.Power200Activity.Presenter value;
        public OnClickListenerImpl2 setValue(com.belbefen.isdlink.device.adapter.power200.Power200Activity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onUSBC2Item(arg0); 
        }
    }
    /**
     * Forwards clicks on backImageView to onClickBackItem.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.adapter.power200.Power200Activity.Presenter value;
        public OnClickListenerImpl3 setValue(com.belbefen.isdlink.device.adapter.power200.Power200Activity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickBackItem(arg0); 
        }
    }
    /**
     * Forwards clicks on uSBImgView4 to onUSBC3Item.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.adapter.power200.Power200Activity.Presenter value;
        public OnClickListenerImpl4 setValue(com.belbefen.isdlink.device.adapter.power200.Power200Activity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onUSBC3Item(arg0); 
        }
    }
    /**
     * Forwards clicks on nameTV to onClickDebugItem. The same view also shows getName() as its
     * text.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.adapter.power200.Power200Activity.Presenter value;
        public OnClickListenerImpl5 setValue(com.belbefen.isdlink.device.adapter.power200.Power200Activity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickDebugItem(arg0); 
        }
    }
    /**
     * Forwards clicks on taskStartView to onTaskItem.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.adapter.power200.Power200Activity.Presenter value;
        public OnClickListenerImpl6 setValue(com.belbefen.isdlink.device.adapter.power200.Power200Activity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onTaskItem(arg0); 
        }
    }
    /**
     * Forwards clicks on shareImgView to onShareItem.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.adapter.power200.Power200Activity.Presenter value;
        public OnClickListenerImpl7 setValue(com.belbefen.isdlink.device.adapter.power200.Power200Activity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onShareItem(arg0); 
        }
    }
    /**
     * Forwards clicks on uSBImgView2 to onUSBC1Item. Note that uSBImgView1 goes to onUSBAItem
     * instead.
     */
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.adapter.power200.Power200Activity.Presenter value;
        public OnClickListenerImpl8 setValue(com.belbefen.isdlink.device.adapter.power200.Power200Activity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed on unchanged, so the presenter method receives the view
            // that was tapped.
            this.value.onUSBC1Item(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: power200Base.dcInfoString
        0x2L: power200Base
        0x4L: presenter
        0x8L: power200Base.name
        0x10L: power200Base.waitImgBool
        0x20L: power200Base.wirelessVisibleBool
        0x40L: power200Base.wirelessPower
        0x80L: power200Base.phoneBrand
        0x100L: power200Base.phoneProgressVisibleBool
        0x200L: power200Base.totalPower
        0x400L: power200Base.taskNavVisibleBool
        0x800L: power200Base.usbInfo
        0x1000L: power200Base.currentTime
        0x2000L: power200Base.currentInfo
        0x4000L: power200Base.time
        0x8000L: power200Base.versionString
        0x10000L: invalidate all
    */
}
