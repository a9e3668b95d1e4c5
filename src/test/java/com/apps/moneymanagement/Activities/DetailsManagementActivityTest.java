/*
 * Drives the entry editor opened from the main screen's add button. The tests cover saves of
 * income, expense and transfer entries, the update and deletion of a transfer with its fee, and
 * photos taken by camera or picked from a gallery. Pickers are answered with results carrying
 * seeded category ids, and camera and gallery intents resolve to activities registered with the
 * package manager. Results are read back both from the stored entries and from the daily list rows
 * on the main screen, which every test starts fresh after a database reset.
 */
package com.apps.moneymanagement.Activities;

import static android.app.Activity.RESULT_OK;
import static com.apps.moneymanagement.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.apps.moneymanagement.Database.Entity.Category;
import com.apps.moneymanagement.Database.Entity.Details;
import com.apps.moneymanagement.Database.Entity.Images;
import com.apps.moneymanagement.R;
import com.apps.moneymanagement.Screens;
import com.apps.moneymanagement.ViewModel.CategoryViewModel;
import com.apps.moneymanagement.ViewModel.DetailsViewModel;
import com.apps.moneymanagement.ViewModel.RepeatViewModel;
import com.apps.moneymanagement.ViewModel.SubCategoryViewModel;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class DetailsManagementActivityTest {

    /**
     * Started anew for each test; openEditor, openRow, rowViews, all and answer all work through
     * it.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        Screens.resetDatabase();
        main = Screens.startMain();
    }

    @After
    public void tearDown() {
        Screens.resetDatabase();
    }

    @Test
    public void savesIncomeExpenseAndTransferWithFeeIntoDailyList() {
        DetailsManagementActivity editor = openEditor();
        Fragment income = tab(editor, 0);
        click(income, R.id.save_button);
        // Validation runs in a fixed order, each step with its own toast: account first, then
        // category, then amount. A lone "." is refused as an amount.
        assertEquals("Please select specific asset!", ShadowToast.getTextOfLatestToast());
        pick(editor, income, R.id.account, 3, "Cash", true);
        click(income, R.id.save_button);
        assertEquals("Please select specific category!", ShadowToast.getTextOfLatestToast());
        pick(editor, income, R.id.category, 1, "Salary", false);
        type(income, R.id.amount, ".");
        click(income, R.id.save_button);
        assertEquals("Please enter a valid amount!", ShadowToast.getTextOfLatestToast());
        // None of the refused saves may store an entry.
        assertEquals(0, all().size());
        type(income, R.id.amount, "1500");
        type(income, R.id.contents, "Pay");
        // The repeat dialog is answered twice, choosing item 1 and then item 0. With item 0 chosen
        // last, the save must leave the repeat list empty.
        for (int option : new int[]{1, 0}) {
            click(income, R.id.repeat_iv);
            ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            options.performItemClick(options.getAdapter().getView(option, null, options), option, option);
        }
        click(income, R.id.save_button);
        assertTrue(editor.isFinishing());
        assertTrue(Ui.value(new RepeatViewModel(main.getApplication()).getAll()).isEmpty());

        editor = openEditor();
        Fragment expense = tab(editor, 1);
        pick(editor, expense, R.id.account, 3, "Card", true);
        pick(editor, expense, R.id.category, 2, "Tax", false);
        type(expense, R.id.amount, "40.5");
        // Continue saves the expense, as its Tax row below shows, then clears the four fields. It
        // does not close the editor, so the same editor then saves the transfer.
        click(expense, R.id.continue_button);
        for (int id : new int[]{R.id.account, R.id.category, R.id.amount, R.id.contents}) {
            assertEquals("", ((TextView) expense.getView().findViewById(id)).getText().toString());
        }

        saveTransfer(editor);

        // Three saves give four stored entries, because the transfer with a 2.5 fee appears as a
        // Transfer row from Cash to Accounts plus a separate Fees row on Cash.
        List<String> rows = rows();
        assertTrue(rows.toString(), rows.contains("Salary||Pay|Cash|$ 1500"));
        assertTrue(rows.toString(), rows.contains("Tax|||Card|$ 40.5"));
        assertTrue(rows.toString(), rows.contains("Transfer|||Cash -> Accounts|$ 200"));
        assertTrue(rows.toString(), rows.contains("Fees|||Cash|$ 2.5"));
        assertEquals(4, all().size());
    }

    @Test
    public void updatesThenDeletesTransferOpenedFromDailyList() {
        saveTransfer(openEditor());
        Fragment transfer = tab(openRow("Transfer"), 2);
        // Updating the amount and fee must change both the Transfer and Fees rows in place,
        // leaving the stored count at 2.
        type(transfer, R.id.amount, "300");
        type(transfer, R.id.fees_et, "4");
        click(transfer, R.id.update_button);
        List<String> rows = rows();
        assertTrue(rows.toString(), rows.contains("Transfer|||Cash -> Accounts|$ 300"));
        assertTrue(rows.toString(), rows.contains("Fees|||Cash|$ 4"));
        assertEquals(2, all().size());

        // Deleting the transfer must remove its fee entry too, emptying both the database and the
        // daily list.
        click(tab(openRow("Transfer"), 2), R.id.delete_button);
        assertEquals(0, all().size());
        assertEquals(0, rows().size());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void photosFromCameraThroughFileProviderAndGalleryShowAsThumbnailsAndAreStoredWithTheEntry() throws Exception {
        // Without registered activities for the capture and image get-content intents, the
        // editor's photo intents would have no activity to resolve to.
        answer(new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE));
        answer(new IntentFilter(Intent.ACTION_GET_CONTENT, "image/*"));
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.findViewById(R.id.fab).performClick();
        // Building through a controller keeps a handle that is used below to recreate the editor.
        ActivityController<DetailsManagementActivity> screen = Robolectric.buildActivity(DetailsManagementActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        DetailsManagementActivity editor = screen.get();
        Fragment income = tab(editor, 0);
        pick(editor, income, R.id.account, 3, "Cash", true);
        pick(editor, income, R.id.category, 1, "Salary", false);

        Intent camera = photo(editor, income, R.id.popup_options_camera);
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera is handed a content URI from the app's file provider rather than a file URI.
        assertEquals("content://com.apps.moneymanagement.fileprovider", output.getScheme() + "://" + output.getAuthority());
        // The camera's photo is written where the editor's pictures folder meets the URI's last
        // path segment.
        png(new File(editor.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment()));
        // The request code is read before recreation and returned with null data, so the recreated
        // editor must find the photo without any result intent.
        int request = shadowOf(editor).getNextStartedActivityForResult().requestCode;
        // The editor is made again while the camera app is open, as after a turn of the screen.
        editor = screen.recreate().get();
        income = tab(editor, 0);
        shadowOf(editor).callOnActivityResult(request, RESULT_OK, null);
        settle();
        Intent gallery = photo(editor, income, R.id.popup_options_gallery);
        // The gallery answer is a file URI, and its path is what the stored image keeps, as
        // asserted below.
        File picked = png(new File(editor.getCacheDir(), "picked.png"));
        shadowOf(editor).receiveResult(gallery, RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        settle();
        gallery = photo(editor, income, R.id.popup_options_gallery);
        // A text file returned as a picture must be refused with the toast and leave the third
        // thumbnail hidden.
        File notes = new File(editor.getCacheDir(), "notes.txt");
        Files.write(notes.toPath(), "not a picture".getBytes());
        shadowOf(editor).receiveResult(gallery, RESULT_OK, new Intent().setData(Uri.fromFile(notes)));
        settle();
        assertEquals("Please provide a larger image!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, income.requireView().findViewById(R.id.layout_thumbnail3).getVisibility());
        for (int thumbnail : new int[]{R.id.thumbnail1, R.id.thumbnail2}) {
            ImageView view = income.requireView().findViewById(thumbnail);
            Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
            // Each shown thumbnail bitmap must be half as tall as its view is wide.
            assertEquals(view.getWidth() / 2, shown.getHeight());
        }
        click(income, R.id.save_button);

        List<Images> images = Ui.value(new DetailsViewModel(main.getApplication()).getAllImages());
        assertEquals(2, images.size());
        // The gallery pick is the second stored image, and the first stored image belongs to the
        // one saved entry.
        assertEquals(picked.getPath(), images.get(1).getImageUrl());
        assertEquals(all().get(0).getId(), images.get(0).getDetailsId());

        Fragment opened = tab(openRow("Salary"), 0);
        // Removing both thumbnails and updating must delete every stored image.
        click(opened, R.id.cancel_thumbnail1);
        click(opened, R.id.cancel_thumbnail2);
        click(opened, R.id.update_button);
        assertTrue(Ui.value(new DetailsViewModel(main.getApplication()).getAllImages()).isEmpty());
    }

    private void answer(IntentFilter filter) {
        // The component uses the filter's action as its class name under a package other than the
        // app's. CATEGORY_DEFAULT is added because implicit intents passed to startActivity only
        // match filters that declare it.
        ComponentName component = new ComponentName("other.app", filter.getAction(0));
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(component);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    private static Intent photo(Activity editor, Fragment fragment, int item) {
        // Opens the photo popup from the camera field, fires its listener with the chosen menu
        // item, and returns the intent the editor started in response.
        click(fragment, R.id.camera);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
        return shadowOf(editor).getNextStartedActivity();
    }

    private static File png(File file) throws Exception {
        // A 600 by 600 RGB PNG, all black, is enough to decode as a real image, unlike the text
        // file used elsewhere.
        ImageIO.write(new BufferedImage(600, 600, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    private static void saveTransfer(DetailsManagementActivity editor) {
        // Saves a 200 transfer with a 2.5 fee from Cash to Accounts, both looked up as type 3 and
        // sent with their first subcategory.
        Fragment transfer = tab(editor, 2);
        pick(editor, transfer, R.id.account, 3, "Cash", true);
        pick(editor, transfer, R.id.category, 3, "Accounts", true);
        type(transfer, R.id.amount, "200");
        type(transfer, R.id.fees_et, "2.5");
        click(transfer, R.id.save_button);
    }

    private DetailsManagementActivity openRow(String category) {
        // Clicks the first daily list row whose category text matches the name and returns the
        // editor that row started. performClick must return true, meaning a listener handled the
        // click.
        for (View row : rowViews()) {
            if (((TextView) row.findViewById(R.id.ie_category)).getText().toString().equals(category)) {
                assertTrue(row.performClick());
                return Screens.next(main, DetailsManagementActivity.class);
            }
        }
        throw new AssertionError("no row " + category);
    }

    private DetailsManagementActivity openEditor() {
        main.findViewById(R.id.fab).performClick();
        return Screens.next(main, DetailsManagementActivity.class);
    }

    private static Fragment tab(DetailsManagementActivity editor, int position) {
        ((TabLayout) editor.findViewById(R.id.details_management_tab)).getTabAt(position).select();
        settle();
        return editor.getSupportFragmentManager().findFragmentByTag(
                "android:switcher:" + R.id.details_management_viewpager + ":" + position);
    }

    private static void click(Fragment fragment, int id) {
        // The assertion fails if the view has no click listener; settling afterwards lets the next
        // check see what the click caused.
        assertTrue(fragment.getView().findViewById(id).performClick());
        settle();
    }

    private static void type(Fragment fragment, int id, String text) {
        ((TextView) fragment.getView().findViewById(id)).setText(text);
    }

    /** Taps a picker field and answers the started picker with the seeded category (and its first subcategory). */
    private static void pick(Activity editor, Fragment fragment, int id, int type, String name, boolean withSub) {
        click(fragment, id);
        Intent started = shadowOf(editor).getNextStartedActivity();
        assertEquals(CategoryManagementActivity.class.getName(), started.getComponent().getClassName());
        // categoryId stays 0 if no category of this type has the name, and with duplicate names
        // the last match wins.
        long categoryId = 0;
        for (Category category : Ui.value(new CategoryViewModel(editor.getApplication()).getAllCategoriesByType(type))) {
            if (category.getName().equals(name)) categoryId = category.getId();
        }
        // With withSub set, the first subcategory stored under the category is sent; otherwise the
        // subcategory id is 0.
        long subId = withSub ? Ui.value(new SubCategoryViewModel(editor.getApplication())
                .getAllSubCategoriesByCategory(categoryId)).get(0).getId() : 0;
        // The result reuses the started intent so it is matched to the picker request that the
        // click launched.
        shadowOf(editor).receiveResult(started, RESULT_OK,
                new Intent().putExtra("categoryId", categoryId).putExtra("subcategoryId", subId));
        settle();
    }

    private List<Details> all() {
        return Ui.value(new DetailsViewModel(main.getApplication()).getAll());
    }

    /** Each row of the daily list as "category|subcategory|contents|account|amount". */
    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        for (View row : rowViews()) {
            StringBuilder text = new StringBuilder();
            // A bar goes before every field but the first, so empty subcategory and contents
            // fields leave adjacent bars, as in Fees|||Cash|$ 2.5.
            for (int id : new int[]{R.id.ie_category, R.id.ie_subcategory, R.id.contents, R.id.account_subcategory, R.id.amount}) {
                text.append(id == R.id.ie_category ? "" : "|").append(((TextView) row.findViewById(id)).getText());
            }
            rows.add(text.toString());
        }
        return rows;
    }

    private List<View> rowViews() {
        // Settling first lets the daily list show the latest writes before its rows are read.
        settle();
        List<View> rows = new ArrayList<>();
        collect(main.findViewById(R.id.transfer_daily_recyclerView), rows);
        return rows;
    }

    /**
     * Walks the view tree depth first. Inside a child list each direct child is one row and is not
     * searched further, so rows come out group by group in child order.
     */
    private static void collect(View view, List<View> rows) {
        if (view.getId() == R.id.transfer_daily_child_recyclerView) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                rows.add(((ViewGroup) view).getChildAt(i));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), rows);
            }
        }
    }
}
