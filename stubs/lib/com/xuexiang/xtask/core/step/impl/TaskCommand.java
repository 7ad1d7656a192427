// Stand-in for the XTask library (not served by any reachable registry): the work of a task.
package com.xuexiang.xtask.core.step.impl;

import com.xuexiang.xtask.core.param.ITaskResult;
import com.xuexiang.xtask.core.step.ITaskStep;

/**
 * What a task does, in run(), on a background thread. The task ends with the first
 * notifyTaskSucceed or notifyTaskFailed, which may come from any thread; later ones are ignored.
 */
public abstract class TaskCommand {
    private ITaskStep.StepListener mListener;

    public abstract void run() throws Exception;

    public void notifyTaskSucceed(ITaskResult result) {
        ITaskStep.StepListener listener = takeListener();
        if (listener != null) {
            listener.onStepSucceed(result);
        }
    }

    public void notifyTaskFailed(ITaskResult result) {
        ITaskStep.StepListener listener = takeListener();
        if (listener != null) {
            listener.onStepFailed(result);
        }
    }

    /** Ties the command to the run of its step that is starting. */
    synchronized void begin(ITaskStep.StepListener listener) {
        mListener = listener;
    }

    private synchronized ITaskStep.StepListener takeListener() {
        ITaskStep.StepListener listener = mListener;
        mListener = null;
        return listener;
    }
}
