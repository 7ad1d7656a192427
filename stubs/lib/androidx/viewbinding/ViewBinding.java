// Stand-in for androidx.viewbinding (not served by any reachable registry): the interface the generated binding classes implement.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {

    /**
     * The outermost view of the bound layout.
     */
    @NonNull
    View getRoot();
}
