/*
 * Binds the notification_mobile_play layout, whose root is a LinearLayout, to typed final fields
 * so callers can reach twelve child views and the root without doing their own lookups. Both
 * inflate overloads build the view tree and pass it to bind. bind looks up each required id in a
 * fixed order. It either builds the binding or throws on the first id it cannot find. An instance
 * keeps no state beyond these references, which the private constructor sets once.
 */
package dlan.tools.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dlan.tools.project.R;

public final class NotificationMobilePlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backOff;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView currenTime;

  /**
   * The same object as the root. bind takes it from a cast of the root rather than from a lookup,
   * so it can never be the view reported as missing.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final ImageView play;

  @NonNull
  public final ImageView setSpeed;

  @NonNull
  public final ProgressBar speedBar;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final ImageView voiceAddImage;

  @NonNull
  public final ProgressBar voiceBar;

  @NonNull
  public final ImageView voiceImage;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so none of the fields
   * is ever null.
   */
  private NotificationMobilePlayBinding(@NonNull LinearLayout rootView, @NonNull ImageView backOff,
      @NonNull ImageView closeImage, @NonNull TextView currenTime, @NonNull LinearLayout llRoot,
      @NonNull ImageView play, @NonNull ImageView setSpeed, @NonNull ProgressBar speedBar,
      @NonNull TextView timeText, @NonNull TextView titleName, @NonNull TextView totalTime,
      @NonNull ImageView voiceAddImage, @NonNull ProgressBar voiceBar,
      @NonNull ImageView voiceImage) {
    this.rootView = rootView;
    this.backOff = backOff;
    this.closeImage = closeImage;
    this.currenTime = currenTime;
    this.llRoot = llRoot;
    this.play = play;
    this.setSpeed = setSpeed;
    this.speedBar = speedBar;
    this.timeText = timeText;
    this.titleName = titleName;
    this.totalTime = totalTime;
    this.voiceAddImage = voiceAddImage;
    this.voiceBar = voiceBar;
    this.voiceImage = voiceImage;
  }

  /**
   * Returns the inflated LinearLayout, which is the same instance that llRoot holds.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes get no parent LayoutParams. The returned view
   * is also detached, so the caller must add getRoot() wherever it belongs.
   */
  @NonNull
  public static NotificationMobilePlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed with attachToRoot false, so it only supplies LayoutParams and attaching
   * happens through addView. attachToParent may be true only when parent is non-null, because
   * addView is called on parent directly.
   */
  @NonNull
  public static NotificationMobilePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_mobile_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast: the lookups stop at the first absent view, and views checked after that one are
   * never examined.
   */
  @NonNull
  public static NotificationMobilePlayBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The normal path returns from inside this block. A break skips the return and falls through
    // to the throw, with id still naming the lookup that failed.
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

      id = R.id.currenTime;
      TextView currenTime = ViewBindings.findChildViewById(rootView, id);
      if (currenTime == null) {
        break missingId;
      }

      // This step does not change id, so a failure in the next lookup reports R.id.play and not
      // the root. The cast throws ClassCastException if the root is not a LinearLayout.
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

      id = R.id.speedBar;
      ProgressBar speedBar = ViewBindings.findChildViewById(rootView, id);
      if (speedBar == null) {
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

      id = R.id.totalTime;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      id = R.id.voiceAddImage;
      ImageView voiceAddImage = ViewBindings.findChildViewById(rootView, id);
      if (voiceAddImage == null) {
        break missingId;
      }

      id = R.id.voiceBar;
      ProgressBar voiceBar = ViewBindings.findChildViewById(rootView, id);
      if (voiceBar == null) {
        break missingId;
      }

      id = R.id.voiceImage;
      ImageView voiceImage = ViewBindings.findChildViewById(rootView, id);
      if (voiceImage == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The root is cast again here to fill the
      // private rootView field.
      return new NotificationMobilePlayBinding((LinearLayout) rootView, backOff, closeImage,
          currenTime, llRoot, play, setSpeed, speedBar, timeText, titleName, totalTime,
          voiceAddImage, voiceBar, voiceImage);
    }
    // For example, if backOff and closeImage are found but currenTime is not, id still holds
    // R.id.currenTime here. The message then ends with the package:type/entry name that
    // getResourceName returns for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
