/*
 * Inflates the activity_browser layout and exposes its RelativeLayout root and nineteen child
 * views as typed final fields, so callers need no lookups of their own. Both inflate overloads end
 * in bind, and callers holding an inflated view can call bind directly. bind resolves every ID in
 * a fixed order and hands the results to the private constructor. Views are looked up once, so a
 * field keeps pointing at the same object even if the hierarchy later changes.
 */
package dlan.tools.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

import dlan.tools.project.R;

/**
 * Instances are created only through bind, so each one holds a full set of non-null views; a
 * layout missing any required ID throws instead of giving a partial binding.
 */
public final class ActivityBrowserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView bindDevice;

  @NonNull
  public final RelativeLayout bottomArea;

  @NonNull
  public final RelativeLayout bottomCollection;

  @NonNull
  public final RelativeLayout bottomDlan;

  @NonNull
  public final RelativeLayout bottomLeft;

  @NonNull
  public final RelativeLayout bottomMore;

  @NonNull
  public final RelativeLayout bottomRight;

  @NonNull
  public final LinearLayout headArea;

  @NonNull
  public final TextView headTitle;

  @NonNull
  public final ImageView ivCollection;

  @NonNull
  public final ImageView ivDlan;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RelativeLayout no1;

  @NonNull
  public final ImageView refresh;

  @NonNull
  public final SlidingTabLayout tablayout;

  @NonNull
  public final TextView tvDlanNum;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores the arguments as given; every null check has already happened in bind.
   */
  private ActivityBrowserBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backImage,
      @NonNull ImageView bindDevice, @NonNull RelativeLayout bottomArea,
      @NonNull RelativeLayout bottomCollection, @NonNull RelativeLayout bottomDlan,
      @NonNull RelativeLayout bottomLeft, @NonNull RelativeLayout bottomMore,
      @NonNull RelativeLayout bottomRight, @NonNull LinearLayout headArea,
      @NonNull TextView headTitle, @NonNull ImageView ivCollection, @NonNull ImageView ivDlan,
      @NonNull ImageView ivLeft, @NonNull ImageView ivRight, @NonNull RelativeLayout no1,
      @NonNull ImageView refresh, @NonNull SlidingTabLayout tablayout, @NonNull TextView tvDlanNum,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.bindDevice = bindDevice;
    this.bottomArea = bottomArea;
    this.bottomCollection = bottomCollection;
    this.bottomDlan = bottomDlan;
    this.bottomLeft = bottomLeft;
    this.bottomMore = bottomMore;
    this.bottomRight = bottomRight;
    this.headArea = headArea;
    this.headTitle = headTitle;
    this.ivCollection = ivCollection;
    this.ivDlan = ivDlan;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.no1 = no1;
    this.refresh = refresh;
    this.tablayout = tablayout;
    this.tvDlanNum = tvDlanNum;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value the inflated root rather than parent, which bind
    // needs, while a non-null parent still supplies layout params; the attach step follows
    // separately.
    View root = inflater.inflate(R.layout.activity_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrowserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Reaching the return at the end of this block means every lookup succeeded; any break skips
    // the constructor and falls through to the exception.
    missingId: {
      id = R.id.backImage;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.bindDevice;
      ImageView bindDevice = ViewBindings.findChildViewById(rootView, id);
      if (bindDevice == null) {
        break missingId;
      }

      id = R.id.bottomArea;
      RelativeLayout bottomArea = ViewBindings.findChildViewById(rootView, id);
      if (bottomArea == null) {
        break missingId;
      }

      id = R.id.bottomCollection;
      RelativeLayout bottomCollection = ViewBindings.findChildViewById(rootView, id);
      if (bottomCollection == null) {
        break missingId;
      }

      id = R.id.bottomDlan;
      RelativeLayout bottomDlan = ViewBindings.findChildViewById(rootView, id);
      if (bottomDlan == null) {
        break missingId;
      }

      id = R.id.bottomLeft;
      RelativeLayout bottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (bottomLeft == null) {
        break missingId;
      }

      id = R.id.bottomMore;
      RelativeLayout bottomMore = ViewBindings.findChildViewById(rootView, id);
      if (bottomMore == null) {
        break missingId;
      }

      id = R.id.bottomRight;
      RelativeLayout bottomRight = ViewBindings.findChildViewById(rootView, id);
      if (bottomRight == null) {
        break missingId;
      }

      id = R.id.headArea;
      LinearLayout headArea = ViewBindings.findChildViewById(rootView, id);
      if (headArea == null) {
        break missingId;
      }

      id = R.id.headTitle;
      TextView headTitle = ViewBindings.findChildViewById(rootView, id);
      if (headTitle == null) {
        break missingId;
      }

      id = R.id.ivCollection;
      ImageView ivCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivCollection == null) {
        break missingId;
      }

      id = R.id.ivDlan;
      ImageView ivDlan = ViewBindings.findChildViewById(rootView, id);
      if (ivDlan == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      // Layout IDs with underscores, here no_1 and later view_pager, map to the camel-case fields
      // no1 and viewPager.
      id = R.id.no_1;
      RelativeLayout no1 = ViewBindings.findChildViewById(rootView, id);
      if (no1 == null) {
        break missingId;
      }

      id = R.id.refresh;
      ImageView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.tablayout;
      SlidingTabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.tvDlanNum;
      TextView tvDlanNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDlanNum == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a RelativeLayout.
      return new ActivityBrowserBinding((RelativeLayout) rootView, backImage, bindDevice, bottomArea,
          bottomCollection, bottomDlan, bottomLeft, bottomMore, bottomRight, headArea, headTitle,
          ivCollection, ivDlan, ivLeft, ivRight, no1, refresh, tablayout, tvDlanNum, viewPager);
    }
    // Runs only after a break, and turns the numeric id into its resource name so the message
    // names the view instead of an int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
