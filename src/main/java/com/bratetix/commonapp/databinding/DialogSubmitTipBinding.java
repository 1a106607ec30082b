/*
 * Binds the dialog_submit_tip layout, a LinearLayout root with three MediumBoldTextView views
 * (tvNo, tvOk, tvTitle) and one plain TextView, tvTip. inflate builds the tree and hands its root
 * to bind. bind looks up the four ids in the order tv_no, tv_ok, tv_tip, tv_title and returns the
 * binding only if all are found; otherwise it throws naming the first absent id.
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

import lib.textview.MediumBoldTextView;

public final class DialogSubmitTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as MediumBoldTextView, so the layout must declare this id with that class; the same
   * holds for tvOk and tvTitle, while tvTip only needs to be a TextView.
   */
  @NonNull
  public final MediumBoldTextView tvNo;

  @NonNull
  public final MediumBoldTextView tvOk;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final MediumBoldTextView tvTitle;

  private DialogSubmitTipBinding(@NonNull LinearLayout rootView, @NonNull MediumBoldTextView tvNo,
      @NonNull MediumBoldTextView tvOk, @NonNull TextView tvTip,
      @NonNull MediumBoldTextView tvTitle) {
    this.rootView = rootView;
    this.tvNo = tvNo;
    this.tvOk = tvOk;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubmitTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubmitTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_submit_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubmitTipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_no;
      MediumBoldTextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      MediumBoldTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // If tv_title is the only absent view, the three earlier lookups succeed, id ends as
      // tv_title, and the exception names it.
      id = R.id.tv_title;
      MediumBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogSubmitTipBinding((LinearLayout) rootView, tvNo, tvOk, tvTip, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
