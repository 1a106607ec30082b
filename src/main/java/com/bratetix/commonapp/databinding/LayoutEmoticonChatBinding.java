/*
 * Binds layout_emoticon_chat, whose RelativeLayout root holds a bottom LinearLayout, a ViewPager2,
 * two ImageViews and a RecyclerView, to final typed fields. inflate builds the tree and delegates
 * to bind, which looks up each child in turn. bind returns an instance only if all of them are
 * present; otherwise it throws an exception naming the first one missing.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bratetix.commonapp.R;

public final class LayoutEmoticonChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLL;

  @NonNull
  public final ViewPager2 cbFragment;

  /**
   * Same object as rootView, since bind casts the root rather than searching for a child.
   */
  @NonNull
  public final RelativeLayout emoticonRL;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final ImageView ivPlusEmoticon;

  @NonNull
  public final RecyclerView rvCate;

  private LayoutEmoticonChatBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLL, @NonNull ViewPager2 cbFragment,
      @NonNull RelativeLayout emoticonRL, @NonNull ImageView ivEmoji,
      @NonNull ImageView ivPlusEmoticon, @NonNull RecyclerView rvCate) {
    this.rootView = rootView;
    this.bottomLL = bottomLL;
    this.cbFragment = cbFragment;
    this.emoticonRL = emoticonRL;
    this.ivEmoji = ivEmoji;
    this.ivPlusEmoticon = ivPlusEmoticon;
    this.rvCate = rvCate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmoticonChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Parameterless form: no parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmoticonChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. When attachToParent is true, the addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_emoticon_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmoticonChatBinding bind(@NonNull View rootView) {
    int id;
    // Searches go bottomLL, cb_fragment, iv_emoji, iv_plus_emoticon, then rvCate, with id set
    // before each one, so a break leaves id on the first absent view.
    missingId: {
      id = R.id.bottomLL;
      LinearLayout bottomLL = ViewBindings.findChildViewById(rootView, id);
      if (bottomLL == null) {
        break missingId;
      }

      id = R.id.cb_fragment;
      ViewPager2 cbFragment = ViewBindings.findChildViewById(rootView, id);
      if (cbFragment == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not a RelativeLayout throws
      // ClassCastException after bottomLL and cb_fragment are found, before the image views are
      // searched.
      RelativeLayout emoticonRL = (RelativeLayout) rootView;

      id = R.id.iv_emoji;
      ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.iv_plus_emoticon;
      ImageView ivPlusEmoticon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlusEmoticon == null) {
        break missingId;
      }

      id = R.id.rvCate;
      RecyclerView rvCate = ViewBindings.findChildViewById(rootView, id);
      if (rvCate == null) {
        break missingId;
      }

      return new LayoutEmoticonChatBinding((RelativeLayout) rootView, bottomLL, cbFragment,
          emoticonRL, ivEmoji, ivPlusEmoticon, rvCate);
    }
    // getResourceName turns the failed numeric id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
