/*
 * Launch screen. Depending on i.a(this), it either shows a permissions and agreement dialog or
 * goes straight on with presenter.proceed(). toMain, the LauncherView callback, runs c().d with
 * the app channel. Its callback runs start, which runs c().r into binding.container and finally
 * opens MainActivity and closes this screen. While c().t() is true, the masker view swallows
 * touches.
 */
package com.dallario.videoedit.ui.mime.launcher;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.csmnf.photoqsygf.R;
import com.dallario.videoedit.common.App;
import com.dallario.videoedit.databinding.ActivityLauncherBinding;
import com.dallario.videoedit.ui.mime.main.MainActivity;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.VTBApplication;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.f.i;
import com.viterbi.common.widget.dialog.PermissionsDialog;

public class LauncherActivity extends BaseActivity<ActivityLauncherBinding, LauncherPresenter> implements LauncherView {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_launcher);
        // The presenter must exist before permissionsCheck, because that method may call
        // presenter.proceed() right away.
        createPresenter(new LauncherPresenterImpl(this));
        permissionsCheck();
    }

    @Override
    public void initView() {

    }

    @Override
    public void onClickCallback(View view) {

    }

    /**
     * Both paths end at presenter.proceed(): either directly, or through the dialog's d() callback.
     */
    private void permissionsCheck() {
        if (!i.a(this)) {
            showPermissionsDialog();
        } else {
            presenter.proceed();
        }
    }

    private void showPermissionsDialog() {
        // Callbacks a and c open the agreement and privacy pages, b calls a() on the application,
        // and d is the accept path.
        PermissionsDialog permissionsDialog = new PermissionsDialog(this, new PermissionsDialog.d() {
            @Override
            public void a() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.a_2.agreement.name());
                intent.putExtra("replayCompanyName", "Example Software Studio");
                intent.putExtra("replayAppName", "图片去水印处理工坊");
                startActivity(intent);
            }

            @Override
            public void b() {
                VTBApplication.b().a();
            }

            @Override
            public void c() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.a_2.privacy.name());
                intent.putExtra("replayCompanyName", "Example Software Studio");
                intent.putExtra("replayAppName", "图片去水印处理工坊");
                // Only the privacy page also receives the channel and the app privacy extras.
                intent.putExtra("channelType", App.channel);
                intent.putExtra("app_privacy", App.appPrivacy);
                startActivity(intent);
            }

            @Override
            public void d() {
                // On accept, the app calls e() on the application, proceeds, and then stores true
                // through i.d.
                VTBApplication.b().e();
                presenter.proceed();
                i.d(LauncherActivity.this, true);
            }
        });
        // Skips show() when the activity is already finishing, because showing a dialog on a
        // finishing activity can throw a window token error.
        if (!mContext.isFinishing())
            permissionsDialog.show();
    }

    @Override
    public void bindEvent() {
        binding.masker.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While c().t() is true, the masker consumes every touch, so the views beneath it
                // get none.
                if (com.viterbi.basecore.c.c().t()){
                    //拦截事件
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void toMain() {
        com.viterbi.basecore.c.c().d(this, App.channel, new com.viterbi.basecore.c.i() {
            @Override
            public void a() {
                start();
            }
        });
    }

    private void start() {
        com.viterbi.basecore.c.c().r(this, binding.container, new com.viterbi.basecore.c.h() {
            @Override
            public void a() {
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
                // Finishing removes the launcher from the back stack, so Back from MainActivity
                // does not return here.
                finish();
            }
        });
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }
}
