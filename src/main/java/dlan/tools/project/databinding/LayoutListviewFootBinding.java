/*
 * Wraps the layout_listview_foot layout, whose root is a single TextView with no child views. bind
 * only checks and casts the given view, and both inflate overloads delegate to it.
 */
package dlan.tools.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dlan.tools.project.R;

public final class LayoutListviewFootBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LayoutListviewFootBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListviewFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListviewFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root gets layout params from the parent, and the addView below
    // attaches it when asked. That needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_listview_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListviewFootBinding bind(@NonNull View rootView) {
    // With no children to look up, nothing else would reject null. Casting null succeeds in Java
    // and would give a binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The view must itself be a TextView, not a parent of one, or the cast throws
    // ClassCastException.
    return new LayoutListviewFootBinding((TextView) rootView);
  }
}
