// Stand-in for the androidx.databinding runtime (not served by any reachable registry): a single observable value.
package androidx.databinding;

import androidx.annotation.Nullable;

/**
 * Holds one value; setting another value tells the observers (property id 0), so a binding that
 * shows it binds again.
 */
public class ObservableField<T> extends BaseObservable {
    /** Set from Bluetooth threads and read on the main thread. */
    private volatile T mValue;

    public ObservableField() {
    }

    public ObservableField(T value) {
        mValue = value;
    }

    @Nullable
    public T get() {
        return mValue;
    }

    /**
     * Stores the value and notifies the observers when it is not the one already held.
     */
    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
