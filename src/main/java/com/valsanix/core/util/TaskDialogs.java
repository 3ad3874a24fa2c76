/*
 * Shows a task failure or task finish dialog and attaches the caller's ResultCallback. Each method
 * first runs init on a new AppInitializer with the context, then builds the dialog, shows it and
 * sets the callback.
 */
package com.valsanix.core.util;

import android.content.Context;

import callback.ResultCallback;
import app.dialog.TaskFailDialog;
import app.dialog.TaskFinishDialog;

public class TaskDialogs {
    public static final String TASK_EXIT = "task_exit";
    public static final String TASK_RESTART = "task_restart";
    public static final String TASK_CONTINUE = "task_continue";

    public static void showExitDialog(Context context, ResultCallback callback) {
        new AppInitializer().init(context);
        TaskFailDialog dialog = new TaskFailDialog(context);
        dialog.show();
        // The callback is attached only after show, so it is set while the dialog is already
        // visible.
        dialog.setCallback(callback);
    }

    public static void showRestartDialog(Context context, boolean isSuccess, String msg, ResultCallback callback) {
        new AppInitializer().init(context);
        TaskFinishDialog dialog = new TaskFinishDialog(context);
        // The success flag and message are applied before show.
        dialog.updateStatus(isSuccess,msg);
        dialog.show();
        dialog.setCallback(callback);
    }
}
