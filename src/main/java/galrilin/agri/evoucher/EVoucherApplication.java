/*
 * Sets up the application process. The saved locale is applied to the base context and its manager
 * is kept in a static field, which activities read later. The dependency graph is built once in
 * initDependencies. onCreate calls it first because it then uses the schedulers it fills in. After
 * that, onCreate enables crash reporting with build keys, installs a chained uncaught-exception
 * handler, enqueues the nightly log cleanup job, and starts sync only when the user turned it on.
 * Worker factories for WorkManager-style jobs are built from a name-to-provider map.
 */
package galrilin.agri.evoucher;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import appservices.AppServices;

import appstate.AppStore;

import appwiring.CrashHandler;
import appwiring.SingletonComponent;
import appwiring.SingletonComponentImpl;

import collectionutils.CollectionUtils;

import components.ComponentHolder;

import crashcore.CrashController;

import crashkeys.CrashKeys;

import crashreport.CrashReporter;

import guards.EntryChecks;
import guards.PendingResult;

import hiltcomponents.AppComponentHolder;

import inject.InstanceProvider;

import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import galrilin.agri.evoucher.core.logging.LogCleanupWorker;

import locale.LocaleManager;

import logcleanup.LogCleanupScheduler;

import providermaps.ProviderMap;

import results.Results;

import runtimechecks.NullCheckHelper;

import sync.SyncScheduler;

import workapi.JobConstraints;
import workapi.PeriodicRequest;
import workapi.PeriodicRequestBuilder;
import workapi.WorkConfigProvider;

import workbuilders.RequestBuilder;

import workerfactory.InjectingWorkerFactory;

import workmodel.WorkSpecification;

import workruntime.WorkScheduler;

public final class EVoucherApplication extends Application implements WorkConfigProvider, ComponentHolder {

    /**
     * Static so MainActivity.attachBaseContext can reach it; it stays null until this
     * application's attachBaseContext has run.
     */
    public static      LocaleManager localeManager;
    public final       AppComponentHolder       componentManager;
    /**
     * Guards initDependencies so the provider map and scheduler lookups happen only once.
     */
    public             boolean                         initialized;
    /**
     * These four fields are filled only by initDependencies; onCreate throws an uninitialized
     * error if the schedulers are still null.
     */
    public             InjectingWorkerFactory workerFactory;
    public             SyncScheduler syncScheduler;
    public             LogCleanupScheduler     logCleanupScheduler;
    public             AppStore            appStore;

    public EVoucherApplication() {
        super();
        initialized = false;
        componentManager = new AppComponentHolder(
                new LocaleManager(this, 19)
        );
    }

    /**
     * Builds the worker factory from a map of worker class name to provider, then pulls the
     * schedulers and store from the singleton component.
     */
    public final void initDependencies() {
        if (!initialized) {
            initialized = true;
            // Worker factories keyed by worker class name.
            Object[] workerEntries = new Object[4];
            workerEntries[0] = "galrilin.agri.evoucher.core.logging.LogCleanupWorker";
            SingletonComponentImpl component = (SingletonComponentImpl) (SingletonComponent) componentManager.component();
            InstanceProvider cleanupFactory = (InstanceProvider) (workerEntries[1] = component.logCleanupWorkerFactory);
            workerEntries[2] = "galrilin.agri.evoucher.sync.SyncWorker";
            InstanceProvider syncFactory = (InstanceProvider) (workerEntries[3] = component.syncWorkerFactory);
            EntryChecks.requireEntry("galrilin.agri.evoucher.core.logging.LogCleanupWorker", cleanupFactory);
            EntryChecks.requireEntry("galrilin.agri.evoucher.sync.SyncWorker", syncFactory);
            ProviderMap workerFactories = ProviderMap.create(2, workerEntries, null);
            workerFactory = new InjectingWorkerFactory(workerFactories);
            syncScheduler = (SyncScheduler) component.syncSchedulerProvider.get();
            logCleanupScheduler = (LogCleanupScheduler) component.logCleanupSchedulerProvider.get();
            appStore = (AppStore) component.appStoreProvider.get();
        }
        // super.onCreate sits outside the guard, so it runs on every call, not just the first.
        super.onCreate();
    }

    @Override
    public final void attachBaseContext(Context base) {
        // The manager is built from the raw base context, and the context handed to the superclass
        // is the locale-applied wrapper.
        localeManager = new LocaleManager(base);
        super.attachBaseContext(localeManager.applyLocale(base));
    }

    @Override
    public final Object component() {
        return componentManager.component();
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        NullCheckHelper.checkParameter("newConfig", newConfig);
        super.onConfigurationChanged(newConfig);
        // Re-apply the locale after a configuration change.
        LocaleManager lm = localeManager;
        if (lm != null) {
            lm.applyLocale(this);
        } else {
            NullCheckHelper.throwUninitialized("localeManager");
            // throwUninitialized is expected to throw; the throw null only closes the branch and
            // would raise a NullPointerException if reached.
            throw null;
        }
    }

    @Override
    public final void onCreate() {
        initDependencies();
        // Crash reporting; wrapped in try/catch so a failed init never breaks app start.
        try {
            AppServices.initialize(this);
            CrashReporter reporter = (CrashReporter) AppServices.getInstance().get(CrashReporter.class);
            // A missing crash-reporting component becomes an exception that the outer catch logs,
            // so startup goes on without it.
            if (reporter == null) {
                throw new NullPointerException("FirebaseCrashlytics component is not present.");
            }
            CrashController controller = reporter.core.controller;
            Boolean enabled = Boolean.TRUE;
            controller.dataCollection.setEnabled(enabled);
            PendingResult pendingResult = controller.pendingWork.result;
            // Each key is set in its own try, so a failure on the first still lets the second be
            // set; failures are wrapped in Results.failure and not rethrown.
            try {
                CrashKeys.instance().core.setKey("buildFlavor", "prod");
            } catch (Throwable th) {
                Results.failure(th);
            }
            try {
                CrashKeys.instance().core.setKey("isDev", Boolean.toString(false));
            } catch (Throwable th) {
                Results.failure(th);
            }
        } catch (Throwable t) {
            Log.w("EVoucherApplication", "Crashlytics init failed", t);
        }
        Thread.UncaughtExceptionHandler prevHandler = Thread.getDefaultUncaughtExceptionHandler();
        // The previous handler is passed in so the new handler has access to whatever was
        // installed before it.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(prevHandler, this));
        // Log directory cleanup: first run at the next 02:00, then every 2 days.
        LogCleanupScheduler cleanup = logCleanupScheduler;
        if (cleanup != null) {
            Calendar now = Calendar.getInstance();
            Calendar target = Calendar.getInstance();
            target.set(Calendar.HOUR_OF_DAY, 2);
            target.set(Calendar.MINUTE, 0);
            target.set(Calendar.SECOND, 0);
            target.set(Calendar.MILLISECOND, 0);
            // If 02:00 today has already passed, the target moves to tomorrow: at 14:30 the delay
            // is 11h30m, at 01:15 it is 45m, and at exactly 02:00:00.000 the <= test makes it 24h.
            if (target.getTimeInMillis() <= now.getTimeInMillis()) {
                target.add(Calendar.DAY_OF_MONTH, 1);
            }
            long delay = target.getTimeInMillis() - now.getTimeInMillis();
            RequestBuilder workRequest = (PeriodicRequestBuilder) new PeriodicRequestBuilder(LogCleanupWorker.class, 2L, TimeUnit.DAYS)
                    .setInitialDelay(delay, TimeUnit.MILLISECONDS);
            Set contentUris = CollectionUtils.toSet(new LinkedHashSet<>());
            // These constraints replace the ones on the builder's spec before build, so the built
            // request carries them; the content URI set is empty.
            JobConstraints constraints = new JobConstraints(1, false, false, true, false,
                    -1L, -1L, contentUris);
            ((WorkSpecification) workRequest.spec).constraints = constraints;
            PeriodicRequest request = (PeriodicRequest) workRequest.build();
            // The fixed unique name makes each app start target the same periodic job instead of
            // adding another; how an existing job is treated follows the policy value passed here.
            WorkScheduler.getInstance(cleanup.context).enqueueUniquePeriodic("log_cleanup_nightly", 2, request);
            long hourMillis = 3600000;
            // The hour is the whole-hour quotient and the minute part comes from the remainder: a
            // delay of 41,400,000 ms logs as 11h30m.
            Log.i("LogCleanupScheduler", "Log cleanup scheduled \u2014 first run in " +
                    (delay / hourMillis) + "h" +
                    ((delay % hourMillis) / 60000) + "m" +
                    " (then every 48h)");
        } else {
            NullCheckHelper.throwUninitialized("logCleanupScheduler");
            throw null;
        }
        // Only start background sync if auto sync was enabled; it defaults to off.
        SyncScheduler pull = syncScheduler;
        if (pull != null) {
            // Sync is started only when the preference is set; a missing preference counts as off.
            if (pull.prefs.getBoolean("auto_sync_enabled", false)) {
                pull.schedule(this);
            }
        } else {
            NullCheckHelper.throwUninitialized("syncScheduler");
            throw null;
        }
    }
}
