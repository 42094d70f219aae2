/*
 * Wraps the item_detail_sniffer_choice_item layout, a LinearLayout root with three required
 * TextViews named size, type and videoName. Both inflate overloads delegate to bind, which can
 * also wrap a view tree that was already inflated. bind looks up the three children in a fixed
 * order and builds the binding only when all three are present, so every field of a built binding
 * is non-null.
 */
package dlan.tools.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dlan.tools.project.R;

public final class ItemDetailSnifferChoiceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView videoName;

  private ItemDetailSnifferChoiceItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView size, @NonNull TextView type, @NonNull TextView videoName) {
    this.rootView = rootView;
    this.size = size;
    this.type = type;
    this.videoName = videoName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailSnifferChoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailSnifferChoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params for that parent
    // without adding it. The following addView attaches it only when asked, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_detail_sniffer_choice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailSnifferChoiceItemBinding bind(@NonNull View rootView) {
    // When a required child is missing, id holds its resource id for the error message.
    int id;
    // The lookup order is size, type, videoName. If type is absent, for example, videoName is
    // never searched and the error ends in id/type.
    missingId: {
      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.videoName;
      TextView videoName = ViewBindings.findChildViewById(rootView, id);
      if (videoName == null) {
        break missingId;
      }

      // The cast requires the root of this layout, a LinearLayout. Passing a child view or another
      // layout's root throws ClassCastException.
      return new ItemDetailSnifferChoiceItemBinding((LinearLayout) rootView, size, type, videoName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
