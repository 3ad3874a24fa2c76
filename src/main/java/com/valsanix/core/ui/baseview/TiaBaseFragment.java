/*
 * Base fragment that inflates a layout the subclass chooses and runs a fixed setup sequence: view
 * binding, MVP view inflation, listeners, then views. Each lifecycle callback is forwarded to the
 * LifecycleRegistry, and create() ties Rx streams to the fragment's DESTROY event. The root view
 * is made clickable so taps do not fall through to views beneath the fragment.
 */
package com.valsanix.core.ui.baseview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleRegistry;

import com.trello.rxlifecycle4.android.FragmentEvent;
import com.trello.rxlifecycle4.components.support.RxFragment;

import java.util.ArrayList;
import java.util.List;

import com.trello.rxlifecycle4.LifecycleTransformer;

public abstract class TiaBaseFragment extends RxFragment implements Providers.Provider {
    public View rootView;

    public List<TiaBaseActMvpView> mvpViews;

    /**
     * Inflates each MVP view against the host activity, so it must run while the fragment is
     * attached, as it is during onCreateView.
     */
    private void attachMvpViews() {
        mvpViews = createMvpViews();
        for (TiaBaseActMvpView view : mvpViews) {
            view.inflateView(getActivity());
        }
    }

    @NonNull
    @Override
    public <T> LifecycleTransformer<T> create() {
        return bindUntilEvent(FragmentEvent.DESTROY);
    }

    @MainThread
    public void addLifecycleObserver(@NonNull LifecycleObserver observer) {
        this.getLifecycle().addObserver(observer);
    }

    public abstract int getLayoutId();

    public abstract void bindViews(View rootView);

    public abstract void initListeners();

    public abstract void initViews();

    /**
     * Empty by default; override to supply the MVP views that attachMvpViews inflates.
     */
    public List<TiaBaseActMvpView> createMvpViews() {
        return new ArrayList<>();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 0 is not a valid layout resource, so this fails fast with IllegalArgumentException.
        if (getLayoutId() == 0) {
            throw new IllegalArgumentException("getLayoutId 返回错误");
        }
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = LayoutInflater.from(getActivity()).inflate(getLayoutId(), container, false);
        ((LifecycleRegistry) this.getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        // bindViews runs before MVP inflation, listeners and initViews, so view references are
        // ready for those later steps.
        bindViews(rootView);
        attachMvpViews();
        initListeners();
        initViews();
        // A clickable root consumes taps that no child handles, so they do not reach views behind
        // the fragment.
        rootView.setClickable(true);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((LifecycleRegistry) this.getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    }

    @Override
    public void onPause() {
        super.onPause();
        ((LifecycleRegistry) this.getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((LifecycleRegistry) this.getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onStart() {
        super.onStart();
        ((LifecycleRegistry) this.getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    public void onStop() {
        super.onStop();
        ((LifecycleRegistry) this.getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }
}
