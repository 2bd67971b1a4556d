/*
 * Declares the member-injection method that fills in a ChangePasswordDialogFragment instance's
 * dependencies.
 */
package com.brivofen.evoucher.change.view.fragment.adminControl.dialog;

public interface ChangePasswordDialogFragment_GeneratedInjector {
  void injectChangePasswordDialogFragment(ChangePasswordDialogFragment changePasswordDialogFragment);
}
