/*
 * Turns REST call outcomes into toasts and field errors. showRetrofitError sorts a failed call
 * into three cases: network errors get a short toast, 404 responses are dropped, and any other
 * error has its body parsed by parseError/parseErrorBody into a RestErrorWithMsg and shown as a
 * long toast. showValidationErrors sends each validation error to the input field whose key
 * matches its path and collects the rest. All methods are static and share no state beyond the log
 * tag.
 */
package pl.dalnevan.api;

import android.text.TextUtils;
import android.util.Log;

import com.byoutline.secretsauce.utils.LogUtils;
import com.byoutline.secretsauce.utils.ViewUtils;
import com.google.common.reflect.TypeToken;

import de.greenrobot.event.EventBus;

import java.net.HttpURLConnection;
import java.util.Map;

import pl.dalnevan.R;
import pl.dalnevan.dto.RestErrorWithMsg;
import pl.dalnevan.dto.RestValidationError;
import pl.dalnevan.dto.SuccessDTO;
import pl.dalnevan.events.LoginErrorEvent;
import pl.dalnevan.views.HintLabelEditText;

import retrofit.RetrofitError;

public class ApiMsgDisplayer {

    private final static String logTag = LogUtils.makeLogTag(ApiMsgDisplayer.class);

    /**
     * Any exception thrown while classifying or showing the error is caught by the outer catch and
     * logged under logTag, so this method never throws to its caller.
     */
    public static void showRetrofitError(RetrofitError retrofitError) {
        try {
            if (retrofitError.isNetworkError()) {
                ViewUtils.showToast(R.string.msg_networkError);
            } else if (retrofitError.getResponse().getStatus() == HttpURLConnection.HTTP_NOT_FOUND) {
                // A 404 shows nothing because the method returns before any body parsing.
                return;
            } else {
                RestErrorWithMsg errors = parseError(retrofitError);
                // A null result means the body could not be converted, and then nothing is shown.
                if (errors != null) {
                    try {
                        showMessage(errors.message);
                    } catch (Exception ignore) {
                        // If showing the message throws, a LoginErrorEvent is posted on the
                        // default EventBus instead, so its subscribers can react.
                        EventBus.getDefault().post(new LoginErrorEvent());
                    }
                }
            }
        } catch (Exception e) {
            Log.e(logTag, e.getLocalizedMessage());
        }
    }

    /**
     * Shows the message as a short toast and skips a null or empty message; successDTO itself must
     * be non-null.
     */
    public static void showSuccess(SuccessDTO successDTO) {
        if (!TextUtils.isEmpty(successDTO.message)) {
            ViewUtils.showToast(successDTO.message);
        }
    }

    /**
     * Errors are matched by exact path against the keys of fields. For example, errors for "email"
     * and "x", with only "email" mapped, set the email field's error and leave "x" for the toast.
     * A null errors object or a null list does nothing.
     */
    public static void showValidationErrors(RestErrorWithMsg errors, Map<String, HintLabelEditText> fields, boolean showUnmatchedErrorsAsToast) {
        if (errors == null || errors.validationErrors == null) {
            return;
        }
        StringBuilder unDisplayedErrorsSb = new StringBuilder();
        for (RestValidationError error : errors.validationErrors) {
            String path = error.path;
            if (fields.containsKey(path)) {
                fields.get(path).setError(error.message);
            } else {
                unDisplayedErrorsSb.append(error.message).append("\n");
            }
        }
        // Unmatched messages are joined with newlines. When showUnmatchedErrorsAsToast is false,
        // the text is built but never shown.
        if (unDisplayedErrorsSb.length() > 0) {
            // remove trailing newline
            unDisplayedErrorsSb.deleteCharAt(unDisplayedErrorsSb.length() - 1);

            if (showUnmatchedErrorsAsToast) {
                showMessage(unDisplayedErrorsSb.toString());
            }
        }
    }

    private static void showMessage(String message) {
        ViewUtils.showLongToast(message);
    }

    /**
     * Returns null for network errors or when the body cannot be converted; a RuntimeException
     * from conversion is logged rather than thrown.
     */
    private static RestErrorWithMsg parseError(RetrofitError retrofitError) {
        if (retrofitError.isNetworkError()) {
            return null;
        } else {
            try {
                return parseErrorBody(retrofitError);
            } catch (RuntimeException res) {
                LogUtils.error(logTag, "Could not parse: " + retrofitError);
            }
        }
        return null;
    }

    private static RestErrorWithMsg parseErrorBody(RetrofitError retrofitError) {
        // The anonymous TypeToken subclass passes the full RestErrorWithMsg type to getBodyAs,
        // which converts the response body to it.
        return (RestErrorWithMsg) retrofitError.getBodyAs(new TypeToken<RestErrorWithMsg>() {
        }.getType());
    }

}
