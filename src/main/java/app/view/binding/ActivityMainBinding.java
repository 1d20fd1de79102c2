/*
 * Holds typed references to fourteen child views of one layout with a RelativeLayout root. These
 * are a ViewPager2, a TreasureBoxWidget, a bar LinearLayout with a background View, and five
 * LinearLayout tab containers, each followed by a TextView. inflate inflates the layout and passes
 * its root to bind, which finds each child by id in a fixed order and builds the binding only if
 * all fourteen are present. The first missing child aborts with NullPointerException naming its
 * resource, and a root that is not a RelativeLayout fails the cast. Fields are final and assigned
 * once in the private constructor.
 */
package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calrerex.skits.R;
import com.calrerex.skits.ui.view.TreasureBoxWidget;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TreasureBoxWidget treasureBox;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final View tabBarBackground;

  @NonNull
  public final LinearLayout tab0;

  @NonNull
  public final TextView tab0Text;

  @NonNull
  public final LinearLayout tab1;

  @NonNull
  public final TextView tab1Text;

  @NonNull
  public final LinearLayout tab2;

  @NonNull
  public final TextView integralView;

  @NonNull
  public final LinearLayout tab3;

  @NonNull
  public final TextView tab3Text;

  @NonNull
  public final LinearLayout tab4;

  @NonNull
  public final TextView tab4Text;

  /**
   * Private, so only bind creates instances, after every lookup succeeded. Several neighbouring
   * parameters share a type, such as the five LinearLayouts and five TextViews. Swapping two of
   * them still compiles and silently binds the wrong view, so keep the order in step with bind.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull ViewPager2 viewPager, @NonNull TreasureBoxWidget treasureBox, @NonNull LinearLayout bottomBar, @NonNull View tabBarBackground, @NonNull LinearLayout tab0, @NonNull TextView tab0Text, @NonNull LinearLayout tab1, @NonNull TextView tab1Text, @NonNull LinearLayout tab2, @NonNull TextView integralView, @NonNull LinearLayout tab3, @NonNull TextView tab3Text, @NonNull LinearLayout tab4, @NonNull TextView tab4Text) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.treasureBox = treasureBox;
    this.bottomBar = bottomBar;
    this.tabBarBackground = tabBarBackground;
    this.tab0 = tab0;
    this.tab0Text = tab0Text;
    this.tab1 = tab1;
    this.tab1Text = tab1Text;
    this.tab2 = tab2;
    this.integralView = integralView;
    this.tab3 = tab3;
    this.tab3Text = tab3Text;
    this.tab4 = tab4;
    this.tab4Text = tab4Text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout parameters only. The branch below adds the view once when
    // attachToParent is true, and a null parent there throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so on a break it names the first child not found, and no
    // later child is searched for.
    missingId: {
      id = R.id.vp2;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.treasure_view;
      TreasureBoxWidget treasureBox = ViewBindings.findChildViewById(rootView, id);
      if (treasureBox == null) {
        break missingId;
      }

      id = R.id.nav;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.nav_bg;
      View tabBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (tabBarBackground == null) {
        break missingId;
      }

      // From here the tabs come in pairs: a container LinearLayout, then the TextView inside it,
      // five pairs in all.
      id = R.id.ll_ground;
      LinearLayout tab0 = ViewBindings.findChildViewById(rootView, id);
      if (tab0 == null) {
        break missingId;
      }

      id = R.id.tv_ground;
      TextView tab0Text = ViewBindings.findChildViewById(rootView, id);
      if (tab0Text == null) {
        break missingId;
      }

      id = R.id.ll_home;
      LinearLayout tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tab1Text = ViewBindings.findChildViewById(rootView, id);
      if (tab1Text == null) {
        break missingId;
      }

      id = R.id.frame_earn;
      LinearLayout tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      // The third pair binds its TextView to integralView rather than to a tab2Text field, so code
      // that loops over the tab texts must handle this slot separately.
      id = R.id.integral;
      TextView integralView = ViewBindings.findChildViewById(rootView, id);
      if (integralView == null) {
        break missingId;
      }

      id = R.id.ll_jvchang;
      LinearLayout tab3 = ViewBindings.findChildViewById(rootView, id);
      if (tab3 == null) {
        break missingId;
      }

      id = R.id.tv_jvchang;
      TextView tab3Text = ViewBindings.findChildViewById(rootView, id);
      if (tab3Text == null) {
        break missingId;
      }

      id = R.id.ll_me;
      LinearLayout tab4 = ViewBindings.findChildViewById(rootView, id);
      if (tab4 == null) {
        break missingId;
      }

      id = R.id.tv_me;
      TextView tab4Text = ViewBindings.findChildViewById(rootView, id);
      if (tab4Text == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout. It runs
      // only after all fourteen children are found.
      return new ActivityMainBinding((RelativeLayout) rootView, viewPager, treasureBox, bottomBar, tabBarBackground, tab0, tab0Text, tab1, tab1Text, tab2, integralView, tab3, tab3Text, tab4, tab4Text);
    }
    // Converts the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
