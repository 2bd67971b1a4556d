/*
 * Declares the method that injects fields into a MyAccessibilityService instance.
 */
package com.brivofen.evoucher.change.domain.services;

public interface MyAccessibilityService_GeneratedInjector {
  void injectMyAccessibilityService(MyAccessibilityService myAccessibilityService);
}
