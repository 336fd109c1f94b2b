/*
 * Quiz admin menu: two buttons open the screens for adding a four-choice question or a
 * question-and-answer-only one, and a list shows every stored question from the kuisList answer.
 * muatSoal fills the list adapter and the pids list side by side, so a tapped row's position picks
 * its pid for EditQuizPG. When that screen comes back with result code 100, the list is reloaded.
 */
package com.example.betterwork.quiz;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.example.betterwork.library.JSONParser;
import com.ptsg.betterwork.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class PilihQuiz extends Activity{

	ArrayAdapter<String> daftarSoal;
	/**
	 * Holds the pid of each list row at the same index as the adapter row; muatSoal is the only
	 * code here that adds to it.
	 */
	List<String> pids = new ArrayList<String>();
	private static String kuisList_tag = "kuisList";
	private static String kuisListURL = "http://api.example/android_api/android_api/";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pilihquiz_layout);

		// permitAll lets muatSoal's synchronous JSONParser call, made from onCreate and
		// onActivityResult, run on the main thread without a StrictMode violation; the class
		// exists from API 9, hence the FROYO check.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) 
		{
		    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		    StrictMode.setThreadPolicy(policy);
		}

		// each extra names its question type, which the screen sends to the server as "tipe"
		findViewById(R.id.bPilihanBerganda).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent pg = new Intent(PilihQuiz.this, PilihanBerganda.class);
				pg.putExtra("tipeSatu", "Pilihan Berganda");
				startActivity(pg);
			}
		});

		findViewById(R.id.bPertanyaanStandar).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent standar = new Intent(PilihQuiz.this, PertanyaanStandar.class);
				standar.putExtra("tipeDua", "Pertanyaan Standar");
				startActivity(standar);
			}
		});

		daftarSoal = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		ListView list = (ListView) findViewById(R.id.lQuiz);
		list.setAdapter(daftarSoal);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent edit = new Intent(PilihQuiz.this, EditQuizPG.class);
				edit.putExtra("pid", pids.get(position));
				startActivityForResult(edit, 100);
			}
		});
		muatSoal();
	}

	/**
	 * The stored questions in the server's kuisList answer: null when it has none.
	 */
	public static JSONArray daftarKuis() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("tag", kuisList_tag));
		// optJSONArray yields null when "quiz" is missing or is not an array, and muatSoal treats
		// that as an empty list.
		return new JSONParser().getJSONFromUrl(kuisListURL, params).optJSONArray("quiz");
	}

	/**
	 * Lists the stored questions from the server's kuisList answer.
	 */
	void muatSoal() {
		JSONArray quiz = daftarKuis();
		// Clearing both lists together keeps rows and pids aligned, so a reload replaces the
		// entries rather than appending to them.
		daftarSoal.clear();
		pids.clear();
		for (int i = 0; quiz != null && i < quiz.length(); i++) {
			JSONObject soal = quiz.optJSONObject(i);
			// optString gives "" for a missing key. Example: [{"pid":"7","pertanyaan":"Q"}] yields
			// row 0 "Q" and pids[0] "7", so tapping row 0 sends pid "7".
			pids.add(soal.optString("pid"));
			daftarSoal.add(soal.optString("pertanyaan"));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// EditQuizPG sends result code 100 after a save or a delete
		if (resultCode == 100) {
			muatSoal();
		}
	}
}
