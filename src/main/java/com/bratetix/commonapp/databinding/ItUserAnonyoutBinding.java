/*
 * Binds the it_user_anonyout layout, a LinearLayout root holding an SVGAImageView and three
 * TextViews. inflate builds the tree and delegates to bind, which resolves the four children in
 * order and returns an instance only when all of them exist. Callers then update the views through
 * the public final fields; the binding keeps nothing beyond these references.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class ItUserAnonyoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a TextView, whatever its btn prefix suggests.
   */
  @NonNull
  public final TextView btnUse;

  @NonNull
  public final SVGAImageView ivPhoto;

  @NonNull
  public final TextView tvNameCount;

  @NonNull
  public final TextView tvValidTime;

  private ItUserAnonyoutBinding(@NonNull LinearLayout rootView, @NonNull TextView btnUse,
      @NonNull SVGAImageView ivPhoto, @NonNull TextView tvNameCount,
      @NonNull TextView tvValidTime) {
    this.rootView = rootView;
    this.btnUse = btnUse;
    this.ivPhoto = ivPhoto;
    this.tvNameCount = tvNameCount;
    this.tvValidTime = tvValidTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItUserAnonyoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItUserAnonyoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent may be true only when parent is non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.it_user_anonyout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItUserAnonyoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_use;
      TextView btnUse = ViewBindings.findChildViewById(rootView, id);
      if (btnUse == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      // The lookup's generic result is cast to SVGAImageView. A view with this ID of another type
      // raises ClassCastException.
      SVGAImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tv_name_count;
      TextView tvNameCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCount == null) {
        break missingId;
      }

      id = R.id.tv_valid_time;
      TextView tvValidTime = ViewBindings.findChildViewById(rootView, id);
      if (tvValidTime == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null views. The root must still be a
      // LinearLayout for the cast.
      return new ItUserAnonyoutBinding((LinearLayout) rootView, btnUse, ivPhoto, tvNameCount,
          tvValidTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
