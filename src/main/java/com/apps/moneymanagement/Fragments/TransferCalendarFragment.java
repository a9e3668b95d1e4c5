/*
 * Shows a month calendar of transfer items, driven by two view models scoped to the activity. Each
 * change of the shared current timestamp is turned, after a 50 ms delay, into the first and last
 * millisecond of that month and handed to DetailsViewModel as a string range. Each daily item list
 * it then emits rebuilds a CaldroidCustomFragment for the month of the current timestamp and swaps
 * it into the calendar container. Swiping to another month writes that month back to the shared
 * timestamp, which starts the cycle again, and the calendar state is saved under a fixed key and
 * applied to the next rebuild.
 */
package com.apps.moneymanagement.Fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.apps.moneymanagement.Object.DailyItemModel;
import com.apps.moneymanagement.R;
import com.apps.moneymanagement.ViewModel.DetailsViewModel;
import com.apps.moneymanagement.ViewModel.SharedViewModel;
import com.roomorama.caldroid.CaldroidListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TransferCalendarFragment extends Fragment {

    private static final String TAG = "TransferCalendarFragmen";
    private View rootView;
    private SharedViewModel viewModel;
    private DetailsViewModel mDetailsViewModel;

    /**
     * Null until the first item list arrives; the delayed timestamp handler returns early while it
     * is null.
     */
    private CaldroidCustomFragment caldroidFragment;

    /**
     * Reset to false on each rebuild, so the first onChangeMonth after it is ignored and only
     * later month changes update the shared timestamp; otherwise the month the calendar opens on
     * would be written back and feed the timestamp observer again.
     */
    Boolean flag = false;

    public TransferCalendarFragment() {
        // Required empty public constructor
    }

    public static TransferCalendarFragment newInstance() {
        return new TransferCalendarFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_transfer_calendar, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        viewModel = ViewModelProviders.of(getActivity()).get(SharedViewModel.class);
        mDetailsViewModel = ViewModelProviders.of(getActivity()).get(DetailsViewModel.class);

        // Bound to the view lifecycle, so it stops when the view is destroyed and does not pile up
        // across view recreation.
        viewModel.getCurrentTimestamp().observe(getViewLifecycleOwner(), new Observer<Long>() {
            @Override
            public void onChanged(final Long calendarTimestamp) {
                // Runs the range computation 50 ms later on this thread's looper rather than at
                // once.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(caldroidFragment == null) return;

                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(calendarTimestamp);

                        // Moves to day 1 at 00:00:00.000 in the device time zone, e.g. any instant
                        // in a 30-day month gives the start of its first day.
                        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
                        calendar.set(Calendar.HOUR_OF_DAY, calendar.getActualMinimum(Calendar.HOUR_OF_DAY));
                        calendar.set(Calendar.MINUTE, calendar.getActualMinimum(Calendar.MINUTE));
                        calendar.set(Calendar.SECOND, calendar.getActualMinimum(Calendar.SECOND));
                        calendar.set(Calendar.MILLISECOND, calendar.getActualMinimum(Calendar.MILLISECOND));
                        final String startTimestamp = String.valueOf(calendar.getTimeInMillis());

                        // The maximum is taken after the day was set to 1, so it belongs to the
                        // same month: a 30-day month ends at day 30 23:59:59.999, and a leap-year
                        // February at day 29.
                        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                        calendar.set(Calendar.HOUR_OF_DAY, calendar.getActualMaximum(Calendar.HOUR_OF_DAY));
                        calendar.set(Calendar.MINUTE, calendar.getActualMaximum(Calendar.MINUTE));
                        calendar.set(Calendar.SECOND, calendar.getActualMaximum(Calendar.SECOND));
                        calendar.set(Calendar.MILLISECOND, calendar.getActualMaximum(Calendar.MILLISECOND));
                        final String endTimestamp = String.valueOf(calendar.getTimeInMillis());

                        // Both bounds are epoch milliseconds passed as decimal strings.
                        mDetailsViewModel.setDailyStartEndTimestamp(startTimestamp, endTimestamp);

                    }
                },50);


            }
        });

        // Every new list replaces the whole calendar fragment instead of updating it in place.
        mDetailsViewModel.getDailyItemsByTimestamp().observe(getViewLifecycleOwner(), new Observer<List<DailyItemModel>>() {
            @Override
            public void onChanged(List<DailyItemModel> dailyItemModels) {
                Calendar calendar = Calendar.getInstance();
                // The shared timestamp must already hold a value, since a null Long would fail on
                // unboxing here.
                calendar.setTimeInMillis(viewModel.getCurrentTimestamp().getValue());
                setUpCalendar(savedInstanceState, dailyItemModels, calendar);
            }
        });

    }


    /**
     * Creates a new calendar fragment for the month of calendar, with dailyItemModels as an
     * argument, commits it into the calendar container and attaches a listener that hides the
     * built-in header and reports swipes.
     */
    private void setUpCalendar(Bundle savedInstanceState, List<DailyItemModel> dailyItemModels, Calendar calendar){
        // Setup caldroid fragment
        caldroidFragment = new CaldroidCustomFragment();

        // After recreation the saved state is restored first; the month and items passed here
        // are applied on top of it.
        if (savedInstanceState != null) {
            caldroidFragment.restoreStatesFromKey(savedInstanceState,
                    "CALDROID_SAVED_STATE");
        }
        // Keeps any arguments set by the restore step and adds to them, or starts from an empty
        // bundle.
        Bundle args = caldroidFragment.getArguments() != null ? caldroidFragment.getArguments() : new Bundle();

        args.putInt("year", calendar.get(Calendar.YEAR));
        // Calendar months count from 0 while this argument counts from 1, so January is stored as
        // 1; onChangeMonth subtracts 1 again.
        args.putInt("month", calendar.get(Calendar.MONTH) + 1);
        args.putBoolean("enableSwipe", true);
        args.putBoolean("disableDates", true);
        args.putBoolean("sixWeeksInCalendar", true);
        // The cast checks at run time only that the list is an ArrayList, so another List type
        // would throw here.
        args.putParcelableArrayList("dailyItemModels", (ArrayList<? extends Parcelable>) dailyItemModels);
        caldroidFragment.setArguments(args);

        FragmentTransaction t = getChildFragmentManager().beginTransaction();
        // replace drops the previous calendar, so only one is in the container at a time.
        t.replace(R.id.calendarView, caldroidFragment);
        t.commit();

        flag = false;
        // Setup listener
        final CaldroidListener listener = new CaldroidListener() {

            @Override
            public void onSelectDate(Date date, View view) {
            }

            @Override
            public void onChangeMonth(int month, int year) {

                if(flag){
                    Calendar calendar = Calendar.getInstance();
                    // Day 1 of the chosen month, keeping the current time of day; the daily-range
                    // observers normalise it to the whole month anyway.
                    calendar.set(year, month-1, 1);
                    viewModel.setCurrentTimestamp(calendar.getTimeInMillis());
                }
                flag = true;
            }

            @Override
            public void onCaldroidViewCreated() {
                super.onCaldroidViewCreated();

                // The month title and arrows are hidden, so months change only by swiping or
                // through the shared timestamp.
                TextView mMonthTitleTextView = caldroidFragment.getMonthTitleTextView();
                Button mLeftArrowButton = caldroidFragment.getLeftArrowButton();
                Button mRightArrowButton = caldroidFragment.getRightArrowButton();

                if (mMonthTitleTextView != null) {
                    mMonthTitleTextView.setVisibility(View.GONE);
                }

                if (mLeftArrowButton != null) {
                    mLeftArrowButton.setVisibility(View.GONE);
                }
                if (mRightArrowButton != null) {
                    mRightArrowButton.setVisibility(View.GONE);
                }

            }

        };
        caldroidFragment.setCaldroidListener(listener);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is saved before the first calendar has been built.
        if (caldroidFragment != null) {
            caldroidFragment.saveStatesToKey(outState, "CALDROID_SAVED_STATE");
        }
    }

}
