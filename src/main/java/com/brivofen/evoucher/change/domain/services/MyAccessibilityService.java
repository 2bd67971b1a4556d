package com.brivofen.evoucher.change.domain.services;

import com.brivofen.evoucher.change.R;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.SharedPreferences;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Toast;

import dagger.hilt.android.AndroidEntryPoint;
import java.util.Collections;
import java.util.Set;
import javax.inject.Inject;

@AndroidEntryPoint
public final class MyAccessibilityService extends Hilt_MyAccessibilityService {
    @Inject
    public SharedPreferences sharedPref;

    public MyAccessibilityService() {
    }

    // The only app the program locks is the system settings app, and only while the app lock
    // screen has it locked.
    private Set<String> excludedPackages() {
        return sharedPref.getBoolean("is_settings_app_locked", false)
                ? Collections.singleton("com.android.settings") : Collections.<String>emptySet();
    }

    // Sends the user to the home screen when an excluded app comes to the foreground,
    // unless the service is currently being disabled.
    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        // 32 is TYPE_WINDOW_STATE_CHANGED, which fires when a window comes to the foreground.
        if (event.getEventType() == 32) {
            CharSequence packageName = event.getPackageName();
            String eventPackage = packageName != null ? packageName.toString() : null;
            if (eventPackage == null) return;
            SharedPreferences sharedPref = this.sharedPref;
            if (!sharedPref.getBoolean("is_service_disabling", false) && excludedPackages().contains(eventPackage)) {
                // 2 is GLOBAL_ACTION_HOME.
                performGlobalAction(2);
                Toast.makeText(this, R.string.settings_app_locked, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SharedPreferences sharedPref = this.sharedPref;
        SharedPreferences.Editor editor = sharedPref.edit();
        // Clearing the disabling flag means the next start blocks excluded apps again.
        editor.remove("is_service_disabling");
        editor.apply();
        editor.apply();
    }

    @Override
    public void onInterrupt() {
    }

    @Override
    public void onServiceConnected() {
        AccessibilityServiceInfo serviceInfo = new AccessibilityServiceInfo();
        // Only window state changes are delivered, at most one per 100 ms. Flags 48 are
        // FLAG_REPORT_VIEW_IDS and FLAG_REQUEST_FILTER_KEY_EVENTS.
        serviceInfo.eventTypes = 32;
        serviceInfo.feedbackType = 16;
        serviceInfo.flags = 48;
        serviceInfo.notificationTimeout = 100L;
        setServiceInfo(serviceInfo);
    }
}
