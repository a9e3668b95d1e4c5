/*
 * Robolectric tests that drive the settings section of MainActivity the way a user would and check
 * the outcome in the views and in the Room database. Every test first calls openSettings, which
 * starts the launcher activity and taps the settings tab. It then clicks views, picks items in the
 * latest dialog with choose, and accepts it with confirm. Activities that were started for a
 * result are answered with answer, which passes one activity's result back to the one that
 * launched it. Database state is read with raw SQL through count, and text on screen is found with
 * find or text.
 */
package com.apps.moneymanagement.Settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.apps.moneymanagement.Activities.CategoryManagementActivity;
import com.apps.moneymanagement.Activities.DetailsManagementActivity;
import com.apps.moneymanagement.Activities.MainActivity;
import com.apps.moneymanagement.Activities.NoticiationActivity;
import com.apps.moneymanagement.Database.AppDatabase;
import com.apps.moneymanagement.External.ReminderHelper;
import com.apps.moneymanagement.Fragments.DetailsManagementExpenseFragment;
import com.apps.moneymanagement.Others.FilePickerActivity;
import com.apps.moneymanagement.Others.GlobalConstants;
import com.apps.moneymanagement.Others.LockScreen;
import com.apps.moneymanagement.Others.SessionManager;
import com.apps.moneymanagement.R;
import com.apps.moneymanagement.Screens;
import com.apps.moneymanagement.Service.NotificaitonService;
import com.apps.moneymanagement.Subscription.SubscriptionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * The activity that openSettings started; the backup and PIN tests replace it with a restarted
     * instance, so flip and later clicks act on the activity that is showing now.
     */
    private MainActivity main;

    /**
     * Runs before and after each test because the database singleton, the cached view model
     * factory, FileProvider roots and the two static format indexes all outlive one test; without
     * this a currency or date format chosen in one test would change the texts another test
     * expects.
     */
    @Before
    @After
    public void reset() {
        Screens.resetDatabase();
        GlobalConstants.CURRENCY_FORMAT = 0;
        GlobalConstants.DATE_FORMAT = 0;
    }

    /**
     * Starts MainActivity from its launch intent and taps the settings item of the bottom
     * navigation; Screens.click fails the test if that view is missing or does not handle the
     * click.
     */
    private void openSettings() {
        main = Screens.startMain();
        Screens.click(main, R.id.nav_settings);
    }

    /**
     * Clicks a switch on the settings page without checking the return of performClick; the settle
     * afterwards lets the view model write the new setting, so the count queries that follow see
     * it.
     */
    private void flip(int id) {
        main.findViewById(id).performClick();
        Screens.settle();
    }

    /**
     * The dialog that was shown most recently; the cast fails if it is not an AppCompat
     * AlertDialog, for example a time picker.
     */
    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Clicks the list entry at the given position of the latest dialog, e.g. choose(2) on the
     * currency list picks its third entry, which the first test expects to show as the pound sign.
     */
    private static void choose(int item) {
        dialog().getListView().performItemClick(null, item, item);
        Screens.settle();
    }

    private static void confirm() {
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle();
    }

    /**
     * Runs a one-value SQL query on the app's open database and returns column 0 of the first row
     * as an int; meant for SELECT count(*), which always yields one row. It throws if
     * AppDatabase.instance is null, so call it only after the app has opened the database; the
     * cursor is closed by try-with-resources.
     */
    private static int count(String sql) {
        try (Cursor c = AppDatabase.instance.getOpenHelper().getReadableDatabase().query(sql)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    /**
     * Depth-first search for the first visible TextView whose text starts with the given prefix,
     * so "£ 12.5" also matches a longer amount text; a view that is not VISIBLE prunes its whole
     * subtree, and null means no match.
     */
    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(text)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Answers the activity that {@code from} started last with the result {@code done} set. */
    private static void answer(Activity from, Activity done) {
        // Finds the intent that from started for a result and delivers done's result code and
        // result intent for it, so from's onActivityResult runs as it would when done finishes on
        // a device.
        Intent request = shadowOf(from).getNextStartedActivityForResult().intent;
        shadowOf(from).receiveResult(request, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        Screens.settle();
    }

    /**
     * The view of the expense tab's fragment inside the entry editor; the cast assumes editor is a
     * DetailsManagementActivity, and the test fails if no expense fragment is attached.
     */
    private static View expenseForm(Activity editor) {
        for (Fragment f : ((DetailsManagementActivity) editor).getSupportFragmentManager().getFragments())
            if (f instanceof DetailsManagementExpenseFragment) return f.getView();
        throw new AssertionError("no expense form");
    }

    @Test
    public void currencyAndDateFormatShowInDailyListAndEditor() {
        // The time is taken before the insert so the date the editor shows can be formatted from
        // the same instant.
        long now = System.currentTimeMillis();
        openSettings();
        Screens.insert(main, 2, now, 12.5, "Cash", "Food", "lunch");
        Screens.click(main, R.id.options_currency);
        // The third currency entry is expected to give the "£" symbol that the summary row and the
        // editor show below.
        choose(2);
        Screens.click(main, R.id.options_dateformat);
        choose(1);
        assertEquals("£", text(main.getWindow().getDecorView(), R.id.options_currency_symbol));
        // Both choices go into the single Settings row, as currency index 2 and date format index
        // 1.
        assertEquals(1, count("SELECT count(*) FROM Settings WHERE currency = 2 AND dateFormat = 1"));

        Screens.click(main, R.id.nav_transfer);
        View daily = main.findViewById(R.id.transfer_daily_child_recyclerView);
        // The daily list of the transfer tab prefixes the amount with the chosen symbol, e.g. 12.5
        // stored shows as "£ 12.5"; the first row, which is tapped next, opens the editor for that
        // entry.
        assertTrue(find(daily, "£ 12.5") != null);
        ((ViewGroup) daily).getChildAt(0).performClick();
        View form = expenseForm(Screens.next(main, DetailsManagementActivity.class));
        assertEquals("Amount (£)", text(form, R.id.amount_title));
        // Date format index 1 is expected to render as MM/dd/yyyy, so the picker text starts with
        // today's date in that pattern.
        assertTrue(text(form, R.id.datepicker).startsWith(new SimpleDateFormat("MM/dd/yyyy").format(new Date(now))));
    }

    @Test
    public void subcategoriesOffMakeThePickerReturnACategoryOnly() {
        openSettings();
        flip(R.id.subcategory_switch);
        // A first flip stores 1 and a second stores 0, so the picker below runs with subcategories
        // turned off.
        assertEquals(1, count("SELECT count(*) FROM Settings WHERE subCategoryStatus = 1"));
        flip(R.id.subcategory_switch);
        assertEquals(1, count("SELECT count(*) FROM Settings WHERE subCategoryStatus = 0"));

        Screens.click(main, R.id.nav_transfer);
        // The floating button opens an empty entry editor, and the category field of its expense
        // form opens the category picker for a result.
        Screens.click(main, R.id.fab);
        DetailsManagementActivity editor = Screens.next(main, DetailsManagementActivity.class);
        expenseForm(editor).findViewById(R.id.category).performClick();
        CategoryManagementActivity picker = Screens.next(editor, CategoryManagementActivity.class);
        // The row's parent is clicked because the "Food" text view is only a label inside the
        // clickable row.
        View food = find(picker.findViewById(R.id.category_list), "Food");
        assertEquals("Food", ((TextView) food).getText().toString());
        ((View) food.getParent()).performClick();
        Screens.settle();
        // With subcategories off, picking a category finishes the picker at once; a subcategoryId
        // of 0 (also the default when the extra is missing) means no subcategory was chosen.
        assertTrue(picker.isFinishing());
        assertEquals(0, shadowOf(picker).getResultIntent().getLongExtra("subcategoryId", 0));
        answer(editor, picker);
        assertEquals("Food", text(expenseForm(editor), R.id.category));
    }

    @Test
    public void backupIsWrittenAndItsRestoreBringsBackTheEntriesStoredBefore() throws Exception {
        // Grants the storage permission before any backup is tried.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openSettings();
        long now = System.currentTimeMillis();
        Screens.insert(main, 2, now, 5, "Cash", "Food", "before");
        Screens.click(main, R.id.options_backup);
        // The first backup option writes a backup file; the toast is the only sign of success
        // checked here.
        choose(0);
        assertEquals("Backup is created to MoneyManagementApp Folder", ShadowToast.getTextOfLatestToast());
        Screens.click(main, R.id.options_backup);
        // The second option shares the backup: the started chooser wraps the share intent in
        // EXTRA_INTENT, and its stream Uri must come from the app's FileProvider authority and
        // hold at least one byte.
        choose(1);
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri shared = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.apps.moneymanagement.my.package.name.provider", shared.getAuthority());
        assertTrue(main.getContentResolver().openInputStream(shared).read() >= 0);

        // Stored after the backup, so a restore that works must remove this entry again.
        Screens.insert(main, 2, now, 7, "Cash", "Food", "after");
        Screens.click(main, R.id.options_restore);
        choose(0);
        FilePickerActivity files = Screens.next(main, FilePickerActivity.class);
        ListView list = (ListView) ((ViewGroup) files.findViewById(android.R.id.content)).getChildAt(0);
        // The backup written above is the only file the picker can list, since resetDatabase
        // cleared earlier state.
        assertEquals(1, list.getCount());
        list.performItemClick(null, 0, 0);
        // Returning the picked file restores it and restarts the app: main finishes and a new
        // MainActivity is started, which must show the entry stored before the backup.
        answer(main, files);
        assertTrue(main.isFinishing());
        MainActivity restarted = Screens.next(main, MainActivity.class);
        assertEquals(1, count("SELECT count(*) FROM Details WHERE contents = 'before'"));
        assertEquals(0, count("SELECT count(*) FROM Details WHERE contents = 'after'"));
        assertTrue(find(restarted.findViewById(R.id.transfer_daily_child_recyclerView), "before") != null);

        // From here on, the restarted activity is used and the restore is done through the system
        // picker with the shared Uri.
        main = restarted;
        Screens.insert(main, 2, now, 9, "Cash", "Food", "later");
        Screens.click(main, R.id.nav_settings);
        Screens.click(main, R.id.options_restore);
        choose(1);
        // Feeds the shared content Uri back as the chosen file, and confirm accepts the restore
        // prompt; the entry "later" must be gone afterwards.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(shared));
        Screens.settle();
        confirm();
        assertTrue(main.isFinishing());
        assertEquals(0, count("SELECT count(*) FROM Details WHERE contents = 'later'"));
    }

    @Test
    public void aFileThatIsNoBackupIsRefusedAndOneThatCannotBeReadFails() throws Exception {
        openSettings();
        Screens.insert(main, 2, System.currentTimeMillis(), 5, "Cash", "Food", "kept");
        // A plain text file in the cache folder, which the restore must refuse as a backup.
        File notes = new File(main.getCacheDir(), "notes.txt");
        try (FileWriter w = new FileWriter(notes)) {
            w.write("not a database");
        }
        Screens.click(main, R.id.options_restore);
        choose(1);
        Intent chooser = shadowOf(main).getNextStartedActivityForResult().intent;
        // The second restore option starts a chooser whose inner intent is ACTION_GET_CONTENT.
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(notes)));
        Screens.settle();
        confirm();
        // A file that is not a backup gets a refusal message in a dialog, the activity stays open,
        // and the stored entry is kept.
        assertEquals("You have chosen wrong file! Please select a valid file to restore.",
                text(dialog().getWindow().getDecorView(), android.R.id.message));
        assertFalse(main.isFinishing());
        assertEquals(1, count("SELECT count(*) FROM Details WHERE contents = 'kept'"));

        Screens.click(main, R.id.options_restore);
        choose(1);
        // A Uri for a file that was never created, so reading it fails; the app only shows a toast
        // and the data stays as it was.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File(main.getCacheDir(), "gone.bak"))));
        Screens.settle();
        confirm();
        assertEquals("Something went wrong!", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        assertEquals(1, count("SELECT count(*) FROM Details WHERE contents = 'kept'"));
    }

    @Test
    public void resetLeavesOnlyTheDefaults() {
        openSettings();
        // The default category counts are taken before anything is stored, so the test compares
        // against whatever defaults the app seeds instead of fixed numbers.
        int categories = count("SELECT count(*) FROM Category");
        int subcategories = count("SELECT count(*) FROM SubCategory");
        Screens.insert(main, 2, System.currentTimeMillis(), 5, "Cash", "Food", "gone");
        Screens.click(main, R.id.options_reset);
        confirm();
        assertEquals("ALL DATA HAS BEEN RESET", ShadowToast.getTextOfLatestToast());
        // The reset restarts MainActivity; next fails if no such start happened.
        Screens.next(main, MainActivity.class);
        assertEquals(0, count("SELECT count(*) FROM Details"));
        assertEquals(categories, count("SELECT count(*) FROM Category"));
        assertEquals(subcategories, count("SELECT count(*) FROM SubCategory"));
        // All entries are gone, the default categories are back at their first counts, and exactly
        // one Settings row is left.
        assertEquals(1, count("SELECT count(*) FROM Settings"));
    }

    /**
     * Puts the first four characters of pin, one per field, e.g. "4071" into EditText01 to
     * EditText04 as 4, 0, 7 and 1, then taps Button01; a shorter pin makes substring throw.
     */
    private static LockScreen typePin(LockScreen lock, String pin) {
        int[] ids = {R.id.EditText01, R.id.EditText02, R.id.EditText03, R.id.EditText04};
        for (int i = 0; i < 4; i++) ((EditText) lock.findViewById(ids[i])).setText(pin.substring(i, i + 1));
        Screens.click(lock, R.id.Button01);
        return lock;
    }

    @Test
    public void pinIsSetAskedAtStartAndClearedBySwitch() {
        openSettings();
        // Turning the switch on starts LockScreen for a result; answering it stores 4071 as the
        // passcode and leaves the switch on.
        flip(R.id.pin_lock_switch);
        LockScreen setPin = typePin(Screens.next(main, LockScreen.class), "4071");
        answer(main, setPin);
        assertEquals(4071, SessionManager.getInstance(main).getPasscode());
        assertTrue(((android.widget.Switch) main.findViewById(R.id.pin_lock_switch)).isChecked());

        // A fresh start with a PIN set shows no bottom navigation and starts LockScreen first.
        main = Screens.startMain();
        assertNull(main.findViewById(R.id.bottom_navigation));
        LockScreen lock = typePin(Screens.next(main, LockScreen.class), "1111");
        // A wrong PIN keeps the lock screen open with an error text, and the right one finishes
        // it.
        assertEquals("Wrong PIN", text(lock.getWindow().getDecorView(), R.id.textView2));
        assertFalse(lock.isFinishing());
        typePin(lock, "4071");
        assertTrue(lock.isFinishing());
        answer(main, lock);
        Screens.click(main, R.id.nav_settings);
        // Turning the switch off stores -1 as the passcode, and the next start shows the bottom
        // navigation again.
        flip(R.id.pin_lock_switch);
        assertEquals(-1, SessionManager.getInstance(main).getPasscode());
        assertTrue(Screens.startMain().findViewById(R.id.bottom_navigation) != null);
    }

    @Test
    public void reminderAMinuteAheadPostsItsNotificationAndBootArmsItAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Grants the notification permission before the reminder is set.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        openSettings();
        Screens.click(main, R.id.reminder);
        NoticiationActivity reminder = Screens.next(main, NoticiationActivity.class);
        // The reminder is set to the start of the next minute, and the screen shows it in 12-hour
        // form, e.g. 14:39 shows as "02:39 PM".
        Calendar at = pickNextMinute(reminder);
        assertEquals(new SimpleDateFormat("hh:mm a").format(at.getTime()), text(reminder.getWindow().getDecorView(), R.id.timeForReminder));

        // Clears earlier service starts, so the next started service is the one started when the
        // settings tab opens again.
        shadowOf(app).clearStartedServices();
        Screens.click(main, R.id.nav_settings);
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(NotificaitonService.class.getName(), service.getComponent().getClassName());
        // Builds the service from that intent and runs onStartCommand with startId 1.
        Robolectric.buildService(NotificaitonService.class, service).create().startCommand(0, 1);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Polls up to 140 times every 500 ms, about 70 seconds, because the notification is only
        // posted once the chosen minute has arrived in real time.
        for (int i = 0; i < 140 && nm.getActiveNotifications().length == 0; i++) Thread.sleep(500);
        assertEquals(1, nm.getActiveNotifications().length);
        assertTrue(System.currentTimeMillis() >= at.getTimeInMillis());

        // A second reminder is set, then the threads that already wait are recorded so only the
        // thread started by the boot broadcast is counted.
        pickNextMinute(reminder);
        List<Thread> waiting = reminderThreads();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        Screens.settle();
        List<Thread> armed = reminderThreads();
        armed.removeAll(waiting);
        // Exactly one new ReminderHelper thread must be waiting after the boot broadcast; it is
        // then interrupted.
        assertEquals(1, armed.size());
        armed.get(0).interrupt();
    }

    private static Calendar pickNextMinute(NoticiationActivity reminder) throws InterruptedException {
        Calendar now = Calendar.getInstance();
        // Waits while the seconds are 55 or more, or while the time is 23:59, so the target minute
        // is at least five seconds away and never on the next day; e.g. at 14:37:56 it sleeps
        // until 14:38:00 and then returns 14:39:00.
        while (now.get(Calendar.SECOND) >= 55 || now.get(Calendar.HOUR_OF_DAY) == 23 && now.get(Calendar.MINUTE) == 59) {
            Thread.sleep(1000);
            now = Calendar.getInstance();
        }
        now.add(Calendar.MINUTE, 1);
        now.set(Calendar.SECOND, 0);
        now.set(Calendar.MILLISECOND, 0);
        // The timeSelected view opens a TimePickerDialog; the time is set on it and confirmed with
        // its positive button.
        Screens.click(reminder, R.id.timeSelected);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return now;
    }

    /** Threads of ReminderHelper waiting for the reminder time. */
    private static List<Thread> reminderThreads() {
        // Collects each live thread whose current stack text contains ReminderHelper's class name,
        // which also matches its nested classes; comparing two such lists shows the threads
        // started in between.
        List<Thread> found = new ArrayList<>();
        for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet())
            if (Arrays.toString(t.getValue()).contains(ReminderHelper.class.getName())) found.add(t.getKey());
        return found;
    }

    @Test
    public void subscriptionScreenSaysBillingIsUnavailable() {
        openSettings();
        // Without a subscription the ad view is visible; the subscription screen stays open,
        // reports billing as unavailable, keeps the stored subscription flag false and still shows
        // its ad view.
        assertEquals(View.VISIBLE, main.findViewById(R.id.adView).getVisibility());
        Screens.click(main, R.id.subscription);
        SubscriptionActivity screen = Screens.next(main, SubscriptionActivity.class);
        assertFalse(screen.isFinishing());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.internet_check).getVisibility());
        assertTrue(text(screen.getWindow().getDecorView(), R.id.internet_check).contains("unavailable"));
        assertFalse(SessionManager.getInstance(screen).getSubscription());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.adView).getVisibility());
    }
}
