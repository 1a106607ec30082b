/*
 * Binds the activity_oto_words layout to typed fields for its root and six child views. `inflate`
 * builds a detached view tree and passes its root to `bind`. `bind` looks up each required id in
 * turn and either wraps the views in a new instance or throws, naming the first id it could not
 * find.
 */
package com.bratetix.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratetix.commonapp.R;

public final class ActivityOtoWordsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etWords;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout leftRL;

  @NonNull
  public final RelativeLayout rightRL;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so `bind` is the only way to create an instance, and it runs only
   * after all six lookups succeed. That is why every public field can be declared non-null.
   */
  private ActivityOtoWordsBinding(@NonNull RelativeLayout rootView, @NonNull EditText etWords,
      @NonNull ImageView ivBack, @NonNull RelativeLayout leftRL, @NonNull RelativeLayout rightRL,
      @NonNull TextView tvSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etWords = etWords;
    this.ivBack = ivBack;
    this.leftRL = leftRL;
    this.rightRL = rightRL;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtoWordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false. The root is inflated without parent-derived `LayoutParams` and
    // is not added to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtoWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates with attach set to false and attaches by hand afterwards. With attach
    // set to true, `LayoutInflater` would return the parent instead of the layout root, and `bind`
    // needs the root. Passing true for `attachToParent` with a null parent throws a
    // `NullPointerException` at `addView`.
    View root = inflater.inflate(R.layout.activity_oto_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtoWordsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this labeled block while `id` still holds that view's id. Only
    // reaching the `return` inside the block skips the throw below.
    missingId: {
      id = R.id.et_words;
      EditText etWords = ViewBindings.findChildViewById(rootView, id);
      if (etWords == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.leftRL;
      RelativeLayout leftRL = ViewBindings.findChildViewById(rootView, id);
      if (leftRL == null) {
        break missingId;
      }

      id = R.id.rightRL;
      RelativeLayout rightRL = ViewBindings.findChildViewById(rootView, id);
      if (rightRL == null) {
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

      // The cast throws `ClassCastException` if the root view passed to `bind` is not a
      // `RelativeLayout`.
      return new ActivityOtoWordsBinding((RelativeLayout) rootView, etWords, ivBack, leftRL,
          rightRL, tvSave, tvTitle);
    }
    // Example: if `et_words` is found but `iv_back` is not, `id` is `R.id.iv_back`.
    // `getResourceName` then gives "<package>:id/iv_back", and that string ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
