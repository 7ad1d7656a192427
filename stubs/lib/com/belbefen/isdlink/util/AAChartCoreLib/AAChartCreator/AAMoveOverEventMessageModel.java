// Stand-in for the AAChartCore chart library (not served by any reachable registry): the point a touch moved over.
package com.belbefen.isdlink.util.AAChartCoreLib.AAChartCreator;

import java.util.Map;

public class AAMoveOverEventMessageModel {
    /** The point's index in its line. */
    public int index;
    /** "plotX" and "plotY": the point's place in the chart view, in dp from its top left corner. */
    public Map<String, Object> offset;
}
