/*
 * Renders each phase of a cooperation as one RecyclerView row and turns the phase's status into
 * labels, explanation text and action buttons. bindItem first fills the fields every row shows and
 * clears what a recycled row kept. It then switches on the status string, adding buttons from
 * createButton into llOperation with the holder's shared layoutParams. In statuses 1, 3, 5 and 9
 * the buttons depend on getS_s() returning 1, and in statuses 2, 6 and 7 on isClient. Each tap
 * passes the fast-click check and then calls the PhaseActionListener given to setListener, so a
 * listener must be set before the first tap.
 */
package cn.prirenia.niupianwang.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.prirenia.niupianwang.R;
import cn.prirenia.niupianwang.resultdatamodel.OutSourcingDetailData;

import app.lib.common.base.ViewHolderBase;
import app.lib.common.base.ItemAdapterBase;
import app.common.AppUtils;
import app.common.ScreenUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class CooperationListAdapter extends ItemAdapterBase<OutSourcingDetailData.DataBeanX.ListBean.PhaseBean, CooperationListAdapter.ViewH> {
    /**
     * Fixed at construction and read on every bind. When true, statuses 2, 6 and 7 get the pay,
     * terminate and accept buttons; when false, status 6 gets the complete button and statuses 2
     * and 7 show only explanation text.
     */
    public boolean isClient;
    /**
     * Kept as strings because bindItem switches on getStatus() and matches with
     * String.equals. "1" matches but "01" or " 1" falls to default.
     */
    public static final String STATUS_1 = "1";
    public static final String STATUS_2 = "2";
    public static final String STATUS_3 = "3";
    public static final String STATUS_4 = "4";
    public static final String STATUS_5 = "5";
    public static final String STATUS_6 = "6";
    public static final String STATUS_7 = "7";
    public static final String STATUS_8 = "8";
    public static final String STATUS_9 = "9";
    public static final String STATUS_10 = "10";

    /**
     * The list and context go to ItemAdapterBase; the context and inflater fields used by the
     * other methods are inherited from it, since this class declares neither.
     */
    public CooperationListAdapter(List<OutSourcingDetailData.DataBeanX.ListBean.PhaseBean> objects, Context context, boolean isClient) {
        super(objects, context);
        this.isClient = isClient;
    }

    @NonNull
    @Override
    public ViewH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the layout's root gets layout params fitted to the list.
        return new ViewH(inflater.inflate(R.layout.cooperation_item, parent, false));
    }

    public void setListener(PhaseActionListener listener) {
        this.listener = listener;
    }

    /**
     * Read only inside click handlers, at tap time, so a listener set or replaced after rows are
     * bound is the one those rows call.
     */
    public PhaseActionListener listener;

    @Retention(RetentionPolicy.SOURCE)
    public @interface StatusDef{}

    /**
     * Each handler created here captures phase and position as they were at this bind. position
     * feeds both the visible label and the phaseNo argument as String.valueOf(position + 1): the
     * row at position 0 shows P1 and passes "1" to confirmDelete, terminate and the other numbered
     * callbacks.
     */
    @Override
    public void bindItem(RecyclerView.ViewHolder holder, final OutSourcingDetailData.DataBeanX.ListBean.PhaseBean phase, final int position) {
        // The cast holds because onCreateViewHolder creates no other holder type.
        ViewH viewH = (ViewH) holder;

        // The phase number is 1-based: position 2 with name X gives "P3阶段 | X".
        viewH.tvPartOne.setText("P" + (position + 1) + "阶段 | " + phase.getName());
        viewH.tvDateValue.setText(phase.getTime());
        // Whatever getMoney() returns is appended as text after the yen sign, so 500 shows as
        // ¥500.
        viewH.tvPartFeeValue.setText("¥" + phase.getMoney());
        viewH.tvPartResultValue.setText(phase.getDesc());
        // A reused row drops what its previous phase added or showed: its buttons, its status
        // colour and its actual date and real fee rows.
        viewH.llOperation.removeAllViews();
        viewH.tvPartStatus.setTextColor(context.getResources().getColor(R.color.color_fea406));
        viewH.tvRealDateText.setVisibility(View.GONE);
        viewH.tvRealDateValue.setVisibility(View.GONE);
        viewH.tvPartRealFeeText.setVisibility(View.GONE);
        viewH.tvPartRealFeeValue.setVisibility(View.GONE);
        // A String switch matches with equals, so an unknown value goes to default; a null status
        // throws NullPointerException before any case runs, after the resets above have already
        // applied.
        switch (phase.getStatus()){
            case STATUS_1://1-“待确认”状态
                viewH.tvPartStatus.setText("待确认");
                // Only a getS_s() value of 1 gives this row the agree, modify and reject buttons;
                // any other value leaves llOperation empty and shows waiting text.
                if (phase.getS_s() == 1) {
                    Button agree = createButton("同意", R.drawable.btn_click_animation);
                    Button modify = createButton("修改", R.drawable.btn_click_animation_gray);
                    Button reject = createButton("驳回", R.drawable.btn_click_animation_gray);

                    // Buttons are added in this order, so they appear in llOperation in the same
                    // order, each sized by the one shared layoutParams.
                    viewH.llOperation.addView(agree, viewH.layoutParams);
                    viewH.llOperation.addView(modify, viewH.layoutParams);
                    viewH.llOperation.addView(reject, viewH.layoutParams);

                    agree.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Taps that AppUtils.isFastClick reports as too soon are dropped, so
                            // one tap sends one action.
                            if (AppUtils.isFastClick()) {
                                return;
                            }
                            listener.agreePhase(phase.getId());
                        }
                    });
                    modify.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (AppUtils.isFastClick()) {
                                return;
                            }
                            listener.modify(phase);
                        }
                    });
                    reject.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (AppUtils.isFastClick()) {
                                return;
                            }
                            // The reject reason is a fixed string, the same on every tap, not user
                            // input.
                            listener.rejectPhase(phase.getId(), "不合理");
                        }
                    });

                    viewH.tvShuoming.setText("请确认当前阶段内容是否可执行");
                } else {
                    viewH.tvShuoming.setText("阶段已提交，等待对方确认");
                }
                break;
            case STATUS_2://2-“待支付”状态
                viewH.tvPartStatus.setText("待支付");
                // Only the client side gets the pay button; the other side sees waiting text and
                // no button.
                if (isClient) {
                    Button pay = createButton("去支付", R.drawable.btn_click_animation);
                    viewH.llOperation.addView(pay, viewH.layoutParams);

                    pay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (AppUtils.isFastClick()) {
                                return;
                            }
                            listener.pay(phase);
                        }
                    });

                    viewH.tvShuoming.setText("请将当前阶段的费用支付给平台托管，以便创作人放心创作");
                } else {
                    viewH.tvShuoming.setText("双方已确认。等待对方支付本阶段费用");
                }
                break;
            case STATUS_3://3-“删除待确认”状态
                viewH.tvPartStatus.setText("删除待确认");
                if (phase.getS_s() == 1) {
                    Button sure = createButton("确认", R.drawable.btn_click_animation);
                    viewH.llOperation.addView(sure, viewH.layoutParams);
                    sure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (AppUtils.isFastClick()) {
                                return;
                            }
                            // confirmDelete and rejectDelete get the phase id plus the 1-based row
                            // number as a string, e.g. "2" for the row at position 1.
                            listener.confirmDelete(phase.getId(), String.valueOf(position + 1));
                        }
                    });

                    Button reject = createButton("拒绝", R.drawable.btn_click_animation_gray);
                    viewH.llOperation.addView(reject, viewH.layoutParams);
                    reject.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (AppUtils.isFastClick()) {
                                return;
                            }
                            listener.rejectDelete(phase.getId(), String.valueOf(position + 1));
                        }
                    });

                    viewH.tvShuoming.setText("请确认是否删除本阶段");
                } else {
                    viewH.tvShuoming.setText("等待对方确认删除本阶段");
                }
                break;
            case STATUS_4://4-“删除已确认”状态
                viewH.tvPartStatus.setText("删除已确认");
                viewH.tvShuoming.setText("当前阶段已被删除");
                break;
            case STATUS_5://5-“已驳回”状态
                viewH.tvPartStatus.setText("已驳回");
                // The colour is set only in statuses 5, 7, 8, 9 and 10. Other statuses keep the
                // layout's colour, set again above.
                viewH.tvPartStatus.setTextColor(context.getResources().getColor(R.color.color_fea406));
                if (phase.getS_s() == 1) {
                    viewH.tvShuoming.setText("当前阶段已被驳回");
                    Button modify = createButton("修改", R.drawable.btn_click_animation);
                    viewH.llOperation.addView(modify, viewH.layoutParams);
                    modify.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (AppUtils.isFastClick()) {
                                return;
                            }
                            listener.modify(phase);
                        }
                    });
                } else {
                    viewH.tvShuoming.setText("当前阶段已被驳回,待对方操作");
                }
                break;
            case STATUS_6://6-“已支付”状态
                viewH.tvPartStatus.setText("已支付");
                // Status 6 gives each side one different button: the client can terminate the
                // phase, the other side can mark it complete.
                if (isClient) {
                    Button stop = createButton("终止阶段", R.drawable.btn_click_animation);
                    viewH.llOperation.addView(stop, viewH.layoutParams);
                    stop.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (AppUtils.isFastClick()) {
                                return;
                            }
                            listener.terminate(phase, String.valueOf(position + 1));
                        }
                    });
                    viewH.tvShuoming.setText("当前阶段费用已支付，创作人正在创作中");
                } else {
                    viewH.tvShuoming.setText("对方已支付本阶段费用，开始本阶段创作");
                    Button complete = createButton("完成阶段", R.drawable.btn_click_animation);
                    viewH.llOperation.addView(complete, viewH.layoutParams);
                    complete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (AppUtils.isFastClick()) {
                                return;
                            }
                            listener.completePhase(phase, String.valueOf(position + 1));
                        }
                    });
                }
                break;
            case STATUS_7://7-“完成待验收”状态
                viewH.tvPartStatus.setText("完成待验收");
                viewH.tvPartStatus.setTextColor(context.getResources().getColor(R.color.color_52c41a));
                // Only the client side gets the accept button; the other side sees waiting text.
                if (isClient) {
                    Button accept = createButton("验收", R.drawable.btn_click_animation);
                    viewH.llOperation.addView(accept, viewH.layoutParams);
                    accept.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (AppUtils.isFastClick()) {
                                return;
                            }
                            listener.acceptPhase(phase, String.valueOf(position + 1));
                        }
                    });
                    viewH.tvShuoming.setText("请在确认成果满足要求的情况下，进行验收。验收完成，将会支付本阶段的费用给合作人");
                } else {
                    viewH.tvShuoming.setText("已完成本阶段内容，等待对方验收");
                }

                // Status 7 shows only the actual date from getN_times(). The real fee row stays
                // hidden, unlike statuses 8 and 10, which call showRealDateAndFee.
                viewH.tvRealDateText.setVisibility(View.VISIBLE);
                viewH.tvRealDateValue.setVisibility(View.VISIBLE);

                viewH.tvRealDateValue.setText(phase.getN_times());
                break;
            case STATUS_8://8-“已验收”状态
                viewH.tvPartStatus.setText("已验收");
                viewH.tvPartStatus.setTextColor(context.getResources().getColor(R.color.color_52c41a));
                viewH.tvShuoming.setText("验收完毕，当前阶段结束，费用将由系统支付给创作人");
                showRealDateAndFee(viewH, phase);
                break;
            case STATUS_9://9-“终止待确认”状态
                viewH.tvPartStatus.setText("终止待确认");
                viewH.tvPartStatus.setTextColor(context.getResources().getColor(R.color.color_e74b3b));

                // As in status 3, a getS_s() value of 1 gives confirm and reject buttons, but
                // these callbacks receive the whole phase rather than its id.
                if (phase.getS_s() == 1) {
                    Button confirm = createButton("确认", R.drawable.btn_click_animation);
                    viewH.llOperation.addView(confirm, viewH.layoutParams);
                    confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (AppUtils.isFastClick()) {
                                return;
                            }
                            listener.confirmTermination(phase, String.valueOf(position + 1));
                        }
                    });

                    Button reject = createButton("拒绝", R.drawable.btn_click_animation_gray);
                    viewH.llOperation.addView(reject, viewH.layoutParams);
                    reject.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (AppUtils.isFastClick()) {
                                return;
                            }
                            listener.rejectTermination(phase, String.valueOf(position + 1));
                        }
                    });
                    viewH.tvShuoming.setText("对方提出终止，待确认");

                } else {
                    viewH.tvShuoming.setText("已提出终止，等待对方确认");
                }
                break;
            case STATUS_10://10-“已终止”状态
                viewH.tvPartStatus.setText("已终止");
                viewH.tvPartStatus.setTextColor(context.getResources().getColor(R.color.color_e74b3b));
                viewH.tvShuoming.setText("当前阶段已经终止");
                showRealDateAndFee(viewH, phase);
                break;
            default:
                // An unmatched status gets no buttons and no extra rows; its explanation comes
                // from getS_names() instead of a fixed string.
                viewH.tvShuoming.setText(phase.getS_names());
                break;
        }
    }

    /**
     * Used by statuses 8 and 10. It makes both the actual-date and real-fee rows visible and fills
     * them from getN_times() and getStop_money(), the fee with a yen sign. Nothing here hides them
     * again; the reset at the top of bindItem does that on the next bind.
     */
    public void showRealDateAndFee(ViewH holder, OutSourcingDetailData.DataBeanX.ListBean.PhaseBean phase) {
        holder.tvRealDateText.setVisibility(View.VISIBLE);
        holder.tvRealDateValue.setVisibility(View.VISIBLE);

        holder.tvRealDateValue.setText(phase.getN_times());

        holder.tvPartRealFeeText.setVisibility(View.VISIBLE);
        holder.tvPartRealFeeValue.setVisibility(View.VISIBLE);

        holder.tvPartRealFeeValue.setText("¥" + phase.getStop_money());

    }

    /**
     * Builds one action button: size 13 in scaled pixels, 1 px padding on each side, text centred.
     * btnBack is both the background drawable and the key for the text colour: white on
     * btn_click_animation, color_333333 on btn_click_animation_gray, and the Button's default text
     * colour for any other drawable. No layout params are set here; callers pass the holder's
     * layoutParams to addView.
     */
    public Button createButton(String text, int btnBack) {
        Button button = new Button(context);
        button.setText(text);
        button.setTextSize(13);
        button.setPadding(1, 1, 1, 1);
        button.setGravity(Gravity.CENTER);
        button.setBackgroundResource(btnBack);
        switch (btnBack) {
            case R.drawable.btn_click_animation:
                button.setTextColor(context.getResources().getColor(R.color.white));
                break;
            case R.drawable.btn_click_animation_gray:
                button.setTextColor(context.getResources().getColor(R.color.color_333333));
                break;
            default:
                break;
        }
        return button;
    }

    /**
     * Inner, not static, so the constructor can read the adapter's context. The annotated fields
     * get their views from CooperationListAdapter$ViewH_ViewBinding, which looks them up by the
     * same ids.
     */
    public class ViewH extends ViewHolderBase {
        @BindView(R.id.tv_part_one)
        public TextView tvPartOne;
        @BindView(R.id.tv_part_status)
        public TextView tvPartStatus;
        @BindView(R.id.tv_date_text)
        public TextView tvDateText;
        @BindView(R.id.tv_date_value)
        public TextView tvDateValue;
        @BindView(R.id.tv_part_fee_text)
        public TextView tvPartFeeText;
        @BindView(R.id.tv_part_fee_value)
        public TextView tvPartFeeValue;
        @BindView(R.id.tv_part_result_text)
        public TextView tvPartResultText;
        @BindView(R.id.tv_part_result_value)
        public TextView tvPartResultValue;
        @BindView(R.id.tv_shuoming)
        public TextView tvShuoming;
        @BindView(R.id.ll_operation)
        public LinearLayout llOperation;
        @BindView(R.id.tv_real_date_text)
        public TextView tvRealDateText;
        @BindView(R.id.tv_real_date_value)
        public TextView tvRealDateValue;
        @BindView(R.id.tv_part_real_fee_text)
        public TextView tvPartRealFeeText;
        @BindView(R.id.tv_part_real_fee_value)
        public TextView tvPartRealFeeValue;
        public LinearLayout.LayoutParams layoutParams;

        public ViewH(@NonNull View itemView) {
            super(itemView);
            // One params object per holder, built once: 70 by 25 dp converted to pixels, with a 10
            // dp right margin. Every button bindItem adds to this holder's llOperation uses this
            // same object.
            layoutParams = new LinearLayout.LayoutParams(ScreenUtils.dpToPx(CooperationListAdapter.this.context, 70f),
                    ScreenUtils.dpToPx(CooperationListAdapter.this.context, 25f));
            layoutParams.rightMargin = ScreenUtils.dpToPx(CooperationListAdapter.this.context, 10f);
        }
    }


    /**
     * agreePhase, rejectPhase, confirmDelete and rejectDelete receive only the phase id from
     * getId(); the others receive the PhaseBean itself. Every phaseNo argument is the row's
     * 1-based position as a string, and modify, pay, agreePhase and rejectPhase receive none.
     */
    public interface PhaseActionListener {
        /***
         * 同意阶段
         */
        void agreePhase(String phaseId);

        /***
         * 修改阶段
         */
        void modify(OutSourcingDetailData.DataBeanX.ListBean.PhaseBean phase);

        /***
         * 驳回阶段
         */
        void rejectPhase(String phaseId, String reason);

        /***
         * 付费阶段
         */
        void pay(OutSourcingDetailData.DataBeanX.ListBean.PhaseBean phase);

        /***
         * 确认删除阶段
         */
        void confirmDelete(String phaseId, String phaseNo);

        /***
         * 拒绝删除
         */
        void rejectDelete(String phaseId, String phaseNo);

        /***
         * 终止阶段
         */
        void terminate(OutSourcingDetailData.DataBeanX.ListBean.PhaseBean phase, String phaseNo);

        /***
         * 同意终止阶段
         */
        void confirmTermination(OutSourcingDetailData.DataBeanX.ListBean.PhaseBean phase, String phaseNo);

        /***
         * 拒绝终止
         */
        void rejectTermination(OutSourcingDetailData.DataBeanX.ListBean.PhaseBean phase, String phaseNo);

        /***
         * 完成阶段
         */
        void completePhase(OutSourcingDetailData.DataBeanX.ListBean.PhaseBean phase, String phaseNo);

        /***
         * 验收阶段
         */
        void acceptPhase(OutSourcingDetailData.DataBeanX.ListBean.PhaseBean phase, String phaseNo);


    }

}
