// Stand-in for the XTask library (not served by any reachable registry): the result a task reports.
package com.xuexiang.xtask.core.param;

/**
 * What a task hands on when it ends; the chain learns success or failure from the notify call
 * that carries it.
 */
public interface ITaskResult {
}
