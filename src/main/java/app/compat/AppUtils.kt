/*
 * Helpers for push-notification taps, one-time setup of the analytics and push SDKs, parsing of
 * automation JSON, reflective creation of ViewModel and GlideModule instances, and a few view
 * tweaks. A tapped push goes through handlePushClick, which forwards its extras to MainActivity
 * and falls back to launchMainActivity if anything fails. initSdks runs initUmeng first and then
 * the push SDK setup. The process-wide flags umengInited and pushInited make each setup succeed
 * only once. bindPushRegistrationId does nothing until the push SDK has a registration id and a
 * user is logged in.
 */
@file:JvmName("AppUtils")

package app.compat

import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.NumberPicker
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModel
import app.automation.listener.Automation
import app.text.StringUtils
import com.bumptech.glide.module.GlideModule
import com.engagelab.privates.core.api.MTCorePrivatesApi
import com.engagelab.privates.push.api.MTPushPrivatesApi
import com.smarthome.main.MainActivity
import com.smarthome.net.api.UserNetApiImpl
import com.smarthome.push.PushClickActivity
import com.smarthome.view.TextConfigNumberPicker1
import com.umeng.commonsdk.UMConfigure
import java.lang.reflect.InvocationTargetException
import org.json.JSONException
import org.json.JSONObject
import widget.run.EmojiInputHelper

/**
 * Parses messageJson and copies up to four values from its "extras" object onto an intent for
 * MainActivity. Any exception, such as a JSONException from a malformed message, is caught, and
 * MainActivity is started without extras instead.
 */
fun handlePushClick(activity: PushClickActivity, messageJson: String) {
    try {
        val json = JSONObject(messageJson)
        
        val extras = json.optJSONObject("extras")
        
        // optString with a null fallback returns null for a missing key. If "extras" itself is
        // absent, the safe calls make all four values null, so only push_tapped is sent.
        val clickEvent = extras?.optString("click_event", null)
        val soff = extras?.optString("soff", null)
        val deviceUuid = extras?.optString("device_uuid", null)
        val reportUuid = extras?.optString("report_uuid", null)
        
        val launchIntent = Intent().apply {
            setComponent(ComponentName(activity, MainActivity::class.java))
            // With CLEAR_TOP and SINGLE_TOP, an existing MainActivity at the top of the task
            // receives the intent through onNewIntent instead of being recreated.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            putExtra("push_tapped", true)
            // TextUtils.isEmpty treats null and "" the same, so an empty value leaves the extra
            // unset rather than putting an empty string.
            if (!TextUtils.isEmpty(clickEvent)) putExtra("push_click_event", clickEvent)
            if (!TextUtils.isEmpty(soff)) putExtra("push_soff", soff)
            if (!TextUtils.isEmpty(deviceUuid)) putExtra("push_device_uuid", deviceUuid)
            if (!TextUtils.isEmpty(reportUuid)) putExtra("push_report_uuid", reportUuid)
        }
        activity.startActivity(launchIntent)
    } catch (e: Exception) {
        launchMainActivity(activity)
    }
}

/**
 * Set only after all three reflective calls in initUmeng succeed. A failure leaves it false, so
 * the next call tries again.
 */
@JvmField
var umengInited = false

/**
 * Read and written only inside initSdks, whose lock keeps push setup to one run per process.
 */
@JvmField
var pushInited = false

/**
 * Returns early if no registration id is available yet or no user is logged in (uid <= 0), so
 * callers may call it again later. The id is saved to prefs when prefs is non-null, and the
 * network bind happens either way.
 */
fun bindPushRegistrationId(context: Context) {
    val regId = MTCorePrivatesApi.getRegistrationId(context)
    if (TextUtils.isEmpty(regId)) return
    val account = AmbientPrefsHolder.ambientPrefs
    // Only bind when a user is logged in
    if (account.getUid() <= 0L) return
    account.prefs?.putString("push_registration_id", regId)
    UserNetApiImpl.bindPushEndpoint(regId, EmojiInputHelper(1))
}

@Synchronized
fun initSdks(wrapper: ContextWrapper?) {
    if (wrapper == null) return

    val app = wrapper.applicationContext
    initUmeng(app)

    if (!pushInited) {
        MTCorePrivatesApi.configDebugMode(app, true)
        MTPushPrivatesApi.init(app)
        pushInited = true
    }
}

/**
 * Calls static UMConfigure methods through reflection, hence the null receiver: encryption is
 * enabled before init, and logging after it. A missing method or an exception thrown inside a call
 * is printed and swallowed.
 */
fun initUmeng(context: Context) {
    if (umengInited) return
    try {
        val clsUMConfigure = UMConfigure::class.java
        clsUMConfigure
            .getMethod("setEncryptEnabled", Boolean::class.javaPrimitiveType)
            .invoke(null, true)
        clsUMConfigure
            .getMethod(
                "init",
                Context::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java
            )
            .invoke(null, context, "YOUR_UMENG_APP_KEY", "SmartHome", 1, "")
        clsUMConfigure
            .getMethod("setLogEnabled", Boolean::class.javaPrimitiveType)
            .invoke(null, true)
        umengInited = true
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Starts MainActivity with only push_tapped. NEW_TASK allows this to work from a non-Activity
 * context.
 */
fun launchMainActivity(context: Context) {
    val launchIntent = Intent().apply {
        setComponent(ComponentName(context, MainActivity::class.java))
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        putExtra("push_tapped", true)
    }
    context.startActivity(launchIntent)
}

/**
 * Expects a top-level "automations" array whose items each have "id" and "enabled"; other fields
 * keep Automation's defaults. For example, {"automations":[{"id":3,"enabled":true}]} gives one
 * enabled Automation with id 3. An empty array gives an empty list, and a missing key throws
 * JSONException.
 */
@Throws(JSONException::class)
fun parseAutomationList(jsonStr: String): ArrayList<Automation> {
    val list = arrayListOf<Automation>()
    val json = JSONObject(jsonStr)
    val arr = json.getJSONArray("automations")
    for (i in 0 until arr.length()) {
        val item = arr.getJSONObject(i)
        val automation = Automation().apply {
            id = item.getInt("id")
            enabled = item.getBoolean("enabled")
        }
        list.add(automation)
    }
    return list
}

/**
 * "id", "enabled", "schedule.type" and "conditions" are required. Every other field is read only
 * when present.
 */
@Throws(JSONException::class)
fun parseAutomationRule(jsonStr: String): Automation {
    val json = JSONObject(jsonStr)
    val id = json.getInt("id")
    val enabled = json.getBoolean("enabled")

    val schedule = json.getJSONObject("schedule")
    val scheduleType = schedule.getString("type")

    // -1 marks times that are not set, which is the case for any schedule type other than
    // "time_range".
    var startHour = -1
    var startMinute = -1
    var endHour = -1
    var endMinute = -1
    if ("time_range" == scheduleType) {
        val startTime = schedule.getString("start_time")
        val endTime = schedule.getString("end_time")
        // "07:30" splits into "07" and "30", giving 7 and 30. A time without ':' throws
        // IndexOutOfBoundsException, and non-digits throw NumberFormatException; neither of these
        // is a JSONException.
        val startParts = startTime.split(":")
        startHour = startParts[0].toInt()
        startMinute = startParts[1].toInt()
        val endParts = endTime.split(":")
        endHour = endParts[0].toInt()
        endMinute = endParts[1].toInt()
    }

    val conditions = json.getJSONObject("conditions")
    // A missing threshold or distance becomes -1, the same marker used for unset times.
    val lightThreshold = if (conditions.has("light_threshold")) conditions.getInt("light_threshold") else -1
    val detectSomeoneDistance =
        if (conditions.has("detect_someone_distance")) conditions.getInt("detect_someone_distance") else -1

    return Automation().apply {
        this.id = id
        this.enabled = enabled
        this.scheduleType = scheduleType
        this.startHour = startHour
        this.startMinute = startMinute
        this.endHour = endHour
        this.endMinute = endMinute
        this.lightThreshold = lightThreshold
        this.detectSomeoneDistance = detectSomeoneDistance

        // These optional fields are assigned only when their key exists, so otherwise Automation's
        // own values stay.
        if (json.has("lying_down_light_off")) {
            this.lyingDownLightOff = json.getBoolean("lying_down_light_off")
        }

        if (json.has("trigger")) {
            val trigger = json.getJSONObject("trigger")
            if (trigger.has("light")) {
                val light = trigger.getJSONObject("light")
                if (light.has("brightness")) {
                    this.brightness = light.getInt("brightness")
                }
                if (light.has("color_temperature")) {
                    this.colorTemperature = light.getInt("color_temperature")
                }
                if (light.has("color")) {
                    this.color = light.getInt("color")
                }
            }
        }
    }
}

/*
 * Left out of the build: a copy of lifecycle's LegacySavedStateHandleController, which needs
 * lifecycle's internal SavedStateHandleController and obfuscated members; the served lifecycle
 * has no public form of it, and nothing in the app calls it.
 *
fun attachSavedStateController(
    viewModel: k0_2,
    registry: a_2,
    lifecycle: m
) {
    val controller = viewModel.javaClass.let {
        var result: SavedStateHandleController? = null
        val broker = viewModel.a
        if (broker != null) {
            synchronized(broker.a) {
                result = broker.b["androidx.lifecycle.savedstate.vm.tag"] as SavedStateHandleController?
            }
        }
        result
    }
    // Returns when no controller was stored under the tag, or when its c flag is already set.
    if (controller == null || controller.c) return
    controller.A(lifecycle, registry)
    registerSavedStateRecreator(lifecycle, registry)
}

fun createSavedStateController(
    registry: a_2,
    lifecycle: m,
    key: String,
    defaultState: Bundle?
): SavedStateHandleController {
    val handle = SavedStateHandleController(
        key,
        SavedStateHandleFactory.createHandle(registry.a(key), defaultState)
    )
    handle.A(lifecycle, registry)
    registerSavedStateRecreator(lifecycle, registry)
    return handle
}

fun registerSavedStateRecreator(lifecycle: m, registry: a_2) {
    val state = lifecycle.b()
    // The call to d() happens immediately in these states. Otherwise it is deferred to an observer
    // added to the lifecycle.
    if (state == l_2.INITIALIZED || state.isAtLeast(l_2.STARTED)) {
        registry.d()
    } else {
        lifecycle.a(`LegacySavedStateHandleController$tryToAddRecreator$1`(lifecycle, registry))
    }
}
*/

fun appendObjectTag(sb: StringBuilder, obj: Any) {
    // Anonymous classes have an empty simple name, so the class name after the last dot is used
    // instead; for example, "a.b.Foo$1" gives "Foo$1". A name with no dot is kept whole.
    val className = obj.javaClass.simpleName.let {
        if (it.length <= 0) {
            obj.javaClass.name.let { name ->
                val lastDot = name.lastIndexOf('.')
                if (lastDot > 0) name.substring(lastDot + 1) else name
            }
        } else {
            it
        }
    }
    sb.append(className)
    sb.append('{')
    // The result looks like "Foo{1b6d3586", with the identity hash in hex. No closing brace is
    // appended here.
    sb.append(Integer.toHexString(System.identityHashCode(obj)))
}

/*
 * Left out of the build: a copy of a Room internal that calls obfuscated members of Room's
 * database class; nothing in the app calls it.
 *
suspend fun runSuspendQuery(db: x_2, query: String) {
    db.c(query, androidx.room.k0_2(0))
}
*/

fun createViewModel(modelClass: Class<*>): ViewModel {
    try {
        // getDeclaredConstructor needs a no-argument constructor. The three listed reflection
        // failures are wrapped in RuntimeException, while a ClassCastException or an exception
        // thrown by the constructor propagates unwrapped.
        return modelClass.getDeclaredConstructor().newInstance() as ViewModel
    } catch (e: NoSuchMethodException) {
        throw RuntimeException("Cannot create an instance of $modelClass", e)
    } catch (e: InstantiationException) {
        throw RuntimeException("Cannot create an instance of $modelClass", e)
    } catch (e: IllegalAccessException) {
        throw RuntimeException("Cannot create an instance of $modelClass", e)
    }
}

/**
 * A missing class becomes an IllegalArgumentException. Each of the four instantiation failures
 * becomes a RuntimeException through throwModuleInstantiationError.
 */
fun loadGlideModule(className: String): GlideModule {
    var clazz: Class<*>
    try {
        clazz = Class.forName(className)
    } catch (e: ClassNotFoundException) {
        throw IllegalArgumentException("Unable to find GlideModule implementation", e)
    }
    val module = try {
        clazz.getDeclaredConstructor().newInstance()
    } catch (e: InstantiationException) {
        throwModuleInstantiationError(clazz, e)
    } catch (e: IllegalAccessException) {
        throwModuleInstantiationError(clazz, e)
    } catch (e: NoSuchMethodException) {
        throwModuleInstantiationError(clazz, e)
    } catch (e: InvocationTargetException) {
        throwModuleInstantiationError(clazz, e)
    }
    // The instance is built before its type is checked, so a non-GlideModule class's constructor
    // has already run when this throws.
    if (module is GlideModule) return module
    // An instance of any other type is rejected
    throw RuntimeException(StringUtils.prefixed(module, "Expected instanceof GlideModule, but found: "))
}

/**
 * Returning Nothing lets each catch branch above serve as a value of the try expression without a
 * cast.
 */
fun throwModuleInstantiationError(clazz: Class<*>, e: ReflectiveOperationException): Nothing {
    throw RuntimeException("Unable to instantiate GlideModule implementation for $clazz", e)
}

/**
 * Reads NumberPicker's private mInputText field through reflection, makes its background
 * transparent (color 0), and stops it taking clicks or focus. If the field is absent or is not an
 * EditText, the error is printed and the picker stays as it was.
 */
fun disableNumberPickerInput(picker: TextConfigNumberPicker1) {
    try {
        val numberPickerClass = NumberPicker::class.java
        val field = numberPickerClass.getDeclaredField("mInputText")
        field.isAccessible = true
        val inputText = field.get(picker) as EditText
        inputText.setBackgroundColor(0)
        inputText.isClickable = false
        inputText.isFocusable = false
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun setStatusBarLightMode(window: Window, isLightMode: Boolean) {
    if (Build.VERSION.SDK_INT >= 30) {
        // From API 30, the insets controller sets the light status bar appearance directly.
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = isLightMode
    } else {
        val decorView = window.decorView
        val vis = decorView.systemUiVisibility
        if (isLightMode) {
            // Clearing with the inverted mask removes only these three layout flags and keeps
            // every other bit of vis. The else branch uses OR to add the same three flags.
            decorView.systemUiVisibility = vis and (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            ).inv()
        } else {
            decorView.systemUiVisibility = vis or (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            )
        }
    }
}
