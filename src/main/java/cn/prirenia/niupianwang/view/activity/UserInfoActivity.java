/*
 * Lets a logged-in user view and edit their profile. On start it requests the profile and the
 * province list, fills the form from the profile, and keeps the editable values (gender, birth
 * parts, region codes, avatar path) in fields that the save button sends in one edit request.
 * Gender comes from a bottom popup, birthday from a date dialog, and region from a three-level
 * popup whose city and area lists are fetched on each click. The avatar runs through permission
 * request 88, then picker 99, then system crop 66, then upload. Every network reply comes back
 * through onRequestSuccess, which dispatches on the request URL.
 */
package cn.prirenia.niupianwang.view.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.prirenia.niupianwang.R;
import cn.prirenia.niupianwang.adapter.ChooseAddressAdapter;
import cn.prirenia.niupianwang.requestdatamodel.BaseRequestData;
import cn.prirenia.niupianwang.requestdatamodel.UserinfoRequestData;
import cn.prirenia.niupianwang.resultdatamodel.AddressData;
import cn.prirenia.niupianwang.resultdatamodel.BaseLIstDataModel;
import cn.prirenia.niupianwang.resultdatamodel.BaseMessageModel;
import cn.prirenia.niupianwang.resultdatamodel.GetMyInfoEvent;
import cn.prirenia.niupianwang.resultdatamodel.UploadImgData;
import cn.prirenia.niupianwang.resultdatamodel.UserInfoData;
import cn.prirenia.niupianwang.util.ImgFilter;

import com.bumptech.glide.Glide;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.umeng.analytics.MobclickAgent;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import app.lib.common.base.ItemAdapterBase;
import app.net.api.HttpApi;
import app.presenter.UserInfoPresenter;
import app.ui.widget.ConfirmDialog;
import app.common.AppUtils;
import app.common.ImageLoader;
import app.common.PickerImageEngine;
import app.common.ScreenUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class UserInfoActivity extends BaseActivity implements HttpApi.HttpBasicOps {
    @BindView(R.id.img_back)
    public ImageView imgBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.img_more)
    public ImageView imgMore;
    @BindView(R.id.img_user)
    public CircleImageView imgUser;
    @BindView(R.id.tv_nickname)
    public EditText tvNickname;
    @BindView(R.id.tv_sex)
    public TextView tvSex;
    @BindView(R.id.tv_birthday)
    public TextView tvBirthday;
    @BindView(R.id.tv_area)
    public TextView tvArea;
    @BindView(R.id.tv_phone)
    public EditText tvPhone;
    @BindView(R.id.tv_address_detail)
    public EditText etAddress;
    @BindView(R.id.tv_college)
    public EditText tvCollege;
    @BindView(R.id.tv_description)
    public EditText tvDescription;
    @BindView(R.id.tv_more)
    public TextView tvMore;
    @BindView(R.id.ll_parent)
    public FrameLayout llParent;
    @BindView(R.id.ll_user)
    public LinearLayout llUser;
    /**
     * Camera and storage permissions checked before the image picker opens; only the denied ones
     * are requested, with request code 88.
     */
    public String[] permissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Crop output target, created fresh in startCrop and uploaded once the crop result 66 arrives.
     */
    public File cameraFile;
    /**
     * Region codes sent on save; filled from the loaded profile and then overwritten by clicks in
     * the address popup, with an empty string meaning no choice at that level.
     */
    public String provinceCode = "";
    public String cityCode = "";
    public String areaCode = "";
    /**
     * "1" is shown as male and "2" as female; set from the profile or by the gender popup.
     */
    public String sex = "";
    /**
     * Birth parts are kept as unpadded strings, so picking the fifth day of the third month of
     * 2000 stores "2000", "3" and "5".
     */
    public String birthYear = "";
    public String birthMonth = "";
    public String birthDay = "";
    /**
     * Only loaded from the profile and sent back unchanged on save; no view on this screen edits
     * it.
     */
    public String email = "";
    /**
     * Names used only to build the region label; showAddressPopup resets them each time it opens.
     */
    public String provinceName = "";
    public String cityName = "";
    public String areaName = "";
    /**
     * Server path of the avatar, from the profile or from an upload reply; save strips the image
     * host from it before sending.
     */
    public String avatarPath = "";
    public String mobile = "";
    public DatePickerDialog birthdayDialog;
    public PopupWindow sexPopup;
    public PopupWindow addressPopup;
    public View addressPopupView;
    public View sexPopupView;
    public AddressData provinceData, cityData, areaData;
    public UserInfoData userInfo;
    public UserInfoPresenter userPresenter;
    public Uri photoUri;
    public ChooseAddressAdapter addressAdapter;
    /**
     * provinceList is loaded once at start, and cityList and areaList are replaced on each reply.
     * currentList is the single instance held by the address adapter, and its contents are swapped
     * so the popup shows the current level.
     */
    public List<AddressData.DataBean.ListBean> provinceList = new ArrayList<>();
    public List<AddressData.DataBean.ListBean> cityList = new ArrayList<>();
    public List<AddressData.DataBean.ListBean> areaList = new ArrayList<>();
    public List<AddressData.DataBean.ListBean> currentList = new ArrayList<>();
    /**
     * Picker level: 0 provinces, 1 cities, 2 areas. It is reset to 0 when the popup opens and
     * advanced only by the city and area replies.
     */
    public int addressLevel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initView() {
        // The more icon is hidden and tvMore shows the save label in its place.
        imgMore.setVisibility(View.INVISIBLE);
        tvTitle.setText("编辑资料");
        // The parent's foreground is the dimming layer; alpha 0 keeps it invisible until a popup
        // raises it to 125.
        llParent.getForeground().setAlpha(0);
        tvMore.setText("保存");
        tvMore.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        // Attaching this activity makes the presenter deliver replies to onRequestSuccess and
        // onRequestError.
        userPresenter = new UserInfoPresenter();
        userPresenter.attachView(this);
        BaseRequestData requestData = new UserinfoRequestData();
        requestData.setKanToken(AppUtils.getKanToken());
        // The reply is handled in onRequestSuccess case 0.
        userPresenter.submit("https://app.example/Small/SmallComment/get_user_info", requestData.getParams());
        // The login check comes after the profile request has already been sent, so that request
        // is still made before the screen closes.
        if (!AppUtils.getBooleanDefaultFalse("isLogin")) {
            finish();
        }
        // Provinces load up front so the area picker has its first level ready (onRequestSuccess case 2).
        userPresenter.load("https://api.example/Client/Index/get_province");
    }

    @Override
    public void initListener() {

    }


    /**
     * The popup and its view are created once and reused. The click listeners are attached again
     * on each call, and choosing a gender updates the label and sex without closing the popup.
     */
    public void showSexPopup() {
        if (sexPopup == null) {
            sexPopupView = LayoutInflater.from(this).inflate(R.layout.choose_sex_pop, null);
            // Full screen width, 150dp tall, and focusable, so touches outside can dismiss it.
            sexPopup = new PopupWindow(sexPopupView, (int) ScreenUtils.getScreenWidth(this), ScreenUtils.dp2px(this, 150.0F), true);
        }
        TextView tvMale = sexPopupView.findViewById(R.id.tv_male);
        TextView tvFemale = sexPopupView.findViewById(R.id.tv_female);
        TextView tvClose = sexPopupView.findViewById(R.id.tv_close);
        tvMale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvSex.setText("男");
                sex = "1";
            }
        });
        tvFemale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvSex.setText("女");
                sex = "2";
            }
        });
        sexPopup.showAtLocation(llParent, Gravity.BOTTOM, 0, 0);
        sexPopup.setOutsideTouchable(true);
        // Dims the screen behind the popup; the dismiss listener below sets the alpha back to 0.
        llParent.getForeground().setAlpha(125);
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sexPopup.dismiss();
            }
        });
        sexPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                llParent.getForeground().setAlpha(0);
            }
        });

    }


    /**
     * Pushes the nickname, the avatar path and the sex code to the instant-messaging profile. The
     * three entries are added only when the loaded profile has a non-empty avatar; otherwise an
     * empty map is sent. userInfo must already be loaded, and the outcome is only logged.
     */
    public void syncImProfile() {
        HashMap<String, Object> profileMap = new HashMap<>();
        if (!TextUtils.isEmpty(userInfo.getData().getList().getAvatar())) {
            profileMap.put("Tag_Profile_IM_Image", avatarPath);
            profileMap.put("Tag_Profile_IM_Nick", tvNickname.getText().toString());
            profileMap.put("Tag_Profile_IM_Gender", sex);
        }
        TIMFriendshipManager.getInstance().modifySelfProfile(profileMap, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                //错误码code和错误描述desc，可用于定位请求失败原因
                Log.e("im", "modifySelfProfile err code = " + code + ", desc = " + desc);
            }

            @Override
            public void onSuccess() {
                Log.i("im", "modifySelfProfile success");
            }
        });
    }

    /**
     * Confirm closes the dialog and then the whole activity; cancel closes only the dialog. The
     * flag only decides whether the cancel button is visible.
     */
    public void showTipDialog(String title, String content, boolean isCancelVisible) {
        final ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.initView();
        dialog.setConfirmTextColor(R.color.color_52c41a);
        dialog.setTitle(title);
        dialog.setContent(content);
        dialog.setCancelVisible(isCancelVisible);
        dialog.show();
        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                finish();
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onRequestSuccess(String data_json, String uri) {
        // Maps the request URL to a code, then handles the reply by code. Each URL must match the
        // string used when the request was sent; an unknown URL leaves -1 and nothing happens.
        int code = -1;
        switch (uri) {
            case "https://app.example/Small/SmallComment/get_user_info":
                code = 0;
                break;
            case "https://upload.example/index.php/Api/Smallauth/file_Upload":
                code = 1;
                break;
            case "https://api.example/Client/Index/get_province":
                code = 2;
                break;
            case "https://api.example/Client/Index/get_citys":
                code = 3;
                break;
            case "https://api.example/Client/Index/get_area":
                code = 4;
                break;
            case "https://app.example/Small/SmallComment/edit_user_info":
                code = 5;
                break;
        }
        switch (code) {
            case 0:
                try {
                    // A parse failure is swallowed and userInfo keeps its previous value, which is
                    // null on the first load, so the check below shows the network error toast.
                    userInfo = AppUtils.gson.fromJson(data_json, UserInfoData.class);
                } catch (Exception e) {
                }

                if (userInfo == null) {
                    AppUtils.showShortToast(UserInfoActivity.this, getResources().getString(R.string.net_error));
                    return;
                }
                // A reply with a code other than 200 leaves the form unchanged.
                if (userInfo.getCode() == 200) {
                    ImageLoader.load(this, userInfo.getData().getList().getAvatar(), imgUser);
                    tvNickname.setText(userInfo.getData().getList().getUser_nicename());
                    // Any sex value other than "1" is shown as female.
                    tvSex.setText(userInfo.getData().getList().getSex().equals("1") ? "男" : "女");
                    sex = userInfo.getData().getList().getSex();
                    tvBirthday.setText(!userInfo.getData().getList().getBirthday().equals("") ?
                            userInfo.getData().getList().getBirthday() : "");
                    if (!TextUtils.isEmpty(userInfo.getData().getList().getBirthday())) {
                        // The birthday is split on "-" and its first three parts become year,
                        // month and day, so "1995-7-20" gives "1995", "7" and "20".
                        String[] birthList = userInfo.getData().getList().getBirthday().split("-");
                        birthYear = birthList[0];
                        birthMonth = birthList[1];
                        birthDay = birthList[2];
                    }
                    tvCollege.setText(userInfo.getData().getList().getSchool());
                    // The three region names are joined with single spaces, the same layout the
                    // address popup writes.
                    tvArea.setText(userInfo.getData().getList().getProvince_name() + " " + userInfo.getData().getList().getCity_name() + " " + userInfo.getData().getList().getArea_name());
                    provinceCode = userInfo.getData().getList().getGprovince();
                    cityCode = userInfo.getData().getList().getGcity();
                    areaCode = userInfo.getData().getList().getGarea();
                    email = userInfo.getData().getList().getUser_email();
                    // Backslashes become forward slashes, so a stored "a\b.png" is kept as
                    // "a/b.png".
                    avatarPath = userInfo.getData().getList().getAvatar().replace("\\", "/");
                    mobile = userInfo.getData().getList().getMobile();
                    tvPhone.setText(mobile);
                    etAddress.setText(userInfo.getData().getList().getUser_address());
                    tvDescription.setText(userInfo.getData().getList().getContent());
                }
                break;
            case 1:
                try {
                    UploadImgData uploadImgData = AppUtils.gson.fromJson(data_json, UploadImgData.class);
                    // A successful upload only replaces avatarPath; the server profile changes
                    // when the user saves. On failure the previous path stays, though the image
                    // view already shows the crop.
                    if (uploadImgData.getCode() == 200) {
                        avatarPath = uploadImgData.getData().getList().getPath();
                    } else {
                        AppUtils.showShortToast(this, "头像上传失败,请重试");
                    }
                } catch (Exception e) {
                    BaseMessageModel model = AppUtils.gson.fromJson(data_json, BaseMessageModel.class);
                    AppUtils.showShortToast(this, "头像上传失败，请重试");
                }
                break;
            case 2:
                try {
                    // A failed parse is swallowed and provinceList keeps its old contents, which
                    // is empty before the first success, so the area popup would then open with no
                    // items.
                    provinceData = AppUtils.gson.fromJson(data_json, AddressData.class);
                    provinceList.clear();
                    provinceList.addAll(provinceData.getData().getList());
                } catch (Exception e) {
                }
                break;
            case 3:
                try {
                    // Cases 3 and 4 replace the contents of currentList, the list handed to
                    // showAddressPopup, refresh the adapter and move the picker down a level. These
                    // requests are only sent from address item clicks, after the adapter exists.
                    cityData = AppUtils.gson.fromJson(data_json, AddressData.class);
                    cityList.clear();
                    cityList.addAll(cityData.getData().getList());
                    currentList.clear();
                    currentList.addAll(cityList);
                    addressAdapter.notifyDataSetChanged();
                    addressLevel = 1;
                } catch (Exception e) {
                }
                break;
            case 4:
                try {
                    areaData = AppUtils.gson.fromJson(data_json, AddressData.class);
                    areaList.clear();
                    areaList.addAll(areaData.getData().getList());
                    currentList.clear();
                    currentList.addAll(areaList);
                    addressAdapter.notifyDataSetChanged();
                    addressLevel = 2;
                } catch (Exception e) {
                }
                break;
            case 5:
                // The progress dialog shown by the save button is closed before the reply is
                // parsed.
                dismissProgressDialog();
                // Posted on every edit reply, whether or not it succeeded, so that listeners
                // reload the user's info.
                org.greenrobot.eventbus.EventBus.getDefault().post(new GetMyInfoEvent());
                try {
                    // The reply is parsed as BaseMessageModel first. If that throws, it is parsed
                    // again as BaseLIstDataModel, and if that throws too the network error is shown.
                    // Either way, success opens a dialog whose confirm button closes this screen.
                    final BaseMessageModel finalModel = AppUtils.gson.fromJson(data_json, BaseMessageModel.class);

                    // The outcome is shown on the UI thread: a dialog on code 200, otherwise the
                    // server's error text as a toast.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (finalModel.getCode() == 200) {
                                showTipDialog("提示", "资料修改成功", true);
                            } else {
                                AppUtils.showShortToast(UserInfoActivity.this, finalModel.getError());
                            }
                        }
                    });

                } catch (Exception e) {
                    try {
                        final BaseLIstDataModel finalModel = AppUtils.gson.fromJson(data_json, BaseLIstDataModel.class);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (finalModel.getCode() == 200) {
                                    showTipDialog("提示", "资料修改成功", true);
                                } else {
                                    AppUtils.showShortToast(UserInfoActivity.this, finalModel.getError());
                                }
                            }
                        });
                    } catch (Exception notJson) {
                        // a reply that is no JSON at all, such as an error page
                        AppUtils.showShortToast(this, getResources().getString(R.string.net_error));
                    }
                }
                // Runs after every edit reply, whatever code it carried.
                syncImProfile();
                break;
        }
    }

    /**
     * Only the progress dialog is closed; a failed profile, address or upload request leaves the
     * screen's state unchanged and shows no message.
     */
    @Override
    public void onRequestError() {
        dismissProgressDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // 99 is the picker's request code; only the first chosen path is used.
            if (requestCode == 99 && resultCode == RESULT_OK) {
                List<String> result = Matisse.obtainPathResult(data);
                if (result.size() > 0) {
                    File avatarFile = new File(result.get(0));
                    Uri uri = null;
                    if (Build.VERSION.SDK_INT >= 24) {
                        uri = FileProvider.getUriForFile(this, "PhotoPicker", avatarFile);
                    } else {
                        uri = Uri.fromFile(avatarFile);
                    }
                    startCrop(uri);
                }
            } else if (requestCode == 66 && resultCode == RESULT_OK) {
                // The crop has written into cameraFile, so it is shown and then uploaded with type
                // "1" and modual "1". The reply arrives in onRequestSuccess case 1.
                Glide.with(this).load(photoUri).into(imgUser);
                UserinfoRequestData requestData = new UserinfoRequestData();
                requestData.setKanToken(AppUtils.getKanToken());
                requestData.setType("1");
                requestData.setModual("1");
                userPresenter.uploadFile("https://upload.example/index.php/Api/Smallauth/file_Upload", requestData.getParams(), cameraFile);
            }
        } catch (Exception e) {
            // Any exception in either branch shows a retry toast and reports the message to the
            // analytics library.
            AppUtils.showShortToast(this, "图片文件发生错误，请重试");
            MobclickAgent.reportError(this, "头像上传错误:" + e.getMessage());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 88 matches the request made in onViewClicked; a single denied permission aborts and no
        // picker opens.
        if (requestCode == 88) {
            boolean pass = true;
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_DENIED) {
                    pass = false;
                }
            }
            if (!pass) {
                AppUtils.showShortToast(this, "权限未授予");
                return;
            }
            // This picker setup matches the one in onViewClicked so both paths behave alike: one
            // image, camera capture allowed, and results delivered with code 99.
            Matisse.from(this)
                    .choose(MimeType.ofImage())
                    .countable(true)
                    .capture(true)
                    .captureStrategy(new CaptureStrategy(true, "PhotoPicker"))
                    .maxSelectable(1)
                    .thumbnailScale(0.7f)
                    .theme(R.style.Matisse_Zhihu)
                    .imageEngine(new PickerImageEngine())
                    .addFilter(new ImgFilter(320, 320, 5 * 1024 * 1024))
                    .forResult(99);
        }
    }

    /**
     * Creates an empty PNG named after the current millisecond time in the public Pictures
     * directory and asks the system crop activity to write into it. If creating the file fails,
     * the error is only printed and the crop still targets that path.
     */
    public void startCrop(Uri uri) {
        cameraFile = new File(Environment.getExternalStorageDirectory().getPath() + "/" + Environment.DIRECTORY_PICTURES + "/"
                + System.currentTimeMillis()
                + ".png");
        if (!cameraFile.exists()) {
            try {
                cameraFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The output URI follows the same API-24 rule as the picker result.
        if (Build.VERSION.SDK_INT >= 24) {
            photoUri = FileProvider.getUriForFile(this, "PhotoPicker", cameraFile);
        } else {
            photoUri = Uri.fromFile(cameraFile);
        }
        Intent cropIntent = new Intent("com.android.camera.action.CROP"); //打开系统自带的裁剪图片的intent
        cropIntent.setDataAndType(uri, "image/*");
        cropIntent.putExtra("crop", "true");
        // Asks for a square crop scaled to 300 by 300; return-data false makes the crop app write
        // to EXTRA_OUTPUT instead of returning a bitmap in the result.
        cropIntent.putExtra("aspectX", 1);
        cropIntent.putExtra("aspectY", 1);
        cropIntent.putExtra("outputX", 300);
        cropIntent.putExtra("outputY", 300);
        cropIntent.putExtra("scale", true);
        cropIntent.putExtra("return-data", false);
        cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
        // The grant flags cover the intent's data URI. The output URI travels as an extra, so
        // write access to it is granted to each package that can handle the crop.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            cropIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            List<ResolveInfo> resInfoList =
                    this.getPackageManager().queryIntentActivities(cropIntent, PackageManager.MATCH_DEFAULT_ONLY);
            // If no installed app handles the crop action, the method returns silently and no
            // result 66 ever arrives.
            if (resInfoList.size() == 0) {
                return;
            }
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                this.grantUriPermission(packageName, photoUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }
        startActivityForResult(cropIntent, 66);
    }

    /**
     * Tapping either the avatar image or its row starts the avatar flow.
     */
    @OnClick({R.id.img_back, R.id.tv_birthday, R.id.tv_area, R.id.tv_more, R.id.tv_sex, R.id.img_user, R.id.ll_user})
    public void onViewClicked(View view) {
        List<String> deniedList;
        switch (view.getId()) {
            case R.id.img_user:
            case R.id.ll_user:
                deniedList = AppUtils.getDeniedPermissions(permissions, this);
                if (deniedList.size() > 0) {
                    AppUtils.requestPermissions(AppUtils.getDeniedPermissions(permissions, this), this, 88);
                } else {
                    Matisse.from(UserInfoActivity.this)
                            .choose(MimeType.ofImage())
                            .countable(true)
                            .capture(true)
                            .captureStrategy(new CaptureStrategy(true, "PhotoPicker"))
                            .maxSelectable(1)
                            .thumbnailScale(0.7f)
                            .theme(R.style.Matisse_Zhihu)
                            .imageEngine(new PickerImageEngine())
                            .addFilter(new ImgFilter(320, 320, 5 * 1024 * 1024))
                            .forResult(99);
                }
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_birthday:
                // The dialog opens on today's date.
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                birthdayDialog = new DatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        birthYear = "" + year;
                        // DatePicker months are zero-based, so index 0 is stored and shown as
                        // month "1".
                        birthMonth = "" + (month + 1);
                        birthDay = "" + dayOfMonth;
                        tvBirthday.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                    }
                }, year, month, day);
                DatePicker datePicker = birthdayDialog.getDatePicker();
                // The maximum date is now, so a birthday in the future cannot be picked.
                datePicker.setMaxDate(new Date().getTime());
                birthdayDialog.show();
                break;
            case R.id.tv_area:
                try {
                    // The popup always starts at provinces: currentList is refilled from
                    // provinceList, and any error while opening is swallowed.
                    currentList.clear();
                    currentList.addAll(provinceList);
                    showAddressPopup(currentList);
                } catch (Exception e) {

                }

                break;
            case R.id.tv_more:
                // The checks run in order and the first empty or over-long field shows a toast and
                // stops the save; nicknames must be 1 to 20 characters.
                if (tvNickname.getText().toString().length() == 0) {
                    AppUtils.showShortToast(this, "昵称不能为空");
                    return;
                }
                if (tvNickname.getText().toString().length() > 20) {
                    AppUtils.showShortToast(this, "昵称太长了");
                    return;
                }
                if (tvPhone.getText().toString().length() == 0) {
                    AppUtils.showShortToast(this, "联系方式不能为空");
                    return;
                }
                if (tvBirthday.getText().toString().length() == 0) {
                    AppUtils.showShortToast(this, "生日不能为空");
                    return;
                }
                if (tvArea.getText().toString().length() == 0) {
                    AppUtils.showShortToast(this, "所在地区不能为空");
                    return;
                }
                if (tvArea.getText().toString().length() == 0) {
                    AppUtils.showShortToast(this, "所在地区不能为空");
                    return;
                }
                if (etAddress.getText().toString().length() == 0) {
                    AppUtils.showShortToast(this, "详细地址不能为空");
                    return;
                }
                // The request mixes live view text with values held in fields: sex, birth parts,
                // region codes, email and avatarPath.
                UserinfoRequestData requestData = new UserinfoRequestData();
                requestData.setUser(tvNickname.getText().toString());
                requestData.setMailbox(email);
                requestData.setKanToken(AppUtils.getKanToken());
                requestData.setSex(sex);
                // The birth type is always sent as "1".
                requestData.setBirth_type("1");
                requestData.setYear(birthYear);
                requestData.setMonth(birthMonth);
                requestData.setDay(birthDay);
                requestData.setSchool(tvCollege.getText().toString() == null ? "" : tvCollege.getText().toString());
                requestData.setProvince(provinceCode == null ? "" : provinceCode);
                requestData.setCity(cityCode == null ? "" : cityCode);
                requestData.setArea(areaCode == null ? "" : areaCode);
                requestData.setAddress(etAddress.getText().toString() == null ? "" : etAddress.getText().toString());
                requestData.setBrief(tvDescription.getText().toString() == null ? "" : tvDescription.getText().toString());
                requestData.setMobile(tvPhone.getText().toString() == null ? "" : tvPhone.getText().toString());
                if (avatarPath.length() > 0) {
                    if (avatarPath.contains("http")) {
                        avatarPath = avatarPath.replace("https://img.example", "");
                    }
                    requestData.setAvatar(avatarPath);
                }
                userPresenter.requestRaw("https://app.example/Small/SmallComment/edit_user_info", requestData.getParams());
                // Closed again in onRequestSuccess case 5 or in onRequestError().
                showProgressDialog("资料上传中", false);
                break;
            case R.id.tv_sex:
                try {
                    showSexPopup();
                } catch (Exception e) {

                }
                break;
        }
    }

    /**
     * Each opening resets the level and the names but not the codes. If the popup is closed
     * without a click, the old codes and the old area label stay as they were.
     */
    public void showAddressPopup(List<AddressData.DataBean.ListBean> dataList) {
        addressLevel = 0;
        provinceName = "";
        cityName = "";
        areaName = "";
        if (addressPopup == null) {
            addressPopupView = LayoutInflater.from(this).inflate(R.layout.choose_address_pop, null);
            // Full screen width and 300dp tall.
            addressPopup = new PopupWindow(addressPopupView, (int) ScreenUtils.getScreenWidth(this), ScreenUtils.dp2px(this, 300.0F), true);
        }
        RecyclerView addressRecycler = addressPopupView.findViewById(R.id.recycler_address);
        TextView tvClose = addressPopupView.findViewById(R.id.tv_close);
        final TextView tvContent = addressPopupView.findViewById(R.id.tv_content);
        // The adapter is created once around the list passed in the first time, and later calls
        // reuse it. Callers must therefore keep passing the same currentList instance and refill
        // its contents. Setting the adapter again below makes the recycler rebind, so the refilled
        // provinces appear.
        if (addressAdapter == null) {
            addressAdapter = new ChooseAddressAdapter(dataList, this);
        }
        addressRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        addressRecycler.setAdapter(addressAdapter);
        addressAdapter.setOnItemClickListener(new ItemAdapterBase.ItemClickListener<AddressData.DataBean.ListBean>() {
            @Override
            public void onItemClick(View v, AddressData.DataBean.ListBean data, int position) {
                // Each click at levels 0 and 1 stores that level's code and name, clears the
                // levels below it and requests the next list; its answer moves down a level, so a
                // failed one leaves the level with its list. Level-2 clicks only set the area and
                // can be repeated. tvArea is updated on every click, so a partial choice such as a
                // province alone is shown, and saved as it is shown.
                if (addressLevel == 0) {
                    provinceCode = data.getCode();
                    provinceName = data.getName();
                    cityCode = "";
                    areaCode = "";
                    UserinfoRequestData cityData = new UserinfoRequestData();
                    cityData.setCode(data.getCode());
                    userPresenter.submit("https://api.example/Client/Index/get_citys", cityData.getParams());
                } else if (addressLevel == 1) {
                    cityCode = data.getCode();
                    cityName = data.getName();
                    areaCode = "";
                    UserinfoRequestData areaData = new UserinfoRequestData();
                    areaData.setCode(data.getCode());
                    userPresenter.submit("https://api.example/Client/Index/get_area", areaData.getParams());
                } else {
                    areaCode = data.getCode();
                    areaName = data.getName();
                }
                // Names not yet chosen are empty, so choosing only a province named A shows "A"
                // followed by two spaces.
                tvContent.setText(provinceName + " " + cityName + " " + areaName);
                tvArea.setText(tvContent.getText());
            }
        });
        addressPopup.showAtLocation(llParent, Gravity.BOTTOM, 0, 0);
        addressPopup.setOutsideTouchable(true);
        // Dims the screen while the address popup is open; the dismiss listener below clears it.
        llParent.getForeground().setAlpha(125);
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addressPopup.dismiss();
            }
        });
        addressPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                llParent.getForeground().setAlpha(0);
            }
        });
    }
}
