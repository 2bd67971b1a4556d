/*
 * Declares the single method that injects members into a BaseFragment.
 */
package com.brivofen.evoucher.change.view.fragment;

public interface BaseFragment_GeneratedInjector {
  void injectBaseFragment(BaseFragment baseFragment);
}
