/*
 * Binds the fragment_price_setting layout: a share button, a RecyclerView and an included
 * result-not-found section that gets its own nested binding. bind resolves the three ids in order.
 * For the included section it passes the found view to IncludeResultNotFoundBinding.bind, so
 * whatever that method requires of the included view applies here too. A failed lookup here throws
 * before any binding is created.
 */
package com.brivofen.evoucher.change.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivofen.evoucher.change.R;

public final class FragmentPriceSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnShare;

  /**
   * Holds the binding built from the view with id no_result, not that view itself.
   */
  @NonNull
  public final IncludeResultNotFoundBinding noResult;

  @NonNull
  public final RecyclerView recyclerview;

  private FragmentPriceSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnShare, @NonNull IncludeResultNotFoundBinding noResult,
      @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.noResult = noResult;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPriceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPriceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_price_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPriceSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_share;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.no_result;
      // Looked up as a plain View because its children are resolved by the nested binding on the
      // next line, not here.
      View noResult = ViewBindings.findChildViewById(rootView, id);
      if (noResult == null) {
        break missingId;
      }
      // Runs before recyclerview is looked up, so a failure inside the included section is
      // reported even if recyclerview is also missing. If the nested bind throws, its exception
      // propagates instead of this method's message.
      IncludeResultNotFoundBinding binding_noResult = IncludeResultNotFoundBinding.bind(noResult);

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      return new FragmentPriceSettingBinding((ConstraintLayout) rootView, btnShare,
          binding_noResult, recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
