/*
 * Passes a Retrofit call's outcome to overridable hooks. A reply goes through onResponse and a
 * failure with no reply goes through onFailure. Events go to CoreEventBus on the way. Subclasses
 * override onResult, onError or onSuccess; the base hooks only log.
 */
package callback;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.valsanix.core.event.CoreEventBus;
import android.util.Log;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Invocation;
import retrofit2.Response;

/**
 * Retrofit callback that hands the body on whether the call succeeded or not. A 2xx reply goes to
 * onSuccess, which by default passes it to onResult. Any other reply is read into the call's own
 * body type (the raw text when that type is String) and goes to onError(T); a 401 also reports
 * the account as kicked out. A request that fails without a reply goes to onFailure and then
 * onError(Throwable); a network failure also reports the network trouble.
 */
public abstract class ApiResultCallback<T> implements Callback<T> {

    public void onSuccess(T data) {
        // onSuccess only forwards, so a subclass that overrides it must call onResult itself or
        // onResult never runs.
        onResult(data);
    }

    public void onResult(T data) {
    }

    public void onError(T response) {
        Log.w("ApiResultCallback", "server error: " + response);
    }

    public void onError(@NonNull Throwable e) {
        Log.w("ApiResultCallback", "request failed", e);
    }

    @Override
    public void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
        if (response.isSuccessful()) {
            // The body may be null, for example on a 204, and is passed on unchecked.
            onSuccess(response.body());
            return;
        }
        if (response.code() == 401) {
            // The kick-out event is sent before onError, so a 401 reaches both the event bus and
            // the hook.
            CoreEventBus.INSTANCE.sendKickedOutEvent(response.message());
        }
        // onError(T) gets null when the error body is missing or cannot be read, so overrides must
        // accept null.
        onError(readErrorBody(call, response));
    }

    @Override
    public void onFailure(@NonNull Call<T> call, @NonNull Throwable t) {
        onFailure(t);
    }

    public void onFailure(@NonNull Throwable t) {
        // Only IOException counts as network trouble; other throwables, such as a parsing failure,
        // skip the event but still reach onError.
        if (t instanceof IOException) {
            CoreEventBus.INSTANCE.sendNetTroubleEvent(t.getMessage());
        }
        onError(t);
    }

    /**
     * The error body read as the type the service method declares for its Call; null when there
     * is no body or it does not fit that type.
     */
    @SuppressWarnings("unchecked")
    public T readErrorBody(Call<T> call, Response<T> response) {
        try {
            // With no error body there is nothing to read, so null is returned at once.
            if (response.errorBody() == null) {
                return null;
            }
            // string() consumes the body, so it can be read only once per response.
            String text = response.errorBody().string();
            Type type = String.class;
            // Retrofit tags requests made from service interface methods with an Invocation;
            // without one the type stays String.
            Invocation invocation = call.request().tag(Invocation.class);
            if (invocation != null
                    && invocation.method().getGenericReturnType() instanceof ParameterizedType) {
                // The first type argument of the declared return type is used, for example
                // UserInfo for a method returning Call<UserInfo>.
                type = ((ParameterizedType) invocation.method().getGenericReturnType())
                        .getActualTypeArguments()[0];
            }
            if (type == String.class) {
                return (T) text;
            }
            // A new Gson with default settings parses the text; a JSON mismatch throws and ends in
            // the catch below.
            return new Gson().fromJson(text, type);
        } catch (Exception e) {
            return null;
        }
    }
}
