package com.valsanix.core.util;

import java.util.Collection;
import java.util.Iterator;

public class CollectionUtils {
    /**
     * 获取集合中的第一个元素
     *
     * @param collection 集合
     * @return 第一个元素
     */
    public static <T> T firstOrNull(Collection<T> collection) {
        // Returns null both for a null or empty collection and for a null first element. "First"
        // follows the collection's iteration order.
        if (collection == null) {
            return null;
        }
        Iterator<T> iterator = collection.iterator();
        if (iterator.hasNext()) {
            return iterator.next();
        } else {
            return null;
        }
    }

    /**
     * 判断集合是否为空
     *
     * @param collection 集合
     * @return true-集合为空, false-集合不为空
     */
    public static <T> boolean isNullOrEmpty(Collection<T> collection) {
        // Null counts as empty.
        return collection == null || collection.isEmpty();
    }

    /**
     * 判断集合是否不为空
     *
     * @param collection 集合
     * @return true-集合不为空, false-集合为空
     */
    public static <T> boolean isNotEmpty(Collection<T> collection) {
        return !isNullOrEmpty(collection);
    }

    /**
     * 获取集合大小
     *
     * @param collection 集合
     * @return 集合大小
     */
    public static <T> int sizeOf(Collection<T> collection) {
        // Null gives 0.
        return collection == null ? 0 : collection.size();
    }
}
