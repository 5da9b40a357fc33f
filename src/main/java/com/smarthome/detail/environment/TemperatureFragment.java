package com.smarthome.detail.environment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.dispatch.TaskRunnable;
import app.compat.TimestampUtils;
import app.detail.sleep.AxisLabelTask;
import app.sleep.ClickHandler;
import app.weltelin.FilteredYAxisRenderer;
import app.test.oqc.TouchHandler;

import chart.BandedLineChartRenderer;
import highlight.ChartHighlightController;
import chart.ColoredRangeBand;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.smarthome.detail.signs.LeftYAxisLabelLineChart;
import com.welvetra.sleepal.android.R;
import com.welvetra.sleepal.android.databinding.FragmentTemperatureBinding;

import elvovio.common.time_series.v1.TimeSeriesData;
import elvovio.sleepal_app.sleep_report.v2.ReportOuterClass;

import app.units.DisplayUnits;

import java.util.ArrayList;

/**
 * Temperature Fragment - 온도 데이터 표시
 */
public class TemperatureFragment extends Fragment {
    public FragmentTemperatureBinding binding;
    /**
     * Null when there are no arguments, no "arg_report" bytes, or parsing fails. Every
     * report-dependent branch below checks it, and null selects the no-data layout and the empty
     * chart.
     */
    public ReportOuterClass.Report report;
    public LeftYAxisLabelLineChart chart;
    public ChartHighlightController markerOverlay;
    public FrameLayout chartParent;
    /**
     * Views in this list are children of chartParent and are removed from it in onDestroyView.
     */
    public final java.util.ArrayList<TextView> textViews = new java.util.ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            byte[] reportBytes = getArguments().getByteArray("arg_report");
            if (reportBytes != null) {
                try {
                    // On a parse failure the stack trace is printed and report stays null, so the
                    // screen renders as if no report was passed.
                    report = ReportOuterClass.Report.parseFrom(reportBytes);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_temperature,
            container, false);
        return binding.getRoot();
    }
    
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        
        // ✅ 텍스트 뷰 안전하게 제거
        if (chartParent != null) {
            // This runs only when chartParent was captured. Otherwise the list is left untouched.
            for (TextView textView : textViews) {
                chartParent.removeView(textView);
            }
            textViews.clear();
        }
        
        // ✅ 바인딩 null 처리로 메모리 누수 방지
        binding = null;
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 온도 범위를 단위에 맞게 표시 (°C 또는 °F)
        String tempRange = DisplayUnits.isImperial() ? "64-75°F" : "18-24°C";
        binding.titleText.setText(getString(R.string.sign_temperature_title, tempRange));
        
        // 클릭 이벤트 설정
        if (binding != null) {
            View contentLayout = binding.contentLayout;
            contentLayout.setOnClickListener(new ClickHandler(this, 29));
        }

        // 챠트 초기화
        chart = binding.lineChart;
        chart.getDescription().setEnabled(false);
        chart.setDrawGridBackground(false);
        chart.setTouchEnabled(true);
        chart.setPinchZoom(false);
        chart.setScaleEnabled(false);
        chart.setDoubleTapToZoomEnabled(false);
        
        Legend l = chart.getLegend();
        l.setEnabled(false);

        // X축 설정
        XAxis xAxis = chart.getXAxis();
        com.google.android.gms.internal.mlkit_vision_barcode_bundled.a_2.z(xAxis, XAxis.XAxisPosition.BOTTOM, false,
            1f, false);
        xAxis.setDrawAxisLine(false);

        // Y축 설정 (차트의 왼쪽 축으로 사용)
        YAxis leftAxis = chart.getAxisLeft();
        // This is the starting range of -10 to 40 in display units. Both data paths below set the
        // range again before the chart is drawn.
        leftAxis.setAxisMinimum(DisplayUnits.convertTemperature(-10f));
        leftAxis.setAxisMaximum(DisplayUnits.convertTemperature(40f));
        leftAxis.setLabelCount(3, true);
        leftAxis.setTextColor(Color.parseColor("#898989"));
        leftAxis.setTextSize(11f);
        leftAxis.setDrawLabels(true);
        leftAxis.setTypeface(Typeface.createFromAsset(getContext().getAssets(),"fonts/sf_pro_rounded_regular.otf"));
        leftAxis.setDrawAxisLine(false);  // 축선을 그리지 않음
        // Both paths below call setDrawGridLines(false) again, so the dashed grid configured here
        // does not stay on.
        leftAxis.setDrawGridLines(true);  // 가로 격자선만 표시
        leftAxis.setGridColor(Color.parseColor("#2B2B2B"));
        leftAxis.setGridLineWidth(1f);  // 격자선 두께 1
        
        // 대시선 설정 (대시 4dp, 간격 4dp)
        float dashLength = com.bumptech.glide.e.b(4f);
        float gapLength = com.bumptech.glide.e.b(4f);
        float phase = 0f;
        leftAxis.enableGridDashedLine(dashLength, gapLength, phase);
        leftAxis.setXOffset(0);
        leftAxis.setYOffset(0);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        
        // 커스텀 Y축 렌더러 설정
        chart.setRendererLeftYAxis(new FilteredYAxisRenderer(
            chart.getViewPortHandler(), leftAxis, 
            chart.getTransformer(YAxis.AxisDependency.LEFT)));
        
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);
        
        // 차트 부모 레이아웃 저장
        ViewGroup parent = (ViewGroup) chart.getParent();
        if (parent instanceof android.widget.FrameLayout) {
            // chartParent stays null unless the chart's direct parent is a FrameLayout, and
            // onDestroyView then removes nothing.
            chartParent = (android.widget.FrameLayout) parent;
        }
        
        // 차트 오버레이 헬퍼 초기화
        String tempUnit = DisplayUnits.getTemperatureUnit();
        // The unit suffix is baked into the marker format once, when the view is created. A unit
        // change only shows up in a newly created view.
        markerOverlay = new ChartHighlightController(
            chart,
            binding.chartContainer,
            R.id.tempLineView,
            "%.1f" + tempUnit, // 소수점 첫째자리까지 + 온도 단위
            false,
            binding.temperatureChart
        );
        
        // 오버레이 차트에도 터치 이벤트 전달
        binding.temperatureChart.setOnTouchListener(new TouchHandler(this, 7));
        
        // 수면 단계 차트 설정
        if (report != null && report.getData() != null) {
            // 리포트 데이터가 있을 때: 차트 표시하고 높이 134dp로 설정
            binding.sleepStageView.setVisibility(View.VISIBLE);
            binding.sleepStageView.setSleepData(report.getData());
            
            View wrapper1 = (View) binding.sleepStageView.getParent();
            ViewGroup.LayoutParams params = wrapper1.getLayoutParams();
            // 기존 높이 복원
            float density = getResources().getDisplayMetrics().density;
            // The wrapper height is converted to pixels and truncated, e.g. 134 * 2.75 density =
            // 368.5, stored as 368.
            params.height = (int) (134 * density);
            wrapper1.setLayoutParams(params);
        } else {
            // 리포트 데이터가 없을 때: 차트 완전히 숨기고 높이 108dp로 축소
            binding.sleepStageView.setVisibility(View.GONE);
            
            View wrapper1 = (View) binding.sleepStageView.getParent();
            ViewGroup.LayoutParams params = wrapper1.getLayoutParams();
            float density = getResources().getDisplayMetrics().density;
            // With no report the wrapper shrinks, e.g. 108 * 2.75 = 297 px.
            params.height = (int) (108 * density);
            wrapper1.setLayoutParams(params);
        }

        // 하단 시간 텍스트 설정
        if (report != null && report.getData() != null) {
            long wakeOnMillis = TimestampUtils.toMillis(report.getData().getSon());
            long wakeOffMillis = TimestampUtils.toMillis(report.getData().getSoff());
            // This is the midpoint of the two times, written as half the span plus the start. For
            // example, on = 0 and off = 8 h gives 4 h.
            long wakeMidMillis = (wakeOffMillis - wakeOnMillis) / 2 + wakeOnMillis;
            String startTime = com.bumptech.glide.d_2.g(wakeOnMillis);
            String midTime = com.bumptech.glide.d_2.g(wakeMidMillis);
            String endTime = com.bumptech.glide.d_2.g(wakeOffMillis);
            binding.averageText.setText(startTime);
            binding.valueText.setText(midTime);
            binding.rangeText.setText(endTime);
            binding.averageText.setVisibility(View.VISIBLE);
            binding.valueText.setVisibility(View.VISIBLE);
            binding.rangeText.setVisibility(View.VISIBLE);
            
            // 시간 정보가 표시될 때: 상단 여백 20dp, headerLayout/summaryLayout을 시간 정보 아래에 배치
            View timeInfoWrapper = (View) binding.averageText.getParent();
            LinearLayout.LayoutParams timeInfoWrapperParams = (LinearLayout.LayoutParams) timeInfoWrapper.getLayoutParams();
            timeInfoWrapperParams.topMargin = com.bumptech.glide.e.b(20f);
            timeInfoWrapper.setLayoutParams(timeInfoWrapperParams);
            
            RelativeLayout.LayoutParams headerParams = (RelativeLayout.LayoutParams) binding.headerLayout.getLayoutParams();
            headerParams.addRule(RelativeLayout.BELOW, R.id.timeInfoWrapper);
            headerParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.timeInfoWrapper);
            headerParams.topMargin = com.bumptech.glide.e.b(20f);
            binding.headerLayout.setLayoutParams(headerParams);
            
            RelativeLayout.LayoutParams summaryParams = (RelativeLayout.LayoutParams) binding.summaryLayout.getLayoutParams();
            summaryParams.addRule(RelativeLayout.BELOW, R.id.valueText);
            summaryParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.valueText);
            summaryParams.topMargin = com.bumptech.glide.e.b(20f);
            binding.summaryLayout.setLayoutParams(summaryParams);
        } else {
            binding.averageText.setVisibility(View.GONE);
            binding.valueText.setVisibility(View.GONE);
            binding.rangeText.setVisibility(View.GONE);
            
            // 시간 정보가 숨겨질 때: 상단 여백 10dp, headerLayout/summaryLayout 여백 제거
            View timeInfoWrapper = (View) binding.averageText.getParent();
            LinearLayout.LayoutParams timeInfoWrapperParams = (LinearLayout.LayoutParams) timeInfoWrapper.getLayoutParams();
            timeInfoWrapperParams.topMargin = com.bumptech.glide.e.b(10f);
            timeInfoWrapper.setLayoutParams(timeInfoWrapperParams);
            
            RelativeLayout.LayoutParams headerParams = (RelativeLayout.LayoutParams) binding.headerLayout.getLayoutParams();
            // An anchor of 0 clears any BELOW rule the view already carries, so the header no
            // longer sits under the time row.
            headerParams.addRule(RelativeLayout.BELOW, 0);
            headerParams.addRule(RelativeLayout.ALIGN_LEFT, RelativeLayout.ALIGN_PARENT_LEFT);
            headerParams.addRule(RelativeLayout.ALIGN_TOP, RelativeLayout.ALIGN_PARENT_TOP);
            headerParams.topMargin = 0;
            binding.headerLayout.setLayoutParams(headerParams);
            
            RelativeLayout.LayoutParams summaryParams = (RelativeLayout.LayoutParams) binding.summaryLayout.getLayoutParams();
            // An anchor of 0 removes the BELOW and ALIGN_LEFT rules so that CENTER_HORIZONTAL
            // alone positions the summary.
            summaryParams.addRule(RelativeLayout.BELOW, 0);
            summaryParams.addRule(RelativeLayout.ALIGN_LEFT, 0);
            summaryParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            summaryParams.addRule(RelativeLayout.ALIGN_TOP, RelativeLayout.ALIGN_PARENT_TOP);
            summaryParams.topMargin = 0;
            binding.summaryLayout.setLayoutParams(summaryParams);
        }

        // 데이터 처리
        ArrayList<Entry> temperatureEntries = new ArrayList<>();
        
        // 챠트용 온도 데이터 처리
        if (report != null && report.getData() != null && report.getData().hasTemperatureData()) {
            long baseTime = TimestampUtils.toMillis(report.getData().getSon());
            // 리포트의 온도 시계열 데이터 사용
            for (TimeSeriesData.TimeSeriesDoubleData point : report.getData().getTemperatureData()
                    .getTemperatureSeriesList()) {
                long timestamp = TimestampUtils.toMillis(point.getTs());
                
                // 온도를 표시 단위에 맞게 변환 (차트 표시용)
                float temperature = (float) point.getValue();
                float convertedTemp = DisplayUnits.convertTemperature(temperature);
                
                // The x value is the sample's offset in milliseconds from sleep start, the data is
                // its epoch millis and the y value is in display units, matching the axis range
                // set below.
                temperatureEntries.add(new Entry(timestamp - baseTime, convertedTemp, timestamp));
            }
        }

        // 온도 데이터가 없을 때 처리
        if (temperatureEntries.isEmpty()) {
            // 평균/범위 라벨 업데이트 (빈 데이터)
            binding.maxText.setText("--");
            binding.minText.setText("--");
            
            // This is the same -10 to 40 default as the initial axis setup, so an empty chart
            // keeps that scale.
            float minDisplay = DisplayUnits.convertTemperature(-10f);  // -10°C를 기본값으로
            float maxDisplay = DisplayUnits.convertTemperature(40f);   // 40°C를 기본값으로
            
            // 차트의 Y축 설정을 기본 범위로 업데이트
            leftAxis = chart.getAxisLeft();
            leftAxis.setAxisMinimum(minDisplay);
            leftAxis.setAxisMaximum(maxDisplay);
            // Y축 스타일 기본 설정 유지
            leftAxis.setLabelCount(3, true);
            leftAxis.setTextColor(Color.parseColor("#898989"));
            leftAxis.setTextSize(11f);
            leftAxis.setDrawLabels(true);  // 빈 차트에서도 축 라벨 표시
            leftAxis.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/sf_pro_rounded_regular.otf"));
            leftAxis.setXOffset(0);
            leftAxis.setYOffset(0);
            leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
            leftAxis.setDrawGridLines(false);  // 빈 차트에서는 격자선 숨김
            
            // 커스텀 Y축 렌더러 재설정
            chart.setRendererLeftYAxis(new FilteredYAxisRenderer(
                chart.getViewPortHandler(), leftAxis, 
                chart.getTransformer(YAxis.AxisDependency.LEFT)));
            
            // 온도 레벨 하이라이트 밴드 추가 (16, 27°C)
            float yRange = maxDisplay - minDisplay;
            // For a span of 50 display degrees, 50 * 0.006 = 0.3, so each band is 0.6 degrees
            // tall, centred on its line.
            float bandHeight = yRange * 0.006f; // 축 범위의 0.6%
            
            // 온도별 밴드 생성 (alpha 0x33, 16°C, 27°C)
            float temp16 = DisplayUnits.convertTemperature(16f);
            float temp27 = DisplayUnits.convertTemperature(27f);
            
            ColoredRangeBand band16 = new ColoredRangeBand(
                "#33FFAF00",  // 16°C: 20% alpha, #FFAF00
                temp16 - bandHeight,
                temp16 + bandHeight
            );
            ColoredRangeBand band27 = new ColoredRangeBand(
                "#33FF0F3B",  // 27°C: 20% alpha, #FF0F3B
                temp27 - bandHeight,
                temp27 + bandHeight
            );
            
            // 밴드형 라인 렌더러 적용
            chart.setRenderer(new BandedLineChartRenderer(
                chart,
                chart.getAnimator(),
                chart.getViewPortHandler(),
                new ColoredRangeBand[]{band16, band27}
            ));
            
            // 빈 차트 데이터셋 추가
            LineDataSet emptySet = new LineDataSet(temperatureEntries, "Temperature");
            emptySet.setColor(Color.parseColor("#FF3F3F"));
            emptySet.setLineWidth(1f);  // 라인 굵기 1
            emptySet.setHighlightLineWidth(2f);  // 마커 가이드라인 굵기 2
            emptySet.setDrawCircles(false);  // 점 없애기
            emptySet.setCircleColor(Color.parseColor("#FFAF00"));
            emptySet.setCircleRadius(com.bumptech.glide.e.b(1f));
            emptySet.setDrawCircleHole(false);
            emptySet.setDrawValues(false);
            emptySet.setMode(LineDataSet.Mode.LINEAR);  // CUBIC_BEZIER 대신 LINEAR 사용
            emptySet.setDrawFilled(true);  // 채우기 영역 사용
            // 빈 차트 채움 영역 - 위쪽이 진한색, 아래로 갈수록 투명 (40% -> 0%)
            emptySet.setFillDrawable(new android.graphics.drawable.GradientDrawable(
                android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM,
                new int[] {
                    Color.parseColor("#66FF3F3F"),  // 맨 위 (40% alpha)
                    Color.parseColor("#00000000")   // 맨 아래 (0% alpha / 투명)
                }
            ));
            
            LineData emptyData = new LineData(emptySet);
            // An empty data set is still attached so that the banded renderer has data to draw and
            // the 16/27 lines appear with no samples.
            chart.setData(emptyData);
            
            // 빈 차트 새로고침
            chart.invalidate();
            
            // 차트 렌더링 후 실행
            chart.post(new TaskRunnable(this, 21));
            // Returning here skips the summary values. maxText and minText keep "--", and unitText
            // stays visible because it is hidden only on the data path.
            return;
        }
        
        // UI 업데이트 - 평균/최고/최저 온도 (온도 데이터가 있을 때만 실행)
        
        // --°라벨 숨기기
        if (binding != null && binding.unitText != null) {
            binding.unitText.setVisibility(View.GONE);
        }
        // These zero defaults are never shown: entries exist only when hasTemperatureData() was
        // true, so the branch below always runs here.
        float avgTemp = 0f;
        float minTemp = 0f;
        float maxTemp = 0f;
        
        if (report != null && report.getData() != null && report.getData().hasTemperatureData()) {
            // 리포트 데이터 사용 (Celsius로 저장됨)
            avgTemp = (float) report.getData().getTemperatureData().getAvg();
            minTemp = (float) report.getData().getTemperatureData().getMin();
            maxTemp = (float) report.getData().getTemperatureData().getMax();
        }
        
        // 온도 값을 표시 단위로 변환
        float displayAvg = DisplayUnits.convertTemperature(avgTemp);
        float displayMin = DisplayUnits.convertTemperature(minTemp);
        float displayMax = DisplayUnits.convertTemperature(maxTemp);
        // maxText receives the average and minText receives the min-max range, matching the "--"
        // placeholders set on the empty path.
        tempUnit = DisplayUnits.getTemperatureUnit();
        
        // 평균 라벨 업데이트 (소수점 첫째자리 + 단위)
        binding.maxText.setText(String.format("%.1f%s", displayAvg, tempUnit));
        
        // RANGE 라벨 업데이트 (정수만 표시 + 단위)
        binding.minText.setText(String.format("%.0f ~ %.0f%s", displayMin, displayMax, tempUnit));
        
        // ✅ Y축 범위 동적 계산 - 온도 데이터에 맞춰 조정
        float dataMax = displayMax + 2f; // 버퍼 2도 추가
        // The 2-degree pad is applied before rounding to even numbers. For example, min 19.3 and
        // max 23.7 give 17.3 and 25.7, which round to 16 and 26.
        float dataMin = displayMin - 2f; // 버퍼 2도 추가
        
        // 2 단위로 올림/내림
        float yAxisMax = (float) (Math.ceil(dataMax / 2) * 2); // 짝수 올림
        // Flooring to an even number keeps the three evenly spaced labels (setLabelCount(3, true))
        // on whole numbers. For example, 16 to 26 puts the middle label at 21.
        float yAxisMin = (float) (Math.floor(dataMin / 2) * 2); // 짝수 내림
        
        // 최고값과 최저값이 같은 경우 (평탄한 데이터) - 위아래 2도 여유 확보
        if (displayMax == displayMin) {
            // Flat data overrides the rounded range with unrounded limits. For example, a flat 21
            // gives 19 to 23 instead of the rounded 18 to 24.
            yAxisMin = displayMax - 2f; // 최고값에서 2도 아래로
            yAxisMax = displayMax + 2f; // 최고값에서 2도 위로
        }
        // 16°C/27°C 기준선이 범위 바로 밖(2도 이내)에 있으면 범위 확장
        float temp16 = DisplayUnits.convertTemperature(16f);
        float temp27 = DisplayUnits.convertTemperature(27f);
        
        // 범위 확장을 짝수 단위로 적용
        if (temp16 > yAxisMax && temp16 <= yAxisMax + 2) yAxisMax = (float) (Math.ceil((temp16 + 1) / 2) * 2);
        // A reference line is pulled in only when it lies within 2 degrees outside the range. For
        // example, max 26 with the 27 line gives ceil(28 / 2) * 2 = 28, and min 18 with the 16
        // line gives floor(15 / 2) * 2 = 14. Lines further out stay off-axis and lose their band
        // below.
        if (temp16 < yAxisMin && temp16 >= yAxisMin - 2) yAxisMin = (float) (Math.floor((temp16 - 1) / 2) * 2);
        if (temp27 > yAxisMax && temp27 <= yAxisMax + 2) yAxisMax = (float) (Math.ceil((temp27 + 1) / 2) * 2);
        if (temp27 < yAxisMin && temp27 >= yAxisMin - 2) yAxisMin = (float) (Math.floor((temp27 - 1) / 2) * 2);
        
        
        // 유연한 Y축 범위 설정
        leftAxis = chart.getAxisLeft();
        leftAxis.setAxisMinimum(yAxisMin);
        leftAxis.setAxisMaximum(yAxisMax);
        // Y축 스타일 설정
        leftAxis.setLabelCount(3, true); // 상단, 중단, 하단만 표시
        leftAxis.setTextColor(Color.parseColor("#898989"));
        leftAxis.setTextSize(11f);
        // Axis labels are not drawn on the data path. The computed min and max are handed to the
        // task posted at the end instead.
        leftAxis.setDrawLabels(false);  // Y축 라벨 표시하지 않음
        leftAxis.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/sf_pro_rounded_regular.otf"));
        leftAxis.setXOffset(0);
        leftAxis.setYOffset(0);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawGridLines(false);  // Y축 격자선 제거
        
        // 커스텀 Y축 렌더러 재설정
        chart.setRendererLeftYAxis(new FilteredYAxisRenderer(
            chart.getViewPortHandler(), leftAxis, 
            chart.getTransformer(YAxis.AxisDependency.LEFT)));
        
        // 온도 레벨 하이라이트 밴드 추가 (16, 27°C)
        float yRange = yAxisMax - yAxisMin;
        // The band height scales with the final range. For example, 16 to 28 gives 12 * 0.006 =
        // 0.072 on each side of a line.
        float bandHeight = yRange * 0.006f; // 축 범위의 0.6%
        
        // 온도 값을 표시 단위에 맞게 변환
        temp16 = DisplayUnits.convertTemperature(16f);
        temp27 = DisplayUnits.convertTemperature(27f);
        
        // 범위 내의 온도만 하이라이트 밴드 생성
        ColoredRangeBand band16 = null;
        // Either slot may stay null when its line is outside [yAxisMin, yAxisMax], and the array
        // is passed to the renderer with those nulls in place.
        ColoredRangeBand band27 = null;
        
        // Y축 범위 내에 있는 온도만 밴드 생성
        if (yAxisMin <= temp16 && temp16 <= yAxisMax) {
            band16 = new ColoredRangeBand(
                "#33FFAF00",  // 16°C: 20% alpha, #FFAF00
                temp16 - bandHeight,
                temp16 + bandHeight
            );
        }
        
        if (yAxisMin <= temp27 && temp27 <= yAxisMax) {
            band27 = new ColoredRangeBand(
                "#33FF0F3B",  // 27°C: 20% alpha, #FF0F3B
                temp27 - bandHeight,
                temp27 + bandHeight
            );
        }
        
        // 밴드형 라인 렌더러 적용 - 동적으로 생성된 밴드만 사용
        chart.setRenderer(new BandedLineChartRenderer(
            chart,
            chart.getAnimator(),
            chart.getViewPortHandler(),
            new ColoredRangeBand[]{band16, band27}
        ));
        
        // 데이터셋 생성
        LineDataSet dataSet = new LineDataSet(temperatureEntries, "Temperature");
        // The line colour matches the empty-data set, but the fill gradient here uses a different
        // red.
        dataSet.setColor(Color.parseColor("#FF3F3F")); // 실제 온도 선은 빨간색으로 유지
        dataSet.setLineWidth(1f);  // 라인 굵기 1
        dataSet.setHighlightLineWidth(2f);  // 마커 가이드라인 굵기 2
        dataSet.setDrawCircles(false);  // 점 없애기
        dataSet.setCircleColor(Color.parseColor("#FFAF00"));
        dataSet.setCircleRadius(com.bumptech.glide.e.b(1f));
        dataSet.setDrawCircleHole(false);
        dataSet.setDrawValues(false);
        dataSet.setMode(LineDataSet.Mode.LINEAR); // 직선 모드 - 곡선 없음
        // The gradient from setFillDrawable is painted only while filling is enabled.
        dataSet.setDrawFilled(true);  // fillDrawable을 사용하기 위해 필요
        
        // 채우기 영역 - 위쪽이 진한색, 아래로 갈수록 투명 (40% -> 0%)
        dataSet.setFillDrawable(new android.graphics.drawable.GradientDrawable(
            android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM,
            new int[] {
                Color.parseColor("#66EA123A"),  // 맨 위 (40% alpha)
                Color.parseColor("#00EA123A")   // 맨 아래 (0% alpha / 투명)
            }
        ));

        // 데이터 완성
        LineData lineData = new LineData(dataSet);
        chart.setData(lineData);
        
        // 차트 새로고침
        chart.invalidate();
        
        // 레이블 업데이트 (차트가 렌더링된 후, 계산된 Y축 범위 전달)
        final float finalYAxisMin = yAxisMin;
        final float finalYAxisMax = yAxisMax;
        // post() runs the task later on the main thread, after this method returns and after the
        // invalidate above has been queued. It receives the final axis limits, including any 16/27
        // expansion.
        chart.post(new AxisLabelTask(this, finalYAxisMin, finalYAxisMax, 3));
    }
}
