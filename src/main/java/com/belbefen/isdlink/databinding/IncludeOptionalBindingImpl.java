/*
 * Binds a presenter to a layout of five clickable rows and ten text views, turning the rows' click
 * handling on or off with the presenter's observable clickStatus. Setting the presenter, calling
 * invalidateAll or a change to clickStatus each set a dirty bit and request a rebind.
 * executeBindings later reads and clears those bits under the object lock, reads clickStatus and
 * then assigns or removes the row listeners. Five small reusable listener classes each forward a
 * click to one presenter method.
 */
package com.belbefen.isdlink.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belbefen.isdlink.R;

public class IncludeOptionalBindingImpl extends IncludeOptionalBinding {

    /**
     * There are no nested included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view that has only an id to its slot in the 16-entry bindings array. Slots 0
        // to 5 hold the tagged layouts and slots 6 to 15 hold these text views, so these numbers
        // must agree with the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.c1_lower_limit_title, 6);
        sViewsWithIds.put(R.id.c1_lower_limit, 7);
        sViewsWithIds.put(R.id.c2_lower_limit_title, 8);
        sViewsWithIds.put(R.id.c2_lower_limit, 9);
        sViewsWithIds.put(R.id.wireless_lower_limit_title, 10);
        sViewsWithIds.put(R.id.wireless_lower_limit, 11);
        sViewsWithIds.put(R.id.c1_ploy_title, 12);
        sViewsWithIds.put(R.id.c1_ploy, 13);
        sViewsWithIds.put(R.id.c2_ploy_title, 14);
        sViewsWithIds.put(R.id.c2_ploy, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout boundView0;
    /**
     * Rows 1 to 5 receive the click6 to click10 listeners in executeBindings, while boundView0
     * only has its tag cleared and never gets a listener.
     */
    @NonNull
    private final android.widget.LinearLayout boundView1;
    @NonNull
    private final android.widget.LinearLayout boundView2;
    @NonNull
    private final android.widget.LinearLayout boundView3;
    @NonNull
    private final android.widget.LinearLayout boundView4;
    @NonNull
    private final android.widget.LinearLayout boundView5;
    // listeners
    @Nullable
    private OnClickListenerImpl4 mPresenterClick10Kotlin;
    /**
     * Each listener field here is created lazily in executeBindings and reused on later passes;
     * setValue only changes the presenter it forwards to.
     */
    @Nullable
    private OnClickListenerImpl3 mPresenterClick6Kotlin;
    @Nullable
    private OnClickListenerImpl mPresenterClick7Kotlin;
    @Nullable
    private OnClickListenerImpl2 mPresenterClick8Kotlin;
    @Nullable
    private OnClickListenerImpl1 mPresenterClick9Kotlin;

    public IncludeOptionalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 16-slot array, using tags for slots 0
        // to 5 and sViewsWithIds for slots 6 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private IncludeOptionalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields and matches slot 0, the only one used, for
        // clickStatus. The ten text views must arrive in the superclass constructor's parameter
        // order, which is why the indices are not in sequence.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        this.boundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find this view.
        this.boundView0.setTag(null);
        this.boundView1 = (android.widget.LinearLayout) bindings[1];
        this.boundView1.setTag(null);
        this.boundView2 = (android.widget.LinearLayout) bindings[2];
        this.boundView2.setTag(null);
        this.boundView3 = (android.widget.LinearLayout) bindings[3];
        this.boundView3.setTag(null);
        this.boundView4 = (android.widget.LinearLayout) bindings[4];
        this.boundView4.setTag(null);
        this.boundView5 = (android.widget.LinearLayout) bindings[5];
        this.boundView5.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Forces a first pass even if no presenter is ever set; with a null presenter, that pass
        // leaves every row without a listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means a full refresh, and it replaces the all-ones starting value; any
                // bit within 0x7 makes executeBindings redo all five listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a set, an invalidate or a field change that executeBindings
            // has not yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 77 is the presenter variable's id. Any other id returns false and changes nothing, and a
        // value that is not a Presenters fails the cast.
        if (77 == variableId) {
            setPresenter((com.belbefen.isdlink.device.util.Presenters) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.belbefen.isdlink.device.util.Presenters Presenter) {
        // The field is written before bit 0x2 is set, so the pass that requestRebind schedules
        // reads the new presenter. notifyPropertyChanged(77) tells this binding's observers that
        // the presenter changed.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; executeBindings registers it to the presenter's
        // clickStatus.
        switch (localFieldId) {
            case 0 :
                return onChangePresenterClickStatus((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterClickStatus(androidx.databinding.ObservableField<java.lang.Boolean> PresenterClickStatus, int fieldId) {
        // A fieldId of 0 means the whole observable changed. Returning true makes the base class
        // schedule a rebind, and other ids are ignored.
        switch (fieldId) {
            // any property of the field changed
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags inside the lock means a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.belbefen.isdlink.device.util.Presenters Presenter = mPresenter;
        boolean presenterClickStatusGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> presenterClickStatus = null;
        android.view.View.OnClickListener PresenterClick7Kotlin = null;
        android.view.View.OnClickListener PresenterClick9Kotlin = null;
        android.view.View.OnClickListener PresenterClick8Kotlin = null;
        android.view.View.OnClickListener PresenterClick6Kotlin = null;
        android.view.View.OnClickListener PresenterClick10Kotlin = null;

        // Any of 0x1, 0x2 or 0x4 causes a full recompute, because each can change the presenter or
        // its clickStatus.
        if ((dirtyFlags & 0x7L) != 0) {



                if (Presenter != null) {
                    // read Presenter.clickStatus
                    presenterClickStatus = Presenter.clickStatus;
                }
                // Registering again on every pass moves the observer to the current clickStatus
                // field, or drops it when the presenter or the field is null.
                updateRegistration(0, presenterClickStatus);


                // safeUnbox turns a null Boolean into false, so a missing presenter, field or
                // value all leave the rows disabled.
                if (presenterClickStatus != null) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(Presenter.clickStatus.get())
                    presenterClickStatusGet = androidx.databinding.ViewDataBinding.safeUnbox(presenterClickStatus.get());
                }
            if((dirtyFlags & 0x7L) != 0) {
                // True sets the five bits that the next blocks test to build listeners, while
                // false sets five other bits that nothing tests. Example: clickStatus true with
                // flags 0x2 gives 0x2 | 0x1550 = 0x1552, and all five stubs are filled.
                if(presenterClickStatusGet) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {
                // Creates the stub on first use and points it at the presenter; setValue returns
                // the stub itself because the presenter is non-null here.
                if (Presenter != null) {
                    // read Presenter::click7
                    PresenterClick7Kotlin = (((mPresenterClick7Kotlin == null) ? (mPresenterClick7Kotlin = new OnClickListenerImpl()) : mPresenterClick7Kotlin).setValue(Presenter));
                }
        }
        if ((dirtyFlags & 0x400L) != 0) {
                if (Presenter != null) {
                    // read Presenter::click9
                    PresenterClick9Kotlin = (((mPresenterClick9Kotlin == null) ? (mPresenterClick9Kotlin = new OnClickListenerImpl1()) : mPresenterClick9Kotlin).setValue(Presenter));
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {
                if (Presenter != null) {
                    // read Presenter::click8
                    PresenterClick8Kotlin = (((mPresenterClick8Kotlin == null) ? (mPresenterClick8Kotlin = new OnClickListenerImpl2()) : mPresenterClick8Kotlin).setValue(Presenter));
                }
        }
        if ((dirtyFlags & 0x1000L) != 0) {
                if (Presenter != null) {
                    // read Presenter::click6
                    PresenterClick6Kotlin = (((mPresenterClick6Kotlin == null) ? (mPresenterClick6Kotlin = new OnClickListenerImpl3()) : mPresenterClick6Kotlin).setValue(Presenter));
                }
        }
        if ((dirtyFlags & 0x100L) != 0) {
                if (Presenter != null) {
                    // read Presenter::click10
                    PresenterClick10Kotlin = (((mPresenterClick10Kotlin == null) ? (mPresenterClick10Kotlin = new OnClickListenerImpl4()) : mPresenterClick10Kotlin).setValue(Presenter));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
                // Ties every listener to clickStatus once more, so a false status always yields
                // null for all five.
                PresenterClick8Kotlin = presenterClickStatusGet ? PresenterClick8Kotlin : null;
                PresenterClick7Kotlin = presenterClickStatusGet ? PresenterClick7Kotlin : null;
                PresenterClick10Kotlin = presenterClickStatusGet ? PresenterClick10Kotlin : null;
                PresenterClick9Kotlin = presenterClickStatusGet ? PresenterClick9Kotlin : null;
                PresenterClick6Kotlin = presenterClickStatusGet ? PresenterClick6Kotlin : null;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Row 1 gets click6 and so on through row 5, which gets click10; a null clears any
            // listener left by an earlier pass.
            this.boundView1.setOnClickListener(PresenterClick6Kotlin);
            this.boundView2.setOnClickListener(PresenterClick7Kotlin);
            this.boundView3.setOnClickListener(PresenterClick8Kotlin);
            this.boundView4.setOnClickListener(PresenterClick9Kotlin);
            this.boundView5.setOnClickListener(PresenterClick10Kotlin);
        }
    }
    // Listener Stub Implementations
        public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
            private com.belbefen.isdlink.device.util.Presenters value;
            /**
             * Stores the presenter and returns null for a null one, so the caller's listener
             * variable becomes null rather than a stub with nothing to forward to.
             */
            public OnClickListenerImpl3 setValue(com.belbefen.isdlink.device.util.Presenters value) {
                this.value = value;
            return value == null ? null : this;
        }
            @Override
            public void onClick(android.view.View arg0) {
                // Attached to row 1, it forwards the clicked view to click6.
                this.value.click6(arg0) ;
            }
        }
        /**
         * Attached to row 2. The numeric suffixes of these classes do not follow the click method
         * numbers, so check the forwarded method, not the class name.
         */
        public static class OnClickListenerImpl implements android.view.View.OnClickListener{
            private com.belbefen.isdlink.device.util.Presenters value;
            public OnClickListenerImpl setValue(com.belbefen.isdlink.device.util.Presenters value) {
                this.value = value;
            return value == null ? null : this;
        }
            @Override
            public void onClick(android.view.View arg0) {
                // Forwards the clicked view to click7.
                this.value.click7(arg0) ;
            }
        }
        /**
         * Attached to row 3.
         */
        public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
            private com.belbefen.isdlink.device.util.Presenters value;
            public OnClickListenerImpl2 setValue(com.belbefen.isdlink.device.util.Presenters value) {
                this.value = value;
            return value == null ? null : this;
        }
            @Override
            public void onClick(android.view.View arg0) {
                // Forwards the clicked view to click8.
                this.value.click8(arg0) ;
            }
        }
        /**
         * Attached to row 4.
         */
        public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
            private com.belbefen.isdlink.device.util.Presenters value;
            public OnClickListenerImpl1 setValue(com.belbefen.isdlink.device.util.Presenters value) {
                this.value = value;
            return value == null ? null : this;
        }
            @Override
            public void onClick(android.view.View arg0) {
                // Forwards the clicked view to click9.
                this.value.click9(arg0) ;
            }
        }
        /**
         * Attached to row 5.
         */
        public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
            private com.belbefen.isdlink.device.util.Presenters value;
            public OnClickListenerImpl4 setValue(com.belbefen.isdlink.device.util.Presenters value) {
                this.value = value;
            return value == null ? null : this;
        }
            @Override
            public void onClick(android.view.View arg0) {
                // Forwards the clicked view to click10.
                this.value.click10(arg0) ;
            }
        }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
