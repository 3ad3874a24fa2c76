/*
 * Declares listener registration, setListener to add and clearListeners to remove all, so that
 * holders can register without knowing the host.
 */
package com.valsanix.core.storyPlayer.pagePlayerManager.control

/**
 * Something that listeners of type T register with.
 */
interface Listenable<T> {
    fun setListener(listener: T)

    fun clearListeners()
}
