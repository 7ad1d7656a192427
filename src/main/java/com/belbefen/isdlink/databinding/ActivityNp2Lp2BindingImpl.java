/*
 * Keeps the views of one layout in step with an NP2LP2Model and an NP2LP2Activity.Presenter,
 * building on the androidx ViewDataBinding base class. The constructor resolves 42 views from the
 * inflated layout. setModel, setPresenter and each model property change set bits in the shared
 * mDirtyFlags word and ask for a rebind. executeBindings later takes and clears that word under
 * the lock, calls only the model getters whose bits are set, and pushes texts, visibilities,
 * images and click listeners to the views. The click listeners are small reusable objects that
 * each forward a click to one Presenter method.
 */
package com.belbefen.isdlink.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belbefen.isdlink.R;
import com.belbefen.isdlink.device.charger.np2lp2.NP2LP2Activity;
import com.belbefen.isdlink.device.charger.np2lp2.model.NP2LP2Model;

/**
 * Each bit of mDirtyFlags stands for one input: 0x1 for the model object itself or all of its
 * properties, 0x2 for the presenter, 0x4 through 0x4000000 for one model property each, and
 * 0x8000000 for a full refresh. A view update runs when any of its bits is set, so every
 * model-side mask combines its own bit with 0x1 and 0x8000000.
 */
public class ActivityNp2Lp2BindingImpl extends ActivityNp2Lp2Binding {

    /**
     * Null because no included layouts are mapped; mapBindings receives it as is.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here are found by resource id rather than by a binding tag; each value is a
        // slot in the bindings array, so 33 to 41 line up with the casts passed to the superclass
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scan_toolbar, 33);
        sViewsWithIds.put(R.id.image, 34);
        sViewsWithIds.put(R.id.cH1_progress_view, 35);
        sViewsWithIds.put(R.id.quick_ch1_text_view, 36);
        sViewsWithIds.put(R.id.cH2_progress_view, 37);
        sViewsWithIds.put(R.id.quick_ch2_text_view, 38);
        sViewsWithIds.put(R.id.img_view, 39);
        sViewsWithIds.put(R.id.img_view1, 40);
        sViewsWithIds.put(R.id.img1_view, 41);
    }
    // views
    @NonNull
    private final LinearLayout contentLayout;
    /**
     * Views without an id that still carry bound values are kept only in these private fields,
     * named after their slot in the bindings array.
     */
    @NonNull
    private final ImageView mboundView16;
    @NonNull
    private final ImageView mboundView17;
    @NonNull
    private final ImageView mboundView18;
    @NonNull
    private final ImageView mboundView25;
    @NonNull
    private final TextView mboundView26;
    @NonNull
    private final RelativeLayout mboundView27;
    @NonNull
    private final TextView mboundView28;
    @NonNull
    private final RelativeLayout mboundView29;
    @NonNull
    private final TextView mboundView30;
    @NonNull
    private final TextView mboundView32;
    @NonNull
    private final ImageView mboundView6;
    @NonNull
    private final ImageView mboundView7;
    @NonNull
    private final ImageView mboundView8;
    // listeners
    private OnClickListenerImpl mPresenterOnClickTaskCH1ItemAndroidViewViewOnClickListener;
    /**
     * Each listener object is created on the first rebind that has a presenter and is reused
     * afterwards, so later rebinds only swap the presenter it forwards to.
     */
    private OnClickListenerImpl1 mPresenterOnClickBeepItemAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPresenterOnClickSettingsItemAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mPresenterOnClickBackItemAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mPresenterOnClickTaskCH2ItemAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the inflated root and fills an array of 42 slots, indices 0 to 41, using
     * the layout's binding tags plus sViewsWithIds; the private constructor then takes every view
     * from that array.
     */
    public ActivityNp2Lp2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private ActivityNp2Lp2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields: only the model, registered as local field
        // 0 in setModel, is observed.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Switch) bindings[31]
            , (com.belbefen.isdlink.universalview.ProgressView) bindings[35]
            , (com.belbefen.isdlink.universalview.ProgressView) bindings[37]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[23]
            , (com.zyao89.view.zloading.ZLoadingView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Switch) bindings[14]
            , (android.widget.TextView) bindings[36]
            , (android.widget.Switch) bindings[24]
            , (android.widget.TextView) bindings[38]
            , (androidx.appcompat.widget.Toolbar) bindings[33]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[22]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find each bound
        // view.
        this.backImageView.setTag(null);
        this.beepSwitch.setTag(null);
        this.capacityCh1TextView.setTag(null);
        this.capacityCh2TextView.setTag(null);
        this.chemistryCh1TextView.setTag(null);
        this.chemistryCh2TextView.setTag(null);
        this.irCh1TextView.setTag(null);
        this.irCh2TextView.setTag(null);
        this.loadingView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.mboundView16 = (ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (ImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (ImageView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView25 = (ImageView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (RelativeLayout) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (RelativeLayout) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView30 = (TextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView32 = (TextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.nameTV.setTag(null);
        this.quickCh1Switch.setTag(null);
        this.quickCh2Switch.setTag(null);
        this.settingImageView.setTag(null);
        this.text2V.setTag(null);
        this.textV.setTag(null);
        this.timeCh1TextView.setTag(null);
        this.timeCh2TextView.setTag(null);
        this.voltageCurrentCh1TextView.setTag(null);
        this.voltageCurrentCh2TextView.setTag(null);
        // Links the root view back to this binding so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass writes every view, even before
        // a model or presenter is set. With both null, texts get null, the visibility switches
        // take their false branch and the click listeners are cleared.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the word rather than ORing into it: 0x8000000 is part of every view
                // mask, so this one bit already forces all updates and earlier bits add nothing.
                mDirtyFlags = 0x8000000L;
        }
        // requestRebind schedules executeBindings instead of running it at once, so several
        // invalidations made before it runs are applied in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a model or presenter change that has not
            // been applied yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 67 and 77 are the variable ids for the model and the presenter; any other id is left
        // alone and reported by returning false.
        if (67 == variableId) {
            setModel((com.belbefen.isdlink.device.charger.np2lp2.model.NP2LP2Model) variable);
        }
        else if (77 == variableId) {
            setPresenter((com.belbefen.isdlink.device.charger.np2lp2.NP2LP2Activity.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable NP2LP2Model Model) {
        // Registers a property listener on the new model as local field 0 and drops the one on the
        // previous model, so later property changes arrive at onFieldChange with localFieldId 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is part of every model-side mask, so a new model refreshes every
            // model-driven view.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding's own variable 67, then schedules executeBindings.
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.belbefen.isdlink.device.charger.np2lp2.NP2LP2Activity.Presenter Presenter) {
        // The presenter is not observed; only replacing it through this setter rebinds the click
        // listeners, via bit 0x2.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the model, is registered, so any other id returns false and no
        // rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.belbefen.isdlink.device.charger.np2lp2.model.NP2LP2Model) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a model property id to one dirty bit and returns true so the base class schedules a
     * rebind. Example: id 68 sets 0x4, and executeBindings tests mask 0x8000005 before calling
     * getName, so only nameTV is refreshed.
     */
    private boolean onChangeModel(NP2LP2Model AppModel, int fieldId) {
        // Id 0 means all properties changed; it maps to the same 0x1 bit as replacing the model
        // and so refreshes every model-driven view.
        if (fieldId == 0) {
            synchronized(this) {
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
        else if (fieldId == 80) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 51) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 86) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 90) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 107) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 61) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 81) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 87) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 91) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 108) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 62) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 97) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 98) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 49) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == 50) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == 100) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        // A property id not listed above leaves the flags untouched and reports no change, so no
        // rebind is scheduled for it.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and clears them in one locked step, so a change that arrives
        // while views are being written sets fresh bits and causes another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals, so one pass works on a single model and
        // presenter even if a setter runs in the meantime.
        NP2LP2Model Model = mModel;
        NP2LP2Activity.Presenter Presenter = mPresenter;
        // These defaults stay in place when the model is null or a bit is clear; a default is only
        // written to a view when that view's mask matches.
        int loadingVisibility = 0;
        int ch2NormalVisibility = 0;
        int ch2ErrorVisibility = 0;
        int ch1NormalVisibility = 0;
        int ch1ErrorVisibility = 0;
        String timeCH2 = null;
        String errorCH1 = null;
        String progressCH1 = null;
        String IRCH2 = null;
        String capacityCH2 = null;
        String version = null;
        String voltageCurrentCH1 = null;
        String chemistryCH2 = null;
        int statusImgIDCH2 = 0;
        int chemistryImgCH2 = 0;
        String name = null;
        String USBPower = null;
        String timeCH1 = null;
        String errorCH2 = null;
        String progressCH2 = null;
        int USBImg = 0;
        String voltageCurrentCH2 = null;
        String IRCH1 = null;
        String capacityCH1 = null;
        String chemistryCH1 = null;
        int statusImgIDCH1 = 0;
        int chemistryImgCH1 = 0;

        // 0xffffffd covers every bit from 0x1 to 0x8000000 except 0x2, so a presenter-only change
        // skips all model reads: 0x2 & 0xffffffd is 0.
        if ((dirtyFlags & 0xffffffdL) != 0) {
            if ((dirtyFlags & 0x8000009L) != 0) {
                // safeUnbox turns a null Boolean, and so a null model, into false, which leaves
                // the loading view GONE.
                boolean waitImgBool = ViewDataBinding.safeUnbox(Model != null ? Model.getWaitImgBool() : null);
                dirtyFlags |= waitImgBool ? 0x20000000L : 0x10000000L;
                loadingVisibility = waitImgBool ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x8004001L) != 0) {
                // Example: with only property 52 changed, dirtyFlags is 0x4000 and 0x4000 &
                // 0x8004001 is nonzero, so only this CH2 pair of visibilities is recomputed.
                boolean errorImgBoolCH2 = ViewDataBinding.safeUnbox(Model != null ? Model.getErrorImgBoolCH2() : null);
                dirtyFlags |= errorImgBoolCH2 ? (0x800000000L | 0x2000000000L) : (0x400000000L | 0x1000000000L);
                // the error views replace the normal channel views
                ch2NormalVisibility = errorImgBoolCH2 ? View.GONE : View.VISIBLE;
                ch2ErrorVisibility = errorImgBoolCH2 ? View.VISIBLE : View.GONE;
            }
            // Each getter call is guarded by its own mask and a null check; with a null model the
            // local keeps null or 0, and that default is still written out below.
            if ((dirtyFlags & 0x8080001L) != 0 && Model != null) {
                timeCH2 = Model.getTimeCH2();
            }
            if ((dirtyFlags & 0x9000001L) != 0 && Model != null) {
                errorCH1 = Model.getErrorCH1();
            }
            if ((dirtyFlags & 0x8000011L) != 0 && Model != null) {
                progressCH1 = Model.getProgressCH1();
            }
            if ((dirtyFlags & 0x8200001L) != 0 && Model != null) {
                IRCH2 = Model.getIRCH2();
            }
            if ((dirtyFlags & 0x8040001L) != 0 && Model != null) {
                capacityCH2 = Model.getCapacityCH2();
            }
            if ((dirtyFlags & 0xc000001L) != 0 && Model != null) {
                version = Model.getVersion();
            }
            if ((dirtyFlags & 0x8000801L) != 0 && Model != null) {
                voltageCurrentCH1 = Model.getVoltageCurrentCH1();
            }
            if ((dirtyFlags & 0x8020001L) != 0 && Model != null) {
                chemistryCH2 = Model.getChemistryCH2();
            }
            if ((dirtyFlags & 0x8008001L) != 0 && Model != null) {
                statusImgIDCH2 = Model.getStatusImgIDCH2();
            }
            if ((dirtyFlags & 0x8010001L) != 0 && Model != null) {
                chemistryImgCH2 = Model.getChemistryImgCH2();
            }
            // Mask 0x8000005 is bit 0x4 from property 68 plus the model and full-refresh bits.
            if ((dirtyFlags & 0x8000005L) != 0 && Model != null) {
                name = Model.getName();
            }
            if ((dirtyFlags & 0x8800001L) != 0 && Model != null) {
                USBPower = Model.getUSBPower();
            }
            if ((dirtyFlags & 0x8000021L) != 0) {
                // Works like the CH2 case: with a null model errorImgBoolCH1 is false, which shows
                // the normal views and hides the error ones.
                boolean errorImgBoolCH1 = ViewDataBinding.safeUnbox(Model != null ? Model.getErrorImgBoolCH1() : null);
                dirtyFlags |= errorImgBoolCH1 ? (0x80000000L | 0x200000000L) : (0x40000000L | 0x100000000L);
                ch1ErrorVisibility = errorImgBoolCH1 ? View.VISIBLE : View.GONE;
                ch1NormalVisibility = errorImgBoolCH1 ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x8000401L) != 0 && Model != null) {
                timeCH1 = Model.getTimeCH1();
            }
            if ((dirtyFlags & 0xa000001L) != 0 && Model != null) {
                errorCH2 = Model.getErrorCH2();
            }
            if ((dirtyFlags & 0x8002001L) != 0 && Model != null) {
                progressCH2 = Model.getProgressCH2();
            }
            if ((dirtyFlags & 0x8400001L) != 0 && Model != null) {
                USBImg = Model.getUSBImg();
            }
            if ((dirtyFlags & 0x8100001L) != 0 && Model != null) {
                voltageCurrentCH2 = Model.getVoltageCurrentCH2();
            }
            if ((dirtyFlags & 0x8001001L) != 0 && Model != null) {
                IRCH1 = Model.getIRCH1();
            }
            if ((dirtyFlags & 0x8000201L) != 0 && Model != null) {
                capacityCH1 = Model.getCapacityCH1();
            }
            if ((dirtyFlags & 0x8000101L) != 0 && Model != null) {
                chemistryCH1 = Model.getChemistryCH1();
            }
            if ((dirtyFlags & 0x8000041L) != 0 && Model != null) {
                statusImgIDCH1 = Model.getStatusImgIDCH1();
            }
            if ((dirtyFlags & 0x8000081L) != 0 && Model != null) {
                chemistryImgCH1 = Model.getChemistryImgCH1();
            }
        }

        // These stay null when the presenter is null, so the listener update below removes click
        // handling from all five views.
        OnClickListenerImpl taskCH1Listener = null;
        OnClickListenerImpl1 beepListener = null;
        OnClickListenerImpl2 settingsListener = null;
        OnClickListenerImpl3 backListener = null;
        OnClickListenerImpl4 taskCH2Listener = null;
        // 0x8000002 is the presenter bit plus the full-refresh bit, so model changes never reach
        // this block.
        if ((dirtyFlags & 0x8000002L) != 0 && Presenter != null) {
            // Each listener is created once and then retargeted with setValue, which returns the
            // listener itself because Presenter is non-null here.
            if (mPresenterOnClickTaskCH1ItemAndroidViewViewOnClickListener == null) {
                mPresenterOnClickTaskCH1ItemAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            taskCH1Listener = mPresenterOnClickTaskCH1ItemAndroidViewViewOnClickListener.setValue(Presenter);
            if (mPresenterOnClickBeepItemAndroidViewViewOnClickListener == null) {
                mPresenterOnClickBeepItemAndroidViewViewOnClickListener = new OnClickListenerImpl1();
            }
            beepListener = mPresenterOnClickBeepItemAndroidViewViewOnClickListener.setValue(Presenter);
            if (mPresenterOnClickSettingsItemAndroidViewViewOnClickListener == null) {
                mPresenterOnClickSettingsItemAndroidViewViewOnClickListener = new OnClickListenerImpl2();
            }
            settingsListener = mPresenterOnClickSettingsItemAndroidViewViewOnClickListener.setValue(Presenter);
            if (mPresenterOnClickBackItemAndroidViewViewOnClickListener == null) {
                mPresenterOnClickBackItemAndroidViewViewOnClickListener = new OnClickListenerImpl3();
            }
            backListener = mPresenterOnClickBackItemAndroidViewViewOnClickListener.setValue(Presenter);
            if (mPresenterOnClickTaskCH2ItemAndroidViewViewOnClickListener == null) {
                mPresenterOnClickTaskCH2ItemAndroidViewViewOnClickListener = new OnClickListenerImpl4();
            }
            taskCH2Listener = mPresenterOnClickTaskCH2ItemAndroidViewViewOnClickListener.setValue(Presenter);
        }

        // batch finished
        if ((dirtyFlags & 0x8000002L) != 0) {
            // Runs whenever the presenter bit or the full-refresh bit is set, even when the
            // listeners are null.
            this.backImageView.setOnClickListener(backListener);
            this.beepSwitch.setOnClickListener(beepListener);
            this.quickCh1Switch.setOnClickListener(taskCH1Listener);
            this.quickCh2Switch.setOnClickListener(taskCH2Listener);
            this.settingImageView.setOnClickListener(settingsListener);
        }
        if ((dirtyFlags & 0x8000201L) != 0) {
            TextViewBindingAdapter.setText(this.capacityCh1TextView, capacityCH1);
        }
        if ((dirtyFlags & 0x8040001L) != 0) {
            TextViewBindingAdapter.setText(this.capacityCh2TextView, capacityCH2);
        }
        if ((dirtyFlags & 0x8000101L) != 0) {
            TextViewBindingAdapter.setText(this.chemistryCh1TextView, chemistryCH1);
        }
        if ((dirtyFlags & 0x8020001L) != 0) {
            TextViewBindingAdapter.setText(this.chemistryCh2TextView, chemistryCH2);
        }
        if ((dirtyFlags & 0x8001001L) != 0) {
            TextViewBindingAdapter.setText(this.irCh1TextView, IRCH1);
        }
        if ((dirtyFlags & 0x8200001L) != 0) {
            TextViewBindingAdapter.setText(this.irCh2TextView, IRCH2);
        }
        if ((dirtyFlags & 0x8000009L) != 0) {
            this.loadingView.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x8004001L) != 0) {
            // mboundView16 and mboundView29 take the CH2 error visibility, and mboundView17 and
            // text2V take the normal one; the two groups always flip opposite each other because
            // both values come from one boolean.
            this.mboundView16.setVisibility(ch2ErrorVisibility);
            this.mboundView17.setVisibility(ch2NormalVisibility);
            this.mboundView29.setVisibility(ch2ErrorVisibility);
            this.text2V.setVisibility(ch2NormalVisibility);
        }
        if ((dirtyFlags & 0x8008001L) != 0) {
            // Passes the view and the id to the static two-argument NP2LP2Model method of the same
            // name; mboundView17 gets both its visibility above and this image value in the same
            // pass.
            NP2LP2Model.getStatusImgIDCH2(this.mboundView17, statusImgIDCH2);
        }
        if ((dirtyFlags & 0x8010001L) != 0) {
            NP2LP2Model.getChemistryImgCH2(this.mboundView18, chemistryImgCH2);
        }
        if ((dirtyFlags & 0x8400001L) != 0) {
            // The USB image and the USB power text have separate bits, 0x400000 and 0x800000, so
            // each one refreshes on its own.
            NP2LP2Model.getUSBImg(this.mboundView25, USBImg);
        }
        if ((dirtyFlags & 0x8800001L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView26, USBPower);
        }
        if ((dirtyFlags & 0x8000021L) != 0) {
            // mboundView27 and mboundView6 take the CH1 error visibility, and mboundView7 and
            // textV take the normal one.
            this.mboundView27.setVisibility(ch1ErrorVisibility);
            this.mboundView6.setVisibility(ch1ErrorVisibility);
            this.mboundView7.setVisibility(ch1NormalVisibility);
            this.textV.setVisibility(ch1NormalVisibility);
        }
        if ((dirtyFlags & 0x9000001L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView28, errorCH1);
        }
        if ((dirtyFlags & 0xa000001L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView30, errorCH2);
        }
        if ((dirtyFlags & 0xc000001L) != 0) {
            // Mask 0xc000001 is property 100's bit 0x4000000 plus the full-refresh and model bits.
            TextViewBindingAdapter.setText(this.mboundView32, version);
        }
        if ((dirtyFlags & 0x8000041L) != 0) {
            NP2LP2Model.getStatusImgIDCH1(this.mboundView7, statusImgIDCH1);
        }
        if ((dirtyFlags & 0x8000081L) != 0) {
            NP2LP2Model.getChemistryImgCH1(this.mboundView8, chemistryImgCH1);
        }
        if ((dirtyFlags & 0x8000005L) != 0) {
            TextViewBindingAdapter.setText(this.nameTV, name);
        }
        if ((dirtyFlags & 0x8002001L) != 0) {
            // text2V gets both this text and the visibility set above; hiding the view does not
            // clear its text.
            TextViewBindingAdapter.setText(this.text2V, progressCH2);
        }
        if ((dirtyFlags & 0x8000011L) != 0) {
            TextViewBindingAdapter.setText(this.textV, progressCH1);
        }
        if ((dirtyFlags & 0x8000401L) != 0) {
            TextViewBindingAdapter.setText(this.timeCh1TextView, timeCH1);
        }
        if ((dirtyFlags & 0x8080001L) != 0) {
            TextViewBindingAdapter.setText(this.timeCh2TextView, timeCH2);
        }
        if ((dirtyFlags & 0x8000801L) != 0) {
            TextViewBindingAdapter.setText(this.voltageCurrentCh1TextView, voltageCurrentCH1);
        }
        if ((dirtyFlags & 0x8100001L) != 0) {
            TextViewBindingAdapter.setText(this.voltageCurrentCh2TextView, voltageCurrentCH2);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the presenter that clicks are forwarded to. It is non-null whenever the listener
         * is attached, because setValue returns null instead of this for a null presenter.
         */
        private com.belbefen.isdlink.device.charger.np2lp2.NP2LP2Activity.Presenter value;
        public OnClickListenerImpl setValue(com.belbefen.isdlink.device.charger.np2lp2.NP2LP2Activity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onClickTaskCH1Item; quickCh1Switch is the view that
            // carries this listener.
            this.value.onClickTaskCH1Item(arg0); 
        }
    }
    /**
     * Forwards clicks the same way as OnClickListenerImpl; it is attached to beepSwitch and calls
     * onClickBeepItem.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.charger.np2lp2.NP2LP2Activity.Presenter value;
        public OnClickListenerImpl1 setValue(com.belbefen.isdlink.device.charger.np2lp2.NP2LP2Activity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickBeepItem(arg0); 
        }
    }
    /**
     * Attached to settingImageView; each click goes to the presenter's onClickSettingsItem.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.charger.np2lp2.NP2LP2Activity.Presenter value;
        public OnClickListenerImpl2 setValue(com.belbefen.isdlink.device.charger.np2lp2.NP2LP2Activity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickSettingsItem(arg0); 
        }
    }
    /**
     * Attached to backImageView; each click goes to the presenter's onClickBackItem.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.charger.np2lp2.NP2LP2Activity.Presenter value;
        public OnClickListenerImpl3 setValue(com.belbefen.isdlink.device.charger.np2lp2.NP2LP2Activity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickBackItem(arg0); 
        }
    }
    /**
     * Attached to quickCh2Switch; each click goes to the presenter's onClickTaskCH2Item.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.charger.np2lp2.NP2LP2Activity.Presenter value;
        public OnClickListenerImpl4 setValue(com.belbefen.isdlink.device.charger.np2lp2.NP2LP2Activity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickTaskCH2Item(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
