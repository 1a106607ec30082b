/*
 * Connects the views of the layout_roomgift_audio resource to typed final fields so callers can
 * use each child view without calling findViewById themselves. A caller gets an instance through
 * one of the two inflate methods, which inflate the resource and pass its root to bind, or by
 * calling bind directly on a view that is already inflated. bind looks up each required child by
 * id in a fixed order and builds the object only after every lookup has found a view. The first id
 * that matches nothing ends the lookups with a NullPointerException naming that id. The fields are
 * final and are set once in the private constructor, so the references never change after
 * construction.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import lib.shapeview.autosize.AutoSizeRelativeLayout;

import me.grantland.widget.AutofitTextView;

/**
 * The constructor is private, so bind is the only way to get an instance, and every public field
 * comes from a lookup that bind has already checked for null.
 */
public final class LayoutRoomgiftAudioBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout because bind casts the view it receives to that class, and getRoot
   * returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind checks R.id.avatarView first, so a layout without it fails before any other lookup runs.
   */
  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final LinearLayout balanceLL;

  @NonNull
  public final LinearLayout bottomLL;

  @NonNull
  public final LinearLayout chargeLL;

  @NonNull
  public final LinearLayout countLL;

  @NonNull
  public final LinearLayout giftinde;

  @NonNull
  public final RelativeLayout giftplusRL;

  @NonNull
  public final LinearLayout hongbaoLL;

  @NonNull
  public final RelativeLayout inputRL;

  /**
   * Several field names are camel-case forms of snake-case ids, such as iv_desc_top here. Search
   * the layout for the snake-case form when you rename a view or its field.
   */
  @NonNull
  public final ImageView ivDescTop;

  @NonNull
  public final ImageView ivInputBack;

  @NonNull
  public final AppCompatImageView ivWhatDownArrow;

  @NonNull
  public final ShapeConstraintLayout layoutOptions;

  @NonNull
  public final ConstraintLayout layoutShape1;

  @NonNull
  public final ConstraintLayout layoutShape2;

  @NonNull
  public final ConstraintLayout layoutWhat;

  /**
   * Typed as ImageView, so callers get only ImageView members through this field, whatever its
   * name suggests.
   */
  @NonNull
  public final ImageView llGiftDesc;

  @NonNull
  public final ConstraintLayout llReceiver;

  @NonNull
  public final LinearLayout llReceiverFull;

  @NonNull
  public final LinearLayout llSend;

  @NonNull
  public final ConstraintLayout numinputCL;

  /**
   * Bound from the id rece_sel_allLL and typed as a plain TextView.
   */
  @NonNull
  public final TextView receSelAllLL;

  /**
   * Declared as a plain RecyclerView, unlike rvCate, rvGifts and rvReceivers, which bind types as
   * MyRecyclerView.
   */
  @NonNull
  public final RecyclerView recyclerGiftNums;

  @NonNull
  public final AutoSizeRelativeLayout rlGift;

  @NonNull
  public final MyRecyclerView rvCate;

  @NonNull
  public final MyRecyclerView rvGifts;

  @NonNull
  public final MyRecyclerView rvReceivers;

  @NonNull
  public final RelativeLayout scrollRL;

  @NonNull
  public final AppCompatTextView tvChoseHint;

  @NonNull
  public final AutofitTextView tvGiftdes;

  @NonNull
  public final TextView tvGiftplus;

  @NonNull
  public final TextView tvHongbao;

  /**
   * tvInput0 through tvInput9 are ten separate fields bound from tv_input_0 through tv_input_9.
   * They are not held in an array or list, so code that treats them as a group must name each one.
   */
  @NonNull
  public final TextView tvInput0;

  @NonNull
  public final TextView tvInput1;

  @NonNull
  public final TextView tvInput2;

  @NonNull
  public final TextView tvInput3;

  @NonNull
  public final TextView tvInput4;

  @NonNull
  public final TextView tvInput5;

  @NonNull
  public final TextView tvInput6;

  @NonNull
  public final TextView tvInput7;

  @NonNull
  public final TextView tvInput8;

  @NonNull
  public final TextView tvInput9;

  @NonNull
  public final TextView tvInputNum;

  @NonNull
  public final TextView tvInputOk;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final AppCompatTextView tvNickname;

  @NonNull
  public final TextView tvSelectedcount;

  @NonNull
  public final AppCompatTextView tvSendWho;

  @NonNull
  public final TextView tvSendgift;

  @NonNull
  public final TextView tvWannenghui;

  /**
   * Typed as plain View, so a view of any class that carries R.id.vLineGift satisfies this lookup.
   * The other three vLine fields work the same way.
   */
  @NonNull
  public final View vLineGift;

  @NonNull
  public final View vLineGiftDes;

  @NonNull
  public final View vLineReceivers;

  @NonNull
  public final View vLineSend;

  @NonNull
  public final LinearLayout wannenghuiLL;

  /**
   * Only stores each argument in its field, with no null checks. The NonNull guarantees on the
   * fields rest on bind having rejected every null lookup before it calls this constructor.
   */
  private LayoutRoomgiftAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView avatarView, @NonNull LinearLayout balanceLL,
      @NonNull LinearLayout bottomLL, @NonNull LinearLayout chargeLL, @NonNull LinearLayout countLL,
      @NonNull LinearLayout giftinde, @NonNull RelativeLayout giftplusRL,
      @NonNull LinearLayout hongbaoLL, @NonNull RelativeLayout inputRL, @NonNull ImageView ivDescTop,
      @NonNull ImageView ivInputBack, @NonNull AppCompatImageView ivWhatDownArrow,
      @NonNull ShapeConstraintLayout layoutOptions, @NonNull ConstraintLayout layoutShape1,
      @NonNull ConstraintLayout layoutShape2, @NonNull ConstraintLayout layoutWhat,
      @NonNull ImageView llGiftDesc, @NonNull ConstraintLayout llReceiver,
      @NonNull LinearLayout llReceiverFull, @NonNull LinearLayout llSend,
      @NonNull ConstraintLayout numinputCL, @NonNull TextView receSelAllLL,
      @NonNull RecyclerView recyclerGiftNums, @NonNull AutoSizeRelativeLayout rlGift,
      @NonNull MyRecyclerView rvCate, @NonNull MyRecyclerView rvGifts,
      @NonNull MyRecyclerView rvReceivers, @NonNull RelativeLayout scrollRL,
      @NonNull AppCompatTextView tvChoseHint, @NonNull AutofitTextView tvGiftdes,
      @NonNull TextView tvGiftplus, @NonNull TextView tvHongbao, @NonNull TextView tvInput0,
      @NonNull TextView tvInput1, @NonNull TextView tvInput2, @NonNull TextView tvInput3,
      @NonNull TextView tvInput4, @NonNull TextView tvInput5, @NonNull TextView tvInput6,
      @NonNull TextView tvInput7, @NonNull TextView tvInput8, @NonNull TextView tvInput9,
      @NonNull TextView tvInputNum, @NonNull TextView tvInputOk, @NonNull TextView tvMoney,
      @NonNull AppCompatTextView tvNickname, @NonNull TextView tvSelectedcount,
      @NonNull AppCompatTextView tvSendWho, @NonNull TextView tvSendgift,
      @NonNull TextView tvWannenghui, @NonNull View vLineGift, @NonNull View vLineGiftDes,
      @NonNull View vLineReceivers, @NonNull View vLineSend, @NonNull LinearLayout wannenghuiLL) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.balanceLL = balanceLL;
    this.bottomLL = bottomLL;
    this.chargeLL = chargeLL;
    this.countLL = countLL;
    this.giftinde = giftinde;
    this.giftplusRL = giftplusRL;
    this.hongbaoLL = hongbaoLL;
    this.inputRL = inputRL;
    this.ivDescTop = ivDescTop;
    this.ivInputBack = ivInputBack;
    this.ivWhatDownArrow = ivWhatDownArrow;
    this.layoutOptions = layoutOptions;
    this.layoutShape1 = layoutShape1;
    this.layoutShape2 = layoutShape2;
    this.layoutWhat = layoutWhat;
    this.llGiftDesc = llGiftDesc;
    this.llReceiver = llReceiver;
    this.llReceiverFull = llReceiverFull;
    this.llSend = llSend;
    this.numinputCL = numinputCL;
    this.receSelAllLL = receSelAllLL;
    this.recyclerGiftNums = recyclerGiftNums;
    this.rlGift = rlGift;
    this.rvCate = rvCate;
    this.rvGifts = rvGifts;
    this.rvReceivers = rvReceivers;
    this.scrollRL = scrollRL;
    this.tvChoseHint = tvChoseHint;
    this.tvGiftdes = tvGiftdes;
    this.tvGiftplus = tvGiftplus;
    this.tvHongbao = tvHongbao;
    this.tvInput0 = tvInput0;
    this.tvInput1 = tvInput1;
    this.tvInput2 = tvInput2;
    this.tvInput3 = tvInput3;
    this.tvInput4 = tvInput4;
    this.tvInput5 = tvInput5;
    this.tvInput6 = tvInput6;
    this.tvInput7 = tvInput7;
    this.tvInput8 = tvInput8;
    this.tvInput9 = tvInput9;
    this.tvInputNum = tvInputNum;
    this.tvInputOk = tvInputOk;
    this.tvMoney = tvMoney;
    this.tvNickname = tvNickname;
    this.tvSelectedcount = tvSelectedcount;
    this.tvSendWho = tvSendWho;
    this.tvSendgift = tvSendgift;
    this.tvWannenghui = tvWannenghui;
    this.vLineGift = vLineGift;
    this.vLineGiftDes = vLineGiftDes;
    this.vLineReceivers = vLineReceivers;
    this.vLineSend = vLineSend;
    this.wannenghuiLL = wannenghuiLL;
  }

  /**
   * Returns the ConstraintLayout that bind received. Every other field is a descendant found below
   * this view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater has no parent from which to build layout params for
   * the root. The layout's own layout_ attributes on the root are therefore not applied until some
   * caller adds the view to a container.
   */
  @NonNull
  public static LayoutRoomgiftAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With attachToParent true and parent
   * null, the addView call below throws a NullPointerException.
   */
  @NonNull
  public static LayoutRoomgiftAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot. With true, LayoutInflater returns the parent rather
    // than the layout's root, and bind would then search and cast the wrong view. A non-null
    // parent is still used to build layout params for the root.
    View root = inflater.inflate(R.layout.layout_roomgift_audio, parent, false);
    // Adding the root by hand gives the same attachment that attachToRoot true would give, while
    // root stays the layout's own top view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Passes the freshly inflated root, so every lookup in bind searches this layout's own tree.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds all the required ids, not only one that inflate just
   * produced. A child with a matching id but an incompatible class causes a ClassCastException at
   * its assignment rather than taking the missing-id path.
   */
  @NonNull
  public static LayoutRoomgiftAudioBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the last id assigned is still readable after a
    // break, where it names the view that was not found.
    int id;
    // Each failed lookup leaves this block through break and skips the constructor call. For
    // example, if avatarView is found but R.id.balanceLL matches nothing, id still holds
    // R.id.balanceLL when control reaches the exception below.
    missingId: {
      // The same three steps repeat for every field in field order: store the id, search the tree
      // with ViewBindings.findChildViewById, then break on null. Keep that order when you add a
      // view, so the error names the first missing id.
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.balanceLL;
      LinearLayout balanceLL = ViewBindings.findChildViewById(rootView, id);
      if (balanceLL == null) {
        break missingId;
      }

      id = R.id.bottomLL;
      LinearLayout bottomLL = ViewBindings.findChildViewById(rootView, id);
      if (bottomLL == null) {
        break missingId;
      }

      id = R.id.chargeLL;
      LinearLayout chargeLL = ViewBindings.findChildViewById(rootView, id);
      if (chargeLL == null) {
        break missingId;
      }

      id = R.id.countLL;
      LinearLayout countLL = ViewBindings.findChildViewById(rootView, id);
      if (countLL == null) {
        break missingId;
      }

      id = R.id.giftinde;
      LinearLayout giftinde = ViewBindings.findChildViewById(rootView, id);
      if (giftinde == null) {
        break missingId;
      }

      id = R.id.giftplusRL;
      RelativeLayout giftplusRL = ViewBindings.findChildViewById(rootView, id);
      if (giftplusRL == null) {
        break missingId;
      }

      id = R.id.hongbaoLL;
      LinearLayout hongbaoLL = ViewBindings.findChildViewById(rootView, id);
      if (hongbaoLL == null) {
        break missingId;
      }

      id = R.id.inputRL;
      RelativeLayout inputRL = ViewBindings.findChildViewById(rootView, id);
      if (inputRL == null) {
        break missingId;
      }

      id = R.id.iv_desc_top;
      ImageView ivDescTop = ViewBindings.findChildViewById(rootView, id);
      if (ivDescTop == null) {
        break missingId;
      }

      id = R.id.iv_input_back;
      ImageView ivInputBack = ViewBindings.findChildViewById(rootView, id);
      if (ivInputBack == null) {
        break missingId;
      }

      id = R.id.ivWhatDownArrow;
      AppCompatImageView ivWhatDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivWhatDownArrow == null) {
        break missingId;
      }

      id = R.id.layoutOptions;
      ShapeConstraintLayout layoutOptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptions == null) {
        break missingId;
      }

      id = R.id.layoutShape1;
      ConstraintLayout layoutShape1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutShape1 == null) {
        break missingId;
      }

      id = R.id.layoutShape2;
      ConstraintLayout layoutShape2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutShape2 == null) {
        break missingId;
      }

      id = R.id.layoutWhat;
      ConstraintLayout layoutWhat = ViewBindings.findChildViewById(rootView, id);
      if (layoutWhat == null) {
        break missingId;
      }

      id = R.id.llGiftDesc;
      ImageView llGiftDesc = ViewBindings.findChildViewById(rootView, id);
      if (llGiftDesc == null) {
        break missingId;
      }

      id = R.id.llReceiver;
      ConstraintLayout llReceiver = ViewBindings.findChildViewById(rootView, id);
      if (llReceiver == null) {
        break missingId;
      }

      id = R.id.llReceiverFull;
      LinearLayout llReceiverFull = ViewBindings.findChildViewById(rootView, id);
      if (llReceiverFull == null) {
        break missingId;
      }

      id = R.id.llSend;
      LinearLayout llSend = ViewBindings.findChildViewById(rootView, id);
      if (llSend == null) {
        break missingId;
      }

      id = R.id.numinputCL;
      ConstraintLayout numinputCL = ViewBindings.findChildViewById(rootView, id);
      if (numinputCL == null) {
        break missingId;
      }

      id = R.id.rece_sel_allLL;
      TextView receSelAllLL = ViewBindings.findChildViewById(rootView, id);
      if (receSelAllLL == null) {
        break missingId;
      }

      id = R.id.recyclerGiftNums;
      RecyclerView recyclerGiftNums = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGiftNums == null) {
        break missingId;
      }

      id = R.id.rlGift;
      AutoSizeRelativeLayout rlGift = ViewBindings.findChildViewById(rootView, id);
      if (rlGift == null) {
        break missingId;
      }

      id = R.id.rv_cate;
      MyRecyclerView rvCate = ViewBindings.findChildViewById(rootView, id);
      if (rvCate == null) {
        break missingId;
      }

      id = R.id.rv_gifts;
      MyRecyclerView rvGifts = ViewBindings.findChildViewById(rootView, id);
      if (rvGifts == null) {
        break missingId;
      }

      id = R.id.rv_receivers;
      MyRecyclerView rvReceivers = ViewBindings.findChildViewById(rootView, id);
      if (rvReceivers == null) {
        break missingId;
      }

      id = R.id.scrollRL;
      RelativeLayout scrollRL = ViewBindings.findChildViewById(rootView, id);
      if (scrollRL == null) {
        break missingId;
      }

      id = R.id.tvChoseHint;
      AppCompatTextView tvChoseHint = ViewBindings.findChildViewById(rootView, id);
      if (tvChoseHint == null) {
        break missingId;
      }

      id = R.id.tv_giftdes;
      AutofitTextView tvGiftdes = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftdes == null) {
        break missingId;
      }

      id = R.id.tv_giftplus;
      TextView tvGiftplus = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftplus == null) {
        break missingId;
      }

      id = R.id.tv_hongbao;
      TextView tvHongbao = ViewBindings.findChildViewById(rootView, id);
      if (tvHongbao == null) {
        break missingId;
      }

      // The ten tv_input lookups run one after another. A layout that has tv_input_0 through
      // tv_input_4 but not tv_input_5 fails here with tv_input_5's name, even though later ids may
      // exist.
      id = R.id.tv_input_0;
      TextView tvInput0 = ViewBindings.findChildViewById(rootView, id);
      if (tvInput0 == null) {
        break missingId;
      }

      id = R.id.tv_input_1;
      TextView tvInput1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInput1 == null) {
        break missingId;
      }

      id = R.id.tv_input_2;
      TextView tvInput2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInput2 == null) {
        break missingId;
      }

      id = R.id.tv_input_3;
      TextView tvInput3 = ViewBindings.findChildViewById(rootView, id);
      if (tvInput3 == null) {
        break missingId;
      }

      id = R.id.tv_input_4;
      TextView tvInput4 = ViewBindings.findChildViewById(rootView, id);
      if (tvInput4 == null) {
        break missingId;
      }

      id = R.id.tv_input_5;
      TextView tvInput5 = ViewBindings.findChildViewById(rootView, id);
      if (tvInput5 == null) {
        break missingId;
      }

      id = R.id.tv_input_6;
      TextView tvInput6 = ViewBindings.findChildViewById(rootView, id);
      if (tvInput6 == null) {
        break missingId;
      }

      id = R.id.tv_input_7;
      TextView tvInput7 = ViewBindings.findChildViewById(rootView, id);
      if (tvInput7 == null) {
        break missingId;
      }

      id = R.id.tv_input_8;
      TextView tvInput8 = ViewBindings.findChildViewById(rootView, id);
      if (tvInput8 == null) {
        break missingId;
      }

      id = R.id.tv_input_9;
      TextView tvInput9 = ViewBindings.findChildViewById(rootView, id);
      if (tvInput9 == null) {
        break missingId;
      }

      id = R.id.tv_input_num;
      TextView tvInputNum = ViewBindings.findChildViewById(rootView, id);
      if (tvInputNum == null) {
        break missingId;
      }

      id = R.id.tv_input_ok;
      TextView tvInputOk = ViewBindings.findChildViewById(rootView, id);
      if (tvInputOk == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      AppCompatTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_selectedcount;
      TextView tvSelectedcount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedcount == null) {
        break missingId;
      }

      id = R.id.tvSendWho;
      AppCompatTextView tvSendWho = ViewBindings.findChildViewById(rootView, id);
      if (tvSendWho == null) {
        break missingId;
      }

      id = R.id.tv_sendgift;
      TextView tvSendgift = ViewBindings.findChildViewById(rootView, id);
      if (tvSendgift == null) {
        break missingId;
      }

      id = R.id.tv_wannenghui;
      TextView tvWannenghui = ViewBindings.findChildViewById(rootView, id);
      if (tvWannenghui == null) {
        break missingId;
      }

      id = R.id.vLineGift;
      View vLineGift = ViewBindings.findChildViewById(rootView, id);
      if (vLineGift == null) {
        break missingId;
      }

      id = R.id.vLineGiftDes;
      View vLineGiftDes = ViewBindings.findChildViewById(rootView, id);
      if (vLineGiftDes == null) {
        break missingId;
      }

      id = R.id.vLineReceivers;
      View vLineReceivers = ViewBindings.findChildViewById(rootView, id);
      if (vLineReceivers == null) {
        break missingId;
      }

      id = R.id.vLineSend;
      View vLineSend = ViewBindings.findChildViewById(rootView, id);
      if (vLineSend == null) {
        break missingId;
      }

      // Last lookup. Reaching the next statement means all 55 child views were found.
      id = R.id.wannenghuiLL;
      LinearLayout wannenghuiLL = ViewBindings.findChildViewById(rootView, id);
      if (wannenghuiLL == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after every lookup has succeeded. A root that is
      // not a ConstraintLayout therefore throws ClassCastException and never the missing-id
      // exception.
      return new LayoutRoomgiftAudioBinding((ConstraintLayout) rootView, avatarView, balanceLL,
          bottomLL, chargeLL, countLL, giftinde, giftplusRL, hongbaoLL, inputRL, ivDescTop,
          ivInputBack, ivWhatDownArrow, layoutOptions, layoutShape1, layoutShape2, layoutWhat,
          llGiftDesc, llReceiver, llReceiverFull, llSend, numinputCL, receSelAllLL,
          recyclerGiftNums, rlGift, rvCate, rvGifts, rvReceivers, scrollRL, tvChoseHint, tvGiftdes,
          tvGiftplus, tvHongbao, tvInput0, tvInput1, tvInput2, tvInput3, tvInput4, tvInput5,
          tvInput6, tvInput7, tvInput8, tvInput9, tvInputNum, tvInputOk, tvMoney, tvNickname,
          tvSelectedcount, tvSendWho, tvSendgift, tvWannenghui, vLineGift, vLineGiftDes,
          vLineReceivers, vLineSend, wannenghuiLL);
    }
    // Reached only through a break. getResourceName turns the integer id into a name of the form
    // package:id/entry, so the message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that catch errors from bind or inflate must catch
    // this type to handle a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
