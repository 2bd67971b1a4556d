/*
 * Declares the member-injection method for an AdminAuthenticatorDialog instance.
 */
package com.brivofen.evoucher.change.view.fragment.appLock.dialog;

public interface AdminAuthenticatorDialog_GeneratedInjector {
  void injectAdminAuthenticatorDialog(AdminAuthenticatorDialog adminAuthenticatorDialog);
}
