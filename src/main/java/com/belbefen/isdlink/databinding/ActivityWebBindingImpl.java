/*
 * Implements the web screen binding by turning one presenter into three click listeners: the left
 * arrow calls onClickBack, the right arrow calls onClickForward and imageView9 calls onClickClose.
 * Setting a presenter or calling invalidateAll sets bits in mDirtyFlags and requests a rebind.
 * executeBindings later reads and clears those bits under the object lock and installs the
 * listeners. Each listener object is created at most once per binding and is pointed at the
 * current presenter on every rebind that has a presenter.
 */
package com.belbefen.isdlink.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belbefen.isdlink.R;
import com.belbefen.isdlink.WebActivity;

public class ActivityWebBindingImpl extends ActivityWebBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * These cached listener objects are reused across rebinds, so a new presenter only replaces
     * the target stored inside them.
     */
    private OnClickListenerImpl mPresenterOnClickBackAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mPresenterOnClickForwardAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPresenterOnClickCloseAndroidViewViewOnClickListener;


    /**
     * Bit 1 means the presenter changed and bit 2 means invalidateAll was called. The mask 3 in
     * executeBindings covers both bits, and a value of zero means nothing is pending.
     */
    private long mDirtyFlags;


    private final LinearLayout mboundView0;

    static {
        // Adds the two views that have ids but no bindings to the array built by mapBindings:
        // tool_bar goes to slot 4 and web_fullscreen to slot 5.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tool_bar, 4);
        sViewsWithIds.put(R.id.web_fullscreen, 5);
    }

    public ActivityWebBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a six-slot array. Slot 0 is the root LinearLayout,
        // slots 1 to 3 are the left arrow, right arrow and imageView9, and slots 4 and 5 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityWebBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] objects) {
        super(bindingComponent, root, 0, (ImageView) objects[3], (ImageView) objects[1], (ImageView) objects[2], (ConstraintLayout) objects[4], (FrameLayout) objects[5]);
        this.mDirtyFlags = -1L;
        this.imageView9.setTag(null);
        this.leftArrow.setTag(null);
        LinearLayout linearLayout = (LinearLayout) objects[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag(null);
        this.rightArrow.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the -1 set just above with 2. The first executeBindings therefore
        // sees bit 2 and installs listeners, which are null if no presenter has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending presenter bit is dropped. The rebind still
            // happens because bit 2 alone passes the mask 3, and the presenter is read fresh from
            // mPresenter.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts only id 77, the same id setPresenter passes to notifyPropertyChanged. Any other
        // id returns false and leaves the binding unchanged, and a value of the wrong type fails
        // at the cast.
        if (77 != variableId) {
            return false;
        }
        setPresenter((WebActivity.Presenter) variable);
        return true;
    }

    @Override
    public void setPresenter(@Nullable WebActivity.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // Sets the presenter bit before requesting the rebind, so executeBindings sees the
            // change even if it runs immediately.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are tracked and there is never a
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        OnClickListenerImpl mPresenterOnClickBackAndroidViewViewOnClickListener;
        OnClickListenerImpl1 mPresenterOnClickForwardAndroidViewViewOnClickListener;
        OnClickListenerImpl2 mPresenterOnClickCloseAndroidViewViewOnClickListener;
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing the flags together under the lock means a concurrent
            // setPresenter either lands in this pass or sets a bit for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        WebActivity.Presenter Presenter = this.mPresenter;
        // With no dirty bit or a null presenter, all three listeners become null. For example,
        // right after the constructor the flags are 2, and with no presenter the three images end
        // up with no click listener.
        if ((dirtyFlags & 3) == 0 || Presenter == null) {
            mPresenterOnClickCloseAndroidViewViewOnClickListener = null;
            mPresenterOnClickBackAndroidViewViewOnClickListener = null;
            mPresenterOnClickForwardAndroidViewViewOnClickListener = null;
        } else {
            if (this.mPresenterOnClickBackAndroidViewViewOnClickListener == null) {
                mPresenterOnClickBackAndroidViewViewOnClickListener = new OnClickListenerImpl();
                this.mPresenterOnClickBackAndroidViewViewOnClickListener = mPresenterOnClickBackAndroidViewViewOnClickListener;
            } else {
                mPresenterOnClickBackAndroidViewViewOnClickListener = this.mPresenterOnClickBackAndroidViewViewOnClickListener;
            }
            // setValue returns null only for a null presenter, which this branch has already
            // excluded, so the local variable always ends up holding the cached listener.
            mPresenterOnClickBackAndroidViewViewOnClickListener = mPresenterOnClickBackAndroidViewViewOnClickListener.setValue(Presenter);
            if (this.mPresenterOnClickForwardAndroidViewViewOnClickListener == null) {
                mPresenterOnClickForwardAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                this.mPresenterOnClickForwardAndroidViewViewOnClickListener = mPresenterOnClickForwardAndroidViewViewOnClickListener;
            } else {
                mPresenterOnClickForwardAndroidViewViewOnClickListener = this.mPresenterOnClickForwardAndroidViewViewOnClickListener;
            }
            mPresenterOnClickForwardAndroidViewViewOnClickListener = mPresenterOnClickForwardAndroidViewViewOnClickListener.setValue(Presenter);
            if (this.mPresenterOnClickCloseAndroidViewViewOnClickListener == null) {
                mPresenterOnClickCloseAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                this.mPresenterOnClickCloseAndroidViewViewOnClickListener = mPresenterOnClickCloseAndroidViewViewOnClickListener;
            } else {
                mPresenterOnClickCloseAndroidViewViewOnClickListener = this.mPresenterOnClickCloseAndroidViewViewOnClickListener;
            }
            mPresenterOnClickCloseAndroidViewViewOnClickListener = mPresenterOnClickCloseAndroidViewViewOnClickListener.setValue(Presenter);
        }
        // The listeners are replaced only when bit 1 or bit 2 was set. A pass with no dirty bits
        // leaves the current listeners in place.
        if ((dirtyFlags & 3) != 0) {
            this.imageView9.setOnClickListener(mPresenterOnClickCloseAndroidViewViewOnClickListener);
            this.leftArrow.setOnClickListener(mPresenterOnClickBackAndroidViewViewOnClickListener);
            this.rightArrow.setOnClickListener(mPresenterOnClickForwardAndroidViewViewOnClickListener);
        }
    }

    /**
     * Forwards clicks to onClickBack on the presenter last given to setValue. Returning null for a
     * null presenter lets a caller install no listener instead of one with no target.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private WebActivity.Presenter value;

        public OnClickListenerImpl setValue(WebActivity.Presenter value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            this.value.onClickBack(view);
        }
    }

    /**
     * Follows the same pattern as OnClickListenerImpl but calls onClickClose. executeBindings
     * attaches it to imageView9.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private WebActivity.Presenter value;

        public OnClickListenerImpl2 setValue(WebActivity.Presenter value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            this.value.onClickClose(view);
        }
    }

    /**
     * Follows the same pattern but calls onClickForward. executeBindings attaches it to
     * rightArrow.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private WebActivity.Presenter value;

        public OnClickListenerImpl1 setValue(WebActivity.Presenter value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            this.value.onClickForward(view);
        }
    }
}
