/*
 * Declares the single method that injects members into an AddInputActivity.
 */
package com.brivofen.evoucher.change.view.activity.addinput;

public interface AddInputActivity_GeneratedInjector {
  void injectAddInputActivity(AddInputActivity addInputActivity);
}
