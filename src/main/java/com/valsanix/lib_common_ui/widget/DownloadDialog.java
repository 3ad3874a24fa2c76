/*
 * Full-screen dialog that reports download progress through a circular progress view, a percentage
 * label and a description label, all inflated from dialog_download. The constructor finds the
 * three views and pins the window to the top at match-parent size. setProgress, setProgressPercent
 * and setDescribeText write to those views only while the references are non-null, so after
 * clearViews each of these setters is silently ignored.
 */
package com.valsanix.lib_common_ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valsanix.lib_common_ui.R;

public class DownloadDialog extends Dialog {

    public View rootLayout;
    public TextView progressText;
    public TextView describeText;

    public CircularProgressView progressView;

    public DownloadDialog(@NonNull Context context) {
        super(context,R.style.transparentBackDownLoadDialog);
        rootLayout = View.inflate(context, R.layout.dialog_download,null);
        setContentView(rootLayout);
        progressView = rootLayout.findViewById(R.id.cpvProgress);
        progressText = rootLayout.findViewById(R.id.tvDownLoadProgress);
        describeText = rootLayout.findViewById(R.id.tvDownLoadDescribe);

        Window window = getWindow();
        // getWindow can return null; in that case the dialog keeps the size and position from its
        // style.
        if(null != window){
            // dialog 显示在顶部并铺满全屏
            WindowManager.LayoutParams attr = window.getAttributes();
            attr.gravity = Gravity.TOP;
            attr.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attr.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(attr);
        }

    }

    public void clearViews(){
        progressView = null;
        progressText = null;
        describeText = null;
    }

    public void setProgress(int progress){
        if(null != progressView){
            progressView.setProgress(progress);
        }
    }

    public void setDescribeText(String text){
        if(null != describeText){
            describeText.setText(text);
        }
    }

    public void setProgressPercent(int percent){
        if(null != progressText){
            // There is no range check: 42 becomes "42%", and values above 100 or below 0 are shown
            // as they are.
            progressText.setText(percent + "%");
        }
    }

}
