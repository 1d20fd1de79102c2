/*
 * Gives typed access to the LinearLayout root of activity_withdraw and six required views: three
 * LinearLayouts, a RecyclerView and two TextViews. inflate creates the layout and delegates to
 * bind. bind looks up each id in turn and returns a populated instance, or throws for the first
 * missing view.
 */
package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrerex.skits.R;

public final class ActivityWithdrawBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout wechatLayout;

  @NonNull
  public final LinearLayout alipayLayout;

  @NonNull
  public final LinearLayout serviceLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView withdrawButton;

  @NonNull
  public final TextView moneyText;

  /**
   * Maps bind's local names to fields: llFirst is stored as wechatLayout, llSecond as
   * alipayLayout, llThird as serviceLayout, rView as listView, tProfit as withdrawButton and
   * tSales as moneyText. The three LinearLayouts and the two TextViews can be swapped without a
   * type error, so mistakes in argument order still compile.
   */
  public ActivityWithdrawBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llFirst,
      @NonNull LinearLayout llSecond, @NonNull LinearLayout llThird,
      @NonNull RecyclerView rView, @NonNull TextView tProfit, @NonNull TextView tSales) {
    this.rootView = rootView;
    this.wechatLayout = llFirst;
    this.alipayLayout = llSecond;
    this.serviceLayout = llThird;
    this.listView = rView;
    this.withdrawButton = tProfit;
    this.moneyText = tSales;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater, so bind sees the inflated root. If attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported.
    int id;
    // For example, if ll_btn_wx, ll_btn_zfb and ll_kf resolve but rv_money_list is absent, id is
    // left at R.id.rv_money_list. The two TextView lookups are skipped, and that name is reported.
    missingId: {
      id = R.id.ll_btn_wx;
      LinearLayout llFirst = ViewBindings.findChildViewById(rootView, id);
      if (llFirst == null) {
        break missingId;
      }

      id = R.id.ll_btn_zfb;
      LinearLayout llSecond = ViewBindings.findChildViewById(rootView, id);
      if (llSecond == null) {
        break missingId;
      }

      id = R.id.ll_kf;
      LinearLayout llThird = ViewBindings.findChildViewById(rootView, id);
      if (llThird == null) {
        break missingId;
      }

      id = R.id.rv_money_list;
      RecyclerView rView = ViewBindings.findChildViewById(rootView, id);
      if (rView == null) {
        break missingId;
      }

      // The view with id tv_btn_crash becomes withdrawButton, and the one with id tv_money below
      // becomes moneyText.
      id = R.id.tv_btn_crash;
      TextView tProfit = ViewBindings.findChildViewById(rootView, id);
      if (tProfit == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tSales = ViewBindings.findChildViewById(rootView, id);
      if (tSales == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws.
      return new ActivityWithdrawBinding((LinearLayout) rootView, llFirst, llSecond, llThird, rView,
          tProfit, tSales);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
