/*
 * Runs a four-choice quiz for one user. A first background task loads question 0 from the kuisList
 * answer, and each submit grades the checked choice and loads the next question until countSoal
 * questions have been shown. The last answer is then graded on the UI thread, the score is sent
 * with hasilKuis, and the result screen opens. The current question, its choices and its answer
 * sit in static fields that the background tasks write and onPostExecute and the submit handler
 * read.
 */
package com.example.betterwork.quiz;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.betterwork.library.JSONParser;
import com.example.betterwork.library.UserFunctions;
import com.ptsg.betterwork.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuizPG_User extends Activity {
	/**
	 * nilai is the number of correct answers, j the number of questions loaded so far and the next
	 * index to fetch, and countSoal the total from the "jlhsoal" extra. Example with countSoal 3:
	 * the first load sets j to 1; two submits load indexes 1 and 2, making j 3; the third submit
	 * fails j<countSoal and finishes with up to 3 points.
	 */
	int nilai=0,j=0,countSoal=0,quizCount=0;
	boolean click;
	String pid,uEmail;
	TextView txtPertanyaan,hasil,soal,jlhSoal;
	RadioGroup pilihanJawaban;
	RadioButton r1,r2,r3,r4;
	Button btnSubmit;
	private ProgressDialog pDialog;
	JSONParser jParser = new JSONParser();
	/**
	 * rid and the question fields are static, so every instance shares them and they keep their
	 * values after the activity finishes; rid carries the checked button id from the click handler
	 * to the background grading.
	 */
	private static int rid;
    private static String pertanyaan = "", pilihan1="", pilihan2="", pilihan3="", pilihan4="", jwb="", PH="";
 // Array JSON
	JSONArray quiz = null;
	JSONObject c = null;
	 // Konten JSON quiz table
    private static final String TAG_QUIZ = "quiz";
    private static final String TAG_PID = "pid";
    private static final String TAG_SUCCESS = "success";
    private static final String TAG_PERTANYAAN = "pertanyaan";
    private static final String TAG_PILIHANSATU = "pilihan_satu";
    private static final String TAG_PILIHANDUA = "pilihan_dua";
    private static final String TAG_PILIHANTIGA = "pilihan_tiga";
    private static final String TAG_PILIHANEMPAT = "pilihan_empat";
    private static final String TAG_JAWABAN = "jawaban";
    private static final String TAG_TIPE = "tipe_soal";
    private static final String TAG_EMAIL = "xmail";
    private static String kuisPG_tag = "kuisList";
	private static String kuisPGURL = "http://quiz.example/android_api/android_api/";
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quizpg_user_layout);
		
		
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) 
		{
		    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		    StrictMode.setThreadPolicy(policy);
		}
		
		uEmail = getIntent().getStringExtra("mail");
		countSoal = getIntent().getIntExtra("jlhsoal", 0);
		
		//pertanyaan itu merupakan salah satu diantara soal sisa lainnya;
		//pertanyaan ini ditampilkan pertama kali sebelum memulai quiz
		
		txtPertanyaan = (TextView)findViewById(R.id.tPertanyaan);
		r1 = (RadioButton)findViewById(R.id.rdb1);
		r2 = (RadioButton)findViewById(R.id.rdb2);
		r3 = (RadioButton)findViewById(R.id.rdb3);
		r4 = (RadioButton)findViewById(R.id.rdb4);
		btnSubmit = (Button)findViewById(R.id.btnSubmit);
		hasil = (TextView)findViewById(R.id.result);
		soal = (TextView)findViewById(R.id.dari);
		jlhSoal = (TextView)findViewById(R.id.jlh);
		
		// With no questions expected, the submit button and the choices are hidden; the first load
		// below still runs.
		if(countSoal == 0){
			txtPertanyaan.setText("Pertanyaan Belum Tersedia");
			btnSubmit.setVisibility(View.INVISIBLE);
			r1.setVisibility(View.INVISIBLE);
			r2.setVisibility(View.INVISIBLE);
			r3.setVisibility(View.INVISIBLE);
			r4.setVisibility(View.INVISIBLE);
		}
		
		// j is always 0 when onCreate runs, so the first question is always requested.
		if(j==0){
			new GetQuizDetails().execute();
		}
		
		btnSubmit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				if(j<countSoal){
					pilihanJawaban = (RadioGroup)findViewById(R.id.radioGroup1);
					// The checked id must be read before clearCheck, which resets it to -1; the
					// background task grades from this copy.
					rid = pilihanJawaban.getCheckedRadioButtonId();
					pilihanJawaban.clearCheck();    
					new GetNextQuizDetails().execute();
				}
				
				else {
					
					try{
						pilihanJawaban = (RadioGroup)findViewById(R.id.radioGroup1);
						rid = pilihanJawaban.getCheckedRadioButtonId();
						// The final question is graded here because no further load task runs. PH
						// becomes the text of the chosen option, stays "" when nothing is checked,
						// and earns a point only if it equals jwb exactly.
						PH = "";
						if(rid!=-1){
							if(rid == R.id.rdb1)
								PH = pilihan1;
							if(rid == R.id.rdb2)
								PH = pilihan2;
							if(rid == R.id.rdb3)
								PH = pilihan3;
							if(rid == R.id.rdb4)
								PH = pilihan4;
						}
						if(jwb.equals(PH))
							nilai++;
						
						// Class.forName throws the checked ClassNotFoundException that the catch
						// below handles; if it were thrown, the score would not be sent and the
						// result screen would not open.
						Class.forName("com.example.betterwork.quiz.HasilQuiz_User");
						Intent QuizIntentUser = new Intent(QuizPG_User.this, HasilQuiz_User.class);
						QuizIntentUser.putExtra("mail", uEmail);
						QuizIntentUser.putExtra("nilai", nilai);
						UserFunctions userFunction = new UserFunctions();
						userFunction.hasilKuis(uEmail, String.valueOf(nilai));
						startActivity(QuizIntentUser);
						finish();
					}	catch(ClassNotFoundException e){
							e.printStackTrace();
						}

				}
				
			}
		});
	}
	
	class GetNextQuizDetails extends AsyncTask<String, String, String> {
		
		/**
		 * Before starting background thread Show Progress Dialog
		 * */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(QuizPG_User.this);
			pDialog.setMessage("Loading Next Quiz. Please wait...");
			pDialog.setIndeterminate(false);
			// Not cancelable, so the dialog stays up until onPostExecute dismisses it once the
			// next question is on screen.
			pDialog.setCancelable(false);
			pDialog.show();
		}

		/**
		 * Grading the previous answer and getting the next quiz JSON
		 * */
		protected String doInBackground(String... args) {
			try {
				PH = "";
				// Grading uses the option texts still held from the question on screen, so it must
				// run before those fields are overwritten below.
				if(rid!=-1){
					if(rid == R.id.rdb1)
						PH = pilihan1;
					if(rid == R.id.rdb2)
						PH = pilihan2;
					if(rid == R.id.rdb3)
						PH = pilihan3;
					if(rid == R.id.rdb4)
						PH = pilihan4;
				}
				if(jwb.equals(PH))
					nilai++;
				// Buildng Parameters
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("tag", kuisPG_tag));
				
				JSONObject json = jParser.getJSONFromUrl(kuisPGURL, params);
				
				// Cek detail log
	    		Log.d("Single Product Details", json.toString());
	    		
	    		if (json.getInt(TAG_SUCCESS) == 1) {
					quiz = json.getJSONArray(TAG_QUIZ);
					// The whole list is fetched again on each step and item j is taken from it. An
					// index past its end throws JSONException, which skips j++ and leaves the
					// previous question showing.
					c = quiz.getJSONObject(j);

                    // Menyimpan data setiap json log
                    String id = c.getString(TAG_PID);
                    pertanyaan = c.getString(TAG_PERTANYAAN);
                    pilihan1 = c.getString(TAG_PILIHANSATU);
                    pilihan2 = c.getString(TAG_PILIHANDUA);
                    pilihan3 = c.getString(TAG_PILIHANTIGA);
                    pilihan4 = c.getString(TAG_PILIHANEMPAT);
                    jwb = c.getString(TAG_JAWABAN);
                    String tipe = c.getString(TAG_TIPE);
				}
				j++;
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return null;
		}

		/**
		 * After completing background task Dismiss the progress dialog
		 * **/
		protected void onPostExecute(String file_url) {

			txtPertanyaan.setText(pertanyaan);
			r1.setText(pilihan1);
			r2.setText(pilihan2);
			r3.setText(pilihan3);
			r4.setText(pilihan4);
			hasil.setText(String.valueOf(nilai));
			// After the increment, j equals the 1-based number of the question now shown.
			soal.setText(String.valueOf(j));
			pDialog.dismiss();
		}
	}
	
	class GetQuizDetails extends AsyncTask<String, String, String> {
		
		/**
		 * Before starting background thread Show Progress Dialog
		 * */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(QuizPG_User.this);
			pDialog.setMessage("Loading Quiz. Please wait...");
			pDialog.setIndeterminate(false);
			pDialog.setCancelable(false);
			pDialog.show();
		}

		/**
		 * getting the first quiz JSON
		 * */
		protected String doInBackground(String... args) {
			try {
				// Buildng Parameters
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("tag", kuisPG_tag));
				
				JSONObject json = jParser.getJSONFromUrl(kuisPGURL, params);
				
				// Cek respon log
	    		Log.d("Single Product Details", json.toString());
	    		
	    		// Only a success of 1 advances j to 1. Otherwise j stays 0, pertanyaan holds the
	    		// no-question text, and the first submit fetches index 0.
	    		if (json.getInt(TAG_SUCCESS) == 1) {
	    			j++;
					quiz = json.getJSONArray(TAG_QUIZ);
					c = quiz.getJSONObject(0);
					

                    // Menyimpan data setiap JSON log
                    String id = c.getString(TAG_PID);
                    pertanyaan = c.getString(TAG_PERTANYAAN);
                    pilihan1 = c.getString(TAG_PILIHANSATU);
                    pilihan2 = c.getString(TAG_PILIHANDUA);
                    pilihan3 = c.getString(TAG_PILIHANTIGA);
                    pilihan4 = c.getString(TAG_PILIHANEMPAT);
                    jwb = c.getString(TAG_JAWABAN);
                    String tipe = c.getString(TAG_TIPE);
				} else {
					
					pertanyaan = "Tidak ada pertanyaan yang tersedia";
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return null;
		}

		/**
		 * After completing background task Dismiss the progress dialog
		 * **/
		protected void onPostExecute(String file_url) {

			txtPertanyaan.setText(pertanyaan);
			r1.setText(pilihan1);
			r2.setText(pilihan2);
			r3.setText(pilihan3);
			r4.setText(pilihan4);
			soal.setText("1");
			jlhSoal.setText(String.valueOf(countSoal));
			pDialog.dismiss();
		}
	}
	
	
	
}
