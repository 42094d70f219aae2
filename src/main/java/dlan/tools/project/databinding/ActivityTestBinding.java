/*
 * Gives typed access to the test layout: a LinearLayout root holding four Buttons, test1 to test4.
 * Inflation leads to bind, which looks the buttons up in numeric order and throws on the first one
 * it does not find.
 */
package dlan.tools.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dlan.tools.project.R;

/**
 * Binds the views of R.layout.activity_test.
 */
public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button test1;

  @NonNull
  public final Button test2;

  @NonNull
  public final Button test3;

  @NonNull
  public final Button test4;

  private ActivityTestBinding(@NonNull LinearLayout rootView, @NonNull Button test1, @NonNull Button test2, @NonNull Button test3, @NonNull Button test4) {
    this.rootView = rootView;
    this.test1 = test1;
    this.test2 = test2;
    this.test3 = test3;
    this.test4 = test4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attach false, and attaching happens through addView below. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each lookup, a layout lacking test3 and test4 reports test3, and
    // test4 is never searched.
    missingId: {
      id = R.id.test1;
      Button test1 = ViewBindings.findChildViewById(rootView, id);
      if (test1 == null) {
        break missingId;
      }

      id = R.id.test2;
      Button test2 = ViewBindings.findChildViewById(rootView, id);
      if (test2 == null) {
        break missingId;
      }

      id = R.id.test3;
      Button test3 = ViewBindings.findChildViewById(rootView, id);
      if (test3 == null) {
        break missingId;
      }

      id = R.id.test4;
      Button test4 = ViewBindings.findChildViewById(rootView, id);
      if (test4 == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new ActivityTestBinding((LinearLayout) rootView, test1, test2, test3, test4);
    }
    // The id becomes a resource name so the message reads as the missing view's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
