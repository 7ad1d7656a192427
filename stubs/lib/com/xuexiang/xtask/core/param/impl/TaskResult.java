// Stand-in for the XTask library (not served by any reachable registry): a task's result.
package com.xuexiang.xtask.core.param.impl;

import com.xuexiang.xtask.core.param.ITaskResult;

public class TaskResult implements ITaskResult {
    private final boolean mSucceeded;

    private TaskResult(boolean succeeded) {
        mSucceeded = succeeded;
    }

    public static TaskResult succeed() {
        return new TaskResult(true);
    }

    public static TaskResult failed() {
        return new TaskResult(false);
    }

    @Override
    public String toString() {
        return mSucceeded ? "TaskResult: succeeded" : "TaskResult: failed";
    }
}
