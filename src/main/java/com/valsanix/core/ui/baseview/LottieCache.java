/*
 * Keeps one process-wide cache of Lottie compositions keyed by asset file name, plus a registry of
 * animation views keyed by view id. bindAnimation registers a view, then loadComposition either
 * answers from the cache or loads the asset asynchronously, stores it and applies it to the view.
 * pauseAll and resumeAll act on every registered view, and views and compositions stay referenced
 * until clear runs.
 */
package com.valsanix.core.ui.baseview;

import android.content.Context;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LottieCache {
    public static LottieCache instance;

    public final Context context;
    public final Map<String, LottieComposition> compositionCache;

    public final Map<Integer, LottieAnimationView> viewsById;

    public LottieCache(Context context) {
        this.context = context.getApplicationContext();
        compositionCache = new HashMap<>();
        viewsById = new ConcurrentHashMap<>();
    }

    public synchronized static LottieCache getInstance(Context context) {
        if (instance == null) {
            instance = new LottieCache(context);
        }
        return instance;
    }

    public void clear(){
        compositionCache.clear();
        viewsById.clear();
    }

    // 加载或者从缓存中获取 composition
    public void loadComposition(String fileName, LottieListener<LottieComposition> onLoaded) {
        // On a cache hit the listener runs synchronously before returning; on a miss this returns
        // at once and the listener fires later. Two misses for the same name before either
        // finishes each start a load, and the later result overwrites the earlier entry.
        if (compositionCache.containsKey(fileName)) {
            onLoaded.onResult(compositionCache.get(fileName));
            return;
        }
        LottieCompositionFactory.fromAsset(context, fileName)
            .addListener(composition -> putAndNotify(fileName, onLoaded, composition))
            .addFailureListener(error -> onLoadError(onLoaded, error));
    }

    public static void onLoadError(LottieListener<LottieComposition> onLoaded, Throwable error){
        // Failure is passed on as a null composition, which applyComposition ignores, so the view
        // keeps whatever it showed before.
        onLoaded.onResult(null);
    }

    public final void putAndNotify(String fileName, LottieListener<LottieComposition> onLoaded, LottieComposition composition) {
        compositionCache.put(fileName, composition);
        onLoaded.onResult(composition);
    }

    // 绑定动画
    public void bindAnimation(LottieAnimationView lottieAnimationView, String fileName) {
        int id = lottieAnimationView.getId();
        // Views without an id get a generated one so they can be keyed; another view with the same
        // id replaces the earlier entry.
        if (id == View.NO_ID) {
            id = View.generateViewId();
            lottieAnimationView.setId(id);
        }
        viewsById.put(id, lottieAnimationView);

        loadComposition(fileName, composition -> applyComposition(lottieAnimationView, composition));
    }

    public static void applyComposition(LottieAnimationView view, LottieComposition composition){
        if (composition != null) {
            view.setComposition(composition);
            view.setSpeed(0.9f);
            view.setRepeatCount(0);
        }
    }

    // 暂停所有正在播放的动画
    public void pauseAll() {
        for (LottieAnimationView view : viewsById.values()) {
            if (view.isAnimating()) {
                view.pauseAnimation();
            }
        }
    }

    // 恢复播放到一半的动画
    public void resumeAll() {
        for (LottieAnimationView view : viewsById.values()) {
            // Progress strictly between 0 and 1 picks animations stopped midway; ones never
            // started (0) or finished (1) are skipped.
            if (view.getProgress() > 0 && view.getProgress() < 1) {
                view.resumeAnimation();
            }
        }
    }
}
