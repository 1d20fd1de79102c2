/*
 * Inflates or binds fragment_home_binge_watch and keeps its LinearLayout root plus eleven children
 * found by id, including a MyGoldView, a LoadingLayout, a SmartRefreshLayout and two
 * RecyclerViews. Both inflate overloads hand the new view to bind, which alone calls the private
 * constructor. bind looks the children up in a fixed order and stops at the first one missing,
 * throwing a NullPointerException with its resource name, so an instance exists only with all
 * twelve fields set.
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
import com.calrerex.skits.ui.view.MyGoldView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenlenix.view.LoadingLayout;

public final class FragmentLikeListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MyGoldView coinEntry;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final TextView btnWatchHistory;

  /**
   * Found by R.id.rv_history; the other RecyclerView, rvLikeList, comes from R.id.rv, so the two
   * are told apart only by their ids.
   */
  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final TextView btnEdit;

  /**
   * Found by R.id.container, an id FragmentTheaterMovieBinding also uses; lookups stay under this
   * binding's root, so the views are not shared.
   */
  @NonNull
  public final LoadingLayout stateLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvLikeList;

  @NonNull
  public final LinearLayout editBar;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnDelete;

  /**
   * Private, so bind is the only way to build one. Several parameters share a type (five
   * TextViews, two RecyclerViews, two LinearLayouts after the root), so swapped arguments would
   * still compile; bind passes them in the declared order.
   */
  private FragmentLikeListBinding(@NonNull LinearLayout rootView, @NonNull MyGoldView coinEntry, @NonNull LinearLayout historyLayout, @NonNull TextView btnWatchHistory, @NonNull RecyclerView rvHistory, @NonNull TextView btnEdit, @NonNull LoadingLayout stateLayout, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvLikeList, @NonNull LinearLayout editBar, @NonNull TextView btnCancel, @NonNull TextView btnDelete) {
    this.rootView = rootView;
    this.coinEntry = coinEntry;
    this.historyLayout = historyLayout;
    this.btnWatchHistory = btnWatchHistory;
    this.rvHistory = rvHistory;
    this.btnEdit = btnEdit;
    this.stateLayout = stateLayout;
    this.refreshLayout = refreshLayout;
    this.rvLikeList = rvLikeList;
    this.editBar = editBar;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLikeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLikeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so parent layout params are kept; addView below attaches it once and
    // throws NullPointerException for a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_binge_watch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLikeListBinding bind(@NonNull View rootView) {
    int id;
    // Eleven lookups run in the order below. If R.id.smart is missing, the first six succeed, rv,
    // edit_layout, cancel and confirm are never searched, and the message names smart.
    missingId: {
      id = R.id.my_gold_view;
      // findChildViewById is generic, so the assignment casts the result; if the view with this id
      // is not a MyGoldView, bind throws ClassCastException here instead of the missing-view
      // error.
      MyGoldView coinEntry = ViewBindings.findChildViewById(rootView, id);
      if (coinEntry == null) {
        break missingId;
      }

      id = R.id.history_layout;
      LinearLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.btn_watch_history;
      TextView btnWatchHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchHistory == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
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

      id = R.id.rv;
      RecyclerView rvLikeList = ViewBindings.findChildViewById(rootView, id);
      if (rvLikeList == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      LinearLayout editBar = ViewBindings.findChildViewById(rootView, id);
      if (editBar == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      // btnDelete is bound to the view with id confirm, and btnCancel above to the view with id
      // cancel.
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      // The root cast happens after all eleven children were found, so a root that is not a
      // LinearLayout fails here with ClassCastException.
      return new FragmentLikeListBinding((LinearLayout) rootView, coinEntry, historyLayout, btnWatchHistory, rvHistory, btnEdit, stateLayout, refreshLayout, rvLikeList, editBar, btnCancel, btnDelete);
    }
    // getResourceName gives the full name in the form package:id/entry, which the message below
    // carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
