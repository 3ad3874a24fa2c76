/*
 * Notifies the host when the player is ready; card feedback defaults to nothing.
 */
package com.valsanix.core.storyPlayer.pagePlayerManager.player

import com.valsanix.core.model.network.accompany.CardFeedback

interface PlayerCallback {
    fun onPlayerReady()
    fun onCardFeedback(cardFeedback: CardFeedback) {}
}
