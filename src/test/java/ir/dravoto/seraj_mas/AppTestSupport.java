package ir.dravoto.seraj_mas;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Test helpers: the app's data folder as an installer leaves it, a fresh copy of the bundled
 * database, and a bounded wait for work that background threads post to the main thread.
 */
final class AppTestSupport {

    private AppTestSupport() {
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Makes the app's data folder, drops any earlier database and copies the bundled one. */
    static void freshInstall() {
        File appDir = new File(System.getenv("ANDROID_DATA"), "data/ir.dravoto.seraj_mas");
        appDir.mkdirs();
        new File(appDir, "databases/dbseraj1").delete();
        context().getSharedPreferences("PREF_NAME", 0).edit().clear().commit();
        new DatabaseCopier(context()).copyDatabases();
    }

    static SQLiteDatabase db() {
        return context().openOrCreateDatabase(new DatabaseCopier(context()).getDbPath(1),
                Context.MODE_PRIVATE, null);
    }

    static void sql(String statement, Object... args) {
        SQLiteDatabase db = db();
        db.execSQL(statement, args);
        db.close();
    }

    static void setBuyApp(int value) {
        context().getSharedPreferences("PREF_NAME", 0).edit().putInt("buy_app", value).commit();
    }

    /** Runs the main looper until the condition holds, for at most 20 seconds. */
    static boolean waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean())
                return true;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return false;
    }

    /** The next activity the given one started, or null. */
    static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static <T extends Activity> T launch(ActivityController<T> controller) {
        return controller.setup().get();
    }
}
