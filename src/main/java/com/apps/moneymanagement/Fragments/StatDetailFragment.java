/*
 * Shows one category's transactions for a time window as a day-grouped list, plus a line chart of
 * the surrounding weeks or months, with arrows that move the window. onCreateView reads the
 * category, a millisecond timestamp, a "start,end" period string and a filter name from the
 * arguments, then calls setUpView. setUpView registers observers on the shared current-timestamp
 * LiveData; for the "Monthly", "Weekly", "Periodically" or "Yearly" filter they compute a list
 * range and a chart range and push them into DetailsViewModel. The daily results are narrowed to
 * the category before reaching the adapter, and the weekly or monthly results become
 * label-to-value maps drawn by createBarChart. onClick shifts the timestamp, which re-runs every
 * one of those observers.
 */
package com.apps.moneymanagement.Fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.moneymanagement.Activities.StatDetailsActivity;
import com.apps.moneymanagement.Adapters.TransferDailyItemAdapter;
import com.apps.moneymanagement.Database.Entity.Details;
import com.apps.moneymanagement.Object.DailyItemModel;
import com.apps.moneymanagement.Object.MonthlyItemModel;
import com.apps.moneymanagement.Object.WeeklyItemModel;
import com.apps.moneymanagement.Others.GlobalConstants;
import com.apps.moneymanagement.Others.SessionManager;
import com.apps.moneymanagement.R;
import com.apps.moneymanagement.ViewModel.DetailsViewModel;
import com.apps.moneymanagement.ViewModel.SharedViewModel;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StatDetailFragment extends Fragment implements View.OnClickListener {
    /**
     * Chart view, looked up again from rootView on every createBarChart call.
     */
    LineChart barChart;
    /**
     * Filter name taken from the arguments. It selects how ranges are computed, how far the arrows
     * step and how the date text is formatted. Any other value attaches no range observers.
     */
    public String defaultFilter = "";
    /**
     * Category name from the arguments. It is used as the action bar title, as the match key when
     * filtering list items and as the chart's dataset label.
     */
    private String categorySelectedForDetails = "";
    private String currentTime = "";
    /**
     * Comma-separated "start,end" millisecond pair, read only by the Periodically filter.
     */
    private String currentTimePeriodically = "";
    private RecyclerView category_list;
    private TransferDailyItemAdapter mTransferDailyItemAdapter;
    /**
     * Both fields come from the same activity-scoped provider and class, so each pair refers to a
     * single instance and shares one LiveData.
     */
    private SharedViewModel mSharedViewModel, mSharedViewModelForChart;
    private DetailsViewModel mDetailsViewModel, mDetailsViewModelForChart;

    private View rootView;
    Date date;
    private ImageView navigationLeft;
    private ImageView navigationRight;
    private TextView navigationText;

    /**
     * Set to -1, or to 3 when the category contains "->". Items of other categories are kept in
     * the list only when their type equals this value, and it is also passed to the chart queries.
     */
    private int definedType = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with attachToRoot false because the fragment framework attaches the returned
        // view itself.
        rootView = inflater.inflate(R.layout.fragment_stat_details, container, false);

        // Without arguments the strings stay "", and Long.parseLong("") in setUpView then throws
        // NumberFormatException, so a numeric currentTime argument is required.
        if (getArguments() != null) {
            categorySelectedForDetails = getArguments().getString(StatDetailsActivity.categoryType);
            currentTime = getArguments().getString(StatDetailsActivity.currentTime);
            currentTimePeriodically = getArguments().getString(StatDetailsActivity.currentTimePeriodically);
        }
        // setUpView only registers observers. The adapter and the date TextView they write to are
        // created by the next two calls, before the view lifecycle becomes active and values are
        // delivered.
        setUpView();
        setUpList();
        setUpMonthNavigation();
        addBanner();
        return rootView;
    }

    public void setUpView() {
        ((StatDetailsActivity) getActivity()).getSupportActionBar().setTitle(categorySelectedForDetails);
        if (categorySelectedForDetails.contains("->"))
            definedType = 3;
        else
            definedType = -1;

        mSharedViewModel = ViewModelProviders.of(getActivity()).get(SharedViewModel.class);
        mSharedViewModelForChart = ViewModelProviders.of(getActivity()).get(SharedViewModel.class);
        // The argument must hold a millisecond number: null or non-numeric text throws here. It
        // has to be set before getValue() below is read and unboxed.
        mSharedViewModel.setCurrentTimestamp(Long.parseLong(currentTime));

        mDetailsViewModel = ViewModelProviders.of(getActivity()).get(DetailsViewModel.class);
        mDetailsViewModelForChart = ViewModelProviders.of(getActivity()).get(DetailsViewModel.class);

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(mSharedViewModel.getCurrentTimestamp().getValue());

        Calendar calForChart = Calendar.getInstance();
        calForChart.setTimeInMillis((mSharedViewModelForChart.getCurrentTimestamp().getValue()));
        // defaultFilter is read here rather than in onCreateView, so the branches below and
        // setUpMonthNavigation, which runs later, both see the same value.
        if (getArguments() != null) {
            defaultFilter = getArguments().getString(StatDetailsActivity.defaultFilter);
        }

        /*
         Sets the start and end time of the list and of the chart according to the selected filter
         */
        if (defaultFilter.equals("Monthly")) {
            // List range for Monthly: snaps the timestamp to the first and last millisecond of its
            // month in the default time zone. For example, 15 Mar 10:30 gives 1 Mar 00:00:00.000
            // and 31 Mar 23:59:59.999.
            mSharedViewModel.getCurrentTimestamp().observe(getViewLifecycleOwner(), new Observer<Long>() {
                @Override
                public void onChanged(Long aLong) {
                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(aLong);
                    cal.set(Calendar.DAY_OF_MONTH, cal.getActualMinimum(Calendar.DAY_OF_MONTH));
                    cal.set(Calendar.HOUR_OF_DAY, cal.getActualMinimum(Calendar.HOUR_OF_DAY));
                    cal.set(Calendar.MINUTE, cal.getActualMinimum(Calendar.MINUTE));
                    cal.set(Calendar.SECOND, cal.getActualMinimum(Calendar.SECOND));
                    cal.set(Calendar.MILLISECOND, cal.getActualMinimum(Calendar.MILLISECOND));
                    String startTime = String.valueOf(cal.getTimeInMillis());

                    // The day of month is reset to its maximum for the same month, and the other
                    // fields are already at their minimum, so nothing rolls into the next month.
                    cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
                    cal.set(Calendar.HOUR_OF_DAY, cal.getActualMaximum(Calendar.HOUR_OF_DAY));
                    cal.set(Calendar.MINUTE, cal.getActualMaximum(Calendar.MINUTE));
                    cal.set(Calendar.SECOND, cal.getActualMaximum(Calendar.SECOND));
                    cal.set(Calendar.MILLISECOND, cal.getActualMaximum(Calendar.MILLISECOND));
                    String endTime = String.valueOf(cal.getTimeInMillis());

                    mDetailsViewModel.setDailyStartEndTimestamp(startTime, endTime);
                }
            });
            // Chart range for Monthly is fixed millisecond offsets, not calendar months: from
            // sevenMonthsIntoMilli before the timestamp to oneMonthIntoMilli after it, bucketed by
            // month.
            mSharedViewModelForChart.getCurrentTimestamp().observe(getViewLifecycleOwner(), new Observer<Long>() {
                @Override
                public void onChanged(Long aLong) {
                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(aLong - GlobalConstants.sevenMonthsIntoMilli);
                    String startTime = String.valueOf(cal.getTimeInMillis());

                    cal.setTimeInMillis(aLong + GlobalConstants.oneMonthIntoMilli);
                    String endTime = String.valueOf(cal.getTimeInMillis());

                    mDetailsViewModelForChart.setMonthlyStartEndTimestamp(startTime, endTime);
                }
            });
        } else if (defaultFilter.equals("Weekly")) {
            // Weekly list range runs from the timestamp itself to sevenDaysIntoMilli later, with
            // no alignment to a week start.
            mSharedViewModel.getCurrentTimestamp().observe(getViewLifecycleOwner(), new Observer<Long>() {
                @Override
                public void onChanged(Long aLong) {
                    String startTime = aLong.toString();
                    String endTime = String.valueOf(aLong + GlobalConstants.sevenDaysIntoMilli);
                    mDetailsViewModel.setDailyStartEndTimestamp(startTime, endTime);
                }
            });
            // Weekly chart range spans sevenWeeksIntoMilli before to oneWeekIntoMilli after the
            // timestamp, bucketed by week.
            mSharedViewModelForChart.getCurrentTimestamp().observe(getViewLifecycleOwner(), new Observer<Long>() {
                @Override
                public void onChanged(Long aLong) {

                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(aLong - GlobalConstants.sevenWeeksIntoMilli);
                    String startTime = String.valueOf(cal.getTimeInMillis());

                    cal.setTimeInMillis(aLong + GlobalConstants.oneWeekIntoMilli);
                    String endTime = String.valueOf(cal.getTimeInMillis());

                    mDetailsViewModelForChart.setWeeklyStartEndTimestamp(startTime, endTime);
                }
            });
        } else if (defaultFilter.equals("Periodically")) {
            // Periodically ignores the timestamp and uses the argument's pair directly;
            // "1000,2000" gives start "1000" and end "2000". A string without a comma throws
            // ArrayIndexOutOfBoundsException.
            mSharedViewModel.getCurrentTimestamp().observe(getViewLifecycleOwner(), new Observer<Long>() {
                @Override
                public void onChanged(Long aLong) {
                    String times[] = currentTimePeriodically.split(",");
                    String startTime = times[0];
                    String endTime = times[1];

                    mDetailsViewModel.setDailyStartEndTimestamp(startTime, endTime);
                }
            });
            // The chart ends at the period's end and starts sevenMonthsIntoMilli before it,
            // bucketed by month regardless of how long the period is.
            mSharedViewModelForChart.getCurrentTimestamp().observe(getViewLifecycleOwner(), new Observer<Long>() {
                @Override
                public void onChanged(Long aLong) {
                    String times[] = currentTimePeriodically.split(",");
                    String endTime = times[1];

                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(Long.parseLong(endTime) - GlobalConstants.sevenMonthsIntoMilli);
                    String startTime = String.valueOf(cal.getTimeInMillis());
                    mDetailsViewModelForChart.setMonthlyStartEndTimestamp(startTime, endTime);
                }
            });
        } else if (defaultFilter.equals("Yearly")) {
            // Yearly list range spans from 1 January 00:00:00.000 to 31 December 23:59:59.999 of
            // the timestamp's year.
            mSharedViewModel.getCurrentTimestamp().observe(getViewLifecycleOwner(), new Observer<Long>() {
                @Override
                public void onChanged(Long aLong) {
                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(aLong);
                    cal.set(Calendar.MONTH, 0);
                    cal.set(Calendar.DAY_OF_MONTH, cal.getActualMinimum(Calendar.DAY_OF_MONTH));
                    cal.set(Calendar.HOUR_OF_DAY, cal.getActualMinimum(Calendar.HOUR_OF_DAY));
                    cal.set(Calendar.MINUTE, cal.getActualMinimum(Calendar.MINUTE));
                    cal.set(Calendar.SECOND, cal.getActualMinimum(Calendar.SECOND));
                    cal.set(Calendar.MILLISECOND, cal.getActualMinimum(Calendar.MILLISECOND));
                    String startTime = String.valueOf(cal.getTimeInMillis());

                    // The day is still 1 when the month becomes December, so the change cannot
                    // roll over; the maximum day is then taken for December.
                    cal.set(Calendar.MONTH, 11);
                    cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
                    cal.set(Calendar.HOUR_OF_DAY, cal.getActualMaximum(Calendar.HOUR_OF_DAY));
                    cal.set(Calendar.MINUTE, cal.getActualMaximum(Calendar.MINUTE));
                    cal.set(Calendar.SECOND, cal.getActualMaximum(Calendar.SECOND));
                    cal.set(Calendar.MILLISECOND, cal.getActualMaximum(Calendar.MILLISECOND));
                    String endTime = String.valueOf(cal.getTimeInMillis());

                    mDetailsViewModel.setDailyStartEndTimestamp(startTime, endTime);
                }
            });
            // Same whole-year range as the list, but sent to the monthly query, so the chart shows
            // one point per month.
            mSharedViewModelForChart.getCurrentTimestamp().observe(getViewLifecycleOwner(), new Observer<Long>() {
                @Override
                public void onChanged(Long aLong) {
                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(aLong);
                    cal.set(Calendar.MONTH, 0);
                    cal.set(Calendar.DAY_OF_MONTH, cal.getActualMinimum(Calendar.DAY_OF_MONTH));
                    cal.set(Calendar.HOUR_OF_DAY, cal.getActualMinimum(Calendar.HOUR_OF_DAY));
                    cal.set(Calendar.MINUTE, cal.getActualMinimum(Calendar.MINUTE));
                    cal.set(Calendar.SECOND, cal.getActualMinimum(Calendar.SECOND));
                    cal.set(Calendar.MILLISECOND, cal.getActualMinimum(Calendar.MILLISECOND));
                    String startTime = String.valueOf(cal.getTimeInMillis());

                    cal.set(Calendar.MONTH, 11);
                    cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
                    cal.set(Calendar.HOUR_OF_DAY, cal.getActualMaximum(Calendar.HOUR_OF_DAY));
                    cal.set(Calendar.MINUTE, cal.getActualMaximum(Calendar.MINUTE));
                    cal.set(Calendar.SECOND, cal.getActualMaximum(Calendar.SECOND));
                    cal.set(Calendar.MILLISECOND, cal.getActualMaximum(Calendar.MILLISECOND));
                    String endTime = String.valueOf(cal.getTimeInMillis());

                    mDetailsViewModelForChart.setMonthlyStartEndTimestamp(startTime, endTime);
                }
            });
        }

        /*
        It observes the changes in daily list on the list screen
         */
        mDetailsViewModel.getDailyItemsByTimestamp().observe(getViewLifecycleOwner(), new Observer<List<DailyItemModel>>() {
            // Keeps, for each day, the entries that match the category name or whose type equals
            // definedType, and recomputes totals from only those. Type 1 adds to income, type 2 to
            // expense, and other types are listed but not totalled. For example, a day with a 12
            // expense in the category and a 500 income elsewhere keeps only the 12, giving expense
            // 12 and income 0. The received day objects are modified in place.
            @Override
            public void onChanged(List<DailyItemModel> dailyItemModelList) {
                List<DailyItemModel> dailyItemModels = new ArrayList<>();
                // An empty result still reaches the adapter as an empty list, clearing anything
                // shown before.
                if (dailyItemModelList.size() > 0) {
                    for (DailyItemModel dailyItemModel : dailyItemModelList) {
                        List<Details> detailsList = new ArrayList<>();
                        Double totalExpense = 0.0d;
                        Double totalIncome = 0.0d;
                        for (Details details : dailyItemModel.getDetailsList()) {
                            if (details.getIEcategoryName().equals(categorySelectedForDetails)) {
                                detailsList.add(details);
                                if (details.getType() == 1)
                                    totalIncome = totalIncome + details.getAmount();
                                else if (details.getType() == 2)
                                    totalExpense = totalExpense + details.getAmount();
                            } else {
                                if (details.getType() == definedType) {
                                    detailsList.add(details);
                                    if (details.getType() == 1)
                                        totalIncome = totalIncome + details.getAmount();
                                    else if (details.getType() == 2)
                                        totalExpense = totalExpense + details.getAmount();
                                }
                            }

                        }
                        // Days left with no matching entries are dropped rather than shown with
                        // zero totals.
                        if (detailsList.size() > 0) {
                            dailyItemModel.setDetailsList(detailsList);
                            dailyItemModel.setTotalExpense(totalExpense);
                            dailyItemModel.setTotalIncome(totalIncome);
                            dailyItemModels.add(dailyItemModel);
                        }
                    }
                }
                mTransferDailyItemAdapter.setUpList(dailyItemModels);
            }
        });


        /*
        It observes the changes in weekly list for stat bar chart
         */

        mDetailsViewModelForChart.getWeeklyItemsByTimestamp(categorySelectedForDetails, definedType).observe(getViewLifecycleOwner(), new Observer<List<WeeklyItemModel>>() {
            @Override
            public void onChanged(List<WeeklyItemModel> weeklyItemModels) {
                // Each week is keyed by the first five characters of its date range, so the range
                // string must have at least five characters. The value is the income if non-zero,
                // else the expense, else the amount, else 0.0. A repeated key overwrites the value
                // but keeps its first position, since LinkedHashMap preserves original insertion
                // order.
                LinkedHashMap<String, Double> monthWiseBarPopulation = new LinkedHashMap<>();

                for (WeeklyItemModel weeklyItemModel : weeklyItemModels) {
                    if (weeklyItemModel.getIncome() != 0)
                        monthWiseBarPopulation.put(weeklyItemModel.getDateRange().substring(0, 5), weeklyItemModel.getIncome());
                    else if (weeklyItemModel.getExpense() != 0)
                        monthWiseBarPopulation.put(weeklyItemModel.getDateRange().substring(0, 5), weeklyItemModel.getExpense());
                    else if (weeklyItemModel.getAmount() != 0)
                        monthWiseBarPopulation.put(weeklyItemModel.getDateRange().substring(0, 5), weeklyItemModel.getAmount());
                    else
                        monthWiseBarPopulation.put(weeklyItemModel.getDateRange().substring(0, 5), 0.0);

                }
                setupBarChart(monthWiseBarPopulation);


            }
        });

        /**
         * It observes the change in monthly list for stats bar chart.
         */
        mDetailsViewModelForChart.getMonthlyItemsByTimestamp(categorySelectedForDetails, definedType).observe(getViewLifecycleOwner(), new Observer<List<MonthlyItemModel>>() {
            @Override
            public void onChanged(List<MonthlyItemModel> monthlyItemModels) {
                // Same selection as the weekly chart, keyed by month name. Two items with the same
                // name share one point, and the later value wins.
                LinkedHashMap<String, Double> monthWiseBarPopulation = new LinkedHashMap<>();

                for (MonthlyItemModel monthlyItemModel : monthlyItemModels) {
                    if (monthlyItemModel.getIncome() != 0)
                        monthWiseBarPopulation.put(monthlyItemModel.getMonthName(), monthlyItemModel.getIncome());
                    else if (monthlyItemModel.getExpense() != 0)
                        monthWiseBarPopulation.put(monthlyItemModel.getMonthName(), monthlyItemModel.getExpense());
                    else if (monthlyItemModel.getAmount() != 0)
                        monthWiseBarPopulation.put(monthlyItemModel.getMonthName(), monthlyItemModel.getAmount());
                    else
                        monthWiseBarPopulation.put(monthlyItemModel.getMonthName(), 0.0);

                }
                setupBarChart(monthWiseBarPopulation);
            }
        });
        // It observes the change in current date to reflect on the UI
        mSharedViewModel.getCurrentTimestamp().observe(getViewLifecycleOwner(), new Observer<Long>() {
            @Override
            public void onChanged(Long timestamp) {
                updateUIDate(timestamp);
            }
        });

    }

    // Drops the leading zero-valued entries of the map
    private LinkedHashMap<String, Double> updatedLineChart(LinkedHashMap<String, Double> monthWiseBarPopulationLimited) {
        LinkedHashMap<String, Double> monthWiseBarPopulationLimitedTemp = new LinkedHashMap<>();
        boolean isFirst = true;
        for (Map.Entry<String, Double> month_2_amount : monthWiseBarPopulationLimited.entrySet()) {
            String key = month_2_amount.getKey();
            Double value = month_2_amount.getValue();
            // Zeros are skipped only until the first non-zero value; later zeros stay. For
            // example, {Jan:0, Feb:0, Mar:5, Apr:0} becomes {Mar:5, Apr:0}, and an all-zero map
            // becomes empty.
            if (!(isFirst && value == 0.0)) {
                monthWiseBarPopulationLimitedTemp.put(key, value);
            }
            if (value != 0.0)
                isFirst = false;
        }
        return monthWiseBarPopulationLimitedTemp;
    }

    /**
     * Converts the map into entries with x indices 0, 1, 2 in iteration order, with the keys as
     * labels. For example, {"Jan":12.5, "Feb":0.0} gives Entry(0, 12.5) and Entry(1, 0.0) with
     * labels Jan and Feb. Values are narrowed to float through their string form, and an empty map
     * yields an empty dataset.
     */
    public void setupBarChart(Map<String, Double> lineChartMap) {
        int i = 0;
        ArrayList yVals_expenses = new ArrayList<>(); // list for y values of the bar
        ArrayList xAxis = new ArrayList<>(); // list for x values i.e month names

        for (Map.Entry<String, Double> monthExpense : lineChartMap.entrySet()) {
            String key = monthExpense.getKey();
            Double value = monthExpense.getValue();
            yVals_expenses.add(new Entry(i, Float.parseFloat(value.toString())));
            xAxis.add(key);
            i++;
        }
        createBarChart(yVals_expenses, xAxis);

    }

    private void setUpList() {
        category_list = rootView.findViewById(R.id.income_stats_transfer_daily_recyclerView);
        // The list size never changes the RecyclerView's own dimensions, so it can skip layout
        // passes on content changes.
        category_list.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        category_list.setLayoutManager(layoutManager);
        // Created after setUpView but before any observer fires; the daily observer dereferences
        // it directly.
        mTransferDailyItemAdapter = new TransferDailyItemAdapter(getActivity());
        category_list.setAdapter(mTransferDailyItemAdapter);
    }

    /**
     * Shifts the shared timestamp one step in the arrow's direction, and the range observers then
     * recompute the list and chart. Monthly and Yearly step by calendar units, so 29 Feb of a leap
     * year plus one year becomes 28 Feb. Weekly steps by the sevenDaysIntoMilli constant.
     * Periodically leaves the calendar unchanged and re-sets the same value.
     */
    @Override
    public void onClick(View view) {
        Calendar cal = Calendar.getInstance();
        // Unboxes the LiveData value, which is always set in setUpView before any click can
        // happen.
        cal.setTimeInMillis(mSharedViewModel.getCurrentTimestamp().getValue());
        switch (view.getId()) {

            case R.id.date_navigation_left:
                if (defaultFilter.equals("Monthly")) {
                    // add makes January minus one December of the previous year and keeps the
                    // day within the month.
                    cal.add(Calendar.MONTH, -1);
                } else if (defaultFilter.equals("Yearly")) {
                    cal.add(Calendar.YEAR, -1);
                }
                if (defaultFilter.equals("Weekly")) {
                    mSharedViewModel.setCurrentTimestamp(cal.getTimeInMillis() - GlobalConstants.sevenDaysIntoMilli);
                    mSharedViewModelForChart.setCurrentTimestamp(cal.getTimeInMillis() - GlobalConstants.sevenDaysIntoMilli);
                } else {
                    mSharedViewModel.setCurrentTimestamp(cal.getTimeInMillis());
                    mSharedViewModelForChart.setCurrentTimestamp(cal.getTimeInMillis());
                }
                break;
            case R.id.date_navigation_right:
                if (defaultFilter.equals("Monthly")) {
                    cal.add(Calendar.MONTH, 1);
                } else if (defaultFilter.equals("Yearly")) {
                    cal.add(Calendar.YEAR, 1);
                }
                if (defaultFilter.equals("Weekly")) {
                    mSharedViewModel.setCurrentTimestamp(cal.getTimeInMillis() + GlobalConstants.sevenDaysIntoMilli);
                    mSharedViewModelForChart.setCurrentTimestamp(cal.getTimeInMillis() + GlobalConstants.sevenDaysIntoMilli);
                } else {
                    mSharedViewModel.setCurrentTimestamp(cal.getTimeInMillis());
                    mSharedViewModelForChart.setCurrentTimestamp(cal.getTimeInMillis());
                }

                break;
            default:
                break;
        }
    }

    /**
     * Binds the arrows to onClick and the text that updateUIDate fills. It must run after
     * setUpView has read defaultFilter.
     */
    private void setUpMonthNavigation() {
        navigationLeft = rootView.findViewById(R.id.date_navigation_left);
        navigationRight = rootView.findViewById(R.id.date_navigation_right);
        navigationText = rootView.findViewById(R.id.date_navigation_text);

        navigationLeft.setOnClickListener(this);
        navigationRight.setOnClickListener(this);

        // Periodically ranges ignore the timestamp, so the arrows are hidden; INVISIBLE keeps
        // their layout space so the text does not shift.
        if (defaultFilter.equals("Periodically")) {
            navigationLeft.setVisibility(View.INVISIBLE);
            navigationRight.setVisibility(View.INVISIBLE);
        } else {
            navigationLeft.setVisibility(View.VISIBLE);
            navigationRight.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Formats the navigation text for the filter, using the default locale and time zone.
     */
    private void updateUIDate(Long l) {
        date = new Date();
        date.setTime(l);
        if (defaultFilter.equals("Yearly")) {
            navigationText.setText(new SimpleDateFormat("yyyy").format(date));
        } else if (defaultFilter.equals("Monthly")) {
            navigationText.setText(new SimpleDateFormat("MMM yyyy").format(date));
        } else if (defaultFilter.equals("Weekly")) {
            // Weekly shows the start plus oneDayIntoMilli through the start plus
            // sevenDaysIntoMilli, not the raw start.
            date.setTime(l + GlobalConstants.oneDayIntoMilli);
            Date dateToWeek = new Date();
            dateToWeek.setTime(l + GlobalConstants.sevenDaysIntoMilli);
            navigationText.setText(new SimpleDateFormat("dd MMM yyyy").format(date) + " - " + new SimpleDateFormat("dd MMM yyyy").format(dateToWeek));
        } else if (defaultFilter.equals("Periodically")) {
            // Periodically ignores the given timestamp and shows the argument's own start and end,
            // parsed again from the string.
            Date dateFrom = new Date();
            String[] times = currentTimePeriodically.split(",");
            dateFrom.setTime(Long.parseLong(times[0]));

            Date dateTo = new Date();
            dateTo.setTime(Long.parseLong(times[1]));
            navigationText.setText(new SimpleDateFormat("dd MMM yyyy").format(dateFrom) + " - " + new SimpleDateFormat("dd MMM yyyy").format(dateTo));
        }
    }

    /**
     * Draws the values as a single line dataset, with x labels taken by index from categories.
     * Each entry's x must therefore be its position in that list, as setupBarChart builds it.
     * Dragging, clicks and double-tap zoom are turned off, and both y axes start at 0.
     */
    public void createBarChart(ArrayList valueSet, ArrayList categories) {
        barChart = rootView.findViewById(R.id.barChart);

        barChart.setDragEnabled(false);
        barChart.setClickable(false);
        barChart.setLongClickable(false);
        barChart.setDoubleTapToZoomEnabled(false);

        barChart.setDrawGridBackground(true);

        Description desc = new Description();
        desc.setText("");
        barChart.setDescription(desc);

        YAxis yAxisLeft = barChart.getAxisLeft();
        // Asks for about five labels without forcing the exact count, so the chart may choose
        // nicer steps.
        yAxisLeft.setLabelCount(5, false);
        yAxisLeft.setAxisMinimum(0f);

        YAxis yAxisRight = barChart.getAxisRight();
        yAxisRight.setLabelCount(5, false);
        yAxisRight.setDrawGridLines(false);
        yAxisRight.setAxisMinimum(0f);

        LineDataSet barDataSet1 = new LineDataSet(valueSet, categorySelectedForDetails);
        barDataSet1.setFillAlpha(110);
        barDataSet1.setColor(getResources().getColor(R.color.colorPrimary));
        barDataSet1.setLineWidth(3f);
        barDataSet1.setValueTextSize(10f);
        barDataSet1.setValueTextColor(Color.BLACK);

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(barDataSet1); // add the datasets

        XAxis xAxis = barChart.getXAxis();
        xAxis.setValueFormatter(new IndexAxisValueFormatter(categories));

        LineData data = new LineData(dataSets);
        // The limit line sits at the lowest y value of the data and replaces the one of the
        // earlier data. Its colour is transparent, so only the "Min Value" label shows.
        LimitLine lower_limit = new LimitLine(data.getYMin(), "Min Value");
        lower_limit.setLineWidth(2f);
        lower_limit.enableDashedLine(
                10f, 10f, 0f
        );

        lower_limit.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        lower_limit.setTextSize(10f);
        lower_limit.setLineColor(Color.TRANSPARENT);
        // Cleared first so each redraw keeps only one limit line, not one per data update.
        yAxisLeft.removeAllLimitLines();
        yAxisLeft.addLimitLine(lower_limit);
        yAxisLeft.setDrawLimitLinesBehindData(true);
        // setData replaces the previous data; notifyDataSetChanged and invalidate make the chart
        // recompute bounds and redraw.
        barChart.setData(data);
        barChart.notifyDataSetChanged();
        barChart.invalidate();
    }

    /**
     * Loads the banner ad on every view creation, then shows it only when the session has no
     * subscription. GONE also frees the ad's layout space.
     */
    private void addBanner() {
        AdView mAdView = rootView.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        SessionManager sessionManager = new SessionManager(getContext());
        mAdView.loadAd(adRequest);
        if (!sessionManager.getSubscription()) {
            mAdView.setVisibility(View.VISIBLE);
        } else {
            mAdView.setVisibility(View.GONE);
        }
    }
}
