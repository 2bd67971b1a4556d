/*
 * Declares the inject method that SingletonC implements and Hilt_BaseApplication calls.
 */
package com.brivofen.evoucher.change;

public interface BaseApplication_GeneratedInjector {
  void injectBaseApplication(BaseApplication baseApplication);
}
