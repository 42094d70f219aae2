/*
 * Gives typed access to the splash layout: a RelativeLayout root with an app name TextView, two
 * FrameLayout containers and a skip TextView. Every route ends in bind, which finds all four
 * children or throws with the name of the first one it could not find.
 */
package dlan.tools.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dlan.tools.project.R;

/**
 * Binds the views of R.layout.activity_splash.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final FrameLayout splashContainer;

  @NonNull
  public final FrameLayout splashContainer2;

  @NonNull
  public final TextView tvSkip;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull TextView appName, @NonNull FrameLayout splashContainer, @NonNull FrameLayout splashContainer2, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.appName = appName;
    this.splashContainer = splashContainer;
    this.splashContainer2 = splashContainer2;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done only through addView below, never by the inflater, so parent is needed
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is appName, splashContainer, splashContainer2, tvSkip. id is overwritten before
    // each lookup, so after a break it still holds the failing one.
    missingId: {
      id = R.id.appName;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.splashContainer;
      FrameLayout splashContainer = ViewBindings.findChildViewById(rootView, id);
      if (splashContainer == null) {
        break missingId;
      }

      id = R.id.splashContainer2;
      FrameLayout splashContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (splashContainer2 == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // A root other than a RelativeLayout makes this cast throw.
      return new ActivitySplashBinding((RelativeLayout) rootView, appName, splashContainer, splashContainer2, tvSkip);
    }
    // This line is only reached through a break, so id always names a child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
