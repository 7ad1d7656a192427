/*
 * Concrete binding that keeps the dialog_np2go views in step with the observable fields of an
 * NP2GOBase. setBase, or a change notice from any of eight ObservableFields, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * same lock, re-reads only the fields whose bits are set, and moves the change listeners to the
 * current field objects. It then writes the values into the text views and sets the visibility of
 * one image. mDirtyFlags is the only state shared between the setters, the change callbacks and
 * the rebind, and every access to it synchronizes on this.
 */
package com.belbefen.isdlink.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belbefen.isdlink.R;

public class DialogNp2goBindingImpl extends DialogNp2goBinding {

    /**
     * Null because this layout has no included sub-layouts that need their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The views reached only by id get fixed slots in the bindings array (ProgressView 9, ele
        // 10, ele2 11), so the constructor can cast bindings[9], [10] and [11] directly.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressView, 9);
        sViewsWithIds.put(R.id.np2go_dialog_ele, 10);
        sViewsWithIds.put(R.id.np2go_dialog_ele2, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Image in slot 2 whose visibility follows dialogStateDone; it gets no text.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;

    /**
     * mapBindings walks the root's tree into a 12-slot array, one slot for each view this binding
     * uses, which the private constructor below unpacks.
     */
    public DialogNp2goBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogNp2goBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observed fields, matching local field ids 0–7 in onFieldChange
        // and in the updateRegistration calls; the remaining arguments map array slots to the base
        // class's public view fields.
        super(bindingComponent, root, 8
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.belbefen.isdlink.universalview.ProgressView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The view tags are cleared once the views have been collected, so they no longer carry
        // layout markers.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.np2goDialogEle1.setTag(null);
        this.np2goDialogIr.setTag(null);
        this.np2goDialogMh.setTag(null);
        this.np2goDialogState.setTag(null);
        this.np2goDialogTime.setTag(null);
        this.np2goDialogTitle.setTag(null);
        this.np2goDialogVc.setTag(null);
        // Storing this binding on the root is what lets a later bind on the same view return this
        // instance and not build a second one.
        setRootTag(root);
        // Forces a full first pass, so the views show the current data before any change notice
        // has arrived.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is flag 9. Every mask in executeBindings (0x301 to 0x380) includes 0x200,
                // so after this call every field is read again and every view is written again.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // 6 is the id of the "base" variable
        if (6 == variableId) {
            setBase((com.belbefen.isdlink.device.charger.np2go.NP2GOBase) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBase(@Nullable com.belbefen.isdlink.device.charger.np2go.NP2GOBase Base) {
        this.mBase = Base;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Notifies listeners observing this binding's own base property, separately from the view
        // refresh.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBaseDialogVc((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeBaseDialogTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeBaseDialogEle((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeBaseDialogStateDone((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeBaseDialogTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeBaseDialogState((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeBaseDialogMh((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeBaseDialogIr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // field id 0 means "all properties changed"
    private boolean onChangeBaseDialogVc(androidx.databinding.ObservableField<java.lang.String> BaseDialogVc, int fieldId) {
        // ObservableField.set notifies with field id 0. Any other id is ignored, so the bit is set
        // only for a whole-value change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 1 (0x2) is tested only by mask 0x302, so a time change refreshes np2goDialogTime alone.
     */
    private boolean onChangeBaseDialogTime(androidx.databinding.ObservableField<java.lang.String> BaseDialogTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBaseDialogEle(androidx.databinding.ObservableField<java.lang.Integer> BaseDialogEle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 3 (0x8) drives mask 0x308, which controls only the visibility of the image in slot 2.
     */
    private boolean onChangeBaseDialogStateDone(androidx.databinding.ObservableField<java.lang.Boolean> BaseDialogStateDone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBaseDialogTitle(androidx.databinding.ObservableField<java.lang.String> BaseDialogTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBaseDialogState(androidx.databinding.ObservableField<java.lang.String> BaseDialogState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBaseDialogMh(androidx.databinding.ObservableField<java.lang.String> BaseDialogMh, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBaseDialogIr(androidx.databinding.ObservableField<java.lang.String> BaseDialogIr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and zeroed inside the lock, so a change that arrives while this method
     * runs sets a new bit for the next pass and is not lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String baseDialogVcGet = null;
        com.belbefen.isdlink.device.charger.np2go.NP2GOBase base = mBase;
        java.lang.String baseDialogTimeGet = null;
        java.lang.Integer baseDialogEleGet = null;
        int baseDialogStateDoneVisibility = 0;
        java.lang.String baseDialogTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> baseDialogVc = null;
        androidx.databinding.ObservableField<java.lang.String> baseDialogTime = null;
        androidx.databinding.ObservableField<java.lang.Integer> baseDialogEle = null;
        androidx.databinding.ObservableField<java.lang.Boolean> baseDialogStateDone = null;
        java.lang.Boolean baseDialogStateDoneGet = null;
        androidx.databinding.ObservableField<java.lang.String> baseDialogState = null;
        java.lang.String baseDialogStateGet = null;
        androidx.databinding.ObservableField<java.lang.String> baseDialogTitle = null;
        androidx.databinding.ObservableField<java.lang.String> baseDialogMh = null;
        java.lang.String baseDialogMhGet = null;
        java.lang.String baseDialogEleToString = null;
        androidx.databinding.ObservableField<java.lang.String> baseDialogIr = null;
        java.lang.String baseDialogIrGet = null;
        boolean baseDialogStateDoneValue = false;

        // 0x3ff covers flags 0–9, which are all the bits that setBase, invalidateAll and the
        // change callbacks can set.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x301 is this field's own bit plus the base and invalidate bits. For example,
            // dialogVc.set alone gives flags 0x1, which enters only this branch and the
            // np2goDialogVc update at the end.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (base != null) {
                        // read base.dialogVc
                        baseDialogVc = base.dialogVc;
                    }
                    // Runs even when base or the field is null: registering the current object (or
                    // null) detaches the listener from any previous field object and attaches it
                    // to the new one.
                    updateRegistration(0, baseDialogVc);


                    if (baseDialogVc != null) {
                        // read base.dialogVc.get()
                        baseDialogVcGet = baseDialogVc.get();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (base != null) {
                        // read base.dialogTime
                        baseDialogTime = base.dialogTime;
                    }
                    updateRegistration(1, baseDialogTime);


                    if (baseDialogTime != null) {
                        // read base.dialogTime.get()
                        baseDialogTimeGet = baseDialogTime.get();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (base != null) {
                        // read base.dialogEle
                        baseDialogEle = base.dialogEle;
                    }
                    updateRegistration(2, baseDialogEle);


                    if (baseDialogEle != null) {
                        // read base.dialogEle.get()
                        baseDialogEleGet = baseDialogEle.get();
                    }


                    // A null Integer stays null here, so the text view receives null rather than
                    // the string "null".
                    if (baseDialogEleGet != null) {
                        // read base.dialogEle.get().toString()
                        baseDialogEleToString = baseDialogEleGet.toString();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (base != null) {
                        // read base.dialogStateDone
                        baseDialogStateDone = base.dialogStateDone;
                    }
                    updateRegistration(3, baseDialogStateDone);


                    if (baseDialogStateDone != null) {
                        // read base.dialogStateDone.get()
                        baseDialogStateDoneGet = baseDialogStateDone.get();
                    }
                // safeUnbox turns a null Boolean into false, so a missing base or an unset field
                // leaves the image visible.
                baseDialogStateDoneValue = androidx.databinding.ViewDataBinding.safeUnbox(baseDialogStateDoneGet);
                if((dirtyFlags & 0x308L) != 0) {
                    if(baseDialogStateDoneValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read base.dialogStateDone.get() ? View.GONE : View.VISIBLE
                    baseDialogStateDoneVisibility = baseDialogStateDoneValue ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (base != null) {
                        // read base.dialogTitle
                        baseDialogTitle = base.dialogTitle;
                    }
                    updateRegistration(4, baseDialogTitle);


                    if (baseDialogTitle != null) {
                        // read base.dialogTitle.get()
                        baseDialogTitleGet = baseDialogTitle.get();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (base != null) {
                        // read base.dialogState
                        baseDialogState = base.dialogState;
                    }
                    updateRegistration(5, baseDialogState);


                    if (baseDialogState != null) {
                        // read base.dialogState.get()
                        baseDialogStateGet = baseDialogState.get();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (base != null) {
                        // read base.dialogMh
                        baseDialogMh = base.dialogMh;
                    }
                    updateRegistration(6, baseDialogMh);


                    if (baseDialogMh != null) {
                        // read base.dialogMh.get()
                        baseDialogMhGet = baseDialogMh.get();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (base != null) {
                        // read base.dialogIr
                        baseDialogIr = base.dialogIr;
                    }
                    updateRegistration(7, baseDialogIr);


                    if (baseDialogIr != null) {
                        // read base.dialogIr.get()
                        baseDialogIrGet = baseDialogIr.get();
                    }
            }
        }
        // View writes come after all reads and use the same masks, so a view is touched only when
        // its own field, the base, or a full invalidate is pending.
        if ((dirtyFlags & 0x308L) != 0) {

            this.mboundView2.setVisibility(baseDialogStateDoneVisibility);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // Only np2goDialogEle1 shows dialogEle; the ele and ele2 views in slots 10 and 11 are
            // not written by this binding.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.np2goDialogEle1, baseDialogEleToString);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.np2goDialogIr, baseDialogIrGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.np2goDialogMh, baseDialogMhGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.np2goDialogState, baseDialogStateGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.np2goDialogTime, baseDialogTimeGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.np2goDialogTitle, baseDialogTitleGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.np2goDialogVc, baseDialogVcGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): base.dialogVc
        flag 1 (0x2L): base.dialogTime
        flag 2 (0x4L): base.dialogEle
        flag 3 (0x8L): base.dialogStateDone
        flag 4 (0x10L): base.dialogTitle
        flag 5 (0x20L): base.dialogState
        flag 6 (0x40L): base.dialogMh
        flag 7 (0x80L): base.dialogIr
        flag 8 (0x100L): base
        flag 9 (0x200L): null
        flag 10 (0x400L): base.dialogStateDone.get() ? View.GONE : View.VISIBLE
        flag 11 (0x800L): base.dialogStateDone.get() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
