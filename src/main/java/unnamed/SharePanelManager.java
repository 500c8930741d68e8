/*
 * Shows a share panel and hands each button click to a WeChat or QQ share helper, storing which
 * target was picked in shareType so the result callbacks can report it. show() builds a dialog
 * from a layout and binds its buttons, while setButtonViews() binds views the caller supplies,
 * with no dialog. WeChat results come in through onEvent. QQ and QZone results come in through
 * onActivityResult, which forwards them to the SDK and so reaches the inner listener. Both paths
 * report to the single ShareCallback given to the constructor, and the text setters only affect
 * the dialog if called before show().
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.dskjhewk.dsjhewdsw.R;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

public class SharePanelManager {

    private Dialog dialog;
    private Context context;
    private String title;
    private String content;
    private String bottom;
    private View qqButton;
    private View qzoneButton;
    private View weixinButton;
    private View weixinCircleButton;
    private WxShareHelper wxShareHelper;
    private QqShareHelper qqShareHelper;
    private IUiListener uiListener;
    private ShareCallback callback;
    // 1 = WeChat session, 2 = WeChat timeline, 3 = QQ, 4 = QZone
    private int shareType;

    /**
     * The context must be an Activity, because it is cast to one for the QQ helper; any other
     * context throws ClassCastException here. The WeChat helper builds its request and thumbnail
     * straight away in its constructor.
     */
    public SharePanelManager(Context context, ShareInfo shareInfo, ShareCallback callback) {
        this.context = context;
        this.callback = callback;
        uiListener = new QqShareListener();
        wxShareHelper = new WxShareHelper(shareInfo);
        qqShareHelper = new QqShareHelper(shareInfo, (Activity) context, uiListener);
    }

    private void showDialog() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Makes the window background transparent so that only the layout's own background
        // appears.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_main_share);
        qqButton = dialog.findViewById(R.id.llSharePannelQQ);
        qzoneButton = dialog.findViewById(R.id.llSharePannelQZone);
        weixinButton = dialog.findViewById(R.id.llSharePannelWeixin);
        weixinCircleButton = dialog.findViewById(R.id.llSharePannelWeixinCircle);
        // Text is copied in before the dialog opens, so setters called after show() do not change
        // a dialog that is already open.
        fillDialogText();
        dialog.show();
    }

    public void show() {
        // The dialog has to exist before binding, because bindClickListeners reads the button
        // fields that showDialog fills from the inflated layout.
        showDialog();
        bindClickListeners();
    }

    /**
     * No dialog is created here, so clicks dismiss nothing.
     */
    public void setButtonViews(View qqButton, View qzoneButton,
                      View weixinButton, View weixinCircleButton) {
        this.qqButton = qqButton;
        this.qzoneButton = qzoneButton;
        this.weixinButton = weixinButton;
        this.weixinCircleButton = weixinCircleButton;
        // All four views must be non-null, or binding throws NullPointerException.
        bindClickListeners();
    }

    private void fillDialogText() {
        // Null or empty text leaves the layout's default text in place.
        if (!TextUtils.isEmpty(title)) {
            ((TextView)dialog.findViewById(R.id.tvSharePannelTitle)).setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            ((TextView)dialog.findViewById(R.id.tvSharePannelContent)).setText(content);
        }
        if (!TextUtils.isEmpty(bottom)) {
            ((TextView)dialog.findViewById(R.id.tvSharePannelBottom)).setText(bottom);
        }
    }

    private void bindClickListeners() {
        // Each handler starts the share, records its type code and closes the dialog. shareType
        // only holds the latest choice, so a second click before a result arrives overwrites the
        // code that the success callback will report.
        qqButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                qqShareHelper.shareToQQ();
                shareType = 3;
                dismissDialog();
            }
        });
        qzoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                qqShareHelper.shareToQZone();
                shareType = 4;
                dismissDialog();
            }
        });
        weixinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wxShareHelper.share(SendMessageToWX.Req.WXSceneSession);
                shareType = 1;
                dismissDialog();
            }
        });
        weixinCircleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wxShareHelper.share(SendMessageToWX.Req.WXSceneTimeline);
                shareType = 2;
                dismissDialog();
            }
        });
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setBottom(String bottom) {
        this.bottom = bottom;
    }

    /**
     * Does nothing when the views came from setButtonViews, since dialog stays null then, and does
     * nothing when the dialog is already closed.
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Handles a WeChat response and ignores a null one. Any error code other than OK, including a
     * user cancel, goes to onShareError, so onShareCancel is never called from here.
     */
    public void onEvent(ShareResponseEvent event) {
        BaseResp resp = event.getResp();
        if (resp != null) {
            LogUtil.d("ShareManager", "resp type " + resp.getType() + " err code " + resp.errCode);
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                // Success is reported only for send-message and get-message commands; an OK
                // response of any other type matches no case and triggers no callback.
                switch (resp.getType()) {
                    case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                    case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
                        callback.onShareSuccess(shareType);
                        break;
                }
            } else {
                callback.onShareError();
            }
        }
    }

    /**
     * Must be called from the host Activity's onActivityResult so the Tencent SDK can deliver QQ
     * and QZone outcomes to uiListener.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Tencent.onActivityResultData(requestCode, resultCode, data, uiListener);
    }

    /**
     * Maps each QQ or QZone outcome to the matching ShareCallback method, and skips the call when
     * no callback was given.
     */
    class QqShareListener implements IUiListener {
        private QqShareListener() {}

        @Override
        public void onCancel() {
            if (callback != null) {
                callback.onShareCancel();
            }
        }

        @Override
        public void onComplete(Object o) {
            if (callback != null) {
                callback.onShareSuccess(shareType);
            }
        }

        @Override
        public void onError(UiError uiError) {
            if (callback != null) {
                callback.onShareError();
            }
        }
    }

    /**
     * The type passed to onShareSuccess is one of the codes 1 to 4 noted on shareType, or 0 if a
     * result arrives before any button was clicked.
     */
    public interface ShareCallback {
        void onShareSuccess(int type);
        void onShareError();
        void onShareCancel();
    }

    public WxShareHelper getWxShareHelper() {
        return wxShareHelper;
    }

    public QqShareHelper getQqShareHelper() {
        return qqShareHelper;
    }

}
