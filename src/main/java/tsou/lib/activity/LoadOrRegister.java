/*
 * Builds a one-field form in code and signs in when the button is clicked. onClick turns an empty
 * trimmed account into an error on the field; otherwise it passes the account to Async.load. The
 * callback runs on the main thread, so it can set the field's error directly, or store the id,
 * start the chosen screen and finish.
 */
package tsou.lib.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import tsou.activity.tsou.activity.zhihuixiaoshan.ui.R;
import tsou.lib.base.AppShareData;
import tsou.lib.base.TsouBean;
import tsou.lib.bean.AsyncResult;
import tsou.lib.common.Async;
import tsou.lib.config.TypeConstant;
import tsou.lib.util.HelpClass;
import tsou.lib.util.Skip;

/**
 * Sign-in; the content server answers the account's user id. Then it sets AppShareData.userId,
 * returns RESULT_OK and goes on to the screen of its task (extra "Extra").
 */
public class LoadOrRegister extends Activity implements View.OnClickListener {
	/**
	 * Values of the int extra "Extra" that callers pass; any value other than 1 or 2, the default
	 * 0 included, leads to the comment list.
	 */
	public static final int TASK_SPECIAL_PERSONAL = 1, TASK_COLLECT = 2, TASK_COMMENT = 3;

	private EditText mAccount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		mAccount = new EditText(this);
		// Framework ids let the form's views be found without ids of this app's own.
		mAccount.setId(android.R.id.edit);
		mAccount.setHint(R.string.account);
		layout.addView(mAccount);
		Button signIn = new Button(this);
		signIn.setId(android.R.id.button1);
		signIn.setText(R.string.sign_in);
		signIn.setOnClickListener(this);
		layout.addView(signIn);
		setContentView(layout);
	}

	@Override
	public void onClick(View v) {
		String account = mAccount.getText().toString().trim();
		if (HelpClass.isEmpty(account)) {
			mAccount.setError(getString(R.string.account_empty));
			return;
		}
		// Uri.encode keeps characters such as & or spaces in the account from splitting the query;
		// Async then appends cid with "&" because the path already holds "?".
		Async.load("login?account=" + Uri.encode(account), TsouBean.class, (type, result, from) -> {
			// A successful answer with an empty list means no matching account, and it is shown
			// the same way as a failed request.
			if (type != AsyncResult.ResultType.SUCCESS || result.list.isEmpty()) {
				mAccount.setError(getString(R.string.sign_in_failed));
				return;
			}
			AppShareData.userId = result.list.get(0).id;
			setResult(RESULT_OK);
			// The task is read only after sign-in succeeds, and it picks the screen started next.
			int task = getIntent().getIntExtra("Extra", 0);
			startActivity(task == TASK_SPECIAL_PERSONAL ? new Intent(this, PersonalCenterActivity.class)
					: task == TASK_COLLECT ? new Intent(this, MainCollectionActivity.class)
					: new Skip(this).getListIntent(TypeConstant.COMMENT, TypeConstant.ID_0, "",
							getString(R.string.my_comment)));
			finish();
		});
	}
}
