/*
 * Binds the adapter_banner layout to typed references to its views. inflate loads the layout
 * without attaching it, adds it to a parent if asked, then hands the root to bind. bind looks up
 * seven required child views in a fixed order and builds the holder. Every field is set once in
 * the private constructor, so instances come only from inflate or bind. The root must be a
 * LinearLayout because bind casts it, and a missing child ends in a NullPointerException naming
 * that child's resource.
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

public final class ItemBannerMovieBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView ratingView;

  @NonNull
  public final LinearLayout likeButton;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final TextView likeText;

  private ItemBannerMovieBinding(@NonNull LinearLayout rootView, @NonNull ImageView coverImage, @NonNull TextView titleText, @NonNull TextView descText, @NonNull TextView ratingView, @NonNull LinearLayout likeButton, @NonNull ImageView likeIcon, @NonNull TextView likeText) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.descText = descText;
    this.ratingView = ratingView;
    this.likeButton = likeButton;
    this.likeIcon = likeIcon;
    this.likeText = likeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerMovieBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerMovieBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // False is passed so the inflater uses parent only to build the root's layout params.
    // Attaching is done below by hand, so attachToParent true needs a non-null parent or addView
    // fails.
    View root = inflater.inflate(R.layout.adapter_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerMovieBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump to the error path with id still holding the id
    // just searched. Lookups run in field order, so if cover_image is found but title_text is not,
    // the message names title_text and the later ids are never searched.
    missingId: {
      id = R.id.cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.desc_text;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.rating_view;
      TextView ratingView = ViewBindings.findChildViewById(rootView, id);
      if (ratingView == null) {
        break missingId;
      }

      id = R.id.like_button;
      LinearLayout likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.like_icon;
      ImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.like_text;
      TextView likeText = ViewBindings.findChildViewById(rootView, id);
      if (likeText == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ItemBannerMovieBinding((LinearLayout) rootView, coverImage, titleText, descText, ratingView, likeButton, likeIcon, likeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
