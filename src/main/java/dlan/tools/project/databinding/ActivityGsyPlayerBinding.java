/*
 * Inflates the activity_gsy_player layout and binds its single required child, a MyVideoStandard,
 * beside the RelativeLayout root. With only one lookup, bind either returns a complete binding or
 * throws naming playerview.
 */
package dlan.tools.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dlan.tools.project.R;
import dlan.tools.project.widget.video.MyVideoStandard;

public final class ActivityGsyPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyVideoStandard playerview;

  private ActivityGsyPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull MyVideoStandard playerview) {
    this.rootView = rootView;
    this.playerview = playerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGsyPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGsyPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the returned view is the layout root; the optional addView
    // below attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_gsy_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGsyPlayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.playerview;
      MyVideoStandard playerview = ViewBindings.findChildViewById(rootView, id);
      if (playerview == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new ActivityGsyPlayerBinding((RelativeLayout) rootView, playerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
