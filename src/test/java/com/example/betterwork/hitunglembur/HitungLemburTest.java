package com.example.betterwork.hitunglembur;

import static com.example.betterwork.Screens.click;
import static com.example.betterwork.Screens.next;
import static com.example.betterwork.Screens.open;
import static com.example.betterwork.Screens.text;
import static com.example.betterwork.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;

import com.example.betterwork.MainActivity;
import com.ptsg.betterwork.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HitungLemburTest {

	private static final String MAIL = "ani@pabrik.id";

	@Test
	public void walksSixWeeksFromTheMenu() {
		MainActivity menu = open(MainActivity.class, new Intent().putExtra("mail", MAIL));
		PilihHariKerja pilih = click(menu, R.id.bHitungLembur, PilihHariKerja.class);
		type(pilih, R.id.h1, "4000000");
		type(pilih, R.id.eTunjangan, "325000"); // 25,000 an hour
		((RadioButton) pilih.findViewById(R.id.rdb2)).setChecked(true); // 5-day week
		JamKerja week1 = click(pilih, R.id.bPilihHari, JamKerja.class);
		day(week1, 1, "8", "0", "20", "0");
		day(week1, 6, "8", "0", "12", "30");

		HasilPerhitunganLembur hasil1 = click(week1, R.id.bPilihHari, HasilPerhitunganLembur.class);
		assertEquals("3.0", text(hasil1, R.id.tLamaLemburSenin));
		assertEquals("Rp137500.0", text(hasil1, R.id.tHasilLemburSenin));
		assertEquals("0.0", text(hasil1, R.id.tLamaLemburSelasa));
		assertEquals("", text(hasil1, R.id.tHasilLemburSelasa));
		assertEquals("4.0", text(hasil1, R.id.tLamaLemburSabtu));
		assertEquals("Rp200000.0", text(hasil1, R.id.tHasilLemburSabtu));
		assertEquals("Rp337500.0", text(hasil1, R.id.tTotalLembur));

		SlipGaji1 slip1 = click(hasil1, R.id.bSlipGaji1, SlipGaji1.class);
		assertEquals("7.0 Jam", text(slip1, R.id.tTotalLembur1));
		assertEquals("Rp 4000000", text(slip1, R.id.tGajiPokok1));
		assertEquals("Rp 325000", text(slip1, R.id.tTunjanganTetap1));
		assertEquals("Rp 337500.0", text(slip1, R.id.tHasilLembur1));
		assertEquals("Rp 80000.0", text(slip1, R.id.tJamsostek1));
		assertEquals("Rp 4742500.0", text(slip1, R.id.tTotal1));

		JamKerja2 week2 = click(slip1, R.id.bLanjut, JamKerja2.class);
		day(week2, 1, "8", "0", "19", "0");
		HasilPerhitunganLembur2 hasil2 = click(week2, R.id.bPilihHari, HasilPerhitunganLembur2.class);
		assertEquals("Rp87500.0", text(hasil2, R.id.tTotalLembur));
		assertEquals("Rp425000.0", text(hasil2, R.id.tAkumulasiTotal));

		JamKerja3 week3 = click(hasil2, R.id.bLanjut, JamKerja3.class);
		HasilPerhitunganLembur3 hasil3 = click(week3, R.id.bPilihHari, HasilPerhitunganLembur3.class);
		JamKerja4 week4 = click(hasil3, R.id.bLanjut, JamKerja4.class);
		HasilPerhitunganLembur4 hasil4 = click(week4, R.id.bPilihHari, HasilPerhitunganLembur4.class);
		JamKerja5 week5 = click(hasil4, R.id.bLanjut, JamKerja5.class);
		HasilPerhitunganLembur5 hasil5 = click(week5, R.id.bPilihHari, HasilPerhitunganLembur5.class);
		JamKerja6 week6 = click(hasil5, R.id.bLanjut, JamKerja6.class);
		HasilPerhitunganLembur6 hasil6 = click(week6, R.id.bPilihHari, HasilPerhitunganLembur6.class);
		assertEquals("Rp425000.0", text(hasil6, R.id.tAkumulasiTotal));

		MainActivity back = click(hasil6, R.id.bMenuUtama, MainActivity.class);
		assertEquals(MAIL, back.getIntent().getStringExtra("mail"));
	}

	@Test
	public void salaryAndAllowanceMustBeFilled() {
		PilihHariKerja pilih = open(PilihHariKerja.class, new Intent());
		pilih.findViewById(R.id.bPilihHari).performClick();
		assertEquals("Gaji Pokok Harus Diisi", ((EditText) pilih.findViewById(R.id.h1)).getError());

		type(pilih, R.id.h1, "4000000");
		pilih.findViewById(R.id.bPilihHari).performClick();
		assertEquals("Tunjangan Harus Diisi!", text(pilih, R.id.tes1));
		assertNull(shadowOf(pilih).getNextStartedActivity());
	}

	@Test
	public void optionSatuPaysWeekdaysAndWeekendsInTheirBands() {
		// Weekday: 1.5x for the first hour. Weekend: 2x to 8 hours, 3x the ninth, 4x beyond.
		String[] pay = weekPay(JamKerja.class, HasilPerhitunganLembur.class, "1",
				new String[] {"8", "0", "17", "30"}, null, null, null, null,
				new String[] {"8", "0", "17", "30"}, new String[] {"8", "0", "19", "0"});
		assertEquals("18750.0", pay[1]);
		assertEquals("437500.0", pay[6]);
		assertEquals("575000.0", pay[7]);
	}

	@Test
	public void optionDuaPaysSaturdayAsAWeekdayAndSundayFromItsSeventhHour() {
		String[] pay = weekPay(JamKerja.class, HasilPerhitunganLembur.class, "2",
				new String[] {"8", "0", "19", "0"}, null, null, null, null,
				new String[] {"8", "0", "20", "0"}, new String[] {"8", "0", "18", "0"});
		assertEquals("137500.0", pay[1]);
		assertEquals("262500.0", pay[6]);
		assertEquals("525000.0", pay[7]);

		// Sunday 08:00-16:30 is 7.5 hours: 7 at 2x and half an hour at 3x, in every week.
		List<Class<? extends Activity>> weeks = List.of(JamKerja.class, JamKerja2.class,
				JamKerja3.class, JamKerja4.class, JamKerja5.class, JamKerja6.class);
		List<Class<? extends Activity>> results = List.of(HasilPerhitunganLembur.class,
				HasilPerhitunganLembur2.class, HasilPerhitunganLembur3.class,
				HasilPerhitunganLembur4.class, HasilPerhitunganLembur5.class,
				HasilPerhitunganLembur6.class);
		for (int w = 0; w < weeks.size(); w++) {
			assertEquals(weeks.get(w).getSimpleName(), "387500.0", weekPay(weeks.get(w),
					results.get(w), "2", null, null, null, null, null, null,
					new String[] {"8", "0", "16", "30"})[7]);
		}
		for (int w = 4; w < weeks.size(); w++) { // and 9 hours: 7 at 2x, 1 at 3x, 1 at 4x
			assertEquals(weeks.get(w).getSimpleName(), "525000.0", weekPay(weeks.get(w),
					results.get(w), "2", null, null, null, null, null, null,
					new String[] {"8", "0", "18", "0"})[7]);
		}
	}

	/** Fills the days given (start hour, start minute, end hour, end minute) and returns HasilJK. */
	private static String[] weekPay(Class<? extends Activity> week,
			Class<? extends Activity> result, String pilihanHari, String[]... days) {
		Intent intent = new Intent().putExtra("gajiPokok", "4000000").putExtra("GP1", "4000000")
				.putExtra("tunjanganTetap", "325000").putExtra("TT1", "325000")
				.putExtra("pilihanHari", pilihanHari).putExtra("PH1", pilihanHari);
		Activity screen = open(week, intent);
		for (int d = 0; d < days.length; d++) {
			if (days[d] != null) {
				day(screen, d + 1, days[d][0], days[d][1], days[d][2], days[d][3]);
			}
		}
		screen.findViewById(R.id.bPilihHari).performClick();
		return next(screen, result).getStringArrayExtra("HasilJK");
	}

	private static void day(Activity week, int hari, String jm, String ms, String jm2, String ms2) {
		String[] fields = {"h", "m", "hh", "mm"};
		String[] values = {jm, ms, jm2, ms2};
		for (int f = 0; f < fields.length; f++) {
			type(week, week.getResources().getIdentifier(fields[f] + hari, "id",
					week.getPackageName()), values[f]);
		}
	}
}
