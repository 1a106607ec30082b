/*
 * Creates and holds typed references to the views of the item_userlist_attention_rest layout,
 * whose root is a LinearLayout with five required child views. The inflate overloads inflate the
 * layout and pass its root to bind. bind resolves each child by id in a fixed order and throws on
 * the first one missing, so an instance exists only when every field is non-null.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.view.live.GenderView;
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.bratetix.commonapp.widget.view.user.detail.biaoqian.BiaoQianView;

public final class ItemUserlistAttentionRestBinding implements ViewBinding {
  /**
   * The root is a LinearLayout in this layout. bind casts the view it receives to that type, so a
   * root of another type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final BiaoQianView biaoqianView;

  @NonNull
  public final GenderView ivGender;

  @NonNull
  public final TextView tvName;

  /**
   * A RelativeLayout found by id under the root. It is separate from the root, which is the
   * LinearLayout above.
   */
  @NonNull
  public final RelativeLayout userRL;

  private ItemUserlistAttentionRestBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarView avatarView, @NonNull BiaoQianView biaoqianView,
      @NonNull GenderView ivGender, @NonNull TextView tvName, @NonNull RelativeLayout userRL) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.biaoqianView = biaoqianView;
    this.ivGender = ivGender;
    this.tvName = tvName;
    this.userRL = userRL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root gets no parent-specific layout params and is
   * left detached for the caller to place.
   */
  @NonNull
  public static ItemUserlistAttentionRestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserlistAttentionRestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the inflater returns the root and not the parent, and the root is
    // added by hand instead. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_userlist_attention_rest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserlistAttentionRestBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and reports the id that was not found.
    int id;
    missingId: {
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.biaoqianView;
      BiaoQianView biaoqianView = ViewBindings.findChildViewById(rootView, id);
      if (biaoqianView == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      GenderView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.userRL;
      RelativeLayout userRL = ViewBindings.findChildViewById(rootView, id);
      if (userRL == null) {
        break missingId;
      }

      // Reached only after avatarView, biaoqianView, iv_gender, tv_name and userRL have all been
      // found, in that order.
      return new ItemUserlistAttentionRestBinding((LinearLayout) rootView, avatarView, biaoqianView,
          ivGender, tvName, userRL);
    }
    // Example: if biaoqianView is absent, id holds R.id.biaoqianView at the break, so the message
    // ends in the package:id/biaoqianView resource name. iv_gender, tv_name and userRL are not
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
