/*
 * Binds the state views of a scrollable content holder: five dividers, an error prompt, two icons,
 * a circular progress bar, a no-data label, a progress frame and a retry button. Its single
 * inflate method attaches the layout to a required parent, and bind then treats that parent as the
 * root. bind looks up the twelve children in a fixed order and builds the holder only when every
 * lookup succeeds. Otherwise it throws, naming the first missing id.
 */
package dlan.tools.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dlan.tools.project.R;
import dlan.tools.project.widget.CircularProgressBar;

import java.util.Objects;

public final class ScrollableContentViewHolderBinding implements ViewBinding {
  /**
   * This is typed as a plain View because it is whatever view was given to bind, which after
   * inflate is the parent container itself. No cast is applied to it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View dividerEmpty1;

  @NonNull
  public final View dividerEmpty2;

  @NonNull
  public final View dividerNetError1;

  @NonNull
  public final View dividerNetError2;

  @NonNull
  public final View dividerNetError3;

  @NonNull
  public final TextView errorPromptView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CircularProgressBar loadingProgress;

  @NonNull
  public final TextView noData;

  @NonNull
  public final ImageView noDataIcon;

  @NonNull
  public final FrameLayout progressLayout;

  @NonNull
  public final Button retryBtn;

  private ScrollableContentViewHolderBinding(@NonNull View rootView,
      @NonNull View dividerEmpty1, @NonNull View dividerEmpty2, @NonNull View dividerNetError1,
      @NonNull View dividerNetError2, @NonNull View dividerNetError3,
      @NonNull TextView errorPromptView, @NonNull ImageView icon,
      @NonNull CircularProgressBar loadingProgress, @NonNull TextView noData,
      @NonNull ImageView noDataIcon, @NonNull FrameLayout progressLayout,
      @NonNull Button retryBtn) {
    this.rootView = rootView;
    this.dividerEmpty1 = dividerEmpty1;
    this.dividerEmpty2 = dividerEmpty2;
    this.dividerNetError1 = dividerNetError1;
    this.dividerNetError2 = dividerNetError2;
    this.dividerNetError3 = dividerNetError3;
    this.errorPromptView = errorPromptView;
    this.icon = icon;
    this.loadingProgress = loadingProgress;
    this.noData = noData;
    this.noDataIcon = noDataIcon;
    this.progressLayout = progressLayout;
    this.retryBtn = retryBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no detached overload, so callers must supply the container that will own the inflated
   * views.
   */
  @NonNull
  public static ScrollableContentViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // bind runs on parent rather than on the inflated view, so a null parent is rejected here with
    // a named message.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the views to parent, and its return value is ignored. The
    // binding's root is therefore parent, not the layout's own top view.
    inflater.inflate(R.layout.scrollable_content_view_holder, parent);
    return bind(parent);
  }

  @NonNull
  public static ScrollableContentViewHolderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id holding the first id that was not found. If
    // all five dividers and the error prompt are present but icon is missing, the message names
    // the icon id, and no later ids are searched.
    missingId: {
      id = R.id.divider_empty_1;
      View dividerEmpty1 = ViewBindings.findChildViewById(rootView, id);
      if (dividerEmpty1 == null) {
        break missingId;
      }

      id = R.id.divider_empty_2;
      View dividerEmpty2 = ViewBindings.findChildViewById(rootView, id);
      if (dividerEmpty2 == null) {
        break missingId;
      }

      id = R.id.divider_net_error_1;
      View dividerNetError1 = ViewBindings.findChildViewById(rootView, id);
      if (dividerNetError1 == null) {
        break missingId;
      }

      id = R.id.divider_net_error_2;
      View dividerNetError2 = ViewBindings.findChildViewById(rootView, id);
      if (dividerNetError2 == null) {
        break missingId;
      }

      id = R.id.divider_net_error_3;
      View dividerNetError3 = ViewBindings.findChildViewById(rootView, id);
      if (dividerNetError3 == null) {
        break missingId;
      }

      id = R.id.error_prompt_view;
      TextView errorPromptView = ViewBindings.findChildViewById(rootView, id);
      if (errorPromptView == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      // The lookup result is assigned as the project's CircularProgressBar. A view of another
      // class under this id fails with ClassCastException at this assignment rather than producing
      // a missing-id error.
      CircularProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.no_data;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.no_data_icon;
      ImageView noDataIcon = ViewBindings.findChildViewById(rootView, id);
      if (noDataIcon == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      FrameLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.retry_btn;
      Button retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      // This line is reached only after all twelve lookups have returned non-null views.
      return new ScrollableContentViewHolderBinding(rootView, dividerEmpty1, dividerEmpty2,
          dividerNetError1, dividerNetError2, dividerNetError3, errorPromptView, icon,
          loadingProgress, noData, noDataIcon, progressLayout, retryBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
