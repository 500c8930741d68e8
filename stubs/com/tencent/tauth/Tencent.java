// Stand-in for the QQ SDK's Tencent (no registry serves the QQ SDK). A share starts the QQ app's
// share screen for a result with the given parameters; onActivityResultData turns that result into
// onComplete, onCancel or onError.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class Tencent {
    public static final int REQUEST_QQ_SHARE = 10103;
    public static final int REQUEST_QZONE_SHARE = 10104;

    /**
     * appId and context are ignored here, while the QQ SDK uses the app ID to identify this app to
     * QQ.
     */
    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        share(activity, params, REQUEST_QQ_SHARE);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        share(activity, params, REQUEST_QZONE_SHARE);
    }

    private void share(Activity activity, Bundle params, int requestCode) {
        activity.startActivityForResult(new Intent(Intent.ACTION_SEND)
                .setPackage("com.tencent.mobileqq").putExtras(params), requestCode);
    }

    /** Returns false for a request code that is not a share's. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data,
                                               IUiListener listener) {
        if (requestCode != REQUEST_QQ_SHARE && requestCode != REQUEST_QZONE_SHARE) {
            return false;
        }
        if (resultCode == Activity.RESULT_OK) {
            listener.onComplete(data == null ? null : data.getExtras());
        } else if (resultCode == Activity.RESULT_CANCELED) {
            listener.onCancel();
        } else {
            listener.onError(new UiError(resultCode));
        }
        return true;
    }
}
