/*
 * Carries one WeChat response from WXEntryActivity to EventBus subscribers; resp may be null.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class ShareResponseEvent {

    private BaseResp resp;

    public ShareResponseEvent(BaseResp resp) {
        this.resp = resp;
    }

    public BaseResp getResp() {
        return resp;
    }

}
