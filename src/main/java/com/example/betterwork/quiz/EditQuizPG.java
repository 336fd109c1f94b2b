package com.example.betterwork.quiz;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.example.betterwork.library.JSONParser;
import com.ptsg.betterwork.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EditQuizPG extends Activity {

	TextView tPID;
	EditText txtPertanyaan, txtPilihanSatu, txtPilihanDua, txtPilihanTiga,
			txtPilihanEmpat, txtJawaban;
	Button btnSave, btnDelete;

	String pid;

	// Progress Dialog
	private ProgressDialog pDialog;

	// JSON parser class
	JSONParser jParser = new JSONParser();

	private static String kuisDetail_tag = "kuisDetail";
	private static String kuisDetailURL = "http://api.example/android_api/android_api/";
	private static String kuisUpdate_tag = "kuisUpdate";
	private static String kuisUpdateURL = "http://api.example/android_api/android_api/";
	private static String kuisDelete_tag = "kuisDelete";
	private static String kuisDeleteURL = "http://api.example/android_api/android_api/";

	// JSON Node names
	private static final String TAG_SUCCESS = "success";
	private static final String TAG_QUIZ = "quiz";
	private static final String TAG_PID = "pid";
	private static final String TAG_PERTANYAAN = "pertanyaan";
	private static final String TAG_PILIHANSATU = "pilihan_satu";
	private static final String TAG_PILIHANDUA = "pilihan_dua";
	private static final String TAG_PILIHANTIGA = "pilihan_tiga";
	private static final String TAG_PILIHANEMPAT = "pilihan_empat";
	private static final String TAG_JAWABAN = "jawaban";
	private static final String TAG_TIPE = "tipe";

	private String tempPertanyaan = "";
	private String tempPilihanSatu = "";
	private String tempPilihanDua = "";
	private String tempPilihanTiga = "";
	private String tempPilihanEmpat = "";
	private String tempJawaban = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.editquizpg_layout);

		// save button
		btnSave = (Button) findViewById(R.id.btnSaveEdit);
		btnDelete = (Button) findViewById(R.id.btnDel);
		txtPertanyaan = (EditText) findViewById(R.id.ePertanyaan);
		txtPilihanSatu = (EditText) findViewById(R.id.ePilihanSatu);
		txtPilihanDua = (EditText) findViewById(R.id.ePilihanDua);
		txtPilihanTiga = (EditText) findViewById(R.id.ePilihanTiga);
		txtPilihanEmpat = (EditText) findViewById(R.id.ePilihanEmpat);
		txtJawaban = (EditText) findViewById(R.id.eJawaban);

		// getting quiz details from intent
		tPID = (TextView) findViewById(R.id.tPID);
		Intent i = getIntent();

		// getting quiz id (pid) from intent
		pid = i.getStringExtra("pid");
		tPID.setText(pid);

		// Getting complete quiz details in background thread
		new GetQuizDetails().execute();

		// save button click event
		btnSave.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// starting background task to update quiz
				new SaveQuizDetails().execute();
			}
		});

		// Delete button click event
		btnDelete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// deleting quiz in background thread
				new DeleteQuiz().execute();
			}
		});

	}

	/**
	 * Background Async Task to Get complete quiz details
	 * */
	class GetQuizDetails extends AsyncTask<String, String, String> {

		/**
		 * Before starting background thread Show Progress Dialog
		 * */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(EditQuizPG.this);
			pDialog.setMessage("Loading product details. Please wait...");
			pDialog.setIndeterminate(false);
			pDialog.setCancelable(false);
			pDialog.show();
		}

		/**
		 * Getting quiz details in background thread
		 * */
		@Override
		protected String doInBackground(String... params) {

			try {
				// Building Parameters
				List<NameValuePair> quiz = new ArrayList<NameValuePair>();
				quiz.add(new BasicNameValuePair("tag", kuisDetail_tag));
				quiz.add(new BasicNameValuePair(TAG_PID, pid));

				// getting quiz details by making HTTP request
				JSONObject json = jParser.getJSONFromUrl(kuisDetailURL, quiz);

				// check your log for json response
				Log.d("Single Product Details", json.toString());

				// json success tag
				int success = json.getInt(TAG_SUCCESS);
				if (success == 1) {
					// successfully received quiz details
					JSONArray quizObj = json.getJSONArray(TAG_QUIZ); // JSON
																		// Array

					// get first quiz object from JSON Array
					JSONObject quizz = quizObj.getJSONObject(0);

					tempPertanyaan = quizz.getString(TAG_PERTANYAAN);
					tempPilihanSatu = quizz.getString(TAG_PILIHANSATU);
					tempPilihanDua = quizz.getString(TAG_PILIHANDUA);
					tempPilihanTiga = quizz.getString(TAG_PILIHANTIGA);
					tempPilihanEmpat = quizz.getString(TAG_PILIHANEMPAT);
					tempJawaban = quizz.getString(TAG_JAWABAN);

				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

			return null;
		}

		/**
		 * After completing background task Dismiss the progress dialog
		 * **/
		@Override
		protected void onPostExecute(String file_url) {
			// display quiz data in EditText
			txtPertanyaan.setText(tempPertanyaan);
			txtPilihanSatu.setText(tempPilihanSatu);
			txtPilihanDua.setText(tempPilihanDua);
			txtPilihanTiga.setText(tempPilihanTiga);
			txtPilihanEmpat.setText(tempPilihanEmpat);
			txtJawaban.setText(tempJawaban);
			// dismiss the dialog once got all details
			pDialog.dismiss();
		}
	}

	/**
	 * Background Async Task to Save quiz Details
	 * */
	class SaveQuizDetails extends AsyncTask<String, String, String> {

		/**
		 * Before starting background thread Show Progress Dialog
		 * */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(EditQuizPG.this);
			pDialog.setMessage("Saving product ...");
			pDialog.setIndeterminate(false);
			pDialog.setCancelable(true);
			pDialog.show();
		}

		/**
		 * Saving quiz
		 * */
		@Override
		protected String doInBackground(String... args) {

			// getting updated data from EditTexts

			String pertanyaan = txtPertanyaan.getText().toString();
			String pilihanSatu = txtPilihanSatu.getText().toString();
			String pilihanDua = txtPilihanDua.getText().toString();
			String pilihanTiga = txtPilihanTiga.getText().toString();
			String pilihanEmpat = txtPilihanEmpat.getText().toString();
			String jawaban = txtJawaban.getText().toString();

			// Building Parameters
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("tag", kuisUpdate_tag));
			params.add(new BasicNameValuePair(TAG_PID, pid));
			params.add(new BasicNameValuePair(TAG_PERTANYAAN, pertanyaan));
			params.add(new BasicNameValuePair(TAG_PILIHANSATU, pilihanSatu));
			params.add(new BasicNameValuePair(TAG_PILIHANDUA, pilihanDua));
			params.add(new BasicNameValuePair(TAG_PILIHANTIGA, pilihanTiga));
			params.add(new BasicNameValuePair(TAG_PILIHANEMPAT, pilihanEmpat));
			params.add(new BasicNameValuePair(TAG_JAWABAN, jawaban));

			// sending modified data through http request
			JSONObject json = jParser
					.getJSONFromUrl(kuisUpdateURL, params);

			// check json success tag
			try {
				int success = json.getInt(TAG_SUCCESS);

				if (success == 1) {
					// successfully updated
					Intent i = getIntent();
					// send result code 100 to notify about quiz update
					setResult(100, i);
					finish();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

			return null;
		}

		/**
		 * After completing background task Dismiss the progress dialog
		 * **/
		@Override
		protected void onPostExecute(String file_url) {
			// dismiss the dialog once quiz updated
			pDialog.dismiss();
		}
	}

	/*****************************************************************
	 * Background Async Task to Delete Quiz
	 * */
	class DeleteQuiz extends AsyncTask<String, String, String> {

		/**
		 * Before starting background thread Show Progress Dialog
		 * */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(EditQuizPG.this);
			pDialog.setMessage("Deleting Product...");
			pDialog.setIndeterminate(false);
			pDialog.setCancelable(true);
			pDialog.show();
		}

		/**
		 * Deleting quiz
		 * */
		@Override
		protected String doInBackground(String... args) {

			// Check for success tag
			int success;
			try {
				// Building Parameters
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("tag", kuisDelete_tag));
				params.add(new BasicNameValuePair("pid", pid));

				// sending delete request
				JSONObject json = jParser.getJSONFromUrl(kuisDeleteURL, params);

				// check your log for json response
				Log.d("Delete Product", json.toString());

				// json success tag
				success = json.getInt(TAG_SUCCESS);
				if (success == 1) {
					// quiz successfully deleted
					// notify previous activity by sending code 100
					Intent i = getIntent();
					// send result code 100 to notify about quiz deletion
					setResult(100, i);
					finish();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

			return null;
		}

		/**
		 * After completing background task Dismiss the progress dialog
		 * **/
		@Override
		protected void onPostExecute(String file_url) {
			// dismiss the dialog once quiz deleted
			pDialog.dismiss();

		}

	}

}
