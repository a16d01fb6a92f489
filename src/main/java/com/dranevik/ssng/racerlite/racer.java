package com.dranevik.ssng.racerlite;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Bundle;

import apwidgets.APMediaPlayer;

import com.mobclix.android.sdk.MobclixFullScreenAdView;

import java.io.File;

import processing.core.PApplet;
import processing.core.PFont;
import processing.core.PImage;

public class racer extends PApplet {

	class RectButton extends Button {
		RectButton(int ix, int iy) {
			super();
			x = ix;
			y = iy;
			// Each button loads its own copy of both images through the enclosing sketch.
			i1 = racer.this.loadImage("button.png");
			i2 = racer.this.loadImage("button2.png");
		}

		public void loadText(String t) {
			btext = t;
		}

		/**
		 * Updates the over field and returns the same value, so callers can use either.
		 */
		@Override
		public boolean over() {
			boolean z = true;
			if (overRect(x, y, sizex, sizey)) {
				over = true;
			} else {
				over = false;
				z = false;
			}
			return z;
		}
	}

	PFont font;

	// alle PImages

	PImage bgm, w, bar, barCins, shopbalken, barChoose, street, introCAR,
			introTEXT;
	int test1 = 1;
	int einm = 1;
	int einm2 = 1;
	int berechne = 1;
	int shopchoose = 1;
	int shopchoose2 = 1;
	int buyanzeige = 1;
	int buy = 0;
	int buyPreis = 0;
	int carlocked = 0;
	int tracklocked = 0;
	String playerDataFile1 = "score1.dat";
	String playerDataFile2 = "score2.dat";
	String playerDataFile3 = "score3.dat";
	String playerDataFile4 = "score4.dat";
	String playerDataFile5 = "score5.dat";
	String playerDataFile6 = "score6.dat";
	String playerDataFile7 = "score7.dat";
	String playerDataFile8 = "score8.dat";
	/**
	 * Vibration pattern for the notification: wait 0 ms, then vibrate for 50 ms.
	 */
	long[] gVibrate = { 0, 50 };
	int ts = 1;
	float[] rang = new float[4];
	/**
	 * random(128, 383) cast to int gives 128 to 382. These run as field initializers, before
	 * setup.
	 */
	int chooseRotX = (int) random(128, 383);
	int chooseGruX = (int) random(128, 383);
	int chooseBlaX = (int) random(128, 383);
	int u = 0;
	int highscoreSelect = 1;
	int barx1 = 0;
	int bary1 = 0;
	int barx2 = 0;
	int bary2 = 0;
	int barx3 = 0;
	int bary3 = 0;
	int xcar1 = 490;
	int xcar2 = 490;
	int xcar3 = 490;
	int xcar4 = 490;
	int s1 = 3;
	int s2 = 5;
	int s3 = 4;
	int s4 = 2;
	int mayo = 1;
	int mayot = 0;
	int playery = 420;
	int lapy = 420;
	int weathery = 420;
	int lap = 1;
	int player = 1;
	int weather = 1;
	int lapd = 0;
	int lapd2 = 1;
	int turn = 1;
	int players = 1;
	int carselection1 = 1;
	int carselection2 = 1;
	int carselection3 = 1;
	int carselection4 = 1;
	int carselection5 = 1;
	int carselection6 = 1;
	int carselection7 = 1;
	int carselection8 = 1;
	int carselection9 = 1;
	int carselection10 = 1;
	String carname = "";
	String carcountry = "";
	String carspeed = "";
	String cargrip = "";
	int trackselect = 1;
	int prozent = 0;
	int warning = 0;
	int rainx = 480;
	int rainy = 400;
	float x = 0;
	float y = 0;
	float autorotation = 0;
	float timer = 0;
	int stufe = -3;
	int ustufe = 0;
	int oldstufe = 0;
	int introX = 400;
	int inx = -800;
	int inx2 = -1200;
	int timerIntro = 50;
	int blink = 0;
	int blinkA = 1;
	int sprachex1 = 0;
	int sprachex2 = 0;
	int sprachex3 = 0;
	int sprachBew = 0;
	float blockP = 0;
	int skipL = 0;
	PImage carselect, carselect1, carselect2, carselect3,
			carselect4, carselect5, carselect6, carselect7, carselect8,
			carselect9, carselect10, carlock, carselectA, kaufscreen,
			selectlock, tracklock;
	PImage carx1, carx2, carx3, carx4, carx5, carx6, carx7, carx8, carx9,
			carx10;
	PImage highscore, startRace;
	PImage rounddeckel, credits, logo, round2, round3, round4, loading;
	PImage playerselect, stage;
	PImage StageE, MayoLogo, f, hand, leiste, menuL1, menuL2, options,
			options2, pause, platte, spuren, warnCheckPoint;
	PImage track1, track2, track3, track4, track5, track6, track7, track8;
	int checkpoint;
	float wX, hX;
	PImage greg;
	MobclixFullScreenAdView adview;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The activity must be created before the full-screen ad view is built on it.
		super.onCreate(savedInstanceState);
		adview = new MobclixFullScreenAdView(this);
		adview.requestAndDisplayAd();

	}

	float Rekord1, Rekord2, Rekord3, Rekord4, Rekord5, Rekord6;
	String rekord1, rekord2, rekord3, rekord4, rekord5, rekord6;

	APMediaPlayer musicplayer;
	Notification gNotification;
	NotificationManager gNotificationManager;

	PImage gras, rand;
	CarEng player1, player2, player3, player4;
	Stage mapstage;

	Score score;

	RectButton startb, highscoreb, creditsb, optionsb, backb, options2b,
			exitb, men, res;

	// saves[4] vibrate
	// saves[3] language
	int xx, yy, Xx, Yy;

	float g2, arx, ary;
	float ix, iy;
	float timer1, timer2, timer3, timer4;
	float zwischenzeit;

	int TimerStart, abt, geldplus, loc, zufallplus;
	int rot1, rot2, rot3, rot4;
	int gru1, gru2, gru3, gru4;
	int bla1, bla2, bla3, bla4;
	int sex1, sex2, sex3, sex4;
	int sey1, sey2, sey3, sey4;
	int xn, xn2, xn3, yn, yn2, yn3, xsave, ysave;
	String message;

	@Override
	public void setup() {
		// Portrait orientation matches the 480x800 reference that wX and hX are measured against.
		this.orientation(PApplet.PORTRAIT);

		float breit, hoch;

		breit = width ;
		hoch = height ;
		// Scale factors against the 480x800 portrait layout, e.g. a 720x1280 screen gives wX = 1.5
		// and hX = 1.6. The float locals keep the division from truncating as int/int would.
		wX = breit / 480;
		hX = hoch / 800;

		musicplayer = new APMediaPlayer(this);

		// random(1, 4) returns a float in [1, 4), so the int cast yields only 1, 2 or 3, each
		// picking one of the three tracks with about equal chance.
		float rrr = random(1, 4);
		int rr = (int) rrr;
		if (rr == 1) {
			musicplayer.setMediaFile("SSNGsound1.mp3");
		}
		if (rr == 2) {
			musicplayer.setMediaFile("SSNGsound2.mp3");
		}
		if (rr == 3) {
			musicplayer.setMediaFile("SSNGsound3.mp3");
		}
		musicplayer.setLooping(true);
		musicplayer.setVolume(1, 1);

		score = new Score();

		tracks = loadStrings("Tracks.txt");
		std = loadStrings("score.dat");

		// saves.dat is written on the first start from saves.txt and read back from the app's
		// files directory on every start.
		File file = new File(
				dataPath("//data//data//com.dranevik.ssng.racerlite//files//saves.dat"));
		// saves.dat beim ersten Start aus saves.txt anlegen
		if (!file.exists())
			try {
				saves = loadStrings("saves.txt");
				saveStrings("saves.dat", saves);
			} catch (ArrayIndexOutOfBoundsException e) {
			}

		// saves must hold at least five numeric entries: [1] antialiasing, [2] sound, [3]
		// language, [4] vibration. A short or non-numeric file makes the parseInt calls below
		// throw.
		saves = loadStrings("//data//data//com.dranevik.ssng.racerlite//files//saves.dat");

		// Only the values 1, 2 and 3 load a text file; any other language value leaves zeilen
		// null.
		if (Integer.parseInt(saves[3]) == 1) {
			stufe = -3;
			zeilen = loadStrings("english.txt");
		}
		if (Integer.parseInt(saves[3]) == 2) {
			stufe = -3;
			zeilen = loadStrings("deutsch.txt");
		}
		if (Integer.parseInt(saves[3]) == 3) {
			stufe = -3;
			zeilen = loadStrings("polski.txt");
		}

		// "Antialiasing";
		if (Integer.parseInt(saves[1]) == 1) {
			ant = 1;
			this.smooth();
		}

		// "Sound";
		if (Integer.parseInt(saves[2]) == 1) {
			aud = 1;
		}
		// "Vibration"
		if (Integer.parseInt(saves[4]) == 1) {
			vib = 1;
		}

		// Rekorderstellung
		Rekord1 = 9999;
		Rekord2 = 9999;
		Rekord3 = 9999;
		Rekord4 = 9999;

		gNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		gNotification = new Notification();

		gNotification.vibrate = gVibrate;

		bgm = loadImage("bgm.png");
		introCAR = loadImage("introCAR.png");
		MayoLogo = loadImage("MayoLogo.png");
		selectlock = loadImage("selectlock.png");

		kaufscreen = loadImage("kaufscreen.png");

		highscore = loadImage("highscore.png");

		carselect = loadImage("carselect.png");
		platte = loadImage("platte.png");
		options = loadImage("options.png");
		options2 = loadImage("options2.png");
		credits = loadImage("Credits.png");

		StageE = loadImage("StageE.png");
		playerselect = loadImage("playerselect.png");
		bar = loadImage("bar.png");
		street = loadImage("street.png");

		logo = loadImage("logo.png");

		barChoose = loadImage("barChoose.png");
		barCins = loadImage("farbbalken.png");
		shopbalken = loadImage("shopbalken.png");
		carlock = loadImage("carlock.png");
		tracklock = loadImage("tracklock.png");
		carx1 = loadImage("carX1.png");
		carx2 = loadImage("carX2.png");
		carx3 = loadImage("carX3.png");
		carx4 = loadImage("carX4.png");

		introTEXT = loadImage("introTEXT.png");
		// From here on, image() places pictures by their centre rather than their top-left corner.
		imageMode(CENTER);

		font = createFont("Gisha", 20, true);

		startb = new RectButton(250, 302);
		highscoreb = new RectButton(250, 522);
		creditsb = new RectButton(150, 302);
		optionsb = new RectButton(150, 522);

		backb = new RectButton(50, 400);
		options2b = new RectButton(50, 302);
		exitb = new RectButton(50, 522);

		men = new RectButton(8, 417);
		res = new RectButton(8, 177);

		textFont(font);
	}

	String[] saves;
	String[] highscore1;
	String[] highscore2;
	String[] highscore3;
	String[] highscore4;
	String[] highscore5;
	String[] highscore6;
	String[] highscore7;
	String[] highscore8;
	String[] zeilen;
	int erster, zweiter, dritter, vierter;
	int ant, aud, vib;
	String[] bot;
	String[] std;
	String[] tracks;

}
