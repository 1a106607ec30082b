/*
 * Wraps the skill-types layout, whose root is itself a SkillTypesView, so getRoot and the
 * skillTypesView field return the same object. inflate builds the tree and passes its root to
 * bind, which does no child lookup and only casts the root.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.skilluser.view.SkillTypesView;

public final class ViewSkillTypesBinding implements ViewBinding {
  @NonNull
  private final SkillTypesView rootView;

  @NonNull
  public final SkillTypesView skillTypesView;

  private ViewSkillTypesBinding(@NonNull SkillTypesView rootView,
      @NonNull SkillTypesView skillTypesView) {
    this.rootView = rootView;
    this.skillTypesView = skillTypesView;
  }

  @Override
  @NonNull
  public SkillTypesView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSkillTypesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSkillTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_skill_types, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSkillTypesBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is only the parameter name.
    // A root of another class fails on the next line with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    SkillTypesView skillTypesView = (SkillTypesView) rootView;

    return new ViewSkillTypesBinding((SkillTypesView) rootView, skillTypesView);
  }
}
