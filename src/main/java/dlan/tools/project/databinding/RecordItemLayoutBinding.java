/*
 * Binds the record_item_layout tree, rooted at a ConstraintLayout, to typed fields for four child
 * views: an ImageView, two TextViews and a ShapeableImageView. The inflate overloads build the
 * tree and pass it to bind. bind resolves clean, hintContent, image and title in that order and
 * throws on the first id not found. The references are set once in the private constructor.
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

import com.google.android.material.imageview.ShapeableImageView;

import dlan.tools.project.R;

public final class RecordItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clean;

  @NonNull
  public final TextView hintContent;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, and only once every lookup has succeeded.
   */
  private RecordItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView clean,
      @NonNull TextView hintContent, @NonNull ShapeableImageView image, @NonNull TextView title) {
    this.rootView = rootView;
    this.clean = clean;
    this.hintContent = hintContent;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent LayoutParams and the caller must attach
   * getRoot() itself.
   */
  @NonNull
  public static RecordItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives attachToRoot false, and attaching happens only through addView here.
   * That call needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static RecordItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.record_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The normal path returns inside this block. A break leaves id equal to the failed lookup's id
    // for the throw below.
    missingId: {
      id = R.id.clean;
      ImageView clean = ViewBindings.findChildViewById(rootView, id);
      if (clean == null) {
        break missingId;
      }

      id = R.id.hintContent;
      TextView hintContent = ViewBindings.findChildViewById(rootView, id);
      if (hintContent == null) {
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

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new RecordItemLayoutBinding((ConstraintLayout) rootView, clean, hintContent, image,
          title);
    }
    // For example, with clean found but hintContent absent, id is R.id.hintContent and that id's
    // full resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
