/*
 * Shows one month of transactions limited to a single account, which arrives as a parcelable in
 * the launching intent, with income and expense totals and a month navigator. A timestamp held in
 * SharedViewModel drives the screen. Each change relabels the header, is widened to the first and
 * last millisecond of its month, and is passed to DetailsViewModel. Its daily-item list is then
 * cut down to this account's subcategory before the totals and the RecyclerView adapter are
 * updated. The arrows only shift that timestamp by a month, so the observers do all reloading.
 */
package com.apps.moneymanagement.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.moneymanagement.Adapters.TransferDailyItemAdapter;
import com.apps.moneymanagement.Database.Entity.Details;
import com.apps.moneymanagement.Object.AccountItemModel;
import com.apps.moneymanagement.Object.DailyItemModel;
import com.apps.moneymanagement.Others.GlobalConstants;
import com.apps.moneymanagement.Others.SessionManager;
import com.apps.moneymanagement.R;
import com.apps.moneymanagement.ViewModel.DetailsViewModel;
import com.apps.moneymanagement.ViewModel.SharedViewModel;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class AccountDetailsActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "AccountDetailsActivity";

    private FloatingActionButton fab;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private TransferDailyItemAdapter mTransferDailyItemAdapter;

    private SharedViewModel mSharedViewModel;
    private DetailsViewModel mDetailsViewModel;

    private ImageView navigationLeft;
    private ImageView navigationRight;
    private TextView navigationText;
    private TextView monthRangeTv;

    private TextView incomeTv;
    private TextView expenseTv;
    private String currencySymbol = "";

    private AccountItemModel accountItemModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_details);

        addBanner();
        // Must run before setUpToolbar, which reads the account name for the title, and before the
        // daily-items observer compares subcategory ids against this model.
        getIntentData();
        setUpToolbar();
        setUpView();
        setUpList();
        // Observers are attached last because their callbacks write to the text views, currency
        // symbol and adapter prepared by setUpView and setUpList.
        setUpViewModel();
    }

    private void addBanner() {
        // Banner Ad
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        SessionManager sessionManager = new SessionManager(getApplicationContext());
        adView.loadAd(adRequest);
        // The ad is requested in every case; the subscription flag only decides whether the banner
        // shows or is set to GONE so it takes no layout space.
        if(sessionManager.getSubscription() != true){
            adView.setVisibility(View.VISIBLE);
        }else {
            adView.setVisibility(View.GONE);
        }
    }

    private void setUpViewModel() {
        // Both view models are obtained through ViewModelProviders.of(this), so they are scoped to
        // this activity.
        mSharedViewModel = ViewModelProviders.of(this).get(SharedViewModel.class);
        mDetailsViewModel = ViewModelProviders.of(this).get(DetailsViewModel.class);
        // Subscribe to the updates on the timestamp.
        mSharedViewModel.getCurrentTimestamp().observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long timeStamp) {
                // Update the UI.
                updateUIDate(timeStamp);

                //load data
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(timeStamp);

                // Start time
                calendar.set(Calendar.DATE, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
                calendar.set(Calendar.HOUR_OF_DAY, calendar.getActualMinimum(Calendar.HOUR_OF_DAY));
                calendar.set(Calendar.MINUTE, calendar.getActualMinimum(Calendar.MINUTE));
                calendar.set(Calendar.SECOND, calendar.getActualMinimum(Calendar.SECOND));
                calendar.set(Calendar.MILLISECOND, calendar.getActualMinimum(Calendar.MILLISECOND));
                String startTimeStamp = String.valueOf(calendar.getTimeInMillis());

                // End time
                calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                calendar.set(Calendar.HOUR_OF_DAY, calendar.getActualMaximum(Calendar.HOUR_OF_DAY));
                calendar.set(Calendar.MINUTE, calendar.getActualMaximum(Calendar.MINUTE));
                calendar.set(Calendar.SECOND, calendar.getActualMaximum(Calendar.SECOND));
                calendar.set(Calendar.MILLISECOND, calendar.getActualMaximum(Calendar.MILLISECOND));
                String endTimeStamp = String.valueOf(calendar.getTimeInMillis());

                // Both bounds are handed over as decimal strings of epoch milliseconds.
                mDetailsViewModel.setDailyStartEndTimestamp(startTimeStamp, endTimeStamp);
            }
        });

        mDetailsViewModel.getDailyItemsByTimestamp().observe(this, new Observer<List<DailyItemModel>>() {
            @Override
            public void onChanged(List<DailyItemModel> dailyItems) {
                // Filter data
                for(int i = 0; i < dailyItems.size(); i++){
                    List<Details> details = dailyItems.get(i).getDetailsList();
                    for(int j = 0; j < details.size(); j++){
                        Details detail = details.get(j);
                        if(detail.getAccountSubCategoryId() != accountItemModel.getSubcategoryId()){
                            // Check type of detail before removing it from details list (1 = income, 2 = expense)
                            if(detail.getType() == 1){
                                dailyItems.get(i).setTotalIncome(dailyItems.get(i).getTotalIncome() - detail.getAmount());
                            }else if(detail.getType() == 2){
                                dailyItems.get(i).setTotalExpense(dailyItems.get(i).getTotalExpense() - detail.getAmount());
                            }

                            details.remove(j);
                            // Steps back after remove so the element shifted into slot j is not
                            // skipped; removing index 2 of 4 moves the old index 3 down to 2,
                            // which the next pass then checks.
                            j = j - 1;
                        }
                    }
                    // Remove daily items that has no details anymore
                    if(details.size() == 0){
                        // A day left with no matching details is removed entirely, and i steps
                        // back for the same reason as j above.
                        dailyItems.remove(i);
                        i = i -1;
                    }
                }

                // Calculate total incomes and expense
                updateBarData(dailyItems);
                mTransferDailyItemAdapter.setUpList(dailyItems);
            }
        });
    }

    private void updateBarData(List<DailyItemModel> dailyItems) {
        // Adds up day totals already reduced by the filter; days with income 100 and 50 and
        // expense 0 and 20 give 150 income and 20 expense.
        double totalIncome = 0, totalExpense = 0;

        // Calculate total Income & Expense
        for(int i = 0; i < dailyItems.size(); i++){
            totalIncome = totalIncome + dailyItems.get(i).getTotalIncome();
            totalExpense = totalExpense + dailyItems.get(i).getTotalExpense();
        }

        // Label text is the currency symbol, one space, then the amount formatted by
        // GlobalConstants.formatDouble.
        incomeTv.setText(currencySymbol + " " + GlobalConstants.formatDouble(totalIncome));
        expenseTv.setText(currencySymbol + " " + GlobalConstants.formatDouble(totalExpense));
    }

    private void updateUIDate(Long timeStamp) {
        // Get month year text and date range
        Calendar calendar =  Calendar.getInstance();
        calendar.setTimeInMillis(timeStamp);

        // Set month year text for navigation bar
        navigationText.setText(new SimpleDateFormat("MMM yyyy").format(calendar.getTime()));

        // Set data range for monthRangeTv text view
        calendar.set(Calendar.DATE, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
        // Pattern is picked from the date_format_titles array by the GlobalConstants.DATE_FORMAT
        // index; the begin date on the first of the month uses it in full.
        String datePattern =  getResources().getStringArray(R.array.date_format_titles)[GlobalConstants.DATE_FORMAT];
        String dateBegin = new SimpleDateFormat(datePattern).format(calendar.getTime());

        calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        // The end date uses the pattern with its last five characters cut, so a pattern shorter
        // than five throws; dd/MM/yyyy, for instance, would become dd/MM, showing day and month
        // only after the tilde.
        String filteredDatePattern = datePattern.substring(0, datePattern.length() - 5);
        String dateEnd = new SimpleDateFormat(filteredDatePattern).format(calendar.getTime());
        String dateRange = dateBegin + " ~ " + dateEnd;
        // Set text date range
        monthRangeTv.setText(dateRange);
    }

    private void getIntentData() {
        // Without the extra an empty AccountItemModel is used, so the title and the subcategory
        // filter run on its default values.
        if(getIntent().hasExtra("AccountItemModel")){
            accountItemModel = getIntent().getExtras().getParcelable("AccountItemModel");
        }else{
            accountItemModel = new AccountItemModel();
        }
    }

    private void setUpView() {
        fab = findViewById(R.id.fab);
        // View data navigation
        navigationLeft = findViewById(R.id.date_navigation_left);
        navigationRight = findViewById(R.id.date_navigation_right);
        navigationText = findViewById(R.id.date_navigation_text);
        monthRangeTv = findViewById(R.id.month_range);
        // Views
        incomeTv = findViewById(R.id.income);
        expenseTv = findViewById(R.id.expense);

        incomeTv.setTextColor(getResources().getColor(android.R.color.holo_blue_light));
        expenseTv.setTextColor(getResources().getColor(android.R.color.holo_red_light));

        // Symbol is chosen by the GlobalConstants.CURRENCY_FORMAT index and must be set before
        // updateBarData first runs.
        currencySymbol =  getResources().getStringArray(R.array.currency_symbols)[GlobalConstants.CURRENCY_FORMAT];

        // Add onClick listener
        fab.setOnClickListener(this);
        navigationLeft.setOnClickListener(this);
        navigationRight.setOnClickListener(this);
    }

    private void setUpToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(accountItemModel.getName());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    private void setUpList() {
        mRecyclerView = findViewById(R.id.account_details_recyclerview);
        // use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        mRecyclerView.setHasFixedSize(true);
        // use a linear layout manager
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // specify an adapter
        mTransferDailyItemAdapter = new TransferDailyItemAdapter(this);
        mRecyclerView.setAdapter(mTransferDailyItemAdapter);
    }

    @Override
    public void onClick(View v) {
        // handle date navigation
        Calendar calendar =  Calendar.getInstance();
        // Navigation starts from the view model's current timestamp, so that value has to be set
        // before an arrow or the fab is tapped.
        calendar.setTimeInMillis(mSharedViewModel.getCurrentTimestamp().getValue());
        switch (v.getId()){
            case R.id.date_navigation_left:
                // add rolls back to December of the prior year and forward to January, and keeps
                // a day such as the 31st within the month.
                calendar.add(Calendar.MONTH, -1);
                // Only the timestamp changes here; its observer then recomputes the month range
                // and triggers the reload.
                mSharedViewModel.setCurrentTimestamp(calendar.getTimeInMillis());
                break;
            case R.id.date_navigation_right:
                // Moving forward works the same way, with the observer doing the reload.
                calendar.add(Calendar.MONTH, 1);
                mSharedViewModel.setCurrentTimestamp(calendar.getTimeInMillis());
                break;
            case R.id.fab:
                // Opens DetailsManagementActivity without passing the account or the selected
                // month.
                Intent intent = new Intent(this, DetailsManagementActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes this screen; the event is still passed to the superclass,
        // whose result is returned.
        if(item.getItemId() == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }
}
