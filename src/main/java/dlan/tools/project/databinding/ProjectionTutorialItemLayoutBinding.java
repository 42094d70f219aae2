/*
 * Binds the projection_tutorial_item_layout tree, rooted at a FrameLayout, to typed fields for a
 * hint text, a ShapeableImageView and a title text. The inflate overloads create the tree and
 * delegate to bind. bind checks hint, image and title in that order and throws on the first id it
 * cannot find.
 */
package dlan.tools.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import dlan.tools.project.R;

public final class ProjectionTutorialItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView title;

  /**
   * Called only from bind after all three lookups succeeded, so no field is null.
   */
  private ProjectionTutorialItemLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView hint,
      @NonNull ShapeableImageView image, @NonNull TextView title) {
    this.rootView = rootView;
    this.hint = hint;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The returned tree has no parent and is not attached. The caller adds getRoot() where it is
   * needed.
   */
  @NonNull
  public static ProjectionTutorialItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for LayoutParams because attachToRoot is passed as false.
   * attachToParent true requires a non-null parent for the addView call.
   */
  @NonNull
  public static ProjectionTutorialItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.projection_tutorial_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectionTutorialItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Any break skips the return and goes to the throw, with id still holding the id of the absent
    // view.
    missingId: {
      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new ProjectionTutorialItemLayoutBinding((FrameLayout) rootView, hint, image, title);
    }
    // If image is missing, id is R.id.image, and the message ends with that id's
    // package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
