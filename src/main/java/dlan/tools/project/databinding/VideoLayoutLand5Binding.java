/*
 * Gives typed access to the twenty-nine child views of the video_layout_land5 layout, whose root
 * is a RelativeLayout. These include a FrameLayout surface container, a SeekBar and a
 * MarqueTextView from this project's widget package. inflate builds the tree and passes it to
 * bind. bind looks up each child in a fixed order and breaks out on the first one missing. It then
 * throws with that view's resource name. Only when every lookup succeeds does bind call the
 * private constructor, so a binding never exists with a child missing.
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

public final class VideoLayoutLand5Binding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so a root of another class fails with
   * ClassCastException before any field is stored.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView changeRotate;

  /**
   * checkSnifferBottom is typed TextView while checkSnifferRight is a LinearLayout. Changing
   * either view's class in the layout needs the matching field type here, or the lookup throws
   * ClassCastException.
   */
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
  public final ImageView lockScreen;

  @NonNull
  public final ImageView lockScreenLeft;

  @NonNull
  public final TextView moreScale;

  @NonNull
  public final ImageView nextLeft;

  @NonNull
  public final ImageView nextRight;

  @NonNull
  public final TextView no1;

  /**
   * Declared as a plain View, so the layout may use any class for no_2 without a cast failure.
   * no1, by contrast, must be a TextView.
   */
  @NonNull
  public final View no2;

  @NonNull
  public final SeekBar progress;

  /**
   * refreshSnifferLeft is a LinearLayout and refreshSnifferTop is an ImageView, so the two ids are
   * not interchangeable in the layout.
   */
  @NonNull
  public final LinearLayout refreshSnifferLeft;

  @NonNull
  public final ImageView refreshSnifferTop;

  @NonNull
  public final ImageView start;

  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final TextView switchSpeed;

  @NonNull
  public final RelativeLayout thumb;

  /**
   * Typed as the project's MarqueTextView, so the view with id title must be that class or a
   * subclass.
   */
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
   * Only bind calls this. Many neighbouring parameters share a type, such as nextLeft and
   * nextRight or the runs of TextViews, so a swapped argument would still compile. The order bind
   * passes them in must match this list exactly.
   */
  private VideoLayoutLand5Binding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull TextView changeRotate, @NonNull TextView checkSnifferBottom,
      @NonNull LinearLayout checkSnifferRight, @NonNull TextView current,
      @NonNull ImageView fullscreen, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutTop, @NonNull LinearLayout llVideoFormat,
      @NonNull LinearLayout loading, @NonNull ImageView lockScreen,
      @NonNull ImageView lockScreenLeft, @NonNull TextView moreScale, @NonNull ImageView nextLeft,
      @NonNull ImageView nextRight, @NonNull TextView no1, @NonNull View no2,
      @NonNull SeekBar progress, @NonNull LinearLayout refreshSnifferLeft,
      @NonNull ImageView refreshSnifferTop, @NonNull ImageView start,
      @NonNull FrameLayout surfaceContainer, @NonNull TextView switchSpeed,
      @NonNull RelativeLayout thumb, @NonNull MarqueTextView title, @NonNull TextView total,
      @NonNull TextView tvCenterSpeed, @NonNull TextView tvSpeedTip,
      @NonNull TextView tvVideoFormat) {
    this.rootView = rootView;
    this.back = back;
    this.changeRotate = changeRotate;
    this.checkSnifferBottom = checkSnifferBottom;
    this.checkSnifferRight = checkSnifferRight;
    this.current = current;
    this.fullscreen = fullscreen;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.llVideoFormat = llVideoFormat;
    this.loading = loading;
    this.lockScreen = lockScreen;
    this.lockScreenLeft = lockScreenLeft;
    this.moreScale = moreScale;
    this.nextLeft = nextLeft;
    this.nextRight = nextRight;
    this.no1 = no1;
    this.no2 = no2;
    this.progress = progress;
    this.refreshSnifferLeft = refreshSnifferLeft;
    this.refreshSnifferTop = refreshSnifferTop;
    this.start = start;
    this.surfaceContainer = surfaceContainer;
    this.switchSpeed = switchSpeed;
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
    // Returned with its RelativeLayout type, so callers can use RelativeLayout methods without
    // casting.
    return rootView;
  }

  @NonNull
  public static VideoLayoutLand5Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the caller to add the root and
    // supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoLayoutLand5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, addView below does it, and it
    // throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.video_layout_land5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so a missing child leaves the root already inside parent when
    // the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static VideoLayoutLand5Binding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.back;
      // findChildViewById searches beneath rootView and casts the match to ImageView. A view with
      // id back but another class throws ClassCastException rather than breaking out.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.change_rotate;
      TextView changeRotate = ViewBindings.findChildViewById(rootView, id);
      if (changeRotate == null) {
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

      id = R.id.lock_screen;
      ImageView lockScreen = ViewBindings.findChildViewById(rootView, id);
      if (lockScreen == null) {
        break missingId;
      }

      id = R.id.lock_screen_left;
      ImageView lockScreenLeft = ViewBindings.findChildViewById(rootView, id);
      if (lockScreenLeft == null) {
        break missingId;
      }

      // This id is spelled moreScale in camel case, unlike its underscored neighbours. The R.id
      // constant follows the layout's spelling exactly.
      id = R.id.moreScale;
      TextView moreScale = ViewBindings.findChildViewById(rootView, id);
      if (moreScale == null) {
        break missingId;
      }

      id = R.id.next_left;
      ImageView nextLeft = ViewBindings.findChildViewById(rootView, id);
      if (nextLeft == null) {
        break missingId;
      }

      id = R.id.next_right;
      ImageView nextRight = ViewBindings.findChildViewById(rootView, id);
      if (nextRight == null) {
        break missingId;
      }

      id = R.id.no_1;
      TextView no1 = ViewBindings.findChildViewById(rootView, id);
      if (no1 == null) {
        break missingId;
      }

      id = R.id.no_2;
      // Because the target type is View, this lookup can fail only when no_2 is absent, never
      // because of its class.
      View no2 = ViewBindings.findChildViewById(rootView, id);
      if (no2 == null) {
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

      // The id switchSpeed is camel case, like moreScale. Renaming it in the layout changes this
      // constant.
      id = R.id.switchSpeed;
      TextView switchSpeed = ViewBindings.findChildViewById(rootView, id);
      if (switchSpeed == null) {
        break missingId;
      }

      id = R.id.thumb;
      RelativeLayout thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.title;
      // The generic lookup casts to MarqueTextView here, so a plain TextView with id title would
      // throw ClassCastException.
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

      // Reached only after all twenty-nine lookups returned non-null. Arguments follow the
      // constructor's parameter order.
      return new VideoLayoutLand5Binding((RelativeLayout) rootView, back, changeRotate,
          checkSnifferBottom, checkSnifferRight, current, fullscreen, layoutBottom, layoutTop,
          llVideoFormat, loading, lockScreen, lockScreenLeft, moreScale, nextLeft, nextRight, no1,
          no2, progress, refreshSnifferLeft, refreshSnifferTop, start, surfaceContainer,
          switchSpeed, thumb, title, total, tvCenterSpeed, tvSpeedTip, tvVideoFormat);
    }
    // Converts the id left by the last break into its resource name. If total and tv_speed_tip
    // were both absent, the message would name total, since it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
