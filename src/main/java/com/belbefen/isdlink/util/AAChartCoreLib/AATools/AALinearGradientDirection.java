package com.belbefen.isdlink.util.AAChartCoreLib.AATools;

/**
 Gradient color direction.

 - toTop: From bottom to top
 - toBottom: From top to bottom
 - toLeft: From right to left
 - toRight: From left to right

 - toTopLeft: From lower right to upper left
 - toTopRight: From bottom left to top right
 - toBottomLeft: From upper right to lower left
 - toBottomRight: From upper left to lower right
 */

public enum AALinearGradientDirection {
    ToTop,
    ToBottom,
    ToLeft,
    ToRight,

    ToTopLeft,
    ToTopRight,
    ToBottomLeft,
    ToBottomRight
}
