/*
 * Shows a paged list of creators and organizations that can be filtered by user type and province,
 * with taps opening a person's page and a follow toggle. Lifecycle callbacks set up the views and
 * a presenter. onViewCreated then asks for location permission, reverse-geocodes the device
 * position to a province and requests the first page for it, and it also loads the city list.
 * Every person-list request is built from the shared requestData, whose province, user type and
 * page are changed by location, the filter popup, refresh and load-more. onRequestSuccess tells
 * the city response from person-list responses by URL, and page decides whether a list response
 * replaces or extends personList.
 */
package cn.prirenia.niupianwang.view.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.prirenia.niupianwang.R;
import cn.prirenia.niupianwang.adapter.FindPersonAdapter;
import cn.prirenia.niupianwang.requestdatamodel.FindPersonRequestData;
import cn.prirenia.niupianwang.resultdatamodel.BaseMessageModel;
import cn.prirenia.niupianwang.resultdatamodel.CityData;
import cn.prirenia.niupianwang.resultdatamodel.ConcernData;
import cn.prirenia.niupianwang.resultdatamodel.FindPersonData;
import cn.prirenia.niupianwang.resultdatamodel.StringSelectData;
import cn.prirenia.niupianwang.view.activity.SearchActivity;
import cn.prirenia.niupianwang.view.activity.UserHostPageActivity;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.callback.StringCallback;

import app.common.AppUtils;
import app.common.ScreenUtils;
import app.net.api.HttpApi;
import app.presenter.FindPersonPresenter;

import app.lib.common.base.ItemAdapterBase;
import app.adapter.StringSelectAdapter;
import app.ui.base.BaseTabFragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;

/**
 * 发现创作人/机构 界面
 */
public class FindPersonFragment extends BaseTabFragment  implements HttpApi.HttpBasicOps, View.OnClickListener, ItemAdapterBase.ItemClickListener<FindPersonData.DataBean.ListBean>
        , FindPersonAdapter.OnConcernListener, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.recycler_find_creator)
    public RecyclerView recyclerFind;

    @BindView(R.id.smart)
    public SmartRefreshLayout smart;
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.tv_integral)
    public TextView tvIntegral;  //右侧图标 搜索

    @BindView(R.id.ll_parent)
    public LinearLayout llParent;  //PopupWindow的弹出依据

    @BindView(R.id.frame)
    public FrameLayout frameLayout;  //背景透明增加

    @BindView(R.id.tv_more)
    public TextView tvMore;  //筛选图标

    /**
     * Created and attached in initViews; every network call in this class goes through it.
     */
    public FindPersonPresenter presenter;

    public String searchKeyword;

    public FindPersonAdapter adapter;

    /**
     * Set once onViewCreated has finished, so any later call to onViewCreated returns at once
     * without repeating location, adapter setup or the city request.
     */
    public boolean initialized;

    /**
     * The adapter is built on this list; responses clear it for page 1 or append to it, then
     * notify the adapter.
     */
    public List<FindPersonData.DataBean.ListBean>personList=new ArrayList<>();

    /**
     * Last parsed person-list response; onLoadMore reads its has flag to decide whether another
     * page exists.
     */
    public FindPersonData findPersonData;

    public View popupView = null;

    //筛选控件声明
    public RecyclerView recyclerPerson = null;
    public RecyclerView recyclerArea = null;
    public TextView tvLocation = null;

    public List<StringSelectData> typeList = new ArrayList<>();
    public List<StringSelectData> areaList = new ArrayList<>();

    public StringSelectAdapter typeAdapter, areaAdapter;

    /**
     * Created on the first filter opening and kept, together with popupView and the two picker
     * lists, for all later openings.
     */
    public PopupWindow popupWindow;

    //筛选和请求参数声明
    public Map<String, String> paramMap = new LinkedHashMap<>();

    /**
     * Shared by every person-list request, so a province and user type set by one call stay in
     * place for later refresh and load-more calls until overwritten.
     */
    public FindPersonRequestData requestData=new FindPersonRequestData();  //请求参数

    /**
     * Filled by the city response; the popup builds its area entries from it and maps taps back to
     * it by position.
     */
    public List<CityData.DataBean.ListBean> cityList;  //地区请求

    public final String fromPage="FromFindPerson";  //搜索页来源标识

    /**
     * Popup choices map as 全部 to 0, 只看创作人 to 2 and 只看机构 to 1.
     */
    public String userClass = "0";  //用户类型 全部 0/2 创作者 机构 1

    /**
     * One-based page number sent with each list request; a response while it is 1 replaces
     * personList instead of appending.
     */
    public int page =1;
    public String []permission={ Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Province found by reverse geocoding; stays empty until an update yields one.
     */
    public String area="";
    /**
     * Area tapped in the popup but not yet applied; confirm copies it to confirmedArea.
     */
    public String selectedArea = "";
    public String confirmedArea = "";  //已确认的筛选地区

    /**
     * Once set by a refused permission, requestLocation stops asking and loads the unfiltered
     * list; tapping the popup's location text clears it again.
     */
    public boolean permissionDenied=false;  //访问权拒绝判定

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_find_person,container,false);
    }

    @Override
    public void onViewCreated(View view) {
        if (this.initialized){
            return;
        }
        // Loading stays visible and the dim overlay hidden until the first person-list response;
        // the city response returns before hideLoading.
        showLoading();

        frameLayout.setVisibility(View.GONE);  //背景阴影隐藏

        requestLocation();  //定位处理

        //实例化适配器
        adapter=new FindPersonAdapter(personList,context==null?appContext:context);

        //设置列表管理器
        recyclerFind.setLayoutManager(new LinearLayoutManager(context==null?appContext:context,RecyclerView.VERTICAL,false));

        //设置适配器
        recyclerFind.setAdapter(adapter);

        //请求城市列表
        this.presenter.load("https://apis.videoapp.example/Client/Index/get_city");

        this.initialized=true;
    }

    //方位权限获取
    @SuppressLint("MissingPermission")
    public void requestLocation(){
        // An empty province requests the list without an area filter, and no location lookup is
        // attempted.
        if (permissionDenied){
            requestPersonList("");
            return;
        }
        List<String> list = AppUtils.getDeniedPermissions(permission, context == null ? appContext : context);
        // Any missing permission is requested with code 66 and the method returns;
        // onRequestPermissionsResult calls it again once the outcome is known.
        if (list!=null&&list.size()>0&&!permissionDenied){
            AppUtils.requestPermissions(list,context==null?appContext:context,66);
            return;
        }

        LocationManager locationManager = (LocationManager) (context==null?appContext:context).getSystemService(Context.LOCATION_SERVICE);
        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)){
            // Network-provider updates arrive at most every 500 ms and after 500 m of movement;
            // the listener stays registered until an update yields a non-empty province.
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 500, 500, new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {

                    Geocoder geocoder = new Geocoder(context == null ? appContext : context, Locale.getDefault());
                    try {
                        // Reverse-geocodes to a single address and keeps its administrative area
                        // as the province filter.
                        List<Address> addressList = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);

                        if (addressList.size() > 0) {

                            area = addressList.get(0).getAdminArea();

                            if (tvLocation != null) {
                                tvLocation.setText(area);
                            }

                        }
                    } catch (IOException e) {
                        // A geocoder failure leaves area unchanged, so the finally block still
                        // requests with the previous value.
                        e.printStackTrace();
                    }finally {
                        //请求创作人列表
                        requestPersonList(area);

                        // Every update requests the list, including those that found no province;
                        // only a found province labels the filter button and ends the updates.
                        if (!"".equals(area)){
                            if (tvMore != null) {
                                tvMore.setText(area);
                            }

                            // this is the anonymous listener itself, so only this registration is
                            // removed.
                            locationManager.removeUpdates(this);
                        }
                    }
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {

                }

                @Override
                public void onProviderEnabled(String provider) {

                }

                @Override
                public void onProviderDisabled(String provider) {
                    // With the provider switched off, the list is still loaded, just without an
                    // area filter.
                    AppUtils.showShortToast(context==null?appContext:context,"位置获取失败");

                    //请求创作人列表
                    requestPersonList("");
                }
            });
        } else {
            //无网络定位时请求不限地区的创作人列表
            requestPersonList("");
        }
    }

    //设置点击监听
    @Override
    public void initListeners() {
        adapter.setOnItemClickListener(this);
        adapter.setConcernListener(this);
        // Glide requests are paused while the list is dragged or settling and resumed when it goes
        // idle; other states change nothing.
        recyclerFind.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState){
                    case RecyclerView.SCROLL_STATE_IDLE:
                        Glide.with(context==null?appContext:context).resumeRequests();
                    break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        Glide.with(context==null?appContext:context).pauseRequests();
                    break;
                }
            }
        });
        // Both title-bar views share onClick, which tells them apart by id.
        tvMore.setOnClickListener(this);
        smart.setOnRefreshListener(this);
        smart.setOnLoadMoreListener(this);

        tvIntegral.setOnClickListener(this);
    }

    @Override
    public void initViews() {
        // A failure while styling the title bar is reported to analytics and does not stop the
        // refresh and overlay setup below.
        try {
            tvMore.setVisibility(View.VISIBLE);
            tvMore.setText("筛选");
            tvTitle.setText("创作人/机构");
            tvTitle.setTextSize(18F);
            tvTitle.setTextColor(getResources().getColor(R.color.black));

        } catch (Exception e) {
            MobclickAgent.reportError(context==null?appContext:context, e.getMessage());
        }

        this.smart.setRefreshHeader(new ClassicsHeader(context==null?appContext:context));
        this.smart.setRefreshFooter(new ClassicsFooter(context==null?appContext:context));
        this.smart.setEnableLoadMore(true);

        // The frame's foreground is the dim layer behind the filter popup, so the layout must give
        // the frame a foreground drawable; alpha 0 hides it until the popup opens.
        this.frameLayout.getForeground().setAlpha(0);  //初始化阴影

        // onViewCreated and requestPersonList use presenter, so initViews must run before them.
        this.presenter=new FindPersonPresenter();
        this.presenter.attachView(this);
    }

    //接口请求结果处理
    @Override
    public void onRequestSuccess(String result, String returnUrl) {
        // Whichever pull action is running ends here, for every response including the city list.
        if (smart!=null) {
            if (smart.getState() == RefreshState.Refreshing) {
                smart.finishRefresh();
            } else if (smart.getState() == RefreshState.Loading) {
                smart.finishLoadMore();
            }
        }

        try{
            //响应城市列表
            if ("https://apis.videoapp.example/Client/Index/get_city".equals(returnUrl)) {
                // The city response only fills cityList for the popup and returns before
                // hideLoading, so the loading view waits for the person list.
                this.cityList = AppUtils.gson.fromJson(result, CityData.class).getData().getList();
                return;
            }
            hideLoading();

            frameLayout.setVisibility(View.VISIBLE);

            findPersonData = AppUtils.gson.fromJson(result, FindPersonData.class);
            // A non-200 code shows the empty view and leaves the current personList rows
            // untouched.
            if (findPersonData.getCode()!=200){
                showEmpty();
                frameLayout.setVisibility(View.GONE);
                return;
            }
            showContent();
            frameLayout.setVisibility(View.VISIBLE);  //显示

            // Page 1 responses, after the first load, a refresh or a confirmed filter, replace the
            // rows; higher pages append to them.
            if (page == 1) {
                personList.clear();
            }
            //判断返回结果
            if (findPersonData == null) {
                AppUtils.showShortToast(context==null?appContext:context, "网络错误");
                return;
            }
            if (findPersonData.getData().getList() ==null) {
                return;
            }
            if (personList == null) {
                return;
            }

            this.personList.addAll(findPersonData.getData().getList());
            adapter.notifyDataSetChanged();

        }catch (Exception e){
            // Any parse or data-access failure, such as a body that is not the expected JSON,
            // shows the network error text and reports the message to analytics.
            AppUtils.showShortToast(context==null?appContext:context,getResources().getString(R.string.net_error));

            MobclickAgent.reportError(context==null?appContext:context,"findperson:"+e.getMessage());
        }

    }

    @Override
    public void onRequestError() {
        if (smart!=null) {
            if (smart.getState() == RefreshState.Refreshing) {
                smart.finishRefresh();
            } else if (smart.getState() == RefreshState.Loading) {
                smart.finishLoadMore();
            }
        }

        // A failed request shows the error view whatever page was asked for, including load-more.
        showError();
    }

    //请求创作人列表
    public void requestPersonList(String province){
        // page is sent as it stands, not reset, so a call from a location update reuses whatever
        // page the list has reached.
        requestData.setProvince(province);
        requestData.setUserclass(userClass);
        requestData.setPage(String.valueOf(page));
        requestData.setKanToken(AppUtils.getUserToken());
        // The response reaches onRequestSuccess with this URL, which differs from the city URL and
        // so is parsed as a person list.
        this.presenter.submit("https://www.videosite.example/Small/SmallComment/find_person",requestData.getParams());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd( "findPersonFragment" );
    }

    //界面单击事件监听
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_more:  //右侧筛选的弹出框
                // Taps that AppUtils.isFastClick reports as too quick are ignored.
                if (!AppUtils.isFastClick()) {
                    showFilterPopup(0);  //显示弹框
                }
                break;

            case R.id.tv_integral:  //右侧搜索功能的监听
                if (!AppUtils.isFastClick()){
                    // The search screen receives fromPage under the key from.
                    startActivity(new Intent(context==null?appContext:context,SearchActivity.class).putExtra("from",fromPage));
                }
        }
    }

    //筛选弹框显示
    public void showFilterPopup(int type) {
        //构造popwindow
        if (popupWindow == null) {
            // The popup and its views are built only on the first opening; later openings reuse
            // them and only refill the lists and rebind listeners.
            popupView = LayoutInflater.from(context == null ? appContext : context).inflate(R.layout.popwindow_find, null);
            //关联控件
            recyclerPerson = popupView.findViewById(R.id.recycler_person);
            recyclerArea = popupView.findViewById(R.id.recycler_area);

            // Width is two thirds of the screen and height the screen minus 130 dp, so a 1080 px
            // wide screen gives 1080 * 2 / 3 = 720 px; the last argument makes the popup
            // focusable.
            popupWindow = new PopupWindow(popupView, (int) ScreenUtils.getScreenWidth(context == null ? appContext : context) * 2 / 3,
                    (int) (ScreenUtils.getScreenHeight(context == null ? appContext : context) - ScreenUtils.dp2px(context == null ? appContext : context, 130.0F)), true);
        }

        if (this.typeList == null) {
            this.typeList = new ArrayList<>();
        }

        this.typeList.clear();

        // The current choice is flagged false and the others true, matching the click handlers
        // below; with userClass 2 only 只看创作人 gets false.
        this.typeList.add(new StringSelectData().setText("全部").setSelected(!"0".equals(userClass)));
        this.typeList.add(new StringSelectData().setText("只看创作人").setSelected(!"2".equals(userClass)));
        this.typeList.add(new StringSelectData().setText("只看机构").setSelected(!"1".equals(userClass)));

        if (this.areaList == null) {
            this.areaList = new ArrayList<>();
        }

        // Both lists are rebuilt on each opening so the entries follow the current userClass and
        // confirmedArea.
        this.areaList.clear();

        tvLocation = popupView.findViewById(R.id.tv_location);
        Button confirm = popupView.findViewById(R.id.btn_confirm);
        Button cancel = popupView.findViewById(R.id.btn_cancel);

        // An empty area means geocoding has produced no province yet, so the label invites a tap
        // to retry.
        if ("".equals(area)){
            tvLocation.setText("定位失败,点击刷新");
        }else {
            tvLocation.setText(area);
        }

        //选中当前区域
        this.areaList.add(new StringSelectData().setText("全部"));

        // A null cityList, before the city response or after it failed to parse, leaves only the
        // 全部 entry.
        if (cityList != null) {
            for (CityData.DataBean.ListBean data : cityList) {
                StringSelectData areaItem=new StringSelectData();

                // Substring test against the applied area; the applied value comes from
                // getSubstationname while this compares getAname, so matching relies on the former
                // containing the latter.
                if (confirmedArea.contains(data.getAname())) {  //已筛选地区再次打开保留
                    areaItem.setSelected(false);
                }
                areaItem.setText(data.getAname());
                this.areaList.add(areaItem);
            }
        }

        //实例化适配器
        if (typeAdapter == null) {
            // Adapters are created only on the first opening, around the lists filled above.
            typeAdapter = new StringSelectAdapter(this.typeList, context == null ? appContext : context);
        }
        if (areaAdapter == null) {
            areaAdapter = new StringSelectAdapter(this.areaList, context == null ? appContext : context);
        }

        //控件监听实现定位
        tvLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the flag lets requestLocation ask for the permission again instead of
                // loading the unfiltered list.
                permissionDenied=false;
                requestLocation();
            }
        });
        //确定及取消监听
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoading();

                frameLayout.setVisibility(View.GONE);  //隐藏

                // selectedArea and userClass change on every tap even if the popup is later
                // cancelled, so this confirm uses the last tapped values.
                confirmedArea = selectedArea;   //用户选择覆盖确认地区

                page = 1;  //新筛选从第一页开始
                requestData.setPage(String.valueOf(page));
                requestData.setProvince(confirmedArea);  //地区筛选参数
                requestData.setUserclass(userClass);  //类型筛选参数
                // Because page is 1, onRequestSuccess replaces the rows with the filtered result.
                presenter.submit("https://www.videosite.example/Small/SmallComment/find_person",requestData.getParams());

                if (tvMore != null) {
                    // The filter button shows the applied area, or 筛选 when the area filter is 全部.
                    tvMore.setText("".equals(confirmedArea) ? "筛选" : confirmedArea);
                }

                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        //地区选择监听
        areaAdapter.setOnItemClickListener(new ItemAdapterBase.ItemClickListener<StringSelectData>() {
            @Override
            public void onItemClick(View view, StringSelectData data, int position) {
                //全部复位
                for (StringSelectData item : areaList) {
                    item.setSelected(true);
                }
                //点中者
                data.setSelected(false);

                areaAdapter.notifyDataSetChanged();
                // Position 0 is the leading 全部 entry and maps to an empty province; other
                // positions shift by one into cityList, so position 3 reads cityList.get(2).
                selectedArea = position == 0 ? "" : cityList.get(position-1).getSubstationname();
            }
        });

        //类型选择监听
        typeAdapter.setOnItemClickListener(new ItemAdapterBase.ItemClickListener<StringSelectData>() {
            @Override
            public void onItemClick(View view, StringSelectData data, int position) {
                //全部复位
                for (StringSelectData item : typeList) {
                    item.setSelected(true);
                }
                //点中者
                data.setSelected(false);

                typeAdapter.notifyDataSetChanged();

                // The tapped label sets the user class for the next request, so these cases must
                // match the three texts added above.
                switch (data.getText()){
                    case "全部":
                        userClass="0";
                        break;
                    case"只看创作人":
                        userClass="2";
                        break;
                    case "只看机构":
                        userClass="1";
                        break;
                }
            }
        });

        //设置控件布局方式
        FlexboxLayoutManager typeLayoutManager = new FlexboxLayoutManager(context == null ? appContext : context);
        // Both pickers lay their items out in wrapping, left-aligned rows with items centered on
        // the cross axis.
        typeLayoutManager.setFlexWrap(FlexWrap.WRAP);
        typeLayoutManager.setAlignItems(AlignItems.CENTER);
        typeLayoutManager.setFlexDirection(FlexDirection.ROW);
        typeLayoutManager.offsetChildrenHorizontal(10); //布局移动参数
        typeLayoutManager.setJustifyContent(JustifyContent.FLEX_START);  //水平居左对齐

        FlexboxLayoutManager areaLayoutManager = new FlexboxLayoutManager(context == null ? appContext : context);
        areaLayoutManager.setFlexWrap(FlexWrap.WRAP);
        areaLayoutManager.setAlignItems(AlignItems.CENTER);
        areaLayoutManager.setFlexDirection(FlexDirection.ROW);
        areaLayoutManager.offsetChildrenHorizontal(10); //布局移动参数
        areaLayoutManager.setJustifyContent(JustifyContent.FLEX_START);  //水平居左对齐

        recyclerPerson.setLayoutManager(typeLayoutManager);
        recyclerArea.setLayoutManager(areaLayoutManager);
        recyclerPerson.setAdapter(typeAdapter);
        recyclerArea.setAdapter(areaAdapter);

        //演示方式
        popupWindow.showAtLocation(llParent, Gravity.RIGHT, 0, ScreenUtils.dp2px(context == null ? appContext : context, 15.0F));

        // 0x7d is 125 of 255, dimming the frame to about half while the popup is open; the dismiss
        // listener below sets it back to 0.
        frameLayout.getForeground().setAlpha(0x7d);

        popupWindow.setOutsideTouchable(true);

        //透明背景复位
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                frameLayout.getForeground().setAlpha(0);
            }
        });
    }

    //列表项点击监听
    @Override
    public void onItemClick(View v, FindPersonData.DataBean.ListBean data, int position) {
        //传递创作人id跳转创作人主页
        startActivity(new Intent(context==null?appContext:context, UserHostPageActivity.class).putExtra("userid",data.getAst3id()));
    }

    //数据加载
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // findPersonData stays null until a person list response has parsed, and a refused one
        // carries no data.
        if(findPersonData==null||findPersonData.getData()==null){
            AppUtils.showShortToast(context==null?appContext:context,"没有更多了");
            smart.finishLoadMore();
            return;
        }else {
            // has equal to 1 means another page exists; the next number goes out with the province
            // and user type already in requestData, so page 2 becomes 3.
            if (findPersonData.getData().getHas()==1){
                this.page+=1;
                this.requestData.setPage(String.valueOf(page));
                this.presenter.submit("https://www.videosite.example/Small/SmallComment/find_person",this.requestData.getParams());
            } else {
                smart.finishLoadMore();  //没有更多数据时结束加载状态
            }
        }
    }

    //数据刷新
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        this.page = 1;  //刷新从第一页开始
        this.requestData.setPage(String.valueOf(page));
        // The province and user type in requestData are kept, so a refresh reloads the current
        // filter, and onRequestSuccess drops the old rows because page is 1.
        this.presenter.submit("https://www.videosite.example/Small/SmallComment/find_person",requestData.getParams());
    }

    //关注接口请求
    @Override
    public void onConcern(String id) {
        // A separate request object keeps the follow call from changing the list request's shared
        // parameters.
        FindPersonRequestData concernRequest = new FindPersonRequestData();
        concernRequest.setKanToken(AppUtils.getUserToken());
        concernRequest.setUid(id);
        concernRequest.setId("1");
        this.presenter.request("https://apis.videoapp.example/Client/Index/concern",concernRequest.getParams(),new StringCallback() {
            @Override
            public void onResponse(String response, int requestId) {
                try{
                    ConcernData concernData = AppUtils.gson.fromJson(response, ConcernData.class);
                    if (concernData.getCode()==200){
                        // Only the first row whose ast3id equals the id is updated; the loop stops
                        // there.
                        for (FindPersonData.DataBean.ListBean data:personList) {
                            if (data.getAst3id().equals(id)){
                                // The server message decides the new state: a message containing
                                // 取消 sets isconcern to 0, any other sets 1, so the same call
                                // serves both follow and unfollow.
                                if (concernData.getData().getList().getMsg().contains("取消")){
                                    data.setIsconcern(0);
                                }else {
                                    data.setIsconcern(1);
                                }
                                break;
                            }
                        }

                        adapter.notifyDataSetChanged();
                        AppUtils.showShortToast(context==null?appContext:context,concernData.getData().getList().getMsg());
                    }else {
                        AppUtils.showShortToast(context==null?appContext:context,"操作失败");
                    }
                }catch (Exception e){
                    // When the body does not fit ConcernData, it is read as a message model and
                    // its error text shown.
                    BaseMessageModel model = AppUtils.gson.fromJson(response, BaseMessageModel.class);
                    AppUtils.showShortToast(context==null?appContext:context,model.getError());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                AppUtils.showShortToast(context==null?appContext:context,"操作失败");
            }
        });
    }

    //权限请求(66)授权或未授权判断
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 66 is the request code passed by requestLocation.
        if (requestCode==66){
            for (int i:grantResults) {
                // Any denied grant sets permissionDenied, so the call below loads the unfiltered
                // list; with every grant given it goes on to locate.
                if (i==PackageManager.PERMISSION_DENIED){
                    AppUtils.showShortToast(context==null?appContext:context,"权限未授予");

                    permissionDenied=true;
                }
            }
            requestLocation();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same page name for analytics.
        MobclickAgent.onPageStart( "findPersonFragment" );
    }
}
