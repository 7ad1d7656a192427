/*
 * Binds one screen's views to two observable models and a click presenter: per-channel values come
 * from a CHViewModel, combined values from a parallel-mode Data object, and click handlers from
 * K4Activity.Presenter. Setters and change callbacks only set bits in mDirtyFlags under a lock and
 * then ask for a rebind. executeBindings later takes a snapshot of those bits, clears them, reads
 * each model once and updates only the views whose bit masks match the snapshot. Every mask also
 * contains bit 0x200000000000, the one bit invalidateAll sets, so a full invalidation refreshes
 * every view. Model booleans become View.VISIBLE (0) or View.GONE (8), and parallelBool switches
 * between the per-channel layout and the parallel layout.
 */
package com.belbefen.isdlink.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belbefen.isdlink.R;

/**
 * Concrete binding that holds the view references ActivityK4Binding does not keep, the cached
 * click listeners and the dirty bits; every view update goes through executeBindings.
 */
public class ActivityK4BindingImpl extends ActivityK4Binding  {

    /**
     * No included layouts, so mapBindings receives null here and every view is found in this
     * layout's own tree.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to fixed slots of the bindings array for views that have an id but no binding
     * expression; slots 43 to 56 come after the 0 to 42 used by bound views, which gives the 57
     * slots passed to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each put pairs a resource id with a slot that the private constructor reads back, for
        // example slot 43 is cast to Toolbar and slot 46 to ProgressView, so a slot number changed
        // here must also change in the constructor.
        sViewsWithIds.put(R.id.scan_toolbar, 43);
        sViewsWithIds.put(R.id.image, 44);
        sViewsWithIds.put(R.id.relative_view, 45);
        sViewsWithIds.put(R.id.ch1_progress_view, 46);
        sViewsWithIds.put(R.id.view, 47);
        sViewsWithIds.put(R.id.ch1_recycler_view, 48);
        sViewsWithIds.put(R.id.relative2_view, 49);
        sViewsWithIds.put(R.id.ch2_progress_view, 50);
        sViewsWithIds.put(R.id.view2, 51);
        sViewsWithIds.put(R.id.ch2_recycler_view, 52);
        sViewsWithIds.put(R.id.progress_view, 53);
        sViewsWithIds.put(R.id.views, 54);
        sViewsWithIds.put(R.id.view1, 55);
        sViewsWithIds.put(R.id.parallel_recycler_view, 56);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Receives statusCH1Visibility (bit 0x100) and the statusImgIDCH1 value (bit 0x1000).
     */
    @NonNull
    private final android.widget.ImageView mboundView10;
    /**
     * Receives currentCH1 text (bit 0x2000).
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    /**
     * Receives timeCH1 text (bit 0x4000).
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * Receives chemistryCH1 text (bit 0x8000).
     */
    @NonNull
    private final android.widget.TextView mboundView13;
    /**
     * Receives capacityCH1 text (bit 0x10000).
     */
    @NonNull
    private final android.widget.TextView mboundView14;
    /**
     * Receives notConnectedCH2Visibility (bit 0x400000) and the notConnectedImgIDCH2 value (model
     * bit only).
     */
    @NonNull
    private final android.widget.ImageView mboundView19;
    /**
     * Receives voltageCH2 text (bit 0x800000) and voltageCH2Visibility (bit 0x1000000).
     */
    @NonNull
    private final android.widget.TextView mboundView20;
    /**
     * Receives statusCH2Visibility (bit 0x200000) and the statusImgIDCH2 value (bit 0x2000000).
     */
    @NonNull
    private final android.widget.ImageView mboundView21;
    /**
     * Receives currentCH2 text (bit 0x4000000).
     */
    @NonNull
    private final android.widget.TextView mboundView22;
    /**
     * Receives timeCH2 text (bit 0x8000000).
     */
    @NonNull
    private final android.widget.TextView mboundView23;
    /**
     * Receives chemistryCH2 text (bit 0x10000000).
     */
    @NonNull
    private final android.widget.TextView mboundView24;
    /**
     * Receives capacityCH2 text (bit 0x20000000).
     */
    @NonNull
    private final android.widget.TextView mboundView25;
    /**
     * Parallel layout container; visible only while parallelBool is true.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView30;
    /**
     * Receives the parallel progress text and parallelStatusVisibility.
     */
    @NonNull
    private final android.widget.TextView mboundView32;
    /**
     * Receives parallelNotConnectedVisibility and the parallel notConnectedImgID value.
     */
    @NonNull
    private final android.widget.ImageView mboundView33;
    /**
     * Receives the parallel voltage text and parallelVoltageTextVisibility.
     */
    @NonNull
    private final android.widget.TextView mboundView34;
    /**
     * Receives parallelStatusVisibility and the parallel statusImgID value.
     */
    @NonNull
    private final android.widget.ImageView mboundView35;
    /**
     * Receives the parallel current text (bit 0x8000000000).
     */
    @NonNull
    private final android.widget.TextView mboundView36;
    /**
     * Receives the parallel time text (bit 0x10000000000).
     */
    @NonNull
    private final android.widget.TextView mboundView37;
    /**
     * Receives the parallel chemistry text (bit 0x20000000000).
     */
    @NonNull
    private final android.widget.TextView mboundView38;
    /**
     * Receives the parallel capacity text (bit 0x40000000000).
     */
    @NonNull
    private final android.widget.TextView mboundView39;
    /**
     * Receives parallelDestroyHintVisibility (bit 0x80000000000).
     */
    @NonNull
    private final android.widget.TextView mboundView40;
    /**
     * Receives parallelVoltageViewVisibility (bit 0x100000000000).
     */
    @NonNull
    private final android.widget.LinearLayout mboundView41;
    /**
     * Per-channel layout container; visible only while parallelBool is false.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    /**
     * Receives notConnectedCH1Visibility (bit 0x200) and the notConnectedImgIDCH1 value (model bit
     * only).
     */
    @NonNull
    private final android.widget.ImageView mboundView8;
    /**
     * Receives voltageCH1 text (bit 0x400) and voltageCH1Visibility (bit 0x800).
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private OnClickListenerImpl mPresenterOnClickTaskCH1ItemAndroidViewViewOnClickListener;
    /**
     * Cached listeners, one per clickable view: each stays null until the first non-null presenter
     * arrives and is then reused for every later presenter.
     */
    @Nullable
    private OnClickListenerImpl1 mPresenterOnClickSettingsItemAndroidViewViewOnClickListener;
    /**
     * Listener for backImageView, calling onClickBackItem.
     */
    @Nullable
    private OnClickListenerImpl2 mPresenterOnClickBackItemAndroidViewViewOnClickListener;
    /**
     * Listener for taskCh2IB, calling onClickTaskCH2Item.
     */
    @Nullable
    private OnClickListenerImpl3 mPresenterOnClickTaskCH2ItemAndroidViewViewOnClickListener;
    /**
     * Listener for taskPIB, calling onClickTaskParallelItem.
     */
    @Nullable
    private OnClickListenerImpl4 mPresenterOnClickTaskParallelItemAndroidViewViewOnClickListener;

    /**
     * Public entry point: mapBindings walks the root's view tree into a 57-element array, using
     * the tags of bound views and sViewsWithIds for id-only views, and the private constructor
     * then unpacks that array.
     */
    public ActivityK4BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }
    /**
     * Hands the typed views to the superclass fields, keeps the remaining bound views in this
     * class, clears their tags and ends with invalidateAll, so the first executeBindings pass
     * refreshes everything.
     */
    private ActivityK4BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches the two observable slots, 0 for chViewModel and 1 for parallelViewModel,
        // that updateRegistration uses below; each cast must match the view's real class in the
        // layout, or a ClassCastException is thrown here.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (com.belbefen.isdlink.universalview.ProgressView) bindings[46]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[48]
            , (com.belbefen.isdlink.universalview.ProgressView) bindings[50]
            , (android.widget.RelativeLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[52]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.LinearLayout) bindings[31]
            , (com.zyao89.view.zloading.ZLoadingView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[56]
            , (com.belbefen.isdlink.universalview.ProgressView) bindings[53]
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.RelativeLayout) bindings[45]
            , (androidx.appcompat.widget.Toolbar) bindings[43]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageButton) bindings[28]
            , (android.widget.ImageButton) bindings[29]
            , (android.widget.ImageButton) bindings[42]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[47]
            , (android.view.View) bindings[55]
            , (android.view.View) bindings[51]
            , (android.view.View) bindings[54]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[26]
            );
        // mapBindings has already placed each view in the array, so its tag is cleared; the views
        // kept in the superclass are cleared first, then each locally held view as soon as it is
        // stored.
        this.backImageView.setTag(null);
        this.ch1RL.setTag(null);
        this.ch2RL.setTag(null);
        this.linear.setTag(null);
        this.loadingView.setTag(null);
        // The root LinearLayout is stored but no expression in executeBindings writes to it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView19 = (android.widget.ImageView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.ImageView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView30 = (android.widget.RelativeLayout) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView32 = (android.widget.TextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (android.widget.ImageView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (android.widget.TextView) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (android.widget.ImageView) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (android.widget.TextView) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (android.widget.TextView) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (android.widget.TextView) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (android.widget.TextView) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView40 = (android.widget.TextView) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView41 = (android.widget.LinearLayout) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.nameTV.setTag(null);
        this.settingImageView.setTag(null);
        this.taskCh1IB.setTag(null);
        this.taskCh2IB.setTag(null);
        this.taskPIB.setTag(null);
        this.text2V.setTag(null);
        this.textV.setTag(null);
        this.voltage2LL.setTag(null);
        this.voltageLL.setTag(null);
        this.volts0TV.setTag(null);
        this.volts2TV.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with the single full-refresh bit and
        // requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the same lock as the setters and change handlers, so a bit set from another thread
        // cannot interleave between the two writes.
        synchronized(this) {
                mDirtyFlags = 0x200000000000L;
                mDirtyFlags_1 = 0x0L;
        }
        // Schedules executeBindings instead of running it right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0 || mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            setChViewModel((com.belbefen.isdlink.device.charger.k4.model.CHViewModel) variable);
        }
        else if (77 == variableId) {
            setPresenter((com.belbefen.isdlink.device.charger.k4.K4Activity.Presenter) variable);
        }
        else if (73 == variableId) {
            setParallelViewModel((com.belbefen.isdlink.device.charger.air8.model.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChViewModel(@Nullable com.belbefen.isdlink.device.charger.k4.model.CHViewModel ChViewModel) {
        updateRegistration(0, ChViewModel);
        this.mChViewModel = ChViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 18 changed, the same id setVariable routes
        // here.
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.belbefen.isdlink.device.charger.k4.K4Activity.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    @Override
    public void setParallelViewModel(@Nullable com.belbefen.isdlink.device.charger.air8.model.Data ParallelViewModel) {
        updateRegistration(1, ParallelViewModel);
        this.mParallelViewModel = ParallelViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeChViewModel((com.belbefen.isdlink.device.charger.k4.model.CHViewModel) object, fieldId);
            case 1 :
                return onChangeParallelViewModel((com.belbefen.isdlink.device.charger.air8.model.Data) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a CHViewModel property id into one dirty bit between 0x1 and 0x80000000, so
     * executeBindings re-reads only the getter tied to that bit. For example, fieldId 68 sets 0x8,
     * the name mask 0x200000000009 matches and only nameTV is rewritten. Unknown ids set nothing
     * and return false.
     */
    private boolean onChangeChViewModel(com.belbefen.isdlink.device.charger.k4.model.CHViewModel ChViewModel, int fieldId) {
        // fieldId 0 sets the same bit as replacing the model, so every CH-driven view refreshes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        else if (fieldId == 72) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 80) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 83) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 70) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 103) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 114) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 86) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 90) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 47) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 117) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 81) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 84) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 71) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 104) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 115) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == 87) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == 36) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else if (fieldId == 91) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        else if (fieldId == 118) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        // No property id maps to notConnectedImgIDCH1 or notConnectedImgIDCH2, so those two images
        // refresh only on a model swap, on fieldId 0 or on invalidateAll.
        return false;
    }
    /**
     * Parallel counterpart of onChangeChViewModel: each Data property id sets one bit from
     * 0x100000000 up to 0x100000000000, above all the CH bits, so the two models never share a
     * bit.
     */
    private boolean onChangeParallelViewModel(com.belbefen.isdlink.device.charger.air8.model.Data ParallelViewModel, int fieldId) {
        // fieldId 0 sets bit 0x2, the same bit as setParallelViewModel, so every parallel-driven
        // view refreshes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        else if (fieldId == 79) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        else if (fieldId == 82) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        else if (fieldId == 69) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        else if (fieldId == 102) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        else if (fieldId == 113) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000000L;
            }
            return true;
        }
        else if (fieldId == 85) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000000L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000000L;
            }
            return true;
        }
        else if (fieldId == 89) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000000L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000000L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000000L;
            }
            return true;
        }
        else if (fieldId == 46) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000000L;
            }
            return true;
        }
        else if (fieldId == 116) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000000L;
            }
            return true;
        }
        // notConnectedImgID has no property id here, so it refreshes only on a model swap, on
        // fieldId 0 or on invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a change callback that lands after this block sets
        // its bit in the fresh mDirtyFlags and causes another pass instead of being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlags_1 = 0;
        }
        // Reads the model fields once into locals, so the whole pass works on the same objects
        // even if a setter swaps one meanwhile.
        com.belbefen.isdlink.device.charger.k4.model.CHViewModel chViewModel = mChViewModel;
        com.belbefen.isdlink.device.charger.k4.K4Activity.Presenter presenter = mPresenter;
        com.belbefen.isdlink.device.charger.air8.model.Data parallelViewModel = mParallelViewModel;
        // These defaults stand for a missing model: null text and 0 for resource ints; a
        // visibility default of 0 is never applied on its own, because each view write below uses
        // the same mask as the code that computes its value.
        java.lang.String chViewModelCurrentCH2 = null;
        int chViewModelStatusImgIDCH1 = 0;
        int voltage2LLVisibility = 0;
        java.lang.String chViewModelName = null;
        java.lang.String chViewModelCurrentCH1 = null;
        java.lang.String chViewModelVoltageCH1 = null;
        int volts2TVVisibility = 0;
        java.lang.String chViewModelChemistryCH1 = null;
        int channelLayoutVisibility = 0;
        int parallelLayoutVisibility = 0;
        int voltageLLVisibility = 0;
        int statusCH2Visibility = 0;
        int loadingViewVisibility = 0;
        int chViewModelBackgroundCH1 = 0;
        int chViewModelNotConnectedImgIDCH2 = 0;
        int chViewModelNotConnectedImgIDCH1 = 0;
        java.lang.String chViewModelTimeCH2 = null;
        int volts0TVVisibility = 0;
        java.lang.String chViewModelChemistryCH2 = null;
        java.lang.String chViewModelProgressCH1 = null;
        java.lang.String chViewModelCapacityCH1 = null;
        int statusCH1Visibility = 0;
        int notConnectedCH1Visibility = 0;
        int chViewModelBackgroundCH2 = 0;
        int voltageCH1Visibility = 0;
        java.lang.String chViewModelTimeCH1 = null;
        java.lang.String chViewModelProgressCH2 = null;
        int chViewModelStatusImgIDCH2 = 0;
        java.lang.String chViewModelCapacityCH2 = null;
        int notConnectedCH2Visibility = 0;
        java.lang.String chViewModelVoltageCH2 = null;
        int voltageCH2Visibility = 0;
        java.lang.String parallelViewModelTime = null;
        java.lang.String parallelViewModelVoltage = null;
        int parallelStatusVisibility = 0;
        java.lang.String parallelViewModelChemistry = null;
        int parallelViewModelNotConnectedImgID = 0;
        java.lang.String parallelViewModelCapacity = null;
        int parallelDestroyHintVisibility = 0;
        java.lang.String parallelViewModelProgress = null;
        int parallelViewModelStatusImgID = 0;
        int parallelViewModelBackground = 0;
        int parallelVoltageTextVisibility = 0;
        java.lang.String parallelViewModelCurrent = null;
        int parallelNotConnectedVisibility = 0;
        int parallelVoltageViewVisibility = 0;
        OnClickListenerImpl presenterOnClickTaskCH1ItemAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 presenterOnClickSettingsItemAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 presenterOnClickBackItemAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 presenterOnClickTaskCH2ItemAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 presenterOnClickTaskParallelItemAndroidViewViewOnClickListener = null;

        // Gate for the CH model: 0x2000fffffff9 covers bit 0x1, the property bits 0x8 to
        // 0x80000000 and the full-refresh bit, but not 0x2 or 0x4, so a parallel-only or
        // presenter-only change skips every CH getter.
        if ((dirtyFlags & 0x2000fffffff9L) != 0) {


            // Each inner test joins bit 0x1 and the full-refresh bit with one property bit; for
            // currentCH2 that is 0x4000000, which fieldId 36 sets.
            if (((dirtyFlags & 0x200004000001L) != 0)) {
                    if (chViewModel != null) {
                        // read chViewModel.currentCH2
                        chViewModelCurrentCH2 = chViewModel.getCurrentCH2();
                    }
            }
            if (((dirtyFlags & 0x200000001001L) != 0)) {
                    if (chViewModel != null) {
                        // read chViewModel.statusImgIDCH1
                        chViewModelStatusImgIDCH1 = chViewModel.getStatusImgIDCH1();
                    }
            }
            // safeUnbox turns a null Boolean, including the null used when chViewModel is missing,
            // into false, so voltage2LL falls back to GONE (8).
            if (((dirtyFlags & 0x200080000001L) != 0)) {
                    // read chViewModel.voltageViewBoolCH2 ? View.VISIBLE : View.GONE
                    voltage2LLVisibility = (androidx.databinding.ViewDataBinding.safeUnbox(chViewModel != null ? chViewModel.getVoltageViewBoolCH2() : null)) ? (0) : (8);
            }
            if (((dirtyFlags & 0x200000000009L) != 0)) {
                    if (chViewModel != null) {
                        // read chViewModel.name
                        chViewModelName = chViewModel.getName();
                    }
            }
            if (((dirtyFlags & 0x200000002001L) != 0)) {
                    if (chViewModel != null) {
                        // read chViewModel.currentCH1
                        chViewModelCurrentCH1 = chViewModel.getCurrentCH1();
                    }
            }
            if (((dirtyFlags & 0x200000000401L) != 0)) {
                    if (chViewModel != null) {
                        // read chViewModel.voltageCH1
                        chViewModelVoltageCH1 = chViewModel.getVoltageCH1();
                    }
            }
            if (((dirtyFlags & 0x200040000001L) != 0)) {
                    // a missing view model counts as no destroy hint
                    boolean chViewModelDestroyHintBoolCH2 = false;
                    if (chViewModel != null) {
                        // read chViewModel.destroyHintBoolCH2
                        chViewModelDestroyHintBoolCH2 = chViewModel.isDestroyHintBoolCH2();
                    }
                    // read chViewModel.destroyHintBoolCH2 ? View.VISIBLE : View.GONE
                    volts2TVVisibility = (chViewModelDestroyHintBoolCH2) ? (0) : (8);
            }
            if (((dirtyFlags & 0x200000008001L) != 0)) {
                    if (chViewModel != null) {
                        // read chViewModel.chemistryCH1
                        chViewModelChemistryCH1 = chViewModel.getChemistryCH1();
                    }
            }
            // One read of parallelBool drives two opposite values: true gives the channel layout 8
            // and the parallel layout 0, false the reverse, so exactly one of mboundView5 and
            // mboundView30 is shown.
            if (((dirtyFlags & 0x200000000021L) != 0)) {
                    // read chViewModel.parallelBool
                    boolean chViewModelParallelBool = androidx.databinding.ViewDataBinding.safeUnbox(chViewModel != null ? chViewModel.getParallelBool() : null);
                if((dirtyFlags & 0x200000000021L) != 0) {
                    if(chViewModelParallelBool) {
                            dirtyFlags |= 0x800000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000000L;
                    }
                }


                    // read chViewModel.parallelBool ? View.GONE : View.VISIBLE
                    channelLayoutVisibility = (chViewModelParallelBool) ? (8) : (0);
                    // read chViewModel.parallelBool ? View.VISIBLE : View.GONE
                    parallelLayoutVisibility = (chViewModelParallelBool) ? (0) : (8);
            }
            if (((dirtyFlags & 0x200000040001L) != 0)) {
                    // read chViewModel.voltageViewBoolCH1
                    boolean chViewModelVoltageViewBoolCH1 = androidx.databinding.ViewDataBinding.safeUnbox(chViewModel != null ? chViewModel.getVoltageViewBoolCH1() : null);
                if((dirtyFlags & 0x200000040001L) != 0) {
                    if(chViewModelVoltageViewBoolCH1) {
                            dirtyFlags |= 0x800000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000000000L;
                    }
                }


                    // read chViewModel.voltageViewBoolCH1 ? View.VISIBLE : View.GONE
                    voltageLLVisibility = (chViewModelVoltageViewBoolCH1) ? (0) : (8);
            }
            if (((dirtyFlags & 0x200000200001L) != 0)) {
                    // read chViewModel.statusImgBoolCH2
                    boolean chViewModelStatusImgBoolCH2 = androidx.databinding.ViewDataBinding.safeUnbox(chViewModel != null ? chViewModel.getStatusImgBoolCH2() : null);
                if((dirtyFlags & 0x200000200001L) != 0) {
                    if(chViewModelStatusImgBoolCH2) {
                            dirtyFlags |= 0x2000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000000L;
                    }
                }


                    // read chViewModel.statusImgBoolCH2 ? View.VISIBLE : View.GONE
                    statusCH2Visibility = (chViewModelStatusImgBoolCH2) ? (0) : (8);
            }
            // loadingView is shown only while waitImgBool is true; a missing model or a null
            // Boolean hides it.
            if (((dirtyFlags & 0x200000000011L) != 0)) {
                    // read chViewModel.waitImgBool ? View.VISIBLE : View.GONE
                    loadingViewVisibility = (androidx.databinding.ViewDataBinding.safeUnbox(chViewModel != null ? chViewModel.getWaitImgBool() : null)) ? (0) : (8);
            }
            if (((dirtyFlags & 0x200000000041L) != 0)) {
                    if (chViewModel != null) {
                        // read chViewModel.backgroundCH1
                        chViewModelBackgroundCH1 = chViewModel.getBackgroundCH1();
                    }
            }
            // Only bit 0x1 or the full-refresh bit reaches this read, because no property id sets
            // a bit for these two image ids.
            if (((dirtyFlags & 0x200000000001L) != 0)) {
                    if (chViewModel != null) {
                        // read chViewModel.notConnectedImgIDCH2 and chViewModel.notConnectedImgIDCH1
                        chViewModelNotConnectedImgIDCH2 = chViewModel.getNotConnectedImgIDCH2();
                        chViewModelNotConnectedImgIDCH1 = chViewModel.getNotConnectedImgIDCH1();
                    }
            }
            if (((dirtyFlags & 0x200008000001L) != 0)) {
                    if (chViewModel != null) {
                        // read chViewModel.timeCH2
                        chViewModelTimeCH2 = chViewModel.getTimeCH2();
                    }
            }
            if (((dirtyFlags & 0x200000020001L) != 0)) {
                    // A missing model counts as no destroy hint, so volts0TV becomes GONE.
                    boolean chViewModelDestroyHintBoolCH1 = false;
                    if (chViewModel != null) {
                        // read chViewModel.destroyHintBoolCH1
                        chViewModelDestroyHintBoolCH1 = chViewModel.isDestroyHintBoolCH1();
                    }
                if((dirtyFlags & 0x200000020001L) != 0) {
                    if(chViewModelDestroyHintBoolCH1) {
                            dirtyFlags |= 0x20000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000000L;
                    }
                }


                    // read chViewModel.destroyHintBoolCH1 ? View.VISIBLE : View.GONE
                    volts0TVVisibility = (chViewModelDestroyHintBoolCH1) ? (0) : (8);
            }
            if (((dirtyFlags & 0x200010000001L) != 0)) {
                    if (chViewModel != null) {
                        // read chViewModel.chemistryCH2
                        chViewModelChemistryCH2 = chViewModel.getChemistryCH2();
                    }
            }
            if (((dirtyFlags & 0x200000000081L) != 0)) {
                    if (chViewModel != null) {
                        // read chViewModel.progressCH1
                        chViewModelProgressCH1 = chViewModel.getProgressCH1();
                    }
            }
            if (((dirtyFlags & 0x200000010001L) != 0)) {
                    if (chViewModel != null) {
                        // read chViewModel.capacityCH1
                        chViewModelCapacityCH1 = chViewModel.getCapacityCH1();
                    }
            }
            // statusImgBoolCH1 yields one value that the write phase applies to two views, the
            // image in mboundView10 and the text in textV.
            if (((dirtyFlags & 0x200000000101L) != 0)) {
                    // read chViewModel.statusImgBoolCH1
                    boolean chViewModelStatusImgBoolCH1 = androidx.databinding.ViewDataBinding.safeUnbox(chViewModel != null ? chViewModel.getStatusImgBoolCH1() : null);
                if((dirtyFlags & 0x200000000101L) != 0) {
                    if(chViewModelStatusImgBoolCH1) {
                            dirtyFlags |= 0x8000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000000L;
                    }
                }


                    // read chViewModel.statusImgBoolCH1 ? View.VISIBLE : View.GONE
                    statusCH1Visibility = (chViewModelStatusImgBoolCH1) ? (0) : (8);
            }
            if (((dirtyFlags & 0x200000000201L) != 0)) {
                    // read chViewModel.notConnectedImgBoolCH1 ? View.VISIBLE : View.GONE
                    notConnectedCH1Visibility = (androidx.databinding.ViewDataBinding.safeUnbox(chViewModel != null ? chViewModel.getNotConnectedImgBoolCH1() : null)) ? (0) : (8);
            }
            if (((dirtyFlags & 0x200000080001L) != 0)) {
                    if (chViewModel != null) {
                        // read chViewModel.backgroundCH2
                        chViewModelBackgroundCH2 = chViewModel.getBackgroundCH2();
                    }
            }
            if (((dirtyFlags & 0x200000000801L) != 0)) {
                    // read chViewModel.voltageTextBoolCH1 ? View.VISIBLE : View.GONE
                    voltageCH1Visibility = (androidx.databinding.ViewDataBinding.safeUnbox(chViewModel != null ? chViewModel.getVoltageTextBoolCH1() : null)) ? (0) : (8);
            }
            if (((dirtyFlags & 0x200000004001L) != 0)) {
                    if (chViewModel != null) {
                        // read chViewModel.timeCH1
                        chViewModelTimeCH1 = chViewModel.getTimeCH1();
                    }
            }
            if (((dirtyFlags & 0x200000100001L) != 0)) {
                    if (chViewModel != null) {
                        // read chViewModel.progressCH2
                        chViewModelProgressCH2 = chViewModel.getProgressCH2();
                    }
            }
            if (((dirtyFlags & 0x200002000001L) != 0)) {
                    if (chViewModel != null) {
                        // read chViewModel.statusImgIDCH2
                        chViewModelStatusImgIDCH2 = chViewModel.getStatusImgIDCH2();
                    }
            }
            if (((dirtyFlags & 0x200020000001L) != 0)) {
                    if (chViewModel != null) {
                        // read chViewModel.capacityCH2
                        chViewModelCapacityCH2 = chViewModel.getCapacityCH2();
                    }
            }
            if (((dirtyFlags & 0x200000400001L) != 0)) {
                    // read chViewModel.notConnectedImgBoolCH2 ? View.VISIBLE : View.GONE
                    notConnectedCH2Visibility = (androidx.databinding.ViewDataBinding.safeUnbox(chViewModel != null ? chViewModel.getNotConnectedImgBoolCH2() : null)) ? (0) : (8);
            }
            if (((dirtyFlags & 0x200000800001L) != 0)) {
                    if (chViewModel != null) {
                        // read chViewModel.voltageCH2
                        chViewModelVoltageCH2 = chViewModel.getVoltageCH2();
                    }
            }
            if (((dirtyFlags & 0x200001000001L) != 0)) {
                    // read chViewModel.voltageTextBoolCH2
                    boolean chViewModelVoltageTextBoolCH2 = androidx.databinding.ViewDataBinding.safeUnbox(chViewModel != null ? chViewModel.getVoltageTextBoolCH2() : null);
                if((dirtyFlags & 0x200001000001L) != 0) {
                    if(chViewModelVoltageTextBoolCH2) {
                            dirtyFlags |= 0x80000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000000L;
                    }
                }


                    // read chViewModel.voltageTextBoolCH2 ? View.VISIBLE : View.GONE
                    voltageCH2Visibility = (chViewModelVoltageTextBoolCH2) ? (0) : (8);
            }
        }
        // The listener block runs only when the presenter was replaced or everything was
        // invalidated.
        if ((dirtyFlags & 0x200000000004L) != 0) {

                // With a null presenter the five locals stay null, so the later setOnClickListener
                // calls remove the click listeners from all five views.
                if (presenter != null) {
                    // Each listener object is created once and then rebound through setValue, so
                    // swapping presenters reuses the same five instances.
                    if (this.mPresenterOnClickTaskCH1ItemAndroidViewViewOnClickListener == null) {
                        this.mPresenterOnClickTaskCH1ItemAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns the listener itself here, because presenter is known to be
                    // non-null inside this branch.
                    presenterOnClickTaskCH1ItemAndroidViewViewOnClickListener = this.mPresenterOnClickTaskCH1ItemAndroidViewViewOnClickListener.setValue(presenter);
                    if (this.mPresenterOnClickSettingsItemAndroidViewViewOnClickListener == null) {
                        this.mPresenterOnClickSettingsItemAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    presenterOnClickSettingsItemAndroidViewViewOnClickListener = this.mPresenterOnClickSettingsItemAndroidViewViewOnClickListener.setValue(presenter);
                    if (this.mPresenterOnClickBackItemAndroidViewViewOnClickListener == null) {
                        this.mPresenterOnClickBackItemAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    }
                    presenterOnClickBackItemAndroidViewViewOnClickListener = this.mPresenterOnClickBackItemAndroidViewViewOnClickListener.setValue(presenter);
                    if (this.mPresenterOnClickTaskCH2ItemAndroidViewViewOnClickListener == null) {
                        this.mPresenterOnClickTaskCH2ItemAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                    }
                    presenterOnClickTaskCH2ItemAndroidViewViewOnClickListener = this.mPresenterOnClickTaskCH2ItemAndroidViewViewOnClickListener.setValue(presenter);
                    if (this.mPresenterOnClickTaskParallelItemAndroidViewViewOnClickListener == null) {
                        this.mPresenterOnClickTaskParallelItemAndroidViewViewOnClickListener = new OnClickListenerImpl4();
                    }
                    presenterOnClickTaskParallelItemAndroidViewViewOnClickListener = this.mPresenterOnClickTaskParallelItemAndroidViewViewOnClickListener.setValue(presenter);
                }
        }
        // Gate for the parallel model: 0x3fff00000002 covers bit 0x2, its property bits
        // 0x100000000 to 0x100000000000 and the full-refresh bit 0x200000000000.
        if ((dirtyFlags & 0x3fff00000002L) != 0) {


            // Example: fieldId 89 sets 0x10000000000, this mask matches, time is re-read and only
            // mboundView37 is rewritten.
            if (((dirtyFlags & 0x210000000002L) != 0)) {
                    if (parallelViewModel != null) {
                        // read parallelViewModel.time
                        parallelViewModelTime = parallelViewModel.getTime();
                    }
            }
            if (((dirtyFlags & 0x201000000002L) != 0)) {
                    if (parallelViewModel != null) {
                        // read parallelViewModel.voltage
                        parallelViewModelVoltage = parallelViewModel.getVoltage();
                    }
            }
            // statusImgBool yields one visibility shared by mboundView32 and mboundView35.
            if (((dirtyFlags & 0x200400000002L) != 0)) {
                    // read parallelViewModel.statusImgBool
                    boolean parallelViewModelStatusImgBool = androidx.databinding.ViewDataBinding.safeUnbox(parallelViewModel != null ? parallelViewModel.getStatusImgBool() : null);
                if((dirtyFlags & 0x200400000002L) != 0) {
                    if(parallelViewModelStatusImgBool) {
                            dirtyFlags |= 0x200000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000000L;
                    }
                }


                    // read parallelViewModel.statusImgBool ? View.VISIBLE : View.GONE
                    parallelStatusVisibility = (parallelViewModelStatusImgBool) ? (0) : (8);
            }
            if (((dirtyFlags & 0x220000000002L) != 0)) {
                    if (parallelViewModel != null) {
                        // read parallelViewModel.chemistry
                        parallelViewModelChemistry = parallelViewModel.getChemistry();
                    }
            }
            // Only a model swap, fieldId 0 on the parallel model or invalidateAll re-reads this
            // image id.
            if (((dirtyFlags & 0x200000000002L) != 0)) {
                    if (parallelViewModel != null) {
                        // read parallelViewModel.notConnectedImgID
                        parallelViewModelNotConnectedImgID = parallelViewModel.getNotConnectedImgID();
                    }
            }
            if (((dirtyFlags & 0x240000000002L) != 0)) {
                    if (parallelViewModel != null) {
                        // read parallelViewModel.capacity
                        parallelViewModelCapacity = parallelViewModel.getCapacity();
                    }
            }
            // A missing model counts as no destroy hint, so mboundView40 becomes GONE.
            if (((dirtyFlags & 0x280000000002L) != 0)) {
                    // a missing view model counts as no destroy hint
                    boolean parallelViewModelDestroyHintBool = false;
                    if (parallelViewModel != null) {
                        // read parallelViewModel.destroyHintBool
                        parallelViewModelDestroyHintBool = parallelViewModel.isDestroyHintBool();
                    }
                    // read parallelViewModel.destroyHintBool ? View.VISIBLE : View.GONE
                    parallelDestroyHintVisibility = (parallelViewModelDestroyHintBool) ? (0) : (8);
            }
            if (((dirtyFlags & 0x200200000002L) != 0)) {
                    if (parallelViewModel != null) {
                        // read parallelViewModel.progress
                        parallelViewModelProgress = parallelViewModel.getProgress();
                    }
            }
            if (((dirtyFlags & 0x204000000002L) != 0)) {
                    if (parallelViewModel != null) {
                        // read parallelViewModel.statusImgID
                        parallelViewModelStatusImgID = parallelViewModel.getStatusImgID();
                    }
            }
            if (((dirtyFlags & 0x200100000002L) != 0)) {
                    if (parallelViewModel != null) {
                        // read parallelViewModel.background
                        parallelViewModelBackground = parallelViewModel.getBackground();
                    }
            }
            if (((dirtyFlags & 0x202000000002L) != 0)) {
                    // read parallelViewModel.voltageTextBool ? View.VISIBLE : View.GONE
                    parallelVoltageTextVisibility = (androidx.databinding.ViewDataBinding.safeUnbox(parallelViewModel != null ? parallelViewModel.getVoltageTextBool() : null)) ? (0) : (8);
            }
            if (((dirtyFlags & 0x208000000002L) != 0)) {
                    if (parallelViewModel != null) {
                        // read parallelViewModel.current
                        parallelViewModelCurrent = parallelViewModel.getCurrent();
                    }
            }
            if (((dirtyFlags & 0x200800000002L) != 0)) {
                    // read parallelViewModel.notConnectedImgBool
                    boolean parallelViewModelNotConnectedImgBool = androidx.databinding.ViewDataBinding.safeUnbox(parallelViewModel != null ? parallelViewModel.getNotConnectedImgBool() : null);
                if((dirtyFlags & 0x200800000002L) != 0) {
                    if(parallelViewModelNotConnectedImgBool) {
                            dirtyFlags |= 0x8000000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000000000L;
                    }
                }


                    // read parallelViewModel.notConnectedImgBool ? View.VISIBLE : View.GONE
                    parallelNotConnectedVisibility = (parallelViewModelNotConnectedImgBool) ? (0) : (8);
            }
            // The mask has two high bits because the voltageViewBool bit 0x100000000000 sits
            // directly below the full-refresh bit 0x200000000000; 0x300000000002 is both of them
            // plus 0x2.
            if (((dirtyFlags & 0x300000000002L) != 0)) {
                    // read parallelViewModel.voltageViewBool
                    boolean parallelViewModelVoltageViewBool = androidx.databinding.ViewDataBinding.safeUnbox(parallelViewModel != null ? parallelViewModel.getVoltageViewBool() : null);
                if((dirtyFlags & 0x300000000002L) != 0) {
                    if(parallelViewModelVoltageViewBool) {
                            dirtyFlags |= 0x2000000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000000000L;
                    }
                }


                    // read parallelViewModel.voltageViewBool ? View.VISIBLE : View.GONE
                    parallelVoltageViewVisibility = (parallelViewModelVoltageViewBool) ? (0) : (8);
            }
        }
        // Same mask as the listener block, so all five views are rebound together, possibly to
        // null.
        if ((dirtyFlags & 0x200000000004L) != 0) {

            // backImageView, settingImageView and the three task buttons each get their own
            // listener object, which calls a different presenter method.
            this.backImageView.setOnClickListener(presenterOnClickBackItemAndroidViewViewOnClickListener);
            this.settingImageView.setOnClickListener(presenterOnClickSettingsItemAndroidViewViewOnClickListener);
            this.taskCh1IB.setOnClickListener(presenterOnClickTaskCH1ItemAndroidViewViewOnClickListener);
            this.taskCh2IB.setOnClickListener(presenterOnClickTaskCH2ItemAndroidViewViewOnClickListener);
            this.taskPIB.setOnClickListener(presenterOnClickTaskParallelItemAndroidViewViewOnClickListener);
        }
        // Backgrounds are passed, together with their view and the int value, to static methods on
        // the model classes; ch1RL, ch2RL and linear follow bits 0x40, 0x80000 and 0x100000000.
        if ((dirtyFlags & 0x200000000041L) != 0) {

            com.belbefen.isdlink.device.charger.k4.model.CHViewModel.getBackgroundCH1(this.ch1RL, chViewModelBackgroundCH1);
        }
        if ((dirtyFlags & 0x200000080001L) != 0) {

            com.belbefen.isdlink.device.charger.k4.model.CHViewModel.getBackgroundCH2(this.ch2RL, chViewModelBackgroundCH2);
        }
        if ((dirtyFlags & 0x200100000002L) != 0) {

            com.belbefen.isdlink.device.charger.air8.model.Data.getBackground(this.linear, parallelViewModelBackground);
        }
        // loadingView's visibility follows bit 0x10 (waitImgBool).
        if ((dirtyFlags & 0x200000000011L) != 0) {

            this.loadingView.setVisibility(loadingViewVisibility);
        }
        // The channel 1 status image and progress text share one visibility, so they always show
        // or hide together.
        if ((dirtyFlags & 0x200000000101L) != 0) {

            this.mboundView10.setVisibility(statusCH1Visibility);
            this.textV.setVisibility(statusCH1Visibility);
        }
        if ((dirtyFlags & 0x200000001001L) != 0) {

            // The CH1 status image id goes, with mboundView10, to the static getStatusImgIDCH1 on
            // NP2LP2Model.
            com.belbefen.isdlink.device.charger.np2lp2.model.NP2LP2Model.getStatusImgIDCH1(this.mboundView10, chViewModelStatusImgIDCH1);
        }
        if ((dirtyFlags & 0x200000002001L) != 0) {

            // TextViewBindingAdapter.setText receives the string as it is, null when the model is
            // missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, chViewModelCurrentCH1);
        }
        if ((dirtyFlags & 0x200000004001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, chViewModelTimeCH1);
        }
        if ((dirtyFlags & 0x200000008001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, chViewModelChemistryCH1);
        }
        if ((dirtyFlags & 0x200000010001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, chViewModelCapacityCH1);
        }
        // mboundView19's visibility follows bit 0x400000, while its image id follows only the
        // model bit or a full refresh.
        if ((dirtyFlags & 0x200000400001L) != 0) {

            this.mboundView19.setVisibility(notConnectedCH2Visibility);
        }
        // Both not-connected image ids are written in this one block: CH2 to mboundView19 and CH1
        // to mboundView8.
        if ((dirtyFlags & 0x200000000001L) != 0) {

            com.belbefen.isdlink.device.charger.k4.model.CHViewModel.getNotConnectedImgIDCH2(this.mboundView19, chViewModelNotConnectedImgIDCH2);
            com.belbefen.isdlink.device.charger.k4.model.CHViewModel.getNotConnectedImgIDCH1(this.mboundView8, chViewModelNotConnectedImgIDCH1);
        }
        if ((dirtyFlags & 0x200000800001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, chViewModelVoltageCH2);
        }
        // mboundView20's text and its visibility follow different bits, 0x800000 and 0x1000000, so
        // either can change alone.
        if ((dirtyFlags & 0x200001000001L) != 0) {

            this.mboundView20.setVisibility(voltageCH2Visibility);
        }
        // The channel 2 status image and text2V share statusCH2Visibility, mirroring channel 1.
        if ((dirtyFlags & 0x200000200001L) != 0) {

            this.mboundView21.setVisibility(statusCH2Visibility);
            this.text2V.setVisibility(statusCH2Visibility);
        }
        if ((dirtyFlags & 0x200002000001L) != 0) {

            // The CH2 status image id goes, with mboundView21, to the static getStatusImgIDCH2 on
            // NP2LP2Model.
            com.belbefen.isdlink.device.charger.np2lp2.model.NP2LP2Model.getStatusImgIDCH2(this.mboundView21, chViewModelStatusImgIDCH2);
        }
        if ((dirtyFlags & 0x200004000001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, chViewModelCurrentCH2);
        }
        if ((dirtyFlags & 0x200008000001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView23, chViewModelTimeCH2);
        }
        if ((dirtyFlags & 0x200010000001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView24, chViewModelChemistryCH2);
        }
        if ((dirtyFlags & 0x200020000001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView25, chViewModelCapacityCH2);
        }
        // Both layout containers are written in this one block from a single parallelBool read, so
        // their visibilities never disagree.
        if ((dirtyFlags & 0x200000000021L) != 0) {

            this.mboundView30.setVisibility(parallelLayoutVisibility);
            this.mboundView5.setVisibility(channelLayoutVisibility);
        }
        // mboundView32 receives the parallel progress text here and its visibility in the next
        // block, from bits 0x200000000 and 0x400000000.
        if ((dirtyFlags & 0x200200000002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView32, parallelViewModelProgress);
        }
        // The same parallelStatusVisibility hides the progress text in mboundView32 and the status
        // image in mboundView35.
        if ((dirtyFlags & 0x200400000002L) != 0) {

            this.mboundView32.setVisibility(parallelStatusVisibility);
            this.mboundView35.setVisibility(parallelStatusVisibility);
        }
        if ((dirtyFlags & 0x200800000002L) != 0) {

            // mboundView33's visibility follows notConnectedImgBool (bit 0x800000000).
            this.mboundView33.setVisibility(parallelNotConnectedVisibility);
        }
        if ((dirtyFlags & 0x200000000002L) != 0) {

            // The parallel not-connected image id goes, with mboundView33, to a static method on
            // Data.
            com.belbefen.isdlink.device.charger.air8.model.Data.getNotConnectedImgID(this.mboundView33, parallelViewModelNotConnectedImgID);
        }
        if ((dirtyFlags & 0x201000000002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView34, parallelViewModelVoltage);
        }
        // mboundView34's text (bit 0x1000000000) and its visibility (bit 0x2000000000) can change
        // independently.
        if ((dirtyFlags & 0x202000000002L) != 0) {

            this.mboundView34.setVisibility(parallelVoltageTextVisibility);
        }
        if ((dirtyFlags & 0x204000000002L) != 0) {

            // The parallel status image id goes, with mboundView35, to a static method on Data.
            com.belbefen.isdlink.device.charger.air8.model.Data.getStatusImgID(this.mboundView35, parallelViewModelStatusImgID);
        }
        if ((dirtyFlags & 0x208000000002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView36, parallelViewModelCurrent);
        }
        if ((dirtyFlags & 0x210000000002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView37, parallelViewModelTime);
        }
        if ((dirtyFlags & 0x220000000002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView38, parallelViewModelChemistry);
        }
        if ((dirtyFlags & 0x240000000002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView39, parallelViewModelCapacity);
        }
        // mboundView40 is shown only while destroyHintBool is true.
        if ((dirtyFlags & 0x280000000002L) != 0) {

            this.mboundView40.setVisibility(parallelDestroyHintVisibility);
        }
        // mboundView41's visibility follows voltageViewBool through the two-high-bit mask.
        if ((dirtyFlags & 0x300000000002L) != 0) {

            this.mboundView41.setVisibility(parallelVoltageViewVisibility);
        }
        // mboundView8's visibility follows notConnectedImgBoolCH1 (bit 0x200).
        if ((dirtyFlags & 0x200000000201L) != 0) {

            this.mboundView8.setVisibility(notConnectedCH1Visibility);
        }
        // mboundView9 gets the CH1 voltage text here and its visibility in the next block, from
        // bits 0x400 and 0x800.
        if ((dirtyFlags & 0x200000000401L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, chViewModelVoltageCH1);
        }
        if ((dirtyFlags & 0x200000000801L) != 0) {

            this.mboundView9.setVisibility(voltageCH1Visibility);
        }
        // nameTV is refreshed only by bit 0x8, the model bit or a full refresh.
        if ((dirtyFlags & 0x200000000009L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTV, chViewModelName);
        }
        // text2V and textV carry the progress strings, while their visibilities come from the
        // status blocks above.
        if ((dirtyFlags & 0x200000100001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text2V, chViewModelProgressCH2);
        }
        if ((dirtyFlags & 0x200000000081L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textV, chViewModelProgressCH1);
        }
        // voltage2LL and voltageLL follow voltageViewBoolCH2 (bit 0x80000000) and
        // voltageViewBoolCH1 (bit 0x40000).
        if ((dirtyFlags & 0x200080000001L) != 0) {

            this.voltage2LL.setVisibility(voltage2LLVisibility);
        }
        if ((dirtyFlags & 0x200000040001L) != 0) {

            this.voltageLL.setVisibility(voltageLLVisibility);
        }
        // volts0TV and volts2TV are shown only while their destroy-hint flags are true; a missing
        // model hides both.
        if ((dirtyFlags & 0x200000020001L) != 0) {

            this.volts0TV.setVisibility(volts0TVVisibility);
        }
        if ((dirtyFlags & 0x200040000001L) != 0) {

            this.volts2TV.setVisibility(volts2TVVisibility);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Presenter that receives the click; it is replaced through setValue on each presenter
         * change and read when the click happens.
         */
        private com.belbefen.isdlink.device.charger.k4.K4Activity.Presenter value;
        /**
         * Returns null for a null presenter, so the result can go straight to setOnClickListener
         * and clear the listener; otherwise returns this.
         */
        public OnClickListenerImpl setValue(com.belbefen.isdlink.device.charger.k4.K4Activity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the clicked view to onClickTaskCH1Item on the current presenter;
         * executeBindings attaches this listener to taskCh1IB only after setValue received a
         * non-null presenter.
         */
        @Override
        public void onClick(android.view.View view) {
            this.value.onClickTaskCH1Item(view); 
        }
    }
    /**
     * Same shape as OnClickListenerImpl, forwarding to onClickSettingsItem; attached to
     * settingImageView.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.charger.k4.K4Activity.Presenter value;
        public OnClickListenerImpl1 setValue(com.belbefen.isdlink.device.charger.k4.K4Activity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClickSettingsItem(view); 
        }
    }
    /**
     * Same shape, forwarding to onClickBackItem; attached to backImageView.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.charger.k4.K4Activity.Presenter value;
        public OnClickListenerImpl2 setValue(com.belbefen.isdlink.device.charger.k4.K4Activity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClickBackItem(view); 
        }
    }
    /**
     * Same shape, forwarding to onClickTaskCH2Item; attached to taskCh2IB.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.charger.k4.K4Activity.Presenter value;
        public OnClickListenerImpl3 setValue(com.belbefen.isdlink.device.charger.k4.K4Activity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClickTaskCH2Item(view); 
        }
    }
    /**
     * Same shape, forwarding to onClickTaskParallelItem; attached to taskPIB.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.charger.k4.K4Activity.Presenter value;
        public OnClickListenerImpl4 setValue(com.belbefen.isdlink.device.charger.k4.K4Activity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClickTaskParallelItem(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Second flag word: like mDirtyFlags above it starts as all ones, is zeroed by invalidateAll
     * and executeBindings and is checked by hasPendingBindings, but no setter or change handler in
     * this class sets any of its bits, and executeBindings tests only mDirtyFlags.
     */
    private  long mDirtyFlags_1 = 0xffffffffffffffffL;
}
