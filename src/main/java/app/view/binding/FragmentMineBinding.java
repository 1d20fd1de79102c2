/*
 * Inflates or binds the fragment_me layout and keeps its LinearLayout root plus nineteen children
 * as final fields: LinearLayouts, TextViews and one FrameLayout. Both inflate overloads pass the
 * inflated view to bind, the sole caller of the private constructor. bind searches each id under
 * the root in a fixed order and stops at the first one missing, throwing a NullPointerException
 * with its resource name. An instance therefore exists only when all twenty fields are set.
 */
package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrerex.skits.R;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found by R.id.gesture_area, the first lookup in bind, so its absence is reported before any
   * other missing view.
   */
  @NonNull
  public final LinearLayout gestureArea;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView userIdText;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final LinearLayout memberCardLayout;

  @NonNull
  public final TextView memberTitleText;

  @NonNull
  public final TextView memberDescText;

  @NonNull
  public final TextView memberActionText;

  @NonNull
  public final LinearLayout integralLayout;

  @NonNull
  public final LinearLayout menuCardLayout;

  /**
   * Found by R.id.my_like_layout and typed as a TextView; if the layout used another view class
   * for this id, the assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final TextView myLikeLayout;

  /**
   * Like myLikeLayout, this, systemSettingLayout and aboutUsLayout are TextViews, bound to the
   * watch_history_layout, system_setting_layout and about_us_layout ids.
   */
  @NonNull
  public final TextView watchHistoryLayout;

  @NonNull
  public final TextView systemSettingLayout;

  @NonNull
  public final TextView aboutUsLayout;

  /**
   * servicePhoneLayout is a LinearLayout and servicePhoneText a separate TextView, each found by
   * its own id rather than one through the other.
   */
  @NonNull
  public final LinearLayout servicePhoneLayout;

  @NonNull
  public final TextView servicePhoneText;

  @NonNull
  public final LinearLayout checkUpdateLayout;

  @NonNull
  public final TextView versionText;

  /**
   * Found by R.id.banner_container, the last of the nineteen lookups, so it is only searched once
   * every other child was found.
   */
  @NonNull
  public final FrameLayout bannerContainer;

  /**
   * Private; bind is the only caller. Eleven TextView and six LinearLayout parameters after the
   * root share types, so swapping two of them by position still compiles; bind passes them in the
   * declared order.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout gestureArea, @NonNull TextView nicknameText, @NonNull TextView userIdText, @NonNull TextView loginText, @NonNull LinearLayout memberCardLayout, @NonNull TextView memberTitleText, @NonNull TextView memberDescText, @NonNull TextView memberActionText, @NonNull LinearLayout integralLayout, @NonNull LinearLayout menuCardLayout, @NonNull TextView myLikeLayout, @NonNull TextView watchHistoryLayout, @NonNull TextView systemSettingLayout, @NonNull TextView aboutUsLayout, @NonNull LinearLayout servicePhoneLayout, @NonNull TextView servicePhoneText, @NonNull LinearLayout checkUpdateLayout, @NonNull TextView versionText, @NonNull FrameLayout bannerContainer) {
    this.rootView = rootView;
    this.gestureArea = gestureArea;
    this.nicknameText = nicknameText;
    this.userIdText = userIdText;
    this.loginText = loginText;
    this.memberCardLayout = memberCardLayout;
    this.memberTitleText = memberTitleText;
    this.memberDescText = memberDescText;
    this.memberActionText = memberActionText;
    this.integralLayout = integralLayout;
    this.menuCardLayout = menuCardLayout;
    this.myLikeLayout = myLikeLayout;
    this.watchHistoryLayout = watchHistoryLayout;
    this.systemSettingLayout = systemSettingLayout;
    this.aboutUsLayout = aboutUsLayout;
    this.servicePhoneLayout = servicePhoneLayout;
    this.servicePhoneText = servicePhoneText;
    this.checkUpdateLayout = checkUpdateLayout;
    this.versionText = versionText;
    this.bannerContainer = bannerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToParent false so the parent's layout params still apply; the branch
    // attaches it once, and a true attachToParent with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    // Nineteen lookups run in the order below; each failure breaks out with id holding the failing
    // resource. For example, if check_update_layout is missing, the sixteen before it were found,
    // version_text and banner_container are skipped, and the message names check_update_layout.
    missingId: {
      id = R.id.gesture_area;
      // ViewBindings.findChildViewById searches the root's descendants, so a root that is not a
      // ViewGroup makes this first lookup return null and bind reports gesture_area as missing.
      LinearLayout gestureArea = ViewBindings.findChildViewById(rootView, id);
      if (gestureArea == null) {
        break missingId;
      }

      id = R.id.nickname_text;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.user_id_text;
      TextView userIdText = ViewBindings.findChildViewById(rootView, id);
      if (userIdText == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      id = R.id.member_card_layout;
      LinearLayout memberCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberCardLayout == null) {
        break missingId;
      }

      id = R.id.member_title_text;
      TextView memberTitleText = ViewBindings.findChildViewById(rootView, id);
      if (memberTitleText == null) {
        break missingId;
      }

      id = R.id.member_desc_text;
      TextView memberDescText = ViewBindings.findChildViewById(rootView, id);
      if (memberDescText == null) {
        break missingId;
      }

      id = R.id.member_action_text;
      TextView memberActionText = ViewBindings.findChildViewById(rootView, id);
      if (memberActionText == null) {
        break missingId;
      }

      id = R.id.integral_layout;
      LinearLayout integralLayout = ViewBindings.findChildViewById(rootView, id);
      if (integralLayout == null) {
        break missingId;
      }

      id = R.id.menu_card_layout;
      LinearLayout menuCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuCardLayout == null) {
        break missingId;
      }

      id = R.id.my_like_layout;
      TextView myLikeLayout = ViewBindings.findChildViewById(rootView, id);
      if (myLikeLayout == null) {
        break missingId;
      }

      id = R.id.watch_history_layout;
      TextView watchHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (watchHistoryLayout == null) {
        break missingId;
      }

      id = R.id.system_setting_layout;
      TextView systemSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (systemSettingLayout == null) {
        break missingId;
      }

      id = R.id.about_us_layout;
      TextView aboutUsLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsLayout == null) {
        break missingId;
      }

      id = R.id.service_phone_layout;
      LinearLayout servicePhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (servicePhoneLayout == null) {
        break missingId;
      }

      id = R.id.service_phone_text;
      TextView servicePhoneText = ViewBindings.findChildViewById(rootView, id);
      if (servicePhoneText == null) {
        break missingId;
      }

      id = R.id.check_update_layout;
      LinearLayout checkUpdateLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkUpdateLayout == null) {
        break missingId;
      }

      id = R.id.version_text;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.banner_container;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all nineteen children were found, so a root of
      // another type throws ClassCastException here.
      return new FragmentMineBinding((LinearLayout) rootView, gestureArea, nicknameText, userIdText, loginText, memberCardLayout, memberTitleText, memberDescText, memberActionText, integralLayout, menuCardLayout, myLikeLayout, watchHistoryLayout, systemSettingLayout, aboutUsLayout, servicePhoneLayout, servicePhoneText, checkUpdateLayout, versionText, bannerContainer);
    }
    // Resolves the failing id to its full resource name for the message; the String reuses the
    // label's name, which Java allows because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
