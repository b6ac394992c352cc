/*
 * Lets the user pick one of four rows and confirm an SMS for it. Each row maps to a short code,
 * and the d3 row first opens a three-item list that picks one of three codes. showCancleDialog
 * turns the code into the dialog's message through SmsContentUtil and into the SMS body. Only the
 * confirm button sends, to one fixed number, through SmsUtil.
 */
package com.belraria.hb.sms.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.belraria.hb.sms.R;
import com.belraria.hb.sms.dialog.NormalDialog;
import com.belraria.hb.sms.util.DialogUtil;
import com.belraria.hb.sms.util.SmsContentUtil;
import com.belraria.hb.sms.util.SmsUtil;

public class CancleQQMActivity extends BaseActivity {

    private View ssqView;
    private View d3View;
    private View qlcView;
    private View hb225View;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancle_qqm);
        // initView must follow setContentView so the views ssq_view, d3_view, qlc_view and
        // hb225_view exist before listeners are attached.
        initView(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        titleTv.setText(R.string.title_cancle_qqm);
        backBtn.setVisibility(View.VISIBLE);
        ssqView = findViewById(R.id.ssq_view);
        d3View = findViewById(R.id.d3_view);
        qlcView = findViewById(R.id.qlc_view);
        hb225View = findViewById(R.id.hb225_view);
        ssqView.setOnClickListener(this);
        d3View.setOnClickListener(this);
        qlcView.setOnClickListener(this);
        hb225View.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base class handles back_btn first. None of the row ids below equals it, so at most
        // one of the two acts on a click.
        super.onClick(v);
        if (v.getId() == ssqView.getId()) {
            showCancleDialog("S");
        } else if (v.getId() == d3View.getId()) {
            showD3ChooseDialog();
        } else if (v.getId() == qlcView.getId()) {
            showCancleDialog("Q");
        } else if (v.getId() == hb225View.getId()) {
            showCancleDialog("R");
        }
    }

    private void showD3ChooseDialog() {
        DialogUtil.showItemDialog(mActivity, R.string.dialog_title_cancle,
                R.array.d3,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // which is the position in R.array.d3, and positions 0, 1 and 2 map to DD,
                        // DS and DL. Any other position does nothing, so the array order must stay
                        // in step with these cases.
                        switch (which) {
                            case 0:
                                showCancleDialog("DD");
                                break;
                            case 1:
                                showCancleDialog("DS");
                                break;
                            case 2:
                                showCancleDialog("DL");

                                break;
                        }
                    }
                });
    }

    /**
     * The same code feeds both the message text and the SMS body, so the dialog always describes
     * the order that confirming sends.
     */
    private void showCancleDialog(String code) {
        final NormalDialog dialog = DialogUtil.getNormalDialog(mActivity, getResources()
                .getString(R.string.dialog_title_cancle), SmsContentUtil.getCancleSms(code));
        // The body is built before the dialog shows and is captured as final for the listener. The
        // cancel button only closes the dialog and sends nothing.
        final String orderContent = SmsContentUtil.getCancleOrder(code);
        dialog.setSureTitle(mActivity.getString(R.string.sms_btn));
        dialog.setCancelTitle(mActivity.getString(R.string.dialog_btn_cancle));
        dialog.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                SmsUtil.sendSms(mActivity, "106396590", orderContent);
            }
        });
        dialog.show();
    }


}
