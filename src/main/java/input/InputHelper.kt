/*
 * Configures an EditText in one call: the IME action, the raw input type and an editor-action
 * listener that handles only the Done action.
 */
package input

import android.content.Context
import android.text.InputType
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * Sets up a chat input: text wraps over several lines while the keyboard shows a Done key, which
 * closes the keyboard (the message goes with the send button).
 */
object InputHelper {

    @JvmStatic
    fun setup(editText: EditText) {
        editText.imeOptions = EditorInfo.IME_ACTION_DONE
        // setRawInputType changes the type the keyboard sees without changing the view's key
        // listener or text transformation.
        editText.setRawInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE)
        editText.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)
                // Clearing focus keeps the cursor from staying in the field after the keyboard
                // closes.
                view.clearFocus()
                // Returning true consumes Done, and the false below leaves every other action to
                // the default handling.
                true
            } else {
                false
            }
        }
    }
}
