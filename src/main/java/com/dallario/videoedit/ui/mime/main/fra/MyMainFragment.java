/*
 * Settings tab. initView shows a flag read through c.c().q on the stGxh switch and writes each
 * later toggle back through c.c().p. onClickCallback routes taps on the menu rows to
 * FeedbackActivity, AboutActivity, a call on e, or UserPrivacyOrAgreementActivity in privacy or
 * agreement mode.
 */
package com.dallario.videoedit.ui.mime.main.fra;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.csmnf.photoqsygf.R;
import com.dallario.videoedit.common.App;
import com.dallario.videoedit.databinding.FraMainMyBinding;
import com.viterbi.basecore.a_2;
import com.viterbi.basecore.c;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.b_2;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.f.e;

/**
 * <p>
 * 我的界面
 */

public class MyMainFragment extends BaseFragment<FraMainMyBinding, b_2> {
    public static MyMainFragment newInstance() {
        return new MyMainFragment();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        boolean isMsg = c.c().q(getActivity());
        binding.stGxh.setChecked(isMsg);
        // Attached after setChecked, so restoring the initial state does not write the same value
        // back through c.c().p.
        binding.stGxh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                c.c().p(getActivity(), isChecked);
            }
        });
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClickCallback(View v) {
        // Ids not listed fall through to default and do nothing.
        switch (v.getId()) {
            //意见反馈
            case R.id.ll_mine_message:
                skipAct(FeedbackActivity.class);
                break;
            case R.id.ll_mine_about_us:
                skipAct(AboutActivity.class);
                break;
            //隐私设置
            case R.id.ll_yinsi_setting:
                new e(getActivity()).m();
                break;
            case R.id.ll_mine_yinsi:
                Intent intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                // Only the privacy page also receives the channel and appPrivacy values from App;
                // the agreement page below gets only the type and the two display names.
                intent.putExtra("type", UserPrivacyOrAgreementActivity.a_2.privacy.name());
                intent.putExtra("replayCompanyName", "示例企业");
                intent.putExtra("replayAppName", "图片去水印处理工坊");
                intent.putExtra("channelType", App.channel);
                intent.putExtra("app_privacy", App.appPrivacy);
                startActivity(intent);
                break;
            case R.id.ll_mine_tiaokuan:
                Intent intent1 = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intent1.putExtra("type", UserPrivacyOrAgreementActivity.a_2.agreement.name());
                intent1.putExtra("replayCompanyName", "示例企业");
                intent1.putExtra("replayAppName", "图片去水印处理工坊");
                startActivity(intent1);
                break;
            default:
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Each tab passes its own a_2 constant here: this one a_2.c, OneMainFragment a_2.a and
        // TwoMainFragment a_2.b.
        c.c().s(getActivity(), a_2.c);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_my;
    }

}
