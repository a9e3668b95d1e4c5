/*
 * Shows the accounts screen: a list of account groups and the assets, liabilities and total
 * figures, all fed from a DetailsViewModel shared at activity scope. onCreateView inflates the
 * layout, then sets up the banner, the text views and the RecyclerView adapter. The observers that
 * fill them are attached afterwards, in onActivityCreated. The filter menu item opens
 * AccountStatsActivity and passes the total currently on screen.
 */
package com.apps.moneymanagement.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.moneymanagement.Activities.AccountStatsActivity;
import com.apps.moneymanagement.Activities.MainActivity;
import com.apps.moneymanagement.Adapters.AccountListItemAdapter;
import com.apps.moneymanagement.Object.AccountGroupItemModel;
import com.apps.moneymanagement.Object.BarDataModel;
import com.apps.moneymanagement.Object.TotalItemModel;
import com.apps.moneymanagement.Others.GlobalConstants;
import com.apps.moneymanagement.Others.SessionManager;
import com.apps.moneymanagement.R;
import com.apps.moneymanagement.ViewModel.DetailsViewModel;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;

public class AccountFragment extends Fragment {

    private RecyclerView.LayoutManager mLayoutManager;
    private AccountListItemAdapter mAdapter;
    private RecyclerView mRecyclerView;

    private DetailsViewModel mViewModel;
    private View rootView;
    private TextView totalTv;
    private TextView assetsTv;
    private TextView liabilitiesTv;

    public AccountFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        ((MainActivity) getActivity()).getSupportActionBar().setTitle("Accounts");
        rootView = inflater.inflate(R.layout.fragment_account, container, false);

        // The views and the adapter must all exist before onActivityCreated attaches the observers
        // that write to them.
        addBanner();
        setUpView();
        setUpList();
        return rootView;
    }

    private void addBanner(){
        AdView mAdView = rootView.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        SessionManager sessionManager = new SessionManager(getContext());
        mAdView.loadAd(adRequest);
        // The ad request is made in both cases; an active subscription only hides the banner.
        if(!sessionManager.getSubscription()) {
            mAdView.setVisibility(View.VISIBLE);
        }else{
            mAdView.setVisibility(View.GONE);
        }

    }

    private void setUpView() {
        // Without this call the fragment receives no options menu callbacks.
        setHasOptionsMenu(true);
        assetsTv = rootView.findViewById(R.id.assets_value);
        liabilitiesTv = rootView.findViewById(R.id.liabilities_value);
        totalTv = rootView.findViewById(R.id.total_value);
        assetsTv.setText("");
        liabilitiesTv.setText("");
        totalTv.setText("");
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUpViewModel();
    }

    private void setUpViewModel() {
        // Scoped to the activity, so every fragment of that activity that asks for
        // DetailsViewModel gets the same instance and data.
        mViewModel = ViewModelProviders.of(getActivity()).get(DetailsViewModel.class);

        // Observers bound to the view lifecycle are removed when the view is destroyed, so
        // recreating the view does not stack duplicate observers.
        mViewModel.getAccountGroup().observe(this.getViewLifecycleOwner(), (List<AccountGroupItemModel> list) -> {
            mAdapter.setUpList(list);
        });
        mViewModel.getBarData().observe(this.getViewLifecycleOwner(), (List<BarDataModel> model) -> {
            // Only the fourth entry is read, so a list with fewer than four entries throws
            // IndexOutOfBoundsException. Its income is shown as assets and its expense as
            // liabilities.
            assetsTv.setText(GlobalConstants.formatDouble(model.get(3).getIncome()));
            liabilitiesTv.setText(GlobalConstants.formatDouble(model.get(3).getExpense()));
            totalTv.setText(GlobalConstants.formatDouble(model.get(3).getTotal()));
        });
       mViewModel.getTotalItemsByTimestamp().observe(this.getViewLifecycleOwner(), (List<TotalItemModel> totalItemModels) -> {
            System.out.print(totalItemModels);
        });
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Runs each time the menu is prepared. Clearing first drops items added by the activity or
        // other fragments, leaving only the account menu.
        menu.clear();
        getActivity().getMenuInflater().inflate(R.menu.account_fragment_menu, menu);
        // This calls Fragment's own onCreateOptionsMenu, not the override below.
        super.onCreateOptionsMenu(menu, getActivity().getMenuInflater());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.app_bar_filter){
            Bundle b =  new Bundle();
            // The total is passed as the formatted text on screen, not as a number.
            b.putString(AccountStatsActivity.CURRENT_TOTAL, totalTv.getText().toString());
            Intent intent = new Intent(getContext(), AccountStatsActivity.class);
            intent.putExtras(b);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // findItem returns null when the menu has no such item, hence the check.
        MenuItem item = menu.findItem(R.id.title_selected);
        if (item != null) item.setVisible(false);
        super.onCreateOptionsMenu(menu, inflater);
    }

    private void setUpList() {
        mRecyclerView = rootView.findViewById(R.id.account_management_recyclerView);
        // Tells the RecyclerView that content changes never change its own size, which saves
        // layout passes.
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Created here so that the observers attached later have an adapter to feed.
        mAdapter = new AccountListItemAdapter(getActivity());
        mRecyclerView.setAdapter(mAdapter);
    }
}
