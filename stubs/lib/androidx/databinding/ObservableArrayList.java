// Stand-in for the androidx.databinding runtime (not served by any reachable registry): an ArrayList that reports its changes.
package androidx.databinding;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An ArrayList whose add(index, item) and set(index, item) tell the list callbacks which range
 * changed, so a binding showing its items binds again.
 */
public class ObservableArrayList<T> extends ArrayList<T> implements ObservableList<T> {
    private final transient List<OnListChangedCallback> mCallbacks = new CopyOnWriteArrayList<>();

    @Override
    public void addOnListChangedCallback(OnListChangedCallback<? extends ObservableList<T>> callback) {
        mCallbacks.add(callback);
    }

    @Override
    public void removeOnListChangedCallback(OnListChangedCallback<? extends ObservableList<T>> callback) {
        mCallbacks.remove(callback);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void add(int index, T element) {
        super.add(index, element);
        for (OnListChangedCallback callback : mCallbacks) {
            callback.onItemRangeInserted(this, index, 1);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public T set(int index, T element) {
        T old = super.set(index, element);
        for (OnListChangedCallback callback : mCallbacks) {
            callback.onItemRangeChanged(this, index, 1);
        }
        return old;
    }
}
