// Stand-in for the phone's home screen, the host of the app's widgets (README: "Stand-ins"): Robolectric's
// AppWidgetManager shadow, which places a widget of a provider (createWidget: a bound widget id, the provider's
// update broadcast, the widget's view) and shows what the provider's RemoteViews draw on it (getViewFor), plus
// the one call it leaves out: a provider redrawing all of its widgets at once, updateAppWidget(ComponentName,
// RemoteViews), which the home screen applies to each widget of that provider. A test uses it with
// @Config(shadows = HomeScreen.class).
package host;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.widget.RemoteViews;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

@Implements(AppWidgetManager.class)
public class HomeScreen extends ShadowAppWidgetManager {

    @Implementation
    protected void updateAppWidget(ComponentName provider, RemoteViews views) {
        updateAppWidget(getAppWidgetIds(provider), views);
    }
}
