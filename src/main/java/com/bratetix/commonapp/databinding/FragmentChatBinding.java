/*
 * Binds the views of the fragment_chat layout to typed fields so callers reach them without
 * repeated lookups. Either inflate overload builds the view tree and hands its root to bind. bind
 * fetches each required child by id, checks that it is present, and passes them all to the private
 * constructor in one call. The root is an EditParentView and also fills the editParentView field,
 * so both fields point at one object. If any required child is absent, bind throws before an
 * instance exists, so a constructed binding never holds a null view.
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
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.message.chat.ChatAtEditText;
import com.bratetix.commonapp.module.message.chat.emoji.EmoticonChatRL;
import com.bratetix.commonapp.widget.view.chat.VoiceRecordView;
import com.bratetix.commonapp.widget.view.edit.EditParentView;
import com.bratetix.commonapp.widget.view.redpack.FaHongBaoRL;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import lib.pulllayout.PullLayout;
import lib.textview.MediumBoldTextView;

/**
 * Instances are immutable. Every field is final and set once by the constructor, and the only way
 * to get one is through bind, directly or via inflate.
 */
public final class FragmentChatBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. It is the same object that bind casts and
     * stores in editParentView.
     */
    @NonNull
    private final EditParentView rootView;

    @NonNull
    public final ConstraintLayout bottomLL;

    @NonNull
    public final EmoticonChatRL chatEmoticonRL;

    @NonNull
    public final ConstraintLayout clMultiForward;

    @NonNull
    public final ConstraintLayout clMultiForwardSend;

    /**
     * Not looked up by id like the others. bind takes it from the root view itself, so it equals
     * getRoot() and can never be the view named in a missing-view error.
     */
    @NonNull
    public final EditParentView editParentView;

    @NonNull
    public final ChatAtEditText etInput;

    @NonNull
    public final FaHongBaoRL faHongBaoRL;

    /**
     * Though a ConstraintLayout helper, Flow is a View in the tree, so bind finds and requires it
     * like any other child.
     */
    @NonNull
    public final Flow flow;

    @NonNull
    public final LinearLayout hongBaoLL;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivChoose;

    @NonNull
    public final ImageView ivDeleteAdduce;

    @NonNull
    public final ImageView ivEmoji;

    @NonNull
    public final ImageView ivHongBao;

    @NonNull
    public final ImageView ivInput;

    @NonNull
    public final ImageView ivIpv6Input;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final ImageView ivReport;

    @NonNull
    public final ImageView ivSetting;

    @NonNull
    public final ImageView ivTake;

    @NonNull
    public final ImageView ivVideo;

    @NonNull
    public final ImageView ivVoice;

    @NonNull
    public final LinearLayout llAdduce;

    @NonNull
    public final RelativeLayout modeRL;

    @NonNull
    public final ConstraintLayout moreLL;

    @NonNull
    public final LinearLayout picLL;

    @NonNull
    public final PullLayout pullView;

    @NonNull
    public final VoiceRecordView recordview;

    @NonNull
    public final MyRecyclerView rvList;

    @NonNull
    public final LinearLayout settingLL;

    @NonNull
    public final LinearLayout takePhotoLL;

    @NonNull
    public final TextView tvAdduce;

    @NonNull
    public final TextView tvBack;

    @NonNull
    public final TextView tvChoose;

    @NonNull
    public final TextView tvHongBao;

    @NonNull
    public final TextView tvIPv6Mode;

    @NonNull
    public final MediumBoldTextView tvMultiForwardTitle;

    @NonNull
    public final TextView tvSend;

    @NonNull
    public final TextView tvSetting;

    @NonNull
    public final TextView tvTake;

    @NonNull
    public final MediumBoldTextView tvTitle;

    @NonNull
    public final TextView tvVideo;

    @NonNull
    public final TextView tvVoice;

    @NonNull
    public final LinearLayout vBottomInput;

    /**
     * Declared as plain View, so bind accepts whatever View subclass carries this id. The same
     * holds for vLine1, vLine2 and viewAboveBottomLL.
     */
    @NonNull
    public final View vEmoticonPlaceHolder;

    @NonNull
    public final View vLine1;

    @NonNull
    public final View vLine2;

    @NonNull
    public final LinearLayout vTopRight;

    @NonNull
    public final LinearLayout videoLL;

    @NonNull
    public final View viewAboveBottomLL;

    /**
     * Private so that only bind can create an instance, after it has confirmed each child view is
     * present. The constructor itself stores the references as given, without checks.
     */
    private FragmentChatBinding(@NonNull EditParentView rootView, @NonNull ConstraintLayout bottomLL,
        @NonNull EmoticonChatRL chatEmoticonRL, @NonNull ConstraintLayout clMultiForward,
        @NonNull ConstraintLayout clMultiForwardSend, @NonNull EditParentView editParentView,
        @NonNull ChatAtEditText etInput, @NonNull FaHongBaoRL faHongBaoRL, @NonNull Flow flow,
        @NonNull LinearLayout hongBaoLL, @NonNull ImageView ivBack, @NonNull ImageView ivChoose,
        @NonNull ImageView ivDeleteAdduce, @NonNull ImageView ivEmoji, @NonNull ImageView ivHongBao,
        @NonNull ImageView ivInput, @NonNull ImageView ivIpv6Input, @NonNull ImageView ivMore,
        @NonNull ImageView ivReport, @NonNull ImageView ivSetting, @NonNull ImageView ivTake,
        @NonNull ImageView ivVideo, @NonNull ImageView ivVoice, @NonNull LinearLayout llAdduce,
        @NonNull RelativeLayout modeRL, @NonNull ConstraintLayout moreLL, @NonNull LinearLayout picLL,
        @NonNull PullLayout pullView, @NonNull VoiceRecordView recordview, @NonNull MyRecyclerView rvList,
        @NonNull LinearLayout settingLL, @NonNull LinearLayout takePhotoLL, @NonNull TextView tvAdduce,
        @NonNull TextView tvBack, @NonNull TextView tvChoose, @NonNull TextView tvHongBao,
        @NonNull TextView tvIPv6Mode, @NonNull MediumBoldTextView tvMultiForwardTitle, @NonNull TextView tvSend,
        @NonNull TextView tvSetting, @NonNull TextView tvTake, @NonNull MediumBoldTextView tvTitle,
        @NonNull TextView tvVideo, @NonNull TextView tvVoice, @NonNull LinearLayout vBottomInput,
        @NonNull View vEmoticonPlaceHolder, @NonNull View vLine1, @NonNull View vLine2,
        @NonNull LinearLayout vTopRight, @NonNull LinearLayout videoLL, @NonNull View viewAboveBottomLL) {
      // Assignments follow the parameter order, which must match the argument order in bind's
      // return. Many parameters share a type, such as the fourteen ImageView and TextView slots,
      // so a swap there would still compile.
      this.rootView = rootView;
      this.bottomLL = bottomLL;
      this.chatEmoticonRL = chatEmoticonRL;
      this.clMultiForward = clMultiForward;
      this.clMultiForwardSend = clMultiForwardSend;
      this.editParentView = editParentView;
      this.etInput = etInput;
      this.faHongBaoRL = faHongBaoRL;
      this.flow = flow;
      this.hongBaoLL = hongBaoLL;
      this.ivBack = ivBack;
      this.ivChoose = ivChoose;
      this.ivDeleteAdduce = ivDeleteAdduce;
      this.ivEmoji = ivEmoji;
      this.ivHongBao = ivHongBao;
      this.ivInput = ivInput;
      this.ivIpv6Input = ivIpv6Input;
      this.ivMore = ivMore;
      this.ivReport = ivReport;
      this.ivSetting = ivSetting;
      this.ivTake = ivTake;
      this.ivVideo = ivVideo;
      this.ivVoice = ivVoice;
      this.llAdduce = llAdduce;
      this.modeRL = modeRL;
      this.moreLL = moreLL;
      this.picLL = picLL;
      this.pullView = pullView;
      this.recordview = recordview;
      this.rvList = rvList;
      this.settingLL = settingLL;
      this.takePhotoLL = takePhotoLL;
      this.tvAdduce = tvAdduce;
      this.tvBack = tvBack;
      this.tvChoose = tvChoose;
      this.tvHongBao = tvHongBao;
      this.tvIPv6Mode = tvIPv6Mode;
      this.tvMultiForwardTitle = tvMultiForwardTitle;
      this.tvSend = tvSend;
      this.tvSetting = tvSetting;
      this.tvTake = tvTake;
      this.tvTitle = tvTitle;
      this.tvVideo = tvVideo;
      this.tvVoice = tvVoice;
      this.vBottomInput = vBottomInput;
      this.vEmoticonPlaceHolder = vEmoticonPlaceHolder;
      this.vLine1 = vLine1;
      this.vLine2 = vLine2;
      this.vTopRight = vTopRight;
      this.videoLL = videoLL;
      this.viewAboveBottomLL = viewAboveBottomLL;
    }

    @Override
    @NonNull
    public EditParentView getRoot() {
      // Narrows the ViewBinding return type to EditParentView so callers need no cast.
      return rootView;
    }

    @NonNull
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
      // Passes a null parent and false, so LayoutInflater has no container to build layout params
      // from and the root comes back detached.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Always inflates with attachToRoot false and attaches by hand below, so the returned view
      // is the layout's root rather than the parent. The parent is still passed so the root gets
      // layout params generated from it.
      View root = inflater.inflate(R.layout.fragment_chat, parent, false);
      // attachToParent true requires a non-null parent, because addView is called on it.
      if (attachToParent) {
        parent.addView(root);
      }
      // bind runs after any attach, so if a child is missing the exception is thrown with the root
      // already added to parent.
      return bind(root);
    }

    /**
     * Looks up each required child by id in a fixed order and returns a binding only when all are
     * found. The root must be an EditParentView.
     */
    @NonNull
    public static FragmentChatBinding bind(@NonNull View rootView) {
      // Stops at the first missing child view; its id is reported after the block.
      int id;
      // The labeled block lets any failed lookup jump to the error code below, with id still
      // holding the id just tried. Reaching the return means every lookup succeeded.
      missingId: {
        // Each step assigns id before its lookup, so a break always reports the lookup that
        // failed. Example: if the layout lacks etInput, the four lookups before it succeed, id is
        // R.id.etInput at the break, and the message names etInput.
        id = R.id.bottomLL;
        // findChildViewById is generic, so its result is cast to ConstraintLayout at this
        // assignment. A view with this id but of another type throws ClassCastException instead of
        // the missing-view error.
        ConstraintLayout bottomLL = ViewBindings.findChildViewById(rootView, id);
        if (bottomLL == null) {
          break missingId;
        }

        id = R.id.chatEmoticonRL;
        EmoticonChatRL chatEmoticonRL = ViewBindings.findChildViewById(rootView, id);
        if (chatEmoticonRL == null) {
          break missingId;
        }

        id = R.id.clMultiForward;
        ConstraintLayout clMultiForward = ViewBindings.findChildViewById(rootView, id);
        if (clMultiForward == null) {
          break missingId;
        }

        id = R.id.clMultiForwardSend;
        ConstraintLayout clMultiForwardSend = ViewBindings.findChildViewById(rootView, id);
        if (clMultiForwardSend == null) {
          break missingId;
        }

        // The root is reused rather than searched for, and this cast runs after the first four
        // lookups. A missing bottomLL is therefore reported as missing even if the root has the
        // wrong type. If those four are all present and the root is not an EditParentView, bind
        // fails here with ClassCastException.
        EditParentView editParentView = (EditParentView) rootView;

        id = R.id.etInput;
        ChatAtEditText etInput = ViewBindings.findChildViewById(rootView, id);
        if (etInput == null) {
          break missingId;
        }

        id = R.id.faHongBaoRL;
        FaHongBaoRL faHongBaoRL = ViewBindings.findChildViewById(rootView, id);
        if (faHongBaoRL == null) {
          break missingId;
        }

        id = R.id.flow;
        Flow flow = ViewBindings.findChildViewById(rootView, id);
        if (flow == null) {
          break missingId;
        }

        id = R.id.hongBaoLL;
        LinearLayout hongBaoLL = ViewBindings.findChildViewById(rootView, id);
        if (hongBaoLL == null) {
          break missingId;
        }

        // Lookups run in name order. When several views are missing only the first one checked is
        // reported: with both ivBack and tvTitle absent, the message names ivBack.
        id = R.id.ivBack;
        ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
        if (ivBack == null) {
          break missingId;
        }

        id = R.id.ivChoose;
        ImageView ivChoose = ViewBindings.findChildViewById(rootView, id);
        if (ivChoose == null) {
          break missingId;
        }

        id = R.id.ivDeleteAdduce;
        ImageView ivDeleteAdduce = ViewBindings.findChildViewById(rootView, id);
        if (ivDeleteAdduce == null) {
          break missingId;
        }

        id = R.id.ivEmoji;
        ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
        if (ivEmoji == null) {
          break missingId;
        }

        id = R.id.ivHongBao;
        ImageView ivHongBao = ViewBindings.findChildViewById(rootView, id);
        if (ivHongBao == null) {
          break missingId;
        }

        id = R.id.ivInput;
        ImageView ivInput = ViewBindings.findChildViewById(rootView, id);
        if (ivInput == null) {
          break missingId;
        }

        id = R.id.ivIpv6Input;
        ImageView ivIpv6Input = ViewBindings.findChildViewById(rootView, id);
        if (ivIpv6Input == null) {
          break missingId;
        }

        id = R.id.ivMore;
        ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
        if (ivMore == null) {
          break missingId;
        }

        id = R.id.ivReport;
        ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
        if (ivReport == null) {
          break missingId;
        }

        id = R.id.ivSetting;
        ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
        if (ivSetting == null) {
          break missingId;
        }

        id = R.id.ivTake;
        ImageView ivTake = ViewBindings.findChildViewById(rootView, id);
        if (ivTake == null) {
          break missingId;
        }

        id = R.id.ivVideo;
        ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
        if (ivVideo == null) {
          break missingId;
        }

        id = R.id.ivVoice;
        ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
        if (ivVoice == null) {
          break missingId;
        }

        id = R.id.llAdduce;
        LinearLayout llAdduce = ViewBindings.findChildViewById(rootView, id);
        if (llAdduce == null) {
          break missingId;
        }

        id = R.id.modeRL;
        RelativeLayout modeRL = ViewBindings.findChildViewById(rootView, id);
        if (modeRL == null) {
          break missingId;
        }

        id = R.id.moreLL;
        ConstraintLayout moreLL = ViewBindings.findChildViewById(rootView, id);
        if (moreLL == null) {
          break missingId;
        }

        id = R.id.picLL;
        LinearLayout picLL = ViewBindings.findChildViewById(rootView, id);
        if (picLL == null) {
          break missingId;
        }

        id = R.id.pullView;
        PullLayout pullView = ViewBindings.findChildViewById(rootView, id);
        if (pullView == null) {
          break missingId;
        }

        id = R.id.recordview;
        // VoiceRecordView, like the other project view classes here, is only matched by id and
        // cast. bind does not configure any of these views.
        VoiceRecordView recordview = ViewBindings.findChildViewById(rootView, id);
        if (recordview == null) {
          break missingId;
        }

        id = R.id.rvList;
        MyRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
        if (rvList == null) {
          break missingId;
        }

        id = R.id.settingLL;
        LinearLayout settingLL = ViewBindings.findChildViewById(rootView, id);
        if (settingLL == null) {
          break missingId;
        }

        id = R.id.takePhotoLL;
        LinearLayout takePhotoLL = ViewBindings.findChildViewById(rootView, id);
        if (takePhotoLL == null) {
          break missingId;
        }

        id = R.id.tvAdduce;
        TextView tvAdduce = ViewBindings.findChildViewById(rootView, id);
        if (tvAdduce == null) {
          break missingId;
        }

        id = R.id.tvBack;
        TextView tvBack = ViewBindings.findChildViewById(rootView, id);
        if (tvBack == null) {
          break missingId;
        }

        id = R.id.tvChoose;
        TextView tvChoose = ViewBindings.findChildViewById(rootView, id);
        if (tvChoose == null) {
          break missingId;
        }

        id = R.id.tvHongBao;
        TextView tvHongBao = ViewBindings.findChildViewById(rootView, id);
        if (tvHongBao == null) {
          break missingId;
        }

        id = R.id.tvIPv6Mode;
        TextView tvIPv6Mode = ViewBindings.findChildViewById(rootView, id);
        if (tvIPv6Mode == null) {
          break missingId;
        }

        id = R.id.tvMultiForwardTitle;
        MediumBoldTextView tvMultiForwardTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvMultiForwardTitle == null) {
          break missingId;
        }

        id = R.id.tvSend;
        TextView tvSend = ViewBindings.findChildViewById(rootView, id);
        if (tvSend == null) {
          break missingId;
        }

        id = R.id.tvSetting;
        TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
        if (tvSetting == null) {
          break missingId;
        }

        id = R.id.tvTake;
        TextView tvTake = ViewBindings.findChildViewById(rootView, id);
        if (tvTake == null) {
          break missingId;
        }

        id = R.id.tvTitle;
        MediumBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
          break missingId;
        }

        id = R.id.tvVideo;
        TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
        if (tvVideo == null) {
          break missingId;
        }

        id = R.id.tvVoice;
        TextView tvVoice = ViewBindings.findChildViewById(rootView, id);
        if (tvVoice == null) {
          break missingId;
        }

        id = R.id.vBottomInput;
        LinearLayout vBottomInput = ViewBindings.findChildViewById(rootView, id);
        if (vBottomInput == null) {
          break missingId;
        }

        id = R.id.vEmoticonPlaceHolder;
        View vEmoticonPlaceHolder = ViewBindings.findChildViewById(rootView, id);
        if (vEmoticonPlaceHolder == null) {
          break missingId;
        }

        id = R.id.vLine1;
        View vLine1 = ViewBindings.findChildViewById(rootView, id);
        if (vLine1 == null) {
          break missingId;
        }

        id = R.id.vLine2;
        View vLine2 = ViewBindings.findChildViewById(rootView, id);
        if (vLine2 == null) {
          break missingId;
        }

        id = R.id.vTopRight;
        LinearLayout vTopRight = ViewBindings.findChildViewById(rootView, id);
        if (vTopRight == null) {
          break missingId;
        }

        id = R.id.videoLL;
        LinearLayout videoLL = ViewBindings.findChildViewById(rootView, id);
        if (videoLL == null) {
          break missingId;
        }

        // Last lookup. Once it passes, every child that bind searches for has been found.
        id = R.id.viewAboveBottomLL;
        View viewAboveBottomLL = ViewBindings.findChildViewById(rootView, id);
        if (viewAboveBottomLL == null) {
          break missingId;
        }

        // The root is passed twice, once as the binding root and once as editParentView.
        return new FragmentChatBinding((EditParentView) rootView, bottomLL, chatEmoticonRL,
            clMultiForward, clMultiForwardSend, editParentView, etInput, faHongBaoRL, flow,
            hongBaoLL, ivBack, ivChoose, ivDeleteAdduce, ivEmoji, ivHongBao, ivInput, ivIpv6Input,
            ivMore, ivReport, ivSetting, ivTake, ivVideo, ivVoice, llAdduce, modeRL, moreLL, picLL,
            pullView, recordview, rvList, settingLL, takePhotoLL, tvAdduce, tvBack, tvChoose,
            tvHongBao, tvIPv6Mode, tvMultiForwardTitle, tvSend, tvSetting, tvTake, tvTitle, tvVideo,
            tvVoice, vBottomInput, vEmoticonPlaceHolder, vLine1, vLine2, vTopRight, videoLL,
            viewAboveBottomLL);
      }
      // Reached only through a break. getResourceName turns the failing id into the resource's
      // package:type/entry name, so a missing etInput gives a message ending in id/etInput.
      String missingId = rootView.getResources().getResourceName(id);
      // A missing view surfaces as a NullPointerException, and no partial binding is ever
      // returned.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
