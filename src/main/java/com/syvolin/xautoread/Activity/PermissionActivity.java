package com.syvolin.xautoread.Activity;

import android.Manifest;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.syvolin.intentsdklibrary.SDK.Action.ActionAsSDK;
import com.syvolin.intentsdklibrary.SDK.Action.ActionNormalSDK;
import com.syvolin.xautoread.R;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.View.MyNameDetailView;

/**
 * One row per permission the app needs, with its state; a tap opens its setting or asks for it.
 */
public class PermissionActivity extends BaseActivity {
    private MyNameDetailView mIdPermissionAs;
    private MyNameDetailView mIdPermissionOp;
    private MyNameDetailView mIdPermissionSd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        mIdPermissionAs = findViewById(R.id.id_permission_as);
        mIdPermissionOp = findViewById(R.id.id_permission_op);
        mIdPermissionSd = findViewById(R.id.id_permission_sd);
        mIdPermissionAs.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
                ActionNormalSDK.getInstance().gotoAssibilityPermissionSetting(PermissionActivity.this);
            }

            @Override
            public void onChecked(boolean isChecked) {
            }
        });
        mIdPermissionOp.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
                ActionNormalSDK.getInstance().gotoFloatSetting(PermissionActivity.this);
            }

            @Override
            public void onChecked(boolean isChecked) {
            }
        });
        mIdPermissionSd.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
                ActivityCompat.requestPermissions(PermissionActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }

            @Override
            public void onChecked(boolean isChecked) {
            }
        });
    }

    // The states are read again whenever the user comes back from a setting.
    @Override
    protected void onResume() {
        super.onResume();
        mIdPermissionAs.setDetail(state(ActionAsSDK.getInstance().checkAs(this)));
        mIdPermissionOp.setDetail(state(YYPerUtils.hasOp()));
        mIdPermissionSd.setDetail(state(YYPerUtils.hasSD()));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mIdPermissionSd.setDetail(state(YYPerUtils.hasSD()));
    }

    private String state(boolean granted) {
        return granted ? "已开启" : "未开启";
    }
}
