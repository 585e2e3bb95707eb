/*
 * Dialog for editing the user name. newInstance stores the current name in the arguments and
 * onCreateView reads it back. onViewCreated fills the field and attaches the text watcher and the
 * close, clear and confirm listeners, each given this fragment and, where needed, the EditText.
 * The caller sets the OnNameConfirmListener through setListener.
 */
package com.ixrelio.www.sysmgr;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ixrelio.www.R;

/**
 * 编辑用户名的对话框，包括一个输入框与确认按钮
 */
public class EditNameDialogFragment extends DialogFragment {
    OnNameConfirmListener listener;

    String name;

    /**
     * Passing the name through the arguments instead of a field keeps it when the fragment is
     * recreated.
     */
    public static EditNameDialogFragment newInstance(String userName) {
        EditNameDialogFragment dialog = new EditNameDialogFragment();
        Bundle args = new Bundle();
        args.putString("NAME", userName);
        dialog.setArguments(args);
        return dialog;
    }

    public EditNameDialogFragment() {
        // Uses the frameless style with the black no-title theme.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Black_NoTitleBar);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        name = getArguments().getString("NAME");
        return inflater.inflate(R.layout.dialog_edit_name, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        final EditText editText = (EditText) view.findViewById(R.id.dialog_edit_name);
        // The literal "null" is treated as no name, so the field starts empty; the cursor is then
        // placed after any existing text.
        if (name != null && !name.equals("null"))
            editText.setText(name);
        editText.setSelection(editText.length());
        editText.addTextChangedListener(new NameTextWatcher(this, editText, view));

        view.findViewById(R.id.acict_left_btn).setOnClickListener(new CloseDialogListener(this));

        view.findViewById(R.id.clear_img).setOnClickListener(new ClearTextListener(this, editText));
        view.findViewById(R.id.acict_right_btn_text).setOnClickListener(new NameConfirmListener(this, editText));
    }

    /**
     * 设置编辑用户名对话框的监听器
     * @param listener  用户对用户名修改后的后续操作
     */
    public void setListener(OnNameConfirmListener listener) {
        this.listener = listener;
    }
}
