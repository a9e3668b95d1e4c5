/*
 * Lists the daily transfer items for the month of the shared current timestamp in a vertical
 * RecyclerView. The list and its adapter are built in onCreateView, and in onActivityCreated the
 * fragment starts observing the activity-scoped SharedViewModel and DetailsViewModel. Each
 * timestamp becomes the first and last millisecond of its month, passed as strings to
 * DetailsViewModel, and each daily item list it then emits goes straight into the adapter. The
 * adapter must exist before the observers fire, which holds because onCreateView runs before
 * onActivityCreated.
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

import com.apps.moneymanagement.Adapters.TransferDailyItemAdapter;
import com.apps.moneymanagement.Object.DailyItemModel;
import com.apps.moneymanagement.R;
import com.apps.moneymanagement.ViewModel.DetailsViewModel;
import com.apps.moneymanagement.ViewModel.SharedViewModel;

import java.util.Calendar;
import java.util.List;

public class TransferDailyFragment extends Fragment {

    private static final String TAG = "TransferDailyFragment";
    private View rootView;
    private RecyclerView mRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    private TransferDailyItemAdapter mTransferDailyItemAdapter;
    private SharedViewModel mSharedViewModel;
    private DetailsViewModel mDetailsViewModel;


    public TransferDailyFragment() {
        // Required empty public constructor
    }

    public static TransferDailyFragment newInstance() {
        return new TransferDailyFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_transfer_daily, container, false);
        setUpList();
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        setUpViewModel();
    }

    private void setUpViewModel(){
        // Scoped to the activity, so sibling fragments share the same timestamp and item list.
        mSharedViewModel = ViewModelProviders.of(getActivity()).get(SharedViewModel.class);
        mDetailsViewModel = ViewModelProviders.of(getActivity()).get(DetailsViewModel.class);


        // Assumes a non-null timestamp, since unboxing null for setTimeInMillis would throw.
        mSharedViewModel.getCurrentTimestamp().observe(getViewLifecycleOwner(), new Observer<Long>() {
            @Override
            public void onChanged(Long aLong) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(aLong);

                // Moves to day 1 at 00:00:00.000 in the device time zone.
                calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
                calendar.set(Calendar.HOUR_OF_DAY, calendar.getActualMinimum(Calendar.HOUR_OF_DAY));
                calendar.set(Calendar.MINUTE, calendar.getActualMinimum(Calendar.MINUTE));
                calendar.set(Calendar.SECOND, calendar.getActualMinimum(Calendar.SECOND));
                calendar.set(Calendar.MILLISECOND, calendar.getActualMinimum(Calendar.MILLISECOND));
                final String startTimestamp = String.valueOf(calendar.getTimeInMillis());

                // Taken after day 1 is set, so the maximum is for the same month: 31 for a 31-day
                // month, 29 for a leap-year February, ending at 23:59:59.999.
                calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                calendar.set(Calendar.HOUR_OF_DAY, calendar.getActualMaximum(Calendar.HOUR_OF_DAY));
                calendar.set(Calendar.MINUTE, calendar.getActualMaximum(Calendar.MINUTE));
                calendar.set(Calendar.SECOND, calendar.getActualMaximum(Calendar.SECOND));
                calendar.set(Calendar.MILLISECOND, calendar.getActualMaximum(Calendar.MILLISECOND));
                final String endTimestamp = String.valueOf(calendar.getTimeInMillis());

                // Sets the same shared range the calendar page computes, so whichever fragment
                // writes last decides the query.
                mDetailsViewModel.setDailyStartEndTimestamp(startTimestamp, endTimestamp);

            }
        });

        mDetailsViewModel.getDailyItemsByTimestamp().observe(getViewLifecycleOwner(), new Observer<List<DailyItemModel>>() {
            @Override
            public void onChanged(List<DailyItemModel> dailyItemModels) {

                // Replaces the adapter contents with the latest list on each emission.
                mTransferDailyItemAdapter.setUpList(dailyItemModels);
            }
        });
    }
    private void setUpList(){
        mRecyclerView = rootView.findViewById(R.id.transfer_daily_recyclerView);
        // Tells RecyclerView that item changes do not resize the view itself, so it can skip a
        // full layout pass.
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);

        // Created here so it exists before setUpViewModel registers the list observer.
        mTransferDailyItemAdapter = new TransferDailyItemAdapter(getActivity());
        mRecyclerView.setAdapter(mTransferDailyItemAdapter);
    }

}
