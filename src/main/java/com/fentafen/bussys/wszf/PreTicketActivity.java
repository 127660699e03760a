/*
 * Shows one bus departure picked on the results screen and books seats on it. onCreate takes the
 * "pos" extra and uses it to pick a TicEntity from SearchDetailActivity's static tic list, and
 * init fills the labels from that entry. onClick needs a logged-in user, a seat count and a
 * confirmed phone number, which a dialog asks for on the first tap. It then fills the shared
 * static preTicketParam and sends it through preTicketAsk. onResponseSuccess reads the reply; when
 * it holds an order id, the screen is marked booked, two cached requests are dropped, the payment
 * page opens and the booking time is saved under a key for that order.
 */
package com.fentafen.bussys.wszf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.fenbetix.app.AppConfig;
import com.fentafen.YiduApplication;
import com.fentafen.bussys.MainLoginActivity;
import com.fentafen.bussys.R;
import com.fentafen.bussys.UserInfo;
import com.fentafen.bussys.bus.util.LoadingView;
import com.fentafen.bussys.wszf.interactive.PreTicketAsk;
import com.fentafen.bussys.wszf.interactive.PreTicketEntity;
import com.fentafen.bussys.wszf.interactive.PreTicketParam;
import com.fentafen.bussys.wszf.interactive.TicEntity;
import com.fentafen.lang.Strings;
import com.fentafen.mvc.Mvc;
import com.fentafen.os.activity.YiduHttpActivity;
import com.fentafen.os.view.helper.HeaderHelper;

/**
 * 预定界面
 */
public class PreTicketActivity extends YiduHttpActivity {

    /**
     * Bound to this activity; its reply arrives in onResponseSuccess, where getEntity reads it.
     */
    private PreTicketAsk preTicketAsk = new PreTicketAsk(this);
    private TicEntity ticEntity;
    /**
     * -1 means no row was passed, and ticEntity then stays null.
     */
    private int pos = -1;
    /**
     * Set only after a successful reply; once true, further taps on the button do nothing.
     */
    private boolean booked = false;
    /**
     * Static, so one instance serves every booking; its cache key is also dropped after a
     * successful booking.
     */
    static PreTicketParam preTicketParam = new PreTicketParam();
    /**
     * Stays null until the phone dialog is confirmed, and is then reused for later taps on this
     * screen.
     */
    String mobile_no;

    @Override
    protected void onResume() {

        super.onResume();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wszf_preticket_activity);

        HeaderHelper the = HeaderHelper.helper(this);
        the.setText("预定");
        the.backAble();
        the.rightVisible(View.INVISIBLE);

        pos = getIntent().getIntExtra("pos", -1);
        // tic is static on SearchDetailActivity and null until that screen has stored a reply, so
        // both checks guard the get.
        if (!(pos == -1) && !(SearchDetailActivity.tic == null)) {
            ticEntity = SearchDetailActivity.tic.get(pos);
        }
        init();
    }

    private void init() {

        // With no chosen entry the labels keep their layout defaults.
        if (!(ticEntity == null)) {
            findView(R.id.stuName, TextView.class).setText(
                    ticEntity.getFields8() + " " + ticEntity.getFields1());
            // The drive date is read as eight digits split 4-2-2 into a dashed year-month-day; a
            // shorter string makes substring throw.
            String timeString = ticEntity.getDrive_date().substring(0, 4) + "-"
                    + ticEntity.getDrive_date().substring(4, 6) + "-"
                    + ticEntity.getDrive_date().substring(6, 8);
            // Fields2 holds the departure time as four digits, so "0830" is shown as "08:30" after
            // the date.
            findView(R.id.carType, TextView.class).setText(
                    timeString
                            + " "
                            + ticEntity.getFields2().substring(0, 2)
                            + ":"
                            + ticEntity.getFields2().substring(2, 4));

            findTextView(R.id.teamName).setText(ticEntity.getDst_name());
            findTextView(R.id.allTime).setText(ticEntity.getFields13());
            findTextView(R.id.inTime).setText(ticEntity.getFields9());
        }
    }

    public void onResponseSuccess(Mvc t) {
        super.onResponseSuccess(t);
        String msg;
        PreTicketEntity preTicketEntity = preTicketAsk.getEntity();
        // A non-empty Fields1 in the reply is the new order id. An empty one counts as failure and
        // leaves booked false, so the user can retry.
        if (Strings.notNull(preTicketEntity.getFields1())) {
            booked = true;
            msg = "预定成功,请支付";
            // Dropping these cached replies makes the order list and this query fetch fresh data
            // next time.
            Mvc.cache.remove(Mvc.toKey(MyTicketActivity2.getUserOrdersParam));
            Mvc.cache.remove(Mvc.toKey(preTicketParam));
            pushPage(PayForActivity2.class, "orderId", preTicketEntity.getFields1());
            // Stores the current time in milliseconds under "PRE_ORDER_" plus the order id.
            AppConfig.getAppConfig(this).set("PRE_ORDER_" + preTicketEntity.getFields1(), String.valueOf(System.currentTimeMillis()));
        } else {
            msg = "预定失败";
        }
        // The same loading view shows both the success and the failure message.
        LoadingView.showLoading(msg, this);

    }

    public void onClick(View view) {

        // A null user sends the person to login, and nothing else happens on this tap.
        YiduApplication app = (YiduApplication) getApplication();
        UserInfo userInfo = app.getUserInfo();
        if (userInfo == null) {
            pushPage(MainLoginActivity.class);
        } else {
            // 执行订票的逻辑
            if (booked) {
                // 如果预订成功了就点击屏蔽
            } else {
                // 如果没成功就一直点击发请求
                String seat = findEditTextView(R.id.editText1).getText()
                        .toString();
                // An empty seat count stops the request and shows a prompt.
                if (Strings.isNull(seat)) {
                    LoadingView.showLoading("请输入订票数", this);
                } else {
                    // Only the dialog is shown on this branch and no request is sent; once a
                    // number is confirmed, the user must tap again to book.
                    if (mobile_no == null || mobile_no.trim().length() == 0) {
                        LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
                        View layout = inflater.inflate(R.layout.wszf_dialog_phone_no, null);
                        final EditText editText = (EditText) layout.findViewById(R.id.editText1);
                        final EditText editText2 = (EditText) layout.findViewById(R.id.editText2);
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setMessage("请输入手机号码：");
                        builder.setTitle("提示");
                        builder.setView(layout);
                        builder.setPositiveButton("确认",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        String num_1 = editText.getText().toString();
                                        String num_2 = editText2.getText().toString();
                                        // Both entries must be non-empty and equal. AlertDialog
                                        // buttons close the dialog after any click, so on a
                                        // mismatch the toast shows, mobile_no stays unset and the
                                        // next tap asks again.
                                        if (num_1.equalsIgnoreCase("") || num_2.equalsIgnoreCase("") || (!num_1.equalsIgnoreCase(num_2))) {
                                            Toast.makeText(PreTicketActivity.this, "请确保两次手机号码输入一致!", Toast.LENGTH_LONG).show();
                                        }else {
                                            // The first field's value becomes the phone number
                                            // sent with every later request.
                                            mobile_no = editText.getText().toString();
                                            dialog.dismiss();
                                        }
                                    }
                                });
                        builder.setNegativeButton("取消",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        builder.create().show();
                    } else {
                        // Copies the chosen departure into the shared param: Fields1 goes as the
                        // bus code, Fields10 and Fields11 as rcode and dcode, and the rest under
                        // their own names.
                        preTicketParam.setUsername(userInfo.getWszfLogin().getUserId());
                        preTicketParam.setDrivedate(ticEntity.getDrive_date());
                        preTicketParam.setBuscode(ticEntity.getFields1());
                        preTicketParam.setRcode(ticEntity.getFields10());
                        preTicketParam.setDcode(ticEntity.getFields11());
                        preTicketParam.setFields8(ticEntity.getFields8());
                        preTicketParam.setFields4(ticEntity.getFields4());
                        preTicketParam.setFields2(ticEntity.getFields2());
                        preTicketParam.setFields13(ticEntity.getFields13());
                        preTicketParam.setFIELDS7(ticEntity.getFields7());
                        // Sent as the string "true".
                        preTicketParam.setNewApi(String.valueOf(true));
                        preTicketParam.setSeatsnum(seat);
                        preTicketParam.setSendPhone(mobile_no);
                        // The reply is handled in onResponseSuccess.
                        preTicketAsk.ask(preTicketParam);
                    }

                }
            }
        }
    }


}
