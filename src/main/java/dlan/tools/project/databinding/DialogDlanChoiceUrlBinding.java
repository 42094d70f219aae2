/*
 * Binds the dialog_dlan_choice_url layout, a ConstraintLayout holding four text views, a
 * RecyclerView and two plain views, and exposes them as final fields. inflate creates the tree and
 * calls bind, which checks the seven ids in declaration order. It throws a NullPointerException
 * naming the first one not found, so callers never see a partly bound object.
 */
package dlan.tools.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dlan.tools.project.R;

public final class DialogDlanChoiceUrlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The id backImage is also used by dialog_browser_ua, where it is an ImageView; here it is bound
   * as a TextView. If this layout held another type under that id, the assignment in bind would
   * fail with ClassCastException.
   */
  @NonNull
  public final TextView backImage;

  @NonNull
  public final TextView cleanButton;

  @NonNull
  public final TextView hintTitle;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final TextView title;

  /**
   * view and view2 are bound as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  /**
   * Private; only bind creates instances, after every lookup has returned non-null.
   */
  private DialogDlanChoiceUrlBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView backImage, @NonNull TextView cleanButton, @NonNull TextView hintTitle,
      @NonNull RecyclerView recycle, @NonNull TextView title, @NonNull View view,
      @NonNull View view2) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.cleanButton = cleanButton;
    this.hintTitle = hintTitle;
    this.recycle = recycle;
    this.title = title;
    this.view = view;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDlanChoiceUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDlanChoiceUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because the inflater would otherwise
    // return parent and bind would search and cast the wrong tree.
    View root = inflater.inflate(R.layout.dialog_dlan_choice_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDlanChoiceUrlBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    missingId: {
      id = R.id.backImage;
      TextView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.cleanButton;
      TextView cleanButton = ViewBindings.findChildViewById(rootView, id);
      if (cleanButton == null) {
        break missingId;
      }

      id = R.id.hintTitle;
      TextView hintTitle = ViewBindings.findChildViewById(rootView, id);
      if (hintTitle == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Argument order matches the constructor, where five
      // parameters are TextView and two are View, so a swap among them would still compile.
      return new DialogDlanChoiceUrlBinding((ConstraintLayout) rootView, backImage, cleanButton,
          hintTitle, recycle, title, view, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
