/*
 * Inflates the activity_control layout, whose root is a ConstraintLayout, and resolves eight child
 * views into typed final fields, among them a DirectionDpadView and a NumBerSeekBar. Both inflate
 * overloads delegate to bind. bind builds the binding only if every ID is found, and otherwise
 * throws naming the first absent one.
 */
package dlan.tools.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dlan.tools.project.R;
import dlan.tools.project.widget.DirectionDpadView;
import dlan.tools.project.widget.NumBerSeekBar;

/**
 * Fields are final and set once, so a binding keeps referring to the views found at bind time.
 */
public final class ActivityControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeActivity;

  @NonNull
  public final DirectionDpadView directionView;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final Button quitButton;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final NumBerSeekBar textSeekbar;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Receives views that bind has already checked and adds no checks of its own.
   */
  private ActivityControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeActivity, @NonNull DirectionDpadView directionView,
      @NonNull LinearLayout progressLayout, @NonNull Button quitButton,
      @NonNull TextView speedText, @NonNull NumBerSeekBar textSeekbar,
      @NonNull FrameLayout titleLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeActivity = closeActivity;
    this.directionView = directionView;
    this.progressLayout = progressLayout;
    this.quitButton = quitButton;
    this.speedText = speedText;
    this.textSeekbar = textSeekbar;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the returned view is the layout root, not parent; the addView
    // below attaches it when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityControlBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.closeActivity;
      ImageView closeActivity = ViewBindings.findChildViewById(rootView, id);
      if (closeActivity == null) {
        break missingId;
      }

      id = R.id.directionView;
      DirectionDpadView directionView = ViewBindings.findChildViewById(rootView, id);
      if (directionView == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.quitButton;
      Button quitButton = ViewBindings.findChildViewById(rootView, id);
      if (quitButton == null) {
        break missingId;
      }

      id = R.id.speedText;
      TextView speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      // The layout ID text_seekbar becomes the field textSeekbar. A view of another class under
      // this ID fails with ClassCastException rather than taking the missing-ID path.
      id = R.id.text_seekbar;
      NumBerSeekBar textSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (textSeekbar == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityControlBinding((ConstraintLayout) rootView, closeActivity, directionView,
          progressLayout, quitButton, speedText, textSeekbar, titleLayout, titleText);
    }
    // Reached only after a break; resolves id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
