/*
 * Shows income for a chosen period as a pie chart by category and as a list, with arrows and a
 * filter menu to change the period. The shared view model's current timestamp drives everything:
 * setUpView observes it, turns it into a start and end timestamp for the active filter, and hands
 * that range to the details view model. That view model's item list then feeds per-category totals
 * to the chart, the adapter and the stats tab text. The arrows and the date range picker change
 * the period only by setting a new current timestamp. The filter and the last range live in static
 * fields, next to the adapter's own static fields, so they outlast any one fragment instance.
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

public class IncomeStatsFragment extends Fragment implements View.OnClickListener {

    private RecyclerView category_list;
    private RecyclerView.Adapter mAdapter;
    private View rootView;
    /**
     * Found in initializeChart; setupPieChart and createPieChart draw into it, so it must exist
     * before the first list arrives.
     */
    PieChart pieChart;
    private SharedViewModel mSharedViewModel;
    private DetailsViewModel mDetailsViewModel;
    // The item list that the last setUpView observes.
    private LiveData<List<DailyItemModel>> dailyItems;

    private ImageView navigationLeft, navigationRight;
    private TextView navigationText;

    public static final int categoryType = 1;
    /**
     * Last range given to the details view model, as millisecond timestamps in string form. The
     * Periodically filter falls back to these when no range has been picked. Both stay empty until
     * a range observer runs.
     */
    public static String startTime = "";
    public static String endTime = "";
    /**
     * Range taken from the date range picker, empty until one is picked. Once set, it is kept
     * across filter changes and used whenever the filter is Periodically.
     */
    public static String startTimePeriodically = "";
    public static String endTimePeriodically = "";
    StatsDailyItemChildAdapter mStatsDailyItemChildAdapter;
    /**
     * Income total per category name. The same map object is cleared and refilled on each list
     * emission, then passed to both the chart and the adapter.
     */
    private Map<String, Double> dailyItemsMapping = new HashMap<>();
    private static boolean firstTime = true;

    /**
     * Active period filter. Every branch compares it against the exact strings "Weekly",
     * "Monthly", "Yearly" and "Periodically", and setUpView registers no range observer for any
     * other value. Being static, it survives the fragment being recreated.
     */
    public static String defaultFilter = "Monthly";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters: the chart must exist before setUpView's list observer draws into it.
        // The adapter and navigation views are created after setUpView. That works because
        // LiveData delivers to a view-lifecycle observer only once that lifecycle is started,
        // which happens after this method returns.
        rootView = inflater.inflate(R.layout.incomestatslayout, container, false);
        initializeChart();
        setUpView();
        setUpList();
        setUpMonthNavigation();
        return rootView;
    }

    /**
     * Runs on creation and again after each filter change. It registers a range observer for the
     * current filter and the date-label observer on the shared timestamp, and it observes the item
     * list for that range.
     */
    public void setUpView() {

        ((MainActivity) getActivity()).getSupportActionBar().setTitle("Stats");
        setHasOptionsMenu(true);

        // Both view models are scoped to the activity, so every call returns the same instances,
        // and their values outlive this fragment's view.
        mSharedViewModel = ViewModelProviders.of(getActivity()).get(SharedViewModel.class);
        mDetailsViewModel = ViewModelProviders.of(getActivity()).get(DetailsViewModel.class);
        // The observers that an earlier call added are dropped, so only this filter's remain.
        mSharedViewModel.getCurrentTimestamp().removeObservers(getViewLifecycleOwner());
        if (dailyItems != null) dailyItems.removeObservers(getViewLifecycleOwner());

        /* to get starttime and endtime based on filter and current timestamp*/
        if (defaultFilter.equals("Monthly")) {
            // Clamps the timestamp to the first and last millisecond of its month, in the device's
            // time zone. Example: any moment on 15 March gives 1 March 00:00:00.000 as start and
            // 31 March 23:59:59.999 as end.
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

                    String start = String.valueOf(cal.getTimeInMillis());

                    // The day maximum is read while the month is still the timestamp's month, so
                    // it follows that month's real length, such as 29 for February in a leap year.
                    cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
                    cal.set(Calendar.HOUR_OF_DAY, cal.getActualMaximum(Calendar.HOUR_OF_DAY));
                    cal.set(Calendar.MINUTE, cal.getActualMaximum(Calendar.MINUTE));
                    cal.set(Calendar.SECOND, cal.getActualMaximum(Calendar.SECOND));
                    cal.set(Calendar.MILLISECOND, cal.getActualMaximum(Calendar.MILLISECOND));

                    String end = String.valueOf(cal.getTimeInMillis());

                    // The range goes to the details view model, whose item list the observer below
                    // reads. The static copies are kept for the Periodically fallback and the
                    // label.
                    mDetailsViewModel.setDailyStartEndTimestamp(start, end);
                    startTime = start;
                    endTime = end;
                }
            });
        } else if (defaultFilter.equals("Weekly")) {
            mSharedViewModel.getCurrentTimestamp().observe(getViewLifecycleOwner(), new Observer<Long>() {
                @Override
                public void onChanged(Long aLong) {
                    /* The week starts at the current timestamp and ends seven days later */
                    String start = aLong.toString();
                    // The range starts at the raw timestamp rather than at the start of a calendar
                    // week, so it begins at whatever time of day the timestamp holds.
                    String end = Long.valueOf(aLong + GlobalConstants.sevenDaysIntoMilli).toString();

                    mDetailsViewModel.setDailyStartEndTimestamp(start, end);
                    startTime = start;
                    endTime = end;
                }
            });
        } else if (defaultFilter.equals("Periodically")) {
            mSharedViewModel.getCurrentTimestamp().observe(getViewLifecycleOwner(), new Observer<Long>() {
                @Override
                public void onChanged(Long aLong) {

                    // Uses the picked range if one exists. Otherwise it keeps whatever range the
                    // previous filter left in startTime and endTime, so switching to Periodically
                    // first shows the last month, week or year. The timestamp passed in is ignored
                    // here.
                    String start = startTimePeriodically.equals("") ? startTime : startTimePeriodically;

                    String end = endTimePeriodically.equals("") ? endTime : endTimePeriodically;

                    mDetailsViewModel.setDailyStartEndTimestamp(start, end);
                    startTime = start;
                    endTime = end;

                }
            });

        } else if (defaultFilter.equals("Yearly")) {
            mSharedViewModel.getCurrentTimestamp().observe(getViewLifecycleOwner(), new Observer<Long>() {
                @Override
                public void onChanged(Long aLong) {
                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(aLong);


                    // The month is forced to January before the day minimum is applied, and to
                    // December before the day maximum. The range therefore runs from 1 January
                    // 00:00:00.000 to 31 December 23:59:59.999 of the timestamp's year.
                    cal.set(Calendar.MONTH, 0);
                    cal.set(Calendar.DAY_OF_MONTH, cal.getActualMinimum(Calendar.DAY_OF_MONTH));
                    cal.set(Calendar.HOUR_OF_DAY, cal.getActualMinimum(Calendar.HOUR_OF_DAY));
                    cal.set(Calendar.MINUTE, cal.getActualMinimum(Calendar.MINUTE));
                    cal.set(Calendar.SECOND, cal.getActualMinimum(Calendar.SECOND));
                    cal.set(Calendar.MILLISECOND, cal.getActualMinimum(Calendar.MILLISECOND));

                    String start = String.valueOf(cal.getTimeInMillis());

                    cal.set(Calendar.MONTH, 11);
                    cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
                    cal.set(Calendar.HOUR_OF_DAY, cal.getActualMaximum(Calendar.HOUR_OF_DAY));
                    cal.set(Calendar.MINUTE, cal.getActualMaximum(Calendar.MINUTE));
                    cal.set(Calendar.SECOND, cal.getActualMaximum(Calendar.SECOND));
                    cal.set(Calendar.MILLISECOND, cal.getActualMaximum(Calendar.MILLISECOND));

                    String end = String.valueOf(cal.getTimeInMillis());

                    mDetailsViewModel.setDailyStartEndTimestamp(start, end);
                    startTime = start;
                    endTime = end;

                }
            });
        }


        // The previous list's observer was removed above, so only this one list observer feeds the
        // chart and the adapter.
        dailyItems = mDetailsViewModel.getDailyItemsByTimestamp();
        dailyItems.observe(getViewLifecycleOwner(), new Observer<List<DailyItemModel>>() {
            @Override
            public void onChanged(List<DailyItemModel> dailyItemModels) {

                /* When date is changed for example in monthly, we go to next or previous month ,and  there is data we should clear the previous hashmap. If not addded new data update with previous one */

                dailyItemsMapping.clear();
                double totalIncome = 0;
                double totalExpense = 0;

                // An empty list skips the loop. Both totals stay at zero and the map stays empty,
                // which makes setupPieChart show the no-data view.
                if (dailyItemModels.size() > 0) {
                    for (DailyItemModel item : dailyItemModels) {

                        for (Details detail : item.getDetailsList()) {

                            // Type 1 adds to the income total and to its category's sum. Type 2
                            // only adds to the expense total, which the tab text needs. Any other
                            // type is ignored. Example: income Salary 500, Salary 200 and Bonus
                            // 100, plus expense Rent 300, give {Salary=700, Bonus=100}, income 800
                            // and expense 300.
                            if (detail.getType() == 1) { // income type section
                                totalIncome = totalIncome + detail.getAmount();

                                if (dailyItemsMapping.containsKey(detail.getIEcategoryName())) {
                                    dailyItemsMapping.put(detail.getIEcategoryName(), dailyItemsMapping.get(detail.getIEcategoryName()) + detail.getAmount());
                                } else {
                                    dailyItemsMapping.put(detail.getIEcategoryName(), detail.getAmount());
                                }

                            } else if (detail.getType() == 2) { // expense type section
                                totalExpense = totalExpense + detail.getAmount();
                            }
                        }
                    }
                }

                /* Set the value in tablayout for sections */


                StatsFragment.updateTabLayoutText(totalIncome, totalExpense);

                // Called only after the map is complete, so the chart slices and the adapter rows
                // show the same totals.
                setupPieChart(dailyItemsMapping);

                //pass the data to adapter *****IMP
                mStatsDailyItemChildAdapter.setUpList(dailyItemsMapping);


            }
        });


        // Added last, after the range observer that writes startTime and endTime, which
        // updateUIDate reads in the Periodically case. It also copies the timestamp into the
        // adapter's static field, and the picked range as "start,end" once both ends exist.
        mSharedViewModel.getCurrentTimestamp().observe(getViewLifecycleOwner(), new Observer<Long>() {
            @Override
            public void onChanged(Long newTimestamp) {
                updateUIDate(newTimestamp);
                StatsDailyItemChildAdapter.currentTime = newTimestamp.toString();

                if (!startTimePeriodically.equals("") && !endTimePeriodically.equals("")) {
                    StatsDailyItemChildAdapter.currentTimePeriodically = startTimePeriodically + "," + endTimePeriodically;
                }
            }
        });

    }

    /**
     * Turns the totals into pie entries and a parallel list of names built in the same iteration
     * order, so entry i and name i match in createPieChart's legend. With an empty map, only the
     * no-data view is shown and createPieChart is not called.
     */
    public void setupPieChart(Map<String, Double> categoryTotals) {

        ArrayList<PieEntry> chartEntries = new ArrayList<>();
        ArrayList<String> categoryList = new ArrayList<>();

        if (categoryTotals.size() > 0) {

            for (Map.Entry<String, Double> mapElement : categoryTotals.entrySet()) {
                String categoryName = mapElement.getKey();
                Double value = mapElement.getValue();

                // The Double reaches float through its string form; for example, 700.0 becomes
                // 700.0f.
                chartEntries.add(new PieEntry(Float.parseFloat(value.toString()), categoryName));
                categoryList.add(categoryName);
            }
            createPieChart(chartEntries, categoryList);

            rootView.findViewById(R.id.noDataFound).setVisibility(View.GONE);
        } else {
            rootView.findViewById(R.id.noDataFound).setVisibility(View.VISIBLE);
        }

    }

    /**
     * Creates the adapter that the list observer fills; it must exist before that observer first
     * fires.
     */
    private void setUpList() {
        category_list = rootView.findViewById(R.id.income_stats_transfer_daily_recyclerView);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        category_list.setLayoutManager(layoutManager);
        mStatsDailyItemChildAdapter = new StatsDailyItemChildAdapter(getContext());

        category_list.setAdapter(mStatsDailyItemChildAdapter);
    }

    /**
     * Moves the shared timestamp one period back or forward; the new value re-runs the range and
     * label observers registered in setUpView. Only the two arrows are wired to this method.
     */
    @Override
    public void onClick(View v) {

        Calendar cal = Calendar.getInstance();
        // Starts from the current shared timestamp, so each click steps relative to the period
        // being shown.
        cal.setTimeInMillis(mSharedViewModel.getCurrentTimestamp().getValue());


        switch (v.getId()) {


            case R.id.date_navigation_left:

                /* Move back one month or year; for weekly, move back seven days */

                if (defaultFilter.equals("Monthly")) {
                    // add rolls back into the previous year and keeps the day within the month.
                    // For example, January 2024 becomes December 2023, 31 March the end of February.
                    cal.add(Calendar.MONTH, -1);
                } else if (defaultFilter.equals("Yearly")) {
                    cal.add(Calendar.YEAR, -1);
                }


                // For Weekly the calendar was left unchanged above, and seven days are subtracted
                // here instead, so the next range starts exactly one week earlier. For
                // Periodically neither change applies, and the same timestamp is set again.
                if (defaultFilter.equals("Weekly")) {

                    mSharedViewModel.setCurrentTimestamp(cal.getTimeInMillis() - GlobalConstants.sevenDaysIntoMilli);

                } else {
                    mSharedViewModel.setCurrentTimestamp(cal.getTimeInMillis());
                }

                break;

            case R.id.date_navigation_right:

                if (defaultFilter.equals("Monthly")) {
                    // December rolls into January of the next year.
                    cal.add(Calendar.MONTH, 1);
                } else if (defaultFilter.equals("Yearly")) {
                    // Calendar.add keeps the day valid, so 29 February of a leap year becomes 28
                    // February one year later.
                    cal.add(Calendar.YEAR, 1);
                }

                // Mirrors the left arrow: Weekly adds seven days to the unchanged calendar.
                if (defaultFilter.equals("Weekly")) {
                    mSharedViewModel.setCurrentTimestamp(cal.getTimeInMillis() + GlobalConstants.sevenDaysIntoMilli);
                } else {
                    mSharedViewModel.setCurrentTimestamp(cal.getTimeInMillis());
                }

                break;

        }
    }

    /**
     * Wires the arrows to this fragment's onClick. A tap on the label opens a date range picker,
     * but only while the filter is Periodically.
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
                /* If the default filter is  periodiaclly , we should pick the starttime and endtime */
                if (defaultFilter.equals("Periodically")) {

                    MaterialDatePicker.Builder<Pair<Long, Long>> builder = MaterialDatePicker.Builder.dateRangePicker();
                    builder.setTitleText("Select a date range");

                    final MaterialDatePicker dateRangePicker = builder.build();
                    dateRangePicker.show(getFragmentManager(), "DATE_PICKER");
                    dateRangePicker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener() {
                        @Override
                        public void onPositiveButtonClick(Object selection) {

                            // the selection's text is parsed into the start and end timestamps
                            String str = selection.toString().substring(5, selection.toString().length() - 1);
                            String[] date = str.split(" ");

                            Long start = Long.parseLong((date[0]));
                            // The picker gives the end day's midnight: the range runs to that
                            // day's last millisecond.
                            Long end = Long.parseLong(date[1]) + GlobalConstants.oneDayIntoMilli - 1;

                            startTimePeriodically = String.valueOf(start);
                            endTimePeriodically = String.valueOf(end);

                            // Setting the timestamp to the range start triggers the Periodically
                            // range observer, which now picks up the two static values just
                            // stored.
                            mSharedViewModel.setCurrentTimestamp(start);

                            dateRangePicker.dismiss();
                        }
                    });

                }
            }
        });
    }

    /**
     * Writes the period label for the current filter, formatted in the device's default locale and
     * time zone. Example: a timestamp in March 2024 shows "Mar 2024" in Monthly and "2024" in
     * Yearly.
     */
    private void updateUIDate(Long timestamp) {
        /* Set the Monthly,Yearly data in the text. */
        Date d1 = new Date();
        d1.setTime(timestamp);

        if (defaultFilter.equals("Yearly")) {
            navigationText.setText(new SimpleDateFormat("yyyy").format(d1));
        } else if (defaultFilter.equals("Monthly")) {
            navigationText.setText(new SimpleDateFormat("MMM yyyy").format(d1));
        } else if (defaultFilter.equals("Weekly")) {
            // The label runs from the day after the timestamp to the day seven days later, while
            // the queried range starts at the timestamp itself.
            d1.setTime(timestamp + GlobalConstants.oneDayIntoMilli);
            Date d2 = new Date();
            d2.setTime(timestamp + GlobalConstants.sevenDaysIntoMilli);
            navigationText.setText(new SimpleDateFormat("dd MMM yyyy").format(d1) + " - " + new SimpleDateFormat("dd MMM yyyy").format(d2));
        } else if (defaultFilter.equals("Periodically")) {
            Date d1_periodic, d2_periodic;
            d1_periodic = new Date();

            if (!startTimePeriodically.equals("")) {
                d1_periodic.setTime(Long.parseLong(startTimePeriodically));
            } else {
                /* If no range was picked yet, fall back to the last startTime and endTime */
                d1_periodic.setTime(Long.parseLong(startTime));
                // With no picked range, the adapter's static field is rebuilt from startTime here
                // and completed with ",endTime" below. This gives the same "start,end" form that
                // the timestamp observer writes.
                StatsDailyItemChildAdapter.currentTimePeriodically = startTime;
            }

            d2_periodic = new Date();
            if (!endTimePeriodically.equals("")) {
                d2_periodic.setTime(Long.parseLong(endTimePeriodically));
            } else {
                d2_periodic.setTime(Long.parseLong(endTime));
                StatsDailyItemChildAdapter.currentTimePeriodically += "," + endTime;
            }
            navigationText.setText(new SimpleDateFormat("dd MMM yyyy").format(d1_periodic) + " - " + new SimpleDateFormat("dd MMM yyyy").format(d2_periodic));
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.filter_types, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {

        // The menu is cleared and inflated again each time it is prepared, so each fresh spinner
        // receives the listener and the adapter.
        menu.clear();
        getActivity().getMenuInflater().inflate(R.menu.filter_types, menu);

        MenuItem spinnerMenuItem = menu.findItem(R.id.title_selected);
        Spinner spinner = (Spinner) spinnerMenuItem.getActionView();

        spinnerListener(spinner);

        // These labels double as filter values: spinnerListener stores the selected text in
        // defaultFilter, so they must match the strings compared throughout the fragment.
        List<String> filterNames = new ArrayList<>();
        filterNames.add("Weekly");
        filterNames.add("Monthly");
        filterNames.add("Yearly");
        filterNames.add("Periodically");
        // add value and retrieve that item position using index of method and set the selection
        ArrayAdapter spinnerAdapter = new ArrayAdapter(getContext(), R.layout.spinner_dropdown, filterNames);
        spinner.setAdapter(spinnerAdapter);
        // indexOf finds the active filter's position, so the spinner reopens on the filter in use.
        spinner.setSelection(filterNames.indexOf(defaultFilter));

        super.onCreateOptionsMenu(menu, getActivity().getMenuInflater());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Both arrows are shown before the item is matched, so every branch, including
        // Periodically, leaves them visible.
        navigationLeft.setVisibility(View.VISIBLE);
        navigationRight.setVisibility(View.VISIBLE);

        switch (item.getItemId()) {
            case R.id.monthly:
                defaultFilter = "Monthly";
                StatsDailyItemChildAdapter.defaultFilter = "Monthly";
                // setUpView replaces the old observers with ones that use the new filter; each
                // case below does the same.
                setUpView();
                return true;
            case R.id.periodically:
                defaultFilter = "Periodically";
                StatsDailyItemChildAdapter.defaultFilter = "Periodically";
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


    /**
     * Styles the data set, builds a legend with one entry per category, and swaps the new data
     * into the chart.
     */
    public void createPieChart(ArrayList<PieEntry> chartEntries, ArrayList<String> categoryList) {
        PieDataSet dataSet = new PieDataSet(chartEntries, "");
        dataSet.setDrawIcons(false);

        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);


        // add a lot of colors

        ArrayList<Integer> colors = new ArrayList<>();

        // The template palettes are concatenated into one list; the data set and the legend both
        // index into it.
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

        dataSet.setColors(colors);

        //************************Legends Data Work(1)*******************************//

        List<LegendEntry> entries = new ArrayList<>();

        // Legend entry i takes colors.get(i), the same index the data set uses for slice i,
        // because chartEntries and categoryList share one order.
        for (int i = 0; i < categoryList.size(); i++) {
            LegendEntry entry = new LegendEntry();
            entry.formColor = colors.get(i);
            entry.label = String.valueOf(categoryList.get(i));
            entries.add(entry);
        }

        //************************Legends Data Work(1)************************************//

        PieData data = new PieData(dataSet);
        // With percent values turned on in initializeChart, slices show their share of the total;
        // for example, 700 and 100 show as 87.5 and 12.5 percent.
        data.setValueFormatter(new PercentFormatter(pieChart));
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);

        //************************Legends Data Work(2)*******************************//
        Legend l = pieChart.getLegend();
        // A custom legend replaces the one the chart would build, so the labels come from
        // categoryList.
        l.setCustom(entries);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);


        //***************************************************************************//

        pieChart.setData(data);

        // undo all highlights
        pieChart.highlightValues(null);

        // invalidate makes the chart redraw with the new data.
        pieChart.invalidate();

    }


    /**
     * Selecting a row stores its text as the filter in both the fragment and the adapter. It hides
     * the arrows for Periodically, whose range comes only from the picker, and then rebuilds the
     * observers.
     */
    public void spinnerListener(Spinner spinner) {
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selected row view is cast to AppCompatTextView, so the spinner_dropdown
                // layout's root must be one.
                AppCompatTextView selectedText = (AppCompatTextView) view;
                defaultFilter = selectedText.getText().toString();
                StatsDailyItemChildAdapter.defaultFilter = defaultFilter;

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
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Sets the chart's fixed look once per view; later data changes only replace its data and
     * legend.
     */
    private void initializeChart() {
        pieChart = rootView.findViewById(R.id.piechart);

        // Makes slices show shares of the total instead of raw amounts, which the PercentFormatter
        // in createPieChart relies on.
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);
        pieChart.setExtraOffsets(5, 10, 5, 5);

        pieChart.setDragDecelerationFrictionCoef(0.95f);

        pieChart.setCenterText(generateCenterSpannableText());

        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);

        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);

        // The transparent circle is 3 percent of the radius wider than the hole, so it shows as a
        // thin translucent ring around it.
        pieChart.setHoleRadius(58f);
        pieChart.setTransparentCircleRadius(61f);

        pieChart.setDrawCenterText(true);

        pieChart.setRotationAngle(0);
        // enable rotation of the chart by touch
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);

        // Animates the slices over 1400 milliseconds.
        pieChart.animateY(1400, Easing.EaseInOutQuad);

        // entry label styling
        pieChart.setEntryLabelColor(Color.BLACK);
        pieChart.setEntryLabelTextSize(12f);
    }

    /*    at the center of pie , we show the text Income */
    private SpannableString generateCenterSpannableText() {
        // Bold blue label drawn in the centre of the hole.
        SpannableString s = new SpannableString("Income");
        s.setSpan(new RelativeSizeSpan(5f), 6, s.length(), 0);
        s.setSpan(new StyleSpan(Typeface.BOLD), 0, s.length(), 0);
        s.setSpan(new ForegroundColorSpan(Color.BLUE), 0, s.length(), 0);

        return s;
    }

}
