/*
 * Gives typed access to the activity_skillotheredit layout: a LinearLayout root and nine child
 * views, among them an EditText, a LinearLayout, two RelativeLayouts and four TextViews. Inflation
 * goes through inflate, which never lets the inflater attach, optionally adds the root to a parent
 * itself, and passes it to bind. bind resolves the ids in a fixed order and either returns an
 * instance holding every view or throws a NullPointerException naming the first id it could not
 * find.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

@SuppressWarnings("unused")
public final class ActivitySkillothereditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etBalance;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout leftRL;

  @NonNull
  public final LinearLayout recheckLL;

  @NonNull
  public final RelativeLayout rightRL;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvPriceunit;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind creates instances, and it performs the null checks the constructor
   * skips. Arguments are positional and several share a type, so their order in bind's call must
   * match exactly.
   */
  private ActivitySkillothereditBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etBalance, @NonNull ImageView ivBack, @NonNull RelativeLayout leftRL,
      @NonNull LinearLayout recheckLL, @NonNull RelativeLayout rightRL, @NonNull TextView tvHelp,
      @NonNull TextView tvPriceunit, @NonNull TextView tvSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etBalance = etBalance;
    this.ivBack = ivBack;
    this.leftRL = leftRL;
    this.recheckLL = recheckLL;
    this.rightRL = rightRL;
    this.tvHelp = tvHelp;
    this.tvPriceunit = tvPriceunit;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySkillothereditBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySkillothereditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, which is what bind
    // expects. When attachToParent is true, parent must be non-null or addView below throws.
    View root = inflater.inflate(R.layout.activity_skillotheredit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySkillothereditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break out of this block leaves it naming the first
    // missing view for the exception message after the block.
    missingId: {
      id = R.id.et_balance;
      EditText etBalance = ViewBindings.findChildViewById(rootView, id);
      if (etBalance == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.leftRL;
      RelativeLayout leftRL = ViewBindings.findChildViewById(rootView, id);
      if (leftRL == null) {
        break missingId;
      }

      id = R.id.recheckLL;
      LinearLayout recheckLL = ViewBindings.findChildViewById(rootView, id);
      if (recheckLL == null) {
        break missingId;
      }

      id = R.id.rightRL;
      RelativeLayout rightRL = ViewBindings.findChildViewById(rootView, id);
      if (rightRL == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_priceunit;
      TextView tvPriceunit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceunit == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivitySkillothereditBinding((LinearLayout) rootView, etBalance, ivBack, leftRL,
          recheckLL, rightRL, tvHelp, tvPriceunit, tvSave, tvTitle);
    }
    // Only the first absent id in lookup order is reported, even if others are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
