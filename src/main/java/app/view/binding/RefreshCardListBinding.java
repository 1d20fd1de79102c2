package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlenix.view.LoadingLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds a RelativeLayout root and six child views. Every field is final and non-null after bind.
 */
public final class RefreshCardListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LoadingLayout loadingView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Parameters follow the lookup order in bind, not the field order: cvHintLayout comes after
   * loadingView. hintOne and hintThree share a type, so swapping them by position still compiles;
   * keep this order.
   */
  public RefreshCardListBinding(@NonNull RelativeLayout rootView, @NonNull TextView hintOne,
      @NonNull TextView hintThree, @NonNull LoadingLayout loadingView,
      @NonNull CardView cvHintLayout, @NonNull RecyclerView rView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.cardView = cvHintLayout;
    this.titleText = hintOne;
    this.subtitleText = hintThree;
    this.loadingView = loadingView;
    this.listView = rView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the branch below adds it once when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(2131427370, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshCardListBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported.
    int id;
    // Lookups stop at the first missing view, leaving its id for the message.
    missingId: {
      id = 2131230877;
      TextView hintOne = ViewBindings.findChildViewById(rootView, id);
      if (hintOne == null) {
        break missingId;
      }

      id = 2131230912;
      TextView hintThree = ViewBindings.findChildViewById(rootView, id);
      if (hintThree == null) {
        break missingId;
      }

      id = 2131230916;
      LoadingLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = 2131230988;
      CardView cvHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (cvHintLayout == null) {
        break missingId;
      }

      id = 2131231389;
      RecyclerView rView = ViewBindings.findChildViewById(rootView, id);
      if (rView == null) {
        break missingId;
      }

      id = 2131231469;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new RefreshCardListBinding((RelativeLayout) rootView, hintOne, hintThree,
          loadingView, cvHintLayout, rView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
