/*
 * Builds one WeChat webpage share request at construction, with title, description, link and a PNG
 * thumbnail made from a drawable resource. Each share reuses that same request and only changes
 * its scene. Sending goes through the application-wide WeChat API object, and each send also logs
 * an analytics social event labelled with the scene.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.taoyanzuoye.homework.application.TaoyanzuoyeApplication;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayOutputStream;

public class WxShareHelper {

    /**
     * Thumbnails are scaled to exactly 150 by 150 pixels, whatever the aspect ratio of the source
     * image.
     */
    private static final int THUMB_SIZE = 150;
    private String webpageUrl;
    private String description;
    private String title;
    private int thumbResId;
    private SendMessageToWX.Req request;

    public WxShareHelper(ShareInfo shareInfo) {
        this.webpageUrl = shareInfo.getWebpageUrl();
        this.title = shareInfo.getTitle();
        this.description = shareInfo.getDescription();
        this.thumbResId = shareInfo.getThumbResId();
        buildMessage();
    }

    /**
     * Timeline sharing needs the installed WeChat to report an API level at or above
     * TIMELINE_SUPPORTED_SDK_INT.
     */
    private boolean isTimelineSupported() {
        return TaoyanzuoyeApplication.wxApi.getWXAppSupportAPI()
                >= Build.TIMELINE_SUPPORTED_SDK_INT;
    }

    private byte[] compressBitmap(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect. The bitmap is recycled as
        // soon as it is encoded, so the caller must not use it afterwards.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        bitmap.recycle();
        byte[] bytes = baos.toByteArray();
        try {
            baos.close();
        } catch (Exception e) {
            LogUtil.e("WXShareManager", "bmp to byte array error: " + e);
        }
        return bytes;
    }

    private void buildMessage() {
        //初始化一个WXWebpageObject对象
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = webpageUrl;

        //用WXWebpageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = title;
        msg.description = description;
        msg.thumbData =  compressBitmap(loadThumbnail());
        request = new SendMessageToWX.Req();
        request.message = msg;
    }

    private Bitmap loadThumbnail() {
        Bitmap bitmap = BitmapFactory.decodeResource(
                TaoyanzuoyeApplication.getInstance().getResources(), thumbResId);
        Bitmap thumbBitmap = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        bitmap.recycle();
        return thumbBitmap;
    }

    public void share(int scene) {
        // The scene is written onto the shared request and the same object is sent every time, so
        // each send carries the scene from the latest call.
        request.scene = scene;
        TaoyanzuoyeApplication.wxApi.sendReq(request);
        // The event label is the scene constant as decimal text, so session shares and timeline
        // shares are counted under different labels.
        MobclickAgent.onSocialEvent(TaoyanzuoyeApplication.getInstance(), "" + scene);
    }

}
