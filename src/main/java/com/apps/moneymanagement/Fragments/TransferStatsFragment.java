/*
 * Shows a pie chart and a list of amounts for one detail type, summed per account and sub-category
 * pair, over a week, month or year around the shared current timestamp. setUpView picks the period
 * from the static defaultFilter, turns each new timestamp into start and end bounds for
 * DetailsViewModel, and groups the daily items it returns into a map. That map feeds both the
 * chart and StatsDailyItemChildAdapter. The arrow clicks move the shared timestamp by one period,
 * and the spinner or menu items change defaultFilter; both paths rerun setUpView.
 */
package com.apps.moneymanagement.Fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.moneymanagement.Activities.MainActivity;
import com.apps.moneymanagement.Adapters.StatsDailyItemChildAdapter;
import com.apps.moneymanagement.Database.Entity.Details;
import com.apps.moneymanagement.Object.DailyItemModel;
import com.apps.moneymanagement.Others.GlobalConstants;
import com.apps.moneymanagement.Others.MyValueFormatter;
import com.apps.moneymanagement.R;
import com.apps.moneymanagement.ViewModel.DetailsViewModel;
import com.apps.moneymanagement.ViewModel.SharedViewModel;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TransferStatsFragment extends Fragment implements View.OnClickListener {
    private View rootView;
    PieChart pieChart;
    StatsDailyItemChildAdapter mStatsDailyItemChildAdapter;

    private RecyclerView category_list;
    private RecyclerView.Adapter mAdapter;

    private SharedViewModel mSharedViewModel;
    private DetailsViewModel mDetailsViewModel;
    // The item list that the last setUpView observes.
    private LiveData<List<DailyItemModel>> dailyItems;

    /**
     * Static, so the chosen period outlives this fragment instance. Its value must be exactly one
     * of the three strings compared in setUpView, or no timestamp observer is registered.
     */
    public static String defaultFilter = "Monthly";
    /**
     * Range bounds in epoch milliseconds, held as strings and written by whichever timestamp
     * observer ran last.
     */
    public static String startTime = "", endTime = "";
    /**
     * Only Details whose getType() equals this value are counted in the chart and the list.
     */
    public static final int categoryType = 3;

    private ImageView navigationLeft, navigationRight;
    private TextView navigationText;

    private static boolean firstTime = true;

    /**
     * The key is the account sub-category name, then "->", then the IE sub-category name, and the
     * value is the running sum. One instance is reused and cleared on every emission.
     */
    private Map<String, Double> dailyItemsMapping = new HashMap<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.incomestatslayout, container, false);
        // setUpView runs before the adapter and navigation views exist. This works because
        // LiveData delivers values only once the view lifecycle is started, which is after
        // onCreateView returns.
        setUpView();
        setUpList();
        setUpMonthNavigation();
        return rootView;
    }

    /**
     * Called from onCreateView, onClick and the filter menu and spinner handlers. The cast
     * requires the host activity to be MainActivity.
     */
    public void setUpView() {

        ((MainActivity) getActivity()).getSupportActionBar().setTitle("Stats");

        // Without this, onCreateOptionsMenu and onPrepareOptionsMenu are never called and the
        // filter spinner never appears.
        setHasOptionsMenu(true);

        mSharedViewModel = ViewModelProviders.of(getActivity()).get(SharedViewModel.class);
        mDetailsViewModel = ViewModelProviders.of(getActivity()).get(DetailsViewModel.class);
        // The observers that an earlier call added are dropped, so only this filter's remain.
        mSharedViewModel.getCurrentTimestamp().removeObservers(getViewLifecycleOwner());
        if (dailyItems != null) dailyItems.removeObservers(getViewLifecycleOwner());


        if (defaultFilter.equals("Monthly")) {
            mSharedViewModel.getCurrentTimestamp().observe(getViewLifecycleOwner(), new Observer<Long>() {
                @Override
                public void onChanged(Long aLong) {

                    Calendar c = Calendar.getInstance();
                    c.setTimeInMillis(aLong);

                    // Only fields below the month are reset. A timestamp in April therefore
                    // becomes April 1st 00:00:00.000 here, and April 30th 23:59:59.999 after the
                    // maximum step, because getActualMaximum(DAY_OF_MONTH) reads the month already
                    // in the calendar.
                    c.set(Calendar.DAY_OF_MONTH, c.getActualMinimum(Calendar.DAY_OF_MONTH));
                    c.set(Calendar.HOUR_OF_DAY, c.getActualMinimum(Calendar.HOUR_OF_DAY));
                    c.set(Calendar.MINUTE, c.getActualMinimum(Calendar.MINUTE));
                    c.set(Calendar.SECOND, c.getActualMinimum(Calendar.SECOND));
                    c.set(Calendar.MILLISECOND, c.getActualMinimum(Calendar.MILLISECOND));

                    String gtStartOnTimestamp = String.valueOf(c.getTimeInMillis());
                    c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
                    c.set(Calendar.HOUR_OF_DAY, c.getActualMaximum(Calendar.HOUR_OF_DAY));
                    c.set(Calendar.MINUTE, c.getActualMaximum(Calendar.MINUTE));
                    c.set(Calendar.SECOND, c.getActualMaximum(Calendar.SECOND));
                    c.set(Calendar.MILLISECOND, c.getActualMaximum(Calendar.MILLISECOND));

                    String ltEndOnTimestamp = String.valueOf(c.getTimeInMillis());

                    mDetailsViewModel.setDailyStartEndTimestamp(gtStartOnTimestamp, ltEndOnTimestamp);

                    startTime = gtStartOnTimestamp;
                    endTime = ltEndOnTimestamp;

                }
            });
        } else if (defaultFilter.equals("Weekly")) {
            mSharedViewModel.getCurrentTimestamp().observe(getViewLifecycleOwner(), new Observer<Long>() {
                @Override
                public void onChanged(Long aLong) {
                    // The weekly range starts at the timestamp itself, not at a week boundary, and
                    // ends GlobalConstants.sevenDaysIntoMilli later.
                    String gtStartOnTimestamp = aLong.toString();
                    String ltEndOnTimestamp = Long.valueOf(aLong + GlobalConstants.sevenDaysIntoMilli).toString();

                    mDetailsViewModel.setDailyStartEndTimestamp(gtStartOnTimestamp, ltEndOnTimestamp);

                    startTime = gtStartOnTimestamp;
                    endTime = ltEndOnTimestamp;
                }
            });
        } else if (defaultFilter.equals("Yearly")) {

            mSharedViewModel.getCurrentTimestamp().observe(getViewLifecycleOwner(), new Observer<Long>() {
                @Override
                public void onChanged(Long aLong) {

                    Calendar c = Calendar.getInstance();
                    c.setTimeInMillis(aLong);

                    // This is the same year-wide range as the monthly list. January is set before
                    // the day minimum and December before the day maximum, so the bounds are the
                    // first and last millisecond of the timestamp's year.
                    c.set(Calendar.MONTH, 0);
                    c.set(Calendar.DAY_OF_MONTH, c.getActualMinimum(Calendar.DAY_OF_MONTH));
                    c.set(Calendar.HOUR_OF_DAY, c.getActualMinimum(Calendar.HOUR_OF_DAY));
                    c.set(Calendar.MINUTE, c.getActualMinimum(Calendar.MINUTE));
                    c.set(Calendar.SECOND, c.getActualMinimum(Calendar.SECOND));
                    c.set(Calendar.MILLISECOND, c.getActualMinimum(Calendar.MILLISECOND));

                    String gtStartOnTimestamp = String.valueOf(c.getTimeInMillis());

                    c.set(Calendar.MONTH, 11);
                    c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
                    c.set(Calendar.HOUR_OF_DAY, c.getActualMaximum(Calendar.HOUR_OF_DAY));
                    c.set(Calendar.MINUTE, c.getActualMaximum(Calendar.MINUTE));
                    c.set(Calendar.SECOND, c.getActualMaximum(Calendar.SECOND));
                    c.set(Calendar.MILLISECOND, c.getActualMaximum(Calendar.MILLISECOND));

                    String ltEndOnTimestamp = String.valueOf(c.getTimeInMillis());

                    mDetailsViewModel.setDailyStartEndTimestamp(gtStartOnTimestamp, ltEndOnTimestamp);

                    startTime = gtStartOnTimestamp;
                    endTime = ltEndOnTimestamp;

                }
            });
        }


        dailyItems = mDetailsViewModel.getDailyItemsByTimestamp();
        dailyItems.observe(getViewLifecycleOwner(), new Observer<List<DailyItemModel>>() {
            @Override
            public void onChanged(List<DailyItemModel> dailyItemModels) {
                // Cleared first so that totals from the previous range are not added into the new
                // one. An empty list leaves the map empty, and the chart then shows the no-data
                // view.
                dailyItemsMapping.clear();

                if (dailyItemModels.size() > 0) {
                    for (DailyItemModel dailyItemModel : dailyItemModels) {
                        for (Details details : dailyItemModel.getDetailsList()) {
                            if (details.getType() == categoryType) {
                                // Amounts with the same name pair merge: two matching Details of
                                // 10.0 and 5.5 under one pair give a single entry of 15.5.
                                String key = details.getAccountSubCategoryName() + "->" + details.getIEsubCategoryName();
                                if (dailyItemsMapping.containsKey(key)) {
                                    dailyItemsMapping.put(key, dailyItemsMapping.get(key) + details.getAmount());
                                } else {
                                    dailyItemsMapping.put(key, details.getAmount());
                                }
                            }
                        }
                    }
                }


                // The chart and the adapter get the same map, so both show the same groups and
                // totals.
                setupPieChart(dailyItemsMapping);
                mStatsDailyItemChildAdapter.setUpList(dailyItemsMapping);

            }
        });


        mSharedViewModel.getCurrentTimestamp().observe(getViewLifecycleOwner(), new Observer<Long>() {
            @Override
            public void onChanged(Long aLong) {
                updateUIDate(aLong);
                // This static field on the adapter is written on every timestamp change, so the
                // adapter sees the current timestamp as a string.
                StatsDailyItemChildAdapter.currentTime = aLong.toString();
            }
        });

    }


    /**
     * Looks up the chart view on every call. Entry order follows HashMap iteration, which is
     * unspecified, but each value and its label are added in the same pass, so they stay at the
     * same position.
     */
    public void setupPieChart(Map<String, Double> categoryTotals) {

        ArrayList<PieEntry> yvalues = new ArrayList<>();
        ArrayList<String> xVals = new ArrayList<>();

        pieChart = rootView.findViewById(R.id.piechart);

        if (categoryTotals.size() > 0) {

            for (Map.Entry<String, Double> entry : categoryTotals.entrySet()) {
                String key = entry.getKey();
                Double value = entry.getValue();

                // Converts through the Double's text, so 15.5 becomes "15.5" and then 15.5f.
                yvalues.add(new PieEntry(Float.parseFloat(value.toString()), key));
                xVals.add(key);
            }

            createPieChart(yvalues, xVals);

            rootView.findViewById(R.id.noDataFound).setVisibility(View.GONE);

        } else {
            rootView.findViewById(R.id.noDataFound).setVisibility(View.VISIBLE);
        }


    }


    private void setUpList() {
        category_list = rootView.findViewById(R.id.income_stats_transfer_daily_recyclerView);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        category_list.setLayoutManager(mLayoutManager);

        mStatsDailyItemChildAdapter = new StatsDailyItemChildAdapter(getContext());
        category_list.setAdapter(mStatsDailyItemChildAdapter);
    }

    @Override
    public void onClick(View v) {

        // Starts from the timestamp that SharedViewModel holds before this click moves it.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(mSharedViewModel.getCurrentTimestamp().getValue());

        // Runs first so that observers matching the current defaultFilter are registered before
        // the new timestamp is posted below.
        setUpView();

        switch (v.getId()) {

            case R.id.date_navigation_left:

                if (defaultFilter.equals("Monthly")) {
                    // add rolls January over to December of the year before and keeps the day
                    // within the month.
                    c.add(Calendar.MONTH, -1);
                } else if (defaultFilter.equals("Yearly")) {
                    c.add(Calendar.YEAR, -1);
                }

                // Weekly leaves the calendar unchanged and shifts the timestamp by seven days of
                // milliseconds instead. The other filters post the calendar as adjusted above.
                if (defaultFilter.equals("Weekly"))
                    mSharedViewModel.setCurrentTimestamp(c.getTimeInMillis() - GlobalConstants.sevenDaysIntoMilli);
                else
                    mSharedViewModel.setCurrentTimestamp(c.getTimeInMillis());

                break;

            case R.id.date_navigation_right:

                // December likewise rolls over to January of the next year.
                if (defaultFilter.equals("Monthly")) {
                    c.add(Calendar.MONTH, 1);
                } else if (defaultFilter.equals("Yearly")) {
                    c.add(Calendar.YEAR, 1);
                }


                if (defaultFilter.equals("Weekly"))
                    mSharedViewModel.setCurrentTimestamp(c.getTimeInMillis() + GlobalConstants.sevenDaysIntoMilli);
                else
                    mSharedViewModel.setCurrentTimestamp(c.getTimeInMillis());


                break;
        }
    }

    private void setUpMonthNavigation() {
        navigationLeft = rootView.findViewById(R.id.date_navigation_left);
        navigationRight = rootView.findViewById(R.id.date_navigation_right);
        navigationText = rootView.findViewById(R.id.date_navigation_text);

        // Both arrows share this fragment's onClick, which tells them apart by view id.
        navigationLeft.setOnClickListener(this);
        navigationRight.setOnClickListener(this);
    }

    private void updateUIDate(Long timestamp) {
        Date dt = new Date();
        dt.setTime(timestamp);

        // The label format follows the filter: year only, short month and year, or a day-to-day
        // range.
        if (defaultFilter.equals("Yearly")) {
            navigationText.setText(new SimpleDateFormat("yyyy").format(dt));
        } else if (defaultFilter.equals("Monthly")) {
            navigationText.setText(new SimpleDateFormat("MMM yyyy").format(dt));
        } else if (defaultFilter.equals("Weekly")) {
            // The shown range begins one day after the stored timestamp and ends seven days after
            // it.
            dt.setTime(timestamp + GlobalConstants.oneDayIntoMilli);
            Date dt2 = new Date();
            dt2.setTime(timestamp + GlobalConstants.sevenDaysIntoMilli);
            navigationText.setText(new SimpleDateFormat("dd MMM yyyy").format(dt) + " - " + new SimpleDateFormat("dd MMM yyyy").format(dt2));
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.filter_types, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        // Clears and re-inflates each time the menu is prepared, so a fresh spinner gets the
        // listener and adapter every time.
        menu.clear();
        getActivity().getMenuInflater().inflate(R.menu.filter_types, menu);
        Spinner s = (Spinner) menu.findItem(R.id.title_selected).getActionView();
        spinnerListener(s);

        // spinnerListener copies these labels into defaultFilter, so they must match the compared
        // strings exactly. setSelection uses the label's position, and indexOf returns -1 when
        // defaultFilter is not in the list.
        List<String> list = new ArrayList<>();
        list.add("Weekly");
        list.add("Monthly");
        list.add("Yearly");
        ArrayAdapter<String> adp1 = new ArrayAdapter<>(getContext(), R.layout.spinner_dropdown, list);
        s.setAdapter(adp1);
        s.setSelection(list.indexOf(defaultFilter));
        super.onCreateOptionsMenu(menu, getActivity().getMenuInflater());
    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.monthly:
                // The adapter's static filter is kept in step with this one before setUpView
                // registers observers for the new period.
                defaultFilter = "Monthly";
                StatsDailyItemChildAdapter.defaultFilter = "Monthly";
                setUpView();
                return true;
            case R.id.weekly:
                defaultFilter = "Weekly";
                StatsDailyItemChildAdapter.defaultFilter = "Weekly";
                setUpView();
                return true;
            case R.id.yearly:
                defaultFilter = "Yearly";
                StatsDailyItemChildAdapter.defaultFilter = "Yearly";
                setUpView();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /*  Piechart */
    public void createPieChart(ArrayList yvalues, ArrayList xVals) {
        // The chart shows values as percentages of the total, with a zero hole radius and a fully
        // transparent ring, so it draws as a solid pie.
        final PieDataSet dataSet = new PieDataSet(yvalues, "");
        dataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        dataSet.setValueTextSize(10f);
        dataSet.setValueTextColor(Color.WHITE);
        dataSet.setColors(ColorTemplate.COLORFUL_COLORS);
        // Values are formatted to one decimal place through MyValueFormatter, which also receives
        // the chart.
        dataSet.setValueFormatter(new MyValueFormatter(new DecimalFormat("0.0"), pieChart));

        pieChart.animateXY(1000, 1000);
        pieChart.setUsePercentValues(true);

        pieChart.setDrawCenterText(false);
        pieChart.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

        pieChart.setTransparentCircleColor(Color.TRANSPARENT);
        pieChart.setTransparentCircleAlpha(0);
        pieChart.setHoleRadius(0f);
        pieChart.setData(new PieData(dataSet));
        pieChart.invalidate();
    }

    public void spinnerListener(Spinner inputSpinner) {
        inputSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {

                // Takes the filter from the chosen row's text, so the dropdown layout's view must
                // be an AppCompatTextView. It then updates the adapter's copy and reruns
                // setUpView.
                defaultFilter = ((AppCompatTextView) view).getText().toString();
                StatsDailyItemChildAdapter.defaultFilter = defaultFilter;
                setUpView();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                return;
            }
        });
    }


}
