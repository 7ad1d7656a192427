/*
 * Binds five Switch widgets to a Presenters object: while its clickStatus observable holds true,
 * each switch is enabled and forwards clicks to one of click1 to click5, otherwise every switch is
 * disabled with no listener. Inputs reach executeBindings only as mDirtyFlags bits set under the
 * instance lock: 0x1 from a clickStatus change, 0x2 from setPresenter, 0x4 from invalidateAll,
 * each followed by a rebind request. executeBindings takes and clears the bits, re-observes the
 * current clickStatus field, adds branch bits for the true or false case, then reuses or creates
 * cached listeners and applies enabled state and listeners together.
 */
package com.belbefen.isdlink.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belbefen.isdlink.R;
import com.belbefen.isdlink.device.util.Presenters;

public class IncludeSwitchBindingImpl extends IncludeSwitchBinding {

    /**
     * No included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Layout ids of views found by id rather than by binding tag, mapped to their slots 6 to 9 in
     * the bindings array; slots 0 to 5 hold the root and the five switches, as the constructor's
     * casts show.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll, 6);
        sViewsWithIds.put(R.id.batteryCareImgView, 7);
        sViewsWithIds.put(R.id.four_title, 8);
        sViewsWithIds.put(R.id.wireless_charging_off, 9);
    }

    /**
     * Root LinearLayout, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Listener objects cached across rebinds so later passes reuse them and only repoint their
     * presenter; each field's class calls the presenter method its name carries, e.g. the click2
     * field holds an OnClickListenerImpl3, whose onClick calls click2.
     */
    private com.belbefen.isdlink.databinding.IncludeSwitchBindingImpl.OnClickListenerImpl mPresenterClick1AndroidViewViewOnClickListener;
    private com.belbefen.isdlink.databinding.IncludeSwitchBindingImpl.OnClickListenerImpl3 mPresenterClick2AndroidViewViewOnClickListener;
    private com.belbefen.isdlink.databinding.IncludeSwitchBindingImpl.OnClickListenerImpl1 mPresenterClick3AndroidViewViewOnClickListener;
    private com.belbefen.isdlink.databinding.IncludeSwitchBindingImpl.OnClickListenerImpl4 mPresenterClick4AndroidViewViewOnClickListener;
    private com.belbefen.isdlink.databinding.IncludeSwitchBindingImpl.OnClickListenerImpl2 mPresenterClick5AndroidViewViewOnClickListener;

    /**
     * Pending-change bits; starting at -1 marks every bit dirty until the constructor's
     * invalidateAll narrows it to 0x4. Only 0x1, 0x2 and 0x4 are ever stored here; the higher
     * branch bits are added to a local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    public IncludeSwitchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the ten views of the inflated tree into an array indexed by slot, then hands it
        // to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private IncludeSwitchBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent,
                                     final View root,
                                     final Object[] bindings) {
        // The 1 tells the base class this binding observes one field, registered later as local
        // field id 0 for clickStatus; a layout with another view type at any slot fails here with
        // ClassCastException.
        super(bindingComponent, root, 1,
                (android.widget.Switch) bindings[5],
                (android.widget.ImageView) bindings[7],
                (android.widget.Switch) bindings[1],
                (android.widget.Switch) bindings[2],
                (android.widget.TextView) bindings[8],
                (android.widget.Switch) bindings[4],
                (android.widget.RelativeLayout) bindings[6],
                (android.widget.Switch) bindings[3],
                (android.widget.TextView) bindings[9]);
        // Tagged views get their tags reset to null once located.
        autoCloseSwitch.setTag(null);
        batterySwitch.setTag(null);
        beepSwitch.setTag(null);
        lampSwitch.setTag(null);
        mboundView0 = (android.widget.LinearLayout) bindings[0];
        mboundView0.setTag(null);
        powerSwitch.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Forces a first executeBindings even before a presenter is set; with no presenter
        // clickStatus reads as false, so the switches start disabled without listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR: 0x4 alone already passes the 0x7 test in
            // executeBindings, so any narrower pending bits add nothing.
            mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings; the flags set above tell it that everything needs refreshing.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the -1 starting value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than the presenter's leaves this false, telling the caller the variable
        // does not belong to this layout.
        boolean variableSet = true;
        // 77 is the id of the presenter variable
        if (77 == variableId) {

            // A non-Presenters object throws ClassCastException here; null is accepted and leads
            // to disabled switches.
            setPresenter((Presenters) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void setPresenter(@Nullable Presenters Presenter) {
         // Stored before bit 0x2 is raised, so the rebind requested below reads the new presenter.
         mPresenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that the presenter property, id 77, changed.
        notifyPropertyChanged(77);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the clickStatus field registered in executeBindings; no other id is
        // registered, so anything else returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePresenterClickStatus((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterClickStatus(androidx.databinding.ObservableField<java.lang.Boolean> PresenterClickStatus, int fieldId) {
        // field id 0 means any property changed
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x1 makes the next executeBindings re-read clickStatus; returning true asks
                // the base class to schedule that rebind.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so a change that arrives during this pass raises fresh
        // bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

//      local variable of ClickStatus
        boolean clickStatusBoolean = false;
        //Presenter.click1,2,3,4,5 listeners
        OnClickListenerImpl Presenterclick1AndroidViewViewOnClickListener = null;
        // Listener locals stay null unless the presenter is non-null and the matching true-branch
        // bit is set.
        OnClickListenerImpl3 Presentercick2AndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 Presentercick3AndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 Presentercick4AndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 Presentercick5AndroidViewViewOnClickListener = null;

        // Read once so the whole pass works on one presenter even if setPresenter runs meanwhile.
        com.belbefen.isdlink.device.util.Presenters presenter = mPresenter;
        androidx.databinding.ObservableField<java.lang.Boolean> Preclick = null;
        // Click Status related data preparation code here
        if ((dirtyFlags & 0x7L) != 0) {
            if (presenter != null) {
                Preclick = presenter.clickStatus;
            }
            // Registers clickStatus as observed field 0, replacing the previous registration so a
            // swapped-out presenter's field is no longer watched; null just drops the
            // registration.
            updateRegistration(0, Preclick);

            // A missing presenter, a missing field or a null value all unbox to false.
            clickStatusBoolean = androidx.databinding.ViewDataBinding.safeUnbox((Preclick != null) ? Preclick.get() : null);
            if((dirtyFlags & 0x7L) != 0){
                if(clickStatusBoolean){
                    // True branch: for example setPresenter's 0x2 with clickStatus true becomes
                    // 0x2|0x10|0x40|0x100|0x400|0x1000 = 0x1552, selecting all five listeners.
                    dirtyFlags = dirtyFlags | 0x10L | 0x40L | 0x100L | 0x400L | 0x1000L;
                }else{
                    // False branch: for example invalidateAll's 0x4 becomes 0xAAC; none of these
                    // bits is tested below, so no listener is built.
                    dirtyFlags = dirtyFlags | 0x8L | 0x20L | 0x80L | 0x200L | 0x800L;
                }
            }
        }
        {
            //checkPresenter
            if (presenter != null) {
                // Bits select listeners as 0x400 for click1, 0x1000 for click3, 0x10 for click5,
                // 0x40 for click2 and 0x100 for click4.
                if((dirtyFlags & 0x400L)!=0){
                    Presenterclick1AndroidViewViewOnClickListener = mPresenterClick1AndroidViewViewOnClickListener;
                    if (Presenterclick1AndroidViewViewOnClickListener == null) {
                        // Created on first need and cached in the field; later passes reuse the
                        // same object.
                        Presenterclick1AndroidViewViewOnClickListener = new OnClickListenerImpl();
                        mPresenterClick1AndroidViewViewOnClickListener = Presenterclick1AndroidViewViewOnClickListener;
                    }
                    // setValue points the cached listener at the current presenter and returns it,
                    // or null when the presenter is null.
                    Presenterclick1AndroidViewViewOnClickListener = Presenterclick1AndroidViewViewOnClickListener.setValue(presenter);
                }
                if((dirtyFlags & 0x1000L)!=0){
                    Presentercick3AndroidViewViewOnClickListener = mPresenterClick3AndroidViewViewOnClickListener;
                    if (Presentercick3AndroidViewViewOnClickListener == null) {
                        Presentercick3AndroidViewViewOnClickListener = new OnClickListenerImpl1();
                        mPresenterClick3AndroidViewViewOnClickListener = Presentercick3AndroidViewViewOnClickListener;
                    }
                    Presentercick3AndroidViewViewOnClickListener = Presentercick3AndroidViewViewOnClickListener.setValue(presenter);
                }
                if((dirtyFlags & 0x10L)!=0){
                    Presentercick5AndroidViewViewOnClickListener = mPresenterClick5AndroidViewViewOnClickListener;
                    if (Presentercick5AndroidViewViewOnClickListener == null) {
                        Presentercick5AndroidViewViewOnClickListener = new OnClickListenerImpl2();
                        mPresenterClick5AndroidViewViewOnClickListener = Presentercick5AndroidViewViewOnClickListener;
                    }
                    Presentercick5AndroidViewViewOnClickListener = Presentercick5AndroidViewViewOnClickListener.setValue(presenter);
                }

                if((dirtyFlags & 0x40L)!=0) {
                    Presentercick2AndroidViewViewOnClickListener = mPresenterClick2AndroidViewViewOnClickListener;
                    if (Presentercick2AndroidViewViewOnClickListener == null) {
                        Presentercick2AndroidViewViewOnClickListener = new OnClickListenerImpl3();
                        mPresenterClick2AndroidViewViewOnClickListener = Presentercick2AndroidViewViewOnClickListener;
                    }
                    Presentercick2AndroidViewViewOnClickListener = Presentercick2AndroidViewViewOnClickListener.setValue(presenter);
                }
                if((dirtyFlags & 0x100L)!=0) {
                    Presentercick4AndroidViewViewOnClickListener = mPresenterClick4AndroidViewViewOnClickListener;

                    if (Presentercick4AndroidViewViewOnClickListener == null) {
                        Presentercick4AndroidViewViewOnClickListener = new OnClickListenerImpl4();
                        mPresenterClick4AndroidViewViewOnClickListener = Presentercick4AndroidViewViewOnClickListener;
                    }
                    Presentercick4AndroidViewViewOnClickListener = Presentercick4AndroidViewViewOnClickListener.setValue(presenter);
                }
            }
        }
        // Skipped when no input bit was set, leaving the switches as last applied.
        if ((dirtyFlags & 0x7L) != 0) {
            // 1. set switches enable according to clickStatus variable (Boolean)
            // 2. set click listeners to switches if click status is true and add the listeners
            // 3. if click status is false, click event will be null

                if(!clickStatusBoolean){
                    Presenterclick1AndroidViewViewOnClickListener = null;
                    Presentercick2AndroidViewViewOnClickListener = null;
                    Presentercick3AndroidViewViewOnClickListener = null;
                    Presentercick4AndroidViewViewOnClickListener = null;
                    Presentercick5AndroidViewViewOnClickListener = null;
                }

            this.autoCloseSwitch.setEnabled(clickStatusBoolean);
            // Pairing: autoCloseSwitch gets click5, batterySwitch click1, beepSwitch click2,
            // lampSwitch click4, powerSwitch click3; a null listener replaces any earlier one.
            this.autoCloseSwitch.setOnClickListener(Presentercick5AndroidViewViewOnClickListener);
            this.batterySwitch.setEnabled(clickStatusBoolean);
            this.batterySwitch.setOnClickListener(Presenterclick1AndroidViewViewOnClickListener);
            this.beepSwitch.setEnabled(clickStatusBoolean);
            this.beepSwitch.setOnClickListener(Presentercick2AndroidViewViewOnClickListener);
            this.lampSwitch.setEnabled(clickStatusBoolean);
            this.lampSwitch.setOnClickListener(Presentercick4AndroidViewViewOnClickListener);
            this.powerSwitch.setEnabled(clickStatusBoolean);
            this.powerSwitch.setOnClickListener(Presentercick3AndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Presenter this listener forwards to; repointed on each rebind through setValue.
         */
        private com.belbefen.isdlink.device.util.Presenters value;
        /**
         * Returning null for a null presenter lets the caller assign the result directly and end
         * up with no listener.
         */
        public OnClickListenerImpl setValue(com.belbefen.isdlink.device.util.Presenters value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here because executeBindings only builds this listener inside its
            // non-null presenter check.
            this.value.click1(arg0);
        }
    }
    /**
     * Forwards clicks to click3; installed on powerSwitch.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.util.Presenters value;
        public OnClickListenerImpl1 setValue(com.belbefen.isdlink.device.util.Presenters value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.click3(arg0);
        }
    }
    /**
     * Forwards clicks to click5; installed on autoCloseSwitch.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.util.Presenters value;
        public OnClickListenerImpl2 setValue(com.belbefen.isdlink.device.util.Presenters value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.click5(arg0);
        }
    }
    /**
     * Forwards clicks to click2; installed on beepSwitch.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.util.Presenters value;
        public OnClickListenerImpl3 setValue(com.belbefen.isdlink.device.util.Presenters value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.click2(arg0);
        }
    }
    /**
     * Forwards clicks to click4; installed on lampSwitch.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.device.util.Presenters value;
        public OnClickListenerImpl4 setValue(com.belbefen.isdlink.device.util.Presenters value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.click4(arg0);
        }
    }
}
