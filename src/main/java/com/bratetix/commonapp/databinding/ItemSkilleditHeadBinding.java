/*
 * Binds the item_skilledit_head layout, whose root is itself a single TextView, to a typed holder.
 * Callers either inflate the layout through inflate, which then calls bind, or pass an already
 * inflated view straight to bind.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bratetix.commonapp.R;

public final class ItemSkilleditHeadBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvName;

  private ItemSkilleditHeadBinding(@NonNull TextView rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkilleditHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkilleditHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false, so the parent only supplies layout params and the
    // call returns the new root rather than the parent. The view is added afterwards by hand when
    // requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_skilledit_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkilleditHeadBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This layout has only one view, so the same TextView object serves as both rootView and
    // tvName; the cast throws ClassCastException if the layout root is not a TextView.
    TextView tvName = (TextView) rootView;

    return new ItemSkilleditHeadBinding((TextView) rootView, tvName);
  }
}
