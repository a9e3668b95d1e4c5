/*
 * Searches all saved details entries as the user types, and shows totals for income, expense and
 * transfer. The observer on all details hands the full list to TransferDailyItemChildAdapter and
 * then refreshes the totals bar from that adapter. Each change of the query text is passed to the
 * adapter's filter.
 */
package com.apps.moneymanagement.Activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.moneymanagement.Adapters.TransferDailyItemChildAdapter;
import com.apps.moneymanagement.Database.Entity.Details;
import com.apps.moneymanagement.Others.GlobalConstants;
import com.apps.moneymanagement.Others.SessionManager;
import com.apps.moneymanagement.R;
import com.apps.moneymanagement.ViewModel.DetailsViewModel;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;

public class SearchActivity extends AppCompatActivity {
    private static final String TAG = "SearchActivity";
    private RecyclerView mRecyclerView;
    private TransferDailyItemChildAdapter mListAdapter;
    private DetailsViewModel mDetailsViewModel;
    private TextView income, expense, transfer;
    private SearchView searchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setUpList comes before setUpView and setUpViewModel, as the query listener and the
        // observer both use mListAdapter.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        addBanner();
        setUpToolbar();
        setUpList();
        setUpView();
        setUpViewModel();
    }

    private void addBanner() {
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        SessionManager sessionManager = new SessionManager(getApplicationContext());
        adView.loadAd(adRequest);
        if (!sessionManager.getSubscription()) {
            adView.setVisibility(View.VISIBLE);
        } else {
            adView.setVisibility(View.GONE);
        }
    }

    private void setUpView() {
        // The layout's total label is relabelled, so the third figure shows transfers instead of a
        // total.
        TextView mText = findViewById(R.id.total_tv);
        mText.setText("Transfer");

        income = findViewById(R.id.income_value);
        expense = findViewById(R.id.expense_value);
        transfer = findViewById(R.id.total_value);

        searchView = findViewById(R.id.search);
        // IME_ACTION_DONE makes the keyboard's action key read Done.
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves a submit to the SearchView's default handling; filtering
                // instead happens on each text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each keystroke reruns the filter with the whole current text, including an empty
                // string once the box is cleared.
                mListAdapter.getFilter().filter(newText);
                return false;
            }
        });
    }

    public void setUpBar() {
        // setTotalData must run first, since the three getters return what it computed from the
        // adapter's data.
        mListAdapter.setTotalData();
        income.setText(GlobalConstants.formatDouble(mListAdapter.getIncome()));
        expense.setText(GlobalConstants.formatDouble(mListAdapter.getExpense()));
        transfer.setText(GlobalConstants.formatDouble(mListAdapter.getTransfer()));
    }

    private void setUpList() {
        mRecyclerView = findViewById(R.id.search_list);
        mRecyclerView.setHasFixedSize(true);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mListAdapter = new TransferDailyItemChildAdapter(this);
        mRecyclerView.setAdapter(mListAdapter);
    }

    private void setUpViewModel() {
        mDetailsViewModel = ViewModelProviders.of(this).get(DetailsViewModel.class);
        mDetailsViewModel.getAll().observe(this, new Observer<List<Details>>() {
            @Override
            public void onChanged(List<Details> details) {
                // Each database change replaces the adapter's list, then recomputes the totals
                // bar.
                mListAdapter.setUpList(details);
                setUpBar();
            }
        });
    }

    private void setUpToolbar() {
        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle("Search");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
