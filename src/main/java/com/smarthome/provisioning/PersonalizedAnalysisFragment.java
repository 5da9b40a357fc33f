/*
 * Collects profile details for personalized analysis and sends one of them to the server.
 * onCreateView binds the birthday row, gender row and a third view to click listeners built with
 * this fragment, while the entered values live in public fields that submitProfile reads.
 * submitProfile posts either the birthday or the gender, chosen by its argument, as a JSON body
 * through UserNetApi on an IO thread and observes the result on the main thread.
 */
package com.smarthome.provisioning;

import app.callbacks.ResultConsumer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.compat.AmbientPrefsHolder;

import app.provisioning.ui.PersonalizedAnalysisClickListener;

import com.google.gson.Gson;
import com.smarthome.net.api.UserNetApi;

import app.network.ServiceLocator;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Calendar;
import java.util.HashMap;

import adapters.LightSleepBackPressedCallback;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PersonalizedAnalysisFragment extends Fragment {
    public View rootView;
    public String nickname = null;
    public String genderValue = null;
    /**
     * birthYear and birthMonth stay 0 until set; submitProfile treats 0 as not chosen, and
     * birthMonth counts from 1.
     */
    public int birthYear = 0;
    public int birthMonth = 0;
    /**
     * Sent as this number, but only when it is greater than 0 and genderValue is not null.
     */
    public int gender = 0; // 0: 未选择
    public LightSleepBackPressedCallback backPressedCallback;

    // 定义视图变量
    public TextView nicknameText;
    public TextView birthdayText;
    public TextView genderText;
    public View birthdayRow;
    public View genderRow;


    // 提交个人资料到服务端
    public final void submitProfile(int selectType) {
        try {
            long userId = AmbientPrefsHolder.ambientPrefs.getUid();
            HashMap<String, Object> params = new HashMap<>();
            // 添加生日（如果选择）
            if (selectType == 1 && birthYear > 0 && birthMonth > 0 && nickname != null) {
                // 格式化生日为 YYYY-MM 格式
                String birthday = String.format("%04d-%02d", birthYear, birthMonth);
                params.put("birthday", birthday);
                // 添加生日时间戳（秒）
                Calendar birthdayCalendar = Calendar.getInstance();
                // Calendar months are zero-based, hence birthMonth - 1; the instant is midnight on
                // the first of the month in the device's default time zone, so the same date gives
                // different seconds in different zones.
                birthdayCalendar.set(birthYear, birthMonth - 1, 1, 0, 0, 0);
                birthdayCalendar.set(Calendar.MILLISECOND, 0);
                long birthdayTimestamp = birthdayCalendar.getTimeInMillis() / 1000; // 转换为秒
                params.put("birthday_ts", birthdayTimestamp);
            } else if (selectType == 2 && gender > 0 && genderValue != null) {
                // 添加性别
                params.put("gender", gender);
            }

            if (!params.isEmpty()) {
                // Only one key group is ever present, e.g. {"gender":2}, or birthday plus
                // birthday_ts.
                String json = new Gson().toJson(params);
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

                // subscribe takes a result handler and then an error handler, so a failed request
                // reaches the second ResultConsumer; the surrounding try only covers building and
                // starting the call.
                ServiceLocator.getInstance().create(UserNetApi.class)
                        .setProfile(userId, body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ResultConsumer(16), new ResultConsumer(10));
            }
        } catch (Exception e) {

        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // 移除返回键回调
        if (backPressedCallback != null) {
            backPressedCallback.remove();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 注册返回键回调
        backPressedCallback = new LightSleepBackPressedCallback(this, 5);
        requireActivity().getOnBackPressedDispatcher().addCallback(
                getViewLifecycleOwner(),
                backPressedCallback
        );
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_person_analysis, container, false);
        birthdayRow = rootView.findViewById(R.id.btn_birthday);
        genderRow = rootView.findViewById(R.id.btn_gender);
        nicknameText = rootView.findViewById(R.id.name);
        birthdayText = rootView.findViewById(R.id.birthday);
        // genderText holds the view with id btn_next and receives the third listener below.
        genderText = rootView.findViewById(R.id.btn_next);
        // 生日行点击
        birthdayRow.setOnClickListener(new PersonalizedAnalysisClickListener(this, 0));
        // 性别行点击
        genderRow.setOnClickListener(new PersonalizedAnalysisClickListener(this, 1));
        // 下一步
        genderText.setOnClickListener(new PersonalizedAnalysisClickListener(this, 2));
        return rootView;
    }
}
