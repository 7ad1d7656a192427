/*
 * Connects seven container views of the dialog_608pd layout to click handlers on a Presenters
 * object. The constructor collects views into a 22-slot array, passes the fourteen views found by
 * id to the parent class, keeps the eight tagged containers itself, and then invalidates
 * everything. setPresenters and invalidateAll set bits in mDirtyFlags under the object lock and
 * request a rebind. executeBindings later takes and clears the flags and, when either bit is set,
 * refreshes all seven listeners. Each listener is a small reusable holder that forwards onClick to
 * one Presenters method.
 */
package com.belbefen.isdlink.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belbefen.isdlink.R;

public class Dialog608pdBindingImpl extends Dialog608pdBinding {

    /**
     * There are no included layouts, so mapBindings has nothing to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id that is found by id rather than by tag to its slot in the bindings array.
     * Slots 8 to 21 are filled this way, leaving slots 0 to 7 for the tagged containers.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.preset_task_iv, 8);
        sViewsWithIds.put(R.id.preset_task, 9);
        sViewsWithIds.put(R.id.item1_1, 10);
        sViewsWithIds.put(R.id.item1_2, 11);
        sViewsWithIds.put(R.id.taskValue1, 12);
        sViewsWithIds.put(R.id.item2_1, 13);
        sViewsWithIds.put(R.id.item2_2, 14);
        sViewsWithIds.put(R.id.taskValue2, 15);
        sViewsWithIds.put(R.id.item33_1, 16);
        sViewsWithIds.put(R.id.item33_2, 17);
        sViewsWithIds.put(R.id.taskValue3, 18);
        sViewsWithIds.put(R.id.item3_1, 19);
        sViewsWithIds.put(R.id.item3_2, 20);
        sViewsWithIds.put(R.id.taskValue4, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 through mboundView7 fill slots 1 to 7 and are the only views that receive click
     * listeners; the root mboundView0 gets none.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    // listeners
    private OnClickListenerImpl mPresentersClick3AndroidViewViewOnClickListener;
    /**
     * Each holder starts null. It is created on the first rebind with a non-null presenter and is
     * then reused on later rebinds by replacing its value.
     */
    private OnClickListenerImpl1 mPresentersClick14AndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPresentersClick16AndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mPresentersClick18AndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mPresentersClick4AndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mPresentersClick2AndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mPresentersClick15AndroidViewViewOnClickListener;

    /**
     * Used when the view tree is already inflated. mapBindings walks root and returns 22 views,
     * each placed by its tag number or by its sViewsWithIds slot.
     */
    public Dialog608pdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private Dialog608pdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because no observable fields are watched. The casts
        // must follow the parent constructor's parameter order; for example, item31 comes from
        // slot 19, which sViewsWithIds assigns to R.id.item3_1.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag was needed only for mapBindings to place this view in its slot, so it is cleared
        // once the reference is held.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        // Records this binding on the root so that looking up the root's binding later returns
        // this instance.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings sets the listeners even before any
        // presenter has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. It overwrites rather than ORs, so a pending 0x1
                // is dropped; that has no effect because executeBindings tests both bits together.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any dirty bit remains, that is, between a setPresenters or
            // invalidateAll call and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the presenters variable is recognised. Any other id leaves the binding unchanged
        // and returns false, so callers can tell the variable does not belong to this layout.
        if (78 == variableId) {
            setPresenters((com.belbefen.isdlink.device.util.Presenters) variable);
        }
        else  {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenters(@Nullable com.belbefen.isdlink.device.util.Presenters Presenters) {
        this.mPresenters = Presenters;
        synchronized(this) {
            // Bit 0x1 marks the presenters variable as changed.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers that the presenters property changed, using the same id that
        // setVariable checks.
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setPresenters call during this
        // pass sets a fresh bit and triggers another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belbefen.isdlink.device.util.Presenters presenters = mPresenters;
        android.view.View.OnClickListener presentersClick3AndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presentersClick14AndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presentersClick16AndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presentersClick15AndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presentersClick18AndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presentersClick4AndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presentersClick2AndroidViewViewOnClickListener = null;

        // Mask 0x3 covers both bits. After invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2;
        // after setPresenters they include 0x1. Either path rebuilds the listeners.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null presenter all seven locals stay null, so the setOnClickListener
                // calls below remove every click listener.
                if (presenters != null) {
                    // read presenters::click2
                    presentersClick2AndroidViewViewOnClickListener = (((mPresentersClick2AndroidViewViewOnClickListener == null) ? (mPresentersClick2AndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mPresentersClick2AndroidViewViewOnClickListener).setValue(presenters));
                    // read presenters::click3
                    presentersClick3AndroidViewViewOnClickListener = (((mPresentersClick3AndroidViewViewOnClickListener == null) ? (mPresentersClick3AndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresentersClick3AndroidViewViewOnClickListener).setValue(presenters));
                    // read presenters::click14
                    presentersClick14AndroidViewViewOnClickListener = (((mPresentersClick14AndroidViewViewOnClickListener == null) ? (mPresentersClick14AndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPresentersClick14AndroidViewViewOnClickListener).setValue(presenters));
                    // read presenters::click15
                    presentersClick15AndroidViewViewOnClickListener = (((mPresentersClick15AndroidViewViewOnClickListener == null) ? (mPresentersClick15AndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mPresentersClick15AndroidViewViewOnClickListener).setValue(presenters));
                    // read presenters::click16
                    presentersClick16AndroidViewViewOnClickListener = (((mPresentersClick16AndroidViewViewOnClickListener == null) ? (mPresentersClick16AndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mPresentersClick16AndroidViewViewOnClickListener).setValue(presenters));
                    // read presenters::click4
                    presentersClick4AndroidViewViewOnClickListener = (((mPresentersClick4AndroidViewViewOnClickListener == null) ? (mPresentersClick4AndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mPresentersClick4AndroidViewViewOnClickListener).setValue(presenters));
                    // read presenters::click18
                    presentersClick18AndroidViewViewOnClickListener = (((mPresentersClick18AndroidViewViewOnClickListener == null) ? (mPresentersClick18AndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mPresentersClick18AndroidViewViewOnClickListener).setValue(presenters));
                }
        }
        // Each container gets the handler for a different Presenters method: view 1 gets click2,
        // view 2 click3, view 3 click18, view 4 click4, view 5 click14, view 6 click15, and view 7
        // click16.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(presentersClick2AndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(presentersClick3AndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(presentersClick18AndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(presentersClick4AndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(presentersClick14AndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(presentersClick15AndroidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(presentersClick16AndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The presenter that onClick forwards to; it is replaced on each rebind, so one holder
         * serves successive presenters.
         */
        private com.belbefen.isdlink.device.util.Presenters value;
        /**
         * Returns null for a null presenter, so the caller's expression yields no listener;
         * otherwise returns this holder itself.
         */
        public OnClickListenerImpl setValue(com.belbefen.isdlink.device.util.Presenters value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Handler for mboundView2, forwarding the clicked view to click3.
            this.value.click3(view); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.util.Presenters value;
        public OnClickListenerImpl1 setValue(com.belbefen.isdlink.device.util.Presenters value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Handler for mboundView5, forwarding the clicked view to click14.
            this.value.click14(view); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.util.Presenters value;
        public OnClickListenerImpl2 setValue(com.belbefen.isdlink.device.util.Presenters value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Handler for mboundView7, forwarding the clicked view to click16.
            this.value.click16(view); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.util.Presenters value;
        public OnClickListenerImpl3 setValue(com.belbefen.isdlink.device.util.Presenters value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Handler for mboundView3, forwarding the clicked view to click18.
            this.value.click18(view); 
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.util.Presenters value;
        public OnClickListenerImpl4 setValue(com.belbefen.isdlink.device.util.Presenters value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Handler for mboundView4, forwarding the clicked view to click4.
            this.value.click4(view); 
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.util.Presenters value;
        public OnClickListenerImpl5 setValue(com.belbefen.isdlink.device.util.Presenters value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Handler for mboundView1, forwarding the clicked view to click2.
            this.value.click2(view); 
        }
    }
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.util.Presenters value;
        public OnClickListenerImpl6 setValue(com.belbefen.isdlink.device.util.Presenters value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Handler for mboundView6, forwarding the clicked view to click15.
            this.value.click15(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
