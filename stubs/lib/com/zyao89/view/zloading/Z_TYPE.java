// Stand-in for the ZLoadingView library's animation types (not served by any reachable registry): the one type the code picks.
package com.zyao89.view.zloading;

public enum Z_TYPE {
    /** A ring arc turning around its centre. */
    ROTATE_CIRCLE
}
