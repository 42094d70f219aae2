/*
 * Ties the views of the activity_become_member layout to typed fields. inflate builds the layout
 * and passes its root to bind, which looks up each required child by id. bind then either
 * constructs the binding or throws, naming the first id it did not find. Callers read the views
 * through the public final fields and get the top view from getRoot.
 */
package dlan.tools.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import dlan.tools.project.R;

public final class ActivityBecomeMemberBinding implements ViewBinding {
  /**
   * The top view of the layout. It is not looked up by id; bind casts the view it receives to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView account;

  @NonNull
  public final ImageView closeActivity;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ShapeableImageView imageAvater;

  @NonNull
  public final Button openButton;

  @NonNull
  public final RecyclerView selectRecycler;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvKefu;

  /**
   * Private, so instances come only from bind, which passes a view for every argument only after
   * each lookup has succeeded.
   */
  private ActivityBecomeMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView account, @NonNull ImageView closeActivity,
      @NonNull ConstraintLayout content, @NonNull ShapeableImageView imageAvater,
      @NonNull Button openButton, @NonNull RecyclerView selectRecycler, @NonNull TextView title,
      @NonNull FrameLayout titleLayout, @NonNull TextView titleName, @NonNull TextView titleText,
      @NonNull TextView tvKefu) {
    this.rootView = rootView;
    this.account = account;
    this.closeActivity = closeActivity;
    this.content = content;
    this.imageAvater = imageAvater;
    this.openButton = openButton;
    this.selectRecycler = selectRecycler;
    this.title = title;
    this.titleLayout = titleLayout;
    this.titleName = titleName;
    this.titleText = titleText;
    this.tvKefu = tvKefu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the XML layout_ attributes of the root are not resolved against any
   * parent.
   */
  @NonNull
  public static ActivityBecomeMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static ActivityBecomeMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so the root is added by hand below and bind always receives
    // the inflated root itself, not the parent.
    View root = inflater.inflate(R.layout.activity_become_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a view inflated elsewhere. Each lookup searches the descendants of rootView with
   * ViewBindings.findChildViewById.
   */
  @NonNull
  public static ActivityBecomeMemberBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.account;
      TextView account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.closeActivity;
      ImageView closeActivity = ViewBindings.findChildViewById(rootView, id);
      if (closeActivity == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.imageAvater;
      ShapeableImageView imageAvater = ViewBindings.findChildViewById(rootView, id);
      if (imageAvater == null) {
        break missingId;
      }

      id = R.id.openButton;
      Button openButton = ViewBindings.findChildViewById(rootView, id);
      if (openButton == null) {
        break missingId;
      }

      id = R.id.selectRecycler;
      RecyclerView selectRecycler = ViewBindings.findChildViewById(rootView, id);
      if (selectRecycler == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.titleName;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvKefu;
      TextView tvKefu = ViewBindings.findChildViewById(rootView, id);
      if (tvKefu == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivityBecomeMemberBinding((ConstraintLayout) rootView, account, closeActivity,
          content, imageAvater, openButton, selectRecycler, title, titleLayout, titleName,
          titleText, tvKefu);
    }
    // Reached only through a break. For example, if openButton is absent, the checks from account
    // through imageAvater pass, id still holds R.id.openButton, and the message ends with that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
