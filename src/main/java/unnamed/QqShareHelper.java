/*
 * Wraps one QQ client for a single share. The constructor copies the ShareInfo's title,
 * description and page URL into a parameter Bundle. Each share call then sends that same Bundle to
 * QQ or QZone from the given Activity, with the given listener.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.connect.share.QQShare;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

public class QqShareHelper {

    private static final String QQ_APP_ID = "1000000000";
    /**
     * Filled once in the constructor, so both share targets always send identical parameters; new
     * content needs a new helper.
     */
    private Bundle params = new Bundle();
    private Activity activity;
    private IUiListener listener;
    private Tencent tencent;

    public QqShareHelper(ShareInfo shareInfo, Activity activity, IUiListener listener) {
        this.activity = activity;
        this.listener = listener;
        tencent = Tencent.createInstance(QQ_APP_ID, activity.getApplicationContext());
        params.putString(QQShare.SHARE_TO_QQ_TITLE, shareInfo.getTitle());
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, shareInfo.getDescription());
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, shareInfo.getWebpageUrl());
    }

    public void shareToQQ() {
        tencent.shareToQQ(activity, params, listener);
    }

    public void shareToQZone() {
        tencent.shareToQzone(activity, params, listener);
    }

}
