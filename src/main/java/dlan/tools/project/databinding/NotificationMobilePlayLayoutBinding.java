/*
 * Binds the notification_mobile_play_layout tree, rooted at a LinearLayout, to typed fields for
 * six child views plus the root. The inflate overloads create the tree and delegate to bind. bind
 * resolves each id in a fixed order and throws on the first one it cannot find. The fields are set
 * once in the private constructor and never change.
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

public final class NotificationMobilePlayLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backOff;

  @NonNull
  public final ImageView closeImage;

  /**
   * Holds the root itself, taken by a cast in bind rather than by a lookup, so it is always
   * present whenever a binding exists.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final ImageView play;

  @NonNull
  public final ImageView setSpeed;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleName;

  /**
   * Called only from bind once all six lookups have succeeded, so every field is non-null.
   */
  private NotificationMobilePlayLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backOff, @NonNull ImageView closeImage, @NonNull LinearLayout llRoot,
      @NonNull ImageView play, @NonNull ImageView setSpeed, @NonNull TextView timeText,
      @NonNull TextView titleName) {
    this.rootView = rootView;
    this.backOff = backOff;
    this.closeImage = closeImage;
    this.llRoot = llRoot;
    this.play = play;
    this.setSpeed = setSpeed;
    this.timeText = timeText;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The result has no parent and no parent-derived LayoutParams. The caller attaches getRoot()
   * itself.
   */
  @NonNull
  public static NotificationMobilePlayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets attachToRoot false, and the optional parent is used only for LayoutParams.
   * Attaching is done here by addView, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static NotificationMobilePlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_mobile_play_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationMobilePlayLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Any break jumps past the return to the throw below, while id still holds the id that was not
    // found.
    missingId: {
      id = R.id.backOff;
      ImageView backOff = ViewBindings.findChildViewById(rootView, id);
      if (backOff == null) {
        break missingId;
      }

      id = R.id.closeImage;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      // Leaves id unchanged, so a missing play view is the next failure that can be reported. The
      // cast requires the root to be a LinearLayout.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.setSpeed;
      ImageView setSpeed = ViewBindings.findChildViewById(rootView, id);
      if (setSpeed == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.titleName;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      // Only reachable when none of the six lookups broke out of the block.
      return new NotificationMobilePlayLayoutBinding((LinearLayout) rootView, backOff, closeImage,
          llRoot, play, setSpeed, timeText, titleName);
    }
    // If setSpeed is absent, id is R.id.setSpeed, and the exception message carries that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
