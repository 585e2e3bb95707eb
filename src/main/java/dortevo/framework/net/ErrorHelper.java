package dortevo.framework.net;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

/**
 * The message shown to the user for a failed request.
 */
public final class ErrorHelper {

    private ErrorHelper() {
    }

    public static String getMessage(Object error) {
        if (error instanceof TimeoutError) {
            return "连接超时,请稍后再试";
        }
        if (error instanceof NoConnectionError || error instanceof NetworkError) {
            return "网络异常,请检查网络连接";
        }
        if (error instanceof AuthFailureError) {
            return "身份验证失败,请重新登录";
        }
        if (error instanceof ServerError) {
            VolleyError volleyError = (VolleyError) error;
            int status = volleyError.networkResponse == null ? 0 : volleyError.networkResponse.statusCode;
            return "服务器错误(" + status + "),请稍后再试";
        }
        if (error instanceof ParseError) {
            return "数据解析失败";
        }
        if (error instanceof Throwable && ((Throwable) error).getMessage() != null) {
            return ((Throwable) error).getMessage();
        }
        return "网络异常,请稍后再试";
    }
}
