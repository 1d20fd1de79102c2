/*
 * Wraps the LinearLayout root of activity_web_view and the LinearLayout with id web_container,
 * created through inflate or bound to an existing tree through bind.
 */
package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrerex.skits.R;

/**
 * Binds a LinearLayout root and its single child webContainer.
 */
public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout webContainer;

  public ActivityWebViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout webContainer) {
    this.rootView = rootView;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the inflated LinearLayout. When attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // With only one required view, the lookup and its failure report are written inline instead of
    // in a labeled block. A missing web_container throws with its full resource name.
    LinearLayout webContainer = ViewBindings.findChildViewById(rootView, R.id.web_container);
    if (webContainer == null) {
      String missingId = rootView.getResources().getResourceName(R.id.web_container);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout's root to be a LinearLayout.
    return new ActivityWebViewBinding((LinearLayout) rootView, webContainer);
  }
}
