/*
 * Implements Listenable with a thread-safe, duplicate-free list; notifyListeners runs an action on
 * each listener in turn.
 */
package com.valsanix.core.storyPlayer.pagePlayerManager.control

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Keeps the registered listeners in registration order and passes calls on to each of them. A
 * listener registered twice is called once.
 */
open class ListenerHost<T> : Listenable<T> {
    /**
     * Iteration works on a snapshot, so listeners added or cleared during notifyListeners do not
     * disturb the running loop.
     */
    private val listeners = CopyOnWriteArrayList<T>()

    override fun setListener(listener: T) {
        // addIfAbsent compares with equals, so an equal listener already present is not added
        // again.
        listeners.addIfAbsent(listener)
    }

    override fun clearListeners() {
        listeners.clear()
    }

    fun notifyListeners(action: (T) -> Unit) {
        for (listener in listeners) {
            action(listener)
        }
    }
}
