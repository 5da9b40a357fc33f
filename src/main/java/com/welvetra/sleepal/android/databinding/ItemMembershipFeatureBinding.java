package com.welvetra.sleepal.android.databinding;

/**
 * 会员特权项DataBinding类
 */
public final class ItemMembershipFeatureBinding {

}
