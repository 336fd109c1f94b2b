/*
 * Shows a quiz score taken from the "nilai" Intent extra, which is 0 when absent. It returns to
 * MainActivity, clearing the activities above it and passing the user's email, either from the
 * menu button or the Back key.
 */
package com.example.betterwork.quiz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.betterwork.MainActivity;
import com.ptsg.betterwork.R;

public class HasilQuiz_User extends Activity {
	int nilai;
	String uEmail;
	Button btnMenu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hasilquiz_user);
		Intent i= getIntent();
		uEmail = i.getStringExtra("mail");

		btnMenu = (Button) findViewById(R.id.bMenu);

		// menu button click event
		btnMenu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// back to the main menu
				Intent dashboard = new Intent(getApplicationContext(),
						MainActivity.class);
				dashboard.putExtra("mail", uEmail);
				// CLEAR_TOP closes the quiz screens above an existing MainActivity instead of
				// stacking a new copy on top of them.
				dashboard.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(dashboard);
			}
		});

		// The score is an int extra, so a missing or wrongly typed extra shows 0.
		nilai = getIntent().getIntExtra("nilai", 0);
		TextView hasil = (TextView) findViewById(R.id.tHasil);
		hasil.setText(String.valueOf(nilai));

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent dashboard = new Intent(getApplicationContext(),
					MainActivity.class);
			dashboard.putExtra("mail", uEmail);
			dashboard.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(dashboard);
		}

		// Every key, Back included, is still passed to the superclass after the redirect.
		return super.onKeyDown(keyCode, event);
	}

}
