/*
 * Holds typed references to the root FrameLayout of the activity_member_pay layout and ten views
 * inside it, so callers reach them without repeated lookups. Callers either call inflate, which
 * builds the layout and hands its root to bind, or call bind directly on a view tree that already
 * exists. bind looks up every view by id in a fixed order. It then either returns a complete
 * instance or throws, so a returned object never has a null field.
 */
package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrerex.skits.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityMemberPayBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final RelativeLayout leftPanel;

  @NonNull
  public final RelativeLayout centerPanel;

  @NonNull
  public final RelativeLayout rightPanel;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView payRecordButton;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final ImageView badgeView;

  /**
   * Arguments arrive in bind's lookup order and are stored under different names: imgAva becomes
   * avatarImage, llHeader headerLayout, tTitle nameText, modVal leftPanel, modVIP centerPanel,
   * modWallet rightPanel, rView listView, tVip payRecordButton, txtBalance valueText and vipIcon
   * badgeView. The three RelativeLayouts and the two TextViews share a type, so passing them in
   * another order still compiles but wires the wrong views.
   */
  public ActivityMemberPayBinding(@NonNull FrameLayout rootView, @NonNull ShapeableImageView imgAva,
      @NonNull LinearLayout llHeader, @NonNull TextView tTitle, @NonNull RelativeLayout modVal,
      @NonNull RelativeLayout modVIP, @NonNull RelativeLayout modWallet,
      @NonNull RecyclerView rView, @NonNull TextView tVip, @NonNull TextView txtBalance,
      @NonNull ImageView vipIcon) {
    this.rootView = rootView;
    this.avatarImage = imgAva;
    this.headerLayout = llHeader;
    this.nameText = tTitle;
    this.leftPanel = modVal;
    this.centerPanel = modVIP;
    this.rightPanel = modWallet;
    this.listView = rView;
    this.payRecordButton = tVip;
    this.valueText = txtBalance;
    this.badgeView = vipIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberPayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with attachToRoot true it returns parent
    // instead of the inflated view, and bind would then cast and search the wrong view. When
    // attachToParent is true the root is added by hand below, so parent must then be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_member_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberPayBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported.
    int id;
    // Each lookup that returns null breaks out of this block, skipping the return and landing on
    // the throw. For example, if nick_name is absent, header and ll_member_recommendation resolve,
    // id is left at R.id.nick_name, and the exception names that resource.
    missingId: {
      id = R.id.header;
      ShapeableImageView imgAva = ViewBindings.findChildViewById(rootView, id);
      if (imgAva == null) {
        break missingId;
      }

      id = R.id.ll_member_recommendation;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView tTitle = ViewBindings.findChildViewById(rootView, id);
      if (tTitle == null) {
        break missingId;
      }

      id = R.id.rl_pay_equity_advertising_privileges;
      RelativeLayout modVal = ViewBindings.findChildViewById(rootView, id);
      if (modVal == null) {
        break missingId;
      }

      id = R.id.rl_pay_equity_massive_dramas;
      RelativeLayout modVIP = ViewBindings.findChildViewById(rootView, id);
      if (modVIP == null) {
        break missingId;
      }

      id = R.id.rl_pay_equity_more_perquisites;
      RelativeLayout modWallet = ViewBindings.findChildViewById(rootView, id);
      if (modWallet == null) {
        break missingId;
      }

      id = R.id.rv_member_movies_list;
      RecyclerView rView = ViewBindings.findChildViewById(rootView, id);
      if (rView == null) {
        break missingId;
      }

      id = R.id.tv_pay_record_btn;
      TextView tVip = ViewBindings.findChildViewById(rootView, id);
      if (tVip == null) {
        break missingId;
      }

      id = R.id.vip_end_time;
      TextView txtBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtBalance == null) {
        break missingId;
      }

      id = R.id.vip_logo;
      ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; a root of another type makes this
      // throw ClassCastException instead.
      return new ActivityMemberPayBinding((FrameLayout) rootView, imgAva, llHeader, tTitle, modVal,
          modVIP, modWallet, rView, tVip, txtBalance, vipIcon);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the exact
    // id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
