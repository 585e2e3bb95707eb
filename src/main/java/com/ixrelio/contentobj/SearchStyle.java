/*
 * Holds the settings a search page is opened with: hint text, whether the input starts editable,
 * the result URL, and the names of the JavaScript functions called for the back, input and search
 * actions. Static factories build five presets, each as a pair in which the no-argument form
 * passes a fixed default URL to the URL form. The URL form sets every field except the
 * right-button ones. Instances pass between Android components as a Parcelable: writeToParcel and
 * the Parcel constructor move five strings and then openMode, in one fixed order.
 */
package com.ixrelio.contentobj;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchStyle implements Parcelable{
	
	/**
	 * These are the two openMode values the presets assign. Only getHomeStyle uses EDIT; every
	 * other preset uses NOT_EDIT, which is also the field's default.
	 */
	public static  int NOT_EDIT=0;
	public static  int EDIT=-1;
	public String searchHint;	//输入框的提示文字
	public int openMode=NOT_EDIT;		//打开搜索页面的默认模式(0-表示不可输入，-1表示可输入)
	public String url;			//跳转搜索结果页地址url
	public String backBtnJsMethod;	//保存在浏览器内的返回按钮的js方法名称
	public String searchLabelJsMethod;  //保存在浏览器内点击输入搜索文字时的的js方法名称
	public String searachBtnJsMethod;//保存在浏览器内点击搜索按钮时的的js方法名称
	
	//浏览器页面右上角的按钮属性
	public String rightBtnJs; 		//浏览器页面右上角的按钮调用的js方法
	public String rightText;			//浏览器页面右上角的按钮的文字
	public String rightImageUrl;		//浏览器页面右上角的按钮的图片的url
	
	/**
	 * Leaves every string null and openMode at NOT_EDIT; the factories fill in the fields after
	 * construction.
	 */
	public SearchStyle() {
		super();
	}
	
	public static SearchStyle getOfferingStyle(){
		return getOfferingStyle("http://api.portal.example/apis/company/companysearch");
	}
	
	/**
	 * Callers can pass their own search URL. All five presets use the same three JavaScript names
	 * for back, input and search; only the hint, URL and open mode differ.
	 */
	public static SearchStyle getOfferingStyle(String searchUrl){
		SearchStyle searchStyle=new SearchStyle();
		//添加搜索界面提示文字
		searchStyle.url=searchUrl;
		searchStyle.searchHint="找企业、找石种";
		searchStyle.openMode=NOT_EDIT;
		searchStyle.backBtnJsMethod="backToResultList";
		searchStyle.searchLabelJsMethod="showHotLetterAndHistory";
		searchStyle.searachBtnJsMethod="startSearch";
		return searchStyle;
	}
	
	public static SearchStyle getSpotGoodsStyle(){
		return getSpotGoodsStyle("http://api.portal.example/spotgoods/spotgoodssearch");
	}
	
	public static SearchStyle getSpotGoodsStyle(String searchUrl){
		SearchStyle searchStyle=new SearchStyle();
		//添加搜索界面提示文字
		searchStyle.url=searchUrl;
		searchStyle.searchHint="找现货";
		searchStyle.openMode=NOT_EDIT;
		searchStyle.backBtnJsMethod="backToResultList";
		searchStyle.searchLabelJsMethod="showHotLetterAndHistory";
		searchStyle.searachBtnJsMethod="startSearch";
		return searchStyle;
	}
	
	public static SearchStyle getProductStyle(){
		return getProductStyle("http://api.portal.example/company/productssearch");
	}
	
	public static SearchStyle getProductStyle(String searchUrl){
		SearchStyle searchStyle=new SearchStyle();
		//添加搜索界面提示文字
		searchStyle.url=searchUrl;
		searchStyle.searchHint="找产品";
		searchStyle.openMode=NOT_EDIT;
		searchStyle.backBtnJsMethod="backToResultList";
		searchStyle.searchLabelJsMethod="showHotLetterAndHistory";
		searchStyle.searachBtnJsMethod="startSearch";
		return searchStyle;
	}
	
	public static SearchStyle getStoneStyle(){
		return getStoneStyle("http://api.portal.example/spotgoods/stonesearch");
	}
	
	public static SearchStyle getStoneStyle(String searchUrl){
		SearchStyle searchStyle=new SearchStyle();
		//添加搜索界面提示文字
		searchStyle.url=searchUrl;
		searchStyle.searchHint="找石种";
		searchStyle.openMode=NOT_EDIT;
		searchStyle.backBtnJsMethod="backToResultList";
		searchStyle.searchLabelJsMethod="showHotLetterAndHistory";
		searchStyle.searachBtnJsMethod="startSearch";
		return searchStyle;
	}
	/**
	 * Composite search is the only preset that opens with the input already editable (EDIT).
	 */
	public static SearchStyle getHomeStyle(){
		return getHomeStyle("http://api.portal.example/home/compositesearch");
	}
	
	public static SearchStyle getHomeStyle(String searchUrl){
		SearchStyle searchStyle=new SearchStyle();
		//添加搜索界面提示文字
		searchStyle.url=searchUrl;
		searchStyle.searchHint="找石种/找企业/找供求/找现货";
		searchStyle.openMode=EDIT;
		searchStyle.backBtnJsMethod="backToResultList";
		searchStyle.searchLabelJsMethod="showHotLetterAndHistory";
		searchStyle.searachBtnJsMethod="startSearch";
		return searchStyle;
	}
	
	/**
	 * Reads the fields in exactly the order writeToParcel writes them; moving one read without its
	 * matching write puts values into the wrong fields. The right-button fields are neither
	 * written nor read, so a copy rebuilt from a Parcel has them null.
	 */
	protected SearchStyle(Parcel in) {
		searchHint = in.readString();
		url = in.readString();
		backBtnJsMethod = in.readString();
		searchLabelJsMethod = in.readString();
		searachBtnJsMethod=in.readString();
		openMode = in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(searchHint);
		dest.writeString(url);
		dest.writeString(backBtnJsMethod);
		dest.writeString(searchLabelJsMethod);
		dest.writeString(searachBtnJsMethod);
		dest.writeInt(openMode);
	}

	/**
	 * Android looks up this static field by the name CREATOR to rebuild single instances and
	 * arrays from a Parcel.
	 */
	public static final Parcelable.Creator<SearchStyle> CREATOR = new Parcelable.Creator<SearchStyle>() {
		@Override
		public SearchStyle createFromParcel(Parcel in) {
			return new SearchStyle(in);
		}

		@Override
		public SearchStyle[] newArray(int size) {
			return new SearchStyle[size];
		}
	};
}
