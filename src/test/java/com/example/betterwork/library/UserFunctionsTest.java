package com.example.betterwork.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;

import com.example.betterwork.Screens;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserFunctionsTest {

	@Rule
	public final Screens.Server server = new Screens.Server();
	private final UserFunctions userFunctions = new UserFunctions();

	@Test
	public void registerTakesAnEmailOnceAndLoginNeedsItsPassword() throws Exception {
		System.clearProperty("http.proxyHost"); // credentials reach the server over HTTPS alone
		assertEquals(1, userFunctions.registerUser("Ani", "ani@pabrik.id", "rahasia", "PT Sandang",
				"25", "0811").getInt("success"));
		JSONObject again = userFunctions.registerUser("Ani", "ani@pabrik.id", "lain", "PT Sandang",
				"25", "0811");
		assertEquals(0, again.getInt("success"));
		assertTrue(again.has("error_msg"));

		assertEquals(1, userFunctions.loginUser("ani@pabrik.id", "rahasia").getInt("success"));
		assertEquals(0, userFunctions.loginUser("ani@pabrik.id", "lain").getInt("success"));
	}

	@Test
	public void questionsNewsGrievancesAndResultsReachTheServer() throws Exception {
		userFunctions.tambahKuis("Ibu kota Jawa Barat?", "Bandung", "Bogor", "Cirebon", "Garut",
				"Bandung", "Pilihan Berganda");
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("tag", "kuisList"));
		JSONObject quiz = new JSONParser().getJSONFromUrl("http://api.example/android_api/android_api/",
				params).getJSONArray("quiz").getJSONObject(0);
		assertEquals("Ibu kota Jawa Barat?", quiz.getString("pertanyaan"));
		assertEquals("Garut", quiz.getString("pilihan_empat"));
		assertEquals("Pilihan Berganda", quiz.getString("tipe_soal"));

		userFunctions.tambahBerita("Libur", "HRD", "Pabrik libur Senin");
		assertEquals(Map.of("judul", "Libur", "author", "HRD", "isi", "Pabrik libur Senin"),
				server.api.stored("berita").get(0));
		userFunctions.tambahPesan("ani@pabrik.id", "Ani", "Lembur belum dibayar", "Upah");
		assertEquals("Lembur belum dibayar", server.api.stored("grievance").get(0).get("isi"));
		// An app started without "mail" sends a null email: the result still reaches the server.
		assertEquals(1, userFunctions.hasilKuis(null, "3").getInt("success"));
		assertEquals(Map.of("email", "", "nilai", "3"), server.api.stored("hasilQuiz").get(0));
	}

	@Test
	public void noServerGivesAnAnswerWithoutSuccess() {
		server.api.stop();
		assertFalse(userFunctions.loginUser("ani@pabrik.id", "rahasia").has("success"));
	}

	@Test
	public void loginStatusFollowsTheLocalTable() {
		Context context = RuntimeEnvironment.getApplication();
		assertFalse(userFunctions.isUserLoggedIn(context));

		ContentValues user = new ContentValues();
		user.put("name", "Ani");
		user.put("email", "ani@pabrik.id");
		new DatabaseHandler(context).getWritableDatabase().insert("login", null, user);
		assertTrue(userFunctions.isUserLoggedIn(context));

		assertTrue(userFunctions.logoutUser(context));
		assertFalse(userFunctions.isUserLoggedIn(context));
	}
}
