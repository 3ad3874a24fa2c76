/*
 * Serializable callback whose OnDataReceived does nothing unless a subclass overrides it.
 */
package com.valsanix.feature;

import java.io.Serializable;

public class LoadingCallBack implements Serializable {

    public void OnDataReceived() {
        //数据接收完成
    }
}
