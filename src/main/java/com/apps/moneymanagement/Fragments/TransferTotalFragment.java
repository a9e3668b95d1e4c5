/*
 * Shows a list of per-month totals and a percentage comparing this month's type-2 entries with the
 * previous month's. Each change of the activity-wide shared timestamp sets the month bounds on the
 * details ViewModel, which drives the totals list, and starts a new query that spans from the
 * start of the previous month to the end of the shown month. The views are built in onCreateView
 * before the ViewModels are wired in onActivityCreated, because the observers write to the adapter
 * and text view. All observers are bound to the view lifecycle, so they stop when the view is
 * destroyed.
 */
package com.apps.moneymanagement.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.moneymanagement.Adapters.TransferTotalItemAdapter;
import com.apps.moneymanagement.Database.Entity.Details;
import com.apps.moneymanagement.Object.TotalItemModel;
import com.apps.moneymanagement.R;
import com.apps.moneymanagement.ViewModel.DetailsViewModel;
import com.apps.moneymanagement.ViewModel.SharedViewModel;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class TransferTotalFragment extends Fragment {
    public static final String TAG = "TransferTotalFragment";

    private SharedViewModel mSharedViewModel;
    private DetailsViewModel mDetailsViewModel;
    // The comparison query of the shown month; the one of the month before is dropped.
    private LiveData<List<Details>> comparisonData;

    private View rootView;
    private TextView compareExpenseTv;

    private RecyclerView mRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    private TransferTotalItemAdapter mTransferTotalItemAdapter;

    public static TransferTotalFragment newInstance() {
        return new TransferTotalFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating here and wiring ViewModels later in onActivityCreated means compareExpenseTv
        // and the adapter exist before any observer can fire.
        rootView = inflater.inflate(R.layout.fragment_transfer_total, container, false);
        setUpView();
        setUpList();
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setUpViewModel();
    }

    private void setUpView() {
        compareExpenseTv = rootView.findViewById(R.id.value);
    }

    private void setUpList() {
        mRecyclerView = rootView.findViewById(R.id.transfer_total_recyclerView);
        mRecyclerView.setHasFixedSize(true);

        mLayoutManager = new LinearLayoutManager(getActivity());

        mRecyclerView.setLayoutManager(mLayoutManager);

        mTransferTotalItemAdapter = new TransferTotalItemAdapter(getActivity());

        mRecyclerView.setAdapter(mTransferTotalItemAdapter);

    }

    private void setUpViewModel() {
        // Both ViewModels are scoped to the activity, so the timestamp observed here is the one
        // other screens of the same activity set.
        mSharedViewModel = ViewModelProviders.of(getActivity()).get(SharedViewModel.class);
        mDetailsViewModel = ViewModelProviders.of(getActivity()).get(DetailsViewModel.class);

        mSharedViewModel.getCurrentTimestamp().observe(getViewLifecycleOwner(), new Observer<Long>() {
            @Override
            public void onChanged(Long timestamp) {
                String startTimestamp = String.valueOf(getActualMinimum(timestamp));
                String endTimestamp = String.valueOf(getActualMaximum(timestamp));

                // Bounds are passed as epoch milliseconds in decimal strings; this drives the
                // totals list observed below.
                mDetailsViewModel.setDailyStartEndTimestamp(startTimestamp, endTimestamp);
                // Run on every timestamp change so the percentage always matches the shown month.
                setUpComparisonData(timestamp);
            }
        });

        mDetailsViewModel.getTotalItemsByTimestamp().observe(getViewLifecycleOwner(), new Observer<List<TotalItemModel>>() {
            @Override
            public void onChanged(List<TotalItemModel> totalItemModels) {
                mTransferTotalItemAdapter.setUpList(totalItemModels);
            }
        });

    }

    /**
     * Returns the last millisecond of the month containing timestamp, in the default time zone: a
     * timestamp in a 30-day month gives day 30 at 23:59:59.999.
     */
    private long getActualMaximum(Long timestamp) {
        Calendar c = Calendar.getInstance();

        c.setTimeInMillis(timestamp);
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        c.set(Calendar.HOUR_OF_DAY, c.getActualMaximum(Calendar.HOUR_OF_DAY));
        c.set(Calendar.MINUTE, c.getActualMaximum(Calendar.MINUTE));
        c.set(Calendar.SECOND, c.getActualMaximum(Calendar.SECOND));
        c.set(Calendar.MILLISECOND, c.getActualMaximum(Calendar.MILLISECOND));

        return c.getTimeInMillis();
    }

    /**
     * Returns the first millisecond of the month containing timestamp: day 1 at 00:00:00.000 in
     * the default time zone.
     */
    private long getActualMinimum(Long timestamp) {
        Calendar c = Calendar.getInstance();

        c.setTimeInMillis(timestamp);
        c.set(Calendar.DAY_OF_MONTH, c.getActualMinimum(Calendar.DAY_OF_MONTH));
        c.set(Calendar.HOUR_OF_DAY, c.getActualMinimum(Calendar.HOUR_OF_DAY));
        c.set(Calendar.MINUTE, c.getActualMinimum(Calendar.MINUTE));
        c.set(Calendar.SECOND, c.getActualMinimum(Calendar.SECOND));
        c.set(Calendar.MILLISECOND, c.getActualMinimum(Calendar.MILLISECOND));

        return c.getTimeInMillis();
    }

    /**
     * Queries one window covering two months and splits it by the shown month's first millisecond,
     * so a single observer can sum both months.
     */
    private void setUpComparisonData(final Long timestamp) {
        final Calendar c = Calendar.getInstance();

        c.setTimeInMillis(timestamp);

        // Taken from the original timestamp before c is moved back a month, so the window ends at
        // the shown month's last millisecond.
        long endTimestamp = getActualMaximum(timestamp);

        // In January this rolls back to December of the previous year; on 31 March it gives the
        // end of February.
        c.add(Calendar.MONTH, -1);

        long lastStartTimestamp = getActualMinimum(c.getTimeInMillis());

        // Without this, the query for an earlier month would keep writing its own percentage into
        // the same text view.
        if (comparisonData != null) comparisonData.removeObservers(this.getViewLifecycleOwner());
        comparisonData = mDetailsViewModel.getDetailsByTimestamp(String.valueOf(lastStartTimestamp), String.valueOf(endTimestamp));
        comparisonData.observe(this.getViewLifecycleOwner(), new Observer<List<Details>>() {
            @Override
            public void onChanged(List<Details> detailsList) {
                long currentStartTimestamp = getActualMinimum(timestamp);
                double previousAmount = 0;
                double nowAmount = 0;
                double percent;
                int iPercent = 0;

                Collections.sort(detailsList);

                for (int i = 0; i < detailsList.size(); i++) {
                    Details details = detailsList.get(i);
                    // Only entries of type 2 are summed; every other type is ignored in both
                    // months.
                    if (details.getType() == 2) {
                        // An entry at exactly the month's first millisecond counts toward this
                        // month.
                        if (Long.valueOf(details.getTimestamp()) >= currentStartTimestamp) {
                            nowAmount += detailsList.get(i).getAmount();
                        } else {
                            previousAmount += detailsList.get(i).getAmount();
                        }
                    }
                }

                // Zero in both months and a previous total of zero both show 100%, and nothing
                // this month shows 0%; otherwise the ratio is truncated, so previous 300 and now
                // 100 gives 33.33, shown as 33%, and previous 200 and now 300 gives 150%.
                if (previousAmount == 0 && nowAmount == 0) {
                    iPercent = 100;
                } else if (previousAmount != 0 && nowAmount == 0) {
                    iPercent = 0;
                } else if (previousAmount == 0 && nowAmount != 0) {
                    iPercent = 100;
                } else if (previousAmount != 0 && nowAmount != 0) {
                    percent = (nowAmount / previousAmount) * 100;
                    iPercent = (int) percent;
                }

                compareExpenseTv.setText(iPercent + "%");
            }
        });
    }

}
