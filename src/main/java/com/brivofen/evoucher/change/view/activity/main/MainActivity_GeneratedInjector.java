/*
 * Declares the single method that injects members into a MainActivity.
 */
package com.brivofen.evoucher.change.view.activity.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
