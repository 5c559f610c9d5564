/*
 * Shows the details of one project. initData reads an id from the intent, attaches a
 * WholeOutSourcingDetailPresenter and submits the id's request parameters to the project-detail
 * endpoint. The presenter reports back through the HttpBasicOps callbacks, where onRequestSuccess
 * parses the JSON into WholeDetailData and fills the labels. A reply that does not parse as
 * WholeDetailData is reread as BaseMessageModel so its error text can be shown as a toast.
 */
package cn.prirenia.niupianwang.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.prirenia.niupianwang.R;
import cn.prirenia.niupianwang.requestdatamodel.WholeOutRequestData;
import cn.prirenia.niupianwang.resultdatamodel.BaseMessageModel;
import cn.prirenia.niupianwang.resultdatamodel.WholeDetailData;

import com.google.gson.JsonSyntaxException;

import app.net.api.HttpApi;
import app.presenter.WholeOutSourcingDetailPresenter;
import app.common.AppUtils;

public class WholeOutSourcingDetailActivity extends BaseActivity implements HttpApi.HttpBasicOps{
    @BindView(R.id.img_back)
    public ImageView imgBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.img_more)
    public ImageView imgMore;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.tv_client_name)
    public TextView tvClientName;
    @BindView(R.id.tv_client_job)
    public TextView tvClientJob;
    @BindView(R.id.tv_client_area)
    public TextView tvClientArea;
    @BindView(R.id.tv_video_duration)
    public TextView tvVideoDuration;
    @BindView(R.id.tv_video_leixing)
    public TextView tvVideoLeixing;
    @BindView(R.id.tv_date)
    public TextView tvDate;
    @BindView(R.id.tv_area_limit)
    public TextView tvAreaLimit;
    @BindView(R.id.tv_require_content)
    public TextView tvRequireContent;
    /**
     * A new presenter is created and attached to this activity in initData, which must happen
     * before submit so the reply has a view to report to.
     */
    public WholeOutSourcingDetailPresenter presenter;
    public String id = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_whole_out_sourcing_detail;
    }

    @Override
    public void initView() {

        tvTitle.setText("整包详情");
        imgMore.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initData() {

        id = getIntent().getStringExtra("id");

        presenter = new WholeOutSourcingDetailPresenter();
        presenter.attachView(this);

        // The request model carries only the id; getParams turns it into the parameters sent with
        // submit.
        WholeOutRequestData model = new WholeOutRequestData();
        model.setId(id);

        presenter.submit("https://api.service.example/Client/Partime/project_detail" ,model.getParams());
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onRequestSuccess(String response, String url) {

        try {
            WholeDetailData data = AppUtils.gson.fromJson(response, WholeDetailData.class);
            // Only code 200 fills the labels. Any other code that still parses leaves the screen
            // as it is, with no message.
            if (data.getCode() == 200){

                WholeDetailData.DataBean.ListBean detailData = data.getData().getList();

                tvName.setText(detailData.getTitle());
                tvPrice.setText(detailData.getMoney());
                tvClientName.setText("客户名称：" + detailData.getUname());
                tvClientJob.setText("客户行业：" + detailData.getUindustry());
                tvClientArea.setText("所在地区：" + detailData.getAddress());
                tvVideoDuration.setText("视频时长：" + detailData.getVideo_time());
                tvVideoLeixing.setText("视频类型：" + detailData.getVideo_type());
                tvDate.setText("交片日期：" + detailData.getEndtime());

                // An area of "0" shows the address as the location limit. Any other value,
                // including a missing one, shows "无需到场", because "0".equals(null) is false.
                if ("0".equals(detailData.getArea())){
                    tvAreaLimit.setText("地域限制：" + detailData.getAddress());
                }else {
                    tvAreaLimit.setText("地域限制：" + "无需到场");
                }

                tvRequireContent.setText(detailData.getRequire());

            }
        }catch (JsonSyntaxException e){
            try {
                // Fallback parse for replies that are not in the detail shape; its error text
                // becomes the toast.
                BaseMessageModel baseMessageModel = AppUtils.gson.fromJson(response, BaseMessageModel.class);
                AppUtils.showShortToast(this,baseMessageModel.getError());
            }catch (JsonSyntaxException notJson){
                // a reply that is no JSON at all, such as an error page
                AppUtils.showShortToast(this,getResources().getString(R.string.net_error));
            }
        }
    }

    /**
     * Request failures are ignored here, so the labels keep their layout defaults.
     */
    @Override
    public void onRequestError() {

    }

    @OnClick({R.id.img_back })
    public void onViewClicked() {
        finish();
    }
}
