/*
 * Gives typed access to the LinearLayout root of activity_member_pay_record and its three required
 * children: a LoadingLayout, a RecyclerView and a SmartRefreshLayout. inflate creates the layout
 * and passes its root to bind. bind looks the children up by id and returns a fully populated
 * instance, or throws if any child is absent.
 */
package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrerex.skits.R;
import com.zenlenix.view.LoadingLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMemberPayRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LoadingLayout loadingView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public ActivityMemberPayRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingLayout loadingView, @NonNull RecyclerView listView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberPayRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberPayRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation through addView rather than by the inflater, so bind
    // always receives the inflated root rather than parent. A true attachToParent with a null
    // parent throws.
    View root = inflater.inflate(R.layout.activity_member_pay_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberPayRecordBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported.
    int id;
    // Lookups stop at the first null. If rv_list is missing, id stays R.id.rv_list, the smart
    // lookup never runs, and the throw below reports rv_list.
    missingId: {
      // The view with id R.id.container must be a LoadingLayout; a view of another type with that
      // id fails the assignment with ClassCastException rather than being reported as missing.
      id = R.id.container;
      LoadingLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.smart;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, otherwise the cast throws.
      return new ActivityMemberPayRecordBinding((LinearLayout) rootView, loadingView, listView,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
