// Part of the stand-in for the app's backend web service (see StandInServer).
package server;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

/**
 * The fixed data the app can't create itself: the data dictionary's types (the screens look them
 * up by these names and codes) with the system values of the types whose values the app may not
 * add (item property 荒料/大板 with the codes the app sends, and the 毫米/平方米/立方米 units the
 * screens fall back to), and the menu items that roles grant (the module names of the home menu).
 */
final class Seed {

    private Seed() {
    }

    private static final String[][] TYPES = {
            {"BCT_ITEM_TYPE", "物料类型"}, {"BCT_ITEM_PRO", "物料属性"}, {"BCT_ITEM_COLOR", "物料颜色"},
            {"BCT_ITEM_LINE", "物料纹理"}, {"BCT_ITEM_LENGTH_UNIT", "长度单位"},
            {"BCT_ITEM_QTY_UNIT", "数量单位"}, {"BCT_ITEM_WEIGHT_UNIT", "重量单位"},
            {"BCT_ITEM_VOLUME_UNIT", "体积单位"}, {"BCT_ITEM_AREA_UNIT", "面积单位"},
            {"BCT_CRM_GROUP", "客户分组"}};

    private static final String[][] VALUES = {
            {"BCT_ITEM_PRO", "SYSBCTITEM0079", "荒料"}, {"BCT_ITEM_PRO", "SYSBCTITEM0080", "大板"},
            {"BCT_ITEM_LENGTH_UNIT", "SYSBCTITEM0081", "毫米"},
            {"BCT_ITEM_AREA_UNIT", "SYSBCTITEM0082", "平方米"},
            {"BCT_ITEM_VOLUME_UNIT", "SYSBCTITEM0083", "立方米"}};

    private static final String[][] MENUS = {
            {"系统管理", "用户管理", "角色管理", "权限管理"},
            {"基础数据", "数据字典", "物料列表", "仓库管理", "费用类型"},
            {"荒料管理", "荒料入库", "荒料出库", "荒料库存", "荒料盘点", "荒料加工"},
            {"大板管理", "大板入库", "大板出库", "大板库存", "大板盘点"},
            {"结算中心", "新增费用", "费用查询"},
            {"报表中心", "资金往来", "入库统计", "出库统计", "每日报表", "客户销量"},
            {"客户管理", "商业伙伴", "询价管理"}};

    static void fill(Store store) {
        for (String[] t : TYPES) {
            JsonObject type = new JsonObject();
            type.addProperty("BAS_CODE_TYPE_ID", store.next("BAS_CODE_TYPE_ID"));
            type.addProperty("CODE_TYPE", t[0]);
            type.addProperty("CODE_NAME", t[1]);
            store.stamp(type, null);
            store.table("codeTypes").add(type);
        }
        for (String[] v : VALUES) {
            JsonObject value = new JsonObject();
            value.addProperty("BAS_CODE_DEF_ID", store.next("BAS_CODE_DEF_ID"));
            value.addProperty("BAS_CODE_TYPE_CODE", v[0]);
            value.addProperty("CODE", v[1]);
            value.addProperty("VALUE", v[2]);
            value.addProperty("REMARK", "");
            value.addProperty("IS_DEFAULT", v[0].endsWith("_UNIT"));
            store.stamp(value, null);
            // No company: the app reads a null OFFICE_CODE as a system value it may not edit.
            value.add("OFFICE_CODE", JsonNull.INSTANCE);
            store.table("codeValues").add(value);
        }
        for (String[] group : MENUS) {
            String parent = menu(store, group[0], "0", "");
            for (int i = 1; i < group.length; i++) {
                menu(store, group[i], parent, group[0]);
            }
        }
    }

    private static String menu(Store store, String desc, String parentCode, String parentDesc) {
        JsonObject item = new JsonObject();
        int id = store.next("SYS_MENU_ITEM_ID");
        String code = "MENU" + String.format("%03d", id);
        item.addProperty("SYS_MENU_ITEM_ID", id);
        item.addProperty("MENU_ITEM_CODE", code);
        item.addProperty("MENU_ITEM_DESC", desc);
        item.addProperty("PARENT_CODE", parentCode);
        item.addProperty("PARENT_DESC", parentDesc);
        item.addProperty("STATUS", "1");
        store.stamp(item, null);
        store.table("menuItems").add(item);
        return code;
    }
}
