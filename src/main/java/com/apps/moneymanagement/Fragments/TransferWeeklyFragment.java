/*
 * Shows a list of weekly rows for the month picked through the shared timestamp. On each timestamp
 * change it widens the month to whole Sunday-to-Saturday weeks and hands those bounds to the
 * details ViewModel. The ViewModel's weekly list then refills the adapter. The list is built in
 * onCreateView before the ViewModels are wired in onActivityCreated, because the list observer
 * writes to the adapter.
 */
package com.apps.moneymanagement.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.moneymanagement.Adapters.TransferWeeklyItemAdapter;
import com.apps.moneymanagement.Object.WeeklyItemModel;
import com.apps.moneymanagement.R;
import com.apps.moneymanagement.ViewModel.DetailsViewModel;
import com.apps.moneymanagement.ViewModel.SharedViewModel;

import java.util.Calendar;
import java.util.List;

public class TransferWeeklyFragment extends Fragment {

    private SharedViewModel mSharedViewModel;
    private DetailsViewModel mDetailsViewModel;

    private String TAG = "TransferWeeklyFragment";

    private View rootView;
    private RecyclerView mRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    private TransferWeeklyItemAdapter mTransferWeeklyItemAdapter;

    public static TransferWeeklyFragment newInstance() {
        return new TransferWeeklyFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_transfer_weekly, container, false);
        setUpList();
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setUpViewModel();
    }

    private void setUpViewModel() {
        mSharedViewModel = ViewModelProviders.of(getActivity()).get(SharedViewModel.class);
        mDetailsViewModel = ViewModelProviders.of(getActivity()).get(DetailsViewModel.class);

        mSharedViewModel.getCurrentTimestamp().observe(getViewLifecycleOwner(), new Observer<Long>() {
            @Override
            public void onChanged(Long timestamp) {
                // Week boundaries use the fixed DAY_OF_WEEK values (Sunday 1 to Saturday 7), not
                // the locale's first day of week.
                final Calendar calendar = Calendar.getInstance();

                // start of the first day of the month
                calendar.setTimeInMillis(timestamp);
                calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
                calendar.set(Calendar.HOUR_OF_DAY, calendar.getActualMinimum(Calendar.HOUR_OF_DAY));
                calendar.set(Calendar.MINUTE, calendar.getActualMinimum(Calendar.MINUTE));
                calendar.set(Calendar.SECOND, calendar.getActualMinimum(Calendar.SECOND));
                calendar.set(Calendar.MILLISECOND, calendar.getActualMinimum(Calendar.MILLISECOND));

                // first day of that week
                int day = calendar.get(Calendar.DAY_OF_WEEK);
                // A month starting on Wednesday (4) gives 3; on Sunday it gives 0, which day - 1
                // already yields.
                int dayFromStart = day - 1;
                if (day == 1) { //SUNDAY=1
                    dayFromStart = 0;
                }
                // The day can drop to zero or below, and the lenient Calendar rolls it into the
                // previous month: day 1 minus 3 becomes the Sunday three days before the month
                // starts.
                calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - dayFromStart);
                String startTimestamp = String.valueOf(calendar.getTimeInMillis());

                // last day of the week containing the month's last day
                calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + dayFromStart);
                // Forces the pending field change to be resolved, so the month length read next is
                // the shown month's.
                calendar.getTime();
                calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                calendar.set(Calendar.HOUR_OF_DAY, calendar.getActualMaximum(Calendar.HOUR_OF_DAY));
                calendar.set(Calendar.MINUTE, calendar.getActualMaximum(Calendar.MINUTE));
                calendar.set(Calendar.SECOND, calendar.getActualMaximum(Calendar.SECOND));
                calendar.set(Calendar.MILLISECOND, calendar.getActualMaximum(Calendar.MILLISECOND));
                day = calendar.get(Calendar.DAY_OF_WEEK);
                // Moves forward to Saturday: a month ending on Tuesday (3) adds 4 days into the
                // next month, and a Saturday end adds 0.
                dayFromStart = 7 - day;
                calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + dayFromStart);
                String endTimestamp = String.valueOf(calendar.getTimeInMillis());
                // Both bounds are epoch milliseconds in decimal strings, running from 00:00:00.000
                // on the first Sunday to 23:59:59.999 on the last Saturday.
                mDetailsViewModel.setWeeklyStartEndTimestamp(startTimestamp, endTimestamp);
            }
        });

        // Each new weekly list from the ViewModel replaces the adapter's rows.
        mDetailsViewModel.getWeeklyItemsByTimestamp().observe(getViewLifecycleOwner(), new Observer<List<WeeklyItemModel>>() {
            @Override
            public void onChanged(List<WeeklyItemModel> weeklyItemModels) {
                mTransferWeeklyItemAdapter.setUpList(weeklyItemModels);
            }
        });


    }

    /**
     * The adapter is created here so it exists before setUpViewModel registers the observer that
     * fills it.
     */
    private void setUpList() {
        mRecyclerView = rootView.findViewById(R.id.transfer_weekly_recyclerView);
        mRecyclerView.setHasFixedSize(true);

        mLayoutManager = new LinearLayoutManager(getActivity());

        mRecyclerView.setLayoutManager(mLayoutManager);

        mTransferWeeklyItemAdapter = new TransferWeeklyItemAdapter(getActivity());

        mRecyclerView.setAdapter(mTransferWeeklyItemAdapter);

    }
}
