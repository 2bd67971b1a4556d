/*
 * Declares the single method that injects members into a HomeActivity.
 */
package com.brivofen.evoucher.change.view.activity.home;

public interface HomeActivity_GeneratedInjector {
  void injectHomeActivity(HomeActivity homeActivity);
}
