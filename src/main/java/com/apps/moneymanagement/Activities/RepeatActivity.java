/*
 * Shows every saved repeat rule, split into income, expense and transfer lists, and starts a new
 * repeating entry from the floating button. One LiveData observer over all repeats sorts each
 * emission by type into three lists, shows only the sections that have rows, and hands each list
 * to its own adapter. The button opens a chooser of repeat kinds and launches
 * DetailsManagementActivity with the chosen index.
 */
package com.apps.moneymanagement.Activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.moneymanagement.Adapters.RepeatAdapter;
import com.apps.moneymanagement.Database.Entity.Repeat;
import com.apps.moneymanagement.Others.SessionManager;
import com.apps.moneymanagement.R;
import com.apps.moneymanagement.ViewModel.RepeatViewModel;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

public class RepeatActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "RepeatActivity";
    private RepeatViewModel repeatViewModel;
    private RecyclerView mRecyclerViewIncome, mRecyclerViewExpense, mRecyclerViewTransfer;
    private RepeatAdapter mAdapterIncome, mAdapterExpense, mAdapterTransfer;
    private FloatingActionButton fab;
    private LinearLayout mRepeatIncomeLayout, mRepeatExpenseLayout, mRepeatTransferLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setUpView and setUpList must run before setUpViewModel, as the observer writes into the
        // section layouts and adapters they create.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repeat);
        addBanner();
        setUpToolbar();
        setUpView();
        setUpList();
        setUpViewModel();
    }

    private void addBanner() {
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        SessionManager sessionManager = new SessionManager(getApplicationContext());
        adView.loadAd(adRequest);
        if (sessionManager.getSubscription()) {
            adView.setVisibility(View.GONE);
        } else {
            adView.setVisibility(View.VISIBLE);
        }
    }

    private void setUpViewModel() {
        repeatViewModel = ViewModelProviders.of(this).get(RepeatViewModel.class);
        repeatViewModel.getAll().observe(this, new Observer<List<Repeat>>() {
            @Override
            public void onChanged(List<Repeat> repeats) {
                // The lists are rebuilt on every emission, so a deleted repeat drops out of its
                // section on the next emission.
                List<Repeat> incomeRepeat = new ArrayList<>();
                List<Repeat> expenseRepeat = new ArrayList<>();
                List<Repeat> transferRepeat = new ArrayList<>();

                // Type 1 = income, 2 = expense, 3 = transfer
                for (int i = 0; i < repeats.size(); i++) {
                    // A repeat whose type is outside 1 to 3 matches no case and appears in no
                    // list.
                    switch (repeats.get(i).getType()) {
                        case 1:
                            incomeRepeat.add(repeats.get(i));
                            break;
                        case 2:
                            expenseRepeat.add(repeats.get(i));
                            break;
                        case 3:
                            transferRepeat.add(repeats.get(i));
                            break;
                    }
                }

                // A type with no rows has its whole section layout hidden rather than shown empty.
                if (incomeRepeat.size() > 0) {
                    mRepeatIncomeLayout.setVisibility(View.VISIBLE);
                } else {
                    mRepeatIncomeLayout.setVisibility(View.GONE);
                }

                if (expenseRepeat.size() > 0) {
                    mRepeatExpenseLayout.setVisibility(View.VISIBLE);
                } else {
                    mRepeatExpenseLayout.setVisibility(View.GONE);
                }

                if (transferRepeat.size() > 0) {
                    mRepeatTransferLayout.setVisibility(View.VISIBLE);
                } else {
                    mRepeatTransferLayout.setVisibility(View.GONE);
                }

                // Every adapter gets its list on each emission, even an empty one, so rows from
                // the previous emission do not linger.
                mAdapterExpense.setUpList(expenseRepeat);
                mAdapterIncome.setUpList(incomeRepeat);
                mAdapterTransfer.setUpList(transferRepeat);
            }
        });
    }

    private void setUpToolbar() {
        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle("Repeat Management");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    private void setUpView() {
        fab = findViewById(R.id.fab);
        mRepeatIncomeLayout = findViewById(R.id.repeat_income_layout);
        mRepeatExpenseLayout = findViewById(R.id.repeat_expense_layout);
        mRepeatTransferLayout = findViewById(R.id.repeat_transfer_layout);

        // All sections start hidden, so none shows before the first emission arrives.
        mRepeatIncomeLayout.setVisibility(View.GONE);
        mRepeatExpenseLayout.setVisibility(View.GONE);
        mRepeatTransferLayout.setVisibility(View.GONE);

        // The activity itself is the click listener; onClick tells the button apart by its id.
        fab.setOnClickListener(this);
    }

    private void setUpList() {
        mRecyclerViewIncome = findViewById(R.id.repeat_income_list);
        mRecyclerViewExpense = findViewById(R.id.repeat_expense_list);
        mRecyclerViewTransfer = findViewById(R.id.repeat_transfer_list);

        mRecyclerViewIncome.setHasFixedSize(true);
        mRecyclerViewExpense.setHasFixedSize(true);
        mRecyclerViewTransfer.setHasFixedSize(true);

        // Each RecyclerView needs its own layout manager, since one LinearLayoutManager can be
        // attached to only one RecyclerView at a time.
        LinearLayoutManager mLayoutManagerIncome = new LinearLayoutManager(this);
        LinearLayoutManager mLayoutManagerExpense = new LinearLayoutManager(this);
        LinearLayoutManager mLayoutManagerTransfer = new LinearLayoutManager(this);

        mRecyclerViewIncome.setLayoutManager(mLayoutManagerIncome);
        mRecyclerViewExpense.setLayoutManager(mLayoutManagerExpense);
        mRecyclerViewTransfer.setLayoutManager(mLayoutManagerTransfer);

        // One separate adapter per type, each filled by the observer in setUpViewModel.
        mAdapterIncome = new RepeatAdapter(this);
        mAdapterExpense = new RepeatAdapter(this);
        mAdapterTransfer = new RepeatAdapter(this);

        mRecyclerViewIncome.setAdapter(mAdapterIncome);
        mRecyclerViewExpense.setAdapter(mAdapterExpense);
        mRecyclerViewTransfer.setAdapter(mAdapterTransfer);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.fab) {
            showRepeatOptionsDialog();
        }
    }

    private void showRepeatOptionsDialog() {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
        mBuilder.setItems(getResources().getStringArray(R.array.repeat_type), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(RepeatActivity.this, DetailsManagementActivity.class);
                // Index 0 of the repeat_type array opens the details screen with no repeat extras;
                // any higher index, e.g. 2, is sent as repeatType 2 along with fromRepeat true.
                if (i > 0) {
                    intent.putExtra("repeatType", i);
                    intent.putExtra("fromRepeat", true);
                }
                startActivity(intent);
                // The dialog is dismissed only after the details screen has been started.
                dialogInterface.dismiss();
            }
        });
        mBuilder.show();
    }
}
