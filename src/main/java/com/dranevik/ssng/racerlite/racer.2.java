package com.dranevik.ssng.racerlite;

import android.app.Notification;
import android.app.NotificationManager;

import apwidgets.APMediaPlayer;

import java.io.File;
import java.util.Arrays;

import processing.core.PApplet;
import processing.core.PImage;

/**
 * The whole game runs inside draw(), one frame at a time, as a state machine on stufe: -3 logo, -2
 * intro, -1 score files, 0 menus chosen by ustufe, 1 players driving one after another, 2 start
 * prompt, 3 race, 6 pause, 4 results. The stages are separate if blocks, not else-if. When a stage
 * raises stufe to a number whose block comes later in draw(), that block also runs in the same
 * frame.
 */
public class racer extends PApplet {

	APMediaPlayer musicplayer;

	PImage bgm;
	PImage highscore;
	PImage carselect;
	PImage platte;
	PImage options;
	PImage options2;
	PImage credits;
	PImage StageE;
	PImage playerselect;
	PImage bar;
	PImage street;
	PImage logo;
	PImage barChoose;
	PImage barCins;
	PImage shopbalken;
	PImage carlock;
	PImage tracklock;
	PImage carselect1;
	PImage carselect2;
	PImage carselect3;
	PImage carselect4;
	PImage carselect5;
	PImage carselect6;
	PImage carselect7;
	PImage carselect8;
	PImage carselect9;
	PImage carselect10;
	PImage track1;
	PImage track2;
	PImage track3;
	PImage track4;
	PImage track5;
	PImage track6;
	PImage track7;
	PImage track8;
	PImage selectlock;
	PImage kaufscreen;
	PImage warnCheckPoint;
	PImage w;
	PImage leiste;
	PImage startRace;
	PImage pause;
	PImage round2;
	PImage round3;
	PImage round4;
	PImage spuren;
	PImage hand;
	PImage f;
	PImage rand;
	PImage greg;
	PImage stage;
	PImage rounddeckel;

	int test1 = 1;
	/**
	 * einm and einm2 are one-shot load flags: 1 means the next frame loads its file, and the
	 * loader sets them to 0. Anything that changes which file a screen shows must set the flag
	 * back to 1.
	 */
	int einm = 1;
	int einm2 = 1;

	int TimerStart;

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
	 * ts is 1 while the race clock still has to be started and 0 once TimerStart is set. The
	 * results stage computes its numbers only while ts is 0 and then sets it to 1, so the next
	 * race starts a fresh clock.
	 */
	int ts;
	/**
	 * Race times in seconds, sorted ascending on the results screen. It holds four entries, one
	 * per possible player.
	 */
	float[] rang;

	String[] highscore1;
	String[] highscore2;
	String[] highscore3;
	String[] highscore4;
	String[] highscore5;
	String[] highscore6;
	String[] highscore7;
	String[] highscore8;

	int erster;
	int zweiter;
	int dritter;
	int vierter;

	CarEng player1;
	CarEng player2;
	CarEng player3;
	CarEng player4;
	Stage mapstage;
	Score score;
	Notification gNotification;
	NotificationManager gNotificationManager;

	int chooseRotX;
	int chooseGruX;
	int chooseBlaX;
	int rot1, gru1, bla1;
	int rot2, gru2, bla2;
	int rot3, gru3, bla3;
	int rot4, gru4, bla4;
	int u;
	int highscoreSelect;

	int xcar1;
	int xcar2;
	int xcar3;
	int xcar4;
	int s1;
	int s2;
	int s3;
	int s4;
	int mayo;
	int mayot;
	int lapy;
	int lap;
	/**
	 * player is how many people take part, 1 or 2 from the player select screen.
	 */
	int player;
	int lapd2;
	int turn;
	/**
	 * players is the one currently choosing colour and car, starting at 1; once it passes player
	 * the track screen opens.
	 */
	int players;
	int carselection1;
	int carselection2;
	int carselection3;
	int carselection4;
	int carselection5;
	int carselection6;
	int carselection7;
	int carselection8;
	int carselection9;
	int carselection10;
	String carname;
	String carcountry;
	String carspeed;
	String cargrip;
	int trackselect;
	int warning;
	/**
	 * Position of the last tap in screen pixels, where zero means no pending tap. Handlers set x
	 * back to 0 after acting so one tap fires one action, and the menu clears both at the end of
	 * each frame.
	 */
	float x;
	float y;
	float autorotation;
	/**
	 * stufe picks the stage in draw(). ustufe picks the menu screen while stufe is 0. oldstufe
	 * remembers which race stage the pause screen returns to.
	 */
	int stufe;
	int ustufe;
	int oldstufe;
	int inx;
	int inx2;
	int timerIntro;
	int blink;
	int blinkA;
	String[] zeilen;
	String[] std;
	String[] tracks;
	String[] saves;
	int aud;
	int vib;
	int ant;
	/**
	 * Scale from the logical layout to the screen, applied by scale() at the top of draw().
	 */
	float wX;
	float hX;
	int geldplus;
	int zufallplus;

	float timer1, timer2, timer3, timer4;

	PImage carx1, carx2, carx3, carx4;

	PImage introCAR, introTEXT; // Intro Bilder
	PImage MayoLogo; // logo shown before the intro

	RectButton startb;
	RectButton creditsb;
	RectButton optionsb;
	RectButton highscoreb;
	RectButton exitb;
	RectButton backb;
	RectButton options2b;
	RectButton res;
	RectButton men;

	int sey1, sey2, sey3, sey4, sex1, sex2, sex3, sex4;

	// main program starts here

	@Override
	public void draw() {
		// Everything below is drawn in a 480 by 800 logical layout. Taps in x and y stay in screen
		// pixels, which is why every hit test multiplies its bounds by wX or hX.
		scale(wX, hX);

		if (stufe == -3) // Image before Intro
		{

			// Loaded here so zeilen is filled before any later stage reads it by index. The button
			// captions below take their lines from the same file.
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

			// The logo alpha climbs by 5 per frame until it passes 300, then falls by 5 until it
			// drops below -5. Starting from 0, that is 61 frames up to 305 and 63 down to -10;
			// values above 255 only hold the logo fully opaque.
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
				// Clears any tap made during the logo so it cannot act on the intro.
				x = 0;
				y = 0;
			}

		} // Image before Intro

		if (stufe == -2) // Intro
		{
			image(bgm, 240, 400);
			image(introCAR, 240, inx + 400);
			image(introTEXT, 240, inx2 + 400);
			if (aud == 1) {
				musicplayer.start(); // bgm
			}

			// timerIntro counts down once per frame, and the prompt and tap check appear only
			// after it goes negative. A tap made earlier stays pending in x and y and is taken as
			// soon as the prompt appears.
			if (timerIntro < 0) {
				// 1.57 radians is about a quarter turn. Text on these screens is drawn rotated,
				// which is why its y coordinates are negative.
				rotate(1.57f);
				fill(255, 255, 255, blink);

				// The blink alpha swings between about 0 and 255 in steps of 5, flipping direction
				// once it leaves that range.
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

				rotate(0);

				if (x > 0 && y > 0) {
					if (vib == 1) {
						gNotificationManager.notify(1, gNotification);
					}
					x = 0;
					y = 0;
					stufe++;
				}
			}
			// Car and title slide by 40 per frame. The title stops at offset 0 while the car keeps
			// going.
			inx = inx + 40;
			inx2 = inx2 + 40;
			if (inx2 > 0) {
				inx2 = 0;
			}
			timerIntro--;

		} // Intro

		if (stufe == -1) // create saves files
		{

			// Intro images are dropped before the collector is asked to run, to free memory ahead
			// of the menu.
			introTEXT = null;
			introCAR = null;
			MayoLogo = null;

			// The existence check uses the full files-directory path while saveStrings gets the
			// bare name. Both must name the same file, since later screens read scores both ways.
			// Only missing files get the default content, so existing scores survive.
			File f = new File(dataPath("//data//data//com.dranevik.ssng.racerlite//files//score1.dat"));
			if (!f.exists()) {
				try {
					saveStrings(playerDataFile1, std);
				} catch (ArrayIndexOutOfBoundsException e) {
					
				}
			}
			File f2 = new File(dataPath("//data//data//com.dranevik.ssng.racerlite//files//score2.dat"));
			if (!f2.exists()) {
				try {
					saveStrings(playerDataFile2, std);
				} catch (ArrayIndexOutOfBoundsException e) {
					
				}
			}
			File f3 = new File(dataPath("//data//data//com.dranevik.ssng.racerlite//files//score3.dat"));
			if (!f3.exists()) {
				try {
					saveStrings(playerDataFile3, std);
				} catch (ArrayIndexOutOfBoundsException e) {
					
				}
			}
			File f4 = new File(dataPath("//data//data//com.dranevik.ssng.racerlite//files//score4.dat"));
			if (!f4.exists()) {
				try {
					saveStrings(playerDataFile4, std);
				} catch (ArrayIndexOutOfBoundsException e) {
					
				}
			}
			File f5 = new File(dataPath("//data//data//com.dranevik.ssng.racerlite//files//score5.dat"));
			if (!f5.exists()) {
				try {
					saveStrings(playerDataFile5, std);
				} catch (ArrayIndexOutOfBoundsException e) {
					
				}
			}
			File f6 = new File(dataPath("//data//data//com.dranevik.ssng.racerlite//files//score6.dat"));
			if (!f6.exists()) {
				try {
					saveStrings(playerDataFile6, std);
				} catch (ArrayIndexOutOfBoundsException e) {
					
				}
			}
			File f7 = new File(dataPath("//data//data//com.dranevik.ssng.racerlite//files//score7.dat"));
			if (!f7.exists()) {
				try {
					saveStrings(playerDataFile7, std);
				} catch (ArrayIndexOutOfBoundsException e) {
					
				}
			}
			File f8 = new File(dataPath("//data//data//com.dranevik.ssng.racerlite//files//score8.dat"));
			if (!f8.exists()) {
				try {
					saveStrings(playerDataFile8, std);
				} catch (ArrayIndexOutOfBoundsException e) {
					
				}
			}

			System.gc();
			Runtime.getRuntime().gc();

			// Set directly to 0 so the menu block below draws in this same frame.
			stufe = 0;

		} // create saves files

		if (stufe == 0) // Menu
		{

			image(bgm, 240, 400);
			image(street, 240, 140);

			switch (ustufe) {

			case 1: // Singleplayer

				if (einm == 1) {
					// Loaded once per player. The car screen reads saves[10] to unlock car 6, and
					// the confirm tap sets einm back to 1 for the next player.
					saves = loadStrings("//data//data//com.dranevik.ssng.racerlite//files//saves.dat");
					einm = 0;
				}

				image(platte, 260, 470);
				image(carselect, 429, 470);

				// Each bar is tinted with its current channel value, so the bar previews the
				// colour.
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

				// Colour swatches. At hX = 1 a swatch with channel c puts the knob at 128 + c. The
				// clamp below caps it at 380, so 255 ends as 253 once 127 is subtracted, and 0
				// ends as 1.
				if (mouseY >= 300 * hX && mouseY <= 329 * hX && mouseX >= 132 * wX && mouseX <= 165 * wX) {

					chooseRotX = (int) (128 * hX) + 41;
					chooseGruX = (int) (128 * hX) + 41;
					chooseBlaX = (int) (128 * hX) + 41; // weissgrau
				}
				if (mouseY >= 331 * hX && mouseY <= 360 * hX && mouseX >= 132 * wX && mouseX <= 165 * wX) {

					chooseRotX = (int) (128 * hX) + 255;
					chooseGruX = (int) (128 * hX) + 255;
					chooseBlaX = (int) (128 * hX) + 255; // weiß
				}
				if (mouseY >= 362 * hX && mouseY <= 391 * hX && mouseX >= 132 * wX && mouseX <= 165 * wX) {

					chooseRotX = (int) (128 * hX) + 255;
					chooseGruX = (int) (128 * hX) + 0;
					chooseBlaX = (int) (128 * hX) + 0; // rot
				}
				if (mouseY >= 393 * hX && mouseY <= 422 * hX && mouseX >= 132 * wX && mouseX <= 165 * wX) {

					chooseRotX = (int) (128 * hX) + 249;
					chooseGruX = (int) (128 * hX) + 109;
					chooseBlaX = (int) (128 * hX) + 6;// orange
				}
				if (mouseY >= 424 * hX && mouseY <= 453 * hX && mouseX >= 132 * wX && mouseX <= 165 * wX) {

					chooseRotX = (int) (128 * hX) + 0;
					chooseGruX = (int) (128 * hX) + 183;
					chooseBlaX = (int) (128 * hX) + 0;// grün
				}
				if (mouseY >= 455 * hX && mouseY <= 484 * hX && mouseX >= 132 * wX && mouseX <= 165 * wX) {

					chooseRotX = (int) (128 * hX) + 0;
					chooseGruX = (int) (128 * hX) + 162;
					chooseBlaX = (int) (128 * hX) + 232;// Aqa
				}
				if (mouseY >= 486 * hX && mouseY <= 515 * hX && mouseX >= 132 * wX && mouseX <= 165 * wX) {

					chooseRotX = (int) (128 * hX) + 0;
					chooseGruX = (int) (128 * hX) + 0;
					chooseBlaX = (int) (128 * hX) + 160;// dunkelblau
				}
				if (mouseY >= 517 * hX && mouseY <= 546 * hX && mouseX >= 132 * wX && mouseX <= 165 * wX) {

					chooseRotX = (int) (128 * hX) + 255;
					chooseGruX = (int) (128 * hX) + 70;
					chooseBlaX = (int) (128 * hX) + 131;// pink
				}
				if (mouseY >= 548 * hX && mouseY <= 577 * hX && mouseX >= 132 * wX && mouseX <= 165 * wX) {

					chooseRotX = (int) (128 * hX) + 128;
					chooseGruX = (int) (128 * hX) + 64;
					chooseBlaX = (int) (128 * hX) + 0;// dunkelrot
				}
				if (mouseY >= 579 * hX && mouseY <= 608 * hX && mouseX >= 132 * wX && mouseX <= 165 * wX) {

					chooseRotX = (int) (128 * hX) + 255;
					chooseGruX = (int) (128 * hX) + 255;
					chooseBlaX = (int) (128 * hX) + 0;// gelb
				}
				if (mouseY >= 610 * hX && mouseY <= 640 * hX && mouseX >= 132 * wX && mouseX <= 165 * wX) {

					chooseRotX = (int) (128 * hX) + 200;
					chooseGruX = (int) (128 * hX) + 200;
					chooseBlaX = (int) (128 * hX) + 200;// silver
				}

				// Dragging along the bar moves the knob with the finger, and the clamp below keeps
				// it between 128 and 380.
				if (mouseY >= 654 * hX && mouseY <= 687 * hX && mouseX >= 127 * wX && mouseX <= 382 * wX) {

					chooseRotX = mouseX * (int) wX;
				}

				if (x >= wX * 90 && x <= wX * 120 && y >= hX * 653 && y <= hX * 686) {

					if (vib == 1) {
						gNotificationManager.notify(1, gNotification);
					}

					// Arrow taps step the knob by 5 and clear x, so one tap is one step.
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

				// The knob range 128 to 380 maps to a channel of 1 to 253 after subtracting 127;
				// for example, knob 200 gives 73.
				if (chooseRotX < 128) {
					chooseRotX = 128;
				}
				if (chooseRotX > 380) {
					chooseRotX = 380;
				}

				// Stores the channel for the player currently choosing; players above 4 are
				// ignored.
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

					chooseGruX = mouseX * (int) wX;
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

					chooseBlaX = mouseX * (int) wX;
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

				// The top arrow steps the car backwards, wrapping from 1 to 10. The bottom arrow
				// steps forwards, wrapping from 10 to 1.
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

				// Preview pivot. The car spins by 0.01 radians per frame, about one turn every 628
				// frames.
				translate(268, 475);
				rotate(autorotation);

				switch (players) { // start carselection1 switch

				case 1:
					tint(rot1, gru1, bla1);

					switch (carselection1) {

					case 1:
						// Only the shown car's image stays referenced. The others are dropped so
						// their memory can be reclaimed.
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
						// carlocked gates the confirm tap below; 0 lets this player take the car.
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
						// The lock icon is drawn with the spin undone so it stays upright, then
						// the spin is restored for the rest of the preview.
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
						// Car 6 is unlocked for the first player once saves[10] is non-zero. A
						// non-numeric entry makes parseInt throw.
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

				// Confirm works only on an unlocked car. It moves on to the next player and asks
				// for saves to be reloaded.
				if (carlocked == 0 && ustufe == 1 && x >= wX * 190 && x <= wX * 340 && y <= hX * 560
						&& y >= hX * 390) {
					if (vib == 1) {
						gNotificationManager.notify(1, gNotification);
					}
					x = 0;
					players++;
					einm = 1;
				}

				// All players have chosen, so all eight track thumbnails are loaded, since the
				// track screen shows them in threes. The switch to that screen comes with einm set
				// so its first highscore loads.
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

				// Undo the preview spin and pivot so the menu drawing below is not rotated.
				rotate(-autorotation);

				translate(-268, -475);

				break; // Singleplayer

			case 2: // highscore

				image(highscore, 300, 500);
				rotate(1.57f);

				// highscoreSelect picks the track. The one-shot load only runs when einm is 1, so
				// a change of highscoreSelect needs einm set again or the array for the new track
				// may still be null.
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
						// Each score file must hold at least ten lines, as entries 0 to 9 are
						// printed.
						highscore1 = loadStrings("//data//data//com.dranevik.ssng.racerlite//files//score1.dat");
						einm = 0; // lade highscores
					}

					// The thumbnail is drawn with the screen rotation undone, then the rotation is
					// restored for the text.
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

			case 3: // options

				image(options, 300, 510);

				break; // options

			case 4: // credits

				image(credits, 300, 510);
				rotate(1.57f);

				// Drawn twice, one pixel apart, to thicken the heading.
				text(zeilen[1], 477, -422);
				text(zeilen[1], 478, -422);

				rotate(-1.57f);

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

				// The left box selects two players and the right box one. Both clear the tap so
				// the car screen does not react to it.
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

				// einm2 makes saves load once per visit; the race start sets it back to 1.
				if (einm2 == 1) {
					saves = loadStrings("//data//data//com.dranevik.ssng.racerlite//files//saves.dat");
					einm2 = 0;
				}

				image(StageE, 300, 500);
				// The track arrows stay within 1 to 8. Each change sets einm so the new track's
				// highscore file is read.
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

				switch (trackselect) {

				// The selected track is drawn large at the centre, its neighbours small above and
				// below.
				case 1:
					image(track1, 300, 500, 120, 200);
					image(track2, 300, 680, 60, 100);
					tracklocked = 0;

					if (einm == 1)
					{
						highscore1 = loadStrings(playerDataFile1);
						einm = 0; // load highscore
					}

					rotate(1.57f);
					fill(255, 255, 0);

					// tracks is laid out in blocks of ten per field, indexed by track number: name
					// at n, country at 10 + n, length at 20 + n, then 30 + n and 40 + n. Track 3
					// uses 3, 13, 23, 33 and 43, so the array needs at least 49 entries.
					text(zeilen[15] + " : " + tracks[1], 300, -420);
					text(zeilen[16] + " : " + tracks[11], 300, -400);
					text(zeilen[17] + " : " + tracks[21] + "m", 300, -380);

					text(zeilen[18] + " : " + tracks[31], 500, -420);
					text(zeilen[19] + " : " + tracks[41], 500, -400);
					text(zeilen[20] + " : " + highscore1[0], 500, -380);

					text(zeilen[21] + " :", 276, -190);

					rotate(-1.57f);

					// Start positions handed to the four CarEng objects in order. sex1 and sex3
					// share one column and sex2 and sex4 the other, with sey falling from slot 1
					// to slot 4.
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
						highscore2 = loadStrings(playerDataFile2);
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
					// Tracks 3 to 8 are locked while saves[15 + n] is 0; track 5, for example,
					// reads saves[20]. Tracks 1 and 2 are always open.
					if (Integer.parseInt(saves[18]) == 0) {
						image(tracklock, 300, 500);
						tracklocked = 1;
					} else {
						tracklocked = 0;
					}
					image(track4, 300, 680, 60, 100);

					if (einm == 1) {
						highscore3 = loadStrings(playerDataFile3);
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
						highscore4 = loadStrings(playerDataFile4);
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
						highscore5 = loadStrings(playerDataFile5);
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
						highscore6 = loadStrings(playerDataFile6);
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
						highscore7 = loadStrings(playerDataFile7);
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
						highscore8 = loadStrings(playerDataFile8);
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
				image(carx2, 193, lapy);
				text(zeilen[21] + " :", 260, -100);
				noTint();

				if (mouseY >= 383 * hX && mouseY <= 615 * hX && mouseX >= 174 * wX
						&& mouseX <= 212 * wX) {
					// Converted back to the logical layout so it compares with the snap bands
					// below.
					lapy = (int) (mouseY / hX);
				}

				// When the finger is lifted the knob snaps to one of four notches. Below 455 gives
				// 1 lap at 410, 455 to 509 gives 2 at 463, 510 to 574 gives 3 at 530, and 575 and
				// above gives 4 at 595. A release at 500 therefore means 2 laps.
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
				if (tracklocked == 0 && x >= wX * 240 && x <= wX * 350 && y >= hX * 400
						&& y <= hX * 600) {

					if (vib == 1) {
						gNotificationManager.notify(1, gNotification);
					}

					// All four cars are built whatever the player count; only the first player of
					// them are driven and drawn later.
					player1 = new CarEng(carselection1, trackselect, rot1, gru1, bla1, lap, sex1, sey1);
					player2 = new CarEng(carselection2, trackselect, rot2, gru2, bla2, lap, sex2, sey2);
					player3 = new CarEng(carselection3, trackselect, rot3, gru3, bla3, lap, sex3, sey3);
					player4 = new CarEng(carselection4, trackselect, rot4, gru4, bla4, lap, sex4, sey4);

					mapstage = new Stage(trackselect, 999);

					// The music player is paused and then dropped. Every path back to the menu
					// creates a new one before the options screen calls it.
					if (aud == 1) {
						musicplayer.pause();
					}
					// Menu images are released before the race images load and the collector is
					// asked to run, so both sets are not kept together.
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
					musicplayer = null;


					warnCheckPoint = loadImage("warnCheckPoint.png");
					leiste = loadImage("leiste.png");
					round2 = loadImage("round2.png");
					round3 = loadImage("round3.png");
					round4 = loadImage("round4.png");
					spuren = loadImage("spuren.png");
					hand = loadImage("hand.png");
					this.f = loadImage("p.png");
					rand = loadImage("rand.png");

					System.gc();
					Runtime.getRuntime().gc();

					// Lets the track screen reload saves on its next visit, since a race changes
					// the money entry.
					einm2 = 1;

					// Stage 1 begins in this same frame, as its block comes later in draw().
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
				// the second block sees x = 0 and cannot flip it back in the same frame. ant 0
				// goes with smooth() and ant 1 with noSmooth(); the green marker at 575 shows 1,
				// the red one at 620 shows 0.
				if (ant == 1) {
					if (ustufe == 7 && x >= wX * 335 && x <= wX * 375 && y >= hX * 547
							&& y <= hX * 651) {
						smooth();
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

						noSmooth();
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
						// random(1, 4) never reaches 4, so the cast gives 1, 2 or 3 and one of the
						// three files always gets set.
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
						// Turning vibration on gives one buzz as feedback.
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

					// Writes the three settings into their fixed slots and keeps every other line,
					// including money in saves[0], so saves must already hold the file's lines.
					// This area overlaps the back button and x is not cleared here, so the same
					// tap also returns to the main menu through the back check below.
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

				if (ustufe == 10 && x >= wX * 154 && x <= wX * 500 && y >= hX * 320 && y <= hX * 700) {
					link("https://play.google.com/store/apps/details?id=com.example.racer&feature=more_from_developer");
				}

				break;

			} // end MenuSwitch

			if (stufe == 0 && ustufe == 0) {

				// Buttons are drawn centred, then the frame is moved and turned for the scrolling
				// cars below.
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

			// Back from any sub-screen. players restarts at 1 so car choice begins again with the
			// first player, and einm asks the next screen to reload.
			if (ustufe != 0 && x >= wX * 50 && x <= wX * 124 && y <= hX * 598 && y >= hX * 400) {
				x = 0;
				players = 1;
				ustufe = 0;
				einm = 1;
				einm2 = 2;

			}

			// These checks run after the screen switch above, and x is cleared at the end of the
			// frame, so the screen just opened never sees the tap that opened it.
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

			if (ustufe == 0 && x >= wX * 50 && x <= wX * 124 && y <= hX * 720 && y >= hX * 520) {
				exit(); // Exit
			}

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

			// Each decorative car moves at its own speed and wraps to -400 after passing its
			// lane's limit.
			xcar1 = xcar1 + s1;
			xcar2 = xcar2 + s2;
			xcar3 = xcar3 + s3;
			xcar4 = xcar4 + s4;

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

			// Taps are never carried over between menu frames.
			x = 0;
			y = 0;

		} // end menu

		if (stufe == 1) // Countdown
		{

			// The pause button reacts to a held touch through mouseX and mouseY, not to x and y.
			// The pause block later in draw() runs in the same frame.
			if (mouseX >= 444 * wX && mouseX <= 480 * wX && mouseY >= 760 * hX
					&& mouseY <= 800 * hX) {
				if (vib == 1) {
					gNotificationManager.notify(1, gNotification);
				}
				oldstufe = 1;
				stufe = 6;
				pause = loadImage("pause.png");
			}

			// Players drive one at a time, and turn is the active player. Only that player's car
			// is steered, while the cars of earlier players are only drawn. The turn passes on
			// once its lap count reaches lap.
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

				// getLap counts finished laps, so 1 is added to show the lap being driven.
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

			// Once every player has had a turn, hand over to the start prompt and reset turn to 1
			// for the next run.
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

		if (stufe == 2) // Countdown 2
		{
			image(rounddeckel, 240, 400);
			image(startRace, 230, 400);
			rotate(1.57f);
			fill(255, 255, 0);

			text(zeilen[36], 245, -226);

			noFill();
			rotate(-1.57f);

			// A held touch on the start area begins the race, and stage 3 runs in this same frame.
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

			// Start the race clock on the first race frame only.
			if (ts == 1) {
				TimerStart = millis();
				ts = 0;
			}

			int TimerGerade = millis();

			mapstage.showMap();

			image(leiste, 462, 400);
			rotate(1.57f);
			fill(255, 255, 0);

			// Shown as milliseconds since the clock started; TimerGerade 65432 with TimerStart
			// 20000 shows 45432ms.
			text(zeilen[11] + " : " + (TimerGerade - TimerStart) + "ms", 15, -455);

			noFill();
			rotate(-1.57f);

			switch (player) {

			case 1:
				player1.zeichnen();

				// getA() returning -1 marks a finished car. The race ends when every active
				// player's car has finished, and the results block runs in this same frame.
				if (player1.getA() == -1) {
					w = loadImage("winscreen.png");
					stufe = 4;
				}

				break;

			case 2:
				player1.zeichnen();
				player2.zeichnen();
				if (player1.getA() == -1 && player2.getA() == -1) {
					w = loadImage("winscreen.png");
					stufe = 4;
				}
				break;

			case 3:
				player1.zeichnen();
				player2.zeichnen();
				player3.zeichnen();
				if (player1.getA() == -1 && player2.getA() == -1 && player3.getA() == -1) {
					w = loadImage("winscreen.png");
					stufe = 4;
				}
				break;
			case 4:
				player1.zeichnen();
				player2.zeichnen();
				player3.zeichnen();
				player4.zeichnen();
				if (player1.getA() == -1 && player2.getA() == -1 && player3.getA() == -1 && player4.getA() == -1) {
					w = loadImage("winscreen.png");
					stufe = 4;
				}
				break;

			}

		} // end RaceServer

		if (stufe == 6) // Pause
		{
			mapstage.showMap();

			image(pause, 240, 400);

			if (x >= 182 * wX && x <= 232 * wX && y >= 265 * hX && y <= 393 * hX) {
				if (vib == 1) {
					gNotificationManager.notify(1, gNotification);
				}
				pause = null;
				// Resume returns to the stored race stage. Its block comes earlier in draw(), so
				// play resumes on the next frame.
				stufe = oldstufe;
			}

			if (x >= 182 * wX && x <= 232 * wX && y >= 402 * hX && y <= 530 * hX) {
				if (vib == 1) {
					gNotificationManager.notify(1, gNotification);
				}

				// Quitting the race rebuilds the menu: a new music player, the menu images back,
				// the race images released, and ustufe 10 so the menu opens on that screen.
				musicplayer = new APMediaPlayer(this);

				float rrr = random(1, 4);
				int rr = (int) rrr;

				if (aud == 1) {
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
				w = null;
				leiste = null;
				startRace = null;
				pause = null;
				round2 = null;
				round3 = null;
				round4 = null;
				spuren = null;
				hand = null;
				this.f = null;
				rand = null;
				greg = null;
				stage = null;
				rounddeckel = null;

				System.gc();
				Runtime.getRuntime().gc();

				u = 0;
				test1 = 1;
				lapd2 = 1;
				warning = 0;
				turn = 1;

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

		if (stufe == 4) // score
		{
			// Computed once per race while ts is 0. Setting ts to 1 here also primes the clock for
			// the next race.
			if (ts == 0) {

				switch (player) {

				case 1:
					// The reward grows with player count: 150, 200, 250 or 300, plus a bonus of 0
					// to 99. Two players with a bonus of 37 add 237 to saves[0].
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

				// Reloaded so the reward adds to the stored total; saves[0] must parse as an
				// integer.
				saves = loadStrings("//data//data//com.dranevik.ssng.racerlite//files//saves.dat");

				zufallplus = (int) random(0, 100);

				saves[0] = String.valueOf(Integer.parseInt(saves[0]) + geldplus + zufallplus);
				saveStrings("saves.dat", saves);

				switch (player) {

				case 1:
					// Finish time in seconds from the race clock; getTime 65432 with TimerStart
					// 20000 gives 45.432.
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
					// Empty slots get 9999 so they sort behind every real time.
					rang[2] = 9999;
					rang[3] = 9999;

					Arrays.sort(rang);

					// Places are found by matching each sorted time back to a player. With equal
					// times the later check wins, so tied players both show the higher player
					// number.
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

			image(w, 240, 400);

			textAlign(CENTER);
			res.update();
			men.update();
			textAlign(LEFT);

			// The results text is drawn in the rotated frame after this offset.
			translate(40, 235);
			rotate(1.57f);
			fill(255, 255, 0);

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
				// per result. test1 is reset when the player retries or leaves.
				if (test1 == 1) {
					score.save1(rang[0]);
					test1 = 0;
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
				if (test1 == 1) {
					score.save2(rang[0]);
					test1 = 0;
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
				if (test1 == 1) {
					score.save3(rang[0]);
					test1 = 0;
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
				if (test1 == 1) {
					score.save4(rang[0]);
					test1 = 0;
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
				if (test1 == 1) {
					score.save5(rang[0]);
					test1 = 0;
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
				if (test1 == 1) {
					score.save6(rang[0]);
					test1 = 0;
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
				if (test1 == 1) {
					score.save7(rang[0]);
					test1 = 0;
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
				if (test1 == 1) {
					score.save8(rang[0]);
					test1 = 0;
				}
				break;
			}

			text(zeilen[13], 10, -350);
			text(zeilen[13], 11, -350);

			text(zeilen[10] + ": " + trackselect, 305, -350);

			rotate(-1.57f);

			// start trackselect switch

			switch (trackselect) {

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
			text(saves[0] + " $", 285, -130);
			fill(0, 255, 0);
			text("+ " + geldplus + " $", 285, -110);
			text("+ " + zufallplus + " $ (Bonus)", 285, -90);

			fill(255, 255, 0);

			// Retry keeps the same cars, colours, laps and start positions, and reuses mapstage.
			// ts stays 1, so the clock restarts.
			if (x >= wX * 8 && x <= wX * 82 && y >= hX * 177 && y <= hX * 375) {
				u = 0;

				test1 = 1;
				lapd2 = 1;
				warning = 0;
				turn = 1;

				player1 = new CarEng(carselection1, trackselect, rot1, gru1, bla1, lap, sex1, sey1);
				player2 = new CarEng(carselection2, trackselect, rot2, gru2, bla2, lap, sex2, sey2);
				player3 = new CarEng(carselection3, trackselect, rot3, gru3, bla3, lap, sex3, sey3);
				player4 = new CarEng(carselection4, trackselect, rot4, gru4, bla4, lap, sex4, sey4);

				stufe = 1;

			}
			// Back to the menu, as from the pause screen; test1 is reset so the next result is
			// saved.
			if (x >= wX * 8 && x <= wX * 82 && y >= hX * 417 && y <= hX * 615) {
				test1 = 1;

				musicplayer = new APMediaPlayer(this);

				float rrr = random(1, 4);
				int rr = (int) rrr;

				if (aud == 1) {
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
				w = null;
				leiste = null;
				startRace = null;
				pause = null;
				round2 = null;
				round3 = null;
				round4 = null;
				spuren = null;
				hand = null;
				this.f = null;
				rand = null;
				greg = null;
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
