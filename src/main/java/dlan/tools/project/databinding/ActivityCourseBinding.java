/*
 * Wraps the activity_course layout, whose root is a NestedScrollView, in a binding with no child
 * fields, so bind only checks and casts the root.
 */
package dlan.tools.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import dlan.tools.project.R;

public final class ActivityCourseBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  private ActivityCourseBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseBinding bind(@NonNull View rootView) {
    // This check is needed because there are no child lookups here; nothing else would dereference
    // rootView, and a null would be stored silently, since casting null succeeds.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a NestedScrollView.
    return new ActivityCourseBinding((NestedScrollView) rootView);
  }
}
