/*
 * Handler that passes each message, together with the activity given to the constructor, to a
 * callback set through setHandlerInterface. Both are held only weakly, so this handler keeps
 * neither alive.
 */
package com.belbefen.isdlink.util;

import android.os.Handler;
import android.os.Message;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;

public class SafeHandler extends Handler  {
    private final WeakReference<AppCompatActivity> baseActivityWeakReference;
    private WeakReference<HandleMessageInterface> handleMessageInterfaceWeakReference;

    public SafeHandler(AppCompatActivity  Myactivity) {
        this.baseActivityWeakReference = new WeakReference<>(Myactivity);
    }


    @Override
    public void handleMessage(Message msg) {
        if (handleMessageInterfaceWeakReference == null) {
            return;
        }
        HandleMessageInterface handleMessageInterface = handleMessageInterfaceWeakReference.get();
        if (handleMessageInterface != null) {
            // The activity may already have been collected, so the callback can receive null.
            handleMessageInterface.handle(baseActivityWeakReference.get(), msg);
        }
    }


    public interface HandleMessageInterface {
        void handle(AppCompatActivity myActivity, Message msg);
    }

    /**
     * Only a weak reference is kept, so the caller must hold the callback strongly or messages
     * stop being delivered without any error.
     */
    public void setHandlerInterface(HandleMessageInterface handlerInterface) {
        handleMessageInterfaceWeakReference = new WeakReference<>(handlerInterface);
    }
}
