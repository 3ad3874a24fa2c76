/*
 * Empty subclass that inherits all of JCommonService's behavior unchanged.
 */
package com.valsanix.feature.service;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {

}
