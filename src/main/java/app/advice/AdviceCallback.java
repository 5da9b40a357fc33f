package app.advice;

import com.smarthome.net.bean.BreathingPostureAdvice;

/**
 * Receives the breathing posture advice of a report once fetched (null when there is none).
 */
public interface AdviceCallback {
    void onAdvice(BreathingPostureAdvice advice);
}
