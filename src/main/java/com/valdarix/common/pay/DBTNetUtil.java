/*
 * Sends POST requests through a shared Volley queue. An object is serialized with Gson, flattened
 * into key=value pairs, passed through UserAppEnv's jniCall and sent as form fields beside a
 * protocol version. The response body is decrypted with AESCrypt and parsed into the caller's
 * result type. It goes to onSuccess only when its code is "0", and to onFailed otherwise. Network
 * errors and null parse results map to fixed ErrorCode values. Requests time out after TIME_OUT
 * milliseconds and are not retried.
 */
package com.valdarix.common.pay;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleySingleton;
import com.android.volley.toolbox.StringRequest;
import com.valdarix.common.UserApp;
import com.valdarix.common.UserAppEnv;
import com.valdarix.common.utils.AESCrypt;
import com.valdarix.common.utils.TypeUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * 网络请求的工具类
 *
 */
public class DBTNetUtil {
    /**
     * 超时的时间
     */
    private static final int TIME_OUT = 10000;
    /**
     * 协议的版本
     */
    private static final String PVER = "1.0";

    /**
     * 密码
     */
    private static final String PASSWORD = "AES_KEY_PLACEHOLDER";

    /**
     * 以post的方式，请求网络
     *
     * @param obj    入参，布类
     * @param type   返参对应的type
     * @param action 请求的类型
     * @param base   请求的根路径
     */
    public static <T extends DBTNetResultBean> void post(Object obj, String base, String action, Type type, DBTNetCallback<T> callback) {
        // The request is only queued here; the callback fires later, once the response or error is
        // delivered.
        addToRequestQueue(createHeader(obj, base, action, Request.Method.POST, type, callback));
    }

    private static <T extends DBTNetResultBean> HeaderRequest createHeader(Object obj, String base, String action, int method, Type type,
                                                                          DBTNetCallback<T> callback) {
        //创建请求参数
        HashMap<String, String> params = getParams(obj);
        // Plain concatenation, so "api/" with "pay" gives "api/pay". Either base must end with the
        // separator or action must start with it.
        String url = getFullUrl(base, action);
        return new HeaderRequest(method, url, params, createSuccessListener(type, callback), createErrorListener(callback));
    }

    /**
     * 获取完整的url
     *
     * @return 返回根路径与action拼接成的url
     */
    private static String getFullUrl(String rootUrl, String action) {
        return rootUrl + action;
    }

    /**
     * @see #getParams(boolean, Object)
     */
    private static HashMap<String, String> getParams(Object obj) {
        // The only caller in this class uses the old pair format.
        return getParams(true, obj);
    }

    /**
     * @param oldVersion 是否旧版本的接口，其参数格式跟新的不太一样
     * @return 将对象转化为json字符串之后，加密后放入hashMap返回
     */
    private static HashMap<String, String> getParams(boolean oldVersion, Object obj) {
        // HTML escaping is off, so characters such as = and < reach the payload unchanged instead
        // of as unicode escapes.
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        String jsonStr = gson.toJson(obj);
        if (oldVersion) {
            // A & anywhere, even inside a value, is rejected, because & separates the pairs built
            // below and could not be told apart.
            if (jsonStr.contains("&")) {
                throw new IllegalArgumentException("请求测试不能包含&字符");
            }
            StringBuffer buffer = new StringBuffer();
            // Parsing back into a raw Map makes Gson read numbers as Double. So {"uid":"a","n":5}
            // becomes "uid=a&n=5.0&", and the trailing & is removed below. Nested objects are
            // written with Map.toString, not as JSON.
            Map map = gson.fromJson(jsonStr, Map.class);
            for (Object key : map.keySet()) {
                buffer.append(key + "=" + map.get(key) + "&");
            }
            jsonStr = buffer.toString();
            // Only one trailing & is stripped. An object with no fields leaves an empty string.
            if (!jsonStr.isEmpty()) {
                if (jsonStr.endsWith("&")) {
                    jsonStr = jsonStr.substring(0, jsonStr.length() - 1);
                }
            }
        }
        log("入参json：" + jsonStr);
        // When oldVersion is true, the pair string is passed on here, not the JSON.
        return getHttpHeaderToJson(jsonStr, PVER, "pver");
    }

    /**
     * 错误监听
     */
    private static <T extends DBTNetResultBean> Response.ErrorListener createErrorListener(DBTNetCallback<T> callback) {
        return new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Every transport failure, including a timeout, is reported as NET_ERR. The
                // VolleyError detail is only logged.
                if (callback != null) {
                    callback.onFailed(ErrorCode.NET_ERR.code, ErrorCode.NET_ERR.msg);
                }
                if (error != null) {
                    log("请求错误：" + error.getMessage());
                }
            }
        };
    }

    /**
     * 请求成功
     */
    private static <T extends DBTNetResultBean> Response.Listener<String> createSuccessListener(Type type, DBTNetCallback<T> callback) {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Without a callback, the response is neither decrypted nor logged.
                if (callback != null) {
                    //code进行判定，然后失败or成功
                    String decrypt = AESCrypt.decrypt(response, PASSWORD, "0000000000000000");
                    log("出参json：" + decrypt);
                    if (!TextUtils.isEmpty(decrypt)) {
                        T object = new Gson().fromJson(decrypt, type);
                        // Success needs the code to equal the string "0". Any other code, null
                        // included, goes to onFailed together with the server's message.
                        if (object != null && "0".equals(object.getCode())) {
                            callback.onSuccess(object);
                        } else if (object != null) {
                            callback.onFailed(object.getCode(), object.getMsg());
                        } else {
                            // Gson returns null for a body such as "null", and that case counts as
                            // a server error.
                            callback.onFailed(ErrorCode.SERVER_ERR.code, ErrorCode.SERVER_ERR.msg);
                        }
                    } else {
                        callback.onFailed(ErrorCode.SERVER_ERR.code, ErrorCode.SERVER_ERR.msg);
                    }
                }
            }
        };
    }

    private static void addToRequestQueue(HeaderRequest headerRequest) {
        getQueue().add(headerRequest);
    }

    private static RequestQueue getQueue() {
        // The queue comes from a singleton built on UserApp.curApp(), so that must be available
        // before the first post.
        return VolleySingleton.getInstance(UserApp.curApp()).getRequestQueue();
    }

    private static void log(String msg) {
        UserApp.LogD("DBT-Net", msg);
    }

    private static HashMap<String, String> getHttpHeaderToJson(String jsonStr, String verValue, String verKey) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put(verKey, verValue);
        // The field holds the string form of jniCall("3", jsonStr). The version travels as a
        // separate field under verKey.
        params.put("ENCODE_DATA", TypeUtil.ObjectToString(UserAppEnv.getAppEnv().jniCall("3", jsonStr)));
        log("加密后：" + params.toString());
        return params;
    }

    /**
     * json参数请求类
     */
    public static class HeaderRequest extends StringRequest {

        private HashMap<String, String> paramsMap;

        public HeaderRequest(int method, String url, HashMap<String, String> paramsMap, Response.Listener<String> listener, Response.ErrorListener errorListener) {
            super(method, url, listener, errorListener);
            this.paramsMap = paramsMap;
            // With zero retries, a slow server fails once after TIME_OUT milliseconds and the
            // request is not resent.
            setRetryPolicy(new DefaultRetryPolicy(
                    TIME_OUT,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        }

        @Override
        protected Map<String, String> getParams() throws AuthFailureError {
            // Volley form-encodes these values as the POST body. A null map falls back to the base
            // behaviour.
            return paramsMap != null ? paramsMap : super.getParams();
        }

    }
}
