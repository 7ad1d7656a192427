// Stand-in for the androidx.databinding adapters library (not served by any reachable registry): the text setter the bindings call.
package androidx.databinding.adapters;

import android.text.Spanned;
import android.widget.TextView;

public class TextViewBindingAdapter {

    /**
     * Shows text in the view, leaving it alone when it already shows the same characters (null
     * and "" count as the same), so a rebind doesn't reset its selection or layout. Styled text is
     * always set, since its spans may differ.
     */
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (!(text instanceof Spanned)) {
            String oldText = old == null ? "" : old.toString();
            String newText = text == null ? "" : text.toString();
            if (oldText.equals(newText)) {
                return;
            }
        }
        view.setText(text);
    }
}
