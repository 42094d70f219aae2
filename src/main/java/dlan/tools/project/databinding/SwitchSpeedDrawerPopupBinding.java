/*
 * Binds a popup whose root is a NestedScrollView holding seven TextViews, from tvSpeed05 through
 * tvSpeed4. Both inflate overloads inflate the layout detached and pass it to bind. bind resolves
 * the seven ids in declaration order and builds the binding only when all of them exist.
 */
package dlan.tools.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dlan.tools.project.R;

public final class SwitchSpeedDrawerPopupBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each field matches its id as named; for example, tvSpeed175 is bound to tv_speed_1_7_5.
   * Nothing in this class sets their text or click handling.
   */
  @NonNull
  public final TextView tvSpeed05;

  @NonNull
  public final TextView tvSpeed1;

  @NonNull
  public final TextView tvSpeed15;

  @NonNull
  public final TextView tvSpeed175;

  @NonNull
  public final TextView tvSpeed2;

  @NonNull
  public final TextView tvSpeed3;

  @NonNull
  public final TextView tvSpeed4;

  private SwitchSpeedDrawerPopupBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView tvSpeed05, @NonNull TextView tvSpeed1, @NonNull TextView tvSpeed15,
      @NonNull TextView tvSpeed175, @NonNull TextView tvSpeed2, @NonNull TextView tvSpeed3,
      @NonNull TextView tvSpeed4) {
    this.rootView = rootView;
    this.tvSpeed05 = tvSpeed05;
    this.tvSpeed1 = tvSpeed1;
    this.tvSpeed15 = tvSpeed15;
    this.tvSpeed175 = tvSpeed175;
    this.tvSpeed2 = tvSpeed2;
    this.tvSpeed3 = tvSpeed3;
    this.tvSpeed4 = tvSpeed4;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchSpeedDrawerPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchSpeedDrawerPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so a non-null parent only lends layout parameters. When
    // attachToParent is true, parent must be non-null, because it receives addView.
    View root = inflater.inflate(R.layout.switch_speed_drawer_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchSpeedDrawerPopupBinding bind(@NonNull View rootView) {
    int id;
    // The lookups stop at the first failure. If tv_speed_1_5 is absent, id still holds its value
    // at the break, and tv_speed_1_7_5 through tv_speed_4 are never searched.
    missingId: {
      id = R.id.tv_speed_0_5;
      TextView tvSpeed05 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed05 == null) {
        break missingId;
      }

      id = R.id.tv_speed_1;
      TextView tvSpeed1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed1 == null) {
        break missingId;
      }

      id = R.id.tv_speed_1_5;
      TextView tvSpeed15 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed15 == null) {
        break missingId;
      }

      id = R.id.tv_speed_1_7_5;
      TextView tvSpeed175 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed175 == null) {
        break missingId;
      }

      id = R.id.tv_speed_2;
      TextView tvSpeed2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed2 == null) {
        break missingId;
      }

      id = R.id.tv_speed_3;
      TextView tvSpeed3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed3 == null) {
        break missingId;
      }

      id = R.id.tv_speed_4;
      TextView tvSpeed4 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed4 == null) {
        break missingId;
      }

      // The root is cast only after all seven children are found, so a root that is not a
      // NestedScrollView surfaces as ClassCastException, not as a missing-id error.
      return new SwitchSpeedDrawerPopupBinding((NestedScrollView) rootView, tvSpeed05, tvSpeed1,
          tvSpeed15, tvSpeed175, tvSpeed2, tvSpeed3, tvSpeed4);
    }
    // The id is converted to its resource name so that the failure names the view that is absent
    // from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
