/*
 * Wraps the fragment_mine layout, whose root is a NestedScrollView, and exposes seventeen required
 * descendants as typed public fields: text items, frame containers, a ConstraintLayout, a
 * RelativeLayout, an ImageView and a ShapeableImageView. Both inflate overloads end in bind, and
 * bind searches the tree once per id in a fixed order. It builds the binding only after every
 * lookup succeeds. Otherwise it throws a NullPointerException naming the first id it could not
 * find, so a caller never gets a partly filled binding.
 */
package dlan.tools.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import dlan.tools.project.R;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, whose NestedScrollView return type lets callers
   * scroll the page without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView aboutUs;

  @NonNull
  public final FrameLayout albumLayout;

  /**
   * The inner ConstraintLayout is exposed on its own so callers can reach it directly, apart from
   * the scroll root.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView course;

  @NonNull
  public final TextView helpAndfeed;

  @NonNull
  public final TextView historyLayout;

  @NonNull
  public final ShapeableImageView imageAvater;

  @NonNull
  public final ImageView imgVip;

  @NonNull
  public final FrameLayout musicLayout;

  @NonNull
  public final TextView noAd;

  /**
   * Found under the id rl_login_view. The field name is the camel-case form of that id, so a
   * search for the field name will not match the layout id.
   */
  @NonNull
  public final RelativeLayout rlLoginView;

  @NonNull
  public final TextView set;

  @NonNull
  public final TextView share;

  @NonNull
  public final TextView titleName;

  /**
   * Found under the id tv_locat_title. As with rlLoginView, the field name drops the underscores
   * of the id.
   */
  @NonNull
  public final TextView tvLocatTitle;

  @NonNull
  public final FrameLayout videoFrameLayout;

  @NonNull
  public final TextView vipText;

  /**
   * Private, so instances come only from bind, which passes each argument only after its lookup
   * returned non-null. The argument order matches the lookup order in bind.
   */
  private FragmentMineBinding(@NonNull NestedScrollView rootView, @NonNull TextView aboutUs,
      @NonNull FrameLayout albumLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView course, @NonNull TextView helpAndfeed, @NonNull TextView historyLayout,
      @NonNull ShapeableImageView imageAvater, @NonNull ImageView imgVip,
      @NonNull FrameLayout musicLayout, @NonNull TextView noAd,
      @NonNull RelativeLayout rlLoginView, @NonNull TextView set, @NonNull TextView share,
      @NonNull TextView titleName, @NonNull TextView tvLocatTitle,
      @NonNull FrameLayout videoFrameLayout, @NonNull TextView vipText) {
    this.rootView = rootView;
    this.aboutUs = aboutUs;
    this.albumLayout = albumLayout;
    this.contentLayout = contentLayout;
    this.course = course;
    this.helpAndfeed = helpAndfeed;
    this.historyLayout = historyLayout;
    this.imageAvater = imageAvater;
    this.imgVip = imgVip;
    this.musicLayout = musicLayout;
    this.noAd = noAd;
    this.rlLoginView = rlLoginView;
    this.set = set;
    this.share = share;
    this.titleName = titleName;
    this.tvLocatTitle = tvLocatTitle;
    this.videoFrameLayout = videoFrameLayout;
    this.vipText = vipText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root gets parent-derived layout params without being added.
    // The explicit addView below does the attaching, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // When a required child is missing, id holds its resource id for the error message.
    int id;
    // The seventeen lookups run in declaration order, from aboutUs to vipText. If imgVip is
    // absent, for example, the first seven lookups have already run, the last nine never run, and
    // id is left at R.id.imgVip.
    missingId: {
      id = R.id.aboutUs;
      TextView aboutUs = ViewBindings.findChildViewById(rootView, id);
      if (aboutUs == null) {
        break missingId;
      }

      id = R.id.albumLayout;
      FrameLayout albumLayout = ViewBindings.findChildViewById(rootView, id);
      if (albumLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.course;
      TextView course = ViewBindings.findChildViewById(rootView, id);
      if (course == null) {
        break missingId;
      }

      id = R.id.helpAndfeed;
      TextView helpAndfeed = ViewBindings.findChildViewById(rootView, id);
      if (helpAndfeed == null) {
        break missingId;
      }

      id = R.id.historyLayout;
      TextView historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.imageAvater;
      ShapeableImageView imageAvater = ViewBindings.findChildViewById(rootView, id);
      if (imageAvater == null) {
        break missingId;
      }

      id = R.id.imgVip;
      ImageView imgVip = ViewBindings.findChildViewById(rootView, id);
      if (imgVip == null) {
        break missingId;
      }

      id = R.id.musicLayout;
      FrameLayout musicLayout = ViewBindings.findChildViewById(rootView, id);
      if (musicLayout == null) {
        break missingId;
      }

      id = R.id.noAd;
      TextView noAd = ViewBindings.findChildViewById(rootView, id);
      if (noAd == null) {
        break missingId;
      }

      // The lookup uses the underscore id, so renaming that id in the layout changes which R field
      // this line needs.
      id = R.id.rl_login_view;
      RelativeLayout rlLoginView = ViewBindings.findChildViewById(rootView, id);
      if (rlLoginView == null) {
        break missingId;
      }

      id = R.id.set;
      TextView set = ViewBindings.findChildViewById(rootView, id);
      if (set == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.titleName;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.tv_locat_title;
      TextView tvLocatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocatTitle == null) {
        break missingId;
      }

      id = R.id.videoFrameLayout;
      FrameLayout videoFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoFrameLayout == null) {
        break missingId;
      }

      id = R.id.vipText;
      TextView vipText = ViewBindings.findChildViewById(rootView, id);
      if (vipText == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's NestedScrollView. A different root type
      // throws ClassCastException only after all seventeen lookups have passed.
      return new FragmentMineBinding((NestedScrollView) rootView, aboutUs, albumLayout,
          contentLayout, course, helpAndfeed, historyLayout, imageAvater, imgVip, musicLayout, noAd,
          rlLoginView, set, share, titleName, tvLocatTitle, videoFrameLayout, vipText);
    }
    // getResourceName gives the package:type/entry form, so the message carries the full name, for
    // example one ending in id/vipText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
