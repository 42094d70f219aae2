/*
 * Wraps the fragment_home_record layout so that its LinearLayout root and three required children
 * can be used as typed fields. The two inflate overloads both end in bind, and bind can also be
 * called on a view tree that was inflated elsewhere. bind looks up clearButton, tabselecter and
 * viewPage in that order and calls the private constructor only when all three are found, so no
 * field of a built binding is null.
 */
package dlan.tools.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import dlan.tools.project.R;

public final class FragmentHomeRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clearButton;

  @NonNull
  public final TabLayout tabselecter;

  @NonNull
  public final ViewPager viewPage;

  private FragmentHomeRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView clearButton,
      @NonNull TabLayout tabselecter, @NonNull ViewPager viewPage) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.tabselecter = tabselecter;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater give the root layout params
    // that fit the parent, while the attaching itself is left to the next step. If attachToParent
    // is true and parent is null, addView fails.
    View root = inflater.inflate(R.layout.fragment_home_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeRecordBinding bind(@NonNull View rootView) {
    // When a required child is missing, id holds its resource id for the error message.
    int id;
    // The first missing child breaks out of this block, and later children are not searched. For
    // example, if tabselecter is absent, id stays R.id.tabselecter and the message ends in
    // id/tabselecter.
    missingId: {
      id = R.id.clearButton;
      TextView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.tabselecter;
      TabLayout tabselecter = ViewBindings.findChildViewById(rootView, id);
      if (tabselecter == null) {
        break missingId;
      }

      id = R.id.viewPage;
      ViewPager viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's LinearLayout root. Any other view type throws
      // ClassCastException here, even when all three children exist.
      return new FragmentHomeRecordBinding((LinearLayout) rootView, clearButton, tabselecter,
          viewPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
