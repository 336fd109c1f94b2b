/*
 * Wraps the app's server calls and the local login check. Each request method builds a form
 * parameter list whose first entry is a "tag" naming the operation. It passes that list with an
 * endpoint address to the shared JSONParser and returns the parser's JSONObject as is. Login state
 * is not kept in this class: logoutUser and isUserLoggedIn each open a new DatabaseHandler on the
 * given Context and work through it.
 */
package com.example.betterwork.library;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class UserFunctions {

	/**
	 * All six endpoint fields hold the same address, so the "tag" parameter is what tells the
	 * requests apart.
	 */
	private static String loginURL = "https://api.example/android_api/android_api/";
	private static String registerURL = "https://api.example/android_api/android_api/";
	private static String kuisURL = "https://api.example/android_api/android_api/";
	private static String beritaURL = "https://api.example/android_api/android_api/";
	private static String grievanceURL = "https://api.example/android_api/android_api/";
	private static String hasilKuisURL = "https://api.example/android_api/android_api/";
	/**
	 * Operation names sent as the "tag" value; each request method uses exactly one of them.
	 */
	private static String login_tag = "login";
	private static String register_tag = "register";
	private static String kuis_tag = "kuis";
	private static String berita_tag = "berita";
	private static String grievance_tag = "grievance";
	private static String hasilKuis_tag = "hasilQuiz";
	/**
	 * One parser per instance, created in the constructor and shared by every request method.
	 */
	private JSONParser jsonParser;

	// constructor
	public UserFunctions() {
		jsonParser = new JSONParser();
	}

	/**
	 * Function to Login
	 **/
	public JSONObject loginUser(String email, String password) {
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// The server reads the fields by name, so the keys "tag", "email" and "password" must
		// match what it expects.
		params.add(new BasicNameValuePair("tag", login_tag));
		params.add(new BasicNameValuePair("email", email));
		params.add(new BasicNameValuePair("password", password));
		// Runs on the caller's thread, so the caller decides whether this network call happens off
		// the UI thread. The result is returned without any check.
		JSONObject json = jsonParser
				.getJSONFromUrl(loginURL, params);
		// return json
		return json;
	}

	/**
	 * Function to Register
	 **/
	public JSONObject registerUser(String name, String email, String password,
			String pabrik, String usia, String nohp) {
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// Age and phone number are sent as strings, exactly as the caller passes them.
		params.add(new BasicNameValuePair("tag", register_tag));
		params.add(new BasicNameValuePair("name", name));
		params.add(new BasicNameValuePair("email", email));
		params.add(new BasicNameValuePair("password", password));
		params.add(new BasicNameValuePair("pabrik", pabrik));
		params.add(new BasicNameValuePair("usia", usia));
		params.add(new BasicNameValuePair("nohp", nohp));
		// The result is handed back unchanged, so the caller has to check it for success.
		JSONObject json = jsonParser.getJSONFromUrl(registerURL, params);
		// return json
		return json;
	}

	/**
	 * Function to tambahKuis
	 **/
	public JSONObject tambahKuis(String pertanyaan, String pilihanSatu,
			String pilihanDua, String pilihanTiga, String pilihanEmpat,
			String jawaban, String tipe) {
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// Sends the question, four answer choices, the correct answer and a type. No check is made
		// that the answer matches one of the choices.
		params.add(new BasicNameValuePair("tag", kuis_tag));
		params.add(new BasicNameValuePair("pertanyaan", pertanyaan));
		params.add(new BasicNameValuePair("pilihanSatu", pilihanSatu));
		params.add(new BasicNameValuePair("pilihanDua", pilihanDua));
		params.add(new BasicNameValuePair("pilihanTiga", pilihanTiga));
		params.add(new BasicNameValuePair("pilihanEmpat", pilihanEmpat));
		params.add(new BasicNameValuePair("jawaban", jawaban));
		params.add(new BasicNameValuePair("tipe", tipe));
		JSONObject json = jsonParser.getJSONFromUrl(kuisURL, params);

		// return json
		return json;
	}

	/**
	 * Function to tambahBerita
	 **/
	public JSONObject tambahBerita(String judul, String author, String isi) {
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// Three fields follow the tag: title, author and body.
		params.add(new BasicNameValuePair("tag", berita_tag));
		params.add(new BasicNameValuePair("judul", judul));
		params.add(new BasicNameValuePair("author", author));
		params.add(new BasicNameValuePair("isi", isi));
		JSONObject json = jsonParser.getJSONFromUrl(beritaURL, params);

		// return json
		return json;
	}

	/**
	 * Function to tambahPesan
	 **/
	public JSONObject tambahPesan(String email, String nama, String isi,
			String kategori) {
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// The grievance message is sent with the sender's email and name and a category.
		params.add(new BasicNameValuePair("tag", grievance_tag));
		params.add(new BasicNameValuePair("email", email));
		params.add(new BasicNameValuePair("nama", nama));
		params.add(new BasicNameValuePair("isi", isi));
		params.add(new BasicNameValuePair("kategori", kategori));
		JSONObject json = jsonParser.getJSONFromUrl(grievanceURL, params);

		// return json
		return json;
	}

	/**
	 * Function to hasilKuis
	 **/
	public JSONObject hasilKuis(String uEmail, String nilai) {
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// The score reaches the server as a string under "nilai", tied to the user by email.
		params.add(new BasicNameValuePair("tag", hasilKuis_tag));
		params.add(new BasicNameValuePair("email", uEmail));
		params.add(new BasicNameValuePair("nilai", nilai));
		JSONObject json = jsonParser.getJSONFromUrl(hasilKuisURL, params);

		// return json
		return json;
	}

	/**
	 * Function to logout the user
	 * */
	public boolean logoutUser(Context context) {
		// A new handler is made on every call. The method returns true after resetTables whatever
		// that call does to the data.
		DatabaseHandler db = new DatabaseHandler(context);
		db.resetTables();
		return true;
	}

	/**
	 * Function to get Login status
	 * */
	public boolean isUserLoggedIn(Context context) {
		DatabaseHandler db = new DatabaseHandler(context);
		// Any row in the handler's count counts as logged in: 0 gives false and 1 or more gives
		// true.
		int count = db.getRowCount();
		if (count > 0) {
			// user logged in
			return true;
		}
		return false;
	}
}
