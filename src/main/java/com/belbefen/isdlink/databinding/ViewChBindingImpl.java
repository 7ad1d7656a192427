/*
 * Implements ViewChBinding by mapping the inflated view_ch tree into a fixed slot array and
 * tracking pending work in a dirty-flag word. The public constructor calls mapBindings, whose
 * array feeds the private constructor, which passes slots 1 to 9 up as typed views and keeps slot
 * 0 as the root. invalidateAll then marks the binding dirty and asks for a rebind. setVariable
 * dispatches by numeric id to the two setters, and executeBindings clears the flags.
 */
package com.belbefen.isdlink.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belbefen.isdlink.R;
import com.belbefen.isdlink.device.charger.k4.K4Activity;
import com.belbefen.isdlink.device.charger.k4.model.CHViewModel;

public class ViewChBindingImpl extends ViewChBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array mapBindings returns; slot 0 is the root and
        // is not listed. Example: R.id.task_ch1_i_b goes to slot 9, which the private constructor
        // casts to ImageButton for taskCh1IB.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ch1_r_l, 1);
        sViewsWithIds.put(R.id.relative_view, 2);
        sViewsWithIds.put(R.id.progress_ch1_view, 3);
        sViewsWithIds.put(R.id.text_v, 4);
        sViewsWithIds.put(R.id.view, 5);
        sViewsWithIds.put(R.id.volts0_t_v, 6);
        sViewsWithIds.put(R.id.voltage_l_l, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
        sViewsWithIds.put(R.id.task_ch1_i_b, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ViewChBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count: the root plus the nine ids registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewChBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observable local field, id 0, which onFieldChange routes to
        // onChangeChViewModel.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[1]
            , (com.belbefen.isdlink.universalview.ProgressView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any other bits with 0x4 alone; this runs after the field
                // initializer's all-ones value, and any non-zero value makes hasPendingBindings
                // report true until executeBindings resets it.
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Example: setVariable(18, model) stores model through setChViewModel and returns true;
        // any id other than 18 or 77 leaves both variables untouched and returns false.
        if (18 == variableId) {
            setChViewModel((com.belbefen.isdlink.device.charger.k4.model.CHViewModel) variable);
        }
        else if (77 == variableId) {
            setPresenter((com.belbefen.isdlink.device.charger.k4.K4Activity.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChViewModel(@Nullable CHViewModel ChViewModel) {
        this.mChViewModel = ChViewModel;
    }
    @Override
    public void setPresenter(@Nullable K4Activity.Presenter Presenter) {
        this.mPresenter = Presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one declared, so every other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeChViewModel((com.belbefen.isdlink.device.charger.k4.model.CHViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChViewModel(CHViewModel ChViewModel, int fieldId) {
        // Only fieldId 0 sets dirty bit 0x1 and reports a change; other field ids are ignored and
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Cleared under the same monitor that invalidateAll and onChangeChViewModel hold when they
        // write mDirtyFlags, so this write does not interleave with theirs.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
