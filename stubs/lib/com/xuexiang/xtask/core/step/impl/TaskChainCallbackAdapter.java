// Stand-in for the XTask library (not served by any reachable registry): the callback of a task chain.
package com.xuexiang.xtask.core.step.impl;

import com.xuexiang.xtask.core.ITaskChainEngine;
import com.xuexiang.xtask.core.param.ITaskResult;

/**
 * Told on the main thread how a chain ended; override the ends of interest.
 */
public class TaskChainCallbackAdapter {

    /** Every step succeeded; result is the last step's. */
    public void onTaskChainCompleted(ITaskChainEngine engine, ITaskResult result) {
    }

    /** A step failed; result is its result. */
    public void onTaskChainError(ITaskChainEngine engine, ITaskResult result) {
    }
}
