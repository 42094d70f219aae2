/*
 * Ties the views of the activity_bind_device layout to typed fields, with a NestedScrollView as
 * the root. inflate creates the view tree and passes it to bind. bind finds each of ten required
 * children by id, stops at the first one missing, and reports that id in a NullPointerException.
 * On success the fields stay fixed for the life of the binding.
 */
package dlan.tools.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dlan.tools.project.R;

public final class ActivityBindDeviceBinding implements ViewBinding {
  /**
   * The scrolling top view. getRoot hands it out, and bind obtains it by casting rather than by id
   * lookup.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout currentLayout;

  @NonNull
  public final TextView deviceID;

  @NonNull
  public final RecyclerView deviceRecycleView;

  @NonNull
  public final TextView historyTag;

  @NonNull
  public final TextView play;

  @NonNull
  public final TextView searchHint;

  @NonNull
  public final ImageView searchImae;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final ImageView tvImage;

  /**
   * Only bind calls this, after every child has been found, so no field is ever null.
   */
  private ActivityBindDeviceBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout currentLayout, @NonNull TextView deviceID,
      @NonNull RecyclerView deviceRecycleView, @NonNull TextView historyTag, @NonNull TextView play,
      @NonNull TextView searchHint, @NonNull ImageView searchImae, @NonNull TextView searchText,
      @NonNull ConstraintLayout titleLayout, @NonNull ImageView tvImage) {
    this.rootView = rootView;
    this.currentLayout = currentLayout;
    this.deviceID = deviceID;
    this.deviceRecycleView = deviceRecycleView;
    this.historyTag = historyTag;
    this.play = play;
    this.searchHint = searchHint;
    this.searchImae = searchImae;
    this.searchText = searchText;
    this.titleLayout = titleLayout;
    this.tvImage = tvImage;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and no attaching, leaving the caller to place the root.
   */
  @NonNull
  public static ActivityBindDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true while parent is null, addView fails with a NullPointerException.
   */
  @NonNull
  public static ActivityBindDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed but attach is false so that its layout params can shape the root, which is
    // then added below only when requested.
    View root = inflater.inflate(R.layout.activity_bind_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that holds these ids. The lookups run in a fixed order, and the first miss
   * decides which id the exception names.
   */
  @NonNull
  public static ActivityBindDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.currentLayout;
      ConstraintLayout currentLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentLayout == null) {
        break missingId;
      }

      id = R.id.deviceID;
      TextView deviceID = ViewBindings.findChildViewById(rootView, id);
      if (deviceID == null) {
        break missingId;
      }

      id = R.id.deviceRecycleView;
      RecyclerView deviceRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (deviceRecycleView == null) {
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

      id = R.id.searchHint;
      TextView searchHint = ViewBindings.findChildViewById(rootView, id);
      if (searchHint == null) {
        break missingId;
      }

      id = R.id.searchImae;
      ImageView searchImae = ViewBindings.findChildViewById(rootView, id);
      if (searchImae == null) {
        break missingId;
      }

      id = R.id.searchText;
      TextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tvImage;
      ImageView tvImage = ViewBindings.findChildViewById(rootView, id);
      if (tvImage == null) {
        break missingId;
      }

      // Reached only once all ten lookups have succeeded. If the root is not a NestedScrollView,
      // the cast throws ClassCastException instead of the missing-view error.
      return new ActivityBindDeviceBinding((NestedScrollView) rootView, currentLayout, deviceID,
          deviceRecycleView, historyTag, play, searchHint, searchImae, searchText, titleLayout,
          tvImage);
    }
    // Only a break reaches this line. For example, if searchHint is missing, the six earlier
    // lookups pass, id holds R.id.searchHint, and its full resource name is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
