/*
 * Shows expense statistics for a chosen time window as a pie chart of per-category totals plus a
 * category list, and lets the user page through windows or pick one. A filter (Weekly, Monthly,
 * Yearly or Periodically), chosen from an action-bar spinner or from menu items, decides how
 * setUpView turns the shared current timestamp from SharedViewModel into a start/end pair pushed
 * to DetailsViewModel. The daily items DetailsViewModel returns flow into one observer that sums
 * the amounts and refreshes StatsFragment's tab text, the chart and StatsDailyItemChildAdapter.
 * The window bounds and the filter sit in static fields shared with the adapter, so they outlive
 * any one fragment instance.
 */
package com.apps.moneymanagement.Fragments;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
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

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.util.Pair;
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
import com.apps.moneymanagement.R;
import com.apps.moneymanagement.ViewModel.DetailsViewModel;
import com.apps.moneymanagement.ViewModel.SharedViewModel;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExpenseStatsFragment extends Fragment implements View.OnClickListener {


    /**
     * Start of the last window sent to DetailsViewModel, as epoch milliseconds in a string.
     * Because it is static, the Periodically branch can fall back to it, and to endTime, when no
     * range has been picked yet.
     */
    public static String startTime = "";
    public static String endTime = "";
    /**
     * Bounds picked in the date-range dialog, as epoch milliseconds in strings. Both stay empty
     * until the first pick, and the code tests for that with equals("").
     */
    public static String startTimePeriodically = "";
    public static String endTimePeriodically = "";
    private static boolean firstTime = true;
    /**
     * Must match one of the spinner texts exactly, because every branch compares it with equals;
     * any other value computes no window and formats no date.
     */
    public static String defaultFilter = "Monthly"; //weekly,monthly
    public static final int categoryType = 2; //1->income, 2->expense
    private RecyclerView category_list;
    private DetailsViewModel mDetailsViewModel;
    // The item list that the last setUpView observes.
    private LiveData<List<DailyItemModel>> dailyItems;
    private SharedViewModel mSharedViewModel;
    private RecyclerView.Adapter mAdapter;

    StatsDailyItemChildAdapter mStatsDailyItemChildAdapter;
    PieChart pieChart;
    private View rootView;
    private TextView navigationText;
    private ImageView navigationLeft, navigationRight;
    /**
     * Category name mapped to its summed expense amount for the current window. It is cleared and
     * rebuilt on every emission of the daily items, then handed to both the chart and the list
     * adapter.
     */
    private Map<String, Double> dailyItemsMapping = new HashMap<>();

    /**
     * The chart, the list adapter and navigationText are all created here. Observers registered
     * with the view lifecycle owner deliver only once that lifecycle is started, so their
     * callbacks, which use all three, run after these calls finish.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.incomestatslayout, container, false);
        initializeChart();
        setUpView();
        setUpList();
        setUpMonthNavigation();

        return rootView;
    }


    /**
     * Registers the observers that drive the screen, with one branch per filter. It runs again
     * whenever the filter changes, and the observer added for the new filter recomputes the window
     * from the current timestamp. The cast requires the host activity to be MainActivity with a
     * support action bar. Both ViewModels are scoped to the activity, so their data is shared with
     * the activity's other fragments.
     */
    public void setUpView() {

        ((MainActivity) getActivity()).getSupportActionBar().setTitle("Stats");
        setHasOptionsMenu(true);
        mSharedViewModel = ViewModelProviders.of(getActivity()).get(SharedViewModel.class);
        mDetailsViewModel = ViewModelProviders.of(getActivity()).get(DetailsViewModel.class);
        // The observers that an earlier call added are dropped, so only this filter's remain.
        mSharedViewModel.getCurrentTimestamp().removeObservers(getViewLifecycleOwner());
        if (dailyItems != null) dailyItems.removeObservers(getViewLifecycleOwner());

        if (defaultFilter.equals("Monthly")) {
            mSharedViewModel.getCurrentTimestamp().observe(getViewLifecycleOwner(), new Observer<Long>() {
                @Override
                public void onChanged(@Nullable Long aLong) {
                    Calendar monthstartCalendar = Calendar.getInstance();
                    monthstartCalendar.setTimeInMillis(aLong);

                    // The month window is built in the device's default time zone. Example: a
                    // timestamp on 15 March gives a start of 1 March 00:00:00.000 here, and the
                    // block below moves the same calendar to 31 March 23:59:59.999.
                    monthstartCalendar.set(Calendar.DATE, monthstartCalendar.getActualMinimum(Calendar.DATE));
                    monthstartCalendar.set(Calendar.HOUR_OF_DAY, monthstartCalendar.getActualMinimum(Calendar.HOUR_OF_DAY));
                    monthstartCalendar.set(Calendar.MINUTE, monthstartCalendar.getActualMinimum(Calendar.MINUTE));
                    monthstartCalendar.set(Calendar.SECOND, monthstartCalendar.getActualMinimum(Calendar.SECOND));
                    monthstartCalendar.set(Calendar.MILLISECOND, monthstartCalendar.getActualMinimum(Calendar.MILLISECOND));
                    String startTimeMonth = String.valueOf(monthstartCalendar.getTimeInMillis());

                    // end time
                    monthstartCalendar.set(Calendar.DATE, monthstartCalendar.getActualMaximum(Calendar.DATE));
                    monthstartCalendar.set(Calendar.HOUR_OF_DAY, monthstartCalendar.getActualMaximum(Calendar.HOUR_OF_DAY));
                    monthstartCalendar.set(Calendar.MINUTE, monthstartCalendar.getActualMaximum(Calendar.MINUTE));
                    monthstartCalendar.set(Calendar.SECOND, monthstartCalendar.getActualMaximum(Calendar.SECOND));
                    monthstartCalendar.set(Calendar.MILLISECOND, monthstartCalendar.getActualMaximum(Calendar.MILLISECOND));
                    String endTimeMonth = String.valueOf(monthstartCalendar.getTimeInMillis());

                    mDetailsViewModel.setDailyStartEndTimestamp(startTimeMonth, endTimeMonth);
                    startTime = startTimeMonth;
                    endTime = endTimeMonth;
                }
            });
        } else if (defaultFilter.equals("Weekly")) {
            mSharedViewModel.getCurrentTimestamp().observe(getViewLifecycleOwner(), new Observer<Long>() {
                @Override
                public void onChanged(@Nullable Long aLong) {

                    // The week starts at the timestamp itself rather than at a calendar boundary,
                    // and ends GlobalConstants.sevenDaysIntoMilli later. Paging in onClick shifts
                    // the timestamp by that same constant.
                    String startTimeWeekly = aLong.toString();
                    String endTimeWeekly = String.valueOf(aLong + GlobalConstants.sevenDaysIntoMilli);

                    mDetailsViewModel.setDailyStartEndTimestamp(startTimeWeekly, endTimeWeekly);
                    startTime = startTimeWeekly;
                    endTime = endTimeWeekly;
                }
            });
        } else if (defaultFilter.equals("Periodically")) {
            // start time will be set when user first selects it
            mSharedViewModel.getCurrentTimestamp().observe(getViewLifecycleOwner(), new Observer<Long>() {
                @Override
                public void onChanged(@Nullable Long aLong) {

                    // Until a range has been picked, the window keeps whatever startTime and
                    // endTime the previous filter left behind. The timestamp the observer receives
                    // is not used in this branch.
                    String startTimePeriod = startTimePeriodically.equals("") ? startTime : startTimePeriodically;
                    String endTimePeriod = endTimePeriodically.equals("") ? endTime : endTimePeriodically;

                    mDetailsViewModel.setDailyStartEndTimestamp(startTimePeriod, endTimePeriod);
                    startTime = startTimePeriod;
                    endTime = endTimePeriod;
                }
            });
        } else if (defaultFilter.equals("Yearly")) {
            mSharedViewModel.getCurrentTimestamp().observe(getViewLifecycleOwner(), new Observer<Long>() {
                @Override
                public void onChanged(@Nullable Long aLong) {
                    Calendar yearStartCalendar = Calendar.getInstance();
                    yearStartCalendar.setTimeInMillis(aLong);

                    // Month 0 and month 11 are January and December in Calendar. Example: any day
                    // in 2021 gives 1 Jan 2021 00:00:00.000 as the start and 31 Dec 2021
                    // 23:59:59.999 as the end.
                    yearStartCalendar.set(Calendar.MONTH, 0); //start month
                    yearStartCalendar.set(Calendar.DATE, yearStartCalendar.getActualMinimum(Calendar.DATE));
                    yearStartCalendar.set(Calendar.HOUR_OF_DAY, yearStartCalendar.getActualMinimum(Calendar.HOUR_OF_DAY));
                    yearStartCalendar.set(Calendar.MINUTE, yearStartCalendar.getActualMinimum(Calendar.MINUTE));
                    yearStartCalendar.set(Calendar.SECOND, yearStartCalendar.getActualMinimum(Calendar.SECOND));
                    yearStartCalendar.set(Calendar.MILLISECOND, yearStartCalendar.getActualMinimum(Calendar.MILLISECOND));
                    String startTimeYear = String.valueOf(yearStartCalendar.getTimeInMillis());

                    //end time
                    yearStartCalendar.set(Calendar.MONTH, 11); //end month
                    yearStartCalendar.set(Calendar.DATE, yearStartCalendar.getActualMaximum(Calendar.DATE));
                    yearStartCalendar.set(Calendar.HOUR_OF_DAY, yearStartCalendar.getActualMaximum(Calendar.HOUR_OF_DAY));
                    yearStartCalendar.set(Calendar.MINUTE, yearStartCalendar.getActualMaximum(Calendar.MINUTE));
                    yearStartCalendar.set(Calendar.SECOND, yearStartCalendar.getActualMaximum(Calendar.SECOND));
                    yearStartCalendar.set(Calendar.MILLISECOND, yearStartCalendar.getActualMaximum(Calendar.MILLISECOND));
                    String endTimeYear = String.valueOf(yearStartCalendar.getTimeInMillis());

                    mDetailsViewModel.setDailyStartEndTimestamp(startTimeYear, endTimeYear);
                    startTime = startTimeYear;
                    endTime = endTimeYear;
                }
            });
        }

        // Sums every Details entry across all days of the window. Type 2 amounts count as expense
        // and are also grouped by category; type 1 amounts count only toward the income total.
        // Example: Food 10 and then Food 5 give Food 15 in the map and 15 in expenseAmount. An
        // empty list leaves both totals at 0 and an empty map.
        dailyItems = mDetailsViewModel.getDailyItemsByTimestamp();
        dailyItems.observe(getViewLifecycleOwner(), new Observer<List<DailyItemModel>>() {
            @Override
            public void onChanged(List<DailyItemModel> dailyItemModels) {

                dailyItemsMapping.clear();
                double expenseAmount = 0, incomeAmount = 0;

                if (dailyItemModels.size() > 0) {
                    for (DailyItemModel item : dailyItemModels) {
                        List<Details> detailsItems = item.getDetailsList();
                        for (Details detailItem : detailsItems) {

                            // Calculate Monthly Income and Expense
                            if (detailItem.getType() == 2) {
                                expenseAmount = expenseAmount + detailItem.getAmount();
                                // The first amount seen for a category is stored as is, and each
                                // later one is added to the stored total.
                                if (dailyItemsMapping.containsKey(detailItem.getIEcategoryName()))
                                    dailyItemsMapping.put(detailItem.getIEcategoryName(), dailyItemsMapping.get(detailItem.getIEcategoryName()) + detailItem.getAmount());
                                else dailyItemsMapping.put(detailItem.getIEcategoryName(), detailItem.getAmount());
                            } else if (detailItem.getType() == 1) {
                                incomeAmount = incomeAmount + detailItem.getAmount();
                            }
                        }
                    }
                }

                StatsFragment.updateTabLayoutText(incomeAmount, expenseAmount);
                setupPieChart(dailyItemsMapping);
                mStatsDailyItemChildAdapter.setUpList(dailyItemsMapping);
            }
        });

        // Keeps the header text and the adapter's static time fields in step with the shared
        // timestamp. currentTimePeriodically is written as "start,end" only when both picked
        // bounds exist; otherwise updateUIDate builds it from the fallback window.
        mSharedViewModel.getCurrentTimestamp().observe(getViewLifecycleOwner(), new Observer<Long>() {
                    @Override
                    public void onChanged(@Nullable Long aLong) {
                        updateUIDate(aLong);
                        StatsDailyItemChildAdapter.currentTime = aLong.toString();
                        if (!startTimePeriodically.equals("") && !endTimePeriodically.equals("")) {
                            StatsDailyItemChildAdapter.currentTimePeriodically = startTimePeriodically + "," + endTimePeriodically;
                        }
                    }
                }
        );
    }

    /**
     * Each map entry becomes one slice labelled with its category. The labels are collected in the
     * same loop, so their order matches the slice order that createPieChart uses to colour the
     * legend. With an empty map only the no-data view is shown, and the chart is not redrawn.
     */
    public void setupPieChart(Map<String, Double> categoryTotals) {
        ArrayList<PieEntry> pieEntries = new ArrayList<>();
        ArrayList<String> labelList = new ArrayList<>();
        if (categoryTotals.size() > 0) {
            for (Map.Entry<String, Double> item : categoryTotals.entrySet()) {
                String label = item.getKey();
                Double value = item.getValue();
                // Converts the Double to the float that PieEntry needs by going through its string
                // form; parseFloat also reads exponent forms such as 1.0E10.
                pieEntries.add(new PieEntry(Float.parseFloat(value.toString()), label));
                labelList.add(label);
            }
            createPieChart(pieEntries, labelList);
            rootView.findViewById(R.id.noDataFound).setVisibility(View.GONE);
        } else {
            rootView.findViewById(R.id.noDataFound).setVisibility(View.VISIBLE);
        }
    }


    /**
     * The adapter must exist before the daily-items observer first fires, because that observer
     * calls setUpList on it.
     */
    private void setUpList() {

        category_list = rootView.findViewById(R.id.income_stats_transfer_daily_recyclerView);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext());
        category_list.setLayoutManager(mLinearLayoutManager);
        mStatsDailyItemChildAdapter = new StatsDailyItemChildAdapter(getContext());
        category_list.setAdapter(mStatsDailyItemChildAdapter);

    }


    /**
     * Pages the window back or forward from the current shared timestamp. Setting the new
     * timestamp re-runs every observer registered in setUpView. Monthly and Yearly add one to the
     * calendar field, which rolls over years and keeps the day within the month, so month -1 in
     * January gives December of the previous year and 31 March gives the end of February. Weekly
     * shifts by sevenDaysIntoMilli.
     * Periodically leaves the time unchanged.
     */
    @Override
    public void onClick(View view) {
        Calendar monthstartCalendar = Calendar.getInstance();
        monthstartCalendar.setTimeInMillis(mSharedViewModel.getCurrentTimestamp().getValue());

        switch (view.getId()) {
            case R.id.date_navigation_left:
                if (defaultFilter.equals("Monthly"))
                    monthstartCalendar.add(Calendar.MONTH, -1);
                else if (defaultFilter.equals("Yearly"))
                    monthstartCalendar.add(Calendar.YEAR, -1);

                // The Weekly shift is applied to the raw milliseconds, because the calendar was
                // not changed for that filter above.
                if (defaultFilter.equals("Weekly"))
                    mSharedViewModel.setCurrentTimestamp(monthstartCalendar.getTimeInMillis() - GlobalConstants.sevenDaysIntoMilli);
                else
                    mSharedViewModel.setCurrentTimestamp(monthstartCalendar.getTimeInMillis());
                break;

            case R.id.date_navigation_right:
                if (defaultFilter.equals("Monthly"))
                    monthstartCalendar.add(Calendar.MONTH, 1);
                else if (defaultFilter.equals("Yearly"))
                    monthstartCalendar.add(Calendar.YEAR, 1);

                if (defaultFilter.equals("Weekly"))
                    mSharedViewModel.setCurrentTimestamp(monthstartCalendar.getTimeInMillis() + GlobalConstants.sevenDaysIntoMilli);
                else
                    mSharedViewModel.setCurrentTimestamp(monthstartCalendar.getTimeInMillis());
                break;
        }
    }


    /**
     * The arrows route to this fragment's onClick. Tapping the header text opens a date-range
     * picker only in Periodically mode and does nothing for the other filters.
     */
    private void setUpMonthNavigation() {
        navigationLeft = rootView.findViewById(R.id.date_navigation_left);
        navigationRight = rootView.findViewById(R.id.date_navigation_right);
        navigationText = rootView.findViewById(R.id.date_navigation_text);

        navigationLeft.setOnClickListener(this);
        navigationRight.setOnClickListener(this);
        navigationText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (defaultFilter.equals("Periodically")) {
                    MaterialDatePicker.Builder<Pair<Long, Long>> builder = MaterialDatePicker.Builder.dateRangePicker();
                    builder.setTitleText("Select a date range");

                    final MaterialDatePicker materialDatePicker = builder.build();
                    materialDatePicker.show(getFragmentManager(), "DATE_PICKER");

                    materialDatePicker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener() {
                        @Override
                        public void onPositiveButtonClick(Object selection) {
                            // The selection is an androidx Pair, whose toString has the form
                            // "Pair{first second}". Cutting five characters from the front and one
                            // from the end leaves the two numbers, and splitting on the space
                            // separates them. Example: "Pair{1000 2000}" gives "1000 2000", then
                            // 1000 and 2000.
                            String s = selection.toString().substring(5, selection.toString().length() - 1);
                            String[] timestampStartEndList = s.split(" ");
                            Long startTimeLong = Long.parseLong(timestampStartEndList[0]);
                            // The picker gives the end day's midnight: the range runs to that
                            // day's last millisecond.
                            Long endTimeLong = Long.parseLong(timestampStartEndList[1]) + GlobalConstants.oneDayIntoMilli - 1;
                            startTimePeriodically = String.valueOf(startTimeLong);
                            endTimePeriodically = String.valueOf(endTimeLong);
                            // Setting the timestamp to the picked start wakes the Periodically
                            // observer, which reads the two static bounds just stored and pushes
                            // them as the new window.
                            mSharedViewModel.setCurrentTimestamp(startTimeLong);

                            materialDatePicker.dismiss();
                        }
                    });
                }
            }
        });
    }


    /**
     * Formats the header for the active filter with the default locale and time zone. The Weekly
     * label begins oneDayIntoMilli after the window start and ends sevenDaysIntoMilli after it.
     */
    private void updateUIDate(Long aLong) {
        Date dt = new Date();
        dt.setTime(aLong);

        if (defaultFilter.equals("Yearly"))
            navigationText.setText(new SimpleDateFormat("yyyy").format(dt));
        else if (defaultFilter.equals("Monthly"))
            navigationText.setText(new SimpleDateFormat("MMM yyyy").format(dt));
        else if (defaultFilter.equals("Weekly")) {
            Date dt2 = new Date();
            dt.setTime(aLong + GlobalConstants.oneDayIntoMilli);
            dt2.setTime(aLong + GlobalConstants.sevenDaysIntoMilli);
            navigationText.setText(new SimpleDateFormat("dd MMM yyyy").format(dt) + " - " + new SimpleDateFormat("dd MMM yyyy").format(dt2));
        } else if (defaultFilter.equals("Periodically")) {
            // With no picked range, the label and the adapter's currentTimePeriodically both fall
            // back to startTime and endTime. The adapter string is built in two steps: the start
            // is written first and ",end" is appended second.
            Date dt3 = new Date();
            if (!startTimePeriodically.equals(""))
                dt3.setTime(Long.parseLong(startTimePeriodically));
            else {
                // Long.parseLong throws if startTime is still empty, which is the case when
                // Periodically is shown before any other filter has set a window.
                dt3.setTime(Long.parseLong(startTime));
                StatsDailyItemChildAdapter.currentTimePeriodically = startTime;
            }
            Date dt4 = new Date();
            if (!endTimePeriodically.equals(""))
                dt4.setTime(Long.parseLong(endTimePeriodically));
            else {
                dt4.setTime(Long.parseLong(endTime));
                StatsDailyItemChildAdapter.currentTimePeriodically = StatsDailyItemChildAdapter.currentTimePeriodically + "," + endTime;
            }

            navigationText.setText(new SimpleDateFormat("dd MMM yyyy").format(dt3) + " - " + new SimpleDateFormat("dd MMM yyyy").format(dt4));
        }
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.filter_types, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Rebuilds the menu each time it is prepared and wires the spinner before restoring the
     * selection. Selecting an item can fire the listener set by spinnerListener, which sets the
     * filter and calls setUpView again.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        menu.clear();

        getActivity().getMenuInflater().inflate(R.menu.filter_types, menu);
        Spinner spinner = (Spinner) menu.findItem(R.id.title_selected).getActionView();
        spinnerListener(spinner);
        List<String> filterList = new ArrayList<>();
        filterList.add("Weekly");
        filterList.add("Monthly");
        filterList.add("Yearly");
        filterList.add("Periodically");

        ArrayAdapter arrayAdapter = new ArrayAdapter(getContext(), R.layout.spinner_dropdown, filterList);
        spinner.setAdapter(arrayAdapter);
        // The list order here (Weekly, Monthly, Yearly, Periodically) decides the positions; the
        // selection is found by the filter's text, not by a fixed index.
        int filterIndex = filterList.indexOf(defaultFilter);
        spinner.setSelection(filterIndex);

        super.onCreateOptionsMenu(menu, getActivity().getMenuInflater());
    }

    /**
     * Each menu filter updates both the fragment's and the adapter's static filter and then
     * re-registers the observers. Only Periodically hides the arrows, using GONE so they also give
     * up their layout space; the other filters show them again.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        navigationLeft.setVisibility(View.VISIBLE);
        navigationRight.setVisibility(View.VISIBLE);
        switch (item.getItemId()) {
            case R.id.monthly:
                defaultFilter = "Monthly";
                StatsDailyItemChildAdapter.defaultFilter = "Monthly";
                setUpView();
                return true;

            case R.id.weekly:
                defaultFilter = "Weekly";
                StatsDailyItemChildAdapter.defaultFilter = "Weekly";
                setUpView();
                return true;

            case R.id.periodically:
                defaultFilter = "Periodically";
                StatsDailyItemChildAdapter.defaultFilter = "Periodically";
                navigationLeft.setVisibility(View.GONE);
                navigationRight.setVisibility(View.GONE);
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


    // PIE CHART CODE
    public void createPieChart(ArrayList pieEntryList, ArrayList labelList) {
        PieDataSet set = new PieDataSet(pieEntryList, "Expense");
        set.setDrawIcons(false);
        float px = 3;

        set.setSliceSpace(px);
        set.setIconsOffset(new MPPointF(0, 40));
        set.setSelectionShift(5f);

        ArrayList<Integer> colors = new ArrayList<>();

        for (int c : ColorTemplate.VORDIPLOM_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.JOYFUL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.COLORFUL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.LIBERTY_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.PASTEL_COLORS)
            colors.add(c);

        colors.add(ColorTemplate.getHoloBlue());


        set.setColors(colors);

        // custom legend entries, one per category, coloured like the slices
        List<LegendEntry> entries = new ArrayList<>();

        for (int i = 0; i < labelList.size(); i++) {
            LegendEntry entry = new LegendEntry();
            // Taking the index modulo the palette size matches how the dataset picks slice
            // colours, so each legend swatch has its slice's colour even when there are more
            // categories than colours.
            entry.formColor = colors.get(i % colors.size());
            entry.label = String.valueOf(labelList.get(i));
            entries.add(entry);
        }

        PieData data = new PieData(set);
        // PercentFormatter is given the chart so it follows the chart's percent setting, which
        // initializeChart turns on; the values are shown as percentages of the total expense.
        data.setValueFormatter(new PercentFormatter(pieChart));
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);

        Legend legend = pieChart.getLegend();
        legend.setCustom(entries);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend.setDrawInside(false);
        legend.setXEntrySpace(7f);
        legend.setYEntrySpace(0f);

        legend.setYOffset(0f);

        pieChart.setData(data);

        // undo all highlights
        pieChart.highlightValues(null);

        pieChart.invalidate();
    }


    /**
     * Reads the filter from the text of the selected view, so the spinner_dropdown item's root
     * view must be an AppCompatTextView and its text must equal one of the filter strings.
     * INVISIBLE, unlike the GONE used in onOptionsItemSelected, keeps the arrows' space in the
     * layout.
     */
    public void spinnerListener(final Spinner spinner) {
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                AppCompatTextView tv = (AppCompatTextView) selectedItemView;
                defaultFilter = tv.getText().toString();
                StatsDailyItemChildAdapter.defaultFilter = defaultFilter;

                // Only for periodically switch off navigation arrows
                if (defaultFilter.equals("Periodically")) {
                    navigationLeft.setVisibility(View.INVISIBLE);
                    navigationRight.setVisibility(View.INVISIBLE);
                } else {
                    navigationLeft.setVisibility(View.VISIBLE);
                    navigationRight.setVisibility(View.VISIBLE);
                }
                setUpView();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parentAdapter) {

            }

        });
    }

    /**
     * Must run after rootView is inflated; createPieChart later uses the pieChart assigned here.
     * With a hole radius of 58 and a translucent circle of 61, a thin ring shows around the hole
     * at alpha 110 out of 255.
     */
    private void initializeChart() {

        pieChart = rootView.findViewById(R.id.piechart);
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);

        pieChart.setExtraOffsets(5, 10, 5, 5);

        pieChart.setDragDecelerationFrictionCoef(0.95f);

        pieChart.setCenterText(generateCenterSpannableText());

        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);

        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);

        pieChart.setHoleRadius(58f);
        pieChart.setTransparentCircleRadius(61f);

        pieChart.setDrawCenterText(true);

        pieChart.setRotationAngle(0);
        // enable rotation of the chart by touch
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);

        pieChart.animateY(1400, Easing.EaseInOutQuad);
        pieChart.setEntryLabelColor(Color.BLACK);
        pieChart.setEntryLabelTextSize(12f);
    }

    /**
     * Builds the chart's centre label "Expense", bold and blue across the whole word.
     */
    private SpannableString generateCenterSpannableText() {

        SpannableString s = new SpannableString("Expense");
        s.setSpan(new RelativeSizeSpan(5f), 7, s.length(), 0);
        s.setSpan(new StyleSpan(Typeface.BOLD), 0, s.length(), 0);
        s.setSpan(new ForegroundColorSpan(Color.BLUE), 0, s.length(), 0);
        return s;
    }
}
