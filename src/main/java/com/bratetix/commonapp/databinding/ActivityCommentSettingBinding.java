/*
 * Holds typed references to the views of the activity_comment_setting layout as public final
 * fields. A caller either inflates the layout through inflate, which passes the new root to bind,
 * or passes an already inflated root straight to bind. bind looks up all eleven children by id in
 * a fixed order and creates the binding only when every one is found. If any lookup fails, it
 * throws, naming the first id it could not find. The root must itself be a LinearLayout, because
 * bind casts it.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

public final class ActivityCommentSettingBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout allLL;

  @NonNull
  public final LinearLayout friendLL;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivStatusAll;

  @NonNull
  public final ImageView ivStatusFriend;

  @NonNull
  public final ImageView ivStatusNone;

  @NonNull
  public final RelativeLayout leftRL;

  @NonNull
  public final LinearLayout noneLL;

  @NonNull
  public final RelativeLayout rightRL;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so an instance comes only from bind after every view has been found, and each field
   * is non-null for the life of the binding.
   */
  private ActivityCommentSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout allLL, @NonNull LinearLayout friendLL, @NonNull ImageView ivBack,
      @NonNull ImageView ivStatusAll, @NonNull ImageView ivStatusFriend,
      @NonNull ImageView ivStatusNone, @NonNull RelativeLayout leftRL,
      @NonNull LinearLayout noneLL, @NonNull RelativeLayout rightRL, @NonNull TextView tvSubmit,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.allLL = allLL;
    this.friendLL = friendLL;
    this.ivBack = ivBack;
    this.ivStatusAll = ivStatusAll;
    this.ivStatusFriend = ivStatusFriend;
    this.ivStatusNone = ivStatusNone;
    this.leftRL = leftRL;
    this.noneLL = noneLL;
    this.rightRL = rightRL;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root typed as LinearLayout, so callers of the ViewBinding contract need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and gets no layout params from a
   * parent.
   */
  @NonNull
  public static ActivityCommentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value the layout's own root rather than the parent,
    // which bind needs. The parent is still passed so the root gets matching layout params.
    View root = inflater.inflate(R.layout.activity_comment_setting, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the id that failed, and only
    // a full pass reaches the return inside the block.
    missingId: {
      id = R.id.allLL;
      LinearLayout allLL = ViewBindings.findChildViewById(rootView, id);
      if (allLL == null) {
        break missingId;
      }

      id = R.id.friendLL;
      LinearLayout friendLL = ViewBindings.findChildViewById(rootView, id);
      if (friendLL == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_status_all;
      ImageView ivStatusAll = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusAll == null) {
        break missingId;
      }

      id = R.id.iv_status_friend;
      ImageView ivStatusFriend = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusFriend == null) {
        break missingId;
      }

      id = R.id.iv_status_none;
      ImageView ivStatusNone = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusNone == null) {
        break missingId;
      }

      id = R.id.leftRL;
      RelativeLayout leftRL = ViewBindings.findChildViewById(rootView, id);
      if (leftRL == null) {
        break missingId;
      }

      id = R.id.noneLL;
      LinearLayout noneLL = ViewBindings.findChildViewById(rootView, id);
      if (noneLL == null) {
        break missingId;
      }

      id = R.id.rightRL;
      RelativeLayout rightRL = ViewBindings.findChildViewById(rootView, id);
      if (rightRL == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, even after all
      // eleven children were found.
      return new ActivityCommentSettingBinding((LinearLayout) rootView, allLL, friendLL, ivBack,
          ivStatusAll, ivStatusFriend, ivStatusNone, leftRL, noneLL, rightRL, tvSubmit, tvTitle);
    }
    // Example: if allLL is found but friendLL is not, id holds R.id.friendLL here, and the message
    // ends with that id's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
