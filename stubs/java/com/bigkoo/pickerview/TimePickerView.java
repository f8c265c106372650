// Stand-in for the Android-PickerView library (com.bigkoo.pickerview), written from this app's callers.
package com.bigkoo.pickerview;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * A date picker handing on to the platform's DatePickerDialog. It starts at today, within the
 * range given to setRangDate, and reports the chosen day (at 00:00) to onTimeSelect.
 */
public class TimePickerView {
    private final Builder builder;

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private TimePickerView(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        // The dialog always opens at today; the library's picker opens at the date given to its
        // builder's setDate, or at the current time when none is given.
        Calendar initial = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(builder.context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar chosen = Calendar.getInstance();
                chosen.clear();
                chosen.set(year, month, dayOfMonth);
                builder.listener.onTimeSelect(chosen.getTime(), null);
            }
        }, initial.get(Calendar.YEAR), initial.get(Calendar.MONTH), initial.get(Calendar.DAY_OF_MONTH));
        if (builder.startDate != null) {
            dialog.getDatePicker().setMinDate(builder.startDate.getTimeInMillis());
        }
        if (builder.endDate != null) {
            dialog.getDatePicker().setMaxDate(builder.endDate.getTimeInMillis());
        }
        dialog.setTitle(builder.titleText);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, builder.submitText, dialog);
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, builder.cancelText, dialog);
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(builder.bgColor));
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(builder.submitColor);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(builder.cancelColor);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private String cancelText = "取消";
        private String submitText = "确定";
        private String titleText;
        private int cancelColor = 0xFF666666;
        private int submitColor = 0xFF666666;
        private int bgColor = 0xFFFFFFFF;
        private boolean outSideCancelable = true;
        private Calendar startDate;
        private Calendar endDate;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Which of year, month, day, hour, minute, second to show; the platform picker shows the date. */
        public Builder setType(boolean[] type) {
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setSubmitText(String submitText) {
            this.submitText = submitText;
            return this;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        public Builder setSubmitColor(int submitColor) {
            this.submitColor = submitColor;
            return this;
        }

        public Builder setOutSideCancelable(boolean outSideCancelable) {
            this.outSideCancelable = outSideCancelable;
            return this;
        }

        /** Wheels wrapping round; the platform picker has no such setting. */
        public Builder isCyclic(boolean cyclic) {
            return this;
        }

        public Builder setBgColor(int bgColor) {
            this.bgColor = bgColor;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
