/*
 * Inflates or binds fragment_home into a FrameLayout root holding a SmartRefreshLayout, a
 * ViewPager2 and a CircleWalletWidget, found by the ids smart, vp2 and wallet. Both inflate
 * overloads end in bind, the only caller of the private constructor. bind searches those ids in
 * that order and throws a NullPointerException with the first missing one's resource name, so any
 * instance has all four fields set.
 */
package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calrerex.skits.R;
import com.calrerex.skits.ui.view.CircleWalletWidget;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class HomeFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final CircleWalletWidget moneyView;

  private HomeFragmentBinding(@NonNull FrameLayout rootView, @NonNull SmartRefreshLayout refreshLayout, @NonNull ViewPager2 viewPager, @NonNull CircleWalletWidget moneyView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.viewPager = viewPager;
    this.moneyView = moneyView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToParent false so parent layout params still apply; addView below
    // attaches it once and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The id smart is also searched by FragmentLikeListBinding and FragmentTheaterMovieBinding,
    // but only under this root; if vp2 is missing, smart was found, wallet is skipped, and the
    // message names vp2.
    missingId: {
      id = R.id.smart;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.wallet;
      // Assigning the generic result casts it, so a view with id wallet of another class throws
      // ClassCastException rather than the missing-view error.
      CircleWalletWidget moneyView = ViewBindings.findChildViewById(rootView, id);
      if (moneyView == null) {
        break missingId;
      }

      // Cast to FrameLayout after all three children were found; a root of any other type throws
      // ClassCastException here.
      return new HomeFragmentBinding((FrameLayout) rootView, refreshLayout, viewPager, moneyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
