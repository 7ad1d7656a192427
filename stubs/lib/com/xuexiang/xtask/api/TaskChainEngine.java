// Stand-in for the XTask library (not served by any reachable registry): a chain running its steps in turn.
package com.xuexiang.xtask.api;

import android.os.Handler;
import android.os.Looper;

import com.xuexiang.xtask.core.ITaskChainEngine;
import com.xuexiang.xtask.core.param.ITaskResult;
import com.xuexiang.xtask.core.param.impl.TaskResult;
import com.xuexiang.xtask.core.step.ITaskStep;
import com.xuexiang.xtask.core.step.impl.TaskChainCallbackAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs its steps one after another, each when the one before has succeeded. The end is told to
 * the callback on the main thread: onTaskChainCompleted with the last step's result, or
 * onTaskChainError with the result of the step that failed (the later steps don't run).
 */
public class TaskChainEngine implements ITaskChainEngine {
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final List<ITaskStep> mSteps = new ArrayList<>();
    private TaskChainCallbackAdapter mCallback;
    /** Counts starts and resets, so the end of a run that was reset or started again is dropped. */
    private int mRun;
    private boolean mDestroyed;

    public synchronized TaskChainEngine addTask(ITaskStep step) {
        mSteps.add(step);
        return this;
    }

    public synchronized TaskChainEngine setTaskChainCallback(TaskChainCallbackAdapter callback) {
        mCallback = callback;
        return this;
    }

    /** Runs the steps added so far; a destroyed chain runs nothing. */
    public synchronized void start() {
        if (!mDestroyed) {
            runStep(++mRun, new ArrayList<>(mSteps), 0, TaskResult.succeed());
        }
    }

    /** Empties the chain (steps and callback) for new use; a run under way no longer reports. */
    @Override
    public synchronized void reset() {
        mRun++;
        mSteps.clear();
        mCallback = null;
    }

    /** Resets the chain for good: its owner is going away. */
    public synchronized void destroy() {
        reset();
        mDestroyed = true;
    }

    private void runStep(int run, List<ITaskStep> steps, int index, ITaskResult lastResult) {
        if (index == steps.size()) {
            finish(run, true, lastResult);
            return;
        }
        steps.get(index).execute(new ITaskStep.StepListener() {
            @Override
            public void onStepSucceed(ITaskResult result) {
                runStep(run, steps, index + 1, result);
            }

            @Override
            public void onStepFailed(ITaskResult result) {
                finish(run, false, result);
            }
        });
    }

    private void finish(int run, boolean succeeded, ITaskResult result) {
        mMainHandler.post(() -> {
            TaskChainCallbackAdapter callback;
            synchronized (this) {
                if (run != mRun) {
                    return;
                }
                callback = mCallback;
            }
            if (callback == null) {
                return;
            }
            if (succeeded) {
                callback.onTaskChainCompleted(this, result);
            } else {
                callback.onTaskChainError(this, result);
            }
        });
    }
}
