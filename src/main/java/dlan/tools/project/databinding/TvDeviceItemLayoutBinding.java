/*
 * Wraps a ConstraintLayout-rooted item layout that has no id-bound children, so the binding
 * carries only its root. Both inflate overloads funnel into bind, which checks the view for null
 * and then casts it.
 */
package dlan.tools.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import dlan.tools.project.R;

import java.util.Objects;

public final class TvDeviceItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private TvDeviceItemLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvDeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvDeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so a non-null parent only supplies layout parameters.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.tv_device_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvDeviceItemLayoutBinding bind(@NonNull View rootView) {
    // No child lookup touches the view, so this check gives the only named failure for a null
    // root. A root that is not a ConstraintLayout fails at the cast.
    Objects.requireNonNull(rootView, "rootView");

    return new TvDeviceItemLayoutBinding((ConstraintLayout) rootView);
  }
}
