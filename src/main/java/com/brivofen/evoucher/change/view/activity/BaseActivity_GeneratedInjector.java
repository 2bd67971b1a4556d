/*
 * Declares the method that injects fields into a BaseActivity instance.
 */
package com.brivofen.evoucher.change.view.activity;

public interface BaseActivity_GeneratedInjector {
  void injectBaseActivity(BaseActivity baseActivity);
}
