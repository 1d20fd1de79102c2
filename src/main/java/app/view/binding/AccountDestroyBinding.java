/*
 * Wraps one inflated layout with a LinearLayout root and holds typed references to seven of its
 * child views, found by id. Both inflate methods inflate the layout and pass its root to bind.
 * bind looks up each child in a fixed order and builds an instance only when all seven are found.
 * The first missing child stops the lookups and raises NullPointerException naming that view's
 * resource, and a root of another type fails the cast with ClassCastException. All fields are
 * final and set once by the private constructor.
 */
package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrerex.skits.R;

public final class AccountDestroyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout webViewContainer;

  @NonNull
  public final LinearLayout layoutAgree;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final TextView btnDestroy;

  @NonNull
  public final LinearLayout layoutConfirm;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnLogoutOnly;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The parameters follow bind's lookup order.
   */
  private AccountDestroyBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout webViewContainer, @NonNull LinearLayout layoutAgree, @NonNull CheckBox cbAgree, @NonNull TextView btnDestroy, @NonNull LinearLayout layoutConfirm, @NonNull TextView btnConfirm, @NonNull TextView btnLogoutOnly) {
    this.rootView = rootView;
    this.webViewContainer = webViewContainer;
    this.layoutAgree = layoutAgree;
    this.cbAgree = cbAgree;
    this.btnDestroy = btnDestroy;
    this.layoutConfirm = layoutConfirm;
    this.btnConfirm = btnConfirm;
    this.btnLogoutOnly = btnLogoutOnly;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountDestroyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountDestroyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for its layout parameters. Attaching is left to the branch below,
    // so the view is added at most once. If attachToParent is true and parent is null, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_account_destroy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountDestroyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so a break leaves id naming exactly the first view
    // not found. Views after that one are never looked up.
    missingId: {
      id = R.id.web_container;
      FrameLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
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

      id = R.id.destroy;
      TextView btnDestroy = ViewBindings.findChildViewById(rootView, id);
      if (btnDestroy == null) {
        break missingId;
      }

      id = R.id.success_layout;
      LinearLayout layoutConfirm = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfirm == null) {
        break missingId;
      }

      id = R.id.finish;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_logout_only;
      TextView btnLogoutOnly = ViewBindings.findChildViewById(rootView, id);
      if (btnLogoutOnly == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, and it runs
      // only after all seven children are found.
      return new AccountDestroyBinding((LinearLayout) rootView, webViewContainer, layoutAgree, cbAgree, btnDestroy, layoutConfirm, btnConfirm, btnLogoutOnly);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
