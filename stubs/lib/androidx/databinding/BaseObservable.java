// Stand-in for the androidx.databinding runtime (not served by any reachable registry): the observable base of models and bindings.
package androidx.databinding;

import androidx.annotation.NonNull;

/**
 * Keeps the callbacks added to it and tells them which property changed. Id 0 means every
 * property; other ids are the BR ids of the @Bindable properties.
 */
public class BaseObservable implements Observable {
    /** Made on first use, so instances built without a constructor (Gson) work too. */
    private transient CallbackRegistry<OnPropertyChangedCallback, Observable, Void> mCallbacks;

    @Override
    public void addOnPropertyChangedCallback(@NonNull OnPropertyChangedCallback callback) {
        callbacks().add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(@NonNull OnPropertyChangedCallback callback) {
        callbacks().remove(callback);
    }

    /**
     * Tells the callbacks that every property may have changed.
     */
    public void notifyChange() {
        notifyPropertyChanged(0);
    }

    /**
     * Tells the callbacks that the property with this BR id changed. Runs them on the calling
     * thread; a binding only posts its rebind to the main thread from there.
     */
    public void notifyPropertyChanged(int fieldId) {
        callbacks().notifyCallbacks(this, fieldId, null);
    }

    private synchronized CallbackRegistry<OnPropertyChangedCallback, Observable, Void> callbacks() {
        if (mCallbacks == null) {
            mCallbacks = new CallbackRegistry<>(new CallbackRegistry.NotifierCallback<OnPropertyChangedCallback, Observable, Void>() {
                @Override
                public void onNotifyCallback(OnPropertyChangedCallback callback, Observable sender, int fieldId, Void unused) {
                    callback.onPropertyChanged(sender, fieldId);
                }
            });
        }
        return mCallbacks;
    }
}
