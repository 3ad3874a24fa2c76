/*
 * Single callback reporting whether an operation finished successfully.
 */
package com.valsanix.lib_network.downloadfile;

public interface OnCompleteListener {
    void onComplete(boolean isSuccess);
}
