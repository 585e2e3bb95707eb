/*
 * Lists dictionary types from the local store and, once a type is tapped, that type's values, with
 * adding, editing and deleting values through server calls. The listener classes in this package
 * read and write the activity's fields. selectedTapeIndex picks the type, selectedValuePosition
 * picks the value that edit and delete act on, and tapeSelected gates adding. Each change runs
 * dialog listener, then a request method, then a response callback, and success is mirrored into
 * the local store, the values list and, for defaults, SharedPreferences keyed by type code.
 */
package com.ixrelio.www.basicdata.dictionary;

import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixrelio.contentobj.StoneDataDictionaryTape;
import com.ixrelio.contentobj.StoneDataDictionaryValue;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import dortevo.framework.util.DensityUtils;
import dortevo.framework.util.ScreenUtils;

/**
 * 数据字典界面
 */
public class DataDictionaryActivity extends BasicActivity implements View.OnClickListener {
    private EditText searchInput;//搜索框
    private ListView tapeList;//字典类型列表
    ImageView addButton;//添加按钮
    private ImageView backButton;//返回按钮
    ImageView clearButton;//清除按钮
    /**
     * Reassigned by loadTapes and by TypeSearchWatcher. selectedTapeIndex indexes into whichever
     * list is current.
     */
    List<StoneDataDictionaryTape> tapes = new ArrayList<>();//字典类型列表
    List<StoneDataDictionaryValue> values;//字典值列表
    TapeListAdapter tapeAdapter;//字典类型适配器
    ValueListAdapter valueAdapter;//字典值列表适配器
    /**
     * Defaults to 0. tapeSelected stays false until a type row is tapped, and onClick checks it
     * before opening the add dialog.
     */
    int selectedTapeIndex = 0;//当前选中的字典类型位置
    /**
     * -1 means no value is chosen. TapeItemClickListener resets it on every type tap, and
     * handleAddResponse points it at the newly added last row.
     */
    int selectedValuePosition = -1;//定位值列表弹窗对应的item
    boolean tapeSelected;//看是否已选择某个字典类型，判断是否可以添加字典值
    PopupWindow popupWindow;//字典值的编辑删除弹窗
    private View popupView;//弹窗内的布局

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // loadTapes runs first so tapes and values are filled before initViews creates the
        // adapters.
        setContentView(2130968669);
        loadTapes();//从本地数据库获取字典类型数据
        initViews();
        setupListeners();
    }

    //设置监听
    private void setupListeners() {
        backButton.setOnClickListener(this);//返回关闭点击
        addButton.setOnClickListener(this);//添加按钮点击
        clearButton.setOnClickListener(this);//清除按钮点击
        searchInput.addTextChangedListener(new TypeSearchWatcher(this));//搜索框内容变化
    }

    /**
     * 从本地数据库获取字典类型数据
     */
    private void loadTapes() {
        tapes = ActiveRecordHelper.getInstance().queryAll(StoneDataDictionaryTape.class);
        values = new ArrayList<>();//初始化字典值list
        values.clear();
    }

    /**
     * 根据选中的字典类型查询字典值
     */
    public void refreshValues() {
        // Reads tapes.get(selectedTapeIndex), so the index must lie inside the current tapes list.
        values.clear();
        //根据字典类型编码查询字典值
        values = ActiveRecordHelper.getInstance().queryByField(StoneDataDictionaryValue.class, "basCodeTypeCode", tapes.get(selectedTapeIndex).getcodeTape());
        valueAdapter.notifyDataSetChanged();
    }

    private void initViews() {
        //标题栏
        ((TextView) findViewById(R.id.textview_appbar_title)).setText("数据字典");
        addButton = (ImageView) findViewById(R.id.imageview_appbar_right);//添加按钮
        addButton.setImageResource(2130837599);
        backButton = (ImageView) findViewById(R.id.imageview_appbar_left);//返回按钮
        backButton.setImageResource(2130839511);
        searchInput = (EditText) findViewById(R.id.edittext_search);//搜索框
        searchInput.setHint("输入要搜索的类型关键字");
        clearButton = (ImageView) findViewById(R.id.imageview_clear);//清除搜索框按钮
        tapeList = (ListView) findViewById(R.id.lv_tapes);//字典type列表
        // valueList is only a local variable; later updates to the values go through valueAdapter.
        ListView valueList = (ListView) findViewById(R.id.lv_values);//字典值列表

        //字典类型和字典值适配器
        tapeAdapter = new TapeListAdapter(this);
        valueAdapter = new ValueListAdapter(this);
        //设置字典type和值的适配器
        tapeList.setAdapter(tapeAdapter);
        valueList.setAdapter(valueAdapter);
        // Type row taps go to TapeItemClickListener, which sets the selection and loads the
        // values.
        bindTapeList(tapeList);
    }

    /**
     * 在anchorView的上方或下方显示编辑删除弹窗，flag未使用
     */
    protected void showPopup(View anchorView, boolean flag) {
        // The popup is built on first use and then reused, so its size and item listeners are set
        // once.
        if (popupWindow == null) {
            createPopup();
        }

        int[] location = new int[2];
        //获取anchorView在屏幕上的坐标
        anchorView.getLocationOnScreen(location);

        //获取屏幕的物理尺寸
        int screenHeight = ScreenUtils.getScreenHeight(this);
        ScreenUtils.getScreenWidth(this);

        //计算pop浮窗位置
        int xPos = location[0] + (anchorView.getWidth() - popupWindow.getWidth()) / 2;//令浮窗水平居中于anchorView

        // The popup is centred on the anchor and placed on the roomier side. For example, an
        // anchor at x=100 with width 300 and a popup width of 240 gives xPos 130. On a 1920px-high
        // screen, an anchor at y=1200 is below 960, so the popup opens above it at 1200 minus the
        // popup height. An anchor at y=400 gets the popup at 400 plus the anchor height.
        if (location[1] > screenHeight / 2) {
            //anchorView在屏幕下半部分时，浮窗显示在其上方
            popupWindow.setAnimationStyle(2131362137);
            popupView.setBackgroundResource(2130839274);
            popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, xPos, location[1] - popupWindow.getHeight());
        } else {
            //否则显示在其下方
            popupWindow.setAnimationStyle(2131362138);
            popupView.setBackgroundResource(2130839277);
            popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, xPos, location[1] + anchorView.getHeight());
        }

    }

    /**
     * 创建弹窗，设置宽高和点击监听
     */
    private void createPopup() {
        popupView = getLayoutInflater().inflate(2130969027, null);//显示的布局
        // The fixed size of 120 by 48 dp is converted to pixels for the screen density. The false
        // argument makes the popup non-focusable at first, which setFocusable below overrides.
        popupWindow = new PopupWindow(popupView, DensityUtils.dpToPx(this, 120.0F), DensityUtils.dpToPx(this, 48.0F), false);
        popupView.findViewById(R.id.tv_edit).setOnClickListener(new EditClickListener(this));
        popupView.findViewById(R.id.tv_delete).setOnClickListener(new DeleteClickListener(this));
        popupWindow.setOutsideTouchable(true);//触摸popupwindow外部，popupwindow消失。这个要求你的popupwindow要有背景图片才可以成功

        //使弹窗可获得焦点
        popupWindow.setFocusable(true);
        //设置背景，使点击back键和外部区域可关闭弹窗
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // update() applies the focus and background settings to the already-created popup window.
        popupWindow.update();
    }

    private void bindTapeList(ListView listView) {
        tapeList.setOnItemClickListener(new TapeItemClickListener(this));
    }

    /**
     * 弹出添加字典值的对话框
     */
    public void showAddDialog() {
        // The entered text goes to AddValueDialogListener, which validates it before any request
        // is sent.
        DialogUtils.getInstance().showEditDialog(this, "", "", false, false, true,
                new AddValueDialogListener(this));//add的对话框
    }

    /**
     * 弹出删除确认框
     */
    public void confirmDelete() {
        // The chosen value's office code travels with the confirm listener. The literal "null"
        // there marks an entry that DeleteConfirmListener refuses to delete.
        String code = values.get(selectedValuePosition).getofficeCode();
        DialogUtils.getInstance().showMessage(this, "删除提示框", "确定要删除该条数据", new DeleteConfirmListener(this, code));
    }

    /**
     * 调用删除API删除字典值
     */
    protected void deleteValue() {
        //key为字典值的code，value为字典值的version
        String key = values.get(selectedValuePosition).getCode(), value = values.get(selectedValuePosition).getVersion();
        // The callback keeps the code so the local row is removed only after the server confirms
        // the delete.
        ServerApi.getInstance().deleteBctData(key, value, new DeleteResponseCallback(this, key));
    }

    //调用添加API添加字典值
    protected void addValue(String s, boolean b) {
        // Sends the selected type's code, the new text, an empty third field and the default flag.
        // The same flag is kept in AddResponseCallback.
        ServerApi.getInstance().createBctData(tapes.get(selectedTapeIndex).getcodeTape(), s, "",
                b, new AddResponseCallback(this, b));
    }

    //上面添加字典值调用添加API后，然后调用的回调
    protected void handleAddResponse(String response, boolean b) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Builds the local record from the server JSON, leaving the fifth field empty. A
            // missing key throws JSONException, which is only printed, so nothing is saved and no
            // toast appears.
            StoneDataDictionaryValue value = new StoneDataDictionaryValue(jsonObject.getInt("BAS_CODE_DEF_ID"),
                    jsonObject.getString("BAS_CODE_TYPE_CODE"),
                    jsonObject.getString("CODE"),
                    jsonObject.getString("VALUE"),
                    "",
                    jsonObject.getString("REMARK"),
                    jsonObject.getString("OFFICE_CODE"),
                    jsonObject.getString("CREATE_USER"),
                    jsonObject.getString("CREATE_TIME"),
                    jsonObject.getString("UPDATE_USER"),
                    jsonObject.getString("UPDATE_TIME"), b, jsonObject.getString("REC"));

            value.save();//保存添加的字典值到本地数据库
            values.add(value);
            // The selection moves to the new last row. For example, with 3 values before the add,
            // the position becomes 3.
            selectedValuePosition = values.size() - 1;
            valueAdapter.notifyDataSetChanged();
            toast("添加成功");

            if (b) {
                // Defaults are kept in the "StoneDataDictionaryValue" preferences file, with one
                // entry per type code holding the default value's text. Mode 0 is private. A new
                // default overwrites that type's previous entry.
                SharedPreferences sp = getSharedPreferences("StoneDataDictionaryValue", 0);
                SharedPreferences.Editor editor = sp.edit();//对sp进行修改
                editor.putString(jsonObject.getString("BAS_CODE_TYPE_CODE"), jsonObject.getString("VALUE"));
                // commit() writes the preference synchronously on the calling thread.
                editor.commit();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //点击弹窗中的编辑调用的方法，弹出编辑对话框
    public void editValue() {
        String value = values.get(selectedValuePosition).getCodeValue();
        String officeCode = values.get(selectedValuePosition).getofficeCode();
        SharedPreferences sp = getSharedPreferences("StoneDataDictionaryValue", 0);
        String Type = values.get(selectedValuePosition).getbasCodeTypeCode();//当前item的字典值类型

        // A type with no stored default reads back the literal "null". For example, if the stored
        // default is "cm" and this value is "cm", the dialog gets true; with no entry it gets
        // false.
        String value1 = sp.getString(Type, "null");
        DialogUtils.getInstance().showEditDialog(this, "", value, officeCode.equals("null"), value1.equals(value), true,
                new ValueClickListener(this, officeCode, value));
    }

    //编辑确定后调用的方法
    protected void updateValue(String s, boolean isdefault) {
        // Code, remark and version come from the selected row. Only the text and the default flag
        // change in the edit request.
        String code = values.get(selectedValuePosition).getCode();
        String remark = values.get(selectedValuePosition).getRemark();
        String version = values.get(selectedValuePosition).getVersion();
        // The callback carries the new text and flag so handleUpdateResponse can update the
        // default entry.
        ServerApi.getInstance().editBctData(code, s, remark, version, isdefault, new ValueUpdateCallback(this, s, isdefault));
    }

    /**
     * 编辑保存成功后更新本地数据
     */
    protected void handleUpdateResponse(String response, String value0, boolean isdefault) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            int id = jsonObject.getInt("BAS_CODE_DEF_ID");
            String typeCode = jsonObject.getString("BAS_CODE_TYPE_CODE");
            String code = jsonObject.getString("CODE");
            String codeValue = jsonObject.getString("VALUE");
            String remark = jsonObject.getString("REMARK");
            String officeCode = jsonObject.getString("OFFICE_CODE");
            String createUser = jsonObject.getString("CREATE_USER");
            String createTime = jsonObject.getString("CREATE_TIME");
            String updateUser = jsonObject.getString("UPDATE_USER");
            String updateTime = jsonObject.getString("UPDATE_TIME");
            String rec = jsonObject.getString("REC");
            // The selected row object is passed together with the server's fields, so
            // selectedValuePosition must still point at the edited value when the reply arrives.
            StoneDataDictionaryValue value = values.get(selectedValuePosition);

            ActiveRecordHelper.getInstance().saveDataDictionaryValue(id, code, officeCode, createUser, createTime, value,
                    codeValue, remark, updateUser, updateTime, rec, isdefault);

            // Re-reads the current type's values from the store so the list shows the saved edit.
            refreshValues();
            valueAdapter.notifyDataSetChanged();
            toast("修改成功");
            popupWindow.dismiss();
            // The same default rule as for adding applies: the edited text becomes the stored
            // default for its type code.
            if (isdefault) {
                SharedPreferences sp = getSharedPreferences("StoneDataDictionaryValue", 0);
                SharedPreferences.Editor editor = sp.edit();//对sp进行修改
                editor.putString(typeCode, codeValue);
                editor.commit();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    //标题栏按钮和清除按钮的点击处理
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageview_clear:
                searchInput.setText("");
                break;
            case R.id.imageview_appbar_left://关闭当前界面
                finish();
                break;
            case R.id.imageview_appbar_right://添加字典值
                // A type must be chosen because addValue and the duplicate check both read
                // tapes.get(selectedTapeIndex).
                if (!tapeSelected)
                    toast("请先选择一项类型");
                else showAddDialog();
                break;
            default:
                break;
        }
    }
}
