/*
 * Builds and shows the app's custom dialogs: message and confirm boxes, single- and multi-choice
 * lists, date and time pickers, input and editor boxes, and action sheets. Most methods inflate a
 * layout, place it in a Dialog styled with CustomDialogStyle and wire its buttons to small
 * listener classes. Those listeners receive this instance, the dialog and the caller's callbacks.
 * Every custom Dialog gets the same width, 90% of the screen width, which is computed on first use
 * and cached in the singleton. showMessage, showConfirm and showChoice add default arguments and
 * funnel into showDialog, and showRoleSelector returns its dialog unshown.
 */
package com.ixrelio.www.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.preference.stoneview.CircleImageView;
import com.ixrelio.contentobj.StoneRole;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.datepicker.DatePickerDialog;
import com.ixrelio.www.sysmgr.CheckableRoleAdapter;

import com.ixrelio.www.api.AppSettings;
import dortevo.framework.util.ScreenUtils;
import dortevo.framework.util.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 对话框封装
 */
@SuppressLint("InflateParams")
public class DialogUtils {

    /**
     * Created on the first getInstance call; it also carries the cached dialog width, so the width
     * computed for the first dialog is reused by later ones.
     */
    private static DialogUtils instance;

    private DialogUtils() {
    }

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static DialogUtils getInstance() {
        if (instance == null)
            instance = new DialogUtils();
        return instance;
    }

    /**
     * 显示对话框，只设置确定按钮的监听器
     *
     * @param context         引用
     * @param title           标题
     * @param message         消息
     * @param onClickListener 确定按钮的监听器
     */
    public void showMessage(Context context, String title, String message,
                            View.OnClickListener onClickListener) {
        // Passes null as the cancel listener, so the left button only cancels the dialog.
        showConfirm(context, title, message, null, onClickListener);
    }

    /**
     * 显示带确定取消按钮的对话框
     *
     * @param context         引用
     * @param title           标题
     * @param message         消息
     * @param onClickListener 取消按钮的监听器
     * @param listener2       确定按钮的监听器
     */
    public void showConfirm(Context context, String title, String message,
                            View.OnClickListener onClickListener, View.OnClickListener listener2) {
        // Always passes true for show, so both buttons are visible.
        showChoice(context, title, message, true, onClickListener, listener2);
    }

    /**
     * 带取消选项的提示框
     *
     * @param context    引用
     * @param title      标题
     * @param message    消息
     * @param show       是否显示取消按钮
     * @param onCol      取消按钮的监听器
     * @param onConfirmC 确定按钮的监听器
     */
    public void showChoice(Context context, String title, String message, boolean show,
                           View.OnClickListener onCol, View.OnClickListener onConfirmC) {
        // Supplies the fixed cancel and confirm labels. With show false the left button is hidden,
        // but it is still wired to cancel the dialog.
        showDialog(context, title, message, "取消", "确定", show, onCol, onConfirmC);
    }

    /**
     * 带取消选项的提示框
     *
     * @param context    引用
     * @param title      标题
     * @param message    消息
     * @param leftText   左按钮文本
     * @param rightText  右按钮文本
     * @param show       是否显示取消按钮
     * @param onCol      取消按钮的监听器
     * @param onConfirmC 确定按钮的监听器
     */
    public void showDialog(Context context, String title, String message, String leftText,
                           String rightText, boolean show, View.OnClickListener onCol,
                           View.OnClickListener onConfirmC) {
        // Precondition: context must be an Activity, since its layout inflater is used; any other
        // Context throws ClassCastException here.
        Activity activity = (Activity) context;
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_message, null);
        // The dialog is created before the buttons are wired because both button wrappers need a
        // reference to it.
        final Dialog mCustomDialog = new Dialog(context, R.style.CustomDialogStyle);
        TextView title_text = (TextView) view.findViewById(R.id.title_text);
        title_text.setText(title);
        TextView message_text = (TextView) view.findViewById(R.id.message_text);
        message_text.setText(message);
        TextView left_btn = (TextView) view.findViewById(R.id.left_btn);
        TextView confirm_btn = (TextView) view.findViewById(R.id.confirm_btn);
        left_btn.setText(leftText);
        confirm_btn.setText(rightText);

        // INVISIBLE keeps the left button's space in the layout, whereas GONE would remove it.
        left_btn.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        // The cancel wrapper calls onCol only when it is non-null and then cancels the dialog, so
        // callers may pass null.
        left_btn.setOnClickListener(new CancelOnClickListener(this, onCol, mCustomDialog));
        confirm_btn.setOnClickListener(new DismissingClickListener(this, onConfirmC, mCustomDialog));

        // The width comes from the cached 90% screen width; for example, a 1080-pixel-wide screen
        // gives 972.
        LayoutParams layoutParams = new LayoutParams(getDialogWidth(context), LayoutParams.MATCH_PARENT);
        mCustomDialog.addContentView(view, layoutParams);
        mCustomDialog.setCanceledOnTouchOutside(true);
        mCustomDialog.show();
    }

    /**
     * 单选框单选模式
     *
     * @param context     引用
     * @param title       标题
     * @param items       显示的选择项
     * @param checkedItem 选中的索引，从0开始
     * @param listener    点击项的监听器
     */
    public void showSingleChoice(Context context, String title, String[] items,
                                 int checkedItem, AdapterView.OnItemClickListener listener) {
        // Has the same Activity precondition as showDialog.
        Activity activity = (Activity) context;
        View view = activity.getLayoutInflater().inflate(R.layout.common_selector_dialog, null);
        TextView titleText = (TextView) view.findViewById(R.id.title_text);
        titleText.setText(title);
        ListView mListView = (ListView) view.findViewById(R.id.common_list);
        final Dialog dialog = new Dialog(context, R.style.CustomDialogStyle);

        LayoutParams layoutParams = new LayoutParams(getDialogWidth(context), LayoutParams.MATCH_PARENT);
        dialog.addContentView(view, layoutParams);

        mListView.setAdapter(new ArrayAdapter<String>(context,
                2130968929, items));
        mListView.setItemsCanFocus(false);
        mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // checkedItem is a zero-based index into items and marks the row shown as checked when the
        // list appears.
        mListView.setItemChecked(checkedItem, true);
        // The caller's item listener is wrapped together with the dialog rather than set on the
        // list directly.
        mListView.setOnItemClickListener(new DismissItemClickListener(this, dialog, listener));
        // Called after setAdapter, so the list already holds its items when its height is
        // adjusted.
        AppSettings.getInstance().adjustListViewHeight(mListView);
        dialog.show();
    }

    /**
     * Cached result of initDialogWidth; 0 means it has not been computed yet.
     */
    private int dialogWidth; // dialog的宽度

    private void initDialogWidth(Context context) {
        int swidth = ScreenUtils.getScreenWidth(context);
        // Integer arithmetic truncates: a width of 1080 gives 972, and 1079 gives 971 (97110 /
        // 100).
        int vf = swidth * 90 / 100;
        dialogWidth = vf;
    }

    private int getDialogWidth(Context context) {
        // Computed only once, so later changes in screen width do not update the cached value.
        if (dialogWidth == 0) initDialogWidth(context);
        return dialogWidth;
    }

    /**
     * 显示异地登录
     *
     * @param activity 引用
     */
    public void showLoginElsewhere(final BasicActivity activity) {
        // Does nothing when the activity is null or isDestory() reports true, so no dialog is
        // built for it.
        if (activity == null || activity.isDestory())
            return;
        View view = activity.getLayoutInflater().inflate(R.layout.login_elsewhere, null);
        final Dialog mCustomDialog = new Dialog(activity, R.style.CustomDialogStyle);
        TextView message_text = (TextView) view.findViewById(R.id.message_text);
        message_text.setText("您的账号已经在其它设备上登录!如非本人操作，则密码可能已经泄露，您可以前往个人信息页面重新设置密码或前往登录页使用手机号找回密码!");
        TextView log_out_btn = (TextView) view.findViewById(R.id.confirm_btn);
        TextView log_in_btn = (TextView) view.findViewById(R.id.left_btn);
        // The layout's confirm button carries the logout action and its left button carries the
        // login action; both listeners receive the activity and the dialog.
        log_out_btn.setOnClickListener(new LogoutClickListener(this, activity, mCustomDialog));
        log_in_btn.setOnClickListener(new LoginClickListener(this, activity, mCustomDialog));
        LayoutParams layoutParams = new LayoutParams(getDialogWidth(activity), LayoutParams.MATCH_PARENT);
        // Because outside touches are disabled below, the only exits handled here are this key
        // listener and the two buttons.
        mCustomDialog.setOnKeyListener(new BlockBackKeyListener(this));
        // Unlike the other dialogs, this one uses setContentView, which replaces the content
        // rather than adding to it.
        mCustomDialog.setContentView(view, layoutParams);
        mCustomDialog.setCanceledOnTouchOutside(false);
        mCustomDialog.show();
    }

    /**
     * 显示日期选择对话框(无更多选项)
     */
    public void showDatePicker(android.support.v4.app.FragmentManager mFragmentManager, final TextView textView) {
        // Starts on today's date; Calendar.MONTH is zero-based, and DateSetListenerImpl offsets it
        // by 1 when writing the text.
        Calendar now = Calendar.getInstance();
        DatePickerDialog dpd = DatePickerDialog.newInstance(new DateSetListenerImpl(this, textView),
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH),
                false);
        dpd.setVibrate(false);
        dpd.setAccentColor(Color.parseColor("#0084ff"));
        dpd.show(mFragmentManager, "datepicker");
    }

    /**
     * 显示日期选择时间选择对话框
     */
    public void showDateTimePicker(final android.support.v4.app.FragmentManager mFragmentManager, final TextView textView) {
        // The same Calendar instance is handed to the listener, which later reads the time
        // picker's initial time from it.
        final Calendar now = Calendar.getInstance();
        DatePickerDialog dpd = DatePickerDialog.newInstance(new DateTimeStepListener(this, textView, now, mFragmentManager),
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH),
                false
        );
        dpd.setVibrate(false);
        dpd.setAccentColor(Color.parseColor("#0084ff"));
        dpd.show(mFragmentManager, "datepicker");
    }

    /**
     * 显示角色选择对话框
     */
    public Dialog showRoleSelector(Context context, final ArrayList<StoneRole> roles,
                                   final ArrayList<Boolean> flags, final TwoStringCallback callback) {
        // Inflated with LayoutInflater.from, so any Context works here, unlike the Activity cast
        // in showDialog.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.common_selector_multiple_dialog, null);
        ((TextView) view.findViewById(R.id.title_text)).setText("选择角色");
        final ListView mList = (ListView) view.findViewById(R.id.common_list);
        // roles and flags are paired by index: flags.get(j) marks whether roles.get(j) is
        // selected. The same flags list is read by RoleSubmitListener on confirm, so roles must
        // have at least as many entries as flags.
        final CheckableRoleAdapter adapter = new CheckableRoleAdapter(context, roles, flags);
        mList.setAdapter(adapter);
        // Each row tap toggles that position in the adapter instead of relying on the ListView's
        // own checked state.
        mList.setOnItemClickListener(new RoleItemClickListener(this, adapter));

        mList.setItemsCanFocus(false);
        mList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        // 主题变化
        AppSettings.getInstance().adjustListViewHeight(mList);

        // 赋值给对话框
        final Dialog dialog = new Dialog(context, R.style.CustomDialogStyle);

        LayoutParams layoutParams = new LayoutParams(getDialogWidth(context), LayoutParams.MATCH_PARENT);
        dialog.addContentView(view, layoutParams);
        view.findViewById(R.id.left_btn).setOnClickListener(new RoleDialogCancelListener(this, dialog));
        view.findViewById(R.id.confirm_btn).setOnClickListener(new RoleSubmitListener(this, flags, roles, callback, dialog));
        // The dialog is returned without being shown, so the caller must call show() on it.
        return dialog;
    }

    /**
     * 弹出请输入成本/亏损警戒值
     */
    public void showParameterEditor(Context context, final ConfirmCallback callback) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.dialog_input_limit, null);
        final EditText et_cost_value = (EditText) view.findViewById(R.id.cost_input);
        final EditText et_loss_value = (EditText) view.findViewById(R.id.loss_input);
        final ProgressBar cost_loading = (ProgressBar) view.findViewById(R.id.cost_loading);
        // Both loading bars stay visible and both cursors stay hidden until ParamLoadCallback
        // receives the server response and reverses this.
        cost_loading.setVisibility(View.VISIBLE);
        et_cost_value.setCursorVisible(false);
        final ProgressBar loss_loading = (ProgressBar) view.findViewById(R.id.loss_loading);
        loss_loading.setVisibility(View.VISIBLE);
        et_loss_value.setCursorVisible(false);
        /**
         * 设置 价格的小数点位数为3位,亏损的小数点位数为2位
         */

        ServerApi.getInstance().getWarning(new ParamLoadCallback(this, cost_loading, loss_loading, et_cost_value, et_loss_value, context));

        final Dialog dialog = new Dialog(context, R.style.CustomDialogStyle);

        LayoutParams layoutParams = new LayoutParams(getDialogWidth(context), LayoutParams.MATCH_PARENT);
        dialog.addContentView(view, layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        view.findViewById(R.id.left_btn).setOnClickListener(new CloseDialogClickListener(this, dialog));
        // Both trimmed values must be non-empty. The first missing one is reported with a toast
        // and the dialog stays open. Otherwise the dialog is dismissed before callback.onConfirm
        // receives the cost and loss strings.
        view.findViewById(R.id.confirm_btn).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                String costValue = "";
                String lossValue = "";
                costValue = et_cost_value.getText().toString().trim();
                lossValue = et_loss_value.getText().toString().trim();
                if (TextUtils.isEmpty(costValue)) {
                    ToastUtils.show(context, "请输入成本警戒值", 0);
                    return;
                }
                if (TextUtils.isEmpty(lossValue)) {
                    ToastUtils.show(context, "请输入亏损警戒值", 0);
                    return;
                }
                dialog.dismiss();
                callback.onConfirm(costValue, lossValue);
            }
        });
        // The cost field gets Decimal3InputWatcher and the loss field gets Decimal2InputWatcher,
        // matching the 3 and 2 that ParamLoadCallback passes when formatting.
        et_cost_value.addTextChangedListener(new Decimal3InputWatcher(this, et_cost_value));
        et_loss_value.addTextChangedListener(new Decimal2InputWatcher(this, et_loss_value));
    }

    /**
     * 显示ActionSheet
     *
     * @param context 引用
     * @param click   点击动作
     */
    public void showActionSheet(Context context, View.OnClickListener click) {
        View view = LayoutInflater.from(context).inflate(R.layout.action_sheet, null);
        final Dialog dialog = new Dialog(context, R.style.CustomDialogStyle);
        // The height is WRAP_CONTENT, unlike the MATCH_PARENT used by the message dialogs, so the
        // sheet takes only the space its content needs.
        LayoutParams layoutParams = new LayoutParams(getDialogWidth(context), LayoutParams.WRAP_CONTENT);
        dialog.addContentView(view, layoutParams);
        dialog.show();
        // Only the clear button is wired, and the caller's click listener is wrapped together with
        // the dialog.
        view.findViewById(R.id.clear).setOnClickListener(new ClickAndDismissListener(this, click, dialog));
    }

    /**
     * 显示复制操作
     */
    public void showCopyAction(Context context, View.OnClickListener click) {
        View view = LayoutInflater.from(context).inflate(R.layout.action_sheet, null);
        ((TextView) view.findViewById(R.id.clear)).setText("复制");
        final Dialog dialog = new Dialog(context, R.style.CustomDialogStyle);
        LayoutParams layoutParams = new LayoutParams(getDialogWidth(context), LayoutParams.WRAP_CONTENT);
        dialog.addContentView(view, layoutParams);
        dialog.show();
        // Wrapped in ClickAndCancelListener here, whereas showActionSheet uses
        // ClickAndDismissListener.
        view.findViewById(R.id.clear).setOnClickListener(new ClickAndCancelListener(this, click, dialog));
    }

    /**
     * 显示警戒对话框
     */
    public void showLevelWarning(Context context, CharSequence content, boolean slab) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_reach_max, null);
        TextView mMessage = (TextView) view.findViewById(2131624328);
        TextView mTitle = (TextView) view.findViewById(R.id.title_text);
        // slab true selects the slab title; false selects the other title.
        mTitle.setText(slab ? "低于预警值的大板" : "低于预警值的荒料");
        mMessage.setText(content);

        final Dialog dialog = new Dialog(context, R.style.CustomDialogStyle);

        LayoutParams layoutParams = new LayoutParams(getDialogWidth(context), LayoutParams.MATCH_PARENT);
        dialog.addContentView(view, layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // The confirm button only dismisses the dialog; no result is reported to the caller.
        view.findViewById(R.id.confirm_btn).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 弹出请输入字符串的对话框
     */
    public void showInputDialog(Context context, final TextCallback onInputListener) {
        final Dialog mDialog = new Dialog(context, R.style.CustomDialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_input_password, null);
        final EditText mInput = (EditText) view.findViewById(R.id.password_input);
        TextView leftBtn = (TextView) view.findViewById(R.id.left_btn);
        final TextView rightBtn = (TextView) view.findViewById(R.id.confirm_btn);

        // The watcher is given the confirm button as well as the input field.
        mInput.addTextChangedListener(new PasswordLengthWatcher(this, mInput, rightBtn));

        leftBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        rightBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The keyboard is hidden before the callback runs; the dialog is not dismissed
                // here.
                InputMethodManager imm = (InputMethodManager) mInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mInput.getWindowToken(), 0);
                // Passes null to the callback if the field has no Editable; otherwise it passes
                // the raw, untrimmed text.
                String text = mInput.getText() == null ? null : mInput.getText().toString();
                if (onInputListener != null)
                    onInputListener.onClick(text);
            }
        });
        LayoutParams layoutParams = new LayoutParams(getDialogWidth(context), LayoutParams.MATCH_PARENT);
        mDialog.addContentView(view, layoutParams);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
    }

    /**
     * 显示编辑框
     *
     * @param context    引用
     * @param hint       输入框文本
     * @param defValue   是否默认选中第一个选项
     * @param showOption 是否显示选择(成本价/亏损)
     * @param listener   监听器
     */
    public void showEditDialog(Context context, String title, String hint, boolean option,
                               boolean defValue, boolean showOption, TextInputClickListener listener) {
        final Dialog mCustomDialog = new Dialog(context, R.style.CustomDialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_reason_input, null);
        TextView title_text = (TextView) view.findViewById(R.id.title_text);
        TextView hint_text = (TextView) view.findViewById(R.id.hint_text);
        EditText input_text = (EditText) view.findViewById(R.id.input_text);
        RadioGroup group = (RadioGroup) view.findViewById(R.id.check_group);
        // Limits typed input to 25 characters.
        input_text.setFilters(new InputFilter[]{new InputFilter.LengthFilter(25)});
        // With showOption false the whole option row is hidden, but the RadioGroup is still passed
        // to the confirm listener.
        if (!showOption)
            ((LinearLayout) view.findViewById(R.id.option_layout)).setVisibility(View.GONE);
        input_text.addTextChangedListener(new ReasonTextWatcher(this, input_text));
        // The caller's listener is handed the dialog and the EditText up front.
        // RadioSubmitClickListener below receives the same EditText together with the group.
        listener.setDialog(mCustomDialog);
        listener.setEditText(input_text);
        // Only radio1 is pre-checked; with defValue false, no option is checked unless the layout
        // sets one.
        if (defValue)
            group.check(R.id.radio1);
        // option true shows the hint text and makes the field read-only; false hides the hint and
        // allows editing.
        if (option) {
            hint_text.setVisibility(View.VISIBLE);
            input_text.setEnabled(false);
        } else {
            hint_text.setVisibility(View.GONE);
            input_text.setEnabled(true);
        }
        // title must not be null, or equals throws; an empty title keeps the layout's own title
        // text.
        if (!title.equals(""))
            title_text.setText(title);
        // hint becomes the field's actual text rather than its hint, and the cursor is then moved
        // to its end.
        input_text.setText(hint);
        input_text.setSelection(input_text.length());
        view.findViewById(R.id.left_btn).setOnClickListener(new DialogHideListener(this, mCustomDialog));
        view.findViewById(R.id.confirm_btn).setOnClickListener(new RadioSubmitClickListener(this, input_text, group, listener));
        LayoutParams layoutParams = new LayoutParams(getDialogWidth(context), LayoutParams.MATCH_PARENT);
        mCustomDialog.addContentView(view, layoutParams);
        mCustomDialog.setCanceledOnTouchOutside(true);
        mCustomDialog.show();
    }

    /**
     * 显示带有图片的编辑框
     *
     * @param context    引用
     * @param drawable   图片
     * @param hint       标题
     * @param reason     申请时的默认文本
     * @param listener   确定按结果回调
     * @param isRecharge 是否为申请(否则为拒绝)
     */
    public void showApplyWithDrawable(Context context, Drawable drawable, String hint, String reason,
                                      TextInputClickListener listener, boolean isRecharge) {
        final Dialog mCustomDialog = new Dialog(context, R.style.CustomDialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_reason_apply, null);
        TextView title_text = (TextView) view.findViewById(R.id.title_text);
        EditText input_text = (EditText) view.findViewById(R.id.input_text);
        CircleImageView mImageView = (CircleImageView) view.findViewById(R.id.user_image);
        mImageView.setImageDrawable(drawable);
        title_text.setText(hint);
        // isRecharge true prefills the field with "我是" followed by reason; false leaves the field
        // empty and uses the refusal hint.
        if (isRecharge) {
            input_text.setHint("申请理由");
            input_text.setText("我是" + reason);
        } else {
            input_text.setHint("拒绝理由");
            input_text.setText("");
        }
        input_text.setSelection(input_text.length());
        listener.setEditText(input_text);
        listener.setDialog(mCustomDialog);
        // Both buttons receive the dialog; confirm also receives the EditText and the caller's
        // listener.
        view.findViewById(R.id.left_btn).setOnClickListener(new DialogDismissListener(this, mCustomDialog));
        view.findViewById(R.id.confirm_btn).setOnClickListener(new ConfirmTextSubmitListener(this, mCustomDialog, input_text, listener));
        LayoutParams layoutParams = new LayoutParams(getDialogWidth(context), LayoutParams.MATCH_PARENT);
        mCustomDialog.addContentView(view, layoutParams);
        mCustomDialog.setCanceledOnTouchOutside(true);
        mCustomDialog.show();
    }

    /**
     * 显示带有url的图片编辑框
     *
     * @param context    引用
     * @param url        图片url
     * @param hint       标题
     * @param reason     申请时的默认文本
     * @param listener   监听器
     * @param isRecharge 是否为申请(否则为拒绝)
     */
    public void showApplyWithUrl(Context context, String url, String hint, String reason,
                                 TextInputClickListener listener, boolean isRecharge) {
        final Dialog mCustomDialog = new Dialog(context, R.style.CustomDialogStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_reason_apply, null);
        TextView title_text = (TextView) view.findViewById(R.id.title_text);
        EditText input_text = (EditText) view.findViewById(R.id.input_text);
        CircleImageView mImageView = (CircleImageView) view.findViewById(R.id.user_image);
        // Loads the image from url into a 50 by 50 target, with pic_mr as the placeholder
        // drawable.
        ImageLoader.with(context).setUrl(url).placeholder(R.drawable.pic_mr)
                .size(50, 50).into(mImageView);
        title_text.setText(hint);
        if (isRecharge) {
            input_text.setHint("申请理由");
            input_text.setText("我是" + reason);
        } else {
            input_text.setHint("拒绝理由");
            input_text.setText("");
        }
        input_text.setSelection(input_text.length());
        listener.setEditText(input_text);
        listener.setDialog(mCustomDialog);
        // Follows the same flow as showApplyWithDrawable, but with DialogCloseListener and
        // CloseTextSubmitListener on the buttons.
        view.findViewById(R.id.left_btn).setOnClickListener(new DialogCloseListener(this, mCustomDialog));
        view.findViewById(R.id.confirm_btn).setOnClickListener(new CloseTextSubmitListener(this, mCustomDialog, input_text, listener));
        LayoutParams layoutParams = new LayoutParams(getDialogWidth(context), LayoutParams.MATCH_PARENT);
        mCustomDialog.addContentView(view, layoutParams);
        mCustomDialog.setCanceledOnTouchOutside(true);
        mCustomDialog.show();
    }

}
