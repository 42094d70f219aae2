/*
 * Holds typed references to the views of the update_dialog_app layout so callers can reach them
 * without repeated lookups. Callers get an instance through inflate, which builds the view tree
 * and passes it to bind, or they call bind directly on a tree that is already inflated. The
 * constructor is private and only bind calls it. bind resolves every required child once and stops
 * at the first one that is absent. Because of that, a constructed binding always has all ten child
 * fields set.
 */
package dlan.tools.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dlan.tools.project.R;
import dlan.tools.project.widget.NumberProgressBar;

public final class UpdateDialogAppBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a tree whose root is another class fails there with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llTop;

  /**
   * This widget comes from this project's widget package, and bind assigns the lookup result
   * straight to it. The view with id npb_progress must therefore be this class or a subclass.
   */
  @NonNull
  public final NumberProgressBar npbProgress;

  @NonNull
  public final TextView tvBrowser;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdateInfo;

  private UpdateDialogAppBinding(@NonNull LinearLayout rootView, @NonNull Button btnUpdate,
      @NonNull ImageView ivClose, @NonNull ImageView ivTop, @NonNull View line,
      @NonNull LinearLayout llClose, @NonNull LinearLayout llTop,
      @NonNull NumberProgressBar npbProgress, @NonNull TextView tvBrowser,
      @NonNull TextView tvTitle, @NonNull TextView tvUpdateInfo) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.ivClose = ivClose;
    this.ivTop = ivTop;
    this.line = line;
    this.llClose = llClose;
    this.llTop = llTop;
    this.npbProgress = npbProgress;
    this.tvBrowser = tvBrowser;
    this.tvTitle = tvTitle;
    this.tvUpdateInfo = tvUpdateInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateDialogAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. With a null parent the inflater cannot resolve
    // the root's layout parameters, so the caller must size the root when it adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateDialogAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout parameters are built from it, but attachment is done by
    // addView below, never by the inflater. When attachToParent is true, parent must be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.update_dialog_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if a lookup fails the root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static UpdateDialogAppBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.btn_update;
      // findChildViewById searches below rootView and casts the match to the declared type. A view
      // with this id but another class throws ClassCastException instead of breaking out of the
      // block.
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_close;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.npb_progress;
      NumberProgressBar npbProgress = ViewBindings.findChildViewById(rootView, id);
      if (npbProgress == null) {
        break missingId;
      }

      id = R.id.tv_browser;
      TextView tvBrowser = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowser == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update_info;
      TextView tvUpdateInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateInfo == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded, so every constructor argument is non-null.
      return new UpdateDialogAppBinding((LinearLayout) rootView, btnUpdate, ivClose, ivTop, line,
          llClose, llTop, npbProgress, tvBrowser, tvTitle, tvUpdateInfo);
    }
    // Turns the numeric id of the first missing view into its resource name. If both btn_update
    // and tv_title were absent, the message would name btn_update, because the checks run top to
    // bottom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
