package com.valsanix.lib_log;

/*
 * @Description: 对象 解析器
 */
public interface ObjectFormatter<ivCardType8> {
    /**
     * Format by type
     */
    String format(ivCardType8 data);
}
