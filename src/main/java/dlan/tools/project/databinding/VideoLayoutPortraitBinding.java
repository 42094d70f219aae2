/*
 * Turns the video_layout_portrait layout into one object that holds typed references to its twenty
 * child views plus the RelativeLayout root. Either inflate overload builds the layout, optionally
 * adds it to a parent, and then hands it to bind. bind looks up each child by id in a fixed order
 * and builds the holder only after every lookup has succeeded. If any child is missing, it throws
 * a NullPointerException naming that id, so a returned instance never holds a null field.
 */
package dlan.tools.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dlan.tools.project.R;
import dlan.tools.project.widget.MarqueTextView;

/**
 * Every field is final and is set once in the private constructor, so the view references stay
 * fixed for the life of the binding.
 */
public final class VideoLayoutPortraitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView checkSnifferBottom;

  @NonNull
  public final LinearLayout checkSnifferRight;

  @NonNull
  public final TextView current;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final LinearLayout llVideoFormat;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final LinearLayout refreshSnifferLeft;

  @NonNull
  public final ImageView refreshSnifferTop;

  @NonNull
  public final ImageView start;

  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final RelativeLayout thumb;

  @NonNull
  public final MarqueTextView title;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView tvCenterSpeed;

  @NonNull
  public final TextView tvSpeedTip;

  @NonNull
  public final TextView tvVideoFormat;

  /**
   * Only bind calls this constructor, after every lookup has returned non-null, so no null checks
   * are repeated here.
   */
  private VideoLayoutPortraitBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull TextView checkSnifferBottom, @NonNull LinearLayout checkSnifferRight,
      @NonNull TextView current, @NonNull ImageView fullscreen, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutTop, @NonNull LinearLayout llVideoFormat,
      @NonNull LinearLayout loading, @NonNull SeekBar progress,
      @NonNull LinearLayout refreshSnifferLeft, @NonNull ImageView refreshSnifferTop,
      @NonNull ImageView start, @NonNull FrameLayout surfaceContainer,
      @NonNull RelativeLayout thumb, @NonNull MarqueTextView title, @NonNull TextView total,
      @NonNull TextView tvCenterSpeed, @NonNull TextView tvSpeedTip, @NonNull TextView tvVideoFormat) {
    this.rootView = rootView;
    this.back = back;
    this.checkSnifferBottom = checkSnifferBottom;
    this.checkSnifferRight = checkSnifferRight;
    this.current = current;
    this.fullscreen = fullscreen;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.llVideoFormat = llVideoFormat;
    this.loading = loading;
    this.progress = progress;
    this.refreshSnifferLeft = refreshSnifferLeft;
    this.refreshSnifferTop = refreshSnifferTop;
    this.start = start;
    this.surfaceContainer = surfaceContainer;
    this.thumb = thumb;
    this.title = title;
    this.total = total;
    this.tvCenterSpeed = tvCenterSpeed;
    this.tvSpeedTip = tvSpeedTip;
    this.tvVideoFormat = tvVideoFormat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater ignores the layout_* attributes on the layout's root element,
   * because there is no parent to create LayoutParams from.
   */
  @NonNull
  public static VideoLayoutPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoLayoutPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching LayoutParams. Attaching is left false
    // because inflating with attach set to true returns the parent, and bind needs the layout's
    // own root.
    View root = inflater.inflate(R.layout.video_layout_portrait, parent, false);
    if (attachToParent) {
      // Callers must pass a non-null parent whenever attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoLayoutPortraitBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // A failed lookup breaks out of this labeled block to the error path below, and only a full
    // success returns from inside it.
    missingId: {
      id = R.id.back;
      // Searches rootView's descendants for the id and returns null when no view has it.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.check_sniffer_bottom;
      TextView checkSnifferBottom = ViewBindings.findChildViewById(rootView, id);
      if (checkSnifferBottom == null) {
        break missingId;
      }

      id = R.id.check_sniffer_right;
      LinearLayout checkSnifferRight = ViewBindings.findChildViewById(rootView, id);
      if (checkSnifferRight == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.ll_video_format;
      LinearLayout llVideoFormat = ViewBindings.findChildViewById(rootView, id);
      if (llVideoFormat == null) {
        break missingId;
      }

      id = R.id.loading;
      LinearLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.progress;
      SeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.refresh_sniffer_left;
      LinearLayout refreshSnifferLeft = ViewBindings.findChildViewById(rootView, id);
      if (refreshSnifferLeft == null) {
        break missingId;
      }

      id = R.id.refresh_sniffer_top;
      ImageView refreshSnifferTop = ViewBindings.findChildViewById(rootView, id);
      if (refreshSnifferTop == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.surface_container;
      FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.thumb;
      RelativeLayout thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.title;
      // The view with this id must be a MarqueTextView; any other class fails this assignment with
      // a ClassCastException rather than yielding null.
      MarqueTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.tv_center_speed;
      TextView tvCenterSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterSpeed == null) {
        break missingId;
      }

      id = R.id.tv_speed_tip;
      TextView tvSpeedTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedTip == null) {
        break missingId;
      }

      id = R.id.tv_video_format;
      TextView tvVideoFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoFormat == null) {
        break missingId;
      }

      // bind must receive the layout's RelativeLayout root; a root of any other type throws
      // ClassCastException here.
      return new VideoLayoutPortraitBinding((RelativeLayout) rootView, back, checkSnifferBottom,
          checkSnifferRight, current, fullscreen, layoutBottom, layoutTop, llVideoFormat, loading,
          progress, refreshSnifferLeft, refreshSnifferTop, start, surfaceContainer, thumb, title,
          total, tvCenterSpeed, tvSpeedTip, tvVideoFormat);
    }
    // Converts the numeric id into its package:type/entry resource name. For example, a missing
    // thumb gives a message ending in ":id/thumb".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
