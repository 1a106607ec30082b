/*
 * Binds the views of the layout_genderage resource to typed fields. inflate builds the view tree
 * and passes its root to bind. bind looks up each required child by ID and either returns a holder
 * with all of them or throws. The root LinearLayout is reachable twice, through getRoot() and
 * through genderageLL.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

import me.grantland.widget.AutofitTextView;

public final class LayoutGenderageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout genderageLL;

  @NonNull
  public final ImageView ivGender1;

  @NonNull
  public final AutofitTextView tvAge;

  private LayoutGenderageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout genderageLL,
      @NonNull ImageView ivGender1, @NonNull AutofitTextView tvAge) {
    this.rootView = rootView;
    this.genderageLL = genderageLL;
    this.ivGender1 = ivGender1;
    this.tvAge = tvAge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGenderageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGenderageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent with attach set to false lets it build layout params from
    // that parent without adding the view. The add is done below only on request, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_genderage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGenderageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself serves as genderageLL, so no lookup is done for it. A root that is
      // not a LinearLayout fails here with ClassCastException.
      LinearLayout genderageLL = (LinearLayout) rootView;

      // id always holds the ID being checked, so after a break it names the first missing child.
      // iv_gender_1 is checked before tv_age, so if both are absent only iv_gender_1 is reported.
      id = R.id.iv_gender_1;
      ImageView ivGender1 = ViewBindings.findChildViewById(rootView, id);
      if (ivGender1 == null) {
        break missingId;
      }

      id = R.id.tv_age;
      AutofitTextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      return new LayoutGenderageBinding((LinearLayout) rootView, genderageLL, ivGender1, tvAge);
    }
    // The message carries the full resource name of the missing ID, which shows which child the
    // layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
