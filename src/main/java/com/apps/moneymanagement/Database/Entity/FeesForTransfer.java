/*
 * Links two Details rows by their ids: a transfer entry and the separate entry that holds its fee.
 * The repository can find a link from either side.
 */
package com.apps.moneymanagement.Database.Entity;

public class FeesForTransfer {

    /**
     * Stays 0 after construction; only setId assigns it.
     */
    public long id;

    public long transferDetailsId;

    public long feesDetailsId;

    public FeesForTransfer(long transferDetailsId, long feesDetailsId) {
        this.transferDetailsId = transferDetailsId;
        this.feesDetailsId = feesDetailsId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getTransferDetailsId() {
        return transferDetailsId;
    }

    public void setTransferDetailsId(long transferDetailsId) {
        this.transferDetailsId = transferDetailsId;
    }

    public long getFeesDetailsId() {
        return feesDetailsId;
    }

    public void setFeesDetailsId(long feesDetailsId) {
        this.feesDetailsId = feesDetailsId;
    }
}
