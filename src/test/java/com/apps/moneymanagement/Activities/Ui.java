/*
 * Static helpers shared by the activity tests: opening the main screen on a bottom-navigation
 * section, reading one LiveData value, storing an entry, laying out a RecyclerView to reach its
 * row views, finding and clicking rows by text, simulating a drag and answering dialogs. Each
 * helper that acts calls Screens.settle afterwards, so queued work is done before the caller
 * asserts.
 */
package com.apps.moneymanagement.Activities;

import android.app.Activity;
import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.moneymanagement.Database.Entity.Details;
import com.apps.moneymanagement.Others.ItemTouchHelperCallback;
import com.apps.moneymanagement.R;
import com.apps.moneymanagement.Screens;
import com.apps.moneymanagement.ViewModel.DetailsViewModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Rows, dialogs and stored values for the management screens' tests. */
final class Ui {

    /**
     * Selecting the bottom-navigation item switches the freshly started main screen to that
     * section.
     */
    static MainActivity section(int navId) {
        MainActivity main = Screens.startMain();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(navId);
        Screens.settle();
        return main;
    }

    /**
     * Observing forever makes the LiveData active so it loads. Settling lets values arrive, and
     * the last one received is returned. If nothing arrives, the box stays empty and get(-1)
     * throws IndexOutOfBoundsException.
     */
    static <T> T value(LiveData<T> live) {
        List<T> box = new ArrayList<>();
        Observer<T> observer = box::add;
        live.observeForever(observer);
        Screens.settle();
        live.removeObserver(observer);
        return box.get(box.size() - 1);
    }

    /**
     * Stores an entry at the current time with account id -1 and returns the id that insert
     * reports.
     */
    static long store(Activity activity, int type, double amount, long ieCategoryId, long ieSubId, String contents) {
        Details details = new Details();
        details.setType(type);
        details.setTimestamp(String.valueOf(System.currentTimeMillis()));
        details.setAmount(amount);
        details.setAccountCategoryId(-1);
        details.setIEcategoryId(ieCategoryId);
        details.setIEsubCategoryId(ieSubId);
        details.setContents(contents);
        long id = new DetailsViewModel(activity.getApplication()).insert(details);
        Screens.settle();
        return id;
    }

    /** The list's rows in adapter order, laid out tall enough to hold them all. */
    static List<View> rows(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        // An exact 1080 by 20000 layout binds every adapter position.
        // findViewHolderForAdapterPosition returns null for unbound positions, which would throw
        // here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.add(list.findViewHolderForAdapterPosition(i).itemView);
        }
        return rows;
    }

    static List<String> texts(Activity activity, int listId, int textId) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(activity, listId)) {
            texts.add(((TextView) row.findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /**
     * Returns the first row whose text view starts with the given text, and throws AssertionError
     * when none does.
     */
    static View row(Activity activity, int listId, int textId, String text) {
        for (View row : rows(activity, listId)) {
            if (((TextView) row.findViewById(textId)).getText().toString().startsWith(text)) {
                return row;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Taps the list row that shows the text, wherever it is on the screen. */
    static void clickRowWith(Activity activity, String text) {
        // The decor view is laid out at 1080 by 4000, searched depth first for an exact text
        // match, and then climbed until the view's parent is a RecyclerView, which makes it the
        // row that gets clicked. Text that is not found gives null and fails on getParent.
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        View view = find(root, text);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        click(view);
    }

    /**
     * Depth-first, pre-order search that returns the first TextView whose whole text equals the
     * given string, or null.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void click(View view) {
        view.performClick();
        Screens.settle();
    }

    /** Presses a row's handle, then moves it as the drag helper would. */
    static void drag(Activity activity, int listId, int handleId, int from, int to) {
        RecyclerView list = activity.findViewById(listId);
        // The ACTION_DOWN on the handle presses it as a finger would. A fresh callback around the
        // adapter then performs the move and the drop, so the adapter must implement
        // ItemTouchHelperAdapter or the cast fails.
        rows(activity, listId).get(from).findViewById(handleId)
                .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        ItemTouchHelperCallback callback = new ItemTouchHelperCallback(
                (com.apps.moneymanagement.Interface.ItemTouchHelperAdapter) list.getAdapter());
        callback.onMove(list, list.findViewHolderForAdapterPosition(from), list.findViewHolderForAdapterPosition(to));
        // clearView gets the holder now at the target position, which ends the drag there.
        callback.clearView(list, list.findViewHolderForAdapterPosition(to));
        Screens.settle();
    }

    /** Types into the latest dialog's field, if any, and presses its button. */
    static void answer(String text, int button) {
        // A null text skips typing. The latest dialog must be an AppCompat AlertDialog, because
        // its button is pressed through that type.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (text != null) {
            ((EditText) dialog.findViewById(R.id.category_edit)).setText(text);
        }
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(button).performClick();
        Screens.settle();
    }

    static String field(Dialog dialog) {
        return ((EditText) dialog.findViewById(R.id.category_edit)).getText().toString();
    }

    private Ui() {
    }
}
