/*
 * Binds the view_my_gold layout, a LinearLayout root with two required TextView children. inflate
 * creates it detached, adds it to the given parent if asked, and passes the root to bind, which
 * builds the holder or throws naming the missing id.
 */
package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrerex.skits.R;

public final class MyGoldBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView btnWithdraw;

  private MyGoldBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGold, @NonNull TextView btnWithdraw) {
    this.rootView = rootView;
    this.tvGold = tvGold;
    this.btnWithdraw = btnWithdraw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyGoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyGoldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is deferred to the addView below, so passing true with a null parent fails there.
    View root = inflater.inflate(R.layout.view_my_gold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyGoldBinding bind(@NonNull View rootView) {
    int id;
    // tv_gold is checked before btn_withdraw, so if both are missing the exception names tv_gold.
    missingId: {
      id = R.id.tv_gold;
      TextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.btn_withdraw;
      TextView btnWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdraw == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new MyGoldBinding((LinearLayout) rootView, tvGold, btnWithdraw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
