/*
 * Maps menu entries to screens and launches them. createIntentForChannel turns a StoneChannel's
 * numeric child type into an Intent that the caller starts, while openCommandWithArg matches a
 * command string, adds any extras and starts the screen itself. openMenuItem and openCommand are
 * thin entry points into openCommandWithArg, passing the menu's cmd and a null argument.
 * openWebMenu opens a web page in HtmlBasicActivity with a title bar built from the menu's window
 * description, or first sends the user to a login prompt when the menu requires login. The class
 * holds no state, and every method is static.
 */
package com.ixrelio.www.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.easemob.chatuidemo.DemoHXSDKHelper;
import com.ixrelio.contentobj.PersonFragmentDataInfo.MenuDataInfo;
import com.ixrelio.contentobj.PersonFragmentDataInfo.MenuDataInfo.HtmlDataInfo;
import com.ixrelio.contentobj.SearchStyle;
import com.ixrelio.www.activity.ChatHistoryActivity;
import com.ixrelio.www.activity.ContactManagerActivity;
import com.ixrelio.www.activity.FavorActivity;
import com.ixrelio.www.activity.InquireActivity;
import com.ixrelio.www.activity.MenuEditActivity;
import com.ixrelio.www.activity.NotesActivity;
import com.ixrelio.www.activity.OfficeMaintenceActivity;
import com.ixrelio.www.activity.StoneNewsActivity;
import com.ixrelio.www.activity.SuggestUserLoginActivity;
import com.ixrelio.www.activity.VipIntroduceActivity;
import com.ixrelio.www.basicdata.accessories.AccessoriesListActivity;
import com.ixrelio.www.basicdata.dictionary.DataDictionaryActivity;
import com.ixrelio.www.basicdata.fee.FeeActivity;
import com.ixrelio.www.basicdata.materiel.MaterialListActivity;
import com.ixrelio.www.basicdata.store.StorehouseActivity;
import com.ixrelio.www.channelmgr.ParentDetailActivity;
import com.ixrelio.www.checkstore.BlockCheckListActivity;
import com.ixrelio.www.checkstore.PlateCheckListActivity;
import com.ixrelio.www.company.NewOfferingActivity;
import com.ixrelio.www.instoremgr.block.BlockInstoreListActivity;
import com.ixrelio.www.instoremgr.plate.PlateInStoreListActivity;
import com.ixrelio.www.listcenter.CustSoldListActivity;
import com.ixrelio.www.listcenter.CustomSoldActivity;
import com.ixrelio.www.listcenter.DayListActivity;
import com.ixrelio.www.listcenter.InStoreCountActivity;
import com.ixrelio.www.listcenter.OutStoreCountActivity;
import com.ixrelio.www.model.StoneChannel;
import com.ixrelio.www.outstoremgr.block.BlockOutStoreListActivity;
import com.ixrelio.www.outstoremgr.block.BlockProccessListActivity;
import com.ixrelio.www.outstoremgr.plate.PlateOutStoreListActivity;
import com.ixrelio.www.settings.AboutUsActivity;
import com.ixrelio.www.settle.IncomeAndCostActivity;
import com.ixrelio.www.settle.NewFeeActivity;
import com.ixrelio.www.storeoption.block.BlockListActivity;
import com.ixrelio.www.storeoption.plate.PlateListActivity;
import com.ixrelio.www.supply.SupplyAndPurchaseActivity;
import com.ixrelio.www.sysmgr.AccountActivity;
import com.ixrelio.www.sysmgr.AuthorityActivity;
import com.ixrelio.www.sysmgr.RoleActivity;
import com.ixrelio.www.webkit.ActivityTransition;
import com.ixrelio.www.webkit.CaseActivity;
import com.ixrelio.www.webkit.HtmlBasicActivity;
import com.ixrelio.www.webkit.TitleBarStyle;

public class ActivityNavigator {
    /**
     * Returns null when a channel that reaches the switch has a type that matches no case, so the
     * caller must check before starting it; every other channel gets an Intent.
     */
    public static Intent createIntentForChannel(Activity activity,
            StoneChannel channel) {
        Intent intent = null;
        // The channel with this label goes through the switch even when it is not a child, so its
        // child type picks the screen instead of the parent detail page.
        if (channel.isChild() || channel.getChannel_tv().equals("荒料加工")) {
            // Each code maps to exactly one screen; for example a child type of 41 yields an
            // Intent for PlateOutStoreListActivity, and 2457 yields the menu editor.
            switch (channel.getChildType()) {
            case 2457: // 自定义菜单
                intent = new Intent(activity, MenuEditActivity.class);
                break;
            case 80: // 成品销售量表
                intent = new Intent(activity, CustSoldListActivity.class);
                break;
            case 81: // 进货台账
                intent = new Intent(activity, InStoreCountActivity.class);
                break;
            case 82: // 出货台账
                intent = new Intent(activity, OutStoreCountActivity.class);
                break;
            case 83:
                intent = new Intent(activity, DayListActivity.class);
                break;

            case 84:// 客户成品进销存
                intent = new Intent(activity, CustomSoldActivity.class);
                break;
            case 10: // 账户管理
                intent = new Intent(activity, AccountActivity.class);
                break;
            case 11: // 角色管理
                intent = new Intent(activity, RoleActivity.class);
                break;
            case 12: // 权限管理
                intent = new Intent(activity, AuthorityActivity.class);
                break;
            case 13: // 办公室维护
                intent = new Intent(activity, OfficeMaintenceActivity.class);
                break;
            case 17: // 人员管理
                intent = new Intent(activity, ContactManagerActivity.class);
                break;
            case 20: // 数据字典
                intent = new Intent(activity, DataDictionaryActivity.class);
                break;
            case 21: // 荒料材质
                intent = new Intent(activity, MaterialListActivity.class);
                break;
            case 22: // 辅助材质
                intent = new Intent(activity, AccessoriesListActivity.class);
                break;
            case 23: // 库区管理
                intent = new Intent(activity, StorehouseActivity.class);
                break;
            case 24:
                intent = new Intent(activity, FeeActivity.class);
                break;
            case 70:// 加工结算单
                intent = new Intent(activity, NewFeeActivity.class);
                break;
            case 71:// 收支列表
                intent = new Intent(activity, IncomeAndCostActivity.class);
                break;
            case 94:
                intent = new Intent(activity, StoneNewsActivity.class);
                break;
            case 90:// 板材供求
                intent = new Intent(activity, SupplyAndPurchaseActivity.class);
                break;
            case 33://荒料盘点
                intent=new Intent(activity,BlockCheckListActivity.class);
                break;
            case 34:// 进板加工
                intent = new Intent(activity, BlockProccessListActivity.class);
                break;
            case 40:// 板材入库
                intent = new Intent(activity, PlateInStoreListActivity.class);
                break;
            case 41:// 板材出库
                intent = new Intent(activity, PlateOutStoreListActivity.class);
                break;
            case 42:// 板材板位查询
                intent = new Intent(activity, PlateListActivity.class);
                break;
            case 43:// 板材盘点
                intent = new Intent(activity, PlateCheckListActivity.class);
                break;
            case 30://进荒入库
                intent = new Intent(activity, BlockInstoreListActivity.class);
                break;
            case 31://荒料出库
                intent = new Intent(activity, BlockOutStoreListActivity.class);
                break;
            case 32:// 荒料板位查询
                intent = new Intent(activity, BlockListActivity.class);
                break;
            case 68:
                intent = new Intent(activity, InquireActivity.class);
                break;
            // Unlisted codes such as 99 leave intent null.
            default:
                break;
            }
        } else {
            // Every other non-child channel gets the same detail screen, and no extras are put on
            // it here.
            intent = new Intent(activity, ParentDetailActivity.class);
        }
        return intent;
    }

    /**
     * Only menu.cmd is used; the rest of the menu object is ignored.
     */
    public static void openMenuItem(Context context, MenuDataInfo menu) {
        openCommand(context, menu.cmd);
    }

    /**
     * Passes no user argument, so the offering screens get their default search style.
     */
    public static void openCommand(Context context, String cmd) {
        openCommandWithArg(context, cmd, null);
    }

    /**
     * Starts the screen for cmd directly instead of returning an Intent, and an unrecognised
     * command does nothing. cmd must not be null, because a switch on a null String throws
     * NullPointerException; matching is exact and case-sensitive.
     */
    public static void openCommandWithArg(Context context, String cmd,
            String userArg) {

        Intent intent = null;

        switch (cmd) {
        case "SUPPLY_PURCHASE":
            intent = new Intent(context, SupplyAndPurchaseActivity.class);
            break;
        case "PUBLISHES":
            intent =  new Intent(context, NotesActivity.class);
            break;
        case "FAVORS":
            intent =  new Intent(context, FavorActivity.class);
            break;
        case "CONTACT_LIST":
        	intent = new Intent(context, ChatHistoryActivity.class); 
            break;
            
        case "ABOUT_US":
        	intent = new Intent(context, AboutUsActivity.class); 
            break;
            
        // PRODUCTS, STONE, ENTERPRISE and SPOTGOODS all open NewOfferingActivity and differ only
        // in the Style extra. A null userArg picks the matching no-argument SearchStyle factory;
        // otherwise the argument is passed through, e.g. cmd "STONE" with userArg "x" puts
        // getStoneStyle("x").
        case "PRODUCTS":
            intent =  new Intent(context, NewOfferingActivity.class);
            if (userArg == null) {
                intent.putExtra("Style",
                        SearchStyle.getProductStyle());
            } else {
                intent.putExtra("Style",
                        SearchStyle.getProductStyle(userArg));
            }
            break;
            
        case "STONE":
            intent =  new Intent(context, NewOfferingActivity.class);
            if (userArg == null) {
                intent.putExtra("Style",
                        SearchStyle.getStoneStyle());
            } else {
                intent.putExtra("Style",
                        SearchStyle.getStoneStyle(userArg));
            }
            break;
            
        case "CASE":
            intent =  new Intent(context, CaseActivity.class);
            break;
            
        case "VIP":
            intent =  new Intent(context, VipIntroduceActivity.class);
            break;
            
        case "ENTERPRISE":
            intent =  new Intent(context, NewOfferingActivity.class);
            if (userArg == null) {
                intent.putExtra("Style",
                        SearchStyle.getOfferingStyle());
            } else {
                intent.putExtra("Style",
                        SearchStyle.getOfferingStyle(userArg));
            }
            break;
            
        case "SPOTGOODS":
            intent =  new Intent(context, NewOfferingActivity.class);
            if (userArg == null) {
                intent.putExtra("Style",
                        SearchStyle.getSpotGoodsStyle());
            } else {
                intent.putExtra("Style",
                        SearchStyle.getSpotGoodsStyle(userArg));
            }
            break;
        case "NEWS":
            intent =  new Intent(context, StoneNewsActivity.class);
            break;
            
        // The braces give this case its own scope for the local style. The page is fixed: id 0, a
        // preset title and right-hand button text, loaded into HtmlBasicActivity under the same
        // extra keys that openWebMenu uses.
        case "WEB_OFFICE": {
            intent = new Intent(context, HtmlBasicActivity.class);
            TitleBarStyle style = new TitleBarStyle();
            style.title = "企业信息管理";
            style.rightText = "预览";
            intent.putExtra("id", 0);
            // The animation name is only passed as an extra here; unlike openWebMenu, no enter
            // animation is applied after the activity starts.
            intent.putExtra("animation", "right_in_left_out");
            intent.putExtra("content_url",
                    "http://appapi.example/company/manageindex");

            intent.putExtra("title_style", style);
            break;
        }
        default:
            break;
        }
        // Null means cmd matched no case, so nothing is started.
        if (intent != null) {
        	context.startActivity(intent);
        }
    }

    /**
     * context must be an Activity, because the enter animation call casts it; any other context
     * fails with ClassCastException after the page has already been started.
     */
    public static void openWebMenu(Context context, MenuDataInfo menu) {

        // Login is checked only when the menu asks for it. A logged-out user is sent to the login
        // prompt instead, the web page is not opened, and no animation runs on that path.
        if (menu.isNeedLogin
                && !DemoHXSDKHelper.getInstance().isLogined()) {
            Intent intent = new Intent(context, SuggestUserLoginActivity.class);
            context.startActivity(intent);

        } else {
            // createWindow supplies every page setting and is dereferenced at once, so it must be
            // non-null on this path.
            HtmlDataInfo info = menu.createWindow;

            // Each window field is copied one-to-one onto the title bar style, which travels to
            // HtmlBasicActivity as the title_style extra.
            TitleBarStyle titleBarstyle = new TitleBarStyle();
            titleBarstyle.title = info.title;
            titleBarstyle.backgroundImage = info.titleBarBackgroud;
            titleBarstyle.leftImage = info.titleLeftButtonImg;
            titleBarstyle.menuImage = info.titleRightButtonImg;
            titleBarstyle.menuIcons = info.titlePopMenuItemImgs;
            titleBarstyle.menuTitles = info.titlePopMenuItems;
            titleBarstyle.menuJs = info.titlePopMenuItemOptionsJSs;
            titleBarstyle.rightText = info.rightTitle;
            Intent intent = new Intent(context, HtmlBasicActivity.class);
            intent.putExtra("id", info.id);
            intent.putExtra("content_url", info.targetUrl);
            intent.putExtra("title_style", titleBarstyle);

            // Only a refreshAgus of 1 enables refresh; 0, 2 or any other value sends false.
            intent.putExtra("refreshable", info.refreshAgus == 1);

            intent.putExtra("animation", info.animationStyle);
            context.startActivity(intent);
            // Runs after startActivity, with the same animationStyle value that was put in the
            // extra.
            ActivityTransition.enterAnimation((Activity)context, info.animationStyle);
        }
    }
}
