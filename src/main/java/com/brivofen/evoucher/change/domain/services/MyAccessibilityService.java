package galrilin.agri.evoucher.service;

import core.ExcludedPackages;
import core.ServiceEntryPoint;
import graph.ServiceComponentImpl;
import holders.ComponentOwner;
import galrilin.agri.evoucher.R;
import managers.ServiceComponentCache;
import ui.ToastUtils;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.SharedPreferences;
import android.view.accessibility.AccessibilityEvent;

public final class MyAccessibilityService extends AccessibilityService implements ComponentOwner {
    public volatile ServiceComponentCache componentManager;
    public boolean injected = false;
    public final Object lock = new Object();
    public SharedPreferences sharedPref;

    public MyAccessibilityService() {
    }
    /**
     * Double-checked lazy creation. componentManager is volatile so a second thread never sees a
     * half-built cache.
     */
    @Override
    public final Object component() {
        if (this.componentManager == null) {
            Object obj = this.lock;
            synchronized (obj) {
                if (this.componentManager == null) {
                    this.componentManager = new ServiceComponentCache(this);
                }
            }
        }
        return this.componentManager.get();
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
            if (!sharedPref.getBoolean("is_service_disabling", false) && ExcludedPackages.packages.contains(eventPackage)) {
                // 2 is GLOBAL_ACTION_HOME.
                performGlobalAction(2);
                ToastUtils.showToast(this, R.string.media_projection_unavailable_app_in_incognito);
            }
        }
    }

    @Override
    public void onCreate() {
        // Injection runs once, before super.onCreate(). sharedPref must be set before any event or
        // onDestroy reads it.
        if (!this.injected) {
            this.injected = true;
            ServiceEntryPoint serviceEntryPoint = (ServiceEntryPoint) component();
            ServiceComponentImpl serviceComponentImpl = (ServiceComponentImpl) serviceEntryPoint;
            this.sharedPref = (SharedPreferences) serviceComponentImpl.appComponent.preferencesProvider.get();
        }
        super.onCreate();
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
