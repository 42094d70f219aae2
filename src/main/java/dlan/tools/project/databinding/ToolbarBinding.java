/*
 * Binds a toolbar layout rooted in a LinearLayout, exposing an androidx Toolbar, a title TextView,
 * a Button and two more TextViews. Callers inflate through the overloads or bind an existing view.
 * bind searches the five child ids in a fixed order and creates the binding only if all of them
 * are present. The root is exposed twice, through getRoot and through topbarRoot.
 */
package dlan.tools.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dlan.tools.project.R;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView collectList;

  @NonNull
  public final TextView navigationText;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final Button toolbarRightBtn;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * This is the same object as rootView, because bind assigns the cast root to both fields.
   * Changes made through either field affect one view.
   */
  @NonNull
  public final LinearLayout topbarRoot;

  private ToolbarBinding(@NonNull LinearLayout rootView, @NonNull TextView collectList,
      @NonNull TextView navigationText, @NonNull Toolbar toolBar,
      @NonNull Button toolbarRightBtn, @NonNull TextView toolbarTitle,
      @NonNull LinearLayout topbarRoot) {
    this.rootView = rootView;
    this.collectList = collectList;
    this.navigationText = navigationText;
    this.toolBar = toolBar;
    this.toolbarRightBtn = toolbarRightBtn;
    this.toolbarTitle = toolbarTitle;
    this.topbarRoot = topbarRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, and a given parent only supplies layout parameters. parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    int id;
    // The ids mix snake_case and camelCase names, such as navigationText and toolbarRightBtn, and
    // each must match the layout exactly. The first id not found ends the block with id still set
    // to it.
    missingId: {
      id = R.id.collect_list;
      TextView collectList = ViewBindings.findChildViewById(rootView, id);
      if (collectList == null) {
        break missingId;
      }

      id = R.id.navigationText;
      TextView navigationText = ViewBindings.findChildViewById(rootView, id);
      if (navigationText == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      // The view under this id must be the androidx Toolbar class. A view of another class fails
      // this assignment with ClassCastException.
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.toolbarRightBtn;
      Button toolbarRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRightBtn == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast happens only after all five children are found, so a root that is not a
      // LinearLayout is reported as ClassCastException rather than as a missing id.
      LinearLayout topbarRoot = (LinearLayout) rootView;

      return new ToolbarBinding((LinearLayout) rootView, collectList, navigationText, toolBar,
          toolbarRightBtn, toolbarTitle, topbarRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
