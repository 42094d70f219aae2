/*
 * Binds the fragment_home layout and exposes eight of its descendants, including a
 * CoordinatorLayout, two LinearLayouts, a RecyclerView and a nested ConstraintLayout, as final
 * fields. inflate creates the tree and delegates to bind, which checks each id in declaration
 * order and throws a NullPointerException naming the first one missing. A binding is returned only
 * when all eight are found. The ConstraintLayout root itself is held separately and returned by
 * getRoot.
 */
package dlan.tools.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dlan.tools.project.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The layout's root; it is distinct from rootLayout and titleLayout, which are descendants found
   * by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frament;

  @NonNull
  public final LinearLayout recommendLayout;

  @NonNull
  public final RecyclerView recycle;

  /**
   * A CoordinatorLayout found by its id inside the root. getRoot does not return it, so code
   * needing the outermost ConstraintLayout must use getRoot instead.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final ConstraintLayout titleLayout;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frament,
      @NonNull LinearLayout recommendLayout, @NonNull RecyclerView recycle,
      @NonNull CoordinatorLayout rootLayout, @NonNull ImageView searchImage,
      @NonNull LinearLayout searchLayout, @NonNull TextView searchText,
      @NonNull ConstraintLayout titleLayout) {
    this.rootView = rootView;
    this.frament = frament;
    this.recommendLayout = recommendLayout;
    this.recycle = recycle;
    this.rootLayout = rootLayout;
    this.searchImage = searchImage;
    this.searchLayout = searchLayout;
    this.searchText = searchText;
    this.titleLayout = titleLayout;
  }

  /**
   * The covariant return type lets callers use ConstraintLayout methods on the root without
   * casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout attributes be converted for that container, while
    // attachToRoot false keeps the returned view as this layout's root for bind.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    missingId: {
      // Because each assignment to id comes before its search, a failure at any step leaves id at
      // that step. For example, a missing recycle leaves id equal to R.id.recycle, and the message
      // ends in id/recycle.
      id = R.id.frament;
      FrameLayout frament = ViewBindings.findChildViewById(rootView, id);
      if (frament == null) {
        break missingId;
      }

      id = R.id.recommendLayout;
      LinearLayout recommendLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendLayout == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      CoordinatorLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.searchImage;
      ImageView searchImage = ViewBindings.findChildViewById(rootView, id);
      if (searchImage == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.searchText;
      TextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The cast requires the root element to be a ConstraintLayout; a different root type raises
      // ClassCastException after all lookups have passed.
      return new FragmentHomeBinding((ConstraintLayout) rootView, frament, recommendLayout, recycle,
          rootLayout, searchImage, searchLayout, searchText, titleLayout);
    }
    // Converts the numeric id into its resource name for the message. This runs only after a
    // break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
