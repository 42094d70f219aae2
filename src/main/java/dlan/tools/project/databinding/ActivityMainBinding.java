/*
 * Inflates the activity_main layout and binds a MultRadioGroup, two TabRadioButton children and a
 * ViewPager under a FrameLayout root. bind handles the root specially: llRoot is the root view
 * itself, so it needs no lookup. The other four IDs are resolved in order, and a missing one
 * aborts with a NullPointerException naming it.
 */
package dlan.tools.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import dlan.tools.project.R;
import dlan.tools.project.widget.MultRadioGroup;
import dlan.tools.project.widget.TabRadioButton;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same FrameLayout that getRoot returns; bind assigns it from the root rather than
   * from a lookup.
   */
  @NonNull
  public final FrameLayout llRoot;

  @NonNull
  public final MultRadioGroup menuChooser;

  @NonNull
  public final TabRadioButton tabHome;

  @NonNull
  public final TabRadioButton tabMine;

  @NonNull
  public final ViewPager viewPage;

  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout llRoot,
      @NonNull MultRadioGroup menuChooser, @NonNull TabRadioButton tabHome,
      @NonNull TabRadioButton tabMine, @NonNull ViewPager viewPage) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.menuChooser = menuChooser;
    this.tabHome = tabHome;
    this.tabMine = tabMine;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the layout root is returned; the addView below does the
    // attaching and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Taking llRoot from the root cannot fail a lookup, so no null check follows. A root of
      // another class throws ClassCastException here, before any child is searched.
      FrameLayout llRoot = (FrameLayout) rootView;

      id = R.id.menu_chooser;
      MultRadioGroup menuChooser = ViewBindings.findChildViewById(rootView, id);
      if (menuChooser == null) {
        break missingId;
      }

      id = R.id.tab_home;
      TabRadioButton tabHome = ViewBindings.findChildViewById(rootView, id);
      if (tabHome == null) {
        break missingId;
      }

      id = R.id.tab_mine;
      TabRadioButton tabMine = ViewBindings.findChildViewById(rootView, id);
      if (tabMine == null) {
        break missingId;
      }

      id = R.id.viewPage;
      ViewPager viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // rootView and llRoot are the same object, so getRoot() and llRoot are interchangeable.
      return new ActivityMainBinding((FrameLayout) rootView, llRoot, menuChooser, tabHome, tabMine,
          viewPage);
    }
    // Reached only by a break, when id still names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
