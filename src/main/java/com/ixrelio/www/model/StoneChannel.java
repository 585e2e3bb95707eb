/*
 * Models a two-level menu of channels: module entries (parents) that may hold child entries, each
 * with a drawable id, a title, a parent/child marker, a numeric type code and a sort flag.
 * ChannelFactory turns a title string into a channel by looking up its properties in getProperty,
 * and builds the child list for a module title from fixed title arrays. Channels can be passed
 * between Android components as Parcelables, with children written and read recursively. Sorting
 * uses flag through Comparable, while equals and hashCode use the title alone.
 */
package com.ixrelio.www.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrelio.www.R;

import java.util.ArrayList;

public class StoneChannel  implements Parcelable,Comparable<StoneChannel>{

	/**
	 * Drawable resource id; getProperty picks the selected or unselected variant.
	 */
	int channel_icon;

	/**
	 * Used by ChannelFactory.createChannel, which fills every field right after.
	 */
	StoneChannel() {
		super();
	}
	/**
	 * The title string; it is the key getProperty matches on and the only field equals and
	 * hashCode look at.
	 */
	String channel_tv;
	
	public int getChannel_icon() {
		return channel_icon;
	}

	public String getChannel_tv() {
		return channel_tv;
	}

	public int getChannelType() {
		return channelType;
	}

	public int getChildType() {
		return childType;
	}

	/**
	 * 0 marks a parent and 1 a child, as isParent and isChild test; other values make both return
	 * false.
	 */
	int channelType; 
	/**
	 * Sort key for compareTo; in the shown code only createChannel sets it, so channels from the
	 * other constructors keep 0.
	 */
	int flag;

	public ArrayList<StoneChannel> getSubChannel() {
		return subChannel;
	}

	/**
	 * Children of a parent; null for channels from createChannel or creatChildChannel.
	 */
	private ArrayList<StoneChannel> subChannel;

	/**
	 * Returns the same CREATOR instance used by the Parcelable machinery.
	 */
	public static Parcelable.Creator<StoneChannel> getCreator() {
		return CREATOR;
	}

	/**
	 * childType and flag stay 0 here.
	 */
	private StoneChannel(int channel_icon, String channel_tv, int channelType, ArrayList<StoneChannel> subChannel) {
		this.channel_icon = channel_icon;
		this.channel_tv = channel_tv;
		this.channelType = channelType;
		this.subChannel = subChannel;
	}

	/**
	 * Numeric code taken from getProperty's type: negative for module parents (-1 to -9), positive
	 * for children (10 to 94).
	 */
	int childType; 
	/**
	 * subChannel stays null and flag 0 here.
	 */
	private StoneChannel(int channel_icon, String channel_tv, int channelType, int childType) {
		this.channel_icon = channel_icon;
		this.channel_tv = channel_tv;
		this.channelType = channelType;
		this.childType = childType;
	}
	
	
	
	/**
	 * subChannel is stored as given, so a demoted parent keeps a null or empty list rather than a
	 * fresh one.
	 */
	public static StoneChannel creatParentChannel(int channel_icon, String channel_tv, int channelType,
			ArrayList<StoneChannel> subChannel) {
		// a parent without children is treated as a child
		if(subChannel==null||subChannel.size()==0)
			channelType=1;
		return new StoneChannel(channel_icon, channel_tv, channelType, subChannel);
	}

	/**
	 * No check ties channelType to the child role; a caller passing 0 gets a parent with no
	 * children.
	 */
	public static StoneChannel creatChildChannel(int channel_icon, String channel_tv, int channelType, int childType) {
		return new StoneChannel(channel_icon, channel_tv, channelType, childType);
	}

	public boolean isParent() {
		return channelType == 0;
	}

	public boolean isChild() {
		return channelType == 1;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// Write order is icon, title, channelType, childType, then the child count or -1 for null,
		// then each child; the Parcel constructor must read in exactly this order or every later
		// field is misread.
		parcel.writeInt(channel_icon);
		parcel.writeString(channel_tv);
		parcel.writeInt(channelType);
		parcel.writeInt(childType);
		if (subChannel != null) {
			parcel.writeInt(subChannel.size());
			for (int i = 0; i < subChannel.size(); i++) {
				// writeParcelable recurses into the child's own writeToParcel, so a whole tree is
				// flattened depth first.
				parcel.writeParcelable(subChannel.get(i), flags);
			}
		} else {
			parcel.writeInt(-1);
		}

	}

	public static final Parcelable.Creator<StoneChannel> CREATOR = new Creator<StoneChannel>() {

		@Override
		public StoneChannel createFromParcel(Parcel source) {
			return new StoneChannel(source);
		}

		@Override
		public StoneChannel[] newArray(int size) {
			return new StoneChannel[size];
		}
	};

	/**
	 * A count of -1 or 0 both leave an empty list, so a parent sent with a null subChannel comes
	 * back with an empty list, not null.
	 */
	private StoneChannel(Parcel parcel) {
		channel_icon = parcel.readInt();
		channel_tv = parcel.readString();
		channelType = parcel.readInt();
		childType = parcel.readInt();
		subChannel = new ArrayList<StoneChannel>();
		int size = parcel.readInt();
		if (size != -1) {
			for (int i = 0; i < size; i++) {
				// readParcelable is given this class's loader; each element is
				// written with writeParcelable and must be read the same way.
				subChannel.add((StoneChannel) parcel.readParcelable(StoneChannel.class.getClassLoader()));
			}
		}
	}

	@Override
	public int compareTo(StoneChannel another) {
		// Ascending by flag: a module with flag 3 compared with a child with flag 101 returns -1,
		// so parents (flags 1 to 9) sort ahead of all children (101 and up).
		return flag > another.flag ? 1 : (flag < another.flag ? -1 : 0);
	}

	public boolean isAddChannel() {
		// True only when the title equals this fixed literal.
		return channel_tv.equals("添加");
	}
	
	@Override
	public boolean equals(Object obj) {
		if(this==obj)return true;
		// getClass rather than instanceof, so a subclass instance never equals a StoneChannel.
		if(obj==null||getClass()!=obj.getClass())return false;
		StoneChannel channel=(StoneChannel)obj;
		// Two channels with the same title are equal even if icon, type or flag differ, which
		// matters when they are kept in sets or searched in lists.
		return channel_tv.equals(channel.channel_tv);
	}

	@Override
	public int hashCode() {
		return channel_tv.hashCode();
	}

	/**
	 * Holds the nine module titles and, for each, the array of child titles in the order
	 * createChildChannels returns them.
	 */
	public static class ChannelFactory {
		private static String[] systemMgr = { "用户管理", "角色管理", "权限管理" };
		private static String[] basicData = { "数据字典", "物料列表", "仓库管理", "费用类型" };
		private static String[] blockMgr = { "荒料入库", "荒料出库", "荒料库存", "荒料盘点", "荒料加工" };
		private static String[] plateMgr = { "大板入库", "大板出库", "大板库存", "大板盘点" };
		private static String[] productMgr = { "成品入库", "成品出库", "成品库存", "成品盘点" };
		private static String[] accessoriseMgr = { "辅料收货", "辅料退货", "辅料领料", "辅料退料", "辅料库存", "辅料盘点" };
		private static String[] settleCenter = { "新增费用", "费用查询" };
		private static String[] listCenter = { "资金往来", "入库统计", "出库统计", "每日报表", "客户销量" };
		private static String[] cusCenter = { "商业伙伴", "询价管理" };
		private static String mSystemMgr = "系统管理";// 系统管理
		private static String mBasicData = "基础数据";// 基础数据
		private static String mBlockMgr = "荒料管理";// 荒料管理
		private static String mPlateMgr = "大板管理";// 大板管理
		private static String mAccessoriseMgr = "辅料管理";// 辅料管理
		private static String mSettleCenter = "结算中心";// 结算中心
		private static String mCusMgr = "客户管理";// 客户管理
		private static String mListCenter = "报表中心";// 报表中心
		private static String mProductMgr = "成品管理";// 成品管理

		/**
		 * Carries getProperty's four results back to createChannel.
		 */
		static class Property {
			int icon;
			int type;
			int flag;
			int  channelType;
		}

		/**
		 * Walks a chain of exact string matches; enable selects the selected or unselected
		 * drawable. Module titles get channelType 0, a negative type and flags 1 to 9; child
		 * titles get channelType 1, a positive type and flags grouped by section in the hundreds,
		 * with the last five entries at 10000 and above. A title matching no branch returns null.
		 */
		private static Property getProperty(String s, boolean enable) {
			// 各模块的父选项
			int flag, type, channelType, icon;
			Property property;
			if (s.equals(mSystemMgr)) {
				type = -1;
				flag = 1;
				icon = enable ? R.drawable.channel_system_selected : R.drawable.channel_system_unselected;
				channelType = 0;
			} else if (s.equals(mBasicData)) {
				type = -2;
				flag = 2;
				icon = enable ? R.drawable.channel_basic_selected : R.drawable.channel_basic_unselected;
				channelType = 0;
			} else if (s.equals(mBlockMgr)) {
				type = -3;
				flag = 3;
				icon = enable ? R.drawable.channel_block_selected : R.drawable.channel_block_unselected;
				channelType = 0;
			} else if (s.equals(mPlateMgr)) {
				type = -4;
				flag = 4;
				icon = enable ? R.drawable.channel_plate_selected : R.drawable.channel_plate_unselected;
				channelType = 0;
			} else if (s.equals(mProductMgr)) {
				type = -5;
				flag = 5;
				icon = enable ? R.drawable.channel_product_selected : R.drawable.channel_product_unselected;
				channelType = 0;
			} else if (s.equals(mAccessoriseMgr)) {
				type = -6;
				flag = 6;
				icon = enable ? R.drawable.channel_accessories_select : R.drawable.channel_accessories_unselect;
				channelType = 0;
			} else if (s.equals(mSettleCenter)) {
				type = -7;
				flag = 7;
				icon = enable ? R.drawable.channel_settle_center_select : R.drawable.channel_settle_center_unselect;
				channelType = 0;
			} else if (s.equals(mListCenter)) {
				// Type and flag do not follow the same order here: this module has type -9 and
				// flag 8, while the next has type -8 and flag 9.
				type = -9;
				flag = 8;
				icon = enable ? R.drawable.channel_list_center_select : R.drawable.channel_list_center_unselect;
				channelType = 0;
			} else if (s.equals(mCusMgr)) {
				type = -8;
				flag = 9;
				icon = enable ? R.drawable.channel_cus_center_select : R.drawable.channel_cus_center_unselect;
				channelType = 0;
			}
			// 系统管理的子选项
			else if (s.equals("用户管理")) {
				type = 10;
				flag = 101;
				icon = enable ? R.drawable.channel_user_selected : R.drawable.channel_user_unselected;
				channelType = 1;
			} else if (s.equals("角色管理")) {
				type = 11;
				flag = 102;
				icon = enable ? R.drawable.channel_role_selected : R.drawable.channel_role_unselected;
				channelType = 1;
			} else if (s.equals("权限管理")) {
				type = 12;
				flag = 103;
				icon = enable ? R.drawable.channel_permission_selected : R.drawable.channel_permission_unselected;
				channelType = 1;
			} else if (s.equals("组织管理")) {
				// This title is not in the systemMgr array, so createChildChannels never produces
				// it; only a direct createChannel call does.
				type = 13;
				flag = 104;
				icon = enable ? R.drawable.channel_competence_select : R.drawable.channel_competence_unselect;
				channelType = 1;
			}

			// 基础数据的子选项
			else if (s.equals("数据字典")) {
				type = 20;
				flag = 201;
				icon = enable ? R.drawable.channel_dictionary_selected : R.drawable.channel_dictionary_unselected;
				channelType = 1;
			} else if (s.equals("物料列表")) {
				type = 21;
				flag = 202;
				icon = enable ? R.drawable.channel_materials_selected : R.drawable.channel_materials_unselected;
				channelType = 1;
			} else if (s.equals("仓库管理")) {
				type = 23;
				flag = 203;
				icon = enable ? R.drawable.channel_warehouse_selected : R.drawable.channel_warehouse_unselected;
				channelType = 1;
			} else if (s.equals("费用类型")) {
				type = 24;
				flag = 204;
				icon = enable ? R.drawable.channel_fee_selected : R.drawable.channel_fee_unselected;
				channelType = 1;
			}
			// 荒料的子选项
			else if (s.equals("荒料出库")) {
				// The out entry gets flag 301 and the in entry 302 even though their types are 31
				// and 30, so sorting by flag lists out before in.
				type = 31;
				flag = 301;
				icon = enable ? R.drawable.channel_block_out_select : R.drawable.channel_block_out_unselect;
				channelType = 1;
			} else if (s.equals("荒料入库")) {
				type = 30;
				flag = 302;
				icon = enable ? R.drawable.channel_block_in_select : R.drawable.channel_block_in_unselect;
				channelType = 1;
			} else if (s.equals("荒料库存")) {
				type = 32;
				flag = 303;
				icon = enable ? R.drawable.channel_block_storage_select : R.drawable.channel_block_storage_unselect;
				channelType = 1;
			} else if (s.equals("荒料盘点")) {
				type = 33;
				flag = 304;
				icon = enable ? R.drawable.channel_block_point_select : R.drawable.channel_block_point_unselect;
				channelType = 1;
			} else if (s.equals("荒料加工")) {
				type = 34;
				flag = 305;
				icon = enable ? R.drawable.channel_block_machining_select : R.drawable.channel_block_machining_unselect;
				channelType = 1;
			}

			// 大板的子选项
			else if (s.equals("大板出库")) {
				// Same pattern as the block entries: out has flag 401 and type 41, in has flag 402
				// and type 40.
				type = 41;
				flag = 401;
				icon = enable ? R.drawable.channel_plate_out_selected : R.drawable.channel_plate_out_unselected;
				channelType = 1;
			} else if (s.equals("大板入库")) {
				type = 40;
				flag = 402;
				icon = enable ? R.drawable.channel_plate_in_selected : R.drawable.channel_plate_in_unselected;
				channelType = 1;
			} else if (s.equals("大板库存")) {
				type = 42;
				flag = 403;
				icon = enable ? R.drawable.channel_plate_storage_selected : R.drawable.channel_plate_storage_unselected;
				channelType = 1;
			} else if (s.equals("大板盘点")) {
				type = 43;
				flag = 404;
				icon = enable ? R.drawable.channel_plate_point_selected : R.drawable.channel_plate_point_unselected;
				channelType = 1;
			}

			// 辅料的子选项
			else if (s.equals("辅料列表")) {
				// Not in the accessoriseMgr array, so createChildChannels never builds it; its
				// type 22 also sits outside this section's 60s range.
				type = 22;
				flag = 501;
				icon = enable ? R.drawable.channel_accessorise_list_select : R.drawable.channel_accessorise_list_unselect;
				channelType = 1;
			} else if (s.equals("辅料收货")) {
				type = 60;
				flag = 502;
				icon = enable ? R.drawable.channel_accessorise_in_select : R.drawable.channel_accessorise_in_unselect;
				channelType = 1;
			} else if (s.equals("辅料退货")) {
				type = 61;
				flag = 503;
				icon = enable ? R.drawable.channel_accessorise_out_select : R.drawable.channel_accessorise_out_unselect;
				channelType = 1;
			} else if (s.equals("辅料领料")) {
				type = 62;
				flag = 504;
				icon = enable ? R.drawable.channel_accessorise_get_select : R.drawable.channel_accessorise_get_unselect;
				channelType = 1;
			} else if (s.equals("辅料退料")) {
				type = 63;
				flag = 505;
				icon = enable ? R.drawable.channel_accessorise_re_select : R.drawable.channel_accessorise_re_unselect;
				channelType = 1;
			} else if (s.equals("辅料库存")) {
				type = 64;
				flag = 506;
				icon = enable ? R.drawable.channel_accessorise_storage_select : R.drawable.channel_accessorise_storage_unselect;
				channelType = 1;
			} else if (s.equals("辅料盘点")) {
				type = 65;
				flag = 507;
				icon = enable ? R.drawable.channel_accessorise_point_select : R.drawable.channel_accessorise_point_unselect;
				channelType = 1;
			}

			// 成品的子选项
			else if (s.equals("成品入库")) {
				type = 50;
				flag = 601;
				icon = enable ? R.drawable.channel_product_in_select : R.drawable.channel_product_in_unselect;
				channelType = 1;
			} else if (s.equals("成品出库")) {
				type = 51;
				flag = 602;
				icon = enable ? R.drawable.channel_product_out_select : R.drawable.channel_product_out_unselect;
				channelType = 1;
			} else if (s.equals("成品库存")) {
				type = 52;
				flag = 603;
				icon = enable ? R.drawable.channel_product_storage_select : R.drawable.channel_product_storage_unselect;
				channelType = 1;
			} else if (s.equals("成品盘点")) {
				type = 53;
				flag = 604;
				icon = enable ? R.drawable.channel_product_point_select : R.drawable.channel_product_point_unselect;
				channelType = 1;
			}

			// 结算中心的子选项
			else if (s.equals("费用查询")) {
				type = 71;
				flag = 701;
				icon = enable ? R.drawable.channel_select_fee_select : R.drawable.channel_select_fee_unselect;
				channelType = 1;
			} else if (s.equals("新增费用")) {
				type = 70;
				flag = 702;
				icon = enable ? R.drawable.channel_add_fee_select : R.drawable.channel_add_fee_unselect;
				channelType = 1;
			}
			// 报表中心的子选项
			else if (s.equals("资金往来")) {
				type = 80;
				flag = 801;
				icon = enable ? R.drawable.channel_commercial_dealings_select : R.drawable.channel_commercial_dealings_unselect;
				channelType = 1;
			} else if (s.equals("入库统计")) {
				type = 81;
				flag = 802;
				icon = enable ? R.drawable.channel_in_count_select : R.drawable.channel_in_count_unselect;
				channelType = 1;
			} else if (s.equals("出库统计")) {
				type = 82;
				flag = 803;
				icon = enable ? R.drawable.channel_out_count_select : R.drawable.channel_out_count_unselect;
				channelType = 1;
			} else if (s.equals("每日报表")) {
				type = 83;
				flag = 804;
				icon = enable ? R.drawable.channel_everyday_list_select : R.drawable.channel_everyday_list_unselect;
				channelType = 1;
			} else if (s.equals("客户销量")) {
				type = 84;
				flag = 805;
				icon = enable ? R.drawable.channel_cus_sale_amout_select : R.drawable.channel_cus_sale_amout_unselect;
				channelType = 1;
			}
			// 客户管理的子选项
			else if (s.equals("商业伙伴")) {
				type = 17;
				flag = 901;
				icon = enable ? R.drawable.channel_business_partner_select : R.drawable.channel_business_partner_unselect;
				channelType = 1;
			} else if (s.equals("询价管理")) {
				type = 68;
				flag = 902;
				icon = enable ? R.drawable.channel_inquiry_mgr_select : R.drawable.channel_inquiry_mgr_unselect;
				channelType = 1;
			}
			// 每个tab的子选项 现货查询 信息查询
			else if (s.equals("现货查询")) {
				// None of these five titles appears in any child array, so they exist only through
				// direct createChannel calls.
				type = 91;
				flag = 10000;
				icon = enable ? R.drawable.channel_stock_info_select : R.drawable.channel_stock_info_unselect;
				channelType = 1;

			} else if (s.equals("供求信息")) {
				type = 90;
				flag = 10001;
				icon = enable ? R.drawable.channel_deal_info_select : R.drawable.channel_deal_info_unselect;
				channelType = 1;

			} else if (s.equals("求购信息")) {
				type = 92;
				flag = 10002;
				icon = enable ? R.drawable.channel_purchase_info_select : R.drawable.channel_purchase_info_unselect;
				channelType = 1;
			}

			else if (s.equals("企业")) {
				type = 93;
				flag = 10003;
				icon = enable ? R.drawable.channel_company_select : R.drawable.channel_company_unselect;
				channelType = 1;
			}

			else if (s.equals("行业新闻")) {
				type = 94;
				flag = 10004;
				icon = enable ? R.drawable.channel_lates_news_select : R.drawable.channel_lates_news_unselect;
				channelType = 1;
			} else {
				return null;
			}
			// Reached only after a branch has set all four locals, which Java's
			// definite-assignment rule requires.
			property = new Property();
			property.icon = icon;
			property.type = type;
			property.flag = flag;
			property.channelType = channelType;
			return property;
		}

		/**
		 * Example: the block module title with enable true gives channelType 0, childType -3, flag
		 * 3 and the selected block icon, with subChannel left null; unlike creatParentChannel, no
		 * demotion to child happens here. Returns null when the title is unknown.
		 */
		public static StoneChannel createChannel(String title, boolean enable) {
			StoneChannel channel = new StoneChannel();
			channel.channel_tv = title;
			Property property = getProperty(title, enable);
			if (property != null) {
				channel.channel_icon = property.icon;
				channel.channelType = property.channelType;
				channel.childType = property.type;
				channel.flag = property.flag;
			} else {
				return null;
			}
			return channel;
		}

		/**
		 * Children are always built with enable false, so they carry unselected icons; titles
		 * getProperty does not know are dropped.
		 */
		public static ArrayList<StoneChannel> createChildChannels(String parentTitle) {
			ArrayList<StoneChannel> subChannels = new ArrayList<StoneChannel>();
			String[] titles = null;
			if (parentTitle.equals(mSystemMgr)) {
				titles = systemMgr;
			} else if (parentTitle.equals(mBasicData)) {
				titles = basicData;
			} else if (parentTitle.equals(mBlockMgr)) {
				titles = blockMgr;
			} else if (parentTitle.equals(mPlateMgr)) {
				titles = plateMgr;
			} else if (parentTitle.equals(mProductMgr)) {
				titles = productMgr;
			} else if (parentTitle.equals(mAccessoriseMgr)) {
				titles = accessoriseMgr;
			} else if (parentTitle.equals(mSettleCenter)) {
				titles = settleCenter;
			} else if (parentTitle.equals(mListCenter)) {
				titles = listCenter;
			} else if (parentTitle.equals(mCusMgr)) {
				titles = cusCenter;
			}

			// titles is set only when parentTitle equals one of the nine module titles above.
			for (String s : titles) {
				StoneChannel channel = createChannel(s, false);
				if (channel != null)
					subChannels.add(channel);
			}
			return subChannels;
		}
	}
}
