/*
 * Binds a tips layout rooted in a LinearLayout that holds a content TextView and an icon
 * ImageView. The inflate overloads produce a detached or attached root and pass it to bind. bind
 * looks up content and then icon, and throws with the missing view's name if either is absent.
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

public final class ToastTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView icon;

  private ToastTipsBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull ImageView icon) {
    this.rootView = rootView;
    this.content = content;
    this.icon = icon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached means bind receives the layout's own root, and a given parent only
    // supplies layout parameters. parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.toast_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastTipsBinding bind(@NonNull View rootView) {
    int id;
    // content is checked before icon, so when both are missing the message names content.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both children are found, so a root of another type
      // fails here with ClassCastException.
      return new ToastTipsBinding((LinearLayout) rootView, content, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
