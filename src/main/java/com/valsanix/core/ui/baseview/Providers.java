package com.valsanix.core.ui.baseview;

import za.c;

/**
 * Groups provider contracts.
 */
public interface Providers {

  /**
   * create() returns a c typed by the caller's T.
   */
  interface Provider {
    <T> c<T> create();
  }

}
