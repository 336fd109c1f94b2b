package com.example.betterwork;

import static com.example.betterwork.Screens.click;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import com.example.betterwork.hitunglembur.PilihHariKerja;
import com.example.betterwork.library.UserFunctions;
import com.example.betterwork.quiz.PilihQuiz;
import com.example.betterwork.quiz.QuizPG_User;
import com.ptsg.betterwork.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Rule
	public final Screens.Server server = new Screens.Server();

	@Test
	public void launcherOpensTheMenuAndEachButtonItsScreen() {
		new UserFunctions().tambahKuis("1 + 1?", "1", "2", "3", "4", "2", "Pilihan Berganda");
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		MainActivity menu = Screens.open(MainActivity.class, launch.putExtra("mail", "ani@pabrik.id"));

		Intent hitung = click(menu, R.id.bHitungLembur, PilihHariKerja.class).getIntent();
		assertEquals("ani@pabrik.id", hitung.getStringExtra("mail"));

		Intent quiz = click(menu, R.id.bQuiz, QuizPG_User.class).getIntent();
		assertEquals("ani@pabrik.id", quiz.getStringExtra("mail"));
		assertEquals(1, quiz.getIntExtra("jlhsoal", 0));

		click(menu, R.id.bKelolaQuiz, PilihQuiz.class);
	}
}
