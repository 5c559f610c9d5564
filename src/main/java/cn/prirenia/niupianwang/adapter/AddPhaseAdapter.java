/*
 * Shows an editable list of payment phases, one row per AddPhaseOneData, and writes the user's
 * edits straight back into those objects. bindItem fills a row's fields and then attaches text
 * watchers kept on the ViewH, so the next bind of that row can detach them before reusing it. The
 * date field opens a picker bounded by today and maxDate. The delete button reports the row's
 * position to an OnDeleteListener. The caller reads edited values from the same list objects it
 * passed in.
 */
package cn.prirenia.niupianwang.adapter;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.prirenia.niupianwang.R;
import cn.prirenia.niupianwang.resultdatamodel.AddPhaseOneData;

import app.lib.common.base.ItemAdapterBase;
import app.lib.common.base.ViewHolderBase;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class AddPhaseAdapter extends ItemAdapterBase<AddPhaseOneData, AddPhaseAdapter.ViewH> {

    /**
     * The same list handed to the base class, so edits to its elements are what the caller sees.
     */
    public List<AddPhaseOneData> dataList;
    /**
     * Epoch milliseconds as a decimal string. showDatePicker parses it with Long.parseLong, so
     * null or non-numeric text throws NumberFormatException when the picker opens.
     */
    public String maxDate;
    /**
     * Chooses only how bindItem fills the fields; the watchers and click listeners are attached
     * either way.
     */
    public boolean editable;
    public OnDeleteListener listener;
    public void setListener(OnDeleteListener listener) {
        this.listener = listener;
    }


    public AddPhaseAdapter(List<AddPhaseOneData> dataList, Context context,String maxDate,boolean editable) {
        super(dataList, context);
        this.dataList = dataList;
        this.maxDate = maxDate;
        this.editable = editable;
    }

    @NonNull
    @Override
          public ViewH onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated against the parent for its layout params but not attached, since RecyclerView
        // adds the row itself.
        return new ViewH(inflater.inflate(R.layout.add_phase_item, viewGroup, false));
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder rawViewHolder, final AddPhaseOneData data, final int position) {
        final ViewH viewHolder = (ViewH) rawViewHolder;
        // A reused row first drops the watchers of the item it showed before, so neither the text
        // set below nor later edits reach that item.
        viewHolder.etPhaseName.removeTextChangedListener(viewHolder.nameWatcher);
        viewHolder.etPhaseFee.removeTextChangedListener(viewHolder.feeWatcher);
        viewHolder.etPhaseDesc.removeTextChangedListener(viewHolder.descWatcher);
        //从数据中取出值
        if(editable) {
            // A reused row starts empty, so a field this item leaves empty shows no other item's text.
            viewHolder.etPhaseName.setText("");
            viewHolder.etPhaseFee.setText("");
            viewHolder.etPhaseDate.setText("");
            viewHolder.etPhaseDesc.setText("");
            if (!TextUtils.isEmpty(data.getName())){
                viewHolder.etPhaseName.setText(data.getName());
            }
            if (!TextUtils.isEmpty(data.getMoney())){
                viewHolder.etPhaseFee.setText(data.getMoney());
            }
            if (!TextUtils.isEmpty(data.getTime())){
                viewHolder.etPhaseDate.setText(data.getTime());
            }
            if (!TextUtils.isEmpty(data.getDesc())){
                viewHolder.etPhaseDesc.setText(data.getDesc());
            }
        }else {
            // Fields are set directly here, and a null value shows as empty text in the view.
            viewHolder.etPhaseName.setText(data.getName());
            viewHolder.etPhaseFee.setText(data.getMoney());
            viewHolder.etPhaseDate.setText(data.getTime());
            viewHolder.etPhaseDesc.setText(data.getDesc());
        }

        // Added after the text is filled, so filling does not write back into data. Blank or
        // whitespace-only text is ignored, so clearing a field keeps the item's last value. The
        // name is stored untrimmed while fee and description are trimmed, so typing " ab " stores
        // " ab " as the name but "ab" as the fee.
        viewHolder.etPhaseName.addTextChangedListener(viewHolder.nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && s.toString().trim().length() > 0) {
                    data.setName(s.toString());
                }
            }
        });
        viewHolder.etPhaseFee.addTextChangedListener(viewHolder.feeWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && s.toString().trim().length() > 0) {
                    data.setMoney(s.toString().trim());
                }
            }
        });
        // The date is not typed: the tap opens the picker, which writes both data and this view.
        viewHolder.etPhaseDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePicker(data,viewHolder.etPhaseDate);
            }
        });
        viewHolder.etPhaseDesc.addTextChangedListener(viewHolder.descWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && s.toString().trim().length() > 0) {
                    data.setDesc(s.toString().trim());
                }
            }
        });
        // Reports the position captured when this row was bound. listener must have been set
        // through setListener first, or the tap throws a NullPointerException.
        viewHolder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onDelete(position);
            }
        });

    }


    //选择日期
    public void showDatePicker(final AddPhaseOneData data, final TextView textView) {
        // The picker opens on the current day from the device clock in the default time zone.
        Calendar mCalendar = Calendar.getInstance();
        int mYear = mCalendar.get(Calendar.YEAR);
        int mMonth = mCalendar.get(Calendar.MONTH);
        int mDay = mCalendar.get(Calendar.DAY_OF_MONTH);
        final DatePickerDialog datePickerDialog = new DatePickerDialog(context, AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // DatePicker months count from 0, so index 2 becomes 3. A single-digit month or
                // day gets a leading zero, so month 3 becomes "03" while day 15 stays "15", giving
                // yyyy-MM-dd.
                month += 1;
                String monthStr = "";
                if (String.valueOf(month).length() == 1) {
                    monthStr = "0" + month;
                } else {
                    monthStr = String.valueOf(month);
                }
                String dayStr = "";
                if (String.valueOf(day).length() == 1) {
                    dayStr = "0" + day;
                } else {
                    dayStr = String.valueOf(day);
                }
                data.setTime(year + "-" + monthStr + "-" + dayStr);
                textView.setText(year + "-" + monthStr + "-" + dayStr);
            }
        }, mYear, mMonth, mDay);
        // Upper bound in epoch milliseconds, parsed from maxDate each time the picker opens.
        datePickerDialog.getDatePicker().setMaxDate(Long.parseLong(maxDate));
        // Days before today cannot be picked; the lower bound is the start of today, the picker's
        // own date (a bound later in the day than that makes the picker's calendar throw).
        datePickerDialog.getDatePicker().setMinDate(new GregorianCalendar(mYear, mMonth, mDay).getTimeInMillis());
        datePickerDialog.show();
    }

    /**
     * Receives the bind-time position of the row whose delete button was tapped.
     */
    public interface OnDeleteListener {
        void onDelete(int position);
    }

    /**
     * Row holder; AddPhaseAdapter$ViewH_ViewBinding fills and clears its view fields.
     */
    public class ViewH extends ViewHolderBase {

        @BindView(R.id.et_phase_name)
        public EditText etPhaseName;
        @BindView(R.id.et_phase_fee)
        public EditText etPhaseFee;
        @BindView(R.id.et_phase_date)
        public TextView etPhaseDate;
        @BindView(R.id.et_phase_desc)
        public EditText etPhaseDesc;
        @BindView(R.id.btn_delete)
        public Button btnDelete;
        /**
         * The watchers currently attached to this row's fields, which bindItem removes before
         * attaching new ones. They are null until the first bind, and removing null has no effect.
         */
        public TextWatcher nameWatcher, feeWatcher, descWatcher;

        public ViewH(@NonNull View itemView) {
            super(itemView);
        }
    }
}
