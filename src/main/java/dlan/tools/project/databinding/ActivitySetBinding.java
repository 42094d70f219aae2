/*
 * Gives typed access to the settings layout: a LinearLayout root and five TextViews for update
 * check, version, privacy policy, user agreement and logout. Inflation and binding both go through
 * bind, which requires all five children and throws on the first absent one.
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

import dlan.tools.project.R;

/**
 * Binds the views of R.layout.activity_set.
 */
public final class ActivitySetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView checkUpdate;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView userAgreement;

  @NonNull
  public final TextView logout;

  private ActivitySetBinding(@NonNull LinearLayout rootView, @NonNull TextView checkUpdate, @NonNull TextView versionText, @NonNull TextView privacyPolicy, @NonNull TextView userAgreement, @NonNull TextView logout) {
    this.rootView = rootView;
    this.checkUpdate = checkUpdate;
    this.versionText = versionText;
    this.privacyPolicy = privacyPolicy;
    this.userAgreement = userAgreement;
    this.logout = logout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps attachment under this method's
    // control. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetBinding bind(@NonNull View rootView) {
    int id;
    // Checks run checkUpdate, versionText, privacyPolicy, userAgreement, logout. Since id is set
    // before each lookup, a layout missing both privacyPolicy and logout reports privacyPolicy.
    missingId: {
      id = R.id.checkUpdate;
      TextView checkUpdate = ViewBindings.findChildViewById(rootView, id);
      if (checkUpdate == null) {
        break missingId;
      }

      id = R.id.versionText;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.privacyPolicy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.userAgreement;
      TextView userAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      // The root has to be a LinearLayout for this cast.
      return new ActivitySetBinding((LinearLayout) rootView, checkUpdate, versionText, privacyPolicy, userAgreement, logout);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
