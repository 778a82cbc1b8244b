/*
 * Runs a points offer wall through the Dianle library and passes newly earned points to the native
 * pay call. Opening the wall posts message 4 to owHandler, which sets up Dianle and then queues
 * message 3 to query the balance and show the offers. Resuming or restarting the activity queries
 * the balance again. Each balance result is compared with lastBalance, and any gain is announced
 * in a dialog. Confirming spends the points, and spendMoneySuccess then moves lastBalance to the
 * remaining total and calls pay with credit.
 */
package com.fentavik;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.dalletro.Dianle;
import com.dalletro.GetADAcountListener;
import com.dalletro.GetTotalMoneyListener;
import com.dalletro.GiveMoneyListener;
import com.dalletro.SetTotalMoneyListener;
import com.dalletro.SpendMoneyListener;

//ow
public class Fow extends Fshare implements GetTotalMoneyListener, GiveMoneyListener, SpendMoneyListener, GetADAcountListener, SetTotalMoneyListener {
	/**
	 * Set just before each Dianle request so the callbacks can log how many milliseconds the
	 * request took.
	 */
	private long startTime = 0;
	private static final String DIANJOY_APP_ID = "YOUR_DIANJOY_APP_ID"; //点乐积分墙受益者平台id
	/**
	 * Most recent total reported by Dianle, narrowed to int.
	 */
	private int balance = 0;
	/**
	 * Balance seen at the previous query or left by the last spend. It starts at 0, so the first
	 * query after launch counts the whole balance as new.
	 */
	private int lastBalance = 0;
	private String amount = "";
	private String message = "";
	private String name = "";
	/**
	 * Points counted as new by the last balance check; the same value is spent, handed to pay and
	 * returned by android_get_integration.
	 */
	int credit = 0;
	public void android_open_ow() {
		Log.i("fentavik", "android_open_ow");
		// Setup runs from the handler rather than here, and it queues the balance query after
		// itself.
		owHandler.sendEmptyMessage(4);
	}
	public int android_get_integration() {
		Log.i("fentavik", "android_get_integration");
		return credit;
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Each resume asks for the total again, so a balance change made while the activity was
		// hidden is found.
		owHandler.sendEmptyMessage(0);
	}
    @Override
    protected void onRestart() {
            super.onRestart();
            // Android calls onRestart before onResume, so a restart sends two balance queries. The
            // second sees no gain because lastBalance has already moved.
            Dianle.getTotalMoney(this);
    }
	public Handler owHandler = new Handler() {
        public void handleMessage(Message msg) {
                switch (msg.what) {
                case 0:
                        startTime = System.currentTimeMillis();
                        Dianle.getTotalMoney(Fow.this);
                        break;

                case 1:
                        startTime = System.currentTimeMillis();
                        Dianle.setTotalMoney(0, Fow.this);
                        break;

                case 3:
                        startTime = System.currentTimeMillis();
                        Dianle.getTotalMoney(Fow.this);
						Log.e("Dianle","value:"+balance);
                        Dianle.showOffers();
                        break;

                case 4:
                        Dianle.initDianleContext(Fow.this, DIANJOY_APP_ID);
                        Dianle.setCustomActivity("com.fentavik.MyView"); //积分墙
                        Dianle.setCustomService("com.fentavik.MyService"); //服务
                        // Queued instead of run directly, so setup is finished before the balance
                        // query and the offer wall open.
                        owHandler.sendEmptyMessage(3);
                        break;
                default:
                        break;
                }
        }
	};
	@Override
	public void setTotalMoneySuccessed(String currency, long total) {
		Log.w("result", ">>>>>>>><<<<<" + (System.currentTimeMillis() - startTime)
				+ ">>>>>>>><<<<<");
		message = "设置" + name + "总额为: " + amount + "(" + name + ")";
		Toast.makeText(this, "可兑换积分为" + total, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void getADAcountFailed(String error) {

	}

	@Override
	public void getADAcountSuccessed(String name, long count) {

	}

	@Override
	public void spendMoneyFailed(String error) {
		message = "得到了错误信息：" + error;
		Log.e("sepend",message);
	}

	@Override
	public void spendMoneySuccess(long total) {
		Log.w("result", ">>>>>>>><<<<<" + (System.currentTimeMillis() - startTime)
				+ ">>>>>>>><<<<<");
		balance = (int)total;
		// The remaining total becomes the baseline, so the next query counts only points earned
		// after this spend.
		lastBalance = balance;
		// Passes credit to the native cpay through Layer.pay.
		pay(credit);

	}

	@Override
	public void giveMoneyFailed(String error) {

	}

	@Override
	public void giveMoneySuccess(long total) {

	}

	@Override
	public void getTotalMoneyFailed(String error) {
		message = "得到了错误信息：" + error;
		Log.e("Total",message);
	}

	@Override
	public void getTotalMoneySuccessed(String currency, long total) {
		Log.w("result", ">>>>>>>><<<<<" + (System.currentTimeMillis() - startTime)
				+ ">>>>>>>><<<<<");
		name = currency;
		// Totals beyond the int range keep only their low 32 bits.
		balance = (int)total;
		Log.e("Dianle","amountlzhiqian value:"+balance);
		// Example: lastBalance 10 and balance 25 give credit 15 and show the dialog. An equal or
		// lower balance shows nothing and only moves the baseline.
		if(balance - lastBalance > 0 && lastBalance >= 0)
		{
			System.out.println(balance + "+++++panduan");
			credit = balance - lastBalance;
			new AlertDialog.Builder(Fow.this).setTitle("提示").setMessage("恭喜您获得"+credit+"猫币！").
			setPositiveButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					startTime = System.currentTimeMillis();
					// Unless the gain equals the whole balance, the entire current balance is
					// spent, then credited. With 10 then 25, the amount is 25.
					if (balance - credit != 0)
					{
						credit = balance;
					}
					amount = String.valueOf(0);
					
					// The result comes back through spendMoneySuccess or spendMoneyFailed.
					Dianle.spendMoney(credit, Fow.this);
				}
			}).create().show();
		}
		// Runs at once, before the user taps the dialog, so the log below always prints 0.
		lastBalance = balance;
		Log.e("Dianle","amountbzuihou value:"+(balance - lastBalance));
		System.out.println(balance + "+++++zuihou");			
	}

	@Override
	public void setTotalMoneyFailed(String errorInfo) {
		Toast.makeText(this, "得到错误信息" + errorInfo, Toast.LENGTH_SHORT)
		.show();
	}
}
