/*
 * Binds the item_hot_voice_rec_content layout to typed fields: a RelativeLayout root plus seven
 * children. Among them are a cover image with its icons, a title view, a voice type view, name and
 * number labels and a LinearLayout named bottomLL. Both inflate overloads pass the fresh tree to
 * bind, which checks each id in turn. bind either returns a fully populated instance or throws,
 * naming the first absent view. Unlike the hot rec content binding, no field here aliases the
 * root; every child comes from an id lookup.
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
import com.bratetix.commonapp.module.room.extra.audio.type.VoiceTypeView;
import com.bratetix.commonapp.widget.view.live.CoverIconsView;
import com.bratetix.commonapp.widget.view.live.LiveTitleView;

import lib.shapeview.xfer.XfermodeImageView;
import lib.textview.FontTextView;

public final class ItemHotVoiceRecContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLL;

  @NonNull
  public final CoverIconsView coverIconsView;

  @NonNull
  public final XfermodeImageView ivCover;

  @NonNull
  public final LiveTitleView livetitleView;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as FontTextView, so the tv_num element must be that class or a subclass. Otherwise the
   * assignment from the generic lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final FontTextView tvNum;

  @NonNull
  public final VoiceTypeView voiceTypeView;

  private ItemHotVoiceRecContentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLL, @NonNull CoverIconsView coverIconsView,
      @NonNull XfermodeImageView ivCover, @NonNull LiveTitleView livetitleView,
      @NonNull TextView tvName, @NonNull FontTextView tvNum,
      @NonNull VoiceTypeView voiceTypeView) {
    this.rootView = rootView;
    this.bottomLL = bottomLL;
    this.coverIconsView = coverIconsView;
    this.ivCover = ivCover;
    this.livetitleView = livetitleView;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.voiceTypeView = voiceTypeView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotVoiceRecContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotVoiceRecContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the root's layout params come from parent while attaching stays under
    // the caller's control; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_hot_voice_rec_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotVoiceRecContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Seven lookups run in declaration order, bottomLL first and voiceTypeView last. A layout
    // missing only voiceTypeView still performs six successful searches before throwing.
    missingId: {
      id = R.id.bottomLL;
      LinearLayout bottomLL = ViewBindings.findChildViewById(rootView, id);
      if (bottomLL == null) {
        break missingId;
      }

      id = R.id.coverIconsView;
      CoverIconsView coverIconsView = ViewBindings.findChildViewById(rootView, id);
      if (coverIconsView == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      XfermodeImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.livetitleView;
      LiveTitleView livetitleView = ViewBindings.findChildViewById(rootView, id);
      if (livetitleView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      FontTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.voiceTypeView;
      VoiceTypeView voiceTypeView = ViewBindings.findChildViewById(rootView, id);
      if (voiceTypeView == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout at the top of the layout; any other root type
      // throws ClassCastException.
      return new ItemHotVoiceRecContentBinding((RelativeLayout) rootView, bottomLL, coverIconsView,
          ivCover, livetitleView, tvName, tvNum, voiceTypeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
