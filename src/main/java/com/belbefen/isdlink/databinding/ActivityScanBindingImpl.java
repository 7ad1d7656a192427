/*
 * Binds the scan screen's layout to a ScanActivity.Presenter so that two image buttons call the
 * presenter's back and refresh handlers. The constructor collects seven views into a slot array
 * through mapBindings, hands six of them to the superclass and keeps the root itself. A dirty-flag
 * field, guarded by synchronizing on this, records what changed: setPresenter sets bit 0x1 and
 * invalidateAll sets bit 0x2. executeBindings then reads and clears the flags and attaches or
 * removes the click listeners. Both listener objects are created once and then reused, with only
 * their presenter reference replaced.
 */
package com.belbefen.isdlink.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belbefen.isdlink.R;

public class ActivityScanBindingImpl extends ActivityScanBinding  {

    /**
     * Null because the layout has no included layouts that need their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array (3 to 6); slots 0 to 2 are the root
        // and the two image views, whose tags the constructor clears after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scan_toolbar, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.hint, 5);
        sViewsWithIds.put(R.id.loading_view, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private OnClickListenerImpl mPresenterOnClickBackItemAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mPresenterOnClickRefreshItemAndroidViewViewOnClickListener;

    public ActivityScanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the slot array and must be greater than the highest slot index, 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.zyao89.view.zloading.ZLoadingView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // Clears the tags mapBindings used to find these views, so the tags do not stay on the
        // views.
        this.addImageView.setTag(null);
        this.drawerLayoutImageView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces one full binding pass, so the listeners are set even if setPresenter is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x2 alone, which the 0x3 mask in executeBindings still
                // catches, so a full rebind reapplies both listeners.
                mDirtyFlags = 0x2L;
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
        // 77 is the variable id for the presenter, the same id passed to notifyPropertyChanged;
        // any other id returns false and changes nothing.
        if (77 == variableId) {
            setPresenter((com.belbefen.isdlink.scan.ScanActivity.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.belbefen.isdlink.scan.ScanActivity.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the same lock means a setPresenter that runs during this
            // pass sets a fresh bit and schedules another rebind, instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belbefen.isdlink.scan.ScanActivity.Presenter presenter = mPresenter;
        android.view.View.OnClickListener presenterOnClickBackItemAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterOnClickRefreshItemAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null presenter both locals stay null, so the views below get null
                // listeners and clicks do nothing; for example, setPresenter(null) sets 0x1 and
                // removes both handlers.
                if (presenter != null) {
                    // read presenter::onClickBackItem
                    presenterOnClickBackItemAndroidViewViewOnClickListener = (((mPresenterOnClickBackItemAndroidViewViewOnClickListener == null) ? (mPresenterOnClickBackItemAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterOnClickBackItemAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::onClickRefreshItem
                    presenterOnClickRefreshItemAndroidViewViewOnClickListener = (((mPresenterOnClickRefreshItemAndroidViewViewOnClickListener == null) ? (mPresenterOnClickRefreshItemAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPresenterOnClickRefreshItemAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The refresh handler goes to addImageView (slot 2) and the back handler to
            // drawerLayoutImageView (slot 1).
            this.addImageView.setOnClickListener(presenterOnClickRefreshItemAndroidViewViewOnClickListener);
            this.drawerLayoutImageView.setOnClickListener(presenterOnClickBackItemAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.scan.ScanActivity.Presenter value;
        public OnClickListenerImpl setValue(com.belbefen.isdlink.scan.ScanActivity.Presenter value) {
            this.value = value;
            // Returning null for a null presenter lets the caller pass the result straight to
            // setOnClickListener to remove the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // value is non-null here because this instance is only attached when setValue returned
            // it, which needs a non-null presenter.
            this.value.onClickBackItem(view); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.scan.ScanActivity.Presenter value;
        public OnClickListenerImpl1 setValue(com.belbefen.isdlink.scan.ScanActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClickRefreshItem(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
