/*
 * onCreate fills regionItems in display order and builds one clickable row per item, appending
 * each row's checkmark to regionCheckViews so the two lists share indices. updateCheckmarks reads
 * selectedRegion and selectedRegionCode, which start from RegionHelper's stored values and are
 * replaced by onRegionSelected. onRegionSelected compares server region codes before and after
 * saving to decide whether cached network and analytics state must be dropped.
 */
package com.smarthome.my

import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import app.callback3.RegionHelper
import app.callback3.ServerRegion
import app.tasks.RegionInfo
import app.network.ServiceLocator
import app.ActivityHelper
import app.test.oqc.ActionClickListener
import com.welvetra.sleepal.android.R
import com.welvetra.view.CustomTextView
import error.codes.Analytics

/**
 * Region list: United States, China, then one entry per European country. Opened from login, a pick
 * is saved at once; otherwise a dialog confirms it first. A change of server region rebuilds the
 * network client and analytics.
 */
class RegionSelectionActivity : AppCompatActivity() {

    /**
     * Index-aligned with regionCheckViews; updateCheckmarks reads both lists by the same index.
     */
    val regionItems: MutableList<RegionInfo> = mutableListOf()
    var regionListContainer: LinearLayout? = null
    /**
     * Compared with each item's name in updateCheckmarks, which is how one European country is
     * told from another.
     */
    var selectedRegionCode: String? = null
    var selectedRegion: ServerRegion? = null
    val regionCheckViews: MutableList<ImageView> = mutableListOf()
    /**
     * Read from the extra_from_login intent extra, defaulting to false.
     */
    var fromLogin = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_region_selection)
        ActivityHelper.setupStatusBar(this)

        fromLogin = intent.getBooleanExtra("extra_from_login", false)
        regionListContainer = findViewById(R.id.regionListLinearLayout)
        findViewById<ImageView>(R.id.backIconImageView)!!.setOnClickListener {
            finish()
        }

        selectedRegion = RegionHelper.getCurrentRegion()
        selectedRegionCode = RegionHelper.getCurrentCountryCode()

        regionItems.clear()
        regionItems.add(
            RegionInfo(
                ServerRegion.UNITED_STATES,
                ServerRegion.UNITED_STATES.countryCode,
                getString(R.string.region_us)
            )
        )
        regionItems.add(
            RegionInfo(
                ServerRegion.CHINA,
                ServerRegion.CHINA.countryCode,
                getString(R.string.region_cn)
            )
        )
        // Every country code becomes its own row, and all of them share ServerRegion.EUROPE.
        for (countryCode in RegionHelper.EU_COUNTRY_CODES.clone()) {
            regionItems.add(
                RegionInfo(
                    ServerRegion.EUROPE,
                    countryCode,
                    RegionHelper.getCountryDisplayName(countryCode)
                )
            )
        }

        // Views and checkmarks are cleared together so indices stay aligned if the list is built
        // again.
        regionListContainer!!.removeAllViews()
        regionCheckViews.clear()
        for (region in regionItems) {
            val itemLayout = LinearLayout(this)
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                dpToPx(54f)
            )
            itemLayout.layoutParams = layoutParams
            itemLayout.orientation = LinearLayout.HORIZONTAL
            itemLayout.gravity = Gravity.CENTER_VERTICAL
            itemLayout.setPadding(dpToPx(30f), 0, dpToPx(30f), 0)
            itemLayout.isClickable = true
            itemLayout.isFocusable = true

            // Resolves the theme's selectable background so a tap shows feedback; only its
            // resourceId is used.
            val outValue = TypedValue()
            theme.resolveAttribute(
                android.R.attr.selectableItemBackground,
                outValue,
                true
            )
            itemLayout.setBackgroundResource(outValue.resourceId)

            val textView = CustomTextView(this)
            // Zero width with weight 1 gives the text all the free space and pushes the checkmark
            // to the row's end.
            val textParams = LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1f
            )
            textView.layoutParams = textParams
            textView.text = region.description
            textView.setTextColor(resources.getColor(R.color.white))
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            itemLayout.addView(textView)

            val checkView = ImageView(this)
            val checkParams = LinearLayout.LayoutParams(dpToPx(18f), dpToPx(18f))
            checkView.layoutParams = checkParams
            checkView.setImageResource(R.drawable.region_check)
            itemLayout.addView(checkView)

            regionCheckViews.add(checkView)
            // ActionClickListener kind 9 applies at once when opened from login, else asks first.
            itemLayout.setOnClickListener(ActionClickListener(9, this, region))

            regionListContainer!!.addView(itemLayout)
        }

        updateCheckmarks()
    }
    fun updateCheckmarks() {
        for (i in regionItems.indices) {
            val checkView = regionCheckViews[i]
            val region = regionItems[i]
            // European entries share one server region, so the country code decides the mark
            val isCountrySelected = selectedRegion === region.region &&
                (region.region != ServerRegion.EUROPE || TextUtils.equals(selectedRegionCode, region.name))
            checkView.visibility = if (isCountrySelected) View.VISIBLE else View.GONE
        }
    }

    fun onRegionSelected(region: RegionInfo) {
        // Null when no region was stored; the comparison then differs from any non-null code, so
        // the reset runs.
        val previousCode = selectedRegion?.serverRegionCode
        RegionHelper.saveRegion(this, region.region, region.name)
        selectedRegion = region.region
        selectedRegionCode = region.name
        if (!TextUtils.equals(previousCode, region.region.serverRegionCode)) {
            // Server changed: drop cached clients so they are rebuilt for the new region
            synchronized(ServiceLocator::class.java) {
                ServiceLocator.instance = null
            }
            val context = applicationContext
            // Analytics state is cleared under a lock on the instance; init is called after the
            // lock is released, with the application context.
            val analytics = Analytics.instance
            synchronized(analytics) {
                Analytics.reset()
                Analytics.client = null
                Analytics.options = null
            }
            analytics.init(context.applicationContext, false)
        }
    }

    /**
     * The result is truncated toward zero, so 54dp at density 2.75 gives 148.5 and becomes 148.
     */
    fun dpToPx(dp: Float): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            resources.displayMetrics
        ).toInt()
    }

    companion object {
        const val NO_REGION_INDEX = 0
    }
}
