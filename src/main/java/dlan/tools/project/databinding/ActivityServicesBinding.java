/*
 * Gives typed access to the services layout: a LinearLayout root holding a RecyclerView,
 * recycleView, and a CoolRefreshView, swipeRefreshLayout. The inflate overloads funnel into bind,
 * which returns the binding only when both children are found.
 */
package dlan.tools.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.shizhefei.view.coolrefreshview.CoolRefreshView;

import dlan.tools.project.R;

/**
 * Binds the views of R.layout.activity_services.
 */
public final class ActivityServicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final CoolRefreshView swipeRefreshLayout;

  private ActivityServicesBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recycleView, @NonNull CoolRefreshView swipeRefreshLayout) {
    this.rootView = rootView;
    this.recycleView = recycleView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and addView below does it instead. That is why a true
    // attachToParent needs a parent.
    View root = inflater.inflate(R.layout.activity_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServicesBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, recycleView then swipeRefreshLayout, so the error after a
    // break names the first one missing.
    missingId: {
      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      CoolRefreshView swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw.
      return new ActivityServicesBinding((LinearLayout) rootView, recycleView, swipeRefreshLayout);
    }
    // Resolving the name needs the root's Resources and the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
