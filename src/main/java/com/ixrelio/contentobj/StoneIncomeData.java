package com.ixrelio.contentobj;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * Income total of one partner in the sales report, stored under a generated list id that its fee
 * lines (StoneIncomeDataItem) keep as parentListId; percent is its share of all income, set separately.
 */
@Table(name = "StoneIncomeData")
public class StoneIncomeData extends StoneModel implements Comparable<StoneIncomeData> {
    @Column
    String maintListId;
    @Column
    String partnerCode;
    @Column
    String partnerName;
    @Column
    double amount;
    @Column
    double percent;

    public StoneIncomeData() {
    }

    public String getMaintListId() {
        return maintListId;
    }

    public void setMaintListId(String maintListId) {
        this.maintListId = maintListId;
    }

    public String getPartnerCode() {
        return partnerCode;
    }

    public void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getPercent() {
        return percent;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }

    /**
     * Orders by ascending percent, like StoneCostDataItem; equal percents compare as 0.
     */
    @Override
    public int compareTo(StoneIncomeData another) {
        return another.percent > this.percent ? -1 : (another.percent < this.percent ? 1 : 0);
    }
}
