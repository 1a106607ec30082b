/*
 * Binds the item_user_skill layout: inflate builds the views, and bind looks up one icon and eight
 * text views under the RelativeLayout root, then stores all nine with the root in one holder. The
 * lookups run in a fixed order and stop at the first id not found, which is reported in a
 * NullPointerException; a root that is not a RelativeLayout fails the cast instead. Callers fill
 * the public fields after binding; the holder itself sets no content.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

public final class ItemUserSkillBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvBalancename;

  @NonNull
  public final TextView tvJieNum;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPingfen;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSkillname;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvXiadan;

  private ItemUserSkillBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvBalancename, @NonNull TextView tvJieNum, @NonNull TextView tvNum,
      @NonNull TextView tvPingfen, @NonNull TextView tvPrice, @NonNull TextView tvSkillname,
      @NonNull TextView tvUnit, @NonNull TextView tvXiadan) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvBalancename = tvBalancename;
    this.tvJieNum = tvJieNum;
    this.tvNum = tvNum;
    this.tvPingfen = tvPingfen;
    this.tvPrice = tvPrice;
    this.tvSkillname = tvSkillname;
    this.tvUnit = tvUnit;
    this.tvXiadan = tvXiadan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserSkillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching takes the layout params from parent but keeps the
    // inflated root as the returned view; attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.item_user_skill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserSkillBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so when one fails the break leaves it naming that view;
    // for example, if every view up to tv_price is found but tv_skillname is missing, the message
    // names tv_skillname, and tv_unit and tv_xiadan are never looked up.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_balancename;
      TextView tvBalancename = ViewBindings.findChildViewById(rootView, id);
      if (tvBalancename == null) {
        break missingId;
      }

      id = R.id.tv_jie_num;
      TextView tvJieNum = ViewBindings.findChildViewById(rootView, id);
      if (tvJieNum == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_pingfen;
      TextView tvPingfen = ViewBindings.findChildViewById(rootView, id);
      if (tvPingfen == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_skillname;
      TextView tvSkillname = ViewBindings.findChildViewById(rootView, id);
      if (tvSkillname == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_xiadan;
      TextView tvXiadan = ViewBindings.findChildViewById(rootView, id);
      if (tvXiadan == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null views; the cast throws
      // ClassCastException when the root is not a RelativeLayout.
      return new ItemUserSkillBinding((RelativeLayout) rootView, ivIcon, tvBalancename, tvJieNum,
          tvNum, tvPingfen, tvPrice, tvSkillname, tvUnit, tvXiadan);
    }
    // getResourceName gives the full resource name of the missing id, so the message points at the
    // exact view id in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
