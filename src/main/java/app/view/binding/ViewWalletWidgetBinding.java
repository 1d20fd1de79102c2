/*
 * Binds the FrameLayout root of view_wallet_widget to seven child views: three TextViews, a
 * CircleProgressBar, a LottieAnimationView, a LinearLayout and an ImageView. Only the
 * three-argument inflate is offered, so callers always give a parent and say whether to attach.
 * bind can also be used on a tree inflated elsewhere. bind resolves each id in order and returns a
 * fully populated instance, or throws for the first view not found.
 */
package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrerex.skits.R;
import com.airbnb.lottie.LottieAnimationView;
import com.dinuscxj.progressbar.CircleProgressBar;

public final class ViewWalletWidgetBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView addMoneyText;

  @NonNull
  public final TextView circleCountText;

  @NonNull
  public final CircleProgressBar progressBar;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView moneyText;

  @NonNull
  public final LinearLayout tipLayout;

  @NonNull
  public final ImageView walletIcon;

  /**
   * Parameter names differ from field names: animCount becomes addMoneyText, progressValue
   * circleCountText, progressView progressBar, animView animationView, statusText moneyText,
   * linear tipLayout and bottomImg walletIcon. Three TextViews sit among the arguments, so their
   * positions must match bind's lookup order.
   */
  public ViewWalletWidgetBinding(@NonNull FrameLayout rootView, @NonNull TextView animCount,
      @NonNull TextView progressValue, @NonNull CircleProgressBar progressView,
      @NonNull LottieAnimationView animView, @NonNull TextView statusText,
      @NonNull LinearLayout linear, @NonNull ImageView bottomImg) {
    this.rootView = rootView;
    this.addMoneyText = animCount;
    this.circleCountText = progressValue;
    this.progressBar = progressView;
    this.animationView = animView;
    this.moneyText = statusText;
    this.tipLayout = linear;
    this.walletIcon = bottomImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWalletWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the inflated root is added to parent here, and bind still
    // receives that root. Inflating with attachToRoot true would return parent instead, and a null
    // parent with a true flag throws.
    View root = inflater.inflate(R.layout.view_wallet_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWalletWidgetBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported.
    int id;
    // If lottieView is absent, add_money_view, circle_count and line_progress resolve and id is
    // R.id.lottieView when the block exits. money, tip and wallet are skipped, and the message
    // names lottieView.
    missingId: {
      id = R.id.add_money_view;
      TextView animCount = ViewBindings.findChildViewById(rootView, id);
      if (animCount == null) {
        break missingId;
      }

      id = R.id.circle_count;
      TextView progressValue = ViewBindings.findChildViewById(rootView, id);
      if (progressValue == null) {
        break missingId;
      }

      id = R.id.line_progress;
      CircleProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView animView = ViewBindings.findChildViewById(rootView, id);
      if (animView == null) {
        break missingId;
      }

      id = R.id.money;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tip;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.wallet;
      // In this layout the view with id R.id.wallet must be an ImageView; another type fails the
      // assignment with ClassCastException.
      ImageView bottomImg = ViewBindings.findChildViewById(rootView, id);
      if (bottomImg == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws before any binding is returned.
      return new ViewWalletWidgetBinding((FrameLayout) rootView, animCount, progressValue,
          progressView, animView, statusText, linear, bottomImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
