// Stand-in for the XTask library (not served by any reachable registry): a group of tasks run at the same time as one step.
package com.xuexiang.xtask.api.step;

import com.xuexiang.xtask.core.param.ITaskResult;
import com.xuexiang.xtask.core.param.impl.TaskResult;
import com.xuexiang.xtask.core.step.ITaskStep;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Starts all its tasks at once; succeeds when every one has succeeded, fails as soon as one
 * fails. A group without tasks succeeds at once.
 */
public class ConcurrentGroupTaskStep implements ITaskStep {
    private final String mName;
    private final List<ITaskStep> mTasks = new CopyOnWriteArrayList<>();

    public ConcurrentGroupTaskStep(String name) {
        mName = name;
    }

    public ConcurrentGroupTaskStep addTask(ITaskStep task) {
        mTasks.add(task);
        return this;
    }

    @Override
    public void execute(StepListener listener) {
        List<ITaskStep> tasks = new ArrayList<>(mTasks);
        if (tasks.isEmpty()) {
            listener.onStepSucceed(TaskResult.succeed());
            return;
        }
        AtomicInteger running = new AtomicInteger(tasks.size());
        AtomicBoolean ended = new AtomicBoolean();
        for (ITaskStep task : tasks) {
            task.execute(new StepListener() {
                @Override
                public void onStepSucceed(ITaskResult result) {
                    if (running.decrementAndGet() == 0 && ended.compareAndSet(false, true)) {
                        listener.onStepSucceed(result);
                    }
                }

                @Override
                public void onStepFailed(ITaskResult result) {
                    if (ended.compareAndSet(false, true)) {
                        listener.onStepFailed(result);
                    }
                }
            });
        }
    }

    @Override
    public String toString() {
        return "ConcurrentGroupTaskStep " + mName + " (" + mTasks.size() + " tasks)";
    }
}
