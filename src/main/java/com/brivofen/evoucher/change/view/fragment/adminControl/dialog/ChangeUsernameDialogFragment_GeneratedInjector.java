/*
 * Declares the member-injection method that fills in a ChangeUsernameDialogFragment instance's
 * dependencies.
 */
package com.brivofen.evoucher.change.view.fragment.adminControl.dialog;

public interface ChangeUsernameDialogFragment_GeneratedInjector {
  void injectChangeUsernameDialogFragment(ChangeUsernameDialogFragment changeUsernameDialogFragment);
}
