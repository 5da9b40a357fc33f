/*
 * Subclasses inherit a final opt-out from BaseActivity's automatic status bar handling.
 */
package com.smarthome.base;

/**
 * 关闭 {@link BaseActivity} 默认状态栏处理的活动基类。
 */
public abstract class ImmersiveBaseActivity extends BaseActivity {

    @Override
    public final boolean shouldApplySystemBarInsets() {
        return false;
    }
}
