/*
 * Wraps ActiveAndroid queries for the app's stored model classes behind one shared instance. Most
 * methods build a Select or Delete from a model class and a where clause with ? placeholders, run
 * it, and then return the rows, copy them into a new ArrayList, or refill a list the caller passes
 * in. Two methods load one row by its code, overwrite its fields and save it back. The next*Code
 * methods derive new codes from the current row count, and three of them call exists to skip codes
 * already taken.
 */
package com.ixrelio.www.utils;

import com.activeandroid.Model;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.ixrelio.contentobj.StoneBlockTemporaryInStoreItem;
import com.ixrelio.contentobj.StoneCostData;
import com.ixrelio.contentobj.StoneCostDataItem;
import com.ixrelio.contentobj.StoneDataDictionaryValue;
import com.ixrelio.contentobj.StoneFee;
import com.ixrelio.contentobj.StoneIncomeData;
import com.ixrelio.contentobj.StoneIncomeDataItem;
import com.ixrelio.contentobj.StoneNewContact;
import com.ixrelio.contentobj.StonePlateTieTemporaryInStoreItem;
import com.ixrelio.contentobj.StoneStorage;
import com.ixrelio.contentobj.StoneTemporaryFeeItem;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public final class ActiveRecordHelper {

    /**
     * Created eagerly when the class loads; with the private constructor below, getInstance always
     * returns this one object.
     */
    private static ActiveRecordHelper instance = new ActiveRecordHelper();

    private ActiveRecordHelper() {
    }

    public static ActiveRecordHelper getInstance() {
        return instance;
    }

    public static String crmGroupCode = "BCT_CRM_GROUP";
    public static String itemType = "BCT_ITEM_TYPE";
    public static String itemPro = "BCT_ITEM_PRO";
    public static String itemColor = "BCT_ITEM_COLOR";
    public static String itemLine = "BCT_ITEM_LINE";
    public static String itemLengthUnit = "BCT_ITEM_LENGTH_UNIT";
    public static String itemVolumeUnit = "BCT_ITEM_VOLUME_UNIT";
    public static String itemAreaUnit = "BCT_ITEM_AREA_UNIT";
    public static String itemQtyUnit = "BCT_ITEM_QTY_UNIT";
    public static String itemWeightUnit = "BCT_ITEM_WEIGHT_UNIT";

    /**
     * Reads every contact in descending contactCode order and copies them into a new ArrayList, so
     * the caller gets a mutable list of its own.
     */
    public ArrayList<StoneNewContact> loadContacts() {
        ArrayList<StoneNewContact> nContacts = new ArrayList<>();
        List<StoneNewContact> contact = new Select()
                .from(StoneNewContact.class)
                .orderBy("contactCode DESC")
                .execute();
        for (StoneNewContact c : contact) {
            nContacts.add(c);
        }
        return nContacts;
    }

    public <T extends Model> List<T> queryAll(Class<T> cls) {
        return new Select().from(cls).execute();
    }

    /**
     * The column name is pasted into the SQL text while value is bound to the ? placeholder, so
     * column must be a real column name of cls.
     */
    public <T extends Model> List<T> queryByField(Class<T> cls, String column, String value) {
        return new Select()
                .from(cls)
                .where(column + "=?", value)
                .execute();
    }

    /**
     * Deletes every row whose column matches the given value.
     */
    public <T extends Model> void deleteByField(Class<T> cls, String column, String value) {
        new Delete()
                .from(cls)
                .where(column + "=?", value)
                .execute();
    }

    /**
     * Looks up the stored row by the code dDV holds now, then writes every passed value onto that
     * row and saves it, so dDV serves only as the key; passing a different code renames the stored
     * row.
     */
    public void saveDataDictionaryValue(int basCodeDefID, String code, String officeCode, String createUser, String createTime, StoneDataDictionaryValue dDV, String codeValue
            , String remark, String updateUser, String updateTime, String version, boolean isDefault) {
        StoneDataDictionaryValue ddvFromDb = (StoneDataDictionaryValue) new Select()
                .from(StoneDataDictionaryValue.class)
                .where("code=?", dDV.getCode())
                .executeSingle();
        ddvFromDb.setBasCodeDefID(basCodeDefID);
        ddvFromDb.setCode(code);
        ddvFromDb.setCodeValue(codeValue);
        ddvFromDb.setRemark(remark);
        ddvFromDb.setofficeCode(officeCode);
        ddvFromDb.setCreateUser(createUser);
        ddvFromDb.setCreateTime(createTime);
        ddvFromDb.setupdateUser(updateUser);
        ddvFromDb.setupdateTime(updateTime);
        ddvFromDb.setVersion(version);
        ddvFromDb.setDefault(isDefault);
        ddvFromDb.save();
    }

    /**
     * Works like saveDataDictionaryValue: the stored fee is found by fee's current feeCode, then
     * its code, name, office, update fields and version are replaced and saved.
     */
    public void saveFee(StoneFee fee, String feeCode, String feeName, String officeCode, String updateUser, String updateDate, String version) {
        StoneFee feeFromDb = (StoneFee) new Select()
                .from(StoneFee.class)
                .where("feeCode=?", fee.getFeeCode())
                .executeSingle();
        feeFromDb.setFeeCode(feeCode);
        feeFromDb.setFeeName(feeName);
        feeFromDb.setofficeCode(officeCode);
        feeFromDb.setupdateUser(updateUser);
        feeFromDb.setupdateDate(updateDate);
        feeFromDb.setVersion(version);
        feeFromDb.save();
    }

    /**
     * whereArgs bind to the ? placeholders of whereClause in order, e.g.
     * queryFirst(StoneUserHobby.class, "hobbyType=? and hobbyCode=? and userName=?", type, code,
     * user); only the first matching row is returned.
     */
    public <T extends Model> T queryFirst(Class<T> cls, String whereClause, Object... whereArgs) {
        return new Select()
                .from(cls)
                .where(whereClause, whereArgs)
                .executeSingle();
    }

    /**
     * An empty whereClause skips the where step and returns every row of cls, with whereArgs
     * ignored; otherwise only matching rows are copied into the new list.
     */
    public <T extends Model> ArrayList<T> queryList(Class<T> cls, String whereClause, Object... whereArgs) {
        ArrayList<T> contentList = new ArrayList<>();
        List<T> content = whereClause.equals("") ? new Select()
                .from(cls)
                .execute() : new Select()
                .from(cls)
                .where(whereClause, whereArgs)
                .execute();
        for (T c : content) {
            contentList.add(c);
        }
        return contentList;
    }

    /**
     * Clears and refills the caller's list in place, so any code still holding that list sees the
     * new rows; the query follows the same empty-clause rule as queryList.
     */
    public <T extends Model> void reloadList(ArrayList<T> contentList, Class<T> cls, String whereClause, Object... whereArgs) {
        if (contentList == null) {
            contentList = new ArrayList<>();
        } else {
            contentList.clear();
        }
        List<T> content = whereClause.equals("") ? new Select()
                .from(cls)
                .execute() : new Select()
                .from(cls)
                .where(whereClause, whereArgs)
                .execute();
        for (T c : content) {
            contentList.add(c);
        }
    }

    /**
     * orderBy is raw SQL order text such as "contactCode DESC", added after the where clause.
     */
    public <T extends Model> ArrayList<T> queryOrdered(Class<T> cls, String whereClause, String orderBy, Object... whereArgs) {
        ArrayList<T> contentList = new ArrayList<>();
        List<T> content = whereClause.equals("") ? new Select()
                .from(cls)
                .execute() : new Select()
                .from(cls)
                .where(whereClause, whereArgs)
                .orderBy(orderBy)
                .execute();
        for (T c : content) {
            contentList.add(c);
        }
        return contentList;
    }

    /**
     * whereClause here is a bare column name and "= ?" is appended, so
     * exists(StoneTemporaryFeeItem.class, "temporaryCode", "TEM_FL_CODE2") tests temporaryCode
     * against that code; any row found gives true.
     */
    public <T extends Model> boolean exists(Class<T> cls, String whereClause, Object... whereArgs) {
        boolean exists = false;
        List<T> content = new Select()
                .from(cls)
                .where(whereClause + "= ?", whereArgs)
                .execute();
        if (content.size() > 0) {
            exists = true;
        }
        return exists;
    }

    /**
     * Joins the two column names as "a=? and b=?" and binds only whereArgs[0] and whereArgs[1], so
     * at least two values must be passed; extra values are ignored.
     */
    public <T extends Model> boolean existsByTwoFields(Class<T> cls, String whereClause1, String whereClause2, String... whereArgs) {
        boolean exists = false;
        List<T> content = new Select()
                .from(cls)
                .where(whereClause1 + "=?" + " and " + whereClause2 + "=?", whereArgs[0], whereArgs[1])
                .execute();
        if (content.size() > 0) {
            exists = true;
        }
        return exists;
    }

    /**
     * The code starts from the current row count, e.g. 3 rows gives "TEM_BT_CODE3", and moves past
     * any code a remaining row holds, so a code stays unique after a single row is deleted. The
     * plate tie and fee codes work the same way; the other next*Code methods take the row count
     * alone, as their tables are only ever cleared whole.
     */
    public String nextBlockTemporaryCode() {
        int count = queryAll(StoneBlockTemporaryInStoreItem.class).size();
        while (exists(StoneBlockTemporaryInStoreItem.class, "temporaryCode", "TEM_BT_CODE" + count)) count++;
        return "TEM_BT_CODE" + count;
    }

    /**
     * Returns a fixed prefix with no count appended, unlike the other code methods.
     */
    public String plateTemporaryCode() {
        return "TEM_PP_CODE";
    }

    public String nextPlateTieTemporaryCode() {
        int count = queryAll(StonePlateTieTemporaryInStoreItem.class).size();
        while (exists(StonePlateTieTemporaryInStoreItem.class, "temporaryCode", "TEM_PT_CODE" + count)) count++;
        return "TEM_PT_CODE" + count;
    }

    public String nextTemporaryFeeCode() {
        int count = queryAll(StoneTemporaryFeeItem.class).size();
        while (exists(StoneTemporaryFeeItem.class, "temporaryCode", "TEM_FL_CODE" + count)) count++;
        return "TEM_FL_CODE" + count;
    }

    public String nextIncomeDataCode() {
        int count = queryAll(StoneIncomeData.class).size();
        // With 4 income rows stored this gives "IC4"; the item and cost codes follow the same
        // pattern with their own prefixes.
        return "IC" + count;
    }

    public String nextIncomeDataItemCode() {
        int count = queryAll(StoneIncomeDataItem.class).size();
        return "IC_DI" + count;
    }

    public String nextCostDataCode() {
        int count = queryAll(StoneCostData.class).size();
        return "CO" + count;
    }

    public String nextCostDataItemCode() {
        int count = queryAll(StoneCostDataItem.class).size();
        return "CO_DI" + count;
    }

    /**
     * Copies every storage row whose storeCode equals the given code into a new list, keeping the
     * query's order.
     */
    public ArrayList<StoneStorage> findStoragesByStoreCode(String storeCode) {
        ArrayList<StoneStorage> nStorages = new ArrayList<>();
        List<StoneStorage> storage = new Select().from(StoneStorage.class).where("storeCode=?", storeCode).execute();
        ListIterator<StoneStorage> listIterator = storage.listIterator();
        while (listIterator.hasNext()) {
            nStorages.add(listIterator.next());
        }
        return nStorages;
    }
}
