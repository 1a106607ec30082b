/*
 * Binds the four child views of the activity_editrecommend layout to typed public fields, with a
 * RelativeLayout as the root. Both inflate overloads inflate the layout and hand its root to bind,
 * which looks up each child in a fixed order. An instance exists only when all four are found, so
 * its fields are never null; otherwise bind throws a NullPointerException naming the missing view.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

public final class ActivityEditrecommendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etWhat;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout recommendmain;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private, so bind is the only way to get an instance, after it has null-checked each view.
   */
  private ActivityEditrecommendBinding(@NonNull RelativeLayout rootView, @NonNull EditText etWhat,
      @NonNull ImageView ivBack, @NonNull RelativeLayout recommendmain,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etWhat = etWhat;
    this.ivBack = ivBack;
    this.recommendmain = recommendmain;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditrecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached, so the caller must place getRoot into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditrecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call and is done by the addView below, so attachToParent set
    // to true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_editrecommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditrecommendBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.et_what;
      EditText etWhat = ViewBindings.findChildViewById(rootView, id);
      if (etWhat == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // This is a child RelativeLayout found under the root, distinct from the root view that
      // getRoot returns.
      id = R.id.recommendmain;
      RelativeLayout recommendmain = ViewBindings.findChildViewById(rootView, id);
      if (recommendmain == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivityEditrecommendBinding((RelativeLayout) rootView, etWhat, ivBack,
          recommendmain, tvSubmit);
    }
    // Only a break reaches here, so id is the failing lookup. For example, with et_what and
    // iv_back present but recommendmain absent, the message names recommendmain's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
