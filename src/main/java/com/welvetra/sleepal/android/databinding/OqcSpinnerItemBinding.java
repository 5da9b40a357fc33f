package com.welvetra.sleepal.android.databinding;

/**
 * OQC下拉选择控件列表项ViewBinding类
 */
public final class OqcSpinnerItemBinding {}
