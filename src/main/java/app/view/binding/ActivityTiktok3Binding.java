/*
 * Holds references to the FrameLayout root of activity_tiktok3 and six views under it: an
 * ImageView, a SmartRefreshLayout, a TreasureBoxWidget, a ViewPager2, a CircleWalletWidget and a
 * LinearLayout. inflate builds the layout and passes the root to bind, and bind can also be used
 * on a tree that is already inflated. Every lookup must succeed for an instance to exist, so all
 * fields are non-null once construction returns.
 */
package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calrerex.skits.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.calrerex.skits.ui.view.CircleWalletWidget;
import com.calrerex.skits.ui.view.TreasureBoxWidget;

public final class ActivityTiktok3Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TreasureBoxWidget treasureBoxView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final CircleWalletWidget walletView;

  @NonNull
  public final LinearLayout wrap;

  /**
   * Parameters are in the same order as bind's lookups and the fields, and each parameter has the
   * name of the field it fills.
   */
  public ActivityTiktok3Binding(@NonNull FrameLayout rootView, @NonNull ImageView backImage,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TreasureBoxWidget treasureBoxView,
      @NonNull ViewPager2 pager, @NonNull CircleWalletWidget walletView,
      @NonNull LinearLayout wrap) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.refreshLayout = refreshLayout;
    this.treasureBoxView = treasureBoxView;
    this.pager = pager;
    this.walletView = walletView;
    this.wrap = wrap;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTiktok3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTiktok3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation, so bind gets the inflated FrameLayout and not parent.
    // attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.activity_tiktok3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTiktok3Binding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported.
    int id;
    // Any null lookup leaves the block with id naming that view. For instance, if vp2 is absent,
    // back, smart and treasure_view resolve and id is R.id.vp2. wallet and wrap are then skipped,
    // and the exception reports vp2.
    missingId: {
      id = R.id.back;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.smart;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.treasure_view;
      TreasureBoxWidget treasureBoxView = ViewBindings.findChildViewById(rootView, id);
      if (treasureBoxView == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The view with id R.id.wallet must be a CircleWalletWidget; any other type fails the
      // assignment with ClassCastException.
      id = R.id.wallet;
      CircleWalletWidget walletView = ViewBindings.findChildViewById(rootView, id);
      if (walletView == null) {
        break missingId;
      }

      id = R.id.wrap;
      LinearLayout wrap = ViewBindings.findChildViewById(rootView, id);
      if (wrap == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws.
      return new ActivityTiktok3Binding((FrameLayout) rootView, backImage, refreshLayout,
          treasureBoxView, pager, walletView, wrap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
