/*
 * Lets the user edit one profile field, chosen by a title passed in the launching Intent, and
 * hands the edited text back to the caller as the activity result. start() packs the title and
 * current content as extras. initData then reads them, picks either the multi-line area with a
 * word counter and reference text or the single-line area, and fills it. The title therefore
 * drives every branch, and it is read before any view work. submitResult() reads whichever field
 * matches the mode, returns it under "intent_result" with RESULT_OK, and closes the screen.
 */
package cn.telnemex.telnemex.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.telnemex.telnemex.R;
import cn.telnemex.telnemex.common.utils.AppUtils;
import cn.telnemex.telnemex.common.utils.SystemUtils;
import cn.telnemex.telnemex.common.widget.TitleView;
import cn.telnemex.telnemex.di.DaggerEditSpecialistDataComponent;
import cn.telnemex.telnemex.di.module.EditSpecialistDataModule;
import cn.telnemex.telnemex.mvp.contract.EditSpecialistDataContract.EditSpecialistDataView;
import cn.telnemex.telnemex.mvp.presenter.EditSpecialistDataPresenter;
import cn.telnemex.telnemex.mvp.ui.base.BaseActivity;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

/**
 * 编辑专家资料页面
 */
public class EditSpecialistDataActivity extends BaseActivity<EditSpecialistDataPresenter> implements EditSpecialistDataView {
    /**
     * Set once from the Intent in readIntentExtras and compared by exact string match to choose
     * the layout mode and hints, so it must not be null.
     */
    private String title;
    /**
     * Initial text for the visible field, which must be non-null because its length is used to
     * place the cursor at the end.
     */
    private String content;
    @BindView(R.id.act_edit_specialist_data_et)
    EditText mActEditSpecialistDataEt;
    @BindView(R.id.act_edit_specialist_data_small_editaera)
    LinearLayout mActEditSpecialistDataSmallEditaera;
    @BindView(R.id.act_edit_specialist_data_large_et)
    EditText mActEditSpecialistDataLargeEt;
    @BindView(R.id.act_edit_specialist_data_reference_tv)
    TextView mActEditSpecialistDataReferenceTv;
    @BindView(R.id.act_edit_specialist_data_large_editaera)
    LinearLayout mActEditSpecialistDataLargeEditaera;
    @BindView(R.id.act_edit_specialist_data_titleview)
    TitleView mActEditSpecialistDataTitleview;
    @BindView(R.id.act_edit_specialist_data_word_num)
    TextView mActEditSpecialistDataWordNum;
    /**
     * Only shown in single-line mode for one specific title, and its text is set in code rather
     * than in the layout.
     */
    @BindView(R.id.act_edit_spec_data_small_reference_tv)//仅对所处职位加了此参考TextView
            TextView mActSpecSmallReferenceTv;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger graph on top of the app component and injects the presenter, with this
        // activity passed to the module as the view.
        DaggerEditSpecialistDataComponent
                .builder()
                .initialize(appComponent)
                .editSpecialistDataModule(new EditSpecialistDataModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_edit_specialist_data;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The extras must be read first because initEditViews and the mode check both dereference
        // title and content.
        readIntentExtras();
        initEditViews();
        initListeners();
    }

    private void initListeners() {

        mActEditSpecialistDataTitleview.setRightBtnClickListener(EditSpecialistDataTitleListener.create(this));

        mActEditSpecialistDataLargeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows characters typed against a fixed limit of 500, e.g. 12 characters shows
                // "12/500"; the limit is only displayed and not enforced here.
                mActEditSpecialistDataWordNum.setText(s.length() + "/500");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Mode is re-evaluated here so only the visible field is returned and the hidden one is
     * ignored.
     */
    final void submitResult() {
        Intent intent = new Intent();
        if (isLargeEditMode()) {
            // Whitespace is trimmed before returning, so "  text " comes back as "text" and blank
            // input comes back as an empty string.
            intent.putExtra("intent_result", mActEditSpecialistDataLargeEt.getText().toString().trim());
        } else {
            intent.putExtra("intent_result", mActEditSpecialistDataEt.getText().toString().trim());
        }
        // The result must be set before finishing, or the caller's onActivityResult would not
        // receive this Intent.
        setResult(RESULT_OK, intent);
        SystemUtils.hideSoftKeyboard(this);
        killMyself();
    }

    private void initEditViews() {
        setTitle(title);
        // Exactly one of the two areas is visible after this block, so the user never sees both
        // fields.
        if (isLargeEditMode()) {
            mActEditSpecialistDataLargeEditaera.setVisibility(View.VISIBLE);
            mActEditSpecialistDataSmallEditaera.setVisibility(View.GONE);
            mActEditSpecialistDataLargeEt.setText(content);
            // Places the cursor after the prefilled text, e.g. content of length 8 puts the cursor
            // at index 8.
            mActEditSpecialistDataLargeEt.setSelection(content.length());

            showReferenceHint(title);
        } else {
            mActEditSpecialistDataLargeEditaera.setVisibility(View.GONE);
            mActEditSpecialistDataSmallEditaera.setVisibility(View.VISIBLE);
            mActEditSpecialistDataEt.setHint("请填写你的" + title);
            mActEditSpecialistDataEt.setText(content);
            mActEditSpecialistDataEt.setSelection(content.length());

            // Two titles get extra treatment in single-line mode: one gets a longer hint and the
            // other reveals the example text below the field.
            if (title.equals("媒体报道")) {
                mActEditSpecialistDataEt.setHint("请填写你的" + title + "地址");
            } else if (title.equals("所处职位")) {
                mActSpecSmallReferenceTv.setVisibility(View.VISIBLE);
                mActSpecSmallReferenceTv.setText("示例：前腾讯高级产品经理，国家级高级工程师，主任医师等，多个头衔用逗号隔开。不超过20个字。");
            }
        }
    }

    /**
     * Only called in large mode, so title is always one of the four cases. With no default branch,
     * any other title would leave the hint and reference text as set by the layout.
     */
    private void showReferenceHint(String title) {
        switch (title) {
            case "成功案例":
                mActEditSpecialistDataLargeEt.setHint(AppUtils.getString(R.string.hint_sucess_case));
                mActEditSpecialistDataReferenceTv.setText(AppUtils.getString(R.string.text_reference_sucess_case));
                break;
            case "教育背景/培训经历":
                mActEditSpecialistDataLargeEt.setHint(AppUtils.getString(R.string.hint_train_exprience));
                mActEditSpecialistDataReferenceTv.setText(AppUtils.getString(R.string.text_reference_train_exprience));
                break;
            case "获奖情况":
                mActEditSpecialistDataLargeEt.setHint(AppUtils.getString(R.string.hint_awards));
                mActEditSpecialistDataReferenceTv.setText(AppUtils.getString(R.string.text_reference_awards));
                break;
            case "自我介绍":
                mActEditSpecialistDataLargeEt.setHint(AppUtils.getString(R.string.hint_self_introduce));
                mActEditSpecialistDataReferenceTv.setText(AppUtils.getString(R.string.text_reference_self_introduce));
                break;
        }
    }

    /**
     * Exact, case-sensitive match against four titles. Any other title, including one with stray
     * spaces, falls back to the single-line area.
     */
    private boolean isLargeEditMode() {
        return title.equals("成功案例") || title.equals("教育背景/培训经历") || title.equals("获奖情况") || title.equals("自我介绍");
    }

    private void readIntentExtras() {
        // Keys must match those written in start(); a missing extra yields null and breaks the
        // later string comparisons.
        title = getIntent().getStringExtra("intent_extra_title");
        content = getIntent().getStringExtra("intent_extra_content");
    }

    /**
     * This screen shows no loading indicator, so both loading callbacks do nothing.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * Finishing here is what delivers any result set earlier in submitResult.
     */
    @Override
    public void killMyself() {
        finish();
    }

    /**
     * The caller receives the edited text in onActivityResult under "intent_result" with RESULT_OK
     * and the given request code. The caller must pass non-null title and content.
     */
    public static void start(Activity activity, String title, String content, int REQUEST_CODE) {
        Intent intent = new Intent(activity, EditSpecialistDataActivity.class);
        intent.putExtra("intent_extra_title", title);
        intent.putExtra("intent_extra_content", content);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
