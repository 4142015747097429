/*
 * Registers this device with a server. regist builds a RegistBean request from fixed values and
 * device details from PhoneUtil, serializes it with Gson, and posts it as JSON through OkHttpUtils
 * without waiting. When a response arrives, DataUtil records the user as registered; errors are
 * only printed. getInstance returns one eagerly created instance.
 */
package com.syvolin.xautoread.Util;

import com.google.gson.Gson;
import com.syvolin.xautoread.AD.MyApp;
import com.syvolin.xautoread.Bean.RegistBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;

public class HttpUtilNew {
    private static final String TAG = "HttpUtilNew";
    private static final HttpUtilNew ourInstance = new HttpUtilNew();

    public static HttpUtilNew getInstance() {
        return ourInstance;
    }

    private HttpUtilNew() {

    }

    /**
     * Returns at once and the result arrives later on the callback, so callers cannot tell from
     * this method whether registration succeeded.
     */
    public void regist() {
        RegistBean registBean = new RegistBean();
        RegistBean.HeadBean headBean = new RegistBean.HeadBean();
        headBean.setCmd("1001");
        headBean.setSession_id("000000000");
        // Current time in milliseconds, written as a decimal string.
        headBean.setTime_stamp(System.currentTimeMillis() +"");

        RegistBean.BodyBean.ResultBean resultBean = new RegistBean.BodyBean.ResultBean();
        resultBean.setErrcode("-1");
        resultBean.setErrmsg("");
        RegistBean.BodyBean.DataBean dataBean = new RegistBean.BodyBean.DataBean();
        dataBean.setAccount_id(PhoneUtil.getIMEI(MyApp.getContext()));
        // Values joined with "" become the text "null" when PhoneUtil returns null; account_id and
        // soft_version are used as returned.
        dataBean.setAccount_name(PhoneUtil.getBrand() + "");
        dataBean.setAccount_passwd("123456");
        dataBean.setDev_factory(PhoneUtil.getBrand() + "");
        dataBean.setDev_type(PhoneUtil.getModel() + "");
        dataBean.setOs_version(PhoneUtil.getSystemVersion() + "");
        dataBean.setSoft_code("XY001");
        dataBean.setSoft_version(PhoneUtil.getAPPVersion());
        dataBean.setGroup_id("reguser001");
        dataBean.setAcc_point(1000);
        dataBean.setRemark("");
        RegistBean.BodyBean bodyBean = new RegistBean.BodyBean();
        bodyBean.setData(dataBean);
        bodyBean.setResult(resultBean);


        registBean.setHead(headBean);
        registBean.setBody(bodyBean);

        // Gson turns the head/body tree into the request body, which is sent with a UTF-8 JSON
        // content type.
        OkHttpUtils.postString()
                .url("https://api.app-backend.example/user/reguser")
                .content(new Gson().toJson(registBean))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // Failures are only printed, and the registered flag is not set.
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response) {
                        // The response text is not checked; reaching onResponse is enough to mark
                        // the user as registered.
                        DataUtil.setUserRetist(MyApp.getContext(),true);
                    }
                });

    }



    public interface OnUserBeanListener {
        void result(boolean result);
    }

}
