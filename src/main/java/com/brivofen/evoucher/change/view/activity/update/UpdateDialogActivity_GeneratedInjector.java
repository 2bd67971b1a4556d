/*
 * Declares the single method that injects members into an UpdateDialogActivity.
 */
package com.brivofen.evoucher.change.view.activity.update;

public interface UpdateDialogActivity_GeneratedInjector {
  void injectUpdateDialogActivity(UpdateDialogActivity updateDialogActivity);
}
