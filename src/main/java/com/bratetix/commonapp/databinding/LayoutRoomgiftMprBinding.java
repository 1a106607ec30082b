/*
 * Binds the children of the layout_roomgift_mpr layout to typed fields so callers reach each view
 * without their own findViewById calls. Callers either inflate the layout through one of the two
 * inflate methods, both of which end in bind, or call bind on a view tree that already exists.
 * bind looks up forty required ids in a fixed order and stops at the first one that is absent,
 * reporting its resource name in a NullPointerException. Only when every lookup succeeds does it
 * cast the root to RelativeLayout and build the instance. Every field is final and set once in the
 * private constructor, so an instance keeps the views found at bind time for its whole life.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import lib.shapeview.autosize.AutoSizeImageView;

import me.grantland.widget.AutofitTextView;

public final class LayoutRoomgiftMprBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view passed to bind, cast to
   * RelativeLayout, so the layout's top element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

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

  /**
   * Holds the binding object of an included layout rather than a view, built in bind from the view
   * found under id giftplusRL; children of that include are reached through this object.
   */
  @NonNull
  public final LayoutRoomGiftFloatSendBinding giftplusRL;

  @NonNull
  public final LinearLayout hongbaoLL;

  @NonNull
  public final RelativeLayout inputRL;

  @NonNull
  public final AutoSizeImageView ivBackground;

  @NonNull
  public final ImageView ivInputBack;

  @NonNull
  public final FrameLayout layoutGiftContent;

  @NonNull
  public final ConstraintLayout numinputCL;

  @NonNull
  public final LinearLayout receSelAllLL;

  /**
   * Declared as the platform RecyclerView while the three lists below use MyRecyclerView; each
   * field type must match the element in the layout, because bind's generic lookup casts on
   * assignment.
   */
  @NonNull
  public final RecyclerView recyclerGiftNums;

  @NonNull
  public final MyRecyclerView rvCate;

  @NonNull
  public final MyRecyclerView rvGifts;

  @NonNull
  public final MyRecyclerView rvReceivers;

  @NonNull
  public final RelativeLayout scrollRL;

  @NonNull
  public final TextView tvGiftInto;

  @NonNull
  public final TextView tvGiftToWhat;

  /**
   * Typed as the AutofitTextView from the imported widget library, as ivBackground above is typed
   * AutoSizeImageView; the layout must use these exact classes or subclasses for the lookups in
   * bind to succeed.
   */
  @NonNull
  public final AutofitTextView tvGiftdes;

  @NonNull
  public final TextView tvHongbao;

  /**
   * tvInput0 through tvInput9 are ten separate fields bound from ids tv_input_0 to tv_input_9;
   * there is no array, so code that picks one by digit needs its own mapping, for example digit 7
   * to tvInput7.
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
  public final TextView tvPoint;

  @NonNull
  public final TextView tvSelectedcount;

  @NonNull
  public final TextView tvSendgift;

  @NonNull
  public final TextView tvWannenghui;

  @NonNull
  public final LinearLayout wannenghuiLL;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; it stores the
   * references as given and does no checks of its own.
   */
  private LayoutRoomgiftMprBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout balanceLL,
      @NonNull LinearLayout bottomLL, @NonNull LinearLayout chargeLL, @NonNull LinearLayout countLL,
      @NonNull LinearLayout giftinde, @NonNull LayoutRoomGiftFloatSendBinding giftplusRL,
      @NonNull LinearLayout hongbaoLL, @NonNull RelativeLayout inputRL,
      @NonNull AutoSizeImageView ivBackground, @NonNull ImageView ivInputBack,
      @NonNull FrameLayout layoutGiftContent, @NonNull ConstraintLayout numinputCL,
      @NonNull LinearLayout receSelAllLL, @NonNull RecyclerView recyclerGiftNums,
      @NonNull MyRecyclerView rvCate, @NonNull MyRecyclerView rvGifts,
      @NonNull MyRecyclerView rvReceivers, @NonNull RelativeLayout scrollRL,
      @NonNull TextView tvGiftInto, @NonNull TextView tvGiftToWhat, @NonNull AutofitTextView tvGiftdes,
      @NonNull TextView tvHongbao, @NonNull TextView tvInput0, @NonNull TextView tvInput1,
      @NonNull TextView tvInput2, @NonNull TextView tvInput3, @NonNull TextView tvInput4,
      @NonNull TextView tvInput5, @NonNull TextView tvInput6, @NonNull TextView tvInput7,
      @NonNull TextView tvInput8, @NonNull TextView tvInput9, @NonNull TextView tvInputNum,
      @NonNull TextView tvInputOk, @NonNull TextView tvMoney, @NonNull TextView tvPoint,
      @NonNull TextView tvSelectedcount, @NonNull TextView tvSendgift, @NonNull TextView tvWannenghui,
      @NonNull LinearLayout wannenghuiLL) {
    this.rootView = rootView;
    this.balanceLL = balanceLL;
    this.bottomLL = bottomLL;
    this.chargeLL = chargeLL;
    this.countLL = countLL;
    this.giftinde = giftinde;
    this.giftplusRL = giftplusRL;
    this.hongbaoLL = hongbaoLL;
    this.inputRL = inputRL;
    this.ivBackground = ivBackground;
    this.ivInputBack = ivInputBack;
    this.layoutGiftContent = layoutGiftContent;
    this.numinputCL = numinputCL;
    this.receSelAllLL = receSelAllLL;
    this.recyclerGiftNums = recyclerGiftNums;
    this.rvCate = rvCate;
    this.rvGifts = rvGifts;
    this.rvReceivers = rvReceivers;
    this.scrollRL = scrollRL;
    this.tvGiftInto = tvGiftInto;
    this.tvGiftToWhat = tvGiftToWhat;
    this.tvGiftdes = tvGiftdes;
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
    this.tvPoint = tvPoint;
    this.tvSelectedcount = tvSelectedcount;
    this.tvSendgift = tvSendgift;
    this.tvWannenghui = tvWannenghui;
    this.wannenghuiLL = wannenghuiLL;
  }

  /**
   * The covariant RelativeLayout return type lets callers use the root's RelativeLayout API
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into layout
   * parameters and the root stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static LayoutRoomgiftMprBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater even when attachToParent is true, so parent only supplies layout
   * parameters for the root and the inflater returns the layout's root rather than parent;
   * attaching is done separately by addView.
   */
  @NonNull
  public static LayoutRoomgiftMprBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_roomgift_mpr, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a layout missing a required id is already inside parent
    // when bind throws.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the required ids, whether it was inflated here or obtained
   * elsewhere.
   */
  @NonNull
  public static LayoutRoomgiftMprBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id that failed;
    // each step assigns it before its lookup for that reason.
    int id;
    // Each check breaks out of this block at the first null and skips the remaining lookups, so
    // the order here decides which id is reported when several are absent: with both bottomLL and
    // tv_money missing, only bottomLL is named.
    missingId: {
      id = R.id.balanceLL;
      // findChildViewById is generic and takes its type from the variable, so a view of another
      // class under this id throws ClassCastException here instead of reaching the missing-id
      // report.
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
      // Looked up as a plain View because it is the root of an included layout; only its presence
      // is checked at this step.
      View giftplusRL = ViewBindings.findChildViewById(rootView, id);
      if (giftplusRL == null) {
        break missingId;
      }
      // The include's own binding class resolves its children; this runs before the later lookups,
      // so any exception from it surfaces before they are reached.
      LayoutRoomGiftFloatSendBinding binding_giftplusRL = LayoutRoomGiftFloatSendBinding.bind(giftplusRL);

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

      id = R.id.ivBackground;
      AutoSizeImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_input_back;
      ImageView ivInputBack = ViewBindings.findChildViewById(rootView, id);
      if (ivInputBack == null) {
        break missingId;
      }

      id = R.id.layoutGiftContent;
      FrameLayout layoutGiftContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutGiftContent == null) {
        break missingId;
      }

      id = R.id.numinputCL;
      ConstraintLayout numinputCL = ViewBindings.findChildViewById(rootView, id);
      if (numinputCL == null) {
        break missingId;
      }

      id = R.id.rece_sel_allLL;
      LinearLayout receSelAllLL = ViewBindings.findChildViewById(rootView, id);
      if (receSelAllLL == null) {
        break missingId;
      }

      id = R.id.recyclerGiftNums;
      RecyclerView recyclerGiftNums = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGiftNums == null) {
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

      id = R.id.tvGiftInto;
      TextView tvGiftInto = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftInto == null) {
        break missingId;
      }

      id = R.id.tvGiftToWhat;
      TextView tvGiftToWhat = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftToWhat == null) {
        break missingId;
      }

      id = R.id.tv_giftdes;
      AutofitTextView tvGiftdes = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftdes == null) {
        break missingId;
      }

      id = R.id.tv_hongbao;
      TextView tvHongbao = ViewBindings.findChildViewById(rootView, id);
      if (tvHongbao == null) {
        break missingId;
      }

      // The ten digit-numbered ids are checked in ascending order, so when several are absent the
      // lowest-numbered one is the one reported.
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

      id = R.id.tvPoint;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_selectedcount;
      TextView tvSelectedcount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedcount == null) {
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

      id = R.id.wannenghuiLL;
      LinearLayout wannenghuiLL = ViewBindings.findChildViewById(rootView, id);
      if (wannenghuiLL == null) {
        break missingId;
      }

      // The cast is reached only after every lookup succeeded; a root that is not a RelativeLayout
      // fails here with ClassCastException rather than the missing-id message.
      return new LayoutRoomgiftMprBinding((RelativeLayout) rootView, balanceLL, bottomLL, chargeLL,
          countLL, giftinde, binding_giftplusRL, hongbaoLL, inputRL, ivBackground, ivInputBack,
          layoutGiftContent, numinputCL, receSelAllLL, recyclerGiftNums, rvCate, rvGifts,
          rvReceivers, scrollRL, tvGiftInto, tvGiftToWhat, tvGiftdes, tvHongbao, tvInput0, tvInput1,
          tvInput2, tvInput3, tvInput4, tvInput5, tvInput6, tvInput7, tvInput8, tvInput9, tvInputNum,
          tvInputOk, tvMoney, tvPoint, tvSelectedcount, tvSendgift, tvWannenghui, wannenghuiLL);
    }
    // Reached only through a break; getResourceName turns the failed id into its full
    // package:type/entry name, which is easier to match to the layout file than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled with NullPointerException, so callers that want to catch layout
    // errors must catch that type; the message ends with the name built above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
