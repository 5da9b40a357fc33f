package com.welvetra.sleepal.android.databinding;

/**
 * 个性化分析Fragment ViewBinding类
 */
public final class PersonalizedAnalysisFragmentBinding {}
