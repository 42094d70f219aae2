/*
 * Wraps an inflated loading row whose top view is a RelativeLayout and gives typed access to its
 * Lottie animation view and its text view. Both inflate overloads end in bind, and callers may
 * also call bind on a view they already have. bind looks up each child by id and builds the
 * binding only when every child is found.
 */
package dlan.tools.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import dlan.tools.project.R;

public final class RecyclerLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView ivImg;

  /**
   * This is the same object as rootView, because bind passes the cast root view into both
   * constructor slots.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvText;

  private RecyclerLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView ivImg, @NonNull RelativeLayout root, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.root = root;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so a non-null parent only supplies layout parameters.
    // Whenever attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.recycler_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before its lookup, so a break leaves id holding the first child that
    // was not found. If iv_img exists but tv_text does not, the message names tv_text.
    missingId: {
      id = R.id.iv_img;
      LottieAnimationView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      // This cast runs only after iv_img is found, so a root that is not a RelativeLayout fails
      // here with ClassCastException.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new RecyclerLoadingBinding((RelativeLayout) rootView, ivImg, root, tvText);
    }
    // The numeric id is turned into its resource name so that the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
