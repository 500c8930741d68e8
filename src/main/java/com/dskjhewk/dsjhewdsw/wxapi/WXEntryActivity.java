/*
 * Hands WeChat's reply Intent to the shared wxApi, which calls back onResp. onResp wraps the
 * response in a ShareResponseEvent for whichever share panel manager is registered on the default
 * bus.
 */
package com.dskjhewk.dsjhewdsw.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.taoyanzuoye.homework.application.TaoyanzuoyeApplication;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import de.greenrobot.event.EventBus;
import unnamed.ShareResponseEvent;

/**
 * WeChat starts this Activity with its answer; the answer is posted to EventBus.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // wxApi is set in the Application's onCreate, which runs before any Activity; finish()
        // follows at once, so this screen never stays visible.
        TaoyanzuoyeApplication.wxApi.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        EventBus.getDefault().post(new ShareResponseEvent(resp));
    }

}
