// Stand-in for the web page side of Android's WebView, for runs and tests (README: "Stand-ins"). Robolectric's
// WebView runs no JavaScript, so a run plays the page's part: this shadow keeps every script the app hands to the
// page (evaluateJavascript, loadUrl("javascript:...")) and every page it loads, and call() calls a method of an
// object the app registered with addJavascriptInterface, on a thread of its own as the page's calls arrive.
// Used with @Config(shadows = PageShadow.class).
package host;

import static org.robolectric.Shadows.shadowOf;

import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@Implements(WebView.class)
public class PageShadow extends ShadowWebView {

    /** The scripts the app ran in its pages, in order. */
    public static final List<String> SCRIPTS = Collections.synchronizedList(new ArrayList<>());
    /** The pages (not scripts) the app loaded, in order. */
    public static final List<String> PAGES = Collections.synchronizedList(new ArrayList<>());

    @Implementation
    @Override
    protected void evaluateJavascript(String script, ValueCallback<String> callback) {
        SCRIPTS.add(script);
        super.evaluateJavascript(script, callback);
    }

    /** loadUrl(url) comes here too. */
    @Implementation
    @Override
    protected void loadUrl(String url, Map<String, String> headers) {
        if (url.startsWith("javascript:")) SCRIPTS.add(url.substring("javascript:".length()));
        else PAGES.add(url);
        super.loadUrl(url, headers);
    }

    /**
     * The page calls name.method(args...) on the object the app registered as name: the @JavascriptInterface
     * method of that name taking as many arguments, each text converted to the parameter's type.
     */
    public static void call(WebView view, String name, String method, String... args) throws Exception {
        Object bridge = shadowOf(view).getJavascriptInterface(name);
        if (bridge == null) throw new IllegalArgumentException("no object registered as " + name);
        for (Method candidate : bridge.getClass().getMethods()) {
            if (!candidate.getName().equals(method) || candidate.getParameterCount() != args.length
                    || !candidate.isAnnotationPresent(JavascriptInterface.class)) continue;
            Object[] values = new Object[args.length];
            Class<?>[] types = candidate.getParameterTypes();
            for (int i = 0; i < args.length; i++) {
                values[i] = types[i] == boolean.class ? Boolean.parseBoolean(args[i])
                        : types[i] == int.class ? Integer.parseInt(args[i])
                        : types[i] == double.class ? Double.parseDouble(args[i]) : args[i];
            }
            Exception[] failed = new Exception[1];
            Thread thread = new Thread(() -> {
                try {
                    candidate.invoke(bridge, values);
                } catch (Exception e) {
                    failed[0] = e;
                }
            }, "JavaBridge");
            thread.start();
            thread.join();
            if (failed[0] != null) throw failed[0];
            return;
        }
        throw new IllegalArgumentException("the page cannot call " + name + "." + method + " with " + args.length + " arguments");
    }
}
