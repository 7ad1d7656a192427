/*
 * Binds the views of one layout to a C4AirModel and a C4AirActivity.Presenter through the AndroidX
 * data binding library. Setting the model registers it as an observed object, and each of its
 * field-change callbacks sets one bit in a long dirty mask. Setting the presenter sets a separate
 * bit. Each setter calls requestRebind, which leads to executeBindings. That method takes and
 * clears the mask under a lock, calls only the model getters whose bits are set, and pushes the
 * results into text views, status images and the loading view's visibility. A presenter change
 * re-points ten cached click listeners, each of which forwards taps to one presenter method.
 */
package com.belbefen.isdlink.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belbefen.isdlink.R;
import com.belbefen.isdlink.device.charger.c4air.C4AirActivity;
import com.belbefen.isdlink.device.charger.c4air.model.C4AirModel;

/**
 * Holds the three views the parent binding does not expose (root, back image, submit image), the
 * listener caches and the dirty mask. The rest of the view references are set by the parent
 * constructor from the bindings array.
 */
public class ActivityC4airBindingImpl extends ActivityC4airBinding  {

    /**
     * Null because no included layout gets its own child binding here, even though a view with the
     * id include is mapped as a plain RelativeLayout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expression to fixed slots in the bindings array,
     * so mapBindings can find them by id instead of by tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Filled once in the static initializer. It covers slots 46 to 77, while slots 0 to 45 are
        // the tagged views that receive values or listeners.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include, 46);
        sViewsWithIds.put(R.id.cc, 47);
        sViewsWithIds.put(R.id.horizontal_Batterys, 48);
        sViewsWithIds.put(R.id.f1, 49);
        sViewsWithIds.put(R.id.battery1, 50);
        sViewsWithIds.put(R.id.rv_1, 51);
        sViewsWithIds.put(R.id.battery1Tv4, 52);
        sViewsWithIds.put(R.id.f2, 53);
        sViewsWithIds.put(R.id.battery2, 54);
        sViewsWithIds.put(R.id.rv_2, 55);
        sViewsWithIds.put(R.id.battery2_tv4, 56);
        sViewsWithIds.put(R.id.f3, 57);
        sViewsWithIds.put(R.id.battery3, 58);
        sViewsWithIds.put(R.id.rv_3, 59);
        sViewsWithIds.put(R.id.battery3_tv4, 60);
        sViewsWithIds.put(R.id.f4, 61);
        sViewsWithIds.put(R.id.battery4, 62);
        sViewsWithIds.put(R.id.rv_4, 63);
        sViewsWithIds.put(R.id.battery4_tv4, 64);
        sViewsWithIds.put(R.id.vertical_batterys, 65);
        sViewsWithIds.put(R.id.batterya, 66);
        sViewsWithIds.put(R.id.wv_a, 67);
        sViewsWithIds.put(R.id.batterya_tv6, 68);
        sViewsWithIds.put(R.id.batteryb, 69);
        sViewsWithIds.put(R.id.wv_b, 70);
        sViewsWithIds.put(R.id.batteryb_tv6, 71);
        sViewsWithIds.put(R.id.ll, 72);
        sViewsWithIds.put(R.id.usb, 73);
        sViewsWithIds.put(R.id.text, 74);
        sViewsWithIds.put(R.id.close, 75);
        sViewsWithIds.put(R.id.middle, 76);
        sViewsWithIds.put(R.id.listview, 77);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Held here and not in the parent because it only needs a click listener. It comes from slot 1
     * of the bindings array.
     */
    @NonNull
    private final android.widget.ImageView backImage;
    /**
     * Taken from slot 45 and given the submit listener in executeBindings.
     */
    @NonNull
    private final android.widget.ImageView submitImage;
    // listeners
    private OnClickListenerImpl mPresenterOnClickBeepItemAndroidViewViewOnClickListener;
    /**
     * Each cached listener is created on the first rebind that sees a non-null presenter and is
     * then reused. Later rebinds only swap the presenter it forwards to, so no new listener
     * objects are allocated.
     */
    private OnClickListenerImpl1 mPresenterOnClickTasksCHAItemAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPresenterOnClickSubmitAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mPresenterOnClickBackItemAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mPresenterOnClickTasksCHBItemAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mPresenterOnClickTasksCH4ItemAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mPresenterOnClickCancelAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mPresenterOnClickTasksCH3ItemAndroidViewViewOnClickListener;
    private OnClickListenerImpl8 mPresenterOnClickTasksCH2ItemAndroidViewViewOnClickListener;
    private OnClickListenerImpl9 mPresenterOnClickTasksCH1ItemAndroidViewViewOnClickListener;
    /**
     * Bit layout: 0x1 means the model was replaced or changed as a whole, 0x2 means the presenter
     * changed, and 0x4 to 0x1000000000 are single model fields. 0x2000000000 means rebind
     * everything. The starting value -1 sets every bit until the constructor's invalidateAll
     * replaces it.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated view tree once and fills a 78-slot array: the tagged views by
     * their tag index and the id-mapped views by sViewsWithIds. The result is then handed to the
     * private constructor.
     */
    public ActivityC4airBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 78, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to the parent reserves one observed-object slot; the model uses it as local
     * field id 0 in setModel and onFieldChange. The casts must match the view types in the layout
     * at each slot index, or construction fails with a ClassCastException.
     */
    private ActivityC4airBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[50]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[52]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[56]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[60]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[64]
            , (android.widget.ImageView) bindings[66]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[68]
            , (android.widget.ImageView) bindings[69]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[71]
            , (android.widget.ImageButton) bindings[41]
            , (android.widget.ImageView) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[75]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.ImageButton) bindings[18]
            , (android.widget.ImageButton) bindings[23]
            , (android.widget.ImageButton) bindings[31]
            , (android.widget.ImageButton) bindings[39]
            , (android.widget.FrameLayout) bindings[49]
            , (android.widget.FrameLayout) bindings[53]
            , (android.widget.FrameLayout) bindings[57]
            , (android.widget.FrameLayout) bindings[61]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (android.widget.RelativeLayout) bindings[46]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ListView) bindings[77]
            , (android.widget.LinearLayout) bindings[72]
            , (com.zyao89.view.zloading.ZLoadingView) bindings[3]
            , (android.widget.ImageView) bindings[76]
            , (com.belbefen.isdlink.universalview.RippleView) bindings[51]
            , (com.belbefen.isdlink.universalview.RippleView) bindings[55]
            , (com.belbefen.isdlink.universalview.RippleView) bindings[59]
            , (com.belbefen.isdlink.universalview.RippleView) bindings[63]
            , (android.widget.LinearLayout) bindings[74]
            , (android.widget.TextView) bindings[40]
            , (android.widget.RelativeLayout) bindings[73]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[65]
            , (com.belbefen.isdlink.universalview.WaveView) bindings[67]
            , (com.belbefen.isdlink.universalview.WaveView) bindings[70]
            );
        // Clearing the tags removes the markers that mapBindings used to locate these views, so
        // the views hold no binding tags once they are wired.
        this.battery1Tv1.setTag(null);
        this.battery1Tv2.setTag(null);
        this.battery1Tv3.setTag(null);
        this.battery2Tv1.setTag(null);
        this.battery2Tv2.setTag(null);
        this.battery2Tv3.setTag(null);
        this.battery3Tv1.setTag(null);
        this.battery3Tv2.setTag(null);
        this.battery3Tv3.setTag(null);
        this.battery4Tv1.setTag(null);
        this.battery4Tv2.setTag(null);
        this.battery4Tv3.setTag(null);
        this.batteryaTv1.setTag(null);
        this.batteryaTv2.setTag(null);
        this.batteryaTv31.setTag(null);
        this.batteryaTv32.setTag(null);
        this.batteryaTv4.setTag(null);
        this.batteryaTv5.setTag(null);
        this.batterybTv1.setTag(null);
        this.batterybTv2.setTag(null);
        this.batterybTv31.setTag(null);
        this.batterybTv32.setTag(null);
        this.batterybTv4.setTag(null);
        this.batterybTv5.setTag(null);
        this.beep.setTag(null);
        this.cancel.setTag(null);
        this.cogs1.setTag(null);
        this.cogs2.setTag(null);
        this.cogs3.setTag(null);
        this.cogs4.setTag(null);
        this.cogsa.setTag(null);
        this.cogsb.setTag(null);
        this.firmwareInfo.setTag(null);
        this.hardwareInfo.setTag(null);
        this.lightning1.setTag(null);
        this.lightning2.setTag(null);
        this.lightning3.setTag(null);
        this.lightning4.setTag(null);
        this.lightninga.setTag(null);
        this.lightningb.setTag(null);
        this.loadingView.setTag(null);
        // Slot 0 is the layout's root, the only LinearLayout kept as this class's own field.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backImage = (android.widget.ImageView) bindings[1];
        this.backImage.setTag(null);
        this.submitImage = (android.widget.ImageView) bindings[45];
        this.submitImage.setTag(null);
        this.tv.setTag(null);
        this.userName.setTag(null);
        // Links the root view back to this binding, so code holding only the view can retrieve the
        // binding object later.
        setRootTag(root);
        // Marks everything dirty before any variable is set, so the first executeBindings writes
        // every view. With no model yet, text views get null and images get 0.
        invalidateAll();
    }

    /**
     * Replaces the whole mask with the single rebind-everything bit and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing loses no pending work, because every mask tested in
                // executeBindings includes 0x2000000000. For example, voltageCHB's check
                // 0x2020000001 still matches.
                mDirtyFlags = 0x2000000000L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit waits for executeBindings to consume it. The read is made
     * under the same lock the writers use.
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
     * Routes a variable by its numeric id: 77 goes to setPresenter and 67 to setModel. The object
     * is cast without a check, so a value of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (77 == variableId) {
            setPresenter((com.belbefen.isdlink.device.charger.c4air.C4AirActivity.Presenter) variable);
        }
        else if (67 == variableId) {
            setModel((com.belbefen.isdlink.device.charger.c4air.model.C4AirModel) variable);
        }
        else {
            // Any other id is not handled here. Returning false lets the caller know the variable
            // was ignored.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The presenter is not observed, so no registration is made. A new presenter only marks bit
     * 0x2, which re-points the ten click listeners on the next rebind.
     */
    @Override
    public void setPresenter(@Nullable com.belbefen.isdlink.device.charger.c4air.C4AirActivity.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 is tested together with the full-rebind bit (mask 0x2000000002) to decide
            // whether listeners are rebuilt and reattached.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners that observe this binding object itself about variable id 77, before
        // the rebind is scheduled.
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    /**
     * Registers the new model in observed slot 0 before storing it, which stops observing any
     * previous model. Bit 0x1 then forces every model-driven view to refresh on the next rebind.
     */
    @Override
    public void setModel(@Nullable com.belbefen.isdlink.device.charger.c4air.model.C4AirModel Model) {
        // After this call, property changes raised by the model arrive in onFieldChange with
        // localFieldId 0. Passing null only unregisters the old model.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 appears in every model-related mask, so a model swap refreshes all of them
            // at once. A null model then leaves the texts null and the images 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    /**
     * Called by the data binding library when an observed object reports a property change. Only
     * slot 0, the model, is registered, so any other slot returns false and no rebind is
     * requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.belbefen.isdlink.device.charger.c4air.model.C4AirModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a model property id into its own dirty bit and returns true so the library schedules a
     * rebind. An unknown id returns false and leaves the mask unchanged. Each bit is later tested
     * in executeBindings to decide which getter to call and which view to write.
     */
    private boolean onChangeModel(com.belbefen.isdlink.device.charger.c4air.model.C4AirModel Model, int fieldId) {
        // Field id 0 is the library's signal that the whole object changed. It sets the same bit
        // as replacing the model, so every model-driven view refreshes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 119) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 122) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 28) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 109) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 90) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 123) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 110) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 91) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 124) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 30) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 111) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 92) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 125) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 31) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 112) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 93) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 126) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 105) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 40) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 65) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == 94) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == 127) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        else if (fieldId == 106) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        else if (fieldId == 42) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        else if (fieldId == 66) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        else if (fieldId == 95) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        else if (fieldId == 98) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        else if (fieldId == 53) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        else if (fieldId == 60) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        // The name getter has no field id of its own here. userName therefore updates only on a
        // model swap, a whole-object change or a full rebind.
        return false;
    }

    /**
     * Takes a snapshot of the dirty bits, then in three stages refreshes listeners if the
     * presenter bit is set, reads the model values whose bits are set, and writes those values
     * into their views. Example: a model raising id 106 sets 0x20000000. Mask 0x3ffffffffd
     * matches, mask 0x2020000001 matches, getVoltageCHB is called and batterybTv31 receives the
     * new text, while every other view is left alone.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a change raised while views are being written sets
            // fresh bits, and those bits trigger a later pass instead of being lost.
            mDirtyFlags = 0;
        }
        // Copies the fields into locals so one pass works on one presenter and one model, even if
        // a setter runs on another thread meanwhile.
        C4AirActivity.Presenter presenter = mPresenter;
        C4AirModel model = mModel;
        OnClickListenerImpl beepListener = null;
        OnClickListenerImpl1 tasksCHAListener = null;
        OnClickListenerImpl2 submitListener = null;
        OnClickListenerImpl3 backListener = null;
        OnClickListenerImpl4 tasksCHBListener = null;
        OnClickListenerImpl5 tasksCH4Listener = null;
        OnClickListenerImpl6 cancelListener = null;
        OnClickListenerImpl7 tasksCH3Listener = null;
        OnClickListenerImpl8 tasksCH2Listener = null;
        OnClickListenerImpl9 tasksCH1Listener = null;

        // Runs on a presenter change or a full rebind, and only with a non-null presenter. With a
        // null presenter every local listener stays null, and the assignments below then detach
        // all ten click handlers.
        if (((dirtyFlags & 0x2000000002L) != 0) && (presenter != null)) {
            OnClickListenerImpl presenterOnClickBeepItemAndroidViewViewOnClickListener = mPresenterOnClickBeepItemAndroidViewViewOnClickListener;
            // Lazily creates the cached listener the first time, then keeps it in the field so
            // later passes reuse the same instance.
            if (presenterOnClickBeepItemAndroidViewViewOnClickListener == null) {
                presenterOnClickBeepItemAndroidViewViewOnClickListener = new OnClickListenerImpl();
                mPresenterOnClickBeepItemAndroidViewViewOnClickListener = presenterOnClickBeepItemAndroidViewViewOnClickListener;
            }
            // setValue stores the presenter and returns the listener itself, which is non-null
            // here because presenter was checked above.
            beepListener = presenterOnClickBeepItemAndroidViewViewOnClickListener.setValue(presenter);
            OnClickListenerImpl1 presenterOnClickTasksCHAItemAndroidViewViewOnClickListener = mPresenterOnClickTasksCHAItemAndroidViewViewOnClickListener;
            if (presenterOnClickTasksCHAItemAndroidViewViewOnClickListener == null) {
                presenterOnClickTasksCHAItemAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                mPresenterOnClickTasksCHAItemAndroidViewViewOnClickListener = presenterOnClickTasksCHAItemAndroidViewViewOnClickListener;
            }
            tasksCHAListener = presenterOnClickTasksCHAItemAndroidViewViewOnClickListener.setValue(presenter);
            OnClickListenerImpl2 presenterOnClickSubmitAndroidViewViewOnClickListener = mPresenterOnClickSubmitAndroidViewViewOnClickListener;
            if (presenterOnClickSubmitAndroidViewViewOnClickListener == null) {
                presenterOnClickSubmitAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                mPresenterOnClickSubmitAndroidViewViewOnClickListener = presenterOnClickSubmitAndroidViewViewOnClickListener;
            }
            submitListener = presenterOnClickSubmitAndroidViewViewOnClickListener.setValue(presenter);
            OnClickListenerImpl3 presenterOnClickBackItemAndroidViewViewOnClickListener = mPresenterOnClickBackItemAndroidViewViewOnClickListener;
            if (presenterOnClickBackItemAndroidViewViewOnClickListener == null) {
                presenterOnClickBackItemAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                mPresenterOnClickBackItemAndroidViewViewOnClickListener = presenterOnClickBackItemAndroidViewViewOnClickListener;
            }
            backListener = presenterOnClickBackItemAndroidViewViewOnClickListener.setValue(presenter);
            OnClickListenerImpl4 presenterOnClickTasksCHBItemAndroidViewViewOnClickListener = mPresenterOnClickTasksCHBItemAndroidViewViewOnClickListener;
            if (presenterOnClickTasksCHBItemAndroidViewViewOnClickListener == null) {
                presenterOnClickTasksCHBItemAndroidViewViewOnClickListener = new OnClickListenerImpl4();
                mPresenterOnClickTasksCHBItemAndroidViewViewOnClickListener = presenterOnClickTasksCHBItemAndroidViewViewOnClickListener;
            }
            tasksCHBListener = presenterOnClickTasksCHBItemAndroidViewViewOnClickListener.setValue(presenter);
            OnClickListenerImpl5 presenterOnClickTasksCH4ItemAndroidViewViewOnClickListener = mPresenterOnClickTasksCH4ItemAndroidViewViewOnClickListener;
            if (presenterOnClickTasksCH4ItemAndroidViewViewOnClickListener == null) {
                presenterOnClickTasksCH4ItemAndroidViewViewOnClickListener = new OnClickListenerImpl5();
                mPresenterOnClickTasksCH4ItemAndroidViewViewOnClickListener = presenterOnClickTasksCH4ItemAndroidViewViewOnClickListener;
            }
            tasksCH4Listener = presenterOnClickTasksCH4ItemAndroidViewViewOnClickListener.setValue(presenter);
            OnClickListenerImpl6 presenterOnClickCancelAndroidViewViewOnClickListener = mPresenterOnClickCancelAndroidViewViewOnClickListener;
            if (presenterOnClickCancelAndroidViewViewOnClickListener == null) {
                presenterOnClickCancelAndroidViewViewOnClickListener = new OnClickListenerImpl6();
                mPresenterOnClickCancelAndroidViewViewOnClickListener = presenterOnClickCancelAndroidViewViewOnClickListener;
            }
            cancelListener = presenterOnClickCancelAndroidViewViewOnClickListener.setValue(presenter);
            OnClickListenerImpl7 presenterOnClickTasksCH3ItemAndroidViewViewOnClickListener = mPresenterOnClickTasksCH3ItemAndroidViewViewOnClickListener;
            if (presenterOnClickTasksCH3ItemAndroidViewViewOnClickListener == null) {
                presenterOnClickTasksCH3ItemAndroidViewViewOnClickListener = new OnClickListenerImpl7();
                mPresenterOnClickTasksCH3ItemAndroidViewViewOnClickListener = presenterOnClickTasksCH3ItemAndroidViewViewOnClickListener;
            }
            tasksCH3Listener = presenterOnClickTasksCH3ItemAndroidViewViewOnClickListener.setValue(presenter);
            OnClickListenerImpl8 presenterOnClickTasksCH2ItemAndroidViewViewOnClickListener = mPresenterOnClickTasksCH2ItemAndroidViewViewOnClickListener;
            if (presenterOnClickTasksCH2ItemAndroidViewViewOnClickListener == null) {
                presenterOnClickTasksCH2ItemAndroidViewViewOnClickListener = new OnClickListenerImpl8();
                mPresenterOnClickTasksCH2ItemAndroidViewViewOnClickListener = presenterOnClickTasksCH2ItemAndroidViewViewOnClickListener;
            }
            tasksCH2Listener = presenterOnClickTasksCH2ItemAndroidViewViewOnClickListener.setValue(presenter);
            OnClickListenerImpl9 presenterOnClickTasksCH1ItemAndroidViewViewOnClickListener = mPresenterOnClickTasksCH1ItemAndroidViewViewOnClickListener;
            if (presenterOnClickTasksCH1ItemAndroidViewViewOnClickListener == null) {
                presenterOnClickTasksCH1ItemAndroidViewViewOnClickListener = new OnClickListenerImpl9();
                mPresenterOnClickTasksCH1ItemAndroidViewViewOnClickListener = presenterOnClickTasksCH1ItemAndroidViewViewOnClickListener;
            }
            tasksCH1Listener = presenterOnClickTasksCH1ItemAndroidViewViewOnClickListener.setValue(presenter);
        }

        // Defaults of null and 0 are what a view receives when its bit is dirty but the model is
        // null. Text views are then blanked and image values become 0.
        java.lang.String voltageCHB = null;
        java.lang.String chemistryCHA = null;
        int workStatusImgCH3 = 0;
        java.lang.String chemistryCapacityCH3 = null;
        java.lang.String hardwareVersion = null;
        java.lang.String timeCHA = null;
        int alarmToneImg = 0;
        java.lang.String voltageCurrentIRCH3 = null;
        java.lang.String voltageCHA = null;
        java.lang.String chemistryCHB = null;
        int workStatusImgCH2 = 0;
        java.lang.String chemistryCapacityCH2 = null;
        java.lang.String usbPower = null;
        java.lang.String timeCH3 = null;
        int workStatusImgCHB = 0;
        java.lang.String currentCHB = null;
        java.lang.String irCHA = null;
        java.lang.String timeCH4 = null;
        java.lang.String voltageCurrentIRCH2 = null;
        int loadingVisibility = 0;
        java.lang.String currentCHA = null;
        int workStatusImgCH1 = 0;
        java.lang.String chemistryCapacityCH1 = null;
        java.lang.String timeCH2 = null;
        int workStatusImgCHA = 0;
        java.lang.String capacityCHA = null;
        java.lang.String irCHB = null;
        java.lang.String firmwareVersion = null;
        java.lang.String voltageCurrentIRCH1 = null;
        int workStatusImgCH4 = 0;
        java.lang.String name = null;
        java.lang.String chemistryCapacityCH4 = null;
        java.lang.String timeCH1 = null;
        java.lang.String capacityCHB = null;
        java.lang.String timeCHB = null;
        java.lang.String voltageCurrentIRCH4 = null;

        // each model value is read only when its own flag (or the whole model) is dirty
        if ((dirtyFlags & 0x3ffffffffdL) != 0) {
            // Each test pairs one field bit with 0x1 (model swap) and 0x2000000000 (full rebind).
            // Here 0x20000000 comes from field id 106.
            if ((dirtyFlags & 0x2020000001L) != 0 && model != null) {
                voltageCHB = model.getVoltageCHB();
            }
            if ((dirtyFlags & 0x2000100001L) != 0 && model != null) {
                chemistryCHA = model.getChemistryCHA();
            }
            if ((dirtyFlags & 0x2000000801L) != 0 && model != null) {
                workStatusImgCH3 = model.getWorkStatusImgCH3();
            }
            if ((dirtyFlags & 0x2000001001L) != 0 && model != null) {
                chemistryCapacityCH3 = model.getChemistryCapacityCH3();
            }
            // 0x3000000001 is the full-rebind bit merged with hardwareVersion's own bit
            // 0x1000000000, so the leading digit reads 3 instead of 2.
            if ((dirtyFlags & 0x3000000001L) != 0 && model != null) {
                hardwareVersion = model.getHardwareVersion();
            }
            if ((dirtyFlags & 0x2002000001L) != 0 && model != null) {
                timeCHA = model.getTimeCHA();
            }
            if ((dirtyFlags & 0x2400000001L) != 0 && model != null) {
                alarmToneImg = model.getAlarmToneImg();
            }
            if ((dirtyFlags & 0x2000002001L) != 0 && model != null) {
                voltageCurrentIRCH3 = model.getVoltageCurrentIRCH3();
            }
            if ((dirtyFlags & 0x2000400001L) != 0 && model != null) {
                voltageCHA = model.getVoltageCHA();
            }
            if ((dirtyFlags & 0x2008000001L) != 0 && model != null) {
                chemistryCHB = model.getChemistryCHB();
            }
            if ((dirtyFlags & 0x2000000081L) != 0 && model != null) {
                workStatusImgCH2 = model.getWorkStatusImgCH2();
            }
            if ((dirtyFlags & 0x2000000101L) != 0 && model != null) {
                chemistryCapacityCH2 = model.getChemistryCapacityCH2();
            }
            if ((dirtyFlags & 0x2200000001L) != 0 && model != null) {
                usbPower = model.getUSBPower();
            }
            if ((dirtyFlags & 0x2000004001L) != 0 && model != null) {
                timeCH3 = model.getTimeCH3();
            }
            if ((dirtyFlags & 0x2004000001L) != 0 && model != null) {
                workStatusImgCHB = model.getWorkStatusImgCHB();
            }
            if ((dirtyFlags & 0x2040000001L) != 0 && model != null) {
                currentCHB = model.getCurrentCHBString();
            }
            if ((dirtyFlags & 0x2001000001L) != 0 && model != null) {
                irCHA = model.getIRCHA();
            }
            if ((dirtyFlags & 0x2000040001L) != 0 && model != null) {
                timeCH4 = model.getTimeCH4();
            }
            if ((dirtyFlags & 0x2000000201L) != 0 && model != null) {
                voltageCurrentIRCH2 = model.getVoltageCurrentIRCH2();
            }
            // Unlike the others, this runs even when the model is null, because the visibility
            // must still be decided.
            if ((dirtyFlags & 0x2000000005L) != 0) {
                // safeUnbox turns a null Boolean, or a null model, into false. In that case the
                // loading view is hidden rather than causing a NullPointerException.
                boolean waitImgBool = ViewDataBinding.safeUnbox(model != null ? model.getWaitImgBool() : null);
                dirtyFlags |= waitImgBool ? 0x8000000000L : 0x4000000000L;
                // True shows the loading view and false removes it from layout with GONE, instead
                // of leaving an empty INVISIBLE gap.
                loadingVisibility = waitImgBool ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x2000800001L) != 0 && model != null) {
                currentCHA = model.getCurrentCHAString();
            }
            if ((dirtyFlags & 0x2000000009L) != 0 && model != null) {
                workStatusImgCH1 = model.getWorkStatusImgCH1();
            }
            if ((dirtyFlags & 0x2000000011L) != 0 && model != null) {
                chemistryCapacityCH1 = model.getChemistryCapacityCH1();
            }
            if ((dirtyFlags & 0x2000000401L) != 0 && model != null) {
                timeCH2 = model.getTimeCH2();
            }
            if ((dirtyFlags & 0x2000080001L) != 0 && model != null) {
                workStatusImgCHA = model.getWorkStatusImgCHA();
            }
            if ((dirtyFlags & 0x2000200001L) != 0 && model != null) {
                capacityCHA = model.getCapacityCHA();
            }
            if ((dirtyFlags & 0x2080000001L) != 0 && model != null) {
                irCHB = model.getIRCHB();
            }
            if ((dirtyFlags & 0x2800000001L) != 0 && model != null) {
                firmwareVersion = model.getFirmwareVersion();
            }
            if ((dirtyFlags & 0x2000000021L) != 0 && model != null) {
                voltageCurrentIRCH1 = model.getVoltageCurrentIRCH1();
            }
            if ((dirtyFlags & 0x2000008001L) != 0 && model != null) {
                workStatusImgCH4 = model.getWorkStatusImgCH4();
            }
            // Uses only the model-swap and full-rebind bits, because no field id maps to the name.
            if ((dirtyFlags & 0x2000000001L) != 0 && model != null) {
                name = model.getName();
            }
            if ((dirtyFlags & 0x2000010001L) != 0 && model != null) {
                chemistryCapacityCH4 = model.getChemistryCapacityCH4();
            }
            if ((dirtyFlags & 0x2000000041L) != 0 && model != null) {
                timeCH1 = model.getTimeCH1();
            }
            if ((dirtyFlags & 0x2010000001L) != 0 && model != null) {
                capacityCHB = model.getCapacityCHB();
            }
            if ((dirtyFlags & 0x2100000001L) != 0 && model != null) {
                timeCHB = model.getTimeCHB();
            }
            if ((dirtyFlags & 0x2000020001L) != 0 && model != null) {
                voltageCurrentIRCH4 = model.getVoltageCurrentIRCH4();
            }
        }

        // Each write uses the same mask as the read that produced its value, so a view is touched
        // only when its value was actually recomputed in this pass.
        if ((dirtyFlags & 0x2000000011L) != 0) {
            TextViewBindingAdapter.setText(this.battery1Tv1, chemistryCapacityCH1);
        }
        if ((dirtyFlags & 0x2000000021L) != 0) {
            TextViewBindingAdapter.setText(this.battery1Tv2, voltageCurrentIRCH1);
        }
        if ((dirtyFlags & 0x2000000041L) != 0) {
            TextViewBindingAdapter.setText(this.battery1Tv3, timeCH1);
        }
        if ((dirtyFlags & 0x2000000101L) != 0) {
            TextViewBindingAdapter.setText(this.battery2Tv1, chemistryCapacityCH2);
        }
        if ((dirtyFlags & 0x2000000201L) != 0) {
            TextViewBindingAdapter.setText(this.battery2Tv2, voltageCurrentIRCH2);
        }
        if ((dirtyFlags & 0x2000000401L) != 0) {
            TextViewBindingAdapter.setText(this.battery2Tv3, timeCH2);
        }
        if ((dirtyFlags & 0x2000001001L) != 0) {
            TextViewBindingAdapter.setText(this.battery3Tv1, chemistryCapacityCH3);
        }
        if ((dirtyFlags & 0x2000002001L) != 0) {
            TextViewBindingAdapter.setText(this.battery3Tv2, voltageCurrentIRCH3);
        }
        if ((dirtyFlags & 0x2000004001L) != 0) {
            TextViewBindingAdapter.setText(this.battery3Tv3, timeCH3);
        }
        if ((dirtyFlags & 0x2000010001L) != 0) {
            TextViewBindingAdapter.setText(this.battery4Tv1, chemistryCapacityCH4);
        }
        if ((dirtyFlags & 0x2000020001L) != 0) {
            TextViewBindingAdapter.setText(this.battery4Tv2, voltageCurrentIRCH4);
        }
        if ((dirtyFlags & 0x2000040001L) != 0) {
            TextViewBindingAdapter.setText(this.battery4Tv3, timeCH4);
        }
        if ((dirtyFlags & 0x2000100001L) != 0) {
            TextViewBindingAdapter.setText(this.batteryaTv1, chemistryCHA);
        }
        if ((dirtyFlags & 0x2000200001L) != 0) {
            TextViewBindingAdapter.setText(this.batteryaTv2, capacityCHA);
        }
        if ((dirtyFlags & 0x2000400001L) != 0) {
            TextViewBindingAdapter.setText(this.batteryaTv31, voltageCHA);
        }
        if ((dirtyFlags & 0x2000800001L) != 0) {
            TextViewBindingAdapter.setText(this.batteryaTv32, currentCHA);
        }
        if ((dirtyFlags & 0x2001000001L) != 0) {
            TextViewBindingAdapter.setText(this.batteryaTv4, irCHA);
        }
        if ((dirtyFlags & 0x2002000001L) != 0) {
            TextViewBindingAdapter.setText(this.batteryaTv5, timeCHA);
        }
        if ((dirtyFlags & 0x2008000001L) != 0) {
            TextViewBindingAdapter.setText(this.batterybTv1, chemistryCHB);
        }
        if ((dirtyFlags & 0x2010000001L) != 0) {
            TextViewBindingAdapter.setText(this.batterybTv2, capacityCHB);
        }
        if ((dirtyFlags & 0x2020000001L) != 0) {
            TextViewBindingAdapter.setText(this.batterybTv31, voltageCHB);
        }
        if ((dirtyFlags & 0x2040000001L) != 0) {
            TextViewBindingAdapter.setText(this.batterybTv32, currentCHB);
        }
        if ((dirtyFlags & 0x2080000001L) != 0) {
            TextViewBindingAdapter.setText(this.batterybTv4, irCHB);
        }
        if ((dirtyFlags & 0x2100000001L) != 0) {
            TextViewBindingAdapter.setText(this.batterybTv5, timeCHB);
        }
        // The beep image is applied by the static C4AirModel.getAlarmToneImg, which receives the
        // view and the int read above.
        if ((dirtyFlags & 0x2400000001L) != 0) {
            C4AirModel.getAlarmToneImg(this.beep, alarmToneImg);
        }
        // All ten listeners are attached together whenever the presenter bit is set. A null
        // presenter therefore removes them all at once.
        if ((dirtyFlags & 0x2000000002L) != 0) {
            this.beep.setOnClickListener(beepListener);
            this.cancel.setOnClickListener(cancelListener);
            this.cogs1.setOnClickListener(tasksCH1Listener);
            this.cogs2.setOnClickListener(tasksCH2Listener);
            this.cogs3.setOnClickListener(tasksCH3Listener);
            this.cogs4.setOnClickListener(tasksCH4Listener);
            this.cogsa.setOnClickListener(tasksCHAListener);
            this.cogsb.setOnClickListener(tasksCHBListener);
            this.backImage.setOnClickListener(backListener);
            this.submitImage.setOnClickListener(submitListener);
        }
        if ((dirtyFlags & 0x2800000001L) != 0) {
            TextViewBindingAdapter.setText(this.firmwareInfo, firmwareVersion);
        }
        if ((dirtyFlags & 0x3000000001L) != 0) {
            TextViewBindingAdapter.setText(this.hardwareInfo, hardwareVersion);
        }
        // Each lightning view gets its channel's int through a static C4AirModel method that takes
        // the view and the value. With a null model that value is 0.
        if ((dirtyFlags & 0x2000000009L) != 0) {
            C4AirModel.getWorkStatusImgCH1(this.lightning1, workStatusImgCH1);
        }
        if ((dirtyFlags & 0x2000000081L) != 0) {
            C4AirModel.getWorkStatusImgCH2(this.lightning2, workStatusImgCH2);
        }
        if ((dirtyFlags & 0x2000000801L) != 0) {
            C4AirModel.getWorkStatusImgCH3(this.lightning3, workStatusImgCH3);
        }
        if ((dirtyFlags & 0x2000008001L) != 0) {
            C4AirModel.getWorkStatusImgCH4(this.lightning4, workStatusImgCH4);
        }
        if ((dirtyFlags & 0x2000080001L) != 0) {
            C4AirModel.getWorkStatusImgCHA(this.lightninga, workStatusImgCHA);
        }
        if ((dirtyFlags & 0x2004000001L) != 0) {
            C4AirModel.getWorkStatusImgCHB(this.lightningb, workStatusImgCHB);
        }
        // Shares mask 0x2000000005 with the computation of loadingVisibility, so the view is
        // updated only when that value was recomputed.
        if ((dirtyFlags & 0x2000000005L) != 0) {
            this.loadingView.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x2200000001L) != 0) {
            TextViewBindingAdapter.setText(this.tv, usbPower);
        }
        // Full rebind and model swap are the only triggers, matching the read of the name above.
        if ((dirtyFlags & 0x2000000001L) != 0) {
            TextViewBindingAdapter.setText(this.userName, name);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The presenter this listener forwards to. It is written by setValue in executeBindings
         * and never cleared.
         */
        private com.belbefen.isdlink.device.charger.c4air.C4AirActivity.Presenter value;
        /**
         * Returns null for a null presenter, so a caller setting the result as a click listener
         * detaches the handler instead of installing one that would throw.
         */
        public OnClickListenerImpl setValue(com.belbefen.isdlink.device.charger.c4air.C4AirActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The value is non-null whenever this listener is attached, because executeBindings
            // attaches it only after setValue received a non-null presenter.
            this.value.onClickBeepItem(arg0) ;
        }
    }
    /**
     * Same pattern as OnClickListenerImpl. The tap is sent to onClickTasksCHAItem and is attached
     * to cogsa.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.charger.c4air.C4AirActivity.Presenter value;
        public OnClickListenerImpl1 setValue(com.belbefen.isdlink.device.charger.c4air.C4AirActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickTasksCHAItem(arg0) ;
        }
    }
    /**
     * Forwards taps on submitImage to the presenter's onClickSubmit, using the same null-returning
     * setValue rule.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.charger.c4air.C4AirActivity.Presenter value;
        public OnClickListenerImpl2 setValue(com.belbefen.isdlink.device.charger.c4air.C4AirActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickSubmit(arg0) ;
        }
    }
    /**
     * Attached to backImage. The tap goes to onClickBackItem of the presenter last stored through
     * setValue.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.charger.c4air.C4AirActivity.Presenter value;
        public OnClickListenerImpl3 setValue(com.belbefen.isdlink.device.charger.c4air.C4AirActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickBackItem(arg0) ;
        }
    }
    /**
     * Attached to cogsb. Taps reach onClickTasksCHBItem.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.charger.c4air.C4AirActivity.Presenter value;
        public OnClickListenerImpl4 setValue(com.belbefen.isdlink.device.charger.c4air.C4AirActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickTasksCHBItem(arg0) ;
        }
    }
    /**
     * Attached to cogs4. Taps reach onClickTasksCH4Item.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.charger.c4air.C4AirActivity.Presenter value;
        public OnClickListenerImpl5 setValue(com.belbefen.isdlink.device.charger.c4air.C4AirActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickTasksCH4Item(arg0) ;
        }
    }
    /**
     * Attached to cancel. Taps reach onClickCancel.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.charger.c4air.C4AirActivity.Presenter value;
        public OnClickListenerImpl6 setValue(com.belbefen.isdlink.device.charger.c4air.C4AirActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickCancel(arg0) ;
        }
    }
    /**
     * Attached to cogs3. Taps reach onClickTasksCH3Item.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.charger.c4air.C4AirActivity.Presenter value;
        public OnClickListenerImpl7 setValue(com.belbefen.isdlink.device.charger.c4air.C4AirActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickTasksCH3Item(arg0) ;
        }
    }
    /**
     * Attached to cogs2. Taps reach onClickTasksCH2Item.
     */
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.charger.c4air.C4AirActivity.Presenter value;
        public OnClickListenerImpl8 setValue(com.belbefen.isdlink.device.charger.c4air.C4AirActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickTasksCH2Item(arg0) ;
        }
    }
    /**
     * Attached to cogs1. Taps reach onClickTasksCH1Item, and the view that was tapped is passed
     * through unchanged.
     */
    public static class OnClickListenerImpl9 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.charger.c4air.C4AirActivity.Presenter value;
        public OnClickListenerImpl9 setValue(com.belbefen.isdlink.device.charger.c4air.C4AirActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickTasksCH1Item(arg0) ;
        }
    }
}
