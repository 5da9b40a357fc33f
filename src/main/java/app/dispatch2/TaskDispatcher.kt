package app.dispatch2

import android.app.Activity
import android.util.Log
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment

import app.dispatch.TaskRunnable
import app.callback2.ActionCallback
import callback.PermissionCallback
import com.segment.analytics.kotlin.core.t0_2
import com.smarthome.alarm.AlarmSettingActivity
import com.smarthome.bluetooth.BluetoothSettingsActivity
import com.smarthome.detail.awakening.AwakeningInsightActivity
import com.smarthome.main.SleepFragment
import com.smarthome.matter.MatterManagementActivity
import com.smarthome.my.DeviceSettingActivity
import com.smarthome.my.ManageUserDataActivity
import com.smarthome.net.api.OTAService
import com.smarthome.provisioning.LightSleepAlarmGuideFragment
import com.smarthome.provisioning.SelectDeviceTypeFragment
import com.smarthome.spec.bean.ActionResult
import com.smarthome.spec.bean.PropertyResult
import com.welvetra.sleepal.android.databinding.SelectDeviceTypeFragmentBinding
import app.handler.ResultConsumer
import app.rx.ErrorConsumer
import app.provisioning.ui.SelectDeviceTypeClickListener
import app.network.ServiceLocator
import app.net.request.ApiRequest
import app.callback2.ListCallback
import app.compat.AmbientPrefsHolder
import app.compat.AppUtil
import adapters.MultiTask
import app.update.ProgressUpdater
import app.update.DownloadCallback
import app.update.CalendarUtils
import app.update.DownloadDialog

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Shared callback implementation; [kind] selects which behaviour an instance provides
 * and [target] holds the object that behaviour works on.
 */
// Left out of the build: the supertypes LoaderFactory, DataEncoder, ByteReader, FragmentTreeNode and
// ViewCommand, and their members below, are copies of library internals (Glide's model loader
// factory, stream encoder and header reader, fragment's tree node, DrawerLayout's accessibility
// action) that need non-public members of those libraries. ResultCallback is the API request
// callback, UpgradeListener the APK download callback and PropertyCallback the RPC list callback.
class TaskDispatcher :
        PermissionCallback,
        /* LoaderFactory,
        DataEncoder,
        ByteReader, */
        ActionCallback,
        ApiRequest<Boolean>,
        DownloadCallback,
        /* FragmentTreeNode, */
        ListCallback,
        /* ViewCommand, */
        Callback<Any>
{
    /**
     * Selects which behaviour this instance provides. Every callback below casts target to the
     * type its kind expects, so pairing a kind with the wrong target fails with ClassCastException
     * the first time that callback runs.
     */
    @JvmField
    val kind: Int

    @JvmField
    var target: Any?

    constructor(activity: AppCompatActivity, target: Runnable, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /* Left out of the build (see the class header).
    constructor(view: TextView) {
        kind = 29
        target = TextViewWrapper(view)
    }
    */

    /* Left out of the build (see the class header).
    constructor(text: EditText) {
        kind = 28
        target = EditTextWrapper(text)
    }
    */

    /* Left out of the build (see the class header).
    /**
     * Kind 3 gets a LoaderCache(500L), kind 6 a nested dispatcher of kind 3, kind 11 no target,
     * and every other kind a LoaderSource(7).
     */
    constructor(kind: Int) {
        this.kind = kind
        target = when (kind) {
            3 -> LoaderCache(500L)
            // build() on a kind 6 instance wraps this nested dispatcher in a CachingLoader.
            6 -> TaskDispatcher(3)
            11 -> null
            else -> LoaderSource(7)
        }
    }
    */

    constructor(
        activity: BluetoothSettingsActivity,
        target: Runnable,
        extra: Any?
    ) {
        // Kind 21 shows only a toast in onError. In the list callback it falls to the last branch,
        // which runs target when the first result's code is 0.
        kind = 21
        this.target = target
    }

    companion object {
        @JvmStatic
        fun obtainCollectionInfo(rowCount: Int, columnCount: Int, selectionMode: Int, hierarchical: Boolean): TaskDispatcher {
            // CollectionInfo.obtain takes hierarchical before selectionMode, so the arguments are
            // reordered here. The result is kept as kind 10.
            return TaskDispatcher(
                AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, hierarchical, selectionMode),
                10
            )
        }
    }

    /* Left out of the build (see the class header).
    /**
     * Returns the sink's own builder, so writes to it change the node. Returns null when target is
     * not a BufferedNode or the builder is empty.
     */
    fun textBuffer(): StringBuilder? {
        val node = target as Node?
        if (node is BufferedNode) {
            val builder = node.sink.builder
            if (builder.length != 0) {
                return builder
            }
        }
        return null
    }
    */

    /* Left out of the build (see the class header).
    @Throws(IOException::class)
    override fun readUnsignedByte(): Short {
        val read = (target as InputStream).read()
        // InputStream.read signals end with -1. Turning that into EndOfInputException means a
        // returned value is always a real byte, 0 to 255.
        if (read == -1) {
            throw EndOfInputException()
        }
        return read.toShort()
    }
    */

    /** Reads a big-endian 16-bit value. */
    /* Left out of the build (see the class header).
    @Throws(IOException::class)
    override fun readUnsignedShort(): Int {
        // The left operand is read first, so the first byte is the high one: 0x12 then 0x34 gives
        // 0x1234 = 4660. If only one byte remains, it is consumed before the exception.
        return (readUnsignedByte().toInt() shl 8) or readUnsignedByte().toInt()
    }
    */

    /* Left out of the build (see the class header).
    @Throws(IOException::class)
    override fun readBytes(count: Int, buffer: ByteArray): Int {
        // Loops because a single read may return fewer bytes than asked. Asking for 10 with 4 left
        // returns 4. A count of 0 returns 0 without throwing.
        var soFar = 0
        var read = 0
        while (soFar < count) {
            read = (target as InputStream).read(buffer, soFar, count - soFar)
            if (read == -1) {
                break
            }
            soFar += read
        }
        // Throws only when the stream ended before any byte arrived. A short tail is returned as a
        // partial count.
        if (soFar == 0 && read == -1) {
            throw EndOfInputException()
        }
        return soFar
    }
    */

    /* Left out of the build (see the class header).
    @Throws(IOException::class)
    override fun skip(byteCount: Long): Long {
        // A negative count skips nothing.
        if (byteCount < 0) {
            return 0
        }
        var toSkip = byteCount
        while (toSkip > 0) {
            val stream = target as InputStream
            val skipped = stream.skip(toSkip)
            // InputStream.skip may return 0 before the end. Reading one byte tells a stall from
            // the end and counts as one skipped byte.
            if (skipped <= 0) {
                if (stream.read() == -1) {
                    break
                } else {
                    toSkip -= 1L
                }
            } else {
                toSkip -= skipped
            }
        }
        // This is the number actually skipped: asking for 100 with 30 left returns 30.
        return byteCount - toSkip
    }
    */

    /* Left out of the build (see the class header).
    override fun encode(data: Any, file: File, options: EncodeOptions): Boolean {
        val stream = data as InputStream
        val pool = target as BufferPool
        // The 64 KiB buffer comes from the pool and goes back on every path: success, IOException
        // and any other throwable.
        val array = pool.acquire(ByteArray::class.java, 65536) as ByteArray
        var output: OutputStream? = null
        try {
            output = FileOutputStream(file)
            // Copies until read returns -1. A zero-length read just writes nothing and loops
            // again.
            while (true) {
                val len = stream.read(array)
                if (len == -1) {
                    break
                }
                output.write(array, 0, len)
            }
            output.close()
        } catch (e: IOException) {
            Log.isLoggable("StreamEncoder", 3)
            if (output != null) {
                try {
                    output.close()
                } catch (ignored: IOException) {
                }
            }
            pool.release(array)
            // On an IOException the partly written file is left in place and false is returned.
            return false
        } catch (e: Throwable) {
            if (output != null) {
                try {
                    output.close()
                } catch (ignored: IOException) {
                }
            }
            pool.release(array)
            // Other throwables propagate after the stream is closed and the buffer released.
            throw e
        }
        try {
            output?.close()
        } catch (ignored: IOException) {
        }
        pool.release(array)
        return true
    }
    */

    /* Left out of the build (see the class header).
    /**
     * Kind 2 wraps the LoaderSource. Every other kind expects a dispatcher target, as built by the
     * kind 6 constructor.
     */
    override fun build(registry: LoaderRegistry): Loader {
        return when (kind) {
            2 -> WrappedLoader(target as LoaderSource, 1)
            else -> CachingLoader(target as TaskDispatcher)
        }
    }
    */

    // The download failed (DownloadListener.error calls onError2).
    override fun onError2() {
        val task = target as DownloadDialog
        task.context.getString(2131952205)
        // Scheduled with no delay under the dialog's tag.
        CalendarUtils.postDelayed(task.createTag(), TaskRunnable(task, 12), 0L)
    }

    override fun onComplete(path: String?) {
        val task = target as DownloadDialog
        // Completion is posted as progress 100 with the done flag set. onProgress posts the same
        // update type with the flag cleared.
        CalendarUtils.postDelayed(task.createTag(), ProgressUpdater(task, 100, true), 0L)
    }

    override fun onProgress(progress: Int) {
        val task = target as DownloadDialog
        CalendarUtils.postDelayed(task.createTag(), ProgressUpdater(task, progress, false), 0L)
    }

    /* Left out of the build (see the class header).
    override fun perform(view: View, arguments: ViewCommandArgs?): Boolean {
        val drawerLayout: DrawerLayout = target as DrawerLayout
        if (DrawerLayout.k(view) && drawerLayout.g(view) != 2) {
            drawerLayout.b(view, true)
            return true
        }
        // Returning false leaves the command unhandled.
        return false
    }
    */

    override fun onActionResult(result: ActionResult) {
        // Kinds 8 and 16 run their target only when the code is 0 and show a toast otherwise.
        when (kind) {
            8 -> {
                if (result.code != 0) {
                    t0_2.k(2131952408)
                } else {
                    (target as Runnable).run()
                }
            }

            16 -> {
                if (result.code != 0) {
                    t0_2.k(2131952408)
                } else {
                    (target as Runnable).run()
                }
            }

            else -> {
                val fragment: Fragment = target as LightSleepAlarmGuideFragment
                // If the fragment is no longer attached, the result is dropped.
                if (fragment.activity != null) {
                    fragment.activity!!.runOnUiThread(MultiTask(7, this, result))
                }
            }
        }
    }

    override fun onFailed() {
        when (kind) {
            // Kind 0 clears the owner's state and busy flag before the toast, so a new request can
            // start.
            0 -> {
                val pending = target as HomeFragmentRunnable
                pending.fragment.removeOverlayView()
                pending.fragment.pendingFlag = false
                t0_2.k(2131952560)
            }

            else -> {
                val fragment = target as SelectDeviceTypeFragment
                val binding: SelectDeviceTypeFragmentBinding = fragment.binding!!
                binding.tipView.setVisibility(View.VISIBLE)
                val binding1: SelectDeviceTypeFragmentBinding = fragment.binding!!
                // Handler 3 is used here; onShouldShow installs handler 2 on the same button.
                binding1.permissionButton.setOnClickListener(SelectDeviceTypeClickListener(fragment, 3))
            }
        }
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        val activity: Activity = target as AwakeningInsightActivity
        // Nothing is posted once the activity is finishing or destroyed, so the posted runnable
        // never reaches a dead activity.
        if (!activity.isFinishing && !activity.isDestroyed) {
            activity.runOnUiThread(app.tasks.TaskRunnable(this, 9))
        }
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        val activity: Activity = target as AwakeningInsightActivity
        if (!activity.isFinishing && !activity.isDestroyed) {
            activity.runOnUiThread(MultiTask(11, this, response))
        }
    }

    override fun onResponse(result: Boolean?) {
        ManageUserDataActivity.dismissLoading(target as ManageUserDataActivity)
        t0_2.k(2131951932)
        // The session is cleared only after the loading view is hidden and the toast shown.
        AppUtil.logout()
    }

    override fun onError(t: Throwable?) {
        when (kind) {
            1 -> {
                val fragment = target as SleepFragment
                if (fragment.activity != null && fragment.view != null) {
                    fragment.activity!!.runOnUiThread(SleepFragmentRunnable(fragment, 1))
                }
            }

            5 -> MatterManagementActivity.refreshAllItems(target as MatterManagementActivity)

            8 -> t0_2.k(2131952408)

            9 -> {
                val activity = target as AlarmSettingActivity
                t0_2.k(2131952408)
                // Kind 9 restores both switches to the last confirmed values, undoing any
                // unconfirmed toggle.
                activity.primarySwitch.setChecked(activity.sendEnabled)
                activity.secondarySwitch.setChecked(activity.ready)
                activity.llContent.setVisibility(View.GONE)
                activity.llEmpty.setVisibility(View.VISIBLE)
                activity.rotationAnimator?.cancel()
            }

            13 -> {
                val activity = target as DeviceSettingActivity
                t0_2.k(2131952408)
                DeviceSettingActivity.resetUi(activity)
            }

            14 -> {
                ManageUserDataActivity.dismissLoading(target as ManageUserDataActivity)
                t0_2.k(2131951931)
            }

            16 -> t0_2.k(2131952408)

            20 -> {
                val activity = target as BluetoothSettingsActivity
                t0_2.k(2131952408)
                BluetoothSettingsActivity.showResult(activity)
            }

            21 -> t0_2.k(2131952408)

            else -> {
                val fragment: Fragment = target as LightSleepAlarmGuideFragment
                if (fragment.activity != null) {
                    fragment.activity!!.runOnUiThread(app.tasks.TaskRunnable(this, 5))
                }
            }
        }
    }

    override fun onResponse(list: List<*>?) {
        // Kind 20 falls back to option 0 when the reported value matches none of durationMinutes.
        var index = 0
        when (kind) {
            1 -> {
                // A null list throws here. With fewer than two results nothing is applied and the
                // view is not refreshed.
                val items = list!!
                if (items.size >= 2) {
                    val code = (items[0] as PropertyResult).code
                    val fragment = target as SleepFragment
                    if (code == 0) {
                        fragment.loaded = (items[0] as PropertyResult).getValueAsBoolean()
                    }
                    if ((items[1] as PropertyResult).code == 0) {
                        fragment.topInset = (items[1] as PropertyResult).getValueAsShort().toInt()
                    }
                    if (fragment.activity != null && fragment.view != null) {
                        fragment.activity!!.runOnUiThread(SleepFragmentRunnable(fragment, 1))
                    }
                }
            }

            5 -> {
                // A null list is ignored for kind 5.
                if (list != null) {
                    val activity = target as MatterManagementActivity
                    for (item in list) {
                        val result = item as PropertyResult?
                        if (result != null && result.code == 0 && result.value != null) {
                            val piid = result.piid
                            // Property 1 drives the main switch and is not stored in boolValuesByPiid.
                            if (piid == 1) {
                                MatterManagementActivity.setSwitchChecked(activity, result.getValueAsBoolean())
                                continue
                            }
                            activity.boolValuesByPiid.put(piid, result.getValueAsBoolean())
                        }
                    }
                    MatterManagementActivity.refreshAllItems(activity)
                }
            }

            9 -> {
                // Kind 9 needs at least three results. A fourth, holding the volume, is optional.
                val items = list!!
                val activity = target as AlarmSettingActivity
                for (item in items) {
                    // Any failed result reverts the switches and abandons the whole update, so
                    // nothing is applied partially.
                    if ((item as PropertyResult).code != 0) {
                        t0_2.k(2131952408)
                        activity.primarySwitch.setChecked(activity.sendEnabled)
                        activity.secondarySwitch.setChecked(activity.ready)
                        activity.llContent.setVisibility(View.GONE)
                        activity.llEmpty.setVisibility(View.VISIBLE)
                        activity.rotationAnimator?.cancel()
                        return
                    }
                }
                if ((items[0] as PropertyResult).code == 0) {
                    val valueAsByte = (items[0] as PropertyResult).getValueAsByte()
                    // Stays -1 when the value matches no option, which leaves the current
                    // selection untouched.
                    var option = -1
                    for (i in activity.snoozeValues.indices) {
                        if (valueAsByte == activity.snoozeValues[i]) {
                            option = i
                            break
                        }
                    }
                    if (option != -1) {
                        activity.ignoreChanges = true
                        activity.selectedPosition = option
                        activity.snoozeSpinner.setSelection(option)
                        activity.spinnerAdapter.selectedPosition = option
                        activity.optionLoaded = true
                    }
                }
                if ((items[1] as PropertyResult).code == 0) {
                    val checked = (items[1] as PropertyResult).getValueAsBoolean()
                    activity.sendEnabled = checked
                    activity.primarySwitch.setChecked(checked)
                }
                if ((items[2] as PropertyResult).code == 0) {
                    val checked = (items[2] as PropertyResult).getValueAsBoolean()
                    activity.ready = checked
                    activity.secondarySwitch.setChecked(checked)
                }
                if (items.size >= 4 && (items[3] as PropertyResult).code == 0) {
                    // Masking reads the byte as unsigned: a byte of -1 becomes 255.
                    val volume = (items[3] as PropertyResult).getValueAsByte().toInt() and 0xff
                    activity.brightness = volume
                    activity.brightnessSeekBar.setProgress(volume)
                }
                activity.llContent.setVisibility(View.GONE)
                activity.llEmpty.setVisibility(View.VISIBLE)
                activity.rotationAnimator?.cancel()
            }

            13 -> {
                val items = list!!
                val code = (items[0] as PropertyResult).code
                val activity = target as DeviceSettingActivity
                // Kind 13 applies nothing unless all of the first three results succeeded.
                if (code == 0 && (items[1] as PropertyResult).code == 0
                        && (items[2] as PropertyResult).code == 0) {
                    val mode = (items[0] as PropertyResult).getValueAsByte()
                    activity.pendingFlag = mode
                    DeviceSettingActivity.showStatusLabel(activity, mode)
                    val device = AmbientPrefsHolder.ambientPrefs
                    val name = device.getDeviceId()
                    if (name != null && !name.isEmpty()) {
                        activity.idText.setText(name)
                    }
                    val valueAsString = (items[1] as PropertyResult).getValueAsString()
                    val prefix: String
                    if (valueAsString == null) {
                        prefix = ""
                    } else {
                        // Keeps the text before the first underscore: "1.2.3_45" gives "1.2.3".
                        // With no underscore, or one at index 0, the whole string is kept. A null
                        // value gives "".
                        val indexOf = valueAsString.indexOf('_')
                        prefix = if (indexOf > 0) valueAsString.substring(0, indexOf) else valueAsString
                    }
                    activity.versionPrefix = prefix
                    activity.versionText.setText(valueAsString)
                    val currentVersion = activity.versionPrefix
                    val model = device.getDeviceId()
                    val deviceId = device.getUid()
                    // The newest-version lookup runs only when the device has a non-empty name.
                    // The request runs on the io scheduler and its result arrives on the main
                    // thread.
                    if (model != null && !model.isEmpty()) {
                        (ServiceLocator.getInstance().create(OTAService::class.java) as OTAService)
                            .getOTANewestVersion(deviceId, model)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(ResultConsumer(6, activity, currentVersion), ErrorConsumer(12))
                    }
                    if ((items[2] as PropertyResult).code == 0) {
                        activity.modelText.setText((items[2] as PropertyResult).getValueAsString())
                    } else {
                        activity.modelText.setText("--")
                    }
                    activity.loadingLayout.setVisibility(View.GONE)
                    activity.contentLayout.setVisibility(View.VISIBLE)
                    activity.spinnerAnimator?.cancel()
                } else {
                    t0_2.k(2131952408)
                    DeviceSettingActivity.resetUi(activity)
                }
            }

            20 -> {
                val items = list!!
                val activity = target as BluetoothSettingsActivity
                // Kind 20 needs at least four results. Any failure hides the loading view and
                // applies nothing.
                for (item in items) {
                    if ((item as PropertyResult).code != 0) {
                        t0_2.k(2131952408)
                        BluetoothSettingsActivity.showResult(activity)
                        return
                    }
                }
                if ((items[0] as PropertyResult).code == 0) {
                    val valueAsBoolean = (items[0] as PropertyResult).getValueAsBoolean()
                    activity.mainSwitch.setChecked(valueAsBoolean)
                }
                if ((items[1] as PropertyResult).code == 0) {
                    val valueAsBoolean = (items[1] as PropertyResult).getValueAsBoolean()
                    activity.secondarySwitch.setChecked(valueAsBoolean)
                }
                if ((items[2] as PropertyResult).code == 0) {
                    activity.statusText.setText(
                        activity.getString(2131951789, (items[2] as PropertyResult).getValueAsString())
                    )
                }
                if ((items[3] as PropertyResult).code == 0) {
                    val valueAsInt = (items[3] as PropertyResult).getValueAsInt()
                    // Only the first five entries of durationMinutes are compared.
                    for (i in 0 until 5) {
                        if (BluetoothSettingsActivity.durationMinutes[i] == valueAsInt) {
                            index = i
                            break
                        }
                    }
                    activity.selectedIndex = index
                    activity.timeText.setText(activity.getDurationLabel(index))
                }
                BluetoothSettingsActivity.showResult(activity)
            }

            else -> {
                // Only the first result's code is checked, so a null or empty list throws.
                if ((list!![0] as PropertyResult).code == 0) {
                    (target as Runnable).run()
                } else {
                    t0_2.k(2131952408)
                }
            }
        }
    }

    override fun onShouldShow() {
        val fragment = target as SelectDeviceTypeFragment
        val binding: SelectDeviceTypeFragmentBinding = fragment.binding!!
        binding.tipView.setVisibility(View.VISIBLE)
        val binding1: SelectDeviceTypeFragmentBinding = fragment.binding!!
        binding1.permissionButton.setOnClickListener(SelectDeviceTypeClickListener(fragment, 2))
    }

    override fun onSuccess() {
        (target as SelectDeviceTypeFragment).hasPermissions()
    }

    override fun toString(): String {
        return when (kind) {
            // Kinds 22 and 23 append the target to the default description.
            22 -> super.toString() + "{fragment=" + target + "}"
            23 -> super.toString() + "{fragment=" + target + "}"
            else -> super.toString()
        }
    }
}
