/*
 * Binds the views of activity_me_about_us to typed fields. inflate creates the layout and passes
 * it to bind, which looks up five TextViews by id. If any is absent, bind throws with that id's
 * resource name. Field names differ from ids: tvSlogan is tv_des, tvVersion is tv_version_name,
 * layoutUserAgreement is layout_user, layoutPrivacy is layout_secret and layoutMinorPolicy is
 * layout_young.
 */
package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrerex.skits.R;

public final class AboutUsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvSlogan;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView layoutUserAgreement;

  @NonNull
  public final TextView layoutPrivacy;

  @NonNull
  public final TextView layoutMinorPolicy;

  private AboutUsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSlogan, @NonNull TextView tvVersion, @NonNull TextView layoutUserAgreement, @NonNull TextView layoutPrivacy, @NonNull TextView layoutMinorPolicy) {
    this.rootView = rootView;
    this.tvSlogan = tvSlogan;
    this.tvVersion = tvVersion;
    this.layoutUserAgreement = layoutUserAgreement;
    this.layoutPrivacy = layoutPrivacy;
    this.layoutMinorPolicy = layoutMinorPolicy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the views with no parent, so layout params from a parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching and attaches afterwards, so bind always gets the layout's own
    // root, not the parent.
    View root = inflater.inflate(R.layout.activity_me_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutUsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break out of this block leaves id naming the
    // first view that is missing.
    missingId: {
      id = R.id.tv_des;
      TextView tvSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvSlogan == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.layout_user;
      TextView layoutUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserAgreement == null) {
        break missingId;
      }

      id = R.id.layout_secret;
      TextView layoutPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivacy == null) {
        break missingId;
      }

      id = R.id.layout_young;
      TextView layoutMinorPolicy = ViewBindings.findChildViewById(rootView, id);
      if (layoutMinorPolicy == null) {
        break missingId;
      }

      return new AboutUsBinding((LinearLayout) rootView, tvSlogan, tvVersion, layoutUserAgreement, layoutPrivacy, layoutMinorPolicy);
    }
    // getResourceName turns the numeric id into its readable name for the exception message, such
    // as the package name followed by ":id/tv_des".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
