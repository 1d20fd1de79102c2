/*
 * Binds the activity_me_setting layout to six required views: a SwitchView, a LinearLayout row and
 * several TextView rows. inflate loads the layout detached, attaches it if asked, and always ends
 * in bind. bind resolves the ids one at a time and builds the holder only when all are present. A
 * missing id ends in a NullPointerException carrying its resource name.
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
import com.github.iielse.switchbutton.SwitchView;

public final class SystemSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SwitchView recommendSwitch;

  @NonNull
  public final LinearLayout clearCacheItem;

  @NonNull
  public final TextView cacheSizeText;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final TextView destroyAccountItem;

  @NonNull
  public final TextView logoutItem;

  private SystemSettingBinding(@NonNull LinearLayout rootView, @NonNull SwitchView recommendSwitch, @NonNull LinearLayout clearCacheItem, @NonNull TextView cacheSizeText, @NonNull TextView versionText, @NonNull TextView destroyAccountItem, @NonNull TextView logoutItem) {
    this.rootView = rootView;
    this.recommendSwitch = recommendSwitch;
    this.clearCacheItem = clearCacheItem;
    this.cacheSizeText = cacheSizeText;
    this.versionText = versionText;
    this.destroyAccountItem = destroyAccountItem;
    this.logoutItem = logoutItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false so bind always receives the layout's own root; attachment
    // follows explicitly, and only when requested.
    View root = inflater.inflate(R.layout.activity_me_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids are checked in field order, and the first null breaks out with id left on that lookup.
      // For example, a layout missing only tv_cache reports tv_cache after recommend_cb and
      // layout_cache succeed.
      id = R.id.recommend_cb;
      SwitchView recommendSwitch = ViewBindings.findChildViewById(rootView, id);
      if (recommendSwitch == null) {
        break missingId;
      }

      id = R.id.layout_cache;
      LinearLayout clearCacheItem = ViewBindings.findChildViewById(rootView, id);
      if (clearCacheItem == null) {
        break missingId;
      }

      id = R.id.tv_cache;
      TextView cacheSizeText = ViewBindings.findChildViewById(rootView, id);
      if (cacheSizeText == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // The result is assigned to TextView, so the view with id layout_destroy, like layout_out
      // below, must be a TextView or subclass in the XML. Any other type throws ClassCastException
      // here instead of the missing-view error.
      id = R.id.layout_destroy;
      TextView destroyAccountItem = ViewBindings.findChildViewById(rootView, id);
      if (destroyAccountItem == null) {
        break missingId;
      }

      id = R.id.layout_out;
      TextView logoutItem = ViewBindings.findChildViewById(rootView, id);
      if (logoutItem == null) {
        break missingId;
      }

      // All six lookups succeeded; the root cast requires a LinearLayout.
      return new SystemSettingBinding((LinearLayout) rootView, recommendSwitch, clearCacheItem, cacheSizeText, versionText, destroyAccountItem, logoutItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
