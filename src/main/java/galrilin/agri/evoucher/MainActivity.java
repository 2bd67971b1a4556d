/*
 * Hosts the app's single screen. It joins the dependency graph through a lazily created component
 * holder and applies the application's locale to its context. In onCreate it sets up the retained
 * view model, initializes NFC through the injected NfcManager, applies edge-to-edge bar styling,
 * and installs the content view. Later NFC intents arrive through onNewIntent: the card type is
 * read, a tag session is built with the handler's key, and the session is handed to the registered
 * callback. nfcManager must be set before onCreate and onNewIntent run, because both throw when it
 * is null.
 */
package galrilin.agri.evoucher;

import activitybase.BarStyle;
import activitybase.BaseComponentActivity;
import activitybase.EdgeToEdgeApi26;
import activitybase.EdgeToEdgeApi28;
import activitybase.EdgeToEdgeApi29;
import activitybase.EdgeToEdgeApi30;
import activitybase.EdgeToEdgeBase;
import activitybase.EdgeToEdgeDefaults;
import activitybase.ScrimColors;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.lifecycle.S_2;
import androidx.lifecycle.a0_2;
import androidx.lifecycle.d0_2;

import appwiring.ActivityComponentImpl;
import appwiring.AppContent;
import appwiring.ContextAvailableListener;

import components.ComponentHolder;

import composehost.ContentHostView;

import composition.ComposableBlock;

import contentsetup.ContentDefaults;

import contextaware.ContextListeners;

import encoding.HexEncoder;

import flows.ObservableState;

import functions.UnaryFunction;

import hiltcomponents.ActivityComponentHolder;
import hiltcomponents.RetainedViewModel;

import inject.KeySet;

import java.util.Objects;
import java.util.concurrent.CopyOnWriteArraySet;

import locale.LocaleManager;

import nfclibrary.CardType;
import nfclibrary.NfcLibrary;
import nfclibrary.NfcModules;

import nfcreader.NfcDisabled;
import nfcreader.NfcEnabled;
import nfcreader.NfcManager;
import nfcreader.NfcUnsupported;
import nfcreader.TagHandler;
import nfcreader.TagSession;

import platformsupport.EdgeToEdgeImpl;
import platformsupport.EntryPointLookup;

import runtimechecks.ClassReferences;
import runtimechecks.NullCheckHelper;

import session.SessionHelper;

import tagaccess.TagAuthenticator;

import tagdata.TagStorage;

import tags.BaseTag;
import tags.NTagCard;
import tags.NTagFactory;
import tags.NfcTag;

import textutil.StringChecks;

import tuples.ValueTriple;

import viewmodelextras.CreationData;

import viewmodelfactory.FactoryEntryPoint;
import viewmodelfactory.InjectingViewModelFactory;
import viewmodelfactory.RetainedViewModelFactory;

import viewtree.ViewTreeLookup;

import workmodel.ViewModelBuilder;

public final class MainActivity extends BaseComponentActivity implements ComponentHolder {
    /**
     * Volatile so a holder published inside the lock in getComponentManager is seen fully built by
     * other threads.
     */
    public volatile ActivityComponentHolder componentManager;
    public final Object lock;
    public boolean created;
    public NfcManager nfcManager;
    public LocaleManager localeManager;
    public SessionHelper sessionHelper;

    /**
     * The listener runs at once if the helper already holds a context, and is also added to the
     * set for later notifications.
     */
    public MainActivity() {
        super();
        lock = new Object();
        created = false;
        ContextAvailableListener callback = new ContextAvailableListener(this);
        ContextListeners caller = this.contextHelper;
        caller.getClass();
        BaseComponentActivity latest = (BaseComponentActivity) caller.context;
        if (latest != null) {
            callback.onContextAvailable(latest);
        }
        ((CopyOnWriteArraySet) caller.listeners).add(callback);
    }

    @Override
    public final void attachBaseContext(Context base) {
        NullCheckHelper.checkParameter("base", base);
        // Reads the static manager set by the application's attachBaseContext, so the activity
        // gets the same locale as the application.
        LocaleManager lm = EVoucherApplication.localeManager;
        if (lm != null) {
            super.attachBaseContext(lm.applyLocale(base));
        } else {
            NullCheckHelper.throwUninitialized("localeManager");
            throw null;
        }
    }

    @Override
    public final Object component() {
        return getComponentManager().component();
    }

    @Override
    public final a0_2 viewModelFactory() {
        a0_2 delegateFactory = (a0_2) defaultFactory.getValue();
        ActivityComponentImpl entryPoint = (ActivityComponentImpl) (FactoryEntryPoint) EntryPointLookup.get(FactoryEntryPoint.class, this);
        KeySet viewWithLifecycleBuilder = entryPoint.viewModelKeys();
        ViewModelBuilder hasCreationContext = new ViewModelBuilder(entryPoint.singletonComponent, entryPoint.retainedComponent, false);
        return new InjectingViewModelFactory(viewWithLifecycleBuilder, Objects.requireNonNull(delegateFactory), hasCreationContext);
    }

    public final ActivityComponentHolder getComponentManager() {
        // Double-checked creation: the unlocked check is the fast path, and the check inside the
        // lock makes two racing threads create only one holder.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentHolder(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * super.onCreate runs first. The retained view model is fetched only when the application is a
     * ComponentHolder, and its holder is kept in localeManager.
     */
    public final void setupViewModel(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof ComponentHolder) {
            ActivityComponentHolder component = (ActivityComponentHolder) getComponentManager().delegate;
            BaseComponentActivity owner = component.owner;
            BaseComponentActivity activityRetainedComponent = (BaseComponentActivity) component.delegate;
            d0_2 provider = new d0_2(owner, new RetainedViewModelFactory(activityRetainedComponent, 1));
            LocaleManager holder = ((RetainedViewModel) provider.a(ClassReferences.kotlinClassOf(RetainedViewModel.class))).holder;
            localeManager = holder;
            // Extras are stored only when absent, so a holder that survives a configuration change
            // keeps the extras it already has until onDestroy clears them.
            if ((CreationData) holder.extras == null) {
                holder.extras = (CreationData) creationExtras();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must run before nfcManager is read below.
        setupViewModel(savedInstanceState);
        Intent launchIntent = getIntent();
        Log.d("MainActivity", "onCreate, intent action=" + (launchIntent != null ? launchIntent.getAction() : null));
        NfcManager nm = nfcManager;
        if (nm != null) {
            Log.d("NfcManager", "initialize() called");
            nm.activity = this;
            NfcAdapter defaultAdapter = NfcAdapter.getDefaultAdapter(this);
            nm.adapter = defaultAdapter;
            ObservableState state = nm.state;
            // Without an adapter the state becomes unsupported and nothing is registered or
            // observed; initialized is not set here, so onNewIntent drops NFC intents.
            if (defaultAdapter == null) {
                Log.w("NfcManager", "NFC not supported on this device");
                state.update(NfcUnsupported.INSTANCE);
            } else {
                Log.d("NfcManager", "NFC adapter found, enabled=" + defaultAdapter.isEnabled());
                NfcLibrary library = nm.nxpNfcLib = NfcLibrary.getInstance();
                // A failed library registration is only logged; initialized is still set to true
                // and the enabled state is still published.
                try {
                    library.registerActivity(this);
                    Log.d("NfcManager", "NXP library registered OK");
                } catch (Exception e) {
                    Log.e("NfcManager", "NXP registerActivity failed", e);
                }
                nm.initialized = true;
                NfcAdapter adapter = nm.adapter;
                NullCheckHelper.checkNotNull(adapter);
                state.update(adapter.isEnabled() ? NfcEnabled.INSTANCE : NfcDisabled.INSTANCE);
                // The manager observes the activity lifecycle only on the branch where an adapter
                // exists.
                lifecycleRegistry.addObserver(nm);
            }
        } else {
            NullCheckHelper.throwUninitialized("nfcManager");
            throw null;
        }
        // Edge-to-edge setup with system bar styles that follow the dark theme.
        int initialLightScrim = ScrimColors.lightScrim;
        UnaryFunction isSystemInDarkTheme = EdgeToEdgeDefaults.darkModeDetector;
        // The default style uses 0 for both scrims, while the second style uses the light and dark
        // scrim colors; both use the same dark-theme detector.
        BarStyle defaultScrim = new BarStyle(0, 0, isSystemInDarkTheme);
        int i = Build.VERSION.SDK_INT;
        int lightScrim = ScrimColors.lightScrim;
        int darkScrim = ScrimColors.darkScrim;
        BarStyle gestureScrim = new BarStyle(lightScrim, darkScrim, isSystemInDarkTheme);
        View rootView = getWindow().getDecorView();
        NullCheckHelper.checkExpression("window.decorView", rootView);
        Resources resources = rootView.getResources();
        NullCheckHelper.checkExpression("view.resources", resources);
        boolean darkTheme = (Boolean) isSystemInDarkTheme.invoke(resources);
        Resources resources2 = rootView.getResources();
        NullCheckHelper.checkExpression("view.resources", resources2);
        boolean resto = (Boolean) isSystemInDarkTheme.invoke(resources2);
        EdgeToEdgeImpl impl;
        // The implementation is chosen by SDK level: 30 and up, 29, 28, 26 to 27, else the base
        // one; SDK 27, for example, gets the API 26 version.
        if (i >= 30) {
            impl = new EdgeToEdgeApi30();
        } else if (i >= 29) {
            impl = new EdgeToEdgeApi29();
        } else if (i >= 28) {
            impl = new EdgeToEdgeApi28();
        } else {
            impl = i >= 26 ? new EdgeToEdgeApi26() : new EdgeToEdgeBase();
        }
        Window window = getWindow();
        NullCheckHelper.checkExpression("window", window);
        impl.setUp(defaultScrim, gestureScrim, window, rootView, darkTheme, resto);
        Window window2 = getWindow();
        NullCheckHelper.checkExpression("window", window2);
        impl.applyCutoutMode(window2);
        AppContent evoucherTheme = new AppContent(this, 2);
        ComposableBlock content = new ComposableBlock(571771565, evoucherTheme, true);
        ViewGroup.LayoutParams defaultParams = ContentDefaults.layoutParams;
        int contentViewId = android.R.id.content;
        ViewGroup contentParent = (ViewGroup) getWindow().getDecorView().findViewById(contentViewId);
        // If the content frame's first child is already a host view, only its content is replaced,
        // so a recreated activity reuses that view.
        View existingView = contentParent.getChildAt(0);
        ContentHostView composeView = existingView instanceof ContentHostView ? (ContentHostView) existingView : null;
        if (composeView != null) {
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
        } else {
            ContentHostView out = new ContentHostView(this);
            out.setParentCompositionContext(null);
            out.setContent(content);
            View decorView = getWindow().getDecorView();
            // Each view-tree owner is set on the decor view only when its lookup finds none, so
            // existing owners are kept; this must happen before setContentView.
            if (S_2.f(decorView) == null) {
                S_2.l(decorView, this);
            }
            if (S_2.g(decorView) == null) {
                decorView.setTag(2131361891, this);
            }
            if (ViewTreeLookup.findOwner(decorView) == null) {
                decorView.setTag(2131361890, this);
            }
            setContentView(out, ContentDefaults.layoutParams);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // No-op when the holder was never set.
        LocaleManager lm = localeManager;
        if (lm != null) {
            lm.extras = null;
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        NullCheckHelper.checkParameter("intent", intent);
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent instead of the launch one.
        setIntent(intent);
        Log.d("MainActivity", "onNewIntent called, action=" + intent.getAction());
        NfcManager nm = nfcManager;
        if (nm != null) {
            Log.d("NfcManager", "handleIntent() action=" + intent.getAction());
            // Intents that arrive before initialization are dropped after the handleIntent log
            // line.
            if (nm.initialized) {
                String action = intent.getAction();
                // Only the NDEF, TECH and TAG discovery actions go on to card detection; any other
                // action is logged and ignored.
                if (!NullCheckHelper.areEqual(action, "android.nfc.action.NDEF_DISCOVERED")
                        && !NullCheckHelper.areEqual(action, "android.nfc.action.TECH_DISCOVERED")
                        && !NullCheckHelper.areEqual(action, "android.nfc.action.TAG_DISCOVERED")) {
                    Log.d("NfcManager", "Not an NFC action, ignoring");
                } else {
                    Log.d("NfcManager", "Processing NFC intent, action=" + action);
                    try {
                        if (nm.nxpNfcLib == null) {
                            NullCheckHelper.throwUninitialized("nxpNfcLib");
                            throw null;
                        }
                        CardType cardType = NfcLibrary.getCardType(intent);
                        NullCheckHelper.checkExpression("getCardType(...)", cardType);
                        Log.d("NfcManager", "Card type: " + cardType);
                        // The branches key on enum ordinals: 14 takes the NTAG215 path and 15 the
                        // NTAG216 path, so reordering CardType would remap them; any other type
                        // leaves cardInfo null.
                        int ordinal = cardType.ordinal();
                        ValueTriple cardInfo;
                        if (ordinal != 14) {
                            if (ordinal != 15) {
                                cardInfo = null;
                            } else {
                                Log.d("NfcManager", "NTag216 detected");
                                NTagFactory factory = NTagFactory.getInstance();
                                if (nm.nxpNfcLib == null) {
                                    NullCheckHelper.throwUninitialized("nxpNfcLib");
                                    throw null;
                                }
                                NfcModules modules = NfcLibrary.getModules();
                                factory.getClass();
                                NTagCard card = new NTagCard(modules, CardType.NTAG216);
                                NTagFactory.lastCounter = (NTagFactory.counter + 53) % 128;
                                // The triple holds the card, then the page limit, then the max
                                // user pages: 227 and 222 for this type, against 131 and 126 on
                                // the NTAG215 path.
                                Integer pageLimitValue = 227;
                                Integer maxUserPagesValue = 222;
                                cardInfo = new ValueTriple(card, pageLimitValue, maxUserPagesValue);
                            }
                        } else {
                            Log.d("NfcManager", "NTag215 detected");
                            NTagFactory factory = NTagFactory.getInstance();
                            if (nm.nxpNfcLib == null) {
                                NullCheckHelper.throwUninitialized("nxpNfcLib");
                                throw null;
                            }
                            NfcModules modules = NfcLibrary.getModules();
                            factory.getClass();
                            NTagCard card = new NTagCard(modules, CardType.NTAG215);
                            int nextCounter = NTagFactory.lastCounter + 21;
                            NTagFactory.counter = nextCounter % 128;
                            if (nextCounter % 2 != 0) {
                                int trap = 0 / 0;
                            }
                            Integer pageLimitValue = 131;
                            Integer maxUserPagesValue = 126;
                            cardInfo = new ValueTriple(card, pageLimitValue, maxUserPagesValue);
                        }
                        if (cardInfo != null) {
                            // The triple is read in the order it was built: tag, page limit, max
                            // user pages.
                            NfcTag tag = (NfcTag) cardInfo.first;
                            int pageLimit = ((Number) cardInfo.second).intValue();
                            int maxUserPages = ((Number) cardInfo.third).intValue();
                            TagHandler handler = nm.handler;
                            // Without a registered handler the tag is logged and dropped before
                            // the key is requested.
                            if (handler == null) {
                                Log.w("NfcManager", "No handler registered, tag ignored");
                            } else {
                                // The key is fetched on every tap, so a key that becomes available
                                // later takes effect on the next tap; a null or blank key drops
                                // the tag.
                                String key = (String) handler.keyProvider.get();
                                if (key != null && !StringChecks.isBlank(key)) {
                                    BaseTag baseTag = (BaseTag) tag;
                                    int tagCounter = BaseTag.counter + 73;
                                    BaseTag.lastCounter = tagCounter % 128;
                                    if (tagCounter % 2 != 0) {
                                        byte[] uid = baseTag.getReader().getInfo().uid;
                                        throw null;
                                    }
                                    byte[] uid = baseTag.getReader().getInfo().uid;
                                    BaseTag.counter = (BaseTag.lastCounter + 115) % 128;
                                    // The card id is the hex text of the tag UID read through the
                                    // reader info.
                                    String cardId = HexEncoder.toHex(uid);
                                    Log.d("NfcManager",
                                            "cardId=" + cardId + "" + pageLimit + ", maxUserPages=" + maxUserPages);
                                    // The authenticator and storage share the same key, tag and
                                    // page limit, and only storage gets maxUserPages.
                                    TagAuthenticator authenticator = new TagAuthenticator(key, tag, pageLimit);
                                    TagStorage storage = new TagStorage(key, tag, pageLimit, maxUserPages);
                                    NullCheckHelper.checkNotNull(cardId);
                                    TagSession session = new TagSession(authenticator, storage, cardId);
                                    Log.d("NfcManager", "Dispatching to registered handler");
                                    // The callback runs synchronously inside onNewIntent, so
                                    // exceptions it throws are caught and logged below.
                                    handler.callback.accept(session);
                                } else {
                                    Log.w("NfcManager",
                                            "Ignoring NFC tag: keyProvider returned no key (user not logged in, or no kebele selected).");
                                }
                            }
                        } else {
                            Log.w("NfcManager", "Unsupported card type: " + cardType);
                        }
                    } catch (Exception e) {
                        Log.e("NfcManager", "handleIntent failed", e);
                    }
                }
            }
        } else {
            NullCheckHelper.throwUninitialized("nfcManager");
            throw null;
        }
    }
}
