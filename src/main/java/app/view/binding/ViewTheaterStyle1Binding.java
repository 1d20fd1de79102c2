/*
 * Binds the view_single layout to two TextViews and a RecyclerView under a LinearLayout root.
 * inflate creates the layout detached, adds it to parent only on request, and hands the root to
 * bind. bind checks the three ids in order and throws a NullPointerException naming the first one
 * absent.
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

public final class ViewTheaterStyle1Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView moreView;

  @NonNull
  public final RecyclerView recyclerView;

  private ViewTheaterStyle1Binding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView moreView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.title = title;
    this.moreView = moreView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTheaterStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTheaterStyle1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent supplies layout params only. Attaching happens after inflation, so bind runs the same
    // way whether or not a parent is given.
    View root = inflater.inflate(R.layout.view_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTheaterStyle1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order is title, more_view, recycler_view. A layout with title but no more_view stops
      // at more_view and never searches for recycler_view.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.more_view;
      TextView moreView = ViewBindings.findChildViewById(rootView, id);
      if (moreView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Every lookup succeeded; the root cast requires a LinearLayout.
      return new ViewTheaterStyle1Binding((LinearLayout) rootView, title, moreView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
