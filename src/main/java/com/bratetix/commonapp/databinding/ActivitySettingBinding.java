/*
 * Binds the settings screen layout to typed references, so callers reach its rows, switches and
 * labels without looking each one up. A caller gets an instance from either inflate method, which
 * builds the view tree and passes its root to bind, or calls bind directly on a tree it already
 * has. bind finds twenty-one required descendants by resource ID in a fixed order. It passes them,
 * with the root cast to LinearLayout, to the private constructor, so every public field of a
 * returned instance refers to a view in that tree. If any ID is absent, no instance is made and
 * bind throws instead.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;
import com.kyleduo.switchbutton.SwitchButton;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed through getRoot; it is the very View that was
   * passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aboutLL;

  @NonNull
  public final LinearLayout bindLL;

  @NonNull
  public final LinearLayout blackLL;

  @NonNull
  public final LinearLayout clearcacheLL;

  @NonNull
  public final LinearLayout helpLL;

  @NonNull
  public final LinearLayout llDeviceManage;

  @NonNull
  public final LinearLayout logoffLL;

  /**
   * sbAccountProtect, sbPrivate and sbPush are typed as SwitchButton, so the layout must declare
   * that class under sb_account_protect, sb_private and sb_push; a view of another class there
   * makes bind fail with ClassCastException instead of the missing-ID error.
   */
  @NonNull
  public final SwitchButton sbAccountProtect;

  @NonNull
  public final SwitchButton sbPrivate;

  @NonNull
  public final SwitchButton sbPush;

  @NonNull
  public final LinearLayout setpwdLL;

  @NonNull
  public final LinearLayout switchAccountLL;

  @NonNull
  public final LinearLayout teenagerLL;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvLoginout;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvSwitchAccount;

  @NonNull
  public final TextView tvTeenager;

  @NonNull
  public final TextView tvWx;

  @NonNull
  public final View vLineTeenager;

  @NonNull
  public final LinearLayout wxLL;

  /**
   * Private, so bind is the only way to build an instance; it stores the already-checked views as
   * given and does no lookup of its own.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout aboutLL,
      @NonNull LinearLayout bindLL, @NonNull LinearLayout blackLL,
      @NonNull LinearLayout clearcacheLL, @NonNull LinearLayout helpLL,
      @NonNull LinearLayout llDeviceManage, @NonNull LinearLayout logoffLL,
      @NonNull SwitchButton sbAccountProtect, @NonNull SwitchButton sbPrivate,
      @NonNull SwitchButton sbPush, @NonNull LinearLayout setpwdLL,
      @NonNull LinearLayout switchAccountLL, @NonNull LinearLayout teenagerLL,
      @NonNull TextView tvCache, @NonNull TextView tvLoginout, @NonNull TextView tvMobile,
      @NonNull TextView tvSwitchAccount, @NonNull TextView tvTeenager, @NonNull TextView tvWx,
      @NonNull View vLineTeenager, @NonNull LinearLayout wxLL) {
    this.rootView = rootView;
    this.aboutLL = aboutLL;
    this.bindLL = bindLL;
    this.blackLL = blackLL;
    this.clearcacheLL = clearcacheLL;
    this.helpLL = helpLL;
    this.llDeviceManage = llDeviceManage;
    this.logoffLL = logoffLL;
    this.sbAccountProtect = sbAccountProtect;
    this.sbPrivate = sbPrivate;
    this.sbPush = sbPush;
    this.setpwdLL = setpwdLL;
    this.switchAccountLL = switchAccountLL;
    this.teenagerLL = teenagerLL;
    this.tvCache = tvCache;
    this.tvLoginout = tvLoginout;
    this.tvMobile = tvMobile;
    this.tvSwitchAccount = tvSwitchAccount;
    this.tvTeenager = tvTeenager;
    this.tvWx = tvWx;
    this.vLineTeenager = vLineTeenager;
    this.wxLL = wxLL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the root gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, so the inflater can use
    // parent only to make the root's layout parameters; attaching happens separately below. parent
    // must be non-null whenever attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if an ID is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break from this block leaves id
    // holding the first ID not found, which the code after the block puts in the error message.
    // Views found before the failure are dropped.
    missingId: {
      id = R.id.aboutLL;
      // findChildViewById searches only below the root, never the root itself, and returns null
      // when nothing matches; the first null breaks out at once, so later IDs are never searched.
      LinearLayout aboutLL = ViewBindings.findChildViewById(rootView, id);
      if (aboutLL == null) {
        break missingId;
      }

      id = R.id.bindLL;
      LinearLayout bindLL = ViewBindings.findChildViewById(rootView, id);
      if (bindLL == null) {
        break missingId;
      }

      id = R.id.blackLL;
      LinearLayout blackLL = ViewBindings.findChildViewById(rootView, id);
      if (blackLL == null) {
        break missingId;
      }

      id = R.id.clearcacheLL;
      LinearLayout clearcacheLL = ViewBindings.findChildViewById(rootView, id);
      if (clearcacheLL == null) {
        break missingId;
      }

      id = R.id.helpLL;
      LinearLayout helpLL = ViewBindings.findChildViewById(rootView, id);
      if (helpLL == null) {
        break missingId;
      }

      id = R.id.llDeviceManage;
      LinearLayout llDeviceManage = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceManage == null) {
        break missingId;
      }

      id = R.id.logoffLL;
      LinearLayout logoffLL = ViewBindings.findChildViewById(rootView, id);
      if (logoffLL == null) {
        break missingId;
      }

      id = R.id.sb_account_protect;
      SwitchButton sbAccountProtect = ViewBindings.findChildViewById(rootView, id);
      if (sbAccountProtect == null) {
        break missingId;
      }

      id = R.id.sb_private;
      SwitchButton sbPrivate = ViewBindings.findChildViewById(rootView, id);
      if (sbPrivate == null) {
        break missingId;
      }

      id = R.id.sb_push;
      SwitchButton sbPush = ViewBindings.findChildViewById(rootView, id);
      if (sbPush == null) {
        break missingId;
      }

      id = R.id.setpwdLL;
      LinearLayout setpwdLL = ViewBindings.findChildViewById(rootView, id);
      if (setpwdLL == null) {
        break missingId;
      }

      id = R.id.switchAccountLL;
      LinearLayout switchAccountLL = ViewBindings.findChildViewById(rootView, id);
      if (switchAccountLL == null) {
        break missingId;
      }

      id = R.id.teenagerLL;
      LinearLayout teenagerLL = ViewBindings.findChildViewById(rootView, id);
      if (teenagerLL == null) {
        break missingId;
      }

      id = R.id.tv_cache;
      TextView tvCache = ViewBindings.findChildViewById(rootView, id);
      if (tvCache == null) {
        break missingId;
      }

      id = R.id.tv_loginout;
      TextView tvLoginout = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginout == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_switch_account;
      TextView tvSwitchAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchAccount == null) {
        break missingId;
      }

      id = R.id.tv_teenager;
      TextView tvTeenager = ViewBindings.findChildViewById(rootView, id);
      if (tvTeenager == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      TextView tvWx = ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

      id = R.id.v_line_teenager;
      View vLineTeenager = ViewBindings.findChildViewById(rootView, id);
      if (vLineTeenager == null) {
        break missingId;
      }

      id = R.id.wxLL;
      LinearLayout wxLL = ViewBindings.findChildViewById(rootView, id);
      if (wxLL == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null; the cast assumes the layout's
      // root element is a LinearLayout and throws ClassCastException otherwise.
      return new ActivitySettingBinding((LinearLayout) rootView, aboutLL, bindLL, blackLL,
          clearcacheLL, helpLL, llDeviceManage, logoffLL, sbAccountProtect, sbPrivate, sbPush,
          setpwdLL, switchAccountLL, teenagerLL, tvCache, tvLoginout, tvMobile, tvSwitchAccount,
          tvTeenager, tvWx, vLineTeenager, wxLL);
    }
    // Example: if tv_cache is absent but the thirteen views searched before it exist, id is
    // R.id.tv_cache here, and getResourceName gives its full name in package:id/tv_cache form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception reaches whoever called bind or inflate; it means the layout and this class
    // disagree about which views exist.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
