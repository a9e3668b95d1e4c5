/*
 * Shows an account's balance history and monthly income and expense as two charts, with a month
 * picker. Pressing the left or right arrow moves the shared current timestamp by a month. That
 * timestamp change makes the details ViewModel load monthly items for a window around it and also
 * refreshes the "MMM yyyy" label. When the monthly items arrive, one observer rebuilds a running
 * balance for the line chart and per-month entries for the grouped bar chart. The moveLeftRight
 * flag, set by the arrows, decides whether the running balance carries over from the previous
 * chart.
 */
package com.apps.moneymanagement.Activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.apps.moneymanagement.Object.MonthlyItemModel;
import com.apps.moneymanagement.Others.GlobalConstants;
import com.apps.moneymanagement.Others.SessionManager;
import com.apps.moneymanagement.R;
import com.apps.moneymanagement.ViewModel.DetailsViewModel;
import com.apps.moneymanagement.ViewModel.SharedViewModel;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AccountStatsActivity extends AppCompatActivity implements View.OnClickListener {
    public static final String CURRENT_TIMESTAMP = "CURRENT_TIMESTAMP";
    public static final String CURRENT_TOTAL = "CURRENT_TOTAL";
    LineChart barChart;
    BarChart barChartDetails;
    /**
     * Month labels and the income and expense bar entries are parallel lists indexed by position;
     * clearList empties all three before each rebuild so they stay aligned.
     */
    ArrayList<String> monthName = new ArrayList<>();
    ArrayList incomeStats = new ArrayList<>();
    ArrayList expenseStats = new ArrayList<>();
    /**
     * Insertion order matters: the first key is the earliest month of the last rebuild, which a
     * right move reads back as the starting balance.
     */
    LinkedHashMap<String, Double> upDatedChart = new LinkedHashMap<>();
    /**
     * Running balance while the chart is rebuilt; after the loop it is the last month's balance,
     * shown in the balance label.
     */
    double lastAmount = 0;
    String currencySymbol = "";
    private TextView navigationText;
    private ImageView navigationLeft;
    private ImageView navigationRight;
    private SharedViewModel mSharedViewModelForChart;
    private DetailsViewModel mDetailsViewModelForChart;
    private int[] ICONS = {R.drawable.ic_tab_income, R.drawable.ic_tab_expense, R.drawable.ic_tab_transfer};
    private static DecimalFormat df2 = new DecimalFormat("#.00");
    /**
     * Holds "LEFT", "RIGHT" or the empty string before any arrow press; only "RIGHT" carries the
     * previous balance over.
     */
    private String moveLeftRight = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_stat_details);

        // instantiate ViewModel
        mSharedViewModelForChart = ViewModelProviders.of(this).get(SharedViewModel.class);
        mDetailsViewModelForChart = ViewModelProviders.of(this).get(DetailsViewModel.class);
        addBanner();
        setUpToolbar();
        setUpView();
        setUpMonthNavigation();
    }

    private void addBanner() {
        // add AdMob Banner
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        SessionManager sessionManager = new SessionManager(getApplicationContext());
        mAdView.loadAd(adRequest);
        // The ad is always requested; a subscription only hides the view.
        if (!sessionManager.getSubscription())
            mAdView.setVisibility(View.VISIBLE);
        else
            mAdView.setVisibility(View.GONE);
    }

    public void setUpView() {

        // Picks the symbol from the currency_symbols array at the index held in
        // GlobalConstants.CURRENCY_FORMAT; it is prefixed to the balance label.
        currencySymbol = getApplicationContext().getResources().getStringArray(R.array.currency_symbols)[GlobalConstants.CURRENCY_FORMAT];

        mSharedViewModelForChart.getCurrentTimestamp().observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long timestamp) {
                Calendar c = Calendar.getInstance();
                // The window starts GlobalConstants.sevenMonthsIntoMilli before the selected
                // timestamp.
                c.setTimeInMillis(timestamp - GlobalConstants.sevenMonthsIntoMilli);
                // Subtracting (day-of-month − 2) days moves a date to the 2nd of its month at the
                // same time of day. For example, on the 15th this is 13 days back. The same shift,
                // taken from the start date, is also applied to the end.
                long milliToDiff = (c.get(Calendar.DAY_OF_MONTH) - 2) * GlobalConstants.oneDayIntoMilli;
                String firstDayOfMonth = String.valueOf(c.getTimeInMillis() - milliToDiff);
                // The window ends one GlobalConstants.oneMonthIntoMilli after the selected
                // timestamp, shifted back by the same milliToDiff as the start.
                c.setTimeInMillis(timestamp + GlobalConstants.oneMonthIntoMilli);
                String lastDayOfMonth = String.valueOf(c.getTimeInMillis() - milliToDiff);
                mDetailsViewModelForChart.setMonthlyStartEndTimestamp(firstDayOfMonth, lastDayOfMonth);
            }
        });

        // setup ViewModel to get monthly data for the charts
        mDetailsViewModelForChart.getMonthlyItemsByTimestamp().observe(this, new Observer<List<MonthlyItemModel>>() {
            @Override
            public void onChanged(List<MonthlyItemModel> monthlyParents) {
                clearList();
                TextView balanceVal = findViewById(R.id.balanceValue);
                // On a right move the new window starts with the first (earliest) balance of the
                // previous chart. Any other move, including the first load, starts from zero.
                if(moveLeftRight.equals("RIGHT")) {
                    if(upDatedChart.size() > 0) {
                        String firstMonth = upDatedChart.keySet().iterator().next();
                        lastAmount = upDatedChart.get(firstMonth);
                    } else {
                        lastAmount = 0;
                    }
                } else {
                    lastAmount = 0;
                }
                // Cleared only after the carry-over value has been read, since that value comes
                // from this map.
                upDatedChart.clear();

                int position = 0;
                for (MonthlyItemModel data : monthlyParents) {
                    // Each month's balance is the previous balance plus income minus expense. For
                    // example, nets of +100, 0 and −30 starting from 0 give 100, 100 and 70. When
                    // the net is zero the previous balance is repeated.
                    if (data.getIncome() - data.getExpense() == 0){
                        upDatedChart.put(data.getMonthName(), lastAmount);
                    } else {
                        upDatedChart.put(data.getMonthName(), lastAmount + data.getIncome() - data.getExpense());
                    }
                    if (data.getIncome() - data.getExpense() != 0)
                        lastAmount = lastAmount + data.getIncome() - data.getExpense();
                    monthName.add(data.getMonthName());
                    // The loop index becomes the x value, so bar entries line up with the month
                    // labels in IndexAxisValueFormatter.
                    float i = position;
                    // The double amount is turned into a float through its string form, as
                    // BarEntry takes floats.
                    incomeStats.add(new BarEntry(i, Float.parseFloat(String.valueOf(data.getIncome()))));
                    expenseStats.add(new BarEntry(i, Float.parseFloat(String.valueOf(data.getExpense()))));
                    position++;
                    // Set on every pass, so the final text is the last month's balance; an empty
                    // list leaves the previous text in place while the charts are rebuilt empty.
                    balanceVal.setText(currencySymbol + df2.format(lastAmount));
                }
                // Both charts are rebuilt from the freshly filled collections after the loop.
                setupBarChart(upDatedChart);
                setupBarGraph(monthName, incomeStats, expenseStats);
            }
        });


        // Setup ViewModel for layout chart navigation
        mSharedViewModelForChart.getCurrentTimestamp().observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long timestamp) {
                updateUIDate(timestamp);
            }
        });
    }

    private void setUpToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Total Stats");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    private void clearList() {
        incomeStats.clear();
        monthName.clear();
        expenseStats.clear();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void setUpMonthNavigation() {
        navigationLeft = findViewById(R.id.date_navigation_left);
        navigationRight = findViewById(R.id.date_navigation_right);
        navigationText = findViewById(R.id.date_navigation_text);
        navigationLeft.setOnClickListener(this);
        navigationRight.setOnClickListener(this);
    }

    private void updateUIDate(Long timestamp) {
        Date date = new Date();
        date.setTime(timestamp);
        navigationText.setText(new SimpleDateFormat("MMM yyyy").format(date));
    }

    // Move to the previous or next month and emit that date to ViewModel to create chart
    @Override
    public void onClick(View view) {
        Calendar c = Calendar.getInstance();
        // Assumes the shared timestamp already holds a value; a null would throw when unboxed to
        // long.
        c.setTimeInMillis(mSharedViewModelForChart.getCurrentTimestamp().getValue());
        switch (view.getId()) {
            case R.id.date_navigation_left:
                // January minus one becomes December of the previous year, and the day is kept
                // within the month.
                c.add(Calendar.MONTH, -1);
                mSharedViewModelForChart.setCurrentTimestamp(c.getTimeInMillis());
                // Set after the new timestamp is emitted; the monthly-items observer reads it when
                // the new data arrives.
                moveLeftRight = "LEFT";
                break;
            case R.id.date_navigation_right:
                c.add(Calendar.MONTH, 1);
                mSharedViewModelForChart.setCurrentTimestamp(c.getTimeInMillis());
                moveLeftRight = "RIGHT";
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Turns the ordered month-to-balance map into line entries at x = 0, 1, 2… with matching
     * labels. The Map iteration order sets the chart order, which a LinkedHashMap keeps as
     * insertion order.
     */
    public void setupBarChart(Map<String, Double> dailyData) {
        ArrayList<BarEntry> chartEntry = new ArrayList<BarEntry>();
        ArrayList<String> dates = new ArrayList<String>();
        int counter = 0;
        for (Map.Entry<String, Double> entry : dailyData.entrySet()) {
            String key = entry.getKey();
            Double value = entry.getValue();
            chartEntry.add(new BarEntry(counter, Float.parseFloat(value.toString())));
            dates.add(key);
            counter++;
        }
        createBarChart(chartEntry, dates);
    }

    public void setupBarGraph(ArrayList month, ArrayList income, ArrayList expense) {
        createBarGraph(month, income, expense);
    }

    /**
     * Despite the parameter names, this builds a single "Balance" line chart. Dragging, tapping
     * and double-tap zoom are turned off so it stays static.
     */
    public void createBarChart(ArrayList data, ArrayList categoryList) {
        barChart = findViewById(R.id.barChart);
        barChart.setDragEnabled(false);
        barChart.setClickable(false);
        barChart.setLongClickable(false);
        barChart.setDoubleTapToZoomEnabled(false);
        barChart.setDrawGridBackground(true);

        Description description = new Description();
        description.setText("");
        barChart.setDescription(description);

        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setLabelCount(5, false);
        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setLabelCount(5, false);
        rightAxis.setDrawGridLines(false);

        // set data
        LineDataSet setComp1 = new LineDataSet(data, "Balance");
        setComp1.setFillAlpha(110);

        setComp1.setColor(getResources().getColor(R.color.colorPrimary));
        setComp1.setLineWidth(3f);

        setComp1.setValueTextSize(10f);
        setComp1.setValueTextColor(Color.BLACK);
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(setComp1);

        // Labels are looked up by x index, so categoryList must be in the same order as the
        // entries.
        barChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(categoryList));
        LineData barData = new LineData(dataSets);
        barChart.setData(barData);
        // notifyDataSetChanged and invalidate make the chart recompute its bounds and redraw after
        // the data is replaced.
        barChart.notifyDataSetChanged();
        barChart.invalidate();
    }

    public void createBarGraph(ArrayList month, ArrayList incomeData, ArrayList expenseData) {
        barChartDetails = findViewById(R.id.barChartDetails);
        barChartDetails.setDrawBarShadow(false);
        barChartDetails.setDrawValueAboveBar(true);
        barChartDetails.setPinchZoom(false);
        barChartDetails.setDrawGridBackground(true);
        barChartDetails.setDoubleTapToZoomEnabled(false);

        Description description = new Description();
        description.setText("");
        barChartDetails.setDescription(description);

        // Income and expense are two data sets on the same x positions; groupBars later places
        // them side by side.
        BarDataSet set1 = new BarDataSet(incomeData, "Income");
        set1.setColor(getResources().getColor(R.color.caldroid_holo_blue_dark));

        BarDataSet set2 = new BarDataSet(expenseData, "Expense");
        set2.setColor(getResources().getColor(R.color.caldroid_light_red));


        BarData data = new BarData(set1, set2);
        // Bar width 0.4 with bar space 0.09 and group space 0.02 gives a group width of (0.4 +
        // 0.09) × 2 + 0.02 = 1.0. This makes each month's pair span exactly one x unit, matching
        // the index labels.
        data.setBarWidth(0.4f);

        // create a new limit line
        LimitLine limit = new LimitLine(data.getYMin(), "Min Value");
        limit.setLineWidth(2f);
        limit.enableDashedLine(10f, 10f, 0f);
        limit.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        limit.setTextSize(10f);
        limit.setLineColor(Color.TRANSPARENT);

        barChartDetails.setData(data);

        float groupSpace = 0.02f;
        float barSpace = 0.09f; // x2 dataset
        // Grouping starts at x = 0 and must come after setData, because it moves the entries of
        // the data already set.
        barChartDetails.groupBars(0, groupSpace, barSpace);

        XAxis xAxis = barChartDetails.getXAxis();
        xAxis.setValueFormatter(new IndexAxisValueFormatter(month));
        xAxis.setPosition(XAxis.XAxisPosition.TOP);
        // Centered labels put each month name under the middle of its one-unit group.
        xAxis.setCenterAxisLabels(true);
        xAxis.setAxisMinimum(0f);
        // The axis is fixed to 0–8, so at most eight month groups are visible; later months fall
        // outside it.
        xAxis.setAxisMaximum(8f);
        barChartDetails.notifyDataSetChanged();
        barChartDetails.invalidate();
    }

}
