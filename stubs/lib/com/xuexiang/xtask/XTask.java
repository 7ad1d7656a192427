// Stand-in for the XTask library (not served by any reachable registry): the entry point making task chains, groups and tasks.
package com.xuexiang.xtask;

import com.xuexiang.xtask.api.TaskChainEngine;
import com.xuexiang.xtask.api.step.ConcurrentGroupTaskStep;
import com.xuexiang.xtask.core.step.ITaskStep;
import com.xuexiang.xtask.core.step.impl.TaskCommand;
import com.xuexiang.xtask.core.step.impl.XTaskStep;

public final class XTask {

    private XTask() {
    }

    /** A new empty chain: its steps run one after another. */
    public static TaskChainEngine getTaskChain() {
        return new TaskChainEngine();
    }

    /** A new empty group: its tasks run at the same time, as one step. */
    public static ConcurrentGroupTaskStep getConcurrentGroupTask(String name) {
        return new ConcurrentGroupTaskStep(name);
    }

    /**
     * A step running the command on a background thread. With autoNotify the step succeeds when
     * run() returns; without, the command itself calls notifyTaskSucceed or notifyTaskFailed,
     * possibly later from another thread. A run() that throws fails the step either way.
     */
    public static ITaskStep getTask(TaskCommand command, boolean autoNotify) {
        return new XTaskStep(command, autoNotify);
    }
}
