/*
 * Injects UpdateDialogActivity's members exactly once. The constructor adds a listener that calls
 * inject when the activity's context becomes available. inject casts this to
 * GeneratedComponentManagerHolder, fetches its component and calls injectUpdateDialogActivity.
 */
package com.brivofen.evoucher.change.view.activity.update;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.brivofen.evoucher.change.view.activity.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_UpdateDialogActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_UpdateDialogActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The flag is checked and set before the call, so repeated or reentrant inject calls do
    // nothing.
    if (!injected) {
      injected = true;
      ((UpdateDialogActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .injectUpdateDialogActivity((UpdateDialogActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
