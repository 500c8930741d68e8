/*
 * Builds a share panel manager for one fixed homework page and shows its panel as soon as the
 * Activity is created. WeChat answers reach the manager as EventBus events, QQ answers as
 * forwarded activity results. The manager reports back through the three callbacks here, each of
 * which shows a toast. It is registered on create and unregistered on destroy.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.dskjhewk.dsjhewdsw.R;

import de.greenrobot.event.EventBus;

/**
 * The start: shows the share panel and tells the user how a share ended.
 */
public class MainActivity extends Activity implements SharePanelManager.ShareCallback {

    private SharePanelManager sharePanelManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharePanelManager = new SharePanelManager(this, new ShareInfo("https://example.com/homework",
                "Homework", "Homework answers", R.drawable.share_thumb), this);
        // Registration must come before any share, since WeChat answers arrive only as default-bus
        // events.
        EventBus.getDefault().register(sharePanelManager);
        sharePanelManager.setTitle("Share homework");
        sharePanelManager.setContent("Send this page to your classmates");
        sharePanelManager.show();
    }

    @Override
    protected void onDestroy() {
        // Done before super so no later WeChat answer reaches a manager whose Activity is gone.
        EventBus.getDefault().unregister(sharePanelManager);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // QQ shares are started for a result from this Activity, so their answers land here and
        // must be forwarded for the manager to report them.
        sharePanelManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onShareSuccess(int type) {
        Toast.makeText(this, "Shared (" + type + ")", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onShareError() {
        Toast.makeText(this, "Share failed", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onShareCancel() {
        Toast.makeText(this, "Share cancelled", Toast.LENGTH_SHORT).show();
    }

}
