/*
 * A ConstraintLayout that, after its XML children are inflated, appends the shared error and
 * loading layouts. Each is added only when a lookup for its id finds no view, so a layout can
 * supply its own.
 */
package com.valsanix.lib_common_ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valsanix.lib_common_ui.R;

import app.font.ViewUtil;

public class LoadingLayoutView extends ConstraintLayout {
    public LoadingLayoutView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Checking before inflating keeps a layout that already declares this id from getting a
        // second copy.
        if(ViewUtil.findViewInView(this, R.id.ice_base_view_stub_error) == null){
            LayoutInflater.from(getContext())
                    .inflate(R.layout.ice_base_include_error_stub, this);
        }

        if(ViewUtil.findViewInView(this, R.id.ice_base_view_stub_loading) == null){
            LayoutInflater.from(getContext())
                    .inflate(R.layout.ice_base_include_loading, this);
        }
    }
}
