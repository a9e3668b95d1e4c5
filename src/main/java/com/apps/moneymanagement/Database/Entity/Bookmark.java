/*
 * A Details record with one extra field, order. setUpDetails fills a bookmark's entry fields from
 * any existing Details, so an entry can be turned into a bookmark or copied over an existing one.
 */
package com.apps.moneymanagement.Database.Entity;

public class Bookmark extends Details {

    public long order;
    public Bookmark() {
        super();
    }

    public Bookmark(String timestamp, int type, long accountCategoryId, long accountSubCategoryId, long IEcategoryId, long IEsubCategoryId, double amount, double fees, String contents, String memo, String accountCategoryName, String accountSubCategoryName, String IEcategoryName, String IEsubCategoryName, int repeatType, long order) {
        super(timestamp, type, accountCategoryId, accountSubCategoryId, IEcategoryId, IEsubCategoryId, amount, fees, contents, memo, accountCategoryName, accountSubCategoryName, IEcategoryName, IEsubCategoryName, repeatType);
        this.order = order;
    }

    public long getOrder() {
        return order;
    }

    public void setOrder(long order) {
        this.order = order;
    }

    /**
     * Copies every Details field except id, and order is left alone, so an edited bookmark keeps
     * its own row identity and position.
     */
    public void setUpDetails(Details details) {
        this.timestamp = details.getTimestamp();
        this.type = details.getType();
        this.accountCategoryId = details.getAccountCategoryId();
        this.accountSubCategoryId = details.getAccountSubCategoryId();
        this.IEcategoryId = details.getIEcategoryId();
        this.IEsubCategoryId = details.getIEsubCategoryId();
        this.amount = details.getAmount();
        this.fees = details.getFees();
        this.contents = details.getContents();
        this.memo = details.getMemo();

        this.accountCategoryName = details.getAccountCategoryName();
        this.accountSubCategoryName = details.getAccountSubCategoryName();
        this.IEcategoryName = details.getIEcategoryName();
        this.IEsubCategoryName = details.getIEsubCategoryName();
        this.repeatType = details.getRepeatType();
    }
}
