/*
 * Holds typed references to the root ConstraintLayout of the mk_item_emoji_svga layout and to its
 * image and text children. The inflate overloads build the view tree and hand it to bind. bind
 * looks up each required child by id, in the order the fields are declared, and fails fast with
 * the resource name of the first child it cannot find.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

public final class MkItemEmojiSvgaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivEmoji;

  @NonNull
  public final AppCompatTextView tvEmojiName;

  private MkItemEmojiSvgaBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivEmoji, @NonNull AppCompatTextView tvEmojiName) {
    this.rootView = rootView;
    this.ivEmoji = ivEmoji;
    this.tvEmojiName = tvEmojiName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MkItemEmojiSvgaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MkItemEmojiSvgaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout params for root, while
    // attaching is done separately below. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.mk_item_emoji_svga, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MkItemEmojiSvgaBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so after a break the message names the first missing child. For
    // example, if only the text view is absent, the message reads "Missing required view with ID:
    // <package>:id/tvEmojiName".
    missingId: {
      id = R.id.ivEmoji;
      AppCompatImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.tvEmojiName;
      AppCompatTextView tvEmojiName = ViewBindings.findChildViewById(rootView, id);
      if (tvEmojiName == null) {
        break missingId;
      }

      return new MkItemEmojiSvgaBinding((ConstraintLayout) rootView, ivEmoji, tvEmojiName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
