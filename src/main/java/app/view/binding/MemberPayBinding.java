/*
 * Binds the fragment_member_pay layout to nine required views under a LinearLayout root: a
 * RecyclerView, two payment rows with their icons, and several layouts and text views. inflate
 * creates the layout detached from any parent, adds it only when asked, and then delegates to
 * bind. bind walks the ids in declaration order, stops at the first one absent from the tree, and
 * reports it by resource name through a NullPointerException. Instances are immutable and are only
 * produced by bind.
 */
package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrerex.skits.R;

public final class MemberPayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Only holds the list; bind sets no adapter or layout manager, so the caller must supply both
   * before it shows anything.
   */
  @NonNull
  public final RecyclerView gearRecycler;

  @NonNull
  public final LinearLayout payLayout;

  @NonNull
  public final LinearLayout wechatLayout;

  @NonNull
  public final ImageView wechatIcon;

  @NonNull
  public final LinearLayout alipayLayout;

  @NonNull
  public final ImageView alipayIcon;

  @NonNull
  public final LinearLayout openVipLayout;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final TextView payText;

  private MemberPayBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView gearRecycler, @NonNull LinearLayout payLayout, @NonNull LinearLayout wechatLayout, @NonNull ImageView wechatIcon, @NonNull LinearLayout alipayLayout, @NonNull ImageView alipayIcon, @NonNull LinearLayout openVipLayout, @NonNull TextView agreementText, @NonNull TextView payText) {
    this.rootView = rootView;
    this.gearRecycler = gearRecycler;
    this.payLayout = payLayout;
    this.wechatLayout = wechatLayout;
    this.wechatIcon = wechatIcon;
    this.alipayLayout = alipayLayout;
    this.alipayIcon = alipayIcon;
    this.openVipLayout = openVipLayout;
    this.agreementText = agreementText;
    this.payText = payText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach. With no parent, the layout_ attributes on the
    // XML root are not turned into layout params, so the caller sets them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // False keeps the inflater from attaching; parent only shapes the root's layout params.
    // Attaching happens next through addView, so the same bind path runs either way, and a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_member_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberPayBinding bind(@NonNull View rootView) {
    int id;
    // On a break, control falls to the statements after this block, where id still holds the id of
    // the lookup that returned null. A layout lacking both wechat_icon and pay_text reports only
    // wechat_icon, because the search stops there.
    missingId: {
      id = R.id.gear_recycler;
      RecyclerView gearRecycler = ViewBindings.findChildViewById(rootView, id);
      if (gearRecycler == null) {
        break missingId;
      }

      id = R.id.pay_layout;
      LinearLayout payLayout = ViewBindings.findChildViewById(rootView, id);
      if (payLayout == null) {
        break missingId;
      }

      id = R.id.wechat_layout;
      LinearLayout wechatLayout = ViewBindings.findChildViewById(rootView, id);
      if (wechatLayout == null) {
        break missingId;
      }

      id = R.id.wechat_icon;
      ImageView wechatIcon = ViewBindings.findChildViewById(rootView, id);
      if (wechatIcon == null) {
        break missingId;
      }

      id = R.id.alipay_layout;
      LinearLayout alipayLayout = ViewBindings.findChildViewById(rootView, id);
      if (alipayLayout == null) {
        break missingId;
      }

      id = R.id.alipay_icon;
      ImageView alipayIcon = ViewBindings.findChildViewById(rootView, id);
      if (alipayIcon == null) {
        break missingId;
      }

      id = R.id.open_vip_layout;
      LinearLayout openVipLayout = ViewBindings.findChildViewById(rootView, id);
      if (openVipLayout == null) {
        break missingId;
      }

      id = R.id.agreement_text;
      TextView agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.pay_text;
      TextView payText = ViewBindings.findChildViewById(rootView, id);
      if (payText == null) {
        break missingId;
      }

      return new MemberPayBinding((LinearLayout) rootView, gearRecycler, payLayout, wechatLayout, wechatIcon, alipayLayout, alipayIcon, openVipLayout, agreementText, payText);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so the exception
    // message identifies the view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
