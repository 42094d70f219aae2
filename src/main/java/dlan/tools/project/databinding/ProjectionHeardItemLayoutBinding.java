/*
 * Binds the projection_heard_item_layout tree, rooted at a ConstraintLayout, to typed fields for
 * four child views. The inflate overloads build the tree and hand it to bind. bind resolves
 * searchHint, searchImae, searchText and tvImage in that order and throws on the first one it
 * cannot find. The fields are set once by the private constructor and never reassigned.
 */
package dlan.tools.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dlan.tools.project.R;

public final class ProjectionHeardItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView searchHint;

  @NonNull
  public final ImageView searchImae;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final ImageView tvImage;

  /**
   * Only reached from bind once all four lookups returned non-null views.
   */
  private ProjectionHeardItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView searchHint, @NonNull ImageView searchImae, @NonNull TextView searchText,
      @NonNull ImageView tvImage) {
    this.rootView = rootView;
    this.searchHint = searchHint;
    this.searchImae = searchImae;
    this.searchText = searchText;
    this.tvImage = tvImage;
  }

  /**
   * Returns the ConstraintLayout root. Unlike some bindings here, it is not also exposed as a
   * public field.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The result is detached and has no parent LayoutParams, so the caller must place getRoot()
   * itself.
   */
  @NonNull
  public static ProjectionHeardItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets attachToRoot false, and the parent only provides LayoutParams. With
   * attachToParent true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ProjectionHeardItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.projection_heard_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectionHeardItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A break falls through to the throw with id naming the failed lookup, and later ids are left
    // unchecked.
    missingId: {
      id = R.id.searchHint;
      TextView searchHint = ViewBindings.findChildViewById(rootView, id);
      if (searchHint == null) {
        break missingId;
      }

      id = R.id.searchImae;
      ImageView searchImae = ViewBindings.findChildViewById(rootView, id);
      if (searchImae == null) {
        break missingId;
      }

      id = R.id.searchText;
      TextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.tvImage;
      ImageView tvImage = ViewBindings.findChildViewById(rootView, id);
      if (tvImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ProjectionHeardItemLayoutBinding((ConstraintLayout) rootView, searchHint,
          searchImae, searchText, tvImage);
    }
    // For example, if searchHint and searchImae are found but searchText is not, id is
    // R.id.searchText and its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
