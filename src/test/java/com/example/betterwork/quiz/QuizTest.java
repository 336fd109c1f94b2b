package com.example.betterwork.quiz;

import static com.example.betterwork.Screens.click;
import static com.example.betterwork.Screens.next;
import static com.example.betterwork.Screens.open;
import static com.example.betterwork.Screens.runTasks;
import static com.example.betterwork.Screens.text;
import static com.example.betterwork.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;

import com.example.betterwork.MainActivity;
import com.example.betterwork.Screens;
import com.example.betterwork.library.UserFunctions;
import com.ptsg.betterwork.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

	private static final String MAIL = "ani@pabrik.id";
	private static final int[] PILIHAN_BERGANDA = {R.id.ePertanyaanPG, R.id.ePilihanSatu,
			R.id.ePilihanDua, R.id.ePilihanTiga, R.id.ePilihanEmpat, R.id.eJawaban};

	@Rule
	public final Screens.Server server = new Screens.Server();
	private MainActivity menu;

	@Before
	public void openMenu() {
		menu = open(MainActivity.class, new Intent().putExtra("mail", MAIL));
	}

	@Test
	public void adminWritesListsEditsAndDeletesQuestions() {
		PilihQuiz pilih = click(menu, R.id.bKelolaQuiz, PilihQuiz.class);
		PilihanBerganda pg = click(pilih, R.id.bPilihanBerganda, PilihanBerganda.class);
		fill(pg, "2 + 2?", "3", "4", "5", "6", "4");
		pg.findViewById(R.id.btnSaveEdit).performClick();
		fill(pg, "Ibu kota?", "Jakarta", "Bandung", "Medan", "Solo", "Jakarta");
		pg.findViewById(R.id.btnSaveEdit).performClick();
		PertanyaanStandar standar = click(pilih, R.id.bPertanyaanStandar, PertanyaanStandar.class);
		type(standar, R.id.ePertanyaan, "Sebutkan satu APD");
		type(standar, R.id.ePilihanSatu, "Helm");
		standar.findViewById(R.id.btnSaveEdit).performClick();

		pilih = click(menu, R.id.bKelolaQuiz, PilihQuiz.class);
		assertEquals(List.of("2 + 2?", "Ibu kota?", "Sebutkan satu APD"), listed(pilih));

		EditQuizPG edit = editItem(pilih, 0);
		assertEquals("4", text(edit, R.id.ePilihanDua));
		type(edit, R.id.ePertanyaan, "2 + 3?");
		type(edit, R.id.eJawaban, "5");
		edit.findViewById(R.id.btnSaveEdit).performClick();
		returnTo(pilih, edit);
		assertEquals(List.of("2 + 3?", "Ibu kota?", "Sebutkan satu APD"), listed(pilih));

		EditQuizPG delete = editItem(pilih, 1);
		delete.findViewById(R.id.btnDel).performClick();
		returnTo(pilih, delete);
		assertEquals(List.of("2 + 3?", "Sebutkan satu APD"), listed(pilih));

		EditQuizPG reloaded = editItem(pilih, 0);
		assertEquals("5", text(reloaded, R.id.eJawaban));
		EditQuizPG standarSaved = editItem(pilih, 1);
		assertEquals("Helm", text(standarSaved, R.id.eJawaban));
	}

	@Test
	public void aQuestionTheServerNoLongerHasOpensEmpty() {
		EditQuizPG edit = open(EditQuizPG.class, new Intent().putExtra("pid", "1"));
		runTasks();
		assertEquals("", text(edit, R.id.ePertanyaan));
	}

	@Test
	public void multipleChoiceNeedsEveryField() {
		PilihQuiz pilih = click(menu, R.id.bKelolaQuiz, PilihQuiz.class);
		PilihanBerganda pg = click(pilih, R.id.bPilihanBerganda, PilihanBerganda.class);
		fill(pg, "2 + 2?", "3", "4", "5", "6", "");
		pg.findViewById(R.id.btnSaveEdit).performClick();
		for (int field : PILIHAN_BERGANDA) {
			assertEquals("Bagian Ini Harus Diisi!", ((EditText) pg.findViewById(field)).getError());
		}
		assertEquals(List.of(), listed(click(menu, R.id.bKelolaQuiz, PilihQuiz.class)));
	}

	@Test
	public void userTakesTheQuizAndTheScoreReachesTheServer() {
		UserFunctions userFunctions = new UserFunctions();
		userFunctions.tambahKuis("2 + 2?", "3", "4", "5", "6", "4", "Pilihan Berganda");
		userFunctions.tambahKuis("Ibu kota?", "Jakarta", "Bandung", "Medan", "Solo", "Jakarta",
				"Pilihan Berganda");
		QuizPG_User quiz = click(menu, R.id.bQuiz, QuizPG_User.class);
		runTasks();
		assertEquals("2 + 2?", text(quiz, R.id.tPertanyaan));
		assertEquals("1", text(quiz, R.id.dari));
		assertEquals("2", text(quiz, R.id.jlh));

		answer(quiz, "4");
		assertEquals("Ibu kota?", text(quiz, R.id.tPertanyaan));
		assertEquals("2", text(quiz, R.id.dari));
		answer(quiz, "Medan");

		HasilQuiz_User hasil = open(HasilQuiz_User.class, next(quiz, HasilQuiz_User.class));
		assertEquals("1", text(hasil, R.id.tHasil));
		assertEquals(List.of(Map.of("email", MAIL, "nilai", "1")), server.api.stored("hasilQuiz"));
		MainActivity back = click(hasil, R.id.bMenu, MainActivity.class);
		assertEquals(MAIL, back.getIntent().getStringExtra("mail"));
	}

	@Test
	public void withNoQuestionsTheQuizSaysSo() {
		QuizPG_User quiz = click(menu, R.id.bQuiz, QuizPG_User.class);
		assertEquals(0, quiz.getIntent().getIntExtra("jlhsoal", -1));
		assertEquals("Pertanyaan Belum Tersedia", text(quiz, R.id.tPertanyaan));
		assertEquals(View.INVISIBLE, quiz.findViewById(R.id.btnSubmit).getVisibility());
	}

	@Test
	public void aBlankAnswerIsGradedAsBlank() {
		UserFunctions userFunctions = new UserFunctions();
		userFunctions.tambahKuis("Hadir?", "Ya", "Tidak", "Izin", "Sakit", "Ya", "Pilihan Berganda");
		userFunctions.tambahKuis("Lembur?", "Ya", "Tidak", "Izin", "Sakit", "Ya", "Pilihan Berganda");

		// the last answer is graded though the one before it was left blank
		assertEquals(1, takeQuiz(null, "Ya"));
		// a blank last answer does not count as the previous question's choice
		assertEquals(1, takeQuiz("Ya", null));
	}

	private static void fill(PilihanBerganda pg, String... values) {
		for (int f = 0; f < PILIHAN_BERGANDA.length; f++) {
			type(pg, PILIHAN_BERGANDA[f], values[f]);
		}
	}

	private static List<String> listed(PilihQuiz pilih) {
		ListAdapter adapter = ((ListView) pilih.findViewById(R.id.lQuiz)).getAdapter();
		List<String> questions = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			questions.add((String) adapter.getItem(i));
		}
		return questions;
	}

	private static EditQuizPG editItem(PilihQuiz pilih, int position) {
		((ListView) pilih.findViewById(R.id.lQuiz)).performItemClick(null, position, position);
		EditQuizPG edit = open(EditQuizPG.class, next(pilih, EditQuizPG.class));
		runTasks();
		return edit;
	}

	/** Runs the edit screen's save or delete and hands its result back to the list. */
	private static void returnTo(PilihQuiz pilih, EditQuizPG edit) {
		runTasks();
		ShadowActivity shadow = shadowOf(edit);
		assertTrue(edit.isFinishing());
		assertEquals(100, shadow.getResultCode());
		shadowOf(pilih).receiveResult(edit.getIntent(), shadow.getResultCode(),
				shadow.getResultIntent());
	}

	private int takeQuiz(String... choices) {
		QuizPG_User quiz = click(menu, R.id.bQuiz, QuizPG_User.class);
		runTasks();
		for (String choice : choices) {
			answer(quiz, choice);
		}
		return next(quiz, HasilQuiz_User.class).getIntExtra("nilai", -1);
	}

	/** Checks the choice with that text (none for null) and submits it. */
	private static void answer(QuizPG_User quiz, String choice) {
		for (int rdb : new int[] {R.id.rdb1, R.id.rdb2, R.id.rdb3, R.id.rdb4}) {
			RadioButton button = (RadioButton) quiz.findViewById(rdb);
			if (button.getText().toString().equals(choice)) {
				button.setChecked(true);
			}
		}
		quiz.findViewById(R.id.btnSubmit).performClick();
		runTasks();
	}
}
