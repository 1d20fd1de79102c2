/*
 * Wraps the RelativeLayout root of activity_my_like_list and six required views: two TextViews, a
 * LoadingLayout, a CardView, a RecyclerView and a SmartRefreshLayout. Either inflate builds the
 * layout and hands the root to bind, or bind is called on an existing tree. bind resolves the ids
 * in this order: cancel, confirm, container, edit_layout, rv, smart. It fails on the first one it
 * cannot find.
 */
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

import com.calrerex.skits.R;
import com.zenlenix.view.LoadingLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMyLikeListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView editLayout;

  @NonNull
  public final TextView cancelButton;

  /**
   * Holds the view with id R.id.confirm, while cancelButton holds the one with id R.id.cancel.
   */
  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final LoadingLayout loadingView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Parameters follow the lookup order in bind, not the field order: editLayout comes after
   * loadingView. cancelButton and deleteButton share a type, so swapping them by position still
   * compiles; keep this order.
   */
  public ActivityMyLikeListBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancelButton,
      @NonNull TextView deleteButton, @NonNull LoadingLayout loadingView,
      @NonNull CardView editLayout, @NonNull RecyclerView listView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.editLayout = editLayout;
    this.cancelButton = cancelButton;
    this.deleteButton = deleteButton;
    this.loadingView = loadingView;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyLikeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyLikeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned View is the layout's own root. Inflating
    // attached would return parent, and bind would then search and cast the wrong view.
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_my_like_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyLikeListBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported.
    int id;
    // A null result from any lookup exits here to the throw. For example, if cancel and confirm
    // are present but container is not, id is R.id.container when the block is left. edit_layout,
    // rv and smart are never searched, and the message names container.
    missingId: {
      id = R.id.cancel;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.container;
      LoadingLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      CardView editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.smart;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The root must be a RelativeLayout or
      // the cast throws.
      return new ActivityMyLikeListBinding((RelativeLayout) rootView, cancelButton, deleteButton,
          loadingView, editLayout, listView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
