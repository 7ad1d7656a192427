/*
 * Forwards a View long click to a shared Listener with the source id fixed at construction, and
 * returns the listener's boolean as the long-click result, where true consumes the event.
 */
package com.belbefen.isdlink.generated.callback;

public final class OnLongClickListener implements android.view.View.OnLongClickListener {
    final Listener mListener;
    final int mSourceId;
    public  OnLongClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public boolean onLongClick(android.view.View callbackArg_0) {
        boolean result = mListener._internalCallbackOnLongClick(mSourceId, callbackArg_0);
        return result;
    }
    public interface Listener {
        boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0);
    }
}
