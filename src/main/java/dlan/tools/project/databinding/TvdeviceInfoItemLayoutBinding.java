/*
 * Binds an item layout rooted in a ConstraintLayout with four TextViews: closeButton, deviceID,
 * historyTag and play. The inflate overloads inflate the layout detached, optionally attach it,
 * and hand the root to bind. bind resolves the four ids in that order and throws, naming the first
 * one that is absent.
 */
package dlan.tools.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dlan.tools.project.R;

public final class TvdeviceInfoItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * closeButton and play are typed as TextView, not Button. Any click handling is attached by
   * callers, not in this class.
   */
  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView deviceID;

  @NonNull
  public final TextView historyTag;

  @NonNull
  public final TextView play;

  private TvdeviceInfoItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView closeButton, @NonNull TextView deviceID, @NonNull TextView historyTag,
      @NonNull TextView play) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.deviceID = deviceID;
    this.historyTag = historyTag;
    this.play = play;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvdeviceInfoItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvdeviceInfoItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so a given parent only supplies layout parameters. parent
    // must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.tvdevice_info_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvdeviceInfoItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup. If closeButton and deviceID are found but historyTag
    // is not, the break leaves id at historyTag, and play is never searched.
    missingId: {
      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.deviceID;
      TextView deviceID = ViewBindings.findChildViewById(rootView, id);
      if (deviceID == null) {
        break missingId;
      }

      id = R.id.historyTag;
      TextView historyTag = ViewBindings.findChildViewById(rootView, id);
      if (historyTag == null) {
        break missingId;
      }

      id = R.id.play;
      TextView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all four children are found, so a root of
      // another type fails here with ClassCastException.
      return new TvdeviceInfoItemLayoutBinding((ConstraintLayout) rootView, closeButton, deviceID,
          historyTag, play);
    }
    // The resource name is used in the message so that the failure names the missing view rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
