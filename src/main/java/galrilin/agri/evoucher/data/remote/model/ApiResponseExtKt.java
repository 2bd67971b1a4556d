/*
 * Turns a failed HTTP response into a one-line error message for a named operation.
 * extractErrorMessage reads the error body as text and tries to parse it as a wrapped API
 * response. If that yields no message, it tries an error-response shape, with both parsers using
 * one lazily held Gson. When neither gives a non-blank message, it falls back to the operation
 * name and the HTTP status code.
 */
package galrilin.agri.evoucher.data.remote.model;

import lambdas.GsonInitializer;

import http.Response;

import runtime.NullCheckHelper;

import support.KotlinUtils;

import text.StringUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import body.ResponseBody;

import core.Lazy;

public final class ApiResponseExtKt {

    /**
     * Resolved on first use through getGson and then shared by both parsers.
     */
    private static final Lazy gson$delegate = KotlinUtils.lazy(new GsonInitializer(9));

    /**
     * Returns a fresh default Gson on each call, separate from the lazily held instance the
     * parsers use.
     */
    public static Gson createGson() {
        return gson_delegate$lambda$0();
    }

    public static final String extractErrorMessage(Response<?> response, String operation) {
        NullCheckHelper.checkParameterNotNull("<this>", response);
        NullCheckHelper.checkParameterNotNull("operation", operation);
        ResponseBody rb = response.errorBody;
        final String errorBody;
        if (rb != null) {
            errorBody = rb.string();
        } else errorBody = null;
        int code = response.rawResponse.code;
        // With operation "Load", a parsed message "Not found" gives "Load: Not found". A missing,
        // blank or unparseable body with code 500 gives "Load failed (HTTP 500)".
        if (errorBody != null && !StringUtils.isBlank(errorBody)) {
            String message = tryParseWrappedMessage(errorBody);
            if (message == null) {
                message = tryParseSpringMessage(errorBody);
            }
            if (message != null && !StringUtils.isBlank(message)) {
                return operation + ": " + message;
            }
            return operation + " failed (HTTP " + code + ")";
        }
        return operation + " failed (HTTP " + code + ")";
    }

    private static Gson getGson() {
        return (Gson) gson$delegate.getValue();
    }

    private static final Gson gson_delegate$lambda$0() {
        return new Gson();
    }

    private static final String tryParseWrappedMessage(String body) {
        String result = null;
        try {
            // A syntax error, a null parse result or a blank message all yield null, which sends
            // the caller on to the next format.
            ApiWrappedResponse wrapped = (ApiWrappedResponse) getGson().b(ApiWrappedResponse.class, body);
            if (wrapped == null) {
            } else {
                String message = wrapped.getMessage();
                if (message == null || StringUtils.isBlank(message)) {
                } else result = message;
                return result;
            }
        } catch (JsonSyntaxException e) {}
        return null;
    }

    private static final String tryParseSpringMessage(String body) {
        String result = null;
        try {
            // Reached only when the wrapped format gave nothing, and it follows the same null
            // rules.
            ErrorResponse spring = (ErrorResponse) getGson().b(ErrorResponse.class, body);
            if (spring == null) {
            } else {
                String message = spring.getMessage();
                if (message == null || StringUtils.isBlank(message)) {
                } else result = message;
                return result;
            }
        } catch (JsonSyntaxException e) {}
        return null;
    }
}
