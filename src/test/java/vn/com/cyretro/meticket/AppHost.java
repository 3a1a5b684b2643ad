package vn.com.cyretro.meticket;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;

import butterknife.internal.DebouncingOnClickListener;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.StubServer;
import vn.com.cyretro.ismaclibrary.ISMAC;
import vn.com.cyretro.ismaclibrary.service.ISMACService;
import vn.com.cyretro.meticket.common.MISACache;
import vn.com.cyretro.meticket.common.UpdateRunnable;
import vn.com.cyretro.meticket.controller.login.IntroActivity;
import vn.com.cyretro.meticket.controller.login.LoginActivity;
import vn.com.cyretro.meticket.controller.main.MainActivity;
import vn.com.cyretro.meticket.controller.maintickets.MainTicketActivity;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * Drives the app the way Android would under Robolectric: starts the launcher activity, lets time
 * pass on the main looper, and starts each activity the app asks for.
 */
public final class AppHost {
    private AppHost() {
    }

    private static StubServer backend;
    private static Application started;

    /** Starts the stub backend on this machine and points every base URL of the app at it. */
    public static StubServer startBackend() throws Exception {
        StubServer server = StubServer.start();
        backend = server;
        String base = server.baseUrl();
        MeInvoiceService.BASE_URL = base + StubServer.API;
        MeInvoiceService.BASE_URL_NPS = base + StubServer.NPS;
        MeInvoiceService.FEED_BACK_URL = base + StubServer.FEEDBACK;
        MeInvoiceService.TAX_CODE_URL = base + StubServer.TAX_CODE;
        MeInvoiceService.PREVIEW_INVOICE_URL = base + StubServer.PREVIEW;
        ISMACService.BASE_URL = base + StubServer.ISMAC;
        UpdateRunnable.STORE_URL = base + StubServer.STORE + "?id=";
        return server;
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the manifest's launcher activity. */
    public static Activity launch() throws Exception {
        if (app() != started) {
            // Each test gets a new Application, but the app's statics outlive it.
            newProcess();
        }
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return start(intent);
    }

    /** The app started again from the launcher after its process died (stored data kept). */
    public static Activity restart() throws Exception {
        newProcess();
        return launch();
    }

    /**
     * Drops what a new process would not have: the old screens, the cache bound to the old prefs,
     * the event bus the old screens listen on, Butter Knife's click debounce left off by a test
     * that ended, Firebase.
     */
    private static void newProcess() throws Exception {
        started = app();
        open.clear();
        MISACache._Cache = null;
        // the application read its settings (printer, sign data ...) through the old cache
        app().onCreate();
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.set(null, true);
        FirebaseApp.clearInstancesForTest();
        ISMAC._contextApp = null;
        ISMAC.gcm = null;
        // Android runs the manifest's content providers before the app starts; Robolectric does not,
        // so Firebase's init provider (configuration from resources, no network) runs here.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, app().getPackageName() + ".firebaseinitprovider");
    }

    /** Activities started by this host and not yet destroyed. */
    private static final List<ActivityController<? extends Activity>> open = new ArrayList<>();

    public static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).create();
        if (controller.get().isFinishing()) {
            // as Android does for an activity finished in onCreate: no start or resume, destroyed
            return controller.destroy().get();
        }
        Activity shown = controller.start().postCreate(null).resume().visible().get();
        // as Android does once the next screen is shown: the activities that finished are destroyed
        for (ActivityController<? extends Activity> other : new ArrayList<>(open)) {
            if (other.get().isFinishing()) {
                open.remove(other);
                other.pause().stop().destroy();
            }
        }
        open.add(controller);
        return shown;
    }

    /**
     * Recreates an activity started here as Android does on a rotation: its state saved, it
     * destroyed, a new one made from that state. Returns the new activity.
     */
    public static Activity recreate(Activity activity) {
        for (ActivityController<? extends Activity> controller : open) {
            if (controller.get() == activity) {
                controller.recreate();
                shadowOf(Looper.getMainLooper()).idle();
                return controller.get();
            }
        }
        throw new AssertionError(activity + " was not started here or is destroyed");
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Starts the activity that the app last asked for, or returns null when it asked for none. */
    public static Activity next() throws Exception {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        return intent == null ? null : start(intent);
    }

    /**
     * Lets the main looper run (50 ms steps) while server answers arrive, until the condition gives
     * a value other than null or false; fails after 10 s of real time.
     */
    public static <T> T waitFor(Callable<T> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle(50);
            T value = condition.call();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 10 s");
            }
            Thread.sleep(10);
        }
    }

    /** From the launcher through splash (no session stored) and intro to the login screen. */
    public static LoginActivity openLogin() throws Exception {
        launch();
        idle(1600);
        IntroActivity intro = (IntroActivity) next();
        tap(intro.tvLogin);
        return (LoginActivity) next();
    }

    /**
     * From the launcher through splash, intro and the login screen: fills in the fields, taps login,
     * waits for the server and returns the main screen it reaches, its pages created.
     */
    public static MainTicketActivity login(String taxCode, String user, String password) throws Exception {
        LoginActivity login = openLogin();
        login.edTaxCode.setText(taxCode);
        login.edEmailOrPhone.setText(user);
        login.edPassword.setText(password);
        tap(login.tvLogin);
        Intent intent = waitFor(() -> shadowOf(app()).getNextStartedActivity());
        if (!MainTicketActivity.class.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("login went to " + intent.getComponent().getClassName()
                    + ", texts " + visibleTexts(login.getWindow().getDecorView()));
        }
        MainTicketActivity main = (MainTicketActivity) start(intent);
        settle();
        return main;
    }

    /**
     * The e-invoice shell from its own launcher entry (after login, the session is stored), its
     * pages created and their first calls answered.
     */
    public static MainActivity invoices() throws Exception {
        if (app() != started) {
            // started first in this test: a fresh launch, no session stored
            newProcess();
        }
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
        for (ResolveInfo info : app().getPackageManager().queryIntentActivities(main, 0)) {
            if (MainActivity.class.getName().equals(info.activityInfo.name)) {
                MainActivity shell = (MainActivity) start(main.setClassName(app(), info.activityInfo.name));
                settle();
                return shell;
            }
        }
        throw new AssertionError("no launcher entry for MainActivity");
    }

    /** Lets the main looper and the server calls run until no new request came for about 300 ms. */
    public static void settle() throws Exception {
        long end = System.currentTimeMillis() + 10000;
        int seen = -1;
        for (int quiet = 0; quiet < 6 && System.currentTimeMillis() < end; ) {
            idle(50);
            Thread.sleep(50);
            int count = backend == null ? 0 : backend.requests().size();
            quiet = count == seen && shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
            seen = count;
        }
    }

    private static int shots;

    /**
     * Taps a view as a user would: lets the screen lay out, scrolls the view into sight, then fails
     * unless it is shown on the screen, has a size and shows a word (its own or a child's text) or
     * an image. As on Android, a touch on a field that takes focus in touch mode and has none yet
     * focuses it instead of clicking it. With -Dshots=DIR each tapped window is saved there first,
     * as a PNG.
     */
    public static void tap(View view) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        String name = view.getId() == View.NO_ID ? view.getClass().getSimpleName()
                : view.getResources().getResourceEntryName(view.getId());
        if (!System.getProperty("shots", "").isEmpty()) {
            screenshot(view.getRootView(), new File(System.getProperty("shots"), String.format("%03d-%s.png", ++shots, name)));
        }
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0 || !view.getGlobalVisibleRect(new Rect())) {
            throw new AssertionError(name + " is not shown on the screen or has no size: " + view.getWidth() + "x" + view.getHeight());
        }
        if (!showsSomething(view)) {
            throw new AssertionError(name + " shows no word or image");
        }
        if (!view.isFocusableInTouchMode() || view.isFocused() || !view.requestFocus()) {
            view.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean showsSomething(View view) {
        if (view.getVisibility() != View.VISIBLE || view.getWidth() == 0 || view.getHeight() == 0) {
            return false;
        }
        if (view instanceof TextView && (((TextView) view).getText().length() > 0 || ((TextView) view).getHint() != null)) {
            return true;
        }
        // an icon the code sets as the image or, as on the login screen's eye, as the background
        if (view instanceof ImageView && (((ImageView) view).getDrawable() != null || view.getBackground() != null)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (showsSomething(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static void screenshot(Activity activity, File file) throws Exception {
        screenshot(activity.getWindow().getDecorView(), file);
    }

    /** Draws a window's root view (an activity's or a dialog's) into a PNG file. */
    public static void screenshot(View root, File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
