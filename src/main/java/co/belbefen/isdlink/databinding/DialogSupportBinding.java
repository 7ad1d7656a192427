/*
 * Inflates or wraps the dialog_support layout and exposes its LinearLayout root plus four required
 * children as final fields. Both inflate overloads funnel into bind, the one place a binding is
 * constructed. bind checks every child before the constructor runs, so a finished instance never
 * holds a null view.
 */
package co.belbefen.isdlink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.belbefen.isdlink.R;

public final class DialogSupportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelOk;

  @NonNull
  public final TextView confirmOk;

  @NonNull
  public final ImageView hintImg;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so bind, after its null checks, is the only way an instance is created.
   */
  private DialogSupportBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelOk,
      @NonNull TextView confirmOk, @NonNull ImageView hintImg, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.cancelOk = cancelOk;
    this.confirmOk = confirmOk;
    this.hintImg = hintImg;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it, while false stops
    // the inflater from attaching. Attaching is done by hand below, so attachToParent set to true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSupportBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.cancel_ok;
      TextView cancelOk = ViewBindings.findChildViewById(rootView, id);
      if (cancelOk == null) {
        break missingId;
      }

      id = R.id.confirm_ok;
      TextView confirmOk = ViewBindings.findChildViewById(rootView, id);
      if (confirmOk == null) {
        break missingId;
      }

      id = R.id.hintImg;
      ImageView hintImg = ViewBindings.findChildViewById(rootView, id);
      if (hintImg == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new DialogSupportBinding((LinearLayout) rootView, cancelOk, confirmOk, hintImg,
          titleTextView);
    }
    // Reached only through a break, so id holds the last id tried. If cancel_ok is found but
    // confirm_ok is not, id is R.id.confirm_ok here, and getResourceName gives its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
