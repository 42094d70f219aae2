/*
 * Binds the recycler_empty layout, a LinearLayout root holding an image and a text view, to typed
 * fields. The root is exposed both through getRoot and through the field root. The inflate
 * overloads build the tree and delegate to bind, which resolves iv_img and then tv_text and throws
 * on the first one absent.
 */
package dlan.tools.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dlan.tools.project.R;

public final class RecyclerEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  /**
   * The same object as rootView, taken by a cast in bind rather than a lookup, so it never causes
   * a missing-view failure.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvText;

  private RecyclerEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull LinearLayout root, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.root = root;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The local variable root here is the freshly inflated View and is unrelated to the field of the
   * same name. attachToParent true requires a non-null parent.
   */
  @NonNull
  public static RecyclerEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerEmptyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A break skips the return, and id still names whichever of iv_img or tv_text was not found.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      // id is not updated here, so a missing tv_text is still reported correctly by the next
      // lookup. The cast requires a LinearLayout root.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new RecyclerEmptyBinding((LinearLayout) rootView, ivImg, root, tvText);
    }
    // If tv_text is absent, id is R.id.tv_text, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
