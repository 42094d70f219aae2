/*
 * Binds the recycler_error layout, a RelativeLayout root holding an image and a text view, to
 * typed fields. The root is exposed both as the field root and through getRoot. The inflate
 * overloads create the tree and call bind, which looks up iv_img and then tv_text and throws on
 * the first one missing.
 */
package dlan.tools.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dlan.tools.project.R;

public final class RecyclerErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImg;

  /**
   * Holds the root itself, obtained by a cast in bind rather than a lookup, so it is present
   * whenever the binding exists.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvText;

  private RecyclerErrorBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImg,
      @NonNull RelativeLayout root, @NonNull TextView tvText) {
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
  public static RecyclerErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies LayoutParams because attachToRoot is false. addView is called on it
   * directly, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static RecyclerErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerErrorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A break jumps to the throw with id set to the lookup that returned null.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      // This step does not touch id, and the cast throws ClassCastException unless the root is a
      // RelativeLayout.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new RecyclerErrorBinding((RelativeLayout) rootView, ivImg, root, tvText);
    }
    // If iv_img is absent, id is R.id.iv_img, tv_text is never checked, and the message names
    // iv_img's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
