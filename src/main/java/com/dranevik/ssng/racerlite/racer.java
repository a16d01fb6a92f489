/*
 * Runs a touch racing game for Android as a Processing sketch, with draw() as a state machine.
 * stufe picks the stage: logo fade, intro, creation of score files, menu, path drawing, start
 * prompt, race, results or pause. Inside the menu, ustufe picks the page. In path drawing each
 * player traces a route with a finger through CarEng.abtasten(), while that car's Stage.check()
 * walks ordered touch boxes and counts laps. In the race CarEng.zeichnen() steers each car along
 * its recorded points and stamps a finish time. The results stage ranks the times, adds money to
 * saves.dat and hands the fastest time to Score, which keeps a sorted list per track. Touches
 * arrive through x and y, set by mouseReleased() and mouseClicked(), and hit boxes use a 480x800
 * layout scaled by wX and hX.
 */
package com.dranevik.ssng.racerlite;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Bundle;
import android.view.KeyEvent;

import apwidgets.APMediaPlayer;

import com.mobclix.android.sdk.MobclixFullScreenAdView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import processing.core.PApplet;
import processing.core.PFont;
import processing.core.PImage;

/**
 * All game state is kept in fields of the sketch. The inner classes read and write these fields
 * directly: Stage.check() sets berechne, CarEng reads warning and hand, and each Stage loads the
 * board images into mask, stage and rounddeckel.
 */
public class racer extends PApplet {

	/**
	 * A button whose hover test is a real hit box. Both its images are loaded from disk each time
	 * one is built, so each of the nine buttons made in setup() holds its own copies.
	 */
	class RectButton extends Button {
		RectButton(int ix, int iy) {
			super();
			x = ix;
			y = iy;
			i1 = racer.this.loadImage("button.png");
			i2 = racer.this.loadImage("button2.png");
		}

		public void loadText(String t) {
			btext = t;
		}

		@Override
		public boolean over() {
			// The box is sizex by sizey (74 by 196) layout units from the top-left corner (x, y).
			// The result is also stored in over, which pressed() reads later without testing
			// again.
			if (overRect(x, y, sizex, sizey)) {
				over = true;
			} else {
				over = false;
			}
			return over;
		}
	}

	PFont font;

	// alle PImages

	PImage bgm, winscreen, bar, barCins, shopbalken, barChoose, street, introCAR,
			introTEXT; // Intro Bilder
	/**
	 * Holds 1 while the current race result still has to be handed to Score. The results stage
	 * sets it to 0 after one save, so the save runs once even though that stage is drawn every
	 * frame.
	 */
	int saveScore = 1;
	/**
	 * A reload flag. While it is 1, the car page reloads saves.dat and the highscore and track
	 * pages reload their images and lists, then each sets it to 0. Changing page, player or track
	 * sets it to 1 again.
	 */
	int einm = 1;
	/**
	 * The track page reloads saves.dat only while this equals 1. Starting a race sets it back to
	 * 1, so the lock states are read again on the next visit.
	 */
	int einm2 = 1;
	/**
	 * Set to 1 by Stage.check() on each completed lap and by abtasten() when the finger lifts.
	 * abtasten() starts the lap overlay only while it is 1 and then clears it, so the overlay
	 * starts once per lap.
	 */
	int berechne = 1;
	int shopchoose = 1;
	int shopchoose2 = 1;
	int buyanzeige = 1;
	int buy = 0;
	int buyPreis = 0;
	/**
	 * 1 while the car on the selection page is locked. A tap on the car is then ignored, so the
	 * player cannot move on with it.
	 */
	int carlocked = 0;
	/**
	 * 1 while the track in the middle of the track page is locked. The start tap is then ignored.
	 */
	int tracklocked = 0;
	/**
	 * Bare file names for the score lists. The track page loads them by these names, and the Score
	 * methods write through them after reading the same lists back by the full path under the
	 * package's files folder.
	 */
	String scoreFile1 = "score1.dat";
	String scoreFile2 = "score2.dat";
	String scoreFile3 = "score3.dat";
	String scoreFile4 = "score4.dat";
	String scoreFile5 = "score5.dat";
	String scoreFile6 = "score6.dat";
	String scoreFile7 = "score7.dat";
	String scoreFile8 = "score8.dat";
	/**
	 * Android vibration pattern of alternating off and on times in milliseconds: no delay, then 50
	 * ms of vibration. It is attached to gNotification, and every vibration in the game is one
	 * notify() of that notification.
	 */
	long[] gVibrate = { 0, 50 };
	/**
	 * ts is 1 while the race clock still has to be started and 0 once TimerStart is set. The
	 * results stage computes its numbers only while ts is 0 and then sets it to 1, and quitting
	 * from the pause sets it to 1 too, so the next race starts a fresh clock.
	 */
	int ts = 1;
	/**
	 * Finish times in seconds, sorted in place by the results stage. Slots for absent players get
	 * 9999 so they sort after every real time.
	 */
	float[] rang = new float[4];
	/**
	 * Slider knob positions in layout units, clamped to 128..380 on the car page. The colour
	 * channel is the knob minus 127: 128 gives 1, 200 gives 73, 380 gives 253. The random start
	 * lies in 128..382 before the first clamp.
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
	/**
	 * Positions along the row of the four decorative cars on the menu. Each frame they grow by
	 * s1..s4 and wrap to -400 past their own limits, so the cars pass at different speeds.
	 */
	int xcar1 = 490;
	int xcar2 = 490;
	int xcar3 = 490;
	int xcar4 = 490;
	int s1 = 3;
	int s2 = 5;
	int s3 = 4;
	int s4 = 2;
	/**
	 * Alpha of the logo in stage -3, stepped by 5 each frame. mayot is its direction: 0 fading in,
	 * 1 fading out.
	 */
	int mayo = 1;
	int mayot = 0;
	/**
	 * Vertical position of the lap slider car on the track page, in layout units. It follows the
	 * finger and snaps to one of four rest positions on release.
	 */
	int playery = 420;
	int lapy = 420;
	int weathery = 420;
	/**
	 * Laps per race, 1 to 4, set by the lap slider. The path drawing ends for a player once that
	 * car's lap count reaches it.
	 */
	int lap = 1;
	/**
	 * Number of racers, set to 1 or 2 on the player-select page. It bounds the car setup loop, the
	 * drawing turns, the cars driven in the race and the results shown.
	 */
	int player = 1;
	int weather = 1;
	int lapd = 0;
	/**
	 * Raised by zeichnen() each time a car passes from the top-right zone into the bottom-right
	 * zone. It goes back to 1 on retry and when leaving the race.
	 */
	int lapd2 = 1;
	/**
	 * The player whose path is being drawn in stage 1, counted from 1. It advances when that car's
	 * lap count reaches lap and goes back to 1 once every player has drawn.
	 */
	int turn = 1;
	/**
	 * The player whose car and colour are being set on the car page. A confirmed tap raises it,
	 * and once it exceeds player the menu moves to the track page.
	 */
	int players = 1;
	/**
	 * Car choice per player, 1 to 10. The arrows wrap it, so below 1 gives 10 and above 10 gives
	 * 1.
	 */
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
	/**
	 * Selected board, 1 to 8. The arrows on the track page stop at both ends instead of wrapping.
	 */
	int trackselect = 1;
	int prozent = 0;
	/**
	 * Becomes 1 on the first press in path drawing. From then on, every reset of the path shows
	 * the checkpoint warning image and text.
	 */
	int warning = 0;
	int rainx = 480;
	int rainy = 400;
	// for touch
	float x = 0;
	float y = 0;
	/**
	 * Spin angle in radians of the car preview. It grows by 0.01 each frame and is undone after
	 * drawing, so only the preview turns.
	 */
	float autorotation = 0;
	float timer = 0;
	/**
	 * Top-level stage read by draw(): -3 logo, -2 intro, -1 score file creation, 0 menu, 1 path
	 * drawing, 2 start prompt, 3 race, 4 results, 6 pause.
	 */
	int stufe = -3;
	// for menu
	int ustufe = 0;
	/**
	 * Stage to go back to when the pause is left with continue. Stages 1, 2 and 3 store themselves
	 * here before switching to 6.
	 */
	int oldstufe = 0;
	int introX = 400;
	int inx = -800;
	int inx2 = -1200;
	/**
	 * Frames left before the intro shows its tap prompt. It counts down each frame, so from 50 the
	 * prompt appears on the 51st.
	 */
	int timerIntro = 50;
	/**
	 * Alpha of the blinking intro prompt. blinkA gives the direction: it rises by 5 to above 255,
	 * then falls by 5 to below 0.
	 */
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
	// MayoLogo: logo shown before the intro
	PImage StageE, MayoLogo, arrow, hand, leiste, menuL1, menuL2, options,
			options2, pause, platte, spuren, warnCheckPoint;
	PImage track1, track2, track3, track4, track5, track6, track7, track8;
	int checkpoint;
	// screen scale factors
	/**
	 * Scale from the logical layout to the screen, applied by scale() at the top of draw().
	 * check() divides mouseX by wX and mouseY by hX, so every checkpoint box is written in the
	 * same unscaled board units, 0 to 480 across and 0 to 800 down. Both must be set before
	 * check() runs. At 0 the quotients become infinite or NaN, and then no box ever matches.
	 */
	float wX, hX;
	/**
	 * Track mask of the last board built. Its pixels are loaded by Stage, and grasCheck() and
	 * wandCheck() read them.
	 */
	PImage mask;
	MobclixFullScreenAdView adview;
	@Override
	public void onCreate(Bundle savedInstanceState) {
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
	/**
	 * All four cars are built when a race starts, whatever the player count. Only the first player
	 * of them get a drawing turn and are driven in the race.
	 */
	CarEng player1, player2, player3, player4;
	/**
	 * A separate Stage used only to draw the board in the race, pause and results stages. Its lap
	 * count of 999 is never read.
	 */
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
		// Locks the sketch to portrait, which the 480x800 layout and the sideways text assume.
		this.orientation(PApplet.PORTRAIT);

		// Scale factors against the 480x800 portrait layout, e.g. a 720x1280 screen gives wX = 1.5
		// and hX = 1.6. The float divisors keep the division from truncating as int/int would.
		wX = width / 480f;
		hX = height / 800f;

		musicplayer = new APMediaPlayer(this);

		// random(1, 4) returns a float from 1 up to but not including 4, so the cast gives 1, 2 or
		// 3 and one of the three songs is always set.
		int song = (int) random(1, 4);
		if (song == 1) {
			musicplayer.setMediaFile("SSNGsound1.mp3");
		}
		if (song == 2) {
			musicplayer.setMediaFile("SSNGsound2.mp3");
		}
		if (song == 3) {
			musicplayer.setMediaFile("SSNGsound3.mp3");
		}
		musicplayer.setLooping(true);
		musicplayer.setVolume(1, 1);

		score = new Score();

		tracks = loadStrings("Tracks.txt");
		// Default score list, copied in stage -1 to every score file that does not exist yet.
		std = loadStrings("score.dat");

		// On first start saves.dat does not exist yet, so it is seeded from saves.txt through
		// saveStrings(). It is then loaded back by its full path.
		File file = new File(
				dataPath("//data//data//com.dranevik.ssng.racerlite//files//saves.dat"));
		// saves.dat beim ersten Start aus saves.txt anlegen
		if (!file.exists())
			try {
				saves = loadStrings("saves.txt");
				saveStrings("saves.dat", saves);
			} catch (ArrayIndexOutOfBoundsException e) {
			}

		// Slots of saves used here: 0 money, 1 antialiasing, 2 sound, 3 language, 4 vibration, 10
		// lock of car 6 for player 1, and 18 to 23 the locks of tracks 3 to 8. Each slot is parsed
		// as an int.
		saves = loadStrings("//data//data//com.dranevik.ssng.racerlite//files//saves.dat");

		// Language 1, 2 or 3 picks the text file whose lines fill zeilen. All labels are read by
		// their index into that array.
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

		// The notification manager and the empty notification carrying gVibrate are made once here
		// and reused for every vibration.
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
		// From here on, image() takes centre points. A board drawn at (240, 400) therefore fills
		// the 480x800 layout.
		imageMode(CENTER);

		font = createFont("Gisha", 20, true);

		// Positions are the top-left corners of the hit boxes in layout units. update() draws each
		// button centred 38 and 99 units in from there, half of its 74 by 196 box.
		startb = new RectButton(250, 302);
		highscoreb = new RectButton(250, 522);
		creditsb = new RectButton(150, 302);
		optionsb = new RectButton(150, 522);

		backb = new RectButton(50, 400);
		options2b = new RectButton(50, 302);
		exitb = new RectButton(50, 522);

		// Retry and menu buttons on the results screen. Their boxes match the retry and back taps
		// tested in stage 4.
		men = new RectButton(8, 417);
		res = new RectButton(8, 177);

		textFont(font);
	}

	String[] saves;
	//score laden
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


	/**
	 * Base button with two images and a label. Its own over() always returns true, so a plain
	 * Button would always draw its hover image; RectButton replaces that with a real hit test.
	 */
	class Button {

		int sizex = 74;
		int sizey = 196;

		PImage i1;
		PImage i2;
		int x, y;
		String btext;
		PFont font;
		boolean over = false;
		boolean pressed = false;

		/**
		 * Moves the origin to the button centre, draws the image, then turns by 1.57 radians
		 * (about a quarter turn) so the label runs down the button. The turn and move are undone
		 * in reverse order so later drawing keeps its frame. The hover label sits 2 units lower
		 * than the normal one.
		 */
		public void update() {
			// if over
			if (over()) {
				translate(x + 38, y + 99);
				image(i2, 0, 0);
				rotate(1.57f);
				text(btext, 0, 6);
				rotate(-1.57f);
				translate(-x - 38, -y - 99);
			} else {
				translate(x + 38, y + 99);
				image(i1, 0, 0);
				rotate(1.57f);
				text(btext, 0, 4);
				rotate(-1.57f);
				translate(-x - 38, -y - 99);
			}

		}

		/**
		 * Answers from the over field set by the last over() call and mirrors the answer into
		 * locked. It does no hit test of its own.
		 */
		public boolean pressed() {
			if (over) {
				locked = true;
				return true;
			} else {
				locked = false;
				return false;
			}
		}

		public boolean over() {

			return true;
		}

		/**
		 * Divides the touch by the scale so that x, y, width and height are in layout units. Both
		 * edges count as inside.
		 */
		public boolean overRect(int x, int y, int width, int height) {
			if (mouseX / wX >= x && mouseX / wX <= x + width
					&& mouseY / hX >= y && mouseY / hX <= y + height) {
				return true;
			} else {
				return false;
			}
		}

		boolean locked;

	}

	// ---------------------------------------------

	class CarEng {
		/**
		 * One racer. abtasten() records the path the finger draws into zielX and zielY during
		 * stage 1, and zeichnen() drives the car along those points during the race until it
		 * reaches the end and stamps TimerStop.
		 */
		float angle;
		int checkpoint = 0;
		// touch state counter
		int u = 0;
		// index of the next point of the drawn path
		int a = 0;
		float dx;
		float dy;
		float xcar, ycar;
		/**
		 * Raw touch position in screen pixels from the current frame of path drawing.
		 */
		float X, Y;
		int xa, ya, ix, iy;
		int oldX, oldY;
		float Xold, Yold;
		int warnung = 0;
		int lapd = 0;
		/**
		 * Path points in layout units. Index 0 is the start position, and later points are added
		 * one per frame while the finger is down.
		 */
		ArrayList<Integer> zielX = new ArrayList<Integer>();
		ArrayList<Integer> zielY = new ArrayList<Integer>();
		Stage track;
		PImage car;
		/**
		 * While drift is 1 the car moves by grip instead of speed, turns 1 degree per frame and
		 * leaves skid marks. After 30 frames drift, driftX and driftY drop back to 0.
		 */
		int drift = 0;
		// path index reached at the finish
		int c = 0;
		/**
		 * millis() at the moment the car reached the end of its path. The results stage subtracts
		 * TimerStart from it.
		 */
		int TimerStop;
		int gras = 0;
		int drifttimer;
		int driftY = 0;
		int driftX = 0;
		int anzeigen = 0;
		/**
		 * Alpha of the lap overlay. It starts at 255 and drops by 15 each frame, so it falls below
		 * 0 on the 18th frame, at -15. Then it resets and the overlay stops.
		 */
		int anzeigetransparenz = 255;
		/**
		 * Heading in degrees, kept in the 360..720 band so that it can be compared directly with
		 * angle.
		 */
		int carAngle = 360;
		int rot, gru, blu;
		int angleUntersch;
		int lap;
		float speed;
		float grip;

		// --------------------------------------------------------------------

		CarEng(int carselection, int trackselect, int red, int green, int blue,
				int lapCount, int startXPos, int startYPos) {

			// Loads the car image and sets speed, the step per axis per frame, and grip, the step
			// while drifting. A value outside 1 to 10 leaves car null.
			switch (carselection) {
			case 1:
				car = loadImage("carX1.png");
				speed = 2.5f;
				grip = 1.1f;
				break;
			case 2:
				car = loadImage("carX2.png");
				speed = 2.7f;
				grip = 1.3f;

				break;
			case 3:
				car = loadImage("carX3.png");
				speed = 2.6f;
				grip = 1.2f;
				break;
			case 4:
				car = loadImage("carX4.png");
				speed = 2.8f;
				grip = 1.4f;
				break;
			case 5:
				car = loadImage("carX5.png");
				speed = 2.9f;
				grip = 1.5f;
				break;
			case 6:
				car = loadImage("carX6.png");
				speed = 3f;
				grip = 1.6f;
				break;
			case 7:
				car = loadImage("carX7.png");
				speed = 3.2f;
				grip = 1.8f;
				break;
			case 8:
				car = loadImage("carX8.png");
				speed = 3.1f;
				grip = 1.7f;
				break;
			case 9:
				car = loadImage("carX9.png");
				speed = 3.4f;
				grip = 2.1f;
				break;
			case 10:
				car = loadImage("carX10.png");
				speed = 3.6f;
				grip = 2.2f;
				break;

			}

			rot = red;
			gru = green;
			blu = blue;
			lap = lapCount;
			xa = startXPos;
			ya = startYPos;
			// Each car gets its own Stage for checkpoint and lap counting. Building it also loads
			// the board images into the shared outer fields, so every car built reloads them.
			track = new Stage(trackselect, lapCount);

			// Asks the VM to collect garbage after the image loads.
			System.gc();
			Runtime.getRuntime().gc();

		}

		/**
		 * Called once per frame in stage 1 for the player whose turn it is. It resets the path
		 * while the finger is up or away from the start, records one point per frame once the
		 * press has reached the car, and ends the drawing when the lap count reaches lap.
		 */
		public void abtasten() {

			try {

				// The line starts only when the held finger is within 23 layout units of the start
				// position. u goes to 3, then 4, then 5 at the end of the frame, so the u < 3 reset
				// below is skipped from then on.
				if (u == 1 && mouseX > (xa - 23) * wX
						&& mouseX < (xa + 23) * wX
						&& mouseY > (ya - 23) * hX
						&& mouseY < (ya + 23) * hX) {
					if (vib == 1) {
						gNotificationManager.notify(1, gNotification);
					}
					u = 3;
					track.showMap();
					tint(rot, gru, blu);
					image(car, xa, ya);
					noTint();
					Xold = mouseX / wX;
					Yold = mouseY / hX;
					zielX.add(a, (int) (xcar / wX));
					zielY.add(a, (int) (ycar / hX));
					u++;

				}

				// With the finger up, everything goes back to the start: one path point at the
				// start position, checkpoints and laps cleared, and berechne set so the first lap
				// overlay can show. The board is redrawn with the car and the hand hint.
				if (!mousePressed) {
					zielX.clear();
					zielY.clear();
					anzeigen = 0;
					berechne = 1;
					checkpoint = 0;
					a = 0;

					u = 0;
					xcar = xa;
					ycar = ya;
					lapd = 0;
					track.reset();
					track.showMap();

					zielX.add(a, (int) xcar);
					zielY.add(a, (int) ycar);
					a++;
					tint(rot, gru, blu);
					image(car, xa, ya);
					image(rand, xa, ya);
					noTint();

					// The hand hint is drawn to the left of and below the start position, where
					// the player has to touch.
					image(hand, xa - 35, ya + 14);

					if (warning == 1) {
						// The warning text is drawn twice, one unit apart, for a bold look. After
						// the turn by 90 degrees, a point (a, b) lands at (-b, a), so (262, -226)
						// lands near layout (226, 262).
						image(warnCheckPoint, 230f, 400f);
						rotate(radians(90f));
						fill(255, 255, 0);
						text(zeilen[32], 262f, -226f);
						text(zeilen[32], 263f, -226f);
						noFill();
						rotate(radians(-90f));
					}
				}

				if (mousePressed) {
					// While u is below 3 the press has not reached the car, so the path goes back
					// to its start point each frame.
					if (u < 3) {
						zielX.clear();
						zielY.clear();
						anzeigen = 0;
						checkpoint = 0;
						a = 0;

						u = 0;
						xcar = xa;
						ycar = ya;
						lapd = 0;
						track.reset();
						track.showMap();

						zielX.add(a, (int) xcar);
						zielY.add(a, (int) ycar);
						a++;
						tint(rot, gru, blu);
						image(car, xa, ya);
						image(rand, xa, ya);
						noTint();

						image(hand, xa - 35, ya + 14);

						if (warning == 1) {
							image(warnCheckPoint, 230f, 400f);
							rotate(radians(90f));
							fill(255, 255, 0);
							text(zeilen[32], 262f, -226f);
							text(zeilen[32], 263f, -226f);
							noFill();
							rotate(radians(-90f));
						}
					}

					// Because X is assigned to xcar below, the car follows the finger exactly, and
					// each frame adds the finger position to the path.
					X = mouseX;
					Y = mouseY;
					warning = 1;
					// The touch itself is tested against the board's checkpoint boxes, and the
					// Stage's lap count is copied into lapd for the checks below.
					track.check();
					lapd = track.getLap();

					// The mask is indexed with raw screen pixels, so the grass check runs only
					// when the screen is exactly 480x800 and screen pixels equal layout units.
					if (wX == 1 && hX == 1) {
						if (track.grasCheck(mouseX, mouseY)) {

							if (vib == 1) {
								gNotificationManager.notify(1, gNotification);
							}
						}
					}

					// speicher
					angle = PApplet.atan2(mouseX - xcar, mouseY - ycar) * 180
							/ PI;

					// Adding the difference makes xcar equal to X. The point is then divided by
					// the scale so the path is stored in layout units.
					xcar += (X - xcar);
					ycar += (Y - ycar);
					zielX.add(a, (int) (xcar / wX));
					zielY.add(a, (int) (ycar / hX));
					a++;
				}

				u++;

				// Runde bestimmen
				if (lapd == 1 && berechne == 1) {
					track.showMap();
					anzeigen = 1;
					berechne = 0;
				}
				if (lapd == 2 && berechne == 1) {
					track.showMap();
					anzeigen = 1;
					berechne = 0;
				}
				if (lapd == 3 && berechne == 1) {
					track.showMap();
					anzeigen = 1;
					berechne = 0;
				}

				// The drawing ends when lapd reaches lap. The last point is added, the car goes
				// back to the start, a is set to 1 and u to 0, and draw() then moves the turn to
				// the next player because getLap() equals lap.
				if (lapd == lap) {
					if (vib == 1) {
						gNotificationManager.notify(1, gNotification);
					}
					zielX.add(a, (int) (xcar / wX));
					zielY.add(a, (int) (ycar / hX));
					xcar = xa;
					ycar = ya;

					a = 1;
					u = 0;
				}

				// anzeigen
				if (anzeigen == 1 && lapd == 1) {
					image(rounddeckel, 240f, 400f);
					tint(rot, gru, blu);
					image(car, xa, ya);
					noTint();
					tint(255, anzeigetransparenz);
					image(round2, 240f, 400f);
					tint(255, 255);
					anzeigetransparenz -= 15;
					if (anzeigetransparenz < 0) {
						anzeigetransparenz = 255;
						anzeigen = 0;

					}
				}

				if (anzeigen == 1 && lapd == 2) {
					image(rounddeckel, 240f, 400f);
					tint(rot, gru, blu);
					image(car, xa, ya);
					noTint();
					tint(255, anzeigetransparenz);
					image(round3, 240f, 400f);
					tint(255, 255);
					anzeigetransparenz -= 15;
					if (anzeigetransparenz < 0) {
						anzeigetransparenz = 255;
						anzeigen = 0;
					}

				}

				if (anzeigen == 1 && lapd == 3) {
					image(rounddeckel, 240f, 400f);
					tint(rot, gru, blu);
					image(car, xa, ya);
					noTint();
					tint(255, anzeigetransparenz);
					image(round4, 240f, 400f);

					tint(255, 255);
					anzeigetransparenz -= 15;
					if (anzeigetransparenz < 0) {
						anzeigetransparenz = 255;
						anzeigen = 0;
					}

				}

				// direction
				if (dist(Xold, Yold, mouseX / wX, mouseY / hX) >= 35) {

					translate(mouseX / wX, mouseY / hX);
					rotate(-angle * PI / 180);
					tint(rot, gru, blu);
					image(arrow, 0, 0);
					noTint();
					rotate(angle * PI / 180);
					translate(-mouseX / wX, -mouseY / hX);
					Xold = mouseX / wX;
					Yold = mouseY / hX;
				}

			} catch (Exception ex) {
				// errors while reading the touch path are ignored
			}
		}

		public int getLap() {
			return lapd;
		}

		/**
		 * Called once per race frame. It turns the car toward the point after the current target,
		 * moves it toward zielX[a] and zielY[a] on each axis, and advances a when the target is
		 * reached or the car stops moving. Near the end of the path it stamps TimerStop and sets a
		 * to -1.
		 */
		public void zeichnen() {

			oldX = (int) xcar;
			oldY = (int) ycar;

			// a is -1 once the car has finished, and the whole body is then skipped, so a finished
			// car is no longer drawn by this method.
			if (a > -1) {
				ix = zielX.get(a);
				iy = zielY.get(a);

				// The same exact-480x800 rule as in abtasten(), here testing the car's own
				// position. gras keeps its old value on other screens.
				if (wX == 1 && hX == 1) {
					if (track.grasCheck((int) xcar, (int) ycar)) {
						if (vib == 1) {
							gNotificationManager.notify(1, gNotification);
						}

						gras = 1;
					} else {
						gras = 0;
					}
				}

				// atan2 gives (-180, 180]; minus 90 that is (-270, 90]. Negatives get 720 and
				// the rest 360, so a raw -30 becomes 690, a raw 0 becomes 360 and a raw 45 becomes
				// 405. This keeps angle in the same 360..720 band as carAngle.
				angle = (int) ((PApplet.atan2(
						zielY.get(a + 1) - ycar,
						zielX.get(a + 1) - xcar) * 180 / PI) - 90);


				if (angle < 0) {
					angle += 720;
				} else {
					angle += 360;
				}

				// check quick way
				if (abs(angle - carAngle) > 180) {
					angleUntersch = (int) (360f - abs(angle - carAngle));

				} else {
					if (abs(angle - carAngle) < 180) {
						angleUntersch = (int) (abs(angle - carAngle));
					}
				}

				// Turns 3 degrees per frame toward angle along the shorter way. With angle 400 and
				// carAngle 700 the difference is -300, more than 180 in size, so the car turns up
				// through 720, which the wrap below brings back to the 360s, and then on to 400.
				if (drift == 0) {
					if (angle - carAngle < 0) {

						if (abs(angle - carAngle) < 180) {
							carAngle -= 3;
						} else {
							if (abs(angle - carAngle) > 180) {
								carAngle += 3;
							}
						}
					} else {
						if (angle - carAngle > 0) {
							if (abs(angle - carAngle) < 180) {
								carAngle += 3;
							} else {
								if (abs(angle - carAngle) > 180) {
									carAngle -= 3;
								}
							}
						}
					}
				}

				// Keeps carAngle in the band: 357 becomes 717 and 723 becomes 363.
				if (carAngle <= 360) {
					carAngle += 360;
				} else {
					if (carAngle >= 720) {
						carAngle -= 360;
					}
				}

				// On grass each axis moves a third of speed toward the target. Both axes move on
				// their own, so a diagonal step covers both at once.
				if (gras == 1) {
					if (ix > xcar) {
						xcar += abs(speed / 3);
					}
					if (ix < xcar) {
						xcar -= abs(speed / 3);
					}
					if (iy > ycar) {
						ycar += abs(speed / 3);
					}
					if (iy < ycar) {
						ycar -= abs(speed / 3);
					}
				}

				// On asphalt with no drift each axis moves the full speed toward the target. For
				// example, car 1 at speed 2.5 moves 2.5 units right and 2.5 down per frame toward
				// a point below and to the right.
				if (gras == 0) {
					if (drift == 0) {
						if (ix > xcar) {
							xcar += abs(speed);
						}
						if (ix < xcar) {
							xcar -= abs(speed);
						}
						if (iy > ycar) {
							ycar += abs(speed);
						}
						if (iy < ycar) {
							ycar -= abs(speed);
						}
					}

					if (drift == 1) {
						// While drifting, the skid image is drawn at the car's position and
						// heading before the car moves.
						translate(xcar, ycar);
						rotate(carAngle * PI / 180);
						// spuren
						image(spuren, 0, 0);
						rotate(-(carAngle * PI / 180));
						translate(-xcar, -ycar);

						if (driftY == 1) {
							if (ix > xcar) {
								xcar += abs(grip);
							}
							if (ix < xcar) {
								xcar -= abs(grip);
							}
							if (iy > ycar) {
								ycar += abs(grip);
							}
							if (iy < ycar) {
								ycar -= abs(grip);
							}
							if (angle - carAngle < 0) {
								if (abs(angle - carAngle) < 180) {
									carAngle -= (1);
								} else {
									if (abs(angle - carAngle) > 180) {
										carAngle += (1);
									}
								}
							} else {
								if (angle - carAngle > 0) {
									if (abs(angle - carAngle) < 180) {
										carAngle += (1);
									} else {
										if (abs(angle - carAngle) > 180) {
											carAngle -= (1);
										}
									}
								}
							}
						}

						if (driftX == 1) {
							if (ix > xcar) {
								xcar += abs(grip);
							}
							if (ix < xcar) {
								xcar -= abs(grip);
							}
							if (iy > ycar) {
								ycar += abs(grip);
							}
							if (iy < ycar) {
								ycar -= abs(grip);
							}
						}

						if (angle - carAngle < 0) {
							if (abs(angle - carAngle) < 180) {
								carAngle -= (1);
							} else {
								if (abs(angle - carAngle) > 180) {
									carAngle += (1);
								}
							}
						} else {
							if (angle - carAngle > 0) {
								if (abs(angle - carAngle) < 180) {
									carAngle += (1);
								} else {
									if (abs(angle - carAngle) > 180) {
										carAngle -= (1);
									}
								}
							}
						}

						drifttimer++;

						if (drifttimer > 30) {
							drifttimer = 0;
							drift = 0;
							driftX = 0;
							driftY = 0;
						}
					}
				}

				// Fixed zones, the same on every board: the top-right box arms the flag, and the
				// bottom-right box then clears it and raises lapd2.
				if (xcar >= 250 && xcar <= 480
						&& ycar <= 175 && ycar >= 0) {
					checkpoint = 1;
				}
				if (xcar >= 300 && xcar <= 480
						&& ycar <= 800 && ycar >= 570
						&& checkpoint == 1) {
					checkpoint = 0;
					lapd2++;
				}

				// The car is drawn rotated to its heading and tinted with the player's colour. The
				// move and turn are undone so the next car is placed from the same origin.
				translate(xcar, ycar);
				rotate(carAngle * PI / 180);
				tint(rot, gru, blu);
				image(car, 0, 0);
				noTint();
				rotate(-(carAngle * PI / 180));
				translate(-xcar, -ycar);

				// If the car's whole-pixel position did not change this frame, the target is
				// skipped, so the car cannot sit still on a point it cannot reach.
				if ((int) xcar == oldX && (int) ycar == oldY) {
					a++;
				}

				// A target counts as reached within 1 unit on both axes. The step is larger than
				// that, so the check above often does the advancing.
				if (ix - xcar > -1 && ix - xcar < 1
						&& iy - ycar > -1 && iy - ycar < 1) {
					a++;
				}

				// The run ends 3 points before the list end, because the next frame reads index
				// a+1 and a can grow twice in one frame. c keeps the final index, and a = -1 tells
				// draw() that this car has finished.
				if (a >= zielX.size() - 3) {
					c = a;
					a = -1;
					TimerStop = millis();
					translate(xcar, ycar);
					rotate(carAngle * PI / 180);
					tint(rot, gru, blu);
					image(car, 0, 0);
					noTint();
					rotate(-(carAngle * PI / 180));
					translate(-xcar, -ycar);
				}
			}

		}

		/**
		 * Returns the path index as a float. draw() compares it with -1 to see whether the car has
		 * finished.
		 */
		public float getA() {
			return a;
		}

		public int getU() {
			return u;
		}

		/**
		 * The finish moment in milliseconds since the sketch started, returned as a float for the
		 * time arithmetic in the results stage.
		 */
		public float getTime() {
			return TimerStop;
		}

		/**
		 * Draws the car, tinted, at its start position without rotation. Stage 1 uses it to show
		 * the cars of earlier players.
		 */
		public void showCar() {
			tint(rot, gru, blu);
			image(car, xa, ya);
			noTint();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();


		if (musicplayer != null) {
			musicplayer.release();
		}
	}

	/**
	 * The system back action is dropped here. The back key is handled in keyPressed() instead.
	 */
	@Override
	public void onBackPressed() {

	}

	@Override
	public void keyPressed() { // Key pressed function
		if (key == CODED) { // Check if coded key was pressed.
			// Now check keyCode to find out which key is pressed
			if (keyCode == KeyEvent.KEYCODE_BACK) {

				keyCode = 1;
				// Back returns the menu to its main page. It does not change stufe, so during a
				// race the race screen stays.
				ustufe = 0;

			}
		}
	}


	@Override
	public void mouseReleased() {

		// Only the position is stored. The pages act on x and y during the next draw() and then
		// clear them.
		x = mouseX;
		y = mouseY;
	}

	@Override
	public void mouseClicked() {
		x = mouseX;
		y = mouseY;
	}

	@Override
	public int sketchWidth() {
		// The sketch takes the full display. wX and hX then scale the 480x800 layout to it.
		return displayWidth;
	}

	@Override
	public int sketchHeight() {
		return displayHeight;
	}


	/**
	 * Keeps one sorted time list per track in a score file. Each save method inserts a new time in
	 * order and writes the list back.
	 */
	class Score {
		int time[] = new int[11];
		String words = "lol";

		/**
		 * Loads track 1's list, finds the first entry larger than the new time, moves entries i to
		 * 9 down one place and writes the time at i. For example, with 30, 40, 50 a time of 35
		 * gives 30, 35, 40, 50. When an insert happens the list needs at least 11 lines.
		 */
		public void save1(float Zeit1) {

			highscore1 = loadStrings("//data//data//com.dranevik.ssng.racerlite//files//score1.dat");

			for (int i = 0; i <= 9; i++) {
				// Each of the first ten lines must parse as a float. A time equal to an entry goes
				// after it, because only a strictly smaller time is inserted.
				if (Zeit1 < Float.parseFloat(highscore1[i])) {
					for (int j = 9; j >= i; j--) {
						highscore1[j + 1] = highscore1[j];
					}
					highscore1[i] = String.valueOf(Zeit1);
					break;
				}
			}
			// The whole array is written back, including the entry pushed down to index 10. If the
			// time beat no entry, the list is saved unchanged.
			saveStrings(scoreFile1, highscore1);
		}
		/**
		 * The same sorted insertion as save1(), for track 2.
		 */
		public void save2(float Zeit2) {

			highscore2 = loadStrings("//data//data//com.dranevik.ssng.racerlite//files//score2.dat");

			for (int i = 0; i <= 9; i++) {
				if (Zeit2 < Float.parseFloat(highscore2[i])) {
					for (int j = 9; j >= i; j--) {
						highscore2[j + 1] = highscore2[j];
					}
					highscore2[i] = String.valueOf(Zeit2);
					break;
				}
			}
			saveStrings(scoreFile2, highscore2);
		}
		/**
		 * The same sorted insertion as save1(), for track 3.
		 */
		public void save3(float Zeit3) {

			highscore3 = loadStrings("//data//data//com.dranevik.ssng.racerlite//files//score3.dat");

			for (int i = 0; i <= 9; i++) {
				if (Zeit3 < Float.parseFloat(highscore3[i])) {
					for (int j = 9; j >= i; j--) {
						highscore3[j + 1] = highscore3[j];
					}
					highscore3[i] = String.valueOf(Zeit3);
					break;
				}
			}
			saveStrings(scoreFile3, highscore3);
		}
		/**
		 * The same sorted insertion as save1(), for track 4.
		 */
		public void save4(float Zeit4) {

			highscore4 = loadStrings("//data//data//com.dranevik.ssng.racerlite//files//score4.dat");

			for (int i = 0; i <= 9; i++) {
				if (Zeit4 < Float.parseFloat(highscore4[i])) {
					for (int j = 9; j >= i; j--) {
						highscore4[j + 1] = highscore4[j];
					}
					highscore4[i] = String.valueOf(Zeit4);
					break;
				}
			}
			saveStrings(scoreFile4, highscore4);
		}
		/**
		 * The same sorted insertion as save1(), for track 5.
		 */
		public void save5(float Zeit5) {

			highscore5 = loadStrings("//data//data//com.dranevik.ssng.racerlite//files//score5.dat");

			for (int i = 0; i <= 9; i++) {
				if (Zeit5 < Float.parseFloat(highscore5[i])) {
					for (int j = 9; j >= i; j--) {
						highscore5[j + 1] = highscore5[j];
					}
					highscore5[i] = String.valueOf(Zeit5);
					break;
				}
			}
			saveStrings(scoreFile5, highscore5);
		}
		/**
		 * The same sorted insertion as save1(), for track 6.
		 */
		public void save6(float Zeit6) {

			highscore6 = loadStrings("//data//data//com.dranevik.ssng.racerlite//files//score6.dat");

			for (int i = 0; i <= 9; i++) {
				if (Zeit6 < Float.parseFloat(highscore6[i])) {
					for (int j = 9; j >= i; j--) {
						highscore6[j + 1] = highscore6[j];
					}
					highscore6[i] = String.valueOf(Zeit6);
					break;
				}
			}
			saveStrings(scoreFile6, highscore6);
		}
		/**
		 * The same sorted insertion as save1(), for track 7.
		 */
		public void save7(float Zeit7) {

			highscore7 = loadStrings("//data//data//com.dranevik.ssng.racerlite//files//score7.dat");

			for (int i = 0; i <= 9; i++) {
				if (Zeit7 < Float.parseFloat(highscore7[i])) {
					for (int j = 9; j >= i; j--) {
						highscore7[j + 1] = highscore7[j];
					}
					highscore7[i] = String.valueOf(Zeit7);
					break;
				}
			}
			saveStrings(scoreFile7, highscore7);
		}
		/**
		 * The same sorted insertion as save1(), for track 8.
		 */
		public void save8(float Zeit8) {

			highscore8 = loadStrings("//data//data//com.dranevik.ssng.racerlite//files//score8.dat");

			for (int i = 0; i <= 9; i++) {
				if (Zeit8 < Float.parseFloat(highscore8[i])) {
					for (int j = 9; j >= i; j--) {
						highscore8[j + 1] = highscore8[j];
					}
					highscore8[i] = String.valueOf(Zeit8);
					break;
				}
			}
			saveStrings(scoreFile8, highscore8);
		}

	}

	/**
	 * One board: it loads the board images into the shared outer fields, counts laps by walking an
	 * ordered chain of touch boxes in check(), and answers mask lookups for grass.
	 */
	class Stage {

		int loc, stageselect;

		float g2;

		boolean gras;

		/**
		 * checkpoint is the last box reached in the chain, and lap is the number of completed laps
		 * that getLap() reports.
		 */
		int checkpoint, lap = 0, lapd;

		/**
		 * stages picks the board, 1 to 8. Any other value loads nothing and leaves stage,
		 * rounddeckel and mask as they were, and check() then never advances.
		 */
		Stage(int stages, int lapc) {

			stageselect = stages;
			lapd = lapc;

			switch (stageselect) {
				case 1 :
					// Board 1 laden
					mask = loadImage("track1.png");
					// grasCheck() and wandCheck() read mask.pixels, which this call fills.
					mask.loadPixels();
					stage = loadImage("track1newBEST.png");
					rounddeckel = loadImage("rounddeckel1.png");
					break;

				case 2 :
					// Board 2 laden
					mask = loadImage("track2.png");
					mask.loadPixels();
					stage = loadImage("track2newBEST.png");
					rounddeckel = loadImage("rounddeckel2.png");
					break;

				case 3 :
					// Board 3 laden
					mask = loadImage("track3.png");
					mask.loadPixels();
					stage = loadImage("track3newBEST.png");
					rounddeckel = loadImage("rounddeckel3.png");
					break;

				case 4 :
					// Board 4 laden
					mask = loadImage("track4.png");
					mask.loadPixels();
					stage = loadImage("track4newBEST.png");
					rounddeckel = loadImage("rounddeckel4.png");
					break;

				case 5 :
					// Board 5 laden
					mask = loadImage("track5.png");
					mask.loadPixels();
					stage = loadImage("track5newBEST.png");
					rounddeckel = loadImage("rounddeckel5.png");
					break;

				case 6 :
					// Board 6 laden
					mask = loadImage("track6.png");
					mask.loadPixels();
					stage = loadImage("track6newBEST.png");
					rounddeckel = loadImage("rounddeckel6.png");
					break;

				case 7 :
					// Board 7 laden
					mask = loadImage("track7.png");
					mask.loadPixels();
					stage = loadImage("track7newBEST.png");
					rounddeckel = loadImage("rounddeckel7.png");
					break;

				case 8 :
					// Board 8 laden
					mask = loadImage("track8.png");
					mask.loadPixels();
					stage = loadImage("track8newBEST.png");
					rounddeckel = loadImage("rounddeckel8.png");
					break;

			}

			// Garbage Collector requesten
			System.gc();
			Runtime.getRuntime().gc();

		}

		/**
		 * Draws the board centred on the layout, covering the whole previous frame.
		 */
		public void showMap() {

			// Stage anzeigen
			image(stage, 240, 400);

		}

		/**
		 * Each box after the first moves checkpoint up only from the step before it, and the lap
		 * box clears it and counts a lap, so the boxes must be touched in order. The first box is
		 * tested with no condition and before the lap box, so a touch inside both sets checkpoint
		 * back to 1. For example, (600, 1100) on a 720x1280 screen is (400, 687.5) in layout
		 * units.
		 */
		public void check() {
			/* Beschreibungen leider sehr rudimentär :-(
			 * Jedes Rechteck, dass über ein Checkpoint liegt, zählt diesen ab; brauche man auf der X und Y Achse Grenzen/Puffer um die Erkennung 
			 * präzise zu machen. Besonders bei rechtwinklichen Ecken.
			 */

			switch (stageselect) {

				case 1 :

					// Board 1: five ordered boxes, then the lap box. The first box covers y 670
					// and up, so a lap is counted only where the lap box lies outside it, from y
					// 570 to just below 670.
					if ((mouseX / wX >= 300 && mouseX / wX <= 480)
							&& mouseY / hX <= 800 && mouseY / hX >= 670) {
						checkpoint = 1;
					}
					if ((mouseX / wX >= 0 && mouseX / wX <= 140)
							&& mouseY / hX <= 800
							&& mouseY / hX >= 640 && checkpoint == 1) {
						checkpoint = 2;
					}
					if ((mouseX / wX >= 120 && mouseX / wX <= 320)
							&& mouseY / hX <= 520
							&& mouseY / hX >= 290 && checkpoint == 2) {
						checkpoint = 3;
					}
					if ((mouseX / wX >= 0 && mouseX / wX <= 175)
							&& mouseY / hX <= 175
							&& mouseY / hX >= 0 && checkpoint == 3) {
						checkpoint = 4;
					}
					if ((mouseX / wX >= 250 && mouseX / wX <= 480)
							&& mouseY / hX <= 175
							&& mouseY / hX >= 0 && checkpoint == 4) {
						checkpoint = 5;
					}

					if ((mouseX / wX >= 300 && mouseX / wX <= 480)
							&& mouseY / hX <= 800
							&& mouseY / hX >= 570 && checkpoint == 5) {
						checkpoint = 0;
						// A completed lap also sets berechne, which lets abtasten() start the lap
						// overlay once.
						lap++;
						berechne = 1;
					}
					break;

				case 2 :

					// Board 2: five ordered boxes, then the same lap box as board 1. It likewise
					// counts only from y 570 to just below 660, below the first box.
					if ((mouseX / wX >= 220 && mouseX / wX <= 480)
							&& mouseY / hX <= 800 && mouseY / hX >= 660) {
						checkpoint = 1;
					}
					if ((mouseX / wX >= 0 && mouseX / wX <= 220)
							&& mouseY / hX <= 800
							&& mouseY / hX >= 640 && checkpoint == 1) {
						checkpoint = 2;
					}
					if ((mouseX / wX >= 0 && mouseX / wX <= 120)
							&& mouseY / hX <= 500
							&& mouseY / hX >= 400 && checkpoint == 2) {
						checkpoint = 3;
					}
					if ((mouseX / wX >= 0 && mouseX / wX <= 220)
							&& mouseY / hX <= 280
							&& mouseY / hX >= 130 && checkpoint == 3) {
						checkpoint = 4;
					}
					if ((mouseX / wX >= 215 && mouseX / wX <= 480)
							&& mouseY / hX <= 145
							&& mouseY / hX >= 0 && checkpoint == 4) {
						checkpoint = 5;
					}

					if ((mouseX / wX >= 300 && mouseX / wX <= 480)
							&& mouseY / hX <= 800
							&& mouseY / hX >= 570 && checkpoint == 5) {
						checkpoint = 0;
						lap++;
						berechne = 1;
					}
					break;

				case 3 :

					// Board 3: the first box is on the left, so the lap box on the right, x 315 to
					// 480 from y 250 down, counts anywhere inside it.
					if ((mouseX / wX >= 0 && mouseX / wX <= 140)
							&& mouseY / hX <= 800
							&& mouseY / hX >= 670) {
						checkpoint = 1;
					}
					if ((mouseX / wX >= 300 && mouseX / wX <= 480)
							&& mouseY / hX <= 800
							&& mouseY / hX >= 670 && checkpoint == 1) {
						checkpoint = 2;
					}
					if ((mouseX / wX >= 140 && mouseX / wX <= 340)
							&& mouseY / hX <= 480
							&& mouseY / hX >= 340 && checkpoint == 2) {
						checkpoint = 3;
					}
					if ((mouseX / wX >= 0 && mouseX / wX <= 140)
							&& mouseY / hX <= 300
							&& mouseY / hX >= 0 && checkpoint == 3) {
						checkpoint = 4;
					}
					if ((mouseX / wX >= 320 && mouseX / wX <= 480)
							&& mouseY / hX <= 100
							&& mouseY / hX >= 0 && checkpoint == 4) {
						checkpoint = 5;
					}

					if ((mouseX / wX >= 315 && mouseX / wX <= 480)
							&& mouseY / hX <= 800
							&& mouseY / hX >= 250 && checkpoint == 5) {
						checkpoint = 0;
						lap++;
						berechne = 1;
					}
					break;

				case 4 :

					// Board 4: six ordered boxes before the lap box, so the route has one more leg
					// than on boards 1 to 3.
					if ((mouseX / wX >= 140 && mouseX / wX <= 480)
							&& mouseY / hX <= 650
							&& mouseY / hX >= 530) {
						checkpoint = 1;
					}
					if ((mouseX / wX >= 315 && mouseX / wX <= 480)
							&& mouseY / hX <= 800
							&& mouseY / hX >= 670 && checkpoint == 1) {
						checkpoint = 2;
					}
					if ((mouseX / wX >= 0 && mouseX / wX <= 115)
							&& mouseY / hX <= 600
							&& mouseY / hX >= 350 && checkpoint == 2) {
						checkpoint = 3;
					}
					if ((mouseX / wX >= 0 && mouseX / wX <= 188)
							&& mouseY / hX <= 130
							&& mouseY / hX >= 0 && checkpoint == 3) {
						checkpoint = 4;
					}
					if ((mouseX / wX >= 105 && mouseX / wX <= 270)
							&& mouseY / hX <= 360
							&& mouseY / hX >= 130 && checkpoint == 4) {
						checkpoint = 5;
					}
					if ((mouseX / wX >= 195 && mouseX / wX <= 480)
							&& mouseY / hX <= 110
							&& mouseY / hX >= 0 && checkpoint == 5) {
						checkpoint = 6;
					}

					if ((mouseX / wX >= 315 && mouseX / wX <= 480)
							&& mouseY / hX <= 800
							&& mouseY / hX >= 250 && checkpoint == 6) {
						checkpoint = 0;
						lap++;
						berechne = 1;
					}
					break;

				case 5 :
					// Board 5: six ordered boxes. The first box lies inside the lap box, so a lap
					// is counted only from y 370 to just below 680.
					if ((mouseX / wX >= 310 && mouseX / wX <= 480)
							&& mouseY / hX <= 800
							&& mouseY / hX >= 680) {
						checkpoint = 1;
					}
					if ((mouseX / wX >= 0 && mouseX / wX <= 140)
							&& mouseY / hX <= 800
							&& mouseY / hX >= 680 && checkpoint == 1) {
						checkpoint = 2;
					}
					if ((mouseX / wX >= 125 && mouseX / wX <= 225)
							&& mouseY / hX <= 275
							&& mouseY / hX >= 170 && checkpoint == 2) {
						checkpoint = 3;
					}
					if ((mouseX / wX >= 225 && mouseX / wX <= 325)
							&& mouseY / hX <= 400
							&& mouseY / hX >= 285 && checkpoint == 3) {
						checkpoint = 4;
					}
					if ((mouseX / wX >= 0 && mouseX / wX <= 130)
							&& mouseY / hX <= 170
							&& mouseY / hX >= 0 && checkpoint == 4) {
						checkpoint = 5;
					}
					if ((mouseX / wX >= 310 && mouseX / wX <= 480)
							&& mouseY / hX <= 170
							&& mouseY / hX >= 0 && checkpoint == 5) {
						checkpoint = 6;
					}

					if ((mouseX / wX >= 310 && mouseX / wX <= 480)
							&& mouseY / hX <= 800
							&& mouseY / hX >= 370 && checkpoint == 6) {
						checkpoint = 0;
						lap++;
						berechne = 1;
					}
					break;

				case 6 :
					// Board 6: four ordered boxes. The lap box covers the first, so a lap is
					// counted only from y 390 to just below 670.
					if ((mouseX / wX >= 325 && mouseX / wX <= 480)
							&& mouseY / hX <= 800
							&& mouseY / hX >= 670) {
						checkpoint = 1;
					}
					if ((mouseX / wX >= 0 && mouseX / wX <= 120)
							&& mouseY / hX <= 800
							&& mouseY / hX >= 660 && checkpoint == 1) {
						checkpoint = 2;
					}
					if ((mouseX / wX >= 0 && mouseX / wX <= 120)
							&& mouseY / hX <= 140
							&& mouseY / hX >= 0 && checkpoint == 2) {
						checkpoint = 3;
					}
					if ((mouseX / wX >= 185 && mouseX / wX <= 480)
							&& mouseY / hX <= 170
							&& mouseY / hX >= 0 && checkpoint == 3) {
						checkpoint = 4;
					}
					if ((mouseX / wX >= 330 && mouseX / wX <= 480)
							&& mouseY / hX <= 800
							&& mouseY / hX >= 390 && checkpoint == 4) {
						checkpoint = 0;
						lap++;
						berechne = 1;
					}
					break;

				case 7 :
					// Board 7: five ordered boxes. A lap is counted only from y 495 to just below
					// 670, above the first box.
					if ((mouseX / wX >= 330 && mouseX / wX <= 480)
							&& mouseY / hX <= 800
							&& mouseY / hX >= 670) {
						checkpoint = 1;
					}
					if ((mouseX / wX >= 0 && mouseX / wX <= 130)
							&& mouseY / hX <= 800
							&& mouseY / hX >= 670 && checkpoint == 1) {
						checkpoint = 2;
					}
					if ((mouseX / wX >= 0 && mouseX / wX <= 140)
							&& mouseY / hX <= 240
							&& mouseY / hX >= 0 && checkpoint == 2) {
						checkpoint = 3;
					}
					if ((mouseX / wX >= 125 && mouseX / wX <= 340)
							&& mouseY / hX <= 670
							&& mouseY / hX >= 560 && checkpoint == 3) {
						checkpoint = 4;
					}
					if ((mouseX / wX >= 225 && mouseX / wX <= 480)
							&& mouseY / hX <= 310
							&& mouseY / hX >= 170 && checkpoint == 4) {
						checkpoint = 5;
					}
					if ((mouseX / wX >= 340 && mouseX / wX <= 480)
							&& mouseY / hX <= 800
							&& mouseY / hX >= 495 && checkpoint == 5) {
						checkpoint = 0;
						lap++;
						berechne = 1;
					}
					break;

				case 8 :
					// Board 8: six ordered boxes. The lap box, x 235 to 335, does not overlap the
					// first box, which starts at x 345.
					if ((mouseX / wX >= 345 && mouseX / wX <= 480)
							&& mouseY / hX <= 800
							&& mouseY / hX >= 685) {
						checkpoint = 1;
					}
					if ((mouseX / wX >= 90 && mouseX / wX <= 215)
							&& mouseY / hX <= 635
							&& mouseY / hX >= 550 && checkpoint == 1) {
						checkpoint = 2;
					}
					if ((mouseX / wX >= 0 && mouseX / wX <= 115)
							&& mouseY / hX <= 525
							&& mouseY / hX >= 290 && checkpoint == 2) {
						checkpoint = 3;
					}
					if ((mouseX / wX >= 105 && mouseX / wX <= 210)
							&& mouseY / hX <= 230
							&& mouseY / hX >= 110 && checkpoint == 3) {
						checkpoint = 4;
					}
					if ((mouseX / wX >= 0 && mouseX / wX <= 110)
							&& mouseY / hX <= 110
							&& mouseY / hX >= 0 && checkpoint == 4) {
						checkpoint = 5;
					}
					if ((mouseX / wX >= 235 && mouseX / wX <= 365)
							&& mouseY / hX <= 115
							&& mouseY / hX >= 0 && checkpoint == 5) {
						checkpoint = 6;
					}
					if ((mouseX / wX >= 235 && mouseX / wX <= 335)
							&& mouseY / hX <= 800
							&& mouseY / hX >= 445 && checkpoint == 6) {
						checkpoint = 0;
						lap++;
						berechne = 1;
					}
					break;
			}

		}

		/**
		 * Clears the checkpoint progress and the lap count, as the line starts again.
		 */
		public void reset() {
			// The next touch of the first box starts the chain again from step 1.
			checkpoint = 0;
			lap = 0;
		}

		public int getLap() {
			return lap;
		}

		/**
		 * True means grass, read from the green channel of mask at (xcar, ycar).
		 */
		public boolean grasCheck(int xcar, int ycar) {

			/* Fragt den Grünwert des Bildes an der Position ab; Grün ab 250 ist Wiese.
			 */

			try {

				// Indexes mask with the sketch's width, so mask must be exactly as wide as the
				// window. For example, (10, 2) at width 480 reads pixel 970.
				loc = xcar + ycar * width;

				// If loc is out of range, the exception is swallowed and g2 keeps the value of the
				// last lookup.
				g2 = green(mask.pixels[loc]);

			} catch (Exception e) {

			}

			if (g2 < 250) {
				gras = false; // asphalt
			} else {
				gras = true; // wiese
			}

			return gras;

		}

		/**
		 * Uses the same mask lookup as grasCheck(), with the same width rule and the same fallback
		 * to the previous g2 when the index is out of range. loc, g2 and gras are shared between
		 * the two checks.
		 */
		public boolean wandCheck(int xcar, int ycar) {

			try {

				loc = xcar + ycar * width;

				g2 = green(mask.pixels[loc]);

			} catch (Exception e) {

			}

			// true, wenn der Grünwert höchstens 12 ist
			if (g2 > 8 && 12 < g2) {
				gras = false;
			} else {
				gras = true;
			}

			return gras;

		}

	}


	// main program starts here

	@Override
	public void draw() {
		// Everything drawn after this is in 480x800 layout units. Processing resets the transform
		// at the start of each draw(), so the scale does not build up.
		scale(wX, hX);

		// Stage -3 fades the logo in and out on black, and takes the button labels from zeilen by
		// fixed indexes.
		if (stufe == -3) // Image before Intro
		{

			zeilen = loadStrings("english.txt");

			startb.loadText(zeilen[2]);
			highscoreb.loadText(zeilen[4]);
			creditsb.loadText(zeilen[1]);
			optionsb.loadText(zeilen[3]);
			backb.loadText(zeilen[5]);
			options2b.loadText(zeilen[31]);
			exitb.loadText(zeilen[30]);
			men.loadText(zeilen[9]);
			res.loadText(zeilen[8]);

			background(0);
			tint(255, 255, 255, mayo);
			image(MayoLogo, 240, 400);
			noTint();

			// Alpha rises by 5 from 1 until it passes 300, about 60 frames, then falls by 5 until
			// it is below -5, about 62 frames. Values above 255 are drawn fully opaque, so the
			// logo holds for a while at the top.
			if (mayot == 0) {
				mayo = mayo + 5;
			}
			if (mayot == 1) {
				mayo = mayo - 5;
			}

			if (mayo > 300) {
				mayot = 1;
			}
			if (mayo < -5) {
				stufe++;
				x = 0;
				y = 0;
			}

		} // Image before Intro

		// Stage -2 slides the car and the title down by 40 units per frame; the title stops at its
		// rest position once inx2 reaches 0.
		if (stufe == -2) // Intro
		{
			image(bgm, 240, 400);
			image(introCAR, 240, inx + 400);
			image(introTEXT, 240, inx2 + 400);
			if (aud == 1) {
				musicplayer.start(); // bgm
			}

			if (timerIntro < 0) {
				rotate(1.57f);
				fill(255, 255, 255, blink);

				if (blinkA == 1) {
					blink = blink + 5;
				}

				if (blinkA == 0) {
					blink = blink - 5;
				}

				if (blink < 0) {
					blinkA = 1;
				}

				if (blink > 255) {
					blinkA = 0;
				}

				text(zeilen[0] + "...", 300, -30);

				rotate(-1.57f);

				// x and y are above 0 only after a release, so any tap once the prompt shows moves
				// on to stage -1.
				if (x > 0 && y > 0) {
					if (vib == 1) {
						gNotificationManager.notify(1, gNotification);
					}
					x = 0;
					y = 0;
					stufe++;
				}
			}
			inx = inx + 40;
			inx2 = inx2 + 40;
			if (inx2 > 0) {
				inx2 = 0;
			}
			timerIntro--;

		} // Intro

		// Stage -1 runs a single frame: it drops the intro images, writes the default list to each
		// missing score file and goes to the menu.
		if (stufe == -1) // create saves files
		{

			introTEXT = null;
			introCAR = null;
			MayoLogo = null;

			File f = new File(dataPath("//data//data//com.dranevik.ssng.racerlite//files//score1.dat"));
			if (!f.exists()) {
				try {
					saveStrings(scoreFile1, std);
				} catch (ArrayIndexOutOfBoundsException e) {
					
				}
			}
			File f2 = new File(dataPath("//data//data//com.dranevik.ssng.racerlite//files//score2.dat"));
			if (!f2.exists()) {
				try {
					saveStrings(scoreFile2, std);
				} catch (ArrayIndexOutOfBoundsException e) {
					
				}
			}
			File f3 = new File(dataPath("//data//data//com.dranevik.ssng.racerlite//files//score3.dat"));
			if (!f3.exists()) {
				try {
					saveStrings(scoreFile3, std);
				} catch (ArrayIndexOutOfBoundsException e) {
					
				}
			}
			File f4 = new File(dataPath("//data//data//com.dranevik.ssng.racerlite//files//score4.dat"));
			if (!f4.exists()) {
				try {
					saveStrings(scoreFile4, std);
				} catch (ArrayIndexOutOfBoundsException e) {
					
				}
			}
			File f5 = new File(dataPath("//data//data//com.dranevik.ssng.racerlite//files//score5.dat"));
			if (!f5.exists()) {
				try {
					saveStrings(scoreFile5, std);
				} catch (ArrayIndexOutOfBoundsException e) {
					
				}
			}
			File f6 = new File(dataPath("//data//data//com.dranevik.ssng.racerlite//files//score6.dat"));
			if (!f6.exists()) {
				try {
					saveStrings(scoreFile6, std);
				} catch (ArrayIndexOutOfBoundsException e) {
					
				}
			}
			File f7 = new File(dataPath("//data//data//com.dranevik.ssng.racerlite//files//score7.dat"));
			if (!f7.exists()) {
				try {
					saveStrings(scoreFile7, std);
				} catch (ArrayIndexOutOfBoundsException e) {
					
				}
			}
			File f8 = new File(dataPath("//data//data//com.dranevik.ssng.racerlite//files//score8.dat"));
			if (!f8.exists()) {
				try {
					saveStrings(scoreFile8, std);
				} catch (ArrayIndexOutOfBoundsException e) {
					
				}
			}

			System.gc();
			Runtime.getRuntime().gc();

			stufe = 0;

		} // create saves files

		if (stufe == 0) // Menu
		{

			// The background and the street are redrawn each menu frame, covering the previous
			// page.
			image(bgm, 240, 400);
			image(street, 240, 140);

			switch (ustufe) {

			case 1: // Singleplayer

				// Lock states are read from saves.dat once for each player who enters the car
				// page.
				if (einm == 1) {
					saves = loadStrings("//data//data//com.dranevik.ssng.racerlite//files//saves.dat");
					einm = 0;
				}

				image(platte, 260, 470);
				image(carselect, 429, 470);

				// Each colour bar is tinted with its current channel value, knob minus 127, so it
				// shows the chosen strength.
				tint(chooseRotX - 127, 0.0f, 0.0f);
				image(barCins, 255, 668);
				noTint();
				image(bar, 255, 670);

				tint(0.0f, chooseGruX - 127, 0.0f);
				image(barCins, 255, 713);
				noTint();
				image(bar, 255, 715);

				tint(0.0f, 0.0f, chooseBlaX - 127);
				image(barCins, 255, 758);
				noTint();
				image(bar, 255, 760);

				image(barChoose, chooseRotX, 670);
				image(barChoose, chooseGruX, 715);
				image(barChoose, chooseBlaX, 760);
				// Turning by 1.57 radians maps (a, b) to about (-b, a), so the label written at
				// (310, -445) appears near layout (445, 310) and reads down the screen.
				rotate(1.57f);

				fill(255, 255, 0);
				text(zeilen[7] + ": ", 310, -445);
				fill(255, 0, 0);
				text(players, 387, -445);

				fill(255, 255, 0);
				text(zeilen[12] + ": " + carname, 310, -425);
				text(zeilen[14] + ": " + carcountry, 310, -405);
				text(zeilen[37] + ": " + carspeed, 520, -425);
				text(zeilen[38] + ": " + cargrip, 520, -405);
				rotate(-1.57f);

				// Colour swatches. A swatch with channel c puts the knob at 128 + c. The clamp
				// below caps it at 380, so 255 ends as 253 once 127 is subtracted, and 0 ends as 1.
				if (mouseY >= 300 * hX && mouseY <= 329 * hX && mouseX >= 132 * wX && mouseX <= 165 * wX) {

					chooseRotX = 128 + 41;
					chooseGruX = 128 + 41;
					chooseBlaX = 128 + 41; // weissgrau
				}
				if (mouseY >= 331 * hX && mouseY <= 360 * hX && mouseX >= 132 * wX && mouseX <= 165 * wX) {

					chooseRotX = 128 + 255;
					chooseGruX = 128 + 255;
					chooseBlaX = 128 + 255; // weiß
				}
				if (mouseY >= 362 * hX && mouseY <= 391 * hX && mouseX >= 132 * wX && mouseX <= 165 * wX) {

					chooseRotX = 128 + 255;
					chooseGruX = 128 + 0;
					chooseBlaX = 128 + 0; // rot
				}
				if (mouseY >= 393 * hX && mouseY <= 422 * hX && mouseX >= 132 * wX && mouseX <= 165 * wX) {

					chooseRotX = 128 + 249;
					chooseGruX = 128 + 109;
					chooseBlaX = 128 + 6;// orange
				}
				if (mouseY >= 424 * hX && mouseY <= 453 * hX && mouseX >= 132 * wX && mouseX <= 165 * wX) {

					chooseRotX = 128 + 0;
					chooseGruX = 128 + 183;
					chooseBlaX = 128 + 0;// grün
				}
				if (mouseY >= 455 * hX && mouseY <= 484 * hX && mouseX >= 132 * wX && mouseX <= 165 * wX) {

					chooseRotX = 128 + 0;
					chooseGruX = 128 + 162;
					chooseBlaX = 128 + 232;// Aqa
				}
				if (mouseY >= 486 * hX && mouseY <= 515 * hX && mouseX >= 132 * wX && mouseX <= 165 * wX) {

					chooseRotX = 128 + 0;
					chooseGruX = 128 + 0;
					chooseBlaX = 128 + 160;// dunkelblau
				}
				if (mouseY >= 517 * hX && mouseY <= 546 * hX && mouseX >= 132 * wX && mouseX <= 165 * wX) {

					chooseRotX = 128 + 255;
					chooseGruX = 128 + 70;
					chooseBlaX = 128 + 131;// pink
				}
				if (mouseY >= 548 * hX && mouseY <= 577 * hX && mouseX >= 132 * wX && mouseX <= 165 * wX) {

					chooseRotX = 128 + 128;
					chooseGruX = 128 + 64;
					chooseBlaX = 128 + 0;// dunkelrot
				}
				if (mouseY >= 579 * hX && mouseY <= 608 * hX && mouseX >= 132 * wX && mouseX <= 165 * wX) {

					chooseRotX = 128 + 255;
					chooseGruX = 128 + 255;
					chooseBlaX = 128 + 0;// gelb
				}
				if (mouseY >= 610 * hX && mouseY <= 640 * hX && mouseX >= 132 * wX && mouseX <= 165 * wX) {

					chooseRotX = 128 + 200;
					chooseGruX = 128 + 200;
					chooseBlaX = 128 + 200;// silver
				}

				// Dragging inside the red bar moves the knob straight to the finger. The arrow
				// boxes below move it by 5 per tap, and x is cleared so one tap is one step.
				if (mouseY >= 654 * hX && mouseY <= 687 * hX && mouseX >= 127 * wX && mouseX <= 382 * wX) {

					chooseRotX = (int) (mouseX / wX);
				}

				if (x >= wX * 90 && x <= wX * 120 && y >= hX * 653 && y <= hX * 686) {

					if (vib == 1) {
						gNotificationManager.notify(1, gNotification);
					}

					chooseRotX = chooseRotX - 5;
					x = 0;
				}

				if (x >= wX * 387 && x <= wX * 418 && y >= hX * 653 && y <= hX * 686) {
					if (vib == 1) {
						gNotificationManager.notify(1, gNotification);
					}
					chooseRotX = chooseRotX + 5;
					x = 0;
				}

				// Clamps the knob to the bar; for example, a tap on minus at 130 gives 125, which
				// is raised back to 128.
				if (chooseRotX < 128) {
					chooseRotX = 128;
				}
				if (chooseRotX > 380) {
					chooseRotX = 380;
				}

				// The channel value goes to the player now being set up. For example, a knob at
				// 200 gives red 73.
				switch (players) {

				case 1:
					rot1 = chooseRotX - 127;
					break;
				case 2:
					rot2 = chooseRotX - 127;
					break;
				case 3:
					rot3 = chooseRotX - 127;
					break;
				case 4:
					rot4 = chooseRotX - 127;
					break;

				} // end players rot switch

				if (mouseY >= 699 * hX && mouseY <= 732 * hX && mouseX >= 127 * wX && mouseX <= 382 * wX) {

					chooseGruX = (int) (mouseX / wX);
				}

				if (x >= wX * 90 && x <= wX * 120 && y >= hX * 688 && y <= hX * 711) {
					if (vib == 1) {
						gNotificationManager.notify(1, gNotification);
					}
					chooseGruX = chooseGruX - 5;
					x = 0;
				}

				if (x >= wX * 387 && x <= wX * 418 && y >= hX * 688 && y <= hX * 711) {
					if (vib == 1) {
						gNotificationManager.notify(1, gNotification);
					}
					chooseGruX = chooseGruX + 5;
					x = 0;
				}

				if (chooseGruX < 128) {
					chooseGruX = 128;
				}
				if (chooseGruX > 380) {
					chooseGruX = 380;
				}
				switch (players) {

				case 1:
					gru1 = chooseGruX - 127;
					break;
				case 2:
					gru2 = chooseGruX - 127;
					break;
				case 3:
					gru3 = chooseGruX - 127;
					break;
				case 4:
					gru4 = chooseGruX - 127;
					break;

				} // end players gru switch

				if (mouseY >= 744 * hX && mouseY <= 777 * hX && mouseX >= 127 * wX && mouseX <= 382 * wX) {

					chooseBlaX = (int) (mouseX / wX);
				}

				if (x >= wX * 90 && x <= wX * 120 && y >= hX * 736 && y <= hX * 767) {
					if (vib == 1) {
						gNotificationManager.notify(1, gNotification);
					}
					chooseBlaX = chooseBlaX - 5;
					x = 0;
				}

				if (x >= wX * 387 && x <= wX * 418 && y >= hX * 736 && y <= hX * 767) {
					if (vib == 1) {
						gNotificationManager.notify(1, gNotification);
					}
					chooseBlaX = chooseBlaX + 5;
					x = 0;
				}

				if (chooseBlaX < 128) {
					chooseBlaX = 128;
				}
				if (chooseBlaX > 380) {
					chooseBlaX = 380;
				}

				switch (players) {

				case 1:
					bla1 = chooseBlaX - 127;
					break;
				case 2:
					bla2 = chooseBlaX - 127;
					break;
				case 3:
					bla3 = chooseBlaX - 127;
					break;
				case 4:
					bla4 = chooseBlaX - 127;
					break;

				} // end players bla switch

				// The box above the car preview steps to the previous car, wrapping 1 to 10.
				if (x >= wX * 200 && x <= wX * 320 && y >= hX * 300 && y <= hX * 345) {
					if (vib == 1) {
						gNotificationManager.notify(1, gNotification);
					}
					x = 0;

					switch (players) {

					case 1:
						carselection1--;
						if (carselection1 == 0) {
							carselection1 = 10;
						}
						break;
					case 2:
						carselection2--;
						if (carselection2 == 0) {
							carselection2 = 10;
						}
						break;
					case 3:
						carselection3--;
						if (carselection3 == 0) {
							carselection3 = 10;
						}
						break;
					case 4:
						carselection4--;
						if (carselection4 == 0) {
							carselection4 = 10;
						}
						break;
					case 5:
						carselection5--;
						if (carselection5 == 0) {
							carselection5 = 10;
						}
						break;
					case 6:
						carselection6--;
						if (carselection6 == 0) {
							carselection6 = 10;
						}
						break;
					case 7:
						carselection7--;
						if (carselection7 == 0) {
							carselection7 = 10;
						}
						break;
					case 8:
						carselection8--;
						if (carselection8 == 0) {
							carselection8 = 10;
						}
						break;
					case 9:
						carselection9--;
						if (carselection9 == 0) {
							carselection9 = 10;
						}
						break;
					case 10:
						carselection10--;
						if (carselection10 == 0) {
							carselection10 = 10;
						}
						break;

					} // end players carselection-- switch

				}

				// The box below the car preview steps to the next car, wrapping 10 to 1.
				if (x >= wX * 200 && x <= wX * 320 && y >= hX * 600 && y <= hX * 645) {
					if (vib == 1) {
						gNotificationManager.notify(1, gNotification);
					}
					x = 0;
					switch (players) {

					case 1:
						carselection1++;
						if (carselection1 == 11) {
							carselection1 = 1;
						}
						break;
					case 2:
						carselection2++;
						if (carselection2 == 11) {
							carselection2 = 1;
						}
						break;
					case 3:
						carselection3++;
						if (carselection3 == 11) {
							carselection3 = 1;
						}
						break;
					case 4:
						carselection4++;
						if (carselection4 == 11) {
							carselection4 = 1;
						}
						break;
					case 5:
						carselection5++;
						if (carselection5 == 11) {
							carselection5 = 1;
						}
						break;
					case 6:
						carselection6++;
						if (carselection6 == 11) {
							carselection6 = 1;
						}
						break;
					case 7:
						carselection7++;
						if (carselection7 == 11) {
							carselection7 = 1;
						}
						break;
					case 8:
						carselection8++;
						if (carselection8 == 11) {
							carselection8 = 1;
						}
						break;
					case 9:
						carselection9++;
						if (carselection9 == 11) {
							carselection9 = 1;
						}
						break;
					case 10:
						carselection10++;
						if (carselection10 == 11) {
							carselection10 = 1;
						}
						break;

					} // end carselection++ switch

				}

				autorotation = autorotation + 0.01f;

				// The preview is drawn around its own centre, so it spins in place by
				// autorotation.
				translate(268, 475);
				rotate(autorotation);

				switch (players) { // start carselection1 switch

				case 1:
					tint(rot1, gru1, bla1);

					switch (carselection1) {

					case 1:
						// Only the shown preview is kept: the other nine are dropped and the
						// current one is loaded from disk again each frame.
						carselect2 = null; // clear PImage for carselection
						carselect3 = null;
						carselect4 = null;
						carselect5 = null;
						carselect6 = null;
						carselect7 = null;
						carselect8 = null;
						carselect9 = null;
						carselect10 = null;

						carselect1 = loadImage("carselect1.png");
						image(carselect1, 0, 0);
						// Cars 1 to 3 are always free. The stats shown are fixed strings for the
						// page and are not the speed and grip values CarEng uses.
						carlocked = 0;
						carname = "Kugo";
						carcountry = "Bosnia";
						carspeed = "120";
						cargrip = "5";

						break;

					case 2:
						carselect1 = null; // clear PImage for carselection
						carselect3 = null;
						carselect4 = null;
						carselect5 = null;
						carselect6 = null;
						carselect7 = null;
						carselect8 = null;
						carselect9 = null;
						carselect10 = null;

						carselect2 = loadImage("carselect2.png");
						image(carselect2, 0, 0);
						carlocked = 0;
						carname = "Cruncher";
						carcountry = "Austria";
						carspeed = "140";
						cargrip = "6";

						break;

					case 3:
						carselect1 = null; // clear PImage for carselection
						carselect2 = null;
						carselect4 = null;
						carselect5 = null;
						carselect6 = null;
						carselect7 = null;
						carselect8 = null;
						carselect9 = null;
						carselect10 = null;

						carselect3 = loadImage("carselect3.png");
						image(carselect3, 0, 0);
						carlocked = 0;
						carname = "Creemy";
						carcountry = "Croatia";
						carspeed = "130";
						cargrip = "7";

						break;
					case 4:
						carselect1 = null; // clear PImage for carselection
						carselect2 = null;
						carselect3 = null;
						carselect5 = null;
						carselect6 = null;
						carselect7 = null;
						carselect8 = null;
						carselect9 = null;
						carselect10 = null;

						carselect4 = loadImage("carselect4.png");
						image(carselect4, 0, 0);
						// The spin is undone before the lock icon is drawn and put back after it,
						// so the icon stays upright on the spinning car.
						rotate(-autorotation);
						image(carlock, 9, 0);
						carlocked = 1;
						rotate(autorotation);
						carname = "TanVan";
						carcountry = "France";
						carspeed = "150";
						cargrip = "8";

						break;

					case 5:
						carselect1 = null; // clear PImage for carselection
						carselect2 = null;
						carselect3 = null;
						carselect4 = null;
						carselect6 = null;
						carselect7 = null;
						carselect8 = null;
						carselect9 = null;
						carselect10 = null;

						carselect5 = loadImage("carselect5.png");
						image(carselect5, 0, 0);
						rotate(-autorotation);
						image(carlock, 9, 0);
						carlocked = 1;
						rotate(autorotation);
						carname = "Kamiranu";
						carcountry = "Korea";
						carspeed = "160";
						cargrip = "7";

						break;

					case 6:
						carselect1 = null; // clear PImage for carselection
						carselect2 = null;
						carselect3 = null;
						carselect4 = null;
						carselect5 = null;
						carselect7 = null;
						carselect8 = null;
						carselect9 = null;
						carselect10 = null;

						carselect6 = loadImage("carselect6.png");
						image(carselect6, 0, 0);
						rotate(-autorotation);
						// For player 1, car 6 is free once slot 10 of saves is not 0. Player 2
						// always sees it locked.
						if (Integer.parseInt(saves[10]) == 0) {
							image(carlock, 9, 0);
							carlocked = 1;
						} else {
							carlocked = 0;
						}
						rotate(autorotation);
						carname = "Monstarix";
						carcountry = "Australia";
						carspeed = "170";
						cargrip = "10";

						break;

					case 7:
						carselect1 = null; // clear PImage for carselection
						carselect2 = null;
						carselect3 = null;
						carselect4 = null;
						carselect5 = null;
						carselect6 = null;
						carselect8 = null;
						carselect9 = null;
						carselect10 = null;

						carselect7 = loadImage("carselect7.png");
						image(carselect7, 0, 0);
						rotate(-autorotation);
						image(carlock, 9, 0);
						carlocked = 1;
						rotate(autorotation);
						carname = "Bestiorz";
						carcountry = "Poland";
						carspeed = "190";
						cargrip = "7";

						break;

					case 8:
						carselect1 = null; // clear PImage for carselection
						carselect2 = null;
						carselect3 = null;
						carselect4 = null;
						carselect5 = null;
						carselect6 = null;
						carselect7 = null;
						carselect9 = null;
						carselect10 = null;

						carselect8 = loadImage("carselect8.png");
						image(carselect8, 0, 0);
						rotate(-autorotation);
						image(carlock, 9, 0);
						carlocked = 1;
						rotate(autorotation);
						carname = "Kakatus";
						carcountry = "Mexico";
						carspeed = "200";
						cargrip = "6";

						break;

					case 9:
						carselect1 = null; // clear PImage for carselection
						carselect2 = null;
						carselect3 = null;
						carselect4 = null;
						carselect5 = null;
						carselect6 = null;
						carselect7 = null;
						carselect8 = null;
						carselect10 = null;

						carselect9 = loadImage("carselect9.png");
						image(carselect9, 0, 0);
						rotate(-autorotation);
						image(carlock, 9, 0);
						carlocked = 1;
						rotate(autorotation);
						carname = "Izumi";
						carcountry = "Japan";
						carspeed = "230";
						cargrip = "4";

						break;

					case 10:
						carselect1 = null; // clear PImage for carselection
						carselect2 = null;
						carselect3 = null;
						carselect4 = null;
						carselect5 = null;
						carselect6 = null;
						carselect7 = null;
						carselect8 = null;
						carselect9 = null;

						carselect10 = loadImage("carselect10.png");
						image(carselect10, 0, 0);
						rotate(-autorotation);
						image(carlock, 9, 0);
						carlocked = 1;
						rotate(autorotation);
						carname = "Speedix";
						carcountry = "USA";
						carspeed = "250";
						cargrip = "2";

						break;

					} // end carselection1 switch

					noTint();
					break;
				case 2: // start carselection2 switch
					tint(rot2, gru2, bla2);

					switch (carselection2) {

					case 1:
						carselect2 = null; // clear PImage for carselection
						carselect3 = null;
						carselect4 = null;
						carselect5 = null;
						carselect6 = null;
						carselect7 = null;
						carselect8 = null;
						carselect9 = null;
						carselect10 = null;

						carselect1 = loadImage("carselect1.png");
						image(carselect1, 0, 0);
						carlocked = 0;
						carname = "Kugo";
						carcountry = "Bosnia";
						carspeed = "120";
						cargrip = "5";

						break;

					case 2:
						carselect1 = null; // clear PImage for carselection
						carselect3 = null;
						carselect4 = null;
						carselect5 = null;
						carselect6 = null;
						carselect7 = null;
						carselect8 = null;
						carselect9 = null;
						carselect10 = null;

						carselect2 = loadImage("carselect2.png");
						image(carselect2, 0, 0);
						carlocked = 0;
						carname = "Cruncher";
						carcountry = "Austria";
						carspeed = "140";
						cargrip = "6";

						break;

					case 3:
						carselect1 = null; // clear PImage for carselection
						carselect2 = null;
						carselect4 = null;
						carselect5 = null;
						carselect6 = null;
						carselect7 = null;
						carselect8 = null;
						carselect9 = null;
						carselect10 = null;

						carselect3 = loadImage("carselect3.png");
						image(carselect3, 0, 0);
						carlocked = 0;
						carname = "Creemy";
						carcountry = "Croatia";
						carspeed = "130";
						cargrip = "7";

						break;
					case 4:
						carselect1 = null; // clear PImage for carselection
						carselect2 = null;
						carselect3 = null;
						carselect5 = null;
						carselect6 = null;
						carselect7 = null;
						carselect8 = null;
						carselect9 = null;
						carselect10 = null;

						carselect4 = loadImage("carselect4.png");
						image(carselect4, 0, 0);
						rotate(-autorotation);
						image(carlock, 9, 0);
						carlocked = 1;
						rotate(autorotation);
						carname = "TanVan";
						carcountry = "France";
						carspeed = "150";
						cargrip = "8";

						break;

					case 5:
						carselect1 = null; // clear PImage for carselection
						carselect2 = null;
						carselect3 = null;
						carselect4 = null;
						carselect6 = null;
						carselect7 = null;
						carselect8 = null;
						carselect9 = null;
						carselect10 = null;

						carselect5 = loadImage("carselect5.png");
						image(carselect5, 0, 0);
						rotate(-autorotation);
						image(carlock, 9, 0);
						carlocked = 1;
						rotate(autorotation);
						carname = "Kamiranu";
						carcountry = "Korea";
						carspeed = "160";
						cargrip = "7";

						break;

					case 6:
						carselect1 = null; // clear PImage for carselection
						carselect2 = null;
						carselect3 = null;
						carselect4 = null;
						carselect5 = null;
						carselect7 = null;
						carselect8 = null;
						carselect9 = null;
						carselect10 = null;

						carselect6 = loadImage("carselect6.png");
						image(carselect6, 0, 0);
						rotate(-autorotation);
						image(carlock, 9, 0);
						carlocked = 1;
						rotate(autorotation);
						carname = "Monstarix";
						carcountry = "Australia";
						carspeed = "170";
						cargrip = "10";

						break;

					case 7:
						carselect1 = null; // clear PImage for carselection
						carselect2 = null;
						carselect3 = null;
						carselect4 = null;
						carselect5 = null;
						carselect6 = null;
						carselect8 = null;
						carselect9 = null;
						carselect10 = null;

						carselect7 = loadImage("carselect7.png");
						image(carselect7, 0, 0);
						rotate(-autorotation);
						image(carlock, 9, 0);
						carlocked = 1;
						rotate(autorotation);
						carname = "Bestiorz";
						carcountry = "Poland";
						carspeed = "190";
						cargrip = "7";

						break;

					case 8:
						carselect1 = null; // clear PImage for carselection
						carselect2 = null;
						carselect3 = null;
						carselect4 = null;
						carselect5 = null;
						carselect6 = null;
						carselect7 = null;
						carselect9 = null;
						carselect10 = null;

						carselect8 = loadImage("carselect8.png");
						image(carselect8, 0, 0);
						rotate(-autorotation);
						image(carlock, 9, 0);
						carlocked = 1;
						rotate(autorotation);
						carname = "Kakatus";
						carcountry = "Mexico";
						carspeed = "200";
						cargrip = "6";

						break;

					case 9:
						carselect1 = null; // clear PImage for carselection
						carselect2 = null;
						carselect3 = null;
						carselect4 = null;
						carselect5 = null;
						carselect6 = null;
						carselect7 = null;
						carselect8 = null;
						carselect10 = null;

						carselect9 = loadImage("carselect9.png");
						image(carselect9, 0, 0);
						rotate(-autorotation);
						image(carlock, 9, 0);
						carlocked = 1;
						rotate(autorotation);
						carname = "Izumi";
						carcountry = "Japan";
						carspeed = "230";
						cargrip = "4";

						break;

					case 10:
						carselect1 = null; // clear PImage for carselection
						carselect2 = null;
						carselect3 = null;
						carselect4 = null;
						carselect5 = null;
						carselect6 = null;
						carselect7 = null;
						carselect8 = null;
						carselect9 = null;

						carselect10 = loadImage("carselect10.png");
						image(carselect10, 0, 0);
						rotate(-autorotation);
						image(carlock, 9, 0);
						carlocked = 1;
						rotate(autorotation);
						carname = "Speedix";
						carcountry = "USA";
						carspeed = "250";
						cargrip = "2";

						break;

					} // end carselection2 switch

					noTint();
					break;

				}// end players carselection switch

				// A tap on an unlocked car confirms the choice for this player and moves to the
				// next one, whose lock states are reloaded through einm.
				if (carlocked == 0 && ustufe == 1 && x >= wX * 190 && x <= wX * 340 && y <= hX * 560
						&& y >= hX * 390) {
					if (vib == 1) {
						gNotificationManager.notify(1, gNotification);
					}
					x = 0;
					players++;
					einm = 1;
				}

				// Once every player has chosen, all eight track previews are loaded for the track
				// page and the menu moves there.
				if (players > player) {

					track1 = loadImage("track1newBEST.png");
					track2 = loadImage("track2newBEST.png");
					track3 = loadImage("track3newBEST.png");
					track4 = loadImage("track4newBEST.png");
					track5 = loadImage("track5newBEST.png");
					track6 = loadImage("track6newBEST.png");
					track7 = loadImage("track7newBEST.png");
					track8 = loadImage("track8newBEST.png");

					x = 0;

					ustufe = 6;
					einm = 1;

				}

				rotate(-autorotation);

				translate(-268, -475);

				break; // Singleplayer

			case 2: // highscore

				image(highscore, 300, 500);
				rotate(1.57f);

				// highscoreSelect picks which track's list is shown. For each track the image and
				// list are loaded once while einm is 1.
				switch (highscoreSelect) {
				case 1:
					if (einm == 1)
					{
						track2 = null;
						track3 = null;
						track4 = null;
						track5 = null;
						track6 = null;
						track7 = null;
						track8 = null;

						track1 = loadImage("track1newBEST.png");
						highscore1 = loadStrings("//data//data//com.dranevik.ssng.racerlite//files//score1.dat");
						einm = 0; // lade highscores
					}

					// The preview image is drawn unrotated, between two turns, while the texts
					// around it are drawn sideways.
					rotate(-1.57f);
					image(track1, 420, 334, 70, 130);
					rotate(1.57f);
					fill(0);
					text(zeilen[15], 265, -350);
					fill(255, 255, 0);
					text("Vienna X", 270, -330);
					fill(0);
					text(zeilen[16], 265, -310);
					fill(255, 255, 0);
					text("Austria", 270, -290);
					fill(255, 255, 0);
					text("1.          " + highscore1[0], 430, -390);
					text("2.          " + highscore1[1], 430, -365);
					text("3.          " + highscore1[2], 430, -340);
					text("4.          " + highscore1[3], 430, -315);
					text("5.          " + highscore1[4], 430, -290);
					text("6.          " + highscore1[5], 430, -265);
					text("7.          " + highscore1[6], 430, -240);
					text("8.          " + highscore1[7], 430, -215);
					text("9.          " + highscore1[8], 430, -190);
					text("10.        " + highscore1[9], 430, -165);
					break;
				case 2:
					if (einm == 1)
					{
						track1 = null;
						track3 = null;
						track4 = null;
						track5 = null;
						track6 = null;
						track7 = null;
						track8 = null;

						track2 = loadImage("track2newBEST.png");
						highscore2 = loadStrings("//data//data//com.dranevik.ssng.racerlite//files//score2.dat");
						einm = 0; // lade highscores
					}

					rotate(-1.57f);
					image(track2, 420, 334, 70, 130);
					rotate(1.57f);
					fill(0);
					text(zeilen[15], 265, -350);
					fill(255, 255, 0);
					text("Desert Curves", 270, -330);
					fill(0);
					text(zeilen[16], 265, -310);
					fill(255, 255, 0);
					text("Egypt", 270, -290);
					fill(255, 255, 0);
					text("1.          " + highscore2[0], 430, -390);
					text("2.          " + highscore2[1], 430, -365);
					text("3.          " + highscore2[2], 430, -340);
					text("4.          " + highscore2[3], 430, -315);
					text("5.          " + highscore2[4], 430, -290);
					text("6.          " + highscore2[5], 430, -265);
					text("7.          " + highscore2[6], 430, -240);
					text("8.          " + highscore2[7], 430, -215);
					text("9.          " + highscore2[8], 430, -190);
					text("10.        " + highscore2[9], 430, -165);
					break;
				case 3:
					if (einm == 1)
					{
						track1 = null;
						track2 = null;
						track4 = null;
						track5 = null;
						track6 = null;
						track7 = null;
						track8 = null;

						track3 = loadImage("track3newBEST.png");
						highscore3 = loadStrings("//data//data//com.dranevik.ssng.racerlite//files//score3.dat");
						einm = 0; // lade highscores
					}

					rotate(-1.57f);
					image(track3, 420, 334, 70, 130);
					rotate(1.57f);
					fill(0);
					text(zeilen[15], 265, -350);
					fill(255, 255, 0);
					text("Infinity 8", 270, -330);
					fill(0);
					text(zeilen[16], 265, -310);
					fill(255, 255, 0);
					text("Italy", 270, -290);
					fill(255, 255, 0);
					text("1.          " + highscore3[0], 430, -390);
					text("2.          " + highscore3[1], 430, -365);
					text("3.          " + highscore3[2], 430, -340);
					text("4.          " + highscore3[3], 430, -315);
					text("5.          " + highscore3[4], 430, -290);
					text("6.          " + highscore3[5], 430, -265);
					text("7.          " + highscore3[6], 430, -240);
					text("8.          " + highscore3[7], 430, -215);
					text("9.          " + highscore3[8], 430, -190);
					text("10.        " + highscore3[9], 430, -165);
					break;
				case 4:
					if (einm == 1)
					{
						track1 = null;
						track2 = null;
						track3 = null;
						track5 = null;
						track6 = null;
						track7 = null;
						track8 = null;

						track4 = loadImage("track4newBEST.png");
						highscore4 = loadStrings("//data//data//com.dranevik.ssng.racerlite//files//score4.dat");
						einm = 0; // lade highscores
					}

					rotate(-1.57f);
					image(track4, 420, 334, 70, 130);
					rotate(1.57f);
					fill(0);
					text(zeilen[15], 265, -350);
					fill(255, 255, 0);
					text("Dafuq", 270, -330);
					fill(0);
					text(zeilen[16], 265, -310);
					fill(255, 255, 0);
					text("China", 270, -290);
					fill(255, 255, 0);
					text("1.          " + highscore4[0], 430, -390);
					text("2.          " + highscore4[1], 430, -365);
					text("3.          " + highscore4[2], 430, -340);
					text("4.          " + highscore4[3], 430, -315);
					text("5.          " + highscore4[4], 430, -290);
					text("6.          " + highscore4[5], 430, -265);
					text("7.          " + highscore4[6], 430, -240);
					text("8.          " + highscore4[7], 430, -215);
					text("9.          " + highscore4[8], 430, -190);
					text("10.        " + highscore4[9], 430, -165);
					break;
				case 5:
					if (einm == 1)
					{
						track1 = null;
						track2 = null;
						track3 = null;
						track4 = null;
						track6 = null;
						track7 = null;
						track8 = null;

						track5 = loadImage("track5newBEST.png");
						highscore5 = loadStrings("//data//data//com.dranevik.ssng.racerlite//files//score5.dat");
						einm = 0; // lade highscores
					}

					rotate(-1.57f);
					image(track5, 420, 334, 70, 130);
					rotate(1.57f);
					fill(0);
					text(zeilen[15], 265, -350);
					fill(255, 255, 0);
					text("Icee", 270, -330);
					fill(0);
					text(zeilen[16], 265, -310);
					fill(255, 255, 0);
					text("Canada", 270, -290);
					fill(255, 255, 0);
					text("1.          " + highscore5[0], 430, -390);
					text("2.          " + highscore5[1], 430, -365);
					text("3.          " + highscore5[2], 430, -340);
					text("4.          " + highscore5[3], 430, -315);
					text("5.          " + highscore5[4], 430, -290);
					text("6.          " + highscore5[5], 430, -265);
					text("7.          " + highscore5[6], 430, -240);
					text("8.          " + highscore5[7], 430, -215);
					text("9.          " + highscore5[8], 430, -190);
					text("10.        " + highscore5[9], 430, -165);
					break;
				case 6:
					if (einm == 1)
					{
						track1 = null;
						track2 = null;
						track3 = null;
						track4 = null;
						track5 = null;
						track7 = null;
						track8 = null;

						track6 = loadImage("track6newBEST.png");
						highscore6 = loadStrings("//data//data//com.dranevik.ssng.racerlite//files//score6.dat");
						einm = 0; // lade highscores
					}

					rotate(-1.57f);
					image(track6, 420, 334, 70, 130);
					rotate(1.57f);
					fill(0);
					text(zeilen[15], 265, -350);
					fill(255, 255, 0);
					text("Example Ring", 270, -330);
					fill(0);
					text(zeilen[16], 265, -310);
					fill(255, 255, 0);
					text("Algeria", 270, -290);
					fill(255, 255, 0);
					text("1.          " + highscore6[0], 430, -390);
					text("2.          " + highscore6[1], 430, -365);
					text("3.          " + highscore6[2], 430, -340);
					text("4.          " + highscore6[3], 430, -315);
					text("5.          " + highscore6[4], 430, -290);
					text("6.          " + highscore6[5], 430, -265);
					text("7.          " + highscore6[6], 430, -240);
					text("8.          " + highscore6[7], 430, -215);
					text("9.          " + highscore6[8], 430, -190);
					text("10.        " + highscore6[9], 430, -165);
					break;
				case 7:
					if (einm == 1)
					{
						track1 = null;
						track2 = null;
						track3 = null;
						track4 = null;
						track5 = null;
						track6 = null;
						track8 = null;

						track7 = loadImage("track7newBEST.png");
						highscore7 = loadStrings("//data//data//com.dranevik.ssng.racerlite//files//score7.dat");
						einm = 0; // lade highscores
					}

					rotate(-1.57f);
					image(track7, 420, 334, 70, 130);
					rotate(1.57f);
					fill(0);
					text(zeilen[15], 265, -350);
					fill(255, 255, 0);
					text("Abudad", 270, -330);
					fill(0);
					text(zeilen[16], 265, -310);
					fill(255, 255, 0);
					text("Marocco", 270, -290);
					fill(255, 255, 0);
					text("1.          " + highscore7[0], 430, -390);
					text("2.          " + highscore7[1], 430, -365);
					text("3.          " + highscore7[2], 430, -340);
					text("4.          " + highscore7[3], 430, -315);
					text("5.          " + highscore7[4], 430, -290);
					text("6.          " + highscore7[5], 430, -265);
					text("7.          " + highscore7[6], 430, -240);
					text("8.          " + highscore7[7], 430, -215);
					text("9.          " + highscore7[8], 430, -190);
					text("10.        " + highscore7[9], 430, -165);
					break;
				case 8:
					if (einm == 1)
					{
						track1 = null;
						track2 = null;
						track3 = null;
						track4 = null;
						track5 = null;
						track6 = null;
						track7 = null;

						track8 = loadImage("track8newBEST.png");
						highscore8 = loadStrings("//data//data//com.dranevik.ssng.racerlite//files//score8.dat");
						einm = 0; // lade highscores
					}

					rotate(-1.57f);
					image(track8, 420, 334, 70, 130);
					rotate(1.57f);
					fill(0);
					text(zeilen[15], 265, -350);
					fill(255, 255, 0);
					text("ColdOne", 270, -330);
					fill(0);
					text(zeilen[16], 265, -310);
					fill(255, 255, 0);
					text("Russia", 270, -290);
					fill(255, 255, 0);
					text("1.          " + highscore8[0], 430, -390);
					text("2.          " + highscore8[1], 430, -365);
					text("3.          " + highscore8[2], 430, -340);
					text("4.          " + highscore8[3], 430, -315);
					text("5.          " + highscore8[4], 430, -290);
					text("6.          " + highscore8[5], 430, -265);
					text("7.          " + highscore8[6], 430, -240);
					text("8.          " + highscore8[7], 430, -215);
					text("9.          " + highscore8[8], 430, -190);
					text("10.        " + highscore8[9], 430, -165);
					break;
				}

				rotate(-1.57f);

				break; // highscore

			// The options page only shows its picture; it reacts to no tap of its own.
			case 3: // options

				image(options, 300, 510);

				break; // options

			case 4: // credits

				image(credits, 300, 510);
				rotate(1.57f);

				text(zeilen[1], 477, -422);
				text(zeilen[1], 478, -422);

				rotate(-1.57f);

				// A tap inside this box opens an external page through link().
				if (ustufe == 4 && x >= wX * 154 && x <= wX * 190 && y >= hX * 320 && y <= hX * 700) {
					link("http://www.facebook.com/ExampleTeam", "Example Racer on Facebook");
				}

				break; // credits

			case 5:
				image(playerselect, 300, 510);

				rotate(1.57f);
				fill(0.0f, 0.0f, 0.0f);
				text("1 " + zeilen[22], 380, -325);
				text("2 " + zeilen[22], 380, -215);
				text("3 " + zeilen[22], 550, -325);
				text("4 " + zeilen[22], 550, -215);

				rotate(-1.57f);
				image(selectlock, 256, 592);

				// The left box picks two players and the right box one. Both clear the tap and
				// open the car page for player 1.
				if (ustufe == 5 && x >= wX * 162 && x <= wX * 250 && y >= hX * 354 && y <= hX * 503) {
					player = 2;
					x = 0;
					y = 0;
					ustufe = 1;
				}

				if (ustufe == 5 && x >= wX * 269 && x <= wX * 357 && y >= hX * 354 && y <= hX * 503) {
					player = 1;
					x = 0;
					y = 0;
					ustufe = 1;
				}

				break;

			case 6:

				// Reloaded so the lock flags in slots 18 to 23 are current when the page is
				// entered.
				if (einm2 == 1) {
					saves = loadStrings("//data//data//com.dranevik.ssng.racerlite//files//saves.dat");
					einm2 = 0;
				}

				image(StageE, 300, 500);
				// The lower box steps to the next track up to 8, and the upper box to the previous
				// one down to 1. Each step sets einm so the new track's best time is loaded.
				if (x >= wX * 260 && x <= wX * 330 && y >= hX * 620 && y <= hX * 740
						&& trackselect < 8) {
					if (vib == 1) {
						gNotificationManager.notify(1, gNotification);
					}
					trackselect++;
					einm = 1;
					x = 0;
				}
				if (x >= wX * 260 && x <= wX * 330 && y >= hX * 260 && y <= hX * 380 && trackselect > 1) {
					if (vib == 1) {
						gNotificationManager.notify(1, gNotification);
					}
					trackselect--;
					einm = 1;
					x = 0;
				}

				// The chosen track is drawn large in the middle, with its neighbours small above
				// and below. Tracks 1 and 2 are always free; tracks 3 to 8 read their lock from
				// saves slots 18 to 23.
				switch (trackselect) {

				case 1:
					image(track1, 300, 500, 120, 200);
					image(track2, 300, 680, 60, 100);
					tracklocked = 0;

					if (einm == 1)
					{
						highscore1 = loadStrings(scoreFile1);
						einm = 0; // load highscore
					}

					rotate(1.57f);
					fill(255, 255, 0);

					// Track details come from Tracks.txt by index n, 10+n, 20+n, 30+n and 40+n.
					// The best time is entry 0 of this track's score list.
					text(zeilen[15] + " : " + tracks[1], 300, -420);
					text(zeilen[16] + " : " + tracks[11], 300, -400);
					text(zeilen[17] + " : " + tracks[21] + "m", 300, -380);

					text(zeilen[18] + " : " + tracks[31], 500, -420);
					text(zeilen[19] + " : " + tracks[41], 500, -400);
					text(zeilen[20] + " : " + highscore1[0], 500, -380);

					text(zeilen[21] + " :", 276, -190);

					rotate(-1.57f);

					// Start positions of the four cars on this board, in layout units. They go
					// into CarEng as xa and ya, and abtasten() only starts a path within 23 units
					// of them.
					sey1 = 527;
					sey2 = 510;
					sey3 = 484;
					sey4 = 467;
					sex1 = 399;
					sex2 = 360;
					sex3 = 399;
					sex4 = 360;

					break;
				case 2:
					image(track1, 300, 320, 60, 100);
					image(track2, 300, 500, 120, 200);
					tracklocked = 0;
					image(track3, 300, 680, 60, 100);

					if (einm == 1) {
						highscore2 = loadStrings(scoreFile2);
						einm = 0;
					}

					rotate(1.57f);
					fill(255, 255, 0);

					text(zeilen[15] + " : " + tracks[2], 300, -420);
					text(zeilen[16] + " : " + tracks[12], 300, -400);
					text(zeilen[17] + " : " + tracks[22] + "m", 300, -380);

					text(zeilen[18] + " : " + tracks[32], 500, -420);
					text(zeilen[19] + " : " + tracks[42], 500, -400);
					text(zeilen[20] + " : " + highscore2[0], 500, -380);

					text(zeilen[21] + " :", 276, -190);

					rotate(-1.57f);

					sey1 = 527;
					sey2 = 510;
					sey3 = 484;
					sey4 = 467;
					sex1 = 399;
					sex2 = 360;
					sex3 = 399;
					sex4 = 360;

					break;
				case 3:
					image(track2, 300, 320, 60, 100);
					image(track3, 300, 500, 120, 200);
					if (Integer.parseInt(saves[18]) == 0) {
						image(tracklock, 300, 500);
						tracklocked = 1;
					} else {
						tracklocked = 0;
					}
					image(track4, 300, 680, 60, 100);

					if (einm == 1) {
						highscore3 = loadStrings(scoreFile3);
						einm = 0;
					}

					rotate(1.57f);
					fill(255, 255, 0);

					text(zeilen[15] + " : " + tracks[3], 300, -420);
					text(zeilen[16] + " : " + tracks[13], 300, -400);
					text(zeilen[17] + " : " + tracks[23] + "m", 300, -380);

					text(zeilen[18] + " : " + tracks[33], 500, -420);
					text(zeilen[19] + " : " + tracks[43], 500, -400);
					text(zeilen[20] + " : " + highscore3[0], 500, -380);

					text(zeilen[21] + " :", 276, -190);

					rotate(-1.57f);

					sey1 = 208;
					sey2 = 191;
					sey3 = 165;
					sey4 = 148;
					sex1 = 399;
					sex2 = 360;
					sex3 = 399;
					sex4 = 360;

					break;
				case 4:
					image(track3, 300, 320, 60, 100);
					image(track4, 300, 500, 120, 200);
					if (Integer.parseInt(saves[19]) == 0) {
						image(tracklock, 300, 500);
						tracklocked = 1;
					} else {
						tracklocked = 0;
					}
					image(track5, 300, 680, 60, 100);

					if (einm == 1) {
						highscore4 = loadStrings(scoreFile4);
						einm = 0;
					}

					rotate(1.57f);
					fill(255, 255, 0);

					text(zeilen[15] + " : " + tracks[4], 300, -420);
					text(zeilen[16] + " : " + tracks[14], 300, -400);
					text(zeilen[17] + " : " + tracks[24] + "m", 300, -380);

					text(zeilen[18] + " : " + tracks[34], 500, -420);
					text(zeilen[19] + " : " + tracks[44], 500, -400);
					text(zeilen[20] + " : " + highscore4[0], 500, -380);

					text(zeilen[21] + " :", 276, -190);

					rotate(-1.57f);

					sey1 = 214;
					sey2 = 197;
					sey3 = 171;
					sey4 = 154;
					sex1 = 399;
					sex2 = 360;
					sex3 = 399;
					sex4 = 360;

					break;
				case 5:
					image(track4, 300, 320, 60, 100);
					image(track5, 300, 500, 120, 200);
					if (Integer.parseInt(saves[20]) == 0) {
						image(tracklock, 300, 500);
						tracklocked = 1;
					} else {
						tracklocked = 0;
					}
					image(track6, 300, 680, 60, 100);

					if (einm == 1) {
						highscore5 = loadStrings(scoreFile5);
						einm = 0;
					}

					rotate(1.57f);
					fill(255, 255, 0);

					text(zeilen[15] + " : " + tracks[5], 300, -420);
					text(zeilen[16] + " : " + tracks[15], 300, -400);
					text(zeilen[17] + " : " + tracks[25] + "m", 300, -380);

					text(zeilen[18] + " : " + tracks[35], 500, -420);
					text(zeilen[19] + " : " + tracks[45], 500, -400);
					text(zeilen[20] + " : " + highscore5[0], 500, -380);

					text(zeilen[21] + " :", 276, -190);

					rotate(-1.57f);

					sey1 = 340;
					sey2 = 322;
					sey3 = 296;
					sey4 = 279;
					sex1 = 399;
					sex2 = 360;
					sex3 = 399;
					sex4 = 360;

					break;
				case 6:
					image(track5, 300, 320, 60, 100);
					image(track6, 300, 500, 120, 200);
					if (Integer.parseInt(saves[21]) == 0) {
						image(tracklock, 300, 500);
						tracklocked = 1;
					} else {
						tracklocked = 0;
					}
					image(track7, 300, 680, 60, 100);

					if (einm == 1) {
						highscore6 = loadStrings(scoreFile6);
						einm = 0;
					}

					rotate(1.57f);
					fill(255, 255, 0);

					text(zeilen[15] + " : " + tracks[6], 300, -420);
					text(zeilen[16] + " : " + tracks[16], 300, -400);
					text(zeilen[17] + " : " + tracks[26] + "m", 300, -380);

					text(zeilen[18] + " : " + tracks[36], 500, -420);
					text(zeilen[19] + " : " + tracks[46], 500, -400);
					text(zeilen[20] + " : " + highscore6[0], 500, -380);

					text(zeilen[21] + " :", 276, -190);

					rotate(-1.57f);

					sey1 = 459;
					sey2 = 442;
					sey3 = 416;
					sey4 = 399;
					sex1 = 399;
					sex2 = 360;
					sex3 = 399;
					sex4 = 360;

					break;
				case 7:
					image(track6, 300, 320, 60, 100);
					image(track7, 300, 500, 120, 200);
					if (Integer.parseInt(saves[22]) == 0) {
						image(tracklock, 300, 500);
						tracklocked = 1;
					} else {
						tracklocked = 0;
					}
					image(track8, 300, 680, 60, 100);

					if (einm == 1) {
						highscore7 = loadStrings(scoreFile7);
						einm = 0;
					}

					rotate(1.57f);
					fill(255, 255, 0);

					text(zeilen[15] + " : " + tracks[7], 300, -420);
					text(zeilen[16] + " : " + tracks[17], 300, -400);
					text(zeilen[17] + " : " + tracks[27] + "m", 300, -380);

					text(zeilen[18] + " : " + tracks[37], 500, -420);
					text(zeilen[19] + " : " + tracks[47], 500, -400);
					text(zeilen[20] + " : " + highscore7[0], 500, -380);

					text(zeilen[21] + " :", 276, -190);

					rotate(-1.57f);

					sey1 = 461;
					sey2 = 446;
					sey3 = 418;
					sey4 = 401;
					sex1 = 412;
					sex2 = 372;
					sex3 = 412;
					sex4 = 372;

					break;
				case 8:
					image(track7, 300, 320, 60, 100);
					image(track8, 300, 500, 120, 200);
					if (Integer.parseInt(saves[23]) == 0) {
						image(tracklock, 300, 500);
						tracklocked = 1;
					} else {
						tracklocked = 0;
					}

					if (einm == 1) {
						highscore8 = loadStrings(scoreFile8);
						einm = 0;
					}

					rotate(1.57f);
					fill(255, 255, 0);

					text(zeilen[15] + " : " + tracks[8], 300, -420);
					text(zeilen[16] + " : " + tracks[18], 300, -400);
					text(zeilen[17] + " : " + tracks[28] + "m", 300, -380);

					text(zeilen[18] + " : " + tracks[38], 500, -420);
					text(zeilen[19] + " : " + tracks[48], 500, -400);
					text(zeilen[20] + " : " + highscore8[0], 500, -380);

					text(zeilen[21] + " :", 276, -190);

					rotate(-1.57f);

					sey1 = 413;
					sey2 = 396;
					sey3 = 370;
					sey4 = 353;
					sex1 = 312;
					sex2 = 272;
					sex3 = 312;
					sex4 = 272;

					break;
				}

				// select laps

				tint(100, 240, 100);
				// A tinted car sprite serves as the knob of the lap slider.
				image(carx2, 193, lapy);
				text(zeilen[21] + " :", 260, -100);
				noTint();

				// While the finger is in the slider column, the knob follows it.
				if (mouseY >= 383 * hX && mouseY <= 615 * hX && mouseX >= 174 * wX
						&& mouseX <= 212 * wX) {
					lapy = (int) (mouseY / hX);
				}

				// On release the knob snaps to a rest position and sets lap: below 455 gives 1
				// lap, 455 to 509 gives 2, 510 to 574 gives 3, and 575 or more gives 4. For
				// example, a release at 520 snaps to 530 with 3 laps.
				if (mousePressed == false && lapy < 455) {
					lapy = 410;
					lap = 1;
				}
				if (mousePressed == false && lapy >= 455 && lapy < 510) {
					lapy = 463;
					lap = 2;
				}
				if (mousePressed == false && lapy >= 510 && lapy < 575) {
					lapy = 530;
					lap = 3;
				}
				if (!mousePressed && lapy >= 575) {
					lapy = 595;
					lap = 4;
				}
				// Starting the race builds the four cars and the board for display, drops the menu
				// images, loads the race images and enters stage 1. A locked track blocks this.
				if (tracklocked == 0 && x >= wX * 240 && x <= wX * 350 && y >= hX * 400
						&& y <= hX * 600) {

					if (vib == 1) {
						gNotificationManager.notify(1, gNotification);
					}

					player1 = new CarEng(carselection1, trackselect, rot1, gru1, bla1, lap, sex1, sey1);
					player2 = new CarEng(carselection2, trackselect, rot2, gru2, bla2, lap, sex2, sey2);
					player3 = new CarEng(carselection3, trackselect, rot3, gru3, bla3, lap, sex3, sey3);
					player4 = new CarEng(carselection4, trackselect, rot4, gru4, bla4, lap, sex4, sey4);

					mapstage = new Stage(trackselect, 999);

					if (aud == 1) {
						musicplayer.pause();
					}
					// The menu images are set to null so they can be collected. Leaving the race
					// through pause or results loads them again.
					bgm = null;
					highscore = null;
					carselect = null;
					platte = null;
					options = null;
					credits = null;
					StageE = null;
					playerselect = null;
					bar = null;
					street = null;
					logo = null;
					barChoose = null;
					barCins = null;
					shopbalken = null;
					carlock = null;

					tracklock = null;
					carselect1 = null;
					carselect2 = null;
					carselect3 = null;
					carselect4 = null;
					carselect5 = null;
					carselect6 = null;
					carselect7 = null;
					carselect8 = null;
					carselect9 = null;
					carselect10 = null;
					track1 = null;
					track2 = null;
					track3 = null;
					track4 = null;
					track5 = null;
					track6 = null;
					track7 = null;
					track8 = null;
					selectlock = null;
					kaufscreen = null;
					// The player is paused, then dropped. A new one is made when the race is left.
					musicplayer = null;


					// Images used only in the race stages, loaded here and dropped again when the
					// race is left.
					warnCheckPoint = loadImage("warnCheckPoint.png");
					leiste = loadImage("leiste.png");
					round2 = loadImage("round2.png");
					round3 = loadImage("round3.png");
					round4 = loadImage("round4.png");
					spuren = loadImage("spuren.png");
					hand = loadImage("hand.png");
					arrow = loadImage("p.png");
					rand = loadImage("rand.png");

					System.gc();
					Runtime.getRuntime().gc();

					einm2 = 1;

					stufe = 1; // start race

				}

				break; // Trackauswahl

			case 7: // options 2
				
				image(options2, 300, 510);

				rotate(1.57f);
				text(zeilen[31], 473, -432);
				text(zeilen[31], 474, -432);
				rotate(-1.57f);

				// The toggle pairs rely on x being zeroed. After the first block flips the flag,
				// the second block sees x = 0 and cannot flip it back in the same frame. ant 1
				// goes with smooth() and ant 0 with noSmooth(); the green marker at 575 shows 1,
				// the red one at 620 shows 0.
				if (ant == 1) {
					if (ustufe == 7 && x >= wX * 335 && x <= wX * 375 && y >= hX * 547
							&& y <= hX * 651) {
						noSmooth();
						ant = 0;
						x = 0;
					}

					tint(0.0f, 255.0f, 0.0f);
					image(carx1, 356, 575);
					noTint();
				}
				
				if (ant == 0) {
					if (ustufe == 7 && x >= wX * 335 && x <= wX * 375 && y >= hX * 547
							&& y <= hX * 651) {

						smooth();
						ant = 1;
						x = 0;
					}

					tint(255.0f, 0.0f, 0.0f);
					image(carx1, 356, 620);
					noTint();
				}
				//############################################################### music##############################################
				if (aud == 1) {
					if (ustufe == 7 && x >= wX * 287 && x <= wX * 327 && y >= hX * 547
							&& y <= hX * 651) {
						aud = 0;
						x = 0;
						// Turning sound off pauses the current player. Turning it on picks a song
						// at random again and starts it.
						musicplayer.pause();
					}

					tint(0.0f, 255.0f, 0.0f);
					image(carx1, 308, 575);
					noTint();
				}
				
				if (aud == 0) {
					if (ustufe == 7 && x >= wX * 287 && x <= wX * 327 && y >= hX * 547
							&& y <= hX * 651) {
						aud = 1;
						x = 0;
						int song = (int) random(1, 4);
						if (song == 1) {
							musicplayer.setMediaFile("SSNGsound1.mp3");
						}
						if (song == 2) {
							musicplayer.setMediaFile("SSNGsound2.mp3");
						}
						if (song == 3) {
							musicplayer.setMediaFile("SSNGsound3.mp3");
						}
						musicplayer.setLooping(true);
						musicplayer.start();

					}

					tint(255.0f, 0.0f, 0.0f);
					image(carx1, 308, 620);
					noTint();
				}
				//############################################################### vibrate ###########################################
				if (vib == 1) {
					if (ustufe == 7 && x >= wX * 239 && x <= wX * 279 && y >= hX * 547
							&& y <= hX * 651) {
						vib = 0;
						x = 0;
					}

					tint(0.0f, 255.0f, 0.0f);
					image(carx1, 260, 575);
					noTint();
				}
				
				if (vib == 0) {
					if (ustufe == 7 && x >= wX * 239 && x <= wX * 279 && y >= hX * 547
							&& y <= hX * 651) {
						// Turning vibration on vibrates once right away as feedback.
						gNotificationManager.notify(1, gNotification);
						vib = 1;
						x = 0;
					}

					tint(255.0f, 0.0f, 0.0f);
					image(carx1, 260, 620);
					noTint();
				}
				//############################################################## Unlock Button ################

				if (ustufe == 7 && x >= wX * 154 && x <= wX * 230 && y >= hX * 320 && y <= hX * 700) {
					link("https://play.google.com/store/apps/details?id=com.example.racerlite&feature=search_result");
				}

				//################################################################## Save ################################
				
				if (ustufe == 7 && x >= wX * 50 && x <= wX * 125 && y >= hX * 399 && y <= hX * 598) {

					saves[1] = Integer.toString(ant);
					saves[2] = Integer.toString(aud);
					saves[4] = Integer.toString(vib);
					saveStrings("saves.dat", saves);
				
				}

				rotate(1.57f);
				text(zeilen[27], 350, -350);
				text(zeilen[28], 350, -300);
				text(zeilen[29], 350, -250);
				rotate(-1.57f);

				break;
			case 10: // get racer

				image(kaufscreen, 300, 510);

				// On this page almost the whole screen is one tap area that opens an external
				// store page.
				if (ustufe == 10 && x >= wX * 154 && x <= wX * 500 && y >= hX * 320 && y <= hX * 700) {
					link("https://play.google.com/store/apps/details?id=com.example.racer&feature=more_from_developer");
				}

				break;

			} // end MenuSwitch

			// On the main page the six buttons and the logo are drawn. The move and turn at the
			// end are left in place for the decorative cars below.
			if (stufe == 0 && ustufe == 0) {

				textAlign(CENTER);
				fill(255, 255, 0);

				startb.update();
				creditsb.update();
				optionsb.update();
				highscoreb.update();
				options2b.update();
				exitb.update();

				image(logo, 397, 500);

				translate(183, 370);

				rotate(1.57f);

				textAlign(LEFT);

			}

			// On subpages only the back button is drawn. Its move, turn and second move leave
			// almost the same transform as the main page, so the cars below sit on the same row.
			if (stufe == 0 && ustufe > 0) {

				textAlign(CENTER);
				fill(255, 255, 0);

				backb.update();

				translate(82, 470);

				rotate(1.57f);
				fill(255, 255, 0);
				translate(-101, -100);
				textAlign(LEFT);

			}

			// The back box on any subpage returns to the main page and restarts car setup at
			// player 1.
			if (ustufe != 0 && x >= wX * 50 && x <= wX * 124 && y <= hX * 598 && y >= hX * 400) {
				x = 0;
				players = 1;
				ustufe = 0;
				einm = 1;
				einm2 = 2;

			}

			// Tap boxes of the main page, in layout units, matching the button positions set in
			// setup().
			if (ustufe == 0 && x >= wX * 250 && x <= wX * 324 && y >= hX * 302 && y <= hX * 500) {
				x = 0;
				ustufe = 5; // Singleplayer
			}
			if (ustufe == 0 && x >= wX * 250 && x <= wX * 324 && y <= hX * 720 && y >= hX * 520) {
				ustufe = 2; // highscores
			}

			if (ustufe == 0 && x >= wX * 150 && x <= wX * 224 && y <= hX * 720 && y >= hX * 520) {
				ustufe = 3; // options
			}

			if (ustufe == 0 && x >= wX * 150 && x <= wX * 224 && y <= hX * 500 && y >= hX * 302) {
				ustufe = 4; // credits
			}
			if (ustufe == 0 && x >= wX * 50 && x <= wX * 124 && y <= hX * 500 && y >= hX * 302) {
				ustufe = 7; // options2 + Store
			}

			// The exit box ends the sketch with exit().
			if (ustufe == 0 && x >= wX * 50 && x <= wX * 124 && y <= hX * 720 && y >= hX * 520) {
				exit(); // Exit
			}

			// A turn of 6.28 radians is about one full turn. The point (-280, xcar1) then maps to
			// about (183 - xcar1, 90), so the cars move right to left along a row near y 90.
			rotate(6.28f);

			tint(128, 255, 255);
			image(carx1, -280, xcar1);
			tint(128, 255, 128);
			image(carx2, -245, xcar2);
			tint(255, 140, 60);
			image(carx3, -210, xcar3);
			tint(255, 255, 128);
			image(carx4, -175, xcar4);
			noTint();

			rotate(-6.28f);

			xcar1 = xcar1 + s1;
			xcar2 = xcar2 + s2;
			xcar3 = xcar3 + s3;
			xcar4 = xcar4 + s4;

			// Each car wraps back to -400 after its own limit, which keeps the four cars spread
			// apart.
			if (xcar4 > 190) {
				xcar4 = -400;
			}
			if (xcar3 > 215) {
				xcar3 = -400;
			}
			if (xcar2 > 240) {
				xcar2 = -400;
			}
			if (xcar1 > 250) {
				xcar1 = -400;
			}

			// Taps that no page used this frame are dropped here.
			x = 0;
			y = 0;

		} // end menu

		// Stage 1: the current player draws a path. The pause box is tested against the live touch
		// rather than x and y, so a held finger also pauses.
		if (stufe == 1) // Countdown
		{

			if (mouseX >= 444 * wX && mouseX <= 480 * wX && mouseY >= 760 * hX
					&& mouseY <= 800 * hX) {
				if (vib == 1) {
					gNotificationManager.notify(1, gNotification);
				}
				oldstufe = 1;
				stufe = 6;
				pause = loadImage("pause.png");
			}

			// Only the car whose turn it is records a path. The cars of earlier players are drawn
			// at their starts so they stay visible.
			switch (turn) {

			case 1:

				player1.showCar();
				player1.abtasten();
				if (player1.getLap() == lap) {
					turn++;
				}
				image(leiste, 462, 400);
				rotate(1.57f);
				fill(255, 255, 0);

				// The lap shown is completed laps plus 1, out of lap.
				text(zeilen[6] + " : " + (player1.getLap() + 1) + " / " + lap, 450, -455);
				text(zeilen[7] + " : 1", 250, -455);
				text(zeilen[11] + " : 0000ms", 15, -455);

				noFill();
				rotate(-1.57f);

				break;
			case 2:

				player2.showCar();
				player2.abtasten();
				if (player2.getLap() == lap) {
					turn++;
				}
				player1.showCar();
				image(leiste, 462, 400);
				rotate(1.57f);
				fill(255, 255, 0);

				text(zeilen[6] + " : " + (player2.getLap() + 1) + " / " + lap, 450, -455);
				text(zeilen[7] + " : 2", 250, -455);
				text(zeilen[11] + " : 0000ms", 15, -455);

				noFill();
				rotate(-1.57f);

				break;
			case 3:

				player3.showCar();
				player3.abtasten();
				if (player3.getLap() == lap) {
					turn++;
				}
				player1.showCar();
				player2.showCar();
				image(leiste, 462, 400);
				rotate(1.57f);
				fill(255, 255, 0);

				text(zeilen[6] + " : " + (player3.getLap() + 1) + " / " + lap, 450, -455);
				text(zeilen[7] + " : 3", 250, -455);
				text(zeilen[11] + " : 0000ms", 15, -455);

				noFill();
				rotate(-1.57f);

				break;
			case 4:

				player4.showCar();
				player4.abtasten();
				if (player4.getLap() == lap) {
					turn++;
				}
				player1.showCar();
				player2.showCar();
				player3.showCar();
				image(leiste, 462, 400);
				rotate(1.57f);
				fill(255, 255, 0);

				text(zeilen[6] + " : " + (player4.getLap() + 1) + " / " + lap, 450, -455);
				text(zeilen[7] + " : 4", 250, -455);
				text(zeilen[11] + " : 0000ms", 15, -455);

				noFill();
				rotate(-1.57f);

				break;

			}

			// When every player has drawn, stage 2 begins and turn goes back to 1 for the next
			// race.
			if (turn > player) {
				image(leiste, 462, 400);
				rotate(1.57f);
				fill(255, 255, 0);

				text(zeilen[11] + " : 0000ms", 15, -455);

				noFill();
				rotate(-1.57f);

				stufe = 2;
				startRace = loadImage("startRace.png");
				System.gc();
				Runtime.getRuntime().gc();

				turn = 1;

			}

		} // end Countdown 1

		// Stage 2 waits for a touch on the start box before the race clock runs. The pause box
		// works here as well.
		if (stufe == 2) // Countdown 2
		{
			image(rounddeckel, 240, 400);
			image(startRace, 230, 400);
			rotate(1.57f);
			fill(255, 255, 0);

			text(zeilen[36], 245, -226);

			noFill();
			rotate(-1.57f);

			if (mouseX >= 205 * wX && mouseX <= 255 * wX && mouseY >= 250 * hX && mouseY <= 550 * hX) {
				if (vib == 1) {
					gNotificationManager.notify(1, gNotification);
				}
				startRace = null;

				stufe = 3;
			}

			if (mouseX >= 444 * wX && mouseX <= 480 * wX && mouseY >= 760 * hX
					&& mouseY <= 800 * hX) {
				if (vib == 1) {
					gNotificationManager.notify(1, gNotification);
				}
				oldstufe = 2;
				stufe = 6;
				pause = loadImage("pause.png");
			}

		} // end Countdown 2

		if (stufe == 3) // RaceServer
		{

			if (mouseX >= 444 * wX && mouseX <= 480 * wX && mouseY >= 760 * hX
					&& mouseY <= 800 * hX) {
				if (vib == 1) {
					gNotificationManager.notify(1, gNotification);
				}
				oldstufe = 3;
				stufe = 6;
				pause = loadImage("pause.png");
			}

			// The clock starts on the first race frame, because ts is 1 only until it is set here.
			if (ts == 1) {
				TimerStart = millis();
				ts = 0;
			}

			int TimerGerade = millis();

			mapstage.showMap();

			image(leiste, 462, 400);
			rotate(1.57f);
			fill(255, 255, 0);

			// Elapsed race time in milliseconds, from the start stamp to now.
			text(zeilen[11] + " : " + (TimerGerade - TimerStart) + "ms", 15, -455);

			noFill();
			rotate(-1.57f);

			// The board is drawn first, then each active car, so later players are drawn over
			// earlier ones. Results follow once every active car has finished.
			switch (player) {

			case 1:
				player1.zeichnen();

				if (player1.getA() == -1) {
					winscreen = loadImage("winscreen.png");
					stufe = 4;
				}

				break;

			case 2:
				player1.zeichnen();
				player2.zeichnen();
				if (player1.getA() == -1 && player2.getA() == -1) {
					winscreen = loadImage("winscreen.png");
					stufe = 4;
				}
				break;

			case 3:
				player1.zeichnen();
				player2.zeichnen();
				player3.zeichnen();
				if (player1.getA() == -1 && player2.getA() == -1 && player3.getA() == -1) {
					winscreen = loadImage("winscreen.png");
					stufe = 4;
				}
				break;
			case 4:
				player1.zeichnen();
				player2.zeichnen();
				player3.zeichnen();
				player4.zeichnen();
				if (player1.getA() == -1 && player2.getA() == -1 && player3.getA() == -1 && player4.getA() == -1) {
					winscreen = loadImage("winscreen.png");
					stufe = 4;
				}
				break;

			}

		} // end RaceServer

		// Pause: continue goes back to the stored stage. Quit makes a new music player, reloads
		// the menu images, drops the race images, resets the race counters and opens menu page 10.
		if (stufe == 6) // Pause
		{
			mapstage.showMap();

			image(pause, 240, 400);

			if (x >= 182 * wX && x <= 232 * wX && y >= 265 * hX && y <= 393 * hX) {
				if (vib == 1) {
					gNotificationManager.notify(1, gNotification);
				}
				pause = null;
				stufe = oldstufe;
			}

			if (x >= 182 * wX && x <= 232 * wX && y >= 402 * hX && y <= 530 * hX) {
				if (vib == 1) {
					gNotificationManager.notify(1, gNotification);
				}

				// The old player was dropped when the race started, so a new one is built. It only
				// plays if sound is on.
				musicplayer = new APMediaPlayer(this);

				int song = (int) random(1, 4);

				if (aud == 1) {
					if (song == 1) {
						musicplayer.setMediaFile("SSNGsound1.mp3");
					}
					if (song == 2) {
						musicplayer.setMediaFile("SSNGsound2.mp3");
					}
					if (song == 3) {
						musicplayer.setMediaFile("SSNGsound3.mp3");
					}

					musicplayer.setLooping(true);
					musicplayer.start();
				}

				bgm = loadImage("bgm.png");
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
				selectlock = loadImage("selectlock.png");
				kaufscreen = loadImage("kaufscreen.png");
				selectlock = loadImage("selectlock.png");
				kaufscreen = loadImage("kaufscreen.png");

				carx1 = loadImage("carX.png");
				carx2 = loadImage("carX2.png");
				carx3 = loadImage("carX3.png");
				carx4 = loadImage("carX4.png");



				warnCheckPoint = null;
				winscreen = null;
				leiste = null;
				startRace = null;
				pause = null;
				round2 = null;
				round3 = null;
				round4 = null;
				spuren = null;
				hand = null;
				arrow = null;
				rand = null;
				mask = null;
				stage = null;
				rounddeckel = null;

				System.gc();
				Runtime.getRuntime().gc();

				u = 0;
				saveScore = 1;
				lapd2 = 1;
				warning = 0;
				turn = 1;
				// Makes sure the next race starts a fresh clock.
				ts = 1;

				x = 0;
				y = 0;
				ustufe = 10;
				players = 1;
				stufe = 0;
			}

			rotate(1.57f);
			fill(255, 255, 0);

			text(zeilen[25], 370, -270);
			text(zeilen[25], 371, -270);
			text(zeilen[23], 272, -201);
			text(zeilen[24], 418, -201);

			noFill();
			rotate(-1.57f);

		} // end Pause

		// Stage 4: results. Ranks and money are worked out on the first results frame, while ts is
		// still 0; later frames only draw them.
		if (stufe == 4) // score
		{
			if (ts == 0) {

				switch (player) {

				case 1:
					// Base money grows with the player count: 150 for one racer, plus 50 for each
					// extra one.
					geldplus = 150;
					break;

				case 2:
					geldplus = 200;
					break;

				case 3:
					geldplus = 250;
					break;
				case 4:
					geldplus = 300;
					break;

				}

				saves = loadStrings("//data//data//com.dranevik.ssng.racerlite//files//saves.dat");

				// random(0, 100) cast to int gives a bonus from 0 to 99.
				zufallplus = (int) random(0, 100);

				// Money is kept as text in slot 0. For example, 1000 with two players and a bonus
				// of 37 becomes 1237, written back at once.
				saves[0] = String.valueOf(Integer.parseInt(saves[0]) + geldplus + zufallplus);
				saveStrings("saves.dat", saves);

				switch (player) {

				case 1:
					// Seconds from the start stamp to this car's finish stamp. For example, a
					// finish at 65432 ms with a start at 12000 ms gives 53.432.
					timer1 = (player1.getTime() - TimerStart) / 1000.0f;
					rang[0] = timer1;
					erster = 1;

					ts = 1;
					break;

				case 2:
					timer1 = (player1.getTime() - TimerStart) / 1000.0f;
					timer2 = (player2.getTime() - TimerStart) / 1000.0f;

					rang[0] = timer1;
					rang[1] = timer2;
					// Unused slots get 9999 so that after sorting they come last.
					rang[2] = 9999;
					rang[3] = 9999;

					Arrays.sort(rang);

					// Each place is matched back to a player by comparing the sorted time with
					// each player's time. If two times are equal, the later test wins both places.
					if (rang[0] == timer1) {
						erster = 1;
					}
					if (rang[0] == timer2) {
						erster = 2;
					}
					if (rang[1] == timer1) {
						zweiter = 1;
					}
					if (rang[1] == timer2) {
						zweiter = 2;
					}

					ts = 1;
					break;

				case 3:
					timer1 = (player1.getTime() - TimerStart) / 1000.0f;
					timer2 = (player2.getTime() - TimerStart) / 1000.0f;
					timer3 = (player3.getTime() - TimerStart) / 1000.0f;

					rang[0] = timer1;
					rang[1] = timer2;
					rang[2] = timer3;
					rang[3] = 9999;

					Arrays.sort(rang);
					
					if (rang[0] == timer1) {
						erster = 1;
					}
					if (rang[0] == timer2) {
						erster = 2;
					}
					if (rang[0] == timer3) {
						erster = 3;
					}
					if (rang[1] == timer1) {
						zweiter = 1;
					}
					if (rang[1] == timer2) {
						zweiter = 2;
					}
					if (rang[1] == timer3) {
						zweiter = 3;
					}
					if (rang[2] == timer1) {
						dritter = 1;
					}
					if (rang[2] == timer2) {
						dritter = 2;
					}
					if (rang[2] == timer3) {
						dritter = 3;
					}

					ts = 1;
					break;
				case 4:
					timer1 = (player1.getTime() - TimerStart) / 1000.0f;
					timer2 = (player2.getTime() - TimerStart) / 1000.0f;
					timer3 = (player3.getTime() - TimerStart) / 1000.0f;
					timer4 = (player4.getTime() - TimerStart) / 1000.0f;

					rang[0] = timer1;
					rang[1] = timer2;
					rang[2] = timer3;
					rang[3] = timer4;

					Arrays.sort(rang);
					if (rang[0] == timer1) {
						erster = 1;
					}
					if (rang[0] == timer2) {
						erster = 2;
					}
					if (rang[0] == timer3) {
						erster = 3;
					}
					if (rang[0] == timer4) {
						erster = 4;
					}

					if (rang[1] == timer1) {
						zweiter = 1;
					}
					if (rang[1] == timer2) {
						zweiter = 2;
					}
					if (rang[1] == timer3) {
						zweiter = 3;
					}
					if (rang[1] == timer4) {
						zweiter = 4;
					}

					if (rang[2] == timer1) {
						dritter = 1;
					}
					if (rang[2] == timer2) {
						dritter = 2;
					}
					if (rang[2] == timer3) {
						dritter = 3;
					}
					if (rang[2] == timer4) {
						dritter = 4;
					}

					if (rang[3] == timer1) {
						vierter = 1;
					}
					if (rang[3] == timer2) {
						vierter = 2;
					}
					if (rang[3] == timer3) {
						vierter = 3;
					}
					if (rang[3] == timer4) {
						vierter = 4;
					}

					ts = 1;
					break;
				}

			}

			translate(0, 0);

			mapstage.showMap();

			image(leiste, 462, 400);

			image(winscreen, 240, 400);

			textAlign(CENTER);
			// The retry and menu buttons are drawn centred on their boxes, which the taps below
			// test.
			res.update();
			men.update();
			textAlign(LEFT);

			translate(40, 235);
			rotate(1.57f);
			fill(255, 255, 0);

			// Every board shows the same ranking text, but only the fastest time is saved, into
			// that board's own list.
			switch (trackselect) {

			case 1: // next player get Place
				switch (player) {
				case 1:

					text("1.  " + zeilen[7] + " " + erster + " :    " + rang[0] + " sec", -100, -320);

					break;
				case 2:

					text("1.  " + zeilen[7] + " " + erster + " :    " + rang[0] + " sec", -100, -320);
					text("2.  " + zeilen[7] + " " + zweiter + " :    " + rang[1] + " sec", -100, -295);

					break;
				case 3:
					text("1.  " + zeilen[7] + " " + erster + " :    " + rang[0] + " sec", -100, -320);
					text("2.  " + zeilen[7] + " " + zweiter + " :    " + rang[1] + " sec", -100, -295);
					text("3.  " + zeilen[7] + " " + dritter + " :    " + rang[2] + " sec", -100, -270);

					break;
				case 4:
					text("1.  " + zeilen[7] + " " + erster + " :    " + rang[0] + " sec", -100, -320);
					text("2.  " + zeilen[7] + " " + zweiter + " :    " + rang[1] + " sec", -100, -295);
					text("3.  " + zeilen[7] + " " + dritter + " :    " + rang[2] + " sec", -100, -270);
					text("4.  " + zeilen[7] + " " + vierter + " :    " + rang[3] + " sec", -100, -245);

					break;
				}
				// Only the fastest time is passed to score for the track just raced, and only once
				// per result. saveScore is reset when the player retries or leaves.
				if (saveScore == 1) {
					score.save1(rang[0]);
					saveScore = 0;
				}
				break;

			case 2: // next player get Place
				switch (player) {
				case 1:

					text("1.  " + zeilen[7] + " " + erster + " :    " + rang[0] + " sec", -100, -320);

					break;
				case 2:

					text("1.  " + zeilen[7] + " " + erster + " :    " + rang[0] + " sec", -100, -320);
					text("2.  " + zeilen[7] + " " + zweiter + " :    " + rang[1] + " sec", -100, -295);

					break;
				case 3:
					text("1.  " + zeilen[7] + " " + erster + " :    " + rang[0] + " sec", -100, -320);
					text("2.  " + zeilen[7] + " " + zweiter + " :    " + rang[1] + " sec", -100, -295);
					text("3.  " + zeilen[7] + " " + dritter + " :    " + rang[2] + " sec", -100, -270);

					break;
				case 4:
					text("1.  " + zeilen[7] + " " + erster + " :    " + rang[0] + " sec", -100, -320);
					text("2.  " + zeilen[7] + " " + zweiter + " :    " + rang[1] + " sec", -100, -295);
					text("3.  " + zeilen[7] + " " + dritter + " :    " + rang[2] + " sec", -100, -270);
					text("4.  " + zeilen[7] + " " + vierter + " :    " + rang[3] + " sec", -100, -245);

					break;
				}
				if (saveScore == 1) {
					score.save2(rang[0]);
					saveScore = 0;
				}
				break;

			case 3: // next player get Place
				switch (player) {
				case 1:

					text("1.  " + zeilen[7] + " " + erster + " :    " + rang[0] + " sec", -100, -320);

					break;
				case 2:

					text("1.  " + zeilen[7] + " " + erster + " :    " + rang[0] + " sec", -100, -320);
					text("2.  " + zeilen[7] + " " + zweiter + " :    " + rang[1] + " sec", -100, -295);

					break;
				case 3:
					text("1.  " + zeilen[7] + " " + erster + " :    " + rang[0] + " sec", -100, -320);
					text("2.  " + zeilen[7] + " " + zweiter + " :    " + rang[1] + " sec", -100, -295);
					text("3.  " + zeilen[7] + " " + dritter + " :    " + rang[2] + " sec", -100, -270);

					break;
				case 4:
					text("1.  " + zeilen[7] + " " + erster + " :    " + rang[0] + " sec", -100, -320);
					text("2.  " + zeilen[7] + " " + zweiter + " :    " + rang[1] + " sec", -100, -295);
					text("3.  " + zeilen[7] + " " + dritter + " :    " + rang[2] + " sec", -100, -270);
					text("4.  " + zeilen[7] + " " + vierter + " :    " + rang[3] + " sec", -100, -245);

					break;
				}
				if (saveScore == 1) {
					score.save3(rang[0]);
					saveScore = 0;
				}
				break;

			case 4: // next player get Place
				switch (player) {
				case 1:

					text("1.  " + zeilen[7] + " " + erster + " :    " + rang[0] + " sec", -100, -320);

					break;
				case 2:

					text("1.  " + zeilen[7] + " " + erster + " :    " + rang[0] + " sec", -100, -320);
					text("2.  " + zeilen[7] + " " + zweiter + " :    " + rang[1] + " sec", -100, -295);

					break;
				case 3:
					text("1.  " + zeilen[7] + " " + erster + " :    " + rang[0] + " sec", -100, -320);
					text("2.  " + zeilen[7] + " " + zweiter + " :    " + rang[1] + " sec", -100, -295);
					text("3.  " + zeilen[7] + " " + dritter + " :    " + rang[2] + " sec", -100, -270);

					break;
				case 4:
					text("1.  " + zeilen[7] + " " + erster + " :    " + rang[0] + " sec", -100, -320);
					text("2.  " + zeilen[7] + " " + zweiter + " :    " + rang[1] + " sec", -100, -295);
					text("3.  " + zeilen[7] + " " + dritter + " :    " + rang[2] + " sec", -100, -270);
					text("4.  " + zeilen[7] + " " + vierter + " :    " + rang[3] + " sec", -100, -245);

					break;
				}
				if (saveScore == 1) {
					score.save4(rang[0]);
					saveScore = 0;
				}
				break;
			case 5: // next player get Place
				switch (player) {
				case 1:

					text("1.  " + zeilen[7] + " " + erster + " :    " + rang[0] + " sec", -100, -320);

					break;
				case 2:

					text("1.  " + zeilen[7] + " " + erster + " :    " + rang[0] + " sec", -100, -320);
					text("2.  " + zeilen[7] + " " + zweiter + " :    " + rang[1] + " sec", -100, -295);

					break;
				case 3:
					text("1.  " + zeilen[7] + " " + erster + " :    " + rang[0] + " sec", -100, -320);
					text("2.  " + zeilen[7] + " " + zweiter + " :    " + rang[1] + " sec", -100, -295);
					text("3.  " + zeilen[7] + " " + dritter + " :    " + rang[2] + " sec", -100, -270);

					break;
				case 4:
					text("1.  " + zeilen[7] + " " + erster + " :    " + rang[0] + " sec", -100, -320);
					text("2.  " + zeilen[7] + " " + zweiter + " :    " + rang[1] + " sec", -100, -295);
					text("3.  " + zeilen[7] + " " + dritter + " :    " + rang[2] + " sec", -100, -270);
					text("4.  " + zeilen[7] + " " + vierter + " :    " + rang[3] + " sec", -100, -245);

					break;
				}
				if (saveScore == 1) {
					score.save5(rang[0]);
					saveScore = 0;
				}
				break;
			case 6: // next player get Place
				switch (player) {
				case 1:

					text("1.  " + zeilen[7] + " " + erster + " :    " + rang[0] + " sec", -100, -320);

					break;
				case 2:

					text("1.  " + zeilen[7] + " " + erster + " :    " + rang[0] + " sec", -100, -320);
					text("2.  " + zeilen[7] + " " + zweiter + " :    " + rang[1] + " sec", -100, -295);

					break;
				case 3:
					text("1.  " + zeilen[7] + " " + erster + " :    " + rang[0] + " sec", -100, -320);
					text("2.  " + zeilen[7] + " " + zweiter + " :    " + rang[1] + " sec", -100, -295);
					text("3.  " + zeilen[7] + " " + dritter + " :    " + rang[2] + " sec", -100, -270);

					break;
				case 4:
					text("1.  " + zeilen[7] + " " + erster + " :    " + rang[0] + " sec", -100, -320);
					text("2.  " + zeilen[7] + " " + zweiter + " :    " + rang[1] + " sec", -100, -295);
					text("3.  " + zeilen[7] + " " + dritter + " :    " + rang[2] + " sec", -100, -270);
					text("4.  " + zeilen[7] + " " + vierter + " :    " + rang[3] + " sec", -100, -245);

					break;
				}
				if (saveScore == 1) {
					score.save6(rang[0]);
					saveScore = 0;
				}
				break;
			case 7: // next player get Place
				switch (player) {
				case 1:

					text("1.  " + zeilen[7] + " " + erster + " :    " + rang[0] + " sec", -100, -320);

					break;
				case 2:

					text("1.  " + zeilen[7] + " " + erster + " :    " + rang[0] + " sec", -100, -320);
					text("2.  " + zeilen[7] + " " + zweiter + " :    " + rang[1] + " sec", -100, -295);

					break;
				case 3:
					text("1.  " + zeilen[7] + " " + erster + " :    " + rang[0] + " sec", -100, -320);
					text("2.  " + zeilen[7] + " " + zweiter + " :    " + rang[1] + " sec", -100, -295);
					text("3.  " + zeilen[7] + " " + dritter + " :    " + rang[2] + " sec", -100, -270);

					break;
				case 4:
					text("1.  " + zeilen[7] + " " + erster + " :    " + rang[0] + " sec", -100, -320);
					text("2.  " + zeilen[7] + " " + zweiter + " :    " + rang[1] + " sec", -100, -295);
					text("3.  " + zeilen[7] + " " + dritter + " :    " + rang[2] + " sec", -100, -270);
					text("4.  " + zeilen[7] + " " + vierter + " :    " + rang[3] + " sec", -100, -245);

					break;
				}
				if (saveScore == 1) {
					score.save7(rang[0]);
					saveScore = 0;
				}
				break;
			case 8: // next player get Place
				switch (player) {
				case 1:

					text("1.  " + zeilen[7] + " " + erster + " :    " + rang[0] + " sec", -100, -320);

					break;
				case 2:

					text("1.  " + zeilen[7] + " " + erster + " :    " + rang[0] + " sec", -100, -320);
					text("2.  " + zeilen[7] + " " + zweiter + " :    " + rang[1] + " sec", -100, -295);

					break;
				case 3:
					text("1.  " + zeilen[7] + " " + erster + " :    " + rang[0] + " sec", -100, -320);
					text("2.  " + zeilen[7] + " " + zweiter + " :    " + rang[1] + " sec", -100, -295);
					text("3.  " + zeilen[7] + " " + dritter + " :    " + rang[2] + " sec", -100, -270);

					break;
				case 4:
					text("1.  " + zeilen[7] + " " + erster + " :    " + rang[0] + " sec", -100, -320);
					text("2.  " + zeilen[7] + " " + zweiter + " :    " + rang[1] + " sec", -100, -295);
					text("3.  " + zeilen[7] + " " + dritter + " :    " + rang[2] + " sec", -100, -270);
					text("4.  " + zeilen[7] + " " + vierter + " :    " + rang[3] + " sec", -100, -245);

					break;
				}
				if (saveScore == 1) {
					score.save8(rang[0]);
					saveScore = 0;
				}
				break;
			}

			text(zeilen[13], 10, -350);
			text(zeilen[13], 11, -350);

			text(zeilen[10] + ": " + trackselect, 305, -350);

			rotate(-1.57f);

			// start trackselect switch

			switch (trackselect) {

			// The small preview of the raced track is loaded from disk and drawn beside the
			// ranking.
			case 1:
				track1 = loadImage("track1newBEST.png");
				image(track1, 290, 355, 90, 140);
				break;
			case 2:
				track2 = loadImage("track2newBEST.png");
				image(track2, 290, 355, 90, 140);
				break;
			case 3:
				track3 = loadImage("track3newBEST.png");
				image(track3, 290, 355, 90, 140);
				break;
			case 4:
				track4 = loadImage("track4newBEST.png");
				image(track4, 290, 355, 90, 140);
				break;
			case 5:
				track5 = loadImage("track5newBEST.png");
				image(track5, 290, 355, 90, 140);
				break;
			case 6:
				track6 = loadImage("track6newBEST.png");
				image(track6, 290, 355, 90, 140);
				break;
			case 7:
				track7 = loadImage("track7newBEST.png");
				image(track7, 290, 355, 90, 140);
				break;
			case 8:
				track8 = loadImage("track8newBEST.png");
				image(track8, 290, 355, 90, 140);
				break;

			} // end trackselect switch

			rotate(1.57f);

			text(zeilen[26], 280, -150);
			// The total shown already includes this race's money and bonus, added on the first
			// results frame.
			text(saves[0] + " $", 285, -130);
			fill(0, 255, 0);
			text("+ " + geldplus + " $", 285, -110);
			text("+ " + zufallplus + " $ (Bonus)", 285, -90);

			fill(255, 255, 0);

			// Retry rebuilds the four cars with the same settings and goes back to path drawing.
			// ts is already 1, so the next race starts a fresh clock.
			if (x >= wX * 8 && x <= wX * 82 && y >= hX * 177 && y <= hX * 375) {
				u = 0;

				saveScore = 1;
				lapd2 = 1;
				warning = 0;
				turn = 1;

				player1 = new CarEng(carselection1, trackselect, rot1, gru1, bla1, lap, sex1, sey1);
				player2 = new CarEng(carselection2, trackselect, rot2, gru2, bla2, lap, sex2, sey2);
				player3 = new CarEng(carselection3, trackselect, rot3, gru3, bla3, lap, sex3, sey3);
				player4 = new CarEng(carselection4, trackselect, rot4, gru4, bla4, lap, sex4, sey4);

				stufe = 1;

			}
			// Back to the menu, as from the pause screen; saveScore is reset so the next result is
			// saved.
			if (x >= wX * 8 && x <= wX * 82 && y >= hX * 417 && y <= hX * 615) {
				saveScore = 1;

				// As on quitting from the pause, a new music player is made; it plays only if
				// sound is on.
				musicplayer = new APMediaPlayer(this);

				int song = (int) random(1, 4);

				if (aud == 1) {
					if (song == 1) {
						musicplayer.setMediaFile("SSNGsound1.mp3");
					}
					if (song == 2) {
						musicplayer.setMediaFile("SSNGsound2.mp3");
					}
					if (song == 3) {
						musicplayer.setMediaFile("SSNGsound3.mp3");
					}

					musicplayer.setLooping(true);
					musicplayer.start();
				}
				bgm = loadImage("bgm.png");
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

				kaufscreen = loadImage("kaufscreen.png");
				selectlock = loadImage("selectlock.png");
				kaufscreen = loadImage("kaufscreen.png");

				carx1 = loadImage("carX.png");
				carx2 = loadImage("carX2.png");
				carx3 = loadImage("carX3.png");
				carx4 = loadImage("carX4.png");



				warnCheckPoint = null;
				winscreen = null;
				leiste = null;
				startRace = null;
				pause = null;
				round2 = null;
				round3 = null;
				round4 = null;
				spuren = null;
				hand = null;
				arrow = null;
				rand = null;
				mask = null;
				stage = null;
				rounddeckel = null;

				System.gc();
				Runtime.getRuntime().gc();

				u = 0;
				lapd2 = 1;
				warning = 0;
				turn = 1;
				players = 1;

				x = 0;
				y = 0;
				stufe = 0;
				ustufe = 10;
			}

		} // end Score

	}// end draw
}// end program
