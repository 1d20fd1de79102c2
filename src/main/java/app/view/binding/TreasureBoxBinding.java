/*
 * Binds the view_treasure_box layout to its single required CountdownView. inflate creates the
 * LinearLayout root detached and attaches it if asked. bind either wraps the root and the
 * countdown view or throws naming count_down.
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

import cn.iwgang.countdownview.CountdownView;
import com.calrerex.skits.R;

public final class TreasureBoxBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Read from R.id.count_down. This binding only holds the view and starts no countdown itself.
   */
  @NonNull
  public final CountdownView countdownView;

  private TreasureBoxBinding(@NonNull LinearLayout rootView, @NonNull CountdownView countdownView) {
    this.rootView = rootView;
    this.countdownView = countdownView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TreasureBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TreasureBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true with a null parent fails at the addView below.
    View root = inflater.inflate(R.layout.view_treasure_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TreasureBoxBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only id that can be reported missing is count_down.
    missingId: {
      id = R.id.count_down;
      CountdownView countdownView = ViewBindings.findChildViewById(rootView, id);
      if (countdownView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new TreasureBoxBinding((LinearLayout) rootView, countdownView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
