/*
 * Binds the activity_login layout, whose root is cast to LinearLayout, to five required child
 * views. inflate creates the layout detached, adds it to parent only on request, and always
 * finishes in bind. bind fails fast with a NullPointerException naming the first id it cannot
 * find.
 */
package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrerex.skits.R;

public final class LoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Field names differ from their ids here: this field is read from R.id.tv_des, btnWeChatLogin
   * from R.id.login and tvAgreement from R.id.protocol. Renaming an id in the layout means editing
   * bind, not the field.
   */
  @NonNull
  public final TextView tvSlogan;

  @NonNull
  public final TextView btnWeChatLogin;

  @NonNull
  public final LinearLayout layoutAgree;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final TextView tvAgreement;

  private LoginBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSlogan, @NonNull TextView btnWeChatLogin, @NonNull LinearLayout layoutAgree, @NonNull CheckBox cbAgree, @NonNull TextView tvAgreement) {
    this.rootView = rootView;
    this.tvSlogan = tvSlogan;
    this.btnWeChatLogin = btnWeChatLogin;
    this.layoutAgree = layoutAgree;
    this.cbAgree = cbAgree;
    this.tvAgreement = tvAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; attachToParent is applied afterwards with addView, so a true
    // value needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is assigned before its lookup, so after a break it names exactly the view that
      // came back null. Checking stops at the first miss, so only one missing view is ever
      // reported.
      id = R.id.tv_des;
      TextView tvSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvSlogan == null) {
        break missingId;
      }

      id = R.id.login;
      TextView btnWeChatLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnWeChatLogin == null) {
        break missingId;
      }

      id = R.id.ll_agree;
      LinearLayout layoutAgree = ViewBindings.findChildViewById(rootView, id);
      if (layoutAgree == null) {
        break missingId;
      }

      id = R.id.cb_agree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.protocol;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      return new LoginBinding((LinearLayout) rootView, tvSlogan, btnWeChatLogin, layoutAgree, cbAgree, tvAgreement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
