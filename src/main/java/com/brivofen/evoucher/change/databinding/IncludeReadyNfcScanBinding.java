/*
 * Inflates or wraps the NFC-scan prompt layout and keeps only its root, since no child view is
 * looked up. Both inflate overloads end in bind, which rejects a null view and casts it to
 * LinearLayout.
 */
package com.brivofen.evoucher.change.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brivofen.evoucher.change.R;

/**
 * Holds the root of include_ready_nfc_scan. The layout has no views with ids, so the binding only
 * keeps its root.
 */
public final class IncludeReadyNfcScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private IncludeReadyNfcScanBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeReadyNfcScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeReadyNfcScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching goes through addView, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.include_ready_nfc_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeReadyNfcScanBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout raises ClassCastException here.
    return new IncludeReadyNfcScanBinding((LinearLayout) rootView);
  }
}
