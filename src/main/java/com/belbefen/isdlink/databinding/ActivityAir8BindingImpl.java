/*
 * Keeps the views of an Air8 charger screen in step with an observable Data model and a Presenter
 * that handles clicks. Changes enter through setData, setPresenter or property notifications from
 * Data. Each one sets bits in the shared mDirtyFlags word under a lock and asks for a rebind.
 * executeBindings later takes and clears that word in one step and reads only the Data getters
 * whose bits are set. It then writes text, visibility, image ids and click listeners onto the
 * views. The three nested listener classes forward clicks to whichever Presenter was bound most
 * recently.
 */
package com.belbefen.isdlink.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belbefen.isdlink.R;

/**
 * Holds the view references and the dirty-flag word; the flag mapping block at the end names what
 * each bit stands for.
 */
public class ActivityAir8BindingImpl extends ActivityAir8Binding  {

    /**
     * No included layouts are bound here, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that carry an id but no binding expression go to slots 17 to 21 of the bindings
        // array, after the bound views in slots 0 to 16, which is why mapBindings is asked for 22
        // slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scan_toolbar, 17);
        sViewsWithIds.put(R.id.progress_view, 18);
        sViewsWithIds.put(R.id.views, 19);
        sViewsWithIds.put(R.id.view, 20);
        sViewsWithIds.put(R.id.recycler_view, 21);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * These views are held here rather than passed to the superclass constructor; each is taken
     * from a fixed bindings slot in the constructor.
     */
    @NonNull
    private final android.widget.TextView timeTV;
    @NonNull
    private final android.widget.TextView chemistryTV;
    @NonNull
    private final android.widget.TextView capacityTV;
    @NonNull
    private final android.widget.TextView progressTV;
    @NonNull
    private final android.widget.ImageView notConnectedImgView;
    @NonNull
    private final android.widget.TextView voltageTV;
    @NonNull
    private final android.widget.ImageView statusImgView;
    @NonNull
    private final android.widget.TextView currentTV;
    // variables
    @Nullable
    private com.belbefen.isdlink.databinding.ActivityAir8BindingImpl.OnClickListenerImpl2 mPresenterOnClickBackItemAndroidViewViewOnClickListener;
    /**
     * Cached listener stubs are created on the first rebind that has a non-null Presenter and
     * reused afterwards, so binding another Presenter only swaps the target instead of allocating.
     */
    @Nullable
    private com.belbefen.isdlink.databinding.ActivityAir8BindingImpl.OnClickListenerImpl mPresenterOnClickSettingsItemAndroidViewViewOnClickListener;
    @Nullable
    private com.belbefen.isdlink.databinding.ActivityAir8BindingImpl.OnClickListenerImpl1 mPresenterOnClickTaskItemAndroidViewViewOnClickListener;

    // long for dirty flags
    private long mDirtyFlags = -1L;
    /**
     * mDirtyFlags starts at -1, but the constructor's invalidateAll call replaces it with the
     * single all bit before any binding runs; mapBindings walks root once to fill the 22-slot
     * array.
     */
    public ActivityAir8BindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityAir8BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding uses; slot 0 is the one setData
        // registers Data into, and a layout whose views differ from these casts fails here with
        // ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (com.zyao89.view.zloading.ZLoadingView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.belbefen.isdlink.universalview.ProgressView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.appcompat.widget.Toolbar) bindings[17]
            , (android.widget.ImageButton) bindings[15]
            , (android.widget.ImageButton) bindings[16]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[19]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[13]
            );
        // Clearing the tags removes the markers mapBindings used to locate each view, so the tags
        // no longer hold binding data.
        this.backImageView.setTag(null);
        this.linear.setTag(null);
        this.loadingView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeTV = (android.widget.TextView) bindings[10];
        this.timeTV.setTag(null);
        this.chemistryTV = (android.widget.TextView) bindings[11];
        this.chemistryTV.setTag(null);
        this.capacityTV = (android.widget.TextView) bindings[12];
        this.capacityTV.setTag(null);
        this.progressTV = (android.widget.TextView) bindings[5];
        this.progressTV.setTag(null);
        this.notConnectedImgView = (android.widget.ImageView) bindings[6];
        this.notConnectedImgView.setTag(null);
        this.voltageTV = (android.widget.TextView) bindings[7];
        this.voltageTV.setTag(null);
        this.statusImgView = (android.widget.ImageView) bindings[8];
        this.statusImgView.setTag(null);
        this.currentTV = (android.widget.TextView) bindings[9];
        this.currentTV.setTag(null);
        this.nameTV.setTag(null);
        this.taskIB.setTag(null);
        this.verifyTouch.setTag(null);
        this.voltageLL.setTag(null);
        this.volts0TV.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view, even before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, dropping finer pending bits. Nothing is lost
                // because the all bit 0x20000 is part of every mask tested in executeBindings.
                mDirtyFlags = 0x20000L;
        }
        // requestRebind schedules a pass instead of running it now, so repeated changes before it
        // runs share one executeBindings call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags are checked, since there are no included or child bindings
        // to ask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The generic setter dispatches on the numeric variable id. An id matching neither branch
        // returns false and changes nothing; a value of the wrong type throws ClassCastException
        // at the cast.
        if (77 == variableId) {
            setPresenter((com.belbefen.isdlink.device.charger.air8.Air8Activity.Presenter) variable);
        }
        else if (45 == variableId) {
            setData((com.belbefen.isdlink.device.charger.air8.model.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.belbefen.isdlink.device.charger.air8.Air8Activity.Presenter Presenter) {
        // Presenter is not registered for observation, so only another setPresenter call refreshes
        // the listeners.
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 appears only in the 0x20002 mask, so this rebind re-applies just the three
            // click listeners and skips every Data read.
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged tells anyone observing this binding about the new variable; the
        // rebind request follows separately.
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.belbefen.isdlink.device.charger.air8.model.Data Data) {
        // Moves observable slot 0 from the previous Data to this one, so notifications from the
        // old object stop reaching onFieldChange; null leaves the slot empty.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 is part of every Data mask, so replacing the object refreshes every
            // Data-bound view. A null Data yields null text, GONE visibilities and resource ids of
            // 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; slot 0 is the only one in use, so
        // any other slot returns false and requests nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.belbefen.isdlink.device.charger.air8.model.Data) object, fieldId);
        }
        return false;
    }
    /**
     * Translates a property id from Data into one dirty bit and returns true so a rebind is
     * requested; an id not listed returns false and no view refreshes. For example, id 68 sets
     * 0x4. executeBindings tests 0x20005 before reading getName and writing nameTV, so only the
     * name text is refreshed.
     */
    private boolean onChangeData(com.belbefen.isdlink.device.charger.air8.model.Data Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Property id 0 sets the same bit as replacing Data, so every Data-bound view
                    // is refreshed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 68) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 119) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 79) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 82) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 69) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 102) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 113) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 85) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 89) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 46) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 116) {
            synchronized(this) {
                    // Bit 0x10000 is tested only by the mask 0x30001, which drives the visibility
                    // of voltageLL.
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are snapshotted and cleared under the lock. A change arriving while views are
        // being written sets fresh bits and triggers another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults reach a view only when Data or Presenter is null, because every value is
        // applied under the same mask that computes it.
        int dataBackground = 0;
        int dataWaitVisibility = 0;
        java.lang.Boolean dataVoltageTextBool = null;
        int dataNotConnectedImgID = 0;
        int dataStatusImgID = 0;
        com.belbefen.isdlink.device.charger.air8.Air8Activity.Presenter presenter = mPresenter;
        int dataStatusImgVisibility = 0;
        java.lang.String dataVoltage = null;
        java.lang.Boolean dataWaitImgBool = null;
        com.belbefen.isdlink.device.charger.air8.model.Data data = mData;
        java.lang.Boolean dataNotConnectedImgBool = null;
        int dataNotConnectedImgVisibility = 0;
        java.lang.String dataTime = null;
        int dataVoltageTVVisibility = 0;
        boolean dataDestroyHintBool = false;
        java.lang.String dataCurrent = null;
        java.lang.Boolean dataStatusImgBool = null;
        android.view.View.OnClickListener presenterOnClickSettingsItemAndroidViewViewOnClickListener = null;
        java.lang.String dataProgress = null;
        android.view.View.OnClickListener presenterOnClickTaskItemAndroidViewViewOnClickListener = null;
        int dataVoltageLLVisibility = 0;
        java.lang.String dataChemistry = null;
        int dataDestroyHintVisibility = 0;
        java.lang.String dataName = null;
        java.lang.Boolean dataVoltageViewBool = null;
        android.view.View.OnClickListener presenterOnClickBackItemAndroidViewViewOnClickListener = null;
        java.lang.String dataCapacity = null;

        // The presenter mask combines 0x2 with the all bit. With a null Presenter the three locals
        // stay null, so the click handlers below are cleared.
        if ((dirtyFlags & 0x20002L) != 0) {
                // Each ternary creates its stub once and then calls setValue with the current
                // Presenter. Because presenter is non-null here, setValue returns the stub itself.
                if (presenter != null) {
                    // read presenter::onClickSettingsItem
                    presenterOnClickSettingsItemAndroidViewViewOnClickListener = ((mPresenterOnClickSettingsItemAndroidViewViewOnClickListener == null) ? (mPresenterOnClickSettingsItemAndroidViewViewOnClickListener = new com.belbefen.isdlink.databinding.ActivityAir8BindingImpl.OnClickListenerImpl()) : mPresenterOnClickSettingsItemAndroidViewViewOnClickListener).setValue(presenter);
                    // read presenter::onClickTaskItem
                    presenterOnClickTaskItemAndroidViewViewOnClickListener = ((mPresenterOnClickTaskItemAndroidViewViewOnClickListener == null) ? (mPresenterOnClickTaskItemAndroidViewViewOnClickListener = new com.belbefen.isdlink.databinding.ActivityAir8BindingImpl.OnClickListenerImpl1()) : mPresenterOnClickTaskItemAndroidViewViewOnClickListener).setValue(presenter);
                    // read presenter::onClickBackItem
                    presenterOnClickBackItemAndroidViewViewOnClickListener = ((mPresenterOnClickBackItemAndroidViewViewOnClickListener == null) ? (mPresenterOnClickBackItemAndroidViewViewOnClickListener = new com.belbefen.isdlink.databinding.ActivityAir8BindingImpl.OnClickListenerImpl2()) : mPresenterOnClickBackItemAndroidViewViewOnClickListener).setValue(presenter);
                }
        }
        // 0x3fffd is every bit from 0x1 to 0x20000 with the presenter bit 0x2 removed, so a
        // Presenter-only change skips all Data reads.
        if ((dirtyFlags & 0x3fffdL) != 0) {


            // Each block below tests the all bit, the Data bit 0x1 and one property bit, calling
            // that getter only when one of them is set. For example, 0x20011 is 0x20000, 0x10 and
            // 0x1, so background is re-read on invalidateAll, a new Data, or its own property
            // change.
            if ((dirtyFlags & 0x20011L) != 0) {

                    if (data != null) {
                        // read data.background
                        dataBackground = data.getBackground();
                    }
            }
            if ((dirtyFlags & 0x20009L) != 0) {

                    if (data != null) {
                        // read data.waitImgBool
                        dataWaitImgBool = data.getWaitImgBool();
                    }

                    // safeUnbox maps a null Boolean to false, so a missing value or a null Data
                    // sets the loading view to GONE.
                    boolean dataWaitImgBoolUnbox = androidx.databinding.ViewDataBinding.safeUnbox(dataWaitImgBool);
                    dirtyFlags |= dataWaitImgBoolUnbox ? 0x20000000L : 0x10000000L;
                    dataWaitVisibility = dataWaitImgBoolUnbox ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x20101L) != 0) {

                    if (data != null) {
                        // read data.voltage
                        dataVoltage = data.getVoltage();
                    }
            }
            if ((dirtyFlags & 0x20201L) != 0) {

                    if (data != null) {
                        // read data.voltageTextBool
                        dataVoltageTextBool = data.getVoltageTextBool();
                    }

                    // voltageTextBool has its own bit 0x200, separate from the voltage text bit
                    // 0x100, so visibility and text are re-read independently.
                    boolean dataVoltageTextBoolUnbox = androidx.databinding.ViewDataBinding.safeUnbox(dataVoltageTextBool);
                    dirtyFlags |= dataVoltageTextBoolUnbox ? 0x8000000L : 0x4000000L;
                    dataVoltageTVVisibility = dataVoltageTextBoolUnbox ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // notConnectedImgID has no property bit of its own in its mask 0x20001. It is re-read
            // only when Data is replaced, property id 0 arrives, or everything is invalidated.
            if ((dirtyFlags & 0x20001L) != 0) {

                    if (data != null) {
                        // read data.notConnectedImgID
                        dataNotConnectedImgID = data.getNotConnectedImgID();
                    }
            }
            if ((dirtyFlags & 0x20401L) != 0) {

                    if (data != null) {
                        // read data.statusImgID
                        dataStatusImgID = data.getStatusImgID();
                    }
            }
            // statusImgBool drives two views below: statusImgView and progressTV both take this
            // visibility.
            if ((dirtyFlags & 0x20041L) != 0) {

                    if (data != null) {
                        // read data.statusImgBool
                        dataStatusImgBool = data.getStatusImgBool();
                    }

                    boolean dataStatusImgBoolUnbox = androidx.databinding.ViewDataBinding.safeUnbox(dataStatusImgBool);
                    dirtyFlags |= dataStatusImgBoolUnbox ? 0x2000000L : 0x1000000L;
                    dataStatusImgVisibility = dataStatusImgBoolUnbox ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x20801L) != 0) {

                    if (data != null) {
                        // read data.current
                        dataCurrent = data.getCurrent();
                    }
            }
            if ((dirtyFlags & 0x20005L) != 0) {

                    if (data != null) {
                        // read data.name
                        dataName = data.getName();
                    }
            }
            // The mask 0x30001 joins the all bit, the Data bit and bit 0x10000 for
            // voltageViewBool.
            if ((dirtyFlags & 0x30001L) != 0) {

                    if (data != null) {
                        // read data.voltageViewBool
                        dataVoltageViewBool = data.getVoltageViewBool();
                    }

                    boolean dataVoltageViewBoolUnbox = androidx.databinding.ViewDataBinding.safeUnbox(dataVoltageViewBool);
                    dirtyFlags |= dataVoltageViewBoolUnbox ? 0x800000L : 0x400000L;
                    dataVoltageLLVisibility = dataVoltageViewBoolUnbox ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x20081L) != 0) {

                    if (data != null) {
                        // read data.notConnectedImgBool
                        dataNotConnectedImgBool = data.getNotConnectedImgBool();
                    }

                    boolean dataNotConnectedImgBoolUnbox = androidx.databinding.ViewDataBinding.safeUnbox(dataNotConnectedImgBool);
                    dirtyFlags |= dataNotConnectedImgBoolUnbox ? 0x80000L : 0x40000L;
                    dataNotConnectedImgVisibility = dataNotConnectedImgBoolUnbox ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x20021L) != 0) {

                    if (data != null) {
                        // read data.progress
                        dataProgress = data.getProgress();
                    }
            }
            if ((dirtyFlags & 0x21001L) != 0) {

                    if (data != null) {
                        // read data.time
                        dataTime = data.getTime();
                    }
            }
            if ((dirtyFlags & 0x22001L) != 0) {

                    if (data != null) {
                        // read data.chemistry
                        dataChemistry = data.getChemistry();
                    }
            }
            if ((dirtyFlags & 0x24001L) != 0) {

                    if (data != null) {
                        // read data.capacity
                        dataCapacity = data.getCapacity();
                    }
            }
            if ((dirtyFlags & 0x28001L) != 0) {

                    if (data != null) {
                        // read data.destroyHintBool
                        dataDestroyHintBool = data.isDestroyHintBool();
                    }

                    dirtyFlags |= dataDestroyHintBool ? 0x200000L : 0x100000L;
                    // isDestroyHintBool returns a primitive, so no unboxing is needed; a null Data
                    // leaves it false and volts0TV GONE.
                    dataDestroyHintVisibility = dataDestroyHintBool ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20002L) != 0) {

            // All three listeners are written together because one presenter bit covers them; each
            // is null when no Presenter is bound.
            this.backImageView.setOnClickListener(presenterOnClickBackItemAndroidViewViewOnClickListener);
            this.taskIB.setOnClickListener(presenterOnClickTaskItemAndroidViewViewOnClickListener);
            this.verifyTouch.setOnClickListener(presenterOnClickSettingsItemAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x20011L) != 0) {

            // Hands linear and the background value to the static Data.getBackground method; with
            // a null Data the value passed is 0.
            com.belbefen.isdlink.device.charger.air8.model.Data.getBackground(this.linear, dataBackground);
        }
        if ((dirtyFlags & 0x20009L) != 0) {

            this.loadingView.setVisibility(dataWaitVisibility);
        }
        if ((dirtyFlags & 0x21001L) != 0) {

            // TextViewBindingAdapter.setText returns early when the text is unchanged, so
            // re-applying the same string does not reset the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeTV, dataTime);
        }
        if ((dirtyFlags & 0x22001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chemistryTV, dataChemistry);
        }
        if ((dirtyFlags & 0x24001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.capacityTV, dataCapacity);
        }
        if ((dirtyFlags & 0x20021L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progressTV, dataProgress);
        }
        if ((dirtyFlags & 0x20041L) != 0) {

            // progressTV shares the visibility derived from statusImgBool, so the progress text
            // shows and hides together with the status image.
            this.progressTV.setVisibility(dataStatusImgVisibility);
            this.statusImgView.setVisibility(dataStatusImgVisibility);
        }
        if ((dirtyFlags & 0x20081L) != 0) {

            this.notConnectedImgView.setVisibility(dataNotConnectedImgVisibility);
        }
        if ((dirtyFlags & 0x20001L) != 0) {

            // The same static-method pattern is used for the not-connected image id, under 0x20001
            // only, matching the read above.
            com.belbefen.isdlink.device.charger.air8.model.Data.getNotConnectedImgID(this.notConnectedImgView, dataNotConnectedImgID);
        }
        if ((dirtyFlags & 0x20101L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.voltageTV, dataVoltage);
        }
        if ((dirtyFlags & 0x20201L) != 0) {

            // voltageTV's text and visibility come from separate properties with separate bits, so
            // either can change without re-applying the other.
            this.voltageTV.setVisibility(dataVoltageTVVisibility);
        }
        if ((dirtyFlags & 0x20401L) != 0) {

            // The status image id goes through the static Data.getStatusImgID method together with
            // statusImgView, under mask 0x20401.
            com.belbefen.isdlink.device.charger.air8.model.Data.getStatusImgID(this.statusImgView, dataStatusImgID);
        }
        if ((dirtyFlags & 0x20801L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentTV, dataCurrent);
        }
        if ((dirtyFlags & 0x20005L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTV, dataName);
        }
        if ((dirtyFlags & 0x30001L) != 0) {

            this.voltageLL.setVisibility(dataVoltageLLVisibility);
        }
        if ((dirtyFlags & 0x28001L) != 0) {

            // volts0TV visibility comes from destroyHintBool under mask 0x28001.
            this.volts0TV.setVisibility(dataDestroyHintVisibility);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The Presenter this stub forwards to, replaced on every rebind that has a non-null
         * Presenter.
         */
        private com.belbefen.isdlink.device.charger.air8.Air8Activity.Presenter value;
        public OnClickListenerImpl setValue(com.belbefen.isdlink.device.charger.air8.Air8Activity.Presenter value) {
            this.value = value;
            // Returning null for a null Presenter lets the caller pass the result straight to
            // setOnClickListener to clear the handler; the stub still stores the null value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the click, with the clicked view, to the settings handler of the bound
            // Presenter; this stub is attached to verifyTouch.
            this.value.onClickSettingsItem(view); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding to onClickTaskItem; attached to taskIB.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.charger.air8.Air8Activity.Presenter value;
        public OnClickListenerImpl1 setValue(com.belbefen.isdlink.device.charger.air8.Air8Activity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClickTaskItem(view); 
        }
    }
    /**
     * Same pattern again, forwarding to onClickBackItem; attached to backImageView.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.charger.air8.Air8Activity.Presenter value;
        public OnClickListenerImpl2 setValue(com.belbefen.isdlink.device.charger.air8.Air8Activity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClickBackItem(view); 
        }
    }
    /* flag mapping
        0x1L: data
        0x2L: presenter
        0x4L: data.name
        0x8L: data.waitImgBool
        0x10L: data.background
        0x20L: data.progress
        0x40L: data.statusImgBool
        0x80L: data.notConnectedImgBool
        0x100L: data.voltage
        0x200L: data.voltageTextBool
        0x400L: data.statusImgID
        0x800L: data.current
        0x1000L: data.time
        0x2000L: data.chemistry
        0x4000L: data.capacity
        0x8000L: data.destroyHintBool
        0x10000L: data.voltageViewBool
        0x20000L: all
        0x40000L / 0x80000L: !data.notConnectedImgBool / data.notConnectedImgBool
        0x100000L / 0x200000L: !data.destroyHintBool / data.destroyHintBool
        0x400000L / 0x800000L: !data.voltageViewBool / data.voltageViewBool
        0x1000000L / 0x2000000L: !data.statusImgBool / data.statusImgBool
        0x4000000L / 0x8000000L: !data.voltageTextBool / data.voltageTextBool
        0x10000000L / 0x20000000L: !data.waitImgBool / data.waitImgBool
    flag mapping end*/
}
