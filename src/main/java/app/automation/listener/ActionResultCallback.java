/*
 * Handles the reply to the request that loads an automation's configuration on the light
 * automation page. A reply with code zero and a non-null output list has its first output parsed
 * as an automation rule and applied to the page. Any other code, a null output, a JSON parse
 * failure, an empty output list or a delivered error shows the error toast and disables the page's
 * controls. Every path then hides contentLayout, shows scrollView and cancels loadingAnimator when
 * one exists, so the loading state ends whatever the outcome.
 */
package app.automation.listener;

import android.animation.Animator;
import android.view.View;

import com.smarthome.automation.LightAutomationActivity;
import com.smarthome.spec.bean.ActionResult;

import app.callback2.ActionCallback;
import app.compat.AppUtils;

import org.json.JSONException;

/**
 * 动作结果回调。
 *
 * <p>加载自动化配置后应用结果或提示失败，并结束加载状态。</p>
 */
public final class ActionResultCallback
        implements ActionCallback {

    // 所属页面
    public final LightAutomationActivity targetPage;

    /**
     * 构造结果回调。
     *
     * @param targetPage 目标页面
     */
    public ActionResultCallback(LightAutomationActivity targetPage) {
        this.targetPage = targetPage;
    }

    /**
     * 处理动作回调并分发结果。
     *
     * @param actionResult 动作结果对象
     */
    @Override
    public void onActionResult(ActionResult actionResult) {
        LightAutomationActivity a = targetPage;
        // A non-zero code is treated as failure before the output is looked at, so a failing reply
        // that still carries output is never parsed.
        if (actionResult.code != 0) {
            // `LightAutomationActivity`相关任务失败提示。
            LightAutomationActivity.showErrorToast();
            a.setControlsEnabled(false);
            a.contentLayout.setVisibility(View.GONE);
            a.scrollView.setVisibility(View.VISIBLE);
            Animator animator = a.loadingAnimator;
            // A missing animator only skips the cancel; the views have already been switched by
            // this point.
            if (animator == null) {
                return;
            }
                    // 取消加载动画。
                    animator.cancel();
        } else if (actionResult.out != null) {
            // get(0) throws IndexOutOfBoundsException for an empty output list, which is caught
            // below together with JSON errors and takes the same failure path.
            try {
                // 解析并应用自动化配置。
                LightAutomationActivity.applyConfig(a,
                        AppUtils
                                .parseAutomationRule(
                                actionResult.out.get(0).getValueAsString()));

                // These view switches run only after parsing and applyConfig finish without
                // throwing; a thrown error lands in the catch, which also disables the controls.
                a.contentLayout.setVisibility(View.GONE);
                a.scrollView.setVisibility(View.VISIBLE);
                Animator animator = a.loadingAnimator;
                if (animator == null) {
                    return;
                }
                        // 取消加载动画。
                        animator.cancel();
            } catch (JSONException | IndexOutOfBoundsException e) {
                // `LightAutomationActivity`相关任务失败提示。
                LightAutomationActivity.showErrorToast();
    
                a.setControlsEnabled(false);
                a.contentLayout.setVisibility(View.GONE);
                a.scrollView.setVisibility(View.VISIBLE);
                Animator animator = a.loadingAnimator;
                if (animator == null) {
                    return;
                }
                        // 取消加载动画。
                        animator.cancel();
            }
        } else {
            // `LightAutomationActivity`相关任务失败提示。
            LightAutomationActivity.showErrorToast();
    
            a.setControlsEnabled(false);
            a.contentLayout.setVisibility(View.GONE);
            a.scrollView.setVisibility(View.VISIBLE);
            Animator animator = a.loadingAnimator;
            if (animator == null) {
                return;
            }
                    // 取消加载动画。
                    animator.cancel();
        }
    }

    /**
     * 处理网络或执行异常并执行兜底提示。
     *
     * @param error 异常对象
     */
    @Override
    public void onError(Throwable error) {
        // An error delivered instead of a reply ends the same way as a failed reply: toast,
        // controls disabled, loading views switched and the animator cancelled.
        LightAutomationActivity targetPage = this.targetPage;
        // `LightAutomationActivity`相关任务失败提示。
        LightAutomationActivity.showErrorToast();

        targetPage.setControlsEnabled(false);
        targetPage.contentLayout.setVisibility(View.GONE);
        targetPage.scrollView.setVisibility(View.VISIBLE);
        Animator animator = targetPage.loadingAnimator;
        if (animator == null) {
            return;
        }
                // 取消加载动画。
                animator.cancel();
    }
}
