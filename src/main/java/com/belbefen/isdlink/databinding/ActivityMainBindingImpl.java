/*
 * Concrete activity_main binding that connects the presenter's add-item, drawer and banner click
 * handlers to addImageView, drawerLayoutImageView and tapBarMenu. setPresenter and invalidateAll
 * only set bits in mDirtyFlags and request a deferred rebind. executeBindings later takes and
 * clears those bits under the object lock. When either bit is set, it reinstalls the three
 * listeners, or clears them when no presenter is set. All flag reads and writes synchronize on
 * this, so a presenter set from another thread during a bind marks a fresh pass instead of being
 * lost.
 */
package com.belbefen.isdlink.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belbefen.isdlink.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    /**
     * Null because activity_main includes no nested layouts that need their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array for views found by id (slots 4 to 8); slots
        // 0 to 3 are the tagged views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scan_toolbar, 4);
        sViewsWithIds.put(R.id.logo_image_view, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.hint, 7);
        sViewsWithIds.put(R.id.navigation_view, 8);
    }
    @Nullable
    private OnClickListenerImpl mPresenterOnClickAddItemAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mPresenterOnClickDrawerLayoutItemAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mPresenterOnClickBannerAndroidViewViewOnClickListener;
    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces this with 0x2. Bit
     * 0x1 marks a presenter change and 0x2 a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 9-slot array, one slot per view the binding
        // keeps.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order fixes the mapping: 0 is the root DrawerLayout, 1 the drawer icon, 2 the
        // add icon and 3 the TapBarMenu. The rest come from sViewsWithIds. 0 local fields means no
        // observable objects are watched.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.navigation.NavigationView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (com.belbefen.isdlink.universalview.TapBarMenu) bindings[3]
            );
        // Clears the tags mapBindings used to find these views, then links this binding to the
        // root so it can be looked up from that view.
        this.addImageView.setTag(null);
        this.drawerLayout.setTag(null);
        this.drawerLayoutImageView.setTag(null);
        this.tapBarMenu.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so listeners are installed even if setPresenter is never
        // called (they stay null).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, so any pending 0x1 bit is dropped. 0x2 still passes
                // the 0x3 mask, so nothing is skipped.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag means a rebind has been requested but executeBindings has not yet
            // consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 77 is the variable id this binding accepts for the presenter, the same id announced by
        // notifyPropertyChanged below. Other ids return false so the caller knows the variable was
        // not handled. A value of the wrong type throws ClassCastException.
        if (77 == variableId) {
            setPresenter((com.belbefen.isdlink.MainActivity.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.belbefen.isdlink.MainActivity.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 full invalidation intact.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(77);
        // The rebind is deferred: listeners change on the next scheduled pass or an explicit
        // executePendingBindings, not here.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying then zeroing under the lock means a setPresenter arriving mid-bind sets new bits
        // and forces another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belbefen.isdlink.MainActivity.Presenter presenter = mPresenter;
        OnClickListenerImpl presenterOnClickAddItem = null;
        OnClickListenerImpl1 presenterOnClickDrawerLayoutItem = null;
        OnClickListenerImpl2 presenterOnClickBanner = null;

        // 0x3 covers both bits. After construction the flags are 0x2, and after a later
        // setPresenter they are 0x1; either way this branch runs.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null presenter the three locals stay null, so the block below removes the
                // listeners.
                if (presenter != null) {
                    // listener objects are created once and reused with the current presenter
                    if (mPresenterOnClickAddItemAndroidViewViewOnClickListener == null) {
                        mPresenterOnClickAddItemAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue points the shared listener at the current presenter and returns it,
                    // or returns null for a null presenter.
                    presenterOnClickAddItem = mPresenterOnClickAddItemAndroidViewViewOnClickListener.setValue(presenter);
                    if (mPresenterOnClickDrawerLayoutItemAndroidViewViewOnClickListener == null) {
                        mPresenterOnClickDrawerLayoutItemAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    presenterOnClickDrawerLayoutItem = mPresenterOnClickDrawerLayoutItemAndroidViewViewOnClickListener.setValue(presenter);
                    if (mPresenterOnClickBannerAndroidViewViewOnClickListener == null) {
                        mPresenterOnClickBannerAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    }
                    presenterOnClickBanner = mPresenterOnClickBannerAndroidViewViewOnClickListener.setValue(presenter);
                }
        }
        // Uses the same mask as above; setting a null listener removes any earlier handler from
        // that view.
        if ((dirtyFlags & 0x3L) != 0) {
            this.addImageView.setOnClickListener(presenterOnClickAddItem);
            this.drawerLayoutImageView.setOnClickListener(presenterOnClickDrawerLayoutItem);
            this.tapBarMenu.setOnClickListener(presenterOnClickBanner);
        }
    }
    /**
     * Forwards clicks to the stored presenter's onClickAddItem. Because the instance is reused, a
     * later setValue changes which presenter an already-installed listener calls.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.MainActivity.Presenter value;
        public OnClickListenerImpl setValue(com.belbefen.isdlink.MainActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickAddItem(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding clicks to onClickDrawerLayoutItem.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.MainActivity.Presenter value;
        public OnClickListenerImpl1 setValue(com.belbefen.isdlink.MainActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickDrawerLayoutItem(arg0); 
        }
    }
    /**
     * Same pattern again, forwarding clicks to onClickBanner for the TapBarMenu.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.belbefen.isdlink.MainActivity.Presenter value;
        public OnClickListenerImpl2 setValue(com.belbefen.isdlink.MainActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickBanner(arg0); 
        }
    }
}
