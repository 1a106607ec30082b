/*
 * Binds the item_sendrecord layout, a RelativeLayout root, to a holder that exposes an AvatarView,
 * an ImageView and four TextViews. inflate builds the tree and delegates to bind, which resolves
 * the six ids one after another and constructs the holder only when all six are present. Each step
 * overwrites the shared id variable before its lookup, so a failure reports exactly the view that
 * was being searched for.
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
import com.bratetix.commonapp.widget.view.user.AvatarView;

public final class ItemSendrecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final ImageView ivWhat;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWhat;

  @NonNull
  public final TextView tvWho;

  private ItemSendrecordBinding(@NonNull RelativeLayout rootView,
      @NonNull AvatarView avatarView, @NonNull ImageView ivWhat, @NonNull TextView tvCount,
      @NonNull TextView tvTime, @NonNull TextView tvWhat, @NonNull TextView tvWho) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.ivWhat = ivWhat;
    this.tvCount = tvCount;
    this.tvTime = tvTime;
    this.tvWhat = tvWhat;
    this.tvWho = tvWho;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSendrecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSendrecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is left to the next
    // step.
    View root = inflater.inflate(R.layout.item_sendrecord, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSendrecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookup order decides the error. If tv_time and tv_who were both missing, the search stops at
    // tv_time, so the message names tv_time and tv_who is never checked.
    missingId: {
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.iv_what;
      ImageView ivWhat = ViewBindings.findChildViewById(rootView, id);
      if (ivWhat == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_what;
      TextView tvWhat = ViewBindings.findChildViewById(rootView, id);
      if (tvWhat == null) {
        break missingId;
      }

      id = R.id.tv_who;
      TextView tvWho = ViewBindings.findChildViewById(rootView, id);
      if (tvWho == null) {
        break missingId;
      }

      // All six fields are filled from non-null lookups, which is what backs their NonNull
      // annotations.
      return new ItemSendrecordBinding((RelativeLayout) rootView, avatarView, ivWhat, tvCount,
          tvTime, tvWhat, tvWho);
    }
    // getResourceName turns the numeric id into its package:type/entry form, for example
    // package:id/iv_what, so the message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
