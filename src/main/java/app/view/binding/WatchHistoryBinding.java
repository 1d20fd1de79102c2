/*
 * Binds the watch-history layout to typed fields. inflate builds the view tree, adds it to the
 * parent only on request, and hands the root to bind. bind finds the six children by id in a fixed
 * order, then either builds the binding or throws NullPointerException naming the first id it
 * could not find. The root itself must be a LinearLayout, or the cast in bind fails.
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

public final class WatchHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LoadingLayout stateLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout editBar;

  @NonNull
  public final TextView exitEditButton;

  @NonNull
  public final TextView deleteButton;

  /**
   * Private, so instances come only from bind after every child has been found, which is what
   * keeps each field non-null.
   */
  private WatchHistoryBinding(@NonNull LinearLayout rootView, @NonNull LoadingLayout stateLayout, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView, @NonNull LinearLayout editBar, @NonNull TextView exitEditButton, @NonNull TextView deleteButton) {
    this.rootView = rootView;
    this.stateLayout = stateLayout;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.editBar = editBar;
    this.exitEditButton = exitEditButton;
    this.deleteButton = deleteButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a parent and is not
    // attached; placing it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply layout parameters, and
    // the addView below is the only place the view is added, so it is added once.
    View root = inflater.inflate(R.layout.activity_me_watch_history, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchHistoryBinding bind(@NonNull View rootView) {
    // Carries the id of the lookup in progress out of the labelled block, for the error message.
    int id;
    missingId: {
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

      id = R.id.edit_layout;
      LinearLayout editBar = ViewBindings.findChildViewById(rootView, id);
      if (editBar == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView exitEditButton = ViewBindings.findChildViewById(rootView, id);
      if (exitEditButton == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      // Runs only when all six lookups succeeded.
      return new WatchHistoryBinding((LinearLayout) rootView, stateLayout, refreshLayout, recyclerView, editBar, exitEditButton, deleteButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
