/*
 * Shows a message from the launching intent, centred in white 20sp text in a full-screen window
 * with no title bar. If the intent also gives a positive delay, a one-shot timer then returns
 * RESULT_OK, with an empty extra under a key read from preferences, and closes the activity. On
 * each creation it also copies the "mirza" preference into "mumbai".
 */
package com.velnevik.materialdesign.material.wallpapers;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

public class ajit extends Activity {


	/**
	 * Delay in milliseconds from the "vacancies" extra; zero or negative starts no timer, so the
	 * screen stays until closed another way.
	 */
	long durationMs;
	String message;
	Bundle extras;
	/**
	 * Extra key for the result, read from the "underoath" preference; it is the empty string when
	 * the key is unset.
	 */
	String resultKey;
	SharedPreferences prefs;
	CountDownTimer timer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		extras = getIntent().getExtras();

		// Without extras there is no message and no timer.
		if (extras == null) {
			durationMs = 0;
			message = "";
		} else {
			durationMs = extras.getLong("vacancies");
			message = extras.getString("variance");
		}

		prefs = getSharedPreferences("routes", MODE_PRIVATE);
		resultKey = prefs.getString("underoath", "");
		prefs.edit().putString("mumbai", prefs.getString("mirza", "")).apply();
		// Must run before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		RelativeLayout layout = new RelativeLayout(this);

		TextView messageView = new TextView(this);

		layout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));

		messageView.setText(message);
		messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		messageView.setTextColor(Color.WHITE);

		LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		textParams.addRule(RelativeLayout.CENTER_IN_PARENT);

		layout.addView(messageView, textParams);

		setContentView(layout);

		if (durationMs > 0) {
			// The tick interval equals the duration, so onFinish fires once after durationMs.
			timer = new CountDownTimer(durationMs, durationMs) {
				public void onFinish() {
					Intent result = new Intent();
					result.putExtra(resultKey, "");
					setResult(RESULT_OK, result);
					finish();
				}

				public void onTick(long millisUntilFinished) {
				}
			}.start();
		}

	}

	@Override
	protected void onDestroy() {
		// Cancelling stops onFinish from calling setResult and finish on a destroyed activity.
		if (timer != null)
			timer.cancel();
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
