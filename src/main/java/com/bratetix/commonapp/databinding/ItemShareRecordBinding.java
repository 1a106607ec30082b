/*
 * Binds the item_share_record layout, a RelativeLayout root, to a holder that exposes four
 * TextViews: tvNickname, tvShareReword, tvTime and tvUserId. inflate builds the tree and passes it
 * to bind, which resolves the four ids in order. bind returns the holder only when all four are
 * present; otherwise it throws with the resource name of the first missing id.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

public final class ItemShareRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvNickname;

  /**
   * The field name follows the tv_share_reword id; any change to that id must be matched in bind's
   * lookup below.
   */
  @NonNull
  public final TextView tvShareReword;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserId;

  private ItemShareRecordBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvNickname,
      @NonNull TextView tvShareReword, @NonNull TextView tvTime, @NonNull TextView tvUserId) {
    this.rootView = rootView;
    this.tvNickname = tvNickname;
    this.tvShareReword = tvShareReword;
    this.tvTime = tvTime;
    this.tvUserId = tvUserId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params sized for parent;
    // the addView call below is what actually attaches it.
    View root = inflater.inflate(R.layout.item_share_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Checks run in the order tv_nickname, tv_share_reword, tv_time, tv_user_id. With tv_time and
    // tv_user_id both absent, only tv_time is reported.
    missingId: {
      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_share_reword;
      TextView tvShareReword = ViewBindings.findChildViewById(rootView, id);
      if (tvShareReword == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException unless the layout root is a RelativeLayout.
      return new ItemShareRecordBinding((RelativeLayout) rootView, tvNickname, tvShareReword, tvTime,
          tvUserId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
