package com.brivofen.evoucher.change.app

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.brivofen.evoucher.change.R
import com.brivofen.evoucher.change.view.activity.home.HomeActivity
import com.fenrino.datepicker.DateRagePicker
import com.fenrino.datepicker.view.WheelView
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import org.robolectric.Robolectric

/** Login, the app's own database and home screen, for the sync, commission and report jobs. */
abstract class ReportsSupport : AppTestSupport() {
    /** The device is online: its active network has internet (NetworkUtils.isInternetAvailable). */
    @Before
    fun online() = setOnline()

    fun startHome(): HomeActivity = homeAtLanding()

    fun HomeActivity.navigate(destination: Int): Fragment {
        findNavController(R.id.nav_host_fragment_content_home).navigate(destination)
        waitUntil { current()?.view != null }
        return current()!!
    }

    fun HomeActivity.current(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_home)?.childFragmentManager?.primaryNavigationFragment

    /** Like waitUntil, and lets the clock run a frame each time, so the views are laid out. */
    fun waitDrawn(condition: () -> Boolean) = waitUntil {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        condition()
    }

    /** Taps the card of the sync screen's row at [position] (rows as SyncViewModel.getSyncItems lists them). */
    fun tapSync(sync: Fragment, position: Int) {
        val list = sync.requireView().findViewById<RecyclerView>(R.id.recyclerview)
        list.scrollToPosition(position)
        waitDrawn { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.card).performClick()
    }

    /** Presses the date button, turns the to-day wheel to the month's last day and presses select. */
    fun pickRange(fragment: Fragment, button: Int, lastDay: Boolean = true) {
        fragment.requireView().findViewById<View>(button).performClick()
        waitUntil { fragment.childFragmentManager.fragments.any { it is DateRagePicker && it.view != null } }
        val picker = fragment.childFragmentManager.fragments.first { it is DateRagePicker }
        val to = picker.requireView().findViewById<WheelView>(com.meldevex.datepicker.R.id.to_dates)
        if (lastDay) { // drags the wheel up to its last day, as a finger does
            val now = android.os.SystemClock.uptimeMillis()
            for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to -100_000f, MotionEvent.ACTION_UP to -100_000f))
                to.onTouchEvent(MotionEvent.obtain(now, now, action, 1f, y, 0))
            waitUntil { true }
        }
        picker.requireView().findViewById<View>(com.meldevex.datepicker.R.id.btn_select).performClick()
    }
}
