package engage.daftarkhwan;

import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.support.v4.content.FileProvider;

import engage.daftarkhwan.util.AppPreferences;

import io.reactivex.Scheduler;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import stubserver.StubServer;

/**
 * The application Robolectric runs the tests in (Test + the manifest's application name): the
 * app's own, with the manifest's providers installed first, as Android does, and pointed at the
 * API stand-in, which starts once per run and is reset to its seed data for each test.
 */
public class TestAppApplication extends AppApplication {

    private static StubServer server;

    /** The stand-in the app talks to in this run. */
    public static StubServer server() {
        return server;
    }

    @Override
    public void onCreate() {
        try {
            // Each test has a new application and new folders, which caches kept from an earlier
            // test's would not see: the app's preference files and FileProvider's roots.
            clearStatic(AppPreferences.class, "instances");
            clearStatic(FileProvider.class, "sCache");
            // An answer that an earlier test asked for and that arrives later (during the next
            // test or while Robolectric sets it up) is dropped, as it would die with that test's
            // process, instead of reaching its dead screens.
            RxAndroidPlugins.setMainThreadSchedulerHandler(TestAppApplication::ownTestOnly);
            // Robolectric installs no provider, and the app's libraries need theirs (Picasso's
            // gives it its context).
            for (ProviderInfo info : getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                ContentProvider provider = (ContentProvider) Class.forName(info.name).newInstance();
                provider.attachInfo(this, info);
                ShadowContentResolver.registerProviderInternal(info.authority, provider);
            }
            // before RetrofitClient is built, which reads the base URL once; each test then starts
            // from the seeded data
            if (server == null) {
                server = StubServer.start(0);
                System.setProperty("engage.api.url", server.url());
            } else {
                server.reset();
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    private static void clearStatic(Class<?> owner, String mapField) throws ReflectiveOperationException {
        Field field = owner.getDeclaredField(mapField);
        field.setAccessible(true);
        ((Map<?, ?>) field.get(null)).clear();
    }

    /** The main-thread scheduler for a call made now: it runs nothing once its test is over. */
    private static Scheduler ownTestOnly(Scheduler main) {
        Application owner = RuntimeEnvironment.application;
        return new Scheduler() {
            @Override
            public Worker createWorker() {
                Worker worker = main.createWorker();
                return new Worker() {
                    @Override
                    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
                        return worker.schedule(() -> {
                            if (owner == RuntimeEnvironment.application)
                                run.run();
                        }, delay, unit);
                    }

                    @Override
                    public void dispose() {
                        worker.dispose();
                    }

                    @Override
                    public boolean isDisposed() {
                        return worker.isDisposed();
                    }
                };
            }
        };
    }
}
