/*
 * Binds the withdraw-record layout. inflate, optionally attaching the result, feeds its root to
 * bind. bind finds four children by id in order and wraps them with the LinearLayout root. A
 * missing child stops the search and raises NullPointerException with that child's resource name,
 * so every field of a returned binding is set.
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
import com.zenlenix.view.LoadingLayout;

public final class WithdrawRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final LoadingLayout stateLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private: the only caller is bind, once all four views are in hand.
   */
  private WithdrawRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView totalText, @NonNull LoadingLayout stateLayout, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.totalText = totalText;
    this.stateLayout = stateLayout;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_withdraw_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawRecordBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, on a break, it names the child that failed.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing: all_counts is checked
      // first and rv_record last.
      id = R.id.all_counts;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.container;
      LoadingLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.smart;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_record;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new WithdrawRecordBinding((LinearLayout) rootView, totalText, stateLayout, refreshLayout, recyclerView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
