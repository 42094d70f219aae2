/*
 * Wraps the fragment_record layout, a ConstraintLayout root holding one required RecyclerView.
 * inflate creates the view tree and hands it to bind, which finds recordRecycler and builds the
 * binding. If that child is missing, bind throws instead of returning.
 */
package dlan.tools.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dlan.tools.project.R;

public final class FragmentRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recordRecycler;

  private FragmentRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recordRecycler) {
    this.rootView = rootView;
    this.recordRecycler = recordRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the root still gets layout params from the parent. Attaching
    // happens only through addView when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordBinding bind(@NonNull View rootView) {
    // When a required child is missing, id holds its resource id for the error message.
    int id;
    // There is only one lookup, so a break here always reports recordRecycler.
    missingId: {
      id = R.id.recordRecycler;
      RecyclerView recordRecycler = ViewBindings.findChildViewById(rootView, id);
      if (recordRecycler == null) {
        break missingId;
      }

      // Casting to ConstraintLayout assumes bind was given this layout's root. Another root type
      // throws ClassCastException.
      return new FragmentRecordBinding((ConstraintLayout) rootView, recordRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
