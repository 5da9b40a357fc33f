/*
 * Maps the app's layout resource ids to data-binding classes and builds a binding for an inflated
 * root view. A static table turns each of twelve layout ids into a small local number. b looks
 * that number up and checks the root view's tag against the string expected for that layout. For
 * eight layouts it then passes the view straight to the binding's constructor; for the other four
 * it gathers child views into an array, casts them by index, constructs the binding, sets its
 * dirty flags and calls i and g before returning it. Layout ids outside the table make b and c
 * return null, and collectDependencies supplies one further mapper from the androidx library.
 */
package com.welvetra.sleepal.android;

import app.sleep.TextHelper;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;

import com.smarthome.detail.signs.HighlightLineView;
import com.smarthome.detail.signs.LeftYAxisLabelLineChart;
import com.smarthome.home.SingleBarSleepStageView;
import com.smarthome.view.CustomSwitchCompat;
import com.smarthome.view.chart.LeftYAxisLabelBarChart;
import com.welvetra.sleepal.android.databinding.ActivitySleepEnvironmentBindingImpl;
import com.welvetra.sleepal.android.databinding.ActivitySleepSignsBindingImpl;
import com.welvetra.sleepal.android.databinding.FragmentAwakeningTimesBindingImpl;
import com.welvetra.sleepal.android.databinding.FragmentBrightnessBindingImpl;
import com.welvetra.sleepal.android.databinding.FragmentHeartRateBindingImpl;
import com.welvetra.sleepal.android.databinding.FragmentHeartRateVariabilityBindingImpl;
import com.welvetra.sleepal.android.databinding.FragmentHomeBindingImpl;
import com.welvetra.sleepal.android.databinding.FragmentHumidityBindingImpl;
import com.welvetra.sleepal.android.databinding.FragmentMyBindingImpl;
import com.welvetra.sleepal.android.databinding.FragmentNoiseBindingImpl;
import com.welvetra.sleepal.android.databinding.FragmentRespiratoryRateBindingImpl;
import com.welvetra.sleepal.android.databinding.FragmentTemperatureBindingImpl;
import com.welvetra.view.CustomTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Every overriding method here is final, so a subclass cannot change how a layout id is turned
 * into a binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The local numbers start at 1 because b treats 0 as meaning the layout is not handled here. A
     * new layout needs a fresh positive number here, a put in the static block and a case in b's
     * switch, all three together.
     */
    private static final int LAYOUT_ACTIVITYSLEEPENVIRONMENT = 1;
    private static final int LAYOUT_ACTIVITYSLEEPSIGNS = 2;
    private static final int LAYOUT_FRAGMENTAWAKENINGTIMES = 3;
    private static final int LAYOUT_FRAGMENTBRIGHTNESS = 4;
    private static final int LAYOUT_FRAGMENTHEARTRATE = 5;
    private static final int LAYOUT_FRAGMENTHEARTRATEVARIABILITY = 6;
    private static final int LAYOUT_FRAGMENTHOME = 7;
    private static final int LAYOUT_FRAGMENTHUMIDITY = 8;
    private static final int LAYOUT_FRAGMENTMY = 9;
    private static final int LAYOUT_FRAGMENTNOISE = 10;
    private static final int LAYOUT_FRAGMENTRESPIRATORYRATE = 11;
    private static final int LAYOUT_FRAGMENTTEMPERATURE = 12;

    /**
     * Keys are R.layout ids and values are the local numbers above; the capacity of 12 matches the
     * twelve puts below. SparseIntArray.get returns 0 for a missing key, which is why no entry may
     * use 0.
     */
    public static final SparseIntArray layoutIdMap = new SparseIntArray(12);

    static {
        // Filled once when the class is initialised. The order of the puts does not matter,
        // because each key is a different layout resource id.
        layoutIdMap.put(R.layout.activity_sleep_environment, LAYOUT_ACTIVITYSLEEPENVIRONMENT);
        layoutIdMap.put(R.layout.activity_sleep_signs, LAYOUT_ACTIVITYSLEEPSIGNS);
        layoutIdMap.put(R.layout.fragment_awakening_times, LAYOUT_FRAGMENTAWAKENINGTIMES);
        layoutIdMap.put(R.layout.fragment_brightness, LAYOUT_FRAGMENTBRIGHTNESS);
        layoutIdMap.put(R.layout.fragment_heart_rate, LAYOUT_FRAGMENTHEARTRATE);
        layoutIdMap.put(R.layout.fragment_heart_rate_variability, LAYOUT_FRAGMENTHEARTRATEVARIABILITY);
        layoutIdMap.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        layoutIdMap.put(R.layout.fragment_humidity, LAYOUT_FRAGMENTHUMIDITY);
        layoutIdMap.put(R.layout.fragment_my, LAYOUT_FRAGMENTMY);
        layoutIdMap.put(R.layout.fragment_noise, LAYOUT_FRAGMENTNOISE);
        layoutIdMap.put(R.layout.fragment_respiratory_rate, LAYOUT_FRAGMENTRESPIRATORYRATE);
        layoutIdMap.put(R.layout.fragment_temperature, LAYOUT_FRAGMENTTEMPERATURE);
    }

    /**
     * Builds a new list on each call holding exactly one mapper, from the androidx baseAdapters
     * package, so a caller that gathers mappers receives that one extra. The capacity of 1 fits
     * that single entry.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Result paths: an unknown layout id gives null; a known id whose root has no tag throws
     * RuntimeException; a known id with any tag other than the expected "layout/<name>_0" string
     * throws IllegalArgumentException; otherwise a new binding is returned. Example:
     * fragment_noise's id maps to 10, and a root tagged "layout/fragment_noise_0" yields a
     * FragmentNoiseBindingImpl.
     */
    @Override
    public final ViewDataBinding b(int layoutId, View view) {
        // For an id not in the table this is 0, so the test below fails and control goes straight
        // to the final return null.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after the layout is known to belong to this mapper, so views
            // from other layouts never trigger the null-tag exception.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every value the table holds, 1 through 12, has a case, and each case either returns
            // or throws, so no case falls through into the next.
            switch(localizedLayoutId) {
                // The first eight cases hand only the root view to the binding's constructor; the
                // last four, from LAYOUT_FRAGMENTMY on, collect child views in this method first.
                case  LAYOUT_ACTIVITYSLEEPENVIRONMENT: {
                    // equals is called on the string literal, so a tag that is not a String simply
                    // fails the match and reaches the throw instead of raising a
                    // ClassCastException.
                    if("layout/activity_sleep_environment_0".equals(tag)) {
                        return new ActivitySleepEnvironmentBindingImpl(view);
                    }
                    // The message is built from the received tag, so the wrong value appears in
                    // the exception for whoever has to trace a mismatched layout.
                    throw new IllegalArgumentException(TextHelper.concatObjectString(tag, "The tag for activity_sleep_environment is invalid. Received: "));
                }
                case  LAYOUT_ACTIVITYSLEEPSIGNS: {
                    if("layout/activity_sleep_signs_0".equals(tag)) {
                        return new ActivitySleepSignsBindingImpl(view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObjectString(tag, "The tag for activity_sleep_signs is invalid. Received: "));
                }
                case  LAYOUT_FRAGMENTAWAKENINGTIMES: {
                    if("layout/fragment_awakening_times_0".equals(tag)) {
                        return new FragmentAwakeningTimesBindingImpl(view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObjectString(tag, "The tag for fragment_awakening_times is invalid. Received: "));
                }
                case  LAYOUT_FRAGMENTBRIGHTNESS: {
                    if("layout/fragment_brightness_0".equals(tag)) {
                        return new FragmentBrightnessBindingImpl(view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObjectString(tag, "The tag for fragment_brightness is invalid. Received: "));
                }
                case  LAYOUT_FRAGMENTHEARTRATE: {
                    if("layout/fragment_heart_rate_0".equals(tag)) {
                        return new FragmentHeartRateBindingImpl(view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObjectString(tag, "The tag for fragment_heart_rate is invalid. Received: "));
                }
                case  LAYOUT_FRAGMENTHEARTRATEVARIABILITY: {
                    if("layout/fragment_heart_rate_variability_0".equals(tag)) {
                        return new FragmentHeartRateVariabilityBindingImpl(view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObjectString(tag, "The tag for fragment_heart_rate_variability is invalid. Received: "));
                }
                case  LAYOUT_FRAGMENTHOME: {
                    if("layout/fragment_home_0".equals(tag)) {
                        return new FragmentHomeBindingImpl(view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObjectString(tag, "The tag for fragment_home is invalid. Received: "));
                }
                case  LAYOUT_FRAGMENTHUMIDITY: {
                    if("layout/fragment_humidity_0".equals(tag)) {
                        return new FragmentHumidityBindingImpl(view);
                    }
                    throw new IllegalArgumentException(TextHelper.concatObjectString(tag, "The tag for fragment_humidity is invalid. Received: "));
                }
                case  LAYOUT_FRAGMENTMY: {
                    if("layout/fragment_my_0".equals(tag)) {
                        // The second argument is the array length, one more than the highest index
                        // read below, 30, so every index used is in range. Adding or removing a
                        // bound view in this layout means changing this count and the casts
                        // together.
                        Object[] bindings = ViewDataBinding.e(view, 31, FragmentMyBindingImpl.sViewsWithIds);
                        // Each cast throws ClassCastException if the view at that index has a
                        // different class, so a layout edit that changes a view's type fails here
                        // rather than later.
                        LinearLayout layout29 = (LinearLayout) bindings[29];
                        View view30 = (View) bindings[30];
                        LinearLayout layout7 = (LinearLayout) bindings[7];
                        LinearLayout layout22 = (LinearLayout) bindings[22];
                        View view24 = (View) bindings[24];
                        CustomSwitchCompat switch23 = (CustomSwitchCompat) bindings[23];
                        LinearLayout layout9 = (LinearLayout) bindings[9];
                        CustomTextView text10 = (CustomTextView) bindings[10];
                        LinearLayout layout8 = (LinearLayout) bindings[8];
                        // cast only to check the view type; not handed to the binding
                        ImageView image2 = (ImageView) bindings[2];
                        LinearLayout layout28 = (LinearLayout) bindings[28];
                        LinearLayout layout11 = (LinearLayout) bindings[11];
                        CustomTextView text12 = (CustomTextView) bindings[12];
                        View view21 = (View) bindings[21];
                        CustomTextView text19 = (CustomTextView) bindings[19];
                        LinearLayout layout17 = (LinearLayout) bindings[17];
                        LinearLayout layout18 = (LinearLayout) bindings[18];
                        CustomSwitchCompat switch20 = (CustomSwitchCompat) bindings[20];
                        LinearLayout layout3 = (LinearLayout) bindings[3];
                        CustomTextView text4 = (CustomTextView) bindings[4];
                        LinearLayout layout27 = (LinearLayout) bindings[27];
                        LinearLayout layout5 = (LinearLayout) bindings[5];
                        LinearLayout layout25 = (LinearLayout) bindings[25];
                        CustomTextView text26 = (CustomTextView) bindings[26];
                        CustomSwitchCompat switch15 = (CustomSwitchCompat) bindings[15];
                        View view16 = (View) bindings[16];
                        LinearLayout layout6 = (LinearLayout) bindings[6];
                        // cast only to check the view type; not handed to the binding
                        ScrollView scroll1 = (ScrollView) bindings[1];
                        LinearLayout layout13 = (LinearLayout) bindings[13];
                        CustomTextView text14 = (CustomTextView) bindings[14];
                        // Arguments follow the constructor's parameter order, not array index
                        // order. Swapping two arguments of the same type, such as two
                        // LinearLayouts, still compiles but wires the wrong views into the
                        // binding.
                        FragmentMyBindingImpl binding = new FragmentMyBindingImpl(view, layout29, view30, layout7, layout22,
                                view24, switch23, layout9, text10, layout8, layout28, layout11, text12, view21, text19, layout17,
                                layout18, switch20, layout3, text4, layout27, layout5, layout25, text26, switch15, view16,
                                layout6, layout13, text14);
                        // mDirtyFlags is -1L (every bit set) while i(view) runs. It is set back to
                        // 1L under a lock on the binding before g() is called. Keep this order in
                        // each case that builds its binding here.
                        binding.mDirtyFlags = -1L;
                        ((FrameLayout) bindings[0]).setTag(null);
                        // The root at index 0 is a FrameLayout in this layout, unlike the
                        // ScrollView roots of the next three cases. Its tag has just been cleared,
                        // after b already matched it above.
                        binding.i(view);
                        synchronized (binding) {
                            binding.mDirtyFlags = 1L;
                        }
                        binding.g();
                        return binding;
                    }
                    throw new IllegalArgumentException(TextHelper.concatObjectString(tag, "The tag for fragment_my is invalid. Received: "));
                }
                // This case and the next two share one shape: sixteen or seventeen slots, a root
                // ScrollView at index 0, a chart at index 2, a SingleBarSleepStageView at 3 and a
                // HighlightLineView at 4.
                case  LAYOUT_FRAGMENTNOISE: {
                    if("layout/fragment_noise_0".equals(tag)) {
                        // Sixteen slots, with the highest index read being 15.
                        Object[] bindings = ViewDataBinding.e(view, 16, FragmentNoiseBindingImpl.sViewsWithIds);
                        LinearLayout layout9 = (LinearLayout) bindings[9];
                        LinearLayout layout1 = (LinearLayout) bindings[1];
                        HighlightLineView highlight4 = (HighlightLineView) bindings[4];
                        // Only this chart differs from the two cases below: a bar chart here, a
                        // line chart in the respiratory-rate and temperature layouts.
                        LeftYAxisLabelBarChart chart2 = (LeftYAxisLabelBarChart) bindings[2];
                        FrameLayout frame13 = (FrameLayout) bindings[13];
                        // cast only to check the view type; not handed to the binding
                        CustomTextView text15 = (CustomTextView) bindings[15];
                        CustomTextView text14 = (CustomTextView) bindings[14];
                        LinearLayout layout11 = (LinearLayout) bindings[11];
                        SingleBarSleepStageView stage3 = (SingleBarSleepStageView) bindings[3];
                        CustomTextView text7 = (CustomTextView) bindings[7];
                        CustomTextView text5 = (CustomTextView) bindings[5];
                        CustomTextView text10 = (CustomTextView) bindings[10];
                        CustomTextView text12 = (CustomTextView) bindings[12];
                        CustomTextView text6 = (CustomTextView) bindings[6];
                        CustomTextView text8 = (CustomTextView) bindings[8];
                        // Counting after view, frame13 is the fifth argument here, the first in
                        // the respiratory-rate call and the seventh in the temperature call; each
                        // call must match its own constructor's order.
                        FragmentNoiseBindingImpl binding = new FragmentNoiseBindingImpl(view, layout9, layout1, highlight4,
                                chart2, frame13, layout11, stage3, text7, text5, text10, text12, text6, text8);
                        // The ScrollView root at index 0 then has its tag cleared, as the
                        // FrameLayout root does in the fragment_my case.
                        binding.mDirtyFlags = -1L;
                        ((ScrollView) bindings[0]).setTag(null);
                        binding.i(view);
                        synchronized (binding) {
                            binding.mDirtyFlags = 1L;
                        }
                        binding.g();
                        return binding;
                    }
                    throw new IllegalArgumentException(TextHelper.concatObjectString(tag, "The tag for fragment_noise is invalid. Received: "));
                }
                case  LAYOUT_FRAGMENTRESPIRATORYRATE: {
                    if("layout/fragment_respiratory_rate_0".equals(tag)) {
                        // Same slot count and child types as fragment_noise apart from the line
                        // chart at index 2.
                        Object[] bindings = ViewDataBinding.e(view, 16, FragmentRespiratoryRateBindingImpl.sViewsWithIds);
                        LinearLayout layout9 = (LinearLayout) bindings[9];
                        LinearLayout layout1 = (LinearLayout) bindings[1];
                        HighlightLineView highlight4 = (HighlightLineView) bindings[4];
                        LinearLayout layout11 = (LinearLayout) bindings[11];
                        LeftYAxisLabelLineChart chart2 = (LeftYAxisLabelLineChart) bindings[2];
                        FrameLayout frame13 = (FrameLayout) bindings[13];
                        // cast only to check the view type; not handed to the binding
                        CustomTextView text15 = (CustomTextView) bindings[15];
                        CustomTextView text14 = (CustomTextView) bindings[14];
                        SingleBarSleepStageView stage3 = (SingleBarSleepStageView) bindings[3];
                        CustomTextView text7 = (CustomTextView) bindings[7];
                        CustomTextView text5 = (CustomTextView) bindings[5];
                        CustomTextView text10 = (CustomTextView) bindings[10];
                        CustomTextView text12 = (CustomTextView) bindings[12];
                        CustomTextView text6 = (CustomTextView) bindings[6];
                        CustomTextView text8 = (CustomTextView) bindings[8];
                        // text15 was cast above but is left out here, the same as in the noise
                        // case.
                        FragmentRespiratoryRateBindingImpl binding = new FragmentRespiratoryRateBindingImpl(view, frame13,
                                layout9, layout1, layout11, highlight4, chart2, stage3, text7, text5, text10, text12, text6,
                                text8);
                        // Same flag sequence as the two cases above; the dirty flags have to be
                        // set to -1L before i(view) runs, as in every case that builds its binding
                        // here.
                        binding.mDirtyFlags = -1L;
                        ((ScrollView) bindings[0]).setTag(null);
                        binding.i(view);
                        synchronized (binding) {
                            binding.mDirtyFlags = 1L;
                        }
                        binding.g();
                        return binding;
                    }
                    throw new IllegalArgumentException(TextHelper.concatObjectString(tag, "The tag for fragment_respiratory_rate is invalid. Received: "));
                }
                case  LAYOUT_FRAGMENTTEMPERATURE: {
                    if("layout/fragment_temperature_0".equals(tag)) {
                        // Seventeen slots, one more than the two cases above, because index 16 is
                        // also read.
                        Object[] bindings = ViewDataBinding.e(view, 17, FragmentTemperatureBindingImpl.sViewsWithIds);
                        LinearLayout layout9 = (LinearLayout) bindings[9];
                        LinearLayout layout1 = (LinearLayout) bindings[1];
                        HighlightLineView highlight4 = (HighlightLineView) bindings[4];
                        LinearLayout layout11 = (LinearLayout) bindings[11];
                        SingleBarSleepStageView stage3 = (SingleBarSleepStageView) bindings[3];
                        LeftYAxisLabelLineChart chart2 = (LeftYAxisLabelLineChart) bindings[2];
                        FrameLayout frame13 = (FrameLayout) bindings[13];
                        // cast only to check the view type; not handed to the binding
                        CustomTextView text15 = (CustomTextView) bindings[15];
                        CustomTextView text14 = (CustomTextView) bindings[14];
                        // text16 is the extra view that makes this layout one slot larger, and
                        // unlike text15 it is passed to the constructor.
                        CustomTextView text16 = (CustomTextView) bindings[16];
                        CustomTextView text7 = (CustomTextView) bindings[7];
                        CustomTextView text5 = (CustomTextView) bindings[5];
                        CustomTextView text6 = (CustomTextView) bindings[6];
                        CustomTextView text10 = (CustomTextView) bindings[10];
                        CustomTextView text12 = (CustomTextView) bindings[12];
                        CustomTextView text8 = (CustomTextView) bindings[8];
                        // Here stage3 comes before chart2, the reverse of their order in the noise
                        // constructor; each binding class fixes its own parameter order.
                        FragmentTemperatureBindingImpl binding = new FragmentTemperatureBindingImpl(view, layout9, layout1,
                                highlight4, layout11, stage3, chart2, frame13, text16, text7, text5, text6, text10, text12,
                                text8);
                        binding.mDirtyFlags = -1L;
                        ((ScrollView) bindings[0]).setTag(null);
                        binding.i(view);
                        synchronized (binding) {
                            binding.mDirtyFlags = 1L;
                        }
                        binding.g();
                        return binding;
                    }
                    throw new IllegalArgumentException(TextHelper.concatObjectString(tag, "The tag for fragment_temperature is invalid. Received: "));
                }
            }
        }
        // Reached only for a layout id that is not in the table; the tagged paths above always
        // return or throw before this line.
        return null;
    }

    /**
     * Handles a layout made of several root views. It returns null for an empty array; otherwise,
     * for a layout in the table, it checks that the first view has a tag, and it returns null
     * either way once that check passes. Only views[0] is examined.
     */
    @Override
    public final ViewDataBinding c(int layoutId, View[] views) {
        if(views.length == 0) {
            return null;
        }
        // Same zero-means-unknown test as in b, so views of layouts from other mappers are never
        // checked for a tag.
        if(layoutIdMap.get(layoutId) > 0) {
            if(views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // No layout in this mapper has a case here, so a tagged view of a known layout also ends
        // up with null.
        return null;
    }
}
