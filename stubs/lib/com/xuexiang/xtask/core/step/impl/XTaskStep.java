// Stand-in for the XTask library (not served by any reachable registry): a step running one TaskCommand.
package com.xuexiang.xtask.core.step.impl;

import com.xuexiang.xtask.core.param.impl.TaskResult;
import com.xuexiang.xtask.core.step.ITaskStep;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs its command on a pool thread; see XTask.getTask for when it ends.
 */
public class XTaskStep implements ITaskStep {
    /** Daemon threads, so an idle pool doesn't keep the program from ending. */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "XTask");
        thread.setDaemon(true);
        return thread;
    });

    private final TaskCommand mCommand;
    private final boolean mAutoNotify;

    public XTaskStep(TaskCommand command, boolean autoNotify) {
        mCommand = command;
        mAutoNotify = autoNotify;
    }

    @Override
    public void execute(StepListener listener) {
        mCommand.begin(listener);
        EXECUTOR.execute(() -> {
            try {
                mCommand.run();
                if (mAutoNotify) {
                    mCommand.notifyTaskSucceed(TaskResult.succeed());
                }
            } catch (Exception e) {
                mCommand.notifyTaskFailed(TaskResult.failed());
            }
        });
    }
}
