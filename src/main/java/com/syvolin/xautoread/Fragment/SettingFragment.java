/*
 * Settings tab that shows the device user ID, VIP state and app version, and turns taps on its
 * rows into actions. Rendering goes through getData, which always calls freshView. When
 * YYPerUtils.hasSD() passes and the user is registered, getData also asks the server for the user
 * record and calls freshView again when the reply comes back. onResume switches rows by
 * ADSDK.mIsGDT and reruns getData, so each return to the tab redraws from the latest stored
 * values. Taps either start other screens and intents (login, VIP purchase, web pages, store,
 * mail, share) or run local flows: an ID reset on a long press of the exit button, a QR code of
 * the user details that can be saved and shared, and a group join that first downloads its key.
 */
package com.syvolin.xautoread.Fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ZxindSDK.ZxingSdk;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.syvolin.intentsdklibrary.SDK.Action.ActionNormalSDK;
import com.syvolin.intentsdklibrary.Utils.ArrayGson;
import com.syvolin.xautoread.AD.ADSDK;
import com.syvolin.xautoread.App.MyApp;
import com.syvolin.xautoread.AD.OnBasicListener;
import com.syvolin.xautoread.Activity.PermissionActivity;
import com.syvolin.xautoread.Activity.WebViewActivity;
import com.syvolin.xautoread.Bean.QQBean;
import com.syvolin.xautoread.Bean.ZxingBean;
import com.syvolin.xautoread.Http.HttpUtilXYPro;
import com.syvolin.xautoread.Http.LoginActivity;
import com.syvolin.xautoread.Http.PayVIPActivity;
import com.syvolin.xautoread.R;
import com.syvolin.xautoread.Util.ActivityUtil;
import com.syvolin.xautoread.Util.DataUtil;
import com.syvolin.xautoread.Util.FileUtils;
import com.syvolin.xautoread.Util.ImgUtil;
import com.syvolin.xautoread.Util.LayoutDialogUtil;
import com.syvolin.xautoread.Util.PhoneUtil;
import com.syvolin.xautoread.Util.RandomUtil;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.syvolin.xautoread.Util.ToastUtil;
import com.youyi.yyviewsdklibrary.LoadingDialog;
import com.youyi.yyviewsdklibrary.View.MyNameDetailView;
import com.youyi.yyviewsdklibrary.View.roundedimageview.RoundedImageView;
import com.youyi.yyviewsdklibrary.YYSDK;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

/**
 * Eight views send their taps to the shared onClick switch by view id, while the list rows get
 * their own item listeners in setClick.
 */
public class SettingFragment extends Fragment implements View.OnClickListener {

    private static final String TAG = "SettingFragment";

    /**
     * Shown only when ADSDK.mIsGDT is true; onResume then hides the login row and the QQ row in
     * its place.
     */
    private LinearLayout mIdGdtLayout;

    private RoundedImageView mImgUserLogo;
    private TextView mIdUserName;
    private TextView mIdUserId;
    private ImageView mIdUserIdCopy;
    private LinearLayout mIdUserIdLayout;

    private TextView mIdOfftime;
    private LinearLayout mIdUserLayout;
    private ImageView mIdVipYes;
    private ImageView mIdVipNo;
    private RelativeLayout mIdVipLayout;
    private MyNameDetailView mIdBtQuetion;
    private MyNameDetailView mIdBtUpdate;
    private MyNameDetailView mIdBtShare;
    private MyNameDetailView mIdPermission;
    private MyNameDetailView mIdServer;
    private View mIdServerLine;
    private MyNameDetailView mIdPrivate;
    private TextView mIdBtExit;
    private MyNameDetailView mIdQq;
    private ScrollView mIdScrollvewi;
    private ImageView mIdZxing;
    private MyNameDetailView mBtShareList;
    private MyNameDetailView mBtShareSdk;
    private LinearLayout mIdLoginLayout;

    /**
     * Scratch intent: each row listener overwrites it just before starting its own activity.
     */
    private Intent mIntent;

    private Context mContext;
    /**
     * The QR dialog last built; showZxingDialog dismisses it before it builds a replacement, so
     * only one is open at a time.
     */
    private Dialog mDialog;
    private String mXYShortCutIMG;
    private Activity mActivity;

    /**
     * Most calls below (dialogs, Glide, clipboard, package manager, intents) use the context
     * stored here.
     */
    public SettingFragment(Context context) {
        mContext = context;
    }

    /**
     * Leaves mContext unset, so the methods that read it depend on the other constructor having
     * been used.
     */
    public SettingFragment() {

    }

    /**
     * Attach runs before onCreateView, so getMyActivity has a value once the view exists.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    public Activity getMyActivity() {
        return mActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null root the inflated view is not attached here; the fragment manager adds the
        // returned view to the container.
        View view = inflater.inflate(R.layout.fragment_setting, null);
        mIdGdtLayout = view.findViewById(R.id.id_gdt_layout);
        mImgUserLogo = view.findViewById(R.id.img_user_logo);
        mIdUserName = view.findViewById(R.id.id_user_name);
        mIdUserId = view.findViewById(R.id.id_user_id);
        mIdUserIdCopy = view.findViewById(R.id.id_user_id_copy);
        mIdUserIdLayout = view.findViewById(R.id.id_user_id_layout);
        mIdOfftime = view.findViewById(R.id.id_offtime);
        mIdUserLayout = view.findViewById(R.id.id_user_layout);
        mIdVipYes = view.findViewById(R.id.id_vip_yes);
        mIdVipNo = view.findViewById(R.id.id_vip_no);
        mIdLoginLayout = view.findViewById(R.id.id_login_layout);
        mIdVipLayout = view.findViewById(R.id.id_vip_layout);
        mIdBtQuetion = view.findViewById(R.id.id_bt_quetion);
        mIdBtUpdate = view.findViewById(R.id.id_bt_update);
        mIdBtShare = view.findViewById(R.id.id_bt_share);
        mIdPermission = view.findViewById(R.id.id_permission);
        mIdServer = view.findViewById(R.id.id_server);
        mIdServerLine = view.findViewById(R.id.id_server_line);
        mIdPrivate = view.findViewById(R.id.id_private);
        mIdBtExit = view.findViewById(R.id.id_bt_exit);
        mIdScrollvewi = view.findViewById(R.id.id_scrollvewi);
        mIdQq = view.findViewById(R.id.id_qq);
        mIdZxing = view.findViewById(R.id.id_zxing);
        mBtShareList = view.findViewById(R.id.bt_share_list);
        mBtShareSdk = view.findViewById(R.id.bt_share_sdk);

        // These eight listeners must stay in step with the cases in onClick, which picks the
        // action by view id.
        mBtShareList.setOnClickListener(this);
        mBtShareSdk.setOnClickListener(this);
        mIdZxing.setOnClickListener(this);
        mIdBtExit.setOnClickListener(this);
        mIdUserIdCopy.setOnClickListener(this);
        mIdVipLayout.setOnClickListener(this);
        mIdUserLayout.setOnClickListener(this);
        mIdLoginLayout.setOnClickListener(this);

        // getVersion yields an empty string on failure, leaving only the label text.
        mIdBtUpdate.setDetail(getString(R.string.now_version) + getVersion());
        // Listeners are wired before the first getData call. During onCreateView getView() is
        // still null, so isVisible() is false and freshView returns at once. The first draw that
        // takes effect comes from a later call, such as onResume or the server reply.
        setClick();
        setResetID();
        getData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The two branches are exact mirrors: the GDT layout and the login and QQ rows are never
        // shown together.
        if (ADSDK.mIsGDT) {
            mIdGdtLayout.setVisibility(View.VISIBLE);
            mIdLoginLayout.setVisibility(View.GONE);
            mIdQq.setVisibility(View.GONE);
        } else {
            mIdGdtLayout.setVisibility(View.GONE);
            mIdLoginLayout.setVisibility(View.VISIBLE);
            mIdQq.setVisibility(View.VISIBLE);
        }
        getData();
    }

    /**
     * Long press on the exit button resets the ID, but only for a registered user when
     * YYPerUtils.hasSD() passes; otherwise the press does nothing visible.
     */
    private void setResetID() {
        mIdBtExit.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (YYPerUtils.hasSD() && DataUtil.getUserHasRegist(MyApp.getContext())) {
                    LayoutDialogUtil.showSureDialog(mContext, "重置用户ID", "重置ID将导致VIP失效，您是否要重置ID？", true, true, "点错了", "确定重置", new LayoutDialogUtil.OnResultClickListener() {
                        @Override
                        public void result(boolean isSure) {
                            if (isSure) {
                                // The new ID is the result of RandomUtil.getRandomNum(10, 100) put
                                // in front of the current ID. For example, if it returns 42 and
                                // the current ID is "X", the new ID is "42X".
                                String num = RandomUtil.getRandomNum(10, 100) + PhoneUtil.getIMEI(mContext);
                                DataUtil.setUserID(MyApp.getContext(), num);
                                PhoneUtil.saveIDFile(num);
                                PhoneUtil.getIMEI(MyApp.getContext());
                                // Until the flag is set again, getData and freshView treat the
                                // user as not registered and show the login prompt.
                                DataUtil.setUserHasRegist(MyApp.getContext(), false);

                                // Registers again with the new ID. The refresh runs whatever
                                // isSuccess is.
                                HttpUtilXYPro.getInstance().regist("phone", new OnBasicListener() {
                                    @Override
                                    public void result(boolean isSuccess, String message) {
                                        if (isSuccess) {
                                            ToastUtil.success("ID重置完成！");
                                        } else {
                                            ToastUtil.err("ID重置失败！");
                                        }
                                        getData();

                                    }
                                });
                            }
                        }
                    });
                }
                // Returning true consumes the long press, so the normal click on the same button
                // (the exit dialog) does not also fire.
                return true;
            }
        });
    }

    /**
     * Puts the current ID from PhoneUtil.getIMEI on the clipboard and shows a short confirmation.
     */
    private void copyID() {
        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE); // 把文本值赋值给剪切板
        cm.setText(PhoneUtil.getIMEI(mContext));
        ToastUtil.info(getString(R.string.cp));
    }

    /**
     * Draws one of three states. An unregistered user, or a failed YYPerUtils.hasSD() check, gets
     * the login prompt. A registered user without VIP gets the no-VIP badge and the purchase row.
     * A VIP user gets the VIP badge and the expiry line. Any exception is printed and stops the
     * update where it was thrown.
     */
    private void freshView() {
        // Needed because server callbacks can call this after the view is gone or while it is
        // hidden; without it the view calls below could act on a dead view.
        if (!isVisible()) {
            return;
        }
        try {
            if (YYPerUtils.hasSD() && DataUtil.getUserHasRegist(MyApp.getContext())) {
                mIdUserIdLayout.setVisibility(View.VISIBLE);
                mIdUserId.setText(PhoneUtil.getIMEI(MyApp.getContext()));
                mIdZxing.setVisibility(View.VISIBLE);
                mIdUserName.setText(PhoneUtil.getBrand() + "\r" + PhoneUtil.getModel());
                Glide.with(mContext).load(R.drawable.icon).into(mImgUserLogo);
                // The expiry line is visible for VIPs unless ADSDK.mIsGDT is set; the first
                // setVisibility is overridden by the if that follows.
                if (DataUtil.getVip(MyApp.getContext())) {
                    mIdOfftime.setVisibility(View.VISIBLE);
                    if (ADSDK.mIsGDT) {
                        mIdOfftime.setVisibility(View.GONE);
                    } else {
                        mIdOfftime.setVisibility(View.VISIBLE);
                    }
                    String time = DataUtil.getOffTime(MyApp.getContext());
                    // A stored expiry value starting with "21" gets a fixed label instead of the
                    // date, and any other value is shown as stored. A null value throws here and
                    // is caught below, leaving the badges unchanged.
                    if (time.startsWith("21")) {
                        mIdOfftime.setText("会员到期时间：" + "永久会员！");
                    } else {
                        mIdOfftime.setText("会员到期时间：" + time);
                    }
                    mIdVipYes.setVisibility(View.VISIBLE);
                    mIdVipNo.setVisibility(View.GONE);
                    mIdVipLayout.setVisibility(View.GONE);
                } else {
                    mIdOfftime.setVisibility(View.GONE);
                    mIdVipYes.setVisibility(View.GONE);
                    mIdVipNo.setVisibility(View.VISIBLE);
                    mIdVipLayout.setVisibility(View.VISIBLE);
                }

            } else {
                mIdUserIdLayout.setVisibility(View.GONE);
                mIdZxing.setVisibility(View.GONE);
                mIdOfftime.setVisibility(View.VISIBLE);
                mIdUserName.setText("登录账号");
                Glide.with(mContext).load(R.drawable.login_bg).into(mImgUserLogo);
                mIdOfftime.setText("开通会员、畅享专属权益");
                mIdVipYes.setVisibility(View.GONE);
                mIdVipNo.setVisibility(View.GONE);
                mIdVipLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both branches redraw at once from local data; only the registered branch adds the server
     * round trip, whose reply draws again.
     */
    private void getData() {
        if (YYPerUtils.hasSD() && DataUtil.getUserHasRegist(MyApp.getContext())) {
            freshView();
            findUserBean();
        } else {
            freshView();
        }
    }

    /**
     * Redraws on any outcome: isSuccess and message are ignored, so a failed fetch still refreshes
     * from whatever is stored locally.
     */
    void findUserBean() {
        HttpUtilXYPro.getInstance().findUserBean(new OnBasicListener() {
            @Override
            public void result(boolean isSuccess, String message) {
                freshView();
            }
        });
    }

    /**
     * Wires the list rows. Each opens a screen, a page from ADSDK.HOST, the store, mail or share,
     * and each leaves onChecked empty.
     */
    private void setClick() {
        mIdQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downQQFile();

            }
        });

        mIdPermission.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
                mIntent = new Intent(mContext, PermissionActivity.class);
                startActivity(mIntent);
            }

            @Override
            public void onChecked(boolean isChecked) {

            }
        });

        mIdServer.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
                mIntent = new Intent(mContext, WebViewActivity.class);
                mIntent.putExtra("title", "《服务协议》");
                // Page addresses are ADSDK.HOST plus a fixed path, so a change to HOST moves both
                // agreement pages.
                mIntent.putExtra("url", ADSDK.HOST + "/server.html");
                startActivity(mIntent);
            }

            @Override
            public void onChecked(boolean isChecked) {

            }
        });
        mIdPrivate.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
                mIntent = new Intent(mContext, WebViewActivity.class);
                mIntent.putExtra("title", "《隐私政策》");
                mIntent.putExtra("url", ADSDK.HOST + "/private.html");
                startActivity(mIntent);
            }

            @Override
            public void onChecked(boolean isChecked) {

            }
        });
        mIdBtUpdate.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
                // When ADSDK.nowCheckVersion starts with "HW", only the up-to-date toast shows;
                // any other value opens the store listing.
                if (ADSDK.nowCheckVersion.startsWith("HW")) {
                    ToastUtil.success("已经是最新版本");
                } else {
                    openByMarket(mContext, mContext.getPackageName());
                }
            }

            @Override
            public void onChecked(boolean isChecked) {

            }
        });
        mIdBtQuetion.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
                sendMail();
            }

            @Override
            public void onChecked(boolean isChecked) {

            }
        });
        mIdBtShare.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
                shareApk();
            }

            @Override
            public void onChecked(boolean isChecked) {

            }
        });
    }

    /**
     * The market: scheme is handled by an installed store app. If none is installed, startActivity
     * throws, the exception is printed and the user sees nothing. NEW_TASK lets this start from a
     * context that is not an activity.
     */
    public void openByMarket(Context context, String packageName) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * ACTION_SENDTO with a mailto: address limits the choice to mail apps. The body lists brand,
     * model, Android version and user ID, and the subject carries the app version. When no mail
     * app exists, the exception leads to a warning toast.
     */
    private void sendMail() {
        try {
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            String text = getString(R.string.pbb) + PhoneUtil.getBrand() + '\n'
                    + getString(R.string.pdn) + PhoneUtil.getModel() + '\n'
                    + "【手机版本】: Android" + PhoneUtil.getSystemVersion() + '\n'
                    + "【用户信息】:" + PhoneUtil.getIMEI(MyApp.getContext()) + '\n'
                    + getString(R.string.qsn);

            intent.setData(Uri.parse("mailto:" + "feedback@mail.example"));
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.bmd) + getVersion());
            intent.putExtra(Intent.EXTRA_TEXT, text);
            startActivity(intent);
        } catch (Exception e) {
            ToastUtil.warning(getString(R.string.pnsp));
            e.printStackTrace();
        }
    }

    /**
     * Shares plain text, a store page address built from the package name, through a system
     * chooser.
     */
    private void shareApk() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, "https://sj.qq.com/myapp/detail.htm?apkName=" + mContext.getPackageName());
        intent.setType("text/plain");
        startActivity(Intent.createChooser(intent, getString(R.string.share_to)));
    }

    /**
     * Returns the versionName from the package manager, or an empty string if the lookup throws.
     */
    private String getVersion() {
        try {
            return mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * The QR payload is the Gson JSON of a ZxingBean holding a fixed type, the brand, the model
     * and the user ID, drawn at size 500 with the app icon bitmap as the third argument. If
     * createQRCode returns null, the image stays empty. Confirming renders the whole code layout,
     * not only the image, to a bitmap, saves it and shares the file.
     */
    private void showZxingDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
        mDialog = LayoutDialogUtil.createDailog(mContext, R.layout.dialog_zxing);
        ImageView image = mDialog.findViewById(R.id.id_img);
        LinearLayout layout = mDialog.findViewById(R.id.id_code_layout);
        TextView tvSure = mDialog.findViewById(R.id.tv_sure);
        TextView tvCancel = mDialog.findViewById(R.id.tv_cancel);
        ZxingBean bean = new ZxingBean();
        bean.setType("ZXING_TYPE_USER");
        bean.setUserBrand(PhoneUtil.getBrand());
        bean.setUserModel(PhoneUtil.getModel());
        bean.setUserID(PhoneUtil.getIMEI(MyApp.getContext()));

        Bitmap qrCode = ZxingSdk.createQRCode(new Gson().toJson(bean), 500, BitmapFactory.decodeResource(getResources(), R.drawable.icon));
        if (qrCode != null) {
            image.setImageBitmap(qrCode);
        }
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                String filePath = ImgUtil.saveBitmpToAPPFile(ImgUtil.viewToBitmap(layout), "code");
                share(filePath);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
    }

    private void share(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            ToastUtil.err("分享失败！");
        } else {
            Uri uri = Uri.fromFile(new File(filePath));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(MyApp.getContext(), MyApp.getContext().getPackageName() + ".fileprovider", new File(filePath));
            }
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.setType("image/*");
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Intent intent = Intent.createChooser(shareIntent, "分享到");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MyApp.getContext().startActivity(intent);
        }
    }

    /**
     * Handles the eight views registered in onCreateView. A tap on any other id matches no case
     * and does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_bt_exit:
                LayoutDialogUtil.showSureDialog(mContext, "温馨提示", "您是否要退出APP?", true, true, "取消", "确定", new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean isSure) {
                        if (isSure) {
                            MyApp.getInstance().exit();
                        }
                    }
                });
                break;
            case R.id.id_login_layout:
                MyApp.getInstance().checkLogin(mContext);
                break;
            case R.id.id_user_id_copy:
                ActionNormalSDK.getInstance().setCopyText(MyApp.getContext(), PhoneUtil.getIMEI(MyApp.getContext()));
                ToastUtil.success("ID复制成功！");
                break;
            case R.id.id_vip_layout:
                // When checkLogin returns true the tap ends there; otherwise the VIP purchase
                // screen opens.
                if (MyApp.getInstance().checkLogin(mContext)) {
                    return;
                }
                ActivityUtil.skipActivity(mContext, PayVIPActivity.class);
                break;
            case R.id.id_user_layout:
                // Only unregistered users are sent to login; for a registered user this tap does
                // nothing.
                if (!DataUtil.getUserHasRegist(MyApp.getContext())) {
                    startActivity(new Intent(MyApp.getContext(), LoginActivity.class));
                }
                break;
            case R.id.id_zxing:
                showZxingDialog();
                break;
            case R.id.bt_share_sdk:
                YYSDK.getInstance().jumpShareSDK(mContext);
                break;
            case R.id.bt_share_list:
                YYSDK.getInstance().jumpShareList(mContext);
                break;
        }
    }


    /**
     * Shows a full-screen loading dialog, downloads a text file from ADSDK.HOST into the app files
     * directory as "qq.qll", replacing any earlier copy, and parses it as JSON into a QQBean. Its
     * key is passed to joinQQGroup. The loading dialog is hidden on both error and response. A
     * null file or null bean ends silently with no toast.
     */
    private void downQQFile() {
        LoadingDialog.show(mContext, LoadingDialog.DialogType.FULL, true, "");
        File file = mContext.getFilesDir();
        OkHttpUtils.get()
                .url(ADSDK.HOST + "/qq.txt")
                .build()
                .execute(new FileCallBack(file.getAbsolutePath(), "qq.qll") {
                    @Override
                    public void onError(Call call, Exception e) {
                        LoadingDialog.hidden();
                        ToastUtil.err("网络错误!");
                    }


                    @Override
                    public void inProgress(float progress, long total) {

                    }

                    @Override
                    public void onResponse(File response) {
                        LoadingDialog.hidden();
                        if (response != null) {
                            String s = FileUtils.readFileToString(response);
                            QQBean bean = new ArrayGson().fromJson(s, QQBean.class);
                            if (bean != null) {
                                joinQQGroup(bean.getKey());
                            }
                        }
                    }
                });
    }

    /**
     * 跳转到QQ加群
     *
     * @param key
     */
    public boolean joinQQGroup(String key) {
        // The key is added as given after an address that is already percent-encoded, with no
        // further encoding. The method returns true when an app took the intent and false, after a
        // toast, when startActivity throws.
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            ToastUtil.err("请先安装QQ！");
            return false;
        }
    }
}
