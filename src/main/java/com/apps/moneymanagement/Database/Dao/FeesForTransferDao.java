package com.apps.moneymanagement.Database.Dao;

import androidx.lifecycle.LiveData;

import com.apps.moneymanagement.Database.Entity.FeesForTransfer;

import java.util.List;

/**
 * Data-access operations for the links between a transfer entry and its fee entry.
 */
public interface FeesForTransferDao {

    long insert(FeesForTransfer feesForTransfer);

    void update(FeesForTransfer feesForTransfer);

    void delete(FeesForTransfer feesForTransfer);

    LiveData<List<FeesForTransfer>> getAll();

    LiveData<FeesForTransfer> getSingleFeesForTransfer(long transferDetailsId, long feesDetailsId);

    /**
     * Returns null when the transfer has no fee entry.
     */
    FeesForTransfer getFeesDetailsByTransfer(long transferDetailsId);

    /**
     * Returns null when the entry is no transfer's fee.
     */
    FeesForTransfer getTransferDetailsByFees(long feesDetailsId);
}
