/*
 * Wraps the item_photo_capture layout, whose root is a SquareFrameLayout holding one required
 * TextView called hint. inflate builds the view tree and passes it to bind. bind finds hint and
 * returns the binding, or throws a NullPointerException naming hint.
 */
package dlan.tools.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zhihu.matisse.internal.ui.widget.SquareFrameLayout;

import dlan.tools.project.R;

public final class ItemPhotoCaptureBinding implements ViewBinding {
  /**
   * getRoot returns this field with its SquareFrameLayout type, so callers need no cast to use
   * that class.
   */
  @NonNull
  private final SquareFrameLayout rootView;

  @NonNull
  public final TextView hint;

  private ItemPhotoCaptureBinding(@NonNull SquareFrameLayout rootView, @NonNull TextView hint) {
    this.rootView = rootView;
    this.hint = hint;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root still receives parent-based layout params. Attaching is
    // done only by the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_photo_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoCaptureBinding bind(@NonNull View rootView) {
    // When a required child is missing, id holds its resource id for the error message.
    int id;
    // With a single lookup, any break from this block reports hint.
    missingId: {
      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      // A root of any type other than SquareFrameLayout throws ClassCastException here.
      return new ItemPhotoCaptureBinding((SquareFrameLayout) rootView, hint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
