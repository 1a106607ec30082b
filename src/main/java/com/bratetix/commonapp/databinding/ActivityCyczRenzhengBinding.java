/*
 * Binds the activity_cycz_renzheng layout: a RelativeLayout root with eight required children,
 * namely a back icon, left and right containers, a submittipRL container and four text views. bind
 * resolves each child by id in a fixed order and builds the binding only once all eight are found.
 * The first missing id is turned into its resource name and thrown in a NullPointerException. The
 * two inflate overloads differ only in whether a parent supplies layout params and receives the
 * root.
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

public final class ActivityCyczRenzhengBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout leftRL;

  @NonNull
  public final RelativeLayout rightRL;

  @NonNull
  public final RelativeLayout submittipRL;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvSubmitOk;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvXiaqu;

  /**
   * Only bind calls this, after all lookups succeed, so every public field is non-null.
   */
  private ActivityCyczRenzhengBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout leftRL, @NonNull RelativeLayout rightRL,
      @NonNull RelativeLayout submittipRL, @NonNull TextView tvSubmit,
      @NonNull TextView tvSubmitOk, @NonNull TextView tvTitle, @NonNull TextView tvXiaqu) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.leftRL = leftRL;
    this.rightRL = rightRL;
    this.submittipRL = submittipRL;
    this.tvSubmit = tvSubmit;
    this.tvSubmitOk = tvSubmitOk;
    this.tvTitle = tvTitle;
    this.tvXiaqu = tvXiaqu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCyczRenzhengBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCyczRenzhengBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true, so inflate returns the layout root
    // for bind. addView below then attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_cycz_renzheng, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCyczRenzhengBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // Breaking out of this block skips the return and leaves id set to the lookup that failed.
    missingId: {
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

      id = R.id.rightRL;
      RelativeLayout rightRL = ViewBindings.findChildViewById(rootView, id);
      if (rightRL == null) {
        break missingId;
      }

      id = R.id.submittipRL;
      RelativeLayout submittipRL = ViewBindings.findChildViewById(rootView, id);
      if (submittipRL == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_submit_ok;
      TextView tvSubmitOk = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_xiaqu;
      TextView tvXiaqu = ViewBindings.findChildViewById(rootView, id);
      if (tvXiaqu == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind is given a view that is not a
      // RelativeLayout.
      return new ActivityCyczRenzhengBinding((RelativeLayout) rootView, ivBack, leftRL, rightRL,
          submittipRL, tvSubmit, tvSubmitOk, tvTitle, tvXiaqu);
    }
    // Example: if only tv_xiaqu is absent, seven lookups succeed, id ends as R.id.tv_xiaqu, and
    // the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
