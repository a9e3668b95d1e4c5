/*
 * A Details that recurs, adding repeatId and nextTimestamp. setUpDetails copies an edited plain
 * Details into the repeat, and getDetails copies the shared fields back out into a new Details.
 * setId keeps id and repeatId equal.
 */
package com.apps.moneymanagement.Database.Entity;

public class Repeat extends Details{

    /**
     * The repeat's own key. setRepeatId changes only this field, while setId changes both this and
     * id.
     */
    public long repeatId;

    /**
     * The time of the next occurrence. Neither copy method touches it, so it survives setUpDetails
     * unchanged.
     */
    public String nextTimestamp;

    public long getRepeatId() {
        return repeatId;
    }

    // A repeat travels to the editor as a plain Details whose id is its repeatId: setting the id
    // also sets the repeatId that update and delete match on.
    @Override
    public void setId(long id) {
        this.id = this.repeatId = id;
    }

    public void setRepeatId(long id) {
        this.repeatId = id;
    }

    public String getNextTimestamp() {
        return nextTimestamp;
    }

    public void setNextTimestamp(String nextTimestamp) {
        this.nextTimestamp = nextTimestamp;
    }

    /**
     * Copies every Details field except id, so id, repeatId and nextTimestamp stay as they were
     * and the edit lands on the same repeat.
     */
    public void setUpDetails(Details details){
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

    /**
     * The returned Details has id 0 and carries neither repeatId nor nextTimestamp. A caller that
     * must match it back to this repeat has to set its id from repeatId.
     */
    public Details getDetails(){
        Details details = new Details();

        details.setTimestamp(this.timestamp);
        details.setType(this.type);
        details.setAccountCategoryId(this.accountCategoryId);
        details.setAccountSubCategoryId(this.accountSubCategoryId);
        details.setAccountCategoryName(accountCategoryName);
        details.setAccountSubCategoryName(accountSubCategoryName);
        details.setIEcategoryId(IEcategoryId);
        details.setIEcategoryName(IEcategoryName);
        details.setIEsubCategoryId(IEsubCategoryId);
        details.setIEsubCategoryName(IEsubCategoryName);
        details.setFees(fees);
        details.setAmount(amount);
        details.setRepeatType(repeatType);
        details.setContents(contents);
        details.setMemo(memo);

        return details;
    }

    public void Repeat(){
    }
}
