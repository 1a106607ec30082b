/*
 * Binds the activity_otoinfo_auth layout to twenty-one typed child-view fields plus its
 * `RelativeLayout` root. `inflate` turns the layout into a detached view tree and hands the root
 * to `bind`. `bind` looks up each required id in a fixed order; the first null result ends the
 * lookups and produces a `NullPointerException` carrying that id's resource name. When all lookups
 * succeed, the private constructor stores each view once, so every public field of a returned
 * instance is non-null and never reassigned.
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

import lib.progressbar.circleprogressbar.CircleProgressBar;

public final class ActivityOtoinfoAuthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as `CircleProgressBar`. If the view under `cpb_progress` is some other class, the
   * assignment in `bind` throws `ClassCastException` instead of the missing-view exception.
   */
  @NonNull
  public final CircleProgressBar cpbProgress;

  @NonNull
  public final LinearLayout helpLL;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final ImageView ivUpvideo;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final RelativeLayout leftRL;

  @NonNull
  public final LinearLayout llOtoWords;

  @NonNull
  public final LinearLayout recordViewLL;

  @NonNull
  public final RelativeLayout recordViewRL;

  @NonNull
  public final RelativeLayout rightRL;

  @NonNull
  public final RelativeLayout stopRL;

  /**
   * `tvCl1` through `tvCl4` come from `tv_cl_1` through `tv_cl_4`, looked up in that order. If
   * several of them are absent, only the lowest-numbered one is reported.
   */
  @NonNull
  public final TextView tvCl1;

  @NonNull
  public final TextView tvCl2;

  @NonNull
  public final TextView tvCl3;

  @NonNull
  public final TextView tvCl4;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVoicelong;

  @NonNull
  public final RelativeLayout voicereadyRL;

  /**
   * Parameters follow the same order as the arguments `bind` passes. Many neighbours share a type,
   * for example five `ImageView`s and four `TextView`s in a row. Swapping two of them would still
   * compile but would store the wrong view in a field, so the order here and in `bind` must change
   * together.
   */
  private ActivityOtoinfoAuthBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleProgressBar cpbProgress, @NonNull LinearLayout helpLL,
      @NonNull ImageView ivAudio, @NonNull ImageView ivBack, @NonNull ImageView ivStart,
      @NonNull ImageView ivUpvideo, @NonNull ImageView ivVideo, @NonNull RelativeLayout leftRL,
      @NonNull LinearLayout llOtoWords, @NonNull LinearLayout recordViewLL,
      @NonNull RelativeLayout recordViewRL, @NonNull RelativeLayout rightRL,
      @NonNull RelativeLayout stopRL, @NonNull TextView tvCl1, @NonNull TextView tvCl2,
      @NonNull TextView tvCl3, @NonNull TextView tvCl4, @NonNull TextView tvSave,
      @NonNull TextView tvTitle, @NonNull TextView tvVoicelong,
      @NonNull RelativeLayout voicereadyRL) {
    this.rootView = rootView;
    this.cpbProgress = cpbProgress;
    this.helpLL = helpLL;
    this.ivAudio = ivAudio;
    this.ivBack = ivBack;
    this.ivStart = ivStart;
    this.ivUpvideo = ivUpvideo;
    this.ivVideo = ivVideo;
    this.leftRL = leftRL;
    this.llOtoWords = llOtoWords;
    this.recordViewLL = recordViewLL;
    this.recordViewRL = recordViewRL;
    this.rightRL = rightRL;
    this.stopRL = stopRL;
    this.tvCl1 = tvCl1;
    this.tvCl2 = tvCl2;
    this.tvCl3 = tvCl3;
    this.tvCl4 = tvCl4;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.tvVoicelong = tvVoicelong;
    this.voicereadyRL = voicereadyRL;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtoinfoAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the returned root has no
    // parent and no parent-derived `LayoutParams`.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtoinfoAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and any attaching is done by the `addView` below. This keeps
    // the return value of `LayoutInflater.inflate` equal to the layout root, which `bind` expects.
    // If `attachToParent` is true, `parent` must not be null.
    View root = inflater.inflate(R.layout.activity_otoinfo_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtoinfoAuthBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Every lookup that returns null breaks out of this block. The throw after it then runs with
    // `id` set to the view that failed.
    missingId: {
      // Lookups run in this order, and the first failure stops the rest. If both `cpb_progress`
      // and `voicereadyRL` are absent, only `cpb_progress` appears in the message.
      id = R.id.cpb_progress;
      CircleProgressBar cpbProgress = ViewBindings.findChildViewById(rootView, id);
      if (cpbProgress == null) {
        break missingId;
      }

      id = R.id.helpLL;
      LinearLayout helpLL = ViewBindings.findChildViewById(rootView, id);
      if (helpLL == null) {
        break missingId;
      }

      id = R.id.iv_audio;
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_start;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.iv_upvideo;
      ImageView ivUpvideo = ViewBindings.findChildViewById(rootView, id);
      if (ivUpvideo == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.leftRL;
      RelativeLayout leftRL = ViewBindings.findChildViewById(rootView, id);
      if (leftRL == null) {
        break missingId;
      }

      id = R.id.ll_oto_words;
      LinearLayout llOtoWords = ViewBindings.findChildViewById(rootView, id);
      if (llOtoWords == null) {
        break missingId;
      }

      id = R.id.recordViewLL;
      LinearLayout recordViewLL = ViewBindings.findChildViewById(rootView, id);
      if (recordViewLL == null) {
        break missingId;
      }

      id = R.id.recordViewRL;
      RelativeLayout recordViewRL = ViewBindings.findChildViewById(rootView, id);
      if (recordViewRL == null) {
        break missingId;
      }

      id = R.id.rightRL;
      RelativeLayout rightRL = ViewBindings.findChildViewById(rootView, id);
      if (rightRL == null) {
        break missingId;
      }

      id = R.id.stopRL;
      RelativeLayout stopRL = ViewBindings.findChildViewById(rootView, id);
      if (stopRL == null) {
        break missingId;
      }

      id = R.id.tv_cl_1;
      TextView tvCl1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCl1 == null) {
        break missingId;
      }

      id = R.id.tv_cl_2;
      TextView tvCl2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCl2 == null) {
        break missingId;
      }

      id = R.id.tv_cl_3;
      TextView tvCl3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCl3 == null) {
        break missingId;
      }

      id = R.id.tv_cl_4;
      TextView tvCl4 = ViewBindings.findChildViewById(rootView, id);
      if (tvCl4 == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_voicelong;
      TextView tvVoicelong = ViewBindings.findChildViewById(rootView, id);
      if (tvVoicelong == null) {
        break missingId;
      }

      id = R.id.voicereadyRL;
      RelativeLayout voicereadyRL = ViewBindings.findChildViewById(rootView, id);
      if (voicereadyRL == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups have returned views. The root cast happens here,
      // after the child lookups, so a missing child is reported before a wrong root type.
      return new ActivityOtoinfoAuthBinding((RelativeLayout) rootView, cpbProgress, helpLL, ivAudio,
          ivBack, ivStart, ivUpvideo, ivVideo, leftRL, llOtoWords, recordViewLL, recordViewRL,
          rightRL, stopRL, tvCl1, tvCl2, tvCl3, tvCl4, tvSave, tvTitle, tvVoicelong, voicereadyRL);
    }
    // `getResourceName` turns the numeric id into "package:type/entry" form. For example, a
    // missing `tv_voicelong` gives "Missing required view with ID: <package>:id/tv_voicelong".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
