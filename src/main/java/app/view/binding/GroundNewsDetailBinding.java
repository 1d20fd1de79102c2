/*
 * Inflates or binds activity_ground_news_detail and keeps its LinearLayout root plus two TextViews
 * and an ImageView found by the ids tv_title, iv_img and content. Both inflate overloads end in
 * bind, the only caller of the private constructor. bind looks the ids up in that order and throws
 * a NullPointerException naming the first one missing, so any instance has all four fields set.
 */
package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrerex.skits.R;

public final class GroundNewsDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvContent;

  private GroundNewsDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull ImageView ivCover, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.ivCover = ivCover;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroundNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroundNewsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the parent's layout params are applied; the branch below attaches it
    // once, and a null parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_ground_news_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroundNewsDetailBinding bind(@NonNull View rootView) {
    int id;
    // If iv_img is missing, tv_title was found, content is never searched, and the thrown message
    // names iv_img.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.iv_img;
      // The generic lookup result is cast on assignment, so a view with id iv_img that is not an
      // ImageView throws ClassCastException here.
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root cast runs after all three lookups; a root that is not a LinearLayout fails here
      // with ClassCastException.
      return new GroundNewsDetailBinding((LinearLayout) rootView, tvTitle, ivCover, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
