/*
 * Shows a list of monthly items for the calendar year that contains the shared current timestamp.
 * onCreateView inflates the layout and wires the RecyclerView to its adapter, and
 * onActivityCreated then attaches observers to activity-scoped ViewModels. Each new timestamp is
 * widened to a whole year and handed to DetailsViewModel, and every list it emits is pushed into
 * the adapter.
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

import com.apps.moneymanagement.Adapters.TransferMonthlyItemAdapter;
import com.apps.moneymanagement.Object.MonthlyItemModel;
import com.apps.moneymanagement.R;
import com.apps.moneymanagement.ViewModel.DetailsViewModel;
import com.apps.moneymanagement.ViewModel.SharedViewModel;

import java.util.Calendar;
import java.util.List;

public class TransferMonthlyFragment extends Fragment {

    private String TAG = "TransferMonthlyFragment";
    private View rootView;

    private RecyclerView mRecyclerView;
    private TransferMonthlyItemAdapter mTransferMonthlyItemAdapter;
    private RecyclerView.LayoutManager mLayoutManager;

    private SharedViewModel mSharedViewModel;
    private DetailsViewModel mDetailsViewModel;

    public static TransferMonthlyFragment newInstance() {
        return new TransferMonthlyFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_transfer_monthly, container, false);
        setUpList();
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpViewModel();
    }

    /**
     * Both ViewModels come from the activity, so fragments of the same activity share one
     * timestamp and range; getViewLifecycleOwner ties the observers to this fragment's view.
     */
    private void setUpViewModel() {

        mSharedViewModel = ViewModelProviders.of(getActivity()).get(SharedViewModel.class);
        mDetailsViewModel = ViewModelProviders.of(getActivity()).get(DetailsViewModel.class);

        mSharedViewModel.getCurrentTimestamp().observe(getViewLifecycleOwner(), new Observer<Long>() {
            @Override
            public void onChanged(Long aLong) {

                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(aLong);

                // January is set before the day fields, and each smaller field then goes to its
                // minimum, so a timestamp in mid-March becomes January 1st, 00:00:00.000 of that
                // year in the default time zone.
                c.set(Calendar.MONTH, 0);
                c.set(Calendar.DAY_OF_MONTH, c.getActualMinimum(Calendar.DAY_OF_MONTH));
                c.set(Calendar.HOUR_OF_DAY, c.getActualMinimum(Calendar.HOUR_OF_DAY));
                c.set(Calendar.MINUTE, c.getActualMinimum(Calendar.MINUTE));
                c.set(Calendar.SECOND, c.getActualMinimum(Calendar.SECOND));
                c.set(Calendar.MILLISECOND, c.getActualMinimum(Calendar.MILLISECOND));

                String startTimestamp = String.valueOf(c.getTimeInMillis());

                // December is set first so that getActualMaximum(DAY_OF_MONTH) measures December
                // and returns 31; with the other maxima this gives the last millisecond of the
                // same year.
                c.set(Calendar.MONTH, 11);
                c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
                c.set(Calendar.HOUR_OF_DAY, c.getActualMaximum(Calendar.HOUR_OF_DAY));
                c.set(Calendar.MINUTE, c.getActualMaximum(Calendar.MINUTE));
                c.set(Calendar.SECOND, c.getActualMaximum(Calendar.SECOND));
                c.set(Calendar.MILLISECOND, c.getActualMaximum(Calendar.MILLISECOND));

                String endTimestamp = String.valueOf(c.getTimeInMillis());

                mDetailsViewModel.setMonthlyStartEndTimestamp(startTimestamp, endTimestamp);

            }
        });


        mDetailsViewModel.getMonthlyItemsByTimestamp().observe(getViewLifecycleOwner(), new Observer<List<MonthlyItemModel>>() {
            @Override
            public void onChanged(List<MonthlyItemModel> monthlyItemModels) {
                // The adapter already exists here because onCreateView runs setUpList before
                // onActivityCreated registers this observer.
                mTransferMonthlyItemAdapter.setUpList(monthlyItemModels);
            }
        });

    }

    /**
     * Needs rootView, so it can only run after the inflate in onCreateView.
     */
    private void setUpList() {

        mRecyclerView = rootView.findViewById(R.id.transfer_monthly_recyclerView);
        mRecyclerView.setHasFixedSize(true);

        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);

        mTransferMonthlyItemAdapter = new TransferMonthlyItemAdapter(getActivity());
        mRecyclerView.setAdapter(mTransferMonthlyItemAdapter);
    }
}
