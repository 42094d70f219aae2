/*
 * Wraps the dialog_browser_ua layout: inflate builds the view tree and hands its root to bind,
 * which looks up eighteen required descendants by id and stores them in final public fields, so
 * callers need no further lookups. Lookups run in a fixed order, and the first one that comes back
 * null stops binding with a NullPointerException naming that id, so a partly filled binding is
 * never returned. The root must be a RelativeLayout or the final cast fails.
 */
package dlan.tools.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dlan.tools.project.R;

public final class DialogBrowserUaBinding implements ViewBinding {
  /**
   * Root of the inflated layout; every public field below is a descendant of it, found in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RelativeLayout bottomArea;

  @NonNull
  public final RelativeLayout bottomCollection;

  @NonNull
  public final RelativeLayout bottomDlan;

  @NonNull
  public final RelativeLayout bottomLeft;

  @NonNull
  public final RelativeLayout bottomMore;

  @NonNull
  public final RelativeLayout bottomRight;

  @NonNull
  public final ImageView ivCheckPad;

  @NonNull
  public final ImageView ivCheckPc;

  @NonNull
  public final ImageView ivCheckPhone;

  @NonNull
  public final ImageView ivCollection;

  @NonNull
  public final ImageView ivDlan;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  /**
   * Bound from the id named no_1, so an error for this view names no_1 rather than no1.
   */
  @NonNull
  public final RelativeLayout no1;

  @NonNull
  public final RelativeLayout rlPad;

  @NonNull
  public final RelativeLayout rlPc;

  @NonNull
  public final RelativeLayout rlPhone;

  /**
   * Private so that instances only come from bind, which has already proved every argument
   * non-null; the constructor only stores references and checks nothing itself.
   */
  private DialogBrowserUaBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backImage,
      @NonNull RelativeLayout bottomArea, @NonNull RelativeLayout bottomCollection,
      @NonNull RelativeLayout bottomDlan, @NonNull RelativeLayout bottomLeft,
      @NonNull RelativeLayout bottomMore, @NonNull RelativeLayout bottomRight,
      @NonNull ImageView ivCheckPad, @NonNull ImageView ivCheckPc,
      @NonNull ImageView ivCheckPhone, @NonNull ImageView ivCollection, @NonNull ImageView ivDlan,
      @NonNull ImageView ivLeft, @NonNull ImageView ivRight, @NonNull RelativeLayout no1,
      @NonNull RelativeLayout rlPad, @NonNull RelativeLayout rlPc,
      @NonNull RelativeLayout rlPhone) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.bottomArea = bottomArea;
    this.bottomCollection = bottomCollection;
    this.bottomDlan = bottomDlan;
    this.bottomLeft = bottomLeft;
    this.bottomMore = bottomMore;
    this.bottomRight = bottomRight;
    this.ivCheckPad = ivCheckPad;
    this.ivCheckPc = ivCheckPc;
    this.ivCheckPhone = ivCheckPhone;
    this.ivCollection = ivCollection;
    this.ivDlan = ivDlan;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.no1 = no1;
    this.rlPad = rlPad;
    this.rlPc = rlPc;
    this.rlPhone = rlPhone;
  }

  /**
   * Returns the RelativeLayout type instead of plain View, so callers can use RelativeLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes from the XML are not resolved
   * against any container and the view is left detached.
   */
  @NonNull
  public static DialogBrowserUaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so the root's layout_ attributes become parameters of the
   * parent's type. Attaching is done separately by addView, so bind always receives the layout
   * root rather than parent. When attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static DialogBrowserUaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_browser_ua, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated tree. rootView must be the layout's root, since it is cast to
   * RelativeLayout and ViewBindings.findChildViewById searches only its descendants.
   */
  @NonNull
  public static DialogBrowserUaBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // Any break jumps past the return to the throw below, with id still holding the failing
    // lookup's id. For example, if backImage and bottomArea are found but bottomCollection is not,
    // id equals R.id.bottomCollection when the block exits.
    missingId: {
      id = R.id.backImage;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.bottomArea;
      RelativeLayout bottomArea = ViewBindings.findChildViewById(rootView, id);
      if (bottomArea == null) {
        break missingId;
      }

      id = R.id.bottomCollection;
      RelativeLayout bottomCollection = ViewBindings.findChildViewById(rootView, id);
      if (bottomCollection == null) {
        break missingId;
      }

      id = R.id.bottomDlan;
      RelativeLayout bottomDlan = ViewBindings.findChildViewById(rootView, id);
      if (bottomDlan == null) {
        break missingId;
      }

      id = R.id.bottomLeft;
      RelativeLayout bottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (bottomLeft == null) {
        break missingId;
      }

      id = R.id.bottomMore;
      RelativeLayout bottomMore = ViewBindings.findChildViewById(rootView, id);
      if (bottomMore == null) {
        break missingId;
      }

      id = R.id.bottomRight;
      RelativeLayout bottomRight = ViewBindings.findChildViewById(rootView, id);
      if (bottomRight == null) {
        break missingId;
      }

      id = R.id.ivCheckPad;
      ImageView ivCheckPad = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckPad == null) {
        break missingId;
      }

      id = R.id.ivCheckPc;
      ImageView ivCheckPc = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckPc == null) {
        break missingId;
      }

      id = R.id.ivCheckPhone;
      ImageView ivCheckPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckPhone == null) {
        break missingId;
      }

      id = R.id.ivCollection;
      ImageView ivCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivCollection == null) {
        break missingId;
      }

      id = R.id.ivDlan;
      ImageView ivDlan = ViewBindings.findChildViewById(rootView, id);
      if (ivDlan == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.no_1;
      RelativeLayout no1 = ViewBindings.findChildViewById(rootView, id);
      if (no1 == null) {
        break missingId;
      }

      id = R.id.rlPad;
      RelativeLayout rlPad = ViewBindings.findChildViewById(rootView, id);
      if (rlPad == null) {
        break missingId;
      }

      id = R.id.rlPc;
      RelativeLayout rlPc = ViewBindings.findChildViewById(rootView, id);
      if (rlPc == null) {
        break missingId;
      }

      id = R.id.rlPhone;
      RelativeLayout rlPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlPhone == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed. Arguments must follow the constructor's
      // parameter order, because many share the RelativeLayout or ImageView type and a swap would
      // still compile.
      return new DialogBrowserUaBinding((RelativeLayout) rootView, backImage, bottomArea,
          bottomCollection, bottomDlan, bottomLeft, bottomMore, bottomRight, ivCheckPad, ivCheckPc,
          ivCheckPhone, ivCollection, ivDlan, ivLeft, ivRight, no1, rlPad, rlPc, rlPhone);
    }
    // getResourceName yields the package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/bottomCollection".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
