/*
 * Binds the RelativeLayout root of activity_splash to a LoadingLayout, a FrameLayout and a WebView
 * found beneath it. inflate produces the layout and delegates to bind. bind looks up each view by
 * id and either constructs the binding or throws for the first one not found.
 */
package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrerex.skits.R;
import com.zenlenix.view.LoadingLayout;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout splashContainer;

  @NonNull
  public final LoadingLayout loadingView;

  @NonNull
  public final WebView webView;

  /**
   * loadingView comes before splashContainer here, matching bind's lookup order rather than the
   * field order.
   */
  public ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull LoadingLayout loadingView,
      @NonNull FrameLayout splashContainer, @NonNull WebView webView) {
    this.rootView = rootView;
    this.splashContainer = splashContainer;
    this.loadingView = loadingView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller decides where the returned root is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here. Attaching is done separately so that bind
    // always gets the inflated root, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported.
    int id;
    // If splash_container cannot be found, container has already resolved, id holds
    // R.id.splash_container, web is not searched, and control falls through to the throw.
    missingId: {
      id = R.id.container;
      LoadingLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.splash_container;
      FrameLayout splashContainer = ViewBindings.findChildViewById(rootView, id);
      if (splashContainer == null) {
        break missingId;
      }

      id = R.id.web;
      // The WebView is required like the other views, so a layout without it makes bind throw
      // instead of returning a partial binding.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivitySplashBinding((RelativeLayout) rootView, loadingView, splashContainer,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
