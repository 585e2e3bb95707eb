package com.ixrelio.contentobj;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * Income line stored per partner and fee, with a percent value that is set separately from the
 * constructor.
 */
@Table(name = "StoneIncomeDataItem")
public class StoneIncomeDataItem extends StoneModel implements Comparable<StoneIncomeDataItem> {
    @Column
    String mainListId;
    @Column
    String partnerCode;
    @Column
    String partnerName;
    @Column
    String feeCode;
    @Column
    String feeName;
    @Column
    double amount;
    @Column
    String parentListId;
    @Column
    double percent;

    /**
     * The no-argument constructor leaves percent at 0 until setPercent is called.
     */
    public StoneIncomeDataItem(){}

    public StoneIncomeDataItem(String mainListId, String partnerCode,
                             String partnerName, String feeCode, String feeName, double amount,
                             String parentListId) {
        this.mainListId = mainListId;
        this.partnerCode = partnerCode;
        this.partnerName = partnerName;
        this.feeCode = feeCode;
        this.feeName = feeName;
        this.amount = amount;
        this.parentListId = parentListId;
    }

    public void setFeeName(String feeName) {
        this.feeName = feeName;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }

    public String getMainListId() {
        return mainListId;
    }

    public String getPartnerCode() {
        return partnerCode;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public String getFeeCode() {
        return feeCode;
    }

    public String getFeeName() {
        return feeName;
    }

    public double getAmount() {
        return amount;
    }

    public String getParentListId() {
        return parentListId;
    }

    public double getPercent() {
        return percent;
    }

    /**
     * Orders items by ascending percent: 0.2 sorts before 0.5, and equal percents compare as 0.
     */
    @Override
    public int compareTo(StoneIncomeDataItem another) {
        // Uses explicit comparisons so that NaN is never less or greater than another value and
        // compares as 0.
        return (((double) another.percent) > (double) this.percent) ? -1
                : (((double) another.percent) < (double) this.percent ? 1
                : 0);
    }
}
