package com.apps.moneymanagement.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProviders;

import com.apps.moneymanagement.Activities.CategoryManagementActivity;
import com.apps.moneymanagement.Database.Entity.Details;
import com.apps.moneymanagement.Database.Entity.FeesForTransfer;
import com.apps.moneymanagement.Others.DecimalDigitsInputFilter;
import com.apps.moneymanagement.Others.GlobalConstants;
import com.apps.moneymanagement.R;
import com.apps.moneymanagement.ViewModel.DetailsViewModel;

/**
 * The transfer tab: the income form with type 3. The account is the source; the category picker
 * chooses the destination account, kept in the IEcategory and IEsubCategory fields. A fee is kept
 * on the transfer and as its own expense entry of the source account, linked through
 * FeesForTransfer.
 */
public class DetailsManagementTransferFragment extends DetailsManagementIncomeFragment {

    private EditText feesEt;

    public static DetailsManagementTransferFragment newInstance(Details details, Boolean fromRepeat) {

        Bundle args = new Bundle();
        args.putParcelable("details", details);
        args.putBoolean("fromRepeat", fromRepeat);
        DetailsManagementTransferFragment fragment = new DetailsManagementTransferFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getType() {
        return 3;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = super.onCreateView(inflater, container, savedInstanceState);

        rootview.findViewById(R.id.fees_title).setVisibility(View.VISIBLE);
        feesEt = rootview.findViewById(R.id.fees_et);
        feesEt.setVisibility(View.VISIBLE);
        feesEt.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(16, 2)});

        if (details.getFees() != 0) {
            feesEt.setText(GlobalConstants.formatDouble(details.getFees()));
        }

        return rootview;
    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.category) {

            // The destination is picked among the accounts, as the account picker does; the
            // result comes back as a category and subcategory under request code 102.
            GlobalConstants.CATEGORY_TYPE = 3;
            Intent asset_intent = new Intent(getActivity(), CategoryManagementActivity.class);
            asset_intent.putExtra("subcategoryEnabled", true);
            asset_intent.putExtra("sendBackData", 101);
            startActivityForResult(asset_intent, 102);

        } else {

            super.onClick(view);
        }
    }

    // Accounts always keep their subcategory, whatever the setting.
    @Override
    boolean isSubcategoryEnabled() {
        return true;
    }

    @Override
    long insertDetails() {
        details.setFees(getFees());
        long transferId = super.insertDetails();
        if (transferId > 0) {
            saveFees(transferId);
        }
        return transferId;
    }

    @Override
    void updateDetails() {
        details.setFees(getFees());
        super.updateDetails();
        saveFees(details.getId());
    }

    // With no fee, saveFees deletes the fee entry and its link.
    @Override
    void deleteDetails() {
        details.setFees(0);
        saveFees(details.getId());
        super.deleteDetails();
    }

    // An empty field or a lone "." counts as no fee.
    private double getFees() {
        String fees = feesEt.getText().toString();
        if (fees.isEmpty() || fees.equals(".")) {
            return 0;
        }
        return Double.parseDouble(fees);
    }

    /*
        The fee entry follows the transfer: created when the fee becomes non-zero, updated while it
        stays so, deleted with its link when it becomes zero.
     */
    private void saveFees(long transferId) {
        DetailsViewModel viewModel = ViewModelProviders.of(getActivity()).get(DetailsViewModel.class);

        FeesForTransfer link = viewModel.getFeesDetailsByTransfer(transferId);
        Details fee = link != null ? viewModel.getDetailsById(link.getFeesDetailsId()) : null;

        if (details.getFees() == 0) {
            if (fee != null) {
                viewModel.delete(fee);
            }
            if (link != null) {
                viewModel.deleteFeesForTransfer(link);
            }
            return;
        }

        if (fee == null) {
            fee = new Details();
        }
        fee.setTimestamp(details.getTimestamp());
        fee.setType(2);
        fee.setAccountCategoryId(details.getAccountCategoryId());
        fee.setAccountCategoryName(details.getAccountCategoryName());
        fee.setAccountSubCategoryId(details.getAccountSubCategoryId());
        fee.setAccountSubCategoryName(details.getAccountSubCategoryName());
        fee.setIEcategoryName("Fees");
        fee.setAmount(details.getFees());

        if (fee.getId() != 0) {
            viewModel.update(fee);
        } else {
            long feeId = viewModel.insert(fee);
            if (link == null) {
                viewModel.insertFeesForTransfer(new FeesForTransfer(transferId, feeId));
            } else {
                // The old fee entry was deleted on its own: the link points to the new one.
                link.setFeesDetailsId(feeId);
                viewModel.updateFeesForTransfer(link);
            }
        }
    }
}
