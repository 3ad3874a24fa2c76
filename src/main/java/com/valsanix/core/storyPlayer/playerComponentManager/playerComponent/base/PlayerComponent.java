/*
 * Contract for a player component. init receives an app.player.PlayerContext; lifecycle and touch
 * hooks default to doing nothing, so implementers override only the ones they need. Each component
 * must report whether it is enabled and give an order value, and must handle configuration changes
 * and activity results.
 */
package com.valsanix.core.storyPlayer.playerComponentManager.playerComponent.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

public interface PlayerComponent {

    void init(app.player.PlayerContext gpuPlayer);

    default void onPause2() {
    }

    default void onPostResume() {
    }

    default void onDestroy() {
    }

    default void onStart() {
    }

    default void onStop() {
    }

    default void onResume2() {
    }

    default void onTouchEvent(MotionEvent event) {
    }

    boolean isEnabled();

    /**
     * @return 用于排序的优先级
     */
    int getOrder();

    void onConfigChanged(Configuration newConfig);

    void onActivityResult(int requestCode, int resultCode, @Nullable Intent data);
}
