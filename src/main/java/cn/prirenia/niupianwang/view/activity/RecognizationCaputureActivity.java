/*
 * Runs the identity-verification screen for a person (type 0) or an organisation (any other type),
 * holding both forms in a ViewSwitcher. On start it loads provinces and either the job list or the
 * scale list, plus the last submitted record when the screen was opened as already verified. A
 * captured photo arrives as a CaputureImgEvent or an activity result and is sent for recognition,
 * and the reply fills the form fields and image paths. Region, job and scale come from one shared
 * popup, and the year comes from a date dialog. Every network reply returns through
 * onRequestSuccess, which routes on the exact request url. Validation runs on commit, which then
 * posts the form.
 */
package cn.prirenia.niupianwang.view.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.prirenia.niupianwang.R;
import cn.prirenia.niupianwang.adapter.ChooseAddressAdapter;
import cn.prirenia.niupianwang.adapter.ChooseJobAdapter;
import cn.prirenia.niupianwang.adapter.ChooseRangeAdapter;
import cn.prirenia.niupianwang.requestdatamodel.RecognizationRequestData;
import cn.prirenia.niupianwang.resultdatamodel.AddressData;
import cn.prirenia.niupianwang.resultdatamodel.BaseMessageModel;
import cn.prirenia.niupianwang.resultdatamodel.CaputureImgEvent;
import cn.prirenia.niupianwang.resultdatamodel.CompanyData;
import cn.prirenia.niupianwang.resultdatamodel.CompanyReDetailData;
import cn.prirenia.niupianwang.resultdatamodel.GetMyInfoEvent;
import cn.prirenia.niupianwang.resultdatamodel.JobData;
import cn.prirenia.niupianwang.resultdatamodel.PersonReData;
import cn.prirenia.niupianwang.resultdatamodel.PersonReDetailData;
import cn.prirenia.niupianwang.resultdatamodel.RangeData;
import cn.prirenia.niupianwang.resultdatamodel.UploadImgData;
import cn.prirenia.niupianwang.util.ImgFilter;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import app.net.api.HttpApi;
import app.presenter.UploadPresenter;
import app.common.ScreenUtils;
import app.common.PickerImageEngine;
import app.common.ImageLoader;
import app.common.AppUtils;

import app.lib.common.base.ItemAdapterBase;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * requestHelper is attached to this activity in loadInitialData. Its replies come back through
 * onRequestSuccess, keyed by the request url, or through onRequestError.
 */
public class RecognizationCaputureActivity extends BaseActivity implements HttpApi.HttpBasicOps {


    @BindView(R.id.img_back)
    public ImageView imgBack;
    @BindView(R.id.img_more)
    public ImageView imgMore;
    @BindView(R.id.btn_caputure_again)
    public Button btnCaputureAgain;
    @BindView(R.id.tv_true_name)
    public EditText tvTrueName;
    @BindView(R.id.tv_id_num)
    public EditText tvIdNum;
    @BindView(R.id.tv_job)
    public TextView tvJob;
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    @BindView(R.id.tv_prove)
    public TextView tvProve;
    @BindView(R.id.btn_commit)
    public Button btnCommit;
    @BindView(R.id.img_top)
    public ImageView imgTop;
    @BindView(R.id.img_prove)
    public ImageView imgProve;
    @BindView(R.id.tv_company_name)
    public EditText tvCompanyName;
    @BindView(R.id.tv_code)
    public EditText tvCode;
    @BindView(R.id.tv_leader_name)
    public EditText tvLeaderName;
    @BindView(R.id.tv_leader_phone)
    public EditText tvLeaderPhone;
    @BindView(R.id.tv_rise_date)
    public TextView tvRiseDate;
    @BindView(R.id.tv_scale)
    public TextView tvScale;
    @BindView(R.id.tv_website)
    public EditText tvWebsite;
    /**
     * Despite its field name, this label is bound to the company region view, and the address
     * picker writes the chosen region into it when the type is not 0.
     */
    @BindView(R.id.tv_company_address)
    public TextView tvCompanyArea;
    @BindView(R.id.tv_work_address)
    public EditText tvWorkAddress;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    /**
     * Its foreground drawable is used as a dim layer: alpha 125 while a picker popup is showing,
     * and 0 otherwise, starting from initView.
     */
    @BindView(R.id.frame_parent)
    public FrameLayout llParent;
    @BindView(R.id.tv_years)
    public TextView tvYears;
    @BindView(R.id.viewswitcher)
    public ViewSwitcher viewswitcher;
    @BindView(R.id.scrollView)
    public ScrollView scrollView;
    @BindView(R.id.ll_success)
    public LinearLayout llSuccess;
    public String pendingTextA, pendingTextB;
    /**
     * Created in initData as an empty file named after the current time in milliseconds.
     */
    public File photoFile;
    public DatePickerDialog datePickerDialog;
    /**
     * Stays null until loadInitialData builds it, so every submit, upload and load in this class
     * depends on that call having run first.
     */
    public UploadPresenter requestHelper;
    /**
     * 0 selects the person form and the person endpoints, and any other value selects the
     * organisation ones; it is read from the "type" intent extra.
     */
    public int recognizeType;
    public boolean hasPermission;
    /**
     * One popup window and one content view are shared by the job, scale and address pickers,
     * created by whichever picker opens first; each picker swaps the adapter and click listener on
     * the same RecyclerView.
     */
    public PopupWindow popupWindow, secondPopupWindow;
    /**
     * Checked in initData; any denied ones are requested with code 88, which
     * onRequestPermissionsResult matches.
     */
    public String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest
            .permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public View popupContentView, anchorView;
    public ChooseJobAdapter jobAdapter;
    /**
     * Filled in place by case 7 of onRequestSuccess; commit also searches it to turn the chosen
     * job name back into an id.
     */
    public List<JobData.DataBean.ListBean> jobList = new ArrayList<>();
    /**
     * Filled in place by case 8; the scale adapter wraps this same list object, so clear and
     * addAll keep it current.
     */
    public List<RangeData.DataBean.ListBean> rangeList = new ArrayList<>();
    public ChooseRangeAdapter rangeAdapter;
    /**
     * Region codes sent on commit. They are set by the address picker or restored from a previous
     * record in cases 9 and 10; an empty string means that level was not chosen.
     */
    public String provinceCode = "", cityCode = "", areaCode = "", pickedYear = "", pickedMonth = "", pickedDay = "";
    public String provinceName = "", cityName = "", areaName = "", pendingTextC = "", pendingTextD = "";
    /**
     * Id of the chosen scale entry, kept as text. validateCompanyForm tests this rather than the
     * label, and cases 8 and 10 parse it with Integer.parseInt to find the matching name.
     */
    public String scaleId = "";
    public ChooseAddressAdapter addressAdapter;
    public AddressData provinceData, cityData, areaData;
    /**
     * Province rows are loaded once at start; city and area rows are replaced each time a higher
     * level is picked.
     */
    public List<AddressData.DataBean.ListBean> provinceList = new ArrayList<>(), cityList = new ArrayList<>(), areaList = new ArrayList<>();
    /**
     * The one list object that backs addressAdapter; see the note on showAddressPicker for why it
     * is refilled rather than replaced.
     */
    public List<AddressData.DataBean.ListBean> displayedAddressList = new ArrayList<>();
    /**
     * 0 while choosing a province, 1 for a city and 2 for an area; it never goes above 2, so later
     * clicks at level 2 only replace the area.
     */
    public int addressLevel;
    /**
     * For a person this holds the ID card image path, and for an organisation the licence image
     * path. It is relative when it comes from recognition and a full url when it is restored from
     * a previous record.
     */
    public String identityImagePath = "";
    public boolean isRecognized;//是否已经进行过

    @Override
    public int getLayoutId() {
        return R.layout.activity_recognization_caputure;
    }

    @Override
    public void initView() {
        // True when the caller says a verification was already submitted; this skips opening the
        // camera automatically and loads the stored record instead.
        isRecognized = getIntent().getBooleanExtra("hasBeenRecognized", false);
        recognizeType = getIntent().getIntExtra("type", 0);
        // Starts with the dim layer hidden; the pickers raise it while their popup is shown.
        llParent.getForeground().setAlpha(0);
        // Child 0 is the person form, and every non-zero type shows child 1.
        if (recognizeType == 0) {
            viewswitcher.setDisplayedChild(0);
        } else {
            viewswitcher.setDisplayedChild(1);
        }
        imgMore.setVisibility(View.INVISIBLE);
        tvTitle.setText(recognizeType == 0 ? "个人认证" : "机构认证");
    }

    /**
     * Checks the fields in a fixed order and stops at the first empty one, so the user sees a
     * single toast for the topmost missing field.
     */
    public boolean validatePersonForm() {//验证输入框是否为空
        if (tvTrueName.getText().toString().length() == 0) {
            AppUtils.showShortToast(this, "姓名不能为空");
            return false;
        }

        if (tvIdNum.getText().toString().length() == 0) {
            AppUtils.showShortToast(this, "证件号码不能为空");
            return false;
        }
        if (tvAddress.getText().toString().length() == 0) {
            AppUtils.showShortToast(this, "地区不能为空");
            return false;
        }
        if (tvJob.getText().toString().length() == 0) {
            AppUtils.showShortToast(this, "岗位不能为空");
            return false;
        }
        if (tvYears.getText().toString().length() == 0) {
            AppUtils.showShortToast(this, "年份不能为空");
            return false;
        }
        // The two image paths are not typed by the user: the identity path comes from recognition
        // or a restored record, and the proof path comes from the upload reply or a restored
        // record.
        if (identityImagePath.length() == 0) {
            AppUtils.showShortToast(this, "身份证图片不能为空");
            return false;
        }
        if (proofImagePath.length() == 0) {
            AppUtils.showShortToast(this, "证明材料不能为空");
            return false;
        }
        return true;
    }

    /**
     * Same first-empty-field rule as the person form; the scale is checked through scaleId, so a
     * label filled without a known id still fails.
     */
    public boolean validateCompanyForm() {
        if (tvCompanyName.getText().toString().length() == 0) {
            AppUtils.showShortToast(this, "公司名不能为空");
            return false;
        }

        if (tvCode.getText().toString().length() == 0) {
            AppUtils.showShortToast(this, "信用代码不能为空");
            return false;
        }
        if (tvLeaderName.getText().toString().length() == 0) {
            AppUtils.showShortToast(this, "法人不能为空");
            return false;
        }
        if (tvLeaderPhone.getText().toString().length() == 0) {
            AppUtils.showShortToast(this, "法人电话不能为空");
            return false;
        }
        if (tvRiseDate.getText().toString().length() == 0) {
            AppUtils.showShortToast(this, "年份不能为空");
            return false;
        }
        if (scaleId.length() == 0) {
            AppUtils.showShortToast(this, "规模不能为空");
            return false;
        }
        if (tvWebsite.getText().toString().length() == 0) {
            AppUtils.showShortToast(this, "官网不能为空");
            return false;
        }
        if (tvCompanyArea.getText().toString().length() == 0) {
            AppUtils.showShortToast(this, "地区不能为空");
            return false;
        }
        if (tvWorkAddress.getText().toString().length() == 0) {
            AppUtils.showShortToast(this, "地址不能为空");
            return false;
        }
        return true;
    }

    /**
     * Each url used here must match a case string in onRequestSuccess exactly, since replies are
     * routed by plain string equality.
     */
    public void loadInitialData() {//加载页面数据
        requestHelper = new UploadPresenter();
        requestHelper.attachView(this);
        // Provinces are loaded for both types because both forms use the address picker.
        requestHelper.load("https://api.portal.example/Client/Index/get_province");
        if (recognizeType == 0) {//加载下拉数据和认证结果
            requestHelper.load("https://api.portal.example/Client/Partime/getProfession");
            // The previous record is requested only when the caller marked this screen as already
            // verified; its reply fills the form in case 9.
            if (isRecognized) {//请求上次认证的结果
                RecognizationRequestData requestData = new RecognizationRequestData();
                requestData.setKanToken(AppUtils.getKanToken());
                requestHelper.submit("https://api.portal.example/Client/Authentication/people", requestData.getParams());
            }
        } else {
            // Scale rows and the organisation record are both requested here, and they may return
            // in either order; cases 8 and 10 each try to resolve the scale name, so whichever
            // arrives second sets tvScale.
            requestHelper.load("https://api.portal.example/Client/Authentication/get_person_range");
            if (isRecognized) {//请求上次认证的结果
                RecognizationRequestData requestData = new RecognizationRequestData();
                requestData.setKanToken(AppUtils.getKanToken());
                requestHelper.submit("https://api.portal.example/Client/Authentication/get_company", requestData.getParams());
            }

        }
    }

    public void findViews() {
        tvTrueName = findViewById(R.id.tv_true_name);
        tvIdNum = findViewById(R.id.tv_id_num);
        imgTop = findViewById(R.id.img_top);
        tvCompanyName = findViewById(R.id.tv_company_name);
        tvCode = findViewById(R.id.tv_code);
        tvLeaderName = findViewById(R.id.tv_leader_name);
    }

    @Override
    public void initData() {
        // The path is built from external storage plus a millisecond timestamp, so each visit gets
        // a new name; a failed create is only printed.
        photoFile = new File(Environment.getExternalStorageDirectory().getPath() + "/Android/data/cn.prirenia" +
                ".niupianwang/" + System.currentTimeMillis() + ".jpg");
        if (!photoFile.exists()) {
            try {
                photoFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        loadInitialData();
        // If any permission is missing, the camera is not opened here; onRequestPermissionsResult
        // opens it after the user grants everything.
        if (AppUtils.getDeniedPermissions(permissions, this).size() > 0) {
            AppUtils.requestPermissions(AppUtils.getDeniedPermissions(permissions, this), this, 88);
        } else {
            // A screen that already has a record opens without the camera, and the user can still
            // retake with btn_caputure_again.
            if (!isRecognized) {
                if (recognizeType == 0) {
                    startActivity(new Intent(this, CaputureActivity.class).putExtra("title", "二代身份证拍照"));
                } else {
                    startActivity(new Intent(this, CaputureActivity.class).putExtra("title", "营业执照拍照"));
                }
            }
        }
    }

    @Override
    public void initListener() {

    }

    /**
     * Opens the shared popup over the job list. The click listener copies the job name into tvJob,
     * and only the name is kept; commit maps the name back to an id through jobList.
     */
    public void showJobPicker() {
        if (popupWindow == null) {
            popupContentView = LayoutInflater.from(this).inflate(R.layout.choose_address_pop, null);
            popupWindow = new PopupWindow(popupContentView, (int) ScreenUtils.getScreenWidth(this), ScreenUtils.dp2px(this, 300), true);
        }
        // Views are looked up on each open because the content view is shared and may have been
        // shown by another picker with a different adapter.
        RecyclerView recyclerView = popupContentView.findViewById(R.id.recycler_address);
        TextView closeView = popupContentView.findViewById(R.id.tv_close);
        final TextView contentText = popupContentView.findViewById(R.id.tv_content);
        contentText.setText("");
        if (jobAdapter == null) {
            jobAdapter = new ChooseJobAdapter(jobList, this);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(jobAdapter);
        // The listener is set again on every open, replacing any earlier one; it does not dismiss
        // the popup, so the user closes it with tv_close or an outside touch.
        jobAdapter.setOnItemClickListener(new ItemAdapterBase.ItemClickListener<JobData.DataBean.ListBean>() {
            @Override
            public void onItemClick(View view, JobData.DataBean.ListBean data, int index) {
                contentText.setText(data.getName());
                tvJob.setText(contentText.getText());
            }
        });
        // Shown at the bottom of llParent at full screen width and 300dp tall, as set when the
        // window was first created.
        popupWindow.showAtLocation(llParent, Gravity.BOTTOM, 0, 0);
        popupWindow.setOutsideTouchable(true);
        llParent.getForeground().setAlpha(125);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        // Resetting the alpha on dismiss covers the close button and outside touches alike.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                llParent.getForeground().setAlpha(0);

            }
        });
    }

    /**
     * Works like showJobPicker, but a click also stores the entry id in scaleId, because commit
     * and validation use the id rather than the label.
     */
    public void showScalePicker() {
        if (popupWindow == null) {
            popupContentView = LayoutInflater.from(this).inflate(R.layout.choose_address_pop, null);
            popupWindow = new PopupWindow(popupContentView, (int) ScreenUtils.getScreenWidth(this), ScreenUtils.dp2px(this, 300), true);
        }
        RecyclerView recyclerView = popupContentView.findViewById(R.id.recycler_address);
        TextView closeView = popupContentView.findViewById(R.id.tv_close);
        final TextView contentText = popupContentView.findViewById(R.id.tv_content);
        contentText.setText("");
        if (rangeAdapter == null) {
            rangeAdapter = new ChooseRangeAdapter(rangeList, this);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(rangeAdapter);
        rangeAdapter.setOnItemClickListener(new ItemAdapterBase.ItemClickListener<RangeData.DataBean.ListBean>() {
            @Override
            public void onItemClick(View view, RangeData.DataBean.ListBean data, int index) {
                // For example, an entry with id 3 sets scaleId to "3"; cases 8 and 10 later parse
                // that back to match rangeList rows.
                scaleId = "" + data.getId();
                contentText.setText(data.getName());
                tvScale.setText(contentText.getText());
            }
        });
        popupWindow.showAtLocation(llParent, Gravity.BOTTOM, 0, 0);
        popupWindow.setOutsideTouchable(true);
        llParent.getForeground().setAlpha(125);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                llParent.getForeground().setAlpha(0);

            }
        });
    }

    /**
     * Opens a Holo date dialog on today's date. The chosen date is stored in three strings, but
     * only the year is shown and submitted.
     */
    public void showDatePicker() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        datePickerDialog = new DatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                pickedYear = year + "";
                // DatePicker months are 0-based, so March arrives as 2 and is stored as "3".
                pickedMonth = (month + 1) + "";
                pickedDay = dayOfMonth + "";
                // The same dialog serves both forms; the type decides whether the year fills the
                // person start year or the organisation founding year.
                if (recognizeType == 0) {
                    tvYears.setText("" + year);
                } else
                    tvRiseDate.setText("" + year);
            }
        }, year, month, day);
        // Dates after the current moment cannot be picked.
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        datePickerDialog.show();
    }

    /**
     * Server path of the proof image. It is empty until the upload reply in case 4 or a restored
     * record in case 9 sets it, and the person form requires it.
     */
    public String proofImagePath = "";

    /**
     * Every caller passes displayedAddressList, and addressAdapter is built only once on the first
     * list it receives. Cases 2 and 3 of onRequestSuccess therefore refill that same list in place and
     * call notifyDataSetChanged. Passing a different list object here would leave the adapter
     * showing stale rows.
     */
    public void showAddressPicker(final List<AddressData.DataBean.ListBean> list) {

        // Reopening the picker restarts at province level and clears the shown names. The codes
        // from the last pick are kept until a new province is picked, which clears the city and
        // area codes with it.
        addressLevel = 0;
        provinceName = "";
        cityName = "";
        areaName = "";
        if (popupWindow == null) {
            popupContentView = LayoutInflater.from(this).inflate(R.layout.choose_address_pop, null);
            popupWindow = new PopupWindow(popupContentView, (int) ScreenUtils.getScreenWidth(this), ScreenUtils.dp2px(this, 300), true);
        }
        RecyclerView recyclerView = popupContentView.findViewById(R.id.recycler_address);
        TextView closeView = popupContentView.findViewById(R.id.tv_close);
        final TextView contentText = popupContentView.findViewById(R.id.tv_content);
        contentText.setText("");
        // Built only on the first call; later calls rely on the list argument being the same
        // displayedAddressList object.
        if (addressAdapter == null) {
            addressAdapter = new ChooseAddressAdapter(list, this);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(addressAdapter);
        addressAdapter.setOnItemClickListener(new ItemAdapterBase.ItemClickListener<AddressData.DataBean.ListBean>() {
            @Override
            public void onItemClick(View view, AddressData.DataBean.ListBean data, int index) {
                // Each pick moves one level down and fetches the next level's rows; the reply in
                // case 2 or 3 refills displayedAddressList while the popup stays open.
                if (addressLevel == 0) {
                    provinceCode = data.getCode();
                    // Picking a new province clears the lower codes, so a city or area from an
                    // earlier province is never sent with it.
                    cityCode = "";
                    areaCode = "";
                    provinceName = data.getName();
                    addressLevel = 1;
                    RecognizationRequestData requestData = new RecognizationRequestData();
                    requestData.setCode(data.getCode());
                    requestHelper.submit("https://api.portal.example/Client/Index/get_citys", requestData.getParams());
                } else if (addressLevel == 1) {
                    cityCode = data.getCode();
                    cityName = data.getName();
                    addressLevel = 2;
                    RecognizationRequestData requestData = new RecognizationRequestData();
                    requestData.setCode(data.getCode());
                    requestHelper.submit("https://api.portal.example/Client/Index/get_area", requestData.getParams());
                } else {
                    areaCode = data.getCode();
                    areaName = data.getName();
                }
                // For example, with province "A" and city "B" picked and no area yet, the label
                // reads "A B " with a trailing space; it is refreshed after every click.
                contentText.setText(provinceName + " " + cityName + " " + areaName);
                // The region label follows the form type: tvAddress for a person, tvCompanyArea
                // otherwise.
                if (recognizeType == 0) {
                    tvAddress.setText(contentText.getText());
                } else {
                    tvCompanyArea.setText(contentText.getText());
                }
            }
        });
        popupWindow.showAtLocation(llParent, Gravity.BOTTOM, 0, 0);
        popupWindow.setOutsideTouchable(true);
        llParent.getForeground().setAlpha(125);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                llParent.getForeground().setAlpha(0);

            }
        });
    }

    /**
     * One handler for every clickable view. Commit validates and posts the form for the current
     * type, and the other ids open pickers, the camera or the image chooser, or close the screen.
     */
    @OnClick({R.id.img_back, R.id.btn_caputure_again, R.id.tv_rise_date, R.id.tv_scale, R.id.tv_years, R.id.tv_job,
            R.id.tv_address, R.id.tv_prove, R.id.img_prove, R.id.tv_company_address, R.id.btn_commit,
            R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                if (recognizeType == 0) {
                    if (validatePersonForm()) {
                        RecognizationRequestData requestData = new RecognizationRequestData();
                        requestData.setKanToken(AppUtils.getKanToken());
                        requestData.setName(tvTrueName.getText().toString());
                        requestData.setIdentity(tvIdNum.getText().toString());
                        identityImagePath = identityImagePath.contains("http") ? identityImagePath.replace
                                ("https://img.media.example", "") : identityImagePath;
                        proofImagePath = proofImagePath.contains("http") ? proofImagePath.replace
                                ("https://img.media.example", "") : proofImagePath;
                        requestData.setIdentity_img(identityImagePath);
                        requestData.setDatum_img(proofImagePath);
                        String pid = "";

                        // Finds the job id by its exact displayed name; if jobList has not loaded
                        // or no name matches, an empty profession id is sent.
                        for (JobData.DataBean.ListBean listBean : jobList) {
                            if (listBean.getName().equals(tvJob.getText().toString())) {
                                pid = listBean.getId();
                                break;
                            }
                        }
                        requestData.setProfession(pid);
                        requestData.setYear(tvYears.getText().toString());
                        // Codes come from the address picker or from a restored record, and the
                        // readable region label is sent as the address.
                        requestData.setCity(cityCode);
                        requestData.setProvince(provinceCode);
                        requestData.setArea(areaCode);
                        requestData.setAddress(tvAddress.getText().toString());
                        requestHelper.submitWithCallback("https://api.portal.example/Client/Authentication/add_people", requestData.getParams());
                    } else {
                        return;
                    }
                } else {
                    if (validateCompanyForm()) {
                        RecognizationRequestData requestData = new RecognizationRequestData();
                        requestData.setKanToken(AppUtils.getKanToken());
                        // For an organisation, the legal representative's name goes in the name
                        // field and the company name goes in full_name.
                        requestData.setName(tvLeaderName.getText().toString());
                        requestData.setCredit(tvCode.getText().toString());
                        identityImagePath = identityImagePath.contains("http") ? identityImagePath.replace
                                ("https://img.media.example", "") : identityImagePath;
                        // The organisation form reuses identityImagePath as the licence image
                        // path, after the same host stripping.
                        requestData.setLicense_img(identityImagePath);
                        requestData.setFull_name(tvCompanyName.getText().toString());
                        requestData.setYear(tvRiseDate.getText().toString());
                        requestData.setCity(cityCode);
                        requestData.setProvince(provinceCode);
                        requestData.setArea(areaCode);
                        requestData.setAddress(tvWorkAddress.getText().toString());
                        requestData.setPhone(tvLeaderPhone.getText().toString());
                        requestData.setScale(scaleId);
                        requestData.setWeburl(tvWebsite.getText().toString());
                        requestHelper.submitWithCallback("https://api.portal.example/Client/Authentication/add_company", requestData.getParams());
                    } else {
                        return;
                    }
                }
                // The progress dialog is shown only after a request was sent. Both
                // failed-validation branches return before this line. It is dismissed in cases 5
                // and 6 of onRequestSuccess or in onRequestError.
                showProgressDialog("资料上传中", false);
                break;
            // Opens the capture screen again with the title for the current type; its result comes
            // back as a CaputureImgEvent.
            case R.id.btn_caputure_again:
                if (recognizeType == 0) {
                    startActivity(new Intent(this, CaputureActivity.class).putExtra("title", "二代身份证拍照"));
                } else {
                    startActivity(new Intent(this, CaputureActivity.class).putExtra("title", "营业执照拍照"));
                }
                break;
            case R.id.img_back:
                finish();
                break;
            // Posts GetMyInfoEvent before closing, so listeners on the bus can refresh after a
            // successful submit.
            case R.id.btn_ok:
                EventBus.getDefault().post(new GetMyInfoEvent());
                finish();
                break;

            case R.id.tv_address:
                try {
                    // Refills the shared list with provinces before opening, so the picker starts
                    // at province level even after city or area rows were shown.
                    displayedAddressList.clear();
                    displayedAddressList.addAll(provinceList);
                    showAddressPicker(displayedAddressList);
                } catch (Exception e) {
                    // picker errors are ignored
                }
                break;
            case R.id.tv_rise_date:
                showDatePicker();
                break;
            case R.id.tv_scale:
                showScalePicker();
                break;
            case R.id.tv_years:
                showDatePicker();
                break;
            case R.id.tv_job:
                showJobPicker();
                break;
            case R.id.img_prove:
            case R.id.tv_prove:
                // pick a single proof image
                Matisse.from(RecognizationCaputureActivity.this)
                        .choose(MimeType.ofImage())
                        .countable(true)
                        .capture(true)
                        .captureStrategy(new CaptureStrategy(true, "PhotoPicker"))
                        .maxSelectable(1)
                        .thumbnailScale(0.7f)
                        .theme(R.style.Matisse_Zhihu)
                        .imageEngine(new PickerImageEngine())
                        .addFilter(new ImgFilter(320, 320, 2 * 1024 * 1024))
                        .forResult(99);
                break;
            case R.id.tv_company_address:
                try {
                    displayedAddressList.clear();
                    displayedAddressList.addAll(provinceList);
                    showAddressPicker(displayedAddressList);
                } catch (Exception e) {
                    // picker errors are ignored
                }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCaputureImg(CaputureImgEvent event) {
        // Runs on the main thread by subscription; the event carries the captured image as text
        // and is handed straight to recognition.
        submitRecognition(event.getImgString());
    }

    /**
     * Sends the image for recognition with type "2", and auth_type "1" for a person or "2"
     * otherwise; the reply is handled in case 0 of onRequestSuccess.
     */
    public void submitRecognition(String base64Image) {
        RecognizationRequestData requestData = new RecognizationRequestData();
        requestData.setKanToken(AppUtils.getKanToken());
        requestData.setType("2");
        requestData.setImgs(base64Image);
        requestData.setAuth_type(recognizeType == 0 ? "1" : "2");
        requestHelper.submitWithCallback("https://img.media.example/index.php/Api/Smallauth/image_distinguish", requestData.getParams());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Request 99 with RESULT_OK is the image chooser result; only the first selected path
            // is used, matching maxSelectable(1).
            if (requestCode == 99 && resultCode == RESULT_OK) {
                List<String> selectedPaths = Matisse.obtainPathResult(data);
                if (selectedPaths.size() > 0) {
                    imgProve.setVisibility(View.VISIBLE);
                    tvProve.setVisibility(View.GONE);
                    Glide.with(this).load(selectedPaths.get(0)).into(imgProve);
                    File uploadFile = new File(selectedPaths.get(0));
                    RecognizationRequestData requestData = new RecognizationRequestData();
                    requestData.setKanToken(AppUtils.getKanToken());
                    requestData.setType("1");
                    requestData.setModual("1");
                    // The local preview is shown right away, but proofImagePath is set only when
                    // the upload reply in case 4 succeeds.
                    requestHelper.upload("https://upload.media.example/index.php/Api/Smallauth/file_Upload", requestData.getParams(), uploadFile);
                }
            } else if (requestCode == 99 && resultCode == 88) {
                RecognizationRequestData requestData = new RecognizationRequestData();
                requestData.setKanToken(AppUtils.getKanToken());
                requestData.setType("2");
                String img = data.getStringExtra("data");
                requestData.setImgs(img);
                requestData.setAuth_type(recognizeType == 0 ? "1" : "2");
                requestHelper.submitWithCallback("https://img.media.example/index.php/Api/Smallauth/image_distinguish", requestData.getParams());
            }
        } catch (Exception e) {
            // Any failure here, such as a null intent or an unreadable file, ends in a toast and
            // an error report instead of a crash.
            AppUtils.showShortToast(this, "图片文件发生错误，请重试");
            MobclickAgent.reportError(this, "认证图片错误:" + e.getMessage());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets onCaputureImg receive capture events; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onRequestSuccess(final String json, String url) {
        try {
            // map the request url to its response handler
            int actionType = -1;
            // The replies are told apart only by the url they were sent to; a url with no matching
            // case leaves actionType at -1, and the reply is ignored.
            switch (url) {
                case "https://img.media.example/index.php/Api/Smallauth/image_distinguish":
                    actionType = 0;
                    break;
                case "https://api.portal.example/Client/Index/get_province":
                    actionType = 1;
                    break;
                case "https://api.portal.example/Client/Index/get_citys":
                    actionType = 2;
                    break;
                case "https://api.portal.example/Client/Index/get_area":
                    actionType = 3;
                    break;
                case "https://upload.media.example/index.php/Api/Smallauth/file_Upload":
                    actionType = 4;
                    break;
                case "https://api.portal.example/Client/Authentication/add_people":
                    actionType = 5;
                    break;
                case "https://api.portal.example/Client/Authentication/add_company":
                    actionType = 6;
                    break;
                case "https://api.portal.example/Client/Partime/getProfession":
                    actionType = 7;
                    break;
                case "https://api.portal.example/Client/Authentication/get_person_range":
                    actionType = 8;
                    break;
                case "https://api.portal.example/Client/Authentication/people":
                    actionType = 9;
                    break;
                case "https://api.portal.example/Client/Authentication/get_company":
                    actionType = 10;
                    break;
            }
            switch (actionType) {
                case 0:
                    // The recognition reply updates views and image paths inside runOnUiThread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (recognizeType == 0) {
                                PersonReData data = AppUtils.gson.fromJson(json, PersonReData.class);
                                if (data.getCode() == 200) {
                                    tvTrueName.setText(data.getName());
                                    tvIdNum.setText(data.getNum());
                                    identityImagePath = data.getPath();
                                    // Backslashes are turned into forward slashes so the path can
                                    // be joined onto the image host; for example "a\b.jpg" becomes
                                    // "a/b.jpg".
                                    if (identityImagePath.contains("\\")) {
                                        identityImagePath = identityImagePath.replace("\\", "/");
                                    }
                                    // replaceFirst takes a regex in which "." matches any
                                    // character; because this branch runs only when the first
                                    // character is a dot, just that dot is removed, so
                                    // "./up/a.jpg" becomes "/up/a.jpg".
                                    if (identityImagePath.startsWith(".")) {
                                        identityImagePath = identityImagePath.replaceFirst(".", "");
                                    }
                                    ImageLoader.loadImage(RecognizationCaputureActivity.this, "https://img.media.example"
                                            + identityImagePath, imgTop);
                                } else {
                                    AppUtils.showShortToast(RecognizationCaputureActivity.this, "无法识别");
                                }
                            } else {
                                CompanyData data = AppUtils.gson.fromJson(json, CompanyData.class);
                                if (data.getCode() == 200) {
                                    // The organisation reply fills the company name, credit code
                                    // and legal name, and its path becomes the licence image path.
                                    identityImagePath = data.getPath();
                                    if (identityImagePath.contains("\\")) {
                                        identityImagePath = identityImagePath.replace("\\", "/");
                                    }
                                    if (identityImagePath.startsWith(".")) {
                                        identityImagePath = identityImagePath.replaceFirst(".", "");
                                    }
                                    tvCompanyName.setText(data.getCompany());
                                    tvCode.setText(data.getNum());
                                    tvLeaderName.setText(data.getName());
                                    ImageLoader.loadImage(RecognizationCaputureActivity.this, "https://img.media.example"
                                            + identityImagePath, imgTop);
                                } else {
                                    AppUtils.showShortToast(RecognizationCaputureActivity.this, "无法识别");
                                }
                            }
                        }
                    });
                    break;
                case 1:
                    // Province rows are stored but not shown; tv_address or tv_company_address
                    // copies them into displayedAddressList when the picker opens.
                    provinceData = AppUtils.gson.fromJson(json, AddressData.class);
                    provinceList.clear();
                    provinceList.addAll(provinceData.getData().getList());
                    break;
                case 2:
                    // Cities replace the shown rows in the same list object the adapter holds;
                    // addressAdapter exists here because this request is only sent from its own
                    // click listener.
                    cityData = AppUtils.gson.fromJson(json, AddressData.class);
                    cityList.clear();
                    cityList.addAll(cityData.getData().getList());
                    displayedAddressList.clear();
                    displayedAddressList.addAll(cityList);
                    addressAdapter.notifyDataSetChanged();
                    break;
                case 3:
                    areaData = AppUtils.gson.fromJson(json, AddressData.class);
                    areaList.clear();
                    areaList.addAll(areaData.getData().getList());
                    displayedAddressList.clear();
                    displayedAddressList.addAll(areaList);
                    addressAdapter.notifyDataSetChanged();
                    break;
                case 4:
                    try {
                        UploadImgData data = AppUtils.gson.fromJson(json, UploadImgData.class);
                        // A reply with a code other than 200 changes nothing and shows no message;
                        // proofImagePath stays as it was.
                        if (data.getCode() == 200) {
                            AppUtils.showShortToast(this, "上传成功");
                            proofImagePath = data.getData().getList().getPath();
                            if (proofImagePath.contains("\\")) {
                                proofImagePath = proofImagePath.replace("\\", "/");
                            }
                        }
                    } catch (Exception e) {
                        // If the reply does not fit the upload shape, it is read as a plain
                        // message and a failure toast is shown.
                        BaseMessageModel data = AppUtils.gson.fromJson(json, BaseMessageModel.class);
                        AppUtils.showShortToast(this, "上传失败");
                    }
                    break;
                case 5:
                case 6:
                    // Both submit replies end the progress dialog shown in onViewClicked before
                    // the result is read.
                    dismissProgressDialog();
                    BaseMessageModel baseMessageModel = AppUtils.gson.fromJson(json, BaseMessageModel.class);
                    // On success the form scroll view is hidden and the success panel is shown;
                    // its btn_ok closes the screen.
                    if (baseMessageModel.getCode() == 200) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                AppUtils.showShortToast(RecognizationCaputureActivity.this, "认证成功");
                                scrollView.setVisibility(View.GONE);
                                llSuccess.setVisibility(View.VISIBLE);
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                AppUtils.showShortToast(RecognizationCaputureActivity.this, "认证失败");
                            }
                        });
                    }
                    break;
                case 7:
                    // A reply with a code other than 200 leaves jobList as it was, which may still
                    // be empty.
                    JobData jobData = AppUtils.gson.fromJson(json, JobData.class);
                    if (jobData.getCode() == 200) {
                        jobList.clear();
                        jobList.addAll(jobData.getData().getList());
                    }
                    break;
                case 8:
                    RangeData rangeData = AppUtils.gson.fromJson(json, RangeData.class);
                    if (rangeData.getCode() == 200) {
                        rangeList.clear();
                        rangeList.addAll(rangeData.getData().getList());
                        // scaleId is already set only if the organisation record in case 10
                        // arrived first; here its name is resolved once the ranges are known.
                        if (!"".equals(scaleId)) {
                            if (rangeList.size() > 0) {
                                for (RangeData.DataBean.ListBean listBean : rangeList) {
                                    if (listBean.getId() == Integer.parseInt(scaleId)) {
                                        tvScale.setText(listBean.getName());
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    break;
                case 9:
                    try {
                        // Restores the previous person record; any exception, such as a missing
                        // list object, falls through to reading the reply as an error message.
                        PersonReDetailData reDetailData = AppUtils.gson.fromJson(json, PersonReDetailData.class);
                        if (reDetailData.getCode() == 200) {
                            PersonReDetailData.DataBean.ListBean listBean = reDetailData.getData().getList();
                            tvTrueName.setText(listBean.getReal_name());
                            tvIdNum.setText(listBean.getId_number());
                            tvAddress.setText(listBean.getKqaddress());
                            tvJob.setText(listBean.getProfessionname());
                            // Restoring the codes lets a resubmission without reopening the picker
                            // send the same region.
                            provinceCode = listBean.getGprovince();
                            cityCode = listBean.getGcity();
                            areaCode = listBean.getGarea();
                            tvYears.setText(listBean.getStart_year());
                            // Both image paths are restored as full urls and are loaded directly,
                            // without adding the host; commit strips the host again before
                            // sending.
                            identityImagePath = listBean.getId_picture();
                            proofImagePath = listBean.getDatum_img();
                            imgProve.setVisibility(View.VISIBLE);
                            tvProve.setVisibility(View.GONE);
                            ImageLoader.loadImage(this, listBean.getId_picture(), imgTop);
                            ImageLoader.loadImage(this, listBean.getDatum_img(), imgProve);
                        }
                    } catch (Exception e) {
                        BaseMessageModel data = AppUtils.gson.fromJson(json, BaseMessageModel.class);
                        AppUtils.showShortToast(this, data.getError());
                    }
                    break;
                case 10:
                    try {
                        CompanyReDetailData reDetailData = AppUtils.gson.fromJson(json, CompanyReDetailData.class);
                        if (reDetailData.getCode() == 200) {
                            CompanyReDetailData.DataBean.ListBean listBean = reDetailData.getData().getList();
                            tvCompanyName.setText(listBean.getCompanyname());
                            tvCode.setText(listBean.getCode());
                            tvLeaderName.setText(listBean.getLegal_name());
                            tvLeaderPhone.setText(listBean.getLegal_tel());
                            tvRiseDate.setText(listBean.getStart_year());
                            tvWebsite.setText(listBean.getWeburl());
                            provinceCode = listBean.getGprovince();
                            cityCode = listBean.getGcity();
                            areaCode = listBean.getGarea();
                            // The staff count is used as the scale id; if it is not numeric,
                            // parseInt throws, and the inner catch reads the reply as an error
                            // message.
                            scaleId = listBean.getStaff_count();
                            // Resolves the scale name only when the ranges from case 8 have
                            // already arrived; otherwise case 8 does it later.
                            if (rangeList.size() > 0) {
                                for (RangeData.DataBean.ListBean rangeBean : rangeList) {
                                    if (rangeBean.getId() == Integer.parseInt(scaleId)) {
                                        tvScale.setText(rangeBean.getName());
                                        break;
                                    }
                                }
                            }
                            tvWorkAddress.setText(listBean.getKqaddress());
                            // The region label is rebuilt from the three names in the record, in
                            // the same "province city area" form the picker produces.
                            tvCompanyArea.setText(listBean.getGprovince_name() + " " + listBean.getGcity_name() +
                                    " " + listBean.getGarea_name());
                            identityImagePath = listBean.getBusiness_license();
                            ImageLoader.loadImage(this, listBean.getBusiness_license(), imgTop);
                        }
                    } catch (Exception e) {
                        // On any failure in restoring, the reply is read as a plain message and
                        // its error text is shown.
                        BaseMessageModel data = AppUtils.gson.fromJson(json, BaseMessageModel.class);
                        AppUtils.showShortToast(this, data.getError());
                    }
                    break;
            }
        } catch (Exception e) {
            // Catches any failure not handled inside a case, such as an unexpected reply shape,
            // and reports it along with a toast.
            AppUtils.showShortToast(this, "数据错误");
            MobclickAgent.reportError(this, "认证" + e.getLocalizedMessage());
        }
    }


    @Override
    public void onRequestError() {
        // Every failed request comes here, not only commits, so the dialog is dismissed even when
        // none was showing.
        dismissProgressDialog();
        AppUtils.showShortToast(this, getResources().getString(R.string.net_error));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so capture events are not sent to a destroyed
        // screen.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 88 is the request code used in initData; other codes are left to the base class.
        if (requestCode == 88) {
            // A single denial ends with a toast and no camera; an empty result array passes the
            // loop, so the camera opens.
            for (int grant : grantResults) {
                if (grant == PackageManager.PERMISSION_DENIED) {
                    AppUtils.showShortToast(this, "权限未授予");
                    return;
                }
            }
            // Once everything is granted, this repeats initData's no-permission path: the camera
            // opens only when no previous record exists.
            if (!isRecognized) {
                if (recognizeType == 0) {
                    startActivity(new Intent(this, CaputureActivity.class).putExtra("title", "二代身份证拍照"));
                } else {
                    startActivity(new Intent(this, CaputureActivity.class).putExtra("title", "营业执照拍照"));
                }
            }
        }
    }
}
