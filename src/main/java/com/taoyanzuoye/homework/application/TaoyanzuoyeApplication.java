/*
 * Holds process-wide state: at start it keeps itself as the static instance and creates and
 * registers the WeChat API object that WXEntryActivity and the share code reach through wxApi.
 */
package com.taoyanzuoye.homework.application;

import android.app.Application;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class TaoyanzuoyeApplication extends Application {

    public static final String WX_APP_ID = "wx0000000000000000";
    public static IWXAPI wxApi;
    private static TaoyanzuoyeApplication instance;

    public static TaoyanzuoyeApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        wxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, false);
        // Both statics stay null until this onCreate runs, so nothing may use them earlier.
        wxApi.registerApp(WX_APP_ID);
    }

}
