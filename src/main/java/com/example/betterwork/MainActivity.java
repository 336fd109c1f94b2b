package com.example.betterwork;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.Button;

import com.example.betterwork.hitunglembur.PilihHariKerja;
import com.example.betterwork.quiz.PilihQuiz;
import com.example.betterwork.quiz.QuizPG_User;
import com.ptsg.betterwork.R;

import org.json.JSONArray;

/**
 * The main menu that every flow returns to. It reads "mail" and hands it on to the overtime
 * calculator, the quiz and the quiz management.
 */
public class MainActivity extends Activity {

	String uEmail;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menuutama_layout);

		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO)
		{
		    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		    StrictMode.setThreadPolicy(policy);
		}

		uEmail = getIntent().getStringExtra("mail");

		Button hitungLembur = (Button) findViewById(R.id.bHitungLembur);
		hitungLembur.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				buka(new Intent(MainActivity.this, PilihHariKerja.class));
			}
		});

		Button quiz = (Button) findViewById(R.id.bQuiz);
		quiz.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent quizIntent = new Intent(MainActivity.this, QuizPG_User.class);
				quizIntent.putExtra("jlhsoal", jumlahSoal());
				buka(quizIntent);
			}
		});

		Button kelolaQuiz = (Button) findViewById(R.id.bKelolaQuiz);
		kelolaQuiz.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				buka(new Intent(MainActivity.this, PilihQuiz.class));
			}
		});
	}

	private void buka(Intent intent) {
		intent.putExtra("mail", uEmail);
		startActivity(intent);
	}

	/**
	 * The number of questions in the server's kuisList answer: 0 when it has none.
	 */
	private int jumlahSoal() {
		JSONArray quiz = PilihQuiz.daftarKuis();
		return quiz == null ? 0 : quiz.length();
	}
}
