package com.welvetra.sleepal.android.databinding;

/**
 * 睡前故事页Fragment的DataBinding类
 */
public final class FragmentSleepStoryBinding {

}
