/*
 * Defines the single callback that dialogs, adapters and helpers use to report back; only onResult
 * must be implemented, the rest default to no-ops or forward.
 */
package callback;

/**
 * What a dialog, adapter or helper reports back to its caller. onResult carries the outcome;
 * dialogs with confirm and cancel buttons call onConfirm, onCancel and onDismiss, and a confirm
 * counts as a result.
 */
public interface ResultCallback {

    void onResult(Object data);

    /**
     * A confirm passes its data to onResult unless it is overridden.
     */
    default void onConfirm(Object data) {
        onResult(data);
    }

    default void onCancel() {
    }

    default void onDismiss() {
    }
}
