/*
 * Lets the user split a fixed list of block or plate in-store attribute codes into selected and
 * unselected groups and stores that choice for the logged-in user. loadHobbies picks the code
 * array and hobby type key from the "attribute" extra and sorts each code using the user's local
 * StoneUserHobby record. Two ListViews with their adapters show the groups and have item click
 * listeners attached. save uploads every code with its flag, and onSaveResponse writes the same
 * flags locally on success and finishes. onBackPressed asks for confirmation when the selected
 * count differs from the loaded one.
 */
package com.ixrelio.www.instoremgr;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrelio.contentobj.StoneUserHobby;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.model.StoneUser;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.utils.DialogUtils;

import com.ixrelio.www.api.AppSettings;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Choose block or plate instore attributes.
 */
public class AttributeSetByBlockActivity extends BasicActivity {
    private ListView selectedListView;
    private ListView unselectedListView;
    SelectedItemsAdapter selectedAdapter;
    UnselectedItemsAdapter unselectedAdapter;
    /**
     * Size of the selected list at load time; onBackPressed compares only this count, so swapping
     * entries without changing the count is not seen as an edit.
     */
    int selectedCount;
    /**
     * Order matters: save sends these codes first, flagged true, followed by the unselected ones
     * flagged false.
     */
    ArrayList<String> selectedHobbies = new ArrayList<>();
    ArrayList<String> unselectedHobbies = new ArrayList<>();
    private String[] hobbyCodes;
    private ImageView backButton;
    /**
     * Comes from the "attribute" extra, default 1: 1 uses the block list and key, 2 the plate list
     * and key.
     */
    private int attributeType;
    private TextView confirmButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_block_instore_parament);
        AppSettings.getInstance().showGuide(this, "app_setting_share_path",
                "attribute_set_guide", false, new int[]{R.drawable.guide_sort});
        loadHobbies();
        initViews();
        bindListeners();
    }

    /**
     * Load the hobby values.
     */
    private void loadHobbies() {
        Intent intent = getIntent();
        attributeType = intent.getIntExtra("attribute", 1);
        String key = "";
        switch (attributeType) {
            case 1:
                // The code list comes from an array resource, and the key names the hobby type
                // used in every local lookup and upload.
                hobbyCodes = getResources().getStringArray(R.array.new_block_instore_list);
                key = "user_block_instore_hobby";
                break;
            case 2:
                key = "user_plate_instore_hobby";
                hobbyCodes = getResources().getStringArray(R.array.new_plate_instore_list);
                break;
            default:
                break;
        }
        StoneUser user = getCurrentLoginUser();
        for (int i = 0; i < hobbyCodes.length; i++) {
            String hobbyCode = hobbyCodes[i];
            StoneUserHobby hobby = ActiveRecordHelper.getInstance().queryFirst(
                    StoneUserHobby.class, "hobbyType=? and hobbyCode=? and userName=?",
                    new Object[]{key, hobbyCode, user.getUserCode()});
            // A code counts as selected only if the user's record exists and its value is exactly
            // "true"; a missing record or any other value puts it in the unselected list.
            if (hobby == null) {
                unselectedHobbies.add(hobbyCode);
            } else if (hobby.getHobbyValue().equals("true")) {
                selectedHobbies.add(hobbyCode);
            } else {
                unselectedHobbies.add(hobbyCode);
            }
        }
        // Records the starting size for the unsaved-changes check in onBackPressed.
        selectedCount = selectedHobbies.size();
    }

    /**
     * Set clicklisteners.
     */
    private void bindListeners() {

        selectedListView.setOnItemClickListener(new MoveToSelectedItemListener(this));

        unselectedListView.setOnItemClickListener(new MoveBackItemListener(this));

        backButton.setOnClickListener(new ExitClickListener(this));

        confirmButton.setOnClickListener(new SaveButtonListener(this));

    }

    /**
     * Save the setting.
     */
    final void save() {
        String key = "";
        switch (attributeType) {
            case 1:
                key = "user_block_instore_hobby";
                break;
            case 2:
                key = "user_plate_instore_hobby";
                break;
        }
        // Two parallel lists pair each code with its flag by index, for example selected [a] and
        // unselected [b, c] give codes [a, b, c] and flags [true, false, false].
        ArrayList<String> codeList = new ArrayList<>();
        ArrayList<Boolean> selectedList = new ArrayList<>();
        int length = selectedHobbies.size();
        for (int i = 0; i < length; i++) {
            codeList.add(selectedHobbies.get(i));
            selectedList.add(true);
        }
        length = unselectedHobbies.size();
        for (int i = 0; i < length; i++) {
            codeList.add(unselectedHobbies.get(i));
            selectedList.add(false);
        }
        // Nothing is stored locally here; local records change only in onSaveResponse once the
        // server reports success.
        ServerApi.getInstance().uploadUserHabitList(key, codeList, selectedList,
                new SaveResponseCallback(this, this));
    }

    /**
     * After save.
     *
     * @param response response
     */
    protected void onSaveResponse(final String response) {
        StoneUser user = getCurrentLoginUser();
        try {
            final JSONObject resultObj = new JSONObject(response);
            if (resultObj.getBoolean("Result")) {
                toast("设置成功！");
                int i = 0;
                int length = 0;
                String key = "";
                switch (attributeType) {
                    case 1:
                        key = "user_block_instore_hobby";
                        break;
                    case 2:
                        key = "user_plate_instore_hobby";
                        break;
                }
                length = selectedHobbies.size();
                for (; i < length; i++) {
                    // Each selected code updates the user's existing record to "true", or creates
                    // one with empty ids, the user's office and version "0".
                    StoneUserHobby hobby = ActiveRecordHelper.getInstance().queryFirst(StoneUserHobby.class,
                            "hobbyType=? and hobbyCode=? and userName=?",
                            new Object[]{key, selectedHobbies.get(i), user.getUserCode()});
                    if (hobby == null) {
                        hobby = new StoneUserHobby("", user.getUserCode(), "", key, selectedHobbies.get(i),
                                "true", "", user.getUserOffice(), user.getUserCode(),
                                "", user.getUserCode(), "", "0");
                    } else {
                        hobby.setHobbyValue("true");
                    }
                    hobby.save();
                }
                length = unselectedHobbies.size();
                // The index is reset to zero for the second pass, which stores "false" for each
                // unselected code in the same way.
                for (i = 0; i < length; i++) {
                    StoneUserHobby hobby = ActiveRecordHelper.getInstance().queryFirst(StoneUserHobby.class,
                            "hobbyType=? and hobbyCode=? and userName=?",
                            new Object[]{key, unselectedHobbies.get(i), user.getUserCode()});
                    if (hobby == null) {
                        hobby = new StoneUserHobby("", user.getUserCode(), "", key, unselectedHobbies.get(i),
                                "false", "", user.getUserOffice(), user.getUserCode(),
                                "", user.getUserCode(), "", "0");
                    } else {
                        hobby.setHobbyValue("false");
                    }
                    hobby.save();
                }
                // Only a successful save closes the screen with RESULT_OK; an error code goes to
                // onErrorResult and the screen stays open.
                setResult(Activity.RESULT_OK, new Intent());
                finish();
            } else {
                final String errCode = resultObj.getString("MSG_CODE");
                onErrorResult(errCode);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Init the views.
     */
    private void initViews() {
        TextView title = (TextView) findViewById(R.id.title);
        ImageView logoCenter = (ImageView) findViewById(R.id.logoCenter);
        logoCenter.setVisibility(View.INVISIBLE);
        backButton = (ImageView) findViewById(R.id.close);
        backButton.setImageResource(R.drawable.mm_title_btn_back_selector);
        title.setText("属性设置");
        // The title bar's delete view is reused as the confirm button.
        confirmButton = (TextView) findViewById(R.id.delete);
        confirmButton.setVisibility(View.VISIBLE);
        confirmButton.setText("完成");
        selectedListView = (ListView) findViewById(
                R.id.selected_items);
        unselectedListView = (ListView) findViewById(
                R.id.unselected_items);
        selectedAdapter = new SelectedItemsAdapter(this);
        unselectedAdapter = new UnselectedItemsAdapter(this);
        selectedListView.setAdapter(selectedAdapter);
        unselectedListView.setAdapter(unselectedAdapter);
    }

    @Override
    public void onBackPressed() {
        // A changed selected count opens a confirm dialog; otherwise the activity closes normally.
        if (selectedCount != selectedHobbies.size()) {
            DialogUtils.getInstance().showMessage(this, "提示",
                    "编辑未保存，确定退出？", new BackClickListener(this));
        } else {
            super.onBackPressed();
        }
    }
}
