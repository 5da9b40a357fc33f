/*
 * Shows months in a horizontally paged view. onCreate reads start, target and today dates from
 * intent extras, with -1 meaning absent. It builds a CalendarModel anchored on the start date,
 * attaches a MonthPagerAdapter and jumps straight to the page holding the target date. updateTitle
 * turns a month offset from the model's base month into the formatted heading. The weekday header
 * row gets side margins computed from the screen width, the target's weekday label is highlighted,
 * and the previous and next buttons get listeners of one shared class.
 */
package com.smarthome.home.report.month;

import app.ActivityHelper;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.d_2;
import com.bumptech.glide.e;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.a_2;
import com.welvetra.sleepal.android.R;

import app.calendar.month.CalendarModel;
import app.calendar.month.MonthPagerAdapter;
import app.calendar.month.NavClickListener;

import app.compat.AmbientPrefsHolder;

import java.util.Calendar;
import java.util.Date;

import app.update.CalendarUtils;

public class CalendarActivity extends AppCompatActivity
{
    public LinearLayout prevLayout;
    public LinearLayout nextLayout;
    public ViewPager2 monthPager;
    public TextView monthTitle;
    /**
     * Owns baseMonth, the month that offset 0 refers to in updateTitle.
     */
    public CalendarModel monthModel;
    public Calendar startDate;
    public Calendar targetDate;
    public Calendar todayDate;
    public static final int BASE_OFFSET = 0;
    public MonthPagerAdapter pagerAdapter;

    public LinearLayout weekdayRow;
    public TextView mondayLabel;
    public TextView tuesdayLabel;
    public TextView wednesdayLabel;
    public TextView thursdayLabel;
    public TextView fridayLabel;
    public TextView saturdayLabel;
    public TextView sundayLabel;

    /**
     * Clones the model's base month before adding months, so baseMonth itself is never shifted
     * across calls. For example, a base of March with offset 14 gives May of the following year.
     */
    public final void updateTitle(int offset) {
        Calendar calendar = (Calendar) monthModel.baseMonth.clone();
        calendar.add(Calendar.MONTH, offset);
        String pattern = getString(R.string.date_format_month_year);
        java.text.DateFormat df = new java.text.SimpleDateFormat(pattern,
                java.util.Locale.getDefault());
        // A null or empty stored zone leaves the formatter on the device default. Java's
        // TimeZone.getTimeZone returns GMT for an unknown ID rather than throwing.
        String timezoneId = AmbientPrefsHolder.ambientPrefs.getDeviceTimezone();
        if (timezoneId != null && !timezoneId.isEmpty()) {
            try {
                df.setTimeZone(java.util.TimeZone.getTimeZone(timezoneId));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        monthTitle.setText(df.format(calendar.getTime()));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, R.anim.fade_out);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_calendar);
        ActivityHelper.setup(this);

        // -1 marks a missing extra, so a timestamp of exactly -1 ms cannot be passed in. Without a
        // start extra, the model is anchored on a fixed date set in code.
        long startDateMs = getIntent().getLongExtra("extra_start_date", -1L);
        if (startDateMs != -1L) {
            startDate = CalendarUtils.getCalendar();
            startDate.setTimeInMillis(startDateMs);
        } else {
            startDate = CalendarUtils.getCalendar();
            // set() changes only the year, month and day, so the time of day from
            // CalendarUtils.getCalendar() is kept.
            startDate.set(2023, Calendar.JANUARY, 2);
        }

        long targetDateMs = getIntent().getLongExtra("extra_target_date", -1L);
        if (targetDateMs != -1L) {
            targetDate = CalendarUtils.getCalendar();
            targetDate.setTimeInMillis(targetDateMs);
        } else {
            targetDate = CalendarUtils.getCalendar();
        }

        long todayDateMs = getIntent().getLongExtra("extra_today_date", -1L);
        if (todayDateMs != -1L) {
            todayDate = CalendarUtils.getCalendar();
            todayDate.setTimeInMillis(todayDateMs);
        } else {
            todayDate = CalendarUtils.getCalendar();
        }

        prevLayout = findViewById(R.id.layout_prev);
        nextLayout = findViewById(R.id.layout_next);
        monthPager = findViewById(R.id.view_pager);
        monthTitle = findViewById(R.id.tvMonthTitle);
        // Keeps two pages on each side of the visible month alive in the pager.
        monthPager.setOffscreenPageLimit(2);

        monthModel = new CalendarModel(this, startDate);
        pagerAdapter = new MonthPagerAdapter(this, this, monthPager, monthModel);
        monthPager.setAdapter(pagerAdapter);

        // The model maps the target date to its pager position. Passing false jumps there without
        // a scroll animation, and the call has to follow setAdapter so the position exists.
        int initialPosition = monthModel.getPosition(targetDate);
        monthPager.setCurrentItem(initialPosition, false);

        monthPager.registerOnPageChangeCallback(new androidx.viewpager2.widget.b_2(this,
                2));

        // Called with the initial position and the bounds -2 and 2, the same span as the offscreen
        // limit set above.
        pagerAdapter.preloadRange(initialPosition, -2, 2);

        // The pager position is passed as updateTitle's month offset from the base month.
        updateTitle(initialPosition);

        weekdayRow = findViewById(R.id.calendar_weekday_row);
        mondayLabel = findViewById(R.id.calendar_weekday_mon);
        tuesdayLabel = findViewById(R.id.calendar_weekday_tue);
        wednesdayLabel = findViewById(R.id.calendar_weekday_wed);
        thursdayLabel = findViewById(R.id.calendar_weekday_thu);
        fridayLabel = findViewById(R.id.calendar_weekday_fri);
        saturdayLabel = findViewById(R.id.calendar_weekday_sat);
        sundayLabel = findViewById(R.id.calendar_weekday_sun);
        // Sejajarkan baris nama hari dengan grid 7 kolom kalender
        int screenWidthPx = d_2.a.getResources().getDisplayMetrics().widthPixels;
        int hPaddingPx = e.c(26);
        // Each day cell is the screen width less the padding value from e.c(26), divided by 7 with
        // integer division, and the leftover pixels become side margins with any odd pixel on the
        // right. For example, width 1080 and padding 78 give cell 1002/7 = 143 and row 1001; the
        // left margin is (1080-1001)/2 = 39 and the right is 1080-39-1001 = 40.
        int daySizePx = (screenWidthPx - hPaddingPx) / 7;
        int totalWidth = daySizePx * 7;
        int leftMargin = (screenWidthPx - totalWidth) / 2;
        int rightMargin = screenWidthPx - leftMargin - totalWidth;
        // The cast requires the row's parent to be a LinearLayout, and setLayoutParams is what
        // makes the edited margins take effect.
        android.widget.LinearLayout.LayoutParams weekRowParams =
                (android.widget.LinearLayout.LayoutParams) weekdayRow.getLayoutParams();
        weekRowParams.leftMargin = leftMargin;
        weekRowParams.rightMargin = rightMargin;
        weekdayRow.setLayoutParams(weekRowParams);
        // The target's weekday picks the label to highlight; DAY_OF_WEEK runs from Sunday = 1 to
        // Saturday = 7.
        Date parsedDate = targetDate.getTime();
        int dayOfWeek;
        if (parsedDate == null) {
            dayOfWeek = -1;
        } else {
            Calendar calendar = CalendarUtils.getCalendar();
            calendar.setTime(parsedDate);
            dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        }
        // Sorot nama hari dari tanggal target
        switch (dayOfWeek) {
            // Every case passes colorAccent for the matching label and colorDedded for the other
            // six, so no label depends on earlier state. The default case, reached for -1, leaves
            // all seven labels as inflated.
            case Calendar.SUNDAY:
                a_2.A(this, R.color.colorDedded, mondayLabel);
                a_2.A(this, R.color.colorDedded, tuesdayLabel);
                a_2.A(this, R.color.colorDedded, wednesdayLabel);
                a_2.A(this, R.color.colorDedded, thursdayLabel);
                a_2.A(this, R.color.colorDedded, fridayLabel);
                a_2.A(this, R.color.colorDedded, saturdayLabel);
                a_2.A(this, R.color.colorAccent, sundayLabel);
                break;
            case Calendar.MONDAY:
                a_2.A(this, R.color.colorAccent, mondayLabel);
                a_2.A(this, R.color.colorDedded, tuesdayLabel);
                a_2.A(this, R.color.colorDedded, wednesdayLabel);
                a_2.A(this, R.color.colorDedded, thursdayLabel);
                a_2.A(this, R.color.colorDedded, fridayLabel);
                a_2.A(this, R.color.colorDedded, saturdayLabel);
                a_2.A(this, R.color.colorDedded, sundayLabel);
                break;
            case Calendar.TUESDAY:
                a_2.A(this, R.color.colorDedded, mondayLabel);
                a_2.A(this, R.color.colorAccent, tuesdayLabel);
                a_2.A(this, R.color.colorDedded, wednesdayLabel);
                a_2.A(this, R.color.colorDedded, thursdayLabel);
                a_2.A(this, R.color.colorDedded, fridayLabel);
                a_2.A(this, R.color.colorDedded, saturdayLabel);
                a_2.A(this, R.color.colorDedded, sundayLabel);
                break;
            case Calendar.WEDNESDAY:
                a_2.A(this, R.color.colorDedded, mondayLabel);
                a_2.A(this, R.color.colorDedded, tuesdayLabel);
                a_2.A(this, R.color.colorAccent, wednesdayLabel);
                a_2.A(this, R.color.colorDedded, thursdayLabel);
                a_2.A(this, R.color.colorDedded, fridayLabel);
                a_2.A(this, R.color.colorDedded, saturdayLabel);
                a_2.A(this, R.color.colorDedded, sundayLabel);
                break;
            case Calendar.THURSDAY:
                a_2.A(this, R.color.colorDedded, mondayLabel);
                a_2.A(this, R.color.colorDedded, tuesdayLabel);
                a_2.A(this, R.color.colorDedded, wednesdayLabel);
                a_2.A(this, R.color.colorAccent, thursdayLabel);
                a_2.A(this, R.color.colorDedded, fridayLabel);
                a_2.A(this, R.color.colorDedded, saturdayLabel);
                a_2.A(this, R.color.colorDedded, sundayLabel);
                break;
            case Calendar.FRIDAY:
                a_2.A(this, R.color.colorDedded, mondayLabel);
                a_2.A(this, R.color.colorDedded, tuesdayLabel);
                a_2.A(this, R.color.colorDedded, wednesdayLabel);
                a_2.A(this, R.color.colorDedded, thursdayLabel);
                a_2.A(this, R.color.colorAccent, fridayLabel);
                a_2.A(this, R.color.colorDedded, saturdayLabel);
                a_2.A(this, R.color.colorDedded, sundayLabel);
                break;
            case Calendar.SATURDAY:
                a_2.A(this, R.color.colorDedded, mondayLabel);
                a_2.A(this, R.color.colorDedded, tuesdayLabel);
                a_2.A(this, R.color.colorDedded, wednesdayLabel);
                a_2.A(this, R.color.colorDedded, thursdayLabel);
                a_2.A(this, R.color.colorDedded, fridayLabel);
                a_2.A(this, R.color.colorAccent, saturdayLabel);
                a_2.A(this, R.color.colorDedded, sundayLabel);
                break;
            default:
                break;
        }

        // One listener class serves both buttons, told apart by the second argument: 0 for
        // previous and 1 for next.
        prevLayout.setOnClickListener(new NavClickListener(this,
                0));
        nextLayout.setOnClickListener(new NavClickListener(this,
                1));
    }
}
