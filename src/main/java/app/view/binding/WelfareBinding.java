/*
 * Binds the earn_fragment layout. inflate creates the view tree, attaches it if asked, and passes
 * the root to bind. bind looks up the four children by id and wraps them with the LinearLayout
 * root. The first id not found stops the lookups and is reported by resource name in a
 * NullPointerException, so no binding exists with a missing child.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class WelfareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView coinText;

  @NonNull
  public final TextView withdrawButton;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private WelfareBinding(@NonNull LinearLayout rootView, @NonNull TextView coinText, @NonNull TextView withdrawButton, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.coinText = coinText;
    this.withdrawButton = withdrawButton;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelfareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.earn_fragment, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelfareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.coin_text;
      TextView coinText = ViewBindings.findChildViewById(rootView, id);
      if (coinText == null) {
        break missingId;
      }

      id = R.id.withdraw_button;
      TextView withdrawButton = ViewBindings.findChildViewById(rootView, id);
      if (withdrawButton == null) {
        break missingId;
      }

      // The id named smart is searched only inside this root, so the same name in other layouts
      // does not collide.
      id = R.id.smart;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after the four lookups, so a wrong root type surfaces as
      // ClassCastException only when every child exists.
      return new WelfareBinding((LinearLayout) rootView, coinText, withdrawButton, refreshLayout, recyclerView);
    }
    // Only a break gets here, and id still names the view that was not found: if the coin text and
    // button exist but the refresh layout does not, it is R.id.smart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
