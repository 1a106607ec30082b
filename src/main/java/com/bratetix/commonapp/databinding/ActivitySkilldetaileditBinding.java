/*
 * Gives typed access to the activity_skilldetailedit layout: a LinearLayout root and twenty child
 * views. Among them are a CircleProgressBar, an EditText, seven ImageViews, five RelativeLayouts,
 * a nested LinearLayout and five TextViews. Both inflate overloads inflate without attaching,
 * optionally add the root to a parent, and then pass it to bind. bind resolves the ids one after
 * another. Any absent id stops the process with a NullPointerException naming that id, so a built
 * instance always holds all twenty views. The instance stores only references and adds no behavior
 * beyond getRoot.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

@SuppressWarnings("unused")
public final class ActivitySkilldetaileditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleProgressBar cpbProgress;

  @NonNull
  public final EditText etBalance;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final ImageView ivUpcover;

  @NonNull
  public final ImageView ivUpvideo;

  @NonNull
  public final ImageView ivUpvoice;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final RelativeLayout leftRL;

  @NonNull
  public final LinearLayout recoreViewLL;

  @NonNull
  public final RelativeLayout recoreViewRL;

  @NonNull
  public final RelativeLayout rightRL;

  @NonNull
  public final RelativeLayout stopRL;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvPriceunit;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVoicelong;

  @NonNull
  public final RelativeLayout voicereadyRL;

  /**
   * Private, so bind is the only path to an instance. Seven ImageView parameters sit next to each
   * other. Swapping any two in the call from bind compiles silently but wires the wrong views, so
   * the argument order must match the parameter order exactly.
   */
  private ActivitySkilldetaileditBinding(@NonNull LinearLayout rootView,
      @NonNull CircleProgressBar cpbProgress, @NonNull EditText etBalance, @NonNull ImageView ivBack,
      @NonNull ImageView ivCover, @NonNull ImageView ivStart, @NonNull ImageView ivUpcover,
      @NonNull ImageView ivUpvideo, @NonNull ImageView ivUpvoice, @NonNull ImageView ivVideo,
      @NonNull RelativeLayout leftRL, @NonNull LinearLayout recoreViewLL,
      @NonNull RelativeLayout recoreViewRL, @NonNull RelativeLayout rightRL,
      @NonNull RelativeLayout stopRL, @NonNull TextView tvHelp, @NonNull TextView tvPriceunit,
      @NonNull TextView tvSave, @NonNull TextView tvTitle, @NonNull TextView tvVoicelong,
      @NonNull RelativeLayout voicereadyRL) {
    this.rootView = rootView;
    this.cpbProgress = cpbProgress;
    this.etBalance = etBalance;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.ivStart = ivStart;
    this.ivUpcover = ivUpcover;
    this.ivUpvideo = ivUpvideo;
    this.ivUpvoice = ivUpvoice;
    this.ivVideo = ivVideo;
    this.leftRL = leftRL;
    this.recoreViewLL = recoreViewLL;
    this.recoreViewRL = recoreViewRL;
    this.rightRL = rightRL;
    this.stopRL = stopRL;
    this.tvHelp = tvHelp;
    this.tvPriceunit = tvPriceunit;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.tvVoicelong = tvVoicelong;
    this.voicereadyRL = voicereadyRL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySkilldetaileditBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment. The root then gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySkilldetaileditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the returned view is the layout's own root. Attaching
    // happens below only when asked.
    View root = inflater.inflate(R.layout.activity_skilldetailedit, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySkilldetaileditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup. After a break out of this block, id therefore holds the
    // first view that was not found, and the code after the block reports it.
    missingId: {
      id = R.id.cpb_progress;
      // A null result means no view with this id exists under rootView. A view with the id but an
      // incompatible class throws ClassCastException at the assignment instead.
      CircleProgressBar cpbProgress = ViewBindings.findChildViewById(rootView, id);
      if (cpbProgress == null) {
        break missingId;
      }

      // Every one of the twenty ids is required. A layout variant that lacks any of them, for
      // example tv_voicelong, makes bind throw rather than return a partial binding.
      id = R.id.et_balance;
      EditText etBalance = ViewBindings.findChildViewById(rootView, id);
      if (etBalance == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_start;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.iv_upcover;
      ImageView ivUpcover = ViewBindings.findChildViewById(rootView, id);
      if (ivUpcover == null) {
        break missingId;
      }

      id = R.id.iv_upvideo;
      ImageView ivUpvideo = ViewBindings.findChildViewById(rootView, id);
      if (ivUpvideo == null) {
        break missingId;
      }

      id = R.id.iv_upvoice;
      ImageView ivUpvoice = ViewBindings.findChildViewById(rootView, id);
      if (ivUpvoice == null) {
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

      id = R.id.recoreViewLL;
      LinearLayout recoreViewLL = ViewBindings.findChildViewById(rootView, id);
      if (recoreViewLL == null) {
        break missingId;
      }

      id = R.id.recoreViewRL;
      RelativeLayout recoreViewRL = ViewBindings.findChildViewById(rootView, id);
      if (recoreViewRL == null) {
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

      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_priceunit;
      TextView tvPriceunit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceunit == null) {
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

      // Reached only when all twenty lookups returned views. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivitySkilldetaileditBinding((LinearLayout) rootView, cpbProgress, etBalance,
          ivBack, ivCover, ivStart, ivUpcover, ivUpvideo, ivUpvoice, ivVideo, leftRL, recoreViewLL,
          recoreViewRL, rightRL, stopRL, tvHelp, tvPriceunit, tvSave, tvTitle, tvVoicelong,
          voicereadyRL);
    }
    // getResourceName converts the numeric id into its resource name for the message. Later
    // missing views are not listed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
