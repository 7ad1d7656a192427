// Stand-in for the XTask library (not served by any reachable registry): the chain as its callbacks see it.
package com.xuexiang.xtask.core;

public interface ITaskChainEngine {

    /** Empties the chain for new use. */
    void reset();
}
