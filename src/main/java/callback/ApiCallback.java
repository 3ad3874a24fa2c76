/*
 * Retrofit calls onResponse or onFailure. The rest is a chain of overridable hooks, each passing
 * to the next by default and ending in a warning log. Subclasses must supply onSuccess and
 * override whichever link they want: onErrorResponse to see every server error, or the onError
 * overloads to catch each kind at the end.
 */
package callback;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.valsanix.core.event.CoreEventBus;
import android.util.Log;
import com.valsanix.lib_network.bean.ErrorResponse;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback of the view models. A 2xx reply goes to onSuccess with its body. Any other
 * reply is read as the server's error body (err, message, requestID) and goes to onErrorResponse,
 * which by default hands it to onError; a 401 also reports the account as kicked out. A request
 * that fails without a reply goes through onFailure, onException and onError(Throwable); a
 * network failure also reports the network trouble.
 */
public abstract class ApiCallback<T> implements Callback<T> {

    public abstract void onSuccess(T data);

    @Override
    public void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
        if (response.isSuccessful()) {
            // A 2xx reply without a body gives onSuccess null.
            onSuccess(response.body());
            return;
        }
        ErrorResponse error = readError(response);
        // The kick-out event is sent before the subclass hears of the error.
        if (response.code() == 401) {
            CoreEventBus.INSTANCE.sendKickedOutEvent(error.getMessage());
        }
        onErrorResponse(error);
    }

    @Override
    public void onFailure(@NonNull Call<T> call, @NonNull Throwable t) {
        onFailure(t);
    }

    public void onFailure(@NonNull Throwable t) {
        // Only an IOException counts as network trouble; any other throwable skips the event and
        // goes straight on to onException.
        if (t instanceof IOException) {
            CoreEventBus.INSTANCE.sendNetTroubleEvent(t.getMessage());
        }
        onException(t);
    }

    public void onException(Throwable e) {
        onError(e);
    }

    public void onError(@NonNull Throwable e) {
        Log.w("ApiCallback", "request failed", e);
    }

    public void onErrorResponse(ErrorResponse errorResponse) {
        onError(errorResponse);
    }

    public void onError(ErrorResponse errorResponse) {
        Log.w("ApiCallback", "server error: " + errorResponse);
    }

    /**
     * The error body as the server sends it; a missing or unreadable body gives an ErrorResponse
     * holding the HTTP code and message.
     */
    static ErrorResponse readError(Response<?> response) {
        // Never returns null, and err and message always end up filled.
        ErrorResponse error = null;
        try {
            if (response.errorBody() != null) {
                // Reading the error body consumes it, so it is read only here.
                error = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
            }
        } catch (Exception ignored) {
            // Not JSON: the defaults below apply.
        }
        if (error == null) {
            error = new ErrorResponse();
        }
        if (error.getErr() == null) {
            // Example: a 502 reply with an HTML body gives err "HTTP_502" and the status line's
            // message.
            error.setErr("HTTP_" + response.code());
        }
        if (error.getMessage() == null) {
            error.setMessage(response.message());
        }
        return error;
    }
}
