// Stand-in for the XTask library (not served by any reachable registry): a step of a chain or group.
package com.xuexiang.xtask.core.step;

import com.xuexiang.xtask.core.param.ITaskResult;

public interface ITaskStep {

    /** Starts the step; it tells listener once how it ended, from any thread. */
    void execute(StepListener listener);

    interface StepListener {
        void onStepSucceed(ITaskResult result);

        void onStepFailed(ITaskResult result);
    }
}
