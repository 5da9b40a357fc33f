/*
 * Serves every option of one drop-down built by LightAutomationClickListener. It finds the clicked
 * view's position in ids, reads the matching entry from the page's effectDelayOptions for type 0
 * or durationOptions for any other type, and sends it through sendUpdate as
 * conditions.light_threshold or conditions.detect_someone_distance, with a success action built
 * from the listener, index and view. The popup is dismissed on every click, whether or not
 * anything was sent.
 */
package app.automation.listener;

import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.widget.z0_2;

import com.smarthome.automation.LightAutomationActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 弹窗选项点击事件监听器。
 *
 * <p>按点击的选项提交光照阈值或检测距离条件，然后关闭弹窗。</p>
 */
public final class PopupOptionClickListener
        implements View.OnClickListener {

    // 所属页面
    public final LightAutomationActivity targetPage;

    // 选项视图ID
    public final int[] ids;

    // 所在弹窗
    public final PopupWindow popupWindow;

    // 弹窗类型
    public final int type;

    /**
     * 构造选项点击监听器。
     *
     * @param targetPage 目标页面
     * @param ids 标识列表
     * @param window 弹窗对象
     * @param type 类型标识
     */
    public PopupOptionClickListener(LightAutomationActivity targetPage, int[] ids, PopupWindow window, int type) {
        this.type = type;
        this.targetPage = targetPage;
        this.ids = ids;
        popupWindow = window;
    }

    /**
     * 点击事件处理。
     *
     * @param view 视图控件
     */
    @Override
    public void onClick(View view) {
        switch (type) {
            // 光照阈值选项
            case 0:
                int id = -1;
                int i = 0;
                while (true) {
                    // The bound of 12 matches the twelve ids the page passes for this type; a view
                    // not among them leaves id at -1 and nothing is sent.
                    if (i >= 12) {
                        break;
                    }
                    if (view.getId() == ids[i]) {
                        id = i;
                        break;
                    }
                    i++;
                }
                if (id != -1) {
                    LightAutomationActivity targetPage = this.targetPage;
                    // The value sent is the page's option value at that position, not the index:
                    // the third option sends effectDelayOptions[2].
                    int effectDelay = targetPage.effectDelayOptions[id];
                    z0_2 successAction = new z0_2(this, id, view, 1);
                    JSONObject request = new JSONObject();
                    try {
                        JSONObject conditions = new JSONObject();
                        conditions.put("light_threshold", effectDelay);
                        request.put("conditions", conditions);
                        targetPage.sendUpdate(request, successAction, null);
                    } catch (JSONException e) {
                        // A JSON failure only shows the error toast; the popup is still dismissed
                        // below.
                        LightAutomationActivity.showErrorToast();
                    }
                }
                // Dismissal sits outside the if, so a click that matches no option still closes
                // the popup.
                popupWindow.dismiss();
                return;

            // 检测距离选项
            default:
                int id2 = -1;
                int index = 0;
                while (true) {
                    // The bound of 3 matches the three duration ids the page passes for this type.
                    if (index >= 3) {
                        break;
                    }
                    if (view.getId() == ids[index]) {
                        id2 = index;
                        break;
                    }
                    index++;
                }
                if (id2 != -1) {
                    LightAutomationActivity targetPage2 = targetPage;
                    // As above, the option value is sent, so the second option sends
                    // durationOptions[1].
                    int effectDuration = targetPage2.durationOptions[id2];
                    z0_2 successAction2 = new z0_2(this, id2, view, 2);
                    JSONObject request2 = new JSONObject();
                    try {
                        JSONObject conditions2 = new JSONObject();
                        conditions2.put("detect_someone_distance", effectDuration);
                        request2.put("conditions", conditions2);
                        targetPage2.sendUpdate(request2, successAction2, null);
                    } catch (JSONException e2) {
                        LightAutomationActivity.showErrorToast();
                    }
                }
                popupWindow.dismiss();
        }
    }
}
