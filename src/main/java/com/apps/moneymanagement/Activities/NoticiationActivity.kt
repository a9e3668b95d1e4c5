/*
 * Builds the reminder settings screen, keeping its choices in a private preferences file whose
 * name comes from a string resource. onCreate reads three keys: "daysForReminder" fills
 * checkedItems, "timeForReminder" (stored as a 24-hour "hour:minute" string) is shown in 12-hour
 * form, and "reminderActive" sets the switch. The switch, the day dialog and the time picker each
 * write their key straight back with a synchronous commit. A banner ad is shown unless the session
 * reports a subscription, and the notification permission is requested as the last step of
 * onCreate.
 */
package com.apps.moneymanagement.Activities

import android.Manifest
import android.app.AlertDialog
import android.app.TimePickerDialog
import android.content.SharedPreferences
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.apps.moneymanagement.Others.SessionManager
import com.apps.moneymanagement.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.material.snackbar.Snackbar
import java.util.Calendar

class NoticiationActivity : AppCompatActivity() {
    var switchReminder: Switch? = null
    var editor: SharedPreferences.Editor? = null
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>

    /**
     * Day names in display order; each index lines up with checkedItems, and the same strings are
     * stored and matched by substring.
     */
    var listItems = arrayOf("Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday")
    var timeText: TextView? = null
    var days: LinearLayout? = null
    var time: LinearLayout? = null
    var picker: TimePickerDialog? = null
    private var mAdView : AdView? = null

    /**
     * Tick state per day, shared with the day dialog; it is overwritten from preferences in
     * onCreate before any dialog opens.
     */
    var checkedItems =  booleanArrayOf(true, true, true, true, true, true, true)
    var sharedPref: SharedPreferences? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.settings_activity)
        val sessionManager = SessionManager(applicationContext)
        mAdView = findViewById(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        mAdView?.loadAd(adRequest)
        // The ad is requested either way; only its visibility depends on the subscription flag.
        if(!sessionManager.getSubscription()) {
            mAdView?.visibility = View.VISIBLE
        }
        else {
            mAdView?.visibility = View.GONE
        }
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.title = "Reminder"
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        days = findViewById(R.id.days)
        time = findViewById(R.id.timeSelected)
        switchReminder = findViewById(R.id.reminderswitch)
        timeText = findViewById(R.id.timeForReminder)
        sharedPref = this.getSharedPreferences(
            getString(R.string.preference_file_name), MODE_PRIVATE
        )
        // The default is comma-separated while the Done button saves space-separated names;
        // because the loop below matches with contains, both forms restore the same ticks.
        val daysForReminder = sharedPref?.getString("daysForReminder", "Monday,Tuesday,Wednesday,Thursday,Friday,Saturday,Sunday")

        for (i in listItems.indices) {
            if (daysForReminder!!.contains(listItems[i])) {
                checkedItems[i] = true
            } else {
                checkedItems[i] = false
            }

        }

        // Example: a stored "13:30" gives hrs 13 and hours 1, shown as "01:30 PM". A stored
        // "12:45" stays "12:45 PM". A stored "0:30" becomes "12:30 AM".
        if (sharedPref?.contains("timeForReminder") == true){
            val timeForReminder = sharedPref?.getString("timeForReminder", "10:00 AM")
            val separated: List<String> = timeForReminder!!.split(":".toRegex()).dropLastWhile { it.isEmpty() }
            val hrs = separated[0].toInt()
            var hours: Int? = null
            if (hrs >= 12) {
                if (hrs > 12) {
                    hours = hrs - 12
                    if (hours > 9) {
                        timeText?.text = "$hours:${separated[1]} PM"
                    } else {
                        timeText?.text = "0$hours:${separated[1]} PM"
                    }
                } else {
                    if (hrs > 9) {
                        timeText?.text = "$hrs:${separated[1]} PM"
                    } else {
                        timeText?.text = "0$hrs:${separated[1]} PM"
                    }
                }
            } else {
                if (hrs == 0) {
                    timeText?.text = "12:${separated[1]} AM"
                } else {
                    // Hours 1 to 11 are shown as the stored text plus the suffix, so the shown
                    // padding follows whatever the picker saved.
                    timeText?.text = "$timeForReminder AM"
                }
            }
        } else {
            timeText?.text = "10:00 AM"
            sharedPref?.getString("timeForReminder", "10:00 AM")
        }
        // With no saved value the reminder counts as on, and the day and time rows are drawn at
        // full opacity.
        var reminderActive = sharedPref?.getBoolean("reminderActive", true)
        if (reminderActive != null) {
            switchReminder?.isChecked = reminderActive
        }
        if (!reminderActive!!) {
            days?.alpha = 0.5f
            time?.alpha = 0.5f
        } else {
            days?.alpha = 1f
            time?.alpha = 1f
        }
        // The preference is written and the rows are dimmed to match.
        switchReminder?.setOnCheckedChangeListener { buttonView, isChecked ->
            days?.alpha = if (isChecked) 1f else 0.5f
            time?.alpha = if (isChecked) 1f else 0.5f
            sharedPref = getSharedPreferences(
                getString(R.string.preference_file_name), MODE_PRIVATE
            )
            editor = sharedPref?.edit()
            editor?.putBoolean("reminderActive",isChecked)
            editor?.commit()
        }
        days?.setOnClickListener {
            val mBuilder =  AlertDialog.Builder(this)
            // The dialog is handed a copy of checkedItems and writes each tick change into it, so
            // the empty listener is enough; Done then reads the copy and keeps it.
            val ticks = checkedItems.copyOf()
            mBuilder.setMultiChoiceItems(
                listItems, ticks
            ) { dialog, item, isChecked ->
            }

            mBuilder.setPositiveButton("Done"
            ) { dialog, which ->
                var value = ""
                checkedItems = ticks
                for (i in listItems.indices) {
                    if (checkedItems[i])
                        value += " "+listItems[i]
                }
                sharedPref = getSharedPreferences(
                    getString(R.string.preference_file_name), MODE_PRIVATE
                )
                editor = sharedPref?.edit()
                editor?.putString("daysForReminder",value)
                editor?.commit()
                dialog.dismiss()
            }
            val mAlertDialog = mBuilder.create()
            mAlertDialog.show()
        }

        time?.setOnClickListener {
            val calendar = Calendar.getInstance()

            val hour = calendar.get(Calendar.HOUR_OF_DAY)
            val min = calendar.get(Calendar.MINUTE)

            // The picker opens at the current time in 12-hour mode. The stored value keeps
            // hourOfDay in 24-hour form, while the label uses hour converted to 12-hour form.
            picker = TimePickerDialog(this,R.style.DialogTheme,
                { view, hourOfDay, minute ->
                    var hour = hourOfDay
                    val AM_PM: String
                    if (hour >= 12) {
                        AM_PM = " PM"
                        // Noon keeps hour 12, so it shows as "12:xx PM"; midnight keeps hour 0 and
                        // is shown as 12 by the branches below.
                        if (hour > 12) hour -= 12
                    } else {
                        AM_PM = " AM"
                    }
                    sharedPref = getSharedPreferences(
                        getString(R.string.preference_file_name), MODE_PRIVATE
                    )
                    editor = sharedPref?.edit()
                    // Branches on digit counts. Example: hourOfDay 14 and minute 5 store "14:05"
                    // and show "02:05 PM". hourOfDay 0 and minute 7 store "00:07" and show "12:07
                    // AM". hourOfDay 0 and minute 30 store "0:30" and show "12:30 AM".
                    if (minute.toString().length>1) {
                        if (hour.toString().length>1){
                            editor?.putString("timeForReminder", "$hourOfDay:$minute")
                            timeText?.text = "$hour:$minute$AM_PM"
                        } else {
                            editor?.putString("timeForReminder", "$hourOfDay:$minute")
                            if (hour == 0)
                                timeText?.text = "12:$minute$AM_PM"
                            else
                                timeText?.text = "0$hour:$minute$AM_PM"
                        }
                    } else {
                        if (hourOfDay.toString().length>1){
                            editor?.putString("timeForReminder", "$hourOfDay:0$minute")
                            if (hour<10)
                                timeText?.text = "0$hour:0$minute$AM_PM"
                            else
                                timeText?.text = "$hour:0$minute$AM_PM"
                        } else {
                            editor?.putString("timeForReminder", "0$hourOfDay:0$minute")
                            if (hour == 0)
                                timeText?.text = "12:0$minute$AM_PM"
                            else
                                timeText?.text = "0$hour:0$minute$AM_PM"
                        }
                    }
                    // commit writes synchronously, so the new time is on disk before the callback
                    // returns.
                    editor?.commit()
                }, hour, min, false
            )
            picker!!.show()
        }
        // registerForActivityResult has to be called before the activity reaches STARTED, so
        // registering and launching from onCreate meets that rule.
        requestNotificationPermission()
    }



    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Item id 0 is consumed without any action.
            0 -> true
            android.R.id.home -> {
                // The toolbar's up arrow behaves like the back button.
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Registers a new launcher on each call and launches it at once. A refusal is not recorded
     * anywhere; it only shows a long Snackbar pointing the user to the app settings.
     */
    fun requestNotificationPermission(){
        requestPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(),
        ) { isGranted: Boolean ->
            if (!isGranted) {
                Snackbar.make(findViewById<View>(android.R.id.content).rootView,"Please grant Notification permission from App Settings",
                    Snackbar.LENGTH_LONG).show()
            }
        }

        requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }
}
