/*
 * Drives MainActivity under Robolectric and checks the share panel end to end. Each test clicks a
 * panel button and reads the outgoing intent: WeChat requests come from the application, QQ
 * requests from the Activity. Answers are then injected through WXEntryActivity.onResp or a
 * delivered activity result, and the resulting toast shows which callback ran.
 */
package unnamed;

import static org.junit.Assert.*;
import static com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.TextView;

import com.dskjhewk.dsjhewdsw.R;
import com.dskjhewk.dsjhewdsw.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.GetMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    private static final String URL = "https://example.com/homework";
    /**
     * Field initializers run in order for each test's fresh instance, so setup() has shown the
     * panel before getLatestDialog reads it.
     */
    private final ActivityController<MainActivity> controller =
            Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = controller.get();
    private final Dialog dialog = ShadowDialog.getLatestDialog();

    @After
    public void destroy() {
        // Unregisters the manager from the process-wide default bus; otherwise earlier tests'
        // managers would still receive later WeChat answers and add toasts.
        controller.destroy();
    }

    @Test
    public void startShowsPanelWithGivenTexts() {
        assertTrue(dialog.isShowing());
        assertEquals("Share homework", text(R.id.tvSharePannelTitle));
        assertEquals("Send this page to your classmates", text(R.id.tvSharePannelContent));
        // MainActivity never sets the bottom text, so this pins the panel's default.
        assertEquals("Cancel", text(R.id.tvSharePannelBottom));
    }

    @Test
    public void weixinButtonSharesPageToFriendAndClosesPanel() {
        SendMessageToWX.Req req = clickWeixin(R.id.llSharePannelWeixin);
        assertEquals(WXSceneSession, req.scene);
        assertEquals("Homework", req.message.title);
        assertEquals("Homework answers", req.message.description);
        assertEquals(URL, ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        // The thumbnail is sent as encoded image bytes; decoding them checks the sent image is 150
        // by 150 pixels.
        byte[] png = req.message.thumbData;
        Bitmap thumb = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertEquals("150x150", thumb.getWidth() + "x" + thumb.getHeight());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void weixinCircleButtonSharesToMoments() {
        assertEquals(WXSceneTimeline, clickWeixin(R.id.llSharePannelWeixinCircle).scene);
    }

    @Test
    public void qqButtonsStartQqShareAndClosePanel() {
        IntentForResult qq = clickQq(R.id.llSharePannelQQ);
        assertEquals("Homework", qq.intent.getStringExtra("title"));
        assertEquals("Homework answers", qq.intent.getStringExtra("summary"));
        assertEquals(URL, qq.intent.getStringExtra("targetUrl"));
        assertFalse(dialog.isShowing());
        // The panel is closed by now, yet its buttons still respond; 10103 and 10104 are the stub
        // Tencent's QQ and QZone request codes.
        assertEquals(10104, clickQq(R.id.llSharePannelQZone).requestCode);
        assertEquals(10103, qq.requestCode);
    }

    @Test
    public void callerButtonsAreBoundByPosition() {
        // A second manager, bound to plain Views and never shown or registered, so only the click
        // wiring is tested: QQ, QZone, WeChat friend, Moments.
        View[] buttons = {new View(activity), new View(activity), new View(activity), new View(activity)};
        new SharePanelManager(activity, new ShareInfo(URL, "t", "d", R.drawable.share_thumb), activity)
                .setButtonViews(buttons[0], buttons[1], buttons[2], buttons[3]);
        buttons[0].performClick();
        assertEquals(10103, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        buttons[1].performClick();
        assertEquals(10104, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        buttons[2].performClick();
        assertEquals(WXSceneSession, sentReq().scene);
        buttons[3].performClick();
        assertEquals(WXSceneTimeline, sentReq().scene);
    }

    @Test
    public void weixinAnswerReachesCallback() {
        clickWeixin(R.id.llSharePannelWeixinCircle);
        // create() runs onCreate, which must finish the entry Activity; answers are then fed
        // straight to onResp.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).create().get();
        assertTrue(entry.isFinishing());
        // A new Resp has errCode 0, success; the earlier Moments click makes the reported type 2.
        entry.onResp(new SendMessageToWX.Resp());
        assertEquals("Shared (2)", ShadowToast.getTextOfLatestToast());
        // A GetMessageFromWX answer is expected to add exactly one toast, while SendAuth answers
        // and a null response add none.
        entry.onResp(new GetMessageFromWX.Resp());
        assertEquals(2, ShadowToast.shownToastCount());
        entry.onResp(new SendAuth.Resp());
        entry.onResp(null);
        assertEquals(2, ShadowToast.shownToastCount());
        BaseResp resp = new SendMessageToWX.Resp();
        // A user cancel in WeChat is expected to be reported through onShareError, not
        // onShareCancel.
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        entry.onResp(resp);
        assertEquals("Share failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void qqAnswerReachesCallback() {
        IntentForResult share = clickQq(R.id.llSharePannelQZone);
        // receiveResult delivers to onActivityResult with the request code the share started with,
        // so one intent is replayed with each result code.
        shadowOf(activity).receiveResult(share.intent, Activity.RESULT_OK, new Intent());
        assertEquals("Shared (4)", ShadowToast.getTextOfLatestToast());
        shadowOf(activity).receiveResult(share.intent, Activity.RESULT_CANCELED, null);
        assertEquals("Share cancelled", ShadowToast.getTextOfLatestToast());
        // Any code other than RESULT_OK or RESULT_CANCELED takes onActivityResultData's error
        // branch.
        shadowOf(activity).receiveResult(share.intent, Activity.RESULT_FIRST_USER, null);
        assertEquals("Share failed", ShadowToast.getTextOfLatestToast());
    }

    private String text(int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private SendMessageToWX.Req clickWeixin(int id) {
        dialog.findViewById(id).performClick();
        return sentReq();
    }

    private SendMessageToWX.Req sentReq() {
        // The WeChat API was created with the Application, so its requests start from that context
        // and show up on its shadow; the Req constructor reads the request back from the extras.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", intent.getComponent().getPackageName());
        return new SendMessageToWX.Req(intent.getExtras());
    }

    private IntentForResult clickQq(int id) {
        dialog.findViewById(id).performClick();
        // Tencent shares start for a result from the Activity itself, so they appear on its shadow
        // with their request code.
        return shadowOf(activity).getNextStartedActivityForResult();
    }
}
