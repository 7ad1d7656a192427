// Stand-in for the androidx.databinding runtime (not served by any reachable registry): the base of the generated binding classes.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Holds the views of one inflated layout and keeps them in step with the bound variables. The
 * generated subclass marks what is dirty; requestRebind then posts one pass to the main thread, in
 * which executeBindings copies the values into the views. Each observable that executeBindings
 * reads is watched (updateRegistration): its change goes to onFieldChange, and when that marks
 * something dirty, a new pass is posted. A binding of an included layout rebinds through the
 * binding that contains it.
 */
public abstract class ViewDataBinding extends BaseObservable implements ViewBinding {
    private static final String LAYOUT_TAG_PREFIX = "layout/";
    private static final String BINDING_TAG_PREFIX = "binding_";

    /**
     * The binding each layout root belongs to (setRootTag). The binding is held weakly too, since
     * it holds its root: a strong value would keep both for good.
     */
    private static final Map<View, WeakReference<ViewDataBinding>> sRootBindings = new WeakHashMap<>();

    private final View mRoot;
    /** The observable watched in each local field slot, or null. */
    private final FieldListener[] mLocalFieldObservers;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            executePendingBindings();
        }
    };
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;
    private ViewDataBinding mContainingBinding;
    private LifecycleOwner mLifecycleOwner;
    private LifecycleEventObserver mStartObserver;

    /**
     * The component is only handed on to included bindings (mapBindings), so it isn't kept here.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
        mLocalFieldObservers = new FieldListener[localFieldCount];
    }

    /** Copies the dirty values into the views and clears the dirty marks. Main thread only. */
    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    /** Marks every value dirty and requests a rebind. */
    public abstract void invalidateAll();

    public abstract boolean setVariable(int variableId, @Nullable Object value);

    /**
     * Called when the observable watched in slot localFieldId reports property fieldId; returns
     * true when that made something dirty.
     */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    @NonNull
    @Override
    public View getRoot() {
        return mRoot;
    }

    /**
     * Posts a pass of executePendingBindings to the main thread, once for any number of requests
     * before it runs. An included binding asks the binding that contains it. With a lifecycle
     * owner that isn't started, nothing is posted: the owner's start runs the pending bindings.
     */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        LifecycleOwner owner = mLifecycleOwner;
        if (owner != null && !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        mMainHandler.post(mRebindRunnable);
    }

    /**
     * Binds what is dirty now, on the calling (main) thread. An included binding runs the whole
     * binding that contains it.
     */
    public void executePendingBindings() {
        if (mContainingBinding != null) {
            mContainingBinding.executePendingBindings();
        } else {
            executeBindingsInternal();
        }
    }

    /** Runs the included binding's pass within the pass of the binding that contains it. */
    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    private void executeBindingsInternal() {
        if (mIsExecutingPendingBindings) {
            // Asked again from inside its own pass: the change gets a pass of its own.
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    /**
     * Makes the binding contained in this one (an included layout), so it rebinds through this.
     */
    protected void setContainedBinding(ViewDataBinding binding) {
        if (binding != null) {
            binding.mContainingBinding = this;
        }
    }

    /**
     * Watches observable in slot localFieldId instead of what the slot watched before; null stops
     * watching. Returns true when the watched object changed.
     */
    protected boolean updateRegistration(int localFieldId, Observable observable) {
        return updateRegistration(localFieldId, observable, false);
    }

    /** As updateRegistration(int, Observable), for a list: any change of it counts as field 0. */
    protected boolean updateRegistration(int localFieldId, ObservableList<?> observable) {
        return updateRegistration(localFieldId, observable, true);
    }

    private boolean updateRegistration(int localFieldId, Object observable, boolean isList) {
        FieldListener listener = mLocalFieldObservers[localFieldId];
        if (listener != null && listener.mTarget == observable) {
            return false;
        }
        if (listener != null) {
            listener.unregister();
            mLocalFieldObservers[localFieldId] = null;
        }
        if (observable == null) {
            return listener != null;
        }
        listener = isList ? new ListListener(this, localFieldId, (ObservableList<?>) observable)
                : new PropertyListener(this, localFieldId, (Observable) observable);
        mLocalFieldObservers[localFieldId] = listener;
        listener.register();
        return true;
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    /**
     * Stops watching every observable, so later changes of the models no longer reach the views.
     */
    public void unbind() {
        for (int i = 0; i < mLocalFieldObservers.length; i++) {
            if (mLocalFieldObservers[i] != null) {
                mLocalFieldObservers[i].unregister();
                mLocalFieldObservers[i] = null;
            }
        }
    }

    /**
     * Ties the rebinds to the owner's lifecycle: while it isn't started, changes wait; when it
     * starts, the pending bindings run.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        if (mLifecycleOwner != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mStartObserver);
        }
        mLifecycleOwner = lifecycleOwner;
        if (lifecycleOwner != null) {
            if (mStartObserver == null) {
                mStartObserver = (source, event) -> {
                    if (event == Lifecycle.Event.ON_START) {
                        executePendingBindings();
                    }
                };
            }
            lifecycleOwner.getLifecycle().addObserver(mStartObserver);
        }
    }

    /** Records this as the binding of the layout root view. */
    protected void setRootTag(View view) {
        synchronized (sRootBindings) {
            sRootBindings.put(view, new WeakReference<>(this));
        }
    }

    /** The binding whose root view this is, or null. */
    static ViewDataBinding getBinding(View view) {
        synchronized (sRootBindings) {
            WeakReference<ViewDataBinding> binding = sRootBindings.get(view);
            return binding == null ? null : binding.get();
        }
    }

    public static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    /**
     * Inflates layoutId and returns its binding; the generated inflate methods call this.
     */
    protected static <T extends ViewDataBinding> T inflateInternal(@NonNull LayoutInflater inflater, int layoutId,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, toComponent(bindingComponent));
    }

    /**
     * The binding of an inflated layout's root view; the generated bind methods call this.
     */
    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind(toComponent(bindingComponent), view, layoutId);
    }

    /**
     * Finds the bound views of the layout under root: the root by its tag "layout/name_0", the
     * views tagged "binding_n" at index n, the views whose ids viewsWithIds lists at the index it
     * gives; a child of the view at index i whose tag names a layout that includes lists for i is
     * bound through the mapper, and its binding stands at the index that includes gives for it.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            @Nullable IncludedLayouts includes, @Nullable SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        int index = -1;
        Object tag = view.getTag();
        if (tag instanceof String) {
            String text = (String) tag;
            if (isRoot && text.startsWith(LAYOUT_TAG_PREFIX)) {
                index = tagIndex(text, text.lastIndexOf('_') + 1);
            } else if (text.startsWith(BINDING_TAG_PREFIX)) {
                index = tagIndex(text, BINDING_TAG_PREFIX.length());
            }
        }
        if (index < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (index >= 0 && includes != null && bindInclude(bindingComponent, child, bindings, includes, index)) {
                continue;
            }
            mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
        }
    }

    /**
     * Binds child when it is the root of a layout that includes lists inside the view at
     * parentIndex; the included binding maps its own views.
     */
    private static boolean bindInclude(DataBindingComponent bindingComponent, View child, Object[] bindings,
            IncludedLayouts includes, int parentIndex) {
        Object tag = child.getTag();
        String[] layouts = includes.layouts[parentIndex];
        if (!(tag instanceof String) || layouts == null) {
            return false;
        }
        for (int k = 0; k < layouts.length; k++) {
            int slot = includes.indexes[parentIndex][k];
            if (bindings[slot] == null && ((String) tag).startsWith(LAYOUT_TAG_PREFIX + layouts[k] + "_")) {
                bindings[slot] = DataBindingUtil.bind(bindingComponent, child, includes.layoutIds[parentIndex][k]);
                return true;
            }
        }
        return false;
    }

    /** The number after the prefix of a tag, or -1. */
    private static int tagIndex(String tag, int start) {
        try {
            return Integer.parseInt(tag.substring(start));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static DataBindingComponent toComponent(Object bindingComponent) {
        if (bindingComponent != null && !(bindingComponent instanceof DataBindingComponent)) {
            throw new IllegalArgumentException("Not a DataBindingComponent: " + bindingComponent);
        }
        return (DataBindingComponent) bindingComponent;
    }

    /**
     * The layouts included in a layout: for the view at each binding index, the names of the
     * layouts included in it, the binding indexes their bindings take and their layout ids.
     */
    protected static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }

    /**
     * Watches one observable for the binding, holding the binding weakly so a model that lives
     * longer doesn't keep it: once the binding is gone, the next change stops the watching.
     */
    private abstract static class FieldListener {
        private final WeakReference<ViewDataBinding> mBinding;
        private final int mLocalFieldId;
        final Object mTarget;

        FieldListener(ViewDataBinding binding, int localFieldId, Object target) {
            mBinding = new WeakReference<>(binding);
            mLocalFieldId = localFieldId;
            mTarget = target;
        }

        abstract void register();

        abstract void unregister();

        void changed(int fieldId) {
            ViewDataBinding binding = mBinding.get();
            if (binding == null) {
                unregister();
            } else {
                binding.handleFieldChange(mLocalFieldId, mTarget, fieldId);
            }
        }
    }

    private static final class PropertyListener extends FieldListener {
        private final Observable.OnPropertyChangedCallback mCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                changed(propertyId);
            }
        };

        PropertyListener(ViewDataBinding binding, int localFieldId, Observable target) {
            super(binding, localFieldId, target);
        }

        @Override
        void register() {
            ((Observable) mTarget).addOnPropertyChangedCallback(mCallback);
        }

        @Override
        void unregister() {
            ((Observable) mTarget).removeOnPropertyChangedCallback(mCallback);
        }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static final class ListListener extends FieldListener {
        private final ObservableList.OnListChangedCallback mCallback = new ObservableList.OnListChangedCallback() {
            @Override
            public void onChanged(ObservableList sender) {
                changed(0);
            }

            @Override
            public void onItemRangeChanged(ObservableList sender, int positionStart, int itemCount) {
                changed(0);
            }

            @Override
            public void onItemRangeInserted(ObservableList sender, int positionStart, int itemCount) {
                changed(0);
            }

            @Override
            public void onItemRangeMoved(ObservableList sender, int fromPosition, int toPosition, int itemCount) {
                changed(0);
            }

            @Override
            public void onItemRangeRemoved(ObservableList sender, int positionStart, int itemCount) {
                changed(0);
            }
        };

        ListListener(ViewDataBinding binding, int localFieldId, ObservableList<?> target) {
            super(binding, localFieldId, target);
        }

        @Override
        void register() {
            ((ObservableList) mTarget).addOnListChangedCallback(mCallback);
        }

        @Override
        void unregister() {
            ((ObservableList) mTarget).removeOnListChangedCallback(mCallback);
        }
    }
}
