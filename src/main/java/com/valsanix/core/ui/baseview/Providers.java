package com.valsanix.core.ui.baseview;

import com.trello.rxlifecycle4.LifecycleTransformer;

/**
 * Groups provider contracts.
 */
public interface Providers {

  /**
   * create() returns a LifecycleTransformer typed by the caller's T.
   */
  interface Provider {
    <T> LifecycleTransformer<T> create();
  }

}
