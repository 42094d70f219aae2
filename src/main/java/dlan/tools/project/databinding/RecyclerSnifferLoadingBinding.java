/*
 * Wraps a loading layout that has no id-bound children, so the binding holds only its
 * RelativeLayout root. The inflate overloads inflate the layout and pass the result to bind, which
 * checks the view for null and casts it.
 */
package dlan.tools.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dlan.tools.project.R;

import java.util.Objects;

public final class RecyclerSnifferLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private RecyclerSnifferLoadingBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerSnifferLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerSnifferLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, and a given parent only supplies layout parameters. parent
    // must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_sniffer_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerSnifferLoadingBinding bind(@NonNull View rootView) {
    // No child lookup touches the view here, so this check is the only point where a null root
    // fails with a named message. A root of another type fails at the cast below.
    Objects.requireNonNull(rootView, "rootView");

    return new RecyclerSnifferLoadingBinding((RelativeLayout) rootView);
  }
}
