package com.apps.moneymanagement;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.DefaultTaskExecutor;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;

import com.apps.moneymanagement.Activities.MainActivity;
import com.apps.moneymanagement.Database.AppDatabase;
import com.apps.moneymanagement.Database.Entity.Details;
import com.apps.moneymanagement.ViewModel.DetailsViewModel;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Starts screens as Android would and lets the database's background work settle. */
public final class Screens {

    /** Room's queries and LiveData work, on one thread that settle() can wait for. */
    private static final ExecutorService IO = Executors.newSingleThreadExecutor();

    static {
        ArchTaskExecutor.getInstance().setDelegate(new DefaultTaskExecutor() {
            @Override
            public void executeOnDiskIO(Runnable runnable) {
                IO.execute(runnable);
            }
        });
    }

    private Screens() {
    }

    /**
     * The singleton, the view model factory that ViewModelProviders caches with the first
     * Application and FileProvider's roots outlive Robolectric's per-test Application and its
     * folders: call before and after a test.
     */
    public static void resetDatabase() {
        settle();
        if (AppDatabase.instance != null) {
            AppDatabase.closeDatabase();
        }
        AppDatabase.instance = null;
        try {
            Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
            factory.setAccessible(true);
            factory.set(null, null);
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((HashMap<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The launcher activity of the manifest, started with its launch intent. */
    public static MainActivity startMain() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        settle();
        return activity;
    }

    /** Builds the activity that the given one started last, as Android would. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view == null || !view.performClick()) {
            throw new AssertionError("no clickable view " + id);
        }
        settle();
    }

    /** Stores an entry through the app's own view model. */
    public static long insert(Activity activity, int type, long timestamp, double amount, String account, String category, String contents) {
        Details details = new Details();
        details.setType(type);
        details.setTimestamp(String.valueOf(timestamp));
        details.setAmount(amount);
        details.setAccountCategoryId(1);
        details.setAccountCategoryName(account);
        details.setAccountSubCategoryName(account);
        details.setIEcategoryName(category);
        details.setIEsubCategoryName(category);
        details.setContents(contents);
        long id = new DetailsViewModel(activity.getApplication()).insert(details);
        settle();
        return id;
    }

    /** Runs the main looper, the AsyncTask queue and Room's query thread until they are quiet. */
    public static void settle() {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                new AsyncTask<Void, Void, Void>() {
                    @Override
                    protected Void doInBackground(Void... voids) {
                        return null;
                    }
                }.execute().get();
                IO.submit(() -> { }).get();
                Thread.sleep(20);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
